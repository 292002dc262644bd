/*
 * Runs as a periodic background job that, when the silence-phone setting is on, reads today's
 * prayer times from the local database and finds which interval between them the current time
 * falls in. It then schedules one wake-up broadcast to SessizeAlReceiver at the next prayer time.
 * doWork picks the target hour and minute, gecikmeHesaplaNamazBildirim turns them into a delay in
 * milliseconds, and alarmiYendenSetEtme turns that delay into an alarm. Each run replaces the
 * alarm set by an earlier run rather than adding one, because every run builds the same
 * PendingIntent.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.SessizeAlReceiver;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SessizeAlPeriodicWorker extends Worker {


    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Both hold only a time of day parsed with HH:mm:ss, so they share one default date and can be
     * compared with the prayer-time Dates built below; geceYarisi is the upper bound of the last
     * evening interval.
     */
    private Date geceYarisi, saatimiz;

    public SessizeAlPeriodicWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        pref.edit().apply();

        SharedPreferences pref_uygulama = getApplicationContext().getSharedPreferences("UygulamaBilgileri", 0);
        pref_uygulama.edit().apply();


        // When the setting is off or absent, nothing is scheduled and the job still reports
        // success.
        boolean telefonu_sessize_al = pref.getBoolean("telefonu_sessize_al", false);
        if (telefonu_sessize_al) {
            NamazVaktiBilgileri nvbilgileri;
            NamazVaktiVeritabani namazvaktiveritabani;
            namazvaktiveritabani = new NamazVaktiVeritabani(getApplicationContext());

            NamazVaktiDAO namazvaktidao = new NamazVaktiDAO();

            // Today's row of prayer times; if it is null, the first getter call below throws and
            // the outer catch ends the run without an alarm.
            nvbilgileri = namazvaktidao.namazVaktiGunluk(namazvaktiveritabani, Utils.today());

            Calendar c2 = Calendar.getInstance();

            int cur_saat, cur_dakika, cur_saniye;

            cur_saat = c2.get(Calendar.HOUR_OF_DAY);
            cur_dakika = c2.get(Calendar.MINUTE);
            cur_saniye = c2.get(Calendar.SECOND);

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            try {
                geceYarisi = dateFormat.parse("23:59:59");
                // The fields are not zero-padded, for example 9:5:3, which the HH:mm:ss parser
                // still reads as 09:05:03.
                saatimiz = dateFormat.parse(cur_saat + ":" + cur_dakika + ":" + cur_saniye);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                // After trimming, each stored time must have the hour in characters 0-1 and the
                // minute in 3-4. A shorter or non-numeric value throws, the exception is caught at
                // the end, and no alarm is set on that run.
                String girilen_saat_imsak = (nvbilgileri.getNv_imsak().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_imsak = (nvbilgileri.getNv_imsak().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_imsak = Integer.parseInt(girilen_saat_imsak);
                int dakika_imsak = Integer.parseInt(girilen_dakika_imsak);
                // For 05:07 this parses "5:7:0", a Date on the same default date as saatimiz, so
                // before and after compare times of day only.
                Date baslangicSaati_V1 = dateFormat.parse(saat_imsak + ":" + dakika_imsak + ":0");

                String girilen_saat_gunes = (nvbilgileri.getNv_gunes().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_gunes = (nvbilgileri.getNv_gunes().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_gunes = Integer.parseInt(girilen_saat_gunes);
                int dakika_gunes = Integer.parseInt(girilen_dakika_gunes);
                Date baslangicSaati_V2 = dateFormat.parse(saat_gunes + ":" + dakika_gunes + ":0");

                String girilen_saat_ogle = (nvbilgileri.getNv_ogle().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_ogle = (nvbilgileri.getNv_ogle().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_ogle = Integer.parseInt(girilen_saat_ogle);
                int dakika_ogle = Integer.parseInt(girilen_dakika_ogle);
                Date baslangicSaati_V3 = dateFormat.parse(saat_ogle + ":" + dakika_ogle + ":0");

                String girilen_saat_ikindi = (nvbilgileri.getNv_ikindi().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_ikindi = (nvbilgileri.getNv_ikindi().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_ikindi = Integer.parseInt(girilen_saat_ikindi);
                int dakika_ikindi = Integer.parseInt(girilen_dakika_ikindi);
                Date baslangicSaati_V4 = dateFormat.parse(saat_ikindi + ":" + dakika_ikindi + ":0");

                String girilen_saat_aksam = (nvbilgileri.getNv_aksam().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_aksam = (nvbilgileri.getNv_aksam().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_aksam = Integer.parseInt(girilen_saat_aksam);
                int dakika_aksam = Integer.parseInt(girilen_dakika_aksam);
                Date baslangicSaati_V5 = dateFormat.parse(saat_aksam + ":" + dakika_aksam + ":0");

                String girilen_saat_yatsi = (nvbilgileri.getNv_yatsi().trim().substring(0, 2)); // 00:53 saat almak icin
                String girilen_dakika_yatsi = (nvbilgileri.getNv_yatsi().trim().substring(3, 5)); // 00:53 dakika almak icin
                int saat_yatsi = Integer.parseInt(girilen_saat_yatsi);
                int dakika_yatsi = Integer.parseInt(girilen_dakika_yatsi);
                Date baslangicSaati_V6 = dateFormat.parse(saat_yatsi + ":" + dakika_yatsi + ":0");


                // sabah namazi zaman araligi


                if (baslangicSaati_V1.before(saatimiz) && baslangicSaati_V2.after(saatimiz)) {
                    // Between imsak and güneş the target is öğle, not güneş. All these comparisons
                    // are strict, so a current time exactly equal to a boundary matches no branch
                    // and that run schedules nothing.
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_ogle, dakika_ogle);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }


                //İsraq (GüneşDoğma - GüneşÖğle)
                if (baslangicSaati_V2.before(saatimiz) && baslangicSaati_V3.after(saatimiz)) {
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_ogle, dakika_ogle);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }


                //öğle namazı
                if (baslangicSaati_V3.before(saatimiz) && baslangicSaati_V4.after(saatimiz)) {
                    // During öğle the target is ikindi; each later branch likewise targets the
                    // time that closes its own interval.
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_ikindi, dakika_ikindi);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }

                //ikindi namazı zaman araligi
                if (baslangicSaati_V4.before(saatimiz) && baslangicSaati_V5.after(saatimiz)) {
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_aksam, dakika_aksam);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }

                //aksam namazi zaman araligi
                if (baslangicSaati_V5.before(saatimiz) && baslangicSaati_V6.after(saatimiz)) {
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_yatsi, dakika_yatsi);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }

                //yatsi namazi zaman araligi

                if (baslangicSaati_V6.before(saatimiz) && geceYarisi.after(saatimiz)) {
                    // After yatsı until 23:59:59 the target is today's imsak hour and minute.
                    // gecikmeHesaplaNamazBildirim finds that time already past and moves it to
                    // tomorrow.
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_imsak, dakika_imsak);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }

                // After midnight but before imsak, today's imsak is still ahead, so the delay
                // stays under a day.
                if (dateFormat.parse("00:00:00").before(saatimiz) && baslangicSaati_V1.after(saatimiz)) {
                    long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_imsak, dakika_imsak);
                    alarmiYendenSetEtme(getApplicationContext(), gecikmeden_kalan_sure);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Success is returned on every path, including the failures caught above, so WorkManager
        // does not retry this run.
        return Result.success();
    }

    /**
     * Returns the milliseconds from now until one minute before saat:dakika. Calendar is lenient,
     * so dakika 0 becomes minute -1 and rolls back to minute 59 of the previous hour. Example: at
     * 13:00 with ikindi at 15:30, the target is 15:29:00 and the result is about 2 h 29 min. At
     * 21:00 with imsak at 05:10, 05:09 today is already past, so 24 hours are added and the result
     * is about 8 h 9 min.
     */
    private long gecikmeHesaplaNamazBildirim(int saat, int dakika) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, saat);
        calendar.set(Calendar.MINUTE, dakika - 1);
        calendar.set(Calendar.SECOND, 0);

        Calendar simdikiSaat = Calendar.getInstance();

        // Vakit geçtiyse alarm bir sonraki güne kurulur.
        if (calendar.before(simdikiSaat)) {
            calendar.add(Calendar.HOUR_OF_DAY, 24);
        }
        return calendar.getTimeInMillis() - simdikiSaat.getTimeInMillis();
    }

    /**
     * Schedules the silence broadcast gecikme milliseconds plus one minute from now. The extra
     * minute cancels the minute taken off in gecikmeHesaplaNamazBildirim, so the alarm falls on
     * the prayer time itself; 15:29:00 becomes 15:30:00.
     */
    private void alarmiYendenSetEtme(Context context, long gecikme) {

        long gecikme_varyansimiz = 1 * 60 * 1000;
        gecikme += gecikme_varyansimiz;

        Intent intent2 = new Intent(context, SessizeAlReceiver.class);
        PendingIntent alarmIntent2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 13 with FLAG_UPDATE_CURRENT matches the same PendingIntent on every
            // call, and AlarmManager replaces an alarm already set with it, so this method keeps
            // at most one pending alarm. FLAG_IMMUTABLE exists only from API 23 and is required
            // from Android 12 on.
            alarmIntent2 = PendingIntent.getBroadcast(context, 13, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent2 = PendingIntent.getBroadcast(context, 13, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long zaman2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            zaman2 = System.currentTimeMillis() + (gecikme);
            // setAndAllowWhileIdle lets the alarm fire while the device is in Doze, which exists
            // from API 23; older versions use plain set. Both calls are inexact, so delivery may
            // come somewhat after zaman2.
            alarmManager2.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, zaman2, alarmIntent2);
        } else {
            zaman2 = System.currentTimeMillis() + (gecikme);
            alarmManager2.set(AlarmManager.RTC_WAKEUP, zaman2, alarmIntent2);
        }
    }

}
