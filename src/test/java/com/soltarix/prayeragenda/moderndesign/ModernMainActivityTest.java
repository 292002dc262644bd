/*
 * Covers the main screen's first-run routing, prayer-time setup from location, cache deletion, the
 * Ramadan timetable and the first-run survey pager. On first launch the app goes to the survey,
 * then the tutorial, then the main screen, and flags in "UygulamaBilgileri" make each of these
 * show only once; tests that skip the routing write those flags up front. sonrakiEkran builds a
 * screen from an intent, optionally clicks a button, and returns the intent that screen started,
 * so chained calls follow the navigation. Providers are started and fine location is granted
 * before every test.
 */
package com.soltarix.prayeragenda.moderndesign;

import static com.soltarix.prayeragenda.SunucuTesti.ankaraCankayaKaydet;
import static com.soltarix.prayeragenda.SunucuTesti.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri.IlkGirisAnketiActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.tanitim_islemleri.TanitimActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ModernMainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void baslat() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Passing 0 as dugme skips the click, for screens that navigate on their own during setup; a
     * null intent builds the activity plainly.
     */
    private Intent sonrakiEkran(Class<? extends Activity> sinif, Intent intent, int dugme) {
        Activity ekran = Robolectric.buildActivity(sinif, intent).setup().get();
        if (dugme != 0) ekran.findViewById(dugme).performClick();
        return shadowOf(ekran).getNextStartedActivity();
    }

    @Test
    public void ilkGiristeAnketVeTanitimBirKezGosterilir() {
        // A fresh install has no flags set, so the main activity is expected to start the survey
        // at once.
        Intent anket = sonrakiEkran(ModernMainActivity.class, null, 0);
        assertEquals(IlkGirisAnketiActivity.class.getName(), anket.getComponent().getClassName());

        // Finishing the survey leads back to the main activity, which now forwards to the
        // tutorial.
        Intent ana = sonrakiEkran(IlkGirisAnketiActivity.class, anket, R.id.btnIlkAnketBaslayalim);
        Intent tanitim = sonrakiEkran(ModernMainActivity.class, ana, 0);
        assertEquals(TanitimActivity.class.getName(), tanitim.getComponent().getClassName());

        // Skipping the tutorial leads to the main activity, which this time must stay open and
        // start nothing, showing that both screens were shown once.
        ana = sonrakiEkran(TanitimActivity.class, tanitim, R.id.btnSkipHatirlatmaTanitim);
        assertEquals(ModernMainActivity.class.getName(), ana.getComponent().getClassName());
        ModernMainActivity modern = Robolectric.buildActivity(ModernMainActivity.class, ana).setup().get();
        assertFalse(modern.isFinishing());
        assertNull(shadowOf(modern).getNextStartedActivity());
    }

    @Test
    public void ankettenVakitEklensinDenildiyseTurkiyedeIlIlceSecimiAcilirVeVakitlerSaklanir() throws Exception {
        sunucu.Sunucu.baslat();
        // Fixes the device location at the given coordinates, so the lookup resolves to the place
        // the dialog then confirms.
        cihaz.KonumServisi.konumuKur(39.9179, 32.8627);
        context.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE).edit()
                .putBoolean("ilkGirisAnketiGosterildimi", true).putBoolean("hatirlatmaTanitimiGosterildiMi", true).commit();
        SharedPreferences tercihler = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        // These two default-preference flags record that the survey asked to add prayer times,
        // which should make the main screen open the province and district dialog.
        tercihler.edit().putBoolean("ilkankettenmiGeliyor", true).putBoolean("vakiteklensinTercihi", true).commit();

        Robolectric.buildActivity(ModernMainActivity.class).setup();
        // bekle polls because the dialog opens only after asynchronous work.
        bekle(() -> ShadowDialog.getLatestDialog() != null);
        ankaraCankayaKaydet(ShadowDialog.getLatestDialog());
        SharedPreferences yer = context.getSharedPreferences("spNamazVaktiVerileri", Context.MODE_PRIVATE);
        bekle(() -> yer.contains("ilceID"));
        // After the dialog is confirmed, the chosen place and its district ID are stored, 30 days
        // of times reach the monthly table, and the survey flag is cleared so the dialog does not
        // return.
        assertEquals("Turkey Ankara Çankaya 9206", yer.getString("ulke", "") + " " + yer.getString("il", "") + " " + yer.getString("ilce", "") + " " + yer.getString("ilceID", ""));
        assertEquals(30, new NamazVaktiDAO().tumVakitlerAylikIcin(new NamazVaktiVeritabani(context)).size());
        assertFalse(tercihler.getBoolean("ilkankettenmiGeliyor", true));
    }

    @Test
    public void deleteCacheOnbellekKlasorunuBosaltir() throws Exception {
        // deleteCache is static and takes a Context; the folder holds a file, so it must be
        // removed recursively, including the folder itself.
        File klasor = new File(context.getCacheDir(), "volley");
        assertTrue(klasor.mkdirs());
        assertTrue(new File(klasor, "istek").createNewFile());

        ModernMainActivity.deleteCache(context);

        assertFalse(klasor.exists());
    }

    @Test
    public void imsakiyeYalnizcaRamazanGunleriniListeler() {
        context.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE).edit()
                .putBoolean("ilkGirisAnketiGosterildimi", true).putBoolean("hatirlatmaTanitimiGosterildiMi", true).commit();
        // Hijri month 9 of 1447 ends the day before month 10 starts. Rows are stored, dated
        // dd-MM-yyyy, for the day before, the first, the last and the day after, and only the two
        // inside the month may appear.
        LocalDate ramazanBasi = LocalDate.from(HijrahDate.of(1447, 9, 1));
        LocalDate ramazanSonu = LocalDate.from(HijrahDate.of(1447, 10, 1)).minusDays(1);
        for (LocalDate gun : new LocalDate[]{ramazanBasi.minusDays(1), ramazanBasi, ramazanSonu, ramazanSonu.plusDays(1)}) {
            new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), gun.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                    "05:10", "06:40", "12:20", "15:30", "18:00", "19:20", "Türkiye", "ANKARA", "ÇANKAYA", "");
        }

        ModernMainActivity modern = Robolectric.buildActivity(ModernMainActivity.class).setup().get();

        RecyclerView imsakiye = modern.findViewById(R.id.recViewImsakiye);
        assertEquals(View.VISIBLE, imsakiye.getVisibility());
        assertEquals(2, imsakiye.getAdapter().getItemCount());
    }

    @Test
    public void ilceBosKayitliykenAnketinDortSayfasiCevaplanipGecilir() {
        // A row for today with an empty district field is stored before the survey opens; the
        // survey must still show all four pages.
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), Utils.today(),
                "05:10", "06:40", "12:20", "15:30", "18:00", "19:20", "Türkiye", "ANKARA", "", "");
        IlkGirisAnketiActivity anket = Robolectric.buildActivity(IlkGirisAnketiActivity.class).setup().get();
        ViewPager sayfalar = anket.findViewById(R.id.viewPagerSliderIlkAnket);
        // For each of the three titles, the loop finds the attached page that shows it, answers
        // yes, then advances. After three advances the pager is on index 3, the fourth page, with
        // four dots and the start button visible.
        for (int baslik : new int[]{R.string.anket_baslik_vakitekle, R.string.anket_baslik_gunsonubildirimi, R.string.anket_baslik_girisekrani}) {
            // Only pages the ViewPager has attached are searched, so each titled page must be
            // loaded when its title is looked for.
            for (int i = 0; i < sayfalar.getChildCount(); i++) {
                View sayfa = sayfalar.getChildAt(i);
                if (context.getString(baslik).contentEquals(((TextView) sayfa.findViewById(R.id.txt_baslik_anket_slider)).getText()))
                    sayfa.findViewById(R.id.rb_anketEvet).performClick();
            }
            anket.findViewById(R.id.btnNextIlkAnket).performClick();
        }
        assertEquals(3, sayfalar.getCurrentItem());
        assertEquals(4, ((LinearLayout) anket.findViewById(R.id.noktalarLLIlkAnket)).getChildCount());
        assertEquals(View.VISIBLE, anket.findViewById(R.id.btnIlkAnketBaslayalim).getVisibility());
    }
}
