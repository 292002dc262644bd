/*
 * Posts one notification per run that opens NamazEkleActivity, after storing secilenEkran = namaz
 * in the UygulamaBilgileri preferences. doWork runs namazBildirimi and then reports success. On
 * API 26+ the notification shares the kanalID channel with GunlukKazaBildirimiWorker, and it
 * always uses notification id 22.
 */
package com.soltarix.prayeragenda.periodicworkers;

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
import com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk.NamazEkleActivity;

public class GunlukNamazBildirimiWorker extends Worker {
    public GunlukNamazBildirimiWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        namazBildirimi();

        return Result.success();
    }

    private void namazBildirimi() {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        SharedPreferences.Editor mEditor = getApplicationContext().getSharedPreferences("UygulamaBilgileri",
                Context.MODE_PRIVATE).edit();
        mEditor.apply();
        // commit writes synchronously, so the value is stored before the notification that leads
        // to the activity is posted.
        mEditor.putString("secilenEkran", "namaz");
        mEditor.commit();

        Intent intent = new Intent(getApplicationContext(), NamazEkleActivity.class);

        PendingIntent pendingIntent;
        //pending intent flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // FLAG_IMMUTABLE exists only from API 23, hence the version check; FLAG_UPDATE_CURRENT
            // keeps a single PendingIntent for this activity across runs.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "kanalID";
            // Created only when missing, so a channel the user has already adjusted, possibly
            // through the other worker's use of kanalID, is left as it is.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(notificationChannelId, "kanalAd", importance);
                notificationChannel.setDescription("kanalTanim");
                notificationManager.createNotificationChannel(notificationChannel);
            }

            builder = new NotificationCompat.Builder(getApplicationContext(),notificationChannelId);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.namaz_bildirim_baslik));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.namaz_bildirim_aciklama));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        } else {
            // Pre-API 26 builders take no channel id; PRIORITY_HIGH set below takes the place of
            // the channel importance on those versions.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.namaz_bildirim_baslik));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.namaz_bildirim_aciklama));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        }
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // Id 22 keeps this notification apart from ids 20 and 21 used by the other daily workers,
        // so a later run replaces only its own.
        notificationManager.notify(22, builder.build());
    }
}
