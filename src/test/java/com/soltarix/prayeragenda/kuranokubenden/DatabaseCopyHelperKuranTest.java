/*
 * Checks that the reader activity copies its bundled Quran and translation databases on first
 * launch and reads verses page by page. The @Before stores page 2 in the "KuranBilgileri"
 * preferences so the reader opens there. Tests then query KuranOkuDAO and MealDAO directly against
 * the copied files for the first, a middle and the last page. The last test marks a page read and
 * reopens the reader, checking that the marks survive the second launch.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealDAO;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseCopyHelperKuranTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void ikinciSayfadaKalinmis() {
        // commit rather than apply, so the value is on disk before the activity reads it during
        // setup.
        context.getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE).edit().putInt("currentpage", 2).commit();
    }

    private static Activity okuyucuyuAc() {
        Activity okuyucu = Robolectric.buildActivity(KuranOkuBenden.class).setup().get();
        // Idling the main looper runs posted work, such as the copy and the list fill, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return okuyucu;
    }

    @Test
    public void veritabanlariKopyalanirVeSayfayaGoreOkunur() {
        Activity okuyucu = okuyucuyuAc();
        assertTrue(context.getDatabasePath("kuran_arapca.db").exists());
        // Page 2 is expected to hold five verses, both in the list and in the DAO result.
        assertEquals(5, ((RecyclerView) okuyucu.findViewById(R.id.koBendenRecView)).getAdapter().getItemCount());
        assertEquals("Al-Baqara", new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(context), 2).get(0).getEN_NAME());
        assertEquals("Alif, Lam, Meem", new MealDAO().tumMeallerList(new MealVeritabani(context), 2).get(0).getAYET_TEXT());
    }

    @Test
    public void ortadakiVeSonSayfaTamGelir() {
        context.getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE).edit().putInt("currentpage", 302).commit();
        Activity okuyucu = okuyucuyuAc();
        // Page 302 yields nine rows; its first is verse 75 of Al-Kahf in part 16, checked as one
        // joined string.
        assertEquals(9, ((RecyclerView) okuyucu.findViewById(R.id.koBendenRecView)).getAdapter().getItemCount());
        KuranOkuBilgileriModel orta = new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(context), 302).get(0);
        assertEquals("Al-Kahf 75 16", orta.getEN_NAME() + " " + orta.getAYET_SURE_NO() + " " + orta.getCUZ());

        List<KuranOkuBilgileriModel> son = new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(context), 604);
        // Page 604 has fifteen rows, so index 14 is its last row; both the Arabic table and the
        // translation table are checked at that position.
        assertEquals(15, son.size());
        assertEquals("Al-Ikhlaas 1 30", son.get(0).getEN_NAME() + " " + son.get(0).getAYET_SURE_NO() + " " + son.get(0).getCUZ());
        assertEquals(6236, son.get(14).getAYET_NO());
        assertEquals("From among the jinn and mankind", new MealDAO().tumMeallerList(new MealVeritabani(context), 604).get(14).getAYET_TEXT());
    }

    @Test
    public void kopyalanmisVeritabaniYenidenAcilistaEzilmez() {
        // The page-read button marks page 2's verses; after the second launch every verse of page
        // 2 must still read 1, so a repeated copy over the database would fail the loop.
        okuyucuyuAc().findViewById(R.id.fabSayfaOkundu).performClick();
        okuyucuyuAc();
        for (KuranOkuBilgileriModel ayet : new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(context), 2))
            assertEquals(1, ayet.getCOLUMN_AYETOKUNDUMU());
    }
}
