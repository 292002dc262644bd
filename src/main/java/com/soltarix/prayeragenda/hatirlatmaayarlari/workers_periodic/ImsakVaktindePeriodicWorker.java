/*
 * Schedules a one-shot wake-up alarm that broadcasts to ImsakReceiverVaktinde one minute before
 * today's imsak time. doWork reads two reminder preferences, loads today's prayer-time row, parses
 * its "HH:mm" imsak string and gets the delay from gecikmeHesaplaVBildirim. The preferences do not
 * change the delay; they only choose which AlarmManager call sets the alarm.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ImsakReceiverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class ImsakVaktindePeriodicWorker extends Worker {

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    public ImsakVaktindePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("hatirlatma_ayari", 0);
        pref.edit().apply();

        // Both values are read under the same keys that the advance-reminder settings use, and
        // they affect only the choice of scheduling call below.
        boolean imsak_orederli_secilmismi = pref.getBoolean("imsakSecilimiVo", false); // varsayilan deger false
        int kac_dk_once_aksam = pref.getInt("imsakGirilenDk", 15); // 15 yazdıgımız kısım default deger

        NamazVaktiBilgileri nvbilgileri;
        NamazVaktiVeritabani namazvaktiveritabani;
        namazvaktiveritabani = new NamazVaktiVeritabani(getApplicationContext());

        NamazVaktiDAO namazvaktidao = new NamazVaktiDAO();

        nvbilgileri = namazvaktidao.namazVaktiGunluk(namazvaktiveritabani, Utils.today());

        // The substrings expect a zero-padded "HH:mm" value; a shorter string makes substring
        // throw.
        String girilen_saat_imsak = (nvbilgileri.getNv_imsak().trim().substring(0, 2)); // 00:53 saat almak icin
        String girilen_dakika_imsak = (nvbilgileri.getNv_imsak().trim().substring(3, 5)); // 00:53 dakika almak icin
        String[] veritabani_tarih = nvbilgileri.getNv_tarih().split("-"); // 01-01-2019
        int saat_imsak = Integer.parseInt(girilen_saat_imsak);
        int dakika_imsak = Integer.parseInt(girilen_dakika_imsak);
        int gun_veritabani = Integer.parseInt(veritabani_tarih[0]);
        int ay_veritabani = Integer.parseInt(veritabani_tarih[1]);
        int yil_veritabani = Integer.parseInt(veritabani_tarih[2]);

        // The delay is built from the hour and minute alone, on the device's current date.
        long gecikmeden_kalan_sure = gecikmeHesaplaVBildirim(saat_imsak, dakika_imsak);

        Intent intent = new Intent(getApplicationContext(), ImsakReceiverVaktinde.class);

        PendingIntent alarmIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with the ImsakReceiverVaktinde intent identifies this alarm, and
            // FLAG_UPDATE_CURRENT makes each run replace the alarm set by the run before.
            alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // When the flag is set and the stored minutes are 15 or fewer, plain set is used on every
        // API level, so the alarm may be deferred while the device dozes. Every other combination
        // uses setAndAllowWhileIdle from API 23 and set below it.
        if (imsak_orederli_secilmismi) {
            if (kac_dk_once_aksam > 15) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntent);
                }
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntent);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntent);
            }
        }
        return Result.success();
    }

    /**
     * Returns the milliseconds from now to today's saat:dakika minus one minute, at second 0. If
     * that moment has passed, the target is the same clock time tomorrow. Example: imsak 05:10
     * checked at 06:00 gives tomorrow 05:09, about 23 hours 9 minutes ahead. With dakika 0, the
     * lenient Calendar turns minute -1 into minute 59 of the previous hour.
     */
    private long gecikmeHesaplaVBildirim(int saat, int dakika) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, saat);
        calendar.set(Calendar.MINUTE, dakika - 1);
        calendar.set(Calendar.SECOND, 0);

        Calendar simdikiSaat = Calendar.getInstance();

        // Vakit geçtiyse alarm bir sonraki güne kurulur.
        if (calendar.before(simdikiSaat)) {
            // One shift is enough because the target starts on today's date, so adding 24 hours
            // puts any passed time ahead of now.
            calendar.add(Calendar.HOUR_OF_DAY, 24);
        }
        return calendar.getTimeInMillis() - simdikiSaat.getTimeInMillis();
    }

}
