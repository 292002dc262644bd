/*
 * Screen for adding a book or talk entry. The user types a title, content and an optional note and
 * picks a type in a three-item spinner. The save button hands these fields to
 * KitapSohbetDao.ksEkle and then returns to KitapSohbetMenuActivity, while a paste button fills
 * the content field from the clipboard. When the "theme" preference is "2", the screen switches
 * between night and day colours by comparing the clock with today's sunrise and evening times read
 * through NamazVaktiDAO. That test runs again on every drawer slide and on window focus changes,
 * and all three write the shared fields saatimiz, gunesSaatimiz and aksamSaatimiz.
 * temaDegisimKontrolIslemi must run in onCreate before any listener fires, because it fills
 * ayarlarMudahaleSP and namazVaktiBilgileri, which the drawer, menu and focus code read.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
 * Implements the drawer item listener itself, so navigationDrawerOlayi can register this activity
 * directly with the NavigationView.
 */
public class KitapSohbetEkleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private EditText editTextKitapBaslik, editTextKitapIcerik, editTextKitapNotu;
    private Button btnKitapKaydet, btnKitapYapistir;
    private TextView textKitapEkleUstBaslik;
    private Spinner spinnerKitapEkle;
    private ImageView imgMenuAckitapekle;
    private NavigationView nav_kitapekleview;
    private DrawerLayout kitapekleDrawerLayout;
    private ActionBarDrawerToggle toggle;
    private SharedPreferences sp1;
    private SharedPreferences.Editor editorSp1;
    private ConstraintLayout kitapekleConstraintLayout;
    /**
     * Holds the menu button's frame animation, taken from its background right after an animated
     * drawable is set so that start() can be called on it. It is replaced each time the slide
     * handler sets a new animated background.
     */
    private AnimationDrawable navmenuOpenAnim;

    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's prayer-time row, loaded once in temaDegisimKontrolIslemi. Its sunrise and evening
     * strings feed every day/night test. If it is null or malformed, those tests throw and each
     * caller falls back to its default look.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Time-of-day values parsed with the same "HH:mm:ss" pattern, so they share one base day and
     * comparing them compares only clock time. saatimiz is now, gunesSaatimiz is sunrise and
     * aksamSaatimiz is evening. The theme, slide and focus code all rewrite them.
     */
    private Date gunesSaatimiz, aksamSaatimiz, saatimiz;

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private ArrayAdapter<String> dataAdapterForKitapEkle;
    private KitapSohbetVeritabani kitapSohbetVeritabani;
    private ClipboardManager clipboardManager;
    /**
     * Default preferences file. Its "theme" key, read with default "2", selects both the
     * time-based look and the modern home screen. It is assigned in temaDegisimKontrolIslemi, so
     * it stays null until onCreate has called that method.
     */
    private SharedPreferences ayarlarMudahaleSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitap_sohbet_ekle);

        editTextKitapBaslik=(EditText)findViewById(R.id.editTextKitapBaslik);
        editTextKitapIcerik=(EditText)findViewById(R.id.editTextKitapIcerik);
        editTextKitapNotu=(EditText)findViewById(R.id.editTextKitapNotu);
        btnKitapKaydet=(Button)findViewById(R.id.btnKitapKaydet);
        btnKitapYapistir=(Button)findViewById(R.id.btnKitapYapistir);
        textKitapEkleUstBaslik = (TextView)findViewById(R.id.textKitapEkleUstBaslik);
        spinnerKitapEkle = (Spinner)findViewById(R.id.spinnerKitapEkle);
        nav_kitapekleview= (NavigationView) findViewById(R.id.nav_kitapekleview);
        imgMenuAckitapekle= (ImageView) findViewById(R.id.imgMenuAckitapekle);
        kitapekleDrawerLayout=(DrawerLayout)findViewById(R.id.kitapekleDrawerLayout);
        kitapekleConstraintLayout = (ConstraintLayout)findViewById(R.id.kitapekleConstraintLayout);
        sp1=getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        // The drawer is wired first, and then the theme step loads the preferences and prayer row
        // that the drawer listener reads later. Both calls only register listeners or set state,
        // so no callback can run before the second call has finished.
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();

        // Index 0 is the "choose type" prompt, 1 is book and 2 is video. The save handler only
        // distinguishes index 2, so leaving the prompt selected saves the entry as a book.
        String spinnerArray[] = new String[3];
        spinnerArray[0] = getResources().getString(R.string.kitapekle_spinner_tursec);
        spinnerArray[1] = getResources().getString(R.string.kitapekle_spinenr_kitap);
        spinnerArray[2] = getResources().getString(R.string.kitapekle_spinner_video);

        // Kept as a field so the paste button reads the system clipboard on each tap instead of
        // looking it up again.
        clipboardManager =
                (android.content.ClipboardManager) getSystemService(
                        CLIPBOARD_SERVICE);

        // simple_spinner_item draws the closed spinner, and simple_spinner_dropdown_item draws
        // each row of the open list.
        dataAdapterForKitapEkle = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);
        dataAdapterForKitapEkle.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerKitapEkle.setAdapter(dataAdapterForKitapEkle);


        // Only the title field and the save button get the button font. The header gets the
        // separate title font below, and the content and note fields keep the default.
        Typeface myCustomFontMain = Typeface.createFromAsset(getAssets(), "fonts/anaekran_buton_fontu.ttf");
        editTextKitapBaslik.setTypeface(myCustomFontMain);
        btnKitapKaydet.setTypeface(myCustomFontMain);

        Typeface myCustomFontBaslik = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");
        textKitapEkleUstBaslik.setTypeface(myCustomFontBaslik);

        // One database helper for the activity's lifetime, passed to every DAO call made by the
        // save button.
        kitapSohbetVeritabani = new KitapSohbetVeritabani(KitapSohbetEkleActivity.this);

        btnKitapYapistir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With no primary clip, a toast warns the user and the content field is left
                    // untouched.
                    if (!(clipboardManager.hasPrimaryClip())) {
                        Toast.makeText(KitapSohbetEkleActivity.this, getResources().getString(R.string.kitapekle_video_kopyalanmadi_uyarisi),Toast.LENGTH_SHORT).show();
                    } else if (clipboardManager.getPrimaryClipDescription().
                            hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
                            || clipboardManager.getPrimaryClipDescription().
                            hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                        // Only the first clip item is used. getText() can be null for an item that
                        // holds just a URI or an intent, and the resulting exception is caught
                        // below and logged.
                        String pasteVideoUrl =
                                clipboardManager.getPrimaryClip().getItemAt(0).
                                        getText().toString();
                        // Removing every whitespace character and checking the length rejects
                        // clips such as "  \n", so they cannot wipe existing content. A non-blank
                        // clip replaces the whole field rather than being inserted at the cursor.
                        if (pasteVideoUrl.replaceAll("\\s", "").length()!=0) {
                            editTextKitapIcerik.setText(pasteVideoUrl);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the clipboard is only logged, and the field keeps
                    // its previous text.
                    Log.e("Mesaj: ", String.valueOf(e));
                }
            }
        });

        btnKitapKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Title and content must both contain a non-whitespace character, but the note may
                // be empty. For example, a title of "  " fails this test, so nothing is saved and
                // the empty-title snackbar appears.
                if(!(editTextKitapBaslik.getText().toString().trim().equalsIgnoreCase(""))
                        && !(editTextKitapIcerik.getText().toString().trim().equalsIgnoreCase(""))) {
                    KitapSohbetDao kitapSohbetDao = new KitapSohbetDao();
                    // Values are passed untrimmed, so leading and trailing spaces are stored as
                    // typed. Spinner position 2 maps to type "sohbet", and positions 0 and 1 both
                    // map to "kitap".
                    kitapSohbetDao.ksEkle(kitapSohbetVeritabani, editTextKitapBaslik.getText().toString(),
                            editTextKitapIcerik.getText().toString(), editTextKitapNotu.getText().toString(), spinnerKitapEkle.getSelectedItemPosition() == 2 ? "sohbet" : "kitap");

                    Snackbar.make(view, getResources().getString(R.string.kitapekle_kayit_basarili_kitap), Snackbar.LENGTH_SHORT).show();
                    // After saving, a new list screen is started and this form is finished, so
                    // Back from the list does not return to the filled-in form.
                    Intent kitapEkleIntent = new Intent(KitapSohbetEkleActivity.this, KitapSohbetMenuActivity.class);
                    startActivity(kitapEkleIntent);
                    finish();
                }
                else{
                    // Shown when either required field is blank. The form stays open with its text
                    // intact.
                    Snackbar.make(view, getResources().getString(R.string.kitapekle_bos_baslik), Snackbar.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Sets up the blur panel and loads the preferences file and today's prayer row. Under theme
     * "2" it then picks night or day colours for the status bar, background, header, fields and
     * buttons. If any parse or null failure occurs in that choice, only the bluish status bar is
     * set and the layout's own look remains.
     */
    private void temaDegisimKontrolIslemi(){
        BlurView blurKitapEkle = (BlurView) findViewById(R.id.blurKitapEkle);

        ayarlarMudahaleSP=getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);

        namazVaktiVeritabani=new NamazVaktiVeritabani(KitapSohbetEkleActivity.this);
        // Today's row is loaded only here. The slide and focus handlers reuse this field, so a
        // screen left open past midnight keeps the earlier day's times.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,Utils.today());

        // Blur strength passed to the library. Larger values smear the content behind the panel
        // more.
        float radius = 15f;
        View decorView = getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets a too low alpha value after blur is applied.
        Drawable windowBackground = decorView.getBackground();

        // Blurs whatever the content root draws behind the panel, clearing each frame with the
        // window background first. Auto-update re-blurs whenever the content below changes.
        blurKitapEkle.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(KitapSohbetEkleActivity.this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        // Clips the blurred panel to the outline of its background drawable, so a rounded
        // background also rounds the blur.
        blurKitapEkle.setOutlineProvider(ViewOutlineProvider .BACKGROUND);
        blurKitapEkle.setClipToOutline(true);

        sp1=getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        //GEÇERLİ SAATİMİZİ ALALIM
        Calendar calendar = Calendar.getInstance();
        // The string is built without zero padding, so 9:05:03 becomes "9:5:3". SimpleDateFormat
        // still parses it, because each numeric field is followed by a colon.
        int saat = calendar.get(Calendar.HOUR_OF_DAY); //Saat kontrolü

        int dakika = calendar.get(Calendar.MINUTE); //Dakika kontrolü

        int saniye = calendar.get(Calendar.SECOND); //saniye kontrolü

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        try{
            // A parse failure leaves saatimiz null, and the comparisons below then throw into the
            // catch fallback.
            saatimiz = simpleDateFormat.parse(saat+":"+dakika+":"+saniye);
        }catch(ParseException erh){erh.printStackTrace();}

        // Only theme "2" gets the time-based look. This is also the default when the key has never
        // been written. Other values keep the layout's own colours.
        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){
            try{
                SimpleDateFormat namazSaatiFormat = new SimpleDateFormat("HH:mm:ss");
                // Prayer times are read as "HH:mm" strings, with characters 0–1 as the hour and
                // 3–4 as the minute. For example, "06:45" gives 6 and 45 and parses to 06:45:00. A
                // shorter string throws in substring and lands in the catch.
                gunesSaatimiz = namazSaatiFormat.parse(
                        Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2))+":"+
                                Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5))+":"+0
                );
                aksamSaatimiz = namazSaatiFormat.parse(
                        Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2))+":"+
                                Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5))+":0"
                );

                // Night applies when the clock is at or after evening, or at or before sunrise, so
                // either boundary time counts as night. With sunrise 06:45 and evening 19:30, at
                // 21:10:05 evening is not after now, so the night branch runs. At 12:00:00 both
                // halves are false, so the day branch runs. Any time not caught here takes the day
                // branch.
                if(!(aksamSaatimiz.after(saatimiz)) || !(gunesSaatimiz.before(saatimiz))){
                    //DURUM BARI RENGINI DEĞİŞTİRELİM
                    Window window = this.getWindow();
                    // setStatusBarColor only takes effect when the window draws the system bar
                    // backgrounds, so this flag is added first.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.modern_siyah));
                    //RENKLER DEĞİŞTİRELİM
                    kitapekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));

                    textKitapEkleUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    textKitapEkleUstBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                    editTextKitapIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                    editTextKitapIcerik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    editTextKitapBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    editTextKitapBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                    editTextKitapNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_night, null));
                    editTextKitapNotu.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    btnKitapKaydet.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                    btnKitapKaydet.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    // The paste button takes the opposite style from the other controls: a light
                    // background with dark text on the night screen.
                    btnKitapYapistir.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                    btnKitapYapistir.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }else if(aksamSaatimiz.after(saatimiz) || gunesSaatimiz.before(saatimiz)){
                    //DURUM BARI RENGINI DEĞİŞTİRELİM
                    Window window = this.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // Day look: the bluish status bar and the light mosque background, with dark
                    // text on light field backgrounds.
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    //RENKLER DEĞİŞTİRELİM
                    kitapekleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));

                    textKitapEkleUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    textKitapEkleUstBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                    editTextKitapBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    editTextKitapBaslik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                    editTextKitapIcerik.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                    editTextKitapIcerik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    editTextKitapNotu.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_zikir_icerik_m_light, null));
                    editTextKitapNotu.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    btnKitapKaydet.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_light, null));
                    btnKitapKaydet.setTextColor(getResources().getColor(R.color.nightmode_bg));
                    // The paste button again takes the opposite style: a night background with
                    // white text on the day screen.
                    btnKitapYapistir.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_background_modern_night, null));
                    btnKitapYapistir.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                }

            }catch(Exception e){
                //DURUM BARI RENGINI DEĞİŞTİRELİM
                Window window = this.getWindow();
                // Fallback when the prayer row is absent or its times cannot be parsed. Only the
                // status bar colour is set, and every view keeps the colours from the layout file.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
            }
        }
    }

    /**
     * Brings the menu view to the front so it receives touches above the content, and makes this
     * activity handle item clicks. Clearing the tint list shows item icons in their own colours.
     * The image button then opens or closes the drawer.
     */
    private void navigationDrawerOlayi(){
        nav_kitapekleview.bringToFront();
        nav_kitapekleview.setNavigationItemSelectedListener(this);
        nav_kitapekleview.setItemIconTintList(null);
        // Passing 0 for both description strings supplies no open/close text. The toggle serves
        // here as a drawer listener, and its state is synced once.
        toggle =  new ActionBarDrawerToggle(this, kitapekleDrawerLayout, 0, 0);
        kitapekleDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAckitapekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true while any part of the drawer is on screen, so a tap
                // during a slide closes it.
                if(kitapekleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    kitapekleDrawerLayout.closeDrawer(GravityCompat.START);
                }
                else kitapekleDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Adds the second listener that moves the content and swaps the menu icon during slides.
        animationNavigationDraver();
    }

    /**
     * Registers a drawer listener that shifts the content with the drawer. On every slide step it
     * repeats the day/night test to choose the menu button's drawable. The other three callbacks
     * do nothing.
     */
    private void animationNavigationDraver(){
        kitapekleDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Moves the content by the drawer's visible width, so the drawer pushes the screen
                // rather than covering it. For example, a 300 px drawer at offset 0.4 shifts the
                // content 120 px to the right.
                float slideX = drawerView.getWidth() * slideOffset;
                kitapekleConstraintLayout.setTranslationX(slideX);

                //GEÇERLİ SAATİMİZİ ALALIM
                Calendar calendarDrawer = Calendar.getInstance();
                // The clock is re-read on each slide event, so the chosen icon follows the current
                // time even if the screen has been open a long time.
                int saatDrawer = calendarDrawer.get(Calendar.HOUR_OF_DAY); //Saat kontrolü

                int dakikaDrawer = calendarDrawer.get(Calendar.MINUTE); //Dakika kontrolü

                int saniyeDrawer = calendarDrawer.get(Calendar.SECOND); //saniye kontrolü

                SimpleDateFormat simpleDateFormatDrawer = new SimpleDateFormat("HH:mm:ss");

                try{
                    saatimiz = simpleDateFormatDrawer.parse(saatDrawer+":"+dakikaDrawer+":"+saniyeDrawer);
                }catch(ParseException erh){erh.printStackTrace();}

                SimpleDateFormat namazSaatiFormatDrawer = new SimpleDateFormat("HH:mm:ss");
                try{
                    // Uses the same "HH:mm" slicing as the theme step. A failure only prints the
                    // stack trace and keeps the previous values, which may still be null.
                    int gunesSaatiDrawer = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
                    int gunesDakikaDrawer = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
                    gunesSaatimiz = namazSaatiFormatDrawer.parse(gunesSaatiDrawer+":"+gunesDakikaDrawer+":"+0);

                    int aksamSaatiDrawer = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2));
                    int aksamDakikaDrawer = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
                    aksamSaatimiz = namazSaatiFormatDrawer.parse(aksamSaatiDrawer+":"+aksamDakikaDrawer+":0");
                }catch (Exception e){e.printStackTrace();}

                if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){
                    try{
                        // Same night test as the theme step: at or after evening, or at or before
                        // sunrise, picks the night icons.
                        if(!(aksamSaatimiz.after(saatimiz)) || !(gunesSaatimiz.before(saatimiz))){
                            //NAV MENÜ BUTONU GÜNDÜZ/GECE RENGARENK
                            if(kitapekleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                // Above API 23 an animation-list drawable is set and cast to
                                // AnimationDrawable. At 23 or below a static icon is used instead.
                                if(Build.VERSION.SDK_INT>23){
                                    imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    // getBackground returns the drawable just set, so start() runs
                                    // the new animation. Because this runs on every slide event,
                                    // the background is replaced and restarted repeatedly while
                                    // the drawer moves.
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAckitapekle.getBackground();
                                    navmenuOpenAnim.start();
                                }
                                else imgMenuAckitapekle.setBackgroundResource(R.drawable.nav_menu4_night);
                            }
                            else imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }else if(aksamSaatimiz.after(saatimiz) || gunesSaatimiz.before(saatimiz)){
                            //NAV MENÜ BUTONU GÜNDÜZ/GECE RENGARENK
                            if(kitapekleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                if(Build.VERSION.SDK_INT>23){
                                    imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAckitapekle.getBackground();
                                    navmenuOpenAnim.start();
                                }
                                else imgMenuAckitapekle.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                            else imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }catch (Exception e){
                        //NAV MENÜ BUTONU GÜNDÜZ/GECE RENGARENK
                        if(kitapekleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                            // A null time left by a failed parse throws in the comparison above,
                            // and this branch uses the day icons.
                            if(Build.VERSION.SDK_INT>23){
                                imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAckitapekle.getBackground();
                                navmenuOpenAnim.start();
                            }
                            else imgMenuAckitapekle.setBackgroundResource(R.drawable.nav_menu4_light);
                        }
                        else imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                    }
                }
                else{
                    //NAV MENÜ BUTONU
                    if(kitapekleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        // Themes other than "2" use the plain icon set, with the same split on
                        // drawer visibility and API level.
                        if(Build.VERSION.SDK_INT>23){
                            imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAckitapekle.getBackground();
                            navmenuOpenAnim.start();
                        }
                        else imgMenuAckitapekle.setBackgroundResource(R.drawable.nav_menu4);
                    }
                    else imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open);
                }
            }

            // Empty bodies are required by the DrawerListener interface; all the work happens in
            // onDrawerSlide.
            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Starts the screen or external app for the tapped drawer item. This activity stays in the
     * back stack and the drawer is left as it is.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        String themeAyar=ayarlarMudahaleSP.getString("theme","2");

        switch (item.getItemId()) {
            case R.id.nav_home :
                // Theme "2" opens the modern home screen. If starting it throws, the classic
                // MainActivity opens instead.
                if(themeAyar.equalsIgnoreCase("2")) {
                    try {
                        Intent modernIntent=new Intent(KitapSohbetEkleActivity.this,ModernMainActivity.class);
                        startActivity(modernIntent);
                    } catch (Exception ex) {
                        Intent normalIntent = new Intent(KitapSohbetEkleActivity.this, MainActivity.class);
                        startActivity(normalIntent);
                    }
                }
                else{
                    Intent normalIntent=new Intent(KitapSohbetEkleActivity.this,MainActivity.class);
                    startActivity(normalIntent);
                }
                break;
            case R.id.nav_pusula :
                Intent kiblePusula = new Intent(KitapSohbetEkleActivity.this, KiblePusulaActivity.class);
                startActivity(kiblePusula);
                break;
            case R.id.nav_geribildirim :
                // The message body starts with blank lines for the user's own text, followed by
                // the OS version, API level and device identifiers from Build. The chooser lets
                // the user pick a mail app.
                final Intent emailIntent2 = new Intent(android.content.Intent.ACTION_SEND);
                String OS_Version = System.getProperty("os.version");
                String API_Level = String.valueOf(android.os.Build.VERSION.SDK_INT);
                String Manufacturer = android.os.Build.MANUFACTURER;
                String Device = android.os.Build.DEVICE;
                String Model = android.os.Build.MODEL;
                String Product = android.os.Build.PRODUCT;
                emailIntent2.setType("text/email");
                emailIntent2.putExtra(android. content.Intent.EXTRA_EMAIL,
                        new String[] { "feedback@mail.example" });
                emailIntent2.putExtra(android. content.Intent.EXTRA_SUBJECT, "Feedback");
                emailIntent2.putExtra(android. content.Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: "+OS_Version+"\n"+
                        "API Level: "+API_Level+"\n"+"Manufacturer: "+Manufacturer+"\nDevice: "+Device+"\nDevice Model: "+Model+
                        "\nDevice Product: "+Product);
                startActivity(Intent.createChooser(emailIntent2 , "Send Feedback:"));
                break;
            case R.id.nav_istatistikler :
                Intent statsIntent = new Intent(KitapSohbetEkleActivity.this,StatsActivity.class);
                startActivity(statsIntent);
                break;
            case R.id.nav_kuran_oku :
                Intent kuranOkuIntent = new Intent(KitapSohbetEkleActivity.this, KuranOkuBenden.class);
                startActivity(kuranOkuIntent);
                break;
            case R.id.nav_ayarlar:
                Intent settingsOkuIntent = new Intent(KitapSohbetEkleActivity.this, SettingsActivity.class);
                startActivity(settingsOkuIntent);
                break;
            case R.id.nav_esmaulhusna :
                // The screen opens only if EshusAdapter.InternetCheck reports a connection through
                // its callback. Otherwise a snackbar on the drawer layout asks the user to check
                // the internet.
                new EshusAdapter.InternetCheck(internet -> {
                    if(internet){
                        Intent esmaulhusnaIntent=new Intent(KitapSohbetEkleActivity.this, EsmaulHusnaActivity.class);
                        startActivity(esmaulhusnaIntent);
                    }
                    else{
                        Snackbar.make(kitapekleDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.nav_hatirlatma_ayari :
                Intent hatirlatmaAyarlariIntent=new Intent(KitapSohbetEkleActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(hatirlatmaAyarlariIntent);
                break;
            case R.id.nav_oyla :
                final String appPackageName = getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException anf) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.nav_aylik_vakitler:
                Intent aylikVaktiIntent = new Intent(KitapSohbetEkleActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(aylikVaktiIntent);
                break;
            case R.id.nav_paylas:
            // Any failure starting the share chooser is swallowed, so the user sees nothing.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik)+"\n\n\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }catch(Exception e)
            {}
            break;
            case R.id.nav_instagram:
                Uri uri = Uri.parse("http://instagram.com/sample_account");
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW,uri);
                // Restricting the intent to the Instagram app package makes startActivity throw
                // ActivityNotFoundException when that app is not installed. The catch then opens
                // the same profile in a browser.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instagramIntent);
                }catch(ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sample_account")));
                }
                break;
            case R.id.nav_twitter:
                Uri uri2 = Uri.parse("http://twitter.com/sample_account");
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW,uri2);
                // Same pattern for Twitter: try the app package first, and fall back to the web
                // address if no app matches.
                twitterIntent.setPackage("com.twitter.android");
                try {
                    startActivity(twitterIntent);
                }catch(ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/sample_account")));
                }
                break;
            case R.id.nav_hadis_oku:
                Intent hadisIntent = new Intent(KitapSohbetEkleActivity.this, HadisKulliyatMenuActivity.class);
                startActivity(hadisIntent);
                break;
            case R.id.nav_multimedia:
                Intent videoIntent = new Intent(KitapSohbetEkleActivity.this, MultimediaActivity.class);
                startActivity(videoIntent);
                break;
            case  R.id.nav_books_videos :
                Intent kitapEkleIntent = new Intent(KitapSohbetEkleActivity.this, KitapSohbetMenuActivity.class);
                startActivity(kitapEkleIntent);
                break;
        }
        // Returning true marks the tapped item as selected in the NavigationView, whichever case
        // ran.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it starts the book/talk list and finishes
        // this form, discarding any unsaved input instead of relying on the back stack.
        if (kitapekleDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            kitapekleDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent callBackIntent = new Intent(KitapSohbetEkleActivity.this, KitapSohbetMenuActivity.class);
            startActivity(callBackIntent);
            finish();
        }
    }

    /**
     * Runs each time the window gains or loses focus, for example after returning from another
     * screen. It resets the menu button to its closed-state icon for the current theme and time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //GEÇERLİ SAATİMİZİ ALALIM
        Calendar calendar = Calendar.getInstance();
        int saat = calendar.get(Calendar.HOUR_OF_DAY); //Saat kontrolü

        int dakika = calendar.get(Calendar.MINUTE); //Dakika kontrolü

        int saniye = calendar.get(Calendar.SECOND); //saniye kontrolü

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        try{
            // Same unpadded time string as in the theme step. A failure keeps the previous
            // saatimiz.
            saatimiz = simpleDateFormat.parse(saat+":"+dakika+":"+saniye);
        }catch(ParseException erh){erh.printStackTrace();}

        SimpleDateFormat namazSaatiFormat = new SimpleDateFormat("HH:mm:ss");
        try{
            gunesSaatimiz = namazSaatiFormat.parse(
                    Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2))+":"+
                            Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5))+":"+0
            );
            aksamSaatimiz = namazSaatiFormat.parse(
                    Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2))+":"+
                            Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5))+":0"
            );
        }catch(Exception e){
            // If the prayer row is null or malformed, the earlier gunesSaatimiz and aksamSaatimiz
            // values stay and are used below.
            e.printStackTrace();
        }

        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){
            try{
                // The dark static icon is used at or after evening or at or before sunrise, and
                // the light one at any other time. A null time throws, and the catch picks the
                // light icon.
                if(!(aksamSaatimiz.after(saatimiz)) || !(gunesSaatimiz.before(saatimiz))){
                    imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }else if(aksamSaatimiz.after(saatimiz) || gunesSaatimiz.before(saatimiz)){
                    imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
                }
            }catch(Exception e){
                //NAV BUTONU
                imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        }
        else{
            //NAV BUTONU
            imgMenuAckitapekle.setBackgroundResource(R.drawable.navmenu_open);
        }
    }
}
