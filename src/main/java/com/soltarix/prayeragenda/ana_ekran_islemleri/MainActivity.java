package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.android.volley.RequestQueue;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.material.navigation.NavigationView;
import java.util.Date;

/**
 * Main screen activity. Declares the fields used for prayer times,
 * daily content, location settings, and navigation drawer views.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "tag";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    RequestQueue requestQueue;

    private int vakitlericin_otokonum_degeri;
    private int gununIcerigiSayac = 0;
    private int gununSozuSirasi = 0;

    private String yenikonum_ulke;
    private String yenikonum_il;
    private String yenikonum_postcode;
    private String eskikonum_postcode;
    private String namazSectiMi = "";
    private Thread threadSingleMain = null;

    private String gununDuasi;
    private String gununHadisi;
    private String gununSunneti;
    private String onlineHadis;
    private String onlineAyet;
    private String onlineDua;
    private String gununDuasiEn;
    private String gununHadisiEn;
    private String gununSunnetiEn;
    private int yilVakitIcin;

    private final String tag_json_obj = "json_obj_req";
    private String il_id;
    private String ilceID;
    private String ulkeAdiBilgisi = "";
    private String ilAdiTR;
    private String ilceAdiTR;

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private Typeface typeface;

    private ProgressDialog pDialog;

    private AlertDialog dialogNVTR;

    private ArrayAdapter<IllerModelTR> illerModelTRArrayAdapter;

    private ArrayAdapter<IlcelerModelTR> ilcelerModelTRArrayAdapter;



    private TextView txtMainBaslik;
    private TextView txtGununIcerigi;

    private ImageView namazvaktiKonumEkle;
    private ImageView namazvaktiSil;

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
    private TextView txtnvVaktinCikmasinaSayac;


    private SharedPreferences ayarlarSP;

    private SharedPreferences.Editor editorspNamazVaktiVerileri;

    private SharedPreferences.Editor ayarlarEditorsp;

    private SharedPreferences ayarlarMudahaleSP;

    private SharedPreferences.Editor editorSpSoz;

    private SharedPreferences spSoz;

    private SharedPreferences spNamazVaktiVerileri;

    private SharedPreferences spUygulamaBilgileri;

    private SharedPreferences.Editor editorSpUygulamaBilgileri;

    private ConstraintLayout mainConstraintLayout;

    private NamazVaktiVeritabani namazVaktiVeritabani;

    private NamazVaktiBilgileri namazVaktiBilgileri;

    private Date imsakSaatimiz;
    private Date gunesSaatimiz;
    private Date ogleSaatimiz;
    private Date ikindiSaatimiz;
    private Date aksamSaatimiz;
    private Date yatsiSaatimiz;
    private Date saatimiz;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback fusedTrackerCallback;

    private ProgressDialog progressDialog;

    private AnimationDrawable navmenuOpenAnim;

    //Navigation Drawer işlemleri
    private DrawerLayout mainDrawerLayout;
    private NavigationView nav_mainview;
    private ImageView imgMenuAcMain;
}
