/*
 * Schedules a wake-up alarm that fires YatsiReceiverVaktinde one minute before today's yatsı time,
 * or at that moment tomorrow if it has passed. doWork reads the time from today's prayer-time
 * record and gets the delay from gecikmeHesaplaNamazBildirim. It picks the AlarmManager call from
 * two settings in "hatirlatma_ayari": whether the before-time reminder is on ("yatsiSecilimiVo")
 * and its lead in minutes ("yatsiGirilenDk").
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class YatsiVaktindePeriodicWorker extends Worker {
    public YatsiVaktindePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    @SuppressLint("UnspecifiedImmutableFlag")
    @NonNull
    @Override
    public Result doWork() {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("hatirlatma_ayari",MODE_PRIVATE);
        sharedPreferences.edit().apply();

        // Defaults apply when the keys were never saved: before-time reminder off, lead of 15
        // minutes.
        boolean yatsiSecimi = sharedPreferences.getBoolean("yatsiSecilimiVo",false);
        int yatsiGirilenVakit = sharedPreferences.getInt("yatsiGirilenDk",15);

        NamazVaktiVeritabani namazVaktiVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiBilgileri goreceklerim = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // Same "HH:mm" layout assumption as the before-time worker: hour from characters 0-1,
        // minute from 3-4.
        String yatsiStringSaat = goreceklerim.getNv_yatsi().trim().substring(0,2);
        String yatsiStringDk = goreceklerim.getNv_yatsi().trim().substring(3,5);

        int yatsiVaktSaat = Integer.parseInt(yatsiStringSaat);
        int yatsiVaktDk = Integer.parseInt(yatsiStringDk);

        long gecikme = gecikmeHesaplaNamazBildirim(yatsiVaktSaat,yatsiVaktDk);

        Intent intent = new Intent(getApplicationContext(), YatsiReceiverVaktinde.class);
        PendingIntent pendingIntent = null;

        // Request code 10 separates this alarm from the before-time one (11); the API 23 check is
        // needed because FLAG_IMMUTABLE starts there.
        if (Build.VERSION.SDK_INT>=23) {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 10, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        //yatsı vaktinde bildirim için Alarm oluşturma
        AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // With the before-time reminder on, only a lead above 15 minutes gets the doze-tolerant
        // call on API 23 and up, while a lead of 15 or less uses plain set, which the system may
        // hold back while idle; with the reminder off, the doze-tolerant call is used on API 23
        // and up.
        if (yatsiSecimi) { // vaktinden öncesi seçili
            if (yatsiGirilenVakit > 15) {

                if (Build.VERSION.SDK_INT>=23) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
                }else {
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
                }

            } else {
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
            }
        } else { // vaktinden öncesini seçmemişse
            if (Build.VERSION.SDK_INT>=23) {
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
            }else {
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
            }
        }
        return Result.success();
    }

    /**
     * Returns the milliseconds from now to today's given time minus one minute, with seconds set
     * to 0; a stored minute of 0 rolls back to the previous hour's 59 because Calendar is lenient.
     */
    private long gecikmeHesaplaNamazBildirim(int saat, int dk) {
        Calendar simdikiZaman;

        Calendar namaziHesaplananZaman = Calendar.getInstance();
        namaziHesaplananZaman.set(Calendar.HOUR_OF_DAY,saat);
        namaziHesaplananZaman.set(Calendar.MINUTE,dk-1);
        namaziHesaplananZaman.set(Calendar.SECOND,0);

        simdikiZaman = Calendar.getInstance();

        // If that moment has already passed, 24 hours are added: yatsı 20:10 checked at 20:30
        // targets 20:09 tomorrow, a delay of about 23 h 39 min.
        if (namaziHesaplananZaman.before(simdikiZaman)) {
            namaziHesaplananZaman.add(Calendar.HOUR_OF_DAY,24);
        }

        long gecikme = namaziHesaplananZaman.getTimeInMillis()-simdikiZaman.getTimeInMillis();

        return gecikme;
    }
}
