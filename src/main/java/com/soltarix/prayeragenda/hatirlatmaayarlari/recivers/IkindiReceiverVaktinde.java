/*
 * Handles the on-time afternoon (ikindi) reminder broadcast. If "ikindiSecilimi" is true in
 * "hatirlatma_ayari", it calls bildirimiOlusturVaktinde on YeniSistemHatirlatmaBildirimiOlustur,
 * may save and raise the music volume, and plays a chosen sound. It then posts a high-priority
 * notification saying the time has come and caches the next day's prayer times in the same
 * preferences. A false or absent flag makes onReceive do nothing. Tapping or dismissing the
 * notification sends a broadcast to ReceiverForClick or ReceiverForSwipe, and the saved
 * "sesSeviyesi" volume stays in preferences for other code.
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

/**
 * Uses its own sound keys and channel "asrtime", but shares notification id 1 and the
 * "sesSeviyesi" key with IkindiReceiverVO. Whichever of the two runs later replaces the other's
 * visible notification and overwrites its saved volume.
 */
public class IkindiReceiverVaktinde extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Eğer vaktinde hatırlatma seçilirse burası çalışacak

        SharedPreferences sharedPreferencesVakit = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        //shared düzenleyici
        SharedPreferences.Editor editor = sharedPreferencesVakit.edit();
        editor.apply();

        SharedPreferences sesShared = context.getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor sesEdit = sesShared.edit();
        sesEdit.apply();
        // A missing key defaults to true, so the volume is raised unless this setting has been
        // stored as false.
        boolean sessizdeSesCalsinmi = sesShared.getBoolean("sessizde_ses_calsinmi",true);

        //ikindi seçildi mi
        boolean ikindiSecildiVO = sharedPreferencesVakit.getBoolean("ikindiSecilimi",false);

        if (ikindiSecildiVO) {

            // Passes 6 in both numeric slots where the before-time receiver passes 7. The helper
            // call returns before the volume, sound and notification steps begin.
            new YeniSistemHatirlatmaBildirimiOlustur (context,true,6,"ikindiSecilimiVo",
                    "ikindiGirilenDk",6, IkindiReceiverVaktinde.class)
                    .bildirimiOlusturVaktinde();

            // The current STREAM_MUSIC volume is saved before setStreamVolume forces the absolute
            // index 9; flag 0 shows no volume UI.
            if (sessizdeSesCalsinmi) {
                //çalan medyanın ses seviyesini kontrol etmek için
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                //mevcut sesin durumunu kaydet
                editor.putInt("sesSeviyesi",am.getStreamVolume(AudioManager.STREAM_MUSIC));
                // apply saves asynchronously, but the new value is readable from memory straight
                // away.
                editor.apply();
                //sesi 9 seviyesine ayarlar
                am.setStreamVolume(AudioManager.STREAM_MUSIC,9,0);
            }
            //zil sesi oynatılıyor


            MediaPlayerBildirim MediaPlayerVakitVO = new MediaPlayerBildirim();
            // sabah_ezani plays for a stored index of 0 and for anything outside 1..14. For
            // example, a stored 3 picks aksam_ezani, and 20 keeps sabah_ezani.
            int RawId = R.raw.sabah_ezani;
            int zilSesSecim = sharedPreferencesVakit.getInt("ikindiVaktindeSesKaydi",0);

            if (zilSesSecim != 0) {
                if (zilSesSecim == 1)
                    RawId = R.raw.ogle_ezani;
                else if (zilSesSecim == 2)
                    RawId = R.raw.ikindi_ezani;
                else if (zilSesSecim == 3)
                    RawId = R.raw.aksam_ezani;
                else if (zilSesSecim == 4)
                    RawId = R.raw.yatsi_ezani;
                else if (zilSesSecim == 5)
                    RawId = R.raw.updown;
                else if (zilSesSecim == 6)
                    RawId = R.raw.updown1;
                else if (zilSesSecim == 7)
                    RawId = R.raw.updown2;
                else if (zilSesSecim == 8)
                    RawId = R.raw.relaxed;
                else if (zilSesSecim == 9)
                    RawId = R.raw.slowly;
                else if (zilSesSecim == 10)
                    RawId = R.raw.bigger;
                else if (zilSesSecim == 11)
                    RawId = R.raw.gelgit;
                else if (zilSesSecim == 12)
                    RawId = R.raw.sertlik;
                else if (zilSesSecim == 13)
                    RawId = R.raw.sarmal;
                else if (zilSesSecim == 14)
                    RawId = R.raw.shorts;
            }
            // The custom file plays only when this checkbox is true and the stored path is
            // non-empty; otherwise the bundled RawId sound is used.
            boolean zilAdiBooleanDosyadanAL = sharedPreferencesVakit.getBoolean("checkboxikindiSecilimiV",false);
            String zilAdiDosyadanAL = sharedPreferencesVakit.getString("ikindiVSesAdiDosyadan","");
            if (zilAdiBooleanDosyadanAL){
                //dosya yolu boş ise seçilen hazır zil sesi çalar
                if (zilAdiDosyadanAL.equalsIgnoreCase("")){
                    MediaPlayerVakitVO.secilenSesiOynat(context,RawId);
                }
                else
                    MediaPlayerVakitVO.secilenSesiOynatDosyadan(context,zilAdiDosyadanAL);
                //dosyadan sesi al seçilmez ise bu çalar
            }else
                MediaPlayerVakitVO.secilenSesiOynat(context,RawId);


            //Bildirim nesnesi
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Request code 1 is shared with the click intent below, but the target classes differ,
            // so the two PendingIntents stay separate.
            Intent notificationIntentSwipe1 = new Intent(context, ReceiverForSwipe.class);
            PendingIntent actionPendingIntentSwipe1;
            // FLAG_IMMUTABLE is available only from API 23, and from API 31 a mutability flag is
            // mandatory.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                actionPendingIntentSwipe1 = PendingIntent.getBroadcast(context,
                        1, notificationIntentSwipe1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);}
            else{
                actionPendingIntentSwipe1 = PendingIntent.getBroadcast(context,
                        1, notificationIntentSwipe1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent notificationIntent1 = new Intent(context, ReceiverForClick.class);
            PendingIntent actionPendingIntent1;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                actionPendingIntent1 = PendingIntent.getBroadcast(context, 1, notificationIntent1,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);}
            else{
                actionPendingIntent1 = PendingIntent.getBroadcast(context, 1, notificationIntent1,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder;
            // Channels are required from API 26. "asrtime" is created once, and later runs reuse
            // the stored channel unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                // notification channel yoksa oluşturulur.
                NotificationChannel mChannel = mNotificationManager.getNotificationChannel("asrtime");
                if (mChannel == null) {
                    mChannel = new NotificationChannel("asrtime", "asrtime", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("asrtime");
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                //bildirim oluşturucu kanal ile oluşturulur.
                builder = new NotificationCompat.Builder(context, "asrtime");

                // Bildirimi oluşturulur.
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                // The on-time text is a fixed string resource and carries no minute count.
                builder.setContentText(context.getResources().getString(R.string.h_alarm_ikindi_vakitgeldi));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(actionPendingIntent1);
                // varsayılan ses ve titreşimi kapatır
                builder.setDefaults(0);
                builder.setDeleteIntent(actionPendingIntentSwipe1);
                builder.setCategory(NotificationCompat.CATEGORY_ALARM);
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_ikindi_vakitgeldi)));
            }
            else
            {
                // Below API 26 the channel-less Builder constructor is the only option.
                builder = new NotificationCompat.Builder(context);
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_ikindi_vakitgeldi));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(actionPendingIntent1);
                // varsayılan ses ve titreşimi kapatır
                builder.setDefaults(0);
                builder.setDeleteIntent(actionPendingIntentSwipe1);
                builder.setCategory(NotificationCompat.CATEGORY_ALARM);
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(context.getResources().getString(R.string.h_alarm_ikindi_vakitgeldi)));
            }
            //Headup vermesi için gereklidir
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);

            // tıklanınca bildirimin kapanması için
            builder.setAutoCancel(true);
            //2. parametre "1" id olarak integer verildi
            mNotificationManager.notify(1, builder.build());

            // Caching runs only after a fired reminder, after the notification is posted, so its
            // failure cannot suppress the alert.
            vakitleriSharedeKaydet(context);
        }



    }

    /**
     * Formats tomorrow's date as dd-MM-yyyy, fetches that day's times via NamazVaktiDAO, and
     * overwrites the six hatirlatma*Vakti keys in "hatirlatma_ayari". Calendar.add normalizes
     * month and year ends, so the last day of a month becomes the first day of the next.
     */
    private void vakitleriSharedeKaydet(Context context) {
        // yarının vakitlerini almak için yarının tarihi oluşturuluyor

        //tarih oluşturuluyor
        Calendar calendarSimdki = Calendar.getInstance();
        //güncel tarihi alır
        Date date = calendarSimdki.getTime();
        //tarih formatı belirtilir
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        //şimdki tarih bulunur
        String simdkiTarih = dateFormat.format(date);
        //takvim 1 gün ekler sonraki güne geçmek için
        calendarSimdki.add(Calendar.DAY_OF_YEAR, 1);
        // The date string uses the device's default locale and time zone.
        String sonrakiTarih = dateFormat.format(calendarSimdki.getTime());
        String yarinTarihi = sonrakiTarih;

        // vakitleri kaydet
        try {
            //veritabanına istek
            NamazVaktiVeritabani namazVaktiVT = new NamazVaktiVeritabani(context);
            // If the lookup or any getter throws, the catch skips all puts and the commit, leaving
            // the earlier stored times in place.
            NamazVaktiBilgileri namazVaktiBilgileriYarin = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVT, yarinTarihi);

            SharedPreferences sharedPreferencesVakitler = context.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorVakitler = sharedPreferencesVakitler.edit();
            editorVakitler.apply();

            //yarınki vakitleri sharedprefereansa kaydet
            // imsak vakti
            editorVakitler.putString("hatirlatmaImsakVakti",namazVaktiBilgileriYarin.getNv_imsak());
            // güneş vakti
            editorVakitler.putString("hatirlatmaGunesVakti",namazVaktiBilgileriYarin.getNv_gunes());
            // öğle vakti
            editorVakitler.putString("hatirlatmaOgleVakti",namazVaktiBilgileriYarin.getNv_ogle());
            // İkindi vakti
            editorVakitler.putString("hatirlatmaIkindiVakti",namazVaktiBilgileriYarin.getNv_ikindi());
            // akşam vakti
            editorVakitler.putString("hatirlatmaAksamVakti",namazVaktiBilgileriYarin.getNv_aksam());
            // yatsı vakti
            editorVakitler.putString("hatirlatmaYatsiVakti",namazVaktiBilgileriYarin.getNv_yatsi());

            // commit blocks until the write finishes, and its result is ignored. All six values
            // are written in the same commit.
            editorVakitler.commit();

        }
        catch (Exception e)
        { e.printStackTrace();
        }
    }
}
