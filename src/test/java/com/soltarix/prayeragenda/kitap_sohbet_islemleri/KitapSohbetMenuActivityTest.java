/*
 * Exercises the book and talk notes flow under Robolectric. A note is saved through
 * KitapSohbetEkleActivity, then the menu activity is rebuilt from the intent that the save starts,
 * and its row count is checked while the search query and the two radio filters change. Saved rows
 * persist across activities built in the same test, so each step builds the next screen from the
 * intent the previous one fired. A blank title is expected to start no screen and store nothing.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitapSohbetMenuActivityTest {

    /**
     * Reads and removes the next intent queued on the application shadow, so successive calls walk
     * through the started activities; it returns null when none was started, which
     * bosBaslikKaydedilmez relies on.
     */
    private static Intent sonrakiEkran() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Counts through the adapter rather than child views, so the number reflects the filtered data
     * even before layout.
     */
    private static int satirSayisi(Activity menu) {
        return ((RecyclerView) menu.findViewById(R.id.recViewKitapSohbet)).getAdapter().getItemCount();
    }

    @Test
    public void notEklenirAramaylaBulunurVeSuzulur() {
        Activity menu = Robolectric.buildActivity(KitapSohbetMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnKitapSohbetMenuEkle).performClick();
        // The add screen is built from the intent the plus button queued, so it gets whatever
        // extras the menu passed.
        Activity ekle = Robolectric.buildActivity(KitapSohbetEkleActivity.class, sonrakiEkran()).setup().get();
        ((EditText) ekle.findViewById(R.id.editTextKitapBaslik)).setText("Riyazus Salihin");
        ((EditText) ekle.findViewById(R.id.editTextKitapIcerik)).setText("Birinci cilt okundu");
        ekle.findViewById(R.id.btnKitapKaydet).performClick();

        // Saving is expected to start the menu again; building it from that intent gives a list
        // holding the one stored note.
        menu = Robolectric.buildActivity(KitapSohbetMenuActivity.class, sonrakiEkran()).setup().get();
        assertEquals(1, satirSayisi(menu));
        // The search view is the action view of the toolbar menu item, reached by item id.
        SearchView ara = (SearchView) ((Toolbar) menu.findViewById(R.id.toolbarKitapSohbetMenu)).getMenu().findItem(R.id.action_ara).getActionView();
        // With submit false, setQuery still drives the query-text listener; "Riyaz" is a prefix of
        // the saved title so the row stays, while "Mesnevi" matches nothing and empties the list.
        ara.setQuery("Riyaz", false);
        assertEquals(1, satirSayisi(menu));
        ara.setQuery("Mesnevi", false);
        assertEquals(0, satirSayisi(menu));
        menu.findViewById(R.id.radioKitapSohbetSohbet).performClick();
        assertEquals(0, satirSayisi(menu));
        // The book filter shows the one row again even though "Mesnevi" is still in the search
        // box, so a radio click is expected to list by type without reapplying the query.
        menu.findViewById(R.id.radioKitapSohbetKitap).performClick();
        assertEquals(1, satirSayisi(menu));
    }

    @Test
    public void bosBaslikKaydedilmez() {
        Activity ekle = Robolectric.buildActivity(KitapSohbetEkleActivity.class).setup().get();
        ((EditText) ekle.findViewById(R.id.editTextKitapIcerik)).setText("Birinci cilt okundu");
        ekle.findViewById(R.id.btnKitapKaydet).performClick();
        // A null next intent means the save was refused before leaving the screen; the DAO query
        // then confirms nothing reached the database.
        assertNull(sonrakiEkran());
        assertEquals(0, new KitapSohbetDao().tumKitapSohbetler(new KitapSohbetVeritabani(ekle)).size());
    }

    @Test
    public void sohbetSohbetFiltresindeGorunurKitaptaGorunmez() {
        Activity ekle = Robolectric.buildActivity(KitapSohbetEkleActivity.class).setup().get();
        ((Spinner) ekle.findViewById(R.id.spinnerKitapEkle)).setSelection(2);
        ((EditText) ekle.findViewById(R.id.editTextKitapBaslik)).setText("Sabır üzerine");
        ((EditText) ekle.findViewById(R.id.editTextKitapIcerik)).setText("https://video.example/sabir");
        // Spinner position 2 must be a type that the talk filter shows and the book filter hides,
        // as the assertions below require.
        ekle.findViewById(R.id.btnKitapKaydet).performClick();

        Activity menu = Robolectric.buildActivity(KitapSohbetMenuActivity.class, sonrakiEkran()).setup().get();
        menu.findViewById(R.id.radioKitapSohbetSohbet).performClick();
        assertEquals(1, satirSayisi(menu));
        menu.findViewById(R.id.radioKitapSohbetKitap).performClick();
        assertEquals(0, satirSayisi(menu));
    }
}
