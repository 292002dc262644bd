/*
 * Handles the alarm broadcast for the reminder shown a set number of minutes before the noon
 * prayer, and does nothing unless the "ogleSecilimiVo" flag in "hatirlatma_ayari" is on. When it
 * is on, it calls the before-time method of YeniSistemHatirlatmaBildirimiOlustur, optionally saves
 * and raises the music volume, and starts the chosen sound through MediaPlayerBildirim. It then
 * posts a high-priority notification whose tap and dismiss broadcasts go to ReceiverForClick and
 * ReceiverForSwipe, which read back the volume saved here under "sesSeviyesi". Last, it copies the
 * next day's prayer times from the database into the same preferences file.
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

public class OgleReceiverVO extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // "hatirlatma_ayari" holds the reminder settings read below and also the saved volume;
        // applying an editor that has no changes writes nothing.
        SharedPreferences spAlarmSes = context.getSharedPreferences("hatirlatma_ayari", context.MODE_PRIVATE);
        SharedPreferences.Editor editorSpAlarmSes = spAlarmSes.edit();
        editorSpAlarmSes.apply();

        // This is the default preferences file, and only the play-in-silent-mode flag is read from
        // it, which is true when unset.
        SharedPreferences spPrefs = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", context.MODE_PRIVATE);
        SharedPreferences.Editor editorSpPrefs = spPrefs.edit();
        editorSpPrefs.apply();

        boolean sessizdeSesCalsinmi = spPrefs.getBoolean("sessizde_ses_calsinmi", true);


        // Only notify when the "before dhuhr" reminder is enabled
        if (spAlarmSes.getBoolean("ogleSecilimiVo", false)) {

            // The helper gets false, the before-time key pair and this receiver class, and it runs
            // before any sound or notification is produced.
            YeniSistemHatirlatmaBildirimiOlustur bildirim = new YeniSistemHatirlatmaBildirimiOlustur(context, false,
                    5,"ogleSecilimiVo","ogleGirilenDk",
                    5, OgleReceiverVO.class);
            bildirim.bildirimOlusturVaktindenOnce();

            // The current music volume is stored before it is changed, so the tap and dismiss
            // receivers can put it back; reversing these two steps would save 9 instead of the
            // user's level.
            if (sessizdeSesCalsinmi) {
                // Get the AudioManager instance
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                // mevcut ses seviyesini kaydet
                editorSpAlarmSes.putInt("sesSeviyesi", am.getStreamVolume(AudioManager.STREAM_MUSIC));
                editorSpAlarmSes.apply();

                // set volume level to 9
                am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }

            // MediaPlayerBildirim plays either a raw resource id or a stored file name, depending
            // on the branch below.
            MediaPlayerBildirim mpb = new MediaPlayerBildirim();


            // This is the fallback sound used when the stored index is 0 or falls outside 1..14.
            int ogleVakti = R.raw.sabah_ezani; //default value

            // This is the sound index chosen for the before-dhuhr reminder; for example, 3 selects
            // R.raw.aksam_ezani, while 0 or 20 keeps sabah_ezani.
            int ogleSes = spAlarmSes.getInt("ogleVaktindenOnceSesKaydi", 0);

            if (ogleSes != 0) {
                if (ogleSes == 1) ogleVakti = R.raw.ogle_ezani;
                else if (ogleSes == 2) ogleVakti = R.raw.ikindi_ezani;
                else if (ogleSes == 3) ogleVakti = R.raw.aksam_ezani;
                else if (ogleSes == 4) ogleVakti = R.raw.yatsi_ezani;
                else if (ogleSes == 5) ogleVakti = R.raw.updown;
                else if (ogleSes == 6) ogleVakti = R.raw.updown1;
                else if (ogleSes == 7) ogleVakti = R.raw.updown2;
                else if (ogleSes == 8) ogleVakti = R.raw.relaxed;
                else if (ogleSes == 9) ogleVakti = R.raw.slowly;
                else if (ogleSes == 10) ogleVakti = R.raw.bigger;
                else if (ogleSes == 11) ogleVakti = R.raw.gelgit;
                else if (ogleSes == 12) ogleVakti = R.raw.sertlik;
                else if (ogleSes == 13) ogleVakti = R.raw.sarmal;
                else if (ogleSes == 14) ogleVakti = R.raw.shorts;

            }

            // The file path is taken only when the checkbox is on and a non-empty name was saved;
            // an empty name falls back to the raw resource even with the checkbox on.
            boolean checkbox = spAlarmSes.getBoolean("checkboxogleSecilimiVo", false);
            String dosyadansesadi = spAlarmSes.getString("ogleVOSesAdiDosyadan", "");

            if (checkbox) {
                if (dosyadansesadi.equalsIgnoreCase("")) {
                    mpb.secilenSesiOynat(context, ogleVakti);
                } else {
                    mpb.secilenSesiOynatDosyadan(context, dosyadansesadi);
                }

            } else {
                mpb.secilenSesiOynat(context, ogleVakti);
            }



            // The id is fixed at 1, the same id the at-time receiver posts with, so a newer
            // reminder replaces any earlier one still on screen.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            int notificationId = 1;

            // Dismissing the notification fires ReceiverForSwipe, which restores the saved volume
            // and releases the player.
            Intent intentClicked = new Intent(context, ReceiverForSwipe.class);
            PendingIntent broadcast = null;
            // FLAG_IMMUTABLE is combined only from API 23 on, where the constant exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                broadcast = PendingIntent.getBroadcast(context, 1, intentClicked, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                broadcast = PendingIntent.getBroadcast(context, 1, intentClicked, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Tapping fires ReceiverForClick; both PendingIntents use request code 1 but target
            // different classes, so they do not overwrite each other.
            Intent intentStopAlarm = new Intent(context, ReceiverForClick.class);
            PendingIntent broadcastPending = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                broadcastPending = PendingIntent.getBroadcast(context, 1, intentStopAlarm, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                broadcastPending = PendingIntent.getBroadcast(context, 1, intentStopAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder builder;
            // These are the minutes shown in the text, 15 when unset; a stored 10 gives the
            // before-time string, a line break, "10", then the minutes-left string.
            int girilenzaman = spAlarmSes.getInt("ogleGirilenDk", 15);

            // The channel id is also passed as the channel name and description.
            String CHANNEL_ID = "dhuhrtimebefore";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
                // From Android O a channel's settings are fixed once it is created, so it is
                // created only when missing, and later edits here won't reach existing installs.
                if (notificationChannel == null) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    //Notification channel should only be created for devices running Android 26
                    // (O) or higher.
                    notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
                    notificationChannel.setDescription(CHANNEL_ID);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                // DEFAULT_ALL is replaced by setDefaults(0) a few lines down, so the builder asks
                // for no default sound, vibration or lights; audio comes from MediaPlayerBildirim.
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_ogle_vaktindenonce) + "\n" + girilenzaman + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(broadcastPending); // tıklanınca alarm sesini durdur
                builder.setDefaults(0); // set default değerlerin hepsini 0 a çekip
                builder.setDeleteIntent(broadcast); // bildirim kapanınca alarm sesini de durdur
                builder.setCategory(Notification.CATEGORY_ALARM);
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_ogle_vaktindenonce) + "\n" + girilenzaman + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            }
            else {
                // Before O there are no channels, so the builder is created without a channel id
                // but otherwise set up identically.
                builder = new NotificationCompat.Builder(context);
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_ogle_vaktindenonce) + "\n" + girilenzaman + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(broadcastPending); // tıklanınca alarm sesini durdur
                builder.setDefaults(0); // set default değerlerin hepsini 0 a çekip
                builder.setDeleteIntent(broadcast); // bildirim kapanınca alarm sesini de durdur
                builder.setCategory(Notification.CATEGORY_ALARM);
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_ogle_vaktindenonce) + "\n" + girilenzaman + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            }




            // Priority is what ranks the notification before O; auto-cancel removes it on tap,
            // after the content intent fires.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            // Pass the Notification to the NotificationManager:
            notificationManager.notify(notificationId, builder.build());


            // bildirim oluşturulduktan sonra vakitlerin shared e kaydedilmesi işlemi
            vakitleriSharedeKaydet(context);

        }

    }

    /**
     * Builds the day after today as "dd-MM-yyyy", reads that day's row through NamazVaktiDAO, and
     * stores its six times under the "hatirlatma...Vakti" keys.
     */
    private void vakitleriSharedeKaydet(Context context) {


        //    ---- PrayerTimes Veritabanı işlemleri --------
        Calendar c = Calendar.getInstance();

        //bugün uygulama açılış tarihini al
        Date temp = c.getTime();
        // The formatter uses the default locale, and adding one to DAY_OF_YEAR rolls over into the
        // next month or year.
        SimpleDateFormat format_now = new SimpleDateFormat("dd-MM-yyyy");
        String sfd = format_now.format(temp);

        //ashiiye tarihe de yarına ait vakitleri secelim
        c.add(Calendar.DAY_OF_YEAR, 1);
        // Only this next-day string is used for the lookup.
        String sfd2 = format_now.format(c.getTime());

        try {
            //veritabanından günlük tarihe ait namaz vaktini al
            NamazVaktiVeritabani nvv = new NamazVaktiVeritabani(context);
            NamazVaktiDAO nvd = new NamazVaktiDAO();
            // If nvb comes back null, or any getter or the database call throws, the catch below
            // runs before commit, so none of the six keys change.
            NamazVaktiBilgileri nvb = nvd.namazVaktiGunluk(nvv, sfd2);

            // Init sharedpref
            SharedPreferences sp = context.getSharedPreferences("hatirlatma_ayari", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.apply();

            //String namaz vakitlerini saatlere atıyoruz
            String imsak = nvb.getNv_imsak();
            String gunes = nvb.getNv_gunes();
            String ogle = nvb.getNv_ogle();
            String ikindi = nvb.getNv_ikindi();
            String aksam = nvb.getNv_aksam();
            String yatsi = nvb.getNv_yatsi();

            //Shared içerisine namaz vakitlerini kaydediyoruz
            editor.putString("hatirlatmaImsakVakti", imsak);
            editor.putString("hatirlatmaGunesVakti", gunes);
            editor.putString("hatirlatmaOgleVakti", ogle);
            editor.putString("hatirlatmaIkindiVakti", ikindi);
            editor.putString("hatirlatmaAksamVakti", aksam);
            editor.putString("hatirlatmaYatsiVakti", yatsi);


            // commit writes all six keys at once, and does so synchronously before the broadcast
            // returns.
            editor.commit();


        } catch (Exception e) {
            // Failures are only logged, and the notification has already been posted.
            e.printStackTrace();
        }

    }
}
