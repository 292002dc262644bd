/*
 * Plays one reminder sound at a time through the single static MediaPlayer, loaded either from a
 * raw resource id or from a file in the app's "sounds" folder. Each play call first replaces any
 * earlier player, starts playback, reads the clip length in milliseconds through mediaplayerSuresi
 * and posts sesleriDurdur on the main looper after that delay. Because the player is static, every
 * instance and the completion listener share and release the same object.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class MediaPlayerBildirim {

    /**
     * Shared by all instances; null means nothing is loaded, and each release sets it back to
     * null.
     */
    public static MediaPlayer imsakVaktindeMediaplayer;
    public long medaplayersuresiHesapla;


    //vakit ne dan gelen göre ilgili ses oynatılcak
    public void secilenSesiOynat(Context context, int resourceSes) {
        // An existing player is released before a new one is created from the resource, so two
        // clips never overlap.
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer=null;
            imsakVaktindeMediaplayer = MediaPlayer.create(context, resourceSes);
        }
        if (imsakVaktindeMediaplayer == null) {
            imsakVaktindeMediaplayer = MediaPlayer.create(context, resourceSes);
        }
        // Start comes before the duration read so that mediaplayerSuresi sees the player that was
        // just created.
        imsakVaktindeMediaplayer.start();

        long sesSuresi = mediaplayerSuresi();

        // Delay equals the clip length, so the stop runs about when playback ends; a 0 ms duration
        // stops it at once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sesleriDurdur();
            }
        }, sesSuresi);
    }

    /**
     * Plays the file named dosyaAdı from filesDir/sounds, creating that folder first if it is
     * absent.
     */
    public void secilenSesiOynatDosyadan(Context context, String dosyaAdı) {
        File kayitYeri = context.getFilesDir();
        // dosya yoksa kayit yeri oluşur
        File file = new File(kayitYeri.getAbsolutePath(), "sounds");
        if (!file.exists()) {
            file.mkdir();
        }
        String yol = "" + file.getAbsoluteFile();

        if (imsakVaktindeMediaplayer == null) {
            imsakVaktindeMediaplayer = new MediaPlayer();
        }
        if (imsakVaktindeMediaplayer != null) {
            try {
                // reset() returns a reused player to the idle state, which setDataSource requires.
                imsakVaktindeMediaplayer.reset();
                imsakVaktindeMediaplayer.setDataSource(yol + File.separator + dosyaAdı);
                imsakVaktindeMediaplayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // When the file cannot be opened or prepared, nothing starts and no stop is
                // posted.
                return;
            }
        }

        imsakVaktindeMediaplayer.start();

        long sesSuresi = mediaplayerSuresi();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sesleriDurdur();
            }
        }, sesSuresi);

    }

    //mp3 leri uzunluklarını hesaplar
    public long mediaplayerSuresi() {

        // getDuration gives milliseconds; when the player is null, the last cached value is
        // returned, which is 0 before any read.
        if (imsakVaktindeMediaplayer != null) {
            medaplayersuresiHesapla = imsakVaktindeMediaplayer.getDuration();
        }

        return medaplayersuresiHesapla;
    }

    //seslerin çalmasını durdurur
    protected void sesleriDurdur() {
        try {
            // Releases only a player that is still playing; a null player throws inside the try
            // and is caught here.
            if (imsakVaktindeMediaplayer.isPlaying()) {
                imsakVaktindeMediaplayer.release();
                imsakVaktindeMediaplayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //çalması tamamlanan sesleri durduruk
    public void calmasitamamlananSesleriDurdur() {
        if (imsakVaktindeMediaplayer != null) {
            // The listener ignores its argument and releases whatever the static field holds when
            // playback completes.
            imsakVaktindeMediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer imsakVaktindeMediaplayer) {
                    if (MediaPlayerBildirim.imsakVaktindeMediaplayer != null) {
                        MediaPlayerBildirim.imsakVaktindeMediaplayer.release();
                        MediaPlayerBildirim.imsakVaktindeMediaplayer = null;
                    }
                }
            });
        }
    }
}
