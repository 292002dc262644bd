/*
 * Rotates an image against the azimuth reported by the orientation sensor, inside a themed screen
 * with a navigation drawer that opens the app's other screens and external share, rating, feedback
 * and social-link intents. onCreate wires the drawer, then applies theme styling, then looks up
 * sensors. onResume and onPause register and unregister the listener, so onSensorChanged builds
 * rotation animations only while the screen is in front. The daily record returned by
 * NamazVaktiDAO.namazVaktiGunluk for Utils.today() is read by both the drawer slide listener and
 * onWindowFocusChanged. Each compares the current clock time against that record's nv_gunes and
 * nv_aksam values to pick day or night menu-button images, and a "theme" preference, defaulting to
 * "2", switches between the modern styling and the plain resources throughout.
 */
package com.soltarix.prayeragenda;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
 * Acts as its own SensorEventListener and navigation-item listener, so the registration calls pass
 * this and both sets of callbacks live in this class.
 */
public class KiblePusulaActivity extends AppCompatActivity implements SensorEventListener, NavigationView.OnNavigationItemSelectedListener {
    private ImageView imgPusula;
    /**
     * Last target angle given to the rotation animation, stored as the negated azimuth, so each
     * new animation starts where the previous one ended; it is 0 when the activity is created.
     */
    private float anlikDerece;
    /**
     * Static, so the manager and sensor references are shared by every instance of this activity
     * and are reassigned each time onCreate runs.
     */
    private static SensorManager sensorManager;
    private static Sensor sensor;
    private static Sensor ivmeSensoru;
    private static Sensor manyetikSensor;
    private DrawerLayout pusulaDrawerLayout;
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy"; /* Tarih formatı */
    /**
     * Opened and queried in temaDegisimKontrolIslemi. namazVaktiBilgileri may be null or hold
     * times in another shape, and both readers catch the resulting exceptions.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Time-of-day values parsed into Date objects on the epoch day, so after and before compare
     * clock times only. Both onDrawerSlide and onWindowFocusChanged write them, and a failed parse
     * leaves the earlier value, or null, in place.
     */
    private Date saatimiz, gunesSaatimiz, aksamSaatimiz;
    private TextView txtKiblePusulaBaslik;
    /**
     * Read for the "theme" key, defaulting to "2", in back handling, theme setup, drawer sliding
     * and menu selection. It is assigned in temaDegisimKontrolIslemi, so it is null until that
     * method runs.
     */
    private SharedPreferences ayarlarMudahaleSP;
    private NavigationView nav_pusulaview;
    private ImageView imgMenuAcPusula;
    /**
     * Holds the frame animation most recently started on the menu button; it is replaced each time
     * a slide event restarts it.
     */
    private AnimationDrawable navmenuOpenAnim;
    /**
     * Content layout that is shifted sideways while the drawer slides.
     */
    private ConstraintLayout pusulaConstraintLayout;

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so Back never leaves the screen while the menu is
        // showing.
        if(pusulaDrawerLayout.isDrawerOpen(GravityCompat.START))
        {
            pusulaDrawerLayout.closeDrawer(GravityCompat.START);
        }
        else if ((ayarlarMudahaleSP.getString("theme", "2")).equalsIgnoreCase("2")) {
            try {
                startActivity(new Intent(KiblePusulaActivity.this, ModernMainActivity.class));
            } catch (Exception ex) {
                startActivity(new Intent(KiblePusulaActivity.this, MainActivity.class));
            }
            finish();
        } else {
            // Any other theme value goes straight to MainActivity.
            startActivity(new Intent(KiblePusulaActivity.this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kible_pusula);

        // These views must be found before navigationDrawerOlayi and temaDegisimKontrolIslemi run,
        // because both use pusulaDrawerLayout, nav_pusulaview, imgMenuAcPusula and
        // txtKiblePusulaBaslik directly.
        pusulaDrawerLayout = findViewById(R.id.pusulaDrawerLayout);
        nav_pusulaview = findViewById(R.id.nav_pusulaview);
        imgMenuAcPusula = findViewById(R.id.imgMenuAcPusula);
        pusulaConstraintLayout = findViewById(R.id.pusulaConstraintLayout);
        txtKiblePusulaBaslik = findViewById(R.id.txtKiblePusulaBaslik);
        // The drawer listeners installed here read ayarlarMudahaleSP and namazVaktiBilgileri,
        // which the next call sets. This works because slide events only arrive once the user
        // interacts, after onCreate has returned.
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();
        imgPusula = (ImageView) findViewById(R.id.imgPusula);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only this orientation sensor is registered. Its first value is the azimuth in degrees
        // that onSensorChanged reads.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        ivmeSensoru = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manyetikSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Without an orientation sensor the user sees a toast and the image never rotates;
        // onResume checks the same field before registering.
        if (sensor != null) {
            // SENSOR_DELAY_FASTEST delivers events as quickly as the hardware allows, and each
            // event creates a new rotation animation.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else {
            Toast.makeText(this, "Konum desteklenmiyor!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on return to the foreground, because onPause removes the listener.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterListener(this) detaches this listener from every sensor it was registered for,
        // stopping updates while the screen is not in front.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Loads settings and today's record, sets up the blur panel and then, for theme "2" only,
     * picks the status bar colour, drawer background and title colour from two Utils results.
     * Other theme values keep the layout's own colours and background.
     */
    private void temaDegisimKontrolIslemi() {
        BlurView blurView = (BlurView) findViewById(R.id.blurKiblePusula);
        // Mode 0 is Context.MODE_PRIVATE.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        namazVaktiVeritabani = new NamazVaktiVeritabani(KiblePusulaActivity.this);
        NamazVaktiDAO namaz_vakti_dao = new NamazVaktiDAO();
        // Today's row is fetched once per onCreate. If the day changes while the screen stays
        // open, the slide and focus handlers keep using this row.
        namazVaktiBilgileri = namaz_vakti_dao.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());
        final View decorView = getWindow().getDecorView();
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        final Drawable windowBackground = decorView.getBackground();
        // BlurView blurs the window's content view behind it and clears each frame with the window
        // background. It uses radius 15, and auto update re-blurs as that content changes.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        // Clips the blurred area to the outline of the view's background, so a rounded background
        // shape also rounds the blur.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);
        Window window = getWindow();
        // This flag lets the window draw its own status bar background, which setStatusBarColor
        // below depends on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if ((ayarlarMudahaleSP.getString("theme", "2")).equalsIgnoreCase("2")) {
            // A geceMiGunduzMu result of 0 selects the mosque_night backgrounds, and 1 and any
            // other value share identical mosque_light choices. Within each,
            // arkaplanIcinGorselSecimi values 0, 1 or 2 pick one of three backgrounds with
            // matching status bar colours, and any other value changes neither.
            if (Utils.geceMiGunduzMu(KiblePusulaActivity.this) == 0) {
                if (Utils.arkaplanIcinGorselSecimi() == 0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }
                // Set after the inner chain, so in this branch the title colour changes even when
                // no background value matched.
                txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            } else if (Utils.geceMiGunduzMu(KiblePusulaActivity.this) == 1) {
                if (Utils.arkaplanIcinGorselSecimi() == 0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
            } else {
                if (Utils.arkaplanIcinGorselSecimi() == 0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                } else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                } else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    pusulaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    txtKiblePusulaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
            }
        }
    }


    /**
     * Puts the navigation view above the content so it receives touches, marks nav_pusula as
     * checked, keeps item icons in their own colours and makes imgMenuAcPusula toggle the drawer.
     */
    private void navigationDrawerOlayi(){
        nav_pusulaview.bringToFront();
        nav_pusulaview.setNavigationItemSelectedListener(this);
        nav_pusulaview.setCheckedItem(R.id.nav_pusula);
        nav_pusulaview.setItemIconTintList(null);
        // The toggle is created with 0 for both accessibility string ids. syncState then aligns
        // its state with whether the drawer is currently open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,pusulaDrawerLayout, 0,0);
        pusulaDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        imgMenuAcPusula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrawerVisible is true while any part of the drawer shows, so a tap during a
                // slide closes it rather than opening it.
                if (pusulaDrawerLayout.isDrawerVisible(Gravity.START)) {
                    pusulaDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    pusulaDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        // Adds a second drawer listener after the toggle, so both receive every slide event.
        animationNavigationDraver();

    }

    /**
     * Registers a listener whose onDrawerSlide moves the content along with the drawer and
     * recomputes the menu-button image on every slide event.
     */
    private void animationNavigationDraver(){
        // The offset runs from 0 when closed to 1 when open. For example, with a 600 px drawer at
        // offset 0.5 the content is translated 300 px.
        pusulaDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float offset) {
                //Açılır menü açıldıkça arka plan layout'u kayacak.
                pusulaConstraintLayout.setTranslationX(view.getWidth() * offset);
                // Menü butonunun görselini saate göre değiştiriyoruz...
                Calendar calendar = Calendar.getInstance();
                // The clock is read again on each slide callback, so the day or night choice
                // follows the current time. For example, at 14:30:05 the string "14:30:5" is built
                // and parsed into that time on the epoch day.
                int hourTimeBoardCalendar = calendar.get(Calendar.HOUR_OF_DAY);
                int minuteTimeBoardCalendar = calendar.get(Calendar.MINUTE);
                int secondTimeBoardCalendar = calendar.get(Calendar.SECOND);
                // Single-digit fields such as "9:5:3" still parse, because each numeric field is
                // delimited by a colon.
                SimpleDateFormat dateFormatsaatimiz = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = dateFormatsaatimiz.parse(hourTimeBoardCalendar + ":" + minuteTimeBoardCalendar + ":" + secondTimeBoardCalendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dateFormatsaatAyarla = new SimpleDateFormat("HH:mm:ss");
                try {
                    // Expects times that start with "HH:mm", where characters 0-1 are the hour and
                    // 3-4 the minute. For example, "06:45" gives 6 and 45 and parses as 06:45:00.
                    // A null record or a shorter string throws, the exception is caught, and the
                    // earlier field values stay in place.
                    int saatGunes = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int dakikaGunes = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz = dateFormatsaatAyarla.parse(saatGunes + ":" + dakikaGunes + ":0");
                    int saatAksam = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int dakikaAksam = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz = dateFormatsaatAyarla.parse(saatAksam + ":" + dakikaAksam + ":0");
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                // The day branch needs aksamSaatimiz after and gunesSaatimiz before the current
                // time. With 06:45 and 18:20, a time of 14:30 uses the _m_light images, while
                // 05:00 or 21:00 uses the _m_night ones; a time exactly equal to either bound
                // counts as night.
                if ((ayarlarMudahaleSP.getString("theme", "2")).equalsIgnoreCase("2")) {
                    try {
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            // While the drawer shows, API 24 and above get the frame-animation
                            // drawable, started again on each slide event, and older versions get
                            // a static image. A hidden drawer gets the closed-state image.
                            if (pusulaDrawerLayout.isDrawerVisible(Gravity.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    // The cast depends on the resource set just above being an
                                    // animation drawable.
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcPusula.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuAcPusula.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            } else {
                                imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        } else {
                            if (pusulaDrawerLayout.isDrawerVisible(Gravity.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcPusula.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuAcPusula.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }
                    } catch (Exception ex) {
                        if (pusulaDrawerLayout.isDrawerVisible(Gravity.START)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcPusula.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuAcPusula.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        } else {
                            imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }
                } else {
                    // Themes other than "2" ignore the times entirely and use the resources
                    // without the light or night suffix.
                    if (pusulaDrawerLayout.isDrawerVisible(Gravity.START)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                            imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcPusula.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuAcPusula.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    } else {
                        imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }
            }
            // Open, close and state changes need no work, because the image is settled in
            // onDrawerSlide and reset in onWindowFocusChanged.
            @Override public void onDrawerOpened(@NonNull View view) {}
            @Override public void onDrawerClosed(@NonNull View view) { }
            @Override public void onDrawerStateChanged(int i) {}
        });
    }




    //Pusula açısı değişiminde çalışır.
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] of the orientation sensor is the azimuth in degrees. For example, with
        // anlikDerece at -30 and a reading of 44.6, derece becomes 45 and the image animates from
        // -30 to -45 degrees.
        int derece = Math.round(event.values[0]);
        RotateAnimation dondur;
        // A pivot of 0.5 and 0.5 relative to the view turns the image about its own centre, and
        // the negative angle turns it opposite to the device's heading.
        dondur = new RotateAnimation((anlikDerece), -derece, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dondur.setDuration(500);
        // fillAfter keeps the final angle once the 500 ms run ends, instead of snapping back to
        // the unrotated image.
        dondur.setFillAfter(true);
        imgPusula.setAnimation(dondur);
        // Stored so that the animation for the next event starts at this angle.
        anlikDerece = -derece;
    }

    //Pencere odağı her değiştiğinde çalışır.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs both when focus is gained and when it is lost, resetting the menu button to its
        // closed-state image with the same day or night test that onDrawerSlide uses.
        super.onWindowFocusChanged(hasFocus);
        Calendar calendar = Calendar.getInstance();
        int hourTimeBoardCalendar = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteTimeBoardCalendar = calendar.get(Calendar.MINUTE);
        int secondTimeBoardCalendar = calendar.get(Calendar.SECOND);
        SimpleDateFormat dateFormatsaatimiz = new SimpleDateFormat("HH:mm:ss");
        // Uses the same string building and parsing as onDrawerSlide and writes the same shared
        // time fields.
        try {saatimiz = dateFormatsaatimiz.parse(hourTimeBoardCalendar+":"+minuteTimeBoardCalendar+":"+secondTimeBoardCalendar);}catch (ParseException e){e.printStackTrace();}
        try {
            SimpleDateFormat dateFormatsaatAyarla = new SimpleDateFormat("HH:mm:ss");
            int saatGunes = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int dakikaGunes = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            gunesSaatimiz = dateFormatsaatAyarla.parse(saatGunes+":"+dakikaGunes+":0");
            int saatAksam = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int dakikaAksam = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            aksamSaatimiz = dateFormatsaatAyarla.parse(saatAksam+":"+dakikaAksam+":0");
        }catch(Exception ee){ee.printStackTrace();}

        // Only the static closed-state images are used here. A parse failure or a null time lands
        // on the light image through the catch.
        if ((ayarlarMudahaleSP.getString("theme", "2")).equalsIgnoreCase("2")) {
            try {
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_light);
                } else {
                    imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }

            } catch (Exception ex) {
                        imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        } else {
            imgMenuAcPusula.setBackgroundResource(R.drawable.navmenu_open);
        }
    }






    /**
     * Starts the screen or external action for the tapped item and returns true from every case,
     * which marks the item as selected; ids not listed do nothing.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent;
        // Read once here for the cases whose behaviour depends on the theme.
        String theme_string = ayarlarMudahaleSP.getString("theme", "2");
        switch (item.getItemId()){
            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(this, AylikNamazVakitleriActivity.class));
                break;

            case R.id.nav_kuran_oku:
                startActivity(new Intent(this, KuranOkuBenden.class));
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_esmaulhusna:
                        // EshusAdapter.InternetCheck reports its result through accept. The target
                        // screen opens only when true is passed; otherwise a snackbar on the
                        // drawer layout shows nv_internetikontrolet.
                        EshusAdapter.InternetCheck cevap_aga_sokme = new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (internet) {startActivity(new Intent(KiblePusulaActivity.this, EsmaulHusnaActivity.class));}
                        else {
                            Snackbar.make(pusulaDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case R.id.nav_hatirlatma_ayari:
                if (theme_string.equalsIgnoreCase("2")) {
                    try {startActivity(new Intent(KiblePusulaActivity.this, HatirlatmaAyarlariActivity.class));}
                    catch (Exception ex){ startActivity(new Intent(KiblePusulaActivity.this, HatirlatmaAyarlariActivity.class));}
                } else {
                    startActivity(new Intent(KiblePusulaActivity.this, HatirlatmaAyarlariActivity.class));
                }
                break;
            case R.id.nav_books_videos:
                if (theme_string.equalsIgnoreCase("2")) {
                    try {
                        startActivity(new Intent(KiblePusulaActivity.this, KitapSohbetMenuActivity.class));
                    } catch (Exception ex) {
                        startActivity(new Intent(KiblePusulaActivity.this, KitapSohbetMenuActivity.class));
                    }
                } else {
                    startActivity(new Intent(KiblePusulaActivity.this, KitapSohbetMenuActivity.class));
                }
                break;

            case R.id.nav_multimedia:
                startActivity(new Intent(KiblePusulaActivity.this, MultimediaActivity.class));
                break;

            case R.id.nav_istatistikler:
                if (theme_string.equalsIgnoreCase("2")) {
                    try {startActivity(new Intent(this, StatsActivity.class));}
                    catch(Exception ex){startActivity(new Intent(this, StatsActivity.class));}
                } else {
                    startActivity(new Intent(this, StatsActivity.class));
                }
                break;

            case R.id.nav_home:
                // Mirrors onBackPressed: theme "2" tries the modern home screen with MainActivity
                // as fallback, but unlike Back this case does not finish the current activity.
                if (theme_string.equalsIgnoreCase("2")) {
                    try {
                        startActivity(new Intent(this, ModernMainActivity.class));
                    } catch (Exception ex) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(this,MainActivity.class));
                }
                break;

            case R.id.nav_paylas:
                try {
                    // Plain-text share through a chooser, with a store link built from this app's
                    // package name. Any exception is swallowed, so a failed share leaves the
                    // screen unchanged.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSubject = "My application name";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik) + "\n" + "\n" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n" + "\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));

                } catch (Exception ee) {
                }
                break;

            case R.id.nav_oyla:
                // The market scheme opens the store app, and the flags start it as a separate
                // document task that is not kept in history. If no app handles the scheme, the
                // same page opens as a web link.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_geribildirim:
                // The email body starts with blank lines for the user's message, followed by the
                // OS version, API level and the Build manufacturer, device, model and product
                // values.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                String osVersion = System.getProperty("os.version");
                String sdk = String.valueOf(Build.VERSION.SDK_INT);
                String manufacturer = Build.MANUFACTURER;
                String deviceBrand = Build.DEVICE;
                String deviceModel = Build.MODEL;
                String deviceName = Build.PRODUCT;
                emailIntent.setType("text/email");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@appteam.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n" + "\n" + "\n" + "\n" + "\n" + "\n" +
                        "OS Version: " + osVersion + "\n" +
                        "API Level: " + sdk + "\n" +
                        "Manufacturer: " + manufacturer + "\n" +
                        "Device: " + deviceBrand + "\n" +
                        "Device Model: " + deviceModel + "\n" +
                        "Device Product: " + deviceName);

                startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
                break;

            case R.id.nav_ayarlar:
                    startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.nav_twitter:
                Uri uri_tw = Uri.parse("http://twitter.com/sampleaccount");
                Intent intent_tw = new Intent(Intent.ACTION_VIEW, uri_tw);
                // setPackage limits the intent to the named app. If that app is missing,
                // ActivityNotFoundException leads to opening the same URL with any viewer that
                // handles it.
                intent_tw.setPackage("com.twitter.android");

                try {
                    startActivity(intent_tw);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://twitter.com/sampleaccount")));
                }
                break;

            case R.id.nav_instagram:
                Uri uri = Uri.parse("http://instagram.com/sampleaccount");
                Intent intent_ins = new Intent(Intent.ACTION_VIEW, uri);
                // Same pattern as the previous case: the named app package first, then a generic
                // view intent.
                intent_ins.setPackage("com.instagram.android");

                try {
                    startActivity(intent_ins);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://instagram.com/sampleaccount")));
                }
                break;
        }

        return true;
    }

    /**
     * Accuracy changes are ignored, so readings rotate the image whatever their reported accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
