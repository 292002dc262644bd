/*
 * Shows the saved zikir list in a searchable RecyclerView, themes the screen by time of day, and
 * hosts a navigation drawer and a small floating-button menu. onCreate runs veritabaniKopyala
 * first, then loads today's prayer times, sets up the blur, drawer, theme colours, list and
 * buttons. The fields saatimiz, gunesSaatimiz and aksamSaatimiz hold the current time, sunrise and
 * sunset. onWindowFocusChanged and the drawer slide listener both rewrite them to choose between
 * light and night drawer-button artwork. fabAcildiMi is shared by the main button and
 * onBackPressed, so Back closes the button menu before doing anything else.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class ZikirMenuActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Pattern used to format today's date for looking up the daily prayer-time row. It gives
     * two-digit day, two-digit month and four-digit year, joined by dashes.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    private FloatingActionButton fabZikirMenuEkle, fabEshusEkleZikirMenu, fabMenuAcZikirMenu;
    /**
     * True while the two secondary buttons are slid out. fabMenuleriGoster and fabMenuleriGizle
     * set it. The main button's click handler and onBackPressed read it.
     */
    private boolean fabAcildiMi=false;
    private RecyclerView recViewZikir;
    private Toolbar toolbarZikirMenu;

    private ZikirCustomAdapter zikirCustomAdapter;
    /**
     * Backing list for the adapter. In onCreate it is the full list reversed; after any search it
     * is replaced by the DAO's search result in the order the DAO returns.
     */
    private ArrayList<ZikirBilgileri> zikirlerArrayList;
    private ZikirVeritabani zikirDatabaseHelper;
    private TextView textViewZikirAdedi,textViewZikirMenuUstBaslik;

    private ZikirBilgileri zikirBilgileri;
    private int enYuksekItemSayisi;

    private ImageView imgMenuAcZikirmenu;
    private DrawerLayout zikirDrawerLayout;
    private NavigationView nav_zikirmenuview;
    private ConstraintLayout zikirmenuConstraintLayout;
    private ActionBarDrawerToggle toggle;

    /**
     * Opened on the "UygulamaBilgileri" file in onCreate; tooltipManagerIslemleri opens the same
     * file again through its own fields.
     */
    private SharedPreferences sp1;
    private SharedPreferences.Editor editorSp1;

    private AnimationDrawable navmenuOpenAnim;

    /**
     * Settings store read for the "theme" key. A missing key counts as "2", and only "2" turns on
     * the time-of-day artwork and the modern home screen.
     */
    private SharedPreferences ayarlarMudahaleSP;

    /**
     * Today's time of day parsed with only hour, minute and second, so its date part is the
     * formatter's default. Comparisons against gunesSaatimiz and aksamSaatimiz therefore compare
     * clock times only.
     */
    private Date saatimiz;
    /**
     * Sunrise and sunset of today, parsed the same date-less way as saatimiz. They stay null if
     * today's prayer row is missing or its strings can't be parsed.
     */
    private Date gunesSaatimiz,aksamSaatimiz;
    /**
     * Today's prayer-time row, fetched once in onCreate. It is not refreshed if the activity stays
     * open past midnight.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private NamazVaktiVeritabani namazVaktiVeritabani;

    private SharedPreferences.Editor uygulamaBilgileriEditorSP;
    private SharedPreferences uygulamaBilgileriSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikir_menu);


        // Runs before any view or database work, so whatever the copy helper prepares is in place
        // before ZikirVeritabani and ZikirlerDao query the zikir list further down.
        veritabaniKopyala();
        fabZikirMenuEkle=findViewById(R.id.fabZikirMenuEkle);
        fabEshusEkleZikirMenu=findViewById(R.id.fabEshusEkleZikirMenu);
        fabMenuAcZikirMenu=findViewById(R.id.fabMenuAcZikirMenu);
        recViewZikir=findViewById(R.id.recViewZikir);
        toolbarZikirMenu=findViewById(R.id.toolbarZikirMenu);
        textViewZikirAdedi=findViewById(R.id.textViewZikirAdedi);
        textViewZikirMenuUstBaslik=findViewById(R.id.textViewZikirMenuUstBaslik);
        imgMenuAcZikirmenu=findViewById(R.id.imgMenuAcZikirmenu);
        zikirDrawerLayout=findViewById(R.id.zikirDrawerLayout);
        zikirmenuConstraintLayout=findViewById(R.id.zikirmenuConstraintLayout);
        nav_zikirmenuview=findViewById(R.id.nav_zikirmenuview);

        BlurView blurView= findViewById(R.id.blurZikirMenu);

        ayarlarMudahaleSP=getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);

        // Formats today as a day-month-year string with dashes and fetches the matching
        // prayer-time row. Later sunrise/sunset checks depend on this row.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_2);
        String tarihimiz = dateFormat.format(date); // Find today date

        namazVaktiVeritabani =new NamazVaktiVeritabani(ZikirMenuActivity.this);
        NamazVaktiDAO namazVaktiDAO=new NamazVaktiDAO();

        namazVaktiBilgileri=namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani,tarihimiz);

        // The blur samples the activity's content root and redraws automatically, with a radius of
        // 25. The window background is drawn first, so transparent areas are not blurred over
        // stale pixels.
        View viewBlur=getWindow().getDecorView();
        ViewGroup rootZikirMenu=viewBlur.findViewById(android.R.id.content);
        Drawable windowBackground=viewBlur.getBackground();

        blurView.setupWith(rootZikirMenu)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(ZikirMenuActivity.this))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        // Clipping to the background outline lets a rounded background shape also round the
        // blurred area.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);

        sp1=getApplicationContext().getSharedPreferences("UygulamaBilgileri",MODE_PRIVATE);
        editorSp1 = sp1.edit(); editorSp1.apply();

        // The drawer is wired before the toolbar becomes the action bar. The slide listener it
        // adds reads namazVaktiBilgileri and ayarlarMudahaleSP, so both are already set above.
        navigationDrawerOlayi();

        toolbarZikirMenu.setTitleTextColor(getResources().getColor(R.color.gold));
        setSupportActionBar(toolbarZikirMenu);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Only the "2" theme gets the time-of-day artwork. Utils.geceMiGunduzMu returning 0
        // selects the night images and light text. A return of 1 or any other value falls to the
        // day images with dark text.
        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
            if (Utils.geceMiGunduzMu(ZikirMenuActivity.this) == 0) {
                // Each comparison calls Utils.arkaplanIcinGorselSecimi again. A value other than
                // 0, 1 or 2 leaves both the status bar colour and the layout background unchanged.
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                }else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_night3,null));
                }else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_night2,null));
                }

                toolbarZikirMenu.setTitleTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                textViewZikirAdedi.setBackgroundColor(getResources().getColor(R.color.nightmode_bg));
                textViewZikirAdedi.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                textViewZikirMenuUstBaslik.setTextColor(getResources().getColor(R.color.widgetBeyazi));
            } else if (Utils.geceMiGunduzMu(ZikirMenuActivity.this) == 1) {
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light2,null));
                }else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light3,null));
                }

                textViewZikirMenuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                toolbarZikirMenu.setTitleTextColor(getResources().getColor(R.color.nightmode_bg));
                textViewZikirAdedi.setBackgroundColor(getResources().getColor(R.color.widgetBeyazi));
                textViewZikirAdedi.setTextColor(getResources().getColor(R.color.nightmode_bg));
            } else {
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light2,null));
                }else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    zikirDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light3,null));
                }

                textViewZikirMenuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                toolbarZikirMenu.setTitleTextColor(getResources().getColor(R.color.nightmode_bg));
                textViewZikirAdedi.setBackgroundColor(getResources().getColor(R.color.widgetBeyazi));
                textViewZikirAdedi.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }
            // Set again after the title colour change inside this branch.
            setSupportActionBar(toolbarZikirMenu);
        }

        // The in-app review prompt is skipped on devices whose manufacturer string matches the one
        // named here, compared case-insensitively.
        if(!"huawei".equalsIgnoreCase(Build.MANUFACTURER)){
            initReviewManager(getApplicationContext());
        }

        // Reverse layout and stack-from-end are both off, so item 0 of the list is drawn at the
        // top.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ZikirMenuActivity.this);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(false);

        recViewZikir.setHasFixedSize(true);
        recViewZikir.setLayoutManager(linearLayoutManager);

        zikirDatabaseHelper = new ZikirVeritabani(this);

        // Reversing the DAO's list puts its last record first. For example, records returned as A,
        // B, C show as C, B, A.
        zikirlerArrayList=new ZikirlerDao().tumZikirler(zikirDatabaseHelper);
        Collections.reverse(zikirlerArrayList);

        // The adapter gets the application context here, while search results later get the
        // activity context.
        zikirCustomAdapter =new ZikirCustomAdapter(getApplicationContext(),zikirlerArrayList,zikirDatabaseHelper);

        recViewZikir.setAdapter(zikirCustomAdapter);

        zikirBilgileri=new ZikirBilgileri();

        Typeface font=Typeface.createFromAsset(getAssets(),"fonts/baslik_fontu.TTF");
        textViewZikirMenuUstBaslik.setTypeface(font);

        // The count is taken from the full list once. Searching does not change this text.
        textViewZikirAdedi.setText(zikirlerArrayList.size()+" "+getResources().getString(R.string.zikirmenu_kayitli_zikir));


        fabZikirMenuEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent zikirEkleActivity=new Intent(ZikirMenuActivity.this,ZikirEkleActivity.class);
                startActivity(zikirEkleActivity);
            }
        });

        fabEshusEkleZikirMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Esmaul Husna screen opens only when the connectivity check reports internet.
                // It then finishes this activity; otherwise a short Snackbar is anchored to the
                // tapped button.
                new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (internet) {

                            Intent esmaulhusnaActivityIntent = new Intent(ZikirMenuActivity.this, EsmaulHusnaActivity.class);
                            esmaulhusnaActivityIntent.putExtra("nereden", "zikir");
                            startActivity(esmaulhusnaActivityIntent);
                            finish();
                        } else {
                            Snackbar.make(v, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        fabMenuAcZikirMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the secondary buttons. Opening them swaps the icon to the close image
                // and may show the second first-visit tooltip over the Esma button. Closing
                // restores the plus icon.
                if(fabAcildiMi!=true){
                    fabMenuleriGoster();
                    fabMenuAcZikirMenu.setImageDrawable(getResources().getDrawable(R.drawable.fabmenu_kapat));
                    tooltipManagerIslemleri(ZikirMenuActivity.this,fabEshusEkleZikirMenu,getResources().getString(R.string.eshus_tooltip_fab2),2);
                }else{
                    fabMenuleriGizle();
                    fabMenuAcZikirMenu.setImageDrawable(getResources().getDrawable(R.drawable.ekle_arti));
                }
            }
        });

        // The first tooltip points at the main button on every creation until the second tooltip
        // has been shown once.
        tooltipManagerIslemleri(ZikirMenuActivity.this,fabMenuAcZikirMenu,getResources().getString(R.string.eshus_tooltip_fab1),1);

    }

    /**
     * Shows a red tooltip above the given view only while "zikre_ilk_girismi" is true, missing
     * counting as true. The flag is cleared only when tooltip number 2 is shown. So tooltip 1
     * keeps appearing on each onCreate until the user has opened the button menu once.
     */
    public void tooltipManagerIslemleri(Context context, View view, String aciklama, int tooltipNo){

        uygulamaBilgileriSP=getApplicationContext().getSharedPreferences("UygulamaBilgileri",MODE_PRIVATE);
        // Calling apply here writes nothing, because no change has been put on the editor yet.
        uygulamaBilgileriEditorSP = uygulamaBilgileriSP.edit();  uygulamaBilgileriEditorSP.apply();

        if(uygulamaBilgileriSP.getBoolean("zikre_ilk_girismi",true)==true){

            SimpleTooltip simpleTooltip=new SimpleTooltip.Builder(context)
                    .anchorView(view)
                    .text(aciklama)
                    .gravity(Gravity.TOP)
                    .animated(true)
                    .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                    .textColor(Color.WHITE)
                    .arrowColor(getResources().getColor(R.color.kirmizi_error))
                    .transparentOverlay(false)
                    .build();

            simpleTooltip.show();

            if(tooltipNo==2){
                uygulamaBilgileriEditorSP.putBoolean("zikre_ilk_girismi",false);
                // commit writes synchronously, so the flag is on disk before the next onCreate can
                // read it.
                uygulamaBilgileriEditorSP.commit();
            }
        }

    }

    /**
     * Slides the Esma button up and the add button left by the same dimension. With a dimension of
     * 70 px, one ends at translationY −70 and the other at translationX −70.
     */
    private void fabMenuleriGoster(){
        fabAcildiMi=true;
        fabEshusEkleZikirMenu.animate().translationY(-getResources().getDimension(R.dimen.fabmenu_zikirmenu));
        fabZikirMenuEkle.animate().translationX(-getResources().getDimension(R.dimen.fabmenu_zikirmenu));
    }

    /**
     * Animates both buttons back to their rest positions.
     */
    private void fabMenuleriGizle(){
        fabAcildiMi=false;
        fabEshusEkleZikirMenu.animate().translationY(0);
        fabZikirMenuEkle.animate().translationX(0);
    }

    /**
     * Asks the Play Core review manager for a review flow. When the request succeeds, it launches
     * the flow over this activity; a failed request does nothing. The launch result is ignored.
     */
    private void initReviewManager(Context context){
        ReviewManager reviewManager= ReviewManagerFactory.create(context);
        Task<ReviewInfo> reviewInfoTask=reviewManager.requestReviewFlow();

        reviewInfoTask.addOnCompleteListener(task -> {

            if(task.isSuccessful()){
                ReviewInfo reviewInfo=task.getResult();

                Task<Void> flow=reviewManager.launchReviewFlow(ZikirMenuActivity.this,reviewInfo);

                flow.addOnCompleteListener(task1 -> {

                });
            }
        });
    }

    /**
     * Configures the NavigationView and an ActionBarDrawerToggle, then makes the custom image
     * button open or close the drawer, and finally adds the slide listener that animates content
     * and the button icon.
     */
    private void navigationDrawerOlayi(){

        // Raising the NavigationView above its siblings keeps it on top of the content so it
        // receives touches.
        nav_zikirmenuview.bringToFront();
        nav_zikirmenuview.setNavigationItemSelectedListener(this);
        // A null tint list makes menu icons draw in their own colours instead of a single tint.
        nav_zikirmenuview.setItemIconTintList(null);

        // Zero is passed for both accessibility description string ids; the toggle is used only to
        // follow drawer events and sync state.
        toggle = new ActionBarDrawerToggle(ZikirMenuActivity.this,zikirDrawerLayout
                ,0,0);
        zikirDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAcZikirmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true while any part of the drawer shows, so a tap during a
                // slide closes it.
                if(zikirDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    zikirDrawerLayout.closeDrawer(GravityCompat.START);
                }else{
                    zikirDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();

    }

    /**
     * Adds a second drawer listener that slides the main content with the drawer and swaps the
     * menu button background between open and closed artwork each slide event.
     */
    private void animationNavigationDraver(){
        zikirDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // Moves the content by the drawer's visible width. A 300 px drawer at offset 0.5
                // shifts the content 150 px right, keeping it beside the drawer edge.
                float xOffset = drawerView.getWidth() * slideOffset;

                zikirmenuConstraintLayout.setTranslationX(xOffset);

                // The current time is rebuilt on every slide event, so the light/night choice
                // follows the clock while the screen stays open.
                Calendar cal = Calendar.getInstance();
                int saat = cal.get(Calendar.HOUR_OF_DAY);
                int dakika = cal.get(Calendar.MINUTE);
                int saniye=cal.get(Calendar.SECOND);

                SimpleDateFormat saatSimpleDateFormat=new SimpleDateFormat("HH:mm:ss");

                try {
                    saatimiz=saatSimpleDateFormat.parse(saat+":"+dakika+":"+saniye);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat saatSimpleDateFormat1=new SimpleDateFormat("HH:mm:ss");
                int gunesSaat=0, gunesDakika=0;
                int aksamSaat=0,aksamDakika=0;
                try {
                    // Expects sunrise and sunset as "HH:mm": hour digits at indices 0–1 and minute
                    // digits at 3–4. For "06:12" this gives hour 6 and minute 12, which are then
                    // parsed as "6:12:0". Shorter or null strings throw, are caught, and leave the
                    // old values in place.
                    gunesSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    gunesDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz=saatSimpleDateFormat1.parse(gunesSaat+":"+gunesDakika+":0");
                    aksamSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    aksamDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz=saatSimpleDateFormat1.parse(aksamSaat+":"+aksamDakika+":0");
                }catch (Exception e){
                    e.printStackTrace();
                }


                if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){

                    try{

                        // Daytime means after sunrise and before sunset. With sunrise 06:12,
                        // sunset 19:45 and now 13:05:30, the light artwork is used; at 21:00 the
                        // night artwork is used.
                        if(aksamSaatimiz.after(saatimiz)==true && gunesSaatimiz.before(saatimiz)==true){

                            if(zikirDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                // API 24 and above get an AnimationDrawable background, which must
                                // be started explicitly. Older versions get a static image, so the
                                // cast to AnimationDrawable happens only on the newer path.
                                if(Build.VERSION.SDK_INT>23){
                                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcZikirmenu.getBackground();
                                    navmenuOpenAnim.start();
                                }else{
                                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            }else{
                                imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        }else{
                            if(zikirDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                if(Build.VERSION.SDK_INT>23){
                                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcZikirmenu.getBackground();
                                    navmenuOpenAnim.start();
                                }else {
                                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            }else{
                                imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }

                    }catch (Exception e){
                        if(zikirDrawerLayout.isDrawerVisible(GravityCompat.START)){
                            if(Build.VERSION.SDK_INT>23){
                                imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcZikirmenu.getBackground();
                                navmenuOpenAnim.start();
                            }else {
                                imgMenuAcZikirmenu.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        }else{
                            imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }

                }else{
                    if(zikirDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        if(Build.VERSION.SDK_INT>23){
                            imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcZikirmenu.getBackground();
                            navmenuOpenAnim.start();
                        }else {
                            imgMenuAcZikirmenu.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    }else{
                        imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }
            }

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
     * Inflates the toolbar search menu and routes the SearchView's text events to this activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.toolbar_ara_menu,menu);

        MenuItem menuItem=menu.findItem(R.id.action_ara);
        SearchView searchView=(SearchView)menuItem.getActionView();
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returning false lets the SearchView run its default submit behaviour; filtering happens on
     * each text change instead.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Each keystroke re-queries the database and installs a new adapter. Turkish locales search
     * with zikirAra, and every other language uses zikirAraEN. Returning false leaves the
     * SearchView's own handling in place.
     */
    @Override
    public boolean onQueryTextChange(String s) {

        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {

            zikirlerArrayList = new ZikirlerDao().zikirAra(zikirDatabaseHelper, s);

            zikirCustomAdapter = new ZikirCustomAdapter(ZikirMenuActivity.this, zikirlerArrayList, zikirDatabaseHelper);
            recViewZikir.setAdapter(zikirCustomAdapter);

        }else{

            zikirlerArrayList = new ZikirlerDao().zikirAraEN(zikirDatabaseHelper, s);

            zikirCustomAdapter = new ZikirCustomAdapter(ZikirMenuActivity.this, zikirlerArrayList, zikirDatabaseHelper);
            recViewZikir.setAdapter(zikirCustomAdapter);

        }

        return false;
    }

    /**
     * Creates the zikir database copy helper. An IOException from createDataBase is only printed,
     * and openDataBase still runs afterwards.
     */
    public void veritabaniKopyala(){
        DatabaseCopyHelperZikir helper=new DatabaseCopyHelperZikir(ZikirMenuActivity.this);
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDataBase();
    }

    /**
     * Back first closes the open button menu, then an open drawer. Only after that does it leave.
     * When leaving, it starts the modern home screen for theme "2", falling back to MainActivity
     * if starting it throws, or MainActivity for other themes, and then finishes.
     */
    @Override
    public void onBackPressed() {
        if(fabAcildiMi!=true) {
            if (zikirDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                zikirDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();

                if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){

                    try{
                        Intent modernAnaEkranActivity=new Intent(ZikirMenuActivity.this,ModernMainActivity.class);
                        startActivity(modernAnaEkranActivity);
                    }catch (Exception e){
                        Intent isPresentActivity=new Intent(ZikirMenuActivity.this,MainActivity.class);
                        startActivity(isPresentActivity);
                    }

                }else{
                    Intent isPresentActivity=new Intent(ZikirMenuActivity.this,MainActivity.class);
                    startActivity(isPresentActivity);
                }
                finish();
            }
        }else {
            fabMenuleriGizle();
            fabMenuAcZikirMenu.setImageDrawable(getResources().getDrawable(R.drawable.ekle_arti));
        }
    }

    /**
     * Starts the screen or external intent for the tapped drawer item and always returns true so
     * the item is shown as selected. The drawer is left as it is.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Only some cases use this shared variable; others build their own local intents.
        Intent intent=null;

        String themeModern=ayarlarMudahaleSP.getString("theme","2");

        switch (item.getItemId()){
            case R.id.nav_home:
                // Mirrors the Back-button rule: modern home for theme "2" with a MainActivity
                // fallback on any exception, otherwise MainActivity.
                if(themeModern.equalsIgnoreCase("2")){
                    try{
                        Intent modernAnaEkranActivity=new Intent(ZikirMenuActivity.this, ModernMainActivity.class);
                        startActivity(modernAnaEkranActivity);
                    }catch (Exception e){
                        Intent isPresentActivity=new Intent(ZikirMenuActivity.this,MainActivity.class);
                        startActivity(isPresentActivity);
                    }
                }else{
                    Intent isPresentActivity=new Intent(ZikirMenuActivity.this,MainActivity.class);
                    startActivity(isPresentActivity);
                }
                break;
            case R.id.nav_aylik_vakitler:
                intent=new Intent(ZikirMenuActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_ayarlar:
                intent=new Intent(ZikirMenuActivity.this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_esmaulhusna:
                // Unlike the button path in onCreate, this opens the Esma screen without finishing
                // this activity. Without internet it anchors the Snackbar to the drawer layout.
                new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (internet) {

                            Intent esmaulhusnaActivityIntent=new Intent(ZikirMenuActivity.this, EsmaulHusnaActivity.class);
                            esmaulhusnaActivityIntent.putExtra("nereden","zikir");
                            startActivity(esmaulhusnaActivityIntent);
                        }else{
                            Snackbar.make(zikirDrawerLayout, getResources().getString(R.string.nv_internetikontrolet),Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.nav_pusula:
                intent=new Intent(ZikirMenuActivity.this, KiblePusulaActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_multimedia:
                intent=new Intent(ZikirMenuActivity.this, MultimediaActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_kuran_oku:
                intent=new Intent(ZikirMenuActivity.this, KuranOkuBenden.class);
                startActivity(intent);
                break;
            case R.id.nav_hadis_oku:
                intent=new Intent(ZikirMenuActivity.this, HadisKulliyatMenuActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_books_videos:
                intent=new Intent(ZikirMenuActivity.this, KitapSohbetMenuActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_istatistikler:
                intent=new Intent(ZikirMenuActivity.this, StatsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_hatirlatma_ayari:
                intent=new Intent(ZikirMenuActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_geribildirim:
                // Builds a feedback mail whose body starts with blank lines for the user's text,
                // followed by OS version, API level, manufacturer, device, model and product, then
                // lets the user pick an app through a chooser.
                intent = new Intent(Intent.ACTION_SEND);
                String systemVersionInfo=System.getProperty("os.version");
                String androidApiLevelInfo = String.valueOf(android.os.Build.VERSION.SDK_INT);
                String androidOEMInfo = Build.MANUFACTURER;
                String androidDevice = Build.DEVICE;
                String androidModel = Build.MODEL;
                String androidProduct = Build.PRODUCT;

                intent.setType("text/email");
                String mailAdres = "contact@mail.example";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailAdres });
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT,"\n\n\n\n\n\n"
                        + "OS Version: " + systemVersionInfo
                        + "\n"+ "API Level: " + androidApiLevelInfo
                        + "\n"+ "Manufacturer: " + androidOEMInfo
                        + "\n"+ "Device: " + androidDevice
                        + "\n"+ "Device Model: " + androidModel
                        + "\n"+ "Device Product: " + androidProduct);

                startActivity(Intent.createChooser(intent, "Send Feedback:"));
                break;
            case R.id.nav_paylas:
                // Shares a plain-text recommendation with a store link built from this app's
                // package name. Any failure to start the chooser is swallowed.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.uygulayiOnerBaslik)+"\n\n\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName()+"\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }
                break;
                case R.id.nav_oyla:
                    // Tries the store app's market URI first, with flags that keep it out of
                    // history and in its own task. If no activity handles it, the same page opens
                    // as a web link.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    break;
                case R.id.nav_instagram:
                    // setPackage limits the intent to the named social app. When it isn't
                    // installed, ActivityNotFoundException leads to the same link in any handler,
                    // usually a browser.
                    Uri uriInstagram = Uri.parse("http://instagram.com/sampleaccount");
                    Intent likeInstagram = new Intent(Intent.ACTION_VIEW, uriInstagram);
                    likeInstagram.setPackage("com.instagram.android");
                    try {
                        startActivity(likeInstagram);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sampleaccount")));
                    }
                    break;
                case R.id.nav_twitter:
                    // Same app-first, browser-fallback pattern as the previous item.
                    Uri uriTwitter = Uri.parse("http://twitter.com/sampleaccount");
                    Intent likeTwitter = new Intent(Intent.ACTION_VIEW, uriTwitter);
                    likeTwitter.setPackage("com.twitter.android");
                    try {
                        startActivity(likeTwitter);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://twitter.com/sampleaccount")));
                    }
                    break;
        }
        return true;
    }

    /**
     * Runs whenever the window gains or loses focus. It resets the closed-state menu button
     * artwork using the same sunrise/sunset check as the slide listener, so the icon matches the
     * time when the screen shows or returns to the foreground.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar cal = Calendar.getInstance();
        int saat = cal.get(Calendar.HOUR_OF_DAY);
        int dakika = cal.get(Calendar.MINUTE);
        int saniye=cal.get(Calendar.SECOND);

        SimpleDateFormat saatSimpleDateFormat=new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz=saatSimpleDateFormat.parse(saat+":"+dakika+":"+saniye);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Unlike the slide listener, a failure here leaves gunesSaatimiz and aksamSaatimiz with
        // their old values, or null on first run. The check below then falls to its catch.
        try{
            SimpleDateFormat saatSimpleDateFormat1=new SimpleDateFormat("HH:mm:ss");
            int gunesSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int gunesDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            gunesSaatimiz=saatSimpleDateFormat1.parse(gunesSaat+":"+gunesDakika+":0");
            int aksamSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int aksamDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            aksamSaatimiz=saatSimpleDateFormat1.parse(aksamSaat+":"+aksamDakika+":0");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {

            try {
                // Before sunrise, after sunset, or exactly at either time, the night icon is
                // chosen. A null value throws and falls back to the light icon.
                if(aksamSaatimiz.after(saatimiz)==true && gunesSaatimiz.before(saatimiz)==true){
                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                }else{
                    imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }
            }catch (Exception e){
                imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }

        } else {
            imgMenuAcZikirmenu.setBackgroundResource(R.drawable.navmenu_open);
        }
    }
}
