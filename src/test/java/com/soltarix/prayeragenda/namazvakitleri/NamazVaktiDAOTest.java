/*
 * Stores thirty consecutive days of prayer times through NamazVaktiDAO, opening a new
 * NamazVaktiVeritabani for each call, starting from today. It then checks that the monthly read
 * returns all thirty rows, that the daily read for Utils.today() gives back day 0's row, and that
 * deleting leaves the table empty.
 */
package com.soltarix.prayeragenda.namazvakitleri;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.soltarix.prayeragenda.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NamazVaktiDAOTest {

    @Test
    public void birAyinVakitleriSaklanirVeBugununSatiriTarihleBulunur() {
        Context context = RuntimeEnvironment.getApplication();
        NamazVaktiDAO dao = new NamazVaktiDAO();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        Calendar gun = Calendar.getInstance();
        // Day i gets an imsak of 05:i with two digits. Today's row (i = 0) therefore holds 05:00
        // and later days hold 05:01 to 05:29, so the imsak check can only pass on day 0's row.
        for (int i = 0; i < 30; i++) {
            dao.namazVaktiEkle(new NamazVaktiVeritabani(context), df.format(gun.getTime()),
                    String.format(Locale.ROOT, "05:%02d", i), "07:00", "12:30", "15:30", "18:00", "19:30",
                    "Türkiye", "ANKARA", "ÇANKAYA", "");
            gun.add(Calendar.DAY_OF_MONTH, 1);
        }

        assertEquals(30, dao.tumVakitlerAylikIcin(new NamazVaktiVeritabani(context)).size());
        NamazVaktiBilgileri bugunku = dao.namazVaktiGunluk(new NamazVaktiVeritabani(context), Utils.today());
        // The found row's date must equal day 0's stored string, which was formatted with the same
        // dd-MM-yyyy pattern.
        assertEquals(df.format(Calendar.getInstance().getTime()), bugunku.getNv_tarih());
        assertEquals("05:00", bugunku.getNv_imsak());
        assertEquals("ÇANKAYA", bugunku.getNv_ilce());

        dao.namazvaktiniSil(new NamazVaktiVeritabani(context));
        assertEquals(0, dao.tumVakitlerAylikIcin(new NamazVaktiVeritabani(context)).size());
    }
}
