/*
 * Checks the list of names that EsmaulHusnaActivity loads from the local test server, and what
 * happens when a name is added to the zikir list or the server is unreachable. The list test polls
 * until the adapter holds five items with Ar-Rahman visible. The add test taps the add-to-zikir
 * icon of the second row and reads the zikir database directly. The failure test turns the
 * server's network off and waits for the loading dialog to close.
 */
package com.soltarix.prayeragenda.esmaulhusna;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sunucu.Sunucu;

@RunWith(RobolectricTestRunner.class)
public class EsmaulHusnaActivityTest {

    @Test
    public void isimlerSunucudanListelenir() throws Exception {
        SunucuTesti.baslat();
        RecyclerView liste = Robolectric.buildActivity(EsmaulHusnaActivity.class).setup().get().findViewById(R.id.recviewEsmaulHusna);
        // The adapter may still be null right after setup, so it is checked before its count is
        // read.
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getItemCount() == 5);
        bekle(() -> SunucuTesti.ekrandaVar(liste, "Ar-Rahman"));
    }

    @Test
    public void zikirEkranindanOnceEklenenIsimHazirZikirlereEklenir() throws Exception {
        SunucuTesti.baslat();
        EsmaulHusnaActivity a = Robolectric.buildActivity(EsmaulHusnaActivity.class).setup().get();
        RecyclerView liste = a.findViewById(R.id.recviewEsmaulHusna);
        bekle(() -> SunucuTesti.ekrandaVar(liste, "Ar-Rahman"));
        // Position 1 is the row whose name is then looked up, stored under the title "Ar-Rahman -
        // الرحمن".
        liste.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgCardeshusZikreEkle).performClick();
        ZikirVeritabani zikirler = new ZikirVeritabani(a);
        // No earlier zikir screen ran in this test, so the count is the bundled zikirs plus the
        // added name.
        assertEquals(7, new ZikirlerDao().tumZikirler(zikirler).size()); // uygulamayla gelen 6 zikir ve isim
        assertNotNull(new ZikirlerDao().seciliVeriyiOku(zikirler, "Ar-Rahman - الرحمن").getZikir_baslik());
    }

    @Test
    public void sunucuyaUlasilamazsaYukleniyorPenceresiKapanir() throws Exception {
        SunucuTesti.baslat();
        // Turns the test server's network off; the finally block turns it back on so later tests
        // still reach the server.
        Sunucu.ag(false);
        try {
            Robolectric.buildActivity(EsmaulHusnaActivity.class).setup();
            Dialog yukleniyor = ShadowDialog.getLatestDialog();
            bekle(() -> !yukleniyor.isShowing());
        } finally {
            Sunucu.ag(true);
        }
    }
}
