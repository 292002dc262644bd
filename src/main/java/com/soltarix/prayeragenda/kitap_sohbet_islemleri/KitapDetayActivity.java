/*
 * Shows one saved book text with its title, body and optional note, read from the app's shared
 * preferences. It lets the reader enlarge or shrink the body, open a bottom sheet and switch a
 * manual night look. In onCreate the views are bound, the navigation drawer is wired, and
 * temaDegisimKontrolIslemi picks the look: under theme "2" it compares the current time of day
 * with today's sunrise and evening times from the prayer-time database to choose light or night
 * resources. That method also fills the theme preferences and today's times, which the drawer
 * slide listener, onWindowFocusChanged and the menu handler read later, so it must run in onCreate
 * before any of them fire. The drawer menu opens the app's other screens or starts store, mail,
 * share and social intents.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.BottomSheetZikirSayac;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own drawer menu listener, so every item tap in nav_kitapdetayview arrives at
 * onNavigationItemSelected.
 */
public class KitapDetayActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public day-month-year pattern string with dash separators.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    private static final String TAG = "KitapDetayActivity";

    private TextView txtKitapDetayBaslik, txtKitapDetayIcerik, txtKitapDetayNotu, txtKitapDetayUstBaslik;

    private ImageView imgKitapBuyut, imgKitapKucult, imgMenuAckitapdetay, imgKitapDuzenle;

    private KitapSohbetVeritabani ksv;

    private SwitchCompat switchKitapDetay;

    private KitapSohbetBilgileri kitapSohbetBilgileri;

    private ClipboardManager clipboardManager;

    private ClipData clipData;

    /**
     * Current body and note size in scaled pixels, starting at 18; each size button changes it by
     * exactly one.
     */
    private float yaziBoyutu=18;

    private ConstraintLayout kitapdetayConstraintLayout;

    private DrawerLayout kitapdetayDrawerLayout;

    private ActionBarDrawerToggle toggle;

    private NavigationView nav_kitapdetayview;

    /**
     * Holds the animated menu-button background most recently started while the drawer slides.
     */
    private AnimationDrawable navmenuOpenAnim;

    /**
     * ayarlarMudahaleSP is the package's default preference file, where the theme choice is read;
     * sp1 is the app-wide file that carries the book title, body and note to display.
     */
    private SharedPreferences ayarlarMudahaleSP,sp1;
    private SharedPreferences.Editor editorSp1;

    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's prayer-time row, loaded once in temaDegisimKontrolIslemi; its sunrise and evening
     * strings are parsed again on every day/night check.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;

    /**
     * Time-of-day values shared by three methods. All three are parsed with the same HH:mm:ss
     * pattern and no date, so they fall on the same base day and before/after compares only the
     * clock time.
     */
    private Date saatimiz;
    private Date gunesSaatimiz;
    private Date aksamSaatimiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitap_detay);

        Log.d(TAG, "onCreate: Starting.");

        txtKitapDetayBaslik=findViewById(R.id.txtKitapDetayBaslik);
        txtKitapDetayIcerik=findViewById(R.id.txtKitapDetayIcerık);
        txtKitapDetayNotu = findViewById(R.id.txtKitapDetayNotu);
        txtKitapDetayUstBaslik=findViewById(R.id.txtKitapDetayUstBaslik);
        imgKitapBuyut =findViewById(R.id.imgKitapBuyut);
        imgKitapKucult=findViewById(R.id.imgKitapKucult);
        switchKitapDetay=findViewById(R.id.switchKitapDetay);
        nav_kitapdetayview=findViewById(R.id.nav_kitapdetayview);
        imgMenuAckitapdetay=findViewById(R.id.imgMenuAckitapdetay);
        imgKitapDuzenle=findViewById(R.id.imgKitapDuzenle);
        kitapdetayDrawerLayout=findViewById(R.id.kitapdetayDrawerLayout);
        kitapdetayConstraintLayout=findViewById(R.id.kitapdetayConstraintLayout);

        // Opens the file that holds the selected book's text under the kitap_baslik, kitap_icerik
        // and kitap_notu keys read further down.
        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        // Drawer wiring comes first and the theme pass second; the theme pass also loads
        // ayarlarMudahaleSP and today's prayer times, which the drawer slide listener and the menu
        // handler need once the user interacts.
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();

        imgKitapDuzenle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared counter bottom sheet, passing the "kitap" tag to its
                // constructor.
                BottomSheetZikirSayac bottomSheetZikirSayac = new BottomSheetZikirSayac("kitap");
                bottomSheetZikirSayac.show(getSupportFragmentManager(), "BottomSheetZikirSayac");
            }
        });

        switchKitapDetay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Manual night look, reachable only while the switch is visible, which happens
                // when the theme setting is not "2". Title and body share one night background
                // while the note gets another; unchecking restores the day resources.
                if (switchKitapDetay.isChecked()) {
                    txtKitapDetayBaslik.setBackgroundResource(R.drawable.nightmode_text_background_baslik);
                    txtKitapDetayIcerik.setBackgroundResource(R.drawable.nightmode_text_background_baslik);
                    txtKitapDetayNotu.setBackgroundResource(R.drawable.nightmode_text_background_icerik);
                    txtKitapDetayBaslik.setTextColor(getResources().getColor(R.color.nightmode_text_color));
                    txtKitapDetayIcerik.setTextColor(getResources().getColor(R.color.nightmode_text_color));
                    txtKitapDetayNotu.setTextColor(getResources().getColor(R.color.nightmode_text_color));
                } else {
                    txtKitapDetayBaslik.setBackgroundResource(R.drawable.text_background);
                    txtKitapDetayIcerik.setBackgroundResource(R.drawable.text_background_zikir_icerik);
                    txtKitapDetayNotu.setBackgroundResource(R.drawable.text_background_zikir_icerik);
                    txtKitapDetayBaslik.setTextColor(getResources().getColor(R.color.detayicerik_textcolor));
                    txtKitapDetayIcerik.setTextColor(getResources().getColor(R.color.detayicerik_textcolor));
                    txtKitapDetayNotu.setTextColor(getResources().getColor(R.color.detayicerik_textcolor));

                }

            }
        });

        // The book object passed by the caller is kept in a field, while the displayed text itself
        // comes from preferences below, with an empty string for any missing key.
        kitapSohbetBilgileri= (KitapSohbetBilgileri) getIntent().getSerializableExtra("kitapsohbetnesne");

        String baslik= sp1.getString("kitap_baslik","");
        String icerik=sp1.getString("kitap_icerik","");
        String notu=sp1.getString("kitap_notu","");

        txtKitapDetayBaslik.setText(baslik);
        txtKitapDetayIcerik.setText(icerik);
        txtKitapDetayNotu.setText(notu);
        clipboardManager= (ClipboardManager) getApplication().getSystemService(getApplicationContext().CLIPBOARD_SERVICE);

        // Fonts are loaded from the app's assets; createFromAsset throws when a file is not there,
        // so both paths must exist in the assets folder.
        Typeface face= Typeface.createFromAsset(getAssets(),"fonts/anaekran_buton_fontu.ttf");
        txtKitapDetayBaslik.setTypeface(face);

        Typeface face2= Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");
        txtKitapDetayUstBaslik.setTypeface(face2);

        txtKitapDetayUstBaslik.setText(getResources().getString(R.string.kitapdetay_ustbaslik));

        imgKitapBuyut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds 1 sp, so from the starting 18 two taps give 20. The note follows
                // only while it is visible, so a hidden note keeps its earlier size, and the title
                // is not resized here.
                yaziBoyutu=yaziBoyutu + 1;
                txtKitapDetayIcerik.setTextSize(yaziBoyutu);
                if (txtKitapDetayNotu.getVisibility()==View.VISIBLE){
                    txtKitapDetayNotu.setTextSize(yaziBoyutu);
                }
            }
        });

        imgKitapKucult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the enlarge button: each tap subtracts 1 sp, so from 18 one tap gives
                // 17, with the same visibility rule for the note.
                yaziBoyutu=yaziBoyutu - 1;
                txtKitapDetayIcerik.setTextSize(yaziBoyutu);
                if (txtKitapDetayNotu.getVisibility()==View.VISIBLE){
                    txtKitapDetayNotu.setTextSize(yaziBoyutu);
                }
            }
        });

        ksv=new KitapSohbetVeritabani(this);

        //not boşsa not alanı gizlenir
        if (txtKitapDetayNotu.getText().toString().trim().equalsIgnoreCase("")){
            // Reached after setText, so the test sees the loaded note; because of trim, a note
            // made only of spaces or newlines is hidden too.
            txtKitapDetayNotu.setVisibility(View.GONE);
        }else {
            txtKitapDetayNotu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the blur panel and, when the theme setting is "2" (also the value used when none is
     * stored), chooses light or night resources by whether the current time lies strictly between
     * today's sunrise and evening; for any other theme it only shows the manual night switch and
     * leaves the layout defaults.
     */
    private void temaDegisimKontrolIslemi(){
        BlurView blurKitapDetay = findViewById(R.id.blurKitapDetay);
        ayarlarMudahaleSP=getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);
        namazVaktiVeritabani = new NamazVaktiVeritabani(KitapDetayActivity.this);
        // Fetches today's row through the DAO; if no row or a malformed time comes back, the parse
        // further down throws and the catch falls back to the bluish status bar alone.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());
        View decorView = getWindow().getDecorView();
        // android.R.id.content is the parent of the inflated layout, so the blur samples the whole
        // page drawn behind the panel.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        final Drawable windowBackground = decorView.getBackground();

        // Blurs what is drawn in the content root behind this view, clears each frame with the
        // window background, uses radius 15 and keeps updating as the content changes.
        blurKitapDetay.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        // Clips the blurred output to the outline of the view's background drawable, so it follows
        // that shape instead of a plain rectangle.
        blurKitapDetay.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurKitapDetay.setClipToOutline(true);

        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1=sp1.edit();
        editorSp1.apply();

        // Builds the current time as text, e.g. "9:5:7" at 09:05:07, and parses it back with
        // HH:mm:ss so it lands on the same base day as the sunrise and evening values.
        final Calendar c22 = Calendar.getInstance();
        int hour = c22.get(Calendar.HOUR_OF_DAY);
        int minute = c22.get(Calendar.MINUTE);
        int second = c22.get(Calendar.SECOND);
        SimpleDateFormat simpleDateFormat22 = new SimpleDateFormat("HH:mm:ss");
        try {
            saatimiz = simpleDateFormat22.parse((hour) + ":" + minute + ":" + second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
            // Under the time-based theme the manual switch is hidden, because the look is picked
            // from the clock instead.
            switchKitapDetay.setVisibility(View.INVISIBLE);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                // Takes characters 0-1 as hours and 3-4 as minutes, so a sunrise of "06:42"
                // becomes 6:42:0; a string shorter than five characters, or one with non-digits
                // there, throws and lands in the catch.
                gunesSaatimiz = simpleDateFormat.parse(Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5)) + ":0");
                aksamSaatimiz = simpleDateFormat.parse(Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5)) + ":0");
                // Both comparisons are strict. With sunrise 06:42 and evening 18:10, 14:05:30 gets
                // the light look, while 20:00:00 or exactly 06:42:00 gets the night look.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    Window window = getWindow();
                    // The flag lets the window paint the status bar background itself, which
                    // setStatusBarColor needs in order to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    kitapdetayDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    txtKitapDetayUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    txtKitapDetayBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                    txtKitapDetayIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));

                    txtKitapDetayBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    txtKitapDetayIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    txtKitapDetayNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                    txtKitapDetayNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));
                } else {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.modern_siyah));
                    kitapdetayDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                    txtKitapDetayUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtKitapDetayBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                    txtKitapDetayIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                    txtKitapDetayBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtKitapDetayIcerik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtKitapDetayNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                    txtKitapDetayNotu.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                }
            } catch (Exception e) {
                // Fallback when today's times are missing or unreadable: only the status bar is
                // recolored, and the text views keep their layout defaults.
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
            }
        } else {
            // Any other theme value shows the switch, so the reader can toggle the night look by
            // hand.
            switchKitapDetay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the drawer: the menu view reports taps to this activity, icons keep their own colors,
     * the toggle listens for drawer moves, the top image button opens or closes it, and the slide
     * listener is attached last.
     */
    private void navigationDrawerOlayi(){
        // Raised above sibling views so its items receive touches rather than the content drawn in
        // the same area.
        nav_kitapdetayview.bringToFront();
        nav_kitapdetayview.setNavigationItemSelectedListener(this);
        // A null tint list shows menu icons in their drawable colors instead of a single tint.
        nav_kitapdetayview.setItemIconTintList(null);

        // Created with no toolbar and 0 for both description string ids; syncState then aligns the
        // toggle with the drawer's current open or closed state.
        toggle=new ActionBarDrawerToggle(this,kitapdetayDrawerLayout,0,0);

        kitapdetayDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAckitapdetay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true even while the drawer is only partly open, so a tap
                // during a slide closes it.
                if(kitapdetayDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    kitapdetayDrawerLayout.closeDrawer(GravityCompat.START);
                }else {
                    kitapdetayDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        animationNavigationDraver();
    }

    /**
     * Adds a second drawer listener that shifts the page content and swaps the menu-button image
     * on every slide step.
     */
    private void animationNavigationDraver(){
        kitapdetayDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Moves the content by the visible part of the drawer: a 300 px drawer at
                // slideOffset 0.5 pushes it 150 px right, and offset 0 puts it back in place.
                kitapdetayConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());
                // The current time and today's times are recomputed on every slide event, so the
                // icon follows the clock even if the page stays open past sunrise or evening.
                final Calendar c22 = Calendar.getInstance();
                int hour = c22.get(Calendar.HOUR_OF_DAY);
                int minute = c22.get(Calendar.MINUTE);
                int second = c22.get(Calendar.SECOND);
                SimpleDateFormat simpleDateFormat22 = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = simpleDateFormat22.parse((hour) + ":" + minute + ":" + second);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    int gunesHour = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
                    int gunesMinute = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
                    gunesSaatimiz = simpleDateFormat.parse(gunesHour + ":" + gunesMinute + ":0");
                    int aksamHour = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2));
                    int aksamMinute = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
                    aksamSaatimiz = simpleDateFormat.parse(aksamHour + ":" + aksamMinute + ":0");
                } catch (Exception e) {
                    // On a parse failure the fields keep their earlier values; if they were never
                    // set, the null compare below throws and the catch there picks the light
                    // icons.
                    e.printStackTrace();
                }
                // Same day/night split as the theme pass: strictly between sunrise and evening
                // uses the light set, any other time uses the night set, and theme values other
                // than "2" use the plain set.
                if (ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
                    try {
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if(kitapdetayDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                // Above API 23 the background is an AnimationDrawable that is
                                // started again on each slide event while the drawer is visible;
                                // at 23 and below a static image is used.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    // The cast relies on the resource inflating to an
                                    // AnimationDrawable; getBackground returns the drawable just
                                    // set from that resource.
                                    navmenuOpenAnim= (AnimationDrawable) imgMenuAckitapdetay.getBackground();
                                    navmenuOpenAnim.start();
                                }else {
                                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            }else {
                                // Once the drawer is no longer visible at all, the closed-menu
                                // image is restored.
                                imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        } else {
                            if(kitapdetayDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim= (AnimationDrawable) imgMenuAckitapdetay.getBackground();
                                    navmenuOpenAnim.start();
                                }else {
                                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            }else {
                                imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }
                    } catch (Exception e) {
                        // Fallback when the time compare throws, for example with null times; it
                        // makes the same choices as the light branch.
                        if(kitapdetayDrawerLayout.isDrawerVisible(GravityCompat.START)){
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim= (AnimationDrawable) imgMenuAckitapdetay.getBackground();
                                navmenuOpenAnim.start();
                            }else {
                                imgMenuAckitapdetay.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        }else {
                            imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }
                } else {
                    if(kitapdetayDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim= (AnimationDrawable) imgMenuAckitapdetay.getBackground();
                            navmenuOpenAnim.start();
                        }else {
                            imgMenuAckitapdetay.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    }else {
                        imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }
            }

            // The open, closed and state callbacks stay empty; all visual work for this listener
            // happens in onDrawerSlide.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it starts the book menu and finishes this
        // page, so the page does not stay under the menu in the back stack.
        if (kitapdetayDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            kitapdetayDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent git = new Intent(this,KitapSohbetMenuActivity.class);
            startActivity(git);
            finish();
        }
    }

    /**
     * Starts the screen or external action for the tapped drawer item and returns true so the item
     * is shown as selected; ids not listed fall through the switch and still return true.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent git;
        String tema = ayarlarMudahaleSP.getString("theme","2");
        switch (item.getItemId()) {
            case R.id.nav_home:
                // Under the time-based theme the modern home is tried first, and any exception
                // from starting it falls back to the classic home.
                if (tema.equalsIgnoreCase("2")){
                    try {
                        git = new Intent(this, ModernMainActivity.class);
                        startActivity(git);
                    }catch (Exception e){
                        git = new Intent(this, MainActivity.class);
                        startActivity(git);
                    }
                }else {
                    git = new Intent(this, MainActivity.class);
                    startActivity(git);
                }
                break;
            case R.id.nav_ayarlar:
                git = new Intent(this, SettingsActivity.class);
                startActivity(git);
                break;
            case R.id.nav_istatistikler:
                git = new Intent(this, StatsActivity.class);
                startActivity(git);
                break;
            case R.id.nav_hadis_oku:
                git = new Intent(this, HadisKulliyatMenuActivity.class);
                startActivity(git);
                break;
            case R.id.nav_kuran_oku:
                git = new Intent(this, KuranOkuBenden.class);
                startActivity(git);
                break;
            case R.id.nav_esmaulhusna:
                // The check result arrives through the callback, which opens the names screen only
                // when it reports a connection and otherwise shows a short snackbar on the drawer
                // layout.
                new EshusAdapter.InternetCheck(internet -> {
                    if(internet) {
                        startActivity(new Intent(this, EsmaulHusnaActivity.class));
                    } else {
                        Snackbar.make(kitapdetayDrawerLayout, this.getResources().getString(R.string.nv_internetikontrolet),Snackbar.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.nav_books_videos:
                git = new Intent(this, KitapSohbetMenuActivity.class);
                startActivity(git);
                break;
            case R.id.nav_hatirlatma_ayari:
                git = new Intent(this, HatirlatmaAyarlariActivity.class);
                startActivity(git);
                break;
            case R.id.nav_aylik_vakitler:
                git = new Intent(this, AylikNamazVakitleriActivity.class);
                startActivity(git);
                break;
            case R.id.nav_pusula:
                git = new Intent(this, KiblePusulaActivity.class);
                startActivity(git);
                break;
            case R.id.nav_multimedia:
                git = new Intent(this, MultimediaActivity.class);
                startActivity(git);
                break;
            case R.id.nav_oyla:
                // Opens this app's own store page through the market: scheme; the flags keep the
                // store out of this task's history and give it a separate document task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                git = new Intent(Intent.ACTION_VIEW, uri);
                git.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(git);
                } catch (ActivityNotFoundException e) {
                    // No app handles market: links, so the same page is opened as a web address
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.nav_geribildirim:
                // Prefills a mail with the kernel version from os.version plus API level, maker,
                // device, model and product, after six blank lines left for the user's message;
                // the chooser lets the user pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                String osVersionName = System.getProperty("os.version");
                String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                String manufacturer = Build.MANUFACTURER;
                String deviceStr = Build.DEVICE;
                String model = Build.MODEL;
                String productStr = Build.PRODUCT;

                intent.setType("text/email");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n" + "OS Version: " + osVersionName + "\nAPI Level: " + apiLevel + "\nManufacturer: " + manufacturer + "\nDevice: " + deviceStr + "\nDevice Model: " + model + "\nDevice Product: " + productStr);
                startActivity(Intent.createChooser(intent, "Send Feedback:"));
                break;
            case R.id.nav_paylas:

                try {
                    // Shares a text made of a localized invitation string followed by the store
                    // web link for this package; any failure while building or launching is
                    // swallowed by the empty catch.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ignored) {
                }

                break;
            case R.id.nav_instagram:
                uri = Uri.parse("http://instagram.com/sampleaccount");
                git = new Intent(Intent.ACTION_VIEW, uri);
                // Targets the social app's own package first; if no such app handles the intent,
                // the catch opens the same profile address with any handler.
                git.setPackage("com.instagram.android");
                try {
                    startActivity(git);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sampleaccount")));
                }
                break;
            case R.id.nav_twitter:
                uri = Uri.parse("http://twitter.com/sampleaccount");
                git = new Intent(Intent.ACTION_VIEW, uri);
                // Same pattern as the previous item: the named app package first, then a generic
                // view intent on ActivityNotFoundException.
                git.setPackage("com.twitter.android");
                try {
                    startActivity(git);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/sampleaccount")));
                }
                break;
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs whenever the window gains or loses focus, e.g. when coming back from another screen
        // or a dialog; it repeats the day/night test and resets the menu button to its static
        // closed image, replacing any animated background left from a drawer slide.
        super.onWindowFocusChanged(hasFocus);
        final Calendar c22 = Calendar.getInstance();
        int hour = c22.get(Calendar.HOUR_OF_DAY);
        int minute = c22.get(Calendar.MINUTE);
        int second = c22.get(Calendar.SECOND);
        SimpleDateFormat simpleDateFormat22 = new SimpleDateFormat("HH:mm:ss");
        try {
            saatimiz = simpleDateFormat22.parse((hour) + ":" + minute + ":" + second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            gunesSaatimiz = simpleDateFormat.parse(Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5)) + ":0");
            aksamSaatimiz = simpleDateFormat.parse(Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5)) + ":0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mapping matches the slide listener's closed-drawer case: the light or night image
        // under theme "2", the light image when the compare throws, and the plain image for other
        // themes.
        if (ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
            try {
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_light);
                } else {
                    imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }
            } catch (Exception e) {
                imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        } else {
            imgMenuAckitapdetay.setBackgroundResource(R.drawable.navmenu_open);
        }
    }
}
