package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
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
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.BekletmeYonlendirmeEkraniActivity;
import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.KuranEkleActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.dualarvesureler_veritabani.DualarMenuActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.BildirimdeVakitlerServices;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaRutinController;
import com.soltarix.prayeragenda.hatirlatmaayarlari.YeniSistemHatirlatmaBildirimiOlustur;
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
import com.soltarix.prayeragenda.kaza_takibi.KazaTakibiActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk.NamazEkleActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;
import com.soltarix.prayeragenda.onetimeworkers.IcerikYenileOneTimeWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazBildirimiOneTimeReqWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazYenileOneTimeWorker;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirMenuActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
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
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Main screen activity. Declares the fields used for prayer times,
 * daily content, location settings, and navigation drawer views.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //Tanımlamalar Kısmı Bölümü
    private static final String TAG = "tag";

    static {
        // Runs once when the class is loaded, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used through AppCompat on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    RequestQueue requestQueue;

    /**
     * Parsed in onCreate from the string preference otokonumayari, default "1", and consulted only
     * when times are already set and the stored country is not Turkey; any value other than 2 or 3
     * leaves the stored times untouched.
     */
    private int vakitlericin_otokonum_degeri; //1 => Hicbir Sey yapma. 2.Durumda yeni konuma gore sorma. 3.Durumda ise sorma direk degistir.
    /**
     * Position of the daily-content carousel, where 2 means hadith, 1 prayer and 0 verse. A slider
     * tap shows the item for the current value and then moves it, left as 2→1→0→2 and right as
     * 0→1→2→0. Because it starts at 0 while the screen first shows the hadith, the first tap on
     * either button shows the verse.
     */
    private int gununIcerigiSayac = 0;
    private int gununSozuSirasi = 0;

    /**
     * Location read from the first geocoder result of a fresh fix in onCreate: country name, admin
     * area and postal code. The postal code is compared with the district of today's stored row to
     * detect a move, and the three values together form the address query, the stored location
     * preferences and the display text written with each row.
     */
    private String yenikonum_ulke;
    private String yenikonum_il;
    private String yenikonum_postcode;
    private String eskikonum_postcode;
    private String namazSectiMi = "";
    /**
     * Holds the countdown loop started near the end of onCreate; the loop keeps running for as
     * long as its interrupt flag stays clear.
     */
    private Thread threadSingleMain = null;

    private String gununDuasi;
    private String gununHadisi;
    private String gununSunneti;
    /**
     * Carousel texts shown while a network is available. They are filled from the cache when
     * online_icerik_kayit_tarihi equals today's key, or by parseResponseGununIcerigi after a
     * fetch. Until then they are null, and a slider tap while online sets empty text.
     */
    private String onlineHadis;
    private String onlineAyet;
    private String onlineDua;
    private String gununDuasiEn;
    private String gununHadisiEn;
    private String gununSunnetiEn;
    /**
     * Current year, captured once in onCreate and used as the year parameter of every monthly
     * calendar request, so the twelve requests cover January through December of that year.
     */
    private int yilVakitIcin;

    private final String tag_json_obj = "json_obj_req";
    /**
     * Province id of the current spinner selection. It is read inside getParams when the district
     * request is built, so it carries whatever province was selected at that moment.
     */
    private String il_id;
    /**
     * District path segment appended to the Diyanet base address in vakitlerOnlineDiyanetten. It
     * is set by the district spinner or reloaded from the ilceID preference by
     * namazVaktiniYenileTurkiyeIcin, and is written back to that preference after a successful
     * scrape.
     */
    private String ilceID;
    /**
     * Country name that decides between the Turkish picker flow and the worldwide flow; it is
     * compared, after trimming and ignoring case, with "Türkiye" and "Turkey". It starts empty,
     * can be set asynchronously from the geocoder by ulkeAdiBilgisiniAl, and is reloaded from the
     * ulke preference in onCreate and in namazVaktiniYenileTurkiyeIcin. Whichever assignment runs
     * last wins.
     */
    private String ulkeAdiBilgisi = "";
    /**
     * Province and district names stored with every scraped row and written to the il and ilce
     * preferences by parseResponseVakitlerDiyanetten. They come from the spinners, or from those
     * same preferences during the periodic refresh.
     */
    private String ilAdiTR;
    private String ilceAdiTR;

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Button font loaded from assets in onCreate. replaceFonts reads this field, so it has to be
     * assigned before replaceFonts runs.
     */
    private Typeface typeface;

    /**
     * Progress dialog for the automatic re-download after a location change; the delayed runnable
     * dismisses it 5 seconds later. The manual add dialog also creates one but does not show it.
     */
    private ProgressDialog pDialog;

    /**
     * Turkey province/district dialog, kept as a field so its cancel button and the delayed
     * runnable in parseResponseVakitlerDiyanetten can dismiss it. That runnable checks for null
     * because the periodic refresh reaches the same parser without the dialog ever being built.
     */
    private AlertDialog dialogNVTR;

    /**
     * Rebuilt from the province list each time that list is downloaded; the spinner shows each
     * item through its toString.
     */
    private ArrayAdapter<IllerModelTR> illerModelTRArrayAdapter;

    /**
     * Rebuilt every time a province is selected, from ilcelerliste after that list has been
     * cleared, so districts of an earlier province do not remain in the spinner.
     */
    private ArrayAdapter<IlcelerModelTR> ilcelerModelTRArrayAdapter;



    private TextView txtMainBaslik;
    private TextView txtGununIcerigi;

    //Namaz vaktindeki iki buton
    private ImageView namazvaktiKonumEkle;
    /**
     * Exactly one of the add and delete icons is visible: delete when namazVaktiAyarlandimi is
     * true, add otherwise. Later in onCreate the add icon's visibility doubles as the signal to
     * blank all time labels with "-".
     */
    private ImageView namazvaktiSil;

    //Namaz vakti için txtlere ait.
    private TextView txtNVil;
    private TextView txtNVilce;
    private TextView txtnvImsakBaslik;
    private TextView txtnvGunesBaslik;
    private TextView txtnvOgleBaslik;
    private TextView txtnvIkindiBaslik;
    private TextView txtnvAksamBaslik;
    private TextView txtnvYatsiBaslik;
    private TextView txtnvImsakVakit;
    private TextView txtnvGunesVakit;
    private TextView txtnvOgleVakit;
    private TextView txtnvIkindivakit;
    private TextView txtnvAksamVakit;
    private TextView txtnvYatsiVakit;
    private TextView txtnvGun;
    private TextView txtEskiVakitKontrolu;
    /**
     * Countdown label, cleared in onCreate and then rewritten about once per second with the
     * HH:mm:ss remaining until the next period.
     */
    private TextView txtnvVaktinCikmasinaSayac;


    private SharedPreferences ayarlarSP;

    /**
     * Editor of spNamazVaktiVerileri, which holds namazVaktiAyarlandimi, ulke, il, ilce, ilceID
     * and nv_kayit_tarihi_ms. A single editor is shared by every flow, so pending puts are written
     * by the next apply or commit, whichever flow issues it.
     */
    private SharedPreferences.Editor editorspNamazVaktiVerileri;

    private SharedPreferences.Editor ayarlarEditorsp;

    /**
     * The app's default-named preference file, read here for otokonumayari, theme and
     * bildirimcubugunda_vakit, and written for namaz_vakti_pref_ayar.
     */
    private SharedPreferences ayarlarMudahaleSP;

    private SharedPreferences.Editor editorSpSoz;

    /**
     * sozBilgileri holds ilkGirismi, the cached daily texts under Turkish keys and En-suffixed
     * keys, and online_icerik_kayit_tarihi, the d-M-yyyy key of the day the texts were last
     * scraped.
     */
    private SharedPreferences spSoz;

    private SharedPreferences spNamazVaktiVerileri;

    /**
     * UygulamaBilgileri holds the one-shot flags icerigiIlkDefaDuzenle and
     * hatalardan_vakti_oto_yenile, both checked in onCreate.
     */
    private SharedPreferences spUygulamaBilgileri;

    private SharedPreferences.Editor editorSpUygulamaBilgileri;

    private ConstraintLayout mainConstraintLayout;

    /**
     * Database helper passed to every NamazVaktiDAO call. Rows are looked up by date string, and
     * the download paths delete or insert them in bulk.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;

    /**
     * Today's stored row, or null when none exists. Its getNv_ilce value is the old location used
     * to detect a move. The automatic-location callbacks read it later, so it must be loaded
     * before those callbacks are registered.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;

    /**
     * Prayer times parsed with the pattern HH:mm:ss and no date, so each one is that time of day
     * on the epoch day in the default zone. before and after on them therefore compare times of
     * day only, which is why crossing midnight needs the separate yatsi-to-imsak cases.
     */
    private Date imsakSaatimiz;
    private Date gunesSaatimiz;
    private Date ogleSaatimiz;
    private Date ikindiSaatimiz;
    private Date aksamSaatimiz;
    private Date yatsiSaatimiz;
    /**
     * Current time of day, parsed the same way so it can be compared with the prayer-time fields;
     * it is rewritten on every countdown tick.
     */
    private Date saatimiz;

    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Location callback registered by the automatic-location modes; it removes itself after
     * handling at most one result.
     */
    private LocationCallback fusedTrackerCallback;

    private ProgressDialog progressDialog;

    /**
     * Animation drawable started while the drawer is visible; onWindowFocusChanged later replaces
     * the menu image background with the static drawable.
     */
    private AnimationDrawable navmenuOpenAnim;

    //Navigation Drawer işlemleri
    private DrawerLayout mainDrawerLayout;
    private NavigationView nav_mainview;
    private ImageView imgMenuAcMain; //Menü Aç butonu yukarıda.

    /**
     * Loop body for threadSingleMain: each pass posts one countdown refresh to the UI thread and
     * then sleeps one second. The label therefore changes about once per second, while the posted
     * work itself runs on the main thread.
     */
    class CountDownRunnerSingleThread implements Runnable{
        @Override
        public void run() {
            while(!Thread.currentThread().isInterrupted()){
                try {

                    // Only posts work; all view reads and writes happen inside
                    // vakitlerSayaciTekThreaddaTopla on the UI thread.
                    doWorkTekThread();
                    Thread.sleep(1000); // Saniyede Bir Yenile. Pause of 1 Second
                }catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again here; that is what makes the while condition end the loop.
                    Thread.currentThread().interrupt();
                }catch(Exception e){
                    // Any other failure is printed and the loop keeps ticking.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets up the whole screen in a fixed order: preference handles, location and rating requests,
     * view lookup, today's row from the database, optional automatic re-download, label blanking,
     * the countdown thread, the initial highlight, click handlers, first-launch jobs, fonts, daily
     * content, and finally the stale-row check and the Turkish periodic refresh. Several later
     * steps read views and fields set by earlier ones, so the order matters when moving code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // apply on an editor with no pending changes writes nothing; these editors are only kept
        // for later puts.
        ayarlarMudahaleSP = this.getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);
        ayarlarEditorsp = ayarlarMudahaleSP.edit();
        ayarlarEditorsp.apply();

        spUygulamaBilgileri = this.getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit(); //O SharedPreference için editör
        editorSpUygulamaBilgileri.apply();

        // Started early so the asynchronous geocoder result can set ulkeAdiBilgisi before the user
        // taps the add button. The result may also arrive after the stored country is read further
        // down, and then it replaces that value.
        ulkeAdiBilgisiniAl(this);

        // The in-app rating flow is requested for every other manufacturer; the comparison ignores
        // case.
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)){
            initReviewManager(this.getApplicationContext());
        }

        //Sistemi Kontrol Etme Bölümü
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // Runs the reminder controller's day check on Q and newer only, passing the
            // application context.
            new HatirlatmaRutinController().arkaplanOnarimiIcinGunKontrolu(this.getApplicationContext());
        }

        Button btnNamaz = findViewById(R.id.btnNamaz);
        Button btnKuran = findViewById(R.id.btnKuran);
        Button btnZikir = findViewById(R.id.btnZikir);
        Button btnDuaveSureler = findViewById(R.id.btnDuaveSureler);
        Button btnKazalar = findViewById(R.id.btnKazalar);
        Button btnSliderSag,btnSliderSol;
        txtGununIcerigi = findViewById(R.id.txtGununIcerigi);
        btnSliderSol = findViewById(R.id.btnSliderSol);
        btnSliderSag = findViewById(R.id.btnSliderSag);
        txtMainBaslik = findViewById(R.id.txtMainBaslik);
        mainConstraintLayout = findViewById(R.id.mainConstraintLayout);

        ImageView imgShare = findViewById(R.id.imgShare);
        ImageView imgShare1 = findViewById(R.id.imgShare1);

        nav_mainview = findViewById(R.id.nav_mainview);
        mainDrawerLayout = findViewById(R.id.mainDrawerLayout);
        imgMenuAcMain = findViewById(R.id.imgMenuAcMain);

        namazvaktiKonumEkle = findViewById(R.id.namazvaktiKonumEkle);
        txtnvImsakVakit= findViewById(R.id.txtnvImsakVakit);
        txtnvGunesVakit= findViewById(R.id.txtnvGunesVakit);
        txtnvOgleVakit= findViewById(R.id.txtnvOgleVakit);
        txtnvIkindivakit= findViewById(R.id.txtnvIkindivakit);
        txtnvAksamVakit= findViewById(R.id.txtnvAksamVakit);
        txtnvYatsiVakit= findViewById(R.id.txtnvYatsiVakit);

        txtnvImsakBaslik = findViewById(R.id.txtnvImsakBaslik);
        txtnvGunesBaslik= findViewById(R.id.txtnvGunesBaslik);
        txtnvOgleBaslik= findViewById(R.id.txtnvOgleBaslik);
        txtnvIkindiBaslik= findViewById(R.id.txtnvIkindiBaslik);
        txtnvAksamBaslik= findViewById(R.id.txtnvAksamBaslik);
        txtnvYatsiBaslik= findViewById(R.id.txtnvYatsiBaslik);
        txtnvGun = findViewById(R.id.txtnvGun);
        txtnvVaktinCikmasinaSayac =findViewById(R.id.txtnvVaktinCikmasinaSayac);
        txtNVilce =findViewById(R.id.txtNVilce);
        txtNVil = findViewById(R.id.txtNVil);
        namazvaktiSil = findViewById(R.id.namazvaktiSil);

        // Starts the evening label white before the highlight logic further down recolours the
        // labels.
        txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

        Calendar calendar = Calendar.getInstance();
        int gun = calendar.get(Calendar.DATE);
        int ay = calendar.get(Calendar.MONTH)+1;
        int yil = calendar.get(Calendar.YEAR);
        // Only the year is kept from this calendar; it feeds every calendar request.
        yilVakitIcin = calendar.get(Calendar.YEAR);

        txtnvVaktinCikmasinaSayac.setText("");

        spNamazVaktiVerileri = this.getApplicationContext().getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        editorspNamazVaktiVerileri = spNamazVaktiVerileri.edit(); //O SharedPreference için editör
        editorspNamazVaktiVerileri.apply();

        spSoz = this.getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
        editorSpSoz = spSoz.edit(); //O SharedPreference için editör
        editorSpSoz.apply();

        // One-shot flag: it is set and committed on the first run, and nothing else happens in
        // this branch.
        if (spUygulamaBilgileri.getBoolean("icerigiIlkDefaDuzenle", false) == false){//İlk Defa Alıyoruz. Hadis, dua ve ayetlerin ilk defa düzenlenmesi adına yaptık.
            editorSpUygulamaBilgileri.putBoolean("icerigiIlkDefaDuzenle",true);
            editorSpUygulamaBilgileri.commit();
        }

        // Read before anything in this method can change it, so a download started later in
        // onCreate does not change which branch runs at the visibility check below.
        boolean namazVaktiAyarlandi = spNamazVaktiVerileri.getBoolean("namazVaktiAyarlandimi",false);
        navigationDrawerOlayi();

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        // Localized weekday name, for example Monday in an English locale, shown in the day label.
        String dayOfTheWeek = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());  //Bugunun gununu bulma bölümü

        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        // Fetches the row for Utils.today(); when none exists the result is null and the try block
        // below throws at its first getter.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,Utils.today());

        // A null row or null time field lands in the catch: the toast asks the user to check the
        // device date and the labels keep their layout text. If no times are set, that text is
        // replaced with "-" further down.
        try{
            String ilbul  = txtNVil.getText().toString();
            // A trailing comma is appended to the city, which sits next to the district label.
            txtNVil.setText(namazVaktiBilgileri.getNv_il()+",");

            namazSectiMi = txtNVil.getText().toString();

            // Trimmed before display, because the highlight and countdown code read characters 0-1
            // and 3-4 of these labels and leading spaces would shift them.
            txtnvImsakVakit.setText(namazVaktiBilgileri.getNv_imsak().trim());
            txtnvGunesVakit.setText(namazVaktiBilgileri.getNv_gunes().trim());
            txtnvOgleVakit.setText(namazVaktiBilgileri.getNv_ogle().trim());
            txtnvIkindivakit.setText(namazVaktiBilgileri.getNv_ikindi().trim());
            txtnvAksamVakit.setText(namazVaktiBilgileri.getNv_aksam().trim());
            txtnvYatsiVakit.setText(namazVaktiBilgileri.getNv_yatsi().trim());

            txtnvGun.setText(dayOfTheWeek);

            txtNVilce.setText(namazVaktiBilgileri.getNv_ilce());
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(MainActivity.this,getResources().getString(R.string.tarihinizi_kontrol_edin), Toast.LENGTH_LONG).show();
        }

        //Foreground servis kontrolu
        if (new HatirlatmaRutinController().foregroundServicesCalisiyormu(this)){
            // Reached only when HatirlatmaRutinController.foregroundServicesCalisiyormu returned
            // true. The service gets the same channel extra as the start further down.
            Intent servisIntent = new Intent(this, BildirimdeVakitlerServices.class);
            servisIntent.putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler");
            startService(servisIntent);
        }

        //Hatalı Vakitler Bir Kez Otomatik Yenilensin Diye
        if (spUygulamaBilgileri.getInt("hatalardan_vakti_oto_yenile",0) == 0){
            // Runs Utils.namazVaktiniYenileTurkiyeIcin once per installation: the counter moves
            // from 0 to 1 and stays there unless the preference file is cleared.
            Utils.namazVaktiniYenileTurkiyeIcin(this,"main");
            editorSpUygulamaBilgileri.putInt("hatalardan_vakti_oto_yenile",1).apply();
        }

        // With times already set, the delete icon is shown and, outside Turkey, the
        // automatic-location setting may trigger a re-download.
        if (namazVaktiAyarlandi){
            namazvaktiSil.setVisibility(View.VISIBLE);
            namazvaktiKonumEkle.setVisibility(View.INVISIBLE);

            // Replaces any value the geocoder has set so far with the stored country, which is
            // what the Turkey check right below uses.
            ulkeAdiBilgisi = spNamazVaktiVerileri.getString("ulke","");

            // Turkish times are refreshed only through the periodic Diyanet path, never from a
            // location fix.
            if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye")||ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")){
                //Türkiye için vakitler bu bölümde otomatik konumla güncellenmez.
            }else{
                //Namaz Vakti Konum Ayari
               vakitlericin_otokonum_degeri = Integer.parseInt(ayarlarMudahaleSP.getString("otokonumayari","1"));

                // Mode 3 downloads for a new location without asking. Both automatic modes need
                // API 23 or newer and fine-location permission; on older versions neither block
                // runs.
                if (vakitlericin_otokonum_degeri==3){

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without permission, the request is made with code 44 and nothing else
                        // happens now; the check runs again on the next onCreate.
                        if ( ActivityCompat.checkSelfPermission( this , android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {

                                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                                // Start of the 30-second window; a result arriving after startTime
                                // + 30000 ms is logged and ignored.
                                long startTime = System.currentTimeMillis();

                                // Handles at most one location result: the unconditional
                                // removeLocationUpdates at the end unregisters this callback
                                // whether the result was accepted or not.
                                fusedTrackerCallback = new LocationCallback(){
                                @Override
                                public void onLocationResult(LocationResult locationResult) {

                                    // Both conditions must hold: the result has a last location,
                                    // and it arrives within 30 s of registration.
                                    if(locationResult.getLastLocation()!=null && System.currentTimeMillis()<=startTime+30000){
                                        //Konum 30 sn icinde geldiyse islem yapilir

                                        System.out.println("LOCATION: "+locationResult.getLastLocation().getLatitude()+"|"+locationResult.getLastLocation().getLongitude());
                                        System.out.println("ACCURACY: "+locationResult.getLastLocation().getAccuracy());

                                        // The geocoding uses the client's last known location from
                                        // this task rather than the result object; a null location
                                        // ends the attempt.
                                        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Location> loctask) {
                                                Location location = loctask.getResult();
                                                if (location != null){

                                                    try {
                                                        Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                                                        // One address is requested. An empty list makes
                                                        // get(0) throw, and a geocoder failure throws
                                                        // IOException; both are caught at the end, and the
                                                        // attempt ends without any message.
                                                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);

                                                        //Eski Konuma Göre Yeni Konum Postcode Bilgisine Göre Karsilastirilir
                                                        yenikonum_il = addresses.get(0).getAdminArea();
                                                        // Only the first address is used; its postal code is
                                                        // the value compared with the stored district.
                                                        yenikonum_postcode = addresses.get(0).getPostalCode();
                                                        yenikonum_ulke = addresses.get(0).getCountryName();

                                                        // The district field of today's row is the old value
                                                        // for the comparison.
                                                        eskikonum_postcode = namazVaktiBilgileri.getNv_ilce();

                                                        // A move is recognised only when the postal codes
                                                        // differ. A null postal code makes equals throw,
                                                        // which the outer catch handles.
                                                        if (!(yenikonum_postcode.equals(eskikonum_postcode))){

                                                            Toast.makeText(MainActivity.this, yenikonum_ulke + ", +" + yenikonum_il + ", " + yenikonum_postcode + " " + getResources().getString(R.string.vakit_otoguncelleme_toast),
                                                                    Toast.LENGTH_LONG).show();

                                                            //İnternet Yoksa Vakitler Güncellenmez.
                                                            ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                                            // Downloads only when Utils.agBagliMi reports a
                                                            // mobile or Wi-Fi connection; otherwise a snackbar
                                                            // appears and the stored times stay.
                                                            if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                                                                    Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI) ){

                                                            // Non-cancellable, so the user waits for the delayed
                                                            // runnable that dismisses it 5 seconds later and
                                                            // leaves the screen.
                                                            pDialog = new ProgressDialog(MainActivity.this);
                                                            pDialog.setTitle(getResources().getString(R.string.vakit_otoguncelleme_pdialog_baslik));
                                                            pDialog.setMessage(yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_pdialog_aciklama));
                                                            pDialog.setCancelable(false);
                                                            pDialog.show();

                                                            // A one-element array lets the anonymous listeners
                                                            // flip a flag captured from this scope, which must
                                                            // be effectively final. Volley delivers responses on
                                                            // the main thread, so the first parsed month clears
                                                            // the table once and every later month only appends.
                                                            final boolean[] eskiVakitlerSilindi = new boolean[1]; // eski vakitler ilk gelen ayla silinir, hiçbir ay gelmezse kalır

                                                            Locale locale = Locale.getDefault();
                                                            String ulke = locale.getLanguage(); //Cihazın dilini alıyor.

                                                            // The device language picks between two request
                                                            // variants with different method and tune
                                                            // parameters; rows are stored the same way in both.
                                                            if (ulke.equalsIgnoreCase("tr")){

                                                                Calendar cal = Calendar.getInstance();
                                                                int month = cal.get(Calendar.MONTH)+1;

                                                                //Yilin 12 ayi icin vakitler cekilir
                                                                for (int i = 1; i < 13; i++) {
                                                                    // Twelve requests, one per month of yilVakitIcin,
                                                                    // are queued at once. Responses can arrive in any
                                                                    // order, and each one inserts one row per day of its
                                                                    // month.
                                                                    String api_link =
                                                                            "https://api.aladhan.com/v1/calendarByAddress?address="+yenikonum_postcode+","+yenikonum_il+","+yenikonum_ulke+"&method=13&&month="+i+"&year="+yilVakitIcin+"&tune=9,1,-6,4,2,5,1,-2,9";

                                                                    // Parses data[]: for each day, the gregorian date
                                                                    // string and the Imsak, Sunrise, Dhuhr, Asr, Maghrib
                                                                    // and Isha strings are stored as they arrive.
                                                                    StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {

                                                                            try {
                                                                                JSONObject object = new JSONObject(response);
                                                                                JSONArray jsonArray = object.getJSONArray("data");
                                                                                // The delete runs only after data[] was read, so a
                                                                                // malformed first response does not clear the old
                                                                                // rows.
                                                                                if (!eskiVakitlerSilindi[0]) { new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani); eskiVakitlerSilindi[0] = true; }

                                                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                                                    JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                                                    JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                                                    JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                                                    // The date string is stored in whatever form the
                                                                                    // service returns.
                                                                                    String date = jsonobjGreg.getString("date");

                                                                                    String imsak = jsonVakitler.getString("Imsak");
                                                                                    String gunes = jsonVakitler.getString("Sunrise");
                                                                                    String ogle = jsonVakitler.getString("Dhuhr");
                                                                                    String ikindi = jsonVakitler.getString("Asr");
                                                                                    String aksam = jsonVakitler.getString("Maghrib");
                                                                                    String yatsi = jsonVakitler.getString("Isha");

                                                                                    String turkiye = yenikonum_ulke;

                                                                                    // The last argument is the display text in the form
                                                                                    // country, province, postal code. The location
                                                                                    // fields are read when each response arrives.
                                                                                    new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, date, imsak, gunes, ogle, ikindi, aksam, yatsi, yenikonum_ulke, yenikonum_il, yenikonum_postcode, (yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode));
                                                                                }

                                                                                // Set after each month, so one successful month is
                                                                                // enough to mark times as set.
                                                                                editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
                                                                                editorspNamazVaktiVerileri.apply();

                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    }, new Response.ErrorListener() {
                                                                        @Override
                                                                        public void onErrorResponse(VolleyError error) {
                                                                            // Shown once per failed month, so up to twelve
                                                                            // toasts can queue.
                                                                            Toast.makeText(MainActivity.this, getResources().getString(R.string.nv_internetikontrolet), Toast.LENGTH_LONG).show();
                                                                        }
                                                                    });

                                                                    // 8-second timeout with Volley's default retry count
                                                                    // and backoff multiplier.
                                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                            8000,
                                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                    ));

                                                                    // Every request goes through the shared queue from
                                                                    // Utils.istekKuyrugu.
                                                                    Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                                                                }

                                                                // The new location is saved as soon as the requests
                                                                // are queued, before any response. If every request
                                                                // fails, the preferences already name the new place
                                                                // while the old rows remain.
                                                                editorspNamazVaktiVerileri.putString("ulke", yenikonum_ulke);
                                                                editorspNamazVaktiVerileri.putString("il", yenikonum_il);
                                                                editorspNamazVaktiVerileri.putString("ilce", yenikonum_postcode);
                                                                editorspNamazVaktiVerileri.commit();

                                                                // After 5 seconds the dialog is dismissed, the
                                                                // redirect source is set to "main", the waiting
                                                                // screen opens and this activity finishes. Months
                                                                // still in flight keep their listeners and are
                                                                // inserted when they arrive.
                                                                Handler handler1 = new Handler();
                                                                handler1.postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        pDialog.dismiss();
                                                                        Utils.setYonlendirmeyeNeredenGeldi(MainActivity.this,"main");
                                                                        startActivity(new Intent(MainActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                                                        finish();
                                                                    }
                                                                }, 5000);

                                                            }else{

                                                                // Non-Turkish device language: the same flow without
                                                                // tune values, and its delayed runnable also sets
                                                                // namaz_vakti_pref_ayar.
                                                                Calendar cal = Calendar.getInstance();
                                                                int month = cal.get(Calendar.MONTH) + 1;

                                                                for (int i = 1; i < 13; i++) {
                                                                    String api_link =
                                                                            "https://api.aladhan.com/v1/calendarByAddress?address="+yenikonum_postcode+","+yenikonum_il+","+yenikonum_ulke+"&method=1&&month="+i+"&year="+yilVakitIcin;

                                                                    StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {

                                                                            try {
                                                                                JSONObject object = new JSONObject(response);
                                                                                JSONArray jsonArray = object.getJSONArray("data");
                                                                                if (!eskiVakitlerSilindi[0]) { new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani); eskiVakitlerSilindi[0] = true; }

                                                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                                                    JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                                                    JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                                                    JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                                                    String date = jsonobjGreg.getString("date");

                                                                                    String imsak = jsonVakitler.getString("Imsak");
                                                                                    String gunes = jsonVakitler.getString("Sunrise");
                                                                                    String ogle = jsonVakitler.getString("Dhuhr");
                                                                                    String ikindi = jsonVakitler.getString("Asr");
                                                                                    String aksam = jsonVakitler.getString("Maghrib");
                                                                                    String yatsi = jsonVakitler.getString("Isha");

                                                                                    String turkiye = yenikonum_ulke;

                                                                                    new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, date, imsak, gunes, ogle, ikindi, aksam, yatsi, yenikonum_ulke, yenikonum_il, yenikonum_postcode, (yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode));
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
                                                                            Toast.makeText(MainActivity.this, getResources().getString(R.string.nv_internetikontrolet), Toast.LENGTH_LONG).show();
                                                                        }
                                                                    });

                                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                            8000,
                                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                    ));

                                                                    Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                                                                }

                                                                editorspNamazVaktiVerileri.putString("ulke", yenikonum_ulke);
                                                                editorspNamazVaktiVerileri.putString("il", yenikonum_il);
                                                                editorspNamazVaktiVerileri.putString("ilce", yenikonum_postcode);
                                                                editorspNamazVaktiVerileri.commit();

                                                                Handler handler1 = new Handler();
                                                                handler1.postDelayed(new Runnable() {
                                                                    public void run() {

                                                                        // Only this language branch sets
                                                                        // namaz_vakti_pref_ayar to true; it is committed
                                                                        // just before the screen changes.
                                                                        ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar", true);
                                                                        ayarlarEditorsp.commit();

                                                                        pDialog.dismiss();
                                                                        Utils.setYonlendirmeyeNeredenGeldi(MainActivity.this,"main");
                                                                        startActivity(new Intent(MainActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                                                        finish();
                                                                    }
                                                                }, 5000);
                                                            }

                                                            }else{
                                                                // Without a connection only a short snackbar
                                                                // appears; the callback still unregisters itself
                                                                // below.
                                                                Snackbar snackbar = Snackbar.make(txtNVil,
                                                                        getResources().getString(R.string.nv_vakitleraliniyor),
                                                                        Snackbar.LENGTH_SHORT);
                                                                snackbar.show();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });

                                        // fusedTrackerCallback is this same object, and the final
                                        // removal below also covers rejected results.
                                        fusedLocationProviderClient.removeLocationUpdates(fusedTrackerCallback);
                                    }else{
                                        // Logs which of the two conditions rejected the result.
                                        System.out.println("LastKnownNull? :: "+(locationResult.getLastLocation()==null));
                                        System.out.println("Time over? :: "+(System.currentTimeMillis()>startTime+30000));
                                    }
                                    fusedLocationProviderClient.removeLocationUpdates(this);
                                }

                                };

                                // High-accuracy updates every 2 seconds; because the callback
                                // removes itself, only the first delivery is processed.
                                LocationRequest mLocationReq = new LocationRequest();
                                mLocationReq.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                mLocationReq.setFastestInterval(2000);
                                mLocationReq.setInterval(2000);

                                // Callbacks are delivered on the main looper, so the UI work
                                // inside them needs no thread switch.
                                fusedLocationProviderClient.requestLocationUpdates(mLocationReq,fusedTrackerCallback, Looper.getMainLooper());

                        }else{
                            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
                        }
                    }
                }

                // Mode 2: the same location check, but a dialog asks before anything is
                // downloaded.
                if (vakitlericin_otokonum_degeri==2){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if ( ActivityCompat.checkSelfPermission( this , android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {

                                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                                long startTime = System.currentTimeMillis();

                                fusedTrackerCallback = new LocationCallback(){
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {

                                        if(locationResult.getLastLocation()!=null && System.currentTimeMillis()<=startTime+30000){
                                            //Konum 30 sn icinde geldiyse islem yapilir

                                            System.out.println("LOCATION: "+locationResult.getLastLocation().getLatitude()+"|"+locationResult.getLastLocation().getLongitude());
                                            System.out.println("ACCURACY: "+locationResult.getLastLocation().getAccuracy());

                                            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Location> loctask) {
                                                    Location location = loctask.getResult();
                                                    if (location != null){

                                                        try {
                                                            Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                                                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);

                                                            //Eski Konuma Göre Yeni Konum Postcode Bilgisine Göre Karsilastirilir
                                                            yenikonum_il = addresses.get(0).getAdminArea();
                                                            yenikonum_postcode = addresses.get(0).getPostalCode();
                                                            yenikonum_ulke = addresses.get(0).getCountryName();

                                                            eskikonum_postcode = namazVaktiBilgileri.getNv_ilce();

                                                            // Only a changed postal code opens the dialog; an
                                                            // unchanged one does nothing.
                                                            if (!(yenikonum_postcode.equals(eskikonum_postcode))){

                                                                // The dialog shows the new country, province and
                                                                // postal code so the user can judge the move.
                                                                AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
                                                                ad.setTitle(getResources().getString(R.string.vakit_otoguncelleme_konumdegisti));
                                                                ad.setIcon(R.drawable.location_alert);

                                                                ad.setMessage( getResources().getString(R.string.vakit_otoguncelleme_yenikonum) +yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_guncellensinmi));

                                                                // Declining only closes the dialog; while the
                                                                // location differs, the same question comes back on
                                                                // the next onCreate.
                                                                ad.setNegativeButton(getResources().getString(R.string.hayir), null);

                                                                // Accepting runs the same connection check and
                                                                // download flow as mode 3.
                                                                ad.setPositiveButton(getResources().getString(R.string.degistir), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialogInterface, int which) {

                                                                        Toast.makeText(MainActivity.this, yenikonum_ulke + ", +" + yenikonum_il + ", " + yenikonum_postcode + " " + getResources().getString(R.string.vakit_otoguncelleme_toast),
                                                                                Toast.LENGTH_LONG).show();

                                                                        //İnternet Yoksa Vakitler Güncellenmez.
                                                                        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                                                        if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                                                                                Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI) ){

                                                                        pDialog = new ProgressDialog(MainActivity.this);
                                                                        pDialog.setTitle(getResources().getString(R.string.vakit_otoguncelleme_pdialog_baslik));
                                                                        pDialog.setMessage(yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_pdialog_aciklama));
                                                                        pDialog.setCancelable(false);
                                                                        pDialog.show();

                                                                        final boolean[] eskiVakitlerSilindi = new boolean[1]; // eski vakitler ilk gelen ayla silinir, hiçbir ay gelmezse kalır

                                                                        Locale locale = Locale.getDefault();
                                                                        String ulke = locale.getLanguage(); //Cihazın dilini alıyor.

                                                                        if (ulke.equalsIgnoreCase("tr")){

                                                                            Calendar cal = Calendar.getInstance();
                                                                            int month = cal.get(Calendar.MONTH)+1;

                                                                            //Yilin 12 ayi icin vakitler cekilir
                                                                            for (int i = 1; i < 13; i++) {
                                                                                String api_link =
                                                                                        "https://api.aladhan.com/v1/calendarByAddress?address="+yenikonum_postcode+","+yenikonum_il+","+yenikonum_ulke+"&method=13&&month="+i+"&year="+yilVakitIcin+"&tune=9,1,-6,4,2,5,1,-2,9";

                                                                                StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                                                                    @Override
                                                                                    public void onResponse(String response) {

                                                                                        try {
                                                                                            JSONObject object = new JSONObject(response);
                                                                                            JSONArray jsonArray = object.getJSONArray("data");
                                                                                            if (!eskiVakitlerSilindi[0]) { new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani); eskiVakitlerSilindi[0] = true; }

                                                                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                                                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                                                                JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                                                                JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                                                                JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                                                                String date = jsonobjGreg.getString("date");

                                                                                                //Saatler ilk 5 karakter (HH:mm) olarak alinir
                                                                                                String imsak = jsonVakitler.getString("Imsak").substring(0, 5);
                                                                                                // Only this path cuts the times to five characters,
                                                                                                // so a value such as 05:12 followed by more text is
                                                                                                // stored as 05:12. The other download paths store
                                                                                                // the raw strings, and eskiYanlisVakitleriSilTrIcin
                                                                                                // warns about stored times that contain "(".
                                                                                                String gunes = jsonVakitler.getString("Sunrise").substring(0, 5);
                                                                                                String ogle = jsonVakitler.getString("Dhuhr").substring(0, 5);
                                                                                                String ikindi = jsonVakitler.getString("Asr").substring(0, 5);
                                                                                                String aksam = jsonVakitler.getString("Maghrib").substring(0, 5);
                                                                                                String yatsi = jsonVakitler.getString("Isha").substring(0, 5);

                                                                                                String turkiye = yenikonum_ulke;

                                                                                                new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, date, imsak, gunes, ogle, ikindi, aksam, yatsi, yenikonum_ulke, yenikonum_il, yenikonum_postcode, (yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode));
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
                                                                                        Toast.makeText(MainActivity.this, getResources().getString(R.string.nv_internetikontrolet), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                });

                                                                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                        8000,
                                                                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                                ));

                                                                                Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                                                                            }

                                                                            editorspNamazVaktiVerileri.putString("ulke", yenikonum_ulke);
                                                                            editorspNamazVaktiVerileri.putString("il", yenikonum_il);
                                                                            editorspNamazVaktiVerileri.putString("ilce", yenikonum_postcode);
                                                                            editorspNamazVaktiVerileri.commit();

                                                                            Handler handler1 = new Handler();
                                                                            handler1.postDelayed(new Runnable() {
                                                                                public void run() {
                                                                                    pDialog.dismiss();
                                                                                    Utils.setYonlendirmeyeNeredenGeldi(MainActivity.this,"main");
                                                                                    // Only this branch also confirms with a short toast
                                                                                    // that the times were loaded.
                                                                                    Toast.makeText(MainActivity.this, getResources().getString(R.string.ezan_vakitleri_yüklendi), Toast.LENGTH_SHORT).show();
                                                                                    startActivity(new Intent(MainActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                                                                    finish();
                                                                                }
                                                                            }, 5000);

                                                                        }else{

                                                                            Calendar cal = Calendar.getInstance();
                                                                            int month = cal.get(Calendar.MONTH) + 1;

                                                                            for (int i = 1; i < 13; i++) {
                                                                                String api_link =
                                                                                        "https://api.aladhan.com/v1/calendarByAddress?address="+yenikonum_postcode+","+yenikonum_il+","+yenikonum_ulke+"&method=1&&month="+i+"&year="+yilVakitIcin;

                                                                                StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                                                                    @Override
                                                                                    public void onResponse(String response) {

                                                                                        try {
                                                                                            JSONObject object = new JSONObject(response);
                                                                                            JSONArray jsonArray = object.getJSONArray("data");
                                                                                            if (!eskiVakitlerSilindi[0]) { new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani); eskiVakitlerSilindi[0] = true; }

                                                                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                                                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                                                                JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                                                                JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                                                                JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                                                                String date = jsonobjGreg.getString("date");

                                                                                                String imsak = jsonVakitler.getString("Imsak");
                                                                                                String gunes = jsonVakitler.getString("Sunrise");
                                                                                                String ogle = jsonVakitler.getString("Dhuhr");
                                                                                                String ikindi = jsonVakitler.getString("Asr");
                                                                                                String aksam = jsonVakitler.getString("Maghrib");
                                                                                                String yatsi = jsonVakitler.getString("Isha");

                                                                                                String turkiye = yenikonum_ulke;

                                                                                                new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani, date, imsak, gunes, ogle, ikindi, aksam, yatsi, yenikonum_ulke, yenikonum_il, yenikonum_postcode, (yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode));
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
                                                                                        Toast.makeText(MainActivity.this, getResources().getString(R.string.nv_internetikontrolet), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                });

                                                                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                        8000,
                                                                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                                ));

                                                                                Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                                                                            }

                                                                            editorspNamazVaktiVerileri.putString("ulke", yenikonum_ulke);
                                                                            editorspNamazVaktiVerileri.putString("il", yenikonum_il);
                                                                            editorspNamazVaktiVerileri.putString("ilce", yenikonum_postcode);
                                                                            editorspNamazVaktiVerileri.commit();

                                                                            Handler handler1 = new Handler();
                                                                            handler1.postDelayed(new Runnable() {
                                                                                public void run() {

                                                                                    ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar", true);
                                                                                    ayarlarEditorsp.commit();

                                                                                    pDialog.dismiss();
                                                                                    Utils.setYonlendirmeyeNeredenGeldi(MainActivity.this,"main");
                                                                                    startActivity(new Intent(MainActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                                                                    finish();
                                                                                }
                                                                            }, 5000);
                                                                        }

                                                                        }else{
                                                                            Snackbar snackbar = Snackbar.make(txtNVil,
                                                                                    getResources().getString(R.string.nv_vakitleraliniyor),
                                                                                    Snackbar.LENGTH_SHORT);
                                                                            snackbar.show();
                                                                        }

                                                                    }
                                                                });

                                                                // The dialog is shown from inside the location
                                                                // task's completion listener.
                                                                ad.show();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });

                                            fusedLocationProviderClient.removeLocationUpdates(fusedTrackerCallback);
                                        }else{
                                            System.out.println("LastKnownNull? :: "+(locationResult.getLastLocation()==null));
                                            System.out.println("Time over? :: "+(System.currentTimeMillis()>startTime+30000));
                                        }
                                        fusedLocationProviderClient.removeLocationUpdates(this);
                                    }

                                };

                                LocationRequest mLocationReq = new LocationRequest();
                                mLocationReq.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                mLocationReq.setFastestInterval(2000);
                                mLocationReq.setInterval(2000);

                                fusedLocationProviderClient.requestLocationUpdates(mLocationReq,fusedTrackerCallback, Looper.getMainLooper());

                        }else{
                            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
                        }
                    }
                }
            }
        }else{
            // No times set: only the add icon is offered.
            namazvaktiSil.setVisibility(View.INVISIBLE);
            namazvaktiKonumEkle.setVisibility(View.VISIBLE); //İlk eklemeyi yapmamıs ara butonu aciyoruz
        }

        // Placeholder state: every time label shows "-", which the highlight and countdown code
        // compare against before parsing.
        if(namazvaktiKonumEkle.getVisibility() == View.VISIBLE){
            txtnvImsakVakit.setText("-");
            txtnvGunesVakit.setText("-");
            txtnvOgleVakit.setText("-");
            txtnvIkindivakit.setText("-");
            txtnvAksamVakit.setText("-");
            txtnvYatsiVakit.setText("-");
            txtnvGun.setText("-");
            // The city label gets the literal text null, followed by the same trailing comma as in
            // the loaded case.
            txtNVil.setText("null,");
            txtNVilce.setText("-");
        }

        // Started after the labels are filled or blanked. Each tick re-reads the labels rather
        // than keeping its own copy of the times.
        CountDownRunnerSingleThread runner = new CountDownRunnerSingleThread();
        threadSingleMain = new Thread(runner);
        threadSingleMain.start();

        // The current time is rebuilt as H:m:s without padding, for example 9:5:7.
        // SimpleDateFormat accepts the single digits and yields 09:05:07 on the epoch day,
        // matching how the prayer times are parsed.
        Calendar timeCh = Calendar.getInstance();
        int saat, dakika, saniye;
        saat = timeCh.get(Calendar.HOUR_OF_DAY);
        dakika = timeCh.get(Calendar.MINUTE);
        saniye = timeCh.get(Calendar.SECOND);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");//24 saat biciminde

        try {
            saatimiz = dateFormat.parse("" + saat + ":" + dakika + ":" + saniye);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Compares the label text with the "-" placeholder; if parsing still fails, the catch at
        // the end leaves the colours unchanged.
        if(!txtnvImsakVakit.getText().equals("-")){

            try{

                // Each label must start with HH:mm: characters 0-1 give the hour and 3-4 the
                // minute, so 05:12 becomes 5:12:0. A label like 5:12 makes substring(0,2) return
                // "5:" and parseInt throw, which the catch below absorbs.
                imsakSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(3,5))+":0");
                gunesSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(3,5))+":0");
                ogleSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(3,5))+":0");
                ikindiSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(3,5))+":0");
                aksamSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(3,5))+":0");
                yatsiSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(3,5))+":0");

                txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                //İcinde bulunulan vakit acik sari, digerleri beyaz yapilir
                if(imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)){
                    // The six tests run one after another and use strict comparisons. At the exact
                    // second of a prayer time none of the daytime cases matches, so the previous
                    // colours stay until the next pass.
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                }
                if(gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }
                if(ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }
                if(ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }
                if(aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }
                // After yatsi and before midnight, both imsak and yatsi are earlier than now on
                // the epoch day. For example, with imsak 05:00 and yatsi 21:00, 23:00 lands here
                // and yatsi is highlighted.
                if(imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }

                // After midnight and before imsak, both times are still ahead. At 02:00 with the
                // times above, this case matches and yatsi stays highlighted.
                if(yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)){
                    txtnvYatsiVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));

                    txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindivakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                    txtnvYatsiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.acik_sari));
                    txtnvAksamBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvIkindiBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvOgleBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvGunesBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                    txtnvImsakBaslik.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Asks for fine location once more if it is still missing; the automatic modes and the add
        // dialog depend on it.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if ( ActivityCompat.checkSelfPermission( this , android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {

                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
            }
        }

        // Add icon: with a connection, a Turkish country name opens the province/district picker
        // fed by the location web service, and any other value opens the free-text dialog
        // prefilled from the last known location.
        namazvaktiKonumEkle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) { //namaz vakti ekleme butonuna basıldığı bölüm

                //İnternet Yoksa Vakitler Eklenmez.
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Without mobile or Wi-Fi, only the snackbar at the end of this handler is shown.
                if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                        Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)){

                // ulkeAdiBilgisi is read at click time, so it holds the geocoder result if that
                // has arrived; otherwise it is empty or the stored country, and an empty value
                // opens the free-text dialog.
                if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye")||ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")){

                    // Both lists live for one dialog; the district list is cleared and refilled
                    // for each selected province.
                    ArrayList<IllerModelTR> illerliste = new ArrayList<>();
                    ArrayList<IlcelerModelTR> ilcelerliste = new ArrayList<>();

                    View alertView = getLayoutInflater().inflate(R.layout.alert_nvakti_ekle_turkiyeden,null);

                    TextView etxtNVulke = alertView.findViewById(R.id.txtUlkeAdiAlertTr);
                    Spinner spinnerNvAlertViewIl = alertView.findViewById(R.id.spinnerNvAlertViewIl);
                    Spinner spinnerNvAlertViewIlce = alertView.findViewById(R.id.spinnerNvAlertViewIlce);

                    // The rotating progress image and its icon stay hidden until save is pressed.
                    ImageView imgProgressAlertTr = alertView.findViewById(R.id.imgProgressDialogMainAlertTR);
                    ImageView imgProgressIconTr = alertView.findViewById(R.id.imgProgressDialogMainIconTR);

                    Button btnNvIptalAlertTr = alertView.findViewById(R.id.btnNvIptalAlertTr);
                    Button btnNvKaydetAlertTr = alertView.findViewById(R.id.btnNvKaydetAlertTr);

                    BlurView blurNvTrEkle = alertView.findViewById(R.id.blurNvTrEkle);

                    // The dialog's BlurView samples the activity's content view, so the screen
                    // behind the dialog appears blurred.
                    final View decorView = getWindow().getDecorView();
                    ViewGroup rootView = decorView.findViewById(android.R.id.content);

                    final float radius = 25f; //Bulaniklastirma miktari

                    // Her bulanik karenin basinda cizilecek arka plan
                    Drawable windowBackground = decorView.getBackground();

                    // Blurring uses RenderScript at radius 25 and updates automatically as the
                    // content beneath changes.
                    blurNvTrEkle.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(MainActivity.this))
                            .setBlurRadius(radius)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);

                    // Clipping to the background outline makes the blurred area follow the shape
                    // of the view's background.
                    blurNvTrEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurNvTrEkle.setClipToOutline(true);

                    AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogThemeNamazVaktiEkle);

                    ad.setView(alertView);

                    // Province list endpoint, fetched with GET; its JSON carries illerliste
                    // entries with SehirAdi, SehirAdiEn and il_id.
                    String url = "https://vakit-konum.example/vakitkonumlari/iller.php";

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                // Volley decodes a response as ISO-8859-1 when the headers give no
                                // charset. Encoding back to ISO-8859-1 recovers the raw bytes, and
                                // decoding them as UTF-8 restores Turkish letters; for example,
                                // the bytes C5 9F become ş.
                                String responsee = response;

                                try {
                                    //Encode To String
                                    byte[] textByte = responsee.getBytes("ISO-8859-1");
                                    responsee = new String(textByte, "UTF-8");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A JSON error leaves the listener before the adapter is set, so
                                // the province spinner stays empty.
                                JSONObject object = new JSONObject(responsee);
                                JSONArray jsonArray = object.getJSONArray("illerliste");

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String ilAdi = jsonObject.getString("SehirAdi");
                                    String ilAdiEn = jsonObject.getString("SehirAdiEn");
                                    String ilID = jsonObject.getString("il_id");

                                    // Set inside the loop, so the country label reads Türkiye only
                                    // if at least one province arrived. Its text is later passed
                                    // to the scraper as the country.
                                    etxtNVulke.setText("Türkiye");

                                    // The country of every province is fixed to Türkiye, and the
                                    // spinner shows each item's toString.
                                    IllerModelTR illerModelTRSinifi = new IllerModelTR("Türkiye",ilAdi,ilAdiEn,ilID);
                                    illerliste.add(illerModelTRSinifi);

                                }

                                // The closed spinner uses the platform one-line dropdown layout
                                // and the open list uses the spinner dropdown layout.
                                illerModelTRArrayAdapter = new ArrayAdapter<IllerModelTR>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, illerliste);
                                illerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerNvAlertViewIl.setAdapter(illerModelTRArrayAdapter);

                                // A spinner also reports its initial selection once an adapter is
                                // set, so the first province's districts load without a tap.
                                spinnerNvAlertViewIl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                                        // Styles the closed spinner's visible text; the child can
                                        // be null before layout, hence the check.
                                        TextView txt = (TextView) parent.getChildAt(0);

                                        if (txt != null) {
                                            txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                            txt.setTextSize(18);
                                        }

                                        // The selected item is the IllerModelTR from the adapter;
                                        // its id feeds the district request and its name goes to
                                        // the stored rows.
                                        IllerModelTR secilenIlID = (IllerModelTR) parent.getSelectedItem();

                                        il_id = secilenIlID.getSehirID();
                                        ilAdiTR = secilenIlID.getSehirAdi();

                                        //Secilen ilin ilceleri cekilir
                                        String url = "https://vakit-konum.example/vakitkonumlari/ilceler_by_il_id.php";

                                        // The district list for the selected province is fetched
                                        // with POST, and the body comes from getParams below.
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {

                                                        try {

                                                            // Same ISO-8859-1 to UTF-8 round trip as for the
                                                            // province list.
                                                            String responsee = response;

                                                            try {
                                                                //Encode To String
                                                                byte[] textByte = responsee.getBytes("ISO-8859-1");
                                                                responsee = new String(textByte, "UTF-8");


                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            JSONObject object = null;
                                                            object = new JSONObject(responsee);
                                                            JSONArray jsonArray = null;
                                                            jsonArray = object.getJSONArray("ilcelerliste");

                                                            // Cleared before refilling, so a new province
                                                            // replaces the previous districts instead of
                                                            // extending them.
                                                            ilcelerliste.clear();

                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                                String ilceAdi = jsonObject.getString("IlceAdi");
                                                                String ilceAdiEn = jsonObject.getString("IlceAdiEn");
                                                                String id = jsonObject.getString("id");

                                                                IlcelerModelTR ilcelerModelTRClass = new IlcelerModelTR(ilceAdi,ilceAdiEn,id);
                                                                ilcelerliste.add(ilcelerModelTRClass);

                                                            }

                                                            ilcelerModelTRArrayAdapter = new ArrayAdapter<IlcelerModelTR>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, ilcelerliste);
                                                            ilcelerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                                            spinnerNvAlertViewIlce.setAdapter(ilcelerModelTRArrayAdapter);

                                                            // Same initial-selection behaviour: the first
                                                            // district is stored without a tap.
                                                            spinnerNvAlertViewIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                                                                    TextView txt = (TextView) parent.getChildAt(0);

                                                                    if (txt != null) {
                                                                        txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                                        txt.setTextSize(18);
                                                                    }

                                                                    // The district name goes to the stored rows and
                                                                    // preferences, and the id becomes the page path on
                                                                    // save.
                                                                    IlcelerModelTR secilenIlceID = (IlcelerModelTR) parent.getSelectedItem();
                                                                    ilceAdiTR = secilenIlceID.getIlceAdi();
                                                                    ilceID = secilenIlceID.getIlceID();

                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> parent) {

                                                                }
                                                            });

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, new Response.ErrorListener() {
                                            // Errors are ignored, so the district spinner keeps
                                            // the previous province's list.
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                            }
                                        }) {
                                            // Sends il_id as a form parameter; the field is read
                                            // when Volley builds the request body.
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError {

                                                Map<String, String> params = new HashMap<>();

                                                params.put("il_id", il_id);

                                                return params;
                                            }
                                        };

                                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                8000,
                                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                        ));

                                        Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                    }, new Response.ErrorListener() {
                        // A failed province request leaves the spinner empty, so save has no
                        // district to send.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });

                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            8000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    ));

                    Utils.istekKuyrugu(MainActivity.this).add(stringRequest);

                    // Save checks the connection again, starts the spinning progress images, and
                    // passes the selected district id and the country label to the scraper. The
                    // dialog is dismissed by the delayed runnable after a successful parse.
                    btnNvKaydetAlertTr.setOnClickListener( s -> {

                        if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                                Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI) ){

                            // rotate_anim spins the progress image while the scrape runs.
                            Animation rotate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_anim);

                            imgProgressAlertTr.setVisibility(View.VISIBLE);
                            imgProgressAlertTr.startAnimation(rotate);

                            imgProgressIconTr.setVisibility(View.VISIBLE);

                            vakitlerOnlineDiyanetten(ilceID,etxtNVulke.getText().toString());

                        }else{
                            // With no connection at save time, a snackbar appears on the clicked
                            // view and the dialog stays open.
                            Snackbar snackbar = Snackbar.make(view,
                                    getResources().getString(R.string.nv_vakitleraliniyor),
                                    Snackbar.LENGTH_SHORT);
                            snackbar.show();

                        }
                    });

                    // Cancel closes the dialog and opens a main screen chosen by the theme
                    // preference: "2", also the default, opens ModernMainActivity, "1" opens a new
                    // instance of this activity, and any other value opens nothing. This activity
                    // is not finished either way.
                    btnNvIptalAlertTr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialogNVTR.dismiss();

                            // The theme is read at the moment cancel is pressed.
                            String theme = ayarlarMudahaleSP.getString("theme","2");
                            if (theme.equalsIgnoreCase("2")) {
                                // Modern selected.
                                Intent intent = new Intent(MainActivity.this, ModernMainActivity.class);
                                startActivity(intent);
                            } else if (theme.equalsIgnoreCase("1")) {
                                // Standard selected.
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    // Created before show and kept in dialogNVTR, so the handlers above and the
                    // scraper's runnable can dismiss it.
                    dialogNVTR = ad.create();

                    dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.alertbg_kaza_ekle,null));

                    dialogNVTR.show();


                }else {

                    // Free-text dialog for any other country: the three fields go into the address
                    // query as they are.
                    View alertView = getLayoutInflater().inflate(R.layout.namazvakti_eklealertview_tasarimi, null);

                    EditText etxtNVulke = alertView.findViewById(R.id.etxtNVulke);
                    EditText etxtNVil = alertView.findViewById(R.id.etxtNVil);
                    EditText etxtNVilce = alertView.findViewById(R.id.etxtNVilce);
                    ImageView imgProgressDialogMainAlert = alertView.findViewById(R.id.imgProgressDialogMainAlert);
                    ImageView imgProgressDialogMainIcon = alertView.findViewById(R.id.imgProgressDialogMainIcon);
                    CheckBox checkBoxNVkonumbul = alertView.findViewById(R.id.checkBoxNVkonumbul);

                    Button btnNamazVaktiIptal = alertView.findViewById(R.id.btnNamazVaktiIptal);
                    Button btnNamazVaktiKaydet = alertView.findViewById(R.id.btnNamazVaktiKaydet);


                    AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogThemeNamazVakti);

                    ad.setView(alertView);

                    checkBoxNVkonumbul.setChecked(true);

                    // The box is checked just above, so the location prefill always runs when the
                    // dialog opens; the fields are cleared only through the click listener below.
                    if (checkBoxNVkonumbul.isChecked()){

                        //Tanımlama
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);

                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                            // Android M Or Over
                            if ( ActivityCompat.checkSelfPermission( MainActivity.this , android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
                                // Fills province, postal code and country from the last known
                                // location. A null location or a geocoder failure leaves the
                                // fields empty for manual input.
                                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Location> loctask) {
                                        Location location = loctask.getResult();
                                        if (location != null){

                                            try {
                                                Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                                                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);

                                                etxtNVil.setText(addresses.get(0).getAdminArea());
                                                etxtNVilce.setText(addresses.get(0).getPostalCode());
                                                etxtNVulke.setText(addresses.get(0).getCountryName());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }else{
                                ActivityCompat.requestPermissions(MainActivity.this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
                            }
                        }

                    }else{
                        etxtNVulke.setText("");
                        etxtNVil.setText("");
                        etxtNVilce.setText("");
                    }

                    // Ticking the box repeats the prefill, and unticking it clears all three
                    // fields.
                    checkBoxNVkonumbul.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (checkBoxNVkonumbul.isChecked()){
                                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);
                                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                                    // Android M Or Over
                                    if ( ActivityCompat.checkSelfPermission( MainActivity.this , android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {

                                        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Location> loctask) {
                                                Location location = loctask.getResult();
                                                if (location != null){

                                                    try {
                                                        Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                                                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);

                                                        etxtNVil.setText(addresses.get(0).getAdminArea());
                                                        etxtNVilce.setText(addresses.get(0).getPostalCode());
                                                        etxtNVulke.setText(addresses.get(0).getCountryName());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });

                                    }else{
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
                                    }
                                }
                            }else{
                                etxtNVulke.setText("");
                                etxtNVil.setText("");
                                etxtNVilce.setText("");
                            }

                        }
                    });

                    btnNamazVaktiKaydet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // All three fields must be non-empty; equalsIgnoreCase with "" is the
                            // same test as isEmpty.
                            if (!(etxtNVil.getText().toString().equalsIgnoreCase("")) && !(etxtNVulke.getText().toString().equalsIgnoreCase("")) && !(etxtNVilce.getText().toString().equalsIgnoreCase(""))){

                                //İnternet Yoksa Vakitler Eklenmez.
                                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                                        Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI) ){

                                // Created but not shown on this path; progress is shown through
                                // the rotating images instead.
                                pDialog = new ProgressDialog(MainActivity.this);

                                Locale locale = Locale.getDefault();
                                String ulke;
                                ulke = locale.getLanguage();

                                // Loaded once and reused for the progress image in both language
                                // branches.
                                Animation rotate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_anim);
                                // The Turkish-language variant uses different tune values from the
                                // automatic-location path.
                                if (ulke.equalsIgnoreCase("tr")){

                                    imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                    imgProgressDialogMainAlert.startAnimation(rotate);
                                    imgProgressDialogMainIcon.setVisibility(View.VISIBLE);

                                    // Twelve monthly requests without a custom retry policy, so
                                    // Volley's defaults apply. Unlike the automatic path, existing
                                    // rows are not deleted first; new rows are inserted alongside
                                    // whatever is stored.
                                    for (int i = 1; i < 13; i++) {

                                        String api_link =
                                                "https://api.aladhan.com/v1/calendarByAddress?address="+ etxtNVilce.getText().toString() +","+ etxtNVil.getText().toString() +","+ etxtNVulke.getText().toString() +"&method=13&&month="+i+"&year="+yilVakitIcin+"&tune=10,1,-7,5,3,7,1,1,9";

                                        StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                try {

                                                    String responsee = response;

                                                    try {
                                                        //Encode To String
                                                        byte[] textByte = responsee.getBytes("ISO-8859-1");
                                                        responsee = new String(textByte, "UTF-8");

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    JSONObject object = new JSONObject(responsee);
                                                    JSONArray jsonArray = object.getJSONArray("data");

                                                    // Each day of the month becomes one row holding the
                                                    // raw time strings and the entered location.
                                                    for (int j = 0; j < jsonArray.length(); j++) {
                                                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                        JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                        JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                        JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                        String date = jsonobjGreg.getString("date");

                                                        String imsak = jsonVakitler.getString("Imsak");
                                                        String gunes = jsonVakitler.getString("Sunrise");
                                                        String ogle = jsonVakitler.getString("Dhuhr");
                                                        String ikindi = jsonVakitler.getString("Asr");
                                                        String aksam = jsonVakitler.getString("Maghrib");
                                                        String yatsi = jsonVakitler.getString("Isha");

                                                        String turkiye = etxtNVulke.getText().toString();

                                                        // The country, province and postal code are read
                                                        // from the fields when each response arrives, so
                                                        // edits made during the 5-second wait change the
                                                        // rows of later months.
                                                        new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,
                                                                date,
                                                                imsak,
                                                                gunes,
                                                                ogle,
                                                                ikindi,
                                                                aksam,
                                                                yatsi,
                                                                turkiye,
                                                                etxtNVil.getText().toString(),
                                                                etxtNVilce.getText().toString(),
                                                                (turkiye+", "+etxtNVil.getText().toString()+", "+etxtNVilce.getText().toString())
                                                        );
                                                    }

                                                    // Set after each successful month.
                                                    editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                                                    editorspNamazVaktiVerileri.apply();

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }, new Response.ErrorListener() {
                                            // Failed months are ignored without any message here.
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                            }
                                        });
                                        Utils.istekKuyrugu(MainActivity.this).add(stringRequest);
                                    }



                                    // The location is saved right after queuing, before any month
                                    // has arrived.
                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();

                                    // After 5 seconds a new instance of this activity is started
                                    // on top; this instance is not finished and its dialog is not
                                    // dismissed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override public void run() {
                                            startActivity(new Intent(MainActivity.this, MainActivity.this.getClass()));
                                        }
                                    }, 5000);

                                }else{

                                    // Other device languages: the same flow without tune values.
                                    Calendar cal = Calendar.getInstance();
                                    int month = cal.get(Calendar.MONTH) + 1;


                                    for (int i = 1; i < 13; i++) {

                                        // The progress images are set inside the loop, so the same
                                        // state is applied twelve times.
                                        imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                        imgProgressDialogMainAlert.startAnimation(rotate);
                                        imgProgressDialogMainIcon.setVisibility(View.VISIBLE);
                                        String api_link =
                                                "https://api.aladhan.com/v1/calendarByAddress?address="+ etxtNVilce.getText().toString() +","+ etxtNVil.getText().toString() +","+ etxtNVulke.getText().toString() +"&method=1&&month="+i+"&year="+yilVakitIcin;

                                        StringRequest stringRequest = new StringRequest(Request.Method.GET, api_link, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                try {

                                                    String responsee = response;

                                                    try {
                                                        //Encode To String
                                                        byte[] textByte = responsee.getBytes("ISO-8859-1");
                                                        responsee = new String(textByte, "UTF-8");

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    JSONObject object = new JSONObject(responsee);
                                                    JSONArray jsonArray = object.getJSONArray("data");

                                                    for (int j = 0; j < jsonArray.length(); j++) {
                                                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                        JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                        JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                        JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                        String date = jsonobjGreg.getString("date");

                                                        String imsak = jsonVakitler.getString("Imsak");
                                                        String gunes = jsonVakitler.getString("Sunrise");
                                                        String ogle = jsonVakitler.getString("Dhuhr");
                                                        String ikindi = jsonVakitler.getString("Asr");
                                                        String aksam = jsonVakitler.getString("Maghrib");
                                                        String yatsi = jsonVakitler.getString("Isha");

                                                        String turkiye = etxtNVulke.getText().toString();

                                                        new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,
                                                                date,
                                                                imsak,
                                                                gunes,
                                                                ogle,
                                                                ikindi,
                                                                aksam,
                                                                yatsi,
                                                                turkiye,
                                                                etxtNVil.getText().toString(),
                                                                etxtNVilce.getText().toString(),
                                                                (turkiye+", "+etxtNVil.getText().toString()+", "+etxtNVilce.getText().toString())
                                                        );
                                                    }

                                                    editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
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
                                        Utils.istekKuyrugu(MainActivity.this).add(stringRequest);
                                    }

                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override public void run() {
                                            startActivity(new Intent(MainActivity.this, MainActivity.this.getClass()));
                                        }
                                    }, 5000);
                                }

                                }else{
                                    // With no connection, a snackbar appears and the entered
                                    // values stay in the dialog.
                                    Snackbar snackbar = Snackbar.make(view,
                                            getResources().getString(R.string.nv_vakitleraliniyor),
                                            Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }

                            }else{
                                // Any empty field blocks saving; the message is a fixed Turkish
                                // string rather than a resource.
                                Toast.makeText(MainActivity.this, "Lütfen konum bilgilerinizi eksiksiz giriniz!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });

                    // Cancel starts a new instance of this activity; the dialog is not dismissed
                    // here.
                    btnNamazVaktiIptal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(MainActivity.this, MainActivity.this.getClass()));

                        }
                    });

                    // Back presses and outside taps cannot close this dialog, so cancel and save
                    // are the only exits.
                    ad.setCancelable(false);
                    ad.show();

                }

                }else{
                    Snackbar snackbar = Snackbar.make(view,
                            getResources().getString(R.string.nv_internetikontrolet),
                            Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }

            }
        });

        // Delete icon: a long snackbar asks for confirmation, and only its action removes the
        // reminders, the stored rows and the location preferences.
        namazvaktiSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //namaz vakitlerini silme bölümü

                Snackbar snackbar = Snackbar.make(view,
                        getResources().getString(R.string.nv_vakitlerisilmekistermisiniz),
                        Snackbar.LENGTH_LONG)

                        .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                //Kurulu hatirlatmalar kapatilir
                                SharedPreferences spHatirlatmaAyariForKapat = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
                                SharedPreferences.Editor spHatirlatmaAyariForKapatEditor = spHatirlatmaAyariForKapat.edit();
                                spHatirlatmaAyariForKapatEditor.apply();

                                // Six flags for reminders at prayer time.
                                boolean imsak = spHatirlatmaAyariForKapat.getBoolean("imsakSeciliMi",false);
                                boolean gunes = spHatirlatmaAyariForKapat.getBoolean("gunesSecilimi",false);
                                boolean ogle = spHatirlatmaAyariForKapat.getBoolean("ogleSecilimi",false);
                                boolean ikindi = spHatirlatmaAyariForKapat.getBoolean("ikindiSecilimi",false);
                                boolean aksam = spHatirlatmaAyariForKapat.getBoolean("aksamSecilimi",false);
                                boolean yatsi = spHatirlatmaAyariForKapat.getBoolean("yatsiSecilimi",false);

                                // Six flags for reminders before prayer time; their minute offsets
                                // are kept under the GirilenDk keys removed below.
                                boolean imsakVo = spHatirlatmaAyariForKapat.getBoolean("imsakSecilimiVo",false);
                                boolean gunesVo = spHatirlatmaAyariForKapat.getBoolean("gunesSecilimiVo",false);
                                boolean ogleVo = spHatirlatmaAyariForKapat.getBoolean("ogleSecilimiVo",false);
                                boolean ikindiVo = spHatirlatmaAyariForKapat.getBoolean("ikindiSecilimiVo",false);
                                boolean aksamVo = spHatirlatmaAyariForKapat.getBoolean("aksamSecilimiVo",false);
                                boolean yatsiVo = spHatirlatmaAyariForKapat.getBoolean("yatsiSecilimiVo",false);

                                //İmsak
                                if (imsak){

                                    // Every enabled reminder is removed the same way: its
                                    // preference keys are dropped, its alarm is cancelled through
                                    // a PendingIntent rebuilt with the same receiver class and
                                    // request code, and its WorkManager jobs are cancelled by tag.
                                    // Disabled reminders are left alone.
                                    spHatirlatmaAyariForKapatEditor.remove("imsakSeciliMi");
                                    spHatirlatmaAyariForKapatEditor.remove("imsakVaktindeSesKaydi");

                                    AlarmManager imsakVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent imsakVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),ImsakReceiverVaktinde.class);

                                    // AlarmManager.cancel matches by the intent's component and
                                    // the request code, so these must equal the values used when
                                    // scheduling. The codes run 0 to 11 in pairs, at-time then
                                    // before-time, for imsak, gunes, ogle, ikindi, aksam and
                                    // yatsi.
                                    PendingIntent imsakVaktindeLongi = null;
                                    // FLAG_IMMUTABLE exists only from API 23, so older versions
                                    // use FLAG_UPDATE_CURRENT alone; these flags play no part in
                                    // matching.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        imsakVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 0, imsakVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        imsakVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 0, imsakVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    imsakVaktindeAlarmManager.cancel(imsakVaktindeLongi);

                                    // Both the periodic job tag and the first one-shot
                                    // notification tag of this reminder are cancelled.
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");
                                }
                                if (imsakVo){
                                    spHatirlatmaAyariForKapatEditor.remove("imsakSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("imsakGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("imsakVaktindenOnceSesKaydi");

                                    AlarmManager imsakVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent imsakVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),ImsakReceiverVO.class);

                                    PendingIntent imsakVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        imsakVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 1, imsakVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        imsakVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 1, imsakVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    imsakVaktindenOnceAlarmManager.cancel(imsakVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");
                                }
                                //Güneş
                                if (gunes){
                                    spHatirlatmaAyariForKapatEditor.remove("gunesSecilimi");
                                    spHatirlatmaAyariForKapatEditor.remove("gunesVaktindeSesKaydi");

                                    AlarmManager gunesVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent gunesVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),GunesReciverVaktinde.class);

                                    PendingIntent gunesVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        gunesVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 2, gunesVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        gunesVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 2, gunesVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    gunesVaktindeAlarmManager.cancel(gunesVaktindeLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");
                                }
                                if (gunesVo){
                                    spHatirlatmaAyariForKapatEditor.remove("gunesSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("gunesGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("gunesVaktindenOnceSesKaydi");

                                    AlarmManager gunesVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent gunesVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),GunesReceiverVO.class);

                                    PendingIntent gunesVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        gunesVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 3, gunesVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        gunesVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 3, gunesVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    gunesVaktindenOnceAlarmManager.cancel(gunesVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");
                                }
                                //Öğle
                                if (ogle){
                                    spHatirlatmaAyariForKapatEditor.remove("ogleSecilimi");
                                    spHatirlatmaAyariForKapatEditor.remove("ogleVaktindeSesKaydi");

                                    AlarmManager ogleVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent ogleVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),OgleReceiverVaktinde.class);

                                    PendingIntent ogleVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ogleVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 4, ogleVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        ogleVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 4, ogleVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    ogleVaktindeAlarmManager.cancel(ogleVaktindeLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");
                                }
                                if (ogleVo){
                                    spHatirlatmaAyariForKapatEditor.remove("ogleSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("ogleGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("ogleVaktindenOnceSesKaydi");

                                    AlarmManager ogleVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent ogleVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),OgleReceiverVO.class);

                                    PendingIntent ogleVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ogleVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 5, ogleVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        ogleVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 5, ogleVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    ogleVaktindenOnceAlarmManager.cancel(ogleVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");
                                }
                                //İkindi
                                if (ikindi){
                                    spHatirlatmaAyariForKapatEditor.remove("ikindiSecilimi");
                                    spHatirlatmaAyariForKapatEditor.remove("ikindiVaktindeSesKaydi");

                                    AlarmManager ikindiVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent ikindiVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),IkindiReceiverVaktinde.class);

                                    PendingIntent ikindiVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ikindiVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 6, ikindiVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        ikindiVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 6, ikindiVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    ikindiVaktindeAlarmManager.cancel(ikindiVaktindeLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");
                                }
                                if (ikindiVo){
                                    spHatirlatmaAyariForKapatEditor.remove("ikindiSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("ikindiGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("ikindiVaktindenOnceSesKaydi");

                                    AlarmManager ikindiVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent ikindiVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),IkindiReceiverVO.class);

                                    PendingIntent ikindiVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ikindiVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 7, ikindiVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        ikindiVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 7, ikindiVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    ikindiVaktindenOnceAlarmManager.cancel(ikindiVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");
                                }
                                //Akşam
                                if (aksam){
                                    spHatirlatmaAyariForKapatEditor.remove("aksamSecilimi");
                                    spHatirlatmaAyariForKapatEditor.remove("aksamVaktindeSesKaydi");

                                    AlarmManager aksamVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent aksamVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),AksamReceiverVaktinde.class);

                                    PendingIntent aksamVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        aksamVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 8, aksamVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        aksamVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 8, aksamVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    aksamVaktindeAlarmManager.cancel(aksamVaktindeLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");
                                }
                                if (aksamVo){
                                    spHatirlatmaAyariForKapatEditor.remove("aksamSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("aksamGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("aksamVaktindenOnceSesKaydi");

                                    AlarmManager aksamVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent aksamVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),AksamReceiverVO.class);

                                    PendingIntent aksamVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        aksamVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 9, aksamVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        aksamVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 9, aksamVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    aksamVaktindenOnceAlarmManager.cancel(aksamVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");
                                }
                                //Yatsı
                                if (yatsi){
                                    spHatirlatmaAyariForKapatEditor.remove("yatsiSecilimi");
                                    spHatirlatmaAyariForKapatEditor.remove("yatsiVaktindeSesKaydi");

                                    AlarmManager yatsiVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent yatsiVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),YatsiReceiverVaktinde.class);

                                    PendingIntent yatsiVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        yatsiVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 10, yatsiVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        yatsiVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 10, yatsiVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    yatsiVaktindeAlarmManager.cancel(yatsiVaktindeLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");
                                }
                                if (yatsiVo){
                                    spHatirlatmaAyariForKapatEditor.remove("yatsiSecilimiVo");
                                    spHatirlatmaAyariForKapatEditor.remove("yatsiGirilenDk");
                                    spHatirlatmaAyariForKapatEditor.remove("yatsiVaktindenOnceSesKaydi");

                                    AlarmManager yatsiVaktindenOnceAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent yatsiVaktindenOnceIntent = new Intent(MainActivity.this.getApplicationContext(),YatsiReceiverVO.class);

                                    PendingIntent yatsiVaktindenOnceLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        yatsiVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 11, yatsiVaktindenOnceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        yatsiVaktindenOnceLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 11, yatsiVaktindenOnceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    yatsiVaktindenOnceAlarmManager.cancel(yatsiVaktindenOnceLongi);

                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                                    WorkManager.getInstance(MainActivity.this.getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");
                                }

                                // All key removals are written in one apply.
                                spHatirlatmaAyariForKapatEditor.apply();

                                // Rows are deleted and the new instance is started before the
                                // flags are reset below. apply updates the in-memory preferences
                                // at once, and the new activity's onCreate runs only after this
                                // click handler returns, so it already sees namazVaktiAyarlandimi
                                // as false.
                                new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);
                                startActivity(new Intent(MainActivity.this, MainActivity.this.getClass()));

                                // Clears the set flag and the three location strings so both
                                // download flows start from scratch.
                                editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",false);
                                editorspNamazVaktiVerileri.apply();
                                editorspNamazVaktiVerileri.putString("ulke","");
                                editorspNamazVaktiVerileri.putString("il","");
                                editorspNamazVaktiVerileri.putString("ilce","");
                                editorspNamazVaktiVerileri.apply();

                                // The snackbar is attached to the clicked action view of the
                                // current instance.
                                Snackbar snackbar = Snackbar.make(view,
                                        getResources().getString(R.string.nv_vakitlersilindi_yenideneklemekicin),
                                        Snackbar.LENGTH_SHORT);
                                snackbar.show();

                            }
                        });
                snackbar.show();
            }
        });

        // Starts the notification-bar times service only when the setting is on and
        // BildirimdeVakitlerServices.isRunning reports false.
        if (ayarlarMudahaleSP.getBoolean("bildirimcubugunda_vakit",false)){ //Bildirim çubuğunda vakit açıksa ve servis çalışmıyorsa başlat
            if (!BildirimdeVakitlerServices.isRunning()){
                Intent servisIntent = new Intent(this, BildirimdeVakitlerServices.class);
                servisIntent.putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler");
                startService(servisIntent);
            }
        }

        //İlk Giriş Bildirim Bölümü
        spSoz = this.getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
        // First launch only: ilkGirismi defaults to true and is flipped to false at once, then the
        // first content notification, three one-time jobs and the default texts are set up. spSoz
        // was reassigned to the same file just above, so editorSpSoz still writes where it reads.
        if (spSoz.getBoolean("ilkGirismi", true)){
            editorSpSoz.putBoolean("ilkGirismi",false);
            editorSpSoz.commit();
            //Yeni Sistem Bildirim Kurallari;

            new YeniSistemHatirlatmaBildirimiOlustur().gunlukIcerikBildirimiOlusturIlkSefer(this.getApplicationContext());

            // The delays come from the gecikmeHesapla helpers: the content and prayer refreshes
            // target the next 03:30, the notification job the next 22:00, and each is at least 5
            // minutes away.
            long gecikmeSuresiIcinKontrolIcerikYenile = gecikmeHesaplaIcerikRefresh();
            OneTimeWorkRequest ortwIcerikYenile = new OneTimeWorkRequest.Builder(IcerikYenileOneTimeWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolIcerikYenile, TimeUnit.MILLISECONDS).addTag("icerikYtag").build();

            long gecikmeSuresiIcinKontrolNamazRefresh = gecikmeHesaplaNamazRefresh();
            OneTimeWorkRequest ortwNamazYenile = new OneTimeWorkRequest.Builder(NamazYenileOneTimeWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolNamazRefresh, TimeUnit.MILLISECONDS).addTag("namazYtag").build();

            long gecikmeSuresiIcinKontrolNamazBildirim = gecikmeHesaplaNamazBildirim();
            OneTimeWorkRequest ortwNamazBildirim = new OneTimeWorkRequest.Builder(NamazBildirimiOneTimeReqWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolNamazBildirim, TimeUnit.MILLISECONDS).addTag("namazBtag").build();

            // The three requests are queued independently, with no ordering between them.
            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwNamazYenile);
            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwIcerikYenile);
            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwNamazBildirim);

            // Default texts are written only under the keys of the device language, and the
            // content label shows the hadith at once.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                editorSpSoz.putString("gununHadisi", "Allah'ın rızası, anne babanın rızasındadır. Allah'ın öfkesi de anne babanın öfkesindedir. (Tirmizî, \"Birr\", 3)");
                editorSpSoz.putString("gununDuasi", "Allah'ım! Nimetinin yok olmasından, verdiğin afiyetin bozulmasından, ansızın cezalandırmandan ve öfkene sebep olan her şeyden Sana sığınırım.\n" +
                        "(Ebû Dâvud, \"Vitir\", 32)");
                editorSpSoz.putString("gununAyeti", "Göklerde ve yerde bulunanların hepsi O'ndan ister (O'na muhtaçtır). O her an yaratma halindedir.\n" +
                        "(Rahmân, 55/29)");
                editorSpSoz.commit();

                txtGununIcerigi.setText("Allah'ın rızası, anne babanın rızasındadır. Allah'ın öfkesi de anne babanın öfkesindedir. (Tirmizî, \"Birr\", 3)");
            }else{
                editorSpSoz.putString("gununHadisiEn", "Islam is founded on five (pillars): testifying the fact that there is no deity but Allah and Muhammad (s.a.w.) is His servant and messenger, establishment of prayer, payment of Zakat, fast of Ramadan and the Hajj. (Al-Bukhari, “İman”, 2; Muslim, “İman”, 21)");
                editorSpSoz.putString("gununDuasiEn", "Grant us and make it easy for us to conveniently pass the Sirat with our Baraat on our right hand, and enter Your Paradise with our loved ones!");
                editorSpSoz.putString("gununAyetiEn", "Worship Allah and associate nothing with Him, and to parents do good, and to relatives, orphans, the needy, the near neighbor, the neighbor farther away, the companion at your side, the traveler, and those whom your right hands possess. Indeed, Allah does not like those who are self-deluding and boastful.\n" +
                        "(An-Nisa, 4/36)");
                editorSpSoz.commit();
                txtGununIcerigi.setText("Islam is founded on five (pillars): testifying the fact that there is no deity but Allah and Muhammad (s.a.w.) is His servant and messenger, establishment of prayer, payment of Zakat, fast of Ramadan and the Hajj. (Al-Bukhari, “İman”, 2; Muslim, “İman”, 21)");

            }

        }

        // Typefaces load from assets, and the button font must exist before replaceFonts walks the
        // layout.
        this.typeface = Typeface.createFromAsset(getAssets(),"fonts/anaekran_buton_fontu.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");

        // Applies the button font to every Button under the main layout.
        replaceFonts(mainConstraintLayout);

        txtMainBaslik.setTypeface(typeface1);
        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));

        // Shows the cached hadith for the device language, falling back to the ilkGirisGununHadisi
        // resource in both languages.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
            gununHadisi = spSoz.getString("gununHadisi",getResources().getString(R.string.ilkGirisGununHadisi));
            txtGununIcerigi.setText(gununHadisi);
        }else{
            gununHadisiEn = spSoz.getString("gununHadisiEn",getResources().getString(R.string.ilkGirisGununHadisi));
            txtGununIcerigi.setText(gununHadisiEn);
        }

        Calendar cld = Calendar.getInstance();
        int gn = cld.get(Calendar.DATE);
        int ayi = cld.get(Calendar.MONTH) + 1;
        int sen = cld.get(Calendar.YEAR);

        // Day key in d-M-yyyy form without padding; for example, day 5 of month 3 gives 5-3-
        // followed by the year. parseResponseGununIcerigi builds the same form, so the strings
        // match on the day of a fetch.
        String kontroldate = (gn + "-" + ayi + "-" + sen);

        //Bugunun icerigi kayitliysa tekrar cekilmez
        if (spSoz.getString("online_icerik_kayit_tarihi", "").trim().equalsIgnoreCase(kontroldate)) {
            // Today's texts are already cached, so they are loaded into the online fields and no
            // request is made. The Turkish keys are read, which the parser also fills.
            onlineHadis = spSoz.getString("gununHadisi", "");
            onlineDua = spSoz.getString("gununDuasi", "");
            onlineAyet = spSoz.getString("gununAyeti", "");
        }else{
            // Otherwise the page is fetched, and when it arrives the parser updates the label and
            // the cache.
            gununIcerigiOnlineDiyanetten();
        }

        // Left button: online it cycles through the online fields, offline through the cached
        // texts of the device language; see gununIcerigiSayac for the order.
        btnSliderSol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                        Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)){

                    // The online display reads onlineHadis, onlineDua and onlineAyet; the verse
                    // appears under the sunnet title resource.
                    if (gununIcerigiSayac == 2) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));
                        txtGununIcerigi.setText(onlineHadis);
                        gununIcerigiSayac--;
                    }else if (gununIcerigiSayac == 1) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_dua));
                        txtGununIcerigi.setText(onlineDua);
                        gununIcerigiSayac--;
                    }else if (gununIcerigiSayac == 0){
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_sunnet));
                        txtGununIcerigi.setText(onlineAyet);
                        gununIcerigiSayac = 2;
                    }

                }else{ //Burada Offline Kaydettigimiz Verileri veriyoruz

                    // The offline display reads the cached texts: Turkish keys for a tr device
                    // language, En keys otherwise.
                    String duaIcerik,hadisIcerik,ayetIcerik;

                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                        duaIcerik = spSoz.getString("gununDuasi", "");
                        hadisIcerik = spSoz.getString("gununHadisi", "");
                        ayetIcerik = spSoz.getString("gununAyeti", "");
                    }else{
                        duaIcerik = spSoz.getString("gununDuasiEn", "");
                        hadisIcerik = spSoz.getString("gununHadisiEn", "");
                        ayetIcerik = spSoz.getString("gununAyetiEn", "");
                    }

                    if (gununIcerigiSayac == 2) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));
                        txtGununIcerigi.setText(hadisIcerik);
                        gununIcerigiSayac--;
                    }else if (gununIcerigiSayac == 1) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_dua));
                        txtGununIcerigi.setText(duaIcerik);
                        gununIcerigiSayac--;
                    }else if (gununIcerigiSayac == 0){
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_sunnet));
                        txtGununIcerigi.setText(ayetIcerik);
                        gununIcerigiSayac = 2;
                    }

                }

            }
        });

        // Right button: the same display rules, cycling the opposite way.
        btnSliderSag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_MOBILE) || //WIFI
                        Utils.agBagliMi(connectivityManager, ConnectivityManager.TYPE_WIFI)){

                    // From 2, the right button jumps to 0 after showing the hadith, closing its
                    // 0→1→2→0 cycle.
                    if (gununIcerigiSayac == 2) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));
                        txtGununIcerigi.setText(onlineHadis);
                        gununIcerigiSayac = 0;
                    }else if (gununIcerigiSayac == 1) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_dua));
                        txtGununIcerigi.setText(onlineDua);
                        gununIcerigiSayac++;
                    }else if (gununIcerigiSayac == 0){
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_sunnet));
                        txtGununIcerigi.setText(onlineAyet);
                        gununIcerigiSayac++;
                    }

                }else{ //Burada Offline Kaydettigimiz Verileri veriyoruz

                    String duaIcerik,hadisIcerik,ayetIcerik;

                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                        duaIcerik = spSoz.getString("gununDuasi", "");
                        hadisIcerik = spSoz.getString("gununHadisi", "");
                        ayetIcerik = spSoz.getString("gununAyeti", "");
                    }else{
                        duaIcerik = spSoz.getString("gununDuasiEn", "");
                        hadisIcerik = spSoz.getString("gununHadisiEn", "");
                        ayetIcerik = spSoz.getString("gununAyetiEn", "");
                    }

                    if (gununIcerigiSayac == 2) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));
                        txtGununIcerigi.setText(hadisIcerik);
                        gununIcerigiSayac = 0;
                    }else if (gununIcerigiSayac == 1) {
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_dua));
                        txtGununIcerigi.setText(duaIcerik);
                        gununIcerigiSayac++;
                    }else if (gununIcerigiSayac == 0){
                        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_sunnet));
                        txtGununIcerigi.setText(ayetIcerik);
                        gununIcerigiSayac++;
                    }
                }
            }
        });

        // Each main menu button opens one activity and keeps this one in the back stack.
        btnNamaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this,NamazEkleActivity.class);
                startActivity(intent);
            }
        });

        btnKuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this,KuranEkleActivity.class);
                startActivity(intent);
            }
        });

        btnZikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this, ZikirMenuActivity.class);
                startActivity(intent);
            }
        });

        btnDuaveSureler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent( MainActivity.this, DualarMenuActivity.class);
                startActivity(intent);
            }
        });

        btnKazalar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this,KazaTakibiActivity.class);
                startActivity(intent);
            }
        });

        // Shares the visible title and content plus the app credit string through a chooser; both
        // share icons build the same text.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                // Title and text are read from the labels at tap time, so the share contains
                // whatever item the carousel currently shows.
                String sharebaslik = txtMainBaslik.getText().toString() + ":\n";
                String sharedata = sharebaslik + txtGununIcerigi.getText().toString();

                sharedata += getResources().getString(R.string.anaekran_gununsozu_by_uygulama_adi);

                intent.putExtra(Intent.EXTRA_TEXT,sharedata);

                startActivity(Intent.createChooser(intent,getResources().getString(R.string.anaekran_gununsozu_paylas)));
            }
        });

        imgShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                String sharebaslik = txtMainBaslik.getText().toString() + ":\n";
                String sharedata = sharebaslik + txtGununIcerigi.getText().toString();

                sharedata +=  getResources().getString(R.string.anaekran_gununsozu_by_uygulama_adi);

                intent.putExtra(Intent.EXTRA_TEXT,sharedata);

                startActivity(Intent.createChooser(intent,getResources().getString(R.string.anaekran_gununsozu_paylas)));
            }
        });

        // The stale-row warning runs for any country, while the periodic Diyanet refresh acts only
        // when the stored country is Turkey.
        eskiYanlisVakitleriSilTrIcin();
        namazVaktiniYenileTurkiyeIcin();
    }

    /**
     * Extracts the day's verse, prayer and hadith from the scraped home page and caches them. Text
     * comes from the elements with classes ayet, dua and hadis, their heading words in both
     * languages are removed, and the first two alt-sure-title paragraphs are appended as sources.
     * Fewer than two such paragraphs make get(1) throw before anything is saved; the caller
     * catches it, and the next onCreate tries again.
     */
    @SuppressLint({"RestrictedApi", "SimpleDateFormat"})
    private void parseResponseGununIcerigi(String response) {
        Calendar takvim = Calendar.getInstance();
        // Builds the same d-M-yyyy key as onCreate, so the cache check matches today.
        int ay = takvim.get(Calendar.MONTH) ;
        ay++;
        String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                + "-" + ay + "-" + takvim.get(Calendar.YEAR);

        Document document = Jsoup.parse(response);

        // Elements.text joins the text of every matching element with spaces, so several matches
        // become one string.
        Elements dua = document.getElementsByClass("dua");
        Elements ayet = document.getElementsByClass("ayet");
        Elements hadis = document.getElementsByClass("hadis");

        List<String> kaynaklar= new ArrayList<>();

        // Sources come from p elements whose class attribute is exactly alt-sure-title, in page
        // order.
        Elements kaynakHadis = document.select("p[class=alt-sure-title]");
        for (int i = 0; i < kaynakHadis.size(); i++) {
            kaynaklar.add(kaynakHadis.get(i).text());
        }

        // A class absent from the page yields an empty string; only the heading words are stripped
        // afterwards.
        onlineAyet = ayet.text();
        onlineDua = dua.text();
        onlineHadis =  hadis.text();

        //metin içerisindeki gereksiz yazıları buradan kaldır
        onlineDua = onlineDua.replace("Günün Duası ","");
        // Removes the heading words of both languages, each together with its trailing space.
        onlineDua = onlineDua.replace("Prayer of the Day ","");


        onlineAyet = onlineAyet.replace("Günün Ayeti ","");
        onlineAyet = onlineAyet.replace("Verse of the Day ","");


        onlineHadis = onlineHadis.replace("Günün Hadisi ","");
        onlineHadis = onlineHadis.replace("Hadith of the Day ","");

        // Source paragraph 0 is appended to the verse and paragraph 1 to the hadith, each on a new
        // line.
        onlineAyet = onlineAyet+"\n"+kaynaklar.get(0);
        onlineHadis = onlineHadis+"\n"+kaynaklar.get(1);


        // The same text goes to both the Turkish and the En keys, so offline display in either
        // language uses the page scraped for the device language.
        editorSpSoz.putString( "gununHadisi",onlineHadis);
        editorSpSoz.putString( "gununDuasi",onlineDua);
        editorSpSoz.putString( "gununAyeti",onlineAyet);
        //ingilizce için içerikleri teyit etmeliyiz
        editorSpSoz.putString( "gununHadisiEn",onlineHadis);
        editorSpSoz.putString( "gununDuasiEn", onlineDua);
        editorSpSoz.putString( "gununAyetiEn", onlineAyet);

        // Saving today's key makes a later onCreate on the same day use the cache.
        editorSpSoz.putString( "online_icerik_kayit_tarihi",kontrolDegiskeni);

        editorSpSoz.commit();
        // The carousel label shows the hadith, while gununIcerigiSayac is left unchanged.
        txtGununIcerigi.setText(onlineHadis);
    }

    /**
     * Requests the Diyanet home page for the device language and hands it to
     * parseResponseGununIcerigi, but only when the mobile or Wi-Fi network reports CONNECTED.
     * Network types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Errors are ignored,
     * so the cache date stays old and the next onCreate repeats the request.
     */
    public void gununIcerigiOnlineDiyanetten() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // mobil veya wifi ağı olmayan cihazlarda getNetworkInfo null döner
        NetworkInfo mobilAg = conMgr.getNetworkInfo(0);
        NetworkInfo wifiAg = conMgr.getNetworkInfo(1);
        if ((mobilAg != null && mobilAg.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiAg != null && wifiAg.getState() == NetworkInfo.State.CONNECTED)) {
            String url;
            String selectedLang = Locale.getDefault().getLanguage();

            // Device language tr picks the Turkish page, and any other language the English one.
            if (selectedLang.equalsIgnoreCase("tr")) {
                url = "https://www.diyanet.gov.tr/tr-TR/";
            }else {
                url = "https://www.diyanet.gov.tr/en-US//";
            }

            // The parser runs inside try, so a page with an unexpected layout only prints the
            // exception.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        try {
                            parseResponseGununIcerigi(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
            });
            // 8-second timeout, one retry, backoff multiplier 1.0.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    8000,
                    1,
                    1.0F));
            Utils.istekKuyrugu(this).add(stringRequest);

        }
    }

    /**
     * For a stored Turkish location, re-scrapes the stored district once 26 or more whole days
     * have passed since nv_kayit_tarihi_ms, the midnight of the last successful scrape.
     */
    public void namazVaktiniYenileTurkiyeIcin() {
        ulkeAdiBilgisi = spNamazVaktiVerileri.getString("ulke", "");
        // Other countries return at once; their times come from the calendar service instead.
        if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye") || ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")) {
            Calendar takvim = Calendar.getInstance();
            int ay = takvim.get(Calendar.MONTH);
            ay++;
            // Today's date is rebuilt and parsed with dd/MM/yyyy, giving midnight of today in the
            // default zone.
            String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                    + "/" + ay + "/" + takvim.get(Calendar.YEAR);
            // Parsing d/M/yyyy text with dd/MM/yyyy works because numeric fields accept fewer
            // digits.
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date cihazTarihi;
            long cihazTarihiMS = 0;
            try {
                cihazTarihi = myFormat.parse(kontrolDegiskeni);
                cihazTarihiMS = cihazTarihi.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date nvGuncellemeTarihi;
            long nvGuncellemeTarihiMS = spNamazVaktiVerileri.getLong("nv_kayit_tarihi_ms", 0);
            // A missing timestamp is replaced by a far-future date, which makes the difference
            // negative so no refresh happens. The timestamp is written only after a successful
            // scrape.
            if (nvGuncellemeTarihiMS == 0) {//ilk kullanıcı mı?
                try {
                    nvGuncellemeTarihi = myFormat.parse("01/01/2100");//o zaman 2100 ay 1 gün son güncelleme tarihi atanır
                    nvGuncellemeTarihiMS = nvGuncellemeTarihi.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // TimeUnit.DAYS.convert truncates toward zero, so a 30-day difference refreshes and 25
            // days does not. Across a daylight-saving change the span is an hour short or long, so
            // 26 calendar days can come out as 25 days 23 hours and count as 25.
            long diff = cihazTarihiMS - nvGuncellemeTarihiMS;
            long gecenGunSayisi = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            // 26 whole days or more trigger a new scrape of the same district.
            if (gecenGunSayisi >= 26) {

                // The stored id, names and country are loaded into the fields that
                // parseResponseVakitlerDiyanetten writes back, so the refreshed rows keep the same
                // location.
                ilceID = spNamazVaktiVerileri.getString("ilceID", "");
                ilAdiTR = spNamazVaktiVerileri.getString("il", "");
                ilceAdiTR = spNamazVaktiVerileri.getString("ilce", "");
                String ulke = spNamazVaktiVerileri.getString("ulke", "");

                // No connection check here; vakitlerOnlineDiyanetten returns quietly when there is
                // no network.
                vakitlerOnlineDiyanetten(ilceID, ulke);
            }
        }
    }

    /**
     * Warns when today's stored imsak contains "(": the day label is replaced by the warning text
     * and a long toast is shown. No rows are changed.
     */
    public void eskiYanlisVakitleriSilTrIcin() {
        Calendar takvim = Calendar.getInstance();
        int ay = takvim.get(Calendar.MONTH);
        ay++;

        // The key is built in d-M-yyyy form for the daily lookup.
        String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                + "-" + ay + "-" + takvim.get(Calendar.YEAR);

        // A null result makes getNv_imsak throw, and the catch absorbs it.
        NamazVaktiBilgileri m1 = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,kontrolDegiskeni);
        String hatalivakit ="";
        try {
            hatalivakit = m1.getNv_imsak();

            if (hatalivakit.trim().toLowerCase().contains("(".toLowerCase())) {

                // Overwrites the day label, replacing the weekday set in onCreate.
                txtnvGun.setText(getResources().getString(R.string.namaz_vakti_eski_mi_kontrol_yazisi));
                Toast.makeText(this, getResources().getString(R.string.namaz_vakti_eski_mi_kontrol_yazisi),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets ulkeAdiBilgisi asynchronously from the geocoded last known location, or requests
     * fine-location permission with code 44. Nothing happens below API 23.
     */
    public void ulkeAdiBilgisiniAl(Context context) {

        // Replaces the shared client field; the other location code reuses whichever client was
        // stored here last.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//sürüm M den büyük eşit mi??
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The completion listener runs later, and ulkeAdiBilgisi changes only when both a
                // location and an address exist.
                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                    Address address;
                    Location location = task.getResult();
                    if (location != null) {
                        try {
                            Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());

                            List<Address> addresses = geocoder.getFromLocation(
                                    location.getLatitude(), location.getLongitude(), 1);
                            address = addresses.get(0);
                            ulkeAdiBilgisi = address.getCountryName();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            // An IOException is only printed. Any other failure, such as an empty
                            // address list, shows this toast and launches the maps app when it is
                            // installed, as a new task.
                            Toast.makeText(MainActivity.this, "Google haritalar açıldıktan sonra son konumunuza erişim sağlanacak.", Toast.LENGTH_SHORT).show();
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                            if (launchIntent != null) {
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//null pointer check in case package name was not found
                                startActivity(launchIntent);
                            }
                        }
                    }

                });
            } else {
                // Request code 44 is the code every permission request in this activity uses.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);
            }
        }
    }

    /**
     * Requests rating info from Play and, on success, launches the in-app rating flow over this
     * activity. Play decides whether anything is shown, and failures are ignored.
     */
    private void initReviewManager(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.

                });
            }
        });
    }

    /**
     * Colours the current period's title and time: the light modern background colour while now is
     * strictly between sunrise and sunset, light blue otherwise. It reads the Date fields, so they
     * must be parsed before it is called, as the countdown does.
     */
    public void vakitGostergesininTxtRengi(TextView txtNVEkDetaynamazvaktikalani,TextView txtNVEkDetaynamazvaktibitis) {
        // The comparisons are strict, so at exactly sunrise or sunset the light blue colour is
        // used.
        if(aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz) ) {//güneş doğmuş ve akşam olmamışsa
            txtNVEkDetaynamazvaktikalani.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            txtNVEkDetaynamazvaktibitis.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
        }else {
            txtNVEkDetaynamazvaktikalani.setTextColor(getResources().getColor(R.color.modern_acik_mavi));
            txtNVEkDetaynamazvaktibitis.setTextColor(getResources().getColor(R.color.modern_acik_mavi));
        }
    }

   /*
    * Reads the displayed prayer times, finds the current one, shows the time
    * left until the next one and recolours the labels accordingly.
    */
   private void vakitlerSayaciTekThreaddaTopla() {

       // Hour, minute and second are captured once, so every recomputation of saatimiz in this
       // tick uses the same instant.
       Calendar calendar = Calendar.getInstance();
       int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
       int currentMinute = calendar.get(Calendar.MINUTE);
       int currentSecond = calendar.get(Calendar.SECOND);

        // Same HH:mm:ss pattern as for the prayer times, so all values share the epoch day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same placeholder check as in onCreate; the outer catch below absorbs parse failures of
        // the labels.
        if (!txtnvImsakVakit.getText().equals("-")) {

           try {
                // All six labels are re-parsed on every tick, so label changes are picked up
                // without restarting the thread.
                imsakSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(3,5))) + ":0");
                gunesSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(3,5))) + ":0");
                ogleSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(3,5))) + ":0");
                ikindiSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(3,5))) + ":0");
                aksamSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(3,5))) + ":0");
                yatsiSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(3,5))) + ":0");

            // The period tests mirror the onCreate highlight; each matching case sets the
            // countdown to the next prayer and colours the other ten views.
            if (imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvImsakBaslik, txtnvImsakVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Math.abs makes the difference positive; with both values on the epoch day,
                    // it is the time until the next prayer. Example: now 14:20:05 and next
                    // 15:45:00 give 5,095,000 ms, so hours 1, minutes 84 % 60 = 24 and seconds
                    // 5095 % 60 = 55, shown as 01:24:55.
                    long diff = Math.abs(gunesSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    // Each part below 10 gets a leading zero.
                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    // The countdown text and the colours change together on each tick.
                    txtnvVaktinCikmasinaSayac.setText(str_hours + ":" + str_minutes + ":" + str_seconds);///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvImsakBaslik, txtnvImsakVakit);///txtleri renklendiriyorum.
                    // The imsak and aksam periods paint the other views with the light background
                    // colour, and the gunes, ogle and ikindi periods use the dark card colour.
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Between sunrise and noon, the countdown runs to ogle.
            if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvGunesBaslik, txtnvGunesVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(ogleSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    vakitGostergesininTxtRengi(txtnvGunesBaslik, txtnvGunesVakit);
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));


                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Between noon and ikindi, the countdown runs to ikindi.
            if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvOgleBaslik, txtnvOgleVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(ikindiSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    txtnvVaktinCikmasinaSayac.setText(str_hours + ":" + str_minutes + ":" + str_seconds); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvOgleBaslik, txtnvOgleVakit);
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Between ikindi and aksam, the countdown runs to aksam.
            if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvIkindiBaslik, txtnvIkindivakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(aksamSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvIkindiBaslik, txtnvIkindivakit);
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Between aksam and yatsi, the countdown runs to yatsi.
            if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvAksamBaslik, txtnvAksamVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(yatsiSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvAksamBaslik, txtnvAksamVakit);
                    // The aksam period uses the light background colour for the other views, like
                    // imsak.
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // After yatsi and before midnight the inner test is false, so the else branch adds the
            // time left until 23:59:59 to the time from 00:00:01 until imsak.
            if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The day bounds are parsed on the same epoch day as the other values.
                    Date dateFin = simpleDateFormat.parse("23:59:59");
                    Date dateDeb = simpleDateFormat.parse("00:00:01");

                    if (imsakSaatimiz.after(saatimiz)) {
                        long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    } else {
                        // time left until midnight plus time from midnight until imsak
                        long diff = Math.abs(imsakSaatimiz.getTime() - dateDeb.getTime() + (dateFin.getTime() - saatimiz.getTime()));

                        // Example: now 22:30:00 and imsak 05:00:00 give 04:59:59 plus 01:29:59,
                        // printed as 06:29:58.
                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.

                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // After midnight and before imsak, imsak is later on the same epoch day, so the plain
            // difference is used.
            if (yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date dateFin = simpleDateFormat.parse("23:59:59");
                    Date dateDeb = simpleDateFormat.parse("00:00:01");

                    if (imsakSaatimiz.after(saatimiz)) {
                        // Example: now 02:00:00 and imsak 05:00:00 give 03:00:00.
                        long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.

                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    } else {
                        // time left until midnight plus time from midnight until imsak
                        long diff = Math.abs(imsakSaatimiz.getTime() - dateDeb.getTime() + (dateFin.getTime() - saatimiz.getTime()));

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
           } catch (Exception exception) {
               // A parse failure of the labels ends this tick, and the next tick tries again a
               // second later.
               exception.printStackTrace();
           }

       }

    }

    /**
     * Called from the background loop; runOnUiThread queues the update on the main thread, where
     * view changes must happen.
     */
    private void doWorkTekThread() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        vakitlerSayaciTekThreaddaTopla();
                    }
                });
    }

    /**
     * Bildirim kontrol gecikmesini hesaplar
     *
     * @return milisaniye cinsinden gecikme
     */
    private long gecikmeHesaplaNamazBildirim() {
        // Targets 22:00:00 today, keeping the current millisecond. Example: at 21:58 the raw delay
        // is 2 minutes and is raised to the 5-minute floor; at 23:00 the target moves to the next
        // day and the delay is 23 hours.
        long delay = 0;

        Calendar saat_gun_sonu = Calendar.getInstance();
        saat_gun_sonu.set(Calendar.HOUR_OF_DAY, 22);
        saat_gun_sonu.set(Calendar.MINUTE, 0);
        saat_gun_sonu.set(Calendar.SECOND, 0);

        Calendar simdiki_zaman = Calendar.getInstance();

        // Strictly before now means today's 22:00 has already passed.
        if (saat_gun_sonu.before(simdiki_zaman)) {
            // add on HOUR_OF_DAY moves the instant by 24 elapsed hours, so across a
            // daylight-saving change the target lands an hour off 22:00 on the wall clock.
            saat_gun_sonu.add(Calendar.HOUR_OF_DAY, 24);
        }

        delay = saat_gun_sonu.getTimeInMillis() - simdiki_zaman.getTimeInMillis();

        // 300000 ms is the 5-minute floor.
        if (delay <= 300000) delay = 300000;

        return delay;
    }

    /**
     * Namaz vakti verilerinin yenilenmesi için gecikmeyi hesaplar
     *
     * @return milisaniye cinsinden gecikme
     */
    private long gecikmeHesaplaNamazRefresh() {
        // Same scheme with a 03:30 target: at 03:28 the delay is raised to 5 minutes, and at 04:00
        // it becomes 23.5 hours.
        long delay = 0;

        Calendar saat_gun_sonu = Calendar.getInstance();
        saat_gun_sonu.set(Calendar.HOUR_OF_DAY, 3);
        saat_gun_sonu.set(Calendar.MINUTE, 30);
        saat_gun_sonu.set(Calendar.SECOND, 0);

        Calendar simdiki_zaman = Calendar.getInstance();

        if (saat_gun_sonu.before(simdiki_zaman)) {
            saat_gun_sonu.add(Calendar.HOUR_OF_DAY, 24);
        }

        delay = saat_gun_sonu.getTimeInMillis() - simdiki_zaman.getTimeInMillis();

        if (delay <= 300000) delay = 300000;

        return delay;
    }

    /**
     * İçerik yenileme zaman farkını hesaplar
     *
     * @return milisaniye cinsinden zaman farkını döner
     */
    private long gecikmeHesaplaIcerikRefresh() {
        // Same computation as gecikmeHesaplaNamazRefresh: the next 03:30, at least 5 minutes away.
        long delay = 0;

        Calendar saat_gun_sonu = Calendar.getInstance();
        saat_gun_sonu.set(Calendar.HOUR_OF_DAY, 3);
        saat_gun_sonu.set(Calendar.MINUTE, 30);
        saat_gun_sonu.set(Calendar.SECOND, 0);

        Calendar simdiki_zaman = Calendar.getInstance();

        if (saat_gun_sonu.before(simdiki_zaman)) {
            saat_gun_sonu.add(Calendar.HOUR_OF_DAY, 24);
        }

        delay = saat_gun_sonu.getTimeInMillis() - simdiki_zaman.getTimeInMillis();

        if (delay <= 300000) delay = 300000;

        return delay;
    }

    /**
     * İçerik bildirim listener zaman farkını ayarlar
     *
     * @return milisaniye cinsinden zaman farkını döner
     */
    private long gecikmeHesaplaIcerikBildirimi() {
        // Same scheme with a 12:00 target; for example, at 11:00 the delay is one hour, and at
        // 13:00 it is 23 hours.
        long delay = 0;

        Calendar saat_mezgil = Calendar.getInstance();
        saat_mezgil.set(Calendar.HOUR_OF_DAY, 12);
        saat_mezgil.set(Calendar.MINUTE, 0);
        saat_mezgil.set(Calendar.SECOND, 0);

        Calendar simdiki_zaman = Calendar.getInstance();

        if (saat_mezgil.before(simdiki_zaman)) {
            saat_mezgil.add(Calendar.HOUR_OF_DAY, 24);
        }

        delay = saat_mezgil.getTimeInMillis() - simdiki_zaman.getTimeInMillis();

        if (delay <= 300000) delay = 300000;

        return delay;
    }

    /**
     * Prepares the drawer: the navigation view reports item clicks to this activity, starts with
     * the home item checked and keeps its icons' own colours. The top-left menu image toggles the
     * drawer, and the slide-animation listener is attached last.
     */
    private void navigationDrawerOlayi() {
        // Brought to the front so it sits above the content and receives touches.
        nav_mainview.bringToFront();
        nav_mainview.setNavigationItemSelectedListener(this);
        nav_mainview.setCheckedItem(R.id.nav_home);
        nav_mainview.setItemIconTintList(null);

        // The toggle is created without string resources (ids 0) and registered as a drawer
        // listener; syncState aligns its state with the drawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mainDrawerLayout, 0, 0);
        mainDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        imgMenuAcMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Uses visibility rather than fully open, so a tap also closes a partly
                    // visible drawer.
                    if (mainDrawerLayout.isDrawerVisible(Gravity.START))
                        mainDrawerLayout.closeDrawer(Gravity.START);
                    else mainDrawerLayout.openDrawer(Gravity.START);
            }
        });

            animationNavigationDraver();
    }

    /**
     * Adds a second drawer listener that slides the main content along with the drawer and swaps
     * the menu image background while sliding.
     */
    private void animationNavigationDraver() {
        mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shifts the content by the visible drawer width; for example, slideOffset 0.5
                // with a 300 px drawer moves it 150 px.
                mainConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

                // onDrawerSlide fires many times per gesture, so above API 23 the animation
                // drawable is set and restarted on each call while the drawer is visible; at 23
                // and below, a static icon is used.
                if(mainDrawerLayout.isDrawerVisible(Gravity.START)){
                    if (Build.VERSION.SDK_INT>23) {
                        imgMenuAcMain.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                        navmenuOpenAnim = (AnimationDrawable) imgMenuAcMain.getBackground();
                        navmenuOpenAnim.start();
                    }
                    else
                    {
                        imgMenuAcMain.setBackgroundResource(R.drawable.nav_menu4);
                    }
                }
                else{
                    // When the drawer is not visible, above API 23 the static open icon is
                    // restored; at 23 and below the background is left as it is.
                    if (Build.VERSION.SDK_INT>23) {
                        imgMenuAcMain.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }
            }

            @Override public void onDrawerOpened(View drawerView) { }

            @Override public void onDrawerClosed(View drawerView) { }

            @Override public void onDrawerStateChanged(int newState) { }
        });
    }


    /**
     * Back closes an open drawer; otherwise it sends the user to the home screen with a HOME
     * intent instead of finishing, so this activity stays in its task.
     */
    @Override
    public void onBackPressed() {

        if (mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainDrawerLayout.closeDrawer(GravityCompat.START);
        } else {

            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }


    // utility method
    public void replaceFonts(ViewGroup this_) {

        // Recursive walk over the view tree: nested ViewGroups are visited and every Button gets
        // typeface, while other views keep their fonts.
        for (int i = 0; i < this_.getChildCount(); i++) {
            View child = this_.getChildAt(i);
            if (child instanceof ViewGroup) {

                this.replaceFonts((ViewGroup) child);
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(typeface);
            }
        }
    }

    /**
     * Opens the destination for each drawer item, then closes the drawer and returns true so the
     * item shows as selected; unknown ids only close the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.nav_hadis_oku:
                startActivity(new Intent(MainActivity.this, HadisKulliyatMenuActivity.class));
                break;
            case R.id.nav_oyla:

                // market: links are handled by the store app; if none can handle them,
                // ActivityNotFoundException falls back to the web page.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;

                goToMarket.addFlags(flags);
                try {

                    startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            case R.id.nav_paylas:

                // share content via snippet intent
                try {
                    // Shares a recommendation text with the app's store page address through a
                    // chooser; any failure is swallowed.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\n" + getResources().getString(R.string.uygulayiOnerBaslik);
                    sAux = sAux + "\n\n\n\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";

                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent, "choose one"));

                } catch (Exception e) {
                }
                break;
            case R.id.nav_multimedia:
                Intent intent_mult = new Intent(MainActivity.this, MultimediaActivity.class);
                startActivity(intent_mult);
                break;
            case R.id.nav_esmaulhusna:

                // Opens the names screen only when EshusAdapter.InternetCheck reports true;
                // otherwise a snackbar appears on the drawer layout.
                new EshusAdapter.InternetCheck(aBoolean -> {
                        if(aBoolean)
                        {
                            Intent intent_eshusu = new Intent(MainActivity.this, EsmaulHusnaActivity.class);
                            startActivity(intent_eshusu);
                        }
                        else{ Snackbar.make(mainDrawerLayout,
                                getResources().getString(R.string.nv_internetikontrolet),
                                Snackbar.LENGTH_SHORT).show();}
                });

                break;
            case R.id.nav_ayarlar:
                Intent intent_ayar = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent_ayar);
                break;
            case R.id.nav_books_videos:
                Intent intent_books = new Intent(MainActivity.this, KitapSohbetMenuActivity.class);
                startActivity(intent_books);
                break;
            case R.id.nav_geribildirim:

                // Device details are appended after blank lines left for the user's own text.
                String myDeviceModel = android.os.Build.MODEL;
                String myDevice = android.os.Build.DEVICE;
                String myDeviceManuf = android.os.Build.MANUFACTURER;
                String myDeviceProduct = android.os.Build.PRODUCT;
                String myOs = System.getProperty("os.version"); // OS version
                String mySdk = String.valueOf(Build.VERSION.SDK_INT); // API Level

                // Starts a chooser for apps that handle the text/email type, with a fixed address,
                // subject and body.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/email");
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@app-maker.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                i.putExtra(Intent.EXTRA_TEXT   , "\n\n\n\n\n\nOS Version: " + myOs + "\n" + "API Level: " + mySdk
                        + "\n" + "Manufacturer: " + myDeviceManuf + "\n"
                        + "Device: " + myDevice + "\n" + "Device Model: " + myDeviceModel + "\n"
                        + "Device Product: " + myDeviceProduct);
                startActivity(Intent.createChooser(i, "Send Feedback:"));
                break;
            case R.id.nav_hatirlatma_ayari:
                Intent intent_reminder = new Intent(MainActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(intent_reminder);
                break;

            case R.id.nav_istatistikler:
                Intent intent_statistics = new Intent(MainActivity.this, StatsActivity.class);
                startActivity(intent_statistics);
                break;

            case R.id.nav_pusula:
                Intent intent_quedla = new Intent(MainActivity.this, KiblePusulaActivity.class);
                startActivity(intent_quedla);
                break;
            case R.id.nav_kuran_oku:
                Intent intent_kuranoku = new Intent(MainActivity.this, KuranOkuBenden.class);
                startActivity(intent_kuranoku);
                break;
            case R.id.nav_aylik_vakitler:
                Intent intent_aylik_vakitler = new Intent(MainActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(intent_aylik_vakitler);
                break;
            case R.id.nav_instagram:
                // Tries the social app's own package first; if it is not installed,
                // ActivityNotFoundException falls back to a generic view intent for the same
                // address.
                Uri uri_instagram = Uri.parse("http://instagram.com/example_account");
                Intent likeInstagram = new Intent(Intent.ACTION_VIEW, uri_instagram);
                likeInstagram.setPackage("com.instagram.android");
                try {
                    startActivity(likeInstagram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")));
                }
                break;
            case R.id.nav_twitter:
                Uri uri_twitter = Uri.parse("http://twitter.com/example_account");
                Intent likeTwitter = new Intent(Intent.ACTION_VIEW, uri_twitter);
                likeTwitter.setPackage("com.twitter.android");

                try {
                    startActivity(likeTwitter);

                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/example_account")));

                }
                break;

        }

        // Runs after every case, including those that start another activity.
        mainDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any focus change, gained or lost, resets the menu image to the static icon.
        imgMenuAcMain.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.navmenu_open,null));

    }

    /**
     * Diyanet sayfasındaki vakit tablosunu ayrıştırıp veritabanına kaydeder
     *
     * @param webPage indirilen sayfanın HTML içeriği
     * @param ulke ülke adı
     */
    private void parseResponseVakitlerDiyanetten(String webPage, String ulke) {

        // Reads the first table-responsive block inside the element with id tab-1, and its first
        // tbody. A page without them throws, which vakitlerOnlineDiyanetten catches before any row
        // is deleted.
        Document document = Jsoup.parse(webPage);
        List<Element> element = document.getElementById("tab-1")
                .select("div[class=table-responsive]");
        List<Element> element_nvakitleri = element.get(0).getElementsByTag("tbody");
        Elements elements = element_nvakitleri.get(0).select("tr");
        // All stored rows are deleted before the inserts, so the table afterwards holds only this
        // page's days.
        new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);

        for (int i = 0; i < elements.size(); i++) {
            // Each tr is one day, with the columns following the index map below.
            Elements column = elements.get(i).select("td");
            // 0-tarih 2-imsak 3-gunes 4-ogle 5-ikindi 6-aksam 7-yatsi
            String tarih = column.get(0).text().replace(" Ocak ", "-01-").replace(" Şubat ", "-02-").replace(" Mart ", "-03-").replace(" Nisan ", "-04-").replace(" Mayıs ", "-05-").replace(" Haziran ", "-06-").
                    replace(" Temmuz ", "-07-").replace(" Ağustos ", "-08-").replace(" Eylül ", "-09-").replace(" Ekim ", "-10-").replace(" Kasım ", "-11-").replace(" Aralık ", "-12-");

            // The Turkish month name has already become a two-digit month between dashes; weekday
            // names are removed with their leading space. " Pazartesi" is replaced before "
            // Pazar", so Monday disappears whole.
            tarih = tarih.replace(" Pazartesi", "");
            tarih = tarih.replace(" Salı", "");
            tarih = tarih.replace(" Çarşamba", "");
            tarih = tarih.replace(" Perşembe", "");
            tarih = tarih.replace(" Cuma", "");
            tarih = tarih.replace(" Cumartesi", "");
            tarih = tarih.replace(" Pazar", "");
            // Clears what " Cuma" leaves of Saturday. Example: 12 Ocak YYYY Cumartesi becomes
            // 12-01-YYYY Cumartesi, the " Cuma" replacement then gives 12-01-YYYYrtesi, and this
            // line yields 12-01-YYYY.
            tarih = tarih.replace("rtesi", "");
            // The second column is read and discarded.
            column.get(1).text();
            String imsak, gunes, ogle, ikindi, aksam, yatsi;
            imsak = column.get(2).text();
            gunes = column.get(3).text();
            ogle = column.get(4).text();
            ikindi = column.get(5).text();
            aksam = column.get(6).text();
            yatsi = column.get(7).text();
            NamazVaktiDAO nvitem = new NamazVaktiDAO();
            // Each row stores the ulke parameter with ilAdiTR and ilceAdiTR, plus their
            // comma-joined display text.
            nvitem.namazVaktiEkle(namazVaktiVeritabani,tarih, imsak, gunes, ogle, ikindi,
                    aksam, yatsi,ulke,ilAdiTR,ilceAdiTR, ulke+", "+ilAdiTR+", "+ilceAdiTR);
            // Set once per row, so a table with no rows leaves the flag unchanged.
            editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
            editorspNamazVaktiVerileri.apply();
        }
        // The ulke preference takes the field ulkeAdiBilgisi, not the ulke parameter used for the
        // rows.
        editorspNamazVaktiVerileri.putString("ulke", ulkeAdiBilgisi);
        editorspNamazVaktiVerileri.putString("il", ilAdiTR);
        editorspNamazVaktiVerileri.putString("ilce", ilceAdiTR);
        editorspNamazVaktiVerileri.putString("ilceID", ilceID);

        // Midnight of today, stored as nv_kayit_tarihi_ms, is the baseline for the 26-day check in
        // namazVaktiniYenileTurkiyeIcin.
        Calendar c_nv = Calendar.getInstance();
        String todaysDate = (c_nv.get(Calendar.DATE)) + "/"
                + ((c_nv.get(Calendar.MONTH)) + 1) + "/" + c_nv.get(Calendar.YEAR);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long todayAsDate = format.parse(todaysDate).getTime();

            editorspNamazVaktiVerileri.putLong("nv_kayit_tarihi_ms", todayAsDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // commit synchronously writes every pending put, including the per-row flag.
        editorspNamazVaktiVerileri.commit();

        // After 5 seconds the picker is dismissed if it exists, and the waiting screen opens with
        // redirect source "main"; this activity is not finished here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (dialogNVTR != null) {
                    dialogNVTR.dismiss();
                }

                Utils.setYonlendirmeyeNeredenGeldi(MainActivity.this, "main");
                Intent intent_bekletme = new Intent(MainActivity.this, BekletmeYonlendirmeEkraniActivity.class);
                startActivity(intent_bekletme);

            }
        }, 5000);
    }

    /**
     * Diyanetten vakitleri indirir
     * @param url ilçe sayfasının yolu
     * @param ulke ülke adı
     */
    public void vakitlerOnlineDiyanetten(String url, String ulke) {
        // Builds the Diyanet prayer-times address from the base for the device language plus the
        // district path, then scrapes it with parseResponseVakitlerDiyanetten. Request errors are
        // ignored and parse exceptions only printed, so stored rows change only if parsing reaches
        // the delete step.
        RequestQueue requestQueue;
        String myURL = "";
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);

        try {
            // Without mobile or Wi-Fi (types 0 and 1) the empty branch runs: no request and no
            // message.
            if (!Utils.agBagliMi(conMgr, 0)
                    && !Utils.agBagliMi(conMgr, 1)) {
            } else {

                String dilBilgisi = Locale.getDefault().getLanguage();
                if (dilBilgisi.equalsIgnoreCase("tr")) {
                    myURL = "https://namazvakitleri.diyanet.gov.tr/tr-TR/" + url;
                } else {
                    myURL = "https://namazvakitleri.diyanet.gov.tr/en-US/" + url;
                }
                StringRequest request = new StringRequest(Request.Method.GET, myURL, new Response.Listener<String>() {

                    @Override

                    public void onResponse(String response) {
                        try {
                            parseResponseVakitlerDiyanetten(response, ulke);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // 8-second timeout, one retry, backoff multiplier 1.
                request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1));
                requestQueue = Utils.istekKuyrugu(MainActivity.this);
                requestQueue.add(request);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
