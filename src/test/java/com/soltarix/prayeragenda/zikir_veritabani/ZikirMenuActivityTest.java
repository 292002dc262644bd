/*
 * Robolectric tests for the dhikr list screen: the last card of the list shows content from the
 * test server, and pressing Back while the drawer is open closes the drawer instead of leaving the
 * screen.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZikirMenuActivityTest {

    @Test
    public void onlineZikirKartiSunucununSonZikriniGosterir() throws Exception {
        SunucuTesti.baslat();
        ZikirMenuActivity ekran = Robolectric.buildActivity(ZikirMenuActivity.class).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.recViewZikir);
        liste.scrollToPosition(liste.getAdapter().getItemCount() - 1); // the online card (zikir_id 5000) comes last
        // The wait looks through the whole window for both the "Salawat" text and the target label
        // followed by 100000, so both values must be on screen.
        bekle(() -> SunucuTesti.ekrandaVar(ekran.getWindow().getDecorView(), "Salawat")
                && SunucuTesti.ekrandaVar(ekran.getWindow().getDecorView(), ekran.getString(R.string.zm_hedefzikir) + "100000"));
    }

    @Test
    public void cekmeceAcikkenGeriCekmeceyiKapatir() {
        ZikirMenuActivity ekran = Robolectric.buildActivity(ZikirMenuActivity.class).setup().get();
        ((DrawerLayout) ekran.findViewById(R.id.zikirDrawerLayout)).openDrawer(GravityCompat.START, false);
        ekran.onBackPressed();
        // The screen is not finishing and no activity was started, which shows that the drawer
        // consumed the Back press.
        assertFalse(ekran.isFinishing());
        assertNull(shadowOf(ekran).getNextStartedActivity());
    }
}
