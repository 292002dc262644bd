package com.soltarix.prayeragenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GirisActivityTest {

    @Before
    public void baslat() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
    }

    private String kapiyaDokun() {
        GirisActivity giris = Robolectric.buildActivity(GirisActivity.class).setup().get();
        giris.findViewById(R.id.imageViewKapi).performClick();
        assertTrue(giris.isFinishing());
        return shadowOf(giris).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void kapiTemaninAnaEkraniniAcar() {
        assertEquals(ModernMainActivity.class.getName(), kapiyaDokun());

        RuntimeEnvironment.getApplication().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE)
                .edit().putString("theme", "1").commit();
        assertEquals(MainActivity.class.getName(), kapiyaDokun());
    }
}
