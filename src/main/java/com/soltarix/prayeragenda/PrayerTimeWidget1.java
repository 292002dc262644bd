/*
 * Drives a home-screen widget that shows the current prayer-time interval. It reads today's six
 * times from the local database, works out which interval the clock falls into, and fills the
 * labels, a progress bar, a remaining "HH:mm" value and a background image. A one-shot alarm 60
 * seconds ahead re-broadcasts to this provider, which renders again and sets the next alarm;
 * onDisabled cancels it. Every received broadcast also checks whether stored times for Turkey are
 * at least 26 days old and, if so, downloads the district's page, parses its table into the
 * database and saves the location preferences. Static Date fields keep parsed times across
 * provider instances.
 */
package com.soltarix.prayeragenda;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implementation of App Widget functionality.
 */
public class PrayerTimeWidget1 extends AppWidgetProvider {

    /**
     * Day-month-year pattern with hyphens, the same shape as the dates
     * parseResponseVakitlerDiyanetten builds from the month-name cells.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Action on the alarm's broadcast; onReceive treats it like a clock or time-zone change and
     * runs onUpdate, which sets the next alarm.
     */
    private static final String ACTION_SCHEDULED_UPDATE = "com.soltarix.prayeragenda.SCHEDULED_UPDATE";
    public static final String WIDGETI_ELLE_GUNCELLE ="action.Guncelle";
    /**
     * Raw "HH:mm" strings for today, filled by tiklayarakGuncelle from the database row. Each
     * broadcast gets a new receiver instance, so these start empty every time.
     */
    private String namazImsak="";
    private String namazGunes="";
    private String namazOgle="";
    private String namazIkindi="";
    private String namazAksam="";
    private String namazYatsi="";
    /**
     * Times of day parsed with "HH:mm:ss", so each one lies on the epoch day and they compare only
     * by hour, minute and second. Being static, they outlive a receiver instance and keep the last
     * successful parse when a later parse throws.
     */
    private static Date gunesSaatimiz;
    private static Date imsakSaatimiz;
    private static Date ogleSaatimiz;
    private static Date ikindiSaatimiz;
    private static Date aksamSaatimiz;
    private static Date yatsiSaatimiz;
    /**
     * The current wall-clock time, rebuilt on the same epoch day so it can be compared with the
     * prayer times above.
     */
    private static Date saatimiz;
    /**
     * Location values that namazVaktiniYenileTurkiyeIcin loads from preferences before starting a
     * download. The response callback runs on this same instance and reads them back when it
     * stores rows and saves the location.
     */
    String ilceID="";
    String ilAdiTR="";
    String ilceAdiTR="";


    /**
     * Attaches only the tap action and pushes it with partiallyUpdateAppWidget, which merges into
     * the widget's current views. The texts and progress set by an earlier full update therefore
     * stay in place. The ParseException in the signature is never thrown by this body.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) throws ParseException {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget1);


        // The file name is the package name plus "_preferences", the name Android uses for default
        // shared preferences, so the "theme" value saved by the app's settings is read here; it
        // falls back to "2" when unset.
        SharedPreferences sharedPreferencesUygulama = context.getSharedPreferences("com.soltarix.prayeragenda" + "_preferences", Context.MODE_PRIVATE);
        String temaDegeri = sharedPreferencesUygulama.getString("theme", "2");

        // Theme "1" opens MainActivity and "2" opens ModernMainActivity. Any other stored value
        // leaves the intent null.
        Intent gostermeYenile=null;
        if(temaDegeri.equalsIgnoreCase("1"))
        gostermeYenile = new Intent(context, MainActivity.class);
        else if(temaDegeri.equalsIgnoreCase("2"))
        gostermeYenile = new Intent(context, ModernMainActivity.class);

            PendingIntent gostermeYenilePendingIntent = null;

            // FLAG_IMMUTABLE exists from API 23 on, so older devices pass flags 0. Request code 0
            // with FLAG_UPDATE_CURRENT makes every widget instance share one PendingIntent, which
            // is refreshed with the latest intent.
            if (Build.VERSION.SDK_INT >= 23) {

            gostermeYenilePendingIntent = PendingIntent.getActivity(context, 0,
                        gostermeYenile, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                gostermeYenilePendingIntent = PendingIntent.getActivity(context, 0,
                        gostermeYenile, 0);
            }


        // Capture widget clicks
        views.setOnClickPendingIntent(R.id.frameWidget1, gostermeYenilePendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Builds a broadcast PendingIntent aimed at this provider with the given action. It uses
     * request code 0 and no flags, so calls with the same action return the same PendingIntent.
     */
    protected static PendingIntent getPendingSelfIntent(Context context, String action) {
        // An intent directed at PrayerTimeWidget1 itself
        Intent intent = new Intent(context, PrayerTimeWidget1.class);
        // Set the action for the intent.
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Fills the given views for the current moment, and the caller pushes them. It parses today's
     * six times into the static Dates, then runs independent if-blocks, one per interval, in day
     * order. Each block that matches sets the interval label, the previous and next times, the
     * progress bar, the remaining time and the background. All comparisons are strict, so at the
     * exact second of a boundary no block matches and the views keep their defaults. Any exception
     * is printed and the views are left as filled so far.
     */
    public void tiklayarakGuncelle(RemoteViews views, Context context){

        try {
            int sSaat =0;
            int sDakika =0;
            int sSaniye=0;

            // Today's row is requested from NamazVaktiDAO.namazVaktiGunluk with Utils.today() as
            // the key.
            final NamazVaktiVeritabani nvv = new NamazVaktiVeritabani(context);
            NamazVaktiDAO dao = new NamazVaktiDAO();
           //veri tabanından namaz saatlerini al

                NamazVaktiBilgileri nvb = dao.namazVaktiGunluk(nvv, Utils.today());

            // Hour, minute and second of the current moment. The date is dropped on purpose so
            // "now" can sit on the same epoch day as the parsed prayer times.
            Calendar c = Calendar.getInstance();
            sSaat = c.get(Calendar.HOUR_OF_DAY);
            sDakika = c.get(Calendar.MINUTE);
            sSaniye = c.get(Calendar.SECOND);

            // SimpleDateFormat is lenient here: the colons separate the fields, so one-digit
            // values such as "5:7:0" parse as 05:07:00.
            SimpleDateFormat sdf8 = new SimpleDateFormat("HH:mm:ss");

        // If nvb or any getter is null, the exception is printed and the remaining strings stay
        // empty. The substring parsing below then throws, and the whole time block is skipped.
        try{
            this.namazImsak = nvb.getNv_imsak().trim();
            this.namazGunes = nvb.getNv_gunes().trim();
            this.namazOgle = nvb.getNv_ogle().trim();
            this.namazIkindi = nvb.getNv_ikindi().trim();
            this.namazAksam = nvb.getNv_aksam().trim();
            this.namazYatsi = nvb.getNv_yatsi().trim();
        }catch (Exception e){e.printStackTrace();}


                // Turns the current time of day into a Date on the epoch day, for example 14:3:9
                // becomes 14:03:09.
                try { //şuandaki gerçek saat değerimiz
                    saatimiz = sdf8.parse(sSaat + ":" + sDakika + ":" + sSaniye);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            try { //şuandaki gerçek saat değerimiz
                saatimiz = sdf8.parse(sSaat + ":" + sDakika + ":" + sSaniye);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Each time string must start with a two-digit hour followed by two minute digits at
            // positions 3–4. A failure in one time skips the rest of this block. The skipped
            // static Dates keep their previous values, and on the first run they stay null, so the
            // interval tests below throw into the outer catch.
            try {
                int imsakVakti = 0;
                int imsakVaktiDakika = 0;
                int gunesVakti = 0;
                int gunesVaktiDakika = 0;
                int ogleVakti = 0;
                int ogleVaktiDakika = 0;
                int ikindiVakti = 0;
                int ikindiVaktiDakika = 0;
                int aksamVakti = 0;
                int aksamVaktiDakika = 0;
                int yatsiVakti = 0;
                int yatsiVaktiDakika = 0;

                // Example: "05:42" gives substring(0,2) "05" → 5 and substring(3,5) "42" → 42,
                // which parses "5:42:0". A value such as "5:42" would give "5:" and throw
                // NumberFormatException.
                imsakVakti = Integer.parseInt((this.namazImsak.trim().substring(0,2)));
                imsakVaktiDakika = Integer.parseInt((this.namazImsak.trim().substring(3,5)));
                try { //İmsak saatimiz
                    // Seconds are fixed at 0, so every interval changes exactly on the minute.
                    imsakSaatimiz = sdf8.parse(imsakVakti + ":" + imsakVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                gunesVakti = Integer.parseInt((this.namazGunes.trim().substring(0,2)));
                gunesVaktiDakika = Integer.parseInt((this.namazGunes.trim().substring(3,5)));
                try { //Güneş saatimiz
                    gunesSaatimiz = sdf8.parse(gunesVakti + ":" + gunesVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ogleVakti = Integer.parseInt((this.namazOgle.trim().substring(0,2)));
                ogleVaktiDakika = Integer.parseInt((this.namazOgle.trim().substring(3,5)));
                try { //Öğle saatimiz
                    ogleSaatimiz = sdf8.parse(ogleVakti + ":" + ogleVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ikindiVakti = Integer.parseInt((this.namazIkindi.trim().substring(0,2)));
                ikindiVaktiDakika = Integer.parseInt((this.namazIkindi.trim().substring(3,5)));
                try { //İkindi saatimiz
                    ikindiSaatimiz = sdf8.parse(ikindiVakti + ":" + ikindiVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                aksamVakti = Integer.parseInt((this.namazAksam.trim().substring(0,2)));
                aksamVaktiDakika = Integer.parseInt((this.namazAksam.trim().substring(3,5)));
                try { //Akşam saatimiz
                    aksamSaatimiz = sdf8.parse(aksamVakti + ":" + aksamVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                yatsiVakti = Integer.parseInt((this.namazYatsi.trim().substring(0,2)));
                yatsiVaktiDakika = Integer.parseInt((this.namazYatsi.trim().substring(3,5)));
                try { //Yatsı saatimiz
                    yatsiSaatimiz = sdf8.parse(yatsiVakti + ":" + yatsiVaktiDakika + ":0");
                } catch (ParseException e) {
                    e.printStackTrace();
                }



            }catch (Exception e){e.printStackTrace();}




            //saatimiz imsak ile güneş arasında ise
            if(imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)){
                // Case where now is after imsak and before güneş. In the other blocks, the
                // previous time is shown with its label and the next time with its label in the
                // same way.
                String namazVakti=nvb.getNv_imsak().trim();
                String namazSonrakiVakti=nvb.getNv_gunes().trim();
                views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getString(R.string.widget_imsak));
                views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_imsak) + " " + namazVakti);
                views.setTextViewText(R.id.txtSonrakiNamazVaktiW1,context.getResources().getString(R.string.namazvakti_gunes) + " " + namazSonrakiVakti);
                long sonrakiVaktinGectiklerimizDk=0;
                long vakitArasiGecen_diff=0;

                // Remaining time runs to güneş, the bar's maximum is the whole interval in
                // minutes, and its progress is the minutes since imsak. Example: imsak 05:00,
                // güneş 06:30, now 05:45:20 gives a maximum of 90, progress of 45 and 44 min 40 s
                // remaining.
                long vakitArasiKalan_diff = Math.abs(gunesSaatimiz.getTime() - saatimiz.getTime());
                vakitArasiGecen_diff = gunesSaatimiz.getTime() - imsakSaatimiz.getTime() ;
                sonrakiVaktinGectiklerimizDk=Math.abs(saatimiz.getTime() - imsakSaatimiz.getTime());
                int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));
                int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);
                // Whole hours and leftover minutes, each padded to two digits, with seconds
                // dropped. 44 min 40 s shows "00:44"; 2 h 5 min shows "02:05".
                long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
                long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
                String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

                // This interval always gets the kerahat1 background.
                views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat1);
                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }

            //saatimiz güneş ile öğle arasında ise
            if(gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)){
                // Case where now is after güneş and before öğle.
                String ogleVakti=nvb.getNv_ogle().trim();
                String gunesVakti=nvb.getNv_gunes().trim();
                views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_gunes));
                views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_gunes) + " " + gunesVakti);
                views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_ogle) + " " + ogleVakti);
                long sonrakiVaktinGectiklerimizDk=0;
                long vakitArasiGecen_diff=0;

                long vakitArasiKalan_diff = Math.abs(ogleSaatimiz.getTime() - saatimiz.getTime());
                vakitArasiGecen_diff = ogleSaatimiz.getTime() - gunesSaatimiz.getTime() ;
                sonrakiVaktinGectiklerimizDk=Math.abs(saatimiz.getTime() - gunesSaatimiz.getTime());
                int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));
                int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);
                long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
                long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
                String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

                // 2,700,000 ms is 45 minutes. The first test covers the 45 minutes after güneş,
                // the second the last 45 minutes before öğle, and both select kerahat0. Everything
                // between gets kerahat2. Example: güneş 06:30 and öğle 12:30 give kerahat0 at
                // 07:00, kerahat2 at 09:00 and kerahat0 at 11:50, when 40 minutes remain.
                long gunesSaatimizinMutlagikiUzunlugu=Math.abs(gunesSaatimiz.getTime());
                long sistemsaatimizinMutlagiUzunlugu=Math.abs(saatimiz.getTime());
                long kerahatSuresinin45DkSonrasiniGosteren=Math.abs(gunesSaatimizinMutlagikiUzunlugu+2700000);

                //kerahat vaktinde arka plan Resmini dğeiştir
                if(sistemsaatimizinMutlagiUzunlugu>gunesSaatimizinMutlagikiUzunlugu && sistemsaatimizinMutlagiUzunlugu<kerahatSuresinin45DkSonrasiniGosteren) //45 Dk kerahat vaktinde
                    views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat0);
                else if(vakitArasiKalan_diff<2700000)
                    views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat0);
                else
                    views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);

                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }

            //saatimiz Öğle ikindi arasında ise
            if(ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)){
                // Case where now is after öğle and before ikindi. The background is always
                // kerahat2.
                String ogleVakti=nvb.getNv_ogle().trim();
                String ikindiVakti=nvb.getNv_ikindi().trim();
                views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_ogle));
                views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_ogle) + " " + ogleVakti);
                views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_ikindi) + " " + ikindiVakti);
                long sonrakiVaktinGectiklerimizDk=0;
                long vakitArasiGecen_diff=0;

                long vakitArasiKalan_diff = Math.abs(ikindiSaatimiz.getTime() - saatimiz.getTime());
                vakitArasiGecen_diff = ikindiSaatimiz.getTime() - ogleSaatimiz.getTime() ;
                sonrakiVaktinGectiklerimizDk=Math.abs(saatimiz.getTime() - ogleSaatimiz.getTime());
                int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));
                int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);
                long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
                long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
                String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

                views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }

            //saatimiz ikindi ile Akşam arasında ise
            if(ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)){
                // Case where now is after ikindi and before akşam.
                String AksamVakti=nvb.getNv_aksam().trim();
                String ikindiVakti=nvb.getNv_ikindi().trim();
                views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_ikindi));
                views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_ikindi) + " " + ikindiVakti);
                views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_aksam) + " " + AksamVakti);
                long sonrakiVaktinGectiklerimizDk=0;
                long vakitArasiGecen_diff=0;

                long vakitArasiKalan_diff = Math.abs(aksamSaatimiz.getTime() - saatimiz.getTime());
                vakitArasiGecen_diff = aksamSaatimiz.getTime() - ikindiSaatimiz.getTime() ;
                sonrakiVaktinGectiklerimizDk=Math.abs(saatimiz.getTime() - ikindiSaatimiz.getTime());
                int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));
                int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);
                long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
                long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
                String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

                //kerahat vaktinde arka plan Resmini dğeiştir

                if(vakitArasiKalan_diff<2700000) //45 Dk kerahat vaktinde
                    views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat0);
                else
                    views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat4);

                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }

            //saatimiz Akşam ile yatsı arasında ise
            if(aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)){
                // Case where now is after akşam and before yatsı. The background is always
                // kerahat2.
                String AksamVakti=nvb.getNv_aksam().trim();
                String yatsiVakti=nvb.getNv_yatsi().trim();
                views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_aksam));
                views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_aksam) + " " + AksamVakti);
                views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_yatsi) + " " + yatsiVakti);
                long sonrakiVaktinGectiklerimizDk=0;
                long vakitArasiGecen_diff=0;

                long vakitArasiKalan_diff = Math.abs(yatsiSaatimiz.getTime() - saatimiz.getTime());
                vakitArasiGecen_diff = yatsiSaatimiz.getTime() - aksamSaatimiz.getTime() ;
                sonrakiVaktinGectiklerimizDk=Math.abs(saatimiz.getTime() - aksamSaatimiz.getTime());
                int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));
                int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);
                long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
                long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
                String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

                views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }

        //Yatsı vakti ise
         if(yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)){

             // The enclosing test holds when now is before both yatsı and imsak. Since imsak is
             // earlier in the day than yatsı, that means between midnight and imsak. The label
             // still shows the yatsı interval, and the next time is imsak.
             String namazVakti=nvb.getNv_imsak().trim();
             String namazSonrakiVakti=nvb.getNv_yatsi().trim();
             views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_yatsi));
             views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_yatsi) + " " + namazSonrakiVakti);
             views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_imsak) + " " + namazVakti);
             views.setTextViewText(R.id.txtVakitKalanW1, "test");
             long sonrakiVaktinGectiklerimizDk=0;
             long vakitArasiGecen_diff=0;

             // 23:59:59 and 00:00:01 on the epoch day. They let a span that crosses midnight be
             // added up as two pieces within the single parsed day.
             Date myKonum1 = null;
             Date myKonum2 = null;

             try {
                 myKonum1  = sdf8.parse("23:59:59");
             } catch (ParseException e) {
                 e.printStackTrace();
             }
             try {
                 myKonum2  = sdf8.parse("00:00:01");
             } catch (ParseException e) {
                 e.printStackTrace();
             }


             long vakitArasiKalan_diff = 0;
             // Bar maximum is the night from yatsı to imsak: (23:59:59 − yatsı) + (imsak −
             // 00:00:01). Example: yatsı 20:30 and imsak 05:00 give 3:29:59 + 4:59:59 = 8:29:58,
             // which is 509 minutes.
             long KalanYatsiSaati = Math.abs(myKonum1.getTime()-yatsiSaatimiz.getTime());
             KalanYatsiSaati=Math.abs(KalanYatsiSaati);
             long kalanAnaMod = kalanAnaMod = Math.abs(KalanYatsiSaati + imsakSaatimiz.getTime()-myKonum2.getTime());
             vakitArasiGecen_diff=kalanAnaMod;

             int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));


         // The first arm is for a time before midnight: (imsak − 00:00:01) + (23:59:59 − now). The
         // second is for a time after midnight, when imsak is still ahead on the same day.
         if(!(imsakSaatimiz.after(saatimiz)))
         {
             // imsak gece yarısından sonra: kalan süre gün sonunu aşar
             vakitArasiKalan_diff = Math.abs(imsakSaatimiz.getTime() - myKonum2.getTime() + (myKonum1.getTime() - saatimiz.getTime()));
         }
         else
         {
             // Example: imsak 05:00 and now 02:00:00 leave 3 h, shown as "03:00".
             vakitArasiKalan_diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());
             vakitArasiKalan_diff = Math.abs(vakitArasiKalan_diff);
         }

             long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000) ;
             long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60 ;
             String gosterilecekVakit= (diffHours<10 ? "0" : "") + diffHours +":"+ (diffMinutes<10 ? "0" : "") + diffMinutes;

            // Unlike the daytime blocks, progress here is the remaining minutes, so the bar
            // shrinks toward imsak. Example: 180 out of 509.
            sonrakiVaktinGectiklerimizDk=vakitArasiKalan_diff;

            int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
            views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);

            if(imsakSaatimiz.after(saatimiz))
            {
                views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }
            else
            {
                views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
            }
         }

            //imsak vakti geçtiyse
         if(imsakSaatimiz.before(saatimiz)) {
             // After yatsı in the evening: now is past both imsak and yatsı, so the remaining time
             // wraps over midnight.
             if(yatsiSaatimiz.before(saatimiz)) {

                 //Yatsı vakti sonrası ile bir sonraki vakitte imsak vakti arası

                 String namazVakti = nvb.getNv_imsak().trim();
                 String namazSonrakiVakti = nvb.getNv_yatsi().trim();
                 views.setTextViewText(R.id.txtEsasVakitAdiW1, context.getResources().getString(R.string.widget_yatsi));
                 views.setTextViewText(R.id.txtOncekiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_yatsi) + " " + namazSonrakiVakti);
                 views.setTextViewText(R.id.txtSonrakiNamazVaktiW1, context.getResources().getString(R.string.namazvakti_imsak) + " " + namazVakti);
                 long sonrakiVaktinGectiklerimizDk = 0;
                 long vakitArasiGecen_diff = 0;


                 Date myKonum1 = null;
                 Date myKonum2 = null;

                 try {
                     myKonum1 = sdf8.parse("23:59:59");
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }
                 try {
                     myKonum2 = sdf8.parse("00:00:01");
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }

                 // Same arithmetic as the after-midnight block. Example: yatsı 20:30, imsak 05:00,
                 // now 22:00:00 gives 4:59:59 + 1:59:59 = 6:59:58. That shows "06:59", with
                 // progress 419 of a maximum of 509.
                 long vakitArasiKalan_diff = 0;
                 long KalanYatsiSaati = Math.abs(myKonum1.getTime() - yatsiSaatimiz.getTime());
                 KalanYatsiSaati = Math.abs(KalanYatsiSaati);
                 long kalanAnaMod = kalanAnaMod = Math.abs(KalanYatsiSaati + imsakSaatimiz.getTime() - myKonum2.getTime());
                 vakitArasiGecen_diff = kalanAnaMod;

                 int Toplamsn = (int) (Math.abs(vakitArasiGecen_diff) / (60 * 1000));


                 if (!(imsakSaatimiz.after(saatimiz))) {
                     // imsak gece yarısından sonra: kalan süre gün sonunu aşar
                     vakitArasiKalan_diff = Math.abs(imsakSaatimiz.getTime() - myKonum2.getTime() + (myKonum1.getTime() - saatimiz.getTime()));
                 } else {
                     vakitArasiKalan_diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());
                     vakitArasiKalan_diff = Math.abs(vakitArasiKalan_diff);
                 }

                 long diffHours = vakitArasiKalan_diff / (60 * 60 * 1000);
                 long diffMinutes = (vakitArasiKalan_diff / (60 * 1000)) % 60;
                 String gosterilecekVakit = (diffHours < 10 ? "0" : "") + diffHours + ":" + (diffMinutes < 10 ? "0" : "") + diffMinutes;

                 sonrakiVaktinGectiklerimizDk = vakitArasiKalan_diff;

                 int geciensn = (int) (sonrakiVaktinGectiklerimizDk / (60 * 1000));
                 views.setProgressBar(R.id.progressBarPTW1, Toplamsn, geciensn, false);

                 if (imsakSaatimiz.after(saatimiz)) {
                     views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                     views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
                 } else {
                     views.setInt(R.id.imageView, "setBackgroundResource", R.drawable.ptw1bg_kerahat2);
                     views.setTextViewText(R.id.txtVakitKalanW1, gosterilecekVakit);
                 }

             }
             // Runs whenever now is past imsak, whether or not yatsı has passed.
             // _getUpdatePendingIntent always returns the same PendingIntent, and an alarm set
             // with it replaces the earlier one. Calls from here, onUpdate and onEnabled therefore
             // still leave a single pending alarm.
             _scheduleNextUpdate(context);
         }


        } catch (Exception e) {e.printStackTrace();}
    }


    /**
     * Builds one RemoteViews, fills it once and pushes it to every id as a full update. It then
     * adds the tap action per id and schedules the next minute's alarm.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget1);
        // The filled views are shared by all instances, since every instance shows the same times.
        tiklayarakGuncelle(remoteViews, context);

            for (int widgetId : appWidgetIds) {
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }

        // Must come after the full updates. updateAppWidget replaces the whole view state, so a
        // tap action merged earlier would be lost.
        for(int appWidgetId :appWidgetIds) {
            try {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Sets the next one-shot alarm so the minute-by-minute chain continues.
        _scheduleNextUpdate(context);

    }

    /**
     * Called when the first instance is placed. It fills the views and pushes them to every
     * instance through the provider's ComponentName. The tap action is not attached here; the next
     * onUpdate adds it.
     */
    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget1);
        ComponentName thisWidget = new ComponentName(context, PrayerTimeWidget1.class);

        tiklayarakGuncelle(views, context);
        appWidgetManager.updateAppWidget(thisWidget, views);
        // Schedule the next update
        _scheduleNextUpdate(context);
    }

    /**
     * Called when the last instance is removed. The PendingIntent is rebuilt with the same class,
     * action and request code, so it matches the one the alarm was set with, and cancel finds that
     * alarm.
     */
    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        PendingIntent alarmPendingIntent = _getUpdatePendingIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmPendingIntent);
        // Also cancels the PendingIntent itself, so an alarm set earlier with it can no longer
        // deliver.
        alarmPendingIntent.cancel();
    }


    private static ComponentName _getComponentName(Context context) {
        return new ComponentName(context, PrayerTimeWidget1.class);
    }



    /**
     * Sets a single, non-repeating alarm for 60,000 ms after the current wall-clock time. Nothing
     * repeats it on its own: the per-minute refresh continues only because each alarm broadcast
     * reaches onUpdate, which calls this again.
     */
    private static void _scheduleNextUpdate(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmPendingIntent = _getUpdatePendingIntent(context);

        // setAndAllowWhileIdle is available from API 23 on and lets the alarm fire while the
        // device is idling. Older versions fall back to plain set with the same time.
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakes up the device in Doze Mode
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + 60000, alarmPendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + 60000, alarmPendingIntent);  }

    }

    /**
     * Always builds the same intent and request code, so every call returns an equal
     * PendingIntent. That lets a new alarm replace the old one and lets onDisabled cancel it.
     */
    private static PendingIntent _getUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, PrayerTimeWidget1.class).setAction(ACTION_SCHEDULED_UPDATE);

        PendingIntent alarmPendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            alarmPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        return alarmPendingIntent;
    }

    /**
     * Returns the next moment at hour:00:01 today, or tomorrow if that moment is already before
     * the given calendar. Example: calendar at 14:30 and hour 3 → today's 03:00:01 is earlier, so
     * one day is added and tomorrow's 03:00:01 is returned.
     */
    private static long _getDateMillis(Calendar calendar, int hour) {

        Calendar updateDate = Calendar.getInstance();
        updateDate.set(Calendar.HOUR_OF_DAY, hour);
        updateDate.set(Calendar.MINUTE, 0);
        updateDate.set(Calendar.SECOND, 1);
        updateDate.set(Calendar.MILLISECOND, 0);
        if (updateDate.before(calendar)) {
            updateDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        return updateDate.getTimeInMillis();
    }

    /**
     * Handles every broadcast sent to this provider. Each one first renders the views for all
     * instances and runs the 26-day refresh check, then the action-specific handling follows.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, PrayerTimeWidget1.class));
        // An update request carrying all current instance ids. When it comes back as
        // ACTION_APPWIDGET_UPDATE, super.onReceive routes it to onUpdate. The check on the next
        // line keeps it from being sent again, which would otherwise repeat without end.
        Intent refresh = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, PrayerTimeWidget1.class);
        refresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) // kendi gönderdiği güncelleme yeniden yayın göndermez
            context.sendBroadcast(refresh);

        // Rendered and pushed before the action switch, so every broadcast refreshes the display
        // even when onUpdate does not run.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget1);
        ComponentName thisWidget = new ComponentName(context, PrayerTimeWidget1.class);
        tiklayarakGuncelle(views, context);

        // Only starts an asynchronous download when the conditions in
        // namazVaktiniYenileTurkiyeIcin hold. Rows written by that download are shown on a later
        // render, not in the views pushed next.
        namazVaktiniYenileTurkiyeIcin(context);

        appWidgetManager.updateAppWidget(thisWidget, views);

        // The alarm, a clock change or a time-zone change each re-run onUpdate, which pushes the
        // views again, adds the tap action and sets the next alarm.
        switch (intent.getAction()) {
            case ACTION_SCHEDULED_UPDATE:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                onUpdate(context, manager, manager.getAppWidgetIds(_getComponentName(context)));
                break;
        }

        // The base class dispatches ACTION_APPWIDGET_UPDATE to onUpdate and the enabled and
        // disabled actions to onEnabled and onDisabled.
        super.onReceive(context, intent);

        if (WIDGETI_ELLE_GUNCELLE.equals(intent.getAction()))
        {
        }


    }


    /**
     * Turns the downloaded HTML into database rows, one per table row, then saves the location and
     * today's date as the save date. Location fields come from this instance, set by
     * namazVaktiniYenileTurkiyeIcin before the request. Any missing element or cell throws out of
     * this method, and the caller prints it.
     */
    private void parseResponseVakitlerDiyanetten(String htmlVeri, final NamazVaktiVeritabani nvv, Context context) {
        SharedPreferences preferences;
        final SharedPreferences.Editor editor;
        // Mode 0 is Context.MODE_PRIVATE. The same "spNamazVaktiVerileri" file is read by
        // namazVaktiniYenileTurkiyeIcin.
        preferences=context.getSharedPreferences("spNamazVaktiVerileri", 0);
        editor = preferences.edit();
        editor.apply();
        // The stored country is read here and written back unchanged after the loop, alongside the
        // il and ilce values from this instance.
        String gelenUlke=preferences.getString("ulke", "");

        // Path taken: the element with id "tab-1", its first div whose class attribute is exactly
        // "table-responsive", that div's first tbody, then every tr. The [class=...] selector
        // compares the whole attribute value, so a div with extra classes would not match.
        Document doc = Jsoup.parse(htmlVeri);
        Element namazVakitleri = doc.getElementById("tab-1");
        Elements namazTable = namazVakitleri.select("div[class=table-responsive]");
        Elements namazVakit = namazTable.get(0).getElementsByTag("tbody");
        Elements namazListesi = namazVakit.get(0).select("tr");
        // namazvaktiniSil is called before any row is added. If a later row throws, the loop stops
        // at that row and the rows already added remain.
        new NamazVaktiDAO().namazvaktiniSil(nvv);

        for(int i=0;i<namazListesi.size();i++)
        {
            Element  namazVakti_i = namazListesi.get(i);
            // Cell 0 holds the date and cells 2 to 7 hold the six times in day order. Cell 1 is
            // not read.
            Elements namazVaktiner = namazVakti_i.select("td");


            String tarihGunFull=namazVaktiner.get(0).text();
            // Each Turkish month name between spaces becomes a hyphenated month number, so "<day>
            // Mart <year>" turns into "<day>-03-<year>".
            tarihGunFull=tarihGunFull.replace(" Ocak ","-01-");
            tarihGunFull=tarihGunFull.replace(" Şubat ","-02-");
            tarihGunFull=tarihGunFull.replace(" Mart ","-03-");
            tarihGunFull=tarihGunFull.replace(" Nisan ","-04-");
            tarihGunFull=tarihGunFull.replace(" Mayıs ","-05-");
            tarihGunFull=tarihGunFull.replace(" Haziran ","-06-");
            tarihGunFull=tarihGunFull.replace(" Temmuz ","-07-");
            tarihGunFull=tarihGunFull.replace(" Ağustos ","-08-");
            tarihGunFull=tarihGunFull.replace(" Eylül ","-09-");
            tarihGunFull=tarihGunFull.replace(" Ekim ","-10-");
            tarihGunFull=tarihGunFull.replace(" Kasım ","-11-");
            tarihGunFull=tarihGunFull.replace(" Aralık ","-12-");

            // " Pazartesi" is removed before " Pazar", so the shorter name cannot cut into the
            // longer one. " Cuma" is removed before " Cumartesi", though, so "<date> Cumartesi"
            // first becomes "<date>rtesi", and the last replace strips that leftover.
            tarihGunFull=tarihGunFull.replace(" Pazartesi","");
            tarihGunFull=tarihGunFull.replace(" Salı","");
            tarihGunFull=tarihGunFull.replace(" Çarşamba","");
            tarihGunFull=tarihGunFull.replace(" Perşembe","");
            tarihGunFull=tarihGunFull.replace(" Cuma","");
            tarihGunFull=tarihGunFull.replace(" Cumartesi","");
            tarihGunFull=tarihGunFull.replace(" Pazar","");
            tarihGunFull=tarihGunFull.replace("rtesi","");

            String tarih = tarihGunFull;

            String imsak =namazVaktiner.get(2).text();
            String gunes =namazVaktiner.get(3).text();
            String ogle =namazVaktiner.get(4).text();
            String ikindi =namazVaktiner.get(5).text();
            String aksam =namazVaktiner.get(6).text();
            String yatsi = namazVaktiner.get(7).text();

            NamazVaktiDAO namazDao = new NamazVaktiDAO();
            // Each row is stored with the country, il and ilce, plus one combined label made of
            // the three joined by ", ".
            namazDao.namazVaktiEkle(nvv,tarih, imsak, gunes, ogle, ikindi, aksam, yatsi, gelenUlke,this.ilAdiTR,this.ilceAdiTR, gelenUlke+", "+this.ilAdiTR+", "+this.ilceAdiTR);

            //tabloyu güncellemek için flagi değiştir
            editor.putBoolean("namazVaktiAyarlandimi",true);
            // The flag is set and applied once per row. It ends up true whenever the table has at
            // least one row.
            editor.apply();
        }
        // Saving ilceID and the names lets the next refresh check request the same district
        // without user input.
        editor.putString("ulke", gelenUlke);
        editor.putString("il", this.ilAdiTR);
        editor.putString("ilce", this.ilceAdiTR);
        editor.putString("ilceID", this.ilceID);

        // The save date is the local midnight of today, built by formatting d/M/yyyy and parsing
        // it back with "dd/MM/yyyy". The lenient parser accepts one-digit day and month values.
        Calendar c1 = Calendar.getInstance();
        int yil = c1.get(Calendar.YEAR);       // The current year
        int ay = c1.get(Calendar.MONTH) +1;
        int gun1 = c1.get(Calendar.DAY_OF_MONTH);
        String tarih1=gun1+"/"+ay+"/"+yil;

        Date myDate = null;
        SimpleDateFormat simpleDateFormat1;
        simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            myDate = simpleDateFormat1.parse(tarih1);
            editor.putLong("nv_kayit_tarihi_ms", myDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // commit writes synchronously, so the save date is stored before the next refresh check
        // reads it.
        editor.commit();

    }


    /**
     * Queues a GET for the district page and hands the response body to
     * parseResponseVakitlerDiyanetten. No request is made when both Utils.agBagliMi checks return
     * false.
     */
    public void vakitlerOnlineDiyanetten(String ilceID,String gelenUlke, Context context, final NamazVaktiVeritabani nvv){

        String url = "";
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (!Utils.agBagliMi(cm, 0) && !Utils.agBagliMi(cm, 1)) {
            } else{
                {
                    // A device language of "tr" requests the Turkish page; any other language
                    // requests the English page for the same district id.
                    String dil = Locale.getDefault().getLanguage();

                    if (dil.equalsIgnoreCase("tr"))
                        url = "https://namazvakitleri.diyanet.gov.tr/tr-TR/"+ilceID;
                    else
                        url = "https://namazvakitleri.diyanet.gov.tr/en-US/"+ilceID;

                    // Volley calls the listener on the main thread after the request completes, so
                    // parsing and database writes happen there. A parse exception is printed and
                    // leaves earlier writes in place.
                    final StringRequest istekDiyanetVakitleri = new StringRequest(Request.Method.GET,url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        parseResponseVakitlerDiyanetten(response,nvv, context);

                                    }catch (Exception e){e.printStackTrace();}
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {


                                }
                            }) ;
                    // 8,000 ms timeout, one retry and a backoff multiplier of 1.0. The retry also
                    // gets 8,000 ms, so a slow server can take about 16 seconds before failing.
                    istekDiyanetVakitleri.setRetryPolicy(new DefaultRetryPolicy(8000,
                            1,
                            1.0f));

                    // The request goes into the queue returned by Utils.istekKuyrugu.
                    RequestQueue requestQueue = Utils.istekKuyrugu(context);

                    requestQueue.add(istekDiyanetVakitleri);
                }

            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Decides whether to download fresh times. This requires that at least one Utils.agBagliMi
     * check returns true, that the stored country is "Türkiye" or "Turkey" ignoring case and
     * surrounding spaces, and that at least 26 whole days have passed since the saved save date.
     */
    public void namazVaktiniYenileTurkiyeIcin(Context context){

try{
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        {
            if (!Utils.agBagliMi(cm, 0) && !Utils.agBagliMi(cm, 1)) {
            } else{
                SharedPreferences preferences;
                final SharedPreferences.Editor editor;
                preferences=context.getSharedPreferences("spNamazVaktiVerileri", 0);
                editor = preferences.edit();
                editor.apply();
                String gelenUlke2=preferences.getString("ulke", "");

                if(gelenUlke2.trim().equalsIgnoreCase("Türkiye")||gelenUlke2.trim().equalsIgnoreCase("Turkey")) {
                    //online değerlerini de almak için
                        final NamazVaktiVeritabani nvv = new NamazVaktiVeritabani(context);

                        // Today's local midnight, built the same way as the save date in the
                        // parser so the two values differ by whole days.
                        Calendar c1 = Calendar.getInstance();
                        int yil = c1.get(Calendar.YEAR);       // The current year
                        int ay = c1.get(Calendar.MONTH) + 1;
                        int gun1 = c1.get(Calendar.DAY_OF_MONTH);
                        String tarih1 = gun1 + "/" + ay + "/" + yil;

                        Date myDate = null;
                        SimpleDateFormat simpleDateFormat1;

                        simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");


                        try {
                            myDate = simpleDateFormat1.parse(tarih1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long tarihSimdi = myDate.getTime();

                        // 0 means no save date was ever stored.
                        long kayitTarihi = preferences.getLong("nv_kayit_tarihi_ms", 0);

                        // With no save date, the far-future date makes the difference negative, so
                        // no download starts. Fetches from here need a save date written earlier
                        // by the parser.
                        if (kayitTarihi == 0) {
                            try {
                                myDate = simpleDateFormat1.parse("01/01/2100");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            kayitTarihi = myDate.getTime();
                        }


                        // TimeUnit.convert truncates toward zero. Exactly 26 days (2,246,400,000
                        // ms) gives 26 and starts a download, while 25 days 23 hours gives 25 and
                        // does not.
                        long diff = tarihSimdi - kayitTarihi;
                        long gun_farki = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                        //26 gün geçtiyse tabloyu tekrar güncelle
                        if (gun_farki >= 26)
                        {
                            //nv_vakitlerini tükenmeden bir sonrakiler i yüklemek için
                            ilceID = preferences.getString("ilceID", "");
                            // Copied into instance fields because the asynchronous parser reads
                            // them from this instance when it stores rows and saves the location.
                            this.ilAdiTR = preferences.getString("il", "");
                            this.ilceAdiTR = preferences.getString("ilce", "");

                            // The district id passed is this.ilceID, just loaded from preferences.
                            // An empty stored id still leads to a request, built with an empty
                            // path segment.
                            vakitlerOnlineDiyanetten(this.ilceID, gelenUlke2, context, nvv);


                        }

                }
            }
        }
    } catch (Exception e) {
        e.printStackTrace();}

    }


}
