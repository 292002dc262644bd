/*
 * Opens prayer details by tapping the first row of the prayer menu and checks which detail fields
 * are shown. sonrakiEkran takes the next activity intent recorded by the application shadow, and
 * that intent is used to build the next screen. A bundled prayer is shown with its Arabic text and
 * note. A prayer added with only a title and content has both of those fields hidden.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DualarDetayActivityTest {

    /**
     * Each call consumes the recorded intent, so it must come right after the action that started
     * the activity.
     */
    private static Intent sonrakiEkran() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Dua listesinde ilk satira dokunur, acilan detay ekranini dondurur. */
    private static Activity ilkDuayiAc(Intent menuIntent) {
        Activity menu = Robolectric.buildActivity(DualarMenuActivity.class, menuIntent).setup().get();
        // Running the main looper lets the RecyclerView lay out its rows, so the view holder at
        // position 0 exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) menu.findViewById(R.id.recViewDualar)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(DualarDetayActivity.class, sonrakiEkran()).setup().get();
    }

    private static TextView yazi(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void duaDetaydaAcilir() {
        // A null intent opens the menu in its default state, where the first entry is Surah
        // Al-Fatiha.
        Activity detay = ilkDuayiAc(null);
        assertEquals("Surah Al-Fatiha", yazi(detay, R.id.txtDuaDetayBaslik).getText().toString());
        assertTrue(yazi(detay, R.id.txtDuaDetayArapca).isShown());
        assertTrue(yazi(detay, R.id.txtDuaDetayIcerik).getText().toString().startsWith("In the name of Allah"));
        assertTrue(yazi(detay, R.id.txtDuaDetayNotu).isShown());
    }

    @Test
    public void arapcasiVeNotuOlmayanEklenmisDuadaBuAlanlarGizlenir() {
        Activity ekle = Robolectric.buildActivity(DuaEkleActivity.class).setup().get();
        ((EditText) ekle.findViewById(R.id.editTextDuaBaslik)).setText("Yolculuk duası");
        ((EditText) ekle.findViewById(R.id.editTextDuaIcerik)).setText("Allah'ım, bu yolculuğu bize kolay kıl.");
        // Saving records the intent for the next screen; it is passed to ilkDuayiAc to open the
        // menu that follows the save.
        ekle.findViewById(R.id.btnDuaKaydet).performClick();

        // The test expects the just-added prayer to be the first row of that menu.
        Activity detay = ilkDuayiAc(sonrakiEkran());
        assertEquals("Yolculuk duası", yazi(detay, R.id.txtDuaDetayBaslik).getText().toString());
        assertFalse(yazi(detay, R.id.txtDuaDetayArapca).isShown());
        assertFalse(yazi(detay, R.id.txtDuaDetayNotu).isShown());
    }
}
