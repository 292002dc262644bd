/*
 * Covers adding a zikir by hand and adding one from EsmaulHusnaActivity. The first test reaches
 * ZikirEkleActivity through the menu's floating buttons and expects a snackbar and no navigation
 * while only the content is filled. It then saves once a title is set, searches the reopened list,
 * and opens the counter on the single match to compare title and content. The second test waits
 * for five names from SunucuTesti's server and adds the second one with a target of 99. It checks
 * the stored note and target, closes the dialog to reach ZikirMenuActivity, and expects a toast
 * when the same name is added again.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZikirlerTest {

    @Test
    public void zikirEklenirAranirVeSayaciAcilir() {
        ZikirMenuActivity menu = Robolectric.buildActivity(ZikirMenuActivity.class).setup().get();
        // The count before adding, so the check after saving expects exactly one more row whatever
        // the list held at the start.
        int ilkSayi = new ZikirlerDao().tumZikirler(new ZikirVeritabani(menu)).size();
        menu.findViewById(R.id.fabMenuAcZikirMenu).performClick();
        // The first button opens the floating menu. Only then is the add button clicked, which
        // records the start of ZikirEkleActivity.
        menu.findViewById(R.id.fabZikirMenuEkle).performClick();
        ZikirEkleActivity ekle = Robolectric.buildActivity(ZikirEkleActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        ((EditText) ekle.findViewById(R.id.editTextZikirIcerik)).setText("Allahümme salli alâ Muhammed");
        ekle.findViewById(R.id.btnZikirKaydet).performClick();
        // The snackbar is shown through the main looper, so the looper is idled before its text
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zikirekle_bos_baslikicerik),
                ((TextView) ekle.findViewById(R.id.snackbar_text)).getText().toString());
        // No activity start here means the save was refused while the title was empty.
        assertNull(shadowOf(ekle).getNextStartedActivity());

        ((EditText) ekle.findViewById(R.id.editTextZikirBaslik)).setText("Salavat");
        ekle.findViewById(R.id.btnZikirKaydet).performClick();
        assertEquals(ilkSayi + 1, new ZikirlerDao().tumZikirler(new ZikirVeritabani(ekle)).size());

        // The list is built from the intent that saving started, so it reads the database with the
        // new row in it.
        ZikirMenuActivity liste = Robolectric.buildActivity(ZikirMenuActivity.class, shadowOf(ekle).getNextStartedActivity()).setup().get();
        RecyclerView zikirler = liste.findViewById(R.id.recViewZikir);
        MenuItem ara = shadowOf(liste).getOptionsMenu().findItem(R.id.action_ara);
        // The search view exists as the action view of the expanded item. A query matching nothing
        // must empty the adapter, and the saved title must leave exactly one row.
        ara.expandActionView();
        ((SearchView) ara.getActionView()).setQuery("bulunmayan zikir", false);
        assertEquals(0, zikirler.getAdapter().getItemCount());
        ((SearchView) ara.getActionView()).setQuery("Salavat", false);
        assertEquals(1, zikirler.getAdapter().getItemCount());

        // Idling lays out the filtered row, so its view holder at position 0 can be found.
        shadowOf(Looper.getMainLooper()).idle();
        zikirler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewZikir).performClick();
        Intent sayaca = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ZikirSayacActivity sayac = Robolectric.buildActivity(ZikirSayacActivity.class, sayaca).setup().get();
        assertEquals("Salavat", ((TextView) sayac.findViewById(R.id.txtZikirSayacBaslik)).getText().toString());
        assertEquals("Allahümme salli alâ Muhammed", ((TextView) sayac.findViewById(R.id.txtZikirSayacIcerik)).getText().toString());
    }

    @Test
    public void esmaulHusnadanBirIsimZikirOlarakEklenir() throws Exception {
        SunucuTesti.baslat();
        EsmaulHusnaActivity isimler = Robolectric.buildActivity(EsmaulHusnaActivity.class).setup().get();
        RecyclerView liste = isimler.findViewById(R.id.recviewEsmaulHusna);
        // The list is filled only after setup, so the test waits until the adapter exists and
        // holds all five names.
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second name, the one read back below by its title.
        View rahman = liste.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) rahman.findViewById(R.id.etxtZikirSayisi)).setText("99");
        rahman.findViewById(R.id.imgCardeshusZikreEkle).performClick();

        // The row is looked up by its full title, which joins the Latin and Arabic forms of the
        // name with a hyphen.
        ZikirBilgileri zikir = new ZikirlerDao().seciliVeriyiOku(new ZikirVeritabani(isimler), "Ar-Rahman - الرحمن");
        assertEquals("Merciful to all creation in this world.", zikir.getZikir_notlar());
        // The typed 99 is stored under zikir_hedefi plus the new row's id, the same key that the
        // counter test reads.
        assertEquals(99, isimler.getSharedPreferences("zikirBilgileri", 0).getInt("zikir_hedefi" + zikir.getZikir_id(), 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEshusTamamAlert).performClick();
        assertEquals(ZikirMenuActivity.class.getName(), shadowOf(isimler).getNextStartedActivity().getComponent().getClassName());

        // The same card is clicked again. The name is already a zikir, so the eshus_buzikirekli
        // toast must follow.
        rahman.findViewById(R.id.imgCardeshusZikreEkle).performClick();
        assertEquals(isimler.getString(R.string.eshus_buzikirekli), ShadowToast.getTextOfLatestToast());
    }
}
