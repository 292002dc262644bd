package com.soltarix.prayeragenda.zikir_veritabani;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;

import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZikirMenuActivityTest {

    @Test
    public void onlineZikirKartiSunucununSonZikriniGosterir() throws Exception {
        SunucuTesti.baslat();
        ZikirMenuActivity ekran = Robolectric.buildActivity(ZikirMenuActivity.class).setup().get();
        bekle(() -> SunucuTesti.ekrandaVar(ekran.getWindow().getDecorView(), "Salawat")
                && SunucuTesti.ekrandaVar(ekran.getWindow().getDecorView(), ekran.getString(com.soltarix.prayeragenda.R.string.zm_hedefzikir) + "100000"));
    }
}
