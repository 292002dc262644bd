/*
 * Static helpers shared by the prayer-times screens: they build Volley queues that can be
 * redirected through the prayeragenda.sunucu system property, check connectivity, decide from
 * stored sunrise and evening times whether it is day or night, and restyle views from that result.
 * Refreshing runs as a chain: the two namazVaktiniYenile methods check the stored country,
 * vakitlerOnlineDiyanetten fetches the district page, and its main-thread callback passes the HTML
 * to parseResponseVakitlerDiyanetten, which replaces the stored rows, updates preferences and
 * opens the next screen after five seconds. Static fields carry state between calls: the time
 * Dates written by geceMiGunduzMu and the drawer listener are read by kerahatVaktiKontrolu, and
 * the database handle set by geceMiGunduzMu or animationNavigationDrawer must exist before a
 * response is parsed.
 */
package com.soltarix.prayeragenda.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.BekletmeYonlendirmeEkraniActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import eightbitlab.com.blurview.BlurView;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Utils {

    /**
     * ilAdiTR, ilceAdiTR and ilceID are assigned in the response callback of
     * vakitlerOnlineDiyanetten just before parsing. They keep their values after the request, and
     * parseResponseVakitlerDiyanetten writes them into every row and into preferences.
     */
    public static String ilAdiTR, ilceAdiTR, ilceID, ulke;

    /**
     * Each Date here is parsed from "HH:mm:ss" text only, so it falls on the formatter's base day.
     * Comparing them therefore compares time of day alone. They stay null until geceMiGunduzMu or
     * the drawer slide handler sets them.
     */
    public static Date saatimiz, gunesSaatimiz, aksamSaatimiz;

    /**
     * Assigned only by geceMiGunduzMu and animationNavigationDrawer.
     * parseResponseVakitlerDiyanetten deletes and inserts through namazVaktiVeritabani, so one of
     * those two must have run earlier in the process.
     */
    private static NamazVaktiBilgileri namazVaktiBilgileri;
    private static NamazVaktiVeritabani namazVaktiVeritabani;

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Gives today's local date as two-digit day, two-digit month and four-digit year. This is the
     * dd-MM-yyyy key that geceMiGunduzMu and animationNavigationDrawer pass to namazVaktiGunluk.
     */
    public static String today() {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT_2);
        return df.format(today);
    }

    // -Dprayeragenda.sunucu=http://127.0.0.1:PORT: every request goes to <sunucu>/HOST/PATH, the internet check to that host and port
    public static String sunucu() {
        // Returns null when the property is not set. Every caller treats null as "no redirect".
        return System.getProperty("prayeragenda.sunucu");
    }

    /**
     * Volley.newRequestQueue delivers responses on the main thread, so listeners added to this
     * queue may touch views.
     */
    public static RequestQueue istekKuyrugu(Context context) {
        return Volley.newRequestQueue(context, sunucuYigini());
    }

    // yanıtı ana iş parçacığında değil ağ iş parçacığında verir: uzun süren indirme ve yazma arayüzü kilitlemez
    public static RequestQueue arkaPlanIstekKuyrugu(Context context) {
        // Uses a disk cache under the app cache directory and 4 network dispatcher threads. The
        // queue is started here, so callers only need to add requests. Listeners on this queue
        // must not touch views directly.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(sunucuYigini()), 4, new ExecutorDelivery(Runnable::run));
        requestQueue.start();
        return requestQueue;
    }

    // Volley'in HTTP yığını; sunucu ayarlıysa adresleri ona yönlendirir (ayarsız: düz HurlStack, Volley'in varsayılanı)
    private static HurlStack sunucuYigini() {
        final String sunucu = sunucu();
        return new HurlStack(sunucu == null ? null : url -> sunucu + "/" + url.substring(url.indexOf("://") + 3));
    }

    // mobil veya wifi ağı olmayan cihazlarda getNetworkInfo null döner
    public static boolean agBagliMi(ConnectivityManager connectivityManager, int tur) {
        // tur is a ConnectivityManager network type constant. The result is true only when that
        // network exists and its state is exactly CONNECTED; connecting or suspended states count
        // as false.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(tur);
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Without the property, a fixed address and port are returned. With it, the property must name
     * an explicit port: URI.getPort gives -1 otherwise, and the InetSocketAddress constructor
     * rejects -1 with IllegalArgumentException.
     */
    public static InetSocketAddress internetAdresi() {
        if (sunucu() == null) return new InetSocketAddress("8.8.8.8", 53);
        URI uri = URI.create(sunucu());
        return new InetSocketAddress(uri.getHost(), uri.getPort());
    }

    /**
     * Needs gunesSaatimiz and saatimiz to be non-null, because both are read before any branch;
     * otherwise a NullPointerException is thrown. Code 0 shows the night notice. Code 1 checks a
     * 45-minute window after sunrise, then ikindiKalanSure. Code 3 looks only at ikindiKalanSure.
     * Any other code hides the notice.
     */
    public static void kerahatVaktiKontrolu(Activity activity, long ikindiKalanSure, BlurView arkaplanGorsel, int vakitKodu, TextView colorChanger, TextView ikindi, TextView gunBatimi){

        long gunesSure = Math.abs(gunesSaatimiz.getTime());
        long saatimizSure = Math.abs(saatimiz.getTime());
        // 2,700,000 ms is 45 minutes, so this is the end of a window that opens at sunrise. For
        // example, sunrise 06:30 gives an end of 07:15; a current time of 06:50 falls strictly
        // inside it.
        long gunBatimiSure = Math.abs(gunesSure + 2700000L);

        if(vakitKodu==0){
            colorChanger.setVisibility(View.VISIBLE);
            arkaplanGorsel.setBackgroundResource(R.drawable.kerahat1);
            colorChanger.setText("Bilgi: Sabah namazının sünneti hariç başka nafile namaz kılınmaz!");
            colorChanger.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));

        } else if(vakitKodu==1){

            colorChanger.setVisibility(View.VISIBLE);
            if( saatimizSure > gunesSure && saatimizSure < gunBatimiSure ){
                arkaplanGorsel.setBackgroundResource(R.drawable.kerahat0);
                colorChanger.setText("Bilgi: Hiçbir namaz kılınmaz!");
                gunBatimi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                ikindi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));


            } else{
                // Under 2,700,000 ms remaining, e.g. 30 minutes, the "no prayer" state is used. At
                // 45 minutes or more, only the background changes, and colorChanger keeps whatever
                // text it already had.
                if(ikindiKalanSure < 2700000){
                    arkaplanGorsel.setBackgroundResource(R.drawable.kerahat0);
                    colorChanger.setText("Bilgi: Hiçbir namaz kılınmaz!");
                    gunBatimi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    ikindi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                } else{
                    arkaplanGorsel.setBackgroundResource(R.drawable.kerahat2);
                }
            }

        }  else if(vakitKodu==3){

            colorChanger.setVisibility(View.VISIBLE);
            // The same 45-minute threshold applies as for code 1. Both branches recolor the two
            // time views; only the background and the message differ.
            if(ikindiKalanSure < 2700000){
                arkaplanGorsel.setBackgroundResource(R.drawable.kerahat0);
                gunBatimi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                ikindi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                colorChanger.setText("Bilgi: Bugünün ikindi namazının farzı hariç başka bir namaz kılınmaz!");
            } else{
                arkaplanGorsel.setBackgroundResource(R.drawable.kerahat4);
                gunBatimi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                ikindi.setTextColor(activity.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                colorChanger.setText("Bilgi: İkindi namazından sonra nafile namazı kılınmaz; ancak kerahat vakti girene kadar kaza namazı kılınır.");
            }

        } else {
            arkaplanGorsel.setBackgroundResource(R.drawable.kerahat2);
            colorChanger.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the week of the year, not the weekday, so the result stays fixed within a calendar week
     * and cycles through 0, 1 and 2. For example, week 14 gives 14 % 3 = 2.
     */
    public static int arkaplanIcinGorselSecimi(){
        int gorselSecimi =0;
        Calendar mCal = Calendar.getInstance();
        int haftaninGunu = mCal.get(Calendar.WEEK_OF_YEAR);

        gorselSecimi = haftaninGunu % 3;
        return gorselSecimi;
    }

    /**
     * Returns 1 (day) when the theme is not "2", when today's times cannot be read, or when the
     * current time lies strictly between sunrise and evening; otherwise it returns 0. It also
     * reloads today's record into the static fields as a side effect.
     */
    public static int geceMiGunduzMu(Context context){
        int vakitKodu = 0;
        SharedPreferences ayarlarMudahaleSP = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        namazVaktiVeritabani= new NamazVaktiVeritabani(context);
        namazVaktiBilgileri=  new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int mins = cal.get(Calendar.MINUTE);
        int secs = cal.get(Calendar.SECOND);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            // The text is not zero-padded, e.g. "9:5:7". SimpleDateFormat still reads it because
            // ':' separates the fields. The result sits on the same base day as the sunrise and
            // evening Dates.
            saatimiz = dateFormat.parse( hours+":"+mins+":"+secs);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A missing "theme" preference defaults to "2", so a fresh install takes the day/night
        // path.
        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

            try {
                SimpleDateFormat dateFormatGunes = new SimpleDateFormat("HH:mm:ss");
                // Expects stored times in "HH:mm" form, with the hour in characters 0-1 and the
                // minutes in 3-4. Text like "6:12" makes parseInt fail on "6:", and a missing
                // record throws NullPointerException. Both cases land in the catch and give 1.
                int gunesUstunluk = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                int gunesAlt = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));

                gunesSaatimiz =  dateFormatGunes.parse(gunesUstunluk+":"+  gunesAlt + ":0");


                int aksamUstunluk = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                int aksamAlt = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));

                aksamSaatimiz =  dateFormatGunes.parse(aksamUstunluk+":"+  aksamAlt + ":0");

                // Both comparisons are strict, so the exact sunrise or evening second counts as
                // night. Example: sunrise 06:12, evening 19:45, now 21:00 gives 0.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    vakitKodu =1;
                } else {
                    vakitKodu =0;
                }

            } catch (Exception exception) {
                vakitKodu =1;
            }

        } else {
            vakitKodu =1;
        }

        return vakitKodu;
    }

    public static void namazVaktiniYenileTurkiyeIcinGunFarkiyla(Activity activity, AlertDialog bekle_hata, String yonlendirmeye_nereden_geldi) {
        SharedPreferences spNamazVaktiVerileri= activity.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spNamazVaktiVerileri.edit();
        editor.apply();
        String ulkeAdi = spNamazVaktiVerileri.getString("ulke", "");
        // The refresh is only considered when the stored country, trimmed and case-insensitive, is
        // one of these two spellings. Any other country returns without doing anything.
        if (ulkeAdi.trim().equalsIgnoreCase("Türkiye") || ulkeAdi.trim().equalsIgnoreCase("Turkey")) {
            Calendar c = Calendar.getInstance();
            int month = c.get(Calendar.MONTH) + 1;
            // Builds today's date without padding, e.g. "5/3/yyyy". Parsing it gives local
            // midnight, built the same way as the stamp saved in parseResponseVakitlerDiyanetten,
            // so the difference below counts whole days.
            String tarihOLarakGonderilecekTarih = c.get(Calendar.DAY_OF_MONTH) + "/" + month + "/" + c.get(Calendar.YEAR);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            long guncelCihazTarihi = 0;
            try {
                Date date = dateFormat.parse(tarihOLarakGonderilecekTarih);
                guncelCihazTarihi = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long veritabaniKayitTarihi = spNamazVaktiVerileri.getLong("nv_kayit_tarihi_ms", 0);
            // A value of 0 means no stamp was ever saved. A far-future date then makes the
            // difference negative, so no download starts.
            if (veritabaniKayitTarihi == 0) {
                try {
                    Date date = dateFormat.parse("01/01/2100");
                    veritabaniKayitTarihi = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Refresh the stored times once they are at least 26 days old
            long gunlukFarkMS = guncelCihazTarihi - veritabaniKayitTarihi;
            // DAYS.convert truncates. For example, 26 days is 2,246,400,000 ms and converts to 26,
            // which triggers a refresh; 25 days and 23 hours converts to 25, which does not.
            int gunlukFark = (int) TimeUnit.DAYS.convert(gunlukFarkMS, TimeUnit.MILLISECONDS);
            if (gunlukFark >= 26) {
                String ilceID = spNamazVaktiVerileri.getString("ilceID", "");
                vakitlerOnlineDiyanetten(activity, spNamazVaktiVerileri.getString("il", ""), spNamazVaktiVerileri.getString("ilce", ""), ilceID, spNamazVaktiVerileri.getString("ulke", ""), yonlendirmeye_nereden_geldi);
            }
        }
    }

    /**
     * Uses the same country check as above but no age check, so a download is attempted on every
     * call for Turkey.
     */
    public static void namazVaktiniYenileTurkiyeIcin(Activity activity, String yonlendirmeye_nereden_geldi) {

        SharedPreferences spNamazVaktiVerileri= activity.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        String ulkeAdi = spNamazVaktiVerileri.getString("ulke", "");
        if (ulkeAdi.trim().equalsIgnoreCase("Türkiye") || ulkeAdi.trim().equalsIgnoreCase("Turkey")) {
            String ilceID = spNamazVaktiVerileri.getString("ilceID", "");
            vakitlerOnlineDiyanetten(activity, spNamazVaktiVerileri.getString("il", ""), spNamazVaktiVerileri.getString("ilce", ""),
                    ilceID, spNamazVaktiVerileri.getString("ulke", ""), yonlendirmeye_nereden_geldi);
        }
    }

    public static void setYonlendirmeyeNeredenGeldi(Activity activity,String yonlendirmeye_nereden_geldi) {
        SharedPreferences spNamazVaktiVerileri = activity.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spNamazVaktiVerileri.edit();
        editor.apply();
        editor.putString("yonlendirmeye_nereden_geldi", yonlendirmeye_nereden_geldi);
        editor.apply();
    }

    public static String getYonlendirmeyeNeredenGeldi(Activity activity) {
        SharedPreferences spNamazVaktiVerileri =  activity.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        // "main" is returned when the key was never written.
        return spNamazVaktiVerileri.getString("yonlendirmeye_nereden_geldi", "main");
    }


    /**
     * Fetches the district page and parses it only on success. Error responses do nothing. Without
     * a mobile or wifi connection, no request is made and no callback runs.
     */
    public static void vakitlerOnlineDiyanetten(final Activity activity, final String il, final String ilce, String ilce_kodu, final String ulke,  final String yonlendirmeye_nereden_geldi) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
            if (agBagliMi(connectivityManager, 0) || agBagliMi(connectivityManager, 1)) {

                String[] gunlukURLListe = new String[]{"https://namazvakitleri.diyanet.gov.tr/tr-TR/" + ilce_kodu};
                StringRequest stringRequestOK = new StringRequest(Request.Method.GET, gunlukURLListe[0],
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    // These must be set before parsing, because
                                    // parseResponseVakitlerDiyanetten reads the static fields
                                    // rather than taking them as parameters.
                                    ilAdiTR = il;
                                    ilceAdiTR = ilce;
                                    ilceID = ilce_kodu;
                                    parseResponseVakitlerDiyanetten(activity, response,ulke ,yonlendirmeye_nereden_geldi);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                int socketTimeout = 12500;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
                stringRequestOK.setRetryPolicy(policy);
                int DEFAULT_TIMEOUT = 0;
                // Only this second policy stays on the request: timeout 0 and no retries.
                // HurlStack passes the timeout to HttpURLConnection, where 0 means no time limit.
                stringRequestOK.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT, 0, 0.0F));
                // istekKuyrugu delivers on the main thread. parseResponseVakitlerDiyanetten
                // depends on this, because it shows dialogs and creates a Handler on the calling
                // thread's looper. A new queue is built for each call.
                RequestQueue requestQueueOK = istekKuyrugu(activity);
                requestQueueOK.add(stringRequestOK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void parseResponseVakitlerDiyanetten(final Activity activity,String response, final String ulke , final String yonlendirmeye_nereden_geldi)  {

        SharedPreferences spNamazVaktiVerileri= activity.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spNamazVaktiVerileri.edit();
        editor.apply();

        Document doc = null;
        doc = Jsoup.parse(response);
        // "div[class=table-responsive]" matches the class attribute exactly, so a div with extra
        // classes is skipped. A missing tab, div or tbody throws, and the exception reaches the
        // catch in the response listener.
        Elements gunlukElement = doc.getElementById("tab-1").select("div[class=table-responsive]").get(0)
                .getElementsByTag("tbody")
                .get(0).select("tr");

        NamazVaktiDAO nvd = new NamazVaktiDAO();
        // Every stored row is deleted before any new row is inserted, so after a full parse the
        // database holds only this page's rows.
        nvd.namazvaktiniSil(namazVaktiVeritabani);

        for (int i = 0; i < gunlukElement.size(); i++) {

            Elements l1 = gunlukElement.get(i).select("td");

            // Turn the Turkish date text into dd-MM-yyyy
            String gunAy = l1.get(0).text().replace(" Ocak ", "-01-").replace(" Şubat ", "-02-")
                    .replace(" Mart ", "-03-").replace(" Nisan ", "-04-")
                    .replace(" Mayıs ", "-05-").replace(" Haziran ", "-06-")
                    .replace(" Temmuz ", "-07-").replace(" Ağustos ", "-08-")
                    .replace(" Eylül ", "-09-").replace(" Ekim ", "-10-")
                    .replace(" Kasım ", "-11-").replace(" Aralık ", "-12-")
                    .replace(" Pazartesi", "").replace(" Salı", "").replace(" Çarşamba", "")
                    .replace(" Perşembe", "").replace(" Cuma", "").replace(" Cumartesi", "").replace(" Pazar", "")
                    .replace("rtesi", "");

            String gunAdi = l1.get(1).text();
            // Cells 2 to 7 are read in this fixed order and passed to namazVaktiEkle in the same
            // order. Cell 1 is read but not stored.
            String aksam = l1.get(2).text();
            String gunes = l1.get(3).text();
            String ogle = l1.get(4).text();
            String ikindi = l1.get(5).text();
            String yatsi = l1.get(6).text();
            String imsak = l1.get(7).text();


            // A failed insert skips only that row.
            try {
                nvd.namazVaktiEkle(namazVaktiVeritabani, gunAy, aksam, gunes, ogle, ikindi, yatsi, imsak, ulke, ilAdiTR, ilceAdiTR,  ulke+ ", "+ilAdiTR+ ", "+ilceAdiTR);
            } catch (Exception e) {

            }
            // The flag is set after every row, including rows whose insert failed, so any table
            // with at least one row marks the times as set.
            editor.putBoolean("namazVaktiAyarlandimi", true);
            editor.apply();
        }

        editor.putString("ulke", ulke);
        editor.putString("il", ilAdiTR);
        editor.putString("ilce", ilceAdiTR);
        editor.putString("ilceID", ilceID);


        editor.putString("ilceID", ilceID);

        editor.putString("yonlendirmeye_nereden_geldi", yonlendirmeye_nereden_geldi);
        editor.apply();

        // Stores local midnight of today, built the same way as in
        // namazVaktiniYenileTurkiyeIcinGunFarkiyla, so later day differences come out as whole
        // days.
        Calendar c = Calendar.getInstance();
        String tarihOLarakGonderilecekTarih = c.get(Calendar.DAY_OF_MONTH) + "/"
                + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = dateFormat.parse(tarihOLarakGonderilecekTarih);
            editor.putLong("nv_kayit_tarihi_ms", date.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // commit writes synchronously, so the stamp and location are saved before the dialog and
        // redirect below.
        editor.commit();


        // The progress dialog cannot be cancelled by the user; it stays until the delayed runnable
        // dismisses it 5000 ms later.
        final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(activity.getResources().getString(R.string.webview_Loading));
        pDialog.setCancelable(false);
        pDialog.show();

        // new Handler() binds to the current thread's looper, so this method must run on a looper
        // thread such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pDialog.dismissWithAnimation();
                SweetAlertDialog pDialog2 = new SweetAlertDialog(activity);
                pDialog2.setTitleText(activity.getResources().getString(R.string.islem_basarili)).show();
                // After the delay, the progress dialog is dismissed, a success dialog is shown and
                // the redirect screen is started.
                activity.startActivity(new Intent(activity, BekletmeYonlendirmeEkraniActivity.class));
            }
        }, 5000);

    }


    /**
     * Loads today's record once, then on every slide event moves the content with the drawer and
     * picks the menu icon. It uses light or night icons by day/night when the theme is "2", and
     * the default icons for other themes.
     */
    public static void animationNavigationDrawer(final Context context, final DrawerLayout mDrawerLayout, final ConstraintLayout mConstraintLayout, final ImageView imageviewMenu) {

        final SharedPreferences ayarlarMudahaleSP = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        namazVaktiVeritabani= new NamazVaktiVeritabani(context);
        // Read once, when the listener is installed. Every slide event reuses this record.
        namazVaktiBilgileri=  new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // A one-element array lets the anonymous listener store the started animation, because
        // captured locals must be effectively final.
        final AnimationDrawable[] navmenuOpenAnim = new AnimationDrawable[1];
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // Moves the content by the drawer's visible width. For example, slideOffset 0.5
                // with a 300 px drawer gives 150 px.
                mConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());
                Calendar cal = Calendar.getInstance();
                int hours = cal.get(Calendar.HOUR_OF_DAY);
                int mins = cal.get(Calendar.MINUTE);
                int secs = cal.get(Calendar.SECOND);

                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = dateFormat.parse( hours+":"+mins+":"+secs);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                try {
                    SimpleDateFormat dateFormatGunes = new SimpleDateFormat("HH:mm:ss");
                    int gunesUstunluk = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gunesAlt = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz =  dateFormatGunes.parse(gunesUstunluk+":"+  gunesAlt + ":0");


                    int aksamUstunluk = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aksamAlt = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz =  dateFormatGunes.parse(aksamUstunluk+":"+  aksamAlt + ":0");

                } catch (Exception exception) {
                    // On failure, the static times keep their previous values. If they were never
                    // set, the comparison below throws and the catch at the fallback branch picks
                    // the icon.
                    exception.printStackTrace();
                }


                if(ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")){

                    try{
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if(mDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                // API 24 and above get the animated drawable, started again on
                                // each slide event while the drawer is visible. Older versions get
                                // a static frame.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imageviewMenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    // The cast needs the background resource to be an
                                    // animation-list drawable, or it throws ClassCastException.
                                    navmenuOpenAnim[0] = (AnimationDrawable) imageviewMenu.getBackground();
                                    navmenuOpenAnim[0].start();
                                } else {
                                    imageviewMenu.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            }else{
                                imageviewMenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        } else {
                            if(mDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                if (Build.VERSION.SDK_INT > 23) {
                                    imageviewMenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim[0] = (AnimationDrawable) imageviewMenu.getBackground();
                                    navmenuOpenAnim[0].start();
                                } else {
                                    imageviewMenu.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            }else{
                                imageviewMenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }

                        }

                    } catch (Exception exception) {
                        // Fallback when the times cannot be compared: the light animation while
                        // the drawer is visible, and the night closed icon otherwise.
                        if(mDrawerLayout.isDrawerVisible(GravityCompat.START)){
                            if (Build.VERSION.SDK_INT > 23) {
                                imageviewMenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim[0] = (AnimationDrawable) imageviewMenu.getBackground();
                                navmenuOpenAnim[0].start();
                            } else {
                                imageviewMenu.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        }else{
                            imageviewMenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    }

                } else {

                    // For any theme other than "2", the default icons are used without checking
                    // the time of day.
                    if(mDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        if (Build.VERSION.SDK_INT > 23) {
                            imageviewMenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim[0] = (AnimationDrawable) imageviewMenu.getBackground();
                            navmenuOpenAnim[0].start();
                        } else {
                            imageviewMenu.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    }else{
                        imageviewMenu.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }

            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {


            }
        });

    }




}
