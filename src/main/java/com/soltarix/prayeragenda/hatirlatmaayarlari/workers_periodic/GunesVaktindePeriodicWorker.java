/*
 * Arms an alarm one minute before the sunrise time that broadcasts to GunesReciverVaktinde. doWork
 * reads the "gunesSecilimiVo" flag and the "gunesGirilenDk" minutes from "hatirlatma_ayari". It
 * parses the sunrise time from today's database row and gets the delay from
 * gecikmeHesaplaVBildirim. The preferences only pick the AlarmManager call; the trigger time is
 * the same in every branch. The PendingIntent is kept in a field that each run overwrites.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.GunesReciverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class GunesVaktindePeriodicWorker extends Worker {
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    public GunesVaktindePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        //shared bilgileri okur.
        SharedPreferences hatirlatmaAyari_ben = getApplicationContext().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit_hatirlatma = hatirlatmaAyari_ben.edit();
        edit_hatirlatma.apply();
        boolean gunesV = hatirlatmaAyari_ben.getBoolean("gunesSecilimiVo", false);
        int gunesV_DK = hatirlatmaAyari_ben.getInt("gunesGirilenDk", 15);
        //Güneş bildirim kodları
        NamazVaktiVeritabani nvVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO nvDAO = new NamazVaktiDAO();
        NamazVaktiBilgileri nvBilgileri = nvDAO.namazVaktiGunluk(nvVeritabani, Utils.today());
        // Expects a two-digit hour at positions 0-1 and minutes at 3-4; a shorter or non-numeric
        // string throws out of doWork.
        String gunesAdd = nvBilgileri.getNv_gunes().trim().substring(0, 2);
        String gunesDk = nvBilgileri.getNv_gunes().trim().substring(3, 5);
        String[] mysdaxregxh = nvBilgileri.getNv_tarih().split("-");

        int gunesAdd_int = Integer.parseInt(gunesAdd);
        int gunesDk_int = Integer.parseInt(gunesDk);
        int tarihInt_Gun = Integer.parseInt(mysdaxregxh[0]);
        int tarihInt_Ay = Integer.parseInt(mysdaxregxh[1]);
        int tarihInt_Yil = Integer.parseInt(mysdaxregxh[2]);

        //Seçili olan saati bildirim olarak ayarlanır.
        long alarmTimeInMillis_Gunes = gecikmeHesaplaVBildirim(gunesAdd_int, gunesDk_int);

        //Güneş Bildirimi
        //Bildirimleri atamaya yarayan eylemleri alan intenttir.
        Intent alarmIntentGunes = new Intent(getApplicationContext(), GunesReciverVaktinde.class);
        //Yukarıdaki eylemleri bildiriminin atanacağı yeri bekleten PendingIntent değişkeni.
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver,
            // so a new run replaces the pending alarm; FLAG_IMMUTABLE exists from API 23.
            alarmIntentPendingGunesV = PendingIntent.getBroadcast(getApplicationContext(), 2, alarmIntentGunes, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntentPendingGunesV = PendingIntent.getBroadcast(getApplicationContext(), 2, alarmIntentGunes, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        //Alarm servise bağlanma fonksiyonu.
        AlarmManager alarmManagerGunes = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        //Uygulama başlayınca bildirim alma işlemi. DOZE MODE İÇİN ÖZEL AYAR
        if (gunesV) {
            // Reached only when gunesSecilimiVo is true. A lead above 15 keeps the Doze-capable
            // call on API 23 and later, while 15 or less, including the default, uses plain set on
            // every API level.
            if (gunesV_DK > 15) {
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManagerGunes.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_Gunes, alarmIntentPendingGunesV);
                } else {
                    alarmManagerGunes.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_Gunes, alarmIntentPendingGunesV);
                }
            } else {
                alarmManagerGunes.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_Gunes, alarmIntentPendingGunesV);
            }
        } else {
            // With the flag off, API 23 and later use setAndAllowWhileIdle so the alarm can fire
            // during Doze.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManagerGunes.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_Gunes, alarmIntentPendingGunesV);
            } else {
                alarmManagerGunes.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmTimeInMillis_Gunes, alarmIntentPendingGunesV);
            }
        }
        //Güneş Bildirimi Bitiş
        return ListenableWorker.Result.success();
    }

    /**
     * Assigned in doWork before any alarm call and read only there.
     */
    private PendingIntent alarmIntentPendingGunesV;

    /**
     * Returns milliseconds from now to one minute before the given time today, or tomorrow if that
     * has passed. For "06:00" at 07:00 the target is 05:59 the next day, 22 h 59 min away.
     */
    private long gecikmeHesaplaVBildirim(int saat, int dakika) {
        //Namaz kıldırı dakika ve saat atar.
        Calendar namazsaati_dakika_saat = Calendar.getInstance();
        namazsaati_dakika_saat.set(Calendar.HOUR_OF_DAY, saat);
        // A minute of 0 gives -1, which the lenient Calendar turns into :59 of the previous hour.
        namazsaati_dakika_saat.set(Calendar.MINUTE, dakika - 1);
        namazsaati_dakika_saat.set(Calendar.SECOND, 0);
        //Şuanki zaman
        Calendar calendar_suan = Calendar.getInstance();
        //Girdiği saat daha önceyse yarın ilk vakte kurar.
        if (namazsaati_dakika_saat.before(calendar_suan)) {
            // Moving a passed target 24 hours ahead puts it after now, so the delay is never
            // negative.
            namazsaati_dakika_saat.add(Calendar.HOUR_OF_DAY, 24); //24 saat üst vakitten sonra, yeni günkü atanır.
        }
        long alarmTimeInMillis = namazsaati_dakika_saat.getTimeInMillis() - calendar_suan.getTimeInMillis();

        return alarmTimeInMillis;
    }
}
