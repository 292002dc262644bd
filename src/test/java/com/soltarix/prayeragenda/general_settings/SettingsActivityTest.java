package com.soltarix.prayeragenda.general_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences ayarlar = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
    private SettingsActivity ekran;

    private Preference ayar(String anahtar) {
        ekran = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((SettingsFragment) ekran.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference(anahtar);
    }

    private static void bekle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void temaDegisinceAnaEkranKlasikAcilir() {
        ayar("theme").performClick();
        bekle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        bekle();
        assertEquals("1", ayarlar.getString("theme", "2"));

        ekran.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bildirimCubugundaVakitlerServisiBaslarVeDurur() {
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), Utils.today(),
                "05:00", "06:30", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        Preference anahtar = ayar("bildirimcubugunda_vakit");

        anahtar.performClick();
        assertEquals(BildirimdeVakitlerServices.class.getName(), shadowOf(ekran).getNextStartedService().getComponent().getClassName());
        assertTrue(ayarlar.getBoolean("bildirimcubugunda_vakit", false));

        anahtar.performClick();
        assertEquals(BildirimdeVakitlerServices.class.getName(), shadowOf(ekran).getNextStoppedService().getComponent().getClassName());
        assertFalse(ayarlar.getBoolean("bildirimcubugunda_vakit", true));
    }

    @Test
    public void internetYokkenKonumSecimiAcilmaz() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int tur : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(cm).setNetworkInfo(tur, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, tur, 0, true, NetworkInfo.State.DISCONNECTED));
        ayar("namaz_vakti_pref_ayar").performClick();
        bekle();
        assertEquals(context.getString(R.string.nv_internetikontrolet), ((TextView) ekran.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
