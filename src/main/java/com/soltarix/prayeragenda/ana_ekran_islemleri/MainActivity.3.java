package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private TextView txtGununIcerigi;
    private SharedPreferences spNamazVaktiVerileri;
    private String onlineDua, onlineAyet, onlineHadis, ilceID, ilAdiTR, ilceAdiTR, ulkeAdiBilgisi;
    private SharedPreferences.Editor editorSpSoz;
    private Date gunesSaatimiz,  aksamSaatimiz, saatimiz;
    private NamazVaktiVeritabani namazVaktiVeritabani;

    private FusedLocationProviderClient fusedLocationProviderClient;


    private TextView txtnvGun;

    @SuppressLint({"RestrictedApi", "SimpleDateFormat"})
    private void parseResponseGununIcerigi(String response) {
        Calendar takvim = Calendar.getInstance();
        int ay = takvim.get(Calendar.MONTH) ;
        ay++;
        String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                + "-" + ay + "-" + takvim.get(Calendar.YEAR);

        Document document = Jsoup.parse(response);

        Elements dua = document.getElementsByClass("dua");
        Elements ayet = document.getElementsByClass("ayet");
        Elements hadis = document.getElementsByClass("hadis");

        List<String> kaynaklar= new ArrayList<>();

        Elements kaynakHadis = document.select("p[class=alt-sure-title]");
        for (int i = 0; i < kaynakHadis.size(); i++) {
            kaynaklar.add(kaynakHadis.get(i).text());
        }

        onlineAyet = ayet.text();
        onlineDua = dua.text();
        onlineHadis =  hadis.text();

        //metin içerisindeki gereksiz yazıları buradan kaldır
        onlineDua = onlineDua.replace("Günün Duası ","");
        onlineDua = onlineDua.replace("Prayer of the Day ","");


        onlineAyet = onlineAyet.replace("Günün Ayeti ","");
        onlineAyet = onlineAyet.replace("Verse of the Day ","");


        onlineHadis = onlineHadis.replace("Günün Hadisi ","");
        onlineHadis = onlineHadis.replace("Hadith of the Day ","");

        onlineAyet = onlineAyet+"\n"+kaynaklar.get(0);
        onlineHadis = onlineHadis+"\n"+kaynaklar.get(1);


        editorSpSoz.putString( "gununHadisi",onlineHadis);
        editorSpSoz.putString( "gununDuasi",onlineDua);
        editorSpSoz.putString( "gununAyeti",onlineAyet);
        //ingilizce için içerikleri teyit etmeliyiz
        editorSpSoz.putString( "gununHadisiEn",onlineHadis);
        editorSpSoz.putString( "gununDuasiEn", onlineDua);
        editorSpSoz.putString( "gununAyetiEn", onlineAyet);

        editorSpSoz.putString( "online_icerik_kayit_tarihi",kontrolDegiskeni);

        editorSpSoz.commit();
        txtGununIcerigi.setText(onlineHadis);
    }

    public void gununIcerigiOnlineDiyanetten() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // mobil veya wifi ağı olmayan cihazlarda getNetworkInfo null döner
        NetworkInfo mobilAg = conMgr.getNetworkInfo(0);
        NetworkInfo wifiAg = conMgr.getNetworkInfo(1);
        if ((mobilAg != null && mobilAg.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiAg != null && wifiAg.getState() == NetworkInfo.State.CONNECTED)) {
            String url;
            String selectedLang = Locale.getDefault().getLanguage();

            if (selectedLang.equalsIgnoreCase("tr")) {
                url = "https://www.diyanet.gov.tr/tr-TR/";
            }else {
                url = "https://www.diyanet.gov.tr/en-US//";
            }

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        try {
                            parseResponseGununIcerigi(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
            });
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    8000,
                    1,
                    1.0F));
            Volley.newRequestQueue(this).add(stringRequest);

        }
    }

    public void namazVaktiniYenileTurkiyeIcin() {
        ulkeAdiBilgisi = spNamazVaktiVerileri.getString("ulke", "");
        if (ulkeAdiBilgisi.trim().equalsIgnoreCase("Türkiye") || ulkeAdiBilgisi.trim().equalsIgnoreCase("Turkey")) {
            Calendar takvim = Calendar.getInstance();
            int ay = takvim.get(Calendar.MONTH);
            ay++;
            String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                    + "/" + ay + "/" + takvim.get(Calendar.YEAR);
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
            if (nvGuncellemeTarihiMS == 0) {//ilk kullanıcı mı?
                try {
                    nvGuncellemeTarihi = myFormat.parse("01/01/2100");//o zaman 2100 ay 1 gün son güncelleme tarihi atanır
                    nvGuncellemeTarihiMS = nvGuncellemeTarihi.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            long diff = cihazTarihiMS - nvGuncellemeTarihiMS;
            long gecenGunSayisi = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            if (gecenGunSayisi >= 26) {

                ilceID = spNamazVaktiVerileri.getString("ilceID", "");
                ilAdiTR = spNamazVaktiVerileri.getString("il", "");
                ilceAdiTR = spNamazVaktiVerileri.getString("ilce", "");
                String ulke = spNamazVaktiVerileri.getString("ulke", "");

                new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);

                vakitlerOnlineDiyanetten(ilceID, ulke);
            }
        }
    }

    public void eskiYanlisVakitleriSilTrIcin() {
        Calendar takvim = Calendar.getInstance();
        int ay = takvim.get(Calendar.MONTH);
        ay++;

        String kontrolDegiskeni = takvim.get(Calendar.DAY_OF_MONTH)
                + "-" + ay + "-" + takvim.get(Calendar.YEAR);

        NamazVaktiBilgileri m1 = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,kontrolDegiskeni);
        String hatalivakit ="";
        try {
            hatalivakit = m1.getNv_imsak();

            if (hatalivakit.trim().toLowerCase().contains("(".toLowerCase())) {

                txtnvGun.setText(getResources().getString(R.string.namaz_vakti_eski_mi_kontrol_yazisi));
                Toast.makeText(this, getResources().getString(R.string.namaz_vakti_eski_mi_kontrol_yazisi),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void ulkeAdiBilgisiniAl(Context context) {

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//sürüm M den büyük eşit mi??
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);
            }
        }
    }

    private void initReviewManager(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.

                });
            }
        });
    }

    public void vakitGostergesininTxtRengi(TextView txtNVEkDetaynamazvaktikalani,TextView txtNVEkDetaynamazvaktibitis) {
        if(aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz) ) {//güneş doğmuş ve akşam olmamışsa
            txtNVEkDetaynamazvaktikalani.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            txtNVEkDetaynamazvaktibitis.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
        }else {
            txtNVEkDetaynamazvaktikalani.setTextColor(getResources().getColor(R.color.modern_acik_mavi));
            txtNVEkDetaynamazvaktibitis.setTextColor(getResources().getColor(R.color.modern_acik_mavi));
        }
    }

}
