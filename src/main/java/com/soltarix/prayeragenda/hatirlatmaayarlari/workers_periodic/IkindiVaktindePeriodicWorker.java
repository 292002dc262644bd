/*
 * Arms an alarm one minute before the afternoon prayer time that broadcasts to
 * IkindiReceiverVaktinde. doWork reads the "ikindiSecilimiVo" flag and the "ikindiGirilenDk"
 * minutes from "hatirlatma_ayari". It parses the afternoon time from today's database row and gets
 * the delay from gecikmeHesaplaNamazBildirim. The preferences only choose the AlarmManager call;
 * the trigger time is the same in every branch.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class IkindiVaktindePeriodicWorker extends Worker {
    public IkindiVaktindePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        //shared bilgileri okur.
        SharedPreferences hatirlatmaAyari_ben = getApplicationContext().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit_hatirlatma = hatirlatmaAyari_ben.edit();
        edit_hatirlatma.apply();
        boolean ikindiV = hatirlatmaAyari_ben.getBoolean("ikindiSecilimiVo", false);
        int ikindiV_DK = hatirlatmaAyari_ben.getInt("ikindiGirilenDk", 15);


        //ikindi bildirim
        NamazVaktiVeritabani nvVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO nvDAO = new NamazVaktiDAO();
        NamazVaktiBilgileri nvBilgileri = nvDAO.namazVaktiGunluk(nvVeritabani, Utils.today());
        // Expects a two-digit hour at positions 0-1 and minutes at 3-4; a shorter or non-numeric
        // string throws out of doWork.
        String ikindiAdd = nvBilgileri.getNv_ikindi().trim().substring(0, 2);
        String ikindiDk = nvBilgileri.getNv_ikindi().trim().substring(3, 5);

        int ikindiAdd_int = Integer.parseInt(ikindiAdd);
        int ikindiDk_int = Integer.parseInt(ikindiDk);

        //Seçili olan saati bildirim olarak ayarlanır.
        long alarmTimeInMillis_ikindi = gecikmeHesaplaNamazBildirim(ikindiAdd_int, ikindiDk_int);
        //ikindi bildirim
        //Bildirimleri atamaya yarayan eylemleri alan intenttir.
        Intent alarmIntentGunes = new Intent(getApplicationContext(), IkindiReceiverVaktinde.class);
        //Yukarıdaki eylemleri bildiriminin atanacağı yeri bekleten PendingIntent değişkeni.

        PendingIntent alarmIntentPendingIkindi;
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 6 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver,
            // so a new run replaces the pending alarm; FLAG_IMMUTABLE exists from API 23.
            alarmIntentPendingIkindi = PendingIntent.getBroadcast(getApplicationContext(), 6, alarmIntentGunes, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntentPendingIkindi = PendingIntent.getBroadcast(getApplicationContext(), 6, alarmIntentGunes, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        //Alarm servise bağlanma fonksiyonu.
        AlarmManager alarmManagerIkindi = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        //Uygulama başlayınca bildirim alma işlemi. DOZE MODE İÇİN ÖZEL AYAR
        if (ikindiV) {
            // Reached only when ikindiSecilimiVo is true. A lead above 15 keeps the Doze-capable
            // call on API 23 and later, while 15 or less, including the default, falls to plain
            // set on every API level.
            if (ikindiV_DK > 15) {
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManagerIkindi.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_ikindi, alarmIntentPendingIkindi);
                } else {
                    alarmManagerIkindi.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_ikindi, alarmIntentPendingIkindi);
                }
            } else {
                alarmManagerIkindi.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_ikindi, alarmIntentPendingIkindi);
            }
        } else {
            // With the flag off, API 23 and later use setAndAllowWhileIdle so the alarm can fire
            // during Doze.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManagerIkindi.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_ikindi, alarmIntentPendingIkindi);
            } else {
                alarmManagerIkindi.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_ikindi, alarmIntentPendingIkindi);
            }
        }
        //ikindi vakti alarm bitiş
        return ListenableWorker.Result.success();
    }

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    /**
     * Returns milliseconds from now to one minute before the given time today, or tomorrow if that
     * moment has passed. For "15:40" at 14:00 the target is 15:39, 99 minutes or 5,940,000 ms
     * away; at 16:00 it is 15:39 the next day.
     */
    private long gecikmeHesaplaNamazBildirim(int saat, int dakika) {
        //Namaz kıldırı dakika ve saat atar.
        Calendar namazsaati_dakika_saat = Calendar.getInstance();
        namazsaati_dakika_saat.set(Calendar.HOUR_OF_DAY, saat);
        // A minute of 0 gives -1, which the lenient Calendar turns into :59 of the previous hour,
        // so "16:00" targets 15:59.
        namazsaati_dakika_saat.set(Calendar.MINUTE, dakika - 1);
        namazsaati_dakika_saat.set(Calendar.SECOND, 0);
        //Şuanki zaman
        Calendar calendar_suan = Calendar.getInstance();
        //Girdiği saat daha önceyse yarın ilk vakte kurar.
        if (namazsaati_dakika_saat.before(calendar_suan)) {
            // The target was within today and before now, so adding 24 hours of absolute time puts
            // it after now and the delay is never negative.
            namazsaati_dakika_saat.add(Calendar.HOUR_OF_DAY, 24); //24 saat üst vakitten sonra, yeni günkü atanır.
        }
        long alarmTimeInMillis = namazsaati_dakika_saat.getTimeInMillis() - calendar_suan.getTimeInMillis();

        return alarmTimeInMillis;
    }
}
