/*
 * Handles the broadcast for the reminder set a number of minutes before imsak. When the
 * 'imsakSecilimiVo' flag in the 'hatirlatma_ayari' preferences is on, it calls the shared reminder
 * helper, may raise the media volume, plays a bundled or user-chosen sound, and posts a
 * high-priority notification. It then copies tomorrow's six prayer times from the local database
 * into the same preferences. When the flag is off, a broadcast does nothing at all. Settings come
 * from two stores: the reminder store and the app's default settings store.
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

/**
 * Keeps no fields, so every broadcast reads all of its settings fresh from preferences.
 */
public class ImsakReceiverVO extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        bildirimiOlustur(context);
    }


    /**
     * Everything runs on the receiver's thread and only on the enabled path. The final preference
     * write uses commit, so it finishes before onReceive returns.
     */
    private void bildirimiOlustur(Context context){

        SharedPreferences sp = context.getSharedPreferences("hatirlatma_ayari", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.apply();

        //settingsleri alma kısmı, getBooleana ait 2. parametre degerin null gelmesi durumunda atanıcak
        // varsayilan deger
        SharedPreferences settings = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settings.edit();
        settingsEditor.apply();
        // True when the setting was never saved, so on a fresh install the media volume is raised.
        boolean sesAcikMi = settings.getBoolean("sessizde_ses_calsinmi",true);

        // A missing key counts as off, and then the method returns without sound, notification or
        // time copy.
        boolean durum = sp.getBoolean("imsakSecilimiVo", false);
        if (durum == true) {

            // Passes this receiver's class and the 'imsakSecilimiVo' and 'imsakGirilenDk' keys to
            // the helper. This happens before any sound or notification below.
            YeniSistemHatirlatmaBildirimiOlustur yeniSistemHatirlatmaBildirimiOlustur=
                    new YeniSistemHatirlatmaBildirimiOlustur(context,true,1,
                            "imsakSecilimiVo","imsakGirilenDk",1, ImsakReceiverVO.class);
            yeniSistemHatirlatmaBildirimiOlustur.bildirimOlusturVaktindenOnce();



            if(sesAcikMi){
                //eski ses seviyesi saklanır, medya sesi 9'a ayarlanır
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The current STREAM_MUSIC level is stored under 'sesSeviyesi' before it is
                // changed, so the earlier level stays available in preferences.
                editor.putInt("sesSeviyesi", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                editor.apply();

                // Sets the media stream to the fixed index 9; flag 0 means no volume panel is
                // shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
            }


            boolean durum1=false;
            MediaPlayerBildirim mPlayer = new MediaPlayerBildirim();

            int varsayilanSes = R.raw.sabah_ezani;

            // Index of the bundled sound for this reminder. A missing key gives 0, which is
            // sabah_ezani. A value outside 0 to 14 matches no branch and also keeps sabah_ezani.
            // For example, 3 selects aksam_ezani and 20 falls back to sabah_ezani.
            int secilenSesS = sp.getInt("imsakVaktindenOnceSesKaydi", 0);

            //secilen sesi atama
            if (secilenSesS == 0) {
                varsayilanSes = R.raw.sabah_ezani;

            } else if (secilenSesS == 1) {
                varsayilanSes = R.raw.ogle_ezani;

            } else if (secilenSesS == 2) {
                varsayilanSes = R.raw.ikindi_ezani;

            }
            else if (secilenSesS == 3) {
                varsayilanSes = R.raw.aksam_ezani;

            }
            else if (secilenSesS == 4) {
                varsayilanSes = R.raw.yatsi_ezani;
            }
            else if (secilenSesS == 5) {
                varsayilanSes = R.raw.updown;
            }
            else if (secilenSesS == 6) {
                varsayilanSes = R.raw.updown1;
            }
            else if (secilenSesS == 7) {
                varsayilanSes = R.raw.updown2;
            }
            else if (secilenSesS == 8) {
                varsayilanSes = R.raw.relaxed;
            }
            else if (secilenSesS == 9) {
                varsayilanSes = R.raw.slowly;
            }
            else if (secilenSesS == 10) {
                varsayilanSes = R.raw.bigger;
            }
            else if (secilenSesS == 11) {
                varsayilanSes = R.raw.gelgit;
            }
            else if (secilenSesS == 12) {
                varsayilanSes = R.raw.sertlik;
            }

            else if (secilenSesS == 13){
                varsayilanSes = R.raw.sarmal;
            }
            else if (secilenSesS == 14){
                varsayilanSes = R.raw.shorts;
            }

            //telefondan secilen ses dosyasını seçtiregi kutu ile çalıyor
            durum1 = sp.getBoolean("checkboximsakSecilimiVo", false);
            String sesAdiDosyadan = sp.getString("imsakVOSesAdiDosyadan", "");

            if(durum1){
                if(sesAdiDosyadan.equalsIgnoreCase("")){
                    mPlayer.secilenSesiOynat(context, varsayilanSes);
                }
                else {
                    mPlayer.secilenSesiOynatDosyadan(context, sesAdiDosyadan);
                }
            }
            else {
                mPlayer.secilenSesiOynat(context, varsayilanSes);
            }

            PendingIntent pendingIntent1;
            PendingIntent pendingIntent;

            // Target for swiping the notification away; it becomes the delete intent.
            Intent intent = new Intent(context, ReceiverForSwipe.class);

            // FLAG_IMMUTABLE only exists from API 23, hence the version split. FLAG_UPDATE_CURRENT
            // makes an existing matching PendingIntent take this intent's extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent1 = PendingIntent.getBroadcast(context,
                        1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent1 = PendingIntent.getBroadcast(context,
                        1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Tap target. It shares request code 1 with the swipe intent, but the different target
            // class keeps the two PendingIntents separate.
            Intent intent_dua = new Intent(context, ReceiverForClick.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context,
                        1, intent_dua, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context,
                        1, intent_dua, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder;

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Minutes-before value, used only for display, and 15 when never saved. With 15, the
            // second line of the text reads '15 ' followed by the minutes string.
            int imsakGirilenVakit = sp.getInt("imsakGirilenDk",15);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                // Channels exist from API 26. This one is created only if absent, and Android
                // keeps a channel's settings once it exists, so editing the importance here does
                // not change an existing channel.
                if(manager.getNotificationChannel("imsaktimebefore") == null) {
                    String id = "imsaktimebefore";
                    CharSequence name = "imsaktimebefore";
                    String description = "imsaktimebefore";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel(id, name, importance);
                    channel.setDescription(description);
                    manager.createNotificationChannel(channel);
                }



                builder = new NotificationCompat.Builder(context, "imsaktimebefore");
                builder.setDefaults(-1);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_imsak_vaktindenonce)
                        + "\n" + imsakGirilenVakit + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(pendingIntent);
                // This later call replaces the -1 set above. The builder therefore ends with no
                // default sound, vibration or light flags.
                builder.setDefaults(0);
                builder.setDeleteIntent(pendingIntent1);
                builder.setCategory(NotificationCompat.CATEGORY_ALARM);

                // BigTextStyle carries the same two-line text, so the newline between message and
                // minutes shows when the notification is expanded.
                builder.setStyle(new NotificationCompat.BigTextStyle().
                        bigText(context.getResources().getString(R.string.h_alarm_imsak_vaktindenonce) + "\n" +
                                imsakGirilenVakit + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            } else {

                // Before API 26 the builder takes no channel id; otherwise the same fields are set
                // as in the branch above.
                builder = new NotificationCompat.Builder(context);
                builder.setDefaults(-1);
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setContentText(context.getResources().getString(R.string.h_alarm_imsak_vaktindenonce)
                        + "\n" +
                        imsakGirilenVakit + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar));
                builder.setSmallIcon(R.drawable.bildirim_iconpng);
                builder.setContentIntent(pendingIntent);
                builder.setDefaults(0);
                builder.setDeleteIntent(pendingIntent1);
                builder.setCategory(NotificationCompat.CATEGORY_ALARM);

                builder.setStyle(new NotificationCompat.BigTextStyle().
                        bigText(context.getResources().getString(R.string.h_alarm_imsak_vaktindenonce) + "\n" +
                                imsakGirilenVakit + " " + context.getResources().getString(R.string.h_alarm_vaktindenonce_dakikavar)));
            }
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            // Fixed id 1: a new post from this receiver, or from the at-imsak receiver, which also
            // uses id 1, replaces the notification already showing.
            manager.notify(1, builder.build());

            // Runs last, so tomorrow's times are refreshed each time this reminder fires while
            // enabled.
            vakitleriSharedeKaydet(context);
        }
    }

    //yarının namaz vakitleri hatırlatma ayarlarına yazılır
    private void vakitleriSharedeKaydet(Context context){

        // Builds tomorrow's date string in 'dd-MM-yyyy' by adding one day to now. DAY_OF_YEAR
        // rolls over month and year ends, so the last day of a year yields the first day of the
        // next.
        Calendar cal = Calendar.getInstance();
        Date dateY = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        df.format(dateY);

        cal.add(Calendar.DAY_OF_YEAR, 1);
        String date1 = df.format(cal.getTime());

        // Any exception is caught and printed, including one raised while reading fields from the
        // looked-up row. Because commit is the final step, a failure before it writes none of the
        // six times and the stored values stay as they were.
        try {

            NamazVaktiVeritabani vtb = new NamazVaktiVeritabani(context);
            NamazVaktiBilgileri nbl = new NamazVaktiDAO().namazVaktiGunluk(vtb,date1);

            //imsaki de kaydediyorum
            SharedPreferences sp_11 = context.getSharedPreferences("hatirlatma_ayari", context.MODE_PRIVATE);
            SharedPreferences.Editor editor_11 = sp_11.edit();
            editor_11.apply();
            editor_11.putString("hatirlatmaImsakVakti", nbl.getNv_imsak());
            editor_11.putString("hatirlatmaGunesVakti", nbl.getNv_gunes());
            editor_11.putString("hatirlatmaOgleVakti", nbl.getNv_ogle());
            editor_11.putString("hatirlatmaIkindiVakti", nbl.getNv_ikindi());
            editor_11.putString("hatirlatmaAksamVakti", nbl.getNv_aksam());
            editor_11.putString("hatirlatmaYatsiVakti", nbl.getNv_yatsi());

            // commit writes synchronously, so the times are saved before the broadcast finishes.
            editor_11.commit();

        }

        catch (Exception e){
            e.printStackTrace();
        }
    }
}
