/*
 * Runs when the reminder notification is swiped away: it restores the saved music volume and
 * releases the shared MediaPlayerBildirim player.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;

public class ReceiverForSwipe extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Get SharedPreference for writing or editing
        SharedPreferences sp = context.getSharedPreferences( "hatirlatma_ayari", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.apply();

        // Get the AudioManager instance
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is the level saved before the reminder raised it, or 7 if none was saved.
        int sesseviyesi = sp.getInt("sesSeviyesi", 7);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, sesseviyesi, 0);

        try{
            // An exception, such as a null player, is only logged; the volume has already been
            // restored.
            MediaPlayerBildirim.imsakVaktindeMediaplayer.release();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
