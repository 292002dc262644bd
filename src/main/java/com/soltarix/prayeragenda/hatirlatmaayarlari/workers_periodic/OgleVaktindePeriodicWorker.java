/*
 * Schedules a one-shot wake-up alarm that broadcasts to OgleReceiverVaktinde one minute before
 * today's öğle time. doWork reads the "ogleSecilimiVo" flag and the "ogleGirilenDk" minutes,
 * parses the row's "HH:mm" öğle string, and takes the delay from gecikmeHesaplaNamazBildirim. The
 * two preferences only choose which AlarmManager call is used.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class OgleVaktindePeriodicWorker extends Worker {

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Holds the PendingIntent built in doWork; it is rebuilt on every run and read only there.
     */
    private PendingIntent alarmIntentPendingOgleV;

    public OgleVaktindePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("hatirlatma_ayari", 0);
        SharedPreferences.Editor editorPref = pref.edit();
        editorPref.apply();

        // Both values affect only the choice of scheduling call below, not the delay.
        boolean yatsi_orederli_secilmismi = pref.getBoolean("ogleSecilimiVo", false); // varsayilan deger false
        int kac_dk_once_aksam = pref.getInt("ogleGirilenDk", 15); // 15 yazdıgımız kısım default deger

        NamazVaktiBilgileri nvbilgileri;
        NamazVaktiVeritabani namazvaktiveritabani;

        namazvaktiveritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO namazvaktidao = new NamazVaktiDAO();


        nvbilgileri = namazvaktidao.namazVaktiGunluk(namazvaktiveritabani, Utils.today());

        // The substrings expect a zero-padded "HH:mm" value; a shorter string throws.
        String girilen_saat_ogle = (nvbilgileri.getNv_ogle().trim().substring(0, 2)); // 00:53 saat almak icin
        String girilen_dakika_ogle = (nvbilgileri.getNv_ogle().trim().substring(3, 5)); // 00:53 dakika almak icin
        int saat_ogle = Integer.parseInt(girilen_saat_ogle);
        int dakika_ogle = Integer.parseInt(girilen_dakika_ogle);

        // The delay is built from the hour and minute alone, on the device's current date.
        long gecikmeden_kalan_sure = gecikmeHesaplaNamazBildirim(saat_ogle, dakika_ogle);

        Intent intentOgleV = new Intent(getApplicationContext(), OgleReceiverVaktinde.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 4 with OgleReceiverVaktinde identifies this alarm, and
            // FLAG_UPDATE_CURRENT makes each run replace the alarm from the previous run.
            alarmIntentPendingOgleV = PendingIntent.getBroadcast(getApplicationContext(), 4, intentOgleV, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntentPendingOgleV = PendingIntent.getBroadcast(getApplicationContext(), 4, intentOgleV, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManagerOgleV = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // When the flag is set and the stored minutes are 15 or fewer, plain set is used on every
        // API level, so the alarm may be deferred while the device dozes. The other cases use
        // setAndAllowWhileIdle from API 23.
        if (yatsi_orederli_secilmismi) {
            if (kac_dk_once_aksam > 15) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
                } else {
                    alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
                }
            } else {
                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
            } else {
                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
            }
        }
        return Result.success();
    }

    /**
     * Returns the milliseconds from now to today's saat:dakika minus one minute, at second 0, or
     * to that clock time tomorrow if it has passed. Example: öğle 13:05 checked at 12:00 gives
     * 13:04, 64 minutes ahead; checked at 14:00 it gives tomorrow 13:04.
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

}
