/*
 * Drives a home-screen widget that shows today's six prayer times from the local database,
 * highlights the current period, and fills a progress bar, a remaining-time countdown and a
 * background image for that period. Every broadcast goes through onReceive, which renders the
 * views with tiklayarakGuncelle, may start an online refresh for Turkish locations, and calls
 * onUpdate for the scheduled alarm or a clock or time-zone change. onUpdate pushes the rendered
 * views, adds the tap handler through updateAppWidget and sets a one-shot alarm 60 seconds ahead,
 * so each update arms the next. The online refresh runs only when the stored save date is 26 or
 * more days old. Its Volley callback parses the returned HTML page, replaces the stored times and
 * writes a new save date back to preferences; instance fields carry the location from the check to
 * that callback.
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
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import org.jsoup.select.Elements;

/**
 * Implementation of App Widget functionality.
 */
public class PrayerTimeWidget2 extends AppWidgetProvider {
    /**
     * Action string that onReceive compares against the incoming intent's action.
     */
    public static final String WIDGETI_ELLE_GUNCELLE = "action.Guncelle";
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Action of the alarm broadcast built by _getUpdatePendingIntent; onReceive matches it to run
     * onUpdate, which schedules the following alarm.
     */
    private static final String ACTION_SCHEDULED_UPDATE2 = "com.soltarix.prayeragenda.SCHEDULED_UPDATE2";
    /**
     * Times parsed with the HH:mm:ss pattern, so all of them fall on the same epoch day and only
     * their clock times matter when they are compared. They are static, so they are shared by
     * every instance of the provider.
     */
    static private Date saatimiz;
    static private Date imsakSaatimiz;
    static private Date gunesSaatimiz;
    static private Date ogleSaatimiz;
    static private Date ikindiSaatimiz;
    static private Date aksamSaatimiz;
    static private Date yatsiSaatimiz;
    /**
     * Today's time strings as read from the database; they stay empty if the lookup fails, and an
     * empty value makes the parsing in tiklayarakGuncelle throw.
     */
    private String namazImsak = "";
    private String namazGunes = "";
    private String namazOgle = "";
    private String namazIkindi = "";
    private String namazAksam = "";
    private String namazYatsi = "";
    /**
     * Location values loaded by namazVaktiniYenileTurkiyeIcin and read again by
     * parseResponseVakitlerDiyanetten in the network callback, so both must run on the same
     * instance.
     */
    String ilceID = "";
    String ilAdiTR = "";
    String ilceAdiTR = "";

    /**
     * Only attaches the tap action. It sends a partial update so that the text, colours and
     * progress already pushed by onUpdate are kept.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget2);



        SharedPreferences settings4 = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        // The theme preference defaults to "2"; "1" opens MainActivity, "2" opens
        // ModernMainActivity, and any other value leaves the intent null.
        String theme = settings4.getString("theme", "2");
        Intent intent = null;
        if (theme.equalsIgnoreCase("1")) {
            intent = new Intent(context, MainActivity.class);
        } else if (theme.equalsIgnoreCase("2")) {
            intent = new Intent(context, ModernMainActivity.class);
        }


        // Widget'a dokununca seçili temanın ana ekranı açılır
        PendingIntent pendingIntent = null;
        // From API 23 on, the PendingIntent is created immutable, and FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing one with the same request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }

        views.setOnClickPendingIntent(R.id.frameWidget2, pendingIntent);
        // partiallyUpdateAppWidget merges this click handler into the widget's current views
        // instead of replacing them.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);


    }

    /**
     * Builds a broadcast back to this provider carrying the given action, with request code 0 and
     * no flags, so calls with the same action resolve to the same PendingIntent.
     */
    protected static PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, PrayerTimeWidget2.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Fills the given RemoteViews from today's stored times without pushing them. It parses the
     * current time and each prayer time onto one day, then tests seven independent intervals; the
     * one containing now colours its row, sets the progress bar, countdown text and background.
     * Any exception is caught at the end, so a failure leaves the views only partly filled.
     */
    public void tiklayarakGuncelle(RemoteViews views, Context context) {
        try {
            //veritabanı objesi oluştur
            NamazVaktiVeritabani vt = new NamazVaktiVeritabani(context);
            //dao objesi oluştur
            NamazVaktiDAO dao = new NamazVaktiDAO();

            //bugünün namaz vakitlerini al

            String tarih = Utils.today();

            // Today's row is looked up by the date string from Utils.today(); nv may be null,
            // which the next try block absorbs.
            NamazVaktiBilgileri nv = dao.namazVaktiGunluk(vt, tarih);

            Calendar calendar = Calendar.getInstance();
            int saat = calendar.get(Calendar.HOUR_OF_DAY);
            int dakika = calendar.get(Calendar.MINUTE);
            int saniye = calendar.get(Calendar.SECOND);

            // One formatter parses the current time, the six prayer times and the night
            // boundaries, so they all land on the same day and can be compared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

            // A missing row or field throws a NullPointerException here; it is caught, and the
            // fields keep their previous values, which are empty on a fresh instance.
            try {
                namazImsak = nv.getNv_imsak().trim();
                namazGunes = nv.getNv_gunes().trim();
                namazOgle = nv.getNv_ogle().trim();
                namazIkindi = nv.getNv_ikindi().trim();
                namazAksam = nv.getNv_aksam().trim();
                namazYatsi = nv.getNv_yatsi().trim();
            } catch (Exception exc) {
                exc.printStackTrace();
            }


            // Each row shows its localised label, a line break, then the time string as stored.
            views.setTextViewText(R.id.txtPtw2Imsak, context.getResources().getString(R.string.widget_imsak) + "\n" + namazImsak);
            views.setTextViewText(R.id.txtPtw2Gunes, context.getResources().getString(R.string.widget_gunes) + "\n" + namazGunes);
            views.setTextViewText(R.id.txtPtw2Ogle, context.getResources().getString(R.string.widget_ogle) + "\n" + namazOgle);
            views.setTextViewText(R.id.txtPtw2Ikindi, context.getResources().getString(R.string.widget_ikindi) + "\n" + namazIkindi);
            views.setTextViewText(R.id.txtPtw2Aksam, context.getResources().getString(R.string.widget_aksam) + "\n" + namazAksam);
            views.setTextViewText(R.id.txtPtw2Yatsi, context.getResources().getString(R.string.widget_yatsi) + "\n" + namazYatsi);


            try {

                // Concatenation gives unpadded parts such as 7:5:3 for 07:05:03. SimpleDateFormat
                // parsing ignores the letter count between separators, so this still parses to
                // 07:05:03 on the epoch day.
                saatimiz = simpleDateFormat.parse(saat + ":" + dakika + ":" + saniye);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {

                saatimiz = simpleDateFormat.parse(saat + ":" + dakika + ":" + saniye);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Times are read as HH:mm: for "05:42", characters 0–1 give 5 and 3–4 give 42,
            // reparsed as 05:42:00. A string shorter than five characters throws here, and the
            // outer catch ends rendering with only the labels set.
            int ssi = Integer.parseInt(namazImsak.trim().substring(0, 2));
            int ssi2 = Integer.parseInt(namazImsak.trim().substring(3, 5));

            try {

                imsakSaatimiz = simpleDateFormat.parse(ssi + ":" + ssi2 + ":" + "0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int ssi3 = Integer.parseInt(namazGunes.trim().substring(0, 2));
            int ssi4 = Integer.parseInt(namazGunes.trim().substring(3, 5));
            try {
                gunesSaatimiz = simpleDateFormat.parse(ssi3 + ":" + ssi4 + ":" + "0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int ssi5 = Integer.parseInt(namazOgle.trim().substring(0, 2));
            int ssi6 = Integer.parseInt(namazOgle.trim().substring(3, 5));
            try {
                ogleSaatimiz = simpleDateFormat.parse(ssi5 + ":" + ssi6 + ":0");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int ssi7 = Integer.parseInt(namazIkindi.trim().substring(0, 2));
            int ssi8 = Integer.parseInt(namazIkindi.trim().substring(3, 5));
            try {

                ikindiSaatimiz = simpleDateFormat.parse(ssi7 + ":" + ssi8 + ":0");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int ssi9 = Integer.parseInt(namazAksam.trim().substring(0, 2));
            int ssi10 = Integer.parseInt(namazAksam.trim().substring(3, 5));
            try {

                aksamSaatimiz = simpleDateFormat.parse(ssi9 + ":" + ssi10 + ":0");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int ssi11 = Integer.parseInt(namazYatsi.trim().substring(0, 2));
            int ssi12 = Integer.parseInt(namazYatsi.trim().substring(3, 5));
            try {

                yatsiSaatimiz = simpleDateFormat.parse(ssi11 + ":" + ssi12 + ":0");
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // imsak ile güneş arası
            if (imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)) {
                // Interval imsak–güneş: the imsak row gets the beyaz colour and the others
                // modern_maincardbg_light_color. Comparisons are strict, so at the exact second of
                // a prayer time no interval matches.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.modern_maincardbg_light_color));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.modern_maincardbg_light_color));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.modern_maincardbg_light_color));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.modern_maincardbg_light_color));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.modern_maincardbg_light_color));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.beyaz));


                long fark2 = 0;
                long fark3 = 0;
                long fark4 = 0;

                // fark2 is the time left until güneş, fark3 the length of the whole interval and
                // fark4 the time already passed since imsak, all in milliseconds.
                fark2 = gunesSaatimiz.getTime() - saatimiz.getTime();
                fark2 = Math.abs(fark2);

                fark3 = gunesSaatimiz.getTime() - imsakSaatimiz.getTime();
                fark3 = Math.abs(fark3);

                fark4 = saatimiz.getTime() - imsakSaatimiz.getTime();
                fark4 = Math.abs(fark4);

                int fark5;
                int fark6;
                // Integer division truncates to whole minutes. With imsak 05:00, güneş 06:30 and
                // now 05:45, fark5 is 90 and fark6 is 45, and 45 minutes remain.
                fark5 = (int) (fark3 / 60000);
                fark6 = (int) (fark4 / 60000);

                // setProgressBar takes the maximum first and then the progress, so the bar spans
                // the interval in minutes and fills with the minutes passed.
                views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                final StringBuilder sb = new StringBuilder();
                int sa2;
                int dk2;
                // Seconds are dropped: a fark2 of 5,430,000 ms gives 1 hour and 90 % 60 = 30
                // minutes, shown as 01:30; single digits get a leading zero.
                sa2 = (int) (fark2 / (1000 * 60 * 60));
                dk2 = (int) (fark2 / (1000 * 60)) % 60;
                sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);
                String zaman = sb.toString();
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_imsak));
                // This interval always uses the kerahat1 background.
                int bgResourceID = R.drawable.ptw2bg_kerahat1;
                views.setInt(R.id.imageView2, "setBackgroundResource", bgResourceID);

                views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

            }


            // güneş ile öğle arası
            if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)) {
                // Interval güneş–öğle: the güneş row gets widgetBeyazi, the rest widgetTuruncusu.
                // The countdown runs to öğle and the bar spans güneş to öğle.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetBeyazi));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));


                long fark2 = 0;
                long fark3 = 0;
                long fark4 = 0;


                fark2 = ogleSaatimiz.getTime() - saatimiz.getTime();
                fark2 = Math.abs(fark2);
                fark3 = ogleSaatimiz.getTime() - gunesSaatimiz.getTime();
                fark3 = Math.abs(fark3);

                fark4 = saatimiz.getTime() - gunesSaatimiz.getTime();
                fark4 = Math.abs(fark4);

                int fark5 = (int) (fark3 / 60000);
                int fark6 = (int) (fark4 / 60000);

                views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                final StringBuilder sb = new StringBuilder();


                int sa2;
                int dk2;
                sa2 = (int) (fark2 / (1000 * 60 * 60));
                dk2 = (int) (fark2 / (1000 * 60)) % 60;
                sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);
                String zaman = sb.toString();
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_gunes));


                // s1 and s2 are the raw millisecond values of güneş and now; s3 lies 45 minutes
                // (2,700,000 ms) after güneş.
                long s1 = Math.abs(gunesSaatimiz.getTime());
                long s2 = Math.abs(saatimiz.getTime());
                // güneşten sonraki 45 dakika
                long s3 = Math.abs(2700000 + s1);

                // kerahat0 is shown during the first 45 minutes after güneş or when fewer than 45
                // minutes remain before öğle. With güneş 06:30 and öğle 12:10, kerahat0 shows at
                // 07:00 and at 11:40, and kerahat2 shows at 09:00.
                if (s2 > s1 && s2 < s3) {
                    views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat0);
                } else if (fark2 < 2700000) {
                    views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat0);
                } else {
                    views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat2);
                }

                views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

            }

            // öğle ile ikindi arası
            if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                // Interval öğle–ikindi: the öğle row is highlighted; the countdown runs to ikindi
                // and the bar spans öğle to ikindi.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetBeyazi));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));

                long fark2 = 0;
                long fark3 = 0;
                long fark4 = 0;
                fark2 = ikindiSaatimiz.getTime() - saatimiz.getTime();
                fark2 = Math.abs(fark2);

                fark3 = ikindiSaatimiz.getTime() - ogleSaatimiz.getTime();
                fark3 = Math.abs(fark3);


                fark4 = saatimiz.getTime() - ogleSaatimiz.getTime();
                fark4 = Math.abs(fark4);
                int fark5 = (int) (fark3 / 60000);
                int fark6 = (int) (fark4 / 60000);

                views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                final StringBuilder sb = new StringBuilder();

                int sa2;
                int dk2;
                sa2 = (int) (fark2 / (1000 * 60 * 60));
                dk2 = (int) (fark2 / (1000 * 60)) % 60;
                sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);
                String zaman = sb.toString();
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_ogle));
                // This interval always uses the kerahat2 background.
                views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat2);
                views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);
            }

            // ikindi ile akşam arası, akşama 45 dakikadan az kaldıysa kerahat arka planı
            if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)) {
                // Interval ikindi–akşam: the ikindi row is highlighted; the countdown runs to
                // akşam and the bar spans ikindi to akşam.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetBeyazi));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));


                long fark2 = 0;
                long fark3 = 0;
                long fark4 = 0;
                fark2 = aksamSaatimiz.getTime() - saatimiz.getTime();
                fark2 = Math.abs(fark2);
                fark3 = aksamSaatimiz.getTime() - ikindiSaatimiz.getTime();

                fark3 = Math.abs(fark3);

                fark4 = saatimiz.getTime() - ikindiSaatimiz.getTime();
                fark4 = Math.abs(fark4);
                int fark5 = (int) (fark3 / 60000);
                int fark6 = (int) (fark4 / 60000);

                views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                final StringBuilder sb = new StringBuilder();

                int sa2;
                int dk2;
                sa2 = (int) (fark2 / (1000 * 60 * 60));
                dk2 = (int) (fark2 / (1000 * 60)) % 60;
                sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);
                String zaman = sb.toString();
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_ikindi));
                // fark2 is the time left before akşam. With akşam at 18:00, kerahat0 shows from
                // 17:15:01 on and kerahat4 before that.
                if (fark2 < 2700000) {
                    views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat0);
                } else {
                    views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat4);
                }
                views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

            }

            // akşam ile yatsı arası
            if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                // Interval akşam–yatsı: the akşam row gets a literal colour instead of a resource.
                // The countdown runs to yatsı and the bar spans akşam to yatsı.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Aksam, Color.parseColor("#e4e4e4"));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));


                long fark2 = 0;
                long fark3 = 0;
                long fark4 = 0;
                fark2 = yatsiSaatimiz.getTime() - saatimiz.getTime();
                fark2 = Math.abs(fark2);

                fark3 = yatsiSaatimiz.getTime() - aksamSaatimiz.getTime();

                fark3 = Math.abs(fark3);

                fark4 = saatimiz.getTime() - aksamSaatimiz.getTime();
                fark4 = Math.abs(fark4);
                int fark5 = (int) (fark3 / 60000);
                int fark6 = (int) (fark4 / 60000);

                views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                final StringBuilder sb = new StringBuilder();

                int sa2;
                int dk2;
                sa2 = (int) (fark2 / (1000 * 60 * 60));
                dk2 = (int) (fark2 / (1000 * 60)) % 60;
                sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);
                String zaman = sb.toString();
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_aksam));
                views.setInt(R.id.imageView2, "setBackgroundResource", R.drawable.ptw2bg_kerahat2);
                views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

            }


            // gece yarısından sonra, imsaktan önce
            if (yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)) {
                // Matches when both yatsı and imsak are still ahead, that is after midnight and
                // before imsak; the yatsı row is highlighted for the night.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetBeyazi));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));


                long fark;

                Date date23;
                try {
                    // Night boundaries one second before and after midnight; if either parse
                    // failed, the null value makes the next arithmetic throw into the outer catch.
                    date23 = simpleDateFormat.parse("23:59:59");
                } catch (ParseException e) {
                    date23 = null;
                    e.printStackTrace();
                }
                Date date0;
                try {
                    date0 = simpleDateFormat.parse("00:00:01");
                } catch (ParseException e) {
                    date0 = null;
                    e.printStackTrace();
                }
                // yatsıdan imsaka kadar geçen gece süresi
                fark = date23.getTime() - yatsiSaatimiz.getTime();

                // The night length is split at midnight. With yatsı 20:00 and imsak 05:00 it is
                // 3:59:59 plus 4:59:59, so fark is 8:59:58.
                fark = imsakSaatimiz.getTime() - date0.getTime() + fark;


                fark = Math.abs(fark);

                fark = Math.abs(fark);


                int fark5 = 0;
                int fark6 = 0;

                // The bar maximum is the whole night in minutes: 539 for the example above.
                fark5 = (int) (fark / 60000);

                final StringBuilder sb = new StringBuilder();

                int sa2;
                int dk2;

                // This branch's own condition guarantees imsak is ahead, so this path runs. At
                // 02:30 with imsak 05:00, ff is 150 minutes: progress 150, text 02:30.
                if (imsakSaatimiz.after(saatimiz)) {
                    long ff = imsakSaatimiz.getTime() - saatimiz.getTime();
                    ff = Math.abs(ff);
                    fark6 = (int) (ff / 60000);
                    sa2 = (int) (ff / (1000 * 60 * 60));
                    dk2 = (int) (ff / (1000 * 60)) % 60;
                    sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);

                    String zaman = sb.toString();

                    views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                    int bgResourceID = R.drawable.ptw2bg_kerahat2;
                    views.setInt(R.id.imageView2, "setBackgroundResource", bgResourceID);
                    views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

                } else {
                    // Counts from now to midnight and then from midnight to imsak, the same split
                    // used for the night length.
                    long ff = imsakSaatimiz.getTime() - date0.getTime() + (date23.getTime() - saatimiz.getTime());
                    ff = Math.abs(ff);
                    fark6 = (int) (ff / 60000);
                    sa2 = (int) (ff / (1000 * 60 * 60));
                    dk2 = (int) (ff / (1000 * 60)) % 60;
                    sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);

                    String zaman = sb.toString();
                    views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                    views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_yatsi));
                    int bgResourceID = R.drawable.ptw2bg_kerahat2;
                    views.setInt(R.id.imageView2, "setBackgroundResource", bgResourceID);
                    views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);
                }

            }

            // yatsıdan sonra, gece yarısından önce
            if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)) {

                // Matches after both imsak and yatsı have passed, that is after yatsı and before
                // midnight; the yatsı row is highlighted.
                views.setTextColor(R.id.txtPtw2Gunes, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ogle, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Ikindi, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Aksam, context.getResources().getColor(R.color.widgetTuruncusu));

                views.setTextColor(R.id.txtPtw2Yatsi, context.getResources().getColor(R.color.widgetBeyazi));

                views.setTextColor(R.id.txtPtw2Imsak, context.getResources().getColor(R.color.widgetTuruncusu));

                // Unlike the after-midnight branch, the current-period label is set before the
                // countdown path is chosen.
                views.setTextViewText(R.id.txtPtw2AnlikVakit, context.getResources().getString(R.string.widget_yatsi));

                long fark;

                Date date23;
                try {
                    date23 = simpleDateFormat.parse("23:59:59");
                } catch (ParseException e) {
                    date23 = null;
                    e.printStackTrace();
                }
                Date date0;
                try {
                    date0 = simpleDateFormat.parse("00:00:01");
                } catch (ParseException e) {
                    date0 = null;
                    e.printStackTrace();
                }
                // yatsıdan imsaka kadar geçen gece süresi
                fark = date23.getTime() - yatsiSaatimiz.getTime();

                // Same night length as the after-midnight branch; fark5 becomes the bar maximum.
                fark = imsakSaatimiz.getTime() - date0.getTime() + fark;


                fark = Math.abs(fark);

                fark = Math.abs(fark);


                int fark5 = 0;
                int fark6 = 0;

                fark5 = (int) (fark / 60000);

                final StringBuilder sb = new StringBuilder();

                int sa2;
                int dk2;

                // Here imsak is already past on the same day, so this test is false and the else
                // path counts across midnight.
                if (imsakSaatimiz.after(saatimiz)) {
                    long ff = imsakSaatimiz.getTime() - saatimiz.getTime();
                    ff = Math.abs(ff);
                    fark6 = (int) (ff / 60000);
                    sa2 = (int) (ff / (1000 * 60 * 60));
                    dk2 = (int) (ff / (1000 * 60)) % 60;
                    sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);

                    String zaman = sb.toString();
                    views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                    int bgResourceID = R.drawable.ptw2bg_kerahat2;
                    views.setInt(R.id.imageView2, "setBackgroundResource", bgResourceID);
                    views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);

                } else {
                    // At 22:00 with imsak 05:00: 4:59:59 + 1:59:59 = 6:59:58, so fark6 is 419, the
                    // text is 06:59, and the bar shows 419 of 539.
                    long ff = imsakSaatimiz.getTime() - date0.getTime() + (date23.getTime() - saatimiz.getTime());
                    ff = Math.abs(ff);
                    fark6 = (int) (ff / 60000);
                    sa2 = (int) (ff / (1000 * 60 * 60));
                    dk2 = (int) (ff / (1000 * 60)) % 60;
                    sb.append((sa2 < 10 ? "0" : "") + sa2).append(":").append((dk2 < 10 ? "0" : "") + dk2);

                    String zaman = sb.toString();

                    views.setProgressBar(R.id.progressBarPTW2, fark5, fark6, false);
                    int bgResourceID = R.drawable.ptw2bg_kerahat2;
                    views.setInt(R.id.imageView2, "setBackgroundResource", bgResourceID);
                    views.setTextViewText(R.id.txtPtw2KalanZaman, zaman);
                }

            }


        } catch (Exception exception) {
            // Any parse, index or null failure ends up here; views set before the failure stay
            // set, later ones are skipped.
            exception.printStackTrace();
        }


    }

    /**
     * Renders once into a single RemoteViews and reuses it for every ID, because the content does
     * not depend on the widget instance.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget2);
        tiklayarakGuncelle(views, context);


        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // A full update replaces each widget's views, including any earlier click handler.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Runs after the full update so that the tap action is merged on top of it instead of
            // being wiped out.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        // Each onUpdate arms the next alarm, so the widget refreshes about once a minute for as
        // long as updates keep arriving.
        _scheduleNextUpdate(context);
    }

    /**
     * Rebuilds the same PendingIntent used for the alarm; it matches on action and request code,
     * so cancelling it stops the chain when the last widget is removed.
     */
    @Override
    public void onDisabled(Context context) {
        PendingIntent alarmIntent = _getUpdatePendingIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
        alarmIntent.cancel();
    }

    /**
     * The component for this provider, used to fetch the IDs of all placed instances.
     */
    private static ComponentName _getComponentName(Context context) {
        return new ComponentName(context, PrayerTimeWidget2.class);
    }


    /**
     * Sets one alarm 60 seconds ahead. A repeat call with the matching PendingIntent replaces the
     * pending alarm instead of adding a second one.
     */
    private static void _scheduleNextUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = _getUpdatePendingIntent(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC does not wake the device. From API 23 on, setAndAllowWhileIdle lets the alarm
            // also fire in idle mode.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 60000, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 60000, alarmIntent);
        }
    }

    /**
     * Broadcast to this provider with the scheduled-update action and request code 0; used both to
     * set and to cancel the alarm.
     */
    private static PendingIntent _getUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, PrayerTimeWidget2.class).setAction(ACTION_SCHEDULED_UPDATE2);
        PendingIntent alarmIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        return alarmIntent;
    }

    /**
     * Returns the time (as epoch milliseconds) of the given hour today. If that time is
     * before the given datetime, the time for the following day is returned.
     */
    private static long _getDateMillis(Calendar datetime, int hour) {

        // Start from the current date.
        Calendar date = Calendar.getInstance();
        // The target is the hour with minute 0 and second 1: hour 3 requested at 10:00 gives
        // 03:00:01 on the following day, while hour 23 gives 23:00:01 on the same day.
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 1);
        date.set(Calendar.MILLISECOND, 0);

        // If the target hour is earlier than the hour of the datetime provided, add one day.
        if (date.before(datetime)) {
            date.add(Calendar.DAY_OF_YEAR, 1);
        }

        return date.getTimeInMillis();
    }

    /**
     * Called when the first instance is placed: renders, pushes to every instance through the
     * component name, and starts the one-minute alarm chain.
     */
    @Override
    public void onEnabled(Context context) {

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget2);
        ComponentName watchWidget = new ComponentName(context, PrayerTimeWidget2.class);
        tiklayarakGuncelle(views, context);
        widgetManager.updateAppWidget(watchWidget, views);

        _scheduleNextUpdate(context);
    }


    /**
     * Handles every broadcast, including the alarm and the standard widget actions. It renders,
     * may start a refresh and pushes the views before the base class dispatches the action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {


        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName widgetName = new ComponentName(context, PrayerTimeWidget2.class);
        int ids[] = mgr.getAppWidgetIds(widgetName);
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                null, context, PrayerTimeWidget2.class);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // The broadcast carries the IDs of every placed instance, so when it returns,
        // super.onReceive routes it to onUpdate for all of them.
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) // kendi gönderdiği güncelleme yeniden yayın göndermez
            context.sendBroadcast(updateIntent);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget2);
        ComponentName widget = new ComponentName(context, PrayerTimeWidget2.class);
        // Renders from the database before the online refresh is queued; the refresh only writes
        // new rows later, in its callback.
        tiklayarakGuncelle(views, context);

        //namaz vakitleri online bulunup veritabanina yaziliyor
        namazVaktiniYenileTurkiyeIcin(context);


        // Pushed through the component name, so every instance gets the same views; these still
        // show the times stored before any refresh.
        mgr.updateAppWidget(widget, views);


        // The alarm action and the clock and time-zone changes run onUpdate, which redraws,
        // reattaches the tap action and arms the next alarm.
        switch (intent.getAction()) {
            case ACTION_SCHEDULED_UPDATE2:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                onUpdate(context, widgetManager, widgetManager.getAppWidgetIds(_getComponentName(context)));
                break;
        }

        // The base class dispatches the standard widget actions to onUpdate, onEnabled, onDeleted
        // and onDisabled.
        super.onReceive(context, intent);

        if (WIDGETI_ELLE_GUNCELLE.equals(intent.getAction())) {


        }


    }


    /**
     * Decides whether stored times need refreshing: it requires a network, a country of Türkiye or
     * Turkey, and a save date at least 26 days back, then starts the online fetch.
     */
    public void namazVaktiniYenileTurkiyeIcin(Context context) {

        try {


            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Either connection check passing is enough; without one the method returns with
            // nothing changed.
            if (Utils.agBagliMi(connectivityManager, 0)
                    || Utils.agBagliMi(connectivityManager, 1)) {


                SharedPreferences prefs = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.apply();
                String ulke = prefs.getString("ulke", "");

                // The country is trimmed and compared without case; any other country, or an empty
                // one, skips the refresh.
                if (ulke.trim().equalsIgnoreCase("Türkiye") || ulke.trim().equalsIgnoreCase("Turkey")) {


                    NamazVaktiVeritabani dba = new NamazVaktiVeritabani(context);

                    Calendar calendar = Calendar.getInstance();
                    // Today's date is built without padding (day/month/year); the dd/MM/yyyy parse
                    // accepts that and yields local midnight.
                    String date2 = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);


                    Date dateber = null;
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    long timeMilliseconds = 0;
                    try {
                        dateber = formatter.parse(date2);

                        timeMilliseconds = dateber.getTime();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long ilkdeger = 0;
                    ilkdeger = prefs.getLong("nv_kayit_tarihi_ms", 0);

                    // A missing save date becomes a date in 2100, so the difference below turns
                    // negative and no fetch is made.
                    if (ilkdeger == 0) {
                        try {
                            ilkdeger = formatter.parse("01/01/2100").getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both values are local midnights; a save on day 1 checked on day 27 of one
                    // month gives 26 days. TimeUnit conversion truncates any partial day.
                    long difference = timeMilliseconds - ilkdeger;

                    long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);


                    // At 26 days or more, the location is copied into the instance fields so the
                    // response handler can store it with the rows.
                    if (days >= 26) {

                        ilceID = prefs.getString("ilceID", "");
                        ilAdiTR = prefs.getString("il", "");
                        ilceAdiTR = prefs.getString("ilce", "");

                        vakitlerOnlineDiyanetten(ilceID, ulke, context, dba);


                    }


                } //ulke sonu
            }


        } catch (Exception exception) {

            exception.printStackTrace();
        }

    }


    /**
     * Expects the page to hold an element with id tab-1 containing a div whose class attribute
     * equals table-responsive, with a tbody of one row per day. Each row is stored as a date and
     * six times, then the location and today's save date are written to preferences.
     */
    private void parseResponseVakitlerDiyanetten(String response, NamazVaktiVeritabani dba, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.apply();
        String ulke = prefs.getString("ulke", "");

        org.jsoup.nodes.Document doc = Jsoup.parse(response);
        Elements secilendivler;
        // A page without this element or div throws here, before anything is deleted, so the
        // stored times stay unchanged.
        secilendivler = doc.getElementById("tab-1").select("div[class=table-responsive]");
        org.jsoup.nodes.Element secilentablo = secilendivler.get(0);
        Elements secilentbody = secilentablo.getElementsByTag("tbody");
        Elements trler = secilentbody.get(0).select("tr");
        // Every stored time is removed before the new rows are inserted, so the table holds only
        // the fetched period.
        new NamazVaktiDAO().namazvaktiniSil(dba);


        for (int i = 0; i < trler.size(); i++) {

            Elements tdler = trler.get(i).select("td");

            String tarih = tdler.get(0).text();
            // Turkish month names between spaces become numeric month parts: "<day> Mart <year>"
            // turns into "<day>-03-<year>".
            tarih = tarih.replace(" Ocak ", "-01-").replace(" Şubat ", "-02-").replace(" Mart ", "-03-").
                    replace(" Nisan ", "-04-").replace(" Mayıs ", "-05-").replace(" Haziran ", "-06-").
                    replace(" Temmuz ", "-07-").replace(" Ağustos ", "-08-").replace(" Eylül ", "-09-").
                    replace(" Ekim ", "-10-").replace(" Kasım ", "-11-").replace(" Aralık ", "-12-");
            // " Cuma" is removed before " Cumartesi" is reached, so " Cumartesi" leaves "rtesi"
            // behind, which the last replace removes; " Pazartesi" comes before " Pazar" for the
            // same reason.
            tarih = tarih.replace(" Pazartesi", "").replace(" Salı", "").replace(" Çarşamba", "").
                    replace(" Perşembe", "").replace(" Cuma", "").replace(" Cumartesi", "").
                    replace(" Pazar", "").replace("rtesi", "");

            // Column 0 holds the date and columns 2 to 7 hold the six times in order; column 1 is
            // not read.
            String imsak = tdler.get(2).text();
            String gunes = tdler.get(3).text();
            String ogle = tdler.get(4).text();
            String ikindi = tdler.get(5).text();
            String aksam = tdler.get(6).text();
            String yatsi = tdler.get(7).text();
            NamazVaktiDAO dao = new NamazVaktiDAO();

            // The last argument joins country, province and district with commas.
            dao.namazVaktiEkle(dba, tarih, imsak, gunes, ogle, ikindi, aksam, yatsi, ulke, ilAdiTR, ilceAdiTR, ulke + ", " + ilAdiTR + ", " + ilceAdiTR);

            // The flag is saved and applied once for each row; applying an unchanged value again
            // has no further effect.
            edit.putBoolean("namazVaktiAyarlandimi", true);

            edit.apply();
        }

        // ülke, il, ilçe bilgisi ve kayıt tarihi saklanıyor
        edit.putString("ulke", ulke);
        edit.putString("il", ilAdiTR);
        edit.putString("ilce", ilceAdiTR);

        // The district ID used for the request is saved together with the names.
        edit.putString("ilceID", ilceID);

        Calendar calendar = Calendar.getInstance();
        // Today at local midnight becomes the new save date, which namazVaktiniYenileTurkiyeIcin
        // later measures the 26 days from.
        String date = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        Date date7 = null;
        SimpleDateFormat formatterdate = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date7 = formatterdate.parse(date);
            edit.putLong("nv_kayit_tarihi_ms", date7.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // commit writes synchronously, so the new save date is on disk before the callback
        // returns.
        edit.commit();

    }


    /**
     * Queues a GET for the district's page with Volley and hands the HTML to
     * parseResponseVakitlerDiyanetten; nothing happens without a network connection.
     */
    public void vakitlerOnlineDiyanetten(String ilceID, String ulke, Context context, NamazVaktiVeritabani dba) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Utils.agBagliMi(connectivityManager, 0)
                    || Utils.agBagliMi(connectivityManager, 1)) {

                /* namaz vakitleri icin baslangic.*/

                String currentUrl = "";

                String mevcut = Locale.getDefault().getLanguage();
                // A device language of tr requests the Turkish page; every other language requests
                // the English one.
                if (mevcut.equalsIgnoreCase("tr")) {
                    currentUrl = "https://namazvakitleri.diyanet.gov.tr/tr-TR/" + ilceID;
                } else {
                    currentUrl = "https://namazvakitleri.diyanet.gov.tr/en-US/" + ilceID;
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        currentUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    // Volley delivers the response on the main thread; parse
                                    // failures are caught so the callback never throws.
                                    parseResponseVakitlerDiyanetten(response, dba, context);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }


                            }
                        },
                        new Response.ErrorListener() {
                            // Errors are ignored, so a failed request leaves the stored times and
                            // the save date unchanged, and the next check tries again.
                            @Override
                            public void onErrorResponse(VolleyError error) {


                            }
                        });

                // Each attempt waits 8000 ms with one retry; a backoff multiplier of 1.0 keeps the
                // second attempt at 8000 ms as well.
                int socketTimeout = 8000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        1,
                        1.0f);

                stringRequest.setRetryPolicy(policy);

                // Add the request to the RequestQueue.
                Utils.istekKuyrugu(context).add(stringRequest);


                /* namaz vakitleri icin son..*/

            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }

    }


}
