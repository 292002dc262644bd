/*
 * Starts the app's content providers as a new process would and sets the device clock to 10:00
 * today. It then opens SettingsActivity and clicks the preference keyed
 * bildirim_ayarlar_kaza_namaz. Moving the clock to 22:29 must deliver no notification, and moving
 * it on to 22:31 must leave exactly one. Tapping that one must start KazaTakibiActivity.
 */
package com.soltarix.prayeragenda.periodicworkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.general_settings.SettingsFragment;
import com.soltarix.prayeragenda.kaza_takibi.KazaTakibiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class GunlukKazaBildirimiWorkerTest {

    @Test
    public void ayarlardanAcilanKazaHatirlatmasi2230daKazaTakibiniAcar() throws Exception {
        CihazKonsolu.saglayicilariBaslat();
        String bugun = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        CihazKonsolu.saatiKur(bugun + " 10:00");
        SettingsActivity ayarlar = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup, before the fragment
        // and its preference are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) ayarlar.getSupportFragmentManager().findFragmentById(R.id.settings))
                .findPreference("bildirim_ayarlar_kaza_namaz").performClick();

        // The two moves bracket 22:30. Anything that falls due between them is delivered by
        // saateIlerle in time order before the count is taken.
        CihazKonsolu.saateIlerle(bugun + " 22:29");
        assertTrue(CihazKonsolu.bildirimler().isEmpty());
        CihazKonsolu.saateIlerle(bugun + " 22:31");
        assertEquals(1, CihazKonsolu.bildirimler().size());
        CihazKonsolu.bildirimeDokun(0, true);
        assertEquals(KazaTakibiActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
