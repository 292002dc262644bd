package com.soltarix.prayeragenda;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GirisActivityTest {

    GirisActivity surumuOgren() throws Exception {
        SunucuTesti.baslat();
        GirisActivity giris = Robolectric.buildActivity(GirisActivity.class).setup().get();
        bekle(() -> ReflectionHelpers.getField(giris, "versionBilgileri") != null);
        return giris;
    }

    @Test
    public void dahaYuksekSurumGuncellemeyiSorar() throws Exception {
        surumuOgren();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Yeni sürüm: 3.8.6", ((TextView) d.findViewById(R.id.txtGuncellemeYeniVersionu)).getText().toString());
    }

    @Test
    public void ayniSurumSormaz() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        surumuOgren();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
