/*
 * Shows a form where the user enters a zikir title, content and an optional note, then stores them
 * through ZikirlerDao with a count of zero and returns to ZikirMenuActivity. onCreate binds the
 * views, sets up the side drawer, and then applies the theme. The theme step also loads today's
 * prayer-time record. When the drawer slides and when window focus changes, that record's sunrise
 * and evening times are parsed again to choose light or night artwork for the menu button, and the
 * shared Date fields keep the last parsed values. The drawer menu opens the app's other screens or
 * starts external share, store-listing and feedback intents.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.ActivityNotFoundException;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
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
 * Acts as its own drawer-item listener, so onNavigationItemSelected receives every tap on the menu
 * that navigationDrawerOlayi registers.
 */
public class ZikirEkleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created once in onCreate and passed to each ZikirlerDao insert that the save button makes.
     */
    private ZikirVeritabani zikirDatabaseHelper;
    private EditText editTextZikirBaslik,editTextZikirIcerik,editTextZikirNotu;
    private Button btnZikirKaydet;
    /**
     * Count stored with a new entry. The save handler sets it to 0 right before each insert, so
     * every entry saved here starts uncounted.
     */
    private int zikirSayisi;
    private ConstraintLayout zikirekleConstraintLayout;
    private NavigationView nav_zikirekleview;
    private DrawerLayout zikirekleDrawerLayout;
    private ImageView imgMenuAczikirekle;
    private ActionBarDrawerToggle toggle;

    /**
     * Holds the frame animation last started on the menu button. Each slide event that picks an
     * animated background reassigns it.
     */
    private AnimationDrawable navmenuOpenAnim;

    /**
     * Current time, sunrise and evening, each parsed as a time of day only, so all three fall on
     * the same default date and compare by clock time. onDrawerSlide and onWindowFocusChanged
     * write them and they persist between calls, so a failed parse leaves the previous value, or
     * null, in place.
     */
    private Date saatimiz,gunesSaatimiz,aksamSaatimiz;
    /**
     * Pattern for the key passed to namazVaktiGunluk. The two-letter day and month fields zero-pad
     * single digits, and the year is four digits.
     */
    public static final String DATE_FORMAT_2="dd-MM-yyyy";

    //Tema kontrol değişkenleri
    private SharedPreferences ayarlarMudahaleSP;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's prayer-time record, loaded in temaDegisimKontrolIslemi. The drawer listener and
     * onWindowFocusChanged read its sunrise and evening strings as HH:mm.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private SharedPreferences.Editor editorSp1;
    /**
     * Handle on the "UygulamaBilgileri" preferences, opened in onCreate and again in
     * temaDegisimKontrolIslemi.
     */
    private SharedPreferences sp1;

    private TextView textViewZikirEkleUstBaslik;


    /**
     * Views are bound first because navigationDrawerOlayi and temaDegisimKontrolIslemi both use
     * the drawer, button, title and fields. The theme step also assigns ayarlarMudahaleSP and
     * namazVaktiBilgileri, which the drawer listener and the menu handler read later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikir_ekle);

        editTextZikirBaslik=(EditText)findViewById(R.id.editTextZikirBaslik);
        editTextZikirIcerik=(EditText)findViewById(R.id.editTextZikirIcerik);
        editTextZikirNotu=(EditText)findViewById(R.id.editTextZikirNotu);
        btnZikirKaydet=(Button)findViewById(R.id.btnZikirKaydet);

        textViewZikirEkleUstBaslik=(TextView) findViewById(R.id.textViewZikirEkleUstBaslik);

        nav_zikirekleview=(NavigationView)findViewById(R.id.nav_zikirekleview);
        imgMenuAczikirekle=(ImageView)findViewById(R.id.imgMenuAczikirekle);
        zikirekleDrawerLayout=(DrawerLayout) findViewById(R.id.zikirekleDrawerLayout);
        zikirekleConstraintLayout=(ConstraintLayout)findViewById(R.id.zikirekleConstraintLayout);

        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        //Nav drawer islemlerinin yapilmasi icin olusturulan metod
        navigationDrawerOlayi();

        //Temalarin goruntulenmesi ve sabah aksam yer degistirebilesi icin temaDegisimKontrolIslemi metodu
        temaDegisimKontrolIslemi();

        //Veri tabanı nesne örneği oluşturma islemi
        zikirDatabaseHelper = new ZikirVeritabani(this);

        // The title text uses one font, and the title field and save button share the other. The
        // content and note fields keep the fonts from the layout.
        Typeface anaekranButonFontu  = Typeface.createFromAsset(getAssets(), "fonts/anaekran_buton_fontu.ttf");
        Typeface baslikFontu = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");

        textViewZikirEkleUstBaslik.setTypeface(baslikFontu);
        editTextZikirBaslik.setTypeface(anaekranButonFontu);
        btnZikirKaydet.setTypeface(anaekranButonFontu);


        // Saves only when the required fields are filled, then leaves the screen. A failed check
        // keeps the form open with its text.
        btnZikirKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title and content must both be non-blank after trimming, but the note may be
                // empty. For example, a title of three spaces fails the check, shows the warning
                // snackbar and stores nothing.
                if(editTextZikirBaslik.getText().toString().trim().equalsIgnoreCase("") || editTextZikirIcerik.getText().toString().trim().equalsIgnoreCase(""))
                {
                    Snackbar.make(view,getResources().getString(R.string.zikirekle_bos_baslikicerik),Snackbar.LENGTH_SHORT).show();
                }
                else
                {
                    zikirSayisi=0;
                    ZikirlerDao zikirlerDao=new ZikirlerDao();
                    // The raw, untrimmed text of all three fields is passed, so any leading or
                    // trailing spaces are kept in the stored entry.
                    zikirlerDao.ekle(zikirDatabaseHelper,editTextZikirBaslik.getText().toString(),editTextZikirIcerik.getText().toString(),editTextZikirNotu.getText().toString(),zikirSayisi);

                    Snackbar.make(view,getResources().getString(R.string.zikirekle_kayit_basarili),Snackbar.LENGTH_SHORT).show();

                    // Opens the menu screen and finishes this one, so pressing Back on the menu
                    // does not bring the saved form back.
                    Intent intent=new Intent(ZikirEkleActivity.this,ZikirMenuActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    //Temalarin goruntulenmesi ve sabah aksam yer degistirebilesi icin olusturulan metod
    private void temaDegisimKontrolIslemi() {

        // Sets up the blur panel and loads today's prayer times. Only when the theme is "2" does
        // it also swap the status bar color, drawer background and field styling by time of day.
        BlurView blurView=(BlurView) findViewById(R.id.blurZikirEkle);
        // Default app preferences. Their "theme" string, which defaults to "2", chooses between
        // time-based styling and fixed styling. This is the only place the field is assigned, so
        // any reader must run after this method.
        ayarlarMudahaleSP=getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);
        Calendar takvim= Calendar.getInstance();
        Date bugun=takvim.getTime();
        SimpleDateFormat ft=new SimpleDateFormat(DATE_FORMAT_2);
        // Today's date in DATE_FORMAT_2 is the lookup key for the daily prayer-time row. The later
        // parsing of that row sits inside try blocks, so a missing or malformed record does not
        // stop the screen.
        String tarih=ft.format(bugun);

        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani,tarih);

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The blur samples the content root at radius 15 and redraws automatically. The window
        // background clears each frame, and clipping to the outline shapes the blurred area to the
        // panel's background.
        float radius = 15;
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);

        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        //Nav drawer islemlerinin yapilmasi icin olusturulan metod
        navigationDrawerOlayi();


        Window window = getWindow();
        window.addFlags(0x80000000);
        // Only theme "2" gets time-based styling. For any other theme, the layout's own colors and
        // backgrounds stay as they are.
        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

            // A geceMiGunduzMu result of 0 selects the night resources and 1 selects the light
            // ones. Any other value also ends in the light styling, through the final else branch.
            if(Utils.geceMiGunduzMu(this)==0)
            {
                // arkaplanIcinGorselSecimi picks one of three background images, each with a
                // matching status bar color. A value outside 0 to 2 leaves the status bar and
                // drawer background unchanged, but the field styling below still applies.
                if(Utils.arkaplanIcinGorselSecimi()==0)
                {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                } else if(Utils.arkaplanIcinGorselSecimi()==1){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }

                // Night styling puts white-toned text on the title, the fields and the button,
                // over the night field backgrounds.
                textViewZikirEkleUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));


                editTextZikirBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                editTextZikirIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));

                editTextZikirBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                editTextZikirIcerik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                editTextZikirNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));

                editTextZikirNotu.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                btnZikirKaydet.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                btnZikirKaydet.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));


            } else if(Utils.geceMiGunduzMu(this)==1) {

                if(Utils.arkaplanIcinGorselSecimi()==0)
                {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                } else if(Utils.arkaplanIcinGorselSecimi()==1){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }

                // Day styling is the reverse of the night branch: dark text over light field and
                // button backgrounds.
                textViewZikirEkleUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

                editTextZikirBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                editTextZikirIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));

                editTextZikirBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextZikirIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));

                editTextZikirNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));

                editTextZikirNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));

                btnZikirKaydet.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                btnZikirKaydet.setTextColor(getResources().getColor(R.color.nightmode_bg));

            }
            else
            {
                // Handles any other day/night result, with the same images and styling as the day
                // branch above.
                if(Utils.arkaplanIcinGorselSecimi()==0)
                {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                } else if(Utils.arkaplanIcinGorselSecimi()==1){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    zikirekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }

                textViewZikirEkleUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextZikirBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                editTextZikirIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));

                editTextZikirBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                editTextZikirIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));

                editTextZikirNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));

                editTextZikirNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));

                btnZikirKaydet.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                btnZikirKaydet.setTextColor(getResources().getColor(R.color.nightmode_bg));

            }
        }
    }

    //Nav drawer islemlerinin yapilmasi icin olusturulan metod
    private void navigationDrawerOlayi() {
        // Bringing the drawer to the front lets it receive touches above the content layout. A
        // null tint list keeps the menu icons in their own colors.
        nav_zikirekleview.bringToFront();
        nav_zikirekleview.setNavigationItemSelectedListener(this);

        nav_zikirekleview.setItemIconTintList(null);
        // The toggle is created with 0 for both description resources and is only synced with the
        // drawer state. The image button below opens and closes the drawer by hand.
        toggle = new ActionBarDrawerToggle(this, zikirekleDrawerLayout, 0, 0);
        zikirekleDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAczikirekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses visibility, not full openness, so a tap while the drawer is
                // partly open closes it.
                if (zikirekleDrawerLayout.isDrawerVisible(Gravity.START))
                    zikirekleDrawerLayout.closeDrawer(Gravity.START);
                else
                    zikirekleDrawerLayout.openDrawer(Gravity.START);
            }
        });

        // Registers the slide listener that moves the content and swaps the menu button artwork.
        animationNavigationDraver();
    }

    //Nav menu acilip kapanirken icerigin yana kaydirilmasi
    //ve menu butonunun animasyonu gibi islemler
    private void animationNavigationDraver() {
        // Does all its work in onDrawerSlide. That callback fires many times while the drawer
        // moves, so the time and record parsing runs again on every slide step.
        zikirekleDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
                // The content moves with the drawer by the drawer width times the slide fraction.
                // For example, a 300 px drawer at 0.5 shifts the layout 150 px to the right, and
                // at 0 it returns to place.
                final float xOffset = view.getWidth() * v;
                zikirekleConstraintLayout.setTranslationX(xOffset);

                //Animation için
                //Açık renkli görsellerin tersine dönmesi
                Calendar zmn = Calendar.getInstance();
                int saat = zmn.get(Calendar.HOUR_OF_DAY);
                int dakika = zmn.get(Calendar.MINUTE);
                int saniye = zmn.get(Calendar.SECOND);

                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                // The parts are joined without zero padding, so 7, 5 and 3 give "7:5:3". Parsing
                // with HH:mm:ss still accepts this and yields a time on the default date, which
                // matches how the sunrise and evening values are built below.
                String time = saat + ":" + dakika + ":" + saniye;

                try {
                    saatimiz = (Date) dateFormat.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                try {
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
                    // The stored times are read as HH:mm, with characters 0 and 1 as the hour and
                    // 3 and 4 as the minute. For example, "06:42" becomes 6 and 42, then "6:42:0".
                    // A null record, a shorter string or non-digits throws here and is only
                    // logged, so the previous Date values remain.
                    int gSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    String gTime = gSaat + ":" + gDakika + ":" + "0";
                    gunesSaatimiz = (Date) dateFormat2.parse(gTime);

                    int aSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    String aTime = aSaat + ":" + aDakika + ":" + "0";
                    aksamSaatimiz = (Date) dateFormat2.parse(aTime);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The time counts as day only when it is strictly after sunrise and strictly
                // before evening. Any other time, including the exact boundary instants, uses the
                // night artwork.
                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                    try {
                        if (aksamSaatimiz.after(saatimiz) == true && gunesSaatimiz.before(saatimiz) == true) {

                            if (zikirekleDrawerLayout.isDrawerVisible(Gravity.START)) {

                                // Above API 23, a visible drawer plays a frame animation, which is
                                // read back from the view background after being set. Older
                                // versions get a static image instead.
                                if (android.os.Build.VERSION.SDK_INT > 23) {
                                    imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAczikirekle.getBackground();
                                    navmenuOpenAnim.start();
                                }

                                else
                                    imgMenuAczikirekle.setBackgroundResource(R.drawable.nav_menu4_light);

                            } else
                                imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_light);

                        } else {

                            if (zikirekleDrawerLayout.isDrawerVisible(Gravity.START)) {

                                if (android.os.Build.VERSION.SDK_INT > 23) {

                                    imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAczikirekle.getBackground();
                                    navmenuOpenAnim.start();
                                }

                                else
                                    imgMenuAczikirekle.setBackgroundResource(R.drawable.nav_menu4_night);
                            } else
                                imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    } catch (Exception e) {

                        // Reached when one of the Dates is still null or the animation cast fails,
                        // and falls back to the light artwork.
                        if (zikirekleDrawerLayout.isDrawerVisible(Gravity.START)) {

                            if (android.os.Build.VERSION.SDK_INT > 23) {
                                imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAczikirekle.getBackground();
                                navmenuOpenAnim.start();
                            }

                            else
                                imgMenuAczikirekle.setBackgroundResource(R.drawable.nav_menu4_light);
                        }  else
                            imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                    }

                } else {

                    // Themes other than "2" use a single artwork set that does not depend on the
                    // time of day.
                    if (zikirekleDrawerLayout.isDrawerVisible(Gravity.START)) {

                        if (android.os.Build.VERSION.SDK_INT > 23) {
                            imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAczikirekle.getBackground();
                            navmenuOpenAnim.start();
                        }

                        else
                            imgMenuAczikirekle.setBackgroundResource(R.drawable.nav_menu4);

                    } else
                        imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open);
                }

            }


            // Open, close and state callbacks are left empty, because all offset and button
            // updates happen in onDrawerSlide.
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

    //Saat degisimleri icin kontoller yapilan metod
    //Gece gunduz veya sabah aksam listener metodu
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs both when focus is gained and when it is lost. It resets the menu button to its
        // closed-drawer artwork with the same sunrise/evening test as onDrawerSlide, so coming
        // back to the screen refreshes light versus night.
        super.onWindowFocusChanged(hasFocus);

        Calendar zmn = Calendar.getInstance();
        int saat = zmn.get(Calendar.HOUR_OF_DAY);
        int dakika = zmn.get(Calendar.MINUTE);
        int saniye = zmn.get(Calendar.SECOND);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = saat + ":" + dakika + ":" + saniye;

        try {
            saatimiz = (Date) dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        try {
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");

            // Same HH:mm slicing as in the slide listener: "18:05" gives 18 and 5, then "18:5:0".
            // A failure is logged and keeps the earlier values.
            int gSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int gDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            String gTime = gSaat + ":" + gDakika + ":" + "0";
            gunesSaatimiz = (Date) dateFormat2.parse(gTime);

            int aSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int aDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            String aTime = aSaat + ":" + aDakika + ":" + "0";
            aksamSaatimiz = (Date) dateFormat2.parse(aTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
            try {
                if (aksamSaatimiz.after(saatimiz) == true && gunesSaatimiz.before(saatimiz) == true) {

                    imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_light);


                } else {

                    imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_night);


                }
            } catch (Exception e) {
                // A null Date from a failed parse throws on the comparison above and lands here,
                // which picks the light artwork.
                imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }



        } else {

            imgMenuAczikirekle.setBackgroundResource(R.drawable.navmenu_open);


        }
    }

    //Hardware geri tusuna basildiginda yapilacak olan islem
    @Override
    public void onBackPressed() {
        // The first Back only closes an open drawer. The next Back opens the menu screen and
        // finishes this one, the same exit the save button uses.
        if(zikirekleDrawerLayout.isDrawerOpen(Gravity.START))
            zikirekleDrawerLayout.closeDrawer(Gravity.START);
        else{

            Intent intent=new Intent(ZikirEkleActivity.this,ZikirMenuActivity.class);
            startActivity(intent);
            finish();

        }
    }
    //NAvigation drawer activitelere yönlendirme işlemi
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Reads ayarlarMudahaleSP, which temaDegisimKontrolIslemi assigned during onCreate.
        SharedPreferences settings = ayarlarMudahaleSP;
        final String themeKontrol = settings.getString("theme", "2");

        switch (item.getItemId()) {
            case R.id.nav_home:

                // Theme "2" prefers ModernMainActivity, and any exception while starting it falls
                // back to MainActivity. Every other theme goes straight to MainActivity.
                if(themeKontrol.equalsIgnoreCase("2"))
                {

                    try {

                        startActivity(new Intent(this, ModernMainActivity.class));

                    } catch (Exception e) {
                        Intent i4 = new Intent(this, MainActivity.class);
                        startActivity(i4);

                    }
                }
                else
                {
                    Intent i5 = new Intent(this, MainActivity.class);
                    startActivity(i5);

                }
                break;
            case R.id.nav_esmaulhusna:
                // Opening the screen waits for the connectivity result delivered to the consumer.
                // Without a connection, a snackbar on the drawer layout is shown instead.
                new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internetKontrol) {

                        if (internetKontrol)
                            startActivity(new Intent(ZikirEkleActivity.this, EsmaulHusnaActivity.class));
                        else {
                            Snackbar.make(zikirekleDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.nav_aylik_vakitler:
                // Items like this one only start their screen without finishing this activity, so
                // Back from them returns here.
                startActivity(new Intent(this,AylikNamazVakitleriActivity.class));
                break;
            case R.id.nav_pusula:
                startActivity(new Intent(this, KiblePusulaActivity.class));
                break;
            case R.id.nav_ayarlar:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.nav_hatirlatma_ayari:
                startActivity(new Intent(this, HatirlatmaAyarlariActivity.class));
                break;
            case R.id.nav_kuran_oku:
                Intent i1 = new Intent(this, KuranOkuBenden.class);
                startActivity(i1);
                break;
            case R.id.nav_multimedia:
                startActivity(new Intent(this,MultimediaActivity.class));
                break;
            case R.id.nav_hadis_oku:
                Intent byz = new Intent(this, HadisKulliyatMenuActivity.class);

                startActivity(byz);

                break;
            case R.id.nav_books_videos:
                Intent books = new Intent(this, KitapSohbetMenuActivity.class);
                startActivity(books);
                break;

            case R.id.nav_istatistikler:
                Intent byz1 = new Intent(this, StatsActivity.class);
                startActivity(byz1);
                break;

            case R.id.nav_oyla:
                // First tries the store-app URI built from this package name. If no app handles
                // it, the ActivityNotFoundException branch opens the same listing over the web.
                String uygulamaPaketAdeviOyLinki="market://details?id="+getPackageName();

                Uri uri = Uri.parse(uygulamaPaketAdeviOyLinki);
                Intent github = new Intent(Intent.ACTION_VIEW, uri);

                // Starts the listing as its own document in a separate task and keeps it out of
                // the history.
                github.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    startActivity(github);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;
            case R.id.nav_geribildirim:

                // The mail body starts with blank lines for the user's own text, followed by the
                // OS version, API level, manufacturer, device, model and product.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                String osVersion = System.getProperty("os.version");
                String sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
                String deviceManufacture = Build.MANUFACTURER;
                String deviceName = android.os.Build.DEVICE;
                String deviceModel = android.os.Build.MODEL;
                String product = android.os.Build.PRODUCT;

                intent.setType("text/email");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n"
                        + "OS Version: " + osVersion + "\n"
                        + "API Level: " + sdkVersion + "\n"
                        + "Manufacturer: " + deviceManufacture + "\n"
                        + "Device: " + deviceName + "\n"
                        + "Device Model: " + deviceModel + "\n"
                        + "Device Product: " + product);

                // A chooser lets the user pick the mail client. If nothing can handle text/email,
                // the chooser itself reports that.
                startActivity(Intent.createChooser(intent, "Send Feedback:"));
                break;

            case R.id.nav_instagram:
                Uri uri1 = Uri.parse("http://instagram.com/example_account");
                Intent instagram = new Intent(Intent.ACTION_VIEW, uri1);

                // Limiting the intent to the app's package makes the first attempt throw
                // ActivityNotFoundException when that app is missing. The catch then opens the
                // same profile URI in any handler.
                instagram.setPackage("com.instagram.android");
                try {
                    startActivity(instagram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")));
                }

                break;
            case R.id.nav_twitter:
                Uri uri2 = Uri.parse("http://twitter.com/example_account");
                Intent twitter = new Intent(Intent.ACTION_VIEW, uri2);

                // Same pattern as the previous item: try the dedicated app package first, then
                // open the plain URI with any handler.
                twitter.setPackage("com.twitter.android");
                try {
                    startActivity(twitter);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example_account")));
                }
                break;
            case R.id.nav_paylas:

                // The share text is the recommendation string, blank lines, and a store link for
                // this package. Any exception while building the text or starting the chooser is
                // silently ignored.
                try {

                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("text/plain");
                    intent2.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent2.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent2, "choose one"));
                } catch (Exception e) {

                }
                break;
        }
        // Always returns true, so the tapped item is shown as selected, even for ids the switch
        // does not handle.
        return true;
    }
}
