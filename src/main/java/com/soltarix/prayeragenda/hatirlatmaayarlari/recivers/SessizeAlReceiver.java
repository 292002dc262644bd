/*
 * Silences the phone at each prayer time and chains itself from one time to the next. On each
 * broadcast, onReceive checks the telefonu_sessize_al preference, loads today's times from the
 * database and finds which window between two consecutive times the current moment falls in. For a
 * window that has a following time, it sets a new alarm back to this receiver for that time. It
 * then calls sessizlikIslemleriVeCikarma, which records the ringer mode, mutes the ringer and
 * schedules SessizdenCikarReceiver 30 minutes later. The editor field is filled in onReceive and
 * must be set before the muting method runs.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SessizeAlReceiver extends BroadcastReceiver {



    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Set in onReceive and used by sessizlikIslemleriVeCikarma to record the ringer mode; it is
     * null until onReceive has run.
     */
    private SharedPreferences.Editor editorSpUygulamaBilgileri;
    private SharedPreferences spUygulamaBilgileri;
    private AudioManager am;

    /**
     * Parsed with the HH:mm:ss pattern, so these carry no calendar day and compare by time of day
     * alone.
     */
    private Date saatimiz;
    private Date imsakSaatimiz;
    private Date gunesSaatimiz;
    private Date ogleSaatimiz;
    private Date ikindiSaatimiz;
    private Date aksamSaatimiz;
    private Date yatsiSaatimiz;



    //save : telefonSesModuBilgisi : sessiz,titresim,normal


    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        // Init Shared Preference Edittor
        SharedPreferences.Editor editor = preferences.edit();
        editor.apply();


        spUygulamaBilgileri = context.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
        editorSpUygulamaBilgileri.apply();


        // Off by default. Unless the user enables it, nothing is muted and no new alarm is set, so
        // the chain of alarms stops here.
        boolean sesac = preferences.getBoolean("telefonu_sessize_al",false);

        if (sesac) {

            NamazVaktiVeritabani nvv = new NamazVaktiVeritabani(context);
            // If there is no row for today or a time field is missing, the parsing below throws,
            // and the catch at the end leaves both the ringer and the alarms unchanged.
            NamazVaktiBilgileri nvb = new NamazVaktiDAO().namazVaktiGunluk(nvv, Utils.today());
            Calendar cal = Calendar.getInstance();
            int saat = cal.get(Calendar.HOUR_OF_DAY);
            int dakika = cal.get(Calendar.MINUTE);
            int saniye = cal.get(Calendar.SECOND);

            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");



            try {
                // One second is added so that an alarm firing at exactly hh:mm:00 counts as after
                // that prayer time. Example: an alarm at 12:45:00 with ogle at 12:45 gives
                // 12:45:01, which passes ogleSaatimiz.before and selects the ogle to ikindi
                // window. The lenient parser rolls a second of 60 into the next minute.
                saatimiz = dateFormat.parse(saat + ":" + dakika + ":" + (saniye + 1)); // vaktin tam saniyesinde gelen alarm da vakte düşer

            } catch (ParseException e) {
                // A failed parse leaves saatimiz null, so the comparisons below throw into the
                // catch and nothing is muted.
                e.printStackTrace();

            }

            try {

                // Each time string must be HH:mm after trimming: characters 0 and 1 give the hour,
                // and 3 and 4 give the minute. A shorter string throws, and the outer catch
                // handles it.
                String saat1 = nvb.getNv_imsak().trim().substring(0, 2);
                String dakika1 = nvb.getNv_imsak().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                imsakSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");

                saat1 = nvb.getNv_gunes().trim().substring(0, 2);
                dakika1 = nvb.getNv_gunes().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                gunesSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");

                saat1 = nvb.getNv_ogle().trim().substring(0, 2);
                dakika1 = nvb.getNv_ogle().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                ogleSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");
                // The hour and minute are kept as ints because gecikmeHesaplaNamazBildirim works
                // from these two numbers, not from the parsed Date.
                int ogleSaat = saat;
                int ogleDakika = dakika;

                saat1 = nvb.getNv_ikindi().trim().substring(0, 2);
                dakika1 = nvb.getNv_ikindi().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                ikindiSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");
                int ikindiSaat = saat;
                int ikindiDakika = dakika;

                saat1 = nvb.getNv_aksam().trim().substring(0, 2);
                dakika1 = nvb.getNv_aksam().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                aksamSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");
                int aksamSaat = saat;
                int aksamDakika = dakika;

                saat1 = nvb.getNv_yatsi().trim().substring(0, 2);
                dakika1 = nvb.getNv_yatsi().trim().substring(3, 5);
                saat = Integer.parseInt(saat1);
                dakika = Integer.parseInt(dakika1);
                yatsiSaatimiz = dateFormat.parse(saat + ":" + dakika + ":0");
                int yatsiSaat = saat;
                int yatsiDakika = dakika;

                int saat2;
                int dakika2;




                    // These are independent ifs rather than else-if. With the times in ascending
                    // order, the strict before and after bounds make at most one block act per
                    // broadcast.
                    if (gunesSaatimiz.before(saatimiz))  // güneş - öğle arası
                    {
                        if (ogleSaatimiz.after(saatimiz)) {
                            // öğle vaktine göre yeniden kur

                            saat2 = ogleSaat;
                            dakika2 = ogleDakika;
                            // Example: at 12:00:10 with ogle at 12:45, the delay comes back as
                            // about 2,630,000 ms, and alarmiYendenSetEtme adds 60000 so the alarm
                            // fires at 12:45:00.
                            long millis = gecikmeHesaplaNamazBildirim( saat2,  dakika2);

                            alarmiYendenSetEtme(context,millis );
                            sessizlikIslemleriVeCikarma(context);
                        }


                    }

                    if (ogleSaatimiz.before(saatimiz))  // öğle - ikindi arası
                    {
                        if (ikindiSaatimiz.after(saatimiz)) {


                            // ikindi vaktine göre yeniden kur

                            saat2 = ikindiSaat;
                            dakika2 = ikindiDakika;

                            long millis = gecikmeHesaplaNamazBildirim( saat2,  dakika2);

                            alarmiYendenSetEtme(context,millis );
                            sessizlikIslemleriVeCikarma(context);

                        }
                    }

                    if (ikindiSaatimiz.before(saatimiz))  // ikindi - akşam arası
                    {
                        if (aksamSaatimiz.after(saatimiz)) {

                            // akşam vaktine göre yeniden kur

                            saat2 = aksamSaat;
                            dakika2 = aksamDakika;
                            long millis = gecikmeHesaplaNamazBildirim( saat2,  dakika2);
                            alarmiYendenSetEtme(context,millis );
                            sessizlikIslemleriVeCikarma(context);

                        }

                    }

                    if (aksamSaatimiz.before(saatimiz))   // akşam - yatsı arası
                    {
                        if (yatsiSaatimiz.after(saatimiz)) {

                            // yatsı vaktine göre yeniden kur

                            saat2 = yatsiSaat;
                            dakika2 = yatsiDakika;
                            long millis = gecikmeHesaplaNamazBildirim( saat2,  dakika2);
                            alarmiYendenSetEtme(context,millis );
                            sessizlikIslemleriVeCikarma(context);


                        }

                    }

                    // This window only mutes and sets no new alarm. No block matches a moment
                    // after yatsi or before imsak.
                    if (imsakSaatimiz.before(saatimiz))   // imsak - güneş arası
                    {
                        // Requiring !gunesSaatimiz.before admits a moment equal to gunes, which
                        // the window above excludes.
                        if (yatsiSaatimiz.after(saatimiz) && !gunesSaatimiz.before(saatimiz)) {
                            sessizlikIslemleriVeCikarma(context);

                        }

                    }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }



    /**
     * Uses request code 13 with FLAG_UPDATE_CURRENT, so AlarmManager replaces any pending alarm
     * for this same PendingIntent instead of adding a second one. Adding 60000 cancels the minute
     * that gecikmeHesaplaNamazBildirim subtracted, so the alarm lands on second zero of the prayer
     * minute.
     */
    private void alarmiYendenSetEtme( Context context,long millis) {

        // 1 dk gecikmeli kuruluyor
        long millisDuration = millis+60000;

        Intent intent = new Intent(context, SessizeAlReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context,13, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakes up the device in Doze Mode
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millisDuration, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ millisDuration, pendingIntent);
        }
    }



    /**
     * The ringer mode is stored under telefonSesModuBilgisi as sessiz, titresim or normal, using
     * commit so it is written before the ringer changes. An unrecognised mode writes nothing and
     * leaves any earlier value in place.
     */
    private void sessizlikIslemleriVeCikarma(Context context) {
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // get the current device ringer mode before we change it
        int currentDeviceRingerMode = am.getRingerMode();

        switch (currentDeviceRingerMode) {
            case AudioManager.RINGER_MODE_SILENT:

                editorSpUygulamaBilgileri.putString("telefonSesModuBilgisi","sessiz");
                editorSpUygulamaBilgileri.commit();

                break;
            case AudioManager.RINGER_MODE_VIBRATE:

                editorSpUygulamaBilgileri.putString("telefonSesModuBilgisi","titresim");
                editorSpUygulamaBilgileri.commit();

                break;
            case AudioManager.RINGER_MODE_NORMAL:

                editorSpUygulamaBilgileri.putString("telefonSesModuBilgisi","normal");
                editorSpUygulamaBilgileri.commit();

                break;
            default:
                break;
        }

        if (Build.VERSION.SDK_INT >= 23) {


            // On API 23 and later, only the ring stream is muted and the ringer mode setting is
            // left as it was. Older versions switch the ringer mode itself to silent.
            am.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);

        } else {

            am.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        }


        // 30 dk sonra sessizden çıkar
        Intent intent = new Intent(context, SessizdenCikarReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 12 with FLAG_UPDATE_CURRENT means each mute replaces the pending one.
            // Two mutes in a row therefore move the SessizdenCikarReceiver broadcast to 30 minutes
            // after the later one.
            pendingIntent = PendingIntent.getBroadcast(context,12, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakes up the device in Doze Mode
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 60 * 1000, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 60 * 1000, pendingIntent);
        }

    }



    /**
     * Returns the milliseconds from now until one minute before the given time today, or tomorrow
     * if that moment has passed. Example: at 12:00:10 with 12:45, the target is 12:44:00, which is
     * 43 min 50 s, or about 2,630,000 ms. A minute of 0 becomes -1, which the lenient Calendar
     * rolls back to :59 of the previous hour.
     */
    private long gecikmeHesaplaNamazBildirim(int saat, int dakika) {

        Calendar alarmStartTime = Calendar.getInstance();

        alarmStartTime.set(Calendar.HOUR_OF_DAY, saat);
        alarmStartTime.set(Calendar.MINUTE, dakika-1);
        alarmStartTime.set(Calendar.SECOND, 0);


        Calendar now = Calendar.getInstance();

        // geçmiş saatse ertesi güne kaydır
        if (alarmStartTime.before(now)) {
            // Adding 24 hours keeps the same clock time on the next day, so the returned delay is
            // never negative.
            alarmStartTime.add(Calendar.HOUR_OF_DAY, 24);
        }

        long millis = alarmStartTime.getTimeInMillis() - now.getTimeInMillis();

        return millis;
    }

}
