/*
 * Restores the prayer reminders after the device finishes booting, because AlarmManager alarms do
 * not survive a restart. onReceive reads the reminder choices from the "hatirlatma_ayari"
 * preferences and takes six stored prayer times, falling back to today's database row for any time
 * not saved. For each selected prayer it schedules an alarm one minute before the prayer time and,
 * if chosen, an earlier reminder set back by a stored number of minutes, using request codes 0 to
 * 11. When the silent-phone option is on, it finds which prayer interval the clock is in and arms
 * SessizeAlReceiver for the next prayer. The private helpers turn an hour and minute into a
 * millisecond delay from now and wrap past moments to the next day. ayarlarMudahaleSP must be
 * assigned in onReceive before startBildirimdeNamazVaktiServices reads it.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.general_settings.BildirimdeVakitlerServices;
import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;
import com.soltarix.prayeragenda.hatirlatmaayarlari.YeniSistemHatirlatmaBildirimiOlustur;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds state for one onReceive pass in fields. The six prayer-time strings and two parsed clock
 * values are written early in onReceive and read again by its silent-mode block. The shared
 * preferences field is what startBildirimdeNamazVaktiServices depends on, so that method only
 * works after onReceive has assigned it.
 */
public class BootComplatedReceivers extends BroadcastReceiver {
    /**
     * Day-month-year pattern. onReceive assumes the same order when it splits Utils.today() on
     * '-': index 0 is read as the day, index 1 as the month and index 2 as the year.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Prayer times as text, either stored in preferences or taken from today's database row. Every
     * reader trims the value and takes the hour from characters 0-1 and the minute from characters
     * 3-4, so a form like "05:07" is required.
     */
    private String hatirlatmaImsakVakti, hatirlatmaGunesVakti, hatirlatmaOgleVakti;
    /**
     * Afternoon-to-night half of the six time strings. Like the first three, they are parsed again
     * into Date objects in the silent-mode block at the end of onReceive.
     */
    private String hatirlatmaIkindiVakti, hatirlatmaAksamVakti, hatirlatmaYatsiVakti;
    /**
     * Today's row from NamazVaktiDAO. It only supplies default values for any prayer time that is
     * not yet saved in the hatirlatma_ayari preferences.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Both hold clock times parsed with "HH:mm:ss", so they fall on the same epoch day and
     * before/after comparisons between them reflect only the time of day. geceYarisi is 23:59:59
     * and saatimiz is the moment onReceive ran.
     */
    private Date geceYarisi, saatimiz;
    private SharedPreferences.Editor ayarlarEditorsp;
    /**
     * The app's default preferences. This field must be assigned in onReceive before
     * startBildirimdeNamazVaktiServices runs, because that method reads it directly instead of
     * opening the preferences itself.
     */
    private SharedPreferences ayarlarMudahaleSP;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action that reaches this receiver is ignored, so all rescheduling happens only
        // on the boot-completed broadcast.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Default preferences file, read here for the silent-mode switch and later for the
            // notification-bar switch.
            ayarlarMudahaleSP = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
            ayarlarEditorsp = ayarlarMudahaleSP.edit();
            ayarlarEditorsp.apply();
            // Read once here, but acted on only at the end of onReceive, after every reminder
            // alarm has been scheduled.
            boolean telefonu_sessize_al = ayarlarMudahaleSP.getBoolean("telefonu_sessize_al", false);
            // Reminder settings store. It holds the selection flags, the minute offsets and the
            // last saved prayer-time strings that are read below.
            SharedPreferences hatirlatma_ayarisp = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
            hatirlatma_ayarisp.edit().apply();
            // Must come after ayarlarMudahaleSP is assigned above, because the called method reads
            // that field to decide whether to post anything.
            startBildirimdeNamazVaktiServices(context); //reboot anında arka plan bildirimi oluşturulur
            // Runs after the optional boot notification and before any alarm is scheduled. What it
            // creates is decided inside YeniSistemHatirlatmaBildirimiOlustur.
            new YeniSistemHatirlatmaBildirimiOlustur().gunlukIcerikBildirimiOlusturIlkSefer(context);
            // Twelve flags in all. The plain ones ask for an alarm at the prayer time and the Vo
            // ones ask for an earlier reminder. Each defaults to false, so nothing is scheduled
            // for a prayer the user never configured.
            boolean imsak_seciliMi = hatirlatma_ayarisp.getBoolean("imsakSeciliMi", false);
            boolean gunesSecilimi = hatirlatma_ayarisp.getBoolean("gunesSecilimi", false);
            boolean ogleSecilimi = hatirlatma_ayarisp.getBoolean("ogleSecilimi", false);
            boolean ikindiSecilimi = hatirlatma_ayarisp.getBoolean("ikindiSecilimi", false);
            boolean aksamSecilimi = hatirlatma_ayarisp.getBoolean("aksamSecilimi", false);
            boolean yatsiSecilimi = hatirlatma_ayarisp.getBoolean("yatsiSecilimi", false);
            boolean imsakSecilimiVo = hatirlatma_ayarisp.getBoolean("imsakSecilimiVo", false);
            boolean gunesSecilimiVo = hatirlatma_ayarisp.getBoolean("gunesSecilimiVo", false);
            boolean ogleSecilimiVo = hatirlatma_ayarisp.getBoolean("ogleSecilimiVo", false);
            boolean ikindiSecilimiVo = hatirlatma_ayarisp.getBoolean("ikindiSecilimiVo", false);
            boolean aksamSecilimiVo = hatirlatma_ayarisp.getBoolean("aksamSecilimiVo", false);
            boolean yatsiSecilimiVo = hatirlatma_ayarisp.getBoolean("yatsiSecilimiVo", false);
            // Minutes before the prayer for each Vo reminder, defaulting to 15. The at-time
            // branches also compare these values with 15 to choose which AlarmManager call to use.
            int imsakGirilenDk = hatirlatma_ayarisp.getInt("imsakGirilenDk", 15);
            int gunesGirilenDk = hatirlatma_ayarisp.getInt("gunesGirilenDk", 15);
            int ogleGirilenDk = hatirlatma_ayarisp.getInt("ogleGirilenDk", 15);
            int ikindiGirilenDk = hatirlatma_ayarisp.getInt("ikindiGirilenDk", 15);
            int aksamGirilenDk = hatirlatma_ayarisp.getInt("aksamGirilenDk", 15);
            int yatsiGirilenDk = hatirlatma_ayarisp.getInt("yatsiGirilenDk", 15);
            // This lookup runs unconditionally because Java evaluates the getString defaults below
            // eagerly, even when all six times are already stored.
            namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(new NamazVaktiVeritabani(context), Utils.today()); // henüz hiç çalmadıysa bugünün vakitleri
            // A stored time takes precedence. The database value is used only when the key is
            // absent from hatirlatma_ayari.
            hatirlatmaImsakVakti = hatirlatma_ayarisp.getString("hatirlatmaImsakVakti", namazVaktiBilgileri.getNv_imsak());
            hatirlatmaGunesVakti = hatirlatma_ayarisp.getString("hatirlatmaGunesVakti", namazVaktiBilgileri.getNv_gunes());
            hatirlatmaOgleVakti = hatirlatma_ayarisp.getString("hatirlatmaOgleVakti", namazVaktiBilgileri.getNv_ogle());
            hatirlatmaIkindiVakti = hatirlatma_ayarisp.getString("hatirlatmaIkindiVakti", namazVaktiBilgileri.getNv_ikindi());
            hatirlatmaAksamVakti = hatirlatma_ayarisp.getString("hatirlatmaAksamVakti", namazVaktiBilgileri.getNv_aksam());
            hatirlatmaYatsiVakti = hatirlatma_ayarisp.getString("hatirlatmaYatsiVakti", namazVaktiBilgileri.getNv_yatsi());
            // At-time reminder for imsak. A time string shorter than five characters, or one with
            // non-digit hour or minute, throws here uncaught and ends onReceive, so none of the
            // later blocks would run.
            if (imsak_seciliMi) {
                String bildirimsaatimiz = hatirlatmaImsakVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaImsakVakti.trim().substring(3, 5);
                // Today's date is split into day, month and year in that order. Any other layout
                // from Utils.today() would make these parseInt calls read the wrong fields or
                // throw.
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                // Calendar.MONTH is zero-based, hence ay - 1. The result is the delay from now to
                // today's prayer minute, moved a day ahead if it has passed: prayer 05:30 with
                // 06:00 now gives -30 minutes, wrapped to 23.5 hours.
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // Delay to one minute before the prayer. For 05:30 at 04:00:00 the target is
                // 05:29:00, giving 89 minutes, or 5,340,000 ms.
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                // Request code 0 belongs to this alarm only. Running again with the same intent
                // and FLAG_UPDATE_CURRENT yields the same PendingIntent, so AlarmManager replaces
                // the earlier alarm instead of adding a second one.
                Intent alarm = new Intent(context, ImsakReceiverVaktinde.class);
                PendingIntent pendingIntent;
                // FLAG_IMMUTABLE only exists from API 23, so older devices get a PendingIntent
                // built without it.
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // calImsakVaktindeFarkiHesapla already adds a day to non-positive differences, so
                // this guard only rejects a result that is still non-positive after that wrap.
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // The AlarmManager call depends on the paired Vo reminder. With no Vo
                    // reminder, or with an offset above 15 minutes, setAndAllowWhileIdle is used
                    // on API 23+. With an offset of 15 or less, plain set() is used on every
                    // version.
                    if (imsakSecilimiVo) {
                        if (imsakGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                // setAndAllowWhileIdle lets the alarm fire even while the device
                                // is in Doze idle mode.
                                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent);
                            } else {
                                manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent);
                            }
                        } else {
                            // Plain set() is inexact on current Android and may be deferred while
                            // the device is idle, unlike the idle-allowed calls in the
                            // neighbouring branches.
                            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent);
                        } else {
                            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent);
                        }
                    }
                }
            }
            // Vaktinden önce bildirim
            if (imsakSecilimiVo) {
                // Earlier reminder for imsak. It uses the same hour and minute parsing as the
                // at-time block, with its own request code 1 and the ImsakReceiverVO target.
                String bildirimsaatimiz = hatirlatmaImsakVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaImsakVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay, gun, alarmsaat, alarmdk);
                Intent alarm = new Intent(context, ImsakReceiverVO.class);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= 23) {
                    // Request code 1 also appears in bildirimdevakitlerIcerikBildirimiOlustur.
                    // Those intents name other receiver classes, so the PendingIntents stay
                    // distinct.
                    pendingIntent = PendingIntent.getBroadcast(context, 1, alarm, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, 1, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Delay from now to the prayer minute, less one minute and less the stored
                // imsakGirilenDk. For example, imsak 05:10 with 15 minutes gives minute 9, borrows
                // an hour, and targets 04:54:00.
                long gecikmeHesaplaVOBildirimhesapla = gecikmeHesaplaVOBildirim(context, "imsakGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                // Scheduling also needs the delay in milliseconds to be at least the offset value
                // times 1000. For example, an offset of 15 gives a threshold of 15,000 ms.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= imsakGirilenDk * 1000L) { //bugünkü vaktin saat ve dakikası şuandaki saat ve dakikadan büyükse çalıştır.
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Before-time reminders use setAndAllowWhileIdle on API 23+ whatever the
                        // offset is, unlike the at-time branch above.
                        manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimhesapla, pendingIntent);
                    } else {
                        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimhesapla, pendingIntent);
                    }
                }
            }
            //GÜNEŞ ───────────────────────────────────────────────────────────────────────────────────────────────────────────────
            if (gunesSecilimi) {
                // At-time reminder for güneş with request code 2, targeting GunesReciverVaktinde.
                // The flow is the same as for imsak.
                String bildirimsaatimiz = hatirlatmaGunesVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaGunesVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                // Used only as the scheduling guard. The alarm time itself comes from
                // gecikmeHesaplaVBildirim on the next line.
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                Intent alarm1 = new Intent(context, GunesReciverVaktinde.class);
                PendingIntent pendingIntent1;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 2, alarm1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 2, alarm1, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // Same rule as for imsak: the paired güneş Vo offset decides between
                    // setAndAllowWhileIdle and plain set().
                    if (gunesSecilimiVo) {
                        if (gunesGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                manager1.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent1);
                            } else {
                                manager1.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent1);
                            }
                        } else {
                            manager1.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent1);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager1.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent1);
                        } else {
                            manager1.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent1);
                        }
                    }
                }
            }
            //Vaktinden önce Bildirim ──────────────────────────────────────────────────────────────────────────────────────
            if (gunesSecilimiVo) {
                // Before-time reminder for güneş with request code 3, targeting GunesReceiverVO.
                String bildirimsaatimiz = hatirlatmaGunesVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaGunesVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                long gecikmeHesaplaVOBildirimHesapla = gecikmeHesaplaVOBildirim(context, "gunesGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                // Reads the same key as gunesGirilenDk above, so both hold the same value.
                // gecikmeHesaplaVOBildirim reads the key a third time from the preferences.
                int gunesDkAyari = hatirlatma_ayarisp.getInt("gunesGirilenDk", 15);
                Intent alarm1 = new Intent(context, GunesReceiverVO.class);
                PendingIntent pendingIntent1;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 3, alarm1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 3, alarm1, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Same thresholds as the other before-time blocks: a positive delay of at least
                // gunesDkAyari * 1000 ms.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= gunesDkAyari * 1000L) {
                    AlarmManager manager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        manager1.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent1);
                    } else {
                        manager1.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent1);
                    }
                }
            }
            ////ÖĞLE ─────────────────────────────────────────────────────────────────────────────────────────────────────
            if (ogleSecilimi) {
                // At-time reminder for öğle with request code 4, targeting OgleReceiverVaktinde.
                String bildirimsaatimiz = hatirlatmaOgleVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaOgleVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // Example: öğle at 13:10 with 13:20 now gives a target of 13:09:00, which has
                // passed, so it moves to 13:09:00 the next day, 23 hours 49 minutes ahead.
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                Intent alarm2 = new Intent(context, OgleReceiverVaktinde.class);
                PendingIntent pendingIntent2;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 4, alarm2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 4, alarm2, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // The paired öğle Vo setting chooses the AlarmManager call, as for the earlier
                    // prayers.
                    if (ogleSecilimiVo) {
                        if (ogleGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                manager2.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent2);
                            } else {
                                manager2.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent2);
                            }
                        } else {
                            manager2.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent2);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager2.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent2);
                        } else {
                            manager2.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent2);
                        }
                    }
                }
            }
            //Vaktinden Önce - ÖĞLE ─────────────────────────────────────────────────────────────────────────────────────
            if (ogleSecilimiVo) {
                // Before-time reminder for öğle with request code 5, targeting OgleReceiverVO.
                String bildirimsaatimiz = hatirlatmaOgleVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaOgleVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // With öğle at 13:30 and an offset of 15, the helper's minute becomes 29 - 15 =
                // 14, so the reminder fires at 13:14:00.
                long gecikmeHesaplaVOBildirimHesapla = gecikmeHesaplaVOBildirim(context, "ogleGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                int ogleDkAyari = hatirlatma_ayarisp.getInt("ogleGirilenDk", 15);
                Intent alarm2 = new Intent(context, OgleReceiverVO.class);
                PendingIntent pendingIntent2;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 5, alarm2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 5, alarm2, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Same condition as the other before-time blocks, computed here with int
                // arithmetic for the offset product instead of long.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= ogleDkAyari * 1000) {
                    AlarmManager manager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        manager2.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent2);
                    } else {
                        manager2.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent2);
                    }
                }
            }
            ////İKİNDİ────────────────────────────────────────────────────────────────────────────────────────────────────
            if (ikindiSecilimi) {
                // At-time reminder for ikindi with request code 6, targeting
                // IkindiReceiverVaktinde.
                String bildirimsaatimiz = hatirlatmaIkindiVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaIkindiVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // When the ikindi minute is 00, alarmdk - 1 is -1 and the lenient Calendar rolls
                // back to minute 59 of the previous hour. For example, 16:00 becomes 15:59:00.
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                Intent alarm3 = new Intent(context, IkindiReceiverVaktinde.class);
                PendingIntent pendingIntent3;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent3 = PendingIntent.getBroadcast(context, 6, alarm3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent3 = PendingIntent.getBroadcast(context, 6, alarm3, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (ikindiSecilimiVo) {
                        // An ikindi offset of 16 or more keeps the idle-allowed call on API 23+.
                        // An offset of 15 or less falls through to plain set().
                        if (ikindiGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                manager3.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent3);
                            } else {
                                manager3.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent3);
                            }
                        } else {
                            manager3.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent3);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager3.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent3);
                        } else {
                            manager3.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent3);
                        }
                    }
                }
            }
            //Vaktinden Önce - İKİNDİ ──────────────────────────────────────────────────────────────
            if (ikindiSecilimiVo) {
                // Before-time reminder for ikindi with request code 7, targeting IkindiReceiverVO.
                String bildirimsaatimiz = hatirlatmaIkindiVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaIkindiVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // When the minute is 00, dakikaGork is -1, which is below any positive offset. It
                // becomes -1 - offset + 60 with the hour cut by one, so 16:00 with 15 gives
                // 15:44:00.
                long gecikmeHesaplaVOBildirimHesapla = gecikmeHesaplaVOBildirim(context, "ikindiGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                int ikindiDkAyari = hatirlatma_ayarisp.getInt("ikindiGirilenDk", 15);
                Intent alarm3 = new Intent(context, IkindiReceiverVO.class);
                PendingIntent pendingIntent3;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent3 = PendingIntent.getBroadcast(context, 7, alarm3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent3 = PendingIntent.getBroadcast(context, 7, alarm3, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The alarm is armed only when the delay condition holds, as in the other
                // before-time blocks.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= ikindiDkAyari * 1000) {
                    AlarmManager manager3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        manager3.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent3);
                    } else {
                        manager3.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent3);
                    }
                }
            }
            //AKŞAM ────────────────────────────────────────────────────────────────────────────────────────────────────
            if (aksamSecilimi) {
                // At-time reminder for akşam with request code 8, targeting AksamReceiverVaktinde.
                String bildirimsaatimiz = hatirlatmaAksamVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaAksamVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // The delay is measured against a Calendar taken inside the helper, then added to
                // System.currentTimeMillis() at the set call, so the two clock readings are taken
                // moments apart.
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                Intent alarm4 = new Intent(context, AksamReceiverVaktinde.class);
                PendingIntent pendingIntent4;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent4 = PendingIntent.getBroadcast(context, 8, alarm4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent4 = PendingIntent.getBroadcast(context, 8, alarm4, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager4 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // The paired akşam Vo setting chooses the AlarmManager call, as for the
                    // earlier prayers.
                    if (aksamSecilimiVo) {
                        if (aksamGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                manager4.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent4);
                            } else {
                                manager4.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent4);
                            }
                        } else {
                            manager4.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent4);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager4.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent4);
                        } else {
                            manager4.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent4);
                        }
                    }
                }
            }
            //Vaktinden Önce - AKŞAM ──────────────────────────────────────
            if (aksamSecilimiVo) {
                // Before-time reminder for akşam with request code 9, targeting AksamReceiverVO.
                String bildirimsaatimiz = hatirlatmaAksamVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaAksamVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // The key passed here selects which offset gecikmeHesaplaVOBildirim reads. It is
                // the same key as aksamGirilenDk and aksamDkAyari, so all three agree.
                long gecikmeHesaplaVOBildirimHesapla = gecikmeHesaplaVOBildirim(context, "aksamGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                int aksamDkAyari = hatirlatma_ayarisp.getInt("aksamGirilenDk", 15);
                Intent alarm4 = new Intent(context, AksamReceiverVO.class);
                PendingIntent pendingIntent4;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent4 = PendingIntent.getBroadcast(context, 9, alarm4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent4 = PendingIntent.getBroadcast(context, 9, alarm4, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The alarm is armed only when the delay is positive and at least aksamDkAyari *
                // 1000 ms.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= aksamDkAyari * 1000) {
                    AlarmManager manager4 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        manager4.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent4);
                    } else {
                        manager4.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent4);
                    }
                }
            }
            ////YATSI─────────────────────────────────────────────────────────────────────────────────────────────────────
            if (yatsiSecilimi) {
                // At-time reminder for yatsı with request code 10, targeting
                // YatsiReceiverVaktinde.
                String bildirimsaatimiz = hatirlatmaYatsiVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaYatsiVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // Example: yatsı at 20:45 with 21:00 now gives a target of 20:44:00, which has
                // passed, so it moves a day ahead, 23 hours 44 minutes away.
                long gecikmeHesaplaVBildirimHesapla = gecikmeHesaplaVBildirim(alarmsaat, alarmdk);
                Intent alarm5 = new Intent(context, YatsiReceiverVaktinde.class);
                PendingIntent pendingIntent5;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent5 = PendingIntent.getBroadcast(context, 10, alarm5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent5 = PendingIntent.getBroadcast(context, 10, alarm5, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (calImsakVaktindeFarkiHesapla > 0) {
                    AlarmManager manager5 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (yatsiSecilimiVo) {
                        // The paired yatsı Vo offset picks the call: above 15 keeps
                        // setAndAllowWhileIdle, 15 or less uses set().
                        if (yatsiGirilenDk > 15) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                manager5.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent5);
                            } else {
                                manager5.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent5);
                            }
                        } else {
                            manager5.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent5);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            manager5.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent5);
                        } else {
                            manager5.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVBildirimHesapla, pendingIntent5);
                        }
                    }
                }
            }
            //Vaktinden Önce - YATSI ─────────────────────────────────
            if (yatsiSecilimiVo) {
                // Before-time reminder for yatsı with request code 11. Codes 0 to 11 cover the six
                // prayers in pairs, and the silent-mode alarm uses 13.
                String bildirimsaatimiz = hatirlatmaYatsiVakti.trim().substring(0, 2);
                String bildirimdakikamiz = hatirlatmaYatsiVakti.trim().substring(3, 5);
                int alarmsaat = Integer.parseInt(bildirimsaatimiz);
                int alarmdk = Integer.parseInt(bildirimdakikamiz);
                String bugun = Utils.today();
                String[] bugunarray = bugun.split("-");
                int gun = Integer.parseInt(bugunarray[0]);
                int ay = Integer.parseInt(bugunarray[1]);
                int yil = Integer.parseInt(bugunarray[2]);
                long calImsakVaktindeFarkiHesapla = calImsakVaktindeFarkiHesapla(yil, ay - 1, gun, alarmsaat, alarmdk);
                // Offsets over an hour still land correctly because the lenient Calendar
                // normalises a negative minute. Yatsı 21:10 with 90 gives hour 20 and minute 9 -
                // 90 + 60 = -21, which resolves to 19:39:00.
                long gecikmeHesaplaVOBildirimHesapla = gecikmeHesaplaVOBildirim(context, "yatsiGirilenDk", alarmsaat, alarmdk, yil, ay - 1, gun);
                int yatsiDkAyari = hatirlatma_ayarisp.getInt("yatsiGirilenDk", 15);
                Intent alarm5 = new Intent(context, YatsiReceiverVO.class);
                PendingIntent pendingIntent5;
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent5 = PendingIntent.getBroadcast(context, 11, alarm5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent5 = PendingIntent.getBroadcast(context, 11, alarm5, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The alarm is armed only when the delay is positive and at least yatsiDkAyari *
                // 1000 ms.
                if (calImsakVaktindeFarkiHesapla > 0 && calImsakVaktindeFarkiHesapla >= yatsiDkAyari * 1000) {
                    AlarmManager manager5 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        manager5.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent5);
                    } else {
                        manager5.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeHesaplaVOBildirimHesapla, pendingIntent5);
                    }
                }
            }
            ///telefonu sessize almak için reboot yendeki kodlar.
            if (telefonu_sessize_al) {
                // Rebuilds the current time as an unpadded "H:m:s" string and parses it with the
                // same pattern as the prayer times, so both fall on the same epoch day and compare
                // by time of day only.
                Calendar calendar = Calendar.getInstance();
                int simdiki_saat = calendar.get(Calendar.HOUR_OF_DAY);
                int simdiki_dk = calendar.get(Calendar.MINUTE);
                int simdiki_sn = calendar.get(Calendar.SECOND);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                try {
                    geceYarisi = simpleDateFormat.parse("23:59:59");
                    saatimiz = simpleDateFormat.parse(simdiki_saat + ":" + simdiki_dk + ":" + simdiki_sn);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // One try covers all six parses and every comparison. Any failure skips
                // silent-mode scheduling entirely and only prints the stack trace.
                try {
                    String saatimiz_imsak = hatirlatmaImsakVakti.trim().substring(0, 2);
                    String dakikamiz_imsak = hatirlatmaImsakVakti.trim().substring(3, 5);
                    int siims = Integer.parseInt(saatimiz_imsak);
                    int diims = Integer.parseInt(dakikamiz_imsak);
                    // Rebuilt as hour:minute:0 without zero padding, which the HH:mm:ss parser
                    // accepts. For example, "05:07" becomes "5:7:0".
                    String stringimsak = siims + ":" + diims + ":" + "0";
                    Date imsak = simpleDateFormat.parse(stringimsak);

                    String saatimiz_gunes = hatirlatmaGunesVakti.trim().substring(0, 2);
                    String dakikamiz_gunes = hatirlatmaGunesVakti.trim().substring(3, 5);
                    int sigunes = Integer.parseInt(saatimiz_gunes);
                    int digunes = Integer.parseInt(dakikamiz_gunes);
                    String stringgunes = sigunes + ":" + digunes + ":" + "0";
                    // The windows below run from imsak straight to öğle, so güneş bounds no window
                    // and is never a target.
                    Date gunes = simpleDateFormat.parse(stringgunes);

                    String saatimiz_ogle = hatirlatmaOgleVakti.trim().substring(0, 2);
                    String dakikamiz_ogle = hatirlatmaOgleVakti.trim().substring(3, 5);
                    int siogle = Integer.parseInt(saatimiz_ogle);
                    int diogle = Integer.parseInt(dakikamiz_ogle);
                    String stringogle = siogle + ":" + diogle + ":" + "0";
                    Date ogle = simpleDateFormat.parse(stringogle);

                    String saatimiz_ikindi = hatirlatmaIkindiVakti.trim().substring(0, 2);
                    String dakikamiz_ikindi = hatirlatmaIkindiVakti.trim().substring(3, 5);
                    int siikindi = Integer.parseInt(saatimiz_ikindi);
                    int diikindi = Integer.parseInt(dakikamiz_ikindi);
                    String stringikindi = siikindi + ":" + diikindi + ":" + "0";
                    Date ikindi = simpleDateFormat.parse(stringikindi);

                    String saatimiz_aksam = hatirlatmaAksamVakti.trim().substring(0, 2);
                    String dakikamiz_aksam = hatirlatmaAksamVakti.trim().substring(3, 5);
                    int siaksam = Integer.parseInt(saatimiz_aksam);
                    int diaksam = Integer.parseInt(dakikamiz_aksam);
                    String stringaksam = siaksam + ":" + diaksam + ":" + "0";
                    Date aksam = simpleDateFormat.parse(stringaksam);

                    String saatimiz_yatsi = hatirlatmaYatsiVakti.trim().substring(0, 2);
                    String dakikamiz_yatsi = hatirlatmaYatsiVakti.trim().substring(3, 5);
                    int siyatsi = Integer.parseInt(saatimiz_yatsi);
                    int diyatsi = Integer.parseInt(dakikamiz_yatsi);
                    String stringyatsi = siyatsi + ":" + diyatsi + ":" + "0";
                    Date yatsi = simpleDateFormat.parse(stringyatsi);

                    // Windows use strict before/after, so exactly at a prayer time, or exactly at
                    // 23:59:59 or 00:00:00, no branch matches and no silent-mode alarm is set.
                    // Between imsak and öğle, the target is öğle.
                    if (imsak.before(saatimiz) && ogle.after(saatimiz)) {
                        // gecikmeHesaplaNamazBildirim aims one minute early and
                        // alarmiYendenSetEtme adds 60 s back, so the alarm lands on the prayer
                        // minute: öğle 13:10 fires at 13:10:00.
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siogle, diogle);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }
                    // Between öğle and ikindi, the target is ikindi.
                    if (ogle.before(saatimiz) && ikindi.after(saatimiz)) {
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siikindi, diikindi);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }

                    // Between ikindi and akşam, the target is akşam.
                    if (ikindi.before(saatimiz) && aksam.after(saatimiz)) {
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siaksam, diaksam);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }

                    // Between akşam and yatsı, the target is yatsı.
                    if (aksam.before(saatimiz) && yatsi.after(saatimiz)) {
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siyatsi, diyatsi);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }

                    // After yatsı until 23:59:59, the target is imsak. Today's imsak has passed,
                    // so the helper moves it to tomorrow: at 22:00 with imsak 05:10, the delay is
                    // 7 h 9 min, plus the added minute.
                    if (yatsi.before(saatimiz) && geceYarisi.after(saatimiz)) {
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siims, diims);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }
                    // After midnight and before imsak, today's imsak is still ahead, so no day
                    // shift occurs and the alarm lands later that same night.
                    if (simpleDateFormat.parse("00:00:00").before(saatimiz) && imsak.after(saatimiz)) {
                        long farKHesapla = gecikmeHesaplaNamazBildirim(siims, diims);
                        alarmiYendenSetEtme(context, farKHesapla);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the boot notification only when "bildirimcubugunda_vakit" is true. ayarlarMudahaleSP
     * must be assigned first; otherwise the field is null and this call throws.
     */
    public void startBildirimdeNamazVaktiServices(Context context) {
        if (ayarlarMudahaleSP.getBoolean("bildirimcubugunda_vakit", false)) {
            bildirimdevakitlerIcerikBildirimiOlustur(context);
        }
    }

    /**
     * Plays the updown1 sound, then posts notification 22. A tap and a swipe each send a broadcast
     * to their own receiver.
     */
    public void bildirimdevakitlerIcerikBildirimiOlustur(Context context) {
        // The sound starts before the notification is built, so it is requested even if building
        // or posting fails afterwards.
        new MediaPlayerBildirim().secilenSesiOynat(context, R.raw.updown1);
        SharedPreferences ayarlarimiz = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        NotificationCompat.Builder mBuilder;
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Delete intent: sends a broadcast to ReceiverForSwipe when the user dismisses the
        // notification.
        Intent intnet = new Intent(context, ReceiverForSwipe.class);
        PendingIntent pendingIntent1;
        if (Build.VERSION.SDK_INT >= 23) {
            // Both PendingIntents in this method use request code 1. They stay separate because
            // their intents name different receiver classes.
            pendingIntent1 = PendingIntent.getBroadcast(context, 1, intnet, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent1 = PendingIntent.getBroadcast(context, 1, intnet, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Content intent: sends a broadcast to ReceiverForClick when the notification is tapped.
        Intent intent = new Intent(context, ReceiverForClick.class);
        PendingIntent pendingIntent2;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent2 = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent2 = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String dil = Locale.getDefault().getLanguage();
        // Android O and later need a channel. It is created only when getNotificationChannel
        // returns null, so an existing "bvServicesControl" channel keeps its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "bvServicesControl";
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
            if (mChannel == null) {
                mChannel = new NotificationChannel(CHANNEL_ID, "icerik", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("icerikBildirimi");
                mNotificationManager.createNotificationChannel(mChannel);
            }
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setContentText(context.getResources().getString(R.string.bv_services_kontrol_icerik));
            mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
            mBuilder.setContentIntent(pendingIntent2);
            // This replaces the DEFAULT_ALL value set a few lines earlier, so the built
            // notification carries no default sound, vibration or light flags.
            mBuilder.setDefaults(0);
            mBuilder.setDeleteIntent(pendingIntent1);
            mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.bv_services_kontrol_icerik)));
        } else {
            // Builder for versions before O, with no channel. It has the same content, and the
            // title and priority are set after the branch.
            mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setContentText(context.getResources().getString(R.string.bv_services_kontrol_icerik));
            mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
            mBuilder.setContentIntent(pendingIntent2);
            mBuilder.setDefaults(0);
            mBuilder.setDeleteIntent(pendingIntent1);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.bv_services_kontrol_icerik)));
            mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
        }
        mBuilder.setContentTitle(context.getResources().getString(R.string.bv_services_kontrol_baslik));
        // PRIORITY_HIGH affects devices before O. On O and later, the channel importance governs
        // instead.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Auto-cancel removes the notification when the user taps it, at the same time the
        // ReceiverForClick broadcast is sent.
        mBuilder.setAutoCancel(true);
        // Id 22 is fixed, so each call replaces the previous notification rather than stacking a
        // new one.
        mNotificationManager.notify(22, mBuilder.build());
    }


    /**
     * Stops BildirimdeVakitlerServices through an explicit intent. stopService just returns false
     * when the service is not running.
     */
    public void stopServices(Context context) {
        Intent intent = new Intent(context, BildirimdeVakitlerServices.class);
        context.stopService(intent);
    }

    /**
     * Delay from now to today's saat:(dakika-1):00, pushed 24 hours ahead when that moment has
     * passed. It uses the same arithmetic as gecikmeHesaplaVBildirim and serves the silent-mode
     * alarm.
     */
    private long gecikmeHesaplaNamazBildirim(int saat, int dakika) {
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.HOUR_OF_DAY, saat);
        alarmCalendar.set(Calendar.MINUTE, dakika - 1);
        alarmCalendar.set(Calendar.SECOND, 00);
        Calendar currentCalendar1 = Calendar.getInstance();
        if (alarmCalendar.before(currentCalendar1)) {
            // An alarm only earlier today becomes tomorrow's, so the returned delay always lies
            // between zero and one day.
            alarmCalendar.add(Calendar.HOUR_OF_DAY, 24);
        }
        long alarmZamanı = alarmCalendar.getTimeInMillis();
        long gecikmesüresi = (alarmZamanı - currentCalendar1.getTimeInMillis());
        return gecikmesüresi;
    }

    /**
     * Arms SessizeAlReceiver after the given delay plus one minute, under request code 13. Each
     * call therefore replaces any earlier silent-mode alarm.
     */
    private void alarmiYendenSetEtme(Context context, long farKHesapla) {
        // The extra 60000 ms offsets the minus-one minute used by gecikmeHesaplaNamazBildirim,
        // bringing the alarm to the prayer minute itself.
        long yendengirilenilk = farKHesapla + (60000);
        Intent alarm10 = new Intent(context, SessizeAlReceiver.class);
        PendingIntent inte;
        if (Build.VERSION.SDK_INT >= 23) {
            inte = PendingIntent.getBroadcast(context, 13, alarm10, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            inte = PendingIntent.getBroadcast(context, 13, alarm10, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager am10 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            am10.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + yendengirilenilk, inte);
        } else {
            am10.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + yendengirilenilk, inte);
        }
    }

    /**
     * Delay from now to the prayer minute, less one minute and less the offset stored under
     * bildirimTuru. Both calendars get the given date, so only the time of day differs. Negative
     * results are moved forward in whole days.
     */
    private long gecikmeHesaplaVOBildirim(Context context, String bildirimTuru, int alarmsaat, int alarmdk, int yil, int ay, int gun) {
        SharedPreferences hatiralatmaSetingSP = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        hatiralatmaSetingSP.edit().apply();
        Calendar alarmCalendar0;
        alarmCalendar0 = Calendar.getInstance();
        // alarmCalendar0 is now's clock time placed on the given date. ay is used directly as
        // Calendar.MONTH, so it must count January as 0.
        alarmCalendar0.set(Calendar.YEAR, yil);
        alarmCalendar0.set(Calendar.MONTH, ay);
        alarmCalendar0.set(Calendar.DAY_OF_MONTH, gun);
        // Starts one minute before the prayer, matching the early minute of the at-time alarms.
        int dakikaGork = alarmdk - 1;
        int dakikamizV = hatiralatmaSetingSP.getInt(bildirimTuru, 15);
        Calendar alarmCalendar1 = Calendar.getInstance();
        alarmCalendar1.set(Calendar.YEAR, yil);
        alarmCalendar1.set(Calendar.MONTH, ay);
        alarmCalendar1.set(Calendar.DAY_OF_MONTH, gun);
        alarmCalendar1.set(Calendar.HOUR_OF_DAY, alarmsaat);
        alarmCalendar1.set(Calendar.MINUTE, dakikaGork);
        alarmCalendar1.set(Calendar.SECOND, 00);
            // Borrows an hour when the offset exceeds the minute. Prayer 13:10 with offset 15
            // gives dakikaGork 9 < 15, so 9 - 15 + 60 = 54, hour 12, and a target of 12:54:00.
            // Equal values take the else branch and give minute 0.
            if (dakikaGork < dakikamizV) {
                dakikaGork = dakikaGork - dakikamizV + 60;

                // At hour 0 this gives -1, which the lenient Calendar turns into hour 23 of the
                // previous day. The loop below then moves the delay forward.
                alarmsaat -= 1;
            } else {
                dakikaGork -= dakikamizV;
            }
        alarmCalendar1.set(Calendar.HOUR_OF_DAY, alarmsaat);
        alarmCalendar1.set(Calendar.MINUTE, dakikaGork);
        long alarmZamanı = alarmCalendar1.getTimeInMillis();
        long gecikmesüresi = (alarmZamanı - alarmCalendar0.getTimeInMillis());
        while (gecikmesüresi < 0) gecikmesüresi += 24 * 60 * 60 * 1000;
        return gecikmesüresi;
    }

    /**
     * Delay to one minute before the given time today, or tomorrow if that moment has passed. The
     * result lies between zero and one day.
     */
    private long gecikmeHesaplaVBildirim(int alarmsaat, int alarmdk) {
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.HOUR_OF_DAY, alarmsaat);
        alarmCalendar.set(Calendar.MINUTE, alarmdk - 1);
        alarmCalendar.set(Calendar.SECOND, 00);
        Calendar currentCalendar1 = Calendar.getInstance();
        if (alarmCalendar.before(currentCalendar1)) {
            alarmCalendar.add(Calendar.HOUR_OF_DAY, 24);
        }
        long alarmZamanı = alarmCalendar.getTimeInMillis();
        //vakit bildirimi için gecikmeyi hesaplıyoruz.
        long gecikmesüresi = (alarmZamanı - currentCalendar1.getTimeInMillis());
        return gecikmesüresi;
    }


    /**
     * Delay from now to the given date at alarmsaat:alarmdk:00, with the current clock time moved
     * onto the same date. A zero or negative difference has one day added.
     */
    private long calImsakVaktindeFarkiHesapla(int yil, int ay, int gun, int alarmsaat, int alarmdk) {
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.YEAR, yil);
        // ay is used directly as Calendar.MONTH, which counts January as 0.
        alarmCalendar.set(Calendar.MONTH, ay);
        alarmCalendar.set(Calendar.DAY_OF_MONTH, gun);
        alarmCalendar.set(Calendar.HOUR_OF_DAY, alarmsaat);
        alarmCalendar.set(Calendar.MINUTE, alarmdk);
        alarmCalendar.set(Calendar.SECOND, 00);
        long alarmZamanı = alarmCalendar.getTimeInMillis();
        // currentCalendar1 keeps now's hour, minute, second and millisecond but takes the given
        // date. The difference therefore depends on time of day alone, apart from a
        // daylight-saving change on that date.
        Calendar currentCalendar1 = Calendar.getInstance();
        currentCalendar1.set(Calendar.YEAR, yil);
        currentCalendar1.set(Calendar.MONTH, ay);
        currentCalendar1.set(Calendar.DAY_OF_MONTH, gun);
        long gecikmesüresi = (alarmZamanı - currentCalendar1.getTimeInMillis());
        // The raw difference is under a day in size, so adding one day is enough to make it
        // positive.
        if (gecikmesüresi <= 0) gecikmesüresi += 24 * 60 * 60 * 1000; // vakit geçtiyse yarınki vakte kurulur
        return gecikmesüresi;
    }
}
