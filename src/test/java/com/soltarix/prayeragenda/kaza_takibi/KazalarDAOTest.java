/*
 * Round-trips KazalarDAO against its database. It inserts two rows, updates the performed count on
 * one and the later-added count on the other, reads both back by id and counts all rows. It then
 * deletes everything and expects none left.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KazalarDAOTest {

    @Test
    public void kazaSayilariSaklanirVeGuncellenir() {
        Context context = RuntimeEnvironment.getApplication();
        KazalarDAO dao = new KazalarDAO();
        dao.kazaEkle(new KazalarVeriTabani(context), 0, "Sabah", 0, 0, 10);
        dao.kazaEkle(new KazalarVeriTabani(context), 5, "Oruç", 0, 0, 3);

        // Setting performed to 4 must leave the total of 10 unchanged.
        dao.kazaSayisiniGuncelle(new KazalarVeriTabani(context), 0, 4);
        dao.kazaSonradanEKlenenGuncelle(new KazalarVeriTabani(context), 5, 2);

        KazaBilgileriModel sabah = dao.seciliVeriyiOku(new KazalarVeriTabani(context), 0);
        assertEquals(4, sabah.getKilinan());
        assertEquals(10, sabah.getToplam());
        assertEquals(2, dao.seciliVeriyiOku(new KazalarVeriTabani(context), 5).getSonradan_eklenen());
        assertEquals(2, dao.tumKazalar(new KazalarVeriTabani(context)).size());

        // After tumKazalariSil the table must be empty, not just the two rows touched above.
        dao.tumKazalariSil(new KazalarVeriTabani(context));
        assertEquals(0, dao.tumKazalar(new KazalarVeriTabani(context)).size());
    }
}
