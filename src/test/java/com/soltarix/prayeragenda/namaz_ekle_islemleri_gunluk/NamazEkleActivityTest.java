/*
 * Tests the daily prayer marking screen. Marks made today are stored in the stats database and
 * counted, a 01:30 clock on the first of a month books the mark to the previous day, the tesbihat
 * dialog adds to zikir record 1, and a past day can be edited from a dialog list. CihazKonsolu
 * starts providers before each test and sets the clock where needed, and the default time zone
 * goes back to the system one after each test. istatistik rereads the whole table on every call,
 * so assertions see stored values rather than screen state.
 */
package com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsBilgileri;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cihaz.CihazKonsolu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NamazEkleActivityTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void saglayicilar() throws Exception { CihazKonsolu.saglayicilariBaslat(); }

    @After
    public void saatiGeriAl() { TimeZone.setDefault(null); }

    List<NamazStatsBilgileri> istatistik() { return new NamazStatsDAO().tumNamazIstatistigi(new NamazStatsVeritabani(context)); }

    @Test
    public void bugununIsaretleriSaklanirVeIstatistigeSayilir() throws Exception {
        // Setting the clock to 14:00 today places the marks on today's date.
        CihazKonsolu.saatiKur(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 14:00");
        NamazEkleActivity ekran = Robolectric.buildActivity(NamazEkleActivity.class).setup().get();
        ekran.findViewById(R.id.btnSabahN).performClick();
        ekran.findViewById(R.id.btnOgleN).performClick();
        // Two marks give a counter of 2; the stats row is dated d/M/yyyy without zero padding, as
        // rebuilt from Calendar below.
        assertEquals("2", ((TextView) ekran.findViewById(R.id.txtSayac)).getText().toString());

        NamazStatsBilgileri bugun = istatistik().get(0);
        Calendar c = Calendar.getInstance();
        assertEquals(c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR), bugun.getNsTarih());
        assertEquals(1, bugun.getNsSabah());
        assertEquals(1, bugun.getNsOgle());
        assertEquals(0, bugun.getNsIkindi());

        // Reopening must show the stored count, keep the morning button hidden and add no second
        // row for the same day.
        ekran = Robolectric.buildActivity(NamazEkleActivity.class).setup().get();
        assertEquals("2", ((TextView) ekran.findViewById(R.id.txtSayac)).getText().toString());
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.btnSabahN).getVisibility());
        assertEquals(1, istatistik().size());
    }

    @Test
    public void gece3tenOnceAyinIlkGunundeDunkuKayitSayilir() throws Exception {
        Calendar ayBasi = Calendar.getInstance();
        // Takes the first day of this month, or of next month once past the 15th, and sets the
        // clock to 01:30 on that day.
        if (ayBasi.get(Calendar.DAY_OF_MONTH) > 15) ayBasi.add(Calendar.MONTH, 1);
        ayBasi.set(Calendar.DAY_OF_MONTH, 1);
        CihazKonsolu.saatiKur(new SimpleDateFormat("yyyy-MM-dd").format(ayBasi.getTime()) + " 01:30");
        // Day 0 makes Calendar roll back to the last day of the previous month, so 1 March becomes
        // the last day of February; the night prayer mark must be booked on that date.
        ayBasi.set(Calendar.DAY_OF_MONTH, 0);
        NamazEkleActivity ekran = Robolectric.buildActivity(NamazEkleActivity.class).setup().get();
        ekran.findViewById(R.id.btnYatsiN).performClick();
        assertEquals(ayBasi.get(Calendar.DAY_OF_MONTH) + "/" + (ayBasi.get(Calendar.MONTH) + 1) + "/" + ayBasi.get(Calendar.YEAR), istatistik().get(0).getNsTarih());
        assertEquals(1, istatistik().get(0).getNsYatsi());
    }

    @Test
    public void tesbihatSayarVeZikirlereEkler() {
        NamazEkleActivity ekran = Robolectric.buildActivity(NamazEkleActivity.class).setup().get();
        // The total for record 1 is read first, so the final check works whatever value it starts
        // from.
        int onceki = new ZikirlerDao().seciliVeriyiOku(new ZikirVeritabani(context), 1).getZikir_istatistik();
        ekran.findViewById(R.id.btnTespihat).performClick();
        Dialog tesbihat = ShadowDialog.getLatestDialog();
        // Three taps on the Subhanallah line raise its shown count to 3; pressing the done button
        // must add exactly those 3 to record 1.
        for (int i = 0; i < 3; i++) tesbihat.findViewById(R.id.txtTespihatSubhanallah).performClick();
        assertTrue(((TextView) tesbihat.findViewById(R.id.txtTespihatSubhanallah)).getText().toString().endsWith(": 3"));
        tesbihat.findViewById(R.id.btnTespihatTamamButonu).performClick();
        assertEquals(onceki + 3, new ZikirlerDao().seciliVeriyiOku(new ZikirVeritabani(context), 1).getZikir_istatistik());
    }

    @Test
    public void gecmisBirGunDuzenlenir() {
        // Seeds a past day whose only mark is the morning prayer, so the edit below can be checked
        // against it.
        new NamazStatsDAO().namazStatsEkle(new NamazStatsVeritabani(context), 1, 0, 0, 0, 0, "9/12/2026", "Çarşamba", "12/2026", 9);
        context.getSharedPreferences("UygulamaBilgileri", 0).edit().putBoolean("namaza_ilk_girismi", false).commit();
        NamazEkleActivity ekran = Robolectric.buildActivity(NamazEkleActivity.class).setup().get();
        ekran.findViewById(R.id.imgGecmisenamazEkle).performClick();
        // Idling lets the dialog's list bind, so a holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView gunler = ShadowDialog.getLatestDialog().findViewById(R.id.recviewNamazEkleDuzenle);
        View dun = gunler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("9/12/2026", ((TextView) dun.findViewById(R.id.txtTarihNamazEkle)).getText().toString());
        // Ticking the night prayer box and saving updates that row; the morning mark stays 1, so
        // the edit adds to the row instead of replacing it.
        dun.findViewById(R.id.cbYatsiNamazEkle).performClick();
        dun.findViewById(R.id.btnKaydetNamazEkleGecmise).performClick();
        assertEquals(1, istatistik().get(0).getNsYatsi());
        assertEquals(1, istatistik().get(0).getNsSabah());
    }
}
