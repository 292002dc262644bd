/*
 * Posts one notification per run that opens KazaTakibiActivity when tapped, with its title and
 * text taken from string resources. doWork calls kazaBildirimi and then reports success. On API
 * 26+ the notification goes to the channel id kanalID, and it always uses notification id 21.
 */
package com.soltarix.prayeragenda.periodicworkers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.kaza_takibi.KazaTakibiActivity;

public class GunlukKazaBildirimiWorker extends Worker {
    public GunlukKazaBildirimiWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        kazaBildirimi();

        return Result.success();
    }

    private void kazaBildirimi() {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), KazaTakibiActivity.class);


        PendingIntent pendingIntent;
        //pending intent flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Request code 1 is also used by the other workers, but PendingIntent matching
            // compares the target component, so this one stays separate from those that open other
            // activities.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "kanalID";
            // The channel is created only if absent, so settings the user changed on it are kept;
            // GunlukNamazBildirimiWorker uses the same id, and whichever worker runs first creates
            // it.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(notificationChannelId, "kanalAd", importance);
                notificationChannel.setDescription("kanalTanim");
                notificationManager.createNotificationChannel(notificationChannel);
            }

            builder = new NotificationCompat.Builder(getApplicationContext(),notificationChannelId);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.kaza_bildirim_baslik));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.kaza_bildirim_aciklama));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        } else {
            // Before API 26 there are no channels, so the builder takes only the context; the
            // priority set below decides how it is shown there.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.kaza_bildirim_baslik));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.kaza_bildirim_aciklama));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        }
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // Id 21 differs from the ids of the other daily notifications, so a new run replaces only
        // this worker's earlier notification.
        notificationManager.notify(21, builder.build());
    }
}
