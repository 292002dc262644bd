/*
 * Checks that the monthly list sorts stored days by date and marks today, whatever order the rows
 * were inserted in. The clock is fixed at 13:00 today. Three rows are stored for yesterday, today
 * and tomorrow, each with an imsak of 05:0 followed by its offset, so each row can be told apart
 * in the list.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cihaz.CihazKonsolu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AylikVakitListesiTest {

    @Before
    public void saglayicilar() throws Exception { CihazKonsolu.saglayicilariBaslat(); }

    @After
    public void saatiGeriAl() { TimeZone.setDefault(null); }

    @Test
    public void ayinVakitleriTarihSirasiylaListelenirBugunIsaretlenir() throws Exception {
        CihazKonsolu.saatiKur(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 13:00");
        // Insert order is tomorrow, yesterday, today, so a list that kept insertion order would
        // fail the position checks.
        for (int i : new int[]{2, 0, 1}) { // yurt dışında aylar sunucudan karışık sırayla gelir
            Calendar gun = Calendar.getInstance();
            // An offset i - 1 maps i = 0, 1 and 2 to yesterday, today and tomorrow. Yesterday gets
            // imsak 05:00, today 05:01 and tomorrow 05:02.
            gun.add(Calendar.DAY_OF_MONTH, i - 1);
            new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(RuntimeEnvironment.getApplication()), new SimpleDateFormat("dd-MM-yyyy").format(gun.getTime()),
                    "05:0" + i, "06:30", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        }

        AylikNamazVakitleriActivity ekran = Robolectric.buildActivity(AylikNamazVakitleriActivity.class).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.recViewAylikvakit);
        assertEquals(3, liste.getAdapter().getItemCount());
        int isaret = ekran.getResources().getColor(R.color.kirmizi_error);
        for (int i = 0; i < 3; i++) {
            TextView imsak = liste.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtImsakCav);
            // Position i must show 05:0i, which only holds if the rows are in ascending date
            // order.
            assertEquals("05:0" + i, imsak.getText().toString());
            // Only position 1, today, may use the kirmizi_error color.
            assertEquals(i == 1, imsak.getCurrentTextColor() == isaret);
        }
    }
}
