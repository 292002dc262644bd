/*
 * Robolectric tests for the Quran reader KuranOkuBenden and its settings screen
 * KuranOkuBendenAyarlar. They cover verse rows and translations, paging, read marks, the saved
 * page, surah selection, one-time tooltips, verse audio, switching to online reading, deleting
 * data and the download notification. The helpers ac, satir and arapca build a screen and idle the
 * main looper before reaching into the RecyclerView by adapter position, so rows are bound before
 * they are read. Screens share the app's databases and preferences, so a screen built later in a
 * test sees what an earlier one saved.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.soltarix.prayeragenda.KuranOkuOnlineActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuranOkuBendenTest {

    // Telefondaki gibi: Spinner yalnız seçim değişince haber verir (sure ve ayet seçicileri birbirini tetikler).
    @BeforeClass public static void gercekSpinner() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }
    /**
     * The property is a JVM-wide system property, so clearing it after the class stops real
     * spinner selection from carrying over to other test classes.
     */
    @AfterClass public static void spinnerEski() { System.clearProperty("robolectric.useRealSpinnerSelection"); }

    /**
     * Returns the controller rather than the activity, so callers can drive lifecycle steps such
     * as pause, stop and destroy.
     */
    static ActivityController<KuranOkuBenden> ac() {
        ActivityController<KuranOkuBenden> c = Robolectric.buildActivity(KuranOkuBenden.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    static View satir(KuranOkuBenden a, int i) {
        RecyclerView liste = a.findViewById(R.id.koBendenRecView);
        // Idling first lets pending adapter updates bind the row. findViewHolderForAdapterPosition
        // returns null for an unbound row, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return liste.findViewHolderForAdapterPosition(i).itemView;
    }

    static String arapca(KuranOkuBenden a, int i) {
        return ((TextView) satir(a, i).findViewById(R.id.txtKobCardAyetArapca)).getText().toString();
    }

    @Test
    public void sayfaMealSureVeOkumaIsaretleri() {
        KuranOkuBenden a = ac().get();
        assertEquals("بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ", arapca(a, 0));
        satir(a, 0).findViewById(R.id.imgKobMealiAc).performClick();
        assertEquals(View.VISIBLE, satir(a, 0).findViewById(R.id.constraintLayKobCardMeal).getVisibility());
        assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful",
                ((TextView) satir(a, 0).findViewById(R.id.txtKobCardMealIcerik)).getText().toString());

        NumberPicker sayfa = a.findViewById(R.id.number_pickerKuranOku);
        // smoothScroll animates. The loop advances the looper 20 ms and calls computeScroll 50
        // times, 1 second in total, so the picker settles on page 2.
        sayfa.smoothScroll(true, 1);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sayfa.computeScroll();
        }
        assertEquals(2, sayfa.getValue());
        assertEquals("الٓمٓ", arapca(a, 0));
        assertEquals("Alif, Lam, Meem", ((TextView) satir(a, 0).findViewById(R.id.txtKobCardMealIcerik)).getText().toString());

        // The first tap marks row 1 of page 2 as read (1 in the database). The second tap, after
        // the row is rebound, clears it back to 0.
        satir(a, 1).findViewById(R.id.imgKobOkudumKaydet).performClick();
        assertEquals(1, new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(a), 2).get(1).getCOLUMN_AYETOKUNDUMU());
        ((RecyclerView) a.findViewById(R.id.koBendenRecView)).getAdapter().notifyItemChanged(1); // kaydırılıp geri gelen satır yeniden bağlanır
        satir(a, 1).findViewById(R.id.imgKobOkudumKaydet).performClick();
        assertEquals(0, new KuranOkuDAO().kuranSayfayaGoreListe(new KuranOkuVeritabani(a), 2).get(1).getCOLUMN_AYETOKUNDUMU());
        // The page saved here is what the next screen's return-to-saved-page button opens.
        a.findViewById(R.id.fabSayfayiKaydet).performClick();

        KuranOkuBenden yeniden = ac().get();
        yeniden.findViewById(R.id.fabKaldiginSayfayaDon).performClick();
        assertEquals("الٓمٓ", arapca(yeniden, 0));

        yeniden.findViewById(R.id.imgUstMenuAcKoBenden).performClick();
        ((RadioButton) yeniden.findViewById(R.id.radiobtnSureyeGoreGetir)).setChecked(true);
        ((Spinner) yeniden.findViewById(R.id.spinnerKoBendenSure)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        yeniden.findViewById(R.id.btnKobSayfayaGit).performClick();
        // Seven items are the seven verses of the first surah.
        assertEquals(7, ((RecyclerView) yeniden.findViewById(R.id.koBendenRecView)).getAdapter().getItemCount());
    }

    @Test
    public void ipuclariBirerKezGosterilir() {
        String[] ipuclari = {"tooltip_kuranoku_sureayet_sec", "tooltip_kuranoku_sayfadegis", "tooltip_kuranoku_kaldigin_yer"};
        PopupWindow onceki = null;
        for (String ipucu : ipuclari) {
            // Each pass opens and fully destroys a screen, and each must leave a new popup holding
            // the next tooltip in the listed order.
            ac().pause().stop().destroy();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotSame(onceki, p);
            // The tooltip text is looked up by its string resource name, so the array holds
            // resource names, not texts.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(ipucu, "string", RuntimeEnvironment.getApplication().getPackageName());
            assertEquals(RuntimeEnvironment.getApplication().getString(id), ((TextView) p.getContentView()).getText().toString());
            onceki = p;
        }
        ac();
        // A fourth opening after all three hints shows no new popup, so the latest popup is still
        // the third one.
        assertSame(onceki, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void ayetSesiMediaPlayeraDogruAdresleGider() throws Exception {
        SunucuTesti.baslat(); // internet denetimi sunucuya bağlanır; ses adresi MediaPlayer'a olduğu gibi gider
        cihaz.CihazKonsolu.sesleriTanit();
        List<ShadowMediaPlayer> calarlar = new ArrayList<>();
        // Every MediaPlayer created is recorded through its shadow, so the last one created can be
        // checked after the play click.
        ShadowMediaPlayer.setCreateListener((oynatici, golge) -> calarlar.add(golge));
        KuranOkuBenden a = ac().get();
        a.findViewById(R.id.imgKuranKuranOynat).performClick();
        cihaz.CihazKonsolu.arkaPlaniBekle();
        ShadowMediaPlayer calan = calarlar.get(calarlar.size() - 1);
        // The player must have been given the verse-1 audio address exactly and must be in the
        // started state.
        assertEquals(DataSource.toDataSource("http://cdn.islamic.network/quran/audio/64/ar.alafasy/1.mp3"), calan.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, calan.getState());
    }

    @Test
    public void onlineOkumayaGecinceSayfaYuklenir() {
        KuranOkuBenden a = ac().get();
        a.findViewById(R.id.linearlKobOnlineGecis).performClick();
        android.content.Intent gecis = shadowOf(a).getNextStartedActivity();
        assertEquals(KuranOkuOnlineActivity.class.getName(), gecis.getComponent().getClassName());
        KuranOkuOnlineActivity online = Robolectric.buildActivity(KuranOkuOnlineActivity.class, gecis).setup().get();
        // The WebView shadow records the last URL loaded, which is checked against the online
        // reader's page.
        assertEquals("https://kuran.diyanet.gov.tr/mushaf", shadowOf((android.webkit.WebView) online.findViewById(R.id.webViewKuranOku)).getLastLoadedUrl());
    }

    static KuranOkuBendenAyarlar ayarlar() {
        KuranOkuBendenAyarlar a = Robolectric.buildActivity(KuranOkuBendenAyarlar.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Ayarlardaki bir silme düğmesi ve snackbar'daki "Evet". */
    static void sil(int dugme) {
        KuranOkuBendenAyarlar a = ayarlar();
        a.findViewById(dugme).performClick();
        // Idling lets the snackbar appear, so its action view exists for the click that follows.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.snackbar_action).performClick();
    }

    @Test
    public void mealVeKuranSilininceOkuyucuAcilirVeAyarlaraYonlendirir() {
        ac();
        // After only the translation is deleted, the reader still opens and shows the Arabic first
        // verse.
        sil(R.id.kobBtnMealSil);
        assertEquals("بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ", arapca(ac().get(), 0));
        sil(R.id.kobBtnKuranSil);
        // With the Quran text also deleted, opening the reader shows the go-to-settings tooltip.
        ac();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tooltip_kuranoku_ayarlaragit),
                ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());
    }

    @Test
    public void mealVarkenYeniMealIcinOncekiSilinmeli() {
        // With mealeklimi committed as true, the settings screen treats a translation as installed
        // and disables the add button.
        RuntimeEnvironment.getApplication().getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE).edit().putBoolean("mealeklimi", true).commit();
        assertFalse(ayarlar().findViewById(R.id.kobBtnMealEkle).isEnabled());
    }

    @Test
    public void indirmeBildirimineDokununcaOkuyucuAcilir() throws Exception {
        cihaz.CihazKonsolu.saglayicilariBaslat(); // WorkManager
        ayarlar().findViewById(R.id.kobBtnKuranEkle).performClick();
        // işçinin indirme bitince yaptığı gibi: bildirim "tamamlandı" olur
        RuntimeEnvironment.getApplication().getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE).edit().putBoolean("k_thread", true).commit();
        NotificationManager bildirimler = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String tamamlandi = RuntimeEnvironment.getApplication().getString(R.string.kuranoku_indirme_tamamlandi);
        // The wait needs at least one notification whose first entry has the completed title;
        // contentEquals compares the CharSequence title with the string.
        SunucuTesti.bekle(() -> shadowOf(bildirimler).size() > 0
                && tamamlandi.contentEquals(shadowOf(shadowOf(bildirimler).getAllNotifications().get(0)).getContentTitle()));
        PendingIntent dokunus = shadowOf(bildirimler).getAllNotifications().get(0).contentIntent;
        // The tap must open an activity, and that activity must be the reader.
        assertTrue(shadowOf(dokunus).isActivityIntent());
        assertEquals(KuranOkuBenden.class.getName(), shadowOf(dokunus).getSavedIntent().getComponent().getClassName());
    }
}
