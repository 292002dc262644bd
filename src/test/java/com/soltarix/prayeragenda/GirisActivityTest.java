/*
 * Robolectric tests for the entry screen GirisActivity: tapping the door image finishes it and
 * starts the main screen that matches the stored theme, and the update dialog is checked against
 * the versions server's answer. The baslat method starts the providers before each test. yeniSurum
 * builds the screen in one of two ways, waits on the reflected versionBilgileri field, and then
 * searches the shown dialogs for the new-version line.
 */
package com.soltarix.prayeragenda;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GirisActivityTest {

    @Before
    public void baslat() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
    }

    /**
     * Builds and fully sets up a new GirisActivity, taps the door, asserts that the activity is
     * finishing, and returns the class name of the activity it started. Each call uses a fresh
     * activity, so a test can change preferences between calls.
     */
    private String kapiyaDokun() {
        GirisActivity giris = Robolectric.buildActivity(GirisActivity.class).setup().get();
        giris.findViewById(R.id.imageViewKapi).performClick();
        assertTrue(giris.isFinishing());
        return shadowOf(giris).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void kapiTemaninAnaEkraniniAcar() {
        // With no theme stored, the door opens the modern main screen.
        assertEquals(ModernMainActivity.class.getName(), kapiyaDokun());

        // Theme "1" is committed synchronously to the default preferences file before the second
        // tap, so the same door opens the classic MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE)
                .edit().putString("theme", "1").commit();
        assertEquals(MainActivity.class.getName(), kapiyaDokun());
    }

    /** The new-version line of the update dialog once the versions server has answered, or null without the dialog;
     *  kapidanGir: the user enters through the door before the answer comes. */
    TextView yeniSurum(boolean kapidanGir) throws Exception {
        SunucuTesti.baslat();
        // the request goes out in onCreate; its answer waits for the main looper, which create() alone does not run
        GirisActivity giris = kapidanGir ? Robolectric.buildActivity(GirisActivity.class).create().get() : Robolectric.buildActivity(GirisActivity.class).setup().get();
        if (kapidanGir) giris.findViewById(R.id.imageViewKapi).performClick();
        // bekle gets the condition that versionBilgileri, read by reflection, is set. Only after
        // that are the shown dialogs searched, so a null result means the answer was handled and
        // no update line was shown.
        bekle(() -> ReflectionHelpers.getField(giris, "versionBilgileri") != null);
        // Returns the line from the first shown dialog that contains it; dialogs without that view
        // are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.txtGuncellemeYeniVersionu) != null) return d.findViewById(R.id.txtGuncellemeYeniVersionu);
        return null;
    }

    @Test
    public void dahaYuksekSurumGuncellemeyiSorar() throws Exception {
        assertEquals("Yeni sürüm: 3.8.6", yeniSurum(false).getText().toString());
    }

    @Test
    public void cevaptanOnceKapidanGirilinceGuncellemeSorulmaz() throws Exception {
        assertNull(yeniSurum(true));
    }

    @Test
    public void ayniSurumSormaz() throws Exception {
        // This differs from the newer-version test only in the reported manufacturer, and the test
        // expects no update dialog for it.
        ShadowBuild.setManufacturer("HUAWEI");
        assertNull(yeniSurum(false));
    }
}
