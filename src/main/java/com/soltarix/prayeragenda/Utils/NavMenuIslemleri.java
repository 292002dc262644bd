/*
 * Screens that have a side drawer call navigationDrawerOlayi and temaDegisimKontrolIslemi from
 * onCreate and geriTusunaBasildi from onBackPressed. A menu tap reaches navMenuTiklama through the
 * listener that navigationDrawerOlayi installs, and it either starts a screen or sends an intent.
 * The saved theme preference, read through modernTemaMi, decides which main screen opens, which
 * menu icon shows and whether theme colours are applied at all. Nothing is stored between calls.
 */
package com.soltarix.prayeragenda.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

//Yeni ekranlarin (StatsActivity, KitapSohbetMenuActivity, HadisKulliyatMenuActivity ...) ortak cekmece menusu ve tema islemleri
public class NavMenuIslemleri {

    /**
     * Reads the key theme from the default preferences file, ignoring case; a missing key counts
     * as 2, so the modern theme is on unless some other value was saved.
     */
    private static boolean modernTemaMi(Context context) {
        return context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE)
                .getString("theme", "2").equalsIgnoreCase("2");
    }

    public static void navigationDrawerOlayi(final Activity activity, final DrawerLayout drawerLayout, NavigationView navigationView,
                                             ConstraintLayout constraintLayout, ImageView imgMenuAc) {
        // Raised above its sibling views so the menu gets touches over the content.
        navigationView.bringToFront();
        // The drawer layout is passed on as the view that any Snackbar attaches to.
        navigationView.setNavigationItemSelectedListener(menuItem -> navMenuTiklama(activity, menuItem, drawerLayout));
        // A null tint keeps each menu icon in its own drawable colours.
        navigationView.setItemIconTintList(null);

        // The 0, 0 arguments give the toggle no description strings; it serves only as a drawer
        // listener, synced to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Closes the start drawer when any part of it is visible and opens it otherwise.
        imgMenuAc.setOnClickListener(view -> {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        if (modernTemaMi(activity)) {
            // A result of 1 from Utils.geceMiGunduzMu picks the light icon and any other value the
            // night icon, while the classic theme always uses navmenu_open.
            imgMenuAc.setBackgroundResource(Utils.geceMiGunduzMu(activity) == 1 ? R.drawable.navmenu_open_m_light : R.drawable.navmenu_open_m_night);
        } else {
            imgMenuAc.setBackgroundResource(R.drawable.navmenu_open);
        }

        Utils.animationNavigationDrawer(activity, drawerLayout, constraintLayout, imgMenuAc);
    }

    /**
     * Back first closes an open start drawer, and only when it is closed does back lead to the
     * main screen.
     */
    public static void geriTusunaBasildi(Activity activity, DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            anaEkranaGit(activity);
        }
    }

    public static void anaEkranaGit(Activity activity) {
        // Starts ModernMainActivity for the modern theme and MainActivity otherwise; the current
        // activity is not finished here.
        if (modernTemaMi(activity)) {
            activity.startActivity(new Intent(activity, ModernMainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    //TEMA: modern temada gece/gunduz arkaplan gorseli, ust bar rengi ve yazi renkleri
    public static void temaDegisimKontrolIslemi(Activity activity, View arkaplan, BlurView blurView, TextView... yazilar) {
        // Blur setup runs for every theme, and screens without a blur layer pass null and skip it.
        if (blurView != null) {
            final View decorView = activity.getWindow().getDecorView();
            final ViewGroup rootView = decorView.findViewById(android.R.id.content);
            final Drawable windowBackground = decorView.getBackground();

            // The blur samples the activity's content root, clears each frame with the window
            // background and uses radius 15, redrawing automatically as the content changes.
            blurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(activity))
                    .setBlurRadius(15f)
                    .setBlurAutoUpdate(true)
                    .setHasFixedTransformationMatrix(true);
            // Clipping to the background outline keeps the blur inside the shape of the view's
            // background.
            blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            blurView.setClipToOutline(true);
        }

        // With the classic theme the status bar, background and text colours are left as they are.
        if (!modernTemaMi(activity)) {
            return;
        }
        // A result of 0 from Utils.geceMiGunduzMu counts as night, and any other value counts as
        // day.
        boolean gece = Utils.geceMiGunduzMu(activity) == 0;
        // The choice indexes the three-entry arrays below, so it must be 0, 1 or 2, and the same
        // index pairs a status bar colour with a background; for example, 1 at night gives
        // modern_koyu3_ustbar with mosque_night3.
        int gorselSecimi = Utils.arkaplanIcinGorselSecimi();
        int[] ustbarRenkleri = gece
                ? new int[]{R.color.modern_mavimsi_ustbar, R.color.modern_koyu3_ustbar, R.color.modern_koyu2_ustbar}
                : new int[]{R.color.modern_mavimsi_ustbar, R.color.modern_masmaviflatresim_ustbar, R.color.modern_mavimsibeyazgorsel_ustbar};
        int[] gorseller = gece
                ? new int[]{R.drawable.mosque_night1, R.drawable.mosque_night3, R.drawable.mosque_night2}
                : new int[]{R.drawable.mosque_light1, R.drawable.mosque_light2, R.drawable.mosque_light3};

        Window window = activity.getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // in order to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(ustbarRenkleri[gorselSecimi]));
        arkaplan.setBackground(ResourcesCompat.getDrawable(activity.getResources(), gorseller[gorselSecimi], null));

        // Every text view passed gets the same colour, beyaz_modern_mainbg_bg at night and
        // nightmode_bg by day; with none passed, nothing changes.
        for (TextView yazi : yazilar) {
            yazi.setTextColor(activity.getResources().getColor(gece ? R.color.beyaz_modern_mainbg_bg : R.color.nightmode_bg));
        }
    }

    /**
     * Most items only set a target class, which is started after the switch. Home, the names
     * screen, share, the social links, rating and feedback act inside their own case and leave the
     * target null. An id not listed does nothing, and each case that completes returns true, so
     * the tap counts as handled.
     */
    public static boolean navMenuTiklama(Activity activity, MenuItem menuItem, View snackbarView) {
        Class<?> gidilecekEkran = null;

        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                // Leaves the target null, so only the theme-matching main screen is started.
                anaEkranaGit(activity);
                break;
            case R.id.nav_kuran_oku:
                gidilecekEkran = KuranOkuBenden.class;
                break;
            case R.id.nav_esmaulhusna:
                // The names screen opens only when the check reports a connection; otherwise a
                // short Snackbar on snackbarView asks the user to check the internet.
                new EshusAdapter.InternetCheck(connected -> {
                    if (connected) {
                        activity.startActivity(new Intent(activity, EsmaulHusnaActivity.class));
                    } else {
                        Snackbar.make(snackbarView, activity.getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.nav_hadis_oku:
                gidilecekEkran = HadisKulliyatMenuActivity.class;
                break;
            case R.id.nav_multimedia:
                gidilecekEkran = MultimediaActivity.class;
                break;
            case R.id.nav_books_videos:
                gidilecekEkran = KitapSohbetMenuActivity.class;
                break;
            case R.id.nav_pusula:
                gidilecekEkran = KiblePusulaActivity.class;
                break;
            case R.id.nav_hatirlatma_ayari:
                gidilecekEkran = HatirlatmaAyarlariActivity.class;
                break;
            case R.id.nav_aylik_vakitler:
                gidilecekEkran = AylikNamazVakitleriActivity.class;
                break;
            case R.id.nav_istatistikler:
                gidilecekEkran = StatsActivity.class;
                break;
            case R.id.nav_ayarlar:
                gidilecekEkran = SettingsActivity.class;
                break;
            case R.id.nav_paylas:
                // The shared text is a string resource, four line breaks and a store page address
                // ending in this package name; any exception while starting the chooser is caught
                // and dropped, so the tap simply returns.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = activity.getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.nav_twitter:
                // Both social links go through sosyalMedyaAc, which tries the named app package
                // first.
                sosyalMedyaAc(activity, "http://twitter.com/example_account", "com.twitter.android");
                break;
            case R.id.nav_instagram:
                sosyalMedyaAc(activity, "http://instagram.com/example_account", "com.instagram.android");
                break;
            case R.id.nav_oyla: {
                // Opens the store app through the market scheme, with flags that keep it out of
                // history and in its own task; if no app handles that scheme, the store's web page
                // opens instead.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
            case R.id.nav_geribildirim: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/email");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // Device details come after six line breaks, so the user writes above them.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + System.getProperty("os.version")
                        + "\nAPI Level: " + Build.VERSION.SDK_INT
                        + "\nManufacturer: " + Build.MANUFACTURER
                        + "\nDevice: " + Build.DEVICE
                        + "\nDevice Model: " + Build.MODEL
                        + "\nDevice Product: " + Build.PRODUCT);
                activity.startActivity(Intent.createChooser(sendIntent, "Send Feedback:"));
                break;
            }
        }

        // Runs only for items that chose a target class in the switch.
        if (gidilecekEkran != null) {
            activity.startActivity(new Intent(activity, gidilecekEkran));
        }
        return true;
    }

    /**
     * Tries the URL in the given package first; if that app is missing, the same URL goes to any
     * app that can view it.
     */
    private static void sosyalMedyaAc(Activity activity, String adres, String paket) {
        Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse(adres));
        likeIng.setPackage(paket);
        try {
            activity.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adres)));
        }
    }
}
