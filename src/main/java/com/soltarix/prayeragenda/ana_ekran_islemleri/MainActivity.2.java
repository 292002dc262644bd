package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.soltarix.prayeragenda.KuranEkleActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.dualarvesureler_veritabani.DualarMenuActivity;
import com.soltarix.prayeragenda.general_settings.BildirimdeVakitlerServices;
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
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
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

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //Tanımlamalar Kısmı Bölümü
    private Typeface typeface;
    private int gununIcerigiSayac =0;
    private ConstraintLayout mainConstraintLayout;
    private SharedPreferences ayarlarMudahaleSP,spNamazVaktiVerileri,spUygulamaBilgileri,spSoz;
    private SharedPreferences.Editor ayarlarEditorsp, editorspNamazVaktiVerileri,editorSpUygulamaBilgileri,editorSpSoz;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private ImageView imgMenuAcMain; //Menü Aç butonu yukarıda.
    private TextView txtnvImsakVakit,txtnvGunesVakit, txtnvOgleVakit, txtnvIkindivakit,txtnvAksamVakit, txtnvYatsiVakit,txtnvImsakBaslik, txtnvGunesBaslik, txtnvOgleBaslik, txtnvIkindiBaslik,txtnvAksamBaslik, txtnvYatsiBaslik, txtnvGun,txtnvVaktinCikmasinaSayac,txtNVilce,txtNVil; //Namaz vakti için txtlere ait.
    private ImageView namazvaktiKonumEkle,namazvaktiSil; //Namaz vaktindeki iki buton
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private DrawerLayout mainDrawerLayout;
    private NavigationView nav_mainview;
    private AlertDialog dialogNVTR;
    private Date gunesSaatimiz,imsakSaatimiz,ogleSaatimiz,ikindiSaatimiz,aksamSaatimiz,yatsiSaatimiz,saatimiz;
    private TextView txtMainBaslik,txtGununIcerigi;
    private String namazSectiMi ="";
    private String gununHadisi,gununHadisiEn;
    private ArrayAdapter<IllerModelTR> illerModelTRArrayAdapter;
    private ArrayAdapter<IlcelerModelTR> ilcelerModelTRArrayAdapter;
    private String ilAdiTR,ilceAdiTR,ilceID,il_id;
    private ProgressDialog pDialog;
    private String onlineHadis,onlineDua,onlineAyet;
    private Thread threadSingleMain = null;
    private int yilVakitIcin;
    private LocationCallback fusedTrackerCallback;
    private int vakitlericin_otokonum_degeri; //1 => Hicbir Sey yapma. 2.Durumda yeni konuma gore sorma. 3.Durumda ise sorma direk degistir.
    private String eskikonum_postcode;
    private String yenikonum_il,yenikonum_postcode,yenikonum_ulke;
    private String ulkeAdiBilgisi;

    class CountDownRunnerSingleThread implements Runnable{
        @Override
        public void run() {
            while(!Thread.currentThread().isInterrupted()){
                try {

                    doWorkTekThread();
                    Thread.sleep(1000); // Saniyede Bir Yenile.
                }catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ayarlarMudahaleSP = this.getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);
        ayarlarEditorsp = ayarlarMudahaleSP.edit();
        ayarlarEditorsp.apply();

        spUygulamaBilgileri = this.getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit(); //O SharedPreference için editör
        editorSpUygulamaBilgileri.apply();

        ulkeAdiBilgisiniAl(this);

        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)){
            initReviewManager(this.getApplicationContext());
        }

        //Sistemi Kontrol Etme Bölümü
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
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

        txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

        Calendar calendar = Calendar.getInstance();
        int gun = calendar.get(Calendar.DATE);
        int ay = calendar.get(Calendar.MONTH)+1;
        int yil = calendar.get(Calendar.YEAR);
        yilVakitIcin = calendar.get(Calendar.YEAR);

        txtnvVaktinCikmasinaSayac.setText("");

        spNamazVaktiVerileri = this.getApplicationContext().getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        editorspNamazVaktiVerileri = spNamazVaktiVerileri.edit(); //O SharedPreference için editör
        editorspNamazVaktiVerileri.apply();

        spSoz = this.getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
        editorSpSoz = spSoz.edit(); //O SharedPreference için editör
        editorSpSoz.apply();

        if (spUygulamaBilgileri.getBoolean("icerigiIlkDefaDuzenle", false) == false){//İlk Defa Alıyoruz. Hadis, dua ve ayetlerin ilk defa düzenlenmesi adına yaptık.
            editorSpUygulamaBilgileri.putBoolean("icerigiIlkDefaDuzenle",true);
            editorSpUygulamaBilgileri.commit();
        }

        boolean namazVaktiAyarlandi = spNamazVaktiVerileri.getBoolean("namazVaktiAyarlandimi",false);
        navigationDrawerOlayi();

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        String dayOfTheWeek = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());  //Bugunun gununu bulma bölümü

        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,Utils.today());

        try{
            String ilbul  = txtNVil.getText().toString();
            txtNVil.setText(namazVaktiBilgileri.getNv_il()+",");

            namazSectiMi = txtNVil.getText().toString();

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
            Intent servisIntent = new Intent(this, BildirimdeVakitlerServices.class);
            servisIntent.putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler");
            startService(servisIntent);
        }

        //Hatalı Vakitler Bir Kez Otomatik Yenilensin Diye
        if (spUygulamaBilgileri.getInt("hatalardan_vakti_oto_yenile",0) == 0){
            Utils.namazVaktiniYenileTurkiyeIcin(this,"main");
            editorSpUygulamaBilgileri.putInt("hatalardan_vakti_oto_yenile",1).apply();
        }

        if (namazVaktiAyarlandi){
            namazvaktiSil.setVisibility(View.VISIBLE);
            namazvaktiKonumEkle.setVisibility(View.INVISIBLE);

            ulkeAdiBilgisi = spNamazVaktiVerileri.getString("ulke","");

            if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye")||ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")){
                //Türkiye için vakitler bu bölümde otomatik konumla güncellenmez.
            }else{
                //Namaz Vakti Konum Ayari
               vakitlericin_otokonum_degeri = Integer.parseInt(ayarlarMudahaleSP.getString("otokonumayari","1"));

                if (vakitlericin_otokonum_degeri==3){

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

                                                        if (!(yenikonum_postcode.equals(eskikonum_postcode))){

                                                            Toast.makeText(MainActivity.this, yenikonum_ulke + ", +" + yenikonum_il + ", " + yenikonum_postcode + " " + getResources().getString(R.string.vakit_otoguncelleme_toast),
                                                                    Toast.LENGTH_LONG).show();

                                                            //İnternet Yoksa Vakitler Güncellenmez.
                                                            ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                                            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                                                                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

                                                            pDialog = new ProgressDialog(MainActivity.this);
                                                            pDialog.setTitle(getResources().getString(R.string.vakit_otoguncelleme_pdialog_baslik));
                                                            pDialog.setMessage(yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_pdialog_aciklama));
                                                            pDialog.setCancelable(false);
                                                            pDialog.show();

                                                            new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);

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

                                                                        }
                                                                    });

                                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                            8000,
                                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                    ));

                                                                    Volley.newRequestQueue(MainActivity.this).add(stringRequest);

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

                                                                        }
                                                                    });

                                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                            8000,
                                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                    ));

                                                                    Volley.newRequestQueue(MainActivity.this).add(stringRequest);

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
                                                    } catch (IOException e) {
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

                                                            if (!(yenikonum_postcode.equals(eskikonum_postcode))){

                                                                AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
                                                                ad.setTitle(getResources().getString(R.string.vakit_otoguncelleme_konumdegisti));
                                                                ad.setIcon(R.drawable.location_alert);

                                                                ad.setMessage( getResources().getString(R.string.vakit_otoguncelleme_yenikonum) +yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_guncellensinmi));

                                                                ad.setNegativeButton(getResources().getString(R.string.hayir), null);

                                                                ad.setPositiveButton(getResources().getString(R.string.degistir), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialogInterface, int which) {

                                                                        Toast.makeText(MainActivity.this, yenikonum_ulke + ", +" + yenikonum_il + ", " + yenikonum_postcode + " " + getResources().getString(R.string.vakit_otoguncelleme_toast),
                                                                                Toast.LENGTH_LONG).show();

                                                                        //İnternet Yoksa Vakitler Güncellenmez.
                                                                        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                                                        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                                                                                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

                                                                        pDialog = new ProgressDialog(MainActivity.this);
                                                                        pDialog.setTitle(getResources().getString(R.string.vakit_otoguncelleme_pdialog_baslik));
                                                                        pDialog.setMessage(yenikonum_ulke + ", " + yenikonum_il + ", " + yenikonum_postcode + getResources().getString(R.string.vakit_otoguncelleme_pdialog_aciklama));
                                                                        pDialog.setCancelable(false);
                                                                        pDialog.show();

                                                                        new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);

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

                                                                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                                                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                                                                JSONObject jsonVakitler = jsonObject.getJSONObject("timings");

                                                                                                JSONObject jsonobjDate = jsonObject.getJSONObject("date");
                                                                                                JSONObject jsonobjGreg = jsonobjDate.getJSONObject("gregorian");
                                                                                                String date = jsonobjGreg.getString("date");

                                                                                                //Saatler ilk 5 karakter (HH:mm) olarak alinir
                                                                                                String imsak = jsonVakitler.getString("Imsak").substring(0, 5);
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

                                                                                    }
                                                                                });

                                                                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                        8000,
                                                                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                                ));

                                                                                Volley.newRequestQueue(MainActivity.this).add(stringRequest);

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

                                                                                    }
                                                                                });

                                                                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                        8000,
                                                                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                                                                ));

                                                                                Volley.newRequestQueue(MainActivity.this).add(stringRequest);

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

                                                                ad.show();
                                                            }
                                                        } catch (IOException e) {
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
            namazvaktiSil.setVisibility(View.INVISIBLE);
            namazvaktiKonumEkle.setVisibility(View.VISIBLE); //İlk eklemeyi yapmamıs ara butonu aciyoruz
        }

        if(namazvaktiKonumEkle.getVisibility() == View.VISIBLE){
            txtnvImsakVakit.setText("-");
            txtnvGunesVakit.setText("-");
            txtnvOgleVakit.setText("-");
            txtnvIkindivakit.setText("-");
            txtnvAksamVakit.setText("-");
            txtnvYatsiVakit.setText("-");
            txtnvGun.setText("-");
            txtNVil.setText("null,");
            txtNVilce.setText("-");
        }

        CountDownRunnerSingleThread runner = new CountDownRunnerSingleThread();
        threadSingleMain = new Thread(runner);
        threadSingleMain.start();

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

        if(!txtnvImsakVakit.getText().equals("-")){

            try{

                imsakSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(3,5))+":0");
                gunesSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(3,5))+":0");
                ogleSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(3,5))+":0");
                ikindiSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(3,5))+":0");
                aksamSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(3,5))+":0");
                yatsiSaatimiz = dateFormat.parse(""+Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(0,2))+":"+ Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(3,5))+":0");

                txtnvAksamVakit.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.beyaz));

                //İcinde bulunulan vakit acik sari, digerleri beyaz yapilir
                if(imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)){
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

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if ( ActivityCompat.checkSelfPermission( this , android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {

                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },44);
            }
        }

        namazvaktiKonumEkle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) { //namaz vakti ekleme butonuna basıldığı bölüm

                //İnternet Yoksa Vakitler Eklenmez.
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

                if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye")||ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")){

                    ArrayList<IllerModelTR> illerliste = new ArrayList<>();
                    ArrayList<IlcelerModelTR> ilcelerliste = new ArrayList<>();

                    View alertView = getLayoutInflater().inflate(R.layout.alert_nvakti_ekle_turkiyeden,null);

                    TextView etxtNVulke = alertView.findViewById(R.id.txtUlkeAdiAlertTr);
                    Spinner spinnerNvAlertViewIl = alertView.findViewById(R.id.spinnerNvAlertViewIl);
                    Spinner spinnerNvAlertViewIlce = alertView.findViewById(R.id.spinnerNvAlertViewIlce);

                    ImageView imgProgressAlertTr = alertView.findViewById(R.id.imgProgressDialogMainAlertTR);
                    ImageView imgProgressIconTr = alertView.findViewById(R.id.imgProgressDialogMainIconTR);

                    Button btnNvIptalAlertTr = alertView.findViewById(R.id.btnNvIptalAlertTr);
                    Button btnNvKaydetAlertTr = alertView.findViewById(R.id.btnNvKaydetAlertTr);

                    BlurView blurNvTrEkle = alertView.findViewById(R.id.blurNvTrEkle);

                    final View decorView = getWindow().getDecorView();
                    ViewGroup rootView = decorView.findViewById(android.R.id.content);

                    final float radius = 25f; //Bulaniklastirma miktari

                    // Her bulanik karenin basinda cizilecek arka plan
                    Drawable windowBackground = decorView.getBackground();

                    blurNvTrEkle.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(MainActivity.this))
                            .setBlurRadius(radius)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);

                    blurNvTrEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurNvTrEkle.setClipToOutline(true);

                    AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogThemeNamazVaktiEkle);

                    ad.setView(alertView);

                    String url = "https://vakit-konum.example/vakitkonumlari/iller.php";

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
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
                                JSONArray jsonArray = object.getJSONArray("illerliste");

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String ilAdi = jsonObject.getString("SehirAdi");
                                    String ilAdiEn = jsonObject.getString("SehirAdiEn");
                                    String ilID = jsonObject.getString("il_id");

                                    etxtNVulke.setText("Türkiye");

                                    IllerModelTR illerModelTRSinifi = new IllerModelTR("Türkiye",ilAdi,ilAdiEn,ilID);
                                    illerliste.add(illerModelTRSinifi);

                                }

                                illerModelTRArrayAdapter = new ArrayAdapter<IllerModelTR>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, illerliste);
                                illerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerNvAlertViewIl.setAdapter(illerModelTRArrayAdapter);

                                spinnerNvAlertViewIl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                                        TextView txt = (TextView) parent.getChildAt(0);

                                        if (txt != null) {
                                            txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                            txt.setTextSize(18);
                                        }

                                        IllerModelTR secilenIlID = (IllerModelTR) parent.getSelectedItem();

                                        il_id = secilenIlID.getSehirID();
                                        ilAdiTR = secilenIlID.getSehirAdi();

                                        //Secilen ilin ilceleri cekilir
                                        String url = "https://vakit-konum.example/vakitkonumlari/ilceler_by_il_id.php";

                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                                new Response.Listener<String>() {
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

                                                            JSONObject object = null;
                                                            object = new JSONObject(responsee);
                                                            JSONArray jsonArray = null;
                                                            jsonArray = object.getJSONArray("ilcelerliste");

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

                                                            spinnerNvAlertViewIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                                                                    TextView txt = (TextView) parent.getChildAt(0);

                                                                    if (txt != null) {
                                                                        txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                                        txt.setTextSize(18);
                                                                    }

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
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                            }
                                        }) {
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

                                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);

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
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });

                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            8000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    ));

                    Volley.newRequestQueue(MainActivity.this).add(stringRequest);

                    btnNvKaydetAlertTr.setOnClickListener( s -> {

                        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

                            Animation rotate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_anim);

                            imgProgressAlertTr.setVisibility(View.VISIBLE);
                            imgProgressAlertTr.startAnimation(rotate);

                            imgProgressIconTr.setVisibility(View.VISIBLE);

                            vakitlerOnlineDiyanetten(ilceID,etxtNVulke.getText().toString());

                        }else{
                            Snackbar snackbar = Snackbar.make(view,
                                    getResources().getString(R.string.nv_vakitleraliniyor),
                                    Snackbar.LENGTH_SHORT);
                            snackbar.show();

                        }
                    });

                    btnNvIptalAlertTr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialogNVTR.dismiss();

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

                    dialogNVTR = ad.create();

                    dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.alertbg_kaza_ekle,null));

                    dialogNVTR.show();


                }else {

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

                    if (checkBoxNVkonumbul.isChecked()){

                        //Tanımlama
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
                                            } catch (IOException e) {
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
                                                    } catch (IOException e) {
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

                            if (!(etxtNVil.getText().toString().equalsIgnoreCase("")) && !(etxtNVulke.getText().toString().equalsIgnoreCase("")) && !(etxtNVilce.getText().toString().equalsIgnoreCase(""))){

                                //İnternet Yoksa Vakitler Eklenmez.
                                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

                                pDialog = new ProgressDialog(MainActivity.this);

                                Locale locale = Locale.getDefault();
                                String ulke;
                                ulke = locale.getLanguage();

                                Animation rotate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_anim);
                                if (ulke.equalsIgnoreCase("tr")){

                                    imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                    imgProgressDialogMainAlert.startAnimation(rotate);
                                    imgProgressDialogMainIcon.setVisibility(View.VISIBLE);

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
                                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                                    }



                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override public void run() {
                                            startActivity(new Intent(MainActivity.this, MainActivity.class));
                                        }
                                    }, 5000);

                                }else{

                                    Calendar cal = Calendar.getInstance();
                                    int month = cal.get(Calendar.MONTH) + 1;


                                    for (int i = 1; i < 13; i++) {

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
                                        Volley.newRequestQueue(MainActivity.this).add(stringRequest);
                                    }

                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override public void run() {
                                            startActivity(new Intent(MainActivity.this, MainActivity.class));
                                        }
                                    }, 5000);
                                }

                                }else{
                                    Snackbar snackbar = Snackbar.make(view,
                                            getResources().getString(R.string.nv_vakitleraliniyor),
                                            Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }

                            }else{
                                Toast.makeText(MainActivity.this, "Lütfen konum bilgilerinizi eksiksiz giriniz!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });

                    btnNamazVaktiIptal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(MainActivity.this,MainActivity.class));

                        }
                    });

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

                                boolean imsak = spHatirlatmaAyariForKapat.getBoolean("imsakSeciliMi",false);
                                boolean gunes = spHatirlatmaAyariForKapat.getBoolean("gunesSecilimi",false);
                                boolean ogle = spHatirlatmaAyariForKapat.getBoolean("ogleSecilimi",false);
                                boolean ikindi = spHatirlatmaAyariForKapat.getBoolean("ikindiSecilimi",false);
                                boolean aksam = spHatirlatmaAyariForKapat.getBoolean("aksamSecilimi",false);
                                boolean yatsi = spHatirlatmaAyariForKapat.getBoolean("yatsiSecilimi",false);

                                boolean imsakVo = spHatirlatmaAyariForKapat.getBoolean("imsakSecilimiVo",false);
                                boolean gunesVo = spHatirlatmaAyariForKapat.getBoolean("gunesSecilimiVo",false);
                                boolean ogleVo = spHatirlatmaAyariForKapat.getBoolean("ogleSecilimiVo",false);
                                boolean ikindiVo = spHatirlatmaAyariForKapat.getBoolean("ikindiSecilimiVo",false);
                                boolean aksamVo = spHatirlatmaAyariForKapat.getBoolean("aksamSecilimiVo",false);
                                boolean yatsiVo = spHatirlatmaAyariForKapat.getBoolean("yatsiSecilimiVo",false);

                                //İmsak
                                if (imsak){

                                    spHatirlatmaAyariForKapatEditor.remove("imsakSeciliMi");
                                    spHatirlatmaAyariForKapatEditor.remove("imsakVaktindeSesKaydi");

                                    AlarmManager imsakVaktindeAlarmManager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
                                    Intent imsakVaktindeIntent = new Intent(MainActivity.this.getApplicationContext(),ImsakReceiverVaktinde.class);

                                    PendingIntent imsakVaktindeLongi = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        imsakVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 0, imsakVaktindeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    }else {
                                        imsakVaktindeLongi = PendingIntent.getBroadcast(MainActivity.this.getApplicationContext(), 0, imsakVaktindeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    imsakVaktindeAlarmManager.cancel(imsakVaktindeLongi);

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

                                spHatirlatmaAyariForKapatEditor.apply();

                                new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);
                                startActivity(new Intent(MainActivity.this, MainActivity.class));

                                editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",false);
                                editorspNamazVaktiVerileri.apply();
                                editorspNamazVaktiVerileri.putString("ulke","");
                                editorspNamazVaktiVerileri.putString("il","");
                                editorspNamazVaktiVerileri.putString("ilce","");
                                editorspNamazVaktiVerileri.apply();

                                Snackbar snackbar = Snackbar.make(view,
                                        getResources().getString(R.string.nv_vakitlersilindi_yenideneklemekicin),
                                        Snackbar.LENGTH_SHORT);
                                snackbar.show();

                            }
                        });
                snackbar.show();
            }
        });

        if (ayarlarMudahaleSP.getBoolean("bildirimcubugunda_vakit",false)){ //Bildirim çubuğunda vakit açıksa ve servis çalışmıyorsa başlat
            if (!BildirimdeVakitlerServices.isRunning()){
                Intent servisIntent = new Intent(this, BildirimdeVakitlerServices.class);
                servisIntent.putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler");
                startService(servisIntent);
            }
        }

        //İlk Giriş Bildirim Bölümü
        spSoz = this.getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
        if (spSoz.getBoolean("ilkGirismi", true)){
            editorSpSoz.putBoolean("ilkGirismi",false);
            editorSpSoz.commit();
            //Yeni Sistem Bildirim Kurallari;

            new YeniSistemHatirlatmaBildirimiOlustur().gunlukIcerikBildirimiOlusturIlkSefer(this.getApplicationContext());

            long gecikmeSuresiIcinKontrolIcerikYenile = gecikmeHesaplaIcerikRefresh();
            OneTimeWorkRequest ortwIcerikYenile = new OneTimeWorkRequest.Builder(IcerikYenileOneTimeWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolIcerikYenile, TimeUnit.MILLISECONDS).addTag("icerikYtag").build();

            long gecikmeSuresiIcinKontrolNamazRefresh = gecikmeHesaplaNamazRefresh();
            OneTimeWorkRequest ortwNamazYenile = new OneTimeWorkRequest.Builder(NamazYenileOneTimeWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolNamazRefresh, TimeUnit.MILLISECONDS).addTag("namazYtag").build();

            long gecikmeSuresiIcinKontrolNamazBildirim = gecikmeHesaplaNamazBildirim();
            OneTimeWorkRequest ortwNamazBildirim = new OneTimeWorkRequest.Builder(NamazBildirimiOneTimeReqWorker.class).setInitialDelay(gecikmeSuresiIcinKontrolNamazBildirim, TimeUnit.MILLISECONDS).addTag("namazBtag").build();

            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwNamazYenile);
            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwIcerikYenile);
            WorkManager.getInstance(this.getApplicationContext()).enqueue(ortwNamazBildirim);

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

        this.typeface = Typeface.createFromAsset(getAssets(),"fonts/anaekran_buton_fontu.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");

        replaceFonts(mainConstraintLayout);

        txtMainBaslik.setTypeface(typeface1);
        txtMainBaslik.setText(getResources().getString(R.string.anaekran_gununsozu_baslik_hadis));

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

        String kontroldate = (gn + "-" + ayi + "-" + sen);

        //Bugunun icerigi kayitliysa tekrar cekilmez
        if (spSoz.getString("online_icerik_kayit_tarihi", "").trim().equalsIgnoreCase(kontroldate)) {
            onlineHadis = spSoz.getString("gununHadisi", "");
            onlineDua = spSoz.getString("gununDuasi", "");
            onlineAyet = spSoz.getString("gununAyeti", "");
        }else{
            gununIcerigiOnlineDiyanetten();
        }

        btnSliderSol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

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

        btnSliderSag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || //WIFI
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ){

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

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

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

        eskiYanlisVakitleriSilTrIcin();
        namazVaktiniYenileTurkiyeIcin();
    }

}
