/*
 * Plays a sound chosen in settings and then posts a high-priority reminder notification on the
 * "sunrisetimebefore" channel, with the stored minute count in its text. doWork hands everything
 * to bildirimiOlustur. That method reads the sound index and the minute count from the private
 * "hatirlatma_ayari" preferences and starts playback through MediaPlayerBildirim. It then builds
 * broadcast PendingIntents for tap and dismiss, creates the channel on Android 8.0 and later if it
 * is missing, and posts the notification under id 1.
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

public class GunesVOnceOneTimeWorkerIkinci extends Worker {
    public GunesVOnceOneTimeWorkerIkinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Reports success once the sound has been started and the notification posted; no path returns
     * retry or failure.
     */
    @NonNull
    @Override
    public Result doWork() {

        bildirimiOlustur();

        return Result.success();
    }

    private void bildirimiOlustur() {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.apply();

        //========================================= alarm sesini çal =================================
        MediaPlayerBildirim mediaPlayerBildirim=new MediaPlayerBildirim();

        //seçilen sesi bul
        int alarmSesiInt=sharedPreferences.getInt("gunesVaktindenOnceSesKaydi",0);

        // dizi indeksi ile nesneye geçilen değerleri int değişkenine at
        int seciliSesDegeri=R.raw.sabah_ezani;

        // Maps the stored index 0 to 14 onto a raw audio resource. A missing key reads as 0, which
        // gives sabah_ezani. Any value outside 0 to 14 keeps the initial sabah_ezani. For example,
        // a stored 9 selects R.raw.slowly, while 15 or -1 falls back to sabah_ezani.
        if(alarmSesiInt==0){
            seciliSesDegeri=R.raw.sabah_ezani;
        }
        else if(alarmSesiInt==1){
            seciliSesDegeri=R.raw.ogle_ezani;
        }
        else if(alarmSesiInt==2){
            seciliSesDegeri=R.raw.ikindi_ezani;
        }
        else if(alarmSesiInt==3){
            seciliSesDegeri=R.raw.aksam_ezani;
        }
        else if(alarmSesiInt==4){
            seciliSesDegeri=R.raw.yatsi_ezani;
        }
        else if(alarmSesiInt==5){
            seciliSesDegeri=R.raw.updown;
        }
        else if(alarmSesiInt==6){
            seciliSesDegeri=R.raw.updown1;
        }
        else if(alarmSesiInt==7){
            seciliSesDegeri=R.raw.updown2;
        }
        else if(alarmSesiInt==8){
            seciliSesDegeri=R.raw.relaxed;
        }
        else if(alarmSesiInt==9){
            seciliSesDegeri=R.raw.slowly;
        }
        else if(alarmSesiInt==10){
            seciliSesDegeri=R.raw.bigger;
        }
        else if(alarmSesiInt==11){
            seciliSesDegeri=R.raw.gelgit;
        }
        else if(alarmSesiInt==12){
            seciliSesDegeri=R.raw.sertlik;
        }
        else if(alarmSesiInt==13){
            seciliSesDegeri=R.raw.sarmal;
        }
        else if(alarmSesiInt==14){
            seciliSesDegeri=R.raw.shorts;
        }

        //seçilen sesi çal
        mediaPlayerBildirim.secilenSesiOynat(getApplicationContext(),seciliSesDegeri);

        //======================================== bildirimi oluştur ===============================
        NotificationManager notificationManager=(NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Assigned in exactly one branch of the SDK check below, so it is always set before use.
        NotificationCompat.Builder builder;

        //reciver ayarlama
        //bildirim silme rece
        Intent bildirimSilmeIntent=new Intent(getApplicationContext(), ReceiverForSwipe.class);
        // Both PendingIntents use request code 1. They target different receiver classes, so the
        // system keeps them as distinct PendingIntents. FLAG_UPDATE_CURRENT reuses a matching
        // existing one and refreshes its extras.
        PendingIntent bildirimSilmeIntentPending;

        // FLAG_IMMUTABLE only exists from API 23, so older devices take the branch without it.
        if(Build.VERSION.SDK_INT>=23){
            bildirimSilmeIntentPending=PendingIntent.getBroadcast(getApplicationContext(),1,bildirimSilmeIntent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            bildirimSilmeIntentPending=PendingIntent.getBroadcast(getApplicationContext(),1,bildirimSilmeIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        //bildirime tıklandığında açılması için
        Intent mainActivityIntent=new Intent(getApplicationContext(), ReceiverForClick.class);
        // Tapping sends a broadcast to ReceiverForClick rather than launching an activity; what
        // follows a tap is up to that receiver.
        PendingIntent mainActivityIntentPending;

        if(Build.VERSION.SDK_INT>=23){
            mainActivityIntentPending=PendingIntent.getBroadcast(getApplicationContext(),1,mainActivityIntent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            mainActivityIntentPending=PendingIntent.getBroadcast(getApplicationContext(),1,mainActivityIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // gririlen dakikayı bul
        int cikilanDakika=sharedPreferences.getInt("gunesGirilenDk",15);

        //notification channel
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            // Notification channels exist only from Android 8.0. The id string also serves as the
            // channel's visible name and its description.
            String channelId="sunrisetimebefore";

            // The channel is created only on first use and reused afterwards. Its HIGH importance
            // is fixed at creation, so later edits here do not change a channel that already
            // exists on a device.
            if(notificationManager.getNotificationChannel(channelId)==null){
                NotificationChannel notificationChannel=new NotificationChannel(channelId,channelId, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelId);
                notificationManager.createNotificationChannel(notificationChannel);

            }

            builder=new NotificationCompat.Builder(getApplicationContext(),channelId);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            // The text is the first resource string, a newline, the minute count, a space and the
            // second string. With "gunesGirilenDk" stored as 20 it becomes "<first>\n20 <second>";
            // with no stored value the default 15 appears.
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_gunes_vaktindenonce)+"\n"+cikilanDakika+" "+getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(mainActivityIntentPending);
            // Replaces the DEFAULT_ALL set above, because only the last setDefaults call counts.
            // The notification therefore asks for no default sound, vibration or lights.
            builder.setDefaults(0);
            builder.setDeleteIntent(bildirimSilmeIntentPending);
            builder.setCategory(Notification.CATEGORY_ALARM);

        }
        else{
            // Before 8.0 there is no channel, so the builder takes only a context, and the
            // priority set after the branch decides how prominently the notification appears.
            builder=new NotificationCompat.Builder(getApplicationContext());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
            builder.setContentText(getApplicationContext().getResources().getString(R.string.h_alarm_gunes_vaktindenonce)+"\n"+cikilanDakika+" "+getApplicationContext().getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(mainActivityIntentPending);
            builder.setDefaults(0);
            builder.setDeleteIntent(bildirimSilmeIntentPending);
            builder.setCategory(Notification.CATEGORY_ALARM);
        }

        // Shared by both branches. It governs heads-up display before 8.0; from 8.0 on, the
        // channel importance takes over.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping both dismisses the notification and fires the tap broadcast.
        builder.setAutoCancel(true);

        // The notifying workers shown here all post under id 1, so a newer reminder replaces one
        // still on screen instead of stacking beside it.
        notificationManager.notify(1,builder.build());
    }
}
