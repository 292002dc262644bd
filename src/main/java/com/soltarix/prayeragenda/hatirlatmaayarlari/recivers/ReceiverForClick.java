/*
 * Runs when the reminder notification is tapped: it puts the music volume back to the level the
 * reminder receivers saved, releases the shared MediaPlayerBildirim player, and opens the main
 * screen matching the chosen theme.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

public class ReceiverForClick extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences spT = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", context.MODE_PRIVATE);
        // Theme "2" selects ModernMainActivity, and any other value selects MainActivity; the
        // default is "2".
        String selected_theme = spT.getString("theme", "2");

        // Get SharedPreference for writing or editing
        SharedPreferences sp = context.getSharedPreferences( "hatirlatma_ayari", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.apply();

        // Get the AudioManager instance
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is the level saved before the reminder raised it, or 8 if nothing was saved.
        int sesseviyesi = sp.getInt("sesSeviyesi", 8);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, sesseviyesi, 0);

        try{
            // If this call throws, for example when the player field is null, the activity launch
            // below is skipped as well.
            MediaPlayerBildirim.imsakVaktindeMediaplayer.release();

            if (selected_theme.equalsIgnoreCase("2")) {
                // clicked so open ModernMainActivity.class
                Intent modernIntent = new Intent(context, ModernMainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a receiver
                // context.
                modernIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(modernIntent);
            }else {
                // clicked so open MainActivity.class
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
