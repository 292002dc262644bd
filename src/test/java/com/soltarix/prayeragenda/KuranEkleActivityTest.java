/*
 * Checks cüz tracking on the Kuran screen. Marking cüz one by one updates the cüz table and the
 * current hatim record. Marking the thirtieth closes that hatim with today as its start and end
 * and begins a new empty one. Helpers build the activity and idle the main looper. They also
 * scroll the list before fetching a row, because RecyclerView binds only the rows that are laid
 * out.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.kuran_hatim_takibi.CuzVeritabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.HatimBilgileriModel;
import com.soltarix.prayeragenda.kuran_hatim_takibi.HatimVeriTabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.KuranEkleCuzHatimDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuranEkleActivityTest {

    static KuranEkleActivity ac() {
        KuranEkleActivity a = Robolectric.buildActivity(KuranEkleActivity.class).setup().get();
        // Idling runs the work the screen has posted, so its lists are filled before the caller
        // uses them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static RecyclerView.ViewHolder satir(RecyclerView liste, int i) {
        // Without scrolling, a row off screen has no view holder and the lookup returns null.
        liste.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return liste.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void cuzlerIsaretlenirOtuzuncuCuzdeHatimTarihleriyleKaydedilir() {
        ac(); // ilk giriş 30 cüzü ekler ve ekranı yeniden açar
        KuranEkleActivity a = ac();
        RecyclerView cuzler = a.findViewById(R.id.recviewFragmentCuz);
        HatimVeriTabani hatimDb = new HatimVeriTabani(a);
        CuzVeritabani cuzDb = new CuzVeritabani(a);
        KuranEkleCuzHatimDAO dao = new KuranEkleCuzHatimDAO();

        satir(cuzler, 0).itemView.findViewById(R.id.kuranekleCheckbox).performClick();
        // After one tap, cüz 1 is marked, the open hatim counts one cüz, and its start date is
        // today.
        assertEquals(1, dao.tumCuzler(cuzDb).get(0).getCuzOkunduMu());
        assertEquals(1, dao.sonHatmiGetir(hatimDb).getCuzSayisi());
        assertEquals(Utils.today(), dao.sonHatmiGetir(hatimDb).getCuzBaslangici());

        // Positions 1 to 29 mark the remaining 29 cüz, so 30 are marked in total.
        for (int i = 1; i < 30; i++) {
            CheckBox cuz = satir(cuzler, i).itemView.findViewById(R.id.kuranekleCheckbox);
            cuz.performClick();
        }

        List<HatimBilgileriModel> hatimler = dao.tumHatimler(hatimDb);
        // There must be two hatims: the completed one first, with 30 cüz and today's dates, then a
        // new one with 0 cüz.
        assertEquals(2, hatimler.size());
        assertEquals(30, hatimler.get(0).getCuzSayisi());
        assertEquals(Utils.today(), hatimler.get(0).getCuzBaslangici());
        assertEquals(Utils.today(), hatimler.get(0).getCuzBitisi());
        assertEquals(0, hatimler.get(1).getCuzSayisi());
        // The last cüz is unmarked again after the hatim closes.
        assertEquals(0, dao.tumCuzler(cuzDb).get(29).getCuzOkunduMu());

        // A new activity reads the saved state from the database. Page 1 holds the hatim list, and
        // its row 0 is the completed hatim.
        KuranEkleActivity yeni = ac();
        ((ViewPager2) yeni.findViewById(R.id.viewPager2KuranEkle)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView hatimListesi = yeni.findViewById(R.id.recviewHatimEkle);
        TextView bitis = satir(hatimListesi, 0).itemView.findViewById(R.id.txtHatimBitisi);
        // The end line is the string resource, one space, then today's date.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hatimbitistarihi) + " " + Utils.today(), bitis.getText().toString());
    }
}
