/*
 * Runs the Quran tracking screen: a ViewPager2 with two tab pages, one for adding cüz entries and
 * one for khatm tracking, inside a navigation drawer that links to the rest of the app. onCreate
 * wires the views, loads today's prayer times from the local database, sets up the drawer, applies
 * the button font and then the theme. The theme step reads the shared preferences that the back
 * button, the drawer menu and the menu-icon logic use later. While the theme preference is "2",
 * the menu button icon switches between light and night variants by comparing the current time
 * with today's sunrise and evening times. That check runs on window focus changes and on every
 * drawer slide frame. Back and the home menu entry return to a main screen chosen by that same
 * theme preference.
 */
package com.soltarix.prayeragenda;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuran_hatim_takibi.KuranCuzEkleFragment;
import com.soltarix.prayeragenda.kuran_hatim_takibi.KuranHatimFragment;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KuranEkleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ViewPager2 viewPager2;
    private TabLayout tabLayoutKuranEkle;
    /**
     * Tab titles, Turkish or English by device language; the mediator indexes this by page
     * position, so it needs at least as many entries as FragmentAdapter.getItemCount() returns.
     */
    private String[] tablayoutBasliklari;
    private final List<Fragment> fragmentListesi = new ArrayList<>();
    /**
     * Only its length is read here: it fixes the page count at 2 in FragmentAdapter.
     */
    private  String[] fragmentbaslikListesi = new String[]{ "Cüz Ekle", "Hatim"};
    private ImageView imgMenuAcislemEkrani;
    private SharedPreferences.Editor editorSp1;
    private DrawerLayout islemEkraniDrawerLayout;
    private ActionBarDrawerToggle toggle;
    private ConstraintLayout islemEkraniConstraintLayout;
    private NavigationView nav_islemEkraniview;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's row from the prayer-time database; its sunrise and evening strings are read as
     * "HH:mm" by character position, and if it is null the parsing below throws and is caught.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Clock times parsed with "HH:mm:ss" and no date, so all three fall on the same epoch day and
     * compare only by time of day; the drawer slide listener and onWindowFocusChanged both write
     * and read them.
     */
    private Date saatimiz,gunesSaatimiz,aksamSaatimiz;
    /**
     * Holds the open-button animation most recently started; replaced on each drawer slide frame
     * while the drawer is visible.
     */
    private AnimationDrawable navmenuOpenAnim;
    private ImageView namaz_soru;
    private int sayacOkunan;
    /**
     * Default preferences, first assigned in temaDegisimKontrolIslemi; the back handler, the
     * drawer menu and the icon logic read it, so that method has to run in onCreate before any of
     * them can fire.
     */
    private SharedPreferences ayarlarMudahaleSP;
    private ConstraintLayout constraintKuran;
    private TextView txtKuranTakipUstbaslik;
    /**
     * Loaded from assets in onCreate and applied to buttons by replaceFonts.
     */
    private  Typeface typefaceBaslik;

    public final static String DATE_FORMAT_2 = "dd-MM-yyyy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuran_ekle);

        // Any language other than Turkish gets the English titles.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {

            tablayoutBasliklari = new String[]{"Cüz", "Hatim"};
        }else {
            tablayoutBasliklari = new String[]{"Juz", "Khatm"};
        }
        viewPager2 = findViewById(R.id.viewPager2KuranEkle);
        tabLayoutKuranEkle = findViewById(R.id.tabLayoutKuranEkle);
        nav_islemEkraniview = findViewById(R.id.nav_kuranEkleview);
        imgMenuAcislemEkrani = findViewById(R.id.imgMenuAckuranEkle);
        islemEkraniDrawerLayout = findViewById(R.id.kuranEkleDrawerLayout);
        islemEkraniConstraintLayout=findViewById(R.id.constraintKuranEkle);
        txtKuranTakipUstbaslik =findViewById(R.id.txtKuranTakipUstbaslik);

        SharedPreferences spref;
        // Mode 0 is MODE_PRIVATE; the same file supplies the stored sayacOkunan counter below.
        spref = getSharedPreferences("KuranBilgileri", 0);
        editorSp1 = spref.edit();

        FragmentAdapter adapter = new FragmentAdapter(this);
        viewPager2.setAdapter(adapter);

        // Attaching the mediator creates one tab per adapter page and labels it from
        // tablayoutBasliklari, so the title array must stay at least as long as the page count.
        new TabLayoutMediator(tabLayoutKuranEkle, viewPager2, (tab, position) -> tab.setText(tablayoutBasliklari[position])).attach();
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        NamazVaktiDAO rdao = new NamazVaktiDAO();
        // Fetched once; the icon logic reuses this object for the life of the activity, so it is
        // not refreshed if the day changes while the screen stays open.
        namazVaktiBilgileri = rdao.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        nav_islemEkraniview = findViewById(R.id.nav_kuranEkleview);
        imgMenuAcislemEkrani = findViewById(R.id.imgMenuAckuranEkle);
        islemEkraniDrawerLayout = findViewById(R.id.kuranEkleDrawerLayout);
        islemEkraniConstraintLayout = findViewById(R.id.constraintKuranEkle);
        txtKuranTakipUstbaslik = findViewById(R.id.txtKuranTakipUstbaslik);
        namaz_soru=findViewById(R.id.namaz_soru);
        // Registers the drawer listeners; they read ayarlarMudahaleSP, which
        // temaDegisimKontrolIslemi sets a few steps later, and drawer events come from user input
        // after onCreate has returned.
        navigationDrawerOlayi();

        typefaceBaslik = Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");

        // Must follow the font load above, otherwise buttons would receive a null typeface.
        replaceFonts(islemEkraniConstraintLayout);
        temaDegisimKontrolIslemi();

        // Defaults to 0 when the key is absent.
        sayacOkunan = spref.getInt("sayacOkunan",0);

        // Shows an information dialog; its single OK button has an empty handler, so pressing it
        // just dismisses the dialog.
        namaz_soru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(KuranEkleActivity.this);
                alt_bld.setMessage(getResources().getString(R.string.namazsoru_icerik))
                        .setIcon(R.drawable.soruicon)
                        .setPositiveButton(getResources().getString(R.string.okey), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = alt_bld.create();
                alert.show();

            }
        });
    }
    /**
     * Sets up the blur panel and the status bar. Only while the theme preference is "2" (also the
     * default when unset) does it pick a background image and status-bar color from the day/night
     * value and the background choice returned by Utils. For any other theme the layout's own
     * background stays.
     */
    private void temaDegisimKontrolIslemi(){


        // Configured once here; with auto-update on, the blur refreshes itself afterwards.
        BlurView blurView=findViewById(R.id.blurKuranEkle);
        ayarlarMudahaleSP =getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);

        final View decorView = getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Optional:
        //Set drawable to draw in the beginning of each blurred frame.
        //Can be used in case your layout has a lot of transparent space and your content
        //gets a too low alpha value after blur is applied.
        final Drawable windowBackground = decorView.getBackground();

        // Auto-update makes the blur follow content changes under the panel; the fixed
        // transformation matrix flag tells the library the panel does not move relative to the
        // root.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        // Clipping to the background outline keeps the blurred content inside the shape of the
        // panel's background, such as rounded corners.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);

        Window window = this.getWindow();
        // let the window draw the system bar backgrounds so the status bar color can be set:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

            // A geceMiGunduzMu value of 0 selects the mosque_night images with white title text; 1
            // and every other value use the mosque_light images with dark title text, and those
            // last two branches do the same thing.
            if (Utils.geceMiGunduzMu(this) == 0) {

                // arkaplanIcinGorselSecimi is called again for each comparison; a value outside 0
                // to 2 leaves the background and status bar unchanged, while the title color is
                // still set below.
                if (Utils.arkaplanIcinGorselSecimi() == 0) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    // Modern mavi
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    // Flat tasarım yıldızlı
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    // Modern siyah
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));

                }
                txtKuranTakipUstbaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));


            } else if (Utils.geceMiGunduzMu(this) == 1) {

                if (Utils.arkaplanIcinGorselSecimi() == 0) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    // Modern mavi
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    // Flat yıldızlı açık mavi
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    // Modern beyaz
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));

                }
                txtKuranTakipUstbaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

            } else{

                if (Utils.arkaplanIcinGorselSecimi() == 0) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    // Modern mavi
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    // Flat yıldızlı açık mavi
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));

                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    // Modern beyaz
                    islemEkraniDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));

                }
                txtKuranTakipUstbaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }
        }
    }

    /**
     * Brings the navigation view above the content so it receives touches and clears the icon tint
     * so menu icons keep their own colors. It also binds the toggle, whose two zero arguments are
     * the open and close accessibility description resources. The custom image button is what
     * opens and closes the drawer.
     */
    private void navigationDrawerOlayi() {
        nav_islemEkraniview.bringToFront();
        nav_islemEkraniview.setNavigationItemSelectedListener(this);
        nav_islemEkraniview.setItemIconTintList(null);
        toggle = new ActionBarDrawerToggle(this, islemEkraniDrawerLayout, 0, 0);
        islemEkraniDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAcislemEkrani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
                if(islemEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    islemEkraniDrawerLayout.closeDrawer(GravityCompat.START);
                }else {
                    islemEkraniDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();
    }
    /**
     * Adds a second drawer listener whose slide callback moves the content and swaps the menu
     * button image on every slide frame.
     */
    private void animationNavigationDraver(){

        islemEkraniDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

                // Shifts the content by the drawer width times the slide offset, e.g. a 300 px
                // drawer at offset 0.5 moves the content 150 px to the right, and offset 0 puts it
                // back.
                islemEkraniConstraintLayout.setTranslationX(view.getWidth() * v);
                Calendar cal = Calendar.getInstance();
                int saat_h = cal.get(Calendar.HOUR_OF_DAY);
                int saat_m = cal.get(Calendar.MINUTE);
                int saat_s = cal.get(Calendar.SECOND);
                SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm:ss");
                try {
                    // Builds a string without zero padding, e.g. "9:5:3" at 09:05:03; the parser
                    // accepts single digits here and yields that clock time on the epoch day, the
                    // same day as the sunrise and evening values.
                    saatimiz = formatter3.parse("" + saat_h + ":" + saat_m + ":" + saat_s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    // Reads sunrise from fixed positions, expecting "HH:mm": for "06:42" the hour
                    // is 6 and the minute 42. A shorter string, a non-digit or a null record
                    // throws and is only logged, leaving the previous values in place.
                    int gunez_kerahat_bas_h = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gunez_kerahat_bas_m = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz = sdf.parse("" + gunez_kerahat_bas_h + ":" + gunez_kerahat_bas_m + ":" + 0);
                    int aksamEzaniSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aksamEzaniDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz = sdf.parse("" + aksamEzaniSaat + ":" + aksamEzaniDakika + ":" + 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {


                    try {
                        // Daytime means strictly after sunrise and before the evening time, and it
                        // gets the light icons; other times get the night ones. If a time is still
                        // null, the comparison throws and the catch below uses the default set.
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {

                            if (islemEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                                // Only API level 24 and above get the animated icon; the cast
                                // requires the resource to be an animation list.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                }else{
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_light);

                                }
                            }else{
                                // Drawer fully hidden: static closed-state icon.
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

                            }


                        } else {

                            if (islemEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    // Outside daytime the night variants are used, with the same
                                    // API split.
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                }else{
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_night);

                                }
                            }else {
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);

                            }

                        }

                    } catch (Exception e) {

                        // Fallback when a time value is missing: the default animated icon on API
                        // 24 and above, otherwise the light static icon.
                        if (islemEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_light);

                            }
                        } else {
                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

                        }

                    }
                }else{


                    // Themes other than "2" use the plain icon set without any time check.
                    if (islemEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4);

                        }
                    } else {
                        imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open);

                    }

                }
            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    /**
     * Creates pages on demand for ViewPager2; getItemCount returns 2, so only positions 0 and 1
     * are requested and the default branch only covers other values.
     */
    class FragmentAdapter extends FragmentStateAdapter{

        public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            switch (position) {

                case 0:
                    return new KuranCuzEkleFragment();
                case 1:
                    return new KuranHatimFragment();

                default:
                    return new KuranCuzEkleFragment();

            }

        }

        @Override
        public int getItemCount() {
            return fragmentbaslikListesi.length;
        }
    }

    /**
     * Repeats the time parsing from the slide listener to set the static closed-state menu icon
     * whenever the window gains or loses focus, e.g. after returning from another screen.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar cal = Calendar.getInstance();
        int saat_h = cal.get(Calendar.HOUR_OF_DAY);
        int saat_m = cal.get(Calendar.MINUTE);
        int saat_s = cal.get(Calendar.SECOND);
        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm:ss");
        try {
            saatimiz = formatter3.parse("" + saat_h + ":" + saat_m + ":" + saat_s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            int gunez_kerahat_bas_h = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int gunez_kerahat_bas_m = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            gunesSaatimiz = sdf.parse("" + gunez_kerahat_bas_h + ":" + gunez_kerahat_bas_m + ":" + 0);
            int aksamEzaniSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int aksamEzaniDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            aksamSaatimiz = sdf.parse("" + aksamEzaniSaat + ":" + aksamEzaniDakika + ":" + 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

         // Fetched again so the check uses the latest theme value.
         ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);

        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
            try {
                // Same daytime rule as the slide listener: with sunrise 06:42 and evening 19:30,
                // 12:00 gives the light icon and 20:00 gives the night icon.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {

                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

                } else {
                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);

                }

            } catch (Exception e) {

                // Reached when a time is missing or could not be parsed; uses the plain icon,
                // whereas the slide listener's closed-state fallback in the same case is the light
                // one.
                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open);

            }
        }else{
            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open);
        }

    }

    /**
     * With the drawer open, the first press only closes it. Otherwise it opens a main screen
     * chosen by the theme and finishes this activity so it is not left under the new one.
     */
    @Override
    public void onBackPressed() {
        if (islemEkraniDrawerLayout.isDrawerOpen(GravityCompat.START)){
            islemEkraniDrawerLayout.closeDrawer(GravityCompat.START);
        }else {
            if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                // If starting the modern main screen throws, the classic main screen is started
                // instead.
                try{
                    Intent ahh = new Intent(KuranEkleActivity.this, ModernMainActivity.class);
                    startActivity(ahh);

                }catch (Exception e){
                    Intent ahh = new Intent(KuranEkleActivity.this, MainActivity.class);
                    startActivity(ahh);

                }

            }else{
                Intent ahh=new Intent(KuranEkleActivity.this,MainActivity.class);
                startActivity(ahh);
            }
            finish();
        }

    }

    /**
     * Starts the screen or external action for the chosen drawer entry. This activity is not
     * finished for any entry, and true is returned for every id, including unmatched ones, which
     * marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Read once so every branch uses the same theme value; "2" is the default when unset.
        String secilenTheme = ayarlarMudahaleSP.getString("theme", "2");

        switch (item.getItemId()) {


            case R.id.nav_home:
                if (secilenTheme.equalsIgnoreCase("2")) {
                    try{
                        Intent ahh = new Intent(KuranEkleActivity.this, ModernMainActivity.class);
                        startActivity(ahh);

                    }catch (Exception e){
                        Intent ahh = new Intent(KuranEkleActivity.this, MainActivity.class);
                        startActivity(ahh);
                    }

                }else{
                    Intent ahh=new Intent(KuranEkleActivity.this,MainActivity.class);
                    startActivity(ahh);
                }
                break;
            case R.id.nav_kuran_oku:
               startActivity(new Intent(KuranEkleActivity.this, KuranOkuBenden.class));

                break;
            case R.id.nav_pusula:
                startActivity(new Intent(KuranEkleActivity.this, KiblePusulaActivity.class));

                break;
            case R.id.nav_books_videos:
                startActivity(new Intent(KuranEkleActivity.this, KitapSohbetMenuActivity.class));

                break;
            case R.id.nav_geribildirim:
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // Device details are appended to the message body after several blank lines,
                // leaving room at the top for the user's own text.
                String version = System.getProperty("os.version");
                String apiLevel = String.valueOf(android.os.Build.VERSION.SDK_INT);
                String deviceModel = android.os.Build.MANUFACTURER;
                String deviceName = android.os.Build.DEVICE;
                String deviceRetail = android.os.Build.MODEL;
                String deviceProduct = android.os.Build.PRODUCT;
                emailIntent.setType("text/email");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + version + "\nAPI Level: " + apiLevel + "\nManufacturer: " + deviceModel + "\nDevice: " + deviceName + "\nDevice Model: "
                        + deviceRetail + "\nDevice Product: " + deviceProduct );
                // Wrapped in a chooser so the user picks the sending app each time.
                startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));

                break;
            case R.id.nav_ayarlar:
                startActivity(new Intent(KuranEkleActivity.this, SettingsActivity.class));

                break;
            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(KuranEkleActivity.this, AylikNamazVakitleriActivity.class));
                break;
            case R.id.nav_hadis_oku:
                startActivity(new Intent(KuranEkleActivity.this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_twitter:
                Uri uriTwitter = Uri.parse("http://twitter.com/sampleprofile");
                Intent intentTwitter = new Intent(Intent.ACTION_VIEW, uriTwitter);
                // Restricting the intent to the service's own app package makes a missing app
                // raise ActivityNotFoundException, which is caught below to open the same page in
                // any browser.
                intentTwitter.setPackage("com.twitter.android");
                try {
                    startActivity(intentTwitter);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/sampleprofile")));
                }
                break;

            case R.id.nav_instagram:
                Uri uriFacebook = Uri.parse("http://instagram.com/sampleprofile");
                Intent intentInstagram  = new Intent(Intent.ACTION_VIEW, uriFacebook);
                // Same app-first, browser-fallback pattern as the entry above.
                intentInstagram.setPackage("com.instagram.android");

                try {
                    startActivity(intentInstagram);
                }catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sampleprofile")));
                }
                break;
            case R.id.nav_hatirlatma_ayari:

                startActivity(new Intent(KuranEkleActivity.this, HatirlatmaAyarlariActivity.class));

                break;

            case R.id.nav_paylas:

                // Any exception while building or starting the share intent is ignored.
                try {
                    Intent Intent = new Intent(android.content.Intent.ACTION_SEND);
                    Intent.setType("text/plain");
                    // The store link is built from this app's package name.
                    String shareBody = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                    String shareSub = "My application name";
                    Intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    Intent.putExtra(android.content.Intent.EXTRA_TEXT,getResources().getString(R.string.uygulayiOnerBaslik) +"\n\n\n\n"+shareBody+"\n\n");
                    startActivity(android.content.Intent.createChooser(Intent, "choose one"));

                }catch (Exception e){
                }

                break;

            case R.id.nav_oyla:

                // The market scheme targets an installed store app, and the flags keep it out of
                // this task's history and open it as a separate document. Without such an app, the
                // web store page opens instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            case R.id.nav_esmaulhusna:

                // opens the list only when an internet connection is available
                EshusAdapter.InternetCheck icheck_esus = new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (internet) {
                            Intent intent = new Intent(KuranEkleActivity.this,EsmaulHusnaActivity.class);
                            startActivity(intent);
                        }else {

                            Snackbar snackbar = Snackbar.make(islemEkraniDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                    }
                });

                break;

            case R.id.nav_multimedia:
                startActivity(new Intent(KuranEkleActivity.this, MultimediaActivity.class));

                break;

            case R.id.nav_istatistikler:
                startActivity(new Intent(KuranEkleActivity.this, StatsActivity.class));

                break;
        }
        return true;
    }
    /**
     * Walks the view tree depth first and sets the title typeface on every Button; any ViewGroup
     * is recursed into, other views, including plain TextViews, keep their font, and an empty
     * group ends that branch at once.
     */
    public void replaceFonts(ViewGroup v) {

        for (int i = 0; i < v.getChildCount(); i++) {

            View child = v.getChildAt(i);

            if (child instanceof ViewGroup) {

                replaceFonts((ViewGroup) child);
            }else if (child instanceof Button) {

                ((Button)child).setTypeface(typefaceBaslik);

            }
        }
    }
}
