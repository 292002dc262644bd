/*
 * Tests the kaza tracking screen. The dialog that setup() opens fills each row's total, either
 * from manually entered counts or from a date range minus the entered özel gün days per month.
 * Rows are counted down and up from the list, counts stop at zero, and incomplete input is
 * rejected with a toast. State is read back through KazalarDAO, so assertions see what was written
 * to the database.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KazaTakibiActivityTest {

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Remaining count for a row is total plus later-added minus performed. For example, total 30
     * with nothing added and 2 performed gives 28.
     */
    int kalan(int id) {
        KazaBilgileriModel m = new KazalarDAO().seciliVeriyiOku(new KazalarVeriTabani(context), id);
        return m.getToplam() + m.getSonradan_eklenen() - m.getKilinan();
    }

    /**
     * Clicks the button with id dugme inside list row satir of the kaza list.
     */
    void satiraDokun(KazaTakibiActivity ekran, int satir, int dugme) {
        RecyclerView liste = ekran.findViewById(R.id.recviewKazaTakibi);
        liste.findViewHolderForAdapterPosition(satir).itemView.findViewById(dugme).performClick();
    }

    @Test
    public void hesaplayiciSayaclariDoldururSayaclarArtipAzalirVeSaklanir() {
        Robolectric.buildActivity(KazaTakibiActivity.class).setup();
        Dialog hesap = ShadowDialog.getLatestDialog();
        // Ticking the manual-entry boxes and setting the pickers gives 30 for prayers and 12 for
        // fasting.
        hesap.findViewById(R.id.checkBoxKazaElleGir).performClick();
        ((NumberPicker) hesap.findViewById(R.id.kaza_namaz_ellegir_numberpicker)).setValue(30);
        hesap.findViewById(R.id.checkBoxKazaEkleOruc).performClick();
        ((NumberPicker) hesap.findViewById(R.id.kaza_oruc_ellegir_numberpicker)).setValue(12);
        ((AlertDialog) hesap).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ids 0 and 4 hold the 30 from the prayer picker, and id 5 holds the 12 from the fasting
        // picker.
        assertEquals(30, kalan(0));
        assertEquals(30, kalan(4));
        assertEquals(12, kalan(5));

        // A new activity reads the saved counts. Two decrements on row 0 take 30 to 28, and one
        // increment on row 1 takes 30 to 31.
        KazaTakibiActivity ekran = Robolectric.buildActivity(KazaTakibiActivity.class).setup().get();
        satiraDokun(ekran, 0, R.id.imgAzaltCardview);
        satiraDokun(ekran, 0, R.id.imgAzaltCardview);
        satiraDokun(ekran, 1, R.id.imgArtirCardview);
        assertEquals(28, kalan(0));
        assertEquals(31, kalan(1));
        // Building the screen again must show the stored 28, so the changes were saved and not
        // kept only in the list.
        ekran = Robolectric.buildActivity(KazaTakibiActivity.class).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.recviewKazaTakibi);
        assertEquals("28", ((TextView) liste.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtKazaSayisiCardview)).getText().toString());
    }

    @Test
    public void sifirinAltinaInilmez() {
        // A single Sabah row with total 1 and a saved remaining-day value of 1 are written before
        // the screen is built.
        new KazalarDAO().kazaEkle(new KazalarVeriTabani(context), 0, "Sabah", 0, 0, 1);
        context.getSharedPreferences("kazaBilgileri", 0).edit().putLong("toplamKalanGUn", 1).commit();
        KazaTakibiActivity ekran = Robolectric.buildActivity(KazaTakibiActivity.class).setup().get();
        satiraDokun(ekran, 0, R.id.imgAzaltCardview);
        // The second decrement starts at 0 and must leave the count at 0, not −1. The Sabah
        // congratulation toast is expected afterwards.
        satiraDokun(ekran, 0, R.id.imgAzaltCardview);
        assertEquals(0, kalan(0));
        assertEquals(context.getString(R.string.kazatakip_sabah_tebrik), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eksikGirisHesaplanmaz() {
        Robolectric.buildActivity(KazaTakibiActivity.class).setup();
        Dialog hesap = ShadowDialog.getLatestDialog();
        // Tamam with nothing filled in gives the fixed incomplete-input message.
        hesap.findViewById(R.id.buttonKazaEkleTamam).performClick();
        assertEquals("Lütfen bilgileri eksiksiz giriniz!", ShadowToast.getTextOfLatestToast());
        hesap.findViewById(R.id.radioButtonKazaKadin).performClick();
        ((TextView) hesap.findViewById(R.id.textViewBaslangicTarih)).setText("2010/3/1");
        ((TextView) hesap.findViewById(R.id.textViewBitisTarih)).setText("2020/3/1");
        // Gender and dates are set but no özel gün count, so a different toast appears and no
        // total is written.
        hesap.findViewById(R.id.buttonKazaEkleTamam).performClick();
        assertEquals(context.getString(R.string.kazatakip_toast_ozelgun_gir), ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) hesap.findViewById(R.id.textViewToplamKazaGunSayisi)).getText().toString().isEmpty());
    }

    @Test
    public void kadinIcinTamamaBasmadanKaydedinceHerAyinOzelGunleriDusulur() {
        Robolectric.buildActivity(KazaTakibiActivity.class).setup();
        Dialog hesap = ShadowDialog.getLatestDialog();
        hesap.findViewById(R.id.radioButtonKazaKadin).performClick();
        ((TextView) hesap.findViewById(R.id.textViewBaslangicTarih)).setText("2021/11/10");
        ((TextView) hesap.findViewById(R.id.textViewBitisTarih)).setText("2022/2/8"); // 90 gün
        ((TextView) hesap.findViewById(R.id.editTextKazaAdetliGun)).setText("7");
        ((AlertDialog) hesap).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Tamam'a basılmadı
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(69, kalan(0)); // 90 - 3 ay * 7
        assertEquals(69, kalan(4));
        // The summary shows 69 days and 345 prayer times, which is 69 × 5.
        assertEquals("69" + context.getString(R.string.kazatakip_alert_hesaplanan_gun) + "345" + context.getString(R.string.kazatakip_alert_hesaplanan_vakit),
                ((TextView) hesap.findViewById(R.id.textViewToplamKazaGunSayisi)).getText().toString());
    }
}
