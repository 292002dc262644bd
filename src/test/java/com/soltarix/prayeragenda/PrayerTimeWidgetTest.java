package com.soltarix.prayeragenda;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cihaz.CihazKonsolu;
import cihaz.CihazWidgetYoneticisi;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CihazWidgetYoneticisi.class)
public class PrayerTimeWidgetTest {

    @Test
    public void widgetlarBugununVakitleriniGosterirDakikadaBirGuncellenir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CihazKonsolu.saglayicilariBaslat();
        String bugun = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        CihazKonsolu.saatiKur(bugun + " 13:00");
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()),
                "05:30", "07:00", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        View[] widgetlar = new View[3];
        for (int n = 1; n <= 3; n++) {
            widgetlar[n - 1] = CihazKonsolu.widgetYerlestir(n);
            String metin = new CihazKonsolu().metinler(widgetlar[n - 1]);
            assertTrue(metin, metin.contains("05:30") && metin.contains("19:30") && metin.matches("(?s).*02:(29|30) \\| .*"));
        }

        CihazKonsolu.saateIlerle(bugun + " 16:00");

        String metin = new CihazKonsolu().metinler(widgetlar[1]);
        assertTrue(metin, metin.matches("(?s).*İkindi \\| (02:00|01:59) \\| .*"));
    }
}
