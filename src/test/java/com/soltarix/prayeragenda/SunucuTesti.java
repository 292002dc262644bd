package com.soltarix.prayeragenda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import sunucu.Sunucu;

/** The stand-in server (stubs/host/sunucu) for the tests, a wait for what the app fetches from it, and the stored times the background tests start from. */
public final class SunucuTesti {

    /** Starts the app's content providers (WorkManager) as the device console does, and the server. */
    public static String baslat() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
        return Sunucu.baslat();
    }

    /** Starts the app's content providers, sets the device clock to today at saat ("HH:mm") and stores the same times
     *  (05:30 07:00 12:30 15:30 18:00 19:30, Ankara Çankaya) for gun days from today; returns those days as yyyy-MM-dd. */
    public static String[] vakitleriKaydet(String saat, int gun) throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
        // The device clock is set to the real current date, so "today" matches the dates stored
        // below.
        cihaz.CihazKonsolu.saatiKur(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + saat);
        String[] gunler = new String[gun];
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year ends, e.g. 31-01 is followed by 01-02.
        for (int i = 0; i < gun; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            // Returned as yyyy-MM-dd, the form saateIlerle takes; stored as dd-MM-yyyy, the form
            // the app reads.
            gunler[i] = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(RuntimeEnvironment.getApplication()), new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()),
                    "05:30", "07:00", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        }
        return gunler;
    }

    /** Volley answers on the main looper: run it until the condition holds, at most 20 s. */
    public static void bekle(BooleanSupplier kosul) throws InterruptedException {
        long son = System.currentTimeMillis() + 20000;
        while (!kosul.getAsBoolean()) {
            // Fails the test once 20 s pass without the condition holding.
            assertTrue("sunucudan cevap gelmedi", System.currentTimeMillis() < son);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads deliver their answers to the looper.
            Thread.sleep(20);
        }
    }

    /** In the Turkey add-place dialog the user picks the province Ankara, waits for its district Çankaya and taps Kaydet. */
    public static void ankaraCankayaKaydet(android.app.Dialog d) throws InterruptedException {
        android.widget.Spinner il = d.findViewById(R.id.spinnerNvAlertViewIl), ilce = d.findViewById(R.id.spinnerNvAlertViewIlce);
        // Waits until the province list holds its three entries, then selects position 1.
        bekle(() -> il.getCount() == 3);
        il.setSelection(1);
        // The district list reloads after a province is chosen, so the wait is for two entries
        // with Çankaya selected.
        bekle(() -> ilce.getCount() == 2 && ilce.getSelectedItem().toString().contains("Çankaya"));
        d.findViewById(R.id.btnNvKaydetAlertTr).performClick();
    }

    /** Whether a TextView under v shows exactly this text. */
    public static boolean ekrandaVar(View v, String metin) {
        // contentEquals compares characters, so styled text also matches.
        if (v instanceof TextView && metin.contentEquals(((TextView) v).getText())) return true;
        // Searches children depth-first and stops at the first match.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (ekrandaVar(((ViewGroup) v).getChildAt(i), metin)) return true;
        return false;
    }
}
