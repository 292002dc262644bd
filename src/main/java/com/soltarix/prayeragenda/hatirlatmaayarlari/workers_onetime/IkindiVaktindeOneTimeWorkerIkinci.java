/*
 * Reads the sound index stored under ikindiVaktindeSesKaydi in the "hatirlatma_ayari" preferences
 * and plays that raw sound through MediaPlayerBildirim. It then posts a high-priority,
 * alarm-category notification on the "asrtime" channel. Tapping the notification sends a broadcast
 * to ReceiverForClick, and swiping it away sends one to ReceiverForSwipe. All of this runs
 * synchronously inside doWork, in that order: the sound first, then the PendingIntents, the
 * channel and the post.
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

//bu sınıf belli bir saat başı vakit zamanında belli bir ezan sesini çalıyacak

public class IkindiVaktindeOneTimeWorkerIkinci extends Worker {

    public IkindiVaktindeOneTimeWorkerIkinci(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Runs on WorkManager's background thread. Success is reported whatever happens inside the
     * helper, so WorkManager never retries this job. An exception thrown by the helper would end
     * the work as failed instead.
     */
    @NonNull
    @Override
    public Result doWork() {
        ogleVaktindeBildirimi();
        return Result.success();
    }

    private void ogleVaktindeBildirimi(){

        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        prefs.edit().apply();

        String CHANNEL_ID="asrtime";
        NotificationCompat.Builder builder;
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();
        int secilenSesID;
        // A missing key reads as 0. Values 0 through 14 pick one of fifteen raw sounds, and any
        // other value, negative or 15 and above, falls to the final else. For example, a stored 7
        // gives R.raw.updown2 and a stored 20 gives R.raw.sabah_ezani.
        int secilen=prefs.getInt("ikindiVaktindeSesKaydi",0);
        if (secilen==0) secilenSesID= R.raw.sabah_ezani;
        else if (secilen==1) secilenSesID= R.raw.ogle_ezani;
        else if (secilen==2) secilenSesID= R.raw.ikindi_ezani;
        else if (secilen==3) secilenSesID= R.raw.aksam_ezani;
        else if (secilen==4) secilenSesID= R.raw.yatsi_ezani;
        else if (secilen==5) secilenSesID= R.raw.updown;
        else if (secilen==6) secilenSesID= R.raw.updown1;
        else if (secilen==7) secilenSesID= R.raw.updown2;
        else if (secilen==8) secilenSesID= R.raw.relaxed;
        else if (secilen==9) secilenSesID= R.raw.slowly;
        else if (secilen==10) secilenSesID= R.raw.bigger;
        else if (secilen==11) secilenSesID= R.raw.gelgit;
        else if (secilen==12) secilenSesID= R.raw.sertlik;
        else if (secilen==13) secilenSesID= R.raw.sarmal;
        else if (secilen==14) secilenSesID= R.raw.shorts;

        else secilenSesID= R.raw.sabah_ezani;

        // Playback starts before any notification work, so the sound begins even if building or
        // posting the notification later throws.
        mediaPlayerBildirim.secilenSesiOynat(getApplicationContext(),secilenSesID);

        //bildirim temizlenem informable
        Intent deleteIntent = new Intent(getApplicationContext(), ReceiverForSwipe.class);
        PendingIntent cancelPendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, hence the version check. Both PendingIntents use
        // request code 1 but target different receiver classes, so they stay distinct instead of
        // replacing each other under FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT>=23){
            cancelPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),1,deleteIntent,PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
        }//end if
        else {
            cancelPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }//end else

        //bildirim tıklandığında informable
        Intent intent = new Intent(getApplicationContext(), ReceiverForClick.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT>=23){
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),1,intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }//end if
        else {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }//end else

        // From API 26 a channel is required. It is created only when missing, so an existing
        // "asrtime" channel keeps the importance and settings it already has.
        if (Build.VERSION.SDK_INT>=26)
        {
            String description = "asrtime";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
            if (channel==null)
            {
                channel = new NotificationChannel(CHANNEL_ID,description,importance);
                channel.setDescription(description);
                manager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(getApplicationContext(),CHANNEL_ID);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_ikindi_vakitgeldi));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
            // This later call replaces the DEFAULT_ALL set above, so the notification asks for no
            // default sound, vibration or lights of its own.
            builder.setDefaults(0);
            builder.setDeleteIntent(cancelPendingIntent);
            builder.setCategory(Notification.CATEGORY_ALARM);

        }//end if
        else {
            // Below API 26 there are no channels, so the builder is made without a channel id; the
            // settings that follow match the branch above.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_ikindi_vakitgeldi));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
            builder.setDefaults(0);
            builder.setDeleteIntent(cancelPendingIntent);
            builder.setCategory(Notification.CATEGORY_ALARM);
        }//end else

        // Priority only has an effect below API 26; from API 26 the channel importance decides how
        // prominently the notification appears.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // ID 1 is also used by the other notification workers here, so posting this replaces any
        // of their notifications still on screen. Auto-cancel removes it once it is tapped.
        manager.notify(1,builder.build());

    }//end ogleVaktindeBildirimi
}//end IkindiVaktindeOneTimeWorkerIkinci
