/*
 * Schedules a one-shot wake-up alarm that broadcasts to OgleReceiverVO a user-chosen number of
 * minutes before today's öğle time. doWork parses the row's "HH:mm" öğle string and "dd-MM-yyyy"
 * date, passes them with the key "ogleGirilenDk" to gecikmeHesaplaVOBildirim, and sets the alarm
 * at now plus the returned delay. The helper checks the target against now twice, once before and
 * once after subtracting the offset, and each check can move the target forward one day.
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Calendar;

public class OgleVOncePeriodicWorker extends Worker {

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    public OgleVOncePeriodicWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        NamazVaktiBilgileri nvbilgileri;
        NamazVaktiVeritabani namazvaktiveritabani;

        namazvaktiveritabani = new NamazVaktiVeritabani(getApplicationContext());

        NamazVaktiDAO namazvaktidao = new NamazVaktiDAO();


        nvbilgileri = namazvaktidao.namazVaktiGunluk(namazvaktiveritabani, Utils.today());


        // Characters 0-1 and 3-4 are read as hour and minute, so the stored value must be a
        // zero-padded "HH:mm"; a shorter string throws.
        String girilen_saat_ogle = (nvbilgileri.getNv_ogle().trim().substring(0, 2)); // 00:53 saat almak icin
        String girilen_dakika_ogle = (nvbilgileri.getNv_ogle().trim().substring(3, 5)); // 00:53 dakika almak icin
        int saat_ogle = Integer.parseInt(girilen_saat_ogle);
        int dakika_ogle = Integer.parseInt(girilen_dakika_ogle);

        String[] veritabani_tarih = nvbilgileri.getNv_tarih().split("-"); // 01-01-2019
        int gun_veritabani = Integer.parseInt(veritabani_tarih[0]);
        int ay_veritabani = Integer.parseInt(veritabani_tarih[1]);
        int yil_veritabani = Integer.parseInt(veritabani_tarih[2]);

        // The month is lowered by one because Calendar months are zero-based.
        long gecikmeden_kalan_sure = gecikmeHesaplaVOBildirim("ogleGirilenDk", saat_ogle, dakika_ogle, yil_veritabani, ay_veritabani - 1, gun_veritabani);

        Intent intentOgleV = new Intent(getApplicationContext(), OgleReceiverVO.class);

        PendingIntent alarmIntentPendingOgleV;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 5 with OgleReceiverVO identifies this alarm, and FLAG_UPDATE_CURRENT
            // makes each run replace the earlier one; FLAG_IMMUTABLE is only available from API
            // 23.
            alarmIntentPendingOgleV = PendingIntent.getBroadcast(getApplicationContext(), 5, intentOgleV, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntentPendingOgleV = PendingIntent.getBroadcast(getApplicationContext(), 5, intentOgleV, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManagerOgleV = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, setAndAllowWhileIdle lets the alarm fire during Doze.
            alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);

        } else {
            alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeden_kalan_sure, alarmIntentPendingOgleV);
        }

        return Result.success();
    }

    /**
     * Returns the milliseconds from now until the öğle time, minus one minute and minus the
     * minutes stored under key_adi (15 if unset). Example: öğle 13:05 with 15 minutes leaves
     * dakikaSimdi at 4, which is below 15, so the minute becomes 49 and the hour 12, giving 12:49.
     */
    private long gecikmeHesaplaVOBildirim(String key_adi, int saat, int dakika, int yil, int ay, int gun) {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("hatirlatma_ayari", 0);
        pref.edit().apply();

        //geçici Mevcut zamanı saklamak için
        Calendar cal_simdi = Calendar.getInstance();
        // cal_simdi keeps the current clock time on the row's date, so both calendars are compared
        // on that date.
        cal_simdi.set(Calendar.YEAR, yil);
        cal_simdi.set(Calendar.MONTH, ay);
        cal_simdi.set(Calendar.DATE, gun);
        int dakikaSimdi = dakika - 1; // nml vaktinden 1 dakika azaltma

        int gelen_dakika = pref.getInt(key_adi, 15);

        Calendar cal_vakit_saati = Calendar.getInstance();
        cal_vakit_saati.set(Calendar.YEAR, yil);
        cal_vakit_saati.set(Calendar.MONTH, ay);
        cal_vakit_saati.set(Calendar.DATE, gun);
        cal_vakit_saati.set(Calendar.HOUR_OF_DAY, saat);
        cal_vakit_saati.set(Calendar.MINUTE, dakikaSimdi);
        cal_vakit_saati.set(Calendar.SECOND, 0);
        // The first check uses the time before the offset is taken off (13:04 in the example). If
        // that has passed, the target moves to the next day, and the hour and minute set later
        // keep that new date.
        if (!cal_vakit_saati.after(cal_simdi)) {
            cal_vakit_saati.add(Calendar.DATE, 1);
        }
        if (cal_vakit_saati.after(cal_simdi)) {
            // An hour is borrowed when the offset exceeds the minute; the lenient Calendar rolls a
            // negative hour or minute back into the previous hour or day.
            if (dakikaSimdi < gelen_dakika) {
                dakikaSimdi = dakikaSimdi - gelen_dakika + 60;
                saat--;
            } else {
                dakikaSimdi = dakikaSimdi - gelen_dakika;
            }
        }
        cal_vakit_saati.set(Calendar.HOUR_OF_DAY, saat);
        cal_vakit_saati.set(Calendar.MINUTE, dakikaSimdi);
        // This second check covers a current time between the reminder and the prayer time. At
        // 12:55 the target 13:04 is still ahead, so there is no first shift; the offset gives
        // 12:49, which has passed, so the target becomes tomorrow 12:49. At 13:30 the first check
        // already moved the target to tomorrow, giving tomorrow 12:49 with no second shift.
        if (!cal_vakit_saati.after(cal_simdi)) {
            cal_vakit_saati.add(Calendar.DATE, 1);
        }

        return cal_vakit_saati.getTimeInMillis() - cal_simdi.getTimeInMillis();
    }

}
