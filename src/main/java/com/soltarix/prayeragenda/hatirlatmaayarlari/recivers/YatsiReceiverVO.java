/*
 * Handles the alarm for the reminder before yatsi. When the yatsiSecilimiVo setting is on, it
 * first calls YeniSistemHatirlatmaBildirimiOlustur.bildirimOlusturVaktindenOnce with this
 * receiver's keys, numbers and class. It may then save the music volume and raise it, plays the
 * chosen sound through MediaPlayerBildirim and posts a high-priority notification. Last, it stores
 * tomorrow's prayer times in hatirlatma_ayari. Reminder choices come from hatirlatma_ayari, while
 * the switch for playing sound in silent mode comes from the app's default preference file.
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

public class YatsiReceiverVO extends BroadcastReceiver {


    /**
     * When yatsiSecilimiVo is false or missing, the broadcast is ignored entirely: no helper call,
     * sound, notification or saving of times.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences spKayıtlıAyarlar = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spKayıtlıAyarlar.edit();
        editor.apply();

        SharedPreferences preferences = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        // Init Shared Preference Edittor
        SharedPreferences.Editor editor2 = preferences.edit();
        editor2.apply();

        // Defaults to true, so unless the user turns it off the music stream is changed before
        // playback.
        boolean sessizde_ses_calsinmi = preferences.getBoolean("sessizde_ses_calsinmi",true);


        boolean yatsiSecilimiVo = spKayıtlıAyarlar.getBoolean("yatsiSecilimiVo", false);
        if (yatsiSecilimiVo) {


        // Receives this receiver's own keys yatsiSecilimiVo and yatsiGirilenDk, the number 11 in
        // two positions and this class. It runs before any sound, so it has already finished if
        // playback later throws.
        YeniSistemHatirlatmaBildirimiOlustur bildirimiOlustur = new YeniSistemHatirlatmaBildirimiOlustur(context,false,11,"yatsiSecilimiVo","yatsiGirilenDk",11,YatsiReceiverVO.class);
             bildirimiOlustur.bildirimOlusturVaktindenOnce();

            if (sessizde_ses_calsinmi) {
                /// get the media
                AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
                // The current music volume is kept in hatirlatma_ayari as sesSeviyesi before being
                // overwritten with the fixed index 9. How loud 9 sounds depends on the device's
                // maximum volume for the stream.
                editor.putInt("sesSeviyesi",audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                editor.apply();
                //---values between 0 to maxVolume here---
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }


            /// media player
            MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();

            // Built-in sounds are indexed 0 to 14. Index 0, and any value outside that range,
            // keeps the sabah_ezani default set just below.
            int yatsiVaktindenOnceSesKaydi = spKayıtlıAyarlar.getInt("yatsiVaktindenOnceSesKaydi",0);



            int sesIndex= R.raw.sabah_ezani;
            if(yatsiVaktindenOnceSesKaydi == 0)
            {
                sesIndex= R.raw.sabah_ezani;
            }
            else if(yatsiVaktindenOnceSesKaydi == 1)
            {
                sesIndex= R.raw.ogle_ezani;
            }
            else if(yatsiVaktindenOnceSesKaydi == 2)
            {
                sesIndex= R.raw.ikindi_ezani;
            }
            else if(yatsiVaktindenOnceSesKaydi == 3)
            {
                sesIndex= R.raw.aksam_ezani;
            }
            else if(yatsiVaktindenOnceSesKaydi == 4)
            {
                sesIndex= R.raw.yatsi_ezani;
            }
            else if(yatsiVaktindenOnceSesKaydi == 5)
            {
                sesIndex= R.raw.updown;
            }
            else if(yatsiVaktindenOnceSesKaydi == 6)
            {
                sesIndex= R.raw.updown1;
            }
            else if(yatsiVaktindenOnceSesKaydi == 7)
            {
                sesIndex= R.raw.updown2;
            }
            else if(yatsiVaktindenOnceSesKaydi == 8)
            {
                sesIndex= R.raw.relaxed;
            }
            else if(yatsiVaktindenOnceSesKaydi == 9)
            {
                sesIndex= R.raw.slowly;
            }
            else if(yatsiVaktindenOnceSesKaydi == 10)
            {
                sesIndex= R.raw.bigger;
            }
            else if(yatsiVaktindenOnceSesKaydi == 11)
            {
                sesIndex = R.raw.gelgit;
            }
            else if(yatsiVaktindenOnceSesKaydi == 12)
            {
                sesIndex= R.raw.sertlik;
            }
            else if(yatsiVaktindenOnceSesKaydi == 13)
            {
                sesIndex = R.raw.sarmal;
            }
            else if(yatsiVaktindenOnceSesKaydi == 14)
            {
                sesIndex = R.raw.shorts;
            }

            boolean yatsiVOSesKaydiDosyadan = spKayıtlıAyarlar.getBoolean("checkboxyatsiSecilimiVo",false);



            String yatsiVOSesDosyaAdi  = spKayıtlıAyarlar.getString("yatsiVOSesAdiDosyadan", "");



            // A stored file is played only when the checkbox is on and its name is not empty. An
            // empty name or an unchecked box falls back to the built-in sound chosen above.
            if(yatsiVOSesKaydiDosyadan)
            {
                if(yatsiVOSesDosyaAdi.equalsIgnoreCase(""))
                {
                    mediaPlayerBildirim.secilenSesiOynat(context,sesIndex);
                }
                else
                {
                    mediaPlayerBildirim.secilenSesiOynatDosyadan(context,yatsiVOSesDosyaAdi);
                }

            }
            else
            {
                mediaPlayerBildirim.secilenSesiOynat(context,sesIndex);
            }




            NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            // Swiping the notification away broadcasts to ReceiverForSwipe, and tapping it
            // broadcasts to ReceiverForClick. Both use request code 1, but their target classes
            // differ, so the two PendingIntents stay distinct.
            Intent repeating_intentswipe = new Intent(context, ReceiverForSwipe.class);
            PendingIntent notificationIntent;

            if (Build.VERSION.SDK_INT >= 23){
                notificationIntent = PendingIntent.getBroadcast(context, 1, repeating_intentswipe, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else{
                notificationIntent = PendingIntent.getBroadcast(context, 1, repeating_intentswipe, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Intent openActivityIntent = new Intent(context, ReceiverForClick.class);
            PendingIntent activityPendingIntent;

            if (Build.VERSION.SDK_INT >= 23) {
                activityPendingIntent = PendingIntent.getBroadcast(context, 1, openActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                activityPendingIntent = PendingIntent.getBroadcast(context, 1, openActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder mBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                NotificationChannel mChannel;


                // The channel is created only when it is missing. An existing channel keeps its
                // first settings, so changing the importance here does not affect installs that
                // already have it.
                NotificationChannel notificationChannel = mNotifyManager.getNotificationChannel("ishatimebefore");
                if (notificationChannel== null) {

                    int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
                    mChannel = new NotificationChannel("ishatimebefore",
                            "ishatimebefore",
                            importance);
                    mChannel.setDescription("ishatimebefore");
                    mNotifyManager.createNotificationChannel(mChannel);
                }


                mBuilder = new NotificationCompat.Builder(context, "ishatimebefore");

                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
                // The minute count in the text defaults to 15. For example, 10 yields the first
                // string, a line break, then "10 " and the second string.
                int yatsiGirilenDk = spKayıtlıAyarlar.getInt("yatsiGirilenDk", 15);
                mBuilder.setContentText(context.getResources().getString(R.string.h_alarm_yatsi_vaktindenonce)+"\n" + yatsiGirilenDk +" "+ context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
                mBuilder.setContentIntent(activityPendingIntent);
                // This setDefaults(0) replaces the DEFAULT_ALL set above, so the notification adds
                // no default sound, vibration or lights; the audio comes from MediaPlayerBildirim.
                mBuilder.setDefaults(0);
                mBuilder.setDeleteIntent(notificationIntent);
                mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_yatsi_vaktindenonce)+"\n" + yatsiGirilenDk +" "+ context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));


            }
            else
            {
                // Before Android O there is no channel, so the channel-less constructor is used;
                // the rest of the setup repeats the branch above.
                mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
                int yatsiGirilenDk = spKayıtlıAyarlar.getInt("yatsiGirilenDk", 15);
                mBuilder.setContentText(context.getResources().getString(R.string.h_alarm_yatsi_vaktindenonce)+"\n" + yatsiGirilenDk +" "+ context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
                mBuilder.setContentIntent(activityPendingIntent);
                mBuilder.setDefaults(0);
                mBuilder.setDeleteIntent(notificationIntent);
                mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(R.string.h_alarm_yatsi_vaktindenonce)+"\n" + yatsiGirilenDk +" "+ context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));

            }

            // Priority applies on systems before O; from O onward the channel importance decides
            // how the notification is shown.
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            mBuilder.setAutoCancel(true);
            // Id 1 with no tag replaces any earlier notification this app posted under the same id
            // instead of adding another.
            mNotifyManager.notify(1, mBuilder.build());




            // Runs after the notification, so tomorrow's times are refreshed on every firing while
            // the reminder is enabled.
            vakitleriSharedeKaydet(context);

        }


    }



    // ertesi günün vakitlerini kaydeder
    private void vakitleriSharedeKaydet(Context context) {

        // Tomorrow's date is formatted as dd-MM-yyyy by adding one day to now, which Calendar
        // carries across month and year ends. The first format of today's date is overwritten
        // before it is used.
        String result = null;


        Calendar c = Calendar.getInstance();
        Date resultdate = new Date(c.getTimeInMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        result = sdf.format(resultdate);
        c.add(Calendar.DATE, 1);
        resultdate = new Date(c.getTimeInMillis());
        result = sdf.format(resultdate);


        try {

            NamazVaktiVeritabani nvv = new NamazVaktiVeritabani(context);

            NamazVaktiBilgileri nvb;
            // If there is no row for that date or the lookup fails, the exception is caught before
            // commit, so the previously stored times stay in place.
            nvb = new NamazVaktiDAO().namazVaktiGunluk(nvv, result);


            SharedPreferences.Editor editor = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
            editor.apply();
            editor.putString("hatirlatmaImsakVakti", nvb.getNv_imsak());
            editor.putString("hatirlatmaGunesVakti",nvb.getNv_gunes());
            editor.putString("hatirlatmaOgleVakti", nvb.getNv_ogle());
            editor.putString("hatirlatmaIkindiVakti", nvb.getNv_ikindi());
            editor.putString("hatirlatmaAksamVakti", nvb.getNv_aksam());
            editor.putString("hatirlatmaYatsiVakti", nvb.getNv_yatsi());
            // commit writes all six values together and blocks until they are stored.
            editor.commit();

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }












}
