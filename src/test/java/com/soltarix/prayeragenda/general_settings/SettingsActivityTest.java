/*
 * Tests SettingsActivity by clicking preferences and checking what follows: stored values, started
 * or stopped services, notifications, alarms, snackbars, dialogs and database contents. ayar
 * builds a new activity for every lookup and keeps it in ekran, so later checks on ekran refer to
 * the most recent screen. Values are read from the package's default preference file, where the
 * fragment's switches and lists are stored. Clock-based tests set the time through CihazKonsolu
 * and move it forward to trigger scheduled work.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.KuranEkleActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.kuran_hatim_takibi.CuzVeritabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.HatimBilgileriModel;
import com.soltarix.prayeragenda.kuran_hatim_takibi.HatimVeriTabani;
import com.soltarix.prayeragenda.kuran_hatim_takibi.KuranEkleCuzHatimDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The package name plus _preferences is the file androidx preferences write to by default, so
     * it holds the values the fragment changes.
     */
    private final SharedPreferences ayarlar = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
    private SettingsActivity ekran;

    /**
     * Each call builds a new activity, so a test that looks up two preferences should take the
     * second from the first one's manager, not call this again.
     */
    private Preference ayar(String anahtar) {
        ekran = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is run first so the fragment has attached and created its preferences before
        // findPreference is called.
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

        // After the theme change, going back must open MainActivity.
        ekran.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bildirimCubugundaVakitlerServisiBaslarVeDurur() {
        // Stores today's times first, so the notification service has data when the switch starts
        // it.
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), Utils.today(),
                "05:00", "06:30", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        Preference anahtar = ayar("bildirimcubugunda_vakit");

        // Each click flips the switch. The first starts the service and the second stops it, and
        // each is checked against its own start or stop record.
        anahtar.performClick();
        assertEquals(BildirimdeVakitlerServices.class.getName(), shadowOf(ekran).getNextStartedService().getComponent().getClassName());
        assertTrue(ayarlar.getBoolean("bildirimcubugunda_vakit", false));

        anahtar.performClick();
        assertEquals(BildirimdeVakitlerServices.class.getName(), shadowOf(ekran).getNextStoppedService().getComponent().getClassName());
        assertFalse(ayarlar.getBoolean("bildirimcubugunda_vakit", true));
    }

    @Test
    public void ayniGunAcilipKapatilanGunSonuVeKazaBildirimiGelmez() throws Exception {
        CihazKonsolu.saglayicilariBaslat();
        String bugun = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The clock starts at 20:00 today, before the toggles and before the 23:00 the clock is
        // then moved to.
        CihazKonsolu.saatiKur(bugun + " 20:00");
        Preference namaz = ayar("bildirim_ayarlar_namaz"), kaza = namaz.getPreferenceManager().findPreference("bildirim_ayarlar_kaza_namaz");
        // The preference is expected to start enabled, so an odd number of clicks ends it
        // disabled.
        for (int i = 0; i < 3; i++) namaz.performClick(); // kapalı, açık, kapalı
        kaza.performClick();
        kaza.performClick();

        CihazKonsolu.saateIlerle(bugun + " 23:00");
        // Moving to 23:00 must fire nothing, because both settings were switched back off on the
        // same day.
        assertEquals(0, CihazKonsolu.bildirimler().size());
    }

    @Test
    public void sessizeAlmaAcilincaHerGunYenidenKurulur() throws Exception {
        // The helper returns the stored days as date strings; index 1 is where the first mute
        // alarm is expected and index 2 where the next one is expected.
        String[] gunler = SunucuTesti.vakitleriKaydet("20:00", 3);
        ayar("telefonu_sessize_al").performClick();
        // Enabling muting must schedule exactly one alarm, at that day's 05:30.
        assertEquals("[" + gunler[1] + " 05:30 SessizeAlReceiver #13]", CihazKonsolu.alarmlar().toString());

        // After the clock passes 22:01 on that day, the next day's 05:30 alarm must also be
        // scheduled.
        CihazKonsolu.saateIlerle(gunler[1] + " 22:01");
        assertTrue(CihazKonsolu.alarmlar().contains(gunler[2] + " 05:30 SessizeAlReceiver #13"));
    }

    @Test
    public void internetYokkenKonumSecimiAcilmaz() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports both mobile and Wi-Fi as disconnected, so the location preference sees no
        // connection.
        for (int tur : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(cm).setNetworkInfo(tur, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, tur, 0, true, NetworkInfo.State.DISCONNECTED));
        ayar("namaz_vakti_pref_ayar").performClick();
        bekle();
        assertEquals(context.getString(R.string.nv_internetikontrolet), ((TextView) ekran.findViewById(R.id.snackbar_text)).getText().toString());
        // A null latest dialog means no location dialog was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void turkiyedeKonumSecimiIlIlceDialogunuAcar() {
        // Grants location and fixes the position to a point in Türkiye, which leads to the Turkish
        // province/district dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        cihaz.KonumServisi.konumuKur(39.9179, 32.8627);
        ayar("namaz_vakti_pref_ayar").performClick();
        bekle();
        assertEquals("Türkiye", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtUlkeAdiAlertTr)).getText().toString());
    }

    /** Bir sıfırlama ayarı ve snackbar'daki "Evet". */
    private void sifirla(String anahtar) {
        ayar(anahtar).performClick();
        bekle();
        // Presses the snackbar's action, which confirms the reset.
        ekran.findViewById(R.id.snackbar_action).performClick();
    }

    @Test
    public void zikirEkranindanOnceSifirlamaHazirZikirleriKorur() {
        sifirla("ayar_zikir_sifirla");
        // Resetting before the zikir screen has ever opened leaves the 6 bundled zikirs.
        assertEquals(6, new ZikirlerDao().tumZikirler(new ZikirVeritabani(context)).size());
    }

    @Test
    public void kuranSifirlanincaOtuzOkunmamisCuzVeTekHatimKalir() {
        Robolectric.buildActivity(KuranEkleActivity.class).setup(); // ilk giriş 30 cüzü ekler
        bekle();
        ((RecyclerView) Robolectric.buildActivity(KuranEkleActivity.class).setup().get().findViewById(R.id.recviewFragmentCuz))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kuranekleCheckbox).performClick();
        sifirla("ayar_kuran_sifirla");

        // Reopens the screen after the reset, so its first-entry setup can run again before the
        // database is read.
        Robolectric.buildActivity(KuranEkleActivity.class).setup();
        bekle();
        KuranEkleCuzHatimDAO dao = new KuranEkleCuzHatimDAO();
        assertEquals(30, dao.tumCuzler(new CuzVeritabani(context)).size());
        assertEquals(0, dao.tumCuzler(new CuzVeritabani(context)).get(0).getCuzOkunduMu());
        List<HatimBilgileriModel> hatimler = dao.tumHatimler(new HatimVeriTabani(context));
        assertEquals(1, hatimler.size());
        // After the reset there must be 30 unread juz and one hatim with a juz count of 0.
        assertEquals(0, hatimler.get(0).getCuzSayisi());
    }
}
