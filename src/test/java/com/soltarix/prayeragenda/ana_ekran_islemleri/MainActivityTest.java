/*
 * Robolectric tests for the main screen against the test server: the day's content is saved to
 * preferences, a location can be added on a Wi-Fi-only phone, and stored prayer times survive a
 * failed automatic-location or stale-times refresh. The tests seed the same preference files the
 * screen reads, spNamazVaktiVerileri and the default preferences. They check results through
 * preferences, toasts, the prayer-time database and views. Network results arrive after setup
 * returns, so each test either passes a condition to bekle or idles the main looper before it
 * asserts.
 */
package com.soltarix.prayeragenda.ana_ekran_islemleri;

import static com.soltarix.prayeragenda.SunucuTesti.ankaraCankayaKaydet;
import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import sunucu.Sunucu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gununIcerigiDiyanettenAlinir() throws Exception {
        SunucuTesti.baslat();
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences soz = ana.getSharedPreferences("sozBilgileri", 0);
        // Only once the save-date key exists are the two texts checked. The verse must be text
        // starting with "Indeed, ", then a newline, then a line containing a slash.
        bekle(() -> soz.contains("online_icerik_kayit_tarihi"));
        assertTrue(soz.getString("gununAyeti", "").matches("Indeed, .*\n.*/.*"));
        assertTrue(soz.getString("gununDuasi", "").matches("(Our|My) Lord, .*"));
    }

    /** Yalnız Wi-Fi'li telefonda mobil ağ bilgisi yoktur (null): konum ekle düğmesi ve diyaloğun Kaydet'i yine de yeri ekler. */
    @Test
    public void yalnizWifiIleKonumEklenir() throws Exception {
        SunucuTesti.baslat();
        // Location permission and a fixed coordinate let the add-location button resolve a place
        // without asking the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        cihaz.KonumServisi.konumuKur(39.9179, 32.8627);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A null mobile entry together with a connected Wi-Fi entry mimics a phone that reports no
        // mobile network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.namazvaktiKonumEkle).performClick();
        // ankaraCankayaKaydet works on the latest dialog, which is the one opened by the click
        // above.
        ankaraCankayaKaydet(ShadowDialog.getLatestDialog());
        SharedPreferences yer = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        bekle(() -> yer.contains("ilceID"));
        assertEquals("9206", yer.getString("ilceID", ""));
        // The 30 rows in the monthly table show that the times were downloaded for the saved
        // district, not only the preference written.
        assertEquals(30, new NamazVaktiDAO().tumVakitlerAylikIcin(new NamazVaktiVeritabani(context)).size());
    }

    /** Otomatik konumda yer değişince yeni yerin ayları istenir; sunucuya ulaşılamazsa saklı vakitler kalır ve kullanıcıya söylenir. */
    @Test
    public void otomatikKonumGuncellemesiOlmazsaSakliVakitlerKalir() throws Exception {
        SunucuTesti.baslat();
        // One stored day is seeded first, so the final count of 1 shows whether the failed refresh
        // left it in place.
        SunucuTesti.vakitleriKaydet("13:00", 1);
        context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE).edit().putBoolean("namazVaktiAyarlandimi", true).putString("ulke", "Germany").commit();
        context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE).edit().putString("otokonumayari", "3").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        cihaz.KonumServisi.konumuKur(52.5200, 13.4050);
        // The network switch-off is undone in finally even when the wait throws, so no later test
        // starts with the server unreachable.
        Sunucu.ag(false);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The screen reports the failure through the check-internet toast; the wait compares
            // its text with that string resource.
            bekle(() -> context.getString(R.string.nv_internetikontrolet).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Sunucu.ag(true);
        }
        // Still exactly the one seeded row, so the failed update did not clear or replace the
        // stored times.
        assertEquals(1, new NamazVaktiDAO().tumVakitlerAylikIcin(new NamazVaktiVeritabani(context)).size());
    }

    /** Türkiye vakitleri 26 günden eskiyse ekran açılırken yenilenir; indirme olmazsa (bilinmeyen ilçe: 404) saklı vakitler kalır. */
    @Test
    public void vakitYenilemesiOlmazsaSakliVakitlerKalir() throws Exception {
        SunucuTesti.baslat();
        SunucuTesti.vakitleriKaydet("13:00", 1);
        // The save time is set 30 days back, which is older than the refresh age, so opening the
        // screen starts a download for district "0".
        context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE).edit().putBoolean("namazVaktiAyarlandimi", true)
                .putString("ulke", "Türkiye").putString("ilceID", "0").putLong("nv_kayit_tarihi_ms", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)).commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The real sleep gives the background download time to fail, and idling the main looper
        // then runs whatever it posted back.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        // A second screen is built so its views are bound from storage after the failed refresh;
        // 05:30 on the imsak line shows the stored day is still displayed.
        MainActivity yeniden = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("05:30", ((TextView) yeniden.findViewById(R.id.txtnvImsakVakit)).getText().toString());
    }
}
