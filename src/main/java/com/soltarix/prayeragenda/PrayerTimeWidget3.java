/*
 * Draws a home-screen widget that shows six daily times for a stored place, highlights the current
 * interval with colours and a background, and counts down to the next time. Every broadcast
 * reaches onReceive, which fills a RemoteViews from today's database record through
 * tiklayarakGuncelle and may start a network refresh of the stored table. For clock changes and
 * its own alarm, onReceive also calls onUpdate, which repaints and re-arms a one-shot alarm 60
 * seconds ahead. The refresh path runs namazVaktiniYenileTurkiyeIcin, then
 * vakitlerOnlineDiyanetten, whose asynchronous response goes to parseResponseVakitlerDiyanetten to
 * rebuild the table and stamp the save day in shared preferences.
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


public class PrayerTimeWidget3 extends AppWidgetProvider {
    public static final String WIDGETI_ELLE_GUNCELLE = "action.Guncelle";
    /**
     * Last strings read from today's record. Each starts empty and keeps its previous value when
     * reading the record throws. An empty clock string makes the hour and minute substring parsing
     * in tiklayarakGuncelle throw.
     */
    private String namazImsak = "" ;
    private String namazGunes = ""  ;
    private String namazOgle = ""  ;
    private String namazIkindi = ""   ;
    private String namazAksam = ""   ;
    private String namazYatsi = ""  ;
    /**
     * The date text and the two place names are shown in the header exactly as stored, without
     * trimming.
     */
    private String namazTarih = ""  ;
    private String namazil = ""   ;
    private String namazilce = ""  ;
    /**
     * Times of day parsed with the HH:mm:ss pattern, so each lands on the epoch day in the default
     * time zone, and before/after compare only the clock time. They are static, so every provider
     * instance sees the values left by the latest pass.
     */
    private static Date saatimiz;
    private static Date imsakSaatimiz;
    private static Date gunesSaatimiz;
    private static Date ogleSaatimiz;
    private static Date ikindiSaatimiz;
    private static Date aksamSaatimiz;
    private static Date yatsiSaatimiz;
    /**
     * Place key and names copied from preferences by namazVaktiniYenileTurkiyeIcin.
     * parseResponseVakitlerDiyanetten reads them back when it inserts rows and rewrites
     * preferences, so the fetch must run on the same object after they are set.
     */
    String ilceID = "";
    String ilAdiTR ="";
    String ilceAdiTR ="";

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Action of the self-addressed alarm broadcast. onReceive matches it in its switch, and
     * _getUpdatePendingIntent reuses it so that onDisabled can rebuild an equal PendingIntent to
     * cancel.
     */
    private static final String ACTION_SCHEDULED_UPDATE3 = "com.soltarix.prayeragenda.SCHEDULED_UPDATE3";

    /**
     * Only attaches the tap action. appWidgetId is not read, and the update targets the whole
     * component, so every instance gets this view set, which carries no text at all.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget3);
        ComponentName widgetComp = new ComponentName(context, PrayerTimeWidget3.class);

        SharedPreferences sp = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        // The theme preference picks the activity opened on tap. It defaults to "2", so a missing
        // preference opens ModernMainActivity.
        String tema = sp.getString("theme", "2");

        Intent intent = null;

        if(tema.equalsIgnoreCase("1"))
        {
            intent = new Intent(context, MainActivity.class);
        }
        else if (tema.equalsIgnoreCase("2"))
        {
            intent = new Intent(context, ModernMainActivity.class);
        }


        int version = Build.VERSION.SDK_INT;
        PendingIntent intentAc = null;
        // From API 23 the PendingIntent is made immutable, and FLAG_UPDATE_CURRENT refreshes its
        // extras. Request code 0 with the same target means later calls reuse one PendingIntent.
        if(version >= 23){
            intentAc = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            intentAc = PendingIntent.getActivity(context, 0, intent, 0);
        }

        // frameWidget3 is the whole tappable area of the layout.
        views.setOnClickPendingIntent(R.id.frameWidget3, intentAc);

        // updateAppWidget replaces the full view set of every instance of the component. For that
        // reason onUpdate lays its filled views back on top afterwards with
        // partiallyUpdateAppWidget.
        appWidgetManager.updateAppWidget(widgetComp, views);
    }

    /**
     * Builds a broadcast back to this provider for the given action, with request code 0 and no
     * flags.
     */
    protected static PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, PrayerTimeWidget3.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Fills views from today's database record and colours the row of the current interval. The
     * steps run in order: read the record strings, write labels and times, parse now and the six
     * times to Date, then test each interval. Any exception, such as a null record or a clock
     * string shorter than five characters, reaches the outer catch and is swallowed. Whatever was
     * already set on views stays in place.
     */
    public void tiklayarakGuncelle(RemoteViews views, Context context) {
        try {
            NamazVaktiVeritabani vtn = new NamazVaktiVeritabani(context);
            NamazVaktiDAO daon = new NamazVaktiDAO();
            // Utils.today() selects the row. The result is dereferenced in the inner try below,
            // where a failure only prints the stack and leaves the fields unchanged.
            NamazVaktiBilgileri all_sofor =daon.namazVaktiGunluk(vtn, Utils.today());


            Calendar c = Calendar.getInstance();
            int sa = 0;
            int dk = 0;
            int sn = 0;


            // The current wall-clock time is split into fields so it can be reparsed onto the same
            // epoch day as the stored times.
            sa = c.get(Calendar.HOUR_OF_DAY);
            dk = c.get(Calendar.MINUTE);
            sn = c.get(Calendar.SECOND);

            // Parsing accepts the unpadded numbers built below, such as 9:5:3 for 09:05:03.
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");




            try {
                // Only the six clock strings are trimmed. The date and place values are kept as
                // stored.
                namazImsak = all_sofor.getNv_imsak().trim();
                namazGunes = all_sofor.getNv_gunes().trim();
                namazOgle = all_sofor.getNv_ogle().trim();
                namazIkindi = all_sofor.getNv_ikindi().trim();
                namazAksam = all_sofor.getNv_aksam().trim();
                namazYatsi = all_sofor.getNv_yatsi().trim();
                namazTarih = all_sofor.getNv_tarih();
                namazil = all_sofor.getNv_il();
                namazilce = all_sofor.getNv_ilce();


            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // The comma and space after the first name let the two text views read as one line.
            views.setTextViewText(R.id.txtPtw3Il, namazil + ", ");
            views.setTextViewText(R.id.txtPtw3Ilce, namazilce);
            views.setTextViewText(R.id.txtPtw3Tarih, namazTarih);

            // Labels come from string resources, so they follow the device language, while the
            // times come from the record.
            views.setTextViewText(R.id.txtPtw3Imsak,context.getResources().getString(R.string.widget_imsak));
            views.setTextViewText(R.id.txtPtw3Gunes, context.getResources().getString(R.string.widget_gunes));
            views.setTextViewText(R.id.txtPtw3Ogle, context.getResources().getString(R.string.widget_ogle));
            views.setTextViewText(R.id.txtPtw3Ikindi, context.getResources().getString(R.string.widget_ikindi));
            views.setTextViewText(R.id.txtPtw3Aksam, context.getResources().getString(R.string.widget_aksam));
            views.setTextViewText(R.id.txtPtw3Yatsi, context.getResources().getString(R.string.widget_yatsi));


            views.setTextViewText(R.id.txtPtw3ImsakVakit, namazImsak);
            views.setTextViewText(R.id.txtPtw3GunesVakit, namazGunes);
            views.setTextViewText(R.id.txtPtw3OgleVakit, namazOgle);
            views.setTextViewText(R.id.txtPtw3IkindiVakit, namazIkindi);
            views.setTextViewText(R.id.txtPtw3AksamVakit, namazAksam);
            views.setTextViewText(R.id.txtPtw3YatsiVakit, namazYatsi);

            try {
                // Now is placed on the epoch day, the same day as the parsed record times, so the
                // comparisons below are pure time-of-day tests.
                saatimiz = timeFormatter.parse(sa+":"+dk+":"+sn);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                saatimiz = timeFormatter.parse( sa+":"+dk+":"+sn);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Hours are the first two characters and minutes are characters 3 to 4, so each string
            // must be at least HH:mm. For example, "05:30" gives 5 and 30, and the seconds are set
            // to zero.
            int imsakhr = Integer.parseInt(namazImsak.trim().substring(0,2));
            int imsakmin = Integer.parseInt(namazImsak.trim().substring(3,5));

            try {
                imsakSaatimiz = timeFormatter.parse( imsakhr + ":" + imsakmin + ":" + "0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int gunes = Integer.parseInt(namazGunes.trim().substring(0,2));
            int gunesmin = Integer.parseInt(namazGunes.trim().substring(3,5));

            try {
                gunesSaatimiz = timeFormatter.parse( gunes + ":" + gunesmin + ":" + "0");
            } catch (ParseException e) {
                e.printStackTrace();
            }


            int oglehr = Integer.parseInt(namazOgle.trim().substring(0,2));
            int osleminut = Integer.parseInt(namazOgle.trim().substring(3,5));

            try {
                ogleSaatimiz = timeFormatter.parse( oglehr + ":" + osleminut+":"+"0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int ikindihr = Integer.parseInt(namazIkindi.trim().substring(0,2));
            int ikindimin = Integer.parseInt(namazIkindi.trim().substring(3,5));

            try {
                ikindiSaatimiz = timeFormatter.parse( ikindihr + ":" + ikindimin+":"+"0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int aksamhr = Integer.parseInt(namazAksam.trim().substring(0,2));
            int aksammin = Integer.parseInt(namazAksam.trim().substring(3,5));

            try {
                aksamSaatimiz = timeFormatter.parse( aksamhr + ":" + aksammin+":"+"0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A malformed time string throws NumberFormatException rather than ParseException. It
            // escapes these local catches to the outer one and stops all the colouring below.
            int yatsihr = Integer.parseInt(namazYatsi.trim().substring(0,2));
            int yatsimin = Integer.parseInt(namazYatsi.trim().substring(3,5));

            try {
                yatsiSaatimiz = timeFormatter.parse( yatsihr + ":" + yatsimin+":"+"0");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Imsak ve Gunes arasinda olan vakit kontrolu
            if (imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)) {
                // Before and after are strict, so at an exact listed minute with zero seconds
                // neither end matches and this interval is skipped. Between the first and second
                // times, the first row turns white on the kerahat1 background.
                views.setTextColor(R.id.txtPtw3Gunes,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.beyaz));

                views.setTextColor(R.id.txtPtw3GunesVakit,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit,context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.beyaz));

                // Countdown as HH:mm takes the whole hours of the millisecond gap, then the
                // remaining minutes, each padded to two digits. With now at 04:10:20 and the next
                // time at 06:05:00, the gap is 6,880,000 ms, which gives 1 hour and 54 minutes, so
                // "01:54". Seconds are dropped, not rounded.
                long mili = Math.abs(gunesSaatimiz.getTime() - saatimiz.getTime());
                int tempint = (int) (mili / (1000 * 60 * 60));
                String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                String kalanzaman = kalansatir + ":" + kalandakikaline;
                // setBackgroundResource is called by name through RemoteViews, so the drawable
                // swaps the background of linearLayoutPtw3Bg.
                views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat1);
                views.setTextColor(R.id.txtPtw3ImsakVakit, Color.WHITE);
                views.setTextColor(R.id.txtPtw3Imsak, Color.WHITE);
                views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);

            }
            //Gunes ve Ogle arasinda olan vakit kontrolu
            if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)) {
                // Between the second and third times the second row is highlighted. The background
                // then depends on how close now is to either end of the interval.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));

                long mili = Math.abs(ogleSaatimiz.getTime() - saatimiz.getTime());
                int tempint = (int) (mili / (1000 * 60 * 60));
                String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                String kalanzaman = kalansatir + ":" + kalandakikaline;

                // Raw epoch millis of the second time and of now. Both lie on the epoch day, so
                // adding 45 minutes gives the end of the first window.
                final long gunesVakitMili = Math.abs(gunesSaatimiz.getTime());

                final long suankiSaatMili = Math.abs(saatimiz.getTime());

                final long kerahatMili3 = Math.abs((gunesVakitMili + (45 * 60 * 1000)));
                // First window: within 45 minutes after the second time. With the second time at
                // 06:40, now at 07:10 is 30 minutes in, so the background is kerahat0 and the row
                // text is white.
                if(suankiSaatMili > gunesVakitMili && suankiSaatMili < kerahatMili3)
                {
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat0);
                    views.setTextColor(R.id.txtPtw3GunesVakit, Color.WHITE);
                    views.setTextColor(R.id.txtPtw3Gunes, Color.WHITE);
                }
                else

                if (mili < (45 * 60 * 1000)) {
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat0);
                    views.setTextColor(R.id.txtPtw3GunesVakit, Color.WHITE);
                    views.setTextColor(R.id.txtPtw3Gunes, Color.WHITE);
                } else {
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                    views.setTextColor(R.id.txtPtw3GunesVakit, Color.BLACK);
                    views.setTextColor(R.id.txtPtw3Gunes, Color.BLACK);
                }
                views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
            }

            //Ogle ve Ikindi arasinda olan vakit kontrolu
            if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                // Between the third and fourth times only the colours and the countdown change,
                // and the background is always kerahat2.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));

                long mili = Math.abs(ikindiSaatimiz.getTime() - saatimiz.getTime());
                int tempint = (int) (mili / (1000 * 60 * 60));
                String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                String kalanzaman = kalansatir + ":" + kalandakikaline;
                views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
            }

            //Ikindi ve Aksam arasinda olan vakit kontrolu
            if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)) {
                // Between the fourth and fifth times the fourth row is white in both branches, and
                // only the background differs. It is kerahat0 within 45 minutes of the fifth time
                // and kerahat4 before that.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));

                long mili = Math.abs(aksamSaatimiz.getTime() - saatimiz.getTime());
                int tempint = (int) (mili / (1000 * 60 * 60));
                String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                String kalanzaman = kalansatir + ":" + kalandakikaline;
                if (mili < (45 * 60 * 1000)) {
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat0);
                    views.setTextColor(R.id.txtPtw3Ikindi, Color.WHITE);
                    views.setTextColor(R.id.txtPtw3IkindiVakit, Color.WHITE);
                } else {
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat4);
                    views.setTextColor(R.id.txtPtw3Ikindi, Color.WHITE);
                    views.setTextColor(R.id.txtPtw3IkindiVakit, Color.WHITE);
                }
                views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
            }

            //Aksam ve Yatsi arasinda olan vakit kontrolu
            if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                // Between the fifth and sixth times, the fifth row uses the
                // browser_actions_text_color resource rather than light_blue_900.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.browser_actions_text_color));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.browser_actions_text_color));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));

                long mili = Math.abs(yatsiSaatimiz.getTime() - saatimiz.getTime());
                int tempint = (int) (mili / (1000 * 60 * 60));
                String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                String kalanzaman = kalansatir + ":" + kalandakikaline;
                views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
            }

            //Yatsi ve Imsak arasinda olan vakit kontrolu
            if (yatsiSaatimiz.before(saatimiz) && imsakSaatimiz.after(saatimiz)) {
                // This test needs the sixth time already past and the first time still ahead on
                // the same epoch day. The countdown then picks a direct or a wrapping calculation.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                // The bounds 23:59:59 and 00:00:01 split a wrapping countdown into a part before
                // midnight and a part after it.
                Date maxSaat = null;
                Date minSaat = null;

                try {
                    maxSaat = timeFormatter.parse( "23:59:59");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    minSaat = timeFormatter.parse( "00:00:01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (imsakSaatimiz.after(saatimiz)) {
                    long mili = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());
                    int tempint = (int) (mili / (1000 * 60 * 60));
                    String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                    int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                    String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                    String kalanzaman = kalansatir + ":" + kalandakikaline;
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                    views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
                } else {

                    // Wrapping countdown: the time left before midnight plus the time after
                    // midnight up to the first time. The two bounds drop two seconds in total.
                    long mili = Math.abs((imsakSaatimiz.getTime() - minSaat.getTime() + (maxSaat.getTime() - saatimiz.getTime())));
                    int tempint = (int) (mili / (1000 * 60 * 60));
                    String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                    int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                    String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                    String kalanzaman = kalansatir + ":" + kalandakikaline;
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                    views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
                }
            }

            //yatsi vakti ve gece yarisi arasinda
            if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz) ) {
                // After both the first and sixth times, now is late in the day and the next first
                // time falls on the following day, so the countdown has to wrap across midnight.
                views.setTextColor(R.id.txtPtw3Gunes, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ogle, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Ikindi, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Aksam, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3Yatsi, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3Imsak, context.getResources().getColor(R.color.detayicerik_textcolor));

                views.setTextColor(R.id.txtPtw3GunesVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3OgleVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3IkindiVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3AksamVakit, context.getResources().getColor(R.color.detayicerik_textcolor));
                views.setTextColor(R.id.txtPtw3YatsiVakit, context.getResources().getColor(R.color.light_blue_900));
                views.setTextColor(R.id.txtPtw3ImsakVakit, context.getResources().getColor(R.color.detayicerik_textcolor));

                Date maxSaat = null;
                Date minSaat = null;

                try {
                    maxSaat = timeFormatter.parse( "23:59:59");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    minSaat = timeFormatter.parse( "00:00:01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (imsakSaatimiz.after(saatimiz)) {

                    long mili = Math.abs( imsakSaatimiz.getTime() - saatimiz.getTime());
                    int tempint = (int) (mili / (1000 * 60 * 60));
                    String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                    int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                    String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                    String kalanzaman = kalansatir + ":" + kalandakikaline;

                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                    views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
                } else {

                    // Example: with now at 23:00:00 and the first time at 05:30, 05:30:00 minus
                    // 00:00:01 is 5:29:59. 23:59:59 minus 23:00:00 is 0:59:59. The total of
                    // 6:29:58 is shown as "06:29".
                    long mili = Math.abs((imsakSaatimiz.getTime() - minSaat.getTime() + (maxSaat.getTime() - saatimiz.getTime())));
                    int tempint = (int) (mili / (1000 * 60 * 60));
                    String kalansatir = ( tempint < 10 ? "0" : "" ) + tempint;
                    int tempint2 = (int) ((mili / (1000 * 60)) % 60);
                    String kalandakikaline = ( tempint2 < 10 ? "0" : "" ) + tempint2;
                    String kalanzaman = kalansatir + ":" + kalandakikaline;
                    views.setInt(R.id.linearLayoutPtw3Bg, "setBackgroundResource", R.drawable.ptw3bg_kerahat2);
                    views.setTextViewText(R.id.txtPtw3KalanZaman, kalanzaman);
                }
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Fills one view set, re-arms the alarm, resets each instance's tap action with a full update,
     * and only then merges the filled views with partiallyUpdateAppWidget. This order matters
     * because the full update replaces every view, so running it last would leave only the tap
     * action.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget3);

        ComponentName widgetComp = new ComponentName(context, PrayerTimeWidget3.class);

        tiklayarakGuncelle(views, context);

        // Each pass re-arms the one-shot alarm, so the minute-by-minute refresh continues only
        // while onUpdate keeps running.
        _scheduleNextUpdate(context);

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }


    private static ComponentName _getComponentName(Context context) {
        return new ComponentName(context, PrayerTimeWidget3.class);
    }

    /**
     * Sets a one-shot RTC alarm 60 seconds ahead. RTC does not wake the device, so a sleeping
     * device gets it on wake. From API 23, setAndAllowWhileIdle lets it fire during idle, though
     * the system may defer it. Setting the same PendingIntent again replaces the earlier alarm, so
     * repeated calls keep a single pending alarm.
     */
    private static void _scheduleNextUpdate(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = _getUpdatePendingIntent(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 60 * 1000, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 60 * 1000, pendingIntent);
        }
    }

    /**
     * Uses the same action, target, request code and flags on every call, so the result matches
     * the PendingIntent already held by the alarm and can cancel it.
     */
    private static PendingIntent _getUpdatePendingIntent(Context context) {
        final Intent intent = new Intent(context, PrayerTimeWidget3.class).setAction(ACTION_SCHEDULED_UPDATE3);

        PendingIntent pendingIntent;
        int version = Build.VERSION.SDK_INT;

        if (version >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        return pendingIntent;
    }

    /**
     * Returns the next moment at the given hour, minute 0, second 1, that is not before calendar.
     * With calendar at 14:30 and hour 3, today's 03:00:01 is earlier, so one day is added. The
     * calendar argument is only compared; the result starts from the current clock.
     */
    private static long _getDateMillis(Calendar calendar, int hour) {
        final Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
        alarmCalendar.set(Calendar.MINUTE, 0);
        alarmCalendar.set(Calendar.SECOND, 1);
        alarmCalendar.set(Calendar.MILLISECOND, 0);
        if (alarmCalendar.before(calendar)) {
            alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return alarmCalendar.getTimeInMillis();


    }

    /**
     * When the first instance is placed, this paints every instance of the component at once and
     * starts the alarm chain.
     */
    @Override
    public void onEnabled(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget3);

        ComponentName widgetComp = new ComponentName(context, PrayerTimeWidget3.class);

        tiklayarakGuncelle(views, context);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetComp, views);

        _scheduleNextUpdate(context);
    }

    /**
     * When the last instance is removed, this cancels both the alarm and the PendingIntent itself,
     * matched through the equal intent from _getUpdatePendingIntent.
     */
    @Override
    public void onDisabled(Context context) {
        PendingIntent pendingIntent = _getUpdatePendingIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * Runs for every broadcast sent to this provider, including its own alarm and the standard
     * widget actions. It first re-sends APPWIDGET_UPDATE for all current instances. Then it
     * repaints from the database and checks whether the stored table needs a refresh. Finally,
     * super.onReceive dispatches the standard actions to onUpdate, onEnabled or onDisabled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] appWidgetIds;
        appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, PrayerTimeWidget3.class));
        // An explicit intent to this class carrying all instance ids, which
        // AppWidgetProvider.onReceive needs in order to call onUpdate.
        Intent intent2 = new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, context, PrayerTimeWidget3.class);
        intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) // kendi gönderdiği güncelleme yeniden yayın göndermez
            context.sendBroadcast(intent2);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.prayer_time_widget3);

        ComponentName widgetComp = new ComponentName(context, PrayerTimeWidget3.class);

        // Repaints from the current table before any refresh. The network fetch is asynchronous,
        // so new rows show only on a later pass.
        tiklayarakGuncelle(views, context);

        namazVaktiniYenileTurkiyeIcin(context);


        // Instruct the widget manager to update the widget
        mgr.updateAppWidget(widgetComp, views);
        // Clock changes and the self alarm call onUpdate directly, which also re-arms the alarm;
        // every other action passes the switch untouched.
        switch (intent.getAction()) {
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
            case ACTION_SCHEDULED_UPDATE3:
                final AppWidgetManager manager = AppWidgetManager.getInstance(context);
                onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, PrayerTimeWidget3.class)));
                break;
        }

        super.onReceive(context, intent);

    }

    /**
     * Starts a refetch only when all three hold: Utils.agBagliMi reports mobile or Wi-Fi, the
     * stored country is Türkiye or Turkey, and at least 26 whole days have passed since the
     * midnight stamped by the last completed parse. Exceptions are printed and dropped.
     */
    public void namazVaktiniYenileTurkiyeIcin(Context context) {
        try{
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Utils.agBagliMi(conManager, ConnectivityManager.TYPE_MOBILE) ||
                    Utils.agBagliMi(conManager, ConnectivityManager.TYPE_WIFI)) {

                SharedPreferences prefs = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = prefs.edit();
                ed.apply();
                String tercihUlke = prefs.getString("ulke", "");
                if(tercihUlke.trim().equalsIgnoreCase("Türkiye") || tercihUlke.trim().equalsIgnoreCase("Turkey")) {

                    NamazVaktiVeritabani nvdb = new NamazVaktiVeritabani(context);

                    //son kayit tarihine bakilir, 26 gün veya daha fazla geçtiyse veri tekrar çekilip veritabani yenilenir

                    Calendar cal = Calendar.getInstance();
                    int monthon = cal.get(Calendar.MONTH) + 1; // + 1 since java.util.Calendar takes months as 0-11 (i.e. January is 0)
                    // Today's date is built unpadded, such as 5/3/YYYY, and reparsed with
                    // dd/MM/yyyy to get today's local midnight in millis.
                    String gununtarihi = cal.get(Calendar.DAY_OF_MONTH) + "/" + monthon + "/" + cal.get(Calendar.YEAR);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date startDate = null;
                    Date endDate = null;
                    long elapsedSDK = 0;
                    try {
                        startDate = sdf.parse(gununtarihi);
                        elapsedSDK = startDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long kayitTarihiMs = prefs.getLong("nv_kayit_tarihi_ms", 0);
                    // With no stamp saved, the value falls back to a far-future parsed date. The
                    // difference is then negative, so no fetch starts from this method until a
                    // stamp has been written.
                    if (kayitTarihiMs == 0) {
                        try {

                            endDate = sdf.parse("01/01/2100");
                            kayitTarihiMs = endDate.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    long diff = elapsedSDK - kayitTarihiMs;
                    // The TimeUnit conversion truncates, so a gap of 25 days and 23 hours counts
                    // as 25 and the refetch waits. Two midnights exactly 26 days apart give 26 and
                    // start it.
                    long elapsedDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) ;
                    if (elapsedDays >= 26)
                    {

                        //verilerin güncellenmesi için internetten çekmeye başlıyor
                        ilceID = prefs.getString("ilceID", "");
                        // The key and names go into instance fields for
                        // parseResponseVakitlerDiyanetten, which runs later from the response
                        // callback of this same object.
                        ilAdiTR = prefs.getString("il", "");
                        ilceAdiTR =prefs.getString("ilce", "");

                        vakitlerOnlineDiyanetten(ilceID, tercihUlke, context, nvdb);

                    }

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Namaz vakitleri Diyanet sitesinden çekilecek
    private void parseResponseVakitlerDiyanetten(String response, NamazVaktiVeritabani vtn, Context context) {
        // Parses the returned page and rebuilds the table. The lookup chain expects an element
        // with id tab-1 holding a div with class table-responsive and a tbody. If any is missing,
        // a NullPointerException or IndexOutOfBoundsException is thrown before namazvaktiniSil
        // runs. The caller's catch prints it and the table is left untouched.
        SharedPreferences prefs = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.apply();
        String tercihUlke = prefs.getString("ulke", "");

        Document docx = Jsoup.parse(response);

        Element veriler = docx.getElementById("tab-1");
        Elements tableElements = veriler.select("div[class=table-responsive]");
        Element table = tableElements.get(0); //select the first table.
        Element tbody = table.getElementsByTag("tbody").get(0);
        //get all rows.
        Elements rows = tbody.select("tr");

        NamazVaktiDAO nvdaon = new NamazVaktiDAO();
        // Called once before any insert. After this point, a row with fewer than eight cells
        // throws and ends the loop, so only the rows already inserted remain and no new stamp is
        // saved.
        nvdaon.namazvaktiniSil(vtn);


        for (int i = 0; i < rows.size(); i++)
        {
            Element row = rows.get(i);
            Elements cols = row.select("td");
            // Turns the first cell into day-month-year by rewriting Turkish month names as
            // two-digit numbers and dropping weekday names. Because " Cuma" is removed before "
            // Cumartesi" is tried, that weekday leaves "rtesi", which the last step deletes. So
            // "07 Mart YYYY Cumartesi" ends as "07-03-YYYY". Only Turkish names are rewritten.
            String tarih = cols.get(0).text();
            tarih = tarih.replace(" Ocak ", "-01-");
            tarih = tarih.replace(" Şubat ", "-02-");
            tarih = tarih.replace(" Mart ", "-03-");
            tarih = tarih.replace(" Nisan ", "-04-");
            tarih = tarih.replace(" Mayıs ", "-05-");
            tarih = tarih.replace(" Haziran ", "-06-");
            tarih = tarih.replace(" Temmuz ", "-07-");
            tarih = tarih.replace(" Ağustos ", "-08-");
            tarih = tarih.replace(" Eylül ", "-09-");
            tarih = tarih.replace(" Ekim ", "-10-");
            tarih = tarih.replace(" Kasım ", "-11-");
            tarih = tarih.replace(" Aralık ", "-12-");
            tarih = tarih.replace(" Pazartesi", "");
            tarih = tarih.replace(" Salı", "");
            tarih = tarih.replace(" Çarşamba", "");
            tarih = tarih.replace(" Perşembe", "");
            tarih = tarih.replace(" Cuma", "");
            tarih = tarih.replace(" Cumartesi", "");
            tarih = tarih.replace(" Pazar", "");
            tarih = tarih.replace("rtesi", "");

            // second column is read but not stored; prayer times start at the third column
            String hicriTarih = cols.get(1).text();
            // Cells 2 to 7 hold the six times in display order and are stored as text without
            // reformatting.
            String imsak = cols.get(2).text();
            String gunes = cols.get(3).text();
            String ogle = cols.get(4).text();
            String ikindi = cols.get(5).text();
            String aksam = cols.get(6).text();
            String yatsi = cols.get(7).text();

            NamazVaktiDAO vaktiDAO = new NamazVaktiDAO();
            // The last argument joins country, province and district, separated by a comma and a
            // space.
            vaktiDAO.namazVaktiEkle(vtn, tarih, imsak, gunes, ogle, ikindi, aksam, yatsi, tercihUlke, ilAdiTR, ilceAdiTR, tercihUlke + ", " + ilAdiTR + ", " + ilceAdiTR);



            // The flag is set and applied on every row, so it becomes true as soon as any row is
            // inserted.
            ed.putBoolean("namazVaktiAyarlandimi", true);
            ed.apply();
        }

        // Writes the fetched place back to preferences, with ulke rewritten from the value read at
        // the start of this method.
        ed.putString("ulke",tercihUlke);
        ed.putString("il",ilAdiTR);
        ed.putString("ilce",ilceAdiTR);
        ed.putString("ilceID",ilceID);

        final Calendar c = Calendar.getInstance();
        // Today's local midnight is stamped as the save day, and namazVaktiniYenileTurkiyeIcin
        // measures its 26-day gap from this value.
        String tarihb=  c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH)+1) + "/" + c.get(Calendar.YEAR)   ;

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date d = null;
        try {
            d = sdf.parse(tarihb);

        ed.putLong("nv_kayit_tarihi_ms",d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // commit writes all pending edits together and synchronously, including the place fields
        // and the stamp.
        ed.commit();

    }

    /**
     * Builds the page address from ilceID, with a tr-TR path segment on Turkish-language devices
     * and en-US otherwise, then queues a GET on the queue from Utils.istekKuyrugu. The response
     * listener hands the body to parseResponseVakitlerDiyanetten and prints any exception. Errors
     * are ignored, so a failed fetch leaves the table and stamp as they were, and a later pass
     * tries again.
     */
    public void vakitlerOnlineDiyanetten(final String ilceID, String ulke, final Context context, final NamazVaktiVeritabani nvdb) {


        //Namaz vakitleri Diyanet sitesinden çekilecek
        ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Utils.agBagliMi(conManager, ConnectivityManager.TYPE_MOBILE) ||
                    Utils.agBagliMi(conManager, ConnectivityManager.TYPE_WIFI)) {
                String url = "https://namazvakitleri.diyanet.gov.tr/tr-TR/" + ilceID ;


                if (!Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {

                    url = "https://namazvakitleri.diyanet.gov.tr/en-US/" + ilceID ;

                }

                StringRequest request = new StringRequest(Request.Method.GET,  url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            parseResponseVakitlerDiyanetten(response, nvdb,context);
                        }
                        catch (Exception e)
                        {

                            e.printStackTrace();

                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // Allows 8000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(8000,  DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = Utils.istekKuyrugu(context);
                requestQueue.add(request);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
