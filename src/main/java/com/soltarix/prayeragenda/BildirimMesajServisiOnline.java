/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification whose tap opens the main screen of the chosen theme. onMessageReceived drops
 * data-only messages and hands title, body and channel id to namazBildirimi, which picks the
 * target activity from the "theme" preference, wraps it in a PendingIntent, makes sure the channel
 * exists on Android 8 and later, and posts the notification under the fixed id 1.
 */
package com.soltarix.prayeragenda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class BildirimMesajServisiOnline extends FirebaseMessagingService {

    /**
     * Both fields are overwritten on each message, and only namazBildirimi reads them.
     */
    private NotificationCompat.Builder builder;
    private Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }

        namazBildirimi(remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(),
                        remoteMessage.getNotification().getChannelId()
                      );
    }


    private void namazBildirimi(String baslik,String mesaj,String kanalId){

        Context context = getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);
        String theme = settings.getString("theme", "2");

        PendingIntent pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // "2", also the default when the preference is unset, opens the modern screen; any other
        // value opens the classic one.
        if(theme.equalsIgnoreCase("2")){
            intent = new Intent(getApplicationContext(),ModernMainActivity.class);
        }else{
            intent = new Intent(getApplicationContext(),MainActivity.class);
        }


        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on PendingIntents; with the fixed request code 1, FLAG_UPDATE_CURRENT reuses and updates
        // the earlier PendingIntent instead of making another.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            pendingIntent=PendingIntent.getActivity(getApplicationContext(),1,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent=PendingIntent.getActivity(getApplicationContext(),1,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (kanalId == null) kanalId = "fcm_fallback_notification_channel"; // kanalsız mesajda Firebase'in varsayılan kanalı
        // Notification channels exist only from API 26; below it the channel id is not used.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            String CHANNEL_ID;

            // A channel is created only when none has this id, so a channel made earlier under the
            // same id keeps its existing settings.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(kanalId);
            if (notificationChannel == null) {
                CHANNEL_ID = kanalId;
                notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "kanalAd",
                        NotificationManager.IMPORTANCE_HIGH
                );
                notificationChannel.setDescription("kanalTanim");

                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(getApplicationContext(), kanalId);
            builder.setContentTitle(baslik);
            builder.setContentText(mesaj);
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mesaj));
        }else{
            builder=new NotificationCompat.Builder(getApplicationContext());
            builder.setContentTitle(baslik);
            builder.setContentText(mesaj);
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mesaj));
            builder.setContentIntent(pendingIntent);
        }


        // Priority governs how the notification is shown only below API 26; from then on the
        // channel importance applies.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // The fixed id 1 means each new message replaces the one still shown instead of stacking;
        // auto-cancel removes it once tapped.
        notificationManager.notify(1,builder.build());
    }



}
