/*
 * Handles the alarm broadcast for the yatsi reminder at its time. If that reminder is enabled in
 * the "hatirlatma_ayari" preferences, it first runs the reminder helper. It may then save the
 * music stream volume and raise it. Next it plays either a bundled sound picked by index or a file
 * the user chose, and posts a high-priority alarm notification wired to the click and swipe
 * receivers. Last, it copies the next day's six times from the NamazVakti database back into the
 * same preferences. If the reminder is not enabled, the broadcast does nothing.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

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

public class YatsiReceiverVaktinde extends BroadcastReceiver {

    /**
     * Every step below runs synchronously inside this call, including the database read in
     * vakitleriSharedeKaydet, and nothing runs unless the yatsiSecilimi flag is true.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Two preference files are used. The reminder settings file supplies the flags and sound
        // choices and receives the saved volume and tomorrow's times. The app's default settings
        // file supplies only the play-in-silent switch.
        SharedPreferences hatirlatmaFragmentiSharedPreferences = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor hatirlatmaFragmentiPrefsEditor = hatirlatmaFragmentiSharedPreferences.edit();
        hatirlatmaFragmentiPrefsEditor.apply();

        SharedPreferences preferences = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor ayarlarFragmentiPrefsEditor = preferences.edit();
        ayarlarFragmentiPrefsEditor.apply();

        boolean sessizdeSesCalsinBoolean;
        // Defaults to true, so on a fresh install the volume is saved and raised unless the user
        // has turned this off.
        sessizdeSesCalsinBoolean = preferences.getBoolean("sessizde_ses_calsinmi", true);

        boolean yatsiSecilimiBoolean;
        // Defaults to false: with no stored choice the reminder stays off and the whole method
        // body is skipped.
        yatsiSecilimiBoolean = hatirlatmaFragmentiSharedPreferences.getBoolean("yatsiSecilimi", false);

        if (yatsiSecilimiBoolean) {

            // The helper receives this receiver's class and this reminder's preference key names.
            // Its at-time call runs before any volume, sound or notification work below.
            YeniSistemHatirlatmaBildirimiOlustur yeniSistemHatirlatmaBildirimiOlustur = new YeniSistemHatirlatmaBildirimiOlustur(context, true, 10, "yatsiSecilimiVo",
                    "yatsiGirilenDk", 10, YatsiReceiverVaktinde.class);
            yeniSistemHatirlatmaBildirimiOlustur.bildirimiOlusturVaktinde();

            if (sessizdeSesCalsinBoolean) {
                AudioManager alarmAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Reads the current music volume before changing it, so the value stored next is
                // the user's own level rather than the forced one.
                int tumSesSeviyesi = alarmAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                //Önceki ses seviyesi saklanır.
                hatirlatmaFragmentiPrefsEditor.putInt("sesSeviyesi", tumSesSeviyesi);
                // Stored under sesSeviyesi, overwriting any value saved by an earlier run. The set
                // call that follows passes flag 0, so no volume panel or click sound is shown, and
                // 9 is an index on that stream's own scale.
                hatirlatmaFragmentiPrefsEditor.apply();
                //Müzik ses seviyesi 9'a ayarlanır.
                alarmAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }

            MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();
            int sesKaydi;
            sesKaydi = hatirlatmaFragmentiSharedPreferences.getInt("yatsiVaktindeSesKaydi", 0);
            // Starts as the first bundled sound, so a stored index outside 0 to 14 still plays
            // something.
            int secilenSes = R.raw.sabah_ezani;

            // Maps the stored index to a raw resource. For example, 3 gives aksam_ezani and 14
            // gives shorts, while 20 or -1 matches no branch and keeps sabah_ezani.
            if (sesKaydi == 0)
                secilenSes = R.raw.sabah_ezani;
            else if (sesKaydi == 1)
                secilenSes = R.raw.ogle_ezani;
            else if (sesKaydi == 2)
                secilenSes = R.raw.ikindi_ezani;
            else if (sesKaydi == 3)
                secilenSes = R.raw.aksam_ezani;
            else if (sesKaydi == 4)
                secilenSes = R.raw.yatsi_ezani;

            else if (sesKaydi == 5)
                secilenSes = R.raw.updown;
            else if (sesKaydi == 6)
                secilenSes = R.raw.updown1;
            else if (sesKaydi == 7)
                secilenSes = R.raw.updown2;
            else if (sesKaydi == 8)
                secilenSes = R.raw.relaxed;
            else if (sesKaydi == 9)
                secilenSes = R.raw.slowly;
            else if (sesKaydi == 10)
                secilenSes = R.raw.bigger;
            else if (sesKaydi == 11)
                secilenSes = R.raw.gelgit;
            else if (sesKaydi == 12)
                secilenSes = R.raw.sertlik;
            else if (sesKaydi == 13)
                secilenSes = R.raw.sarmal;
            else if (sesKaydi == 14)
                secilenSes = R.raw.shorts;

            //DOSYADAN SEÇİLEN SESE BAK. BAKSIN Kİ DEFAULT SESLERDEN Mİ YOKSA DOSYADAN MI OYNATSIN
            boolean checkboxYatsiSesiSecilimiBoolean = hatirlatmaFragmentiSharedPreferences.getBoolean("checkboxyatsiSecilimiV", false);
            // With no file chosen the name comes back as the empty default, which the check below
            // treats the same as an unticked box.
            String yatsiSesAdiDosyadan = hatirlatmaFragmentiSharedPreferences.getString("yatsiVSesAdiDosyadan", "");
            //DOSYADAN SEÇİLMEMİŞSE YANİ CHECKBOX TİKLİ DEĞİLSE BURADAN BAĞIMSIZ OLARAK DEFAULT SESI CALAR YANİ ÜSTTE DEFAULT OLARAK ALDIĞIMIZ KISMI ÇALIŞTIRIR
            //CHECKBOX TİKLİYSE DE if İLE BİR DAHA KONRTOL : EĞER YATSI SES ADI DOSYADAN İSMİ BOŞSA DEFAULT CALAR
            if (checkboxYatsiSesiSecilimiBoolean) {
                // Ticked box but no stored file name: falls back to the bundled sound chosen
                // above.
                if (yatsiSesAdiDosyadan.equalsIgnoreCase("")) {
                    mediaPlayerBildirim.secilenSesiOynat(context, secilenSes);
                } else {
                    // Ticked box with a stored name: the name is passed unchanged to the
                    // file-playing method.
                    mediaPlayerBildirim.secilenSesiOynatDosyadan(context, yatsiSesAdiDosyadan);
                }
            } else {
                // Box not ticked: the bundled sound plays whatever file name is stored.
                mediaPlayerBildirim.secilenSesiOynat(context, secilenSes);
            }

            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

            // Both pending intents below use request code 1. They stay distinct because their
            // target receiver classes differ.
            Intent swipeIntent = new Intent(context, ReceiverForSwipe.class);

            PendingIntent swipePendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older devices get the same pending intent
            // without it. FLAG_UPDATE_CURRENT reuses an existing matching pending intent and
            // replaces its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //SDK : FLAG_IMMUTABLE 67108864
                swipePendingIntent = PendingIntent.getBroadcast(context, 1, swipeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                swipePendingIntent = PendingIntent.getBroadcast(context, 1, swipeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent clickIntent = new Intent(context, ReceiverForClick.class);

            PendingIntent clickPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //SDK : FLAG_IMMUTABLE 67108864
                clickPendingIntent = PendingIntent.getBroadcast(context, 1, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                clickPendingIntent = PendingIntent.getBroadcast(context, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder notification;

            // Channels are required from API 26. Older versions use the channel-less builder with
            // the same settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                String NOTIFICATION_CHANNEL_ID = "ishatime";

                // The channel is created only when missing, and later runs reuse it. Once created,
                // its importance can no longer be raised by code, so a user who lowered it keeps
                // that setting.
                if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

                    notificationChannel.setDescription(NOTIFICATION_CHANNEL_ID);

                    notificationManager.createNotificationChannel(notificationChannel);
                }

                notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

                // The later setDefaults(0) replaces DEFAULT_ALL. From API 26 the channel's own
                // settings decide sound and vibration instead.
                notification.setDefaults(NotificationCompat.DEFAULT_ALL);
                notification.setContentTitle(context.getResources().getString(R.string.app_name));
                // The same string is set as content text and as big text, so the expanded view
                // shows the whole message when it does not fit on one line.
                notification.setContentText(context.getResources().getString(R.string.h_alarm_yatsi_vakitgeldi));
                notification.setSmallIcon(R.drawable.bildirim_iconpng);
                notification.setContentIntent(clickPendingIntent);
                notification.setDefaults(0);
                notification.setDeleteIntent(swipePendingIntent);
                notification.setCategory(NotificationCompat.CATEGORY_ALARM);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(context.getResources().getString(R.string.h_alarm_yatsi_vakitgeldi));
                notification.setStyle(bigTextStyle);
            } else {
                notification = new NotificationCompat.Builder(context);
                // Same chain as the channel branch. Here the later setDefaults(0) does take
                // effect, so no default sound, vibration or light is added on top of the media
                // player.
                notification.setDefaults(NotificationCompat.DEFAULT_ALL);
                notification.setContentTitle(context.getResources().getString(R.string.app_name));
                notification.setContentText(context.getResources().getString(R.string.h_alarm_yatsi_vakitgeldi));
                notification.setSmallIcon(R.drawable.bildirim_iconpng);
                notification.setContentIntent(clickPendingIntent);
                notification.setDefaults(0);
                notification.setDeleteIntent(swipePendingIntent);
                notification.setCategory(NotificationCompat.CATEGORY_ALARM);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(context.getResources().getString(R.string.h_alarm_yatsi_vakitgeldi));
                notification.setStyle(bigTextStyle);
            }

            // Priority only matters below API 26. From 26 the channel's IMPORTANCE_HIGH plays that
            // role.
            notification.setPriority(NotificationCompat.PRIORITY_HIGH); // Makes heads up notifications

            // Tapping the notification fires the click receiver and also removes the notification.
            notification.setAutoCancel(true);

            // Posted with id 1, the same id the shown workers use, so any of them replaces one of
            // these still on screen.
            notificationManager.notify(1, notification.build());

            // Runs only after the notification is posted. If anything above throws, tomorrow's
            // times are not saved.
            vakitleriSharedeKaydet(context);
        }
    }

    /**
     * Reads tomorrow's row from the database and writes its six times as strings under the
     * hatirlatma...Vakti keys of the reminder settings file.
     */
    private void vakitleriSharedeKaydet(Context context) {
        Calendar rightNow = Calendar.getInstance();
        Date date = rightNow.getTime();
        // Date keys use a two-digit day, a two-digit month and a four-digit year, joined by
        // hyphens.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String todayDate = dateFormat.format(date);

        rightNow = Calendar.getInstance();
        // Adding one day rolls over month and year boundaries, so the last day of a month yields
        // the first day of the next.
        rightNow.add(Calendar.DATE, 1); //Dunenin vakti için Calendar.DATE, -1 yazılmaalı.
        date = rightNow.getTime();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String tomorrowDate = dateFormat.format(date);

        //!!!!!!!!!!!! OKUNAN NAMAZ VAKTLERİNİ ALARMLARA SHARED PREFERENCES KAYDEDELİM !!!!!!!!!!!!!!!!!!!
        try {
            NamazVaktiVeritabani nv = new NamazVaktiVeritabani(context);
            NamazVaktiDAO nvd = new NamazVaktiDAO();
            // If this lookup returns null, the first getter below throws and the catch leaves the
            // old stored times in place.
            NamazVaktiBilgileri nvb = nvd.namazVaktiGunluk(nv, tomorrowDate);


            SharedPreferences alarmVaktiSharedPrefs_ = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
            SharedPreferences.Editor alarmVaktiPrefsEditor = alarmVaktiSharedPrefs_.edit();
            alarmVaktiPrefsEditor.apply();

            //UYAR: Sharedpref dosyasına yazdık ama burada apply komutuyla değil de commit komutuyla kaydedcez.
            alarmVaktiPrefsEditor.putString("hatirlatmaImsakVakti", nvb.getNv_imsak());
            // All six puts go through one editor and become visible together when committed.
            alarmVaktiPrefsEditor.putString("hatirlatmaGunesVakti", nvb.getNv_gunes());
            alarmVaktiPrefsEditor.putString("hatirlatmaOgleVakti", nvb.getNv_ogle());
            alarmVaktiPrefsEditor.putString("hatirlatmaIkindiVakti", nvb.getNv_ikindi());
            alarmVaktiPrefsEditor.putString("hatirlatmaAksamVakti", nvb.getNv_aksam());
            alarmVaktiPrefsEditor.putString("hatirlatmaYatsiVakti", nvb.getNv_yatsi());

            // commit writes synchronously before returning, so the values are saved before
            // onReceive ends. apply would finish in the background instead.
            alarmVaktiPrefsEditor.commit();
        } catch (Exception e) {
            // Any failure, such as a database error, is only printed, and the preferences keep
            // whatever times they held before.
            e.printStackTrace();
        }
    }

}
