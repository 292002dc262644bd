/*
 * Lets the user set, for each of six prayer times, an at-time reminder and a reminder some minutes
 * before it. Each reminder plays either a built-in sound chosen by spinner position or a custom
 * sound file, and is scheduled as an AlarmManager broadcast to a receiver class. All reminder
 * state lives in the "hatirlatma_ayari" SharedPreferences file. onCreate finds the views, pushes
 * the stored checkboxes, switches, pickers and spinners into them, and only then attaches
 * listeners, so restoring never re-saves values or runs the cancel branches. Each save button
 * reads today's prayer-time row, turns its HH:mm text into a millisecond delay and sets an alarm
 * under a fixed request code from 0 to 11. Turning a switch off rebuilds the same PendingIntent to
 * cancel it, while custom sounds are copied into files/sounds, listed in a bottom dialog by the
 * inner adapter and assigned to the slot held in bottomsheetSesSecID.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets.HariciSesListesiModel;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.AksamReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.AksamReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.GunesReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.GunesReciverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ImsakReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ImsakReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVaktinde;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The reminder settings screen: alarm sounds, switches and minute offsets for each prayer time.
 * Links the alarm sound checkboxes to their sound-file images and saved preferences,
 * and sets each image's state from its checkbox. Each reminder switch toggles its alarm section and,
 * when turned off, clears its saved settings and cancels its alarms and scheduled work.
 * Also handles the navigation drawer, its open/close button and background animation,
 * back and focus handling, menu item actions, and holds a sound list adapter.
 */
public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The frame animation taken from the menu image's background in onDrawerSlide and started
     * there. It is reassigned each time an animated background is set, so it always refers to the
     * latest one.
     */
    private AnimationDrawable navmenuOpenAnim;
    private DrawerLayout hatirlatmaEkraniDrawerLayout;
    /**
     * Day-month-year pattern. The save handlers split the timetable date string on dashes in this
     * same order, reading day, month and year from indexes 0, 1 and 2.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Clock times rebuilt on every drawer slide: the current time, the güneş time and the akşam
     * time. Each is parsed from an "H:m:s" string with no date part, so comparisons between them
     * depend only on the time of day.
     */
    private Date saatimiz, gunesSaatimiz, aksamSaatimiz;
    /**
     * The sound-list dialog. showBottomSheetDialog builds a new one on every call, and the adapter
     * and the file-pick callback dismiss it before reopening or after a choice, so this field
     * always holds the latest dialog.
     */
    private Dialog bottomSheetDialog;
    /**
     * At-time custom-sound checkboxes, one per prayer time. Each one's state is stored under a
     * "checkbox…SecilimiV" key and decides whether its folder image can open the sound dialog.
     */
    private CheckBox checkboxAlarmSesiVImsak, checkboxAlarmSesiVGunes, checkboxAlarmSesiOgleV,
            checkboxAlarmSesiIkindiV, checkboxAlarmSesiVAksam, checkboxAlarmSesiVYatsi;
    /**
     * The before-time counterparts of the checkboxes above, stored under the matching
     * "checkbox…SecilimiVo" keys.
     */
    private CheckBox checkboxAlarmSesiVOImsak, checkboxAlarmSesiGunesVO, checkboxAlarmSesiVOOgle,
            checkboxAlarmSesiVOIkindi, checkboxAlarmSesiVOAksam, checkboxAlarmSesiVOYatsi;
    /**
     * Labels that show the custom sound file name chosen for each at-time slot. They are filled
     * from the "…VSesAdiDosyadan" keys at start and by the adapter's choose button.
     */
    private TextView txtAlarmSesAdiVImsak, txtAlarmSesAdiVGunes, txtAlarmSesAdiOgleV,
            txtAlarmSesAdiIkindiV, txtAlarmSesAdiVAksam, txtAlarmSesAdiVYatsi;
    /**
     * Folder images (Dosyadan) open the sound dialog for their slot. Stop images (Durdur) all call
     * the same method, which releases the shared preview player no matter which prayer time the
     * image sits under.
     */
    private ImageView imgAlarmDosyadanVImsak, imgAlarmDosyadanVGunes, imgAlarmDosyadanOgleV,
            imgAlarmDosyadanIkindiV, imgAlarmDosyadanVAksam, imgAlarmDosyadanVYatsi,
            imgAlarmDurdurVOIkindi,
            imgAlarmDurdurVOAksam,
            imgAlarmDurdurVOYatsi, imgAlarmDurdurVOImsak, imgAlarmDurdurVOGunes,
            imgAlarmDurdurVOgle, imgAlarmDurdurVIkindi, imgAlarmDurdurVAksam,
            imgAlarmDurdurVYatsi, imgAlarmDurdurVImsak, imgAlarmDurdurVGunes, imgAlarmDurdurVOOgle,
            imgAlarmDosyadanVOAksam, imgAlarmDosyadanVOYatsi, imgAlarmDosyadanVOOgle,
            imgAlarmDosyadanVOIkindi, imgAlarmDosyadanGunesVO, imgAlarmDosyadanVOImsak;
    /**
     * Save images. Each one's listener in alarmlariKaydet stores its slot's settings and schedules
     * that slot's alarm.
     */
    private ImageView imgAlarmKaydetVOIkindi, imgAlarmKaydetVGunes, imgAlarmKaydetVOGunes,
            imgAlarmKaydetVIkindi, imgAlarmKaydetVOYatsi, imgAlarmKaydetVAksam, imgAlarmKaydetVOAksam, imgAlarmKaydetVImsak, imgAlarmKaydetVOImsak,
            imgAlarmKaydetVYatsi, imgAlarmKaydetVOgle, imgAlarmKaydetVOOgle;
    /**
     * Play images. Each one plays the built-in sound selected in its slot's spinner through
     * secilenSesiOynat.
     */
    private ImageView imgAlarmOynatVIkindi, imgAlarmOynatVGunes, imgAlarmOynatVOGunes, imgAlarmOynatVOIkindi,
            imgAlarmOynatVOImsak, imgAlarmOynatVOOgle, imgAlarmOynatVOYatsi, imgAlarmOynatVYatsi, imgAlarmOynatVAksam, imgAlarmOynatVOAksam, imgAlarmOynatVOgle,
            imgAlarmOynatVImsak;
    // Vakinde öncesi istenilen dakika çıkarma veya ekleme işlemleri için LinearLayoutların kullanımı
    private LinearLayout linearlayoutVOImsak, linearlayoutVOGunes, linearlayoutVOOgle,
            linearlayoutVOIkindi, linearlayoutVOAksam, linearlayoutVOYatsi;
    /**
     * Minute pickers for the before-time reminders. widgetlariYukle limits them to 0–60 and
     * defaults them to 15; the before-time save handlers store the chosen value under
     * "…GirilenDk".
     */
    private NumberPicker etxtAlarmVOImsakgir, etxtAlarmVOGunesDKgir, etxtAlarmVOOgleDKgir,
            etxtAlarmVOIkindiDKgir, etxtAlarmVOAksamDKgir, etxtAlarmVOYatsiDKgir;
    /**
     * The one preview player shared by every play button on the screen, not only the imsak ones.
     * secilenSesiOynat replaces it; the stop buttons, onStop and onDestroy release it and set it
     * to null.
     */
    private MediaPlayer imsakVaktindeMediaplayer;
    /**
     * Reminder flags read once in switchleriKontrolEt. The V set tells whether each at-time
     * reminder was saved on, and the Vo set whether each before-time one was. The at-time save
     * handlers consult the Vo flag of their prayer time to choose between the two AlarmManager
     * calls.
     */
    private boolean imsakSecilimiV, gunesSecilimiV, ogleSecilimiV, ikindiSecilimiV, aksamSecilimiV, yatsiSecilimiV,
            imsakSecilimiVo, gunesSecilimiVo, ogleSecilimiVo, ikindiSecilimiVo, aksamSecilimiVo, yatsiSecilimiVo;
    /**
     * General app preferences. Only the "theme" key is read here, with "2" as the default, to
     * choose menu image drawables and the home screen opened on back.
     */
    private SharedPreferences ayarlarMudahaleSP;
    /**
     * Database handle recreated on each drawer slide callback to read today's row for the
     * day/night time comparison.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's timetable row, loaded once in alarmlariKaydet. Every save handler reads its prayer
     * time and date from this snapshot, not from a fresh query.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private TextView txtHatirlatmaEkrani, txtAlarmSesAdiImsakVO, txtAlarmSesAdiGunesVO, txtAlarmSesAdiVOIkindi,
            txtAlarmSesAdiVOAksam, txtAlarmSesAdiVOOgle, txtAlarmSesAdiVOYatsi;
    /**
     * Spinner positions of the built-in before-time sounds. secilenSpinnerlariGoruntule restores
     * them and the before-time save handlers store them under "…VaktindenOnceSesKaydi".
     */
    private int imsakVaktindenOnceSesKaydi, gunesVaktindenOnceSesKaydi, ogleVaktindenOnceSesKaydi
            , ikindiVaktindenOnceSesKaydi, aksamVaktindenOnceSesKaydi, yatsiVaktindenOnceSesKaydi;
    /**
     * Spinner positions of the built-in at-time sounds, handled the same way under the
     * "…VaktindeSesKaydi" keys.
     */
    private int imsakVaktindeSesKaydi, gunesVaktindeSesKaydi, ogleVaktindeSesKaydi
            , ikindiVaktindeSesKaydi, aksamVaktindeSesKaydi, yatsiVaktindeSesKaydi;
    /**
     * Minutes before the prayer time, copied from the pickers when a before-time save button is
     * pressed. The at-time save handlers compare these values with 15.
     */
    private int imsakVOgirilenDk, gunesVOgirilenDk, ogleVOgirilenDk
            , ikindiVOgirilenDk, aksamVOgirilenDk, yatsiVOgirilenDk;
    /**
     * Checkbox states read back in checkboxSharedPrefKontrolleri: twelve flags matching the twelve
     * checkboxes, all false when nothing is stored.
     */
    private boolean checkboximsakSecilimiV , checkboxgunesSecilimiV , checkboxogleSecilimiV , checkboxikindiSecilimiV , checkboxaksamSecilimiV , checkboxyatsiSecilimiV ,
            checkboximsakSecilimiVo, checkboxgunesSecilimiVo, checkboxogleSecilimiVo, checkboxikindiSecilimiVo, checkboxaksamSecilimiVo, checkboxyatsiSecilimiVo;

    /**
     * Alarm service handles, fetched inside the save handlers just before an alarm is set.
     */
    private AlarmManager alarmManagerImsakV, alarmManagerGunesV,
            alarmManagerIkindiV, alarmManagerAksamV, alarmManagerOgleV,
            alarmManagerYatsiV, alarmManagerImsakVO, alarmManagerGunesVO,
            alarmManagerOgleVO, alarmManagerIkindiVO, alarmManagerAksamVO, alarmManagerYatsiVO;
    /**
     * Broadcast intents for the twelve alarms. Each slot has a fixed request code from 0 to 11.
     * The switch-off handlers rebuild intents with the same code and receiver class, so cancel
     * finds the same PendingIntent.
     */
    private PendingIntent alarmIntentPendingImsakV, alarmIntentPendingGunesV,
            alarmIntentPendingIkindiV, alarmIntentPendingAksamV, alarmIntentPendingOgleV,
            alarmIntentPendingYatsiV, alarmIntentPendingImsakVO, alarmIntentPendingGunesVO,
            alarmIntentPendingOgleVO, alarmIntentPendingIkindiVO, alarmIntentPendingAksamVO, alarmIntentPendingYatsiVO;

    /**
     * Player for custom sound files, created by the adapter's play button. The dialog's cancel
     * listener and the file-pick callback stop and release it; the adapter releases it before each
     * new play.
     */
    public MediaPlayer mp;
    /**
     * Built-in sound spinners. The sesleriOynat methods map positions 0–14 to raw resources, and
     * the save handlers store the position itself, so the position order must stay stable.
     */
    private Spinner spinnerAlarmSesiImsakVImsak, spinnerAlarmSesiImsakVO,
            spinnerAlarmSesiGunesVO, spinnerAlarmSesiImsakVGunes, spinnerAlarmSesiOgleV,
            spinnerAlarmSesiIkindiV, spinnerAlarmSesiVAksam, spinnerAlarmSesiVYatsi,
            spinnerAlarmSesiVOAksam, spinnerAlarmSesiVOIkindi, spinnerAlarmSesiVOOgle,
            spinnerAlarmSesiVOYatsi;
    /**
     * The list behind the dialog's adapter. hariciSesleriListele clears and refills this same
     * object in place, so an adapter built from it shows the files currently on disk.
     */
    private ArrayList<HariciSesListesiModel> sesListesiModelList;
    /**
     * Adapter built anew with each dialog, over the shared list above.
     */
    private BottomSheetSesAdapter bsAdapter;
    private final static int REQ_CODE_PICK_SOUNDFILE = 1;
    /**
     * Path taken from the picked Uri with "/storage_root" removed. Only its last segment is used,
     * as the name of the stored copy.
     */
    private String dosyaYoluHariciSesicin;
    /**
     * Read and write storage permissions, requested together under code 30 below Android 11 and
     * checked in that order in onRequestPermissionsResult.
     */
    private String[] permissionss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The same launcher serves the audio picker and the
     * all-files-access settings screen. The callback acts only when the result is OK and carries a
     * data Uri.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker, or a settings screen that returns without data, ends
                    // here and changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            Uri audioFileUri = data.getData();

                            // Only the file name from this path is used. The bytes are read from
                            // the Uri itself below, through the content resolver, so a content Uri
                            // whose path is not a real file still works.
                            final String[] rootPath = {audioFileUri.getPath().replace("/storage_root", "")};
                            dosyaYoluHariciSesicin = rootPath[0];
                            File fHariciSesDosyadan = new File(dosyaYoluHariciSesicin);
                            // This name becomes both the stored file's name in files/sounds and
                            // the text listed in the dialog. Picking a file with the same name as
                            // an earlier one overwrites the earlier copy.
                            String hariciSesAdi = fHariciSesDosyadan.getName();
                            try {
                                // convertUriToByteArray throws IOException when the resolver
                                // cannot open the Uri. That exception lands in the catch below,
                                // leaving the file list and the dialog unchanged.
                                byte[] mp3SoundByteArray = convertUriToByteArray(audioFileUri);
                                sesiSecKaydet(mp3SoundByteArray, hariciSesAdi);

                                // Stops any custom-sound preview before the dialog is rebuilt,
                                // since the old dialog's adapter may have started it.
                                if (mp != null) {
                                    mp.stop();
                                    mp.release();
                                    mp = null;
                                }

                                // dismiss() does not fire the cancel listener. The dialog is
                                // reopened for the same slot number and rereads the directory, so
                                // the newly copied file appears in the list.
                                bottomSheetDialog.dismiss();
                                showBottomSheetDialog(bottomsheetSesSecID, "İmsak Vaktinde");
                                hariciSesleriListele();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
    /**
     * Which of the twelve slots opened the dialog. Odd numbers are at-time slots and even numbers
     * before-time slots, paired as imsak 1/2, güneş 3/4, öğle 5/6, ikindi 7/8, akşam 9/10 and
     * yatsı 11/12. The adapter switches on this value to pick preference keys and labels.
     */
    private int bottomsheetSesSecID;
    /**
     * Before-time switches. Turning one on only shows its section; turning it off clears and
     * cancels that reminder.
     */
    private SwitchCompat switchVOImsakHatirlatma, switchVOGunesHatirlatma, switchVOOgleHatirlatma;
    private SwitchCompat switchVOIkindiHatirlatma, switchVOAksamHatirlatma, switchVOYatsiHatirlatma;
    /**
     * At-time switches, with the same on/off behaviour for their sound sections.
     */
    private SwitchCompat switchVaktindeImsakHatirlatma, switchVaktindeHatirlatmaGunes, switchVaktindeHatirlatmaOgle;
    private SwitchCompat switchVaktindeHatirlatmaIkindi, switchVaktindeHatirlatmaAksam, switchVaktindeHatirlatmaYatsi;
    /**
     * Main content, shifted sideways during a drawer slide so it moves with the drawer.
     */
    private ConstraintLayout hatirlatmaConstraintLayout;
    /**
     * At-time sound sections, visible only while their switch is on.
     */
    private LinearLayout llAlarmSesiVaktindeImsak, llAlarmSesiVaktindeGunes, llAlarmSesiVaktindeOgle;
    private LinearLayout llAlarmSesiVaktindeIkindi, llAlarmSesiVaktindeAksam, llAlarmSesiVaktindeYatsi;
    private NavigationView nav_HatirlatmaEkraniview;
    private ImageView imgMenuHatirlatmaEkrani;
    /**
     * Drawer toggle, added as a drawer listener and synced once in navigationDrawerOlayi.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Request code for the overlay-permission settings screen. onActivityResult matches it to
     * finish the setup that onCreate skipped.
     */
    private static final int REQUEST_OVERLAY_PERMISSIONS = 5;
    /**
     * Same value as the literal code used in requestStoragePermission and handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_PERMISSIONS = 1;
    /**
     * Same value as the literal code used in requestPermissionForReadExtertalStorage and handled
     * in onRequestPermissionsResult.
     */
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 41;
    private int notificationID = 1;

    /**
     * Order matters here. Views are found first, stored state is pushed into them, and listeners
     * are attached last, so setChecked calls made while restoring do not trigger handlers that
     * write preferences or cancel alarms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatirlatma_ayarlari);

        // The general preferences file, read for "theme" by the drawer, back and focus handlers.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        // Created before anything can call hariciSesleriListele, which clears and fills this list
        // and would otherwise meet a null.
        sesListesiModelList = new ArrayList<>();
        // Every later step uses the views this finds, so it must stay first.
        widgetlariYukle();
        navigationDrawerOlayi();
        temaIslemleri();

        // Runs before checkboxClickleri, so its setChecked calls do not write the same values
        // back. Because no listener ran, checkboxKontrolEt syncs the folder images afterwards.
        checkboxSharedPrefKontrolleri();

        // Must come before switchClickleri. With that listener attached, a setChecked(false) here
        // would remove the saved sound and minutes, cancel the alarm and show a cancel toast for
        // every slot that is off.
        switchleriKontrolEt();
        checkboxKontrolEt();

        switchClickleri();
        checkboxClickleri();
        // Reads the switch states to decide which stored spinner positions to use, so it must
        // follow switchleriKontrolEt.
        secilenSpinnerlariGoruntule();
        // Android Version
        int currentapiVersion = Build.VERSION.SDK_INT;

        //Kutucuk İçin Yazı Stili Ayari
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");
        // The title font is loaded from assets; createFromAsset throws if the asset is missing,
        // which would stop onCreate here.
        txtHatirlatmaEkrani.setTypeface(font);


        // Eğer uygulama üzerinde gösterme izni yoksa dialog göstererek kullanıcıdan izin alalım
        if (currentapiVersion >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(this.getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSIONS);
            return;
        }

        // These four calls only set listeners. setOnClickListener replaces any earlier listener,
        // so running them again from onActivityResult does not stack handlers.
        butonlarinPlayPauseClickleri();
        sesSecmeButonlarininClickleri();
        calmasitamamlananSesleriDurdur();
        alarmlariKaydet();
    }

    /**
     * Pushes the twelve stored checkbox flags into the checkboxes. For each checked box it shows
     * the file name saved for that slot; for an unchecked box it clears the label on screen but
     * leaves the saved name in preferences.
     */
    private void checkboxSharedPrefKontrolleri(){
        SharedPreferences sp = this.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        // Applying an editor with no changes writes nothing, so the reads below see only what
        // earlier sessions stored.
        sp.edit().apply();

        checkboximsakSecilimiV =  sp.getBoolean("checkboximsakSecilimiV", false);
        checkboxgunesSecilimiV =  sp.getBoolean("checkboxgunesSecilimiV", false);
        checkboxogleSecilimiV =  sp.getBoolean("checkboxogleSecilimiV", false);
        checkboxikindiSecilimiV =  sp.getBoolean("checkboxikindiSecilimiV", false);
        checkboxaksamSecilimiV =  sp.getBoolean("checkboxaksamSecilimiV", false);
        checkboxyatsiSecilimiV =  sp.getBoolean("checkboxyatsiSecilimiV", false);

        checkboximsakSecilimiVo =  sp.getBoolean("checkboximsakSecilimiVo", false);
        checkboxgunesSecilimiVo =  sp.getBoolean("checkboxgunesSecilimiVo", false);
        checkboxogleSecilimiVo =  sp.getBoolean("checkboxogleSecilimiVo", false);
        checkboxikindiSecilimiVo =  sp.getBoolean("checkboxikindiSecilimiVo", false);
        checkboxaksamSecilimiVo =  sp.getBoolean("checkboxaksamSecilimiVo", false);
        checkboxyatsiSecilimiVo =  sp.getBoolean("checkboxyatsiSecilimiVo", false);

        // With the default false, a fresh install shows every box unchecked and every label empty.
        // The name keys read here must match those the adapter's choose and delete handlers use.
        if(checkboximsakSecilimiV){
            checkboxAlarmSesiVImsak.setChecked(true);
            txtAlarmSesAdiVImsak.setText(sp.getString("imsakVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVImsak.setChecked(false);
            txtAlarmSesAdiVImsak.setText("");
        }
        if(checkboximsakSecilimiVo){
            checkboxAlarmSesiVOImsak.setChecked(true);
            txtAlarmSesAdiImsakVO.setText(sp.getString("imsakVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVOImsak.setChecked(false);
            txtAlarmSesAdiImsakVO.setText("");
        }
        if(checkboxgunesSecilimiV){
            checkboxAlarmSesiVGunes.setChecked(true);
            txtAlarmSesAdiVGunes.setText(sp.getString("gunesVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVGunes.setChecked(false);
            txtAlarmSesAdiVGunes.setText("");
        }
        if(checkboxgunesSecilimiVo){
            checkboxAlarmSesiGunesVO.setChecked(true);
            txtAlarmSesAdiGunesVO.setText(sp.getString("gunesVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiGunesVO.setChecked(false);
            txtAlarmSesAdiGunesVO.setText("");
        }
        if(checkboxogleSecilimiV){
            checkboxAlarmSesiOgleV.setChecked(true);
            txtAlarmSesAdiOgleV.setText(sp.getString("ogleVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiOgleV.setChecked(false);
            txtAlarmSesAdiOgleV.setText("");
        }
        if(checkboxogleSecilimiVo){
            checkboxAlarmSesiVOOgle.setChecked(true);
            txtAlarmSesAdiVOOgle.setText(sp.getString("ogleVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVOOgle.setChecked(false);
            txtAlarmSesAdiVOOgle.setText("");
        }
        if(checkboxikindiSecilimiV){
            checkboxAlarmSesiIkindiV.setChecked(true);
            txtAlarmSesAdiIkindiV.setText(sp.getString("ikindiVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiIkindiV.setChecked(false);
            txtAlarmSesAdiIkindiV.setText("");
        }
        if(checkboxikindiSecilimiVo){
            checkboxAlarmSesiVOIkindi.setChecked(true);
            txtAlarmSesAdiVOIkindi.setText(sp.getString("ikindiVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVOIkindi.setChecked(false);
            txtAlarmSesAdiVOIkindi.setText("");
        }
        if(checkboxaksamSecilimiV){
            checkboxAlarmSesiVAksam.setChecked(true);
            // The double m in "aksammVSesAdiDosyadan" and "aksammVOSesAdiDosyadan" is also how the
            // adapter writes these keys. Changing the spelling on only one side would lose the
            // stored akşam names.
            txtAlarmSesAdiVAksam.setText(sp.getString("aksammVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVAksam.setChecked(false);
            txtAlarmSesAdiVAksam.setText("");
        }
        if(checkboxaksamSecilimiVo){
            checkboxAlarmSesiVOAksam.setChecked(true);
            txtAlarmSesAdiVOAksam.setText(sp.getString("aksammVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVOAksam.setChecked(false);
            txtAlarmSesAdiVOAksam.setText("");
        }
        if(checkboxyatsiSecilimiV){
            checkboxAlarmSesiVYatsi.setChecked(true);
            txtAlarmSesAdiVYatsi.setText(sp.getString("yatsiVSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVYatsi.setChecked(false);
            txtAlarmSesAdiVYatsi.setText("");
        }
        if(checkboxyatsiSecilimiVo){
            checkboxAlarmSesiVOYatsi.setChecked(true);
            txtAlarmSesAdiVOYatsi.setText(sp.getString("yatsiVOSesAdiDosyadan", ""));
        }else{
            checkboxAlarmSesiVOYatsi.setChecked(false);
            txtAlarmSesAdiVOYatsi.setText("");
        }
    }

    /**
     * Gives every checkbox a listener that stores its flag and turns its folder image on or off.
     * The image stays disabled while its box is unchecked, so the sound dialog can be opened only
     * for a checked slot.
     */
    private void checkboxClickleri() {

        // One editor is shared by all twelve listeners. Each listener applies right after its put,
        // so no change waits on another listener.
        @SuppressLint("CommitPrefEdits") final SharedPreferences.Editor editorHatirlatma = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editorHatirlatma.apply();

        checkboxAlarmSesiVImsak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reading the field gives the same value as the isChecked parameter. The key
                // written here must equal the one checkboxSharedPrefKontrolleri reads at start.
                if (checkboxAlarmSesiVImsak.isChecked()) {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiV", true);
                    imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVImsak.setEnabled(true);
                    switchVaktindeImsakHatirlatma.setEnabled(false);
                } else {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiV", false);
                    imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVImsak.setEnabled(false);
                    switchVaktindeImsakHatirlatma.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Same store-and-toggle pattern for the before-time imsak box, under
        // "checkboximsakSecilimiVo".
        checkboxAlarmSesiVOImsak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOImsak.isChecked()) {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiVo", true);
                    imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOImsak.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiVo", false);
                    imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOImsak.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Güneş at-time box. Its key pairs with the read in checkboxSharedPrefKontrolleri and its
        // image with slot 3 in sesSecmeButonlarininClickleri.
        checkboxAlarmSesiVGunes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVGunes.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiV", true);
                    imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVGunes.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiV", false);
                    imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVGunes.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiGunesVO.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiGunesVO.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiVo", true);
                    imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanGunesVO.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiVo", false);
                    imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanGunesVO.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Öğle at-time box; its folder image opens slot 5.
        checkboxAlarmSesiOgleV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiOgleV.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiV", true);
                    imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanOgleV.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiV", false);
                    imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanOgleV.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOOgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOOgle.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiVo", true);
                    imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOOgle.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiVo", false);
                    imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOOgle.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // İkindi at-time box; its folder image opens slot 7.
        checkboxAlarmSesiIkindiV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiIkindiV.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiV", true);
                    imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanIkindiV.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiV", false);
                    imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanIkindiV.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOIkindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOIkindi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiVo", true);
                    imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOIkindi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiVo", false);
                    imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOIkindi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Akşam at-time box; its folder image opens slot 9, whose name the adapter stores under
        // the "aksamm" key.
        checkboxAlarmSesiVAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVAksam.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiV", true);
                    imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVAksam.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiV", false);
                    imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVAksam.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOAksam.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiVo", true);
                    imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOAksam.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiVo", false);
                    imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOAksam.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Yatsı at-time box; its folder image opens slot 11.
        checkboxAlarmSesiVYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVYatsi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiV", true);
                    imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVYatsi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiV", false);
                    imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVYatsi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        // Yatsı before-time box; its folder image opens slot 12, the last slot.
        checkboxAlarmSesiVOYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOYatsi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiVo", true);
                    imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOYatsi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiVo", false);
                    imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOYatsi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });
    }

    /**
     * Gives each folder image the look and enabled state its checkbox listener would set. This is
     * needed at start because the boxes were restored before their listeners existed, so no
     * listener ran to do it.
     */
    private void checkboxKontrolEt() {

        if (checkboxAlarmSesiVImsak.isChecked()) {
            imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVImsak.setEnabled(true);
        } else {
            imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVImsak.setEnabled(false);
        }

        if (checkboxAlarmSesiVOImsak.isChecked()) {
            imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOImsak.setEnabled(true);
        } else {
            imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOImsak.setEnabled(false);
        }

        if (checkboxAlarmSesiVGunes.isChecked()) {
            imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVGunes.setEnabled(true);
        } else {
            imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVGunes.setEnabled(false);
        }

        if (checkboxAlarmSesiGunesVO.isChecked()) {
            imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanGunesVO.setEnabled(true);
        } else {
            imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanGunesVO.setEnabled(false);
        }

        if (checkboxAlarmSesiOgleV.isChecked()) {
            imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanOgleV.setEnabled(true);
        } else {
            imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanOgleV.setEnabled(false);
        }

        if (checkboxAlarmSesiVOOgle.isChecked()) {
            imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOOgle.setEnabled(true);
        } else {
            imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOOgle.setEnabled(false);
        }

        if (checkboxAlarmSesiIkindiV.isChecked()) {
            imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanIkindiV.setEnabled(true);
        } else {
            imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanIkindiV.setEnabled(false);
        }

        if (checkboxAlarmSesiVOIkindi.isChecked()) {
            imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOIkindi.setEnabled(true);
        } else {
            imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOIkindi.setEnabled(false);
        }

        if (checkboxAlarmSesiVAksam.isChecked()) {
            imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVAksam.setEnabled(true);
        } else {
            imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVAksam.setEnabled(false);
        }

        if (checkboxAlarmSesiVOAksam.isChecked()) {
            imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOAksam.setEnabled(true);
        } else {
            imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOAksam.setEnabled(false);
        }

        if (checkboxAlarmSesiVYatsi.isChecked()) {
            imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVYatsi.setEnabled(true);
        } else {
            imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVYatsi.setEnabled(false);
        }

        if (checkboxAlarmSesiVOYatsi.isChecked()) {
            imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOYatsi.setEnabled(true);
        } else {
            imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOYatsi.setEnabled(false);
        }
    }

    /**
     * Each folder image stores its slot number in bottomsheetSesSecID and opens the sound dialog.
     * The title names the prayer time and whether the reminder is at or before it. The adapter
     * later uses the slot number to choose which preference key and label to update.
     */
    private void sesSecmeButonlarininClickleri(){
        imgAlarmDosyadanVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first button checks checkPerm, which on Android 11 and later means
                // all-files access. The other eleven buttons check only the write-storage
                // permission.
                if (checkPerm()) {
                    // Must be set before the dialog opens, because the adapter reads it when a row
                    // is chosen or deleted.
                    bottomsheetSesSecID = 1;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_imsak)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    // On Android 11 and later this opens the all-files-access settings screen
                    // instead of a permission dialog. No dialog opens, so the user has to tap
                    // again after granting.
                    requestPermissions();
                }
            }
        });
        imgAlarmDosyadanVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, a request is made and the dialog does not open. The user
                // must tap again once access is granted.
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 2;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_imsak)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 3;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_gunes)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanGunesVO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 4;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_gunes)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanOgleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 5;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ogle)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 6;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ogle)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanIkindiV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 7;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ikindi)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 8;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ikindi)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 9;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_aksam)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 10;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_aksam)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 11;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_yatsi)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 12;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_yatsi)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
    }

    /**
     * Rebuilds the sound dialog from scratch: rereads the file list, inflates the layout, wires
     * the add button, attaches a new adapter over the shared list, and shows the window pinned to
     * the bottom of the screen.
     */
    private void showBottomSheetDialog(int id, String title) {
        // Refreshes the list first, so the new adapter starts from what is on disk right now.
        hariciSesleriListele();
        bottomSheetDialog = new Dialog(HatirlatmaAyarlariActivity.this);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_ses_sec);
        ImageView imgSesEkleBotsheetSes = bottomSheetDialog.findViewById(R.id.imgSesEkleBotsheetSes);
        RecyclerView recviewBotsheetSes = bottomSheetDialog.findViewById(R.id.recviewBotsheetSes);
        TextView txtBotsheetSes = bottomSheetDialog.findViewById(R.id.txtBotsheetSes);
        txtBotsheetSes.setText(title);
        imgSesEkleBotsheetSes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a file needs checkPerm. The picked audio arrives in
                // someActivityResultLauncher's callback, which copies it and reopens this dialog.
                if (checkPerm()){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The MIME type filter limits the content picker to audio of this type.
                    intent.setType("audio/mp3");
                    someActivityResultLauncher.launch(intent);
                } else {
                    requestStoragePermission();
                }

            }
        });
        // stackFromEnd fills the list from the bottom. When rows do not fill the view they sit at
        // its bottom edge, and the last rows stay in view.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(HatirlatmaAyarlariActivity.this);
        ((LinearLayoutManager)layoutManager).setReverseLayout(false);
        ((LinearLayoutManager)layoutManager).setStackFromEnd(true);
        recviewBotsheetSes.setHasFixedSize(true);
        recviewBotsheetSes.setLayoutManager(layoutManager);

        // Uses the application context to inflate rows. The adapter reaches activity members
        // directly because it is an inner class.
        bsAdapter = new BottomSheetSesAdapter(getApplicationContext(), sesListesiModelList);
        bsAdapter.notifyDataSetChanged();
        recviewBotsheetSes.setAdapter(bsAdapter);

        // Cancel (back press or touching outside) stops the custom-sound preview. The adapter's
        // dismiss() calls do not fire this listener.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mp != null){
                    mp.stop();
                    mp.release();
                    mp = null;
                }
            }
        });

        // The window is adjusted after show(): full width, height fitted to content, transparent
        // background, the dialog animation style, and bottom gravity.
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Only the overlay-permission request is handled here. Whatever the user chose on that screen,
     * the listeners that onCreate skipped by returning early are attached now.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY_PERMISSIONS) {
            butonlarinPlayPauseClickleri();
            sesSecmeButonlarininClickleri();
            calmasitamamlananSesleriDurdur();
            alarmlariKaydet();
        }

    }

    /**
     * Copies the picked bytes into files/sounds under the given name. That directory is what
     * hariciSesleriListele lists and what the adapter plays from and deletes in. A name that
     * already exists is overwritten, and failures are only printed.
     */
    private void sesiSecKaydet(byte[] audio, String sesAdi){
        File path = getFilesDir();
        File dir = new File(path.getAbsolutePath(),"sounds");
        // filesDir itself already exists, so a single mkdir creates the only missing level.
        if (!dir.exists()){
            dir.mkdir();
        }
        File newFile = new File(dir.getAbsoluteFile(), sesAdi);
        try {
            FileOutputStream outputStream = new FileOutputStream(newFile);
            outputStream.write(audio);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole stream behind a content Uri into memory in 1024-byte chunks; a 3 MiB file
     * takes 3,072 full reads. If openInputStream returns null, that becomes an IOException, so
     * callers have a single failure path.
     */
    private byte[] convertUriToByteArray(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Cannot open " + uri);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // read returns -1 only at end of stream. Each chunk is appended with its actual length n,
        // so a short last chunk is copied exactly.
        while (-1 != (n = inputStream.read(buf)))
            baos.write(buf, 0, n);
        inputStream.close();
        return baos.toByteArray();
    }

    /**
     * Same chunked copy as convertUriToByteArray, but from a file path. The adapter's play button
     * uses it on a file in files/sounds.
     */
    public byte[] convertMp3toByteArray (String path) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while (-1 != (n = fileInputStream.read(buf)))
            baos.write(buf, 0, n);
        byte[] musicBytes = baos.toByteArray();
        return musicBytes;
    }

    /**
     * Rebuilds the shared list from files/sounds, one model per file. Each model's id is the
     * file's index in listFiles order, and the adapter shows that id plus one.
     */
    private void hariciSesleriListele(){
        // Clears in place instead of creating a new list, so an adapter already holding this list
        // sees the new contents.
        if (sesListesiModelList != null){
            sesListesiModelList.clear();
        }
        File path = getFilesDir();
        File dir = new File(path.getAbsolutePath(),"sounds");
        // Creating the directory here means listing also works before any file has been added. An
        // empty directory gives an empty list.
        if (!dir.exists()){
            dir.mkdir();
        }
        String directory = dir.getAbsoluteFile() + "";

        File directory2 = new File(directory);
        File[] files = directory2.listFiles();
        HariciSesListesiModel model = null;
        // listFiles gives no guaranteed order, so ids, and the numbers shown in the dialog, may
        // change between listings.
        for (int i = 0; i < files.length; i++)
        {
            model = new HariciSesListesiModel();
            model.setId(i);
            model.setSesAdi(files[i].getName());
            sesListesiModelList.add(model);
        }
    }
    /**
     * Asks for storage access in the way each version needs. Android 11 and later open the
     * all-files-access settings screen for this package through the shared result launcher. Older
     * versions ask for read and write together under code 30.
     */
    private void requestPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", new Object[]{this.getPackageName()})));
                someActivityResultLauncher.launch(intent);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction((Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                someActivityResultLauncher.launch(intent);
            }
        } else {
            //below android 11
            ActivityCompat.requestPermissions(this, permissionss, 30);
        }
    }

    /**
     * True when custom sounds can be reached: on Android 11 and later this means all-files access,
     * below it both the read and write permissions.
     */
    private boolean checkPerm(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android 11 and above
            return Environment.isExternalStorageManager();
        } else {
            int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return storage == PackageManager.PERMISSION_GRANTED && storage2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks only for write access, under code 1. onRequestPermissionsResult shows a toast only if
     * it is granted.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    // Yazma izninin verilip verilmediğini kontrol ediyoruz
    private boolean checkStoragePermission() {
        // Only write access is checked here; read access is not looked at.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a toast for the three request codes this screen uses: 30 for read plus write, 1 for
     * write alone, 41 for read alone. Codes 1 and 41 show nothing when access is denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 30) {
            if (grantResults.length > 0) {
                // For code 30 the results follow the order of permissionss: read first, write
                // second.
                boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // The granted message needs both permissions; a single refusal gives the denied
                // message.
                if (readStorage && writeStorage){
                    //İzinler verilmiştir
                    Toast.makeText(HatirlatmaAyarlariActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    //İzinler reddedilmiştir
                    Toast.makeText(HatirlatmaAyarlariActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            } else {
                // An empty result array means the request was interrupted, and it gets its own
                // message.
                Toast.makeText(HatirlatmaAyarlariActivity.this, "You denied permissions", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();

            }
        }
        if (requestCode == 41) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Paints the status bar. The window must draw system bar backgrounds for setStatusBarColor to
     * take effect, so the flag is added first.
     */
    private void temaIslemleri(){
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.modern_siyah));
    }

    /**
     * Milliseconds until the next 01:30 local time: today's 01:30 if it is still ahead, otherwise
     * tomorrow's. At 23:00, today's 01:30 has passed, so a day is added and the result is 2 h 30
     * min, 9,000,000 ms.
     */
    private long gecikmeHesaplaImsakVaktindeBildirim(){
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, 1);
        alarmSaati.set(Calendar.MINUTE, 30);
        alarmSaati.set(Calendar.SECOND, 0);
        Calendar suankiZaman = Calendar.getInstance();
        if (alarmSaati.before(suankiZaman)){
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }
        long gecikme = alarmSaati.getTimeInMillis() - suankiZaman.getTimeInMillis();
        return gecikme;
    }

    // Verilen saatten bir dakika öncesine kalan süreyi milisaniye olarak hesaplar
    private long gecikmeHesaplaVBildirim(int saat, int dakika){
        // The alarm time is placed on the device's current date, not the timetable date. Example:
        // time 13:05 with now 14:00; 13:04 today has passed, so a day is added and the delay is 23
        // h 4 min, 83,040,000 ms.
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, saat);
        // Calendar is lenient, so minute -1 for a time at :00 rolls back into the previous hour:
        // 05:00 becomes 04:59.
        alarmSaati.set(Calendar.MINUTE, dakika-1);
        alarmSaati.set(Calendar.SECOND, 0);
        Calendar suankiZaman = Calendar.getInstance();
        if (alarmSaati.before(suankiZaman)){
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }
        long gecikme = alarmSaati.getTimeInMillis() - suankiZaman.getTimeInMillis();
        return gecikme;
    }


    // Vakitten verilen dakika kadar önceki zamana kalan süreyi milisaniye olarak hesaplar
    private long gecikmeHesaplaVOBildirim(int dakika, int saat, int dakika2, int yil, int ay, int gun){
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editor.apply();

        // alarmSaati is the current clock time moved onto the timetable date, so the difference
        // below depends only on the clock times.
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.YEAR, yil);
        alarmSaati.set(Calendar.MONTH, ay);
        alarmSaati.set(Calendar.DAY_OF_MONTH, gun);
        int normalSaat = saat;
        // The target starts one minute before the prayer time, as in gecikmeHesaplaVBildirim, and
        // is then moved back by dakika minutes with a manual borrow from the hour.
        int normalDakika = dakika2-1;
        int gosterilenDakika = dakika2-1;

        Calendar suankiZaman = Calendar.getInstance();
        suankiZaman.set(Calendar.YEAR, yil);
        suankiZaman.set(Calendar.MONTH, ay);
        suankiZaman.set(Calendar.DAY_OF_MONTH, gun);
        suankiZaman.set(Calendar.HOUR_OF_DAY, saat);
        suankiZaman.set(Calendar.MINUTE, dakika2-1);
        suankiZaman.set(Calendar.SECOND, 0);

            // Borrow case: prayer 05:10 with dakika 15 gives normalDakika 9, which is below 15, so
            // the minute becomes 60 - 15 + 9 = 54 and the hour 4. The target is 04:54, 16 minutes
            // before 05:10. Without a borrow, 05:40 with 15 gives 05:24.
            if (normalDakika < dakika){
                gosterilenDakika = 60-dakika+normalDakika;
                // For a prayer time in the 00 hour the hour can reach -1. The lenient calendar
                // reads that as 23 on the previous day, and the loop below adds whole days back.
                normalSaat--;
            }else {
                gosterilenDakika = normalDakika-dakika;
            }

        suankiZaman.set(Calendar.HOUR_OF_DAY, normalSaat);
        suankiZaman.set(Calendar.MINUTE, gosterilenDakika);

        // Adds whole days until the delay is not negative. With now at 03:00 and target 04:54 the
        // delay is 1 h 54 min, 6,840,000 ms. At 06:00 one day is added, giving 22 h 54 min,
        // 82,440,000 ms.
        long gecikme = suankiZaman.getTimeInMillis() - alarmSaati.getTimeInMillis();
        while (gecikme < 0) gecikme += 24 * 60 * 60 * 1000;
        return gecikme;
    }

    /**
     * Attaches the twelve save handlers. Each checks that today's times exist, cancels its slot's
     * WorkManager tags, stores the spinner position (and the minutes, for before-time slots) plus
     * an on flag, parses the prayer time and timetable date, and sets one broadcast alarm under
     * the slot's request code. A missing or malformed row ends in the catch, which shows the
     * add-prayer-times message instead of the success toast.
     */
    private void alarmlariKaydet() {
        final SharedPreferences hatirlatmaData = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        // One editor is shared by all twelve handlers; each applies right after its puts.
        final SharedPreferences.Editor editorHatirlatma = hatirlatmaData.edit();
        editorHatirlatma.apply();
        NamazVaktiVeritabani dbNamaz = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO nvd = new NamazVaktiDAO();

        // The row is read once, when this method runs. A handler pressed later, even after
        // midnight, still uses the times and date of that day.
        namazVaktiBilgileri = nvd.namazVaktiGunluk(dbNamaz, Utils.today());
        gecikmeHesaplaImsakVaktindeBildirim();
        Calendar.getInstance();

        //IMSAK
        imgAlarmKaydetVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // throws when no prayer times are stored yet
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    // Work queued earlier under this slot's two tags is cancelled first, so it
                    // does not run alongside the alarm set below.
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");
                    // The stored value is the spinner position, not a resource id, so the order of
                    // the sound list must stay stable.
                    imsakVaktindeSesKaydi = spinnerAlarmSesiImsakVImsak.getSelectedItemPosition();
                    editorHatirlatma.putInt("imsakVaktindeSesKaydi",imsakVaktindeSesKaydi);
                    // The at-time imsak flag uses "imsakSeciliMi" with a capital M.
                    // switchleriKontrolEt reads and the switch-off handler writes the same
                    // spelling; the other at-time slots use lowercase "…Secilimi".
                    editorHatirlatma.putBoolean("imsakSeciliMi",true);
                    editorHatirlatma.apply();

                    // The time text is expected as HH:mm after trimming: characters 0–1 are the
                    // hour and 3–4 the minute, so "05:07" gives 5 and 7. Any other shape throws
                    // and ends in the catch.
                    String saat = namazVaktiBilgileri.getNv_imsak().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_imsak().trim().substring(3,5);
                    // The timetable date splits on dashes into day, month and year, in the order
                    // DATE_FORMAT_2 describes.
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    // Month minus one because Calendar months start at 0. The result is rolled one
                    // day ahead when the time has passed, so it is always above zero and the check
                    // below passes whenever parsing succeeded.
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay - 1,gun, saatInt,daki);
                    // The alarm time itself comes from this value: one minute before the prayer
                    // time, counted from the device's current date and clock.
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt,daki);
                    // Explicit intent to the receiver class. Request code 0 below identifies this
                    // slot's PendingIntent and matches what the at-time imsak switch rebuilds to
                    // cancel it.
                    Intent alarmIntentImsakV = new Intent(HatirlatmaAyarlariActivity.this,ImsakReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // FLAG_IMMUTABLE exists from API 23. FLAG_UPDATE_CURRENT keeps one
                        // PendingIntent per request code and intent, and refreshes it on each
                        // save.
                        alarmIntentPendingImsakV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this,0,alarmIntentImsakV,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    }else {
                        alarmIntentPendingImsakV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this,0,alarmIntentImsakV,PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerImsakV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // If the before-time imsak flag was stored on and its minutes exceed 15,
                        // or the flag is off, the alarm uses setAndAllowWhileIdle on API 23 and
                        // later, which may fire while the device idles. With the flag on and 15
                        // minutes or fewer, it uses plain set.
                        if(imsakSecilimiVo){
                            if(imsakVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerImsakV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);

                                } else {
                                    alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                                }
                            } else {
                                alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerImsakV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);

                            } else {
                                alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the block, including a null row or a short time string,
                    // gives this message and leaves the alarm as it was.
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAlarmKaydetVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same probe as the at-time handler. Every save handler reads the imsak time
                    // here, so a row without it makes every save fail.
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");
                    imsakVaktindenOnceSesKaydi = spinnerAlarmSesiImsakVO.getSelectedItemPosition();
                    // The picker value (0–60) is stored as "imsakGirilenDk", which widgetlariYukle
                    // reads back on the next start.
                    imsakVOgirilenDk = etxtAlarmVOImsakgir.getValue();
                    editorHatirlatma.putInt("imsakGirilenDk", imsakVOgirilenDk);
                    editorHatirlatma.putInt("imsakVaktindenOnceSesKaydi",imsakVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("imsakSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_imsak().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_imsak().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    // As in the at-time handler, this positive difference only gates the alarm.
                    // The alarm time comes from gecikmeImsakVO.
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    // Request code 1 with ImsakReceiverVO, the pair the before-time imsak switch
                    // rebuilds to cancel.
                    Intent alarmIntentImsakVO = new Intent(HatirlatmaAyarlariActivity.this, ImsakReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingImsakVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 1, alarmIntentImsakVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingImsakVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 1, alarmIntentImsakVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // Delay to the prayer time minus one minute minus the picker's minutes, on the
                    // timetable date, moved forward in whole days until it is not negative.
                    long gecikmeImsakVO = gecikmeHesaplaVOBildirim(imsakVOgirilenDk, saatInt, daki, yil, ay-1, gun);
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (imsakVOgirilenDk * 1000)){
                            alarmManagerImsakVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerImsakVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeImsakVO, alarmIntentPendingImsakVO);
                            }else {
                                alarmManagerImsakVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeImsakVO, alarmIntentPendingImsakVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //GUNES
        imgAlarmKaydetVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The guard still reads the imsak time, so this handler fails on a row with no
                    // imsak value even when the güneş value is present.
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");
                    // This spinner is the one secilenSpinnerlariGoruntule restores from
                    // "gunesVaktindeSesKaydi", the key written next.
                    gunesVaktindeSesKaydi = spinnerAlarmSesiImsakVGunes.getSelectedItemPosition();
                    editorHatirlatma.putInt("gunesVaktindeSesKaydi",gunesVaktindeSesKaydi);
                    // "gunesSecilimi" is the at-time güneş flag that switchleriKontrolEt reads and
                    // the güneş at-time switch clears.
                    editorHatirlatma.putBoolean("gunesSecilimi",true);
                    editorHatirlatma.apply();
                    // Parsed the same way as the imsak time: two-digit hour, colon, two-digit
                    // minute.
                    String saat = namazVaktiBilgileri.getNv_gunes().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_gunes().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentGunesV = new Intent(HatirlatmaAyarlariActivity.this, GunesReciverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 2 with GunesReciverVaktinde; the at-time güneş switch
                        // rebuilds the same pair to cancel.
                        alarmIntentPendingGunesV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 2, alarmIntentGunesV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingGunesV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 2, alarmIntentGunesV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerGunesV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // Same three-way choice of alarm call as the imsak handler, using the
                        // güneş before-time flag and minutes.
                        if(gunesSecilimiVo){
                            if(gunesVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerGunesV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);

                                } else {
                                    alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                                }
                            } else {
                                alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerGunesV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);

                            } else {
                                alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAlarmKaydetVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");
                    gunesVaktindenOnceSesKaydi = spinnerAlarmSesiGunesVO.getSelectedItemPosition();
                    // Stored under "gunesGirilenDk", which widgetlariYukle reads to restore the
                    // picker on the next start.
                    editorHatirlatma.putInt("gunesGirilenDk",etxtAlarmVOGunesDKgir.getValue());
                    editorHatirlatma.putInt("gunesVaktindenOnceSesKaydi",gunesVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("gunesSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_gunes().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_gunes().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    // The delay is computed straight from the picker value, so the offset used
                    // here always matches the one just stored.
                    long gecikmeGunesVO = gecikmeHesaplaVOBildirim(etxtAlarmVOGunesDKgir.getValue(),saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentGunesVO = new Intent(HatirlatmaAyarlariActivity.this, GunesReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 3 with GunesReceiverVO; the before-time güneş switch
                        // cancels with the same pair.
                        alarmIntentPendingGunesVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 3, alarmIntentGunesVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingGunesVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 3, alarmIntentGunesVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (gunesVOgirilenDk * 1000)) {
                            alarmManagerGunesVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(ogleSecilimiVo){
                                alarmManagerGunesVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);

                            }else{
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerGunesVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);
                                }else{
                                    alarmManagerGunesVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);
                                }
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //OGLE
        imgAlarmKaydetVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");
                    // Stored under "ogleVaktindeSesKaydi"; secilenSpinnerlariGoruntule restores it
                    // while the öğle at-time switch is on.
                    ogleVaktindeSesKaydi = spinnerAlarmSesiOgleV.getSelectedItemPosition();
                    editorHatirlatma.putInt("ogleVaktindeSesKaydi",ogleVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("ogleSecilimi",true);
                    editorHatirlatma.apply();
                    // The öğle time is read from the same snapshot row as the date below.
                    String saat = namazVaktiBilgileri.getNv_ogle().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ogle().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentOgleV = new Intent(HatirlatmaAyarlariActivity.this, OgleReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 4 with OgleReceiverVaktinde, matched by the öğle at-time
                        // switch's cancel.
                        alarmIntentPendingOgleV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 4, alarmIntentOgleV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingOgleV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 4, alarmIntentOgleV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerOgleV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // Same three-way choice of alarm call, using the öğle before-time flag and
                        // the minutes stored by the öğle before-time save in this session.
                        if(ogleSecilimiVo){
                            if(ogleVOgirilenDk > 15) {
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);

                                } else {
                                    alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                                }
                            } else {
                                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }else{
                                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });



        imgAlarmKaydetVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");
                    ogleVaktindenOnceSesKaydi = spinnerAlarmSesiVOOgle.getSelectedItemPosition();
                    // Also kept in the field, which the öğle at-time save handler compares with
                    // 15.
                    ogleVOgirilenDk = etxtAlarmVOOgleDKgir.getValue();
                    editorHatirlatma.putInt("ogleGirilenDk",ogleVOgirilenDk);
                    editorHatirlatma.putInt("ogleVaktindenOnceSesKaydi",ogleVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("ogleSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ogle().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ogle().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    // Delay to the öğle time minus one minute minus these minutes. For 12:30 and
                    // 10 minutes the target is 12:19.
                    long gecikmeOgleVO = gecikmeHesaplaVOBildirim(ogleVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentOgleVO = new Intent(HatirlatmaAyarlariActivity.this, OgleReceiverVO.class);

                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 5 with OgleReceiverVO, matched by the öğle before-time
                        // switch's cancel.
                        alarmIntentPendingOgleVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 5, alarmIntentOgleVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingOgleVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 5, alarmIntentOgleVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (ogleVOgirilenDk * 1000)){
                            alarmManagerOgleVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if (Build.VERSION.SDK_INT >= 23) {
                                alarmManagerOgleVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeOgleVO, alarmIntentPendingOgleVO);
                            }else{
                                alarmManagerOgleVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeOgleVO, alarmIntentPendingOgleVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //IKINDI
        imgAlarmKaydetVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");
                    // Stored under "ikindiVaktindeSesKaydi" together with the "ikindiSecilimi"
                    // flag below.
                    ikindiVaktindeSesKaydi = spinnerAlarmSesiIkindiV.getSelectedItemPosition();
                    editorHatirlatma.putInt("ikindiVaktindeSesKaydi",ikindiVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("ikindiSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt, daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentIkindiV = new Intent(HatirlatmaAyarlariActivity.this, IkindiReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 6 with IkindiReceiverVaktinde, matched by the ikindi
                        // at-time switch.
                        alarmIntentPendingIkindiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 6, alarmIntentIkindiV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingIkindiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 6, alarmIntentIkindiV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerIkindiV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // Same three-way choice of alarm call, using the ikindi before-time flag
                        // and minutes.
                        if(ikindiSecilimiVo){
                            if(ikindiVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerIkindiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);

                                } else {
                                    alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                                }
                            } else {
                                alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerIkindiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            } else {
                                alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");
                    ikindiVaktindenOnceSesKaydi = spinnerAlarmSesiVOIkindi.getSelectedItemPosition();
                    // Also kept in the field used by the ikindi at-time save handler's comparison.
                    ikindiVOgirilenDk = etxtAlarmVOIkindiDKgir.getValue();
                    editorHatirlatma.putInt("ikindiGirilenDk",ikindiVOgirilenDk);
                    editorHatirlatma.putInt("ikindiVaktindenOnceSesKaydi",ikindiVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("ikindiSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    // Example: ikindi 15:45 and 20 minutes give normalDakika 44, which is not
                    // below 20, so the target is 15:24.
                    long gecikmeIkindiVO = gecikmeHesaplaVOBildirim(ikindiVOgirilenDk, saatInt, daki, yil, ay-1,gun);
                    Intent alarmIntentIkindiVO = new Intent(HatirlatmaAyarlariActivity.this, IkindiReceiverVO.class);

                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 7 with IkindiReceiverVO, matched by the ikindi before-time
                        // switch.
                        alarmIntentPendingIkindiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 7, alarmIntentIkindiVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingIkindiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 7, alarmIntentIkindiVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (ikindiVOgirilenDk * 1000)) {
                            alarmManagerIkindiVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerIkindiVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeIkindiVO, alarmIntentPendingIkindiVO);
                            }else{
                                alarmManagerIkindiVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeIkindiVO, alarmIntentPendingIkindiVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //AKSAM
        imgAlarmKaydetVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");
                    // Stored under "aksamVaktindeSesKaydi" together with the "aksamSecilimi" flag
                    // below.
                    aksamVaktindeSesKaydi = spinnerAlarmSesiVAksam.getSelectedItemPosition();
                    editorHatirlatma.putInt("aksamVaktindeSesKaydi",aksamVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("aksamSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_aksam().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_aksam().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil, ay-1,gun, saatInt, daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentAksamV = new Intent(HatirlatmaAyarlariActivity.this, AksamReceiverVaktinde.class);

                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 8 with AksamReceiverVaktinde, matched by the akşam at-time
                        // switch.
                        alarmIntentPendingAksamV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 8, alarmIntentAksamV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingAksamV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 8, alarmIntentAksamV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerAksamV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // Same three-way choice of alarm call, using the akşam before-time flag
                        // and minutes.
                        if(aksamSecilimiVo){
                            if(aksamVOgirilenDk > 15) {
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerAksamV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);

                                } else {
                                    alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                                }
                            } else {
                                alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerAksamV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            } else {
                                alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");
                    aksamVaktindenOnceSesKaydi = spinnerAlarmSesiVOAksam.getSelectedItemPosition();
                    // Also kept in the field used by the akşam at-time save handler's comparison.
                    aksamVOgirilenDk = etxtAlarmVOAksamDKgir.getValue();
                    editorHatirlatma.putInt("aksamGirilenDk",aksamVOgirilenDk);
                    editorHatirlatma.putInt("aksamVaktindenOnceSesKaydi",aksamVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("aksamSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_aksam().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_aksam().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    // Example: akşam 19:02 and 5 minutes give normalDakika 1, which is below 5, so
                    // the minute becomes 60 - 5 + 1 = 56 and the hour 18: target 18:56.
                    long gecikmeAksamVO = gecikmeHesaplaVOBildirim(aksamVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentAksamVO = new Intent(HatirlatmaAyarlariActivity.this, AksamReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 9 with AksamReceiverVO, matched by the akşam before-time
                        // switch.
                        alarmIntentPendingAksamVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 9, alarmIntentAksamVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else{
                        alarmIntentPendingAksamVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 9, alarmIntentAksamVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (aksamVOgirilenDk * 1000)) {
                            alarmManagerAksamVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerAksamVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeAksamVO, alarmIntentPendingAksamVO);
                            } else {
                                alarmManagerAksamVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeAksamVO, alarmIntentPendingAksamVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //YATSI
        imgAlarmKaydetVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");
                    // Stored under "yatsiVaktindeSesKaydi" together with the "yatsiSecilimi" flag
                    // below.
                    yatsiVaktindeSesKaydi = spinnerAlarmSesiVYatsi.getSelectedItemPosition();
                    editorHatirlatma.putInt("yatsiVaktindeSesKaydi",yatsiVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("yatsiSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentYatsiV = new Intent(HatirlatmaAyarlariActivity.this, YatsiReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 10 with YatsiReceiverVaktinde, matched by the yatsı at-time
                        // switch.
                        alarmIntentPendingYatsiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 10, alarmIntentYatsiV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingYatsiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 10, alarmIntentYatsiV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerYatsiV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        // Same three-way choice of alarm call, using the yatsı before-time flag
                        // and minutes.
                        if(yatsiSecilimiVo){
                            if(yatsiVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerYatsiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                                }else {
                                    alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                                }
                            } else {
                                alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerYatsiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }else {
                                alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");
                    yatsiVaktindenOnceSesKaydi = spinnerAlarmSesiVOYatsi.getSelectedItemPosition();
                    // Also kept in the field used by the yatsı at-time save handler's comparison.
                    yatsiVOgirilenDk = etxtAlarmVOYatsiDKgir.getValue();
                    editorHatirlatma.putInt("yatsiGirilenDk",yatsiVOgirilenDk);
                    editorHatirlatma.putInt("yatsiVaktindenOnceSesKaydi",yatsiVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("yatsiSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    // For a late yatsı time the target stays on the same date. Only times in the
                    // 00 hour borrow back into the previous day.
                    long gecikmeYatsiVO = gecikmeHesaplaVOBildirim(yatsiVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentYatsiVO = new Intent(HatirlatmaAyarlariActivity.this, YatsiReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        // Request code 11 with YatsiReceiverVO, the last of the twelve codes,
                        // matched by the yatsı before-time switch.
                        alarmIntentPendingYatsiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 11, alarmIntentYatsiVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingYatsiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 11, alarmIntentYatsiVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (yatsiVOgirilenDk * 1000)){
                            alarmManagerYatsiVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerYatsiVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeYatsiVO, alarmIntentPendingYatsiVO);
                            }else {
                                alarmManagerYatsiVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeYatsiVO, alarmIntentPendingYatsiVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Milliseconds from now to the given clock time, with both placed on the given date, so only
     * the time of day matters; every save handler uses it. Target 13:05 at 14:00 gives -55 min, so
     * a day is added: 23 h 5 min, 83,100,000 ms. Target 18:30 at 14:00 gives 4 h 30 min,
     * 16,200,000 ms.
     */
    private long calImsakVaktindeFarkiHesapla(int year, int ay, int gun_2, int saat, int dakika) {
        final Calendar hedefCal = Calendar.getInstance();

        //Şuanki güne atama
        hedefCal.set(Calendar.YEAR, year);
        hedefCal.set(Calendar.MONTH, ay);
        hedefCal.set(Calendar.DAY_OF_MONTH, gun_2);
        hedefCal.set(Calendar.HOUR_OF_DAY, saat);
        hedefCal.set(Calendar.MINUTE, dakika);
        hedefCal.set(Calendar.SECOND, 00);

        // simdiCal keeps the current hour, minute, second and millisecond; only its date is
        // replaced below.
        final Calendar simdiCal = Calendar.getInstance();

        //Şuanki güne atama (saat, dakika ve saniye şu anki haliyle kalır)
        simdiCal.set(Calendar.YEAR, year);
        simdiCal.set(Calendar.MONTH, ay);
        simdiCal.set(Calendar.DAY_OF_MONTH, gun_2);

        long aCalMiliSaniye = hedefCal.getTimeInMillis();
        long bCalMiliSaniye = simdiCal.getTimeInMillis();

        long fark = aCalMiliSaniye - bCalMiliSaniye; //milisaniye cinsinden
        // Zero counts as passed too, so a target equal to now moves to the next day, and the
        // result is always in the range from just above zero up to one day.
        if (fark <= 0) fark += 24 * 60 * 60 * 1000; // vakit geçtiyse yarınki vakte kurulur

        return fark;
    }

    /**
     * Puts each spinner on its stored position, but only for slots whose switch is on. Other slots
     * keep the field value, which is 0 on a new activity, so their spinners show the first sound.
     */
    private void secilenSpinnerlariGoruntule() {
        SharedPreferences prefs_alarm_sesi = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        prefs_alarm_sesi.edit().apply();

        if (switchVaktindeImsakHatirlatma.isChecked()) {
            imsakVaktindeSesKaydi = prefs_alarm_sesi.getInt("imsakVaktindeSesKaydi", 0);
        }
        if (switchVOImsakHatirlatma.isChecked()) {
            imsakVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("imsakVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaGunes.isChecked()) {
            gunesVaktindeSesKaydi = prefs_alarm_sesi.getInt("gunesVaktindeSesKaydi",0);
        }
        if (switchVOGunesHatirlatma.isChecked()) {
            gunesVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("gunesVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaOgle.isChecked()) {
            ogleVaktindeSesKaydi = prefs_alarm_sesi.getInt("ogleVaktindeSesKaydi",0);
        }
        if (switchVOOgleHatirlatma.isChecked()) {
            ogleVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("ogleVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaIkindi.isChecked()) {
            ikindiVaktindeSesKaydi = prefs_alarm_sesi.getInt("ikindiVaktindeSesKaydi",0);
        }
        if (switchVOIkindiHatirlatma.isChecked()) {
            ikindiVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("ikindiVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaAksam.isChecked()) {
            aksamVaktindeSesKaydi = prefs_alarm_sesi.getInt("aksamVaktindeSesKaydi",0);
        }
        if (switchVOAksamHatirlatma.isChecked()) {
            aksamVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("aksamVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaYatsi.isChecked()) {
            yatsiVaktindeSesKaydi = prefs_alarm_sesi.getInt("yatsiVaktindeSesKaydi",0);
        }
        if (switchVOYatsiHatirlatma.isChecked()) {
            yatsiVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("yatsiVaktindenOnceSesKaydi", 0);
        }

        // Runs after switchleriKontrolEt, so the switch states tested above are the restored ones.
        spinnerAlarmSesiImsakVImsak.setSelection(imsakVaktindeSesKaydi);
        spinnerAlarmSesiImsakVO.setSelection(imsakVaktindenOnceSesKaydi);
        spinnerAlarmSesiImsakVGunes.setSelection(gunesVaktindeSesKaydi);
        spinnerAlarmSesiGunesVO.setSelection(gunesVaktindenOnceSesKaydi);
        spinnerAlarmSesiOgleV.setSelection(ogleVaktindeSesKaydi);
        spinnerAlarmSesiVOOgle.setSelection(ogleVaktindenOnceSesKaydi);
        spinnerAlarmSesiIkindiV.setSelection(ikindiVaktindeSesKaydi);
        spinnerAlarmSesiVOIkindi.setSelection(ikindiVaktindenOnceSesKaydi);
        spinnerAlarmSesiVAksam.setSelection(aksamVaktindeSesKaydi);
        spinnerAlarmSesiVOAksam.setSelection(aksamVaktindenOnceSesKaydi);
        spinnerAlarmSesiVYatsi.setSelection(yatsiVaktindeSesKaydi);
        spinnerAlarmSesiVOYatsi.setSelection(yatsiVaktindenOnceSesKaydi);
    }

    /**
     * Wires play and stop for all twelve slots. Play reads that slot's spinner and plays the
     * matching built-in sound. Every stop button calls the same sesleriDurdur, which releases the
     * one shared preview player, so any stop button ends whatever preview is playing.
     */
    public void butonlarinPlayPauseClickleri(){
        imgAlarmOynatVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatImsakVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatImsakVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatGunesVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatGunesVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatOgleVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatOgleVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatIkindiVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatIkindiVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatAksamVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatAksamVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatYatsiVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatYatsiVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
    }

    /**
     * release() also stops playback. The field is set to null so secilenSesiOynat knows to create
     * a new player next time.
     */
    private void sesleriDurdur(){
        //Check condition
        if (imsakVaktindeMediaplayer != null) {
            //Stop media player
            imsakVaktindeMediaplayer.release();
            //Set media player null
            imsakVaktindeMediaplayer = null;
        }
    }

    /**
     * Attaches, to the preview player that exists when this runs, a listener that releases it when
     * playback ends and clears the field, so the next preview creates a fresh player.
     */
    private void calmasitamamlananSesleriDurdur(){
        //Check condition
        if (imsakVaktindeMediaplayer != null) {
            //Media player completion
            imsakVaktindeMediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //Check condition
                    if (imsakVaktindeMediaplayer != null) {
                        //Stop media player
                        imsakVaktindeMediaplayer.release();
                        //Set media player null
                        imsakVaktindeMediaplayer = null;
                    }
                }
            });
        }
    }

    /**
     * Maps the at-time imsak spinner position to a raw sound, from 0 for sabah_ezani to 14 for
     * shorts, in the order below; any other position plays nothing. Position 0 has its own path
     * that creates the player directly when none exists; it ends the same way as secilenSesiOynat.
     */
    private void sesleriOynatImsakVaktinde(){
        SharedPreferences prefs_alarm_sesi;
        prefs_alarm_sesi=getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);prefs_alarm_sesi.edit().apply();
        if(spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==0) {
            if (imsakVaktindeMediaplayer != null) {
                secilenSesiOynat(R.raw.sabah_ezani);
            } else {
                //Initialize media player
                imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, R.raw.sabah_ezani);
                //Start mediaplayer
                imsakVaktindeMediaplayer.start();
            }
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==5) {
            secilenSesiOynat(R.raw.updown);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==6) {
            secilenSesiOynat(R.raw.updown1);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==7) {
            secilenSesiOynat(R.raw.updown2);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==8) {
            secilenSesiOynat(R.raw.relaxed);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==9) {
            secilenSesiOynat(R.raw.slowly);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==10) {
            secilenSesiOynat(R.raw.bigger);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==11) {
            secilenSesiOynat(R.raw.gelgit);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==12) {
            secilenSesiOynat(R.raw.sertlik);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==13) {
            secilenSesiOynat(R.raw.sarmal);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same position-to-sound table as the at-time imsak method, read from the before-time imsak
     * spinner. All twelve tables must change together if the spinner's list changes.
     */
    private void sesleriOynatImsakVaktindenOnce(){
        SharedPreferences prefs_alarm_sesi;
        prefs_alarm_sesi=getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);prefs_alarm_sesi.edit().apply();
        if(spinnerAlarmSesiImsakVO.getSelectedItemPosition()==0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==5) {
            secilenSesiOynat(R.raw.updown);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==6) {
            secilenSesiOynat(R.raw.updown1);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==7) {
            secilenSesiOynat(R.raw.updown2);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==8) {
            secilenSesiOynat(R.raw.relaxed);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==9) {
            secilenSesiOynat(R.raw.slowly);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==10) {
            secilenSesiOynat(R.raw.bigger);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==11) {
            secilenSesiOynat(R.raw.gelgit);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==12) {
            secilenSesiOynat(R.raw.sertlik);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==13) {
            secilenSesiOynat(R.raw.sarmal);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table again, for the at-time güneş spinner. The editor applied first carries no changes
     * and writes nothing.
     */
    private void sesleriOynatGunesVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the before-time güneş spinner.
     */
    private void sesleriOynatGunesVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the at-time öğle spinner.
     */
    private void sesleriOynatOgleVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the before-time öğle spinner.
     */
    private void sesleriOynatOgleVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the at-time ikindi spinner.
     */
    private void sesleriOynatIkindiVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the before-time ikindi spinner.
     */
    private void sesleriOynatIkindiVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the at-time akşam spinner.
     */
    private void sesleriOynatAksamVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Same table, for the before-time akşam spinner.
     */
    private void sesleriOynatAksamVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Called only by the at-time yatsı play button. Like the other eleven, it plays through the
     * shared preview player, so it cuts off any sound started by another play button.
     */
    private void sesleriOynatYatsiVaktinde() {
        // Yatsı vaktinde çalınacak sesi, spinnerda seçili öğeye göre belirle ve çal
        SharedPreferences sharedPreferences = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 0) {
            // Sabah Ezanı seçilmişse
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 1) {
            // Öğle Ezanı seçilmişse
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 2) {
            // İkindi Ezanı seçilmişse
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 3) {
            // Akşam Ezanı seçilmişse
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 4) {
            // Yatsı Ezanı seçilmişse
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 5) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 6) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 7) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 8) {
            // Relaxed ses kaydı seçilmişse
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 9) {
            // Slowly ses kaydı seçilmişse
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 10) {
            // Bigger ses kaydı seçilmişse
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 11) {
            // Gelgit ses kaydı seçilmişse
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 12) {
            // Sertlik ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 13) {
            // Sarmal ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 14) {
            // Shorts ses kaydı seçilmişse
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Called only by the before-time yatsı play button; the table matches the one above.
     */
    private void sesleriOynatYatsiVaktindenOnce() {
        // Yatsı vaktinden önce çalınacak sesi, spinnerda seçili öğeye göre belirle ve çal
        SharedPreferences sharedPreferences = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 0) {
            // Sabah Ezanı seçilmişse
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 1) {
            // Öğle Ezanı seçilmişse
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 2) {
            // İkindi Ezanı seçilmişse
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 3) {
            // Akşam Ezanı seçilmişse
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 4) {
            // Yatsı Ezanı seçilmişse
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 5) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 6) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 7) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 8) {
            // Relaxed ses kaydı seçilmişse
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 9) {
            // Slowly ses kaydı seçilmişse
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 10) {
            // Bigger ses kaydı seçilmişse
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 11) {
            // Gelgit ses kaydı seçilmişse
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 12) {
            // Sertlik ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 13) {
            // Sarmal ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 14) {
            // Shorts ses kaydı seçilmişse
            secilenSesiOynat(R.raw.shorts);
        }
    }

    /**
     * Releases the preview player. The adapter's custom-sound player is handled separately, on
     * dialog cancel, after a file pick, and before each new file preview.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Media player'ı kapat
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
        }
    }

    /**
     * Plays one raw resource on the shared preview player, dropping any earlier player first.
     * Pressing a second play button therefore cuts off the first sound instead of mixing them.
     */
    private void secilenSesiOynat(int ses) {
        // Media player varsa kapatıp seçilen sesle yeniden oluştur
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
            imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, ses);
        }

        // Seçilen sesi oynat
        if (imsakVaktindeMediaplayer == null){
            imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, ses);
        }

        imsakVaktindeMediaplayer.start();
    }

    /**
     * Previews stop as soon as the screen is no longer visible, including when a storage or
     * overlay settings screen opens on top of it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Activite durunca media player'ı kapat
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
        }
    }

    /**
     * Turning a switch on only shows its section; the on flag is written when that slot's save
     * button is pressed. Turning it off hides the section, writes the flag false, removes the
     * slot's stored sound and minutes, cancels the alarm by rebuilding the PendingIntent with the
     * same receiver class and request code, cancels the slot's WorkManager tags and shows a toast.
     */
    private void switchClickleri(){
        // One editor is shared by all twelve listeners; each applies after its own changes.
        SharedPreferences.Editor editorHatirlatma = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editorHatirlatma.apply();



        //İMSAK VAKTİNDE
        switchVaktindeImsakHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeImsakHatirlatma.isChecked()) {
                    llAlarmSesiVaktindeImsak.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeImsak.setVisibility(View.GONE);

                    // With the sound key removed, secilenSpinnerlariGoruntule has nothing to read
                    // on the next start, so this slot's spinner shows position 0.
                    editorHatirlatma.putBoolean("imsakSeciliMi", false);
                    editorHatirlatma.remove("imsakVaktindeSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // PendingIntents match on the intent's component and the request code, not on
                    // the context that built them. This application-context intent with code 0
                    // therefore finds the alarm the activity-context save handler set.
                    Intent myIntent3 = new Intent(getApplicationContext(), ImsakReceiverVaktinde.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // cancel on a PendingIntent with no pending alarm does nothing, so turning off
                    // a switch that was never saved is harmless.
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İMSAK VAKTINDENONCE
        switchVOImsakHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOImsakHatirlatma.isChecked()) {
                    linearlayoutVOImsak.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOImsak.setVisibility(View.GONE);

                    // Writing "imsakSecilimiVo" false also changes which alarm call the at-time
                    // imsak save handler picks, from the next start on.
                    editorHatirlatma.putBoolean("imsakSecilimiVo", false);
                    // With "imsakGirilenDk" removed, widgetlariYukle falls back to 15 minutes for
                    // this picker on the next start.
                    editorHatirlatma.remove("imsakGirilenDk");
                    editorHatirlatma.remove("imsakVaktindenOnceSesKaydi");

                    AlarmManager manager9 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent9 = new Intent(getApplicationContext(), ImsakReceiverVO.class);
                    PendingIntent pendingIntent9;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 1 with ImsakReceiverVO, the same pair the before-time imsak save
                        // handler uses.
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 1, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 1, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager9.cancel(pendingIntent9);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });


        //GÜNEŞ VAKTINDE
        switchVaktindeHatirlatmaGunes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaGunes.isChecked()) {
                    llAlarmSesiVaktindeGunes.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeGunes.setVisibility(View.GONE);

                    // "gunesSecilimi" false is what switchleriKontrolEt reads to keep this switch
                    // off on the next start.
                    editorHatirlatma.putBoolean("gunesSecilimi", false);
                    editorHatirlatma.remove("gunesVaktindeSesKaydi");

                    AlarmManager manager14 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent14 = new Intent(getApplicationContext(), GunesReciverVaktinde.class);
                    PendingIntent pendingIntent14;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 2 with GunesReciverVaktinde, as in the güneş at-time save handler.
                        pendingIntent14 = PendingIntent.getBroadcast(getApplicationContext(), 2, myIntent14, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent14 = PendingIntent.getBroadcast(getApplicationContext(), 2, myIntent14, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager14.cancel(pendingIntent14);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();

                }
                editorHatirlatma.apply();
            }
        });

        //GÜNEŞ VAKTINDENONCE
        switchVOGunesHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOGunesHatirlatma.isChecked()) {
                    linearlayoutVOGunes.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOGunes.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("gunesSecilimiVo", false);
                    editorHatirlatma.remove("gunesGirilenDk");
                    editorHatirlatma.remove("gunesVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), GunesReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 3 with GunesReceiverVO, as in the güneş before-time save handler.
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 3, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 3, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //ÖĞLE VAKTINDE
        switchVaktindeHatirlatmaOgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaOgle.isChecked()) {
                    llAlarmSesiVaktindeOgle.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeOgle.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ogleSecilimi", false);
                    editorHatirlatma.remove("ogleVaktindeSesKaydi");

                    AlarmManager manager9 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent9 = new Intent(getApplicationContext(), OgleReceiverVaktinde.class);
                    PendingIntent pendingIntent9;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 4 with OgleReceiverVaktinde; a different code or receiver class
                        // would leave the saved alarm in place.
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 4, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 4, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager9.cancel(pendingIntent9);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //ÖĞLE VAKTINDENONCE
        switchVOOgleHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOOgleHatirlatma.isChecked()) {
                    linearlayoutVOOgle.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOOgle.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ogleSecilimiVo", false);
                    editorHatirlatma.remove("ogleGirilenDk");
                    editorHatirlatma.remove("ogleVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), OgleReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 5 with OgleReceiverVO, as in the öğle before-time save handler.
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 5, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 5, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İKİNDİ VAKTINDE
        switchVaktindeHatirlatmaIkindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaIkindi.isChecked()) {
                    llAlarmSesiVaktindeIkindi.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeIkindi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ikindiSecilimi", false);
                    editorHatirlatma.remove("ikindiVaktindeSesKaydi");

                    AlarmManager manager10 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent10 = new Intent(getApplicationContext(), IkindiReceiverVaktinde.class);
                    PendingIntent pendingIntent10;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 6 with IkindiReceiverVaktinde, as in the ikindi at-time save
                        // handler.
                        pendingIntent10 = PendingIntent.getBroadcast(getApplicationContext(), 6, myIntent10, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent10 = PendingIntent.getBroadcast(getApplicationContext(), 6, myIntent10, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager10.cancel(pendingIntent10);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İKİNDİ VAKTINDENONCE
        switchVOIkindiHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOIkindiHatirlatma.isChecked()) {
                    linearlayoutVOIkindi.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOIkindi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ikindiSecilimiVo", false);
                    editorHatirlatma.remove("ikindiGirilenDk");
                    editorHatirlatma.remove("ikindiVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), IkindiReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 7 with IkindiReceiverVO, as in the ikindi before-time save handler.
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 7, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 7, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //AKŞAM VAKTİNDE
        switchVaktindeHatirlatmaAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaAksam.isChecked()) {
                    llAlarmSesiVaktindeAksam.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeAksam.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("aksamSecilimi", false);
                    editorHatirlatma.remove("aksamVaktindeSesKaydi");

                    AlarmManager manager11 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent11 = new Intent(getApplicationContext(), AksamReceiverVaktinde.class);
                    PendingIntent pendingIntent11;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 8 with AksamReceiverVaktinde, as in the akşam at-time save handler.
                        pendingIntent11 = PendingIntent.getBroadcast(getApplicationContext(), 8, myIntent11, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent11 = PendingIntent.getBroadcast(getApplicationContext(), 8, myIntent11, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager11.cancel(pendingIntent11);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //AKŞAM VAKTİNDENONCE
        switchVOAksamHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOAksamHatirlatma.isChecked()) {
                    linearlayoutVOAksam.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOAksam.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("aksamSecilimiVo", false);
                    editorHatirlatma.remove("aksamGirilenDk");
                    editorHatirlatma.remove("aksamVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), AksamReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 9 with AksamReceiverVO, as in the akşam before-time save handler.
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 9, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 9, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //YATSI VAKTİNDE
        switchVaktindeHatirlatmaYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaYatsi.isChecked()) {
                    llAlarmSesiVaktindeYatsi.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeYatsi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("yatsiSecilimi", false);
                    editorHatirlatma.remove("yatsiVaktindeSesKaydi");

                    AlarmManager manager12 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent12 = new Intent(getApplicationContext(), YatsiReceiverVaktinde.class);
                    PendingIntent pendingIntent12;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 10 with YatsiReceiverVaktinde, as in the yatsı at-time save
                        // handler.
                        pendingIntent12 = PendingIntent.getBroadcast(getApplicationContext(), 10, myIntent12, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent12 = PendingIntent.getBroadcast(getApplicationContext(), 10, myIntent12, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager12.cancel(pendingIntent12);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //YATSI VAKTİNDENONCE
        switchVOYatsiHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOYatsiHatirlatma.isChecked()) {
                    linearlayoutVOYatsi.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOYatsi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("yatsiSecilimiVo", false);
                    editorHatirlatma.remove("yatsiGirilenDk");
                    editorHatirlatma.remove("yatsiVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), YatsiReceiverVO.class);
                    PendingIntent pendingIntent3 ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 11 with YatsiReceiverVO, as in the yatsı before-time save handler.
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 11, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 11, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });
    }

    // Restores the reminder switches and their layouts from the saved preferences.
    private void switchleriKontrolEt() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.apply();

        // Key spelling must match both the save handlers and the switch-off handlers:
        // "imsakSeciliMi" for imsak, "…Secilimi" for the other at-time slots and "…SecilimiVo" for
        // all before-time slots. These fields are read once here, and the at-time save handlers
        // use the Vo values.
        imsakSecilimiV = sharedPreferences.getBoolean("imsakSeciliMi", false);
        gunesSecilimiV = sharedPreferences.getBoolean("gunesSecilimi", false);
        ogleSecilimiV = sharedPreferences.getBoolean("ogleSecilimi", false);
        ikindiSecilimiV = sharedPreferences.getBoolean("ikindiSecilimi", false);
        aksamSecilimiV = sharedPreferences.getBoolean("aksamSecilimi", false);
        yatsiSecilimiV = sharedPreferences.getBoolean("yatsiSecilimi", false);
        imsakSecilimiVo = sharedPreferences.getBoolean("imsakSecilimiVo", false);
        gunesSecilimiVo = sharedPreferences.getBoolean("gunesSecilimiVo", false);
        ogleSecilimiVo = sharedPreferences.getBoolean("ogleSecilimiVo", false);
        ikindiSecilimiVo = sharedPreferences.getBoolean("ikindiSecilimiVo", false);
        aksamSecilimiVo = sharedPreferences.getBoolean("aksamSecilimiVo", false);
        yatsiSecilimiVo = sharedPreferences.getBoolean("yatsiSecilimiVo", false);

        // isChecked right after setChecked returns the value just set, so each inner test follows
        // the outer branch and the section's visibility follows the stored flag.
        if (imsakSecilimiV) {
            switchVaktindeImsakHatirlatma.setChecked(true);

            if (switchVaktindeImsakHatirlatma.isChecked()) {
                llAlarmSesiVaktindeImsak.setVisibility(View.VISIBLE);
            }

        } else {
            switchVaktindeImsakHatirlatma.setChecked(false);

            if (!switchVaktindeImsakHatirlatma.isChecked()) {
                llAlarmSesiVaktindeImsak.setVisibility(View.GONE);
            }
        }

        if (imsakSecilimiVo) {
            switchVOImsakHatirlatma.setChecked(true);

            if (switchVOImsakHatirlatma.isChecked()) {
                linearlayoutVOImsak.setVisibility(View.VISIBLE);
            }

        } else {
            switchVOImsakHatirlatma.setChecked(false);

            if (!switchVOImsakHatirlatma.isChecked()) {
                linearlayoutVOImsak.setVisibility(View.GONE);
            }
        }

        if (gunesSecilimiV) {
            switchVaktindeHatirlatmaGunes.setChecked(true);

            if (switchVaktindeHatirlatmaGunes.isChecked()) {
                llAlarmSesiVaktindeGunes.setVisibility(View.VISIBLE);
            }

        } else {
            switchVaktindeHatirlatmaGunes.setChecked(false);

            if (!switchVaktindeHatirlatmaGunes.isChecked()) {
                llAlarmSesiVaktindeGunes.setVisibility(View.GONE);
            }
        }

        if (gunesSecilimiVo) {
            switchVOGunesHatirlatma.setChecked(true);

            if (switchVOGunesHatirlatma.isChecked()) {
                linearlayoutVOGunes.setVisibility(View.VISIBLE);
            }

        } else {
            switchVOGunesHatirlatma.setChecked(false);

            if (!switchVOGunesHatirlatma.isChecked()) {
                linearlayoutVOGunes.setVisibility(View.GONE);
            }
        }

        if (ogleSecilimiV) {

            switchVaktindeHatirlatmaOgle.setChecked(true);

            if (switchVaktindeHatirlatmaOgle.isChecked()) {
                llAlarmSesiVaktindeOgle.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaOgle.setChecked(false);

            if (!switchVaktindeHatirlatmaOgle.isChecked()) {
                llAlarmSesiVaktindeOgle.setVisibility(View.GONE);
            }

        }

        if (ogleSecilimiVo) {

            switchVOOgleHatirlatma.setChecked(true);

            if (switchVOOgleHatirlatma.isChecked()) {
                linearlayoutVOOgle.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOOgleHatirlatma.setChecked(false);

            if (!switchVOOgleHatirlatma.isChecked()) {
                linearlayoutVOOgle.setVisibility(View.GONE);
            }

        }

        if (ikindiSecilimiV) {

            switchVaktindeHatirlatmaIkindi.setChecked(true);

            if (switchVaktindeHatirlatmaIkindi.isChecked()) {
                llAlarmSesiVaktindeIkindi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaIkindi.setChecked(false);

            if (!switchVaktindeHatirlatmaIkindi.isChecked()) {
                llAlarmSesiVaktindeIkindi.setVisibility(View.GONE);
            }

        }

        if (ikindiSecilimiVo) {

            switchVOIkindiHatirlatma.setChecked(true);

            if (switchVOIkindiHatirlatma.isChecked()) {
                linearlayoutVOIkindi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOIkindiHatirlatma.setChecked(false);

            if (!switchVOIkindiHatirlatma.isChecked()) {
                linearlayoutVOIkindi.setVisibility(View.GONE);
            }

        }

        if (aksamSecilimiV) {

            switchVaktindeHatirlatmaAksam.setChecked(true);

            if (switchVaktindeHatirlatmaAksam.isChecked()) {
                llAlarmSesiVaktindeAksam.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaAksam.setChecked(false);

            if (!switchVaktindeHatirlatmaAksam.isChecked()) {
                llAlarmSesiVaktindeAksam.setVisibility(View.GONE);
            }

        }

        if (aksamSecilimiVo) {

            switchVOAksamHatirlatma.setChecked(true);

            if (switchVOAksamHatirlatma.isChecked()) {
                linearlayoutVOAksam.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOAksamHatirlatma.setChecked(false);

            if (!switchVOAksamHatirlatma.isChecked()) {
                linearlayoutVOAksam.setVisibility(View.GONE);
            }
        }

        if (yatsiSecilimiV) {

            switchVaktindeHatirlatmaYatsi.setChecked(true);

            if (switchVaktindeHatirlatmaYatsi.isChecked()) {
                llAlarmSesiVaktindeYatsi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaYatsi.setChecked(false);

            if (!switchVaktindeHatirlatmaYatsi.isChecked()) {
                llAlarmSesiVaktindeYatsi.setVisibility(View.GONE);
            }

        }

        if (yatsiSecilimiVo) {

            switchVOYatsiHatirlatma.setChecked(true);

            if (switchVOYatsiHatirlatma.isChecked()) {
                linearlayoutVOYatsi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOYatsiHatirlatma.setChecked(false);

            if (!switchVOYatsiHatirlatma.isChecked()) {
                linearlayoutVOYatsi.setVisibility(View.GONE);
            }

        }
    }

    // Recolours the selector wheel (through reflection) and the input text of a number picker.
    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        // The selector wheel draws its items with a private Paint field, reached by name through
        // reflection. If the field is missing or inaccessible, a warning is logged and only the
        // edit text below is recoloured.
        try{
            Field selectorWheelPaintField = numberPicker.getClass()
                    .getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
        }catch(NoSuchFieldException e){
            Log.w("setNPTextColor", e);
        }catch(IllegalAccessException e){
            Log.w("setNPTextColor", e);
        }catch(IllegalArgumentException e){
            Log.w("setNPTextColor", e);
        }

        // The value being edited is shown in a child EditText, which is recoloured directly
        // whether or not the reflection succeeded.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                ((EditText)child).setTextColor(color);
            }
        }
        // Forces a redraw so the new colours show without waiting for the next scroll.
        numberPicker.invalidate();
    }

    /**
     * Finds every view the screen uses and sets up the six minute pickers: range 0–60, no
     * wrap-around, gold text, and the stored minutes, or 15 when none are saved.
     */
    private void widgetlariYukle() {

        // Same preferences file as every other reminder setting, read here only for the stored
        // minutes.
        final SharedPreferences graftingSP = this.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);

        final SharedPreferences.Editor duzenleyici = graftingSP.edit();
        duzenleyici.apply();


        hatirlatmaEkraniDrawerLayout = findViewById(R.id.hatirlatmaEkraniDrawerLayout);
        imgMenuHatirlatmaEkrani = findViewById(R.id.imgMenuHatirlatmaEkrani);
        nav_HatirlatmaEkraniview = findViewById(R.id.nav_HatirlatmaEkraniview);
        hatirlatmaConstraintLayout = findViewById(R.id.hatirlatmaConstraintLayout);
        txtHatirlatmaEkrani = findViewById(R.id.txtHatirlatmaEkrani);
        switchVaktindeImsakHatirlatma = findViewById(R.id.switchVaktindeImsakHatirlatma);
        switchVOImsakHatirlatma = findViewById(R.id.switchVOImsakHatirlatma);
        switchVaktindeHatirlatmaGunes = findViewById(R.id.switchVaktindeHatirlatmaGunes);
        switchVOGunesHatirlatma = findViewById(R.id.switchVOGunesHatirlatma);
        switchVaktindeHatirlatmaOgle = findViewById(R.id.switchVaktindeHatirlatmaOgle);
        switchVOOgleHatirlatma = findViewById(R.id.switchVOOgleHatirlatma);
        switchVaktindeHatirlatmaIkindi = findViewById(R.id.switchVaktindeHatirlatmaIkindi);
        switchVOIkindiHatirlatma = findViewById(R.id.switchVOIkindiHatirlatma);
        switchVaktindeHatirlatmaAksam = findViewById(R.id.switchVaktindeHatirlatmaAksam);
        switchVOAksamHatirlatma = findViewById(R.id.switchVOAksamHatirlatma);
        switchVaktindeHatirlatmaYatsi = findViewById(R.id.switchVaktindeHatirlatmaYatsi);
        switchVOYatsiHatirlatma = findViewById(R.id.switchVOYatsiHatirlatma);
        imgAlarmOynatVImsak = findViewById(R.id.imgAlarmOynatVImsak);
        imgAlarmDurdurVImsak = findViewById(R.id.imgAlarmDurdurVImsak);
        imgAlarmKaydetVImsak = findViewById(R.id.imgAlarmKaydetVImsak);
        imgAlarmOynatVOImsak = findViewById(R.id.imgAlarmOynatVOImsak);
        imgAlarmDurdurVOImsak = findViewById(R.id.imgAlarmDurdurVOImsak);
        imgAlarmKaydetVOImsak = findViewById(R.id.imgAlarmKaydetVOImsak);
        imgAlarmOynatVGunes = findViewById(R.id.imgAlarmOynatVGunes);
        imgAlarmDurdurVGunes = findViewById(R.id.imgAlarmDurdurVGunes);
        imgAlarmKaydetVGunes = findViewById(R.id.imgAlarmKaydetVGunes);
        imgAlarmOynatVOGunes = findViewById(R.id.imgAlarmOynatVOGunes);
        imgAlarmDurdurVOGunes = findViewById(R.id.imgAlarmDurdurVOGunes);
        imgAlarmKaydetVOGunes = findViewById(R.id.imgAlarmKaydetVOGunes);
        imgAlarmOynatVOgle = findViewById(R.id.imgAlarmOynatVOgle);
        imgAlarmDurdurVOgle = findViewById(R.id.imgAlarmDurdurVOgle);
        imgAlarmKaydetVOgle = findViewById(R.id.imgAlarmKaydetVOgle);
        imgAlarmOynatVOOgle = findViewById(R.id.imgAlarmOynatVOOgle);
        imgAlarmDurdurVOOgle = findViewById(R.id.imgAlarmDurdurVOOgle);
        imgAlarmKaydetVOOgle = findViewById(R.id.imgAlarmKaydetVOOgle);
        imgAlarmOynatVIkindi = findViewById(R.id.imgAlarmOynatVIkindi);
        imgAlarmDurdurVIkindi = findViewById(R.id.imgAlarmDurdurVIkindi);
        imgAlarmKaydetVIkindi = findViewById(R.id.imgAlarmKaydetVIkindi);
        imgAlarmOynatVOIkindi = findViewById(R.id.imgAlarmOynatVOIkindi);
        imgAlarmDurdurVOIkindi = findViewById(R.id.imgAlarmDurdurVOIkindi);
        imgAlarmKaydetVOIkindi = findViewById(R.id.imgAlarmKaydetVOIkindi);
        imgAlarmOynatVAksam = findViewById(R.id.imgAlarmOynatVAksam);
        imgAlarmDurdurVAksam = findViewById(R.id.imgAlarmDurdurVAksam);
        imgAlarmKaydetVAksam = findViewById(R.id.imgAlarmKaydetVAksam);
        imgAlarmOynatVOAksam = findViewById(R.id.imgAlarmOynatVOAksam);
        imgAlarmDurdurVOAksam = findViewById(R.id.imgAlarmDurdurVOAksam);
        imgAlarmKaydetVOAksam = findViewById(R.id.imgAlarmKaydetVOAksam);
        imgAlarmOynatVYatsi = findViewById(R.id.imgAlarmOynatVYatsi);
        imgAlarmDurdurVYatsi = findViewById(R.id.imgAlarmDurdurVYatsi);
        imgAlarmKaydetVYatsi = findViewById(R.id.imgAlarmKaydetVYatsi);
        imgAlarmOynatVOYatsi = findViewById(R.id.imgAlarmOynatVOYatsi);
        imgAlarmDurdurVOYatsi = findViewById(R.id.imgAlarmDurdurVOYatsi);
        imgAlarmKaydetVOYatsi = findViewById(R.id.imgAlarmKaydetVOYatsi);


        spinnerAlarmSesiImsakVImsak = findViewById(R.id.spinnerAlarmSesiImsakVImsak);
        spinnerAlarmSesiImsakVO = findViewById(R.id.spinnerAlarmSesiImsakVO);
        spinnerAlarmSesiImsakVGunes = findViewById(R.id.spinnerAlarmSesiImsakVGunes);
        spinnerAlarmSesiGunesVO = findViewById(R.id.spinnerAlarmSesiGunesVO);
        spinnerAlarmSesiOgleV = findViewById(R.id.spinnerAlarmSesiOgleV);
        spinnerAlarmSesiVOOgle = findViewById(R.id.spinnerAlarmSesiVOOgle);
        spinnerAlarmSesiIkindiV = findViewById(R.id.spinnerAlarmSesiIkindiV);
        spinnerAlarmSesiVOIkindi = findViewById(R.id.spinnerAlarmSesiVOIkindi);
        spinnerAlarmSesiVAksam = findViewById(R.id.spinnerAlarmSesiVAksam);
        spinnerAlarmSesiVOAksam = findViewById(R.id.spinnerAlarmSesiVOAksam);
        spinnerAlarmSesiVYatsi = findViewById(R.id.spinnerAlarmSesiVYatsi);
        spinnerAlarmSesiVOYatsi = findViewById(R.id.spinnerAlarmSesiVOYatsi);
        etxtAlarmVOImsakgir = findViewById(R.id.etxtAlarmVOImsakgir);
        etxtAlarmVOGunesDKgir = findViewById(R.id.etxtAlarmVOGunesDKgir);
        etxtAlarmVOOgleDKgir = findViewById(R.id.etxtAlarmVOOgleDKgir);
        etxtAlarmVOIkindiDKgir = findViewById(R.id.etxtAlarmVOIkindiDKgir);
        etxtAlarmVOAksamDKgir = findViewById(R.id.etxtAlarmVOAksamDKgir);
        etxtAlarmVOYatsiDKgir = findViewById(R.id.etxtAlarmVOYatsiDKgir);

        imgAlarmDosyadanVImsak = findViewById(R.id.imgAlarmDosyadanVImsak);
        imgAlarmDosyadanVOImsak = findViewById(R.id.imgAlarmDosyadanVOImsak);
        imgAlarmDosyadanVGunes = findViewById(R.id.imgAlarmDosyadanVGunes);
        imgAlarmDosyadanGunesVO = findViewById(R.id.imgAlarmDosyadanGunesVO);
        imgAlarmDosyadanOgleV = findViewById(R.id.imgAlarmDosyadanOgleV);
        imgAlarmDosyadanVOOgle = findViewById(R.id.imgAlarmDosyadanVOOgle);
        imgAlarmDosyadanIkindiV = findViewById(R.id.imgAlarmDosyadanIkindiV);
        imgAlarmDosyadanVOIkindi = findViewById(R.id.imgAlarmDosyadanVOIkindi);
        imgAlarmDosyadanVAksam = findViewById(R.id.imgAlarmDosyadanVAksam);
        imgAlarmDosyadanVOAksam = findViewById(R.id.imgAlarmDosyadanVOAksam);
        imgAlarmDosyadanVYatsi = findViewById(R.id.imgAlarmDosyadanVYatsi);
        imgAlarmDosyadanVOYatsi = findViewById(R.id.imgAlarmDosyadanVOYatsi);

        txtAlarmSesAdiVImsak = findViewById(R.id.txtAlarmSesAdiVImsak);
        txtAlarmSesAdiImsakVO = findViewById(R.id.txtAlarmSesAdiImsakVO);
        txtAlarmSesAdiVGunes = findViewById(R.id.txtAlarmSesAdiVGunes);
        txtAlarmSesAdiGunesVO = findViewById(R.id.txtAlarmSesAdiGunesVO);
        txtAlarmSesAdiOgleV = findViewById(R.id.txtAlarmSesAdiOgleV);
        txtAlarmSesAdiVOOgle = findViewById(R.id.txtAlarmSesAdiVOOgle);
        txtAlarmSesAdiIkindiV = findViewById(R.id.txtAlarmSesAdiIkindiV);
        txtAlarmSesAdiVOIkindi = findViewById(R.id.txtAlarmSesAdiVOIkindi);
        txtAlarmSesAdiVAksam = findViewById(R.id.txtAlarmSesAdiVAksam);
        txtAlarmSesAdiVOAksam = findViewById(R.id.txtAlarmSesAdiVOAksam);
        txtAlarmSesAdiVYatsi = findViewById(R.id.txtAlarmSesAdiVYatsi);
        txtAlarmSesAdiVOYatsi = findViewById(R.id.txtAlarmSesAdiVOYatsi);

        checkboxAlarmSesiVImsak = findViewById(R.id.checkboxAlarmSesiVImsak);
        checkboxAlarmSesiVOImsak = findViewById(R.id.checkboxAlarmSesiVOImsak);
        checkboxAlarmSesiVGunes = findViewById(R.id.checkboxAlarmSesiVGunes);
        checkboxAlarmSesiGunesVO = findViewById(R.id.checkboxAlarmSesiGunesVO);
        checkboxAlarmSesiOgleV = findViewById(R.id.checkboxAlarmSesiOgleV);
        checkboxAlarmSesiVOOgle = findViewById(R.id.checkboxAlarmSesiVOOgle);
        checkboxAlarmSesiIkindiV = findViewById(R.id.checkboxAlarmSesiIkindiV);
        checkboxAlarmSesiVOIkindi = findViewById(R.id.checkboxAlarmSesiVOIkindi);
        checkboxAlarmSesiVAksam = findViewById(R.id.checkboxAlarmSesiVAksam);
        checkboxAlarmSesiVOAksam = findViewById(R.id.checkboxAlarmSesiVOAksam);
        checkboxAlarmSesiVYatsi = findViewById(R.id.checkboxAlarmSesiVYatsi);
        checkboxAlarmSesiVOYatsi = findViewById(R.id.checkboxAlarmSesiVOYatsi);


        // The range is set before the value because setValue clamps into the current range when
        // wrap-around is off; a stored 75 would show as 60.
        etxtAlarmVOImsakgir.setMinValue(0);
        etxtAlarmVOImsakgir.setMaxValue(60);
        setNumberPickerTextColor(etxtAlarmVOImsakgir, getResources().getColor(R.color.gold));
        etxtAlarmVOImsakgir.setWrapSelectorWheel(false);
        // "imsakGirilenDk" is written by the before-time imsak save handler and removed by its
        // switch-off handler, which brings back the default 15.
        int dakikaimsak = graftingSP.getInt("imsakGirilenDk",15);
        etxtAlarmVOImsakgir.setValue(dakikaimsak);

        etxtAlarmVOGunesDKgir.setMinValue(0);
        etxtAlarmVOGunesDKgir.setMaxValue(60);
        etxtAlarmVOGunesDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOGunesDKgir, getResources().getColor(R.color.gold));
        // "gunesGirilenDk" is stored by the güneş before-time save handler straight from this
        // picker.
        int dakikagunes = graftingSP.getInt("gunesGirilenDk",15);
        etxtAlarmVOGunesDKgir.setValue(dakikagunes);

        etxtAlarmVOOgleDKgir.setMinValue(0);
        etxtAlarmVOOgleDKgir.setMaxValue(60);
        etxtAlarmVOOgleDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOOgleDKgir, getResources().getColor(R.color.gold));
        int dakikaogle = graftingSP.getInt("ogleGirilenDk",15);
        etxtAlarmVOOgleDKgir.setValue(dakikaogle);

        etxtAlarmVOIkindiDKgir.setMinValue(0);
        etxtAlarmVOIkindiDKgir.setMaxValue(60);
        etxtAlarmVOIkindiDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOIkindiDKgir, getResources().getColor(R.color.gold));
        int dakikaikindi = graftingSP.getInt("ikindiGirilenDk",15);
        etxtAlarmVOIkindiDKgir.setValue(dakikaikindi);

        etxtAlarmVOAksamDKgir.setMinValue(0);
        etxtAlarmVOAksamDKgir.setMaxValue(60);
        etxtAlarmVOAksamDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOAksamDKgir, getResources().getColor(R.color.gold));
        int dakikaaksam = graftingSP.getInt("aksamGirilenDk",15);
        etxtAlarmVOAksamDKgir.setValue(dakikaaksam);

        etxtAlarmVOYatsiDKgir.setMinValue(0);
        etxtAlarmVOYatsiDKgir.setMaxValue(60);
        etxtAlarmVOYatsiDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOYatsiDKgir, getResources().getColor(R.color.gold));
        int dakikayatsi = graftingSP.getInt("yatsiGirilenDk",15);
        etxtAlarmVOYatsiDKgir.setValue(dakikayatsi);


        // These sections are hidden or shown by switchleriKontrolEt right after this method, so
        // they must be found here first.
        llAlarmSesiVaktindeImsak = findViewById(R.id.llAlarmSesiVaktindeImsak);
        linearlayoutVOImsak = findViewById(R.id.linearlayoutVOImsak);

        llAlarmSesiVaktindeGunes = findViewById(R.id.llAlarmSesiVaktindeGunes);
        linearlayoutVOGunes = findViewById(R.id.linearlayoutVOGunes);

        llAlarmSesiVaktindeOgle = findViewById(R.id.llAlarmSesiVaktindeOgle);
        linearlayoutVOOgle = findViewById(R.id.linearlayoutVOOgle);

        llAlarmSesiVaktindeIkindi = findViewById(R.id.llAlarmSesiVaktindeIkindi);
        linearlayoutVOIkindi = findViewById(R.id.linearlayoutVOIkindi);

        llAlarmSesiVaktindeAksam = findViewById(R.id.llAlarmSesiVaktindeAksam);
        linearlayoutVOAksam = findViewById(R.id.linearlayoutVOAksam);

        llAlarmSesiVaktindeYatsi = findViewById(R.id.llAlarmSesiVaktindeYatsi);
        linearlayoutVOYatsi = findViewById(R.id.linearlayoutVOYatsi);



    }

    /**
     * Sets up the side menu: this activity handles item taps, the reminder item is marked current,
     * and the menu image opens or closes the drawer.
     */
    private void navigationDrawerOlayi() {
        // Moves the navigation view above the content in drawing order so it receives touches.
        nav_HatirlatmaEkraniview.bringToFront();
        nav_HatirlatmaEkraniview.setNavigationItemSelectedListener(HatirlatmaAyarlariActivity.this);
        nav_HatirlatmaEkraniview.setCheckedItem(R.id.nav_hatirlatma_ayari);
        // A null tint list shows menu icons in their own colours instead of the default tint.
        nav_HatirlatmaEkraniview.setItemIconTintList(null);

        toggle = new ActionBarDrawerToggle(HatirlatmaAyarlariActivity.this, hatirlatmaEkraniDrawerLayout, 0, 0);
        hatirlatmaEkraniDrawerLayout.addDrawerListener(toggle);
        // Aligns the toggle with the drawer's current open state.
        toggle.syncState();

        imgMenuHatirlatmaEkrani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrawerVisible is also true while the drawer is partly open, so a tap during a
                // slide closes it.
                if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    hatirlatmaEkraniDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    hatirlatmaEkraniDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();
    }

    /**
     * On every slide step, shifts the content with the drawer and picks the menu image background
     * from the theme, whether the drawer is visible, and the API level.
     */
    private void animationNavigationDraver() {
        hatirlatmaEkraniDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // slideOffset goes from 0 when closed to 1 when open; with a 300 px drawer at half
                // open, the content moves 150 px right.
                hatirlatmaConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

                // The database is opened and today's row read on each slide callback. The row
                // stays local and only feeds the time comparison below.
                namazVaktiVeritabani = new NamazVaktiVeritabani(HatirlatmaAyarlariActivity.this);
                NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
                NamazVaktiBilgileri namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());


                Calendar now = Calendar.getInstance();
                int strAktifSaat = now.get(Calendar.HOUR_OF_DAY);
                int strAktifDakika = now.get(Calendar.MINUTE);
                int strAktifSaneye = now.get(Calendar.SECOND);
                // Hour, minute and second are joined without padding, e.g. "9:5:3". Numeric fields
                // parse whatever their digit count, giving a time on the epoch day that compares
                // with the two times parsed below.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = formatter.parse(strAktifSaat + ":" + strAktifDakika + ":" + strAktifSaneye);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A missing row or a malformed time throws here and leaves the two fields as they
                // were after the previous slide, or null on the first one.
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                    int gunesSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gunesDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz = sdf1.parse(gunesSaat + ":" + gunesDakika + ":0");
                    int aksamSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aksamDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz = sdf1.parse(aksamSaat + ":" + aksamDakika + ":0");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Theme "2", the default, uses the night drawables; any other value uses the plain
                // ones.
                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                    try {
                        // If a time field is still null, after() throws and the catch below
                        // applies the same night-drawable choice.
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                // Above API 23 the background is an animation drawable, which is
                                // cast and started; on 23 and below a still image is used.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        } else {
                            if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }
                    } catch (Exception e) {


                        if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                            }
                        } else {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    }
                } else {
                    if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    } else {
                        imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Back closes an open drawer first. Otherwise it starts the home screen for the theme ("1" for
     * MainActivity, "2" for ModernMainActivity) and finishes this screen; any other theme value
     * just finishes.
     */
    @Override
    public void onBackPressed() {
        if (hatirlatmaEkraniDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            hatirlatmaEkraniDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            String anatheme = ayarlarMudahaleSP.getString("theme", "2");
            if (anatheme.equalsIgnoreCase("1")) {
                Intent myIntent = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                startActivity(myIntent);
            } else if (anatheme.equalsIgnoreCase("2")) {
                Intent myIntent = new Intent(HatirlatmaAyarlariActivity.this, ModernMainActivity.class);
                startActivity(myIntent);
            }
            finish();
        }
    }

    /**
     * Every focus change resets the menu image to its still, closed-state background for the
     * theme, replacing any animation started in onDrawerSlide.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
        } else {
            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open);
        }
    }

    /**
     * Opens the screen for the tapped menu item and returns true so the item is shown as selected.
     * Choosing the reminder item starts a new instance of this activity; the drawer is not closed
     * here.
     */
    @SuppressLint({"NonConstantResourceId", "QueryPermissionsNeeded"})
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Read once per tap; only the home item depends on it.
        String theme = ayarlarMudahaleSP.getString("theme", "2");
        switch (item.getItemId()) {
            case R.id.nav_ayarlar:
                Intent ayarlarIntent = new Intent(HatirlatmaAyarlariActivity.this, SettingsActivity.class);
                startActivity(ayarlarIntent);
                break;
            case R.id.nav_home:
                //@ Anasayfa
                if (theme.equalsIgnoreCase("2")) {
                    // If starting the modern home screen throws, the classic one is started
                    // instead.
                    try {
                        Intent ana = new Intent(HatirlatmaAyarlariActivity.this, ModernMainActivity.class);
                        startActivity(ana);
                    } catch (Exception e) {
                        Intent ana1 = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                        startActivity(ana1);
                    }
                } else {
                    Intent ana1 = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                    startActivity(ana1);
                }
                break;
            case R.id.nav_kuran_oku:
                //@Kuran oku
                Intent kuranIntent = new Intent(HatirlatmaAyarlariActivity.this, KuranOkuBenden.class);
                startActivity(kuranIntent);
                break;
            case R.id.nav_hadis_oku:
                //@Hadis oku
                Intent hadisMenuIntent = new Intent(HatirlatmaAyarlariActivity.this, HadisKulliyatMenuActivity.class);
                startActivity(hadisMenuIntent);
                break;
            case R.id.nav_multimedia:
                //@Multimedia
                Intent multimediaIntent = new Intent(HatirlatmaAyarlariActivity.this, MultimediaActivity.class);
                startActivity(multimediaIntent);
                break;
            case R.id.nav_books_videos:
                //@Videos Books
                Intent booksvideoIntent = new Intent(HatirlatmaAyarlariActivity.this, KitapSohbetMenuActivity.class);
                startActivity(booksvideoIntent);
                break;
            case R.id.nav_aylik_vakitler:
                //Aylık vakitler
                Intent aylikVakitler = new Intent(HatirlatmaAyarlariActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(aylikVakitler);

                break;
            case R.id.nav_pusula:
                //@kıble pusulası
                Intent pusulaIntent = new Intent(HatirlatmaAyarlariActivity.this, KiblePusulaActivity.class);
                startActivity(pusulaIntent);
                break;
            case R.id.nav_istatistikler:
                //@ İstatistikler
                Intent istatistikIntent = new Intent(HatirlatmaAyarlariActivity.this, StatsActivity.class);
                startActivity(istatistikIntent);
                break;
            case R.id.nav_hatirlatma_ayari:
                //@ Hatırlatmalar
                Intent hatirlatmaEkraniIntent = new Intent(HatirlatmaAyarlariActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(hatirlatmaEkraniIntent);
                break;
            case R.id.nav_esmaulhusna:
                //Esmaul hüsnaya internet bağlı mı?
                new EshusAdapter.InternetCheck(internet -> {
                    if (internet) {
                        //Esmaul Hüsnaya git...
                        Intent esmaulhusna = new Intent(HatirlatmaAyarlariActivity.this, EsmaulHusnaActivity.class);
                        startActivity(esmaulhusna);
                    } else {
                        //Hata yazısı
                        Snackbar.make(hatirlatmaEkraniDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }

                });
                break;
            case R.id.nav_paylas:
                // The shared text is the recommendation title, blank lines, and the store link
                // built from this app's package name. Errors are ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareTitle = "My application name";
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik);
                    sAux = sAux + "\n\n\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.nav_oyla:
                // A market link opens the store app. Without one, ActivityNotFoundException falls
                // back to the store's web page. The flags open it as a separate document, kept out
                // of history.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.nav_geribildirim:
                //Geri bildirim
                String version = System.getProperty("os.version");      /*OS version */
                String sdk = String.valueOf(Build.VERSION.SDK_INT);    /*API Level*/
                String device = Build.MANUFACTURER;                  /*Manufacturer*/
                String device1 = Build.DEVICE;                     /*Device*/
                String model = Build.MODEL;                       /*Model */
                String product = Build.PRODUCT;                  /*Product */
                Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
                feedbackIntent.setType("text/email");
                feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                feedbackIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + version + "\nAPI Level: " + sdk + "\nManufacturer: " + device + "\nDevice: " + device1 + "\nDevice Model: " + model + "\nDevice Product: " + product);
                startActivity(Intent.createChooser(feedbackIntent, "Send Feedback:"));

                break;
            case R.id.nav_twitter:
                //@ Twitter
                Uri twitterUri = Uri.parse("http://twitter.com/exampleaccount");
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, twitterUri);
                // Limits the view intent to the matching social app. If that app is missing,
                // ActivityNotFoundException opens the same link with any viewer.
                twitterIntent.setPackage("com.twitter.android");
                try {
                    startActivity(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    // bir yol bulamıyorsa default webde açar
                    Intent twIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/exampleaccount"));
                    startActivity(twIntent);
                }
                break;
            case R.id.nav_instagram:
                //@instgram
                Uri instagramUri = Uri.parse("http://instagram.com/exampleaccount");
                Intent instaIntent = new Intent(Intent.ACTION_VIEW, instagramUri);
                // Same app-first, browser-fallback pattern for the second social link.
                instaIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instaIntent);
                } catch (ActivityNotFoundException e) {
                    //bir yol bulamıyorsa default webde açar
                    Intent instagramintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleaccount"));
                    startActivity(instagramintent);
                }
                break;
        }
        return true;
    }

    // izin veriliyor mu kontrolü
    public boolean checkPermissionForReadExtertalStorage() {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            result = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;


        }
        return false;
    }

    // izin verilmiyorsa verdiriliyor
    public void requestPermissionForReadExtertalStorage() throws Exception {
        try {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    41);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Rows of the sound dialog, one per file in files/sounds. As an inner class it uses the
     * activity's bottomsheetSesSecID, labels, dialog and mp directly. Play previews the file, stop
     * releases the player, delete removes the file and any matching stored name for the current
     * slot, and choose stores the name for that slot.
     */
    public class BottomSheetSesAdapter extends RecyclerView.Adapter<BottomSheetSesAdapter.SesBottomSheetViewHolder> {

        /**
         * Shadows the activity field of the same name inside the adapter; set on every bind.
         */
        private SharedPreferences ayarlarMudahaleSP;
        /**
         * Replaced on every bind. The click handlers read the field, so they commit through
         * whichever editor was created last; every such editor targets the same "hatirlatma_ayari"
         * file.
         */
        private SharedPreferences.Editor editorSP;
        private SharedPreferences hatirlatmaAyariSP;
        private Context mContext;
        private List<HariciSesListesiModel> sesListesiModels;

        public BottomSheetSesAdapter(Context mContext, List<HariciSesListesiModel> sesListesiModels) {
            this.mContext = mContext;
            this.sesListesiModels = sesListesiModels;
        }

        @Override
        public SesBottomSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.cardview_bottomsheetses, parent, false);
            return new SesBottomSheetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SesBottomSheetViewHolder holder, int position) {
            hatirlatmaAyariSP = mContext.getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
            editorSP = hatirlatmaAyariSP.edit();
            ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);

            // The font is loaded from assets again for each row bound.
            Typeface type90 = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
            holder.txtSayacCardBottomSheetSes.setTypeface(type90);

            //Harici ses listesi modeli
            final HariciSesListesiModel seslerListesi = sesListesiModels.get(position);

            holder.txtNameCardBottomSheetSes.setText(seslerListesi.getSesAdi());

            // The shown counter is the id plus one, so the first file listed shows 1.
            int sayac = seslerListesi.getId() + 1;

            holder.txtSayacCardBottomSheetSes.setText(String.valueOf(sayac));

            holder.imgOynatCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // İzin varsa dosyayı oynat
                    sesleriDurdur();
                    // The sesleriDurdur call just above resolves to the adapter's own method,
                    // which releases mp, not the activity's preview player.
                    if(checkPermissionForReadExtertalStorage()){
                        File filesDirectory = getFilesDir();
                        File audio = new File(filesDirectory.getAbsolutePath(),"sounds");
                        if(!audio.exists())  {
                            audio.mkdir();
                        }

                        // path is the sounds directory itself, so filename below is the directory
                        // name; it is used only as the temp-file prefix in playMp3.
                        String path = ""+audio.getAbsoluteFile();
                        String filename = new File(path).getName().replace(".mp3", "");
                        Log.e("play path",""+path);
                        Log.e("play filename",""+filename);
                        // Full path of the tapped file: the sounds directory plus the row's stored
                        // name.
                        String pathwithFileName = path+ File.separator + seslerListesi.getSesAdi();
                        Log.e("pathwithFileName", pathwithFileName);

                        try {
                            // The file is read fully into memory and played from a temporary copy
                            // in the cache directory.
                            playMp3(convertMp3toByteArray(pathwithFileName),filename);
                        } catch (IOException e) {
                            Log.e("playMp3bytearray",""+e);
                            e.printStackTrace();
                        }
                    }else {
                        // Without read permission, access is requested and nothing plays; the user
                        // has to tap again.
                        Log.e("oynat dosya","izinler yok izin verilecek şimdi");
                        try {
                            requestPermissionForReadExtertalStorage();
                        } catch (Exception e) {e.printStackTrace();}
                    }

                }
            });

            holder.imgDurdurCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sesleriDurdur();
                }
            });

            holder.imgSilCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dosyayı sil, seçiliyse ayardan kaldır ve listeyi yeniden göster
                    sesleriDurdur();
                    // The file is deleted first. The slot's stored name is removed only when it
                    // equals the deleted name, ignoring case, so a slot set to another file keeps
                    // its choice.
                    sesiDosyadanSil(seslerListesi.getSesAdi());
                    String mesaj = "";
                    switch (bottomsheetSesSecID){
                        case 1: // İmsak V
                            if(hatirlatmaAyariSP.getString("imsakVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("imsakVSesAdiDosyadan");
                            }
                            // commit writes synchronously, so the removal is on disk before the
                            // dialog reopens.
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_imsak)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 2: // İmsak VO
                            if(hatirlatmaAyariSP.getString("imsakVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("imsakVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_imsak)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 3:  // Güneş V
                            if(hatirlatmaAyariSP.getString("gunesVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("gunesVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_gunes)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 4:  // Güneş VO
                            if(hatirlatmaAyariSP.getString("gunesVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("gunesVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_gunes)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 5:  // Öğle V
                            if(hatirlatmaAyariSP.getString("ogleVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ogleVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ogle)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 6:  // Öğle VO
                            if(hatirlatmaAyariSP.getString("ogleVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ogleVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ogle)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 7:  // İkindi V
                            if(hatirlatmaAyariSP.getString("ikindiVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ikindiVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ikindi)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 8:  // İkindi VO
                            if (hatirlatmaAyariSP.getString("ikindiVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("ikindiVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ikindi) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;

                        case 9: // Aksam V
                            if (hatirlatmaAyariSP.getString("aksammVSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("aksammVSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_aksam) + " " + getResources().getString(R.string.h_vaktinde);
                            break;
                        case 10: // Aksam VO
                            if (hatirlatmaAyariSP.getString("aksammVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("aksammVOSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_aksam) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 11: // Yatsi V
                            if (hatirlatmaAyariSP.getString("yatsiVSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("yatsiVSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_yatsi) + " " + getResources().getString(R.string.h_vaktinde);
                            break;
                        case 12: // Yatsi VO
                            if (hatirlatmaAyariSP.getString("yatsiVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("yatsiVOSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_yatsi) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;

                    }
                    // This commit also covers cases 9 to 12, whose removals are still pending at
                    // the end of the switch.
                    editorSP.commit();
                    // Dismissing and reopening with the slot's title rereads the directory, so the
                    // deleted file drops out of the list.
                    bottomSheetDialog.dismiss();
                    showBottomSheetDialog(bottomsheetSesSecID,mesaj);
                }
            });

            // Sets the slot's label and stored name. The checkbox is not touched, since only a
            // checked slot can open this dialog.
            holder.imgSestamamCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sesleriDurdur();
                    switch (bottomsheetSesSecID){
                        case 1: // İmsak V
                            txtAlarmSesAdiVImsak.setText(seslerListesi.getSesAdi());
                            editorSP.putString("imsakVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 2: // İmsak VO
                            txtAlarmSesAdiImsakVO.setText(seslerListesi.getSesAdi());
                            editorSP.putString("imsakVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 3:  // Güneş V
                            txtAlarmSesAdiVGunes.setText(seslerListesi.getSesAdi());
                            editorSP.putString("gunesVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 4:  // Güneş VO
                            txtAlarmSesAdiGunesVO.setText(seslerListesi.getSesAdi());
                            editorSP.putString("gunesVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 5:  // Öğle V
                            txtAlarmSesAdiOgleV.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ogleVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 6:  // Öğle VO
                            txtAlarmSesAdiVOOgle.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ogleVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 7:  // İkindi V
                            txtAlarmSesAdiIkindiV.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ikindiVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 8:  // İkindi VO
                            txtAlarmSesAdiVOIkindi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ikindiVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;

                        case 9: // Aksam V
                            txtAlarmSesAdiVAksam.setText(seslerListesi.getSesAdi());
                            editorSP.putString("aksammVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 10: // Aksam VO
                            txtAlarmSesAdiVOAksam.setText(seslerListesi.getSesAdi());
                            editorSP.putString("aksammVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 11: // Yatsi V
                            txtAlarmSesAdiVYatsi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("yatsiVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 12: // Yatsi VO
                            txtAlarmSesAdiVOYatsi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("yatsiVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;

                    }

                    // Writes synchronously before the dialog closes, so
                    // checkboxSharedPrefKontrolleri finds the name on the next start.
                    editorSP.commit();

                    bottomSheetDialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, which changes whenever hariciSesleriListele
            // refills it.
            return sesListesiModels.size();
        }

        /**
         * Plays raw bytes by writing them to a temp file in the cache directory and handing its
         * file descriptor to a new MediaPlayer. The new player replaces the activity's mp
         * reference, and prepare() blocks until the data is ready.
         */
        private void playMp3(byte[] mp3SoundByteArray, String filename) {
            mp = new MediaPlayer();
            try {
                // create temp file that will hold byte array
                File tempMp3 = File.createTempFile(filename, "mp3", getCacheDir());
                // deleteOnExit removes the temp file only when the VM exits, so each preview
                // leaves a file in the cache until then.
                tempMp3.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(tempMp3);
                fos.write(mp3SoundByteArray);
                fos.close();

                // resetting mediaplayer instance
                mp.reset();

                // The stream is opened only to hand its file descriptor to the player.
                FileInputStream fis = new FileInputStream(tempMp3);
                mp.setDataSource(fis.getFD());

                mp.prepare();
                mp.start();
            } catch (IOException ex) {
                String s = ex.toString();
                Log.e("play hata",s);
                ex.printStackTrace();
            }
        }

        /**
         * Plays a file directly from a directory and file name, without the temp copy; errors are
         * logged and the player stays in mp.
         */
        public void audioPlayer(String path, String source){
            mp = new MediaPlayer();

            //set up MediaPlayer
            try {

                Log.e("oynat path",path+File.separator+source);
                mp.setDataSource(path+File.separator+source);
                mp.prepare();
                mp.start();
            } catch(Exception e) {
                e.printStackTrace();
                Log.e("mp error",""+e);
            }
        }

        /**
         * Releases the custom-sound player. Inside the adapter this method hides the activity's
         * sesleriDurdur of the same name, so unqualified calls here stop only custom previews.
         */
        private void sesleriDurdur(){
            if (mp != null) {
                mp.release();
                mp = null;
            }
        }

        /**
         * Deletes one file from files/sounds and shows a toast with its name. It creates the
         * directory first if missing, so the path below always has a parent.
         */
        private void sesiDosyadanSil(String sesAdi){
            File filesDirectory = getFilesDir();
            File audio = new File(filesDirectory.getAbsolutePath(),"sounds");
            if(!audio.exists())  {
                audio.mkdir();
            }

            File deletefile = new File(audio.getAbsoluteFile(),sesAdi);
            try {
                deletefile.delete();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.hatirlatma_ses_silindi)+ " " +sesAdi, Toast.LENGTH_SHORT).show();
            } catch (Exception e){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.hatirlatma_ses_silme_basarisiz)+ " " +e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        /**
         * Holds each row's counter and name texts and its four buttons: stop, play, delete and
         * choose.
         */
        public class SesBottomSheetViewHolder extends RecyclerView.ViewHolder{
            TextView txtSayacCardBottomSheetSes,txtNameCardBottomSheetSes;
            ImageView imgDurdurCardBottomSheetSes,imgOynatCardBottomSheetSes,imgSilCardBottomSheetSes,imgSestamamCardBottomSheetSes;

            public SesBottomSheetViewHolder(View itemView) {
                super(itemView);
                txtSayacCardBottomSheetSes = (TextView)itemView.findViewById(R.id.txtSayacCardBottomSheetSes);
                txtNameCardBottomSheetSes = (TextView)itemView.findViewById(R.id.txtNameCardBottomSheetSes);
                imgDurdurCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgDurdurCardBottomSheetSes);
                imgOynatCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgOynatCardBottomSheetSes);
                imgSilCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgSilCardBottomSheetSes);
                imgSestamamCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgSestamamCardBottomSheetSes);

            }
        }
    }

}
