/*
 * A single end-to-end Robolectric flow through the book-notes screens. A note is saved in
 * KitapSohbetEkleActivity, opened from the list in KitapSohbetMenuActivity and shown in
 * KitapDetayActivity. There it is restyled by night mode and the text-size buttons, then edited in
 * a bottom-sheet dialog fragment tagged "BottomSheetZikirSayac". Each screen is built from the
 * intent the previous one started, so the chain follows the app's own navigation. The edit is
 * checked in the DAO, in a new detail screen, and after that screen is recreated with the panel
 * open.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KitapDetayActivityTest {

    @Test
    public void notOkunurGeceModuYaziBoyutuVeAltPaneldeDuzenleme() {
        // gece modu anahtarı klasik temada (theme "1") görünür
        RuntimeEnvironment.getApplication().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0).edit().putString("theme", "1").commit();
        KitapSohbetEkleActivity ekle = Robolectric.buildActivity(KitapSohbetEkleActivity.class).setup().get();
        ((EditText) ekle.findViewById(R.id.editTextKitapBaslik)).setText("Riyâzü's-Sâlihîn");
        ((EditText) ekle.findViewById(R.id.editTextKitapIcerik)).setText("Niyet bölümü okundu");
        ((EditText) ekle.findViewById(R.id.editTextKitapNotu)).setText("Sayfa 12");
        // Saving starts the list screen, whose intent is taken from the add screen's shadow in the
        // next step.
        ekle.findViewById(R.id.btnKitapKaydet).performClick();

        KitapSohbetMenuActivity menu = Robolectric.buildActivity(KitapSohbetMenuActivity.class, shadowOf(ekle).getNextStartedActivity()).setup().get();
        // Idling lets the RecyclerView lay out, so position 0 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) menu.findViewById(R.id.recViewKitapSohbet)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardviewKitapSohbet).performClick();
        // The detail screen's intent is taken from the application shadow rather than the menu's.
        KitapDetayActivity detay = Robolectric.buildActivity(KitapDetayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView icerik = detay.findViewById(R.id.txtKitapDetayIcerık);
        assertEquals("Riyâzü's-Sâlihîn", ((TextView) detay.findViewById(R.id.txtKitapDetayBaslik)).getText().toString());
        assertEquals("Niyet bölümü okundu", icerik.getText().toString());
        assertEquals("Sayfa 12", ((TextView) detay.findViewById(R.id.txtKitapDetayNotu)).getText().toString());

        ((SwitchCompat) detay.findViewById(R.id.switchKitapDetay)).setChecked(true);
        // The night-mode switch gives the content the nightmode_text_color resource colour.
        assertEquals(detay.getResources().getColor(R.color.nightmode_text_color), icerik.getCurrentTextColor());

        // Two enlarges and one shrink leave a net change of one step up. The expected 19sp is
        // converted to pixels with the screen's display metrics and compared with a tolerance of
        // 0.01.
        detay.findViewById(R.id.imgKitapBuyut).performClick();
        detay.findViewById(R.id.imgKitapBuyut).performClick();
        detay.findViewById(R.id.imgKitapKucult).performClick();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, detay.getResources().getDisplayMetrics()), icerik.getTextSize(), 0.01);

        detay.findViewById(R.id.imgKitapDuzenle).performClick();
        // The dialog fragment is added asynchronously, so the looper is idled before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) detay.getSupportFragmentManager().findFragmentByTag("BottomSheetZikirSayac");
        ((EditText) panel.getDialog().findViewById(R.id.txtBottomSheetZikirIcerik)).setText("Niyet ve ihlâs bölümü okundu");
        panel.getDialog().findViewById(R.id.btnBottomSheetZikirKaydet).performClick();
        // Reading the first row back from the database shows that the panel's Kaydet writes
        // through to storage.
        assertEquals("Niyet ve ihlâs bölümü okundu", new KitapSohbetDao().tumKitapSohbetler(new KitapSohbetVeritabani(detay)).get(0).getKitapsohbet_icerik());

        // The controller is kept, not just the activity, because recreate() is called on it later.
        ActivityController<KitapDetayActivity> kontrol = Robolectric.buildActivity(KitapDetayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        KitapDetayActivity yeni = kontrol.get();
        assertEquals("Niyet ve ihlâs bölümü okundu", ((TextView) yeni.findViewById(R.id.txtKitapDetayIcerık)).getText().toString());

        // panel açıkken ekran yeniden kurulur (ör. döndürülür): sistem paneli boş kurucuyla geri getirir
        yeni.findViewById(R.id.imgKitapDuzenle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, so the fragment is looked up by tag on the new
        // activity's manager, and idling lets its dialog come back before the field is read.
        DialogFragment geri = (DialogFragment) kontrol.recreate().get().getSupportFragmentManager().findFragmentByTag("BottomSheetZikirSayac");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Niyet ve ihlâs bölümü okundu", ((EditText) geri.getDialog().findViewById(R.id.txtBottomSheetZikirIcerik)).getText().toString());
    }
}
