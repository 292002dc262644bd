/*
 * Checks the prayer statistics screen. With two saved days, the pie chart shows a total for each
 * prayer and the monthly tab's spinner lists the one month. With no records, the monthly spinner
 * is empty. The chart's data is read by reflection from a field of the charting library's Chart
 * class.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    private static Object grafikVerisi(Chart<?> grafik) throws Exception {
        // The field is private, so it is made accessible first. The value is returned as Object
        // and the caller casts it.
        Field f = Chart.class.getDeclaredField("mData");
        f.setAccessible(true);
        return f.get(grafik);
    }

    @Test
    public void kayitliGunlerinToplamlariVeAylariGosterilir() throws Exception {
        NamazStatsVeritabani vt = new NamazStatsVeritabani(RuntimeEnvironment.getApplication());
        // The first five arguments are 0 or 1 flags for one day. Added with the next row they give
        // 1+1, 1+0, 0+0, 1+1 and 1+1, which is 2, 1, 0, 2, 2.
        new NamazStatsDAO().namazStatsEkle(vt, 1, 1, 0, 1, 1, "2/6/2025", "Pazartesi", "6/2025", 2);
        new NamazStatsDAO().namazStatsEkle(vt, 1, 0, 0, 1, 1, "3/6/2025", "Salı", "6/2025", 3);

        StatsActivity ekran = Robolectric.buildActivity(StatsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The slices are expected in the same order as the five flags.
        List<PieEntry> dilimler = ((PieData) grafikVerisi(ekran.findViewById(R.id.pieChartNamaz))).getDataSet().getEntries();
        float[] beklenen = {2, 1, 0, 2, 2};
        for (int i = 0; i < 5; i++) assertEquals(beklenen[i], dilimler.get(i).getValue(), 0);

        ((ViewPager2) ekran.findViewById(R.id.viewPager2Stats)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner aylar = ekran.findViewById(R.id.spinnerNamazCizgiGrafik);
        // Both days are saved with "6/2025", so the spinner has one entry and selects it.
        assertEquals(1, aylar.getCount());
        assertEquals("6/2025", aylar.getSelectedItem());
    }

    @Test
    public void kayitYokkenAylikSekmesiBosAcilir() {
        StatsActivity ekran = Robolectric.buildActivity(StatsActivity.class).setup().get();
        ((ViewPager2) ekran.findViewById(R.id.viewPager2Stats)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With no rows saved, the monthly tab opens with no month to choose.
        assertEquals(0, ((Spinner) ekran.findViewById(R.id.spinnerNamazCizgiGrafik)).getCount());
    }
}
