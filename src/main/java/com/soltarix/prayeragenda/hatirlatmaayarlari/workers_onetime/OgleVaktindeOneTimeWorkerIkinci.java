/*
 * Plays the sound picked under "ogleVaktindeSesKaydi" and posts a high-priority notification with
 * the h_alarm_ogle_vakitgeldi text each time WorkManager runs this worker. doWork passes control
 * to ogleVaktindeBildirimi. That method reads the sound index from the "hatirlatma_ayari"
 * preferences, maps it to a raw resource and starts playback through MediaPlayerBildirim. It then
 * builds broadcast PendingIntents for a tap and a swipe, and posts on the "dhuhrtime" channel.
 * Nothing is kept between runs: preferences and resources are read again every time.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.app.Notification;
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

public class OgleVaktindeOneTimeWorkerIkinci extends Worker {
    public OgleVaktindeOneTimeWorkerIkinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // The result is success no matter what, so WorkManager never schedules a retry of this
        // run.
        ogleVaktindeBildirimi();
        return Result.success();
    }

    /**
     * Öğle vaktinde gelen planlı bilgi penceresi çalışınca burası devreye girecek
     */
    private void ogleVaktindeBildirimi() {

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.apply();

        MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();
        // The stored index picks the sound. When the key is missing the default is 0, which is the
        // first entry in the chain below.
        int secilenSes = prefs.getInt("ogleVaktindeSesKaydi",0);
        // The chain maps an index to a resource. For example, a stored 3 selects aksam_ezani and 9
        // selects slowly. Any value outside 0 to 14 keeps this starting value, sabah_ezani.
        int secilenSesRaw = R.raw.sabah_ezani;
        if (secilenSes == 0){secilenSesRaw = R.raw.sabah_ezani;}
        else if(secilenSes == 1){secilenSesRaw = R.raw.ogle_ezani;}
        else if(secilenSes == 2){secilenSesRaw = R.raw.ikindi_ezani;}
        else if(secilenSes == 3){secilenSesRaw = R.raw.aksam_ezani;}
        else if(secilenSes == 4){secilenSesRaw = R.raw.yatsi_ezani;}
        else if(secilenSes == 5){secilenSesRaw = R.raw.updown;}
        else if(secilenSes == 6){secilenSesRaw = R.raw.updown1;}
        else if(secilenSes == 7){secilenSesRaw = R.raw.updown2;}
        else if(secilenSes == 8){secilenSesRaw = R.raw.relaxed;}
        else if(secilenSes == 9){secilenSesRaw = R.raw.slowly;}
        else if(secilenSes == 10){secilenSesRaw = R.raw.bigger;}
        else if(secilenSes == 11){secilenSesRaw = R.raw.gelgit;}
        else if(secilenSes == 12){secilenSesRaw = R.raw.sertlik;}
        else if(secilenSes == 13){secilenSesRaw = R.raw.sarmal;}
        else if(secilenSes == 14){secilenSesRaw = R.raw.shorts;}
        // Playback is started before the notification is built, so the sound does not wait for the
        // notification code that follows.
        mediaPlayerBildirim.secilenSesiOynat(getApplicationContext(),secilenSesRaw);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Bildirim kaydırıldığı zaman devreye girecek olan broadcast
        Intent swipeIntent = new Intent(getApplicationContext(), ReceiverForSwipe.class);
        // FLAG_IMMUTABLE is only available from API 23, so older devices get FLAG_UPDATE_CURRENT
        // alone. That flag reuses a matching PendingIntent and refreshes its extras.
        PendingIntent swipePedingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            swipePedingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, swipeIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            swipePedingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, swipeIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Bildirime tıklandığında devreye girecek olan broadcast
        Intent pressIntent = new Intent(getApplicationContext(), ReceiverForClick.class);
        // This also uses request code 1, like the swipe intent. The two intents name different
        // receiver classes, though, so the system keeps them as separate PendingIntents.
        PendingIntent pressPedingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            pressPedingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1,pressIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            pressPedingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, pressIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder;
        // From API 26 every notification needs a channel. The channel is created only when it is
        // missing, and once it exists on a device, later changes to its importance in this code do
        // not reach that device.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(notificationManager.getNotificationChannel("dhuhrtime") == null){
                CharSequence name = "dhuhrtime";
                String description = "dhuhrtime";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel channel = new NotificationChannel("dhuhrtime", name, importance);
                channel.setDescription(description);

                notificationManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(getApplicationContext(),"dhuhrtime");
            // This DEFAULT_ALL is overwritten by the second setDefaults call a few lines down.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_ogle_vakitgeldi));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pressPedingIntent);
            // DEFAULT_ALL is -1, so ~DEFAULT_ALL is 0. The notification ends up with no default
            // sound, vibration or lights.
            builder.setDefaults(~Notification.DEFAULT_ALL);
            builder.setDeleteIntent(swipePedingIntent);
            builder.setCategory(Notification.CATEGORY_ALARM);
        }
        else{
            // Before API 26 there are no channels, so the builder gets no channel id. Apart from
            // that, the settings repeat the branch above.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_ogle_vakitgeldi));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pressPedingIntent);
            builder.setDefaults(~Notification.DEFAULT_ALL);
            builder.setDeleteIntent(swipePedingIntent);
            builder.setCategory(Notification.CATEGORY_ALARM);
        }

        // Priority only affects how prominently the notification is shown on devices below API 26.
        // From API 26 the channel importance decides.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // Notification id 1 is shared with the other notification workers here, so this replaces
        // any of their notifications that is still on screen.
        notificationManager.notify(1,builder.build());
    }
}
