/*
 * Places each of the three widget kinds on a simulated home screen and checks the prayer times and
 * countdown they show. It then moves the clock forward and checks one widget again. The same times
 * are saved for today with the clock set to 13:00. The Config shadows replace the widget manager
 * and the broadcasts.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cihaz.CihazKonsolu;
import cihaz.CihazWidgetYoneticisi;
import cihaz.CihazYayinlari;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CihazWidgetYoneticisi.class, CihazYayinlari.class})
public class PrayerTimeWidgetTest {

    @Test
    public void widgetlarBugununVakitleriniGosterirDakikadaBirGuncellenir() throws Exception {
        // Element 0 is today as yyyy-MM-dd, and it is used again below to set the clock.
        String bugun = SunucuTesti.vakitleriKaydet("13:00", 1)[0];
        View[] widgetlar = new View[3];
        for (int n = 1; n <= 3; n++) {
            widgetlar[n - 1] = CihazKonsolu.widgetYerlestir(n);
            String metin = new CihazKonsolu().metinler(widgetlar[n - 1]);
            // At 13:00 the next time is 15:30, which is 2 hours 30 minutes away. 02:29 is also
            // accepted for a minute lost to rounding. Only kinds 2 and 3 must also show 05:30 and
            // 19:30.
            assertTrue(metin, metin.contains("15:30") && (n == 1 || metin.contains("05:30") && metin.contains("19:30")) && metin.matches("(?s).*02:(29|30) \\| .*"));
        }

        // At 16:00 the current time is İkindi, which began at 15:30. The next time is 18:00, two
        // hours away, so 02:00 or 01:59 is expected.
        CihazKonsolu.saateIlerle(bugun + " 16:00");

        String metin = new CihazKonsolu().metinler(widgetlar[1]);
        assertTrue(metin, metin.matches("(?s).*İkindi \\| (02:00|01:59) \\| .*"));
    }

    /** Gerçek başlatıcı her güncellemede görünümü yeniden kurar: yalnız tıklamayı taşıyan görünüm hesaplanan vakitlerin yerine geçmemeli. */
    @Test
    public void gorunumHerGuncellemedeYenidenKurulsaDaVakitlerGorunur() throws Exception {
        SunucuTesti.vakitleriKaydet("13:00", 1);
        // The manager is made to rebuild the views on every update, so the times must still be
        // shown after each rebuild.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAlwaysRecreateViewsDuringUpdate(true);
        for (int n = 1; n <= 3; n++) {
            String metin = new CihazKonsolu().metinler(CihazKonsolu.widgetYerlestir(n));
            assertTrue(n + ": " + metin, metin.contains("15:30") && metin.matches("(?s).*02:(29|30) \\| .*"));
        }
    }
}
