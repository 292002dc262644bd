/*
 * Handles the before-time afternoon (ikindi) reminder broadcast. If the "ikindiSecilimiVo" flag in
 * the "hatirlatma_ayari" preferences is true, it calls bildirimOlusturVaktindenOnce on
 * YeniSistemHatirlatmaBildirimiOlustur, may save and raise the music volume, and plays a bundled
 * or user-chosen sound. It then posts a high-priority notification and stores the next day's
 * prayer times back into the same preferences. A false or missing flag makes onReceive return with
 * no side effect. Tapping or dismissing the notification sends a broadcast to ReceiverForClick or
 * ReceiverForSwipe, and the saved "sesSeviyesi" value stays in preferences for code outside this
 * file.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;
import com.soltarix.prayeragenda.hatirlatmaayarlari.YeniSistemHatirlatmaBildirimiOlustur;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Inside onReceive the steps run in a fixed order: helper call, volume change, sound playback,
 * notification, then the time cache. The sound therefore starts before the notification is posted.
 */
public class IkindiReceiverVO extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Eğer vaktinden önce hatırlatma seçilirse burası çalışacak

        SharedPreferences sharedPreferencesVakit = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        //shared düzenleyici
        SharedPreferences.Editor editor = sharedPreferencesVakit.edit();
        editor.apply();

        SharedPreferences sesShared = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor sesEdit = sesShared.edit();
        sesEdit.apply();
        // A missing key defaults to true, so the volume override below happens unless this setting
        // has been explicitly stored as false in the app's default preference file.
        boolean sessizdeSesCalsinmi = sesShared.getBoolean("sessizde_ses_calsinmi", true);

        //ikindi seçildi mi
        boolean ikindiSecildiVO = sharedPreferencesVakit.getBoolean("ikindiSecilimiVo", false);

        if (ikindiSecildiVO) {

            // The helper receives the same minute key that is read into girilenDeger further down.
            // Its call returns before any of the volume, sound or notification work in this method
            // begins.
            new YeniSistemHatirlatmaBildirimiOlustur(context, true, 7, "ikindiSecilimiVo",
                    "ikindiGirilenDk", 7, IkindiReceiverVO.class).bildirimOlusturVaktindenOnce();

            // The current volume is saved first so it is not lost when it is overwritten.
            // setStreamVolume then sets STREAM_MUSIC to the absolute index 9, and flag 0 asks for
            // no volume UI to be shown.
            if (sessizdeSesCalsinmi) {
                //çalan medyanın ses seviyesini kontrol etmek için
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                //mevcut sesin durumunu kaydet
                editor.putInt("sesSeviyesi", am.getStreamVolume(AudioManager.STREAM_MUSIC));
                // apply saves to disk asynchronously, but the in-memory value is visible at once
                // to any later reader of "hatirlatma_ayari".
                editor.apply();
                //sesi 9 seviyesine ayarlar
                am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }
            //zil sesi oynatılıyor


            MediaPlayerBildirim MediaPlayerVakitVO = new MediaPlayerBildirim();
            // sabah_ezani is the fallback for a stored index of 0 and for any value outside 1..14.
            // For example, a stored 2 selects ikindi_ezani, while 15 or -1 leaves sabah_ezani.
            int RawId = R.raw.sabah_ezani;
            int zilSesSecim = sharedPreferencesVakit.getInt("ikindiVaktindenOnceSesKaydi", 0);

            if (zilSesSecim != 0) {
                if (zilSesSecim == 1) {
                    RawId = R.raw.ogle_ezani;
                } else if (zilSesSecim == 2) {
                    RawId = R.raw.ikindi_ezani;
                } else if (zilSesSecim == 3) {
                    RawId = R.raw.aksam_ezani;
                } else if (zilSesSecim == 4) {
                    RawId = R.raw.yatsi_ezani;
                } else if (zilSesSecim == 5) {
                    RawId = R.raw.updown;
                } else if (zilSesSecim == 6) {
                    RawId = R.raw.updown1;
                } else if (zilSesSecim == 7) {
                    RawId = R.raw.updown2;
                } else if (zilSesSecim == 8) {
                    RawId = R.raw.relaxed;
                } else if (zilSesSecim == 9) {
                    RawId = R.raw.slowly;
                } else if (zilSesSecim == 10) {
                    RawId = R.raw.bigger;
                } else if (zilSesSecim == 11) {
                    RawId = R.raw.gelgit;
                } else if (zilSesSecim == 12) {
                    RawId = R.raw.sertlik;
                } else if (zilSesSecim == 13) {
                    RawId = R.raw.sarmal;
                } else if (zilSesSecim == 14) {
                    RawId = R.raw.shorts;
                }
            }
            // The stored file path is used only when the checkbox flag is true and the path is
            // non-empty. If either condition fails, playback drops back to the bundled RawId
            // sound.
            boolean zilAdiBooleanDosyadanAL = sharedPreferencesVakit.getBoolean("checkboxikindiSecilimiVo", false);
            String zilAdiDosyadanAL = sharedPreferencesVakit.getString("ikindiVOSesAdiDosyadan", "");
            if (zilAdiBooleanDosyadanAL) {
                //dosya yolu boş ise seçilen hazır zil sesi çalar
                if (zilAdiDosyadanAL.equalsIgnoreCase("")) {
                    MediaPlayerVakitVO.secilenSesiOynat(context, RawId);
                } else {
                    MediaPlayerVakitVO.secilenSesiOynatDosyadan(context, zilAdiDosyadanAL);
                }
                //dosyadan sesi al seçilmez ise bu çalar
            } else {
                MediaPlayerVakitVO.secilenSesiOynat(context, RawId);
            }


            //Bildirim nesnesi
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Both PendingIntents use request code 1 but target different receiver classes, so the
            // system keeps them distinct. FLAG_UPDATE_CURRENT refreshes only the entry for the
            // same class.
            Intent notificationIntentSwipe1 = new Intent(context, ReceiverForSwipe.class);
            PendingIntent actionPendingIntentSwipe1;
            // FLAG_IMMUTABLE exists only from API 23, hence the version split. From API 31 a
            // mutability flag is mandatory, and the first branch supplies it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                actionPendingIntentSwipe1 = PendingIntent.getBroadcast(context,
                        1, notificationIntentSwipe1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                actionPendingIntentSwipe1 = PendingIntent.getBroadcast(context,
                        1, notificationIntentSwipe1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent notificationIntent1 = new Intent(context, ReceiverForClick.class);
            PendingIntent actionPendingIntent1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                actionPendingIntent1 = PendingIntent.getBroadcast(context, 1, notificationIntent1,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                actionPendingIntent1 = PendingIntent.getBroadcast(context, 1, notificationIntent1,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // This falls back to 15 minutes when unset. The number is used only in the text, so 15
            // yields the before-time string, a newline, "15 " and the minutes string.
            int girilenDeger = sharedPreferencesVakit.getInt("ikindiGirilenDk", 15);
            NotificationCompat.Builder builderDk;
            // Notification channels exist from API 26. "asrtimebefore" is created only when
            // absent, and later runs reuse the stored channel, so changing its name or importance
            // here does not alter an existing channel.
            if (Build.VERSION.SDK_INT >= 26) {
                // notification channel yoksa oluşturulur.
                NotificationChannel mChannel = mNotificationManager.getNotificationChannel("asrtimebefore");
                if (mChannel == null) {
                    mChannel = new NotificationChannel("asrtimebefore", "asrtimebefore",
                            NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("asrtimebefore");
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                //bildirim oluşturucu kanal ile oluşturulur.
                builderDk = new NotificationCompat.Builder(context, "asrtimebefore");

                // Bildirimi oluşturulur.
                builderDk.setDefaults(Notification.DEFAULT_ALL);
                builderDk.setContentTitle(context.getResources().getString(R.string.app_name));
                builderDk.setContentText(context.getResources().getString(R.string.h_alarm_ikindi_vaktindenonce) + "\n" + girilenDeger + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builderDk.setSmallIcon(R.drawable.bildirim_iconpng);
                builderDk.setContentIntent(actionPendingIntent1);
                // varsayılan ses ve titreşimi kapatır
                builderDk.setDefaults(0);
                builderDk.setDeleteIntent(actionPendingIntentSwipe1);
                builderDk.setCategory(NotificationCompat.CATEGORY_ALARM);
                builderDk.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_ikindi_vaktindenonce) + "\n" + girilenDeger + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            } else {
                // The one-argument Builder has no channel and is used only below API 26, where
                // channels do not exist.
                builderDk = new NotificationCompat.Builder(context);
                builderDk.setDefaults(Notification.DEFAULT_ALL);
                builderDk.setContentTitle(context.getResources().getString(R.string.app_name));
                builderDk.setContentText(context.getResources().getString(R.string.h_alarm_ikindi_vaktindenonce) + "\n" + girilenDeger + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builderDk.setSmallIcon(R.drawable.bildirim_iconpng);
                builderDk.setContentIntent(actionPendingIntent1);
                // varsayılan ses ve titreşimi kapatır
                builderDk.setDefaults(0);
                builderDk.setDeleteIntent(actionPendingIntentSwipe1);
                builderDk.setCategory(NotificationCompat.CATEGORY_ALARM);
                builderDk.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_ikindi_vaktindenonce) + "\n" + girilenDeger + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            }
            //Headup vermesi için gereklidir
            builderDk.setPriority(NotificationCompat.PRIORITY_HIGH);

            // tıklanınca bildirimin kapanması için
            builderDk.setAutoCancel(true);
            //2. parametre "1" id olarak integer verildi
            mNotificationManager.notify(1, builderDk.build());

            // This runs only when the reminder fired, after the notification has been posted. A
            // failure inside it therefore cannot stop the alert.
            vakitleriSharedeKaydet(context);
        }


    }

    /**
     * Builds tomorrow's date as a dd-MM-yyyy string, loads that day's times through NamazVaktiDAO,
     * and overwrites the six hatirlatma*Vakti strings in "hatirlatma_ayari". Calendar.add on
     * DAY_OF_YEAR rolls over month and year ends, so the last day of a month yields the first day
     * of the next.
     */
    private void vakitleriSharedeKaydet(Context context) {
        // yarının vakitlerini almak için yarının tarihi oluşturuluyor

        //tarih oluşturuluyor
        Calendar calendarSimdki = Calendar.getInstance();
        //güncel tarihi alır
        Date date = calendarSimdki.getTime();
        //tarih formatı belirtilir
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        //şimdki tarih bulunur
        String simdkiTarih = dateFormat.format(date);
        //takvim 1 gün ekler sonraki güne geçmek için
        calendarSimdki.add(Calendar.DAY_OF_YEAR, 1);
        // The date is formatted with the device's default locale and time zone.
        String sonrakiTarih = dateFormat.format(calendarSimdki.getTime());
        String yarinTarihi = sonrakiTarih;

        // vakitleri kaydet
        try {
            //veritabanına istek
            NamazVaktiVeritabani namazVaktiVT = new NamazVaktiVeritabani(context);
            // Any exception skips every write, because commit comes last; this includes a
            // NullPointerException if no row is returned. The previously stored times then remain
            // in place.
            NamazVaktiBilgileri namazVaktiBilgileriYarin = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVT, yarinTarihi);

            SharedPreferences sharedPreferencesVakitler = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorVakitler = sharedPreferencesVakitler.edit();
            editorVakitler.apply();

            //yarınki vakitleri sharedprefereansa kaydet
            editorVakitler.putString("hatirlatmaImsakVakti", namazVaktiBilgileriYarin.getNv_imsak());

            editorVakitler.putString("hatirlatmaGunesVakti", namazVaktiBilgileriYarin.getNv_gunes());

            editorVakitler.putString("hatirlatmaOgleVakti", namazVaktiBilgileriYarin.getNv_ogle());

            editorVakitler.putString("hatirlatmaIkindiVakti", namazVaktiBilgileriYarin.getNv_ikindi());

            editorVakitler.putString("hatirlatmaAksamVakti", namazVaktiBilgileriYarin.getNv_aksam());

            editorVakitler.putString("hatirlatmaYatsiVakti", namazVaktiBilgileriYarin.getNv_yatsi());

            // commit writes synchronously on the receiver's thread, and its boolean result is
            // ignored. Because every put comes before it, the six values are saved together or not
            // at all.
            editorVakitler.commit();

        } catch (Exception e) {
            // Failures are only printed, and the caller gets no signal; by this point the
            // notification has already been shown.
            e.printStackTrace();
        }
    }
}
