/*
 * Schedules a wake-up alarm that fires YatsiReceiverVO a user-chosen number of minutes before
 * today's yatsı time. doWork reads today's record from the prayer-time database and parses its
 * yatsı time and date. It asks gecikmeHesaplaVOBildirim for the milliseconds until the reminder
 * and hands that delay to AlarmManager. The lead time comes from the "yatsiGirilenDk" key of the
 * "hatirlatma_ayari" preferences, the same key YatsiVaktindePeriodicWorker reads.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class YatsiVOncePeriodicWorker extends Worker {
    public YatsiVOncePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    @SuppressLint("UnspecifiedImmutableFlag")
    @NonNull
    @Override
    public Result doWork() {
        NamazVaktiVeritabani namazVaktiVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiBilgileri goreceklerim = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // Assumes the stored time is "HH:mm" with a two-digit hour: characters 0-1 are the hour
        // and 3-4 the minutes, so "20:10" gives 20 and 10; a shorter or differently laid out
        // string throws here or in parseInt.
        String yatsiStringSaat = goreceklerim.getNv_yatsi().trim().substring(0,2);
        String yatsiStringDk = goreceklerim.getNv_yatsi().trim().substring(3,5);

        //veritabanından alınan saat ve dakika değerlerini integer olarak ayırıp yeni değişkenlere atıyor
        int yatsiVaktiSaat = Integer.parseInt(yatsiStringSaat);
        int yatsiVaktiDk = Integer.parseInt(yatsiStringDk);

        // The date is split on "-" into day, month and year; the month is passed on minus one
        // because Calendar months count from 0.
        String[] tarihParcalari = goreceklerim.getNv_tarih().split("-");
        int gun = Integer.parseInt(tarihParcalari[0]);
        int ay = Integer.parseInt(tarihParcalari[1]);
        int yil = Integer.parseInt(tarihParcalari[2]);

        long gecikme = gecikmeHesaplaVOBildirim("yatsiGirilenDk",yatsiVaktiSaat,yatsiVaktiDk, yil, ay-1,gun);

        Intent intent = new Intent(getApplicationContext(), YatsiReceiverVO.class);
        PendingIntent pendingIntent = null;

        // FLAG_IMMUTABLE exists only from API 23, hence the split; request code 11 keeps this
        // PendingIntent apart from the at-time one (code 10), and FLAG_UPDATE_CURRENT reuses an
        // existing matching one rather than adding another.
        if (Build.VERSION.SDK_INT>=23) {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 11, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        //yatsı vaktinden bildirim dakikası kadar öncesi için Alarm oluşturma
        AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // setAndAllowWhileIdle lets the alarm fire while the device dozes, and older versions fall
        // back to set; the trigger is now plus the computed delay.
        if (Build.VERSION.SDK_INT>=23) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
        }else {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+gecikme, pendingIntent);
        }

        return Result.success();
    }


    /**
     * Returns the milliseconds from now to one minute before the given time minus the stored lead
     * (default 15), on the given date or on the next day if that moment has passed.
     */
    private long gecikmeHesaplaVOBildirim(String key, int saat, int dk,int yil, int ay, int hatirlatmaGunu) {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("hatirlatma_ayari",MODE_PRIVATE);
        sharedPreferences.edit().apply();

        // Keeps the current time of day but moves it onto the record's date, so the comparisons
        // below measure against that day.
        Calendar simdikiZaman = Calendar.getInstance();
        simdikiZaman.set(Calendar.YEAR,yil);
        simdikiZaman.set(Calendar.MONTH,ay);
        simdikiZaman.set(Calendar.DAY_OF_MONTH,hatirlatmaGunu);

        // Targets a minute before the stated minute; Calendar is lenient, so a stored minute of 0
        // gives -1, which rolls into the previous hour's 59.
        int dkAyari = dk-1;
        int anahtardakiDakika = sharedPreferences.getInt(key,15);

        Calendar namaziHesaplananZaman = Calendar.getInstance();
        namaziHesaplananZaman.set(Calendar.YEAR,yil);
        namaziHesaplananZaman.set(Calendar.MONTH,ay);
        namaziHesaplananZaman.set(Calendar.DAY_OF_MONTH,hatirlatmaGunu);
        namaziHesaplananZaman.set(Calendar.HOUR_OF_DAY,saat);
        namaziHesaplananZaman.set(Calendar.MINUTE,dkAyari);
        namaziHesaplananZaman.set(Calendar.SECOND,0);
        if (!namaziHesaplananZaman.after(simdikiZaman)) {
            namaziHesaplananZaman.add(Calendar.DAY_OF_MONTH,1);
        }

        if (namaziHesaplananZaman.after(simdikiZaman)) {
            // Subtracts the lead, borrowing from the hour when needed: 20:10 with a 15-minute lead
            // has dkAyari 9, so 60+9-15 = 54 and the hour drops to 19, giving 19:54; 20:40 gives
            // 39-15 = 24, i.e. 20:24.
            if (dkAyari < anahtardakiDakika) {
                dkAyari = 60+dkAyari-anahtardakiDakika;
                saat = saat -1;
            } else {
                dkAyari = dkAyari - anahtardakiDakika;
            }
        }

        // The new hour and minute are written onto the possibly day-shifted date, so a day added
        // above is kept.
        namaziHesaplananZaman.set(Calendar.HOUR_OF_DAY,saat);
        namaziHesaplananZaman.set(Calendar.MINUTE,dkAyari);

        // Catches a reminder that has passed while the prayer has not (now 20:00, reminder 19:54)
        // and moves it a day ahead.
        if (!namaziHesaplananZaman.after(simdikiZaman)) {
            namaziHesaplananZaman.add(Calendar.DAY_OF_MONTH,1);
        }

        // Example: now 21:00, yatsı 20:10, lead 15: the first check moves to the next day, the
        // reminder becomes 19:54 there, and the delay is about 22 h 54 min.
        long gecikme = namaziHesaplananZaman.getTimeInMillis()-simdikiZaman.getTimeInMillis();

        return gecikme;
    }

}
