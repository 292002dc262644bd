package com.soltarix.prayeragenda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import sunucu.Sunucu;

/** The stand-in server (stubs/host/sunucu) for the tests, and a wait for what the app fetches from it. */
public final class SunucuTesti {

    /** Starts the app's content providers (WorkManager) as the device console does, and the server. */
    public static String baslat() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
        return Sunucu.baslat();
    }

    /** Volley answers on the main looper: run it until the condition holds, at most 20 s. */
    public static void bekle(BooleanSupplier kosul) throws InterruptedException {
        long son = System.currentTimeMillis() + 20000;
        while (!kosul.getAsBoolean()) {
            assertTrue("sunucudan cevap gelmedi", System.currentTimeMillis() < son);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether a TextView under v shows exactly this text. */
    public static boolean ekrandaVar(View v, String metin) {
        if (v instanceof TextView && metin.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (ekrandaVar(((ViewGroup) v).getChildAt(i), metin)) return true;
        return false;
    }
}
