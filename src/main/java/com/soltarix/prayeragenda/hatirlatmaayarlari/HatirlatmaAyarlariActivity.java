package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets.HariciSesListesiModel;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * The reminder settings screen: alarm sounds, switches and minute offsets for each prayer time.
 */
public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AnimationDrawable navmenuOpenAnim;
    private DrawerLayout hatirlatmaEkraniDrawerLayout;
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private Date saatimiz, gunesSaatimiz, aksamSaatimiz;
    private Dialog bottomSheetDialog;
    private CheckBox checkboxAlarmSesiVImsak, checkboxAlarmSesiVGunes, checkboxAlarmSesiOgleV,
            checkboxAlarmSesiIkindiV, checkboxAlarmSesiVAksam, checkboxAlarmSesiVYatsi;
    private CheckBox checkboxAlarmSesiVOImsak, checkboxAlarmSesiGunesVO, checkboxAlarmSesiVOOgle,
            checkboxAlarmSesiVOIkindi, checkboxAlarmSesiVOAksam, checkboxAlarmSesiVOYatsi;
    private TextView txtAlarmSesAdiVImsak, txtAlarmSesAdiVGunes, txtAlarmSesAdiOgleV,
            txtAlarmSesAdiIkindiV, txtAlarmSesAdiVAksam, txtAlarmSesAdiVYatsi;
    private ImageView imgAlarmDosyadanVImsak, imgAlarmDosyadanVGunes, imgAlarmDosyadanOgleV,
            imgAlarmDosyadanIkindiV, imgAlarmDosyadanVAksam, imgAlarmDosyadanVYatsi,
            imgAlarmDurdurVOIkindi,
            imgAlarmDurdurVOAksam,
            imgAlarmDurdurVOYatsi, imgAlarmDurdurVOImsak, imgAlarmDurdurVOGunes,
            imgAlarmDurdurVOgle, imgAlarmDurdurVIkindi, imgAlarmDurdurVAksam,
            imgAlarmDurdurVYatsi, imgAlarmDurdurVImsak, imgAlarmDurdurVGunes, imgAlarmDurdurVOOgle,
            imgAlarmDosyadanVOAksam, imgAlarmDosyadanVOYatsi, imgAlarmDosyadanVOOgle,
            imgAlarmDosyadanVOIkindi, imgAlarmDosyadanGunesVO, imgAlarmDosyadanVOImsak;
    private ImageView imgAlarmKaydetVOIkindi, imgAlarmKaydetVGunes, imgAlarmKaydetVOGunes,
            imgAlarmKaydetVIkindi, imgAlarmKaydetVOYatsi, imgAlarmKaydetVAksam, imgAlarmKaydetVOAksam, imgAlarmKaydetVImsak, imgAlarmKaydetVOImsak,
            imgAlarmKaydetVYatsi, imgAlarmKaydetVOgle, imgAlarmKaydetVOOgle;
    private ImageView imgAlarmOynatVIkindi, imgAlarmOynatVGunes, imgAlarmOynatVOGunes, imgAlarmOynatVOIkindi,
            imgAlarmOynatVOImsak, imgAlarmOynatVOOgle, imgAlarmOynatVOYatsi, imgAlarmOynatVYatsi, imgAlarmOynatVAksam, imgAlarmOynatVOAksam, imgAlarmOynatVOgle,
            imgAlarmOynatVImsak;
    // Vakinde öncesi istenilen dakika çıkarma veya ekleme işlemleri için LinearLayoutların kullanımı
    private LinearLayout linearlayoutVOImsak, linearlayoutVOGunes, linearlayoutVOOgle,
            linearlayoutVOIkindi, linearlayoutVOAksam, linearlayoutVOYatsi;
    private NumberPicker etxtAlarmVOImsakgir, etxtAlarmVOGunesDKgir, etxtAlarmVOOgleDKgir,
            etxtAlarmVOIkindiDKgir, etxtAlarmVOAksamDKgir, etxtAlarmVOYatsiDKgir;
    private MediaPlayer imsakVaktindeMediaplayer;
    private boolean imsakSecilimiV, gunesSecilimiV, ogleSecilimiV, ikindiSecilimiV, aksamSecilimiV, yatsiSecilimiV,
            imsakSecilimiVo, gunesSecilimiVo, ogleSecilimiVo, ikindiSecilimiVo, aksamSecilimiVo, yatsiSecilimiVo;
    private SharedPreferences ayarlarMudahaleSP;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private TextView txtHatirlatmaEkrani, txtAlarmSesAdiImsakVO, txtAlarmSesAdiGunesVO, txtAlarmSesAdiVOIkindi,
            txtAlarmSesAdiVOAksam, txtAlarmSesAdiVOOgle, txtAlarmSesAdiVOYatsi;
    private int imsakVaktindenOnceSesKaydi, gunesVaktindenOnceSesKaydi, ogleVaktindenOnceSesKaydi
            , ikindiVaktindenOnceSesKaydi, aksamVaktindenOnceSesKaydi, yatsiVaktindenOnceSesKaydi;
    private int imsakVaktindeSesKaydi, gunesVaktindeSesKaydi, ogleVaktindeSesKaydi
            , ikindiVaktindeSesKaydi, aksamVaktindeSesKaydi, yatsiVaktindeSesKaydi;
    private int imsakVOgirilenDk, gunesVOgirilenDk, ogleVOgirilenDk
            , ikindiVOgirilenDk, aksamVOgirilenDk, yatsiVOgirilenDk;
    private boolean checkboximsakSecilimiV , checkboxgunesSecilimiV , checkboxogleSecilimiV , checkboxikindiSecilimiV , checkboxaksamSecilimiV , checkboxyatsiSecilimiV ,
            checkboximsakSecilimiVo, checkboxgunesSecilimiVo, checkboxogleSecilimiVo, checkboxikindiSecilimiVo, checkboxaksamSecilimiVo, checkboxyatsiSecilimiVo;

    private AlarmManager alarmManagerImsakV, alarmManagerGunesV,
            alarmManagerIkindiV, alarmManagerAksamV, alarmManagerOgleV,
            alarmManagerYatsiV, alarmManagerImsakVO, alarmManagerGunesVO,
            alarmManagerOgleVO, alarmManagerIkindiVO, alarmManagerAksamVO, alarmManagerYatsiVO;
    private PendingIntent alarmIntentPendingImsakV, alarmIntentPendingGunesV,
            alarmIntentPendingIkindiV, alarmIntentPendingAksamV, alarmIntentPendingOgleV,
            alarmIntentPendingYatsiV, alarmIntentPendingImsakVO, alarmIntentPendingGunesVO,
            alarmIntentPendingOgleVO, alarmIntentPendingIkindiVO, alarmIntentPendingAksamVO, alarmIntentPendingYatsiVO;

    public MediaPlayer mp;
    private Spinner spinnerAlarmSesiImsakVImsak, spinnerAlarmSesiImsakVO,
            spinnerAlarmSesiGunesVO, spinnerAlarmSesiImsakVGunes, spinnerAlarmSesiOgleV,
            spinnerAlarmSesiIkindiV, spinnerAlarmSesiVAksam, spinnerAlarmSesiVYatsi,
            spinnerAlarmSesiVOAksam, spinnerAlarmSesiVOIkindi, spinnerAlarmSesiVOOgle,
            spinnerAlarmSesiVOYatsi;
    private ArrayList<HariciSesListesiModel> sesListesiModelList;
    private BottomSheetSesAdapter bsAdapter;
    private final static int REQ_CODE_PICK_SOUNDFILE = 1;
    private String dosyaYoluHariciSesicin;
    private String[] permissionss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            Uri audioFileUri = data.getData();

                            final String[] rootPath = {audioFileUri.getPath().replace("/storage_root", "")};
                            dosyaYoluHariciSesicin = rootPath[0];
                            File fHariciSesDosyadan = new File(dosyaYoluHariciSesicin);
                            String hariciSesAdi = fHariciSesDosyadan.getName();
                            try {
                                byte[] mp3SoundByteArray = convertMp3toByteArray(dosyaYoluHariciSesicin);
                                sesiSecKaydet(mp3SoundByteArray, hariciSesAdi);

                                if (mp != null) {
                                    mp.stop();
                                    mp.release();
                                    mp = null;
                                }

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
    private int bottomsheetSesSecID;
    private SwitchCompat switchVOImsakHatirlatma, switchVOGunesHatirlatma, switchVOOgleHatirlatma;
    private SwitchCompat switchVOIkindiHatirlatma, switchVOAksamHatirlatma, switchVOYatsiHatirlatma;
    private SwitchCompat switchVaktindeImsakHatirlatma, switchVaktindeHatirlatmaGunes, switchVaktindeHatirlatmaOgle;
    private SwitchCompat switchVaktindeHatirlatmaIkindi, switchVaktindeHatirlatmaAksam, switchVaktindeHatirlatmaYatsi;
    private ConstraintLayout hatirlatmaConstraintLayout;
    private LinearLayout llAlarmSesiVaktindeImsak, llAlarmSesiVaktindeGunes, llAlarmSesiVaktindeOgle;
    private LinearLayout llAlarmSesiVaktindeIkindi, llAlarmSesiVaktindeAksam, llAlarmSesiVaktindeYatsi;
    private NavigationView nav_HatirlatmaEkraniview;
    private ImageView imgMenuHatirlatmaEkrani;
    private ActionBarDrawerToggle toggle;
    private static final int REQUEST_OVERLAY_PERMISSIONS = 5;
    private static final int REQUEST_ID_PERMISSIONS = 1;
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 41;
    private int notificationID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatirlatma_ayarlari);

        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        sesListesiModelList = new ArrayList<>();
        widgetlariYukle();
        navigationDrawerOlayi();
        temaIslemleri();

        checkboxSharedPrefKontrolleri();

        switchleriKontrolEt();
        checkboxKontrolEt();

        switchClickleri();
        checkboxClickleri();
        secilenSpinnerlariGoruntule();
        // Android Version
        int currentapiVersion = Build.VERSION.SDK_INT;

        //Kutucuk İçin Yazı Stili Ayari
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");
        txtHatirlatmaEkrani.setTypeface(font);


        // Eğer uygulama üzerinde gösterme izni yoksa dialog göstererek kullanıcıdan izin alalım
        if (currentapiVersion >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(this.getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSIONS);
            return;
        }

        butonlarinPlayPauseClickleri();
        sesSecmeButonlarininClickleri();
        calmasitamamlananSesleriDurdur();
        alarmlariKaydet();
    }

    private void checkboxSharedPrefKontrolleri(){
        SharedPreferences sp = this.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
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

}
