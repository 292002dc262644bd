/*
 * Arms one reminder alarm ahead of the afternoon (ikindi) prayer time and broadcasts to
 * IkindiReceiverVO. doWork parses the afternoon time and date from the row for Utils.today() and
 * passes them to gecikmeHesaplaVOBildirim, which returns a delay in milliseconds. That delay is
 * added to System.currentTimeMillis() for an RTC_WAKEUP alarm. The lead time is the
 * "ikindiGirilenDk" preference in "hatirlatma_ayari", 15 minutes when absent.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class IkindiVOncePeriodicWorker extends Worker {
    public IkindiVOncePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        //İkindi vaktinden önce alarmı
        NamazVaktiVeritabani nvVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO nvDAO = new NamazVaktiDAO();
        NamazVaktiBilgileri nvBilgileri = nvDAO.namazVaktiGunluk(nvVeritabani, Utils.today());
        // The time string must have a two-digit hour at positions 0-1 and minutes at 3-4, as in
        // "15:40"; otherwise substring or parseInt throws out of doWork.
        String ikindiAdd = nvBilgileri.getNv_ikindi().trim().substring(0, 2);
        String ikindiDk = nvBilgileri.getNv_ikindi().trim().substring(3, 5);
        // The parts are read as day, month, year; the month is lowered by one below because
        // Calendar.MONTH counts from 0.
        String[] mysdaxregxh = nvBilgileri.getNv_tarih().split("-");

        int ikindiAdd_int = Integer.parseInt(ikindiAdd);
        int ikindiDk_int = Integer.parseInt(ikindiDk);
        int tarihInt_Gun = Integer.parseInt(mysdaxregxh[0]);
        int tarihInt_Ay = Integer.parseInt(mysdaxregxh[1]);
        int tarihInt_Yil = Integer.parseInt(mysdaxregxh[2]);

        long gec_VO = gecikmeHesaplaVOBildirim("ikindiGirilenDk", ikindiAdd_int, ikindiDk_int, tarihInt_Yil, tarihInt_Ay - 1, tarihInt_Gun);

        Intent intent_ikindiV = new Intent(getApplicationContext(), IkindiReceiverVO.class);

        PendingIntent alarmIntentPending;
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 7 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each run
            // replaces the earlier alarm; FLAG_IMMUTABLE exists only from API 23.
            alarmIntentPending = PendingIntent.getBroadcast(getApplicationContext(), 7, intent_ikindiV, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntentPending = PendingIntent.getBroadcast(getApplicationContext(), 7, intent_ikindiV, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            // setAndAllowWhileIdle can fire during Doze; older versions use plain set.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gec_VO, alarmIntentPending);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gec_VO, alarmIntentPending);
        }

        return ListenableWorker.Result.success();
    }

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    /**
     * Returns the delay from the current time of day, on the row's date, to the reminder; the last
     * day shift keeps it above zero.
     */
    private long gecikmeHesaplaVOBildirim(String gun_dk_sp, int saat, int dakika, int secilenGunu_yil, int secilenAyi_ay, int secilenGunu_gun) {
        SharedPreferences hatirlatmaAyari_sp = getApplicationContext().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = hatirlatmaAyari_sp.edit();
        edit.apply();

        //Şuanki zaman
        Calendar calendar_suan = Calendar.getInstance();
        // Only the date fields are replaced, so "now" is the device's time of day on the row's
        // date.
        calendar_suan.set(Calendar.YEAR, secilenGunu_yil);
        calendar_suan.set(Calendar.MONTH, secilenAyi_ay);
        calendar_suan.set(Calendar.DAY_OF_MONTH, secilenGunu_gun);

        dakika = dakika - 1; //Namaz vaktinden bir önce bildirim için ayarlar.
        int saat_ayari = saat, dakika_ayari = dakika;
        //Kullanıcının girdiği değeri alır.Alamazsa varsayılan değer 15 olur.
        int kac_dk_gec = hatirlatmaAyari_sp.getInt(gun_dk_sp, 15);
        //Namaz kıldırı dakika ve saat atar.
        Calendar namazsaati_dakika_saat = Calendar.getInstance();
        //Seçili günü atar
        namazsaati_dakika_saat.set(Calendar.YEAR, secilenGunu_yil);
        namazsaati_dakika_saat.set(Calendar.MONTH, secilenAyi_ay);
        namazsaati_dakika_saat.set(Calendar.DAY_OF_MONTH, secilenGunu_gun);
        //Saat ve dakikayı atar.
        namazsaati_dakika_saat.set(Calendar.HOUR_OF_DAY, saat_ayari);
        namazsaati_dakika_saat.set(Calendar.MINUTE, dakika_ayari);
        namazsaati_dakika_saat.set(Calendar.SECOND, 0);

        //Vakit geçtiyse bir sonraki güne taşır.
        if (!namazsaati_dakika_saat.after(calendar_suan)) {
            // The prayer time minus one minute has passed, so the target moves to the next day; it
            // then lies after now, so the lead below is subtracted in this case too.
            namazsaati_dakika_saat.add(Calendar.DAY_OF_MONTH, 1);
        }
        //Vakit henüz geçmediyse girilen dakika kadar geri çeker.
        if (namazsaati_dakika_saat.after(calendar_suan)) {
            //Dakika geri çekilecek süreden küçükse bir saat geriye taşır.
            if (dakika < kac_dk_gec) {
                //Önce dakikadan çıkartır.
                dakika = (dakika - kac_dk_gec) + 60;
                //Saat 1 düşürülür.
                saat = saat - 1;
            } else if (dakika >= kac_dk_gec) {
                dakika = dakika - kac_dk_gec;
            }
        }
        // Example: "15:40" gives minute 39, and a lead of 15 leaves 15:24. "15:05" gives 4, then 4
        // - 15 + 60 = 49 at hour 14, which is 14:49. A lead over 60 leaves a negative minute that
        // the lenient Calendar rolls back further.
        saat_ayari = saat;
        dakika_ayari = dakika;

        //Geri çekilmiş saat ve dakikayı atar.
        namazsaati_dakika_saat.set(Calendar.HOUR_OF_DAY, saat_ayari);
        namazsaati_dakika_saat.set(Calendar.MINUTE, dakika_ayari);
        //Bildirim zamanı geçtiyse bir sonraki güne taşır.
        if (!namazsaati_dakika_saat.after(calendar_suan)) {
            // Covers a prayer still ahead but nearer than the lead time. At 15:30, a reminder
            // computed as 15:24 moves to the next day.
            namazsaati_dakika_saat.add(Calendar.DAY_OF_MONTH, 1);
        }

        long alarmTimeInMillis = namazsaati_dakika_saat.getTimeInMillis() - calendar_suan.getTimeInMillis();

        return alarmTimeInMillis;
    }
}
