/*
 * Starts the notification service with one day of prayer times stored and checks the notification
 * text. After the looper runs, the single notification must carry the district, the day's times
 * and the time left until İkindi.
 */
package com.soltarix.prayeragenda.general_settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cihaz.CihazKonsolu;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BildirimdeVakitlerServicesTest {

    @Test
    public void bildirimdeBugununVakitleriVeSonrakiVakteKalanSureGorunur() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stores one day of times through the shared helper; the expected district and times below
        // come from that data.
        SunucuTesti.vakitleriKaydet("13:00", 1);

        Robolectric.buildService(BildirimdeVakitlerServices.class, new Intent(context, BildirimdeVakitlerServices.class)
                .putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        String bildirim = CihazKonsolu.bildirimler().toString();
        // From 13:00 to the 15:30 İkindi is 02:30. Either 02:30 or 02:29 is accepted, because the
        // clock may pass a minute mark before the text is built. The full text is passed as the
        // failure message.
        assertTrue(bildirim, bildirim.startsWith("[[0] namazvakti_bildirimde: ") && bildirim.contains("ÇANKAYA") && bildirim.contains("12:30")
                && bildirim.contains("15:30") && bildirim.matches(".*İkindi vaktine kalan süre: 02:(29|30) .*"));
    }
}
