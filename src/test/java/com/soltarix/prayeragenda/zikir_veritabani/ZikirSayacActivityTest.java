/*
 * Opens ZikirSayacActivity as a user would: it taps the first row of ZikirMenuActivity's list and
 * builds the counter from the intent that tap started. One test counts three taps, saves a target
 * of 33 and pauses, then checks the count in ZikirVeritabani and the target in the zikirBilgileri
 * preferences, and finally reopens the counter to see both shown. The other test enters letters as
 * the target and expects a toast while the target stays at 0.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZikirSayacActivityTest {

    /** Zikir listesinde ilk satira dokunup sayaci acar. */
    private static ActivityController<ZikirSayacActivity> sayaciAc() {
        Activity menu = Robolectric.buildActivity(ZikirMenuActivity.class).setup().get();
        // Idling lets the list lay out its rows, so a view holder exists at position 0 before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) menu.findViewById(R.id.recViewZikir)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The counter is built from the intent the row click recorded, so it gets the same extras
        // a real start would carry.
        return Robolectric.buildActivity(ZikirSayacActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void sayacSayarVeKaydeder() {
        ActivityController<ZikirSayacActivity> kontrol = sayaciAc();
        Activity sayac = kontrol.get();
        // Three clicks on the counter button must leave its text at 3.
        for (int i = 0; i < 3; i++) sayac.findViewById(R.id.btnZikirSayac).performClick();
        ((EditText) sayac.findViewById(R.id.etxtZikirSayacHedef)).setText("33");
        sayac.findViewById(R.id.btnZikirSayacHedefKaydet).performClick();
        assertEquals("3", ((TextView) sayac.findViewById(R.id.btnZikirSayac)).getText().toString());
        // The database and preference checks run only after pause, where the count and target are
        // expected to be written.
        kontrol.pause();

        // The opened item's id comes from zikir_id, and its target is kept under zikir_hedefi
        // followed by that id, for example zikir_hedefi7 for id 7.
        int id = sayac.getSharedPreferences("zikirBilgileri", Context.MODE_PRIVATE).getInt("zikir_id", 0);
        assertEquals(3, new ZikirlerDao().seciliVeriyiOku(new ZikirVeritabani(sayac), id).getZikir_istatistik());
        assertEquals(33, sayac.getSharedPreferences("zikirBilgileri", Context.MODE_PRIVATE).getInt("zikir_hedefi" + id, 0));

        // A second counter opened on the same first row must show the stored total and target.
        kontrol = sayaciAc();
        assertEquals("Toplam: 3", ((TextView) kontrol.get().findViewById(R.id.txtZikirSayacToplam)).getText().toString());
        assertEquals("Hedef: 33", ((TextView) kontrol.get().findViewById(R.id.txtZikirSayacHedef)).getText().toString());
    }

    @Test
    public void sayiOlmayanHedefKaydedilmez() {
        Activity sayac = sayaciAc().get();
        ((EditText) sayac.findViewById(R.id.etxtZikirSayacHedef)).setText("otuz üç");
        sayac.findViewById(R.id.btnZikirSayacHedefKaydet).performClick();
        // The text has no digits, so saving must be refused with this toast and the target label
        // must keep its default of 0.
        assertEquals("Hedef sayısını giriniz", ShadowToast.getTextOfLatestToast());
        assertEquals("Hedef: 0", ((TextView) sayac.findViewById(R.id.txtZikirSayacHedef)).getText().toString());
    }
}
