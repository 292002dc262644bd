/*
 * Schedules prayer-time reminder alarms with AlarmManager, plus a daily content alarm at 12:00.
 * For a prayer reminder it loads tomorrow's row from the prayer-time database, picks one time by
 * vakitNe (even codes for on-time, odd codes for before-time), and parses its "HH:mm" hour and
 * minute together with the row's dd-MM-yyyy date. A private helper turns these into a millisecond
 * delay from now, and a broadcast PendingIntent for pendingIntentSinifi is scheduled at now plus
 * that delay. On M and later most paths use setAndAllowWhileIdle, so the alarm can fire in Doze.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.genelbildirimler.GununIcerigiReceiver;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YeniSistemHatirlatmaBildirimiOlustur {


    /**
     * Matches the dd-MM-yyyy key that namazVaktiGunluk is queried with, and the layout that
     * nv_tarih is split by.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    private Context mContext;
    /**
     * Stored by the constructor; the scheduling methods below never read it, and the caller picks
     * which one to run.
     */
    private boolean vaktindeMi;
    /**
     * Even codes 0 to 10 select the on-time times and odd codes 1 to 11 the before-time times, in
     * the order imsak, gunes, ogle, ikindi, aksam, yatsi.
     */
    private int vakitNe;
    /**
     * These are SharedPreferences keys in "hatirlatma_ayari", not values: one boolean flag and one
     * minute count.
     */
    private String vaktindenOnceSecilimiAdi;
    private String vaktindenOnceGirilenDkAdi;
    /**
     * Used as the PendingIntent request code, so each reminder needs its own value; an equal code
     * with the same intent replaces the earlier alarm.
     */
    private int alarmRequestCode;
    private Class<?> pendingIntentSinifi;


    //vaktinde veya vaktinden önce bildirimlerinden
    private String saatString;
    /**
     * Set by the switch statements and then parsed, so they carry over between calls on the same
     * instance.
     */
    private String dakikaString;

    //tam kurucu
    public YeniSistemHatirlatmaBildirimiOlustur(Context context, boolean vaktindeMi, int vakitNe, String vaktindenOnceSecilimiAdi, String vaktindenOnceGirilenDkAdi, int requestCode, Class<?> pendingIntentSinifi) {
        this.mContext = context;
        this.vaktindeMi = vaktindeMi;
        this.vakitNe = vakitNe;
        this.vaktindenOnceSecilimiAdi = vaktindenOnceSecilimiAdi;
        this.vaktindenOnceGirilenDkAdi = vaktindenOnceGirilenDkAdi;
        this.alarmRequestCode = requestCode;
        this.pendingIntentSinifi = pendingIntentSinifi;
    }


    /**
     * Leaves mContext null, so only gunlukIcerikBildirimiOlusturIlkSefer, which takes its own
     * Context, can run on an instance built this way.
     */
    public YeniSistemHatirlatmaBildirimiOlustur() {

    }

    //BİLDİRİM oluşturma metodları

    //vaktinde bildirimleri oluştur
    public void bildirimiOlusturVaktinde() {

        SharedPreferences preferences =
                mContext.getSharedPreferences(
                        "hatirlatma_ayari",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.apply();
        // On-time scheduling also reads the before-time settings, because they decide the alarm
        // type further down.
        boolean vaktindenOnceSecilimi = preferences.getBoolean(vaktindenOnceSecilimiAdi, false);
        // 15 is the default number of minutes when the user never saved a value.
        int vaktindenOnceGirilenDk = preferences.getInt(vaktindenOnceGirilenDkAdi, 15);

        //yarının tarihi alınıyor
        Calendar c = Calendar.getInstance();
        // The lookup always uses tomorrow's row, so the time comes from tomorrow's table while the
        // date parts come from the same row.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date newDate = c.getTime();
        String localDate = new SimpleDateFormat(DATE_FORMAT_2).format(newDate);

        NamazVaktiVeritabani namazVaktiDatabase = new NamazVaktiVeritabani(mContext);
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        NamazVaktiBilgileri namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiDatabase, localDate);

        //vaktinde bildirimleri çift sayılı vakit kodlarını kullanır
        switch (vakitNe) {
            case 0:
                // trim then substring(0,2) and (3,5) expect "HH:mm"; for example " 05:23 " gives
                // hour "05" and minute "23".
                saatString = namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_imsak().trim().substring(3, 5);
                break;
            case 2:
                saatString = namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5);
                break;
            case 4:
                saatString = namazVaktiBilgileri.getNv_ogle().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_ogle().trim().substring(3, 5);
                break;
            case 6:
                saatString = namazVaktiBilgileri.getNv_ikindi().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_ikindi().trim().substring(3, 5);
                break;
            case 8:
                saatString = namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5);
                break;
            case 10:
                saatString = namazVaktiBilgileri.getNv_yatsi().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_yatsi().trim().substring(3, 5);
                break;

        }


        // For a vakitNe outside the even cases, saatString keeps its earlier value, which is null
        // on a new instance, and parseInt then throws.
        int saat = Integer.parseInt(saatString);
        int minute = Integer.parseInt(dakikaString);
        String nv_tarih = namazVaktiBilgileri.getNv_tarih();
        //veritabanından gelen stringi - ile split et
        String[] nv_tarih_parcali = nv_tarih.split("-");
        //dizin 0 gün, 1 ay, 2 yıl
        int day = Integer.parseInt(nv_tarih_parcali[0]);
        int month = Integer.parseInt(nv_tarih_parcali[1]);
        int year = Integer.parseInt(nv_tarih_parcali[2]);
        long diff = gecikmeHesaplaNamazBildirim(saat, minute, year, month, day);


        Intent myIntent = new Intent(mContext, pendingIntentSinifi);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
            // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this request code.
            pendingIntent = PendingIntent.getBroadcast(mContext, alarmRequestCode, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mContext, alarmRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        //vaktinden önce bildirimi 15 dk veya daha azsa normal alarm, diğer durumlarda uyku modunda da çalışan alarm kurulur

        if (vaktindenOnceSecilimi) {
            // With the before-time option on, more than 15 minutes gets a Doze-capable alarm; 15
            // or less uses plain set, which may be deferred while the device is idle.
            if (vaktindenOnceGirilenDk > 15) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
                else alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
        else alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);

    }

    //vaktin ne önce
    public void bildirimOlusturVaktindenOnce() {

        //kişinin ne kadar önce bildirimi ayarladığına göre alarm kur

        //yarının tarihi alınıyor
        Calendar c = Calendar.getInstance();
        // Reads tomorrow's row, as the on-time path does.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date newDate = c.getTime();
        String localDate = new SimpleDateFormat(DATE_FORMAT_2).format(newDate);

        NamazVaktiVeritabani namazVaktiDatabase = new NamazVaktiVeritabani(mContext);
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        NamazVaktiBilgileri namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiDatabase, localDate);

        //vaktinden önce bildirimleri tek sayılı vakit kodlarını kullanır
        switch (vakitNe) {
            case 1:
                saatString = namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_imsak().trim().substring(3, 5);
                break;
            case 3:
                saatString = namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5);
                break;
            case 5:
                saatString = namazVaktiBilgileri.getNv_ogle().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_ogle().trim().substring(3, 5);
                break;
            case 7:
                saatString = namazVaktiBilgileri.getNv_ikindi().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_ikindi().trim().substring(3, 5);
                break;
            case 9:
                saatString = namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5);
                break;
            case 11:
                saatString = namazVaktiBilgileri.getNv_yatsi().trim().substring(0, 2);
                dakikaString = namazVaktiBilgileri.getNv_yatsi().trim().substring(3, 5);
                break;
        }

        int saat = Integer.parseInt(saatString);
        int minute = Integer.parseInt(dakikaString);
        String nv_tarih = namazVaktiBilgileri.getNv_tarih();
        //veritabanından gelen stringi - ile split et
        String[] nv_tarih_parcali = nv_tarih.split("-");
        //dizin 0 gün, 1 ay, 2 yıl
        int day = Integer.parseInt(nv_tarih_parcali[0]);
        int month = Integer.parseInt(nv_tarih_parcali[1]);
        int year = Integer.parseInt(nv_tarih_parcali[2]);
        // The key is passed rather than the value, and the helper reads the minute count from
        // preferences itself.
        long diff = gecikmeHesaplaVOBildirim(vaktindenOnceGirilenDkAdi,saat, minute, year, month, day);


        Intent myIntent = new Intent(mContext, pendingIntentSinifi);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(mContext, alarmRequestCode, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mContext, alarmRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        //M ve sonrasında uyku modunda da çalışan alarm kurulur

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
        else alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
    }

    //günlük içerik bildirimini saat 12:00 için kurar
    public void gunlukIcerikBildirimiOlusturIlkSefer(Context context) {
        // Delay until the next 12:00 local time, independent of the prayer table.
        long diff = gecikmeHesaplaIcerikBildirimi();
        Intent myIntent = new Intent(context, GununIcerigiReceiver.class);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fixed request code 20 on M and later, so repeated calls replace this one content
            // alarm instead of stacking new ones.
            pendingIntent = PendingIntent.getBroadcast(context, 20, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //M ve sonrasında uyku modunda da çalışan alarm kurulur

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
        else alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + diff, pendingIntent);
    }


//BİLDİRİM HESAPLAMA BÖLGESİ

    //namaz bildirimleri için açılan alarmları hesapla
    private long gecikmeHesaplaNamazBildirim(int hour, int min, int year, int month, int day) {

        //kurmak istediğimiz alarm saatlerini calendar a bağlayalım
        Calendar calendar = Calendar.getInstance();
        // Fields are set on a copy of now, so MILLISECOND keeps the current value and the delay
        // can be off by up to a second.
        calendar.set(calendar.DAY_OF_MONTH, day);
        calendar.set(calendar.MONTH, month - 1);//0 dan başlar, ocak 0.
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.HOUR_OF_DAY, hour);
        // Calendar is lenient, so min 0 gives -1, which rolls back to minute 59 of the previous
        // hour; 05:00 becomes 04:59.
        calendar.set(calendar.MINUTE, min - 1);//alarm bir dakika önceye kurulur
        calendar.set(calendar.SECOND, 0);

        //şuanki zaman
        Calendar currentCalendar = Calendar.getInstance();
        //eğer set ettiğimiz calistirma zamanı o anki zamandan önceyse, 24 saat ileri alınır
        if (calendar.before(currentCalendar)) {
            // Example: the target is 05:22 and now is 06:00 on that day, so the target moves to
            // 05:22 the next day, about 23h22m ahead.
            calendar.add(calendar.HOUR_OF_DAY, 24);
        }

        //şuanki zaman ile benim kurduğum alar zamanı hesaplanıyor
        long diff = calendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
        return diff;
    }


    private long gecikmeHesaplaIcerikBildirimi() {

        //bugünün tarihi
        String localDate = Utils.today();

        //tarih - ile bölünüyor: dizin 0 gün, 1 ay, 2 yıl
        String[] split = localDate.split("-");
        // Assumes Utils.today() returns the same day-month-year order with "-" separators.
        int day = (Integer.parseInt(split[0]));
        int month = (Integer.parseInt(split[1]));
        int year = (Integer.parseInt(split[2]));

        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.DAY_OF_MONTH, day);
        calendar.set(calendar.MONTH, month - 1);//0 dan başlar, ocak 0.
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.HOUR_OF_DAY, 12);
        calendar.set(calendar.MINUTE, 00);
        calendar.set(calendar.SECOND, 0);

        Calendar currentCalendar = Calendar.getInstance();
        //eğer set ettiğimiz calistirma zamanı o anki zamandan önceyse, 24 saat ileri alınır
        if (calendar.before(currentCalendar)) {
            // Example: at 14:30 today's 12:00 has passed, so the next day's 12:00 is used and the
            // delay is 21.5 h, or 77,400,000 ms.
            calendar.add(calendar.HOUR_OF_DAY, 24);
        }

        return calendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
    }


    private long gecikmeHesaplaVOBildirim( String dakikaOnceString, int hour, int min, int year, int month, int day) {

        SharedPreferences preferences =
                mContext.getSharedPreferences(
                        "hatirlatma_ayari",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.apply();


        Calendar currentCalendar = Calendar.getInstance();


        //vakit gününün şu anki saati
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.MONTH, month - 1);//0 dan başlar, ocak 0.
        calendar.set(calendar.DAY_OF_MONTH, day);
        int yeniMin = min - 1;

        // Minutes before the prayer time, default 15, read with the key passed by the caller.
        int dakikaOnce =preferences.getInt(dakikaOnceString, 15);


        //veritabanından gelen vakit zamanı
        Calendar currentCalendarVeritabanindanGelen = Calendar.getInstance();
        // The target starts one minute before the prayer time on the row's date; lenient Calendar
        // absorbs a -1 minute.
        currentCalendarVeritabanindanGelen.set(calendar.YEAR, year);
        currentCalendarVeritabanindanGelen.set(calendar.MONTH, month - 1);//0 dan başlar, ocak 0.
        currentCalendarVeritabanindanGelen.set(calendar.DAY_OF_MONTH, day);
        currentCalendarVeritabanindanGelen.set(calendar.HOUR_OF_DAY, hour);
        currentCalendarVeritabanindanGelen.set(calendar.MINUTE, yeniMin);
        currentCalendarVeritabanindanGelen.set(calendar.SECOND, 0);


        //vakit henüz gelmediyse girilen dakika kadar önceye çekilir
        if (currentCalendarVeritabanindanGelen.after(currentCalendar)) {

            // Borrow an hour when the minutes would go negative. Example: 05:10 with 15 min gives
            // yeniMin 9, then 9-15+60=54 and hour 4, so 04:54.
            if (yeniMin < dakikaOnce) {
                // With more than 60 minutes the result is still negative; 90 minutes on 05:10
                // gives -21 at hour 4, which lenient Calendar reads as 03:39.
                yeniMin = yeniMin - dakikaOnce + 60;
                hour--;
            } else {
                yeniMin -= dakikaOnce;
            }
        }

        // The shifted hour and minute are written back; an hour of -1 after a borrow at midnight
        // rolls to 23 on the previous day.
        currentCalendarVeritabanindanGelen.set(calendar.YEAR, year);
        currentCalendarVeritabanindanGelen.set(calendar.MONTH, month - 1);//0 dan başlar, ocak 0.
        currentCalendarVeritabanindanGelen.set(calendar.DAY_OF_MONTH, day);
        currentCalendarVeritabanindanGelen.set(calendar.HOUR_OF_DAY, hour);
        currentCalendarVeritabanindanGelen.set(calendar.MINUTE, yeniMin);
        //gece yarısından hemen sonraki vakitte önceye çekilen zaman geçtiyse ertesi güne kurulur
        if (!currentCalendarVeritabanindanGelen.after(currentCalendar)) {
            // Adds one day so that the delay stays positive when the shifted time is already past,
            // for example just after midnight.
            currentCalendarVeritabanindanGelen.add(calendar.DAY_OF_MONTH, 1);
        }

        // The delay in milliseconds from now is what the caller adds to
        // System.currentTimeMillis().
        return currentCalendarVeritabanindanGelen.getTimeInMillis() - currentCalendar.getTimeInMillis();

    }


}
