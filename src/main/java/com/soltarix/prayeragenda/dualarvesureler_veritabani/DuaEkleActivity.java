/*
 * A screen for writing a new prayer entry (a title, a body and an optional note) and saving it
 * through DualarDao into the DualarVeritabani database, then returning to DualarMenuActivity.
 * onCreate binds the views and calls temaDegisimKontrolIslemi, which styles the page from the
 * "theme" preference and today's prayer-time record and also sets up the side drawer. The drawer
 * listener dml and onWindowFocusChanged share the saatimiz, gunesSaatimiz and aksamSaatimiz fields
 * to choose a day or night menu-button image. onNavigationItemSelected routes each drawer menu
 * item to another screen or an outside app.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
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
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the drawer menu callback so that nav_duaekleview can hand item taps straight to
 * onNavigationItemSelected.
 */
public class DuaEkleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The three input fields; only the title and body must be non-blank for a save, the note may
     * stay empty.
     */
    private EditText editTextDuaBaslik, editTextDuaIcerik, editTextDuaNotu;
    private Button btnDuaKaydet, btnDuaYapistir;
    private TextView textViewDuaEkleUstBaslik;
    private NavigationView nav_duaekleview;
    private ImageView imgMenuAcDuaekle;
    private DrawerLayout duaekleDrawerLayout;
    private ConstraintLayout duaekleConstraintLayout;

    private ActionBarDrawerToggle toggle;

    /**
     * Read by the paste button; fetched once in onCreate from the system clipboard service.
     */
    private ClipboardManager clipboardManager;

    private DualarVeritabani dualarVeritabani;

    /**
     * sp1 is the app's "UygulamaBilgileri" file; ayarlarMudahaleSP is the settings file whose
     * "theme" key, read with default "2", drives every theme branch in this class.
     */
    private SharedPreferences sp1, ayarlarMudahaleSP;
    private SharedPreferences.Editor editorSp1;

    /**
     * namazVaktiBilgileri holds today's prayer-time record loaded in temaDegisimKontrolIslemi; its
     * sunrise and evening strings supply the day/night window.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    public final static String DATE_FORMAT_2="dd-MM-yyyy";
    /**
     * Current time, sunrise and evening, each parsed from a time-only string, so each is that
     * clock time on 1 January 1970 and comparing them compares time of day alone.
     */
    private Date saatimiz,gunesSaatimiz,aksamSaatimiz;

    /**
     * Holds the frame animation pulled from the menu button's background after an animated
     * drawable is set, so it can be started.
     */
    private AnimationDrawable navmenuOpenAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_dua_ekle);

        editTextDuaBaslik = (EditText) findViewById(R.id.editTextDuaBaslik);
        editTextDuaIcerik = (EditText) findViewById(R.id.editTextDuaIcerik);
        editTextDuaNotu = (EditText) findViewById(R.id.editTextDuaNotu);
        btnDuaKaydet = (Button) findViewById(R.id.btnDuaKaydet);
        btnDuaYapistir = (Button) findViewById(R.id.btnDuaYapistir);
        textViewDuaEkleUstBaslik = (TextView) findViewById(R.id.textViewDuaEkleUstBaslik);
        nav_duaekleview = (NavigationView) findViewById(R.id.nav_duaekleview);
        imgMenuAcDuaekle = (ImageView) findViewById(R.id.imgMenuAcDuaekle);
        duaekleDrawerLayout = (DrawerLayout) findViewById(R.id.duaekleDrawerLayout);
        duaekleConstraintLayout = (ConstraintLayout) findViewById(R.id.duaekleConstraintLayout);


        // Must run after the views are bound, because it styles them and wires the drawer; it also
        // fills ayarlarMudahaleSP and namazVaktiBilgileri, which the drawer listener, focus
        // handler and menu handler read later.
        temaDegisimKontrolIslemi();

        //shared preference bölgesi
        sp1=getApplicationContext().getSharedPreferences("UygulamaBilgileri",Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        // Runs again after temaDegisimKontrolIslemi has already called it once.
        navigationDrawerOlayi();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Both fonts are loaded from the assets folder; the title field and save button share one
        // face, the page heading uses the other.
        Typeface typefaceforpage1 = Typeface.createFromAsset(getAssets(),"fonts/anaekran_buton_fontu.ttf");
        editTextDuaBaslik.setTypeface(typefaceforpage1);
        btnDuaKaydet.setTypeface(typefaceforpage1);

        Typeface typefaceforelse = Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");
        textViewDuaEkleUstBaslik.setTypeface(typefaceforelse);

        // One database helper is kept for the activity's life and handed to DualarDao on each
        // save.
        dualarVeritabani = new DualarVeritabani(DuaEkleActivity.this);


        // Paste replaces the whole body field with the clipboard text rather than inserting at the
        // cursor.
        btnDuaYapistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no clip, a toast reports an empty clipboard; a clip that is neither
                    // plain text nor HTML falls through both branches and nothing happens.
                    if (!clipboardManager.hasPrimaryClip()) {
                        Toast.makeText(DuaEkleActivity.this, getResources().getString(R.string.duaekle_kopya_bos), Toast.LENGTH_SHORT).show();
                    }else if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) || clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        // Only the first clip item is read; if it carries no text, the null result
                        // makes toString throw, the catch below prints the trace and the field
                        // stays unchanged.
                        String clipTextHolder = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();

                        // Stripping every whitespace character first means a clip of only spaces,
                        // tabs or newlines counts as empty: "  \n " becomes "" with length 0 and
                        // shows the toast instead of pasting.
                        if (clipTextHolder.replaceAll("\\s", "").length() != 0) {
                            editTextDuaIcerik.setText(clipTextHolder);
                        } else {
                            Toast.makeText(DuaEkleActivity.this, getResources().getString(R.string.duaekle_kopya_bos), Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The trim is only for the emptiness check; the saved strings keep their leading and
        // trailing spaces as typed.
        btnDuaKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextDuaBaslik.getText().toString().trim().equalsIgnoreCase("") && !editTextDuaIcerik.getText().toString().trim().equalsIgnoreCase("")){


                    DualarDao dualarDao = new DualarDao();
                    // Passes the title, body and note texts twice each, then 0; what each slot
                    // means is set by DualarDao.duaEkle.
                    dualarDao.duaEkle(dualarVeritabani,editTextDuaBaslik.getText().toString(),editTextDuaIcerik.getText().toString(),editTextDuaNotu.getText().toString(),editTextDuaBaslik.getText().toString(),editTextDuaIcerik.getText().toString(),editTextDuaNotu.getText().toString(),0);
                    Snackbar.make(v, DuaEkleActivity.this.getResources().getString(R.string.duaekle_kayit_basarili), Snackbar.LENGTH_SHORT).show();

                    // After a save the user is sent to the prayer menu and this screen is
                    // finished, so back does not return to the filled form.
                    Intent duamenuyedonus = new Intent(DuaEkleActivity.this,DualarMenuActivity.class);
                    startActivity(duamenuyedonus);
                    finish();

                }else {
                    // Shown when either the title or the body is blank after trimming, and nothing
                    // is written.
                    Snackbar.make(v, DuaEkleActivity.this.getResources().getString(R.string.duaekle_icerik_bos), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Drawer listener registered by animationNavigationDraver; only onDrawerSlide does work, the
     * other three callbacks are left empty.
     */
    private DrawerLayout.DrawerListener dml=new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            // Pushes the page content sideways with the drawer instead of letting the drawer cover
            // it: with a 300 px wide drawer half open (offset 0.5) the content moves 150 px right.
            duaekleConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

            //saat kontrol işlemlerinde kullanmak için
            Calendar calendar = Calendar.getInstance();
            // The current time is rebuilt on every slide event so the day/night check always uses
            // the time of that moment.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            try {
                // The string is built without zero padding, for example "9:5:3"; the parser still
                // accepts it because numeric fields separated by colons are read whatever their
                // digit count, giving 09:05:03.
                saatimiz = simpleDateFormat.parse(hour+":"+minute+":"+seconds);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try{
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
                // Assumes the stored times start as "HH:mm": "06:42" gives 6 from characters 0–1
                // and 42 from characters 3–4. A missing record or a shorter string throws, the
                // catch prints it, and the two fields keep whatever values they already had.
                int gunes_saatDeger = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                int gunes_dakikaDeger = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                gunesSaatimiz = simpleDateFormat2.parse(gunes_saatDeger+":"+gunes_dakikaDeger+":0");

                int aksam_saatDeger = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                int aksam_dakikaDeger = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                aksamSaatimiz = simpleDateFormat2.parse(aksam_saatDeger+":"+aksam_dakikaDeger+":0");
            }catch (Exception e){
                e.printStackTrace();
            }

            // The day/night images apply only when "theme" equals "2"; any other value uses the
            // plain image set below.
            if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                try {
                    // Day means strictly after sunrise and strictly before evening: with sunrise
                    // 06:42 and evening 18:05, 12:00 is day while 19:00, and 06:42 itself, count
                    // as night.
                    if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)){
                        // gündüz
                        if (duaekleDrawerLayout.isDrawerVisible(Gravity.START)) {
                            // Only on API levels above 23 is the animated button drawable used;
                            // lower levels get a static image.
                            if (android.os.Build.VERSION.SDK_INT > 23) {
                                imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                // getBackground returns the drawable just set, which is cast to an
                                // animation and started; the cast relies on that resource being a
                                // frame animation.
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuaekle.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuAcDuaekle.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        } else {
                            // When the drawer is no longer visible at all, the closed-state image
                            // is restored with no animation.
                            imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }


                    }else {
                        // gece
                        if (duaekleDrawerLayout.isDrawerVisible(Gravity.START)) {
                            if (android.os.Build.VERSION.SDK_INT > 23) {
                                imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuaekle.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuAcDuaekle.setBackgroundResource(R.drawable.nav_menu4_night);
                            }
                        } else {
                            imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }

                    }

                }catch (Exception e){
                    // Reached when the time fields are still null, for example because the prayer
                    // record never loaded, so the comparison throws; the light images are then
                    // used as the default.
                    if (duaekleDrawerLayout.isDrawerVisible(Gravity.START)) {
                        if (android.os.Build.VERSION.SDK_INT > 23) {
                            imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuaekle.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuAcDuaekle.setBackgroundResource(R.drawable.nav_menu4_light);
                        }
                    } else {
                        imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                    }
                }


            }else {

                // Non-"2" themes follow the same open/closed and API-level rules, using the plain
                // image set.
                if (duaekleDrawerLayout.isDrawerVisible(Gravity.START)) {
                    if (android.os.Build.VERSION.SDK_INT > 23) {
                        imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                        navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuaekle.getBackground();
                        navmenuOpenAnim.start();
                    } else {
                        imgMenuAcDuaekle.setBackgroundResource(R.drawable.nav_menu4);
                    }
                } else {
                    imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open);
                }


            }

        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {

        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Loads the settings preferences and today's prayer times, sets up the blur panel, wires the
     * drawer, and for theme "2" colours the status bar, background and input controls for night or
     * day. With any other theme only the blur and drawer are set up and the layout's own styling
     * stays.
     */
    private void temaDegisimKontrolIslemi(){
        final BlurView blurViewModerndesign = findViewById(R.id.blurDuaEkle);
        // Read under the default shared-preferences name built from the package, which is where
        // the settings screen keeps its values, so "theme" here matches that screen's choice.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        namazVaktiVeritabani = new NamazVaktiVeritabani(DuaEkleActivity.this);

        NamazVaktiDAO namazVaktiDAO=new NamazVaktiDAO();
        // Fetches the record for the date returned by Utils.today(); the drawer listener and focus
        // handler later cut its sunrise and evening strings.
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        final float radius = 15f;

        final View decorView = getWindow().getDecorView();
        //Activity's root View
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //window background, drawn behind the blurred content

        final Drawable windowBackground = decorView.getBackground();

        // Blurs what is drawn behind the panel from the activity's content root with radius 15,
        // clearing each frame with the window background and redrawing automatically as the
        // content changes.
        blurViewModerndesign.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(DuaEkleActivity.this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true); //Or false if it's in scrolling container

        // Clips the blurred panel to the outline of its background drawable, so a rounded
        // background also rounds the blur.
        blurViewModerndesign.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurViewModerndesign.setClipToOutline(true);


        // Repeats the same preferences setup done in onCreate.
        sp1=getApplicationContext().getSharedPreferences("UygulamaBilgileri",Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        navigationDrawerOlayi();

        // Only theme "2" restyles the page; each sub-branch sets the status bar colour, the drawer
        // background image and matching field, button and text colours.
        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")){
            Window window = getWindow();
            // Without this flag the window does not draw the status bar background, and the
            // setStatusBarColor calls below would have no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Utils.geceMiGunduzMu returning 0 selects night images and white text; 1 and every
            // other value fall to the two day branches, which use the same light resources.
            if (Utils.geceMiGunduzMu(this) == 0) {

                // Utils.arkaplanIcinGorselSecimi is called again for each comparison, so the
                // branch taken depends on each returned value; a value outside 0 to 2 leaves both
                // status bar colour and background unchanged.
                if (Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_night1, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_night3, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_night2, null));
                }

                // Night styling: white text on the night-variant backgrounds for the heading, all
                // three fields and both buttons.
                textViewDuaEkleUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                editTextDuaBaslik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_night, null));
                editTextDuaIcerik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                editTextDuaBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                editTextDuaIcerik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                editTextDuaNotu.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                editTextDuaNotu.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                btnDuaKaydet.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_night, null));
                btnDuaKaydet.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                btnDuaYapistir.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                btnDuaYapistir.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_night, null));

            } else if (Utils.geceMiGunduzMu(this) == 1) {

                // Day styling pairs each of the three light mosque images with its own status bar
                // colour, then applies dark text on light field backgrounds.
                if (Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light1, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light2, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light3, null));
                }

                textViewDuaEkleUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaBaslik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));
                editTextDuaIcerik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                editTextDuaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaNotu.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                editTextDuaNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaKaydet.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));
                btnDuaKaydet.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaYapistir.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaYapistir.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));

            } else {

                // Identical to the day branch above, so any result other than 0 or 1 from
                // geceMiGunduzMu looks like day.
                if (Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light1, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light2, null));

                }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    duaekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.mosque_light3, null));
                }

                textViewDuaEkleUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaBaslik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));
                editTextDuaIcerik.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                editTextDuaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextDuaNotu.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                editTextDuaNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaKaydet.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));
                btnDuaKaydet.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaYapistir.setTextColor(getResources().getColor(R.color.nightmode_bg));
                btnDuaYapistir.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_background_modern_light, null));

            }

        }


    }

    /**
     * Wires the side drawer: menu taps go to this activity, the toggle keeps the drawer state in
     * sync, the menu image opens or closes it, and dml is attached for the slide effects. Needs
     * nav_duaekleview, duaekleDrawerLayout and imgMenuAcDuaekle already bound.
     */
    private void navigationDrawerOlayi(){
        //navigation draver

        nav_duaekleview.bringToFront();
        // Raising the menu view above its siblings lets it receive touches instead of the content
        // laid out over it.
        nav_duaekleview.setNavigationItemSelectedListener(this);
        // Clearing the tint list shows the menu icons in their own colours instead of one tint
        // colour.
        nav_duaekleview.setItemIconTintList(null);
        // The two 0 arguments are the open and close description string resources; syncState
        // aligns the toggle with the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, duaekleDrawerLayout, 0, 0);
        duaekleDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAcDuaekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The image acts as a toggle: a drawer that is even partly visible is closed,
                // otherwise it opens from the start edge.
                if (duaekleDrawerLayout.isDrawerVisible(Gravity.START)) {
                    duaekleDrawerLayout.closeDrawer(Gravity.START);
                }else {
                    duaekleDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        // Adds dml after the toggle, so both receive the drawer's slide events.
        animationNavigationDraver();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the screen.
        if(duaekleDrawerLayout.isDrawerOpen(GravityCompat.START))
            duaekleDrawerLayout.closeDrawer(GravityCompat.START);// Kapat
        else{
            // Leaving goes explicitly to the prayer menu and finishes this activity, so anything
            // typed but not saved is dropped.
            Intent anaSayfaAf=new Intent(DuaEkleActivity.this,DualarMenuActivity.class);
            startActivity(anaSayfaAf);
            finish();

        }
    }

    /**
     * Attaches dml to the drawer; called from the end of navigationDrawerOlayi.
     */
    private void animationNavigationDraver(){
        duaekleDrawerLayout.addDrawerListener(dml);
    }

    /**
     * Starts the screen or outside app for the tapped item; the drawer is not closed here and the
     * method always returns true, so the item is shown as selected even for an id no case matches.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Read at tap time so a theme changed elsewhere is honoured without recreating this
        // screen.
        String themeDegerAyarlarSharedPreference = ayarlarMudahaleSP.getString("theme", "2");
        switch (menuItem.getItemId()){
            case R.id.nav_home:
                if (themeDegerAyarlarSharedPreference.equalsIgnoreCase("2")) {
                    // With theme "2" the modern home screen is tried first, and any exception
                    // while starting it falls back to the classic MainActivity.
                    try {
                        startActivity(new Intent(DuaEkleActivity.this, ModernMainActivity.class));
                    }catch (Exception e){
                        startActivity(new Intent(DuaEkleActivity.this, MainActivity.class));
                    }
                }else {
                    startActivity(new Intent(DuaEkleActivity.this, MainActivity.class));
                }
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(DuaEkleActivity.this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(DuaEkleActivity.this, AylikNamazVakitleriActivity.class));
                break;

            case R.id.nav_hatirlatma_ayari:
                startActivity(new Intent(DuaEkleActivity.this, HatirlatmaAyarlariActivity.class));
                break;

            case R.id.nav_instagram:
                Uri uriInstagram = Uri.parse("http://instagram.com/sampleapp");
                Intent likeIngIntent = new Intent(Intent.ACTION_VIEW, uriInstagram);
                // Restricting the intent to the social app's package makes it open there; if that
                // app is not installed the ActivityNotFoundException branch opens the same address
                // with any viewer.
                likeIngIntent.setPackage("com.instagram.android");

                try {
                    startActivity(likeIngIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sampleapp")));
                }
                break;

            case R.id.nav_twitter:
                Uri uriTwitter=Uri.parse("http://twitter.com/sampleapp");
                Intent likeTwitIntent=new Intent(Intent.ACTION_VIEW, uriTwitter);
                // Same pattern: first the dedicated app, then any viewer able to open the address.
                likeTwitIntent.setPackage("com.twitter.android");
                try {
                    // başlat Twitter uygulaması Sayfa
                    startActivity(likeTwitIntent);
                } catch (ActivityNotFoundException e) {
                    // Twitter uygulaması yoksa sayfayı başka bir uygulamada aç

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/sampleapp")));
                }
                break;

            case R.id.nav_esmaulhusna:
                // Opens the names screen only when the check hands back true to the callback;
                // otherwise a snackbar on the drawer layout asks the user to check the connection.
                EshusAdapter.InternetCheck internetCheck = new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {

                    @Override
                    public void accept(Boolean internet) {
                        if(internet){
                            Intent esmaulhusnaSayfa=new Intent(DuaEkleActivity.this,EsmaulHusnaActivity.class);
                            startActivity(esmaulhusnaSayfa);
                        }else {
                            Snackbar.make(duaekleDrawerLayout,getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case R.id.nav_ayarlar:
                Intent ayarlaraGit=new Intent(DuaEkleActivity.this,SettingsActivity.class);
                startActivity(ayarlaraGit);
                break;

            case R.id.nav_oyla:
                // The store scheme plus this app's package name opens its store listing; when no
                // app handles that scheme, the catch opens the web store page for the same
                // package.
                Uri oylaKaynak=Uri.parse("market://details?id="+getPackageName());
                Intent oylamaLinkAcici=new Intent(Intent.ACTION_VIEW,oylaKaynak);
                // These flags open the store as a separate task that is left out of this app's
                // history, so returning does not stack it under this screen.
                oylamaLinkAcici.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(oylamaLinkAcici);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                break;

            case R.id.nav_geribildirim:
                // Builds a send intent with the recipient, a subject and a body, then lets the
                // user pick a sending app.
                Intent geribildirimIntent = new Intent(android.content.Intent.ACTION_SEND);
                String versionOSstr = System.getProperty("os.version"); // Android işletim sistemi sürümü
                int apiSrmDegeri = android.os.Build.VERSION.SDK_INT;    // API düzeyi
                String manifctrDeger = Build.MANUFACTURER;              // Android üreticisi
                String device = Build.DEVICE;
                String model = Build.MODEL;                             // Android Model
                String product = Build.PRODUCT;

                // The six leading newlines in the body leave blank space above the device details
                // for the user to write in.
                geribildirimIntent.setType("text/email");
                geribildirimIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                geribildirimIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // Appends the kernel version from the os.version system property, the API level,
                // and the manufacturer, device, model and product names from Build.
                geribildirimIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + versionOSstr + "\n" + "API Level: " + apiSrmDegeri + "\n" + "Manufacturer: " + manifctrDeger + "\n"
                        + "Device: " + device + "\n" + "Device Model: " + model + "\n" + "Device Product: " + product);

                startActivity(Intent.createChooser(geribildirimIntent, "Send Feedback:"));
                break;

            case R.id.nav_paylas:
                Intent sharingIntent = null;
                // Shares a recommendation string plus the store address built from the package
                // name; any exception, including no app to share with, is caught and ignored
                // silently.
                try {
                    sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik)+"\n\n\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                } break;

            case R.id.nav_kuran_oku:
                Intent kuranOkuSayfasiAc=new Intent(DuaEkleActivity.this,KuranOkuBenden.class);
                startActivity(kuranOkuSayfasiAc);
                break;

            case R.id.nav_istatistikler:
                Intent statsAc = new Intent(DuaEkleActivity.this, StatsActivity.class);
                startActivity(statsAc);
                break;

            case R.id.nav_books_videos:
                Intent kitapsohbetSayfa=new Intent(DuaEkleActivity.this,KitapSohbetMenuActivity.class);
                startActivity(kitapsohbetSayfa);
                break;

            case R.id.nav_multimedia:
                Intent multimediasayfaAc = new Intent(DuaEkleActivity.this,MultimediaActivity.class);
                startActivity(multimediasayfaAc);
                break;

            case R.id.nav_pusula:
                startActivity(new Intent(DuaEkleActivity.this,KiblePusulaActivity.class));
                break;
        }
        // Returning true marks the tapped item as the selected one in the menu.
        return true;
    }

    /**
     * Runs whenever the window gains or loses focus, for example after returning from another
     * screen, and resets the menu image to its closed, non-animated state for the current time of
     * day.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //saat kontrol işlemlerinde kullanmak için
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            // Same unpadded time string and parse as in onDrawerSlide, refreshing saatimiz for
            // this check.
            saatimiz = simpleDateFormat.parse(hour+":"+minute+":"+seconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try{
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
            // Same "HH:mm" slicing as the drawer listener; on a bad or missing record the catch
            // leaves the earlier values in place.
            int gunes_saatDeger = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int gunes_dakikaDeger = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            gunesSaatimiz = simpleDateFormat2.parse(gunes_saatDeger+":"+gunes_dakikaDeger+":0");

            int aksam_saatDeger = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int aksam_dakikaDeger = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            aksamSaatimiz = simpleDateFormat2.parse(aksam_saatDeger+":"+aksam_dakikaDeger+":0");
        }catch (Exception e){
            e.printStackTrace();
        }

        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
            try {
                // Day is the open interval between sunrise and evening, with either boundary
                // counting as night, exactly as in onDrawerSlide.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)){
                    // gündüz
                    imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_light);

                }else {
                    // gece
                    imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }

            }catch (Exception e){
                // When a time is still null the comparison throws, and the light image is used as
                // the default.
                imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }


        }else {

            // Any theme other than "2" always gets the plain closed-menu image, whatever the time.
            imgMenuAcDuaekle.setBackgroundResource(R.drawable.navmenu_open);


        }
    }
}
