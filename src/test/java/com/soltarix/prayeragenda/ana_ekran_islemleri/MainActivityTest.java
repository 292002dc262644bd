package com.soltarix.prayeragenda.ana_ekran_islemleri;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gununIcerigiDiyanettenAlinir() throws Exception {
        SunucuTesti.baslat();
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences soz = ana.getSharedPreferences("sozBilgileri", 0);
        bekle(() -> soz.contains("online_icerik_kayit_tarihi"));
        assertTrue(soz.getString("gununAyeti", "").matches("Indeed, .*\n.*/.*"));
        assertTrue(soz.getString("gununDuasi", "").matches("(Our|My) Lord, .*"));
    }
}
