/*
 * Posts the aksam before-time reminder. It plays the bundled sound whose index is stored under
 * aksamVaktindenOnceSesKaydi, builds click and swipe pending intents, and shows a high-priority
 * alarm notification on the maghribtimebefore channel. The notification text includes the minute
 * count the user entered. Unlike the yatsi receiver, it reads no enable flag, file choice or
 * silent-mode setting, so each run plays a sound and posts the notification.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ReceiverForClick;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ReceiverForSwipe;

public class AksamVOnceOneTimeWorkerIkinci extends Worker {

    public AksamVOnceOneTimeWorkerIkinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns success once the notification is posted. An exception thrown inside is not caught
     * here, so WorkManager marks the work as failed.
     */
    @NonNull
    @Override
    public Result doWork() {
        bildirimiOlustur();
        return Result.success();
    }

    private void bildirimiOlustur() {
        // Only the reminder settings file is read here: the sound index and the minute count.
        SharedPreferences hatirlatmaFragmentiSharedPreferences = getApplicationContext().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor hatirlatmaFragmentiPrefsEditor = hatirlatmaFragmentiSharedPreferences.edit();
        hatirlatmaFragmentiPrefsEditor.apply();

        MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();
        int sesKaydi;
        sesKaydi = hatirlatmaFragmentiSharedPreferences.getInt("aksamVaktindenOnceSesKaydi", 0);
        // The default keeps sabah_ezani when the stored index is outside 0 to 14, for example 15
        // or -1.
        int secilenSes = R.raw.sabah_ezani;

        // Indexes 0 to 14 each pick one raw resource. For instance, 2 selects ikindi_ezani and 8
        // selects relaxed.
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

        // Playback starts before the notification is built, so the sound begins even if posting
        // fails afterwards.
        mediaPlayerBildirim.secilenSesiOynat(getApplicationContext(), secilenSes);

        NotificationManager notificationManager = ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE));

        // Same receiver classes and request code 1 as the yatsi receiver, so with
        // FLAG_UPDATE_CURRENT these resolve to the same pending intents that receiver creates.
        Intent swipeIntent = new Intent(getApplicationContext(), ReceiverForSwipe.class);

        PendingIntent swipePendingIntent;
        // FLAG_IMMUTABLE is added only from API 23, where the constant was introduced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SDK : FLAG_IMMUTABLE 67108864
            swipePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, swipeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            swipePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, swipeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Intent clickIntent = new Intent(getApplicationContext(), ReceiverForClick.class);

        PendingIntent clickPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SDK : FLAG_IMMUTABLE 67108864
            clickPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            clickPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        int girilenDakka;
        // Falls back to 15 when no minute count is stored. The value only fills the notification
        // text and plays no part in timing here.
        girilenDakka = hatirlatmaFragmentiSharedPreferences.getInt("aksamGirilenDk", 15);

        NotificationCompat.Builder notification;

        // Channel branch for API 26 and above. The other branch builds the same notification
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = "maghribtimebefore";

            // Created once. Later runs reuse the channel, whose importance the app can no longer
            // change.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription(NOTIFICATION_CHANNEL_ID);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);

            notification.setDefaults(NotificationCompat.DEFAULT_ALL);
            notification.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            // With the default of 15 the text reads: the before-time string, a line break, then 15
            // followed by the minutes string. No BigTextStyle is set, so the collapsed view may
            // show only the first line.
            notification.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_aksam_vaktindenonce) + "\n" + girilenDakka + " " + getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            notification.setSmallIcon(R.drawable.bildirim_iconpng);
            notification.setContentIntent(clickPendingIntent);
            // This later setDefaults(0) replaces DEFAULT_ALL. From API 26 the channel's settings
            // decide sound and vibration.
            notification.setDefaults(0);
            notification.setDeleteIntent(swipePendingIntent);
            notification.setCategory(NotificationCompat.CATEGORY_ALARM);
        } else {
            // Below API 26 the later setDefaults(0) takes effect, so only the media player makes
            // sound.
            notification = new NotificationCompat.Builder(getApplicationContext());
            notification.setDefaults(NotificationCompat.DEFAULT_ALL);
            notification.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            notification.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_aksam_vaktindenonce) + "\n" + girilenDakka + " " + getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            notification.setSmallIcon(R.drawable.bildirim_iconpng);
            notification.setContentIntent(clickPendingIntent);
            notification.setDefaults(0);
            notification.setDeleteIntent(swipePendingIntent);
            notification.setCategory(NotificationCompat.CATEGORY_ALARM);
        }

        // Priority only matters below API 26. From 26 the channel importance takes its place.
        notification.setPriority(NotificationCompat.PRIORITY_HIGH); // Makes heads up notifications

        notification.setAutoCancel(true);

        // Id 1 is shared with the yatsi receiver and the other shown worker, so this replaces any
        // of their notifications still showing.
        notificationManager.notify(1, notification.build());
    }
}
