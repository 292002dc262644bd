/*
 * Tests the monthly prayer-time screen against the local test server by reading the rows it stores
 * through NamazVaktiDAO. The ac setup opens a fresh AylikNamazVakitleriActivity for every test.
 * konumDegistir opens the change-location dialog from the bottom bar, types country, province and
 * district, and presses save. It then returns whatever dialog is newest, which for Türkiye is a
 * second dialog with province and district spinners. Assertions poll with bekle because downloads
 * and saves finish on other threads.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Year;

@RunWith(RobolectricTestRunner.class)
public class AylikNamazVakitleriActivityTest {

    AylikNamazVakitleriActivity ekran;
    NamazVaktiDAO dao = new NamazVaktiDAO();

    @Before
    public void ac() throws Exception {
        SunucuTesti.baslat();
        ekran = Robolectric.buildActivity(AylikNamazVakitleriActivity.class).setup().get();
    }

    /**
     * Counts every stored prayer-time row, whatever its location.
     */
    int satir() { return dao.tumVakitlerAylikIcin(new NamazVaktiVeritabani(ekran)).size(); }

    Dialog konumDegistir(String ulke, String il, String ilce) {
        ((BottomNavigationView) ekran.findViewById(R.id.bottomNavigationViewAylikVakitler)).setSelectedItemId(R.id.bottomKonumDegistirAv);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etxtNVulke)).setText(ulke);
        ((EditText) d.findViewById(R.id.etxtNVil)).setText(il);
        ((EditText) d.findViewById(R.id.etxtNVilce)).setText(ilce);
        d.findViewById(R.id.btnNamazVaktiKaydet).performClick();
        // Returns the newest dialog after saving, which may differ from the one that was filled
        // in.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void yurtDisindaOnIkiAySaklanir() throws Exception {
        konumDegistir("Germany", "Berlin", "10115");
        // For a non-Turkish address a full year of days is stored: 365 rows, or 366 in a leap
        // year.
        bekle(() -> satir() >= Year.now().length());
        assertEquals(Year.now().length(), satir());
        assertTrue(dao.namazVaktiGunluk(new NamazVaktiVeritabani(ekran), Utils.today()).getNv_imsak().matches("\\d\\d:\\d\\d"));

        konumDegistir("United Kingdom", "London", "SW1A 1AA");
        // Waits until all of a year's rows belong to London. Counting only the total would pass
        // while the Berlin rows were still present.
        bekle(() -> dao.tumVakitlerAylikIcin(new NamazVaktiVeritabani(ekran)).stream().filter(v -> v.getNv_il().equals("London")).count() == Year.now().length());
        // The total stays one year, so the London rows replaced the Berlin ones instead of being
        // added to them.
        assertEquals(Year.now().length(), satir());
        assertEquals("London", dao.namazVaktiGunluk(new NamazVaktiVeritabani(ekran), Utils.today()).getNv_il());
    }

    @Test
    public void turkiyedeIlIlceSecilirBugununVaktiSaklanir() throws Exception {
        // The typed province and district are placeholders, because for Türkiye the choice is made
        // with the spinners of the returned dialog.
        Dialog d = konumDegistir("Türkiye", "x", "x");
        Spinner il = d.findViewById(R.id.spinnerNvAlertViewIl), ilce = d.findViewById(R.id.spinnerNvAlertViewIlce);
        // Three entries in each spinner are expected once the server lists have loaded.
        bekle(() -> il.getCount() == 3 && ilce.getCount() == 3);
        il.setSelection(1);
        // Choosing the second province reloads the districts into two entries, with Çankaya
        // selected.
        bekle(() -> ilce.getCount() == 2 && ilce.getSelectedItem().toString().contains("Çankaya"));
        d.findViewById(R.id.btnNvKaydetAlertTr).performClick();
        // A Turkish district stores 30 days of times.
        bekle(() -> satir() == 30);
        SharedPreferences sp = ekran.getSharedPreferences("spNamazVaktiVerileri", 0);
        assertEquals("Ankara Çankaya 9206", sp.getString("il", "") + " " + sp.getString("ilce", "") + " " + sp.getString("ilceID", ""));
        assertEquals("Çankaya", dao.namazVaktiGunluk(new NamazVaktiVeritabani(ekran), Utils.today()).getNv_ilce());
    }

    @Test
    public void vakitGuncelleIlceninOtuzGununuYenidenYazar() throws Exception {
        // Writes an İzmir/Konak location directly to preferences, so the update button downloads
        // times for district 9560 without using the dialog.
        ekran.getSharedPreferences("spNamazVaktiVerileri", 0).edit().putString("ulke", "Türkiye").putString("il", "İzmir")
                .putString("ilce", "Konak").putString("ilceID", "9560").commit();
        ((BottomNavigationView) ekran.findViewById(R.id.bottomNavigationViewAylikVakitler)).setSelectedItemId(R.id.bottomVakitGuncelleAv);
        bekle(() -> satir() == 30);
        assertEquals("Konak", dao.namazVaktiGunluk(new NamazVaktiVeritabani(ekran), Utils.today()).getNv_ilce());
    }

    @Test
    public void bilinmeyenAdresHicbirSeySaklamaz() throws Exception {
        konumDegistir("Atlantis", "Nowhere", "00000");
        // Nothing is expected to appear, so there is no condition to poll; the test waits a fixed
        // 3 seconds before checking that no rows were stored.
        long son = System.currentTimeMillis() + 3000;
        bekle(() -> System.currentTimeMillis() > son);
        assertEquals(0, satir());
    }

    @Test
    public void baglantiYoksaUyariGosterilir() throws Exception {
        NavigationView menu = ekran.findViewById(R.id.nav_aylikvakitview);
        menu.getMenu().performIdentifierAction(R.id.nav_esmaulhusna, 0);
        // The first menu action runs with the server reachable and must start another activity.
        bekle(() -> shadowOf(ekran).getNextStartedActivity() != null);
        String sunucu = System.getProperty("prayeragenda.sunucu");
        // Points the server property at port 9 on the local host for the second attempt, which
        // must show the check-your-internet message. The finally block restores the previous
        // address for later tests.
        System.setProperty("prayeragenda.sunucu", "http://127.0.0.1:9");
        try {
            menu.getMenu().performIdentifierAction(R.id.nav_esmaulhusna, 0);
            bekle(() -> SunucuTesti.ekrandaVar(ekran.getWindow().getDecorView(), ekran.getString(R.string.nv_internetikontrolet)));
        } finally {
            System.setProperty("prayeragenda.sunucu", sunucu);
        }
    }

}
