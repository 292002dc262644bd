/*
 * Handles the broadcast for the evening reminder that comes a set number of minutes before the
 * prayer time, and does nothing unless the aksamSecilimiVo flag is set. When the flag is set, it
 * first runs the reminder helper. It can then raise the music volume, plays either a built-in or a
 * user-chosen sound, and posts a high-priority alarm notification that shows the minute count.
 * Last, it copies the next day's prayer times into preferences. The hatirlatma_ayari preference
 * file is shared state: it supplies the flags and sound choices and receives the saved volume and
 * the times.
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

import androidx.annotation.RequiresApi;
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

public class AksamReceiverVO extends BroadcastReceiver {
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceive(Context context, Intent intent) {

        // This file is the source of the reminder flags and sound choices and the place where the
        // previous volume and the next day's times are written.
        SharedPreferences sp_hatirlatma_ayari = context.getSharedPreferences("hatirlatma_ayari", 0);
        SharedPreferences.Editor editor_sp_hatirlatma_ayari = sp_hatirlatma_ayari.edit();
        editor_sp_hatirlatma_ayari.apply();

        // This is the default preference file name for the app package; only the switch below is
        // read from it.
        SharedPreferences sp_ayarlar_mudahale = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        SharedPreferences.Editor editor_sp_ayarlar_mudahale = sp_ayarlar_mudahale.edit();
        editor_sp_ayarlar_mudahale.apply();

        // The value defaults to true, so the music stream is raised before playback unless the
        // switch was stored as false.
        boolean sessiz_uyari_sesi = sp_ayarlar_mudahale.getBoolean("sessizde_ses_calsinmi", true);

        // When this flag is false or missing, the receiver returns without sound, notification or
        // saving of times.
        if(sp_hatirlatma_ayari.getBoolean("aksamSecilimiVo", false))
        {
            // Runs with this reminder's flag key, minute key and receiver class, before any
            // volume, sound or notification step.
            YeniSistemHatirlatmaBildirimiOlustur yeniSistemHatirlatmaBildirimiOlustur = new YeniSistemHatirlatmaBildirimiOlustur(context, false, 9, "aksamSecilimiVo","aksamGirilenDk", 9,AksamReceiverVO.class);
            yeniSistemHatirlatmaBildirimiOlustur.bildirimOlusturVaktindenOnce();

            if(sessiz_uyari_sesi){
                // Stores the current music volume under sesSeviyesi before setting the stream to
                // index 9. Flags of 0 mean no volume panel is shown.
                AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
                editor_sp_hatirlatma_ayari.putInt("sesSeviyesi", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)).apply();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }
            MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();

            // Maps the stored code to a raw resource. A missing key, 0, or any code outside 1 to
            // 14 keeps sabah_ezani. For example, code 3 gives aksam_ezani and code 14 gives
            // shorts.
            int gelen_sesKodu = sp_hatirlatma_ayari.getInt("aksamVaktindenOnceSesKaydi", 0);
            int ses = R.raw.sabah_ezani;
            if(gelen_sesKodu !=0){
                if(gelen_sesKodu == 1){ ses = R.raw.ogle_ezani;}
                else if(gelen_sesKodu == 2) ses = R.raw.ikindi_ezani;
                else if(gelen_sesKodu == 3) ses = R.raw.aksam_ezani;
                else if(gelen_sesKodu == 4) ses = R.raw.yatsi_ezani;
                else if(gelen_sesKodu == 5) ses = R.raw.updown;
                else if(gelen_sesKodu == 6) ses = R.raw.updown1;
                else if(gelen_sesKodu == 7) ses = R.raw.updown2;
                else if(gelen_sesKodu == 8) ses = R.raw.relaxed;
                else if(gelen_sesKodu == 9) ses = R.raw.slowly;
                else if(gelen_sesKodu == 10) ses = R.raw.bigger;
                else if(gelen_sesKodu == 11) ses = R.raw.gelgit;
                else if(gelen_sesKodu == 12) ses = R.raw.sertlik;
                else if(gelen_sesKodu == 13) ses = R.raw.sarmal;
                else if(gelen_sesKodu == 14) ses = R.raw.shorts;
            }

            // A user file plays only when the checkbox flag is true and a non-empty file name is
            // stored. In every other case the raw resource chosen above plays.
            boolean sec = sp_hatirlatma_ayari.getBoolean("checkboxaksamSecilimiVo", false);
            String sesAdi = sp_hatirlatma_ayari.getString("aksammVOSesAdiDosyadan", "");

            if(sec){
                if(sesAdi.equalsIgnoreCase("")){
                    mediaPlayerBildirim.secilenSesiOynat(context,ses);
                }
                else {
                    mediaPlayerBildirim.secilenSesiOynatDosyadan(context,sesAdi);
                }
            }
            else{
                mediaPlayerBildirim.secilenSesiOynat(context,ses);
            }


            NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Both pending intents use request code 1, but they target different receiver classes,
            // so they stay distinct. FLAG_UPDATE_CURRENT reuses a matching existing intent and
            // updates its extras, and FLAG_IMMUTABLE stops other apps from changing it.
            Intent intentNotSwipe = new Intent(context, ReceiverForSwipe.class);
            PendingIntent mPendingIntentForSwipe;
            if(Build.VERSION.SDK_INT >= 23) {
                mPendingIntentForSwipe = PendingIntent.getBroadcast
                        (context, 1, intentNotSwipe, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                mPendingIntentForSwipe = PendingIntent.getBroadcast
                        (context, 1, intentNotSwipe, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent intentClick = new Intent(context, ReceiverForClick.class);
            PendingIntent mPendingIntentForClick;
            if(Build.VERSION.SDK_INT >= 23) {
                mPendingIntentForClick = PendingIntent.getBroadcast
                        (context, 1, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                mPendingIntentForClick = PendingIntent.getBroadcast
                        (context, 1, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder;

            // Gives the minute count shown in the text; it is 15 when the key was never written.
            int dakika = sp_hatirlatma_ayari.getInt("aksamGirilenDk", 15);

            // On Android 8.0 and later the builder needs a channel id; older versions use the
            // channel-less constructor.
            if (Build.VERSION.SDK_INT >= 26) {
                String bildirimKanalId = "maghribtimebefore";// The id of the channel.
                CharSequence name = bildirimKanalId;// The user-visible name of the channel.
                String description = bildirimKanalId;// The user-visible description of the channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;

                // The channel is looked up first, so an existing one is reused, including any
                // settings the user changed, instead of being recreated.
                NotificationChannel mChannel = myNotificationManager.getNotificationChannel(bildirimKanalId);
                if (mChannel == null) {
                    mChannel = new NotificationChannel(bildirimKanalId, name, importance);
                    mChannel.setDescription(description);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    myNotificationManager.createNotificationChannel(mChannel);
                }

                builder = new NotificationCompat.Builder(context, bildirimKanalId);
                // The later setDefaults(0) replaces this value and clears the builder defaults; on
                // Android 8.0 and later, sound and vibration come from the channel instead.
                builder.setDefaults(Notification.DEFAULT_ALL | Notification.FLAG_ONLY_ALERT_ONCE );
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_aksam_vaktindenonce) +"\n"+dakika + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(mPendingIntentForClick);
                builder.setDefaults(0);  // for Vibrate etc.
                //Sağa sola kaydırınca ne yapılacağını belirler
                builder.setDeleteIntent(mPendingIntentForSwipe);

                builder.setCategory(NotificationCompat.CATEGORY_ALARM);

                // BigTextStyle lets the two parts of the text, joined by "\n", show in full when
                // the notification is expanded.
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_aksam_vaktindenonce) +"\n"+dakika + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));

            } else {
                builder = new NotificationCompat.Builder(context);
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_aksam_vaktindenonce) +"\n"+dakika + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_aksam_vaktindenonce) +"\n"+dakika + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
                builder.setContentIntent(mPendingIntentForClick);
                builder.setDefaults(0);  // for Vibrate etc.
                //Sağa sola kaydırınca ne yapılacağını belirler
                builder.setDeleteIntent(mPendingIntentForSwipe);
                builder.setCategory(NotificationCompat.CATEGORY_ALARM);
            }
            // Priority affects only versions before 8.0, because later versions use the channel
            // importance. Auto-cancel removes the notification when it is tapped.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            // The at-time evening receiver also uses id 1, so whichever of them posts later
            // replaces an earlier notification that is still showing.
            myNotificationManager.notify(1, builder.build());

            // This runs only after the notification has been posted, within the same flag check.
            vakitleriSharedeKaydet(context);
        }
    }

    /**
     * Loads the next day's six prayer times from the local database and stores them as strings
     * under the hatirlatma...Vakti keys. Adding one to DAY_OF_YEAR rolls the date over month and
     * year ends before it is formatted as dd-MM-yyyy for namazVaktiGunluk.
     */
    private void vakitleriSharedeKaydet(Context context) {
        // Bir sonraki günün vakitlerini kaydediyor


        Calendar takvim = Calendar.getInstance();
        Date simdikiTarih = takvim.getTime();
        SimpleDateFormat tarihFormati = new SimpleDateFormat("dd-MM-yyyy");
        String tarih = tarihFormati.format(simdikiTarih);

        takvim.add(Calendar.DAY_OF_YEAR, 1);
        tarih = tarihFormati.format(takvim.getTime());
        NamazVaktiBilgileri namazVaktiBilgileri;

        // Any exception while opening, querying or writing is printed and ignored. Edits are only
        // written at commit, so a failure part-way leaves all six stored times unchanged.
        try {
            NamazVaktiVeritabani namazVaktiVeritabani = new NamazVaktiVeritabani(context);
            NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
            namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, tarih);

            SharedPreferences sp_hatirlatma_ayari = context.getSharedPreferences("hatirlatma_ayari", 0);
            SharedPreferences.Editor editor_sp_hatirlatma_ayari = sp_hatirlatma_ayari.edit();
            editor_sp_hatirlatma_ayari.apply();
            editor_sp_hatirlatma_ayari.putString("hatirlatmaImsakVakti", namazVaktiBilgileri.getNv_imsak());
            editor_sp_hatirlatma_ayari.putString("hatirlatmaGunesVakti", namazVaktiBilgileri.getNv_gunes());
            editor_sp_hatirlatma_ayari.putString("hatirlatmaOgleVakti", namazVaktiBilgileri.getNv_ogle());
            editor_sp_hatirlatma_ayari.putString("hatirlatmaIkindiVakti", namazVaktiBilgileri.getNv_ikindi());
            editor_sp_hatirlatma_ayari.putString("hatirlatmaAksamVakti", namazVaktiBilgileri.getNv_aksam());
            editor_sp_hatirlatma_ayari.putString("hatirlatmaYatsiVakti", namazVaktiBilgileri.getNv_yatsi());
            // commit writes synchronously, so the six values are on disk before onReceive returns.
            editor_sp_hatirlatma_ayari.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
