/*
 * Drives the app through one evening and the next morning and noon with the device console, after
 * a single tap on btnSabahN in NamazEkleActivity and a first opening of MainActivity.
 * SunucuTesti.vakitleriKaydet supplies the days used, and its first two entries are read as today
 * and tomorrow. At 22:01 a notification must exist, and tapping it must start NamazEkleActivity.
 * At 03:31 the next day, one namazstats row must exist for the previous date and the
 * sabahTiklandimi flag must be false. At 12:01 exactly one alarm may remain.
 */
package com.soltarix.prayeragenda.periodicworkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk.NamazEkleActivity;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;
import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class GunlukIslerTest {

    @Test
    public void ilkAcilistaKurulanGunlukIslerVaktindeCalisir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The entries are used as yyyy-MM-dd dates, the form that saateIlerle and the parse below
        // both take.
        String[] gunler = SunucuTesti.vakitleriKaydet("21:00", 2);
        String bugun = gunler[0], yarin = gunler[1];
        // Registers a length for every sound and records each MediaPlayer created, so the app's
        // playback has media info under Robolectric.
        CihazKonsolu.sesleriTanit();
        Robolectric.buildActivity(NamazEkleActivity.class).setup().get().findViewById(com.soltarix.prayeragenda.R.id.btnSabahN).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();

        CihazKonsolu.saateIlerle(bugun + " 22:01");
        // Only the start of the listing is checked: entry [0] must exist, printed in the console's
        // form of channel, title and text.
        assertTrue(CihazKonsolu.bildirimler().toString().startsWith("[[0] kanalID: "));
        // true means a tap: the content intent is sent, so the next started activity must be
        // NamazEkleActivity.
        CihazKonsolu.bildirimeDokun(0, true);
        assertEquals(NamazEkleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        CihazKonsolu.saateIlerle(yarin + " 03:31");
        // Turns yesterday from yyyy-MM-dd into d/M/yyyy without leading zeros, the form this count
        // expects in namazstats_tarih. For example, day 05 of month 03 comes out as 5/3.
        String dun = new SimpleDateFormat("d/M/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(bugun));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(new NamazStatsVeritabani(app).getReadableDatabase(), "namazstats_tablosu", "namazstats_tarih=?", new String[] {dun}));
        // The flag is read with true as its default, so the check passes only if the key exists
        // and holds false by 03:31.
        assertFalse(app.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE).getBoolean("sabahTiklandimi", true));

        CihazKonsolu.saateIlerle(yarin + " 12:01");
        assertEquals(1, CihazKonsolu.alarmlar().size());
        // The listing ends with the trigger time, the receiver's short class name and the request
        // code, so this pins a 12:00 trigger for GununIcerigiReceiver with code 20.
        assertTrue(CihazKonsolu.alarmlar().get(0).endsWith(" 12:00 GununIcerigiReceiver #20"));
    }
}
