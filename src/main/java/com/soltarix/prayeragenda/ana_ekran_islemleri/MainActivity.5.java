package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.BekletmeYonlendirmeEkraniActivity;
import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private AnimationDrawable navmenuOpenAnim;
    private DrawerLayout mainDrawerLayout;
    private ImageView imgMenuAcMain;
    private NavigationView nav_mainview;
    private ConstraintLayout mainConstraintLayout;

    private SharedPreferences.Editor editorspNamazVaktiVerileri;

    private Typeface typeface;
    private AlertDialog dialogNVTR;

    private String ulkeAdiBilgisi, ilAdiTR, ilceAdiTR, ilceID;

    private NamazVaktiVeritabani namazVaktiVeritabani;

    private void doWorkTekThread() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        vakitlerSayaciTekThreaddaTopla();
                    }
                });
    }

    class CountDownRunnerSingleThread implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWorkTekThread();
                    Thread.sleep(1000); // Pause of 1 Second
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bildirim kontrol gecikmesini hesaplar
     *
     * @return milisaniye cinsinden gecikme
     */
    private long gecikmeHesaplaNamazBildirim() {
        long delay = 0;

        Calendar saat_gun_sonu = Calendar.getInstance();
        saat_gun_sonu.set(Calendar.HOUR_OF_DAY, 22);
        saat_gun_sonu.set(Calendar.MINUTE, 0);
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
     * Namaz vakti verilerinin yenilenmesi için gecikmeyi hesaplar
     *
     * @return milisaniye cinsinden gecikme
     */
    private long gecikmeHesaplaNamazRefresh() {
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

    private void navigationDrawerOlayi() {
        nav_mainview.bringToFront();
        nav_mainview.setNavigationItemSelectedListener(this);
        nav_mainview.setCheckedItem(R.id.nav_home);
        nav_mainview.setItemIconTintList(null);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mainDrawerLayout, 0, 0);
        mainDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        imgMenuAcMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (mainDrawerLayout.isDrawerVisible(Gravity.START))
                        mainDrawerLayout.closeDrawer(Gravity.START);
                    else mainDrawerLayout.openDrawer(Gravity.START);
            }
        });

            animationNavigationDraver();
    }

    private void animationNavigationDraver() {
        mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                mainConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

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

        for (int i = 0; i < this_.getChildCount(); i++) {
            View child = this_.getChildAt(i);
            if (child instanceof ViewGroup) {

                this.replaceFonts((ViewGroup) child);
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(typeface);
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.nav_hadis_oku:
                startActivity(new Intent(MainActivity.this, HadisKulliyatMenuActivity.class));
                break;
            case R.id.nav_oyla:

                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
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

                String myDeviceModel = android.os.Build.MODEL;
                String myDevice = android.os.Build.DEVICE;
                String myDeviceManuf = android.os.Build.MANUFACTURER;
                String myDeviceProduct = android.os.Build.PRODUCT;
                String myOs = System.getProperty("os.version"); // OS version
                String mySdk = String.valueOf(Build.VERSION.SDK_INT); // API Level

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

        mainDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        imgMenuAcMain.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.navmenu_open,null));

    }

    /**
     * Diyanet sayfasındaki vakit tablosunu ayrıştırıp veritabanına kaydeder
     *
     * @param webPage indirilen sayfanın HTML içeriği
     * @param ulke ülke adı
     */
    private void parseResponseVakitlerDiyanetten(String webPage, String ulke) {

        Document document = Jsoup.parse(webPage);
        List<Element> element = document.getElementById("tab-1")
                .select("div[class=table-responsive]");
        List<Element> element_nvakitleri = element.get(0).getElementsByTag("tbody");
        Elements elements = element_nvakitleri.get(0).select("tr");

        for (int i = 0; i < elements.size(); i++) {
            Elements column = elements.get(i).select("td");
            // 0-tarih 2-imsak 3-gunes 4-ogle 5-ikindi 6-aksam 7-yatsi
            String tarih = column.get(0).text().replace(" Ocak ", "-01-").replace(" Şubat ", "-02-").replace(" Mart ", "-03-").replace(" Nisan ", "-4-").replace(" Mayıs ", "-05-").replace(" Haziran ", "-06-").
                    replace(" Temmuz ", "-07-").replace(" Ağustos ", "-08-").replace(" Eylül ", "-09-").replace(" Ekim ", "-10-").replace(" Kasım ", "-11-").replace(" Aralık ", "-12-");

            tarih = tarih.replace(" Pazartesi", "");
            tarih = tarih.replace(" Salı", "");
            tarih = tarih.replace(" Çarşamba", "");
            tarih = tarih.replace(" Perşembe", "");
            tarih = tarih.replace(" Cuma", "");
            tarih = tarih.replace(" Cumartesi", "");
            tarih = tarih.replace(" Pazar", "");
            tarih = tarih.replace("rtesi", "");
            column.get(1).text();
            String imsak, gunes, ogle, ikindi, aksam, yatsi;
            imsak = column.get(2).text();
            gunes = column.get(3).text();
            ogle = column.get(4).text();
            ikindi = column.get(5).text();
            aksam = column.get(6).text();
            yatsi = column.get(7).text();
            NamazVaktiDAO nvitem = new NamazVaktiDAO();
            nvitem.namazVaktiEkle(namazVaktiVeritabani,tarih, imsak, gunes, ogle, ikindi,
                    aksam, yatsi,ulke,ilAdiTR,ilceAdiTR, ulke+", "+ilAdiTR+", "+ilceAdiTR);
            editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi", true);
            editorspNamazVaktiVerileri.apply();
        }
        editorspNamazVaktiVerileri.putString("ulke", ulkeAdiBilgisi);
        editorspNamazVaktiVerileri.putString("il", ilAdiTR);
        editorspNamazVaktiVerileri.putString("ilce", ilceAdiTR);
        editorspNamazVaktiVerileri.putString("ilceID", ilceID);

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
        editorspNamazVaktiVerileri.commit();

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
        RequestQueue requestQueue;
        String myURL = "";
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);

        try {
            if (conMgr.getNetworkInfo(0).getState() != NetworkInfo.State.CONNECTED
                    && conMgr.getNetworkInfo(1).getState() != NetworkInfo.State.CONNECTED) {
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
                request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1));
                requestQueue = Volley.newRequestQueue(MainActivity.this);
                requestQueue.add(request);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
