/*
 * Posts a notification stating how many minutes remain, taking that count from the imsakGirilenDk
 * preference; tapping it opens MainActivity. Unlike the sound-playing workers here, it plays no
 * selected sound and sets no delete intent. Any sound or vibration therefore comes from the
 * notification defaults or the "imsaktimebefore" channel.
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
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;

public class ImsakVOnceOneTimeWorkerIkinci extends Worker {

    public ImsakVOnceOneTimeWorkerIkinci(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Reports success once the notification is posted, so WorkManager does not retry.
     */
    @NonNull
    @Override
    public Result doWork() {
        bildirimiOlustur();
        return Result.success();
    }

    private void bildirimiOlustur() {
        String CHANNEL_ID="imsaktimebefore";
        NotificationCompat.Builder builder;
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        // Request code 1 together with FLAG_UPDATE_CURRENT reuses any matching PendingIntent for
        // MainActivity that already exists.
        if (Build.VERSION.SDK_INT>=23){
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),1,intent,PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        }//end if
        else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }//end else

        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);
        prefs.edit().apply();
        // Defaults to 15 when the key is absent. With 10 stored, the text is the
        // h_alarm_imsak_vaktindenonce string, a line break, then "10 " followed by
        // h_alarm_vaktindenonce_dakikavar.
        int dakika = prefs.getInt("imsakGirilenDk",15);

        if (Build.VERSION.SDK_INT>=26)
        {
            String description = "imsaktimebefore";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
            // The channel is created only once. Later runs keep the existing channel and its
            // settings, including any the user changed.
            if (channel==null)
            {
                channel = new NotificationChannel(CHANNEL_ID,description,importance);
                channel.setDescription(description);
                manager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(getApplicationContext(),CHANNEL_ID);
            // DEFAULT_ALL is left in place here, so below API 26 the default sound, vibration and
            // lights apply; from API 26 the channel governs them.
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_imsak_vaktindenonce)+"\n"+dakika+" "+getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);

        }//end if
        else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_imsak_vaktindenonce)+"\n"+dakika+" "+getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        }//end else
        builder.setPriority(Notification.PRIORITY_HIGH);

        builder.setAutoCancel(true);
        // ID 1 is shared with the other workers' notifications, so this replaces any of them still
        // shown; auto-cancel clears it on tap.
        manager.notify(1,builder.build());
    }//end bildirimiOlustur
}//end ImsakVOnceOneTimeWorkerIkinci
