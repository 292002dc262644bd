/*
 * Restores the phone's ringer state from the word stored under "telefonSesModuBilgisi" in
 * "UygulamaBilgileri", then deletes that key so the saved state is used once.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;

public class SessizdenCikarReceiver extends BroadcastReceiver {

    /**
     * These fields are reassigned on every broadcast and hold no state between calls.
     */
    private SharedPreferences spUygulamaBilgileri;
    private SharedPreferences.Editor editorSpUygulamaBilgileri;

    @Override
    public void onReceive(Context context, Intent intent) {

        spUygulamaBilgileri  = context.getSharedPreferences("UygulamaBilgileri", context.MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
        editorSpUygulamaBilgileri.apply();


        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing key reads as "normal", so the ring stream is unmuted.
        String mod_bilgisi = spUygulamaBilgileri.getString("telefonSesModuBilgisi", "normal");

        // kaydedilmiş telefon ses moduna geri dön
        if(mod_bilgisi.equalsIgnoreCase("sessiz")){
            // From API 23 the silent state is applied by muting the ring stream rather than by
            // setting the ringer mode.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                am.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
            }
            else {
                am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            }
        }else if(mod_bilgisi.equalsIgnoreCase("titresim")){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            }
            else {
                am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            }
        }else if(mod_bilgisi.equalsIgnoreCase("normal")){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                am.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
            }
            else {
                am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
        }

        // The key is removed even when no branch matched, and commit writes the removal
        // synchronously.
        editorSpUygulamaBilgileri.remove("telefonSesModuBilgisi");
        editorSpUygulamaBilgileri.commit();

    }
}
