/*
 * Handles the broadcast that fires at sunrise itself. It is gated by the gunesSecilimi flag in
 * hatirlatma_ayari and, when on, runs the same chain as the before-sunrise receiver: reschedule,
 * optional volume raise, sound playback, notification and a refresh of tomorrow's stored prayer
 * times. It differs in its sound index key (gunesVaktindeSesKaydi), its file-sound keys, its
 * notification channel (sunrisetime) and a text that has no minute count. It keeps no fields, so
 * everything passes through the two preference files during one synchronous onReceive call.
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

public class GunesReciverVaktinde extends BroadcastReceiver {
    /**
     * A public no-argument constructor is required because the system instantiates the receiver
     * for each broadcast.
     */
    public GunesReciverVaktinde() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        gunesVaktindeBildirimi(context);
    }

    /**
     * Rescheduling comes first so the next occurrence is queued even if playback or the
     * notification throws afterwards.
     */
    private void gunesVaktindeBildirimi(Context context){
        // Mode 0 is MODE_PRIVATE. editor1 is reused below to save the current volume.
        SharedPreferences sharedPref = context.getSharedPreferences("hatirlatma_ayari", 0);
        SharedPreferences.Editor editor1 = sharedPref.edit();
        editor1.apply();

        SharedPreferences sharedPref2 = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        editor2.apply();

        // The default true means the volume is raised unless the user has explicitly disabled it.
        // getBoolean returns a primitive, so the boxed value is never null.
        Boolean sessizlikModAcikmi = sharedPref2.getBoolean("sessizde_ses_calsinmi", true);

        // This is the on/off switch for the at-sunrise reminder; when it is off, nothing below
        // runs.
        if (sharedPref.getBoolean("gunesSecilimi", false)){

            //aynı hatırlatmayı tekrar zamanla
            YeniSistemHatirlatmaBildirimiOlustur yeniSistemHatirlatmaBildirimiOlustur = new YeniSistemHatirlatmaBildirimiOlustur(
                    context,
                    true,
                    2,
                    "gunesSecilimiVo",
                    "gunesGirilenDk",
                    2,
                    GunesReciverVaktinde.class
            );
            // This calls the at-time scheduling method, unlike the before-time receiver, which
            // calls bildirimOlusturVaktindenOnce.
            yeniSistemHatirlatmaBildirimiOlustur.bildirimiOlusturVaktinde();

            if(sessizlikModAcikmi){
                // The stream's current level goes into sesSeviyesi, then is forced to absolute
                // index 9 with no volume UI (flag 0).
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                //şuanki ses değerini kaydet...
                editor1.putInt("sesSeviyesi",audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                editor1.apply();

                //ses seviyesini 9 yap
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,9,0);
            }


            MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();

            //seçilen zile göre müzik dosyalari değişkene aktarılıyor
            int secilenZil = sharedPref.getInt("gunesVaktindeSesKaydi",0);
            // This starting value is what remains for any index outside 0 to 14. For example,
            // index 12 picks sertlik, and a stored -1 keeps sabah_ezani.
            int mediaID = R.raw.sabah_ezani;

            if (secilenZil == 0)
                mediaID = R.raw.sabah_ezani;
            else if (secilenZil == 1)
                mediaID = R.raw.ogle_ezani;
            else if (secilenZil == 2)
                mediaID = R.raw.ikindi_ezani;
            else if (secilenZil == 3)
                mediaID = R.raw.aksam_ezani;
            else if (secilenZil == 4)
                mediaID = R.raw.yatsi_ezani;
            else if (secilenZil == 5)
                mediaID = R.raw.updown;
            else if (secilenZil == 6)
                mediaID = R.raw.updown1;
            else if (secilenZil == 7)
                mediaID = R.raw.updown2;
            else if (secilenZil == 8)
                mediaID = R.raw.relaxed;
            else if (secilenZil == 9)
                mediaID = R.raw.slowly;
            else if (secilenZil == 10)
                mediaID = R.raw.bigger;
            else if (secilenZil == 11)
                mediaID = R.raw.gelgit;
            else if (secilenZil == 12)
                mediaID = R.raw.sertlik;
            else if (secilenZil == 13)
                mediaID = R.raw.sarmal;
            else if (secilenZil == 14)
                mediaID = R.raw.shorts;


            //telefondan zil seçilmişmi yoksa uygulamana ait bir zil mi
            if (sharedPref.getBoolean("checkboxgunesSecilimiV",false)){
                // An empty stored file name falls back to the bundled sound, so the checkbox alone
                // never leaves the alarm silent.
                String dosyaAdi = sharedPref.getString("gunesVSesAdiDosyadan","");
                if (dosyaAdi.equalsIgnoreCase("")){
                    mediaPlayerBildirim.secilenSesiOynat(context,mediaID);
                }else {
                    mediaPlayerBildirim.secilenSesiOynatDosyadan(context,dosyaAdi);
                }
            }else {
                mediaPlayerBildirim.secilenSesiOynat(context,mediaID);
            }


            /////////   NOTİFİCATİON     OLUŞTUR     //////////////
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pendingSwipeIntent;
            // Request code 1 is shared with the click intent, but the different target classes
            // keep the two PendingIntents separate. FLAG_IMMUTABLE is only added on API 23 and up.
            Intent SwipeIntent = new Intent(context, ReceiverForSwipe.class);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                pendingSwipeIntent = PendingIntent.getBroadcast(context, 1, SwipeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingSwipeIntent = PendingIntent.getBroadcast(context, 1, SwipeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            PendingIntent pendingClickIntent;
            Intent ClickIntent = new Intent(context, ReceiverForClick.class);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                pendingClickIntent = PendingIntent.getBroadcast(context, 1, ClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingClickIntent = PendingIntent.getBroadcast(context, 1, ClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder mBuilder;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                //*** SET UP NOTIFICATION CHANNEL ***/
                NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("sunrisetime");
                // The channel is created on first use only. Once it exists, the system keeps the
                // user's settings for it.
                if(notificationChannel == null){
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    notificationChannel = new NotificationChannel("sunrisetime", "sunrisetime", importance);
                    notificationChannel.setDescription("sunrisetime");
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                mBuilder = new NotificationCompat.Builder(context,"sunrisetime");

                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
                mBuilder.setContentText(context.getResources().getString(R.string.h_alarm_gunes_vakitgeldi));
                mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
                mBuilder.setContentIntent(pendingClickIntent);
                // Clearing the defaults here overrides the earlier DEFAULT_ALL, so no system sound
                // or vibration is requested; the audible part comes from the media playback above.
                mBuilder.setDefaults(0);
                mBuilder.setDeleteIntent(pendingSwipeIntent);
                mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_gunes_vakitgeldi)));
            }else{
                /**** USES SDK LOWER THEN OREO  ****/
                mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
                mBuilder.setContentText(context.getResources().getString(R.string.h_alarm_gunes_vakitgeldi));
                mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
                mBuilder.setContentIntent(pendingClickIntent);
                mBuilder.setDefaults(0);
                mBuilder.setDeleteIntent(pendingSwipeIntent);
                mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_gunes_vakitgeldi)));
            }

            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setAutoCancel(true);
            // Id 1 is also used by the before-sunrise receiver, so whichever posts last replaces
            // the other's notification.
            mNotificationManager.notify(1, mBuilder.build());

            /////////   NOTİFİCATİON     OLUŞTUR     //////////////

            //yarının vakitlerini tekrar kaydediyorum...
            vakitleriSharedeKaydet(context);
        }
    }

    /**
     * Builds tomorrow's dd-MM-yyyy key, reads that day's prayer times from the local database and
     * saves the six values under the hatirlatma*Vakti keys in hatirlatma_ayari.
     */
    private void vakitleriSharedeKaydet(Context context) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat ozelGunFormat = new SimpleDateFormat("dd-MM-yyyy");
        ozelGunFormat.format(date);
        // Adding one DAY_OF_YEAR rolls into the next month or year when needed.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        date = calendar.getTime();
        String yarinkiVakitTarihi = ozelGunFormat.format(date);

        try{
            NamazVaktiVeritabani namazVaktiVeritabani = new NamazVaktiVeritabani(context);
            NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
            NamazVaktiBilgileri namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani,yarinkiVakitTarihi);

            SharedPreferences sharedPref = context.getSharedPreferences("hatirlatma_ayari", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.apply();
            editor.putString("hatirlatmaImsakVakti",namazVaktiBilgileri.getNv_imsak());
            editor.putString("hatirlatmaGunesVakti",namazVaktiBilgileri.getNv_gunes());
            editor.putString("hatirlatmaOgleVakti",namazVaktiBilgileri.getNv_ogle());
            editor.putString("hatirlatmaIkindiVakti",namazVaktiBilgileri.getNv_ikindi());
            editor.putString("hatirlatmaAksamVakti",namazVaktiBilgileri.getNv_aksam());
            editor.putString("hatirlatmaYatsiVakti",namazVaktiBilgileri.getNv_yatsi());
            // The synchronous commit makes the new times stored before the broadcast finishes.
            editor.commit();
        }catch (Exception e){
            // An exception from the database read or the getters is printed and ignored; since
            // commit was not reached, the earlier stored times remain.
            e.printStackTrace();
        }

    }
}
