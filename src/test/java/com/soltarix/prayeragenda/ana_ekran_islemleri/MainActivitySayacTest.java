/*
 * Checks the main screen's countdown and heading colors at three clock times. Each test calls
 * sayac, which fixes the clock to today at the given time, stores one day of prayer times for
 * today, sets the namazVaktiAyarlandimi flag, starts MainActivity and returns the counter text.
 * renk reads a heading color from the activity that sayac stored in ekran, so it must run after
 * sayac. Only the hours and minutes of the counter are asserted, because the seconds depend on how
 * long the startup wait took.
 */
package com.soltarix.prayeragenda.ana_ekran_islemleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import cihaz.CihazKonsolu;

/** Ana ekranın sayacı: o anki vakit renklenir, sonraki vakte kalan süre sayılır; yatsıdan sonra ertesi günün imsakine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySayacTest {

    MainActivity ekran;

    @Before
    public void saglayicilar() throws Exception { CihazKonsolu.saglayicilariBaslat(); }

    @After
    public void saatiGeriAl() { TimeZone.setDefault(null); }

    String sayac(String saat) throws Exception {
        CihazKonsolu.saatiKur(new SimpleDateFormat("yyyy-MM-dd ").format(new Date()) + saat);
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(RuntimeEnvironment.getApplication()), Utils.today(),
                "05:00", "06:30", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        RuntimeEnvironment.getApplication().getSharedPreferences("spNamazVaktiVerileri", 0).edit().putBoolean("namazVaktiAyarlandimi", true).commit();
        ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits in real time and then runs the main looper's pending tasks, so the counter has
        // been written before it is read.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ekran.findViewById(R.id.txtnvVaktinCikmasinaSayac)).getText().toString();
    }

    int renk(int id) { return ((TextView) ekran.findViewById(id)).getCurrentTextColor(); }

    @Test
    public void ogledenIkindiyeKalanSureSayilir() throws Exception {
        // From 12:59 the next time is 15:30, which is 2 h 31 min away. Once the seconds of the
        // wait have passed, the counter reads 02:30:xx.
        assertTrue(sayac("12:59").startsWith("02:30:"));
        assertEquals(ekran.getResources().getColor(R.color.beyaz_modern_mainbg_bg), renk(R.id.txtnvOgleBaslik));
        assertEquals(ekran.getResources().getColor(R.color.modern_maincardbg_dark_color), renk(R.id.txtnvIkindiBaslik));
    }

    @Test
    public void yatsidanSonraErtesiGununImsakineSayilir() throws Exception {
        // From 21:59 the next imsak is tomorrow's 05:00, 7 h 1 min ahead, so the counter shows
        // 07:00:xx while yatsı stays highlighted.
        assertTrue(sayac("21:59").startsWith("07:00:"));
        assertEquals(ekran.getResources().getColor(R.color.modern_acik_mavi), renk(R.id.txtnvYatsiBaslik));
        assertEquals(ekran.getResources().getColor(R.color.beyaz_modern_mainbg_bg), renk(R.id.txtnvImsakBaslik));
    }

    @Test
    public void geceYarisindanSonraImsakeSayilir() throws Exception {
        // At 02:59 today's 05:00 imsak is 2 h 1 min away, which gives 02:00:xx, and the yatsı
        // heading keeps its current-time color.
        assertTrue(sayac("02:59").startsWith("02:00:"));
        assertEquals(ekran.getResources().getColor(R.color.modern_acik_mavi), renk(R.id.txtnvYatsiBaslik));
    }
}
