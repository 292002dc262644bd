/*
 * Runs one prayer through its whole life: adding, validating, storing, searching and opening the
 * detail screen, with each screen built from the intent the previous screen recorded. Pasting with
 * an empty clipboard must show a toast. Saving without content must show a snackbar and start
 * nothing. Pasting real clipboard text and saving must add exactly one row to the prayer database.
 * The menu's search view then filters the list, and tapping the only match must show the entered
 * title, content and note.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DualarTest {

    /**
     * Resolves a string resource, so messages are compared in the test's locale instead of as
     * hard-coded text.
     */
    static String yazi(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    @Test
    public void duaYapistirilipEklenirAranirVeDetaydaAcilir() {
        DualarMenuActivity menu = Robolectric.buildActivity(DualarMenuActivity.class).setup().get();
        // The count before adding is the baseline for the one-row-added check.
        int ilkSayi = new DualarDao().tumDualar(new DualarVeritabani(menu)).size();
        menu.findViewById(R.id.btnDuaMenuEkle).performClick();
        Intent ekleye = shadowOf(menu).getNextStartedActivity();
        DuaEkleActivity ekle = Robolectric.buildActivity(DuaEkleActivity.class, ekleye).setup().get();

        ekle.findViewById(R.id.btnDuaYapistir).performClick();
        assertEquals(yazi(R.string.duaekle_kopya_bos), ShadowToast.getTextOfLatestToast());
        ekle.findViewById(R.id.btnDuaKaydet).performClick();
        // The snackbar is read only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(yazi(R.string.duaekle_icerik_bos), ((TextView) ekle.findViewById(R.id.snackbar_text)).getText().toString());
        // A rejected save starts no activity.
        assertNull(shadowOf(ekle).getNextStartedActivity());

        ((ClipboardManager) ekle.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Allahım bu yolculuğu bize kolaylaştır."));
        ekle.findViewById(R.id.btnDuaYapistir).performClick();
        ((EditText) ekle.findViewById(R.id.editTextDuaBaslik)).setText("Yolculuk duası");
        ((EditText) ekle.findViewById(R.id.editTextDuaNotu)).setText("Yola çıkarken");
        ekle.findViewById(R.id.btnDuaKaydet).performClick();
        // Exactly one new row proves the pasted content and title were saved once.
        assertEquals(ilkSayi + 1, new DualarDao().tumDualar(new DualarVeritabani(ekle)).size());

        DualarMenuActivity liste = Robolectric.buildActivity(DualarMenuActivity.class, shadowOf(ekle).getNextStartedActivity()).setup().get();
        RecyclerView dualar = liste.findViewById(R.id.recViewDualar);
        MenuItem ara = shadowOf(liste).getOptionsMenu().findItem(R.id.action_ara);
        ara.expandActionView();
        ((SearchView) ara.getActionView()).setQuery("bulunmayan dua", false);
        // A query matching nothing empties the adapter; the next query shows that the filter
        // narrows the list to the new entry.
        assertEquals(0, dualar.getAdapter().getItemCount());
        ((SearchView) ara.getActionView()).setQuery("Yolculuk", false);
        assertEquals(1, dualar.getAdapter().getItemCount());

        // Lays out the filtered list so the holder at position 0 exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        dualar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewDualar).performClick();
        Intent detaya = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DualarDetayActivity detay = Robolectric.buildActivity(DualarDetayActivity.class, detaya).setup().get();
        assertEquals("Yolculuk duası", ((TextView) detay.findViewById(R.id.txtDuaDetayBaslik)).getText().toString());
        assertEquals("Allahım bu yolculuğu bize kolaylaştır.", ((TextView) detay.findViewById(R.id.txtDuaDetayIcerik)).getText().toString());
        assertEquals("Yola çıkarken", ((TextView) detay.findViewById(R.id.txtDuaDetayNotu)).getText().toString());
    }
}
