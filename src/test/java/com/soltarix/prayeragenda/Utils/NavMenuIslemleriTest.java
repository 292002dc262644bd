/*
 * Checks that drawer items open the expected screens, first from the modern main screen's drawer
 * and then from the statistics screen's drawer. An item is chosen with performIdentifierAction on
 * the drawer's menu. The intent it starts is read from that activity's shadow.
 */
package com.soltarix.prayeragenda.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavMenuIslemleriTest {

    private static Intent menudenSec(Activity ekran, int cekmece, int oge) {
        ((NavigationView) ekran.findViewById(cekmece)).getMenu().performIdentifierAction(oge, 0);
        // Each call takes the next started intent off the activity's queue, so every check sees
        // the intent its own selection started.
        return shadowOf(ekran).getNextStartedActivity();
    }

    @Test
    public void anaEkranVeYeniEkranlarinCekmecesiEkranlariAcar() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
        // Both flags are set to true so the main screen stays open instead of going to the survey
        // or the introduction.
        RuntimeEnvironment.getApplication().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE).edit()
                .putBoolean("ilkGirisAnketiGosterildimi", true).putBoolean("hatirlatmaTanitimiGosterildiMi", true).commit();
        Activity ana = Robolectric.buildActivity(ModernMainActivity.class).setup().get();
        Intent istatistik = menudenSec(ana, R.id.nav_mainview, R.id.nav_istatistikler);
        assertEquals(StatsActivity.class.getName(), istatistik.getComponent().getClassName());

        // The statistics screen is built with the intent the menu started, as if it had been
        // opened from the drawer.
        Activity stats = Robolectric.buildActivity(StatsActivity.class, istatistik).setup().get();
        // One statistics screen serves all three selections. Each one starts its own screen and
        // the helper reads it in turn.
        assertEquals(SettingsActivity.class.getName(), menudenSec(stats, R.id.nav_statsview, R.id.nav_ayarlar).getComponent().getClassName());
        assertEquals(KitapSohbetMenuActivity.class.getName(), menudenSec(stats, R.id.nav_statsview, R.id.nav_books_videos).getComponent().getClassName());
        assertEquals(HadisKulliyatMenuActivity.class.getName(), menudenSec(stats, R.id.nav_statsview, R.id.nav_hadis_oku).getComponent().getClassName());
    }
}
