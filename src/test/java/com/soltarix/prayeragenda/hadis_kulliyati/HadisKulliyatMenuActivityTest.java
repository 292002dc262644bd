/*
 * Robolectric tests for the hadith menu. Each test builds the menu activity and taps the first
 * list row. With the server running, the detail screen must open with the fetched title, number
 * and Turkish text. With the server address pointed at an unreachable port, only a connectivity
 * toast may appear and no activity may start.
 */
package com.soltarix.prayeragenda.hadis_kulliyati;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HadisKulliyatMenuActivityTest {

    /**
     * Both tests use this helper. It builds the menu through setup(), so the list view exists
     * before the first row is clicked.
     */
    private static void ilkHadiseDokun() {
        Activity menu = Robolectric.buildActivity(HadisKulliyatMenuActivity.class).setup().get();
        // Draining the main looper lets pending work, such as binding the list, run first.
        // findViewHolderForAdapterPosition(0) can return null for a row that has not been laid out
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) menu.findViewById(R.id.recViewHadisler)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void hadisDetaydaAcilir() throws Exception {
        // The test server is started before the tap, so the detail fetch that follows has
        // something to reach.
        SunucuTesti.baslat();
        ilkHadiseDokun();
        // The detail screen does not start at the moment of the click, so bekle polls until an
        // intent is queued. peek leaves that intent in place for getNextStartedActivity below.
        bekle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The detail activity is built from the captured intent, so whatever extras the menu put
        // there reach it as they would in the app.
        Activity detay = Robolectric.buildActivity(HadisDetayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Ameller Niyetlere Göredir", ((TextView) detay.findViewById(R.id.txtHadisDetayBaslik)).getText().toString());
        assertEquals("Riyazus Salihin, 1", ((TextView) detay.findViewById(R.id.txtHadisDetayNo)).getText().toString());
        assertTrue(((TextView) detay.findViewById(R.id.txtHadisDetayTurkce)).getText().toString().contains("Ameller ancak niyetlere göredir"));
    }

    @Test
    public void baglantiYokkenDetayAcilmaz() throws Exception {
        String onceki = System.getProperty("prayeragenda.sunucu");
        // Port 1 on the loopback address refuses connections. The previous value is kept so the
        // finally block can restore or clear it and later tests are not affected.
        System.setProperty("prayeragenda.sunucu", "http://127.0.0.1:1");
        try {
            ilkHadiseDokun();
            bekle(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            if (onceki == null) System.clearProperty("prayeragenda.sunucu"); else System.setProperty("prayeragenda.sunucu", onceki);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nv_internetikontrolet), ShadowToast.getTextOfLatestToast());
        // Null means the failed fetch requested no activity start at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
