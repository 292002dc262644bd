/*
 * Runs the settings screen. It ties each preference toggle to background work: WorkManager
 * one-time jobs, an AlarmManager silencing alarm and a status-bar prayer-time service. It also
 * offers snackbar-confirmed resets of local stores and a location dialog that downloads prayer
 * times into the local database. onCreatePreferences must run first, because it opens every
 * SharedPreferences handle, editor and database helper the listeners use. A last-location lookup
 * started there fills the country asynchronously, and that value picks either the Turkey
 * province-and-district dialog or the free-text address dialog. Province, district and district id
 * are set by spinner callbacks and read later by the save path and the timetable parser.
 */
package com.soltarix.prayeragenda.general_settings;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.BekletmeYonlendirmeEkraniActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.SessizeAlReceiver;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.SessizeAlOneTimeWorker;
import com.soltarix.prayeragenda.kaza_takibi.KazalarDAO;
import com.soltarix.prayeragenda.kaza_takibi.KazalarVeriTabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.CuzVeritabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.HatimVeriTabani;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;
import com.soltarix.prayeragenda.onetimeworkers.IcerikYenileOneTimeWorker;
import com.soltarix.prayeragenda.onetimeworkers.KazaBildirimiOneTimeWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazBildirimiOneTimeReqWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazYenileOneTimeWorker;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;
import com.soltarix.prayeragenda.zikir_veritabani.DatabaseCopyHelperZikir;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Keeps UI references and fetched selections in fields. The anonymous listeners, Volley callbacks
 * and Handler runnables created in onCreatePreferences run long after that method returns, and
 * they need to reach the same objects.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Replaced with a new adapter each time the district list arrives, so the spinner never shows
     * entries from a previously selected province.
     */
    private ArrayAdapter<IlcelerModelTR> ilcelerModelTRArrayAdapter;
    /**
     * Built once per provinces response and bound to the province spinner of the Turkey dialog.
     */
    private ArrayAdapter<IllerModelTR> illerModelTRArrayAdapter;
    /**
     * Day-month-year pattern with dashes. This is the same shape parseResponseVakitlerDiyanetten
     * produces when it rewrites Turkish month names, for example a cell of the form dd Mart yyyy
     * becomes dd-03-yyyy.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Written by the province and district spinner callbacks and read later by getParams, by the
     * save button and by parseResponseVakitlerDiyanetten. They hold whatever was selected last and
     * stay null until the first selection event fires.
     */
    private String ilAdiTR, ilceAdiTR, ilceID, il_id;
    private ProgressDialog pDialog;
    /**
     * Reassigned on every location lookup: at creation, when the dialog opens and on each checkbox
     * click. Only the latest client is kept.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * One helper shared by the insert paths (both download flows) and the delete path in
     * snackbarNamazVaktiniSil.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Snapshot of today's prayer-time row, taken once at creation. When no row exists, reading a
     * time from it throws, and the status-bar switch listener relies on that to refuse enabling.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private ZikirVeritabani zikirDatabaseHelper;
    /**
     * Held as a field because the 5-second runnables, one posted by the save button and one by
     * parseResponseVakitlerDiyanetten, dismiss it after the method that built it has returned.
     */
    private AlertDialog dialogNVTR;


    /**
     * Kept as a field so the delayed navigation runnables and the delete snackbar can flip the
     * checkbox after the change listener has returned.
     */
    private CheckBoxPreference namaz_vakti_pref_ayar;

    //Namaz vakti elements
    private ImageView imgProgressDialogMainIcon, imgProgressDialogMainAlert;
    /**
     * Rebound each time the free-text dialog is built. The location callbacks and the save button
     * read these fields, so they always point at the newest dialog's views.
     */
    private BlurView blurNvEkle;
    private EditText etxtNVulke, etxtNVil, etxtNVilce;
    private CheckBox checkBoxNVkonumbul;
    private Button btnNamazVaktiIptal, btnNamazVaktiKaydet;

    /**
     * Each editor is created once and reused by many listeners. A put stays pending until some
     * later apply or commit on that same editor object writes it.
     */
    private SharedPreferences.Editor ayarlarEditorsp,
            editorSpNamazVerisi,
            editorspKuranVerisi,
            editorspKazaVerisi,
            editorspNamazBildirim,
            editorSpUygulamaBilgileri,
            editorspNamazVaktiVerileri;
    /**
     * Opened under the packageName_preferences naming pattern that the preference library uses for
     * its default store. Reads of keys such as bildirimcubugunda_vakit or telefonu_sessize_al
     * therefore see the same values the preference widgets persist.
     */
    private SharedPreferences ayarlarMudahaleSP, spNamazVerisi, namazBildirimSP;

    private SharedPreferences spKuranVerisi,
            spKazaVerisi,
            spNamazVaktiVerileri,
            spUygulamaBilgileri;

    private NamazStatsVeritabani namazStatsVeritabani;

    /**
     * Empty until the asynchronous location lookup in ulkeAdiBilgisiniAl succeeds. Until then the
     * prayer-time checkbox opens the free-text dialog even for a Turkish location.
     */
    private String ulkeAdiBilgisi = "";
    /**
     * Both hold times parsed with an HH:mm:ss pattern, which places them on the epoch day.
     * Comparisons against them therefore depend only on the time of day.
     */
    private Date geceYarisi;
    private Date saatimiz;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come before any findPreference call below, since the preference objects exist only
        // after the XML has been inflated.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        // Starts an asynchronous last-location lookup. The country it finds arrives later through
        // a callback and does not block the rest of this method.
        ulkeAdiBilgisiniAl(getActivity());

        zikirDatabaseHelper = new ZikirVeritabani(getActivity());
        namazStatsVeritabani = new NamazStatsVeritabani(getActivity());
        // An apply on an editor with no pending changes writes nothing. The call only sets up the
        // editor object that later listeners add puts to.
        ayarlarMudahaleSP = getActivity().getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        ayarlarEditorsp = ayarlarMudahaleSP.edit();
        ayarlarEditorsp.apply();
        // Opens the same UygulamaBilgileri file as spUygulamaBilgileri below. The two handles and
        // their editors write into one store.
        spNamazVerisi = getActivity().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSpNamazVerisi = spNamazVerisi.edit();
        editorSpNamazVerisi.apply();

        spKuranVerisi = getActivity().getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE);
        editorspKuranVerisi = spKuranVerisi.edit();
        editorspKuranVerisi.apply();

        spKazaVerisi = getActivity().getSharedPreferences("kazaBilgileri", Context.MODE_PRIVATE);
        editorspKazaVerisi = spKazaVerisi.edit();
        editorspKazaVerisi.apply();

        spUygulamaBilgileri = getActivity().getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
        editorSpUygulamaBilgileri.apply();

        spNamazVaktiVerileri = getActivity().getApplicationContext().getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        editorspNamazVaktiVerileri = spNamazVaktiVerileri.edit();
        editorspNamazVaktiVerileri.apply();

        namazVaktiVeritabani = new NamazVaktiVeritabani(getActivity());
        // Loads the row for Utils.today(). If the database has no entry for today, the switch
        // listeners see the failure when they read a time from it.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());


        // Every key must exist in root_preferences with the matching widget type. A missing key
        // yields null, and the listener setup below would then throw.
        CheckBoxPreference bildirim_ayarlar_arkaplan_sifirla = (CheckBoxPreference) getPreferenceManager().findPreference("bildirim_ayarlar_arkaplan_sifirla");
        CheckBoxPreference telefonu_sessize_al = (CheckBoxPreference) getPreferenceManager().findPreference("telefonu_sessize_al");
        CheckBoxPreference ayar_namaz_sifirla = (CheckBoxPreference) getPreferenceManager().findPreference("ayar_namaz_sifirla");
        CheckBoxPreference ayar_kuran_sifirla = (CheckBoxPreference) getPreferenceManager().findPreference("ayar_kuran_sifirla");
        CheckBoxPreference ayar_zikir_sifirla = (CheckBoxPreference) getPreferenceManager().findPreference("ayar_zikir_sifirla");
        CheckBoxPreference ayar_kaza_sifirla = (CheckBoxPreference) getPreferenceManager().findPreference("ayar_kaza_sifirla");
        CheckBoxPreference giristercihi_pref_ayar = (CheckBoxPreference) getPreferenceManager().findPreference("giristercihi_pref_ayar");
        SwitchPreference switchPreference = (SwitchPreference) getPreferenceManager().findPreference("bildirimcubugunda_vakit");
        ListPreference otokonum_pref_ayar = (ListPreference) getPreferenceManager().findPreference("otokonumayari");

        // Pushes the stored value into the switch explicitly, with false as the default when the
        // key has never been written.
        if (ayarlarMudahaleSP.getBoolean("bildirimcubugunda_vakit", false)) {
            switchPreference.setChecked(true);
        } else {
            switchPreference.setChecked(false);
        }

        switchPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                try {
                    namazVaktiBilgileri.getNv_imsak();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

        // The change listener is called before the switch changes state, so isChecked still
        // reports the old value. Returning false stops the framework from applying newValue, and
        // the listener sets the state and the stored key itself.
        Objects.requireNonNull(switchPreference).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                try {
                    // Kayıtlı namaz vakti yoksa burada hata fırlar
                    namazVaktiBilgileri.getNv_imsak();
                    // Old state on means the user is turning it off. The service is stopped first
                    // and then the switch and stored flag are cleared. The off-to-on path starts
                    // the service instead.
                    if (switchPreference.isChecked()) {
                        stopServices(getListView(), getActivity());
                        switchPreference.setChecked(false);
                        ayarlarEditorsp.putBoolean("bildirimcubugunda_vakit", false);
                    } else {
                        startBildirimdeNamazVaktiServices(getListView(), getActivity());
                        switchPreference.setChecked(true);
                        ayarlarEditorsp.putBoolean("bildirimcubugunda_vakit", true);
                    }
                    // commit writes synchronously, so the flag is on disk before the listener
                    // returns.
                    ayarlarEditorsp.commit();

                } catch (Exception e) {
                    // Reached when no prayer-time row is stored for today, or when starting or
                    // stopping the service throws. In both cases the feature is forced off in
                    // storage and in the UI.
                    ayarlarEditorsp.putBoolean("bildirimcubugunda_vakit", false);
                    ayarlarEditorsp.commit();
                    switchPreference.setChecked(false);
                    e.printStackTrace();
                }
                return false;
            }
        });


        // Bildirim preference lar
        namaz_vakti_pref_ayar = (CheckBoxPreference) getPreferenceManager().findPreference("namaz_vakti_pref_ayar");
        CheckBoxPreference bildirim_ayarlar_namaz = (CheckBoxPreference) getPreferenceManager().findPreference("bildirim_ayarlar_namaz");
        CheckBoxPreference bildirim_ayarlar_kaza_namaz = (CheckBoxPreference) getPreferenceManager().findPreference("bildirim_ayarlar_kaza_namaz");

        // Defaults to true when the key is absent, so a fresh install shows this option checked.
        if (ayarlarMudahaleSP.getBoolean("giristercihi_pref_ayar", true)) {
            giristercihi_pref_ayar.setChecked(true);
        } else {
            giristercihi_pref_ayar.setChecked(false);
        }

        // The three delays are measured once, when the screen is built, and the click listeners
        // below reuse them. Example: opened at 21:00, the notification delay is 3,600,000 ms, and
        // a click at 21:30 still schedules that job 3,600,000 ms after the click.
        long zamanlaNamazBildirimi = gecikmeHesaplaNamazBildirim();
        long zamanlaIcerikRefresh = gecikmeHesaplaIcerikRefresh();
        long zamanlaNamazRefresh = gecikmeHesaplaNamazRefresh();

        // Behaves like a button: it rebuilds the three background jobs and then unticks itself.
        bildirim_ayarlar_arkaplan_sifirla.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                OneTimeWorkRequest namazBildirimi = new OneTimeWorkRequest.Builder(NamazBildirimiOneTimeReqWorker.class)
                        .setInitialDelay(zamanlaNamazBildirimi, TimeUnit.MILLISECONDS)
                        .addTag("namazBtag")
                        .build();

                OneTimeWorkRequest icerikBildirimi = new OneTimeWorkRequest.Builder(IcerikYenileOneTimeWorker.class)
                        .setInitialDelay(zamanlaIcerikRefresh, TimeUnit.MILLISECONDS)
                        .addTag("namazBtag")
                        .build();

                OneTimeWorkRequest namazBildirimleriYenile = new OneTimeWorkRequest.Builder(NamazYenileOneTimeWorker.class)
                        .setInitialDelay(zamanlaNamazRefresh, TimeUnit.MILLISECONDS)
                        .addTag("namazBtag")
                        .build();

                // All tags are cancelled before the new requests are enqueued. Reversing the order
                // would cancel the three fresh requests too, since they carry the namazBtag tag.
                WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("icerikBildirimiTag");
                WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("icerikYenileTag");
                WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("namazYenileTag");
                WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("namazBildirimTag");
                WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("namazBtag");

                // Each request is a one-shot job with its own initial delay, so every job runs
                // once after the delay computed at screen creation.
                WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(namazBildirimleriYenile);
                WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(icerikBildirimi);
                WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(namazBildirimi);

                Toast.makeText(getActivity(), getResources().getString(R.string.arkaplan_ayarlariniz_onarildi), Toast.LENGTH_SHORT).show();
                // Unticking here keeps the checkbox from staying on. The return value true lets
                // the click proceed normally.
                bildirim_ayarlar_arkaplan_sifirla.setChecked(false);
                return true;
            }
        });

        // Uses the same next-22:00 delay as the prayer notification job, floored at five minutes
        // by gecikmeHesaplaNamazBildirim.
        long zamanlaSessizeAl = gecikmeHesaplaNamazBildirim();

        telefonu_sessize_al.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                // Reads the stored key, which still holds the pre-change value while this listener
                // runs. A stored false means the user is switching the feature on.
                if (!(ayarlarMudahaleSP.getBoolean("telefonu_sessize_al", false))) {  // Telefonu sessize al özelliğini açar

                    // One-time job that starts after the 22:00-based delay. It is tagged so the
                    // disable branch below can cancel it.
                    OneTimeWorkRequest namazSessizeAlWor = new OneTimeWorkRequest.Builder(SessizeAlOneTimeWorker.class)  //Sessize alma alarmını her gün yeniden kurar
                            .setInitialDelay(zamanlaSessizeAl, TimeUnit.MILLISECONDS)
                            .addTag("sessizealPeriodicWorkerTag")
                            .build();

                    WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(namazSessizeAlWor);

                    // Reads today's row again instead of using the snapshot field, so a row stored
                    // after the screen opened is still seen.
                    NamazVaktiVeritabani namazVaktiVeritabani = new NamazVaktiVeritabani(getActivity().getApplicationContext());
                    NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
                    NamazVaktiBilgileri namazVaktiBilgileri;

                    namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

                    // Current hour, minute and second are joined into an H:m:s string. This lets
                    // saatimiz sit on the same epoch day as the prayer times it is compared with.
                    Calendar calendar = Calendar.getInstance();
                    int saat = calendar.get(Calendar.HOUR_OF_DAY);
                    int dakika = calendar.get(Calendar.MINUTE);
                    int saniye = calendar.get(Calendar.SECOND);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    try {
                        // Upper bound of the after-isha window. Times between 23:59:59 and
                        // midnight fall into no window.
                        geceYarisi = simpleDateFormat.parse("23:59:59");
                        saatimiz = simpleDateFormat.parse(saat + ":" + dakika + ":" + saniye);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Only the first five characters are used, as hour at 0-1 and minute at
                        // 3-4. A value must start with a two-digit hour and minute, and any suffix
                        // after HH:mm is ignored.
                        String imsak_str = namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                        String imsak_str2 = namazVaktiBilgileri.getNv_imsak().trim().substring(3, 5);
                        int imsakint = Integer.parseInt(imsak_str);
                        int imsak_int2 = Integer.parseInt(imsak_str2);
                        // Re-parsing the integers drops leading zeros. Example: 05:07 becomes
                        // "5:7:0", which the lenient parser reads as 05:07:00 on the epoch day.
                        Date imsakDate = simpleDateFormat.parse(imsakint + ":" + imsak_int2 + ":0");

                        String gunes_str = namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2);
                        String gunes_str2 = namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5);
                        int gunesint = Integer.parseInt(gunes_str);
                        int gunesint2 = Integer.parseInt(gunes_str2);
                        Date gunesDate = simpleDateFormat.parse(gunesint + ":" + gunesint2 + ":0");

                        String ogle_str = namazVaktiBilgileri.getNv_ogle().trim().substring(0, 2);
                        String ogle_str2 = namazVaktiBilgileri.getNv_ogle().trim().substring(3, 5);
                        int ogleint = Integer.parseInt(ogle_str);
                        int ogleint2 = Integer.parseInt(ogle_str2);
                        Date ogleDate = simpleDateFormat.parse(ogleint + ":" + ogleint2 + ":0");

                        String ikindi_str = namazVaktiBilgileri.getNv_ikindi().trim().substring(0, 2);
                        String ikindi_str2 = namazVaktiBilgileri.getNv_ikindi().trim().substring(3, 5);
                        int ikindiint = Integer.parseInt(ikindi_str);
                        int ikindiint2 = Integer.parseInt(ikindi_str2);
                        Date ikindiDate = simpleDateFormat.parse(ikindiint + ":" + ikindiint2 + ":0");

                        String aksam_str = namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2);
                        String aksam_str2 = namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5);
                        int aksamint = Integer.parseInt(aksam_str);
                        int aksamint2 = Integer.parseInt(aksam_str2);
                        Date aksamDate = simpleDateFormat.parse(aksamint + ":" + aksamint2 + ":0");

                        String yatsi_str = namazVaktiBilgileri.getNv_yatsi().trim().substring(0, 2);
                        String yatsi_str2 = namazVaktiBilgileri.getNv_yatsi().trim().substring(3, 5);
                        int yatsiint = Integer.parseInt(yatsi_str);
                        int yatsiint2 = Integer.parseInt(yatsi_str2);
                        Date yatsiDate = simpleDateFormat.parse(yatsiint + ":" + yatsiint2 + ":0");


                        // imsak öğle arası
                        if (imsakDate.before(saatimiz) && ogleDate.after(saatimiz)) {
                            // Delay to one minute before noon today. Example: noon at 13:05 and
                            // now 10:00 gives a target of 13:04:00 and a delay of 3h4m.
                            // alarmiYendenSetEtme then adds 60 s.
                            long gecikme = gecikmeHesaplaNamazBildirim(ogleint, ogleint2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }
                        // öğle ikindi arası
                        if (ogleDate.before(saatimiz) && ikindiDate.after(saatimiz)) {
                            long gecikme = gecikmeHesaplaNamazBildirim(ikindiint, ikindiint2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }
                        // ikindi akşam arası
                        if (ikindiDate.before(saatimiz) && aksamDate.after(saatimiz)) {
                            long gecikme = gecikmeHesaplaNamazBildirim(aksamint, aksamint2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }
                        // akşam yatsı arası
                        if (aksamDate.before(saatimiz) && yatsiDate.after(saatimiz)) {
                            long gecikme = gecikmeHesaplaNamazBildirim(yatsiint, yatsiint2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }
                        //yatsı ile gece yarısı arası
                        if (yatsiDate.before(saatimiz) && geceYarisi.after(saatimiz)) {
                            long gecikme = gecikmeHesaplaNamazBildirim(imsakint, imsak_int2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }

                        //gece yarısı ile imsak arası
                        if (simpleDateFormat.parse("00:00:00").before(saatimiz) && imsakDate.after(saatimiz)) {
                            long gecikme = gecikmeHesaplaNamazBildirim(imsakint, imsak_int2);
                            alarmiYendenSetEtme(getActivity().getApplicationContext(), gecikme);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Sets the checkbox directly. The listener returns true, so the framework also
                    // applies the new value afterwards.
                    telefonu_sessize_al.setChecked(true);
                    ayarlarEditorsp.putBoolean("namazSessizeAltag", true);
                    editorspKazaVerisi.apply();
                    Toast.makeText(getActivity(), getResources().getString(R.string.sessize_alma_aktifedildi), Toast.LENGTH_LONG).show();

                } else { // Telefonu sessize al iptal eder.

                    // The disable path builds a PendingIntent with the same receiver class and
                    // request code 13 that alarmiYendenSetEtme uses. Only a matching PendingIntent
                    // lets cancel remove the pending alarm.
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    Intent intentSessize = new Intent(getActivity().getApplicationContext(), SessizeAlReceiver.class);
                    PendingIntent pendingIntentSessize;
                    // FLAG_IMMUTABLE exists only from API 23, so older devices get
                    // FLAG_UPDATE_CURRENT alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntentSessize = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 13, intentSessize, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntentSessize = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 13, intentSessize, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    alarmManager.cancel(pendingIntentSessize);

                    // Stops the one-time job queued by the enable branch.
                    WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("sessizealPeriodicWorkerTag");

                    telefonu_sessize_al.setChecked(false);
                    ayarlarEditorsp.putBoolean("namazSessizeAltag", false);
                    editorspKazaVerisi.apply();
                    Toast.makeText(getActivity(), getResources().getString(R.string.sessize_alma_iptali), Toast.LENGTH_LONG).show();

                }

                return true;
            }
        });

        // Enables or disables the daily prayer notification job.
        bildirim_ayarlar_namaz.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                // isChecked still holds the old value here, so false means turning on. The job
                // uses the delay measured at screen creation.
                if (!(bildirim_ayarlar_namaz.isChecked())) {

                    OneTimeWorkRequest namazBildirimi = new OneTimeWorkRequest.Builder(NamazBildirimiOneTimeReqWorker.class)
                            .setInitialDelay(zamanlaNamazBildirimi, TimeUnit.MILLISECONDS)
                            .addTag("namazBtag")
                            .build();
                    WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(namazBildirimi);

                    Toast.makeText(getActivity(), getResources().getString(R.string.ayar_namaz_bildirimiacildi), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.ayar_namaz_bildirimiptal), Toast.LENGTH_SHORT).show();
                    // Cancels both the tag used here and namazBildirimTag, so jobs queued under
                    // either tag are dropped.
                    WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("namazBtag");
                    WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("namazBildirimTag");
                }

                return true;
            }
        });

        // Same pattern as the prayer notification toggle, but for the missed-prayer notification
        // job tagged kazaBtag.
        bildirim_ayarlar_kaza_namaz.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (!(bildirim_ayarlar_kaza_namaz.isChecked())) {

                    // This local delay shadows the outer name and is measured at change time. It
                    // targets the next 22:30, floored at five minutes.
                    long zamanlaNamazBildirimi = gecikmeHesaplaKazaBildirim();
                    OneTimeWorkRequest kazaBildirimi = new OneTimeWorkRequest.Builder(KazaBildirimiOneTimeWorker.class)
                            .setInitialDelay(zamanlaNamazBildirimi, TimeUnit.MILLISECONDS)
                            .addTag("kazaBtag")
                            .build();
                    WorkManager.getInstance(getActivity().getApplicationContext()).enqueue(kazaBildirimi);

                    Toast.makeText(getActivity(), getResources().getString(R.string.ayar_kaza_bildirimiacildi), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.ayar_kaza_bildirimiptal), Toast.LENGTH_SHORT).show();
                    // Cancels both tags so jobs queued under either one stop.
                    WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("kazaBtag");
                    WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("kazaBildirimTag");
                }
                return true;
            }
        });

        // Ticking this asks for confirmation. The actual wipe happens only when the user presses
        // the snackbar action within its display time.
        ayar_namaz_sifirla.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (!ayar_namaz_sifirla.isChecked()) {
                    // The snackbar is anchored to the preference list view so it shows inside this
                    // screen.
                    snackbarNamazSil(getListView());
                    ayar_namaz_sifirla.setChecked(false);
                }

                return true;
            }
        });

        // Ticking asks for confirmation before clearing Quran progress. The stored flag is written
        // false straight away.
        ayar_kuran_sifirla.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!ayar_kuran_sifirla.isChecked()) {
                    snackbarKuranSil(getListView());
                    ayarlarEditorsp.putBoolean("ayar_kuran_sifirla", false);
                    ayarlarEditorsp.apply();
                }

                return true;
            }
        });

        // Ticking shows the zikir reset confirmation. Unticking does nothing.
        ayar_zikir_sifirla.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!ayar_zikir_sifirla.isChecked()) {
                    snackbarZikirSil(getListView());
                }

                return true;
            }
        });

        // Ticking shows the missed-prayer wipe confirmation and writes the stored flag false
        // immediately.
        ayar_kaza_sifirla.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!ayar_kaza_sifirla.isChecked()) {
                    snackbarKazaSil(getListView());
                    ayarlarEditorsp.putBoolean("ayar_kaza_sifirla", false);
                    ayarlarEditorsp.apply();
                }

                return true;
            }
        });

        // Any change shows success and writes false under the same key. The framework then
        // persists newValue after the listener returns true.
        giristercihi_pref_ayar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Toast.makeText(getActivity(), getResources().getString(R.string.islem_basarili), Toast.LENGTH_SHORT).show();
                ayarlarEditorsp.putBoolean("giristercihi_pref_ayar", false);
                ayarlarEditorsp.apply();
                return true;
            }
        });

        // Restores the checkbox from storage, with false when prayer times were never set.
        namaz_vakti_pref_ayar.setChecked((ayarlarMudahaleSP.getBoolean("namaz_vakti_pref_ayar", false)));

        // Old state on means the user wants to remove the location and prayer data, which is
        // confirmed by snackbar. Old state off opens a setup dialog. The return value true lets
        // the checkbox flip at once; the save and delete paths also write the key themselves.
        namaz_vakti_pref_ayar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (namaz_vakti_pref_ayar.isChecked()) {
                    snackbarNamazVaktiniSil(getListView());
                } else {

                    // Requires mobile or Wi-Fi connectivity before any dialog opens. Otherwise
                    // only the connection snackbar at the end of this method is shown.
                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) ||
                            Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)) {

                        // The country from the asynchronous lookup picks the flow. Either spelling
                        // leads to the province-and-district dialog; anything else, including the
                        // initial empty string, leads to the free-text address dialog.
                        if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye") || ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")) {

                            // Captured by the Volley and spinner callbacks. The district list is
                            // cleared and refilled on each province selection.
                            ArrayList<IllerModelTR> arrayListIllerListesi = new ArrayList<>();
                            ArrayList<IlcelerModelTR> arrayListIlcelerListesi = new ArrayList<>();

                            View viewNVEkleTasarimTr = getLayoutInflater().inflate(R.layout.alert_nvakti_ekle_turkiyeden, null);

                            TextView txtUlkeAdiAlertTr = viewNVEkleTasarimTr.findViewById(R.id.txtUlkeAdiAlertTr);
                            Spinner spinnerNvAlertViewIl = viewNVEkleTasarimTr.findViewById(R.id.spinnerNvAlertViewIl);
                            Spinner spinnerNvAlertViewIlce = viewNVEkleTasarimTr.findViewById(R.id.spinnerNvAlertViewIlce);
                            ImageView imgProgressDialogMainAlertTR = viewNVEkleTasarimTr.findViewById(R.id.imgProgressDialogMainAlertTR);
                            ImageView imgProgressDialogMainIconTR = viewNVEkleTasarimTr.findViewById(R.id.imgProgressDialogMainIconTR);
                            Button btnNvIptalAlertTr = viewNVEkleTasarimTr.findViewById(R.id.btnNvIptalAlertTr);
                            Button btnNvKaydetAlertTr = viewNVEkleTasarimTr.findViewById(R.id.btnNvKaydetAlertTr);
                            BlurView blurNvTrEkle = viewNVEkleTasarimTr.findViewById(R.id.blurNvTrEkle);

                            // The blur samples the activity's content view and uses the window
                            // background to clear each frame.
                            View decorView = getActivity().getWindow().getDecorView();
                            ViewGroup root = decorView.findViewById(android.R.id.content);
                            Drawable windowBackground = decorView.getBackground();

                            // Radius 25 with auto-update redraws the blur as the content behind
                            // the dialog changes.
                            blurNvTrEkle.setupWith(root)
                                    .setFrameClearDrawable(windowBackground)
                                    .setBlurAlgorithm(new RenderScriptBlur(getActivity()))
                                    .setBlurRadius(25f)
                                    .setBlurAutoUpdate(true)
                                    .setHasFixedTransformationMatrix(true); // Or false if it's in a scrolling container
                            // Clipping to the background outline makes the blurred area follow the
                            // dialog's background shape.
                            blurNvTrEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                            blurNvTrEkle.setClipToOutline(true);

                            AlertDialog.Builder alertDialogBuilderNvAlert = new AlertDialog.Builder(getActivity(), R.style.MyDialogThemeNamazVaktiEkle);
                            // The province request is queued right after this, so the spinner
                            // fills while the dialog is already visible.
                            alertDialogBuilderNvAlert.setView(viewNVEkleTasarimTr);

                            //region İlleri Listeleme

                            StringRequest requestIllerListesi = new StringRequest(Request.Method.GET, "https://vakit-konum.example/vakitkonumlari/iller.php", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String illerListesiCevap) {

                                    // Parses the provinces response into IllerModelTR entries. Any
                                    // malformed JSON leaves the spinner empty, since the exception
                                    // is only printed.
                                    try {
                                        try {
                                            // Volley's StringRequest decodes as ISO-8859-1 when no
                                            // charset header arrives. Re-encoding to those bytes
                                            // and decoding as UTF-8 restores Turkish characters
                                            // that were mis-decoded.
                                            byte[] baytlar = illerListesiCevap.getBytes("ISO-8859-1");
                                            illerListesiCevap = new String(baytlar, "UTF-8");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        JSONObject mainObjectIller = null;
                                        mainObjectIller = new JSONObject(illerListesiCevap);
                                        // The array under illerliste has one object per province
                                        // with SehirAdi, SehirAdiEn and il_id. A missing field
                                        // throws JSONException and aborts the whole list.
                                        JSONArray jsonElementsArrayIller = mainObjectIller.getJSONArray("illerliste");
                                        for (int i = 0; i < jsonElementsArrayIller.length(); i++) {

                                            JSONObject jsonElementIllerObject;
                                            jsonElementIllerObject = jsonElementsArrayIller.getJSONObject(i);

                                            String sehirAdi = jsonElementIllerObject.getString("SehirAdi");
                                            String sehirAdiEn = jsonElementIllerObject.getString("SehirAdiEn");
                                            String sehirID = jsonElementIllerObject.getString("il_id");

                                            // Sets the country label on each iteration. After the
                                            // loop it shows Türkiye whenever the array was not
                                            // empty.
                                            txtUlkeAdiAlertTr.setText("Türkiye");

                                            IllerModelTR illerModelTR = new IllerModelTR("Türkiye", sehirAdi, sehirAdiEn, sehirID);
                                            arrayListIllerListesi.add(illerModelTR);
                                        }

                                        // The spinner shows each item's toString, as defined in
                                        // IllerModelTR.
                                        illerModelTRArrayAdapter = new ArrayAdapter<IllerModelTR>(getActivity(), android.R.layout.simple_dropdown_item_1line, arrayListIllerListesi);
                                        illerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerNvAlertViewIl.setAdapter(illerModelTRArrayAdapter);

                                        // A Spinner reports its initial selection after an adapter
                                        // is set, so the first province's districts load without
                                        // any user action.
                                        spinnerNvAlertViewIl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {

                                                // Child 0 is the view shown in the closed spinner.
                                                // It can be null before layout, hence the check.
                                                TextView selectedTextView = (TextView) adapterView.getChildAt(0);
                                                if (selectedTextView != null) {
                                                    selectedTextView.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                    selectedTextView.setTextSize(18);
                                                }

                                                // These fields are read later by getParams and by
                                                // the timetable parser, so they must be set before
                                                // the district request is queued.
                                                IllerModelTR illerModelTR = (IllerModelTR) adapterView.getSelectedItem();
                                                il_id = illerModelTR.getSehirID();
                                                ilAdiTR = illerModelTR.getSehirAdi();

                                                // POST request for the districts of the selected
                                                // province. A new request is built on every
                                                // selection, and callbacks from an older selection
                                                // can still arrive afterwards.
                                                final StringRequest requestIlcelerListesi = new StringRequest(Request.Method.POST, "https://vakit-konum.example/vakitkonumlari/ilceler_by_il_id.php", new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String ilcelerListesiCevap) {
                                                        try {
                                                            try {
                                                                byte[] baytlar = ilcelerListesiCevap.getBytes("ISO-8859-1");
                                                                ilcelerListesiCevap = new String(baytlar, "UTF-8");
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The array under ilcelerliste supplies the name,
                                                            // English name and id for each district.
                                                            JSONObject mainObjectIlceler = new JSONObject(ilcelerListesiCevap);
                                                            JSONArray jsonElementsArrayIlceler = mainObjectIlceler.getJSONArray("ilcelerliste");
                                                            arrayListIlcelerListesi.clear(); // If you're calling this method multiple times, then it'll make perfect sense if you clear the array before adding elements to it
                                                            for (int i = 0; i < jsonElementsArrayIlceler.length(); i++) {
                                                                JSONObject jsonElementIlcelerObject;
                                                                jsonElementIlcelerObject = jsonElementsArrayIlceler.getJSONObject(i);

                                                                String ilceAdi = jsonElementIlcelerObject.getString("IlceAdi");
                                                                String ilceAdiEn = jsonElementIlcelerObject.getString("IlceAdiEn");
                                                                String ilceID = jsonElementIlcelerObject.getString("id");

                                                                IlcelerModelTR ilcelerModelTR = new IlcelerModelTR(ilceAdi, ilceAdiEn, ilceID);
                                                                arrayListIlcelerListesi.add(ilcelerModelTR);
                                                            }
                                                            // A new adapter over the refilled list replaces the
                                                            // previous one, so the spinner shows only the
                                                            // current province's districts.
                                                            ilcelerModelTRArrayAdapter = new ArrayAdapter<IlcelerModelTR>(getActivity(), android.R.layout.simple_dropdown_item_1line, arrayListIlcelerListesi);
                                                            ilcelerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                            spinnerNvAlertViewIlce.setAdapter(ilcelerModelTRArrayAdapter);

                                                            // Like the province spinner, this listener fires for
                                                            // the initial item, so ilceID holds the first
                                                            // district even if the user never touches the
                                                            // district spinner.
                                                            spinnerNvAlertViewIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                    TextView selectedTextView = (TextView) adapterView.getChildAt(0);
                                                                    if (selectedTextView != null) {
                                                                        selectedTextView.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                                        selectedTextView.setTextSize(18);
                                                                    }

                                                                    // ilceID is the path segment
                                                                    // vakitlerOnlineDiyanetten uses, and ilceAdiTR is
                                                                    // stored with each downloaded day.
                                                                    IlcelerModelTR ilcelerModelTR = (IlcelerModelTR) adapterView.getSelectedItem();
                                                                    ilceAdiTR = ilcelerModelTR.getIlceAdi();
                                                                    ilceID = ilcelerModelTR.getIlceID();

                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                                }
                                                            });

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError volleyError) {
                                                    }
                                                }) {


                                                    // Volley calls getParams when it builds the request
                                                    // body, so il_id is read at send time as a form
                                                    // field.
                                                    @Override
                                                    protected Map<String, String> getParams() throws AuthFailureError {

                                                        Map<String, String> parametreler = new HashMap<String, String>();
                                                        parametreler.put("il_id", il_id);
                                                        return parametreler;
                                                    }
                                                };
                                                // 8000 ms socket timeout with Volley's default retry
                                                // count and backoff multiplier. The same policy is
                                                // used for every request in this class.
                                                requestIlcelerListesi.setRetryPolicy(new DefaultRetryPolicy(8000,
                                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                // Utils.istekKuyrugu supplies the request queue this
                                                // class uses for all of its requests.
                                                Utils.istekKuyrugu(getActivity()).add(requestIlcelerListesi);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {

                                }
                            });

                            // The province request uses the same timeout policy as the others.
                            requestIllerListesi.setRetryPolicy(new DefaultRetryPolicy(8000,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            Utils.istekKuyrugu(getActivity()).add(requestIllerListesi);

                            //endregion

                            btnNvKaydetAlertTr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View viewNVTRAlertKaydet) {

                                    // Connectivity is checked again at save time, since the
                                    // network may have dropped while the dialog was open.
                                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                    if (!Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) &&
                                            !Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)) {
                                        Snackbar.make(viewNVTRAlertKaydet, getResources().getString(R.string.nv_vakitleraliniyor), Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        // Shows a rotating progress image and an icon while the
                                        // download runs.
                                        Animation animasyon = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                        imgProgressDialogMainAlertTR.setVisibility(View.VISIBLE);
                                        imgProgressDialogMainAlertTR.startAnimation(animasyon);
                                        imgProgressDialogMainIconTR.setVisibility(View.VISIBLE);

                                        // Starts the HTML timetable download for the selected
                                        // district id. The country passed in is the label text,
                                        // which is Türkiye once provinces have loaded.
                                        vakitlerOnlineDiyanetten(ilceID, txtUlkeAdiAlertTr.getText().toString());


                                        // Bekletme için eklendi

                                        new Handler().postDelayed(new Runnable() { // 5 saniye bekleyip bir sonraki aktiviteye geçiyoruz
                                            @Override
                                            public void run() {
                                                // Fires 5 seconds after the tap whether or not the
                                                // download has finished, then opens the waiting
                                                // screen.
                                                dialogNVTR.dismiss();
                                                Intent intentBekletmeEkrani = new Intent(getActivity(), BekletmeYonlendirmeEkraniActivity.class);
                                                startActivity(intentBekletmeEkrani);
                                            }
                                        }, 5000);


                                    }

                                }
                            });

                            // Cancel closes the dialog only. The checkbox has already taken its
                            // new value, since the change listener returned true.
                            btnNvIptalAlertTr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogNVTR.dismiss();
                                }
                            });

                            // dialogNVTR is assigned only here, after the button listeners exist.
                            // The listeners read the field when clicked, so they see this dialog.
                            dialogNVTR = alertDialogBuilderNvAlert.create();
                            // Replaces the default window background with the app's rounded dialog
                            // drawable.
                            dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
                            dialogNVTR.show();
                        } else {

                            // Free-text flow: the user types country, province and district, or
                            // has them filled from the last known location.
                            View viewNV = getLayoutInflater().inflate(R.layout.namazvakti_eklealertview_tasarimi_modern, null);

                            // These are fields, not locals, because the location callbacks and the
                            // save button reach them after this method returns.
                            etxtNVulke = viewNV.findViewById(R.id.etxtNVulke);
                            etxtNVil = viewNV.findViewById(R.id.etxtNVil);
                            etxtNVilce = viewNV.findViewById(R.id.etxtNVilce);
                            imgProgressDialogMainAlert = viewNV.findViewById(R.id.imgProgressDialogMainAlert);
                            imgProgressDialogMainIcon = viewNV.findViewById(R.id.imgProgressDialogMainIcon);
                            checkBoxNVkonumbul = viewNV.findViewById(R.id.checkBoxNVkonumbul);
                            btnNamazVaktiIptal = viewNV.findViewById(R.id.btnNamazVaktiIptal);
                            btnNamazVaktiKaydet = viewNV.findViewById(R.id.btnNamazVaktiKaydet);
                            blurNvEkle = viewNV.findViewById(R.id.blurNvEkle);


                            View decorView = getActivity().getWindow().getDecorView();
                            ViewGroup root = decorView.findViewById(android.R.id.content);
                            Drawable windowBackground = decorView.getBackground();

                            blurNvEkle.setupWith(root)
                                    .setFrameClearDrawable(windowBackground)
                                    .setBlurAlgorithm(new RenderScriptBlur(getActivity()))
                                    .setBlurRadius(25f)
                                    .setBlurAutoUpdate(true)
                                    .setHasFixedTransformationMatrix(true); // Or false if it's in a scrolling container
                            blurNvEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                            blurNvEkle.setClipToOutline(true);

                            AlertDialog.Builder alertDialogBuilderNv = new AlertDialog.Builder(getActivity(), R.style.MyDialogThemeNamazVaktiEkle);
                            alertDialogBuilderNv.setView(viewNV);


                            // ilk ekranda konum getirme işlemleri için eklendi.
                            checkBoxNVkonumbul.setChecked(true);
                            // The checkbox was just ticked, so the location branch runs each time
                            // the dialog opens.
                            if (checkBoxNVkonumbul.isChecked()) {
                                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Without fine-location permission, only a request with code
                                    // 44 is made and the fields stay empty. Below API 23 this
                                    // block does nothing.
                                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                        }, 44);
                                    } else {
                                        // The last known location can be null, for example when no
                                        // fix has been cached, and then the fields stay as they
                                        // are.
                                        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Location> task) {
                                                Location location = task.getResult();
                                                if (location != null) {
                                                    try {
                                                        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                                        // Asks for at most one address. An empty result
                                                        // throws IndexOutOfBoundsException, which is caught
                                                        // and leaves the fields unchanged.
                                                        List<Address> addressList = geocoder.getFromLocation(
                                                                location.getLatitude(), location.getLongitude(), 1);

                                                        // Province comes from the admin area, the district
                                                        // field gets the postal code and the country field
                                                        // gets the country name.
                                                        etxtNVil.setText(addressList.get(0).getAdminArea());
                                                        etxtNVilce.setText(addressList.get(0).getPostalCode());
                                                        etxtNVulke.setText(addressList.get(0).getCountryName());

                                                    } catch (IOException | IndexOutOfBoundsException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                    }

                                }
                            } else {
                                // Reached only if the checkbox were unticked at this point; it
                                // clears the three address fields.
                                etxtNVulke.setText("");
                                etxtNVil.setText("");
                                etxtNVilce.setText("");
                            }


                            // Repeats the location fill on each click while ticked, and clears the
                            // fields when unticked.
                            checkBoxNVkonumbul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (checkBoxNVkonumbul.isChecked()) {

                                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                                        Manifest.permission.ACCESS_FINE_LOCATION
                                                }, 44);
                                            } else {
                                                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Location> task) {
                                                        Location location = task.getResult();
                                                        if (location != null) {
                                                            try {
                                                                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                                                List<Address> addressList = geocoder.getFromLocation(
                                                                        location.getLatitude(), location.getLongitude(), 1);

                                                                etxtNVil.setText(addressList.get(0).getAdminArea());
                                                                etxtNVilce.setText(addressList.get(0).getPostalCode());
                                                                etxtNVulke.setText(addressList.get(0).getCountryName());

                                                            } catch (IOException | IndexOutOfBoundsException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                            }

                                        }
                                    } else {
                                        // Unticking clears the fields, so the user must type the
                                        // address before saving.
                                        etxtNVulke.setText("");
                                        etxtNVil.setText("");
                                        etxtNVilce.setText("");
                                    }

                                }
                            });


                            // Save downloads a full year of daily times for the typed address,
                            // stores them, then leaves the screen after 5 seconds.
                            btnNamazVaktiKaydet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // All three fields must be non-empty. Whitespace-only text
                                    // passes this check.
                                    if (etxtNVil.getText().toString().equalsIgnoreCase("")
                                            || etxtNVulke.getText().toString().equalsIgnoreCase("")
                                            || etxtNVilce.getText().toString().equalsIgnoreCase("")) {

                                        Toast.makeText(getActivity(), "Lütfen konum bilgilerinizi eksiksiz giriniz!", Toast.LENGTH_LONG).show();

                                    } else {

                                        // Without connectivity a snackbar is shown and nothing is
                                        // downloaded or saved.
                                        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                        if (!Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) &&
                                                !Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)) {
                                            Snackbar.make(view, getResources().getString(R.string.nv_vakitleraliniyor), Snackbar.LENGTH_SHORT).show();
                                        } else {
                                            pDialog = new ProgressDialog(getActivity());
                                            // Locale'in mevcut dilini al
                                            Locale locale = Locale.getDefault();
                                            // The two-letter device language picks the request
                                            // variant: tr gets the first branch, every other
                                            // language the second.
                                            String dil = locale.getLanguage();

                                            Animation dondurmeAnimasyonu = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);

                                            // Turkish branch: requests carry method 13 plus a tune
                                            // parameter, and the checkbox is set only inside the
                                            // delayed runnable.
                                            if (dil.equalsIgnoreCase("tr")) {

                                                // Calendar.MONTH düz olarak verir, yani Ocak için 0 gelir, Aralik için ise 11 
                                                Calendar.getInstance().get(Calendar.MONTH);

                                                imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                                imgProgressDialogMainAlert.startAnimation(dondurmeAnimasyonu);
                                                imgProgressDialogMainIcon.setVisibility(View.VISIBLE);

                                                // Months 1 to 12 of the current year are requested
                                                // in parallel, each as its own request; responses
                                                // may arrive in any order.
                                                for (int i = 1; i < 13; i++) {

                                                    // Address order is district, province, country,
                                                    // taken from the text fields when the URL is built.
                                                    String urlNamazVaktiApi = "https://api.aladhan.com/v1/calendarByAddress?address="
                                                            + etxtNVilce.getText().toString() + ","
                                                            + etxtNVil.getText().toString() + ","
                                                            + etxtNVulke.getText().toString()
                                                            + "&method=13&" + "&month=" + i + "&year=" + Calendar.getInstance().get(Calendar.YEAR) + "&tune=9,1,-6,4,2,5,1,-2,9";


                                                    // Each response holds one data entry per day of the
                                                    // month, and each day becomes one database row.
                                                    StringRequest stringRequestNamazVakitleri = new StringRequest(Request.Method.GET, urlNamazVaktiApi, new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {

                                                            try {
                                                                // A missing data array throws JSONException, and
                                                                // that month is skipped without feedback.
                                                                JSONObject jsonObjectMain = new JSONObject(response);
                                                                JSONArray jsondataArray = jsonObjectMain.getJSONArray("data");

                                                                for (int i = 0; i < jsondataArray.length(); i++) {

                                                                    JSONObject jsonObjectdataElement = jsondataArray.getJSONObject(i);
                                                                    JSONObject jsonObjectNamazVakti = jsonObjectdataElement.getJSONObject("timings");
                                                                    JSONObject jsonObjectDate = jsonObjectdataElement.getJSONObject("date");
                                                                    JSONObject jsonObjectGregorianTakvimi = jsonObjectDate.getJSONObject("gregorian"); // Bu Hicri ve Miladi takvimi içeriyor onun için Miladi Tarih''i Gregorian tarihinden aldık

                                                                    // The gregorian date string is stored as the row's
                                                                    // date, as returned by the API.
                                                                    String tarih = jsonObjectGregorianTakvimi.getString("date");
                                                                    String imsak = jsonObjectNamazVakti.getString("Imsak");
                                                                    String gunes = jsonObjectNamazVakti.getString("Sunrise");
                                                                    String ogle = jsonObjectNamazVakti.getString("Dhuhr");
                                                                    String ikindi = jsonObjectNamazVakti.getString("Asr");
                                                                    String aksam = jsonObjectNamazVakti.getString("Maghrib");
                                                                    String yatsi = jsonObjectNamazVakti.getString("Isha");
                                                                    // The text fields are read when each response
                                                                    // arrives, so edits made before the dialog closes
                                                                    // would change later rows.
                                                                    String ulke = etxtNVulke.getText().toString();

                                                                    // The last argument is the display label, country,
                                                                    // province and district joined by comma and space.
                                                                    new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, tarih, imsak, gunes, ogle, ikindi, aksam, yatsi, ulke,
                                                                            etxtNVil.getText().toString(), etxtNVilce.getText().toString(),
                                                                            ulke + ", " + etxtNVil.getText().toString() + ", " + etxtNVilce.getText().toString());

                                                                }


                                                                // Marks prayer times as set once any month has
                                                                // parsed. It is applied again for each month.
                                                                editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
                                                                editorspNamazVaktiVerileri.apply();


                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {

                                                        }
                                                    });

                                                    stringRequestNamazVakitleri.setRetryPolicy(new DefaultRetryPolicy(8000,
                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    // Twelve requests are queued back to back, sharing
                                                    // one retry policy per request.
                                                    Utils.istekKuyrugu(getActivity()).add(stringRequestNamazVakitleri);

                                                }


                                                // The location is committed before any response
                                                // arrives, so storage holds the address even if
                                                // every request fails.
                                                editorspNamazVaktiVerileri.putString("ulke", etxtNVulke.getText().toString());
                                                editorspNamazVaktiVerileri.putString("il", etxtNVil.getText().toString());
                                                editorspNamazVaktiVerileri.putString("ilce", etxtNVilce.getText().toString());
                                                editorspNamazVaktiVerileri.commit();


                                                // After 5 seconds the stored flag and checkbox are
                                                // set and the main screen opens, whether or not all
                                                // twelve months have arrived.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Theme defaults to 2, the modern layout. Values
                                                        // other than 1 or 2 start no activity, but the
                                                        // current activity is still finished.
                                                        String theme = ayarlarMudahaleSP.getString("theme", "2");
                                                        ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar", true);
                                                        ayarlarEditorsp.apply();
                                                        namaz_vakti_pref_ayar.setChecked(true);

                                                        if (theme.equalsIgnoreCase("1")) {
                                                            startActivity(new Intent(getActivity(), MainActivity.class));

                                                        } else if (theme.equalsIgnoreCase("2")) {
                                                            startActivity(new Intent(getActivity(), ModernMainActivity.class));

                                                        }
                                                        // Finishing the settings activity leaves the chosen
                                                        // main activity on top.
                                                        getActivity().finish();
                                                    }
                                                }, 5000);


                                            } else {

                                                // Calendar.MONTH düz olarak verir, yani Ocak için 0 gelir, Aralik için ise 11 
                                                Calendar.getInstance().get(Calendar.MONTH);


                                                // Other-language branch: method 1, no tune
                                                // parameter. The progress views are set on every
                                                // loop pass, which has the same effect as setting
                                                // them once.
                                                for (int i = 1; i < 13; i++) {

                                                    imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                                    imgProgressDialogMainAlert.startAnimation(dondurmeAnimasyonu);
                                                    imgProgressDialogMainIcon.setVisibility(View.VISIBLE);


                                                    // Same address order as the Turkish branch, without
                                                    // the tune suffix.
                                                    String urlNamazVaktiApi = "https://api.aladhan.com/v1/calendarByAddress?address="
                                                            + etxtNVilce.getText().toString() + ","
                                                            + etxtNVil.getText().toString() + ","
                                                            + etxtNVulke.getText().toString()
                                                            + "&method=1&" + "&month=" + i + "&year=" + Calendar.getInstance().get(Calendar.YEAR);


                                                    // Same parsing and storage as the Turkish branch:
                                                    // one row per day and the prayer-times-set flag on
                                                    // success.
                                                    StringRequest stringRequestNamazVakitleri = new StringRequest(Request.Method.GET, urlNamazVaktiApi, new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {

                                                            try {
                                                                JSONObject jsonObjectMain = new JSONObject(response);
                                                                JSONArray jsondataArray = jsonObjectMain.getJSONArray("data");

                                                                for (int i = 0; i < jsondataArray.length(); i++) {

                                                                    JSONObject jsonObjectdataElement = jsondataArray.getJSONObject(i);
                                                                    JSONObject jsonObjectNamazVakti = jsonObjectdataElement.getJSONObject("timings");
                                                                    JSONObject jsonObjectDate = jsonObjectdataElement.getJSONObject("date");
                                                                    JSONObject jsonObjectGregorianTakvimi = jsonObjectDate.getJSONObject("gregorian"); // Bu Hicri ve Miladi takvimi içeriyor onun için Miladi Tarih''i Gregorian tarihinden aldık

                                                                    String tarih = jsonObjectGregorianTakvimi.getString("date");
                                                                    String imsak = jsonObjectNamazVakti.getString("Imsak");
                                                                    String gunes = jsonObjectNamazVakti.getString("Sunrise");
                                                                    String ogle = jsonObjectNamazVakti.getString("Dhuhr");
                                                                    String ikindi = jsonObjectNamazVakti.getString("Asr");
                                                                    String aksam = jsonObjectNamazVakti.getString("Maghrib");
                                                                    String yatsi = jsonObjectNamazVakti.getString("Isha");
                                                                    String ulke = etxtNVulke.getText().toString();

                                                                    new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, tarih, imsak, gunes, ogle, ikindi, aksam, yatsi, ulke,
                                                                            etxtNVil.getText().toString(), etxtNVilce.getText().toString(),
                                                                            ulke + ", " + etxtNVil.getText().toString() + ", " + etxtNVilce.getText().toString());

                                                                }

                                                                editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
                                                                editorspNamazVaktiVerileri.apply();

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {

                                                        }
                                                    });

                                                    stringRequestNamazVakitleri.setRetryPolicy(new DefaultRetryPolicy(8000,
                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    Utils.istekKuyrugu(getActivity()).add(stringRequestNamazVakitleri);
                                                }

                                                // As in the Turkish branch, the address is committed
                                                // before the downloads finish.
                                                editorspNamazVaktiVerileri.putString("ulke", etxtNVulke.getText().toString());
                                                editorspNamazVaktiVerileri.putString("il", etxtNVil.getText().toString());
                                                editorspNamazVaktiVerileri.putString("ilce", etxtNVilce.getText().toString());
                                                editorspNamazVaktiVerileri.commit();

                                                // Unlike the Turkish branch, the checkbox and stored
                                                // flag are set immediately, before the 5-second
                                                // wait.
                                                namaz_vakti_pref_ayar.setChecked(true);
                                                ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar", true);
                                                ayarlarEditorsp.apply();

                                                // Opens the theme's main activity after 5 seconds
                                                // and finishes this one.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String theme = ayarlarMudahaleSP.getString("theme", "2");

                                                        if (theme.equalsIgnoreCase("1")) {
                                                            startActivity(new Intent(getActivity(), MainActivity.class));

                                                        } else if (theme.equalsIgnoreCase("2")) {
                                                            startActivity(new Intent(getActivity(), ModernMainActivity.class));

                                                        }
                                                        getActivity().finish();

                                                    }
                                                }, 5000);

                                            }

                                        }
                                    }
                                }
                            });

                            // Cancel restarts SettingsActivity for both themes and finishes the
                            // current activity, which reloads the screen. For any other theme
                            // value, only the finish runs.
                            btnNamazVaktiIptal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String theme = ayarlarMudahaleSP.getString("theme", "2");

                                    if (theme.equalsIgnoreCase("1")) {
                                        startActivity(new Intent(getActivity(), SettingsActivity.class));

                                    } else if (theme.equalsIgnoreCase("2")) {
                                        startActivity(new Intent(getActivity(), SettingsActivity.class));

                                    }
                                    getActivity().finish();
                                }
                            });


                            // Back or an outside tap can also dismiss this dialog. The checkbox
                            // keeps the value the framework gave it.
                            alertDialogBuilderNv.setCancelable(true);
                            // Kept local, unlike dialogNVTR, because nothing outside this block
                            // dismisses it.
                            AlertDialog dialogNV = alertDialogBuilderNv.create();
                            dialogNV.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
                            dialogNV.show();
                        }
                    } else {
                        // Shown when neither mobile data nor Wi-Fi is connected as the user tries
                        // to enable prayer times.
                        Snackbar.make(getListView(), getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Starts BildirimdeVakitlerServices with the channel id string as an extra. The view and
     * context parameters are not used for the start call, which goes through the host activity.
     */
    public void startBildirimdeNamazVaktiServices(View view, Context context) {

        String input = "kanalIdBildirimdeVakitler";
        Intent servicesIntetn = new Intent(context, BildirimdeVakitlerServices.class);
        servicesIntetn.putExtra("bildirimInputExtra", input);
        // startService throws if the activity is gone, and the switch listener catches that and
        // turns the feature off.
        getActivity().startService(servicesIntetn);
    }

    /**
     * Stopping uses an intent for the same service class, which is all stopService needs to match
     * the running service.
     */
    public void stopServices(View view, Context context) {
        Intent stopservicesIntetn = new Intent(context, BildirimdeVakitlerServices.class);

        getActivity().stopService(stopservicesIntetn);
    }


    // Diyanet sayfasındaki vakit tablosunu ayrıştırıp vakitleri veritabanına kaydeder
    private void parseResponseVakitlerDiyanetten(String htmlCevap, String ulkeNvEkrani2) {
        // Parses the fetched page, finds the element with id tab-1 and its first table-responsive
        // div, and takes the tbody rows. If any step is missing, a null or index exception reaches
        // the caller's catch and nothing is stored.
        Document doc = Jsoup.parse(htmlCevap);
        Element table = doc.getElementById("tab-1");
        Elements rows = table.select("div[class=table-responsive]").get(0).getElementsByTag("tbody").get(0).select("tr");

        for (int i = 0; i < rows.size(); i++) {
            Element row = rows.get(i);
            Elements cols = row.select("td");

            // Column 0 holds the Turkish date text. Example: a cell of the form dd Mart yyyy
            // Cumartesi becomes dd-03-yyyy. " Cuma" is replaced before " Cumartesi" and leaves
            // "rtesi", which the last replace removes.
            String tarih = cols.get(0).text();

            // Türkçe tarih metnini gün-ay-yıl biçimine çevirir
            String tarihData = tarih
                    .replace(" Ocak ", "-01-")
                    .replace(" Şubat ", "-02-")
                    .replace(" Mart ", "-03-")
                    .replace(" Nisan ", "-04-")
                    .replace(" Mayıs ", "-05-")
                    .replace(" Haziran ", "-06-")
                    .replace(" Temmuz ", "-07-")
                    .replace(" Ağustos ", "-08-")
                    .replace(" Eylül ", "-09-")
                    .replace(" Ekim ", "-10-")
                    .replace(" Kasım ", "-11-")
                    .replace(" Aralık ", "-12-")
                    .replace(" Pazartesi", "")
                    .replace(" Salı", "")
                    .replace(" Çarşamba", "")
                    .replace(" Perşembe", "")
                    .replace(" Cuma", "")
                    .replace(" Cumartesi", "")
                    .replace(" Pazar", "")
                    .replace("rtesi", "");


            // Columns 2 to 7 give imsak, sunrise, noon, afternoon, evening and night, which are
            // the times stored. Column 1 is read into imsakTR but not stored.
            String imsakTR = cols.get(1).text();
            String imsak = cols.get(2).text();
            String gunes = cols.get(3).text();
            String ogle = cols.get(4).text();
            String ikindi = cols.get(5).text();
            String aksam = cols.get(6).text();
            String yatsi = cols.get(7).text();

            NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
            // Province and district names come from the spinner fields, so each row gets the
            // selection active when the response was parsed.
            namazVaktiDAO.namazVaktiEkle(namazVaktiVeritabani,tarihData, imsak, gunes, ogle, ikindi, aksam, yatsi,
                    ulkeNvEkrani2, ilAdiTR, ilceAdiTR, ulkeNvEkrani2 + ", " + ilAdiTR + ", " + ilceAdiTR);

            // Written on every row, so the flag is true after the first parsed day.
            editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
            editorspNamazVaktiVerileri.apply();
        }

        // The stored country is ulkeAdiBilgisi from the location lookup, not the ulkeNvEkrani2
        // label used in the rows.
        editorspNamazVaktiVerileri.putString("ulke", ulkeAdiBilgisi);
        editorspNamazVaktiVerileri.putString("il", ilAdiTR);
        editorspNamazVaktiVerileri.putString("ilce", ilceAdiTR);
        editorspNamazVaktiVerileri.putString("ilceID", ilceID);

        Calendar simdikiAktivite = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so one is added to get the calendar month.
        int gun = simdikiAktivite.get(Calendar.DAY_OF_MONTH);
        int ay = simdikiAktivite.get(Calendar.MONTH) + 1;
        int yil = simdikiAktivite.get(Calendar.YEAR);


        // Day 5 of month index 2 gives "5/3/" plus the year. The dd/MM/yyyy parser accepts single
        // digits and returns local midnight of that day.
        String bugunTarihi = String.valueOf(gun + "/" + ay + "/" + yil);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date bugünTarihi = null;
        try {
            bugünTarihi = simpleDateFormat.parse(bugunTarihi);
            long tarih = bugünTarihi.getTime();
            // Stores local midnight of the save day in milliseconds as the record date of the
            // timetable.
            editorspNamazVaktiVerileri.putLong("nv_kayit_tarihi_ms", tarih);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One synchronous commit writes the location, district id and record date together.
        editorspNamazVaktiVerileri.commit();

        // After parsing, another 5-second timer dismisses the dialog and opens the waiting screen,
        // independent of the one posted by the save button.
        new Handler().postDelayed(new Runnable() { // 5 saniye bekleyip bir sonraki aktiviteye geçiyoruz
            @Override
            public void run() {
                dialogNVTR.dismiss();
                Intent intentBekletmeEkrani = new Intent(getActivity(), BekletmeYonlendirmeEkraniActivity.class);
                startActivity(intentBekletmeEkrani);

            }
        }, 5000);
    }

    // Namaz vakitlerini diyanet sitesinden cekiyoruz
    public void vakitlerOnlineDiyanetten(String ilceIDNamazVakti, String ulkeNvEkrani) {
        // No request is made without mobile or Wi-Fi connectivity, and the method then returns
        // silently.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) ||
                    Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)) {

                String url = "";
                // Cihazda yazılı olan diliğimizi alıyoruz
                Locale locale = Locale.getDefault();
                String dil = locale.getLanguage();

                // The language only changes the path prefix, tr-TR or en-US. The district id from
                // the spinner completes the URL.
                if (dil.equalsIgnoreCase("tr")) { // Eğer cihaz dili türkçe ise
                    url = "https://namazvakitleri.diyanet.gov.tr/tr-TR/" + ilceIDNamazVakti;
                } else { // Diğer tüm dillerde
                    url = "https://namazvakitleri.diyanet.gov.tr/en-US/" + ilceIDNamazVakti;
                }

                // Any parse failure is caught and printed, and request errors are ignored, so
                // nothing is stored and no message is shown.
                StringRequest sonuclariGetirStr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String namazVakitleriCevap) {
                        try {
                            parseResponseVakitlerDiyanetten(namazVakitleriCevap, ulkeNvEkrani);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
                sonuclariGetirStr.setRetryPolicy(new DefaultRetryPolicy(8000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Utils.istekKuyrugu(getActivity()).add(sonuclariGetirStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Son konumdan ülke adını almaya çalışır; konum alınamazsa Google Haritalar açılır.
    public void ulkeAdiBilgisiniAl(final Context context) {
        // Same location pattern as the dialog: permission check, last known location, then reverse
        // geocoding of one address.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // Below API 23 neither branch runs, so ulkeAdiBilgisi stays empty and the free-text dialog
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without permission a request with code 44 is issued and the country stays empty
                // for this screen instance.
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 44);
            } else {
                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A null location leaves ulkeAdiBilgisi empty and shows no message.
                        Location location = task.getResult();
                        if (location != null) {
                            try {
                                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                List<Address> addressList = geocoder.getFromLocation(
                                        location.getLatitude(), location.getLongitude(), 1);
                                // Set on the fragment field, which the prayer-time checkbox
                                // listener reads when the user taps it later.
                                ulkeAdiBilgisi = addressList.get(0).getCountryName();

                                if (ulkeAdiBilgisi.equalsIgnoreCase("Türkiye") || ulkeAdiBilgisi.equalsIgnoreCase("Turkey")) {
                                    // Marks automatic location mode 1 for a Turkish country, added
                                    // to the shared UygulamaBilgileri editor.
                                    editorSpUygulamaBilgileri.putString("otokonumayari", "1");
                                }

                            } catch (IOException e) {
                                // A geocoder I/O failure is only printed and keeps the country
                                // empty.
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Any other failure, such as an empty address list or a null
                                // country name, shows a hint and opens the maps app when it is
                                // installed, so that a fresh location gets cached.
                                Toast.makeText(getActivity(), "Google haritalar açıldıktan sonra son konumunuza erişim sağlanacak.", Toast.LENGTH_SHORT).show();
                                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                                if (launchIntent != null) { // null pointer check in case package name was not found
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(launchIntent);
                                }

                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Delay until the next 03:30:00, with a five-minute floor. Example: at 03:28 the raw delay of
     * 120,000 ms is raised to 300,000; at 04:00 the target moves to tomorrow, giving 23.5 h.
     */
    private long gecikmeHesaplaNamazRefresh() {
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, 3);
        alarmSaati.set(Calendar.MINUTE, 30);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            // Adds exactly 24 hours to the target instead of setting a calendar date.
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();

        //5 dakikadan kısaysa 5 dakika ata
        if (gecikme <= 300000) {
            // 300,000 ms is five minutes, the shortest delay this method returns.
            gecikme = 300000;
        }

        return gecikme;
    }


    /**
     * Computes the same 03:30 delay as gecikmeHesaplaNamazRefresh, with the same rollover and
     * five-minute floor.
     */
    private long gecikmeHesaplaIcerikRefresh() {
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, 3);
        alarmSaati.set(Calendar.MINUTE, 30);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();

        //5 dakikadan kısaysa 5 dakika ata
        if (gecikme <= 300000) {
            gecikme = 300000;
        }

        return gecikme;
    }

    /**
     * Delay until the next 12:00:00 with the same rollover and floor. Example: at 11:58 it returns
     * 300,000 instead of 120,000.
     */
    private long gecikmeHesaplaIcerikBildirimi() {
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, 12);
        alarmSaati.set(Calendar.MINUTE, 0);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();
        if (gecikme <= 300000) {
            gecikme = 300000;
        }

        return gecikme;
    }


    /**
     * After confirmation, deletes every missed-prayer row, clears the whole kazaBilgileri
     * preference file and resets the checkbox key.
     */
    private void snackbarKazaSil(View view) {
        Snackbar.make(view, getResources().getString(R.string.ayar_kaza_silinsinmi), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A new helper and DAO are built per tap, and tumKazalariSil removes all
                        // rows through them.
                        KazalarVeriTabani kazalarVeriTabani = new KazalarVeriTabani(getActivity());
                        KazalarDAO kazalarDAO = new KazalarDAO();
                        kazalarDAO.tumKazalariSil(kazalarVeriTabani);

                        // clear followed by commit removes every key in kazaBilgileri
                        // synchronously.
                        editorspKazaVerisi.clear();
                        editorspKazaVerisi.commit();

                        ayarlarEditorsp.putBoolean("ayar_kaza_sifirla", false);
                        ayarlarEditorsp.apply();
                        Snackbar.make(view, getResources().getString(R.string.ayar_kaza_silindi), Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * After confirmation, runs the zikir database copy helper and then resets counts to 0 through
     * the DAO.
     */
    private void snackbarZikirSil(View view) {
        Snackbar.make(view, getResources().getString(R.string.ayar_kaza_silinsinmi), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // createDataBase runs first, and an IOException is only printed, so the
                        // count reset below still runs.
                        try { new DatabaseCopyHelperZikir(getActivity()).createDataBase(); } catch (IOException e) { e.printStackTrace(); }
                        ZikirlerDao zikirlerDao = new ZikirlerDao();
                        // Uses the helper opened at screen creation and passes 0 as the reset
                        // value.
                        zikirlerDao.zikirSayisiniSifirla(zikirDatabaseHelper,0);

                        ayarlarEditorsp.putBoolean("ayar_zikir_sifirla", false);
                        ayarlarEditorsp.apply();
                        Snackbar.make(view, getResources().getString(R.string.ayar_zikir_silindi), Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
    }

    // Namaz vakti verilerini ve kurulu vakit hatırlatmalarını siler
    private void snackbarNamazVaktiniSil(View view) {
        // After confirmation, cancels every selected on-time or before-time reminder, deletes
        // stored prayer times, clears the saved location and sends the user to the main screen.
        Snackbar.make(view, getResources().getString(R.string.namazvakti_ayari_silinsinmi), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {

                        // Reminder choices live in the hatirlatma_ayari file; its editor collects
                        // all removals and writes them once at the end.
                        SharedPreferences hatirlatmaAyarlariListSP = getActivity().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorListHatirlatma = hatirlatmaAyarlariListSP.edit();

                        editorListHatirlatma.apply();

                        // Flags are read before any removal, so each block below decides from the
                        // state at tap time.
                        boolean imsakSeciliMi = hatirlatmaAyarlariListSP.getBoolean("imsakSeciliMi", false);
                        boolean gunesSecilimi = hatirlatmaAyarlariListSP.getBoolean("gunesSecilimi", false);
                        boolean ogleSecilimi = hatirlatmaAyarlariListSP.getBoolean("ogleSecilimi", false);
                        boolean ikindiSecilimi = hatirlatmaAyarlariListSP.getBoolean("ikindiSecilimi", false);
                        boolean aksamSecilimi = hatirlatmaAyarlariListSP.getBoolean("aksamSecilimi", false);
                        boolean yatsiSecilimi = hatirlatmaAyarlariListSP.getBoolean("yatsiSecilimi", false);

                        boolean imsakSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("imsakSecilimiVo", false);
                        boolean gunesSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("gunesSecilimiVo", false);
                        boolean ogleSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("ogleSecilimiVo", false);
                        boolean ikindiSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("ikindiSecilimiVo", false);
                        boolean aksamSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("aksamSecilimiVo", false);
                        boolean yatsiSecilimiVo = hatirlatmaAyarlariListSP.getBoolean("yatsiSecilimiVo", false);

                        // Pattern for all twelve blocks: remove the flag and its related keys,
                        // cancel the alarm, cancel two WorkManager tags. Request codes run from 0
                        // for imsak on-time to 11 for isha before-time, and a cancel matches only
                        // if the alarm was registered with the same receiver and code.
                        if (imsakSeciliMi) {
                            editorListHatirlatma.remove("imsakSeciliMi");
                            editorListHatirlatma.remove("imsakVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), ImsakReceiverVaktinde.class);
                            PendingIntent pendingIntent1;

                            // Both branches use the same flags here, so the PendingIntent matches
                            // on any API level the call succeeds on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            // Both the periodic tag and the first-notification tag are cancelled,
                            // so neither queued job fires after removal.
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");

                        }

                        // Before-time reminders also store a minutes offset (imsakGirilenDk) and a
                        // sound key, both removed here. Request code 1.
                        if (imsakSecilimiVo) {
                            editorListHatirlatma.remove("imsakSecilimiVo");
                            editorListHatirlatma.remove("imsakGirilenDk");
                            editorListHatirlatma.remove("imsakVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), ImsakReceiverVO.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");
                        }


                        // Sunrise on-time reminder, receiver GunesReciverVaktinde, request code 2.
                        if (gunesSecilimi) {
                            editorListHatirlatma.remove("gunesSecilimi");
                            editorListHatirlatma.remove("gunesVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), GunesReciverVaktinde.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 2, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 2, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");

                        }
                        // Sunrise before-time reminder, request code 3. The minutes offset and
                        // sound keys are removed too.
                        if (gunesSecilimiVo) {
                            editorListHatirlatma.remove("gunesSecilimiVo");
                            editorListHatirlatma.remove("gunesGirilenDk");
                            editorListHatirlatma.remove("gunesVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), GunesReceiverVO.class);
                            PendingIntent pendingIntent1;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 3, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 3, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");
                        }


                        // Noon on-time reminder, request code 4.
                        if (ogleSecilimi) {
                            editorListHatirlatma.remove("ogleSecilimi");
                            editorListHatirlatma.remove("ogleVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), OgleReceiverVaktinde.class);
                            PendingIntent pendingIntent1;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 4, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 4, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");

                        }

                        // Noon before-time reminder, request code 5.
                        if (ogleSecilimiVo) {
                            editorListHatirlatma.remove("ogleSecilimiVo");
                            editorListHatirlatma.remove("ogleGirilenDk");
                            editorListHatirlatma.remove("ogleVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), OgleReceiverVO.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 5, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 5, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");
                        }


                        // Afternoon on-time reminder, request code 6.
                        if (ikindiSecilimi) {
                            editorListHatirlatma.remove("ikindiSecilimi");
                            editorListHatirlatma.remove("ikindiVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), IkindiReceiverVaktinde.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 6, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 6, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");

                        }

                        // Afternoon before-time reminder, request code 7.
                        if (ikindiSecilimiVo) {
                            editorListHatirlatma.remove("ikindiSecilimiVo");
                            editorListHatirlatma.remove("ikindiGirilenDk");
                            editorListHatirlatma.remove("ikindiVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), IkindiReceiverVO.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 7, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 7, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");
                        }

                        // Evening on-time reminder, request code 8.
                        if (aksamSecilimi) {
                            editorListHatirlatma.remove("aksamSecilimi");
                            editorListHatirlatma.remove("aksamVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), AksamReceiverVaktinde.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 8, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 8, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");

                        }

                        // Evening before-time reminder, request code 9.
                        if (aksamSecilimiVo) {
                            editorListHatirlatma.remove("aksamSecilimiVo");
                            editorListHatirlatma.remove("aksamGirilenDk");
                            editorListHatirlatma.remove("aksamVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), AksamReceiverVO.class);
                            PendingIntent pendingIntent1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 9, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 9, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");

                        }

                        // Night on-time reminder, request code 10.
                        if (yatsiSecilimi) {
                            editorListHatirlatma.remove("yatsiSecilimi");
                            editorListHatirlatma.remove("yatsiVaktindeSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), YatsiReceiverVaktinde.class);
                            PendingIntent pendingIntent1;


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 10, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 10, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");

                        }

                        // Night before-time reminder, request code 11.
                        if (yatsiSecilimiVo) {
                            editorListHatirlatma.remove("yatsiSecilimiVo");
                            editorListHatirlatma.remove("yatsiGirilenDk");
                            editorListHatirlatma.remove("yatsiVaktindenOnceSesKaydi");

                            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                            Intent intent1 = new Intent(getActivity().getApplicationContext(), YatsiReceiverVO.class);
                            PendingIntent pendingIntent1;


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 11, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 11, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            alarmManager.cancel(pendingIntent1);

                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                            WorkManager.getInstance(getActivity().getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");

                        }

                        // One apply writes all the queued removals together.
                        editorListHatirlatma.apply();

                        // Deletes the stored prayer times through the DAO. Any read of today's row
                        // then finds nothing.
                        new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);
                        // The main activity is started while this fragment keeps running, so the
                        // preference writes below still happen.
                        String theme = ayarlarMudahaleSP.getString("theme", "2");

                        if (theme.equalsIgnoreCase("1")) {
                            startActivity(new Intent(getActivity(), MainActivity.class));

                        } else if (theme.equalsIgnoreCase("2")) {
                            startActivity(new Intent(getActivity(), ModernMainActivity.class));

                        }

                        // Clears the prayer-times-set flag and blanks the saved location so other
                        // screens treat the location as unset.
                        editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", false);
                        editorspNamazVaktiVerileri.apply();

                        editorspNamazVaktiVerileri.putString("ulke", "");
                        editorspNamazVaktiVerileri.putString("il", "");
                        editorspNamazVaktiVerileri.putString("ilce", "");

                        editorspNamazVaktiVerileri.apply();


                        Snackbar.make(view, getResources().getString(R.string.nv_vakitlersilindi_yenideneklemekicin), Snackbar.LENGTH_SHORT).show();

                        // Keeps the stored key and the checkbox in agreement after deletion.
                        ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar", false);
                        ayarlarEditorsp.apply();
                        namaz_vakti_pref_ayar.setChecked(false);

                        Snackbar.make(view, getResources().getString(R.string.namazvakti_ayari_silindi), Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
    }


    /**
     * After confirmation, deletes all prayer statistics rows and resets the five daily tapped
     * flags.
     */
    public void snackbarNamazSil(View view) {
        Snackbar.make(view, getResources().getString(R.string.ayar_kaza_silinsinmi), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                        namazStatsDAO.namazlariSil(namazStatsVeritabani);

                        // These five flags live in UygulamaBilgileri and are written with one
                        // synchronous commit.
                        editorSpNamazVerisi.putBoolean("sabahTiklandimi", false);
                        editorSpNamazVerisi.putBoolean("oglenTiklandimi", false);
                        editorSpNamazVerisi.putBoolean("ikindiTiklandimi", false);
                        editorSpNamazVerisi.putBoolean("aksamTiklandimi", false);
                        editorSpNamazVerisi.putBoolean("yatsiTiklandimi", false);
                        editorSpNamazVerisi.commit();

                        // Resets the checkbox key so the option appears unticked next time.
                        ayarlarEditorsp.putBoolean("ayar_namaz_sifirla", false);
                        ayarlarEditorsp.apply();
                        Snackbar.make(view, getResources().getString(R.string.ayar_namaz_silindi), Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * After confirmation, clears all Quran preferences and empties the juz and khatm tables.
     */
    public void snackbarKuranSil(View view) {
        Snackbar.make(view, getResources().getString(R.string.ayar_kaza_silinsinmi), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Kuranı sıfırlama işlemi için eklendi
                        editorspKuranVerisi.clear();
                        // commit makes the clear synchronous before the table deletes run.
                        editorspKuranVerisi.commit();
                        // Raw SQL deletes every row but keeps the table definitions.
                        new CuzVeritabani(getActivity()).getWritableDatabase().execSQL("delete from cuz_tablosu");
                        new HatimVeriTabani(getActivity()).getWritableDatabase().execSQL("delete from hatim_tablosu");

                        // Resets the reset option's own key to false.
                        ayarlarEditorsp.putBoolean("ayar_kuran_sifirla", false);
                        ayarlarEditorsp.apply();
                        Snackbar.make(view, getResources().getString(R.string.ayar_kuran_sifirla), Snackbar.LENGTH_SHORT).show();
                    }
                }).show();
    }


    // Bir sonraki saat 22:00'ye kalan gecikmeyi hesaplar
    private long gecikmeHesaplaNamazBildirim() {
        // Example: at 21:00 the target is 22:00:00 today, giving 3,600,000 ms. At 21:57 the raw
        // 180,000 ms is floored to 300,000. At 22:30 the target rolls to tomorrow, giving 23.5 h.
        Calendar alarmSaati = Calendar.getInstance();

        alarmSaati.set(Calendar.HOUR_OF_DAY, 22);
        alarmSaati.set(Calendar.MINUTE, 0);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();

        //5 dakikadan kısaysa 5 dakika ata
        if (gecikme <= 300000) {
            gecikme = 300000;
        }


        return gecikme;
    }


    // Verilen vakitten bir dakika öncesine kalan gecikmeyi hesaplar
    private long gecikmeHesaplaNamazBildirim(int namazsaat, int namazdakika) {
        // Targets one minute before the given time. A minute of 0 becomes -1, which the lenient
        // Calendar turns into the previous hour's minute 59. Example: 05:00 gives 04:59:00.
        Calendar alarmSaati = Calendar.getInstance();

        alarmSaati.set(Calendar.HOUR_OF_DAY, namazsaat);
        alarmSaati.set(Calendar.MINUTE, namazdakika - 1);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            // A target already past today moves 24 hours ahead, which is how the after-isha window
            // reaches tomorrow's imsak.
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();

        // No five-minute floor here, so a target less than a minute away yields a delay of a few
        // seconds.
        return gecikme;
    }

    /**
     * Delay until the next 22:30:00, with the same rollover and five-minute floor as the 22:00
     * variant.
     */
    private long gecikmeHesaplaKazaBildirim() {
        Calendar alarmSaati = Calendar.getInstance();

        alarmSaati.set(Calendar.HOUR_OF_DAY, 22);
        alarmSaati.set(Calendar.MINUTE, 30);
        alarmSaati.set(Calendar.SECOND, 0);

        Calendar suankiSaat = Calendar.getInstance();

        // Eğer belirlenen zaman şu anki zamandan önceyse, sonraki günün aynı saatine ayarla
        if (alarmSaati.before(suankiSaat)) {
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }

        long gecikme = alarmSaati.getTimeInMillis() - suankiSaat.getTimeInMillis();

        //5 dakikadan kısaysa 5 dakika ata
        if (gecikme <= 300000) {
            gecikme = 300000;
        }

        return gecikme;
    }

    /**
     * alarmiYendenSetEtme adds 60,000 ms to the delay, which turns the one-minute-early target
     * back into the prayer time itself. Example: noon at 13:05 gives a target of 13:04 and an
     * alarm at about 13:05.
     */
    private void alarmiYendenSetEtme(Context context, long gecikme) {
        // Gecikmeye bir dakika eklenir
        gecikme = gecikme + 60000;
        Intent intent = new Intent(context, SessizeAlReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 13 with FLAG_UPDATE_CURRENT makes each call replace any earlier alarm
            // for SessizeAlReceiver. The disable path cancels it by building the same intent.
            pendingIntent = PendingIntent.getBroadcast(context, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The alarm uses wall-clock time with wakeup. From API 23, setAndAllowWhileIdle lets
            // it fire during Doze, though its timing is not exact.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikme, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikme, pendingIntent);
        }
    }

}
