/*
 * Shows the stored dua list from DualarDao in a RecyclerView, filters it from the toolbar
 * SearchView and sends drawer menu taps on to the app's other screens. onCreate binds the views,
 * wires the drawer, applies the theme, may request an in-app review and prepares the database, and
 * only then loads all rows into DualarAdapter. The look depends on the "theme" value in the
 * default preferences. For "2", Utils values choose the background and status bar, and the drawer
 * button's icon switches between *_light and *_night drawables by comparing the clock with today's
 * getNv_gunes and getNv_aksam times. ayarlarMudahaleSP and namazVaktiBilgileri are set in
 * temaDegisimKontrolIslemi during onCreate, before the focus, slide, back and navigation callbacks
 * read them.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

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

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as both the SearchView text listener and the drawer item listener, so the toolbar search
 * and the navigation menu call back into this activity directly.
 */
public class DualarMenuActivity extends AppCompatActivity implements SearchView.OnQueryTextListener
                                                ,NavigationView.OnNavigationItemSelectedListener{
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private RecyclerView recViewDualar;
    /**
     * Rows currently shown; each search replaces the whole list, so it matches the adapter last
     * set on recViewDualar.
     */
    private ArrayList<DuaBilgileri> dualarArrayList;
    /**
     * Created once in onCreate and reused by every search query and by each new adapter.
     */
    private DualarVeritabani dualarVeritabani;
    private DualarAdapter dualarAdapter;
    private FloatingActionButton btnDuaMenuEkle;
    private DuaBilgileri duaBilgileri;
    private SharedPreferences sp1;
    private SharedPreferences.Editor editorSp1;
    private Toolbar toolbarDuaMenu;
    private TextView textViewDuaAdedi,textViewDuaMenuUstBaslik;
    private NavigationView nav_duamenuview;
    private ImageView imgMenuAcDuamenu;
    private DrawerLayout duamenuDrawerLayout;
    private ConstraintLayout duamenuConstraintLayout;
    private ActionBarDrawerToggle toggle;
    private AnimationDrawable navmenuOpenAnim;
    /**
     * All three are parsed with the same HH:mm:ss pattern, so they share one base date and compare
     * by time of day only. They stay null until parsed and keep their old values when a later
     * parse fails.
     */
    private Date gunesSaatimiz,aksamSaatimiz,saatimiz;
    /**
     * Today's prayer-time row, loaded in temaDegisimKontrolIslemi for Utils.today(); its
     * getNv_gunes and getNv_aksam strings feed gunesSaatimiz and aksamSaatimiz.
     */
    private  NamazVaktiBilgileri namazVaktiBilgileri;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Default preferences holding the "theme" key. It is assigned in temaDegisimKontrolIslemi and
     * read by the callbacks below, each of which treats a missing key as "2".
     */
    private SharedPreferences ayarlarMudahaleSP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dualar_menu);
        // Views are looked up right after the layout is set, because every helper called below
        // dereferences these fields.
        initWidgets();
        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();
        // The slide listener registered here reads ayarlarMudahaleSP and namazVaktiBilgileri only
        // when the drawer moves. By then the next line has already set both.
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();

        // The Play in-app review request is skipped when the device manufacturer string matches
        // one name, compared without regard to case.
        if (!Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            initReviewManager(getApplicationContext());
        }

        toolbarDuaMenu.setTitleTextColor(getResources().getColor(R.color.gold));
        toolbarDuaMenu.setTitle(getResources().getString(R.string.duamenu_ara));
        // Title and color are set before setSupportActionBar, which makes this toolbar the action
        // bar that onCreateOptionsMenu inflates the search item into.
        setSupportActionBar(toolbarDuaMenu);
        // Runs before DualarVeritabani is created and queried below, so the copy helper has
        // finished its create and open steps before tumDualar reads.
        veritabaniKopyala();

        Typeface yeni_baslik_fontu = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");
        textViewDuaMenuUstBaslik.setTypeface(yeni_baslik_fontu);


        // Adapter changes do not change the RecyclerView's own size, so it can skip a full
        // relayout when its rows change.
        recViewDualar.setHasFixedSize(true);
        recViewDualar.setLayoutManager(new LinearLayoutManager(this));

        dualarVeritabani = new DualarVeritabani(this);
        // Loads every row once for the first display; onQueryTextChange later swaps in filtered
        // lists.
        dualarArrayList = new DualarDao().tumDualar(dualarVeritabani);
        dualarAdapter = new DualarAdapter(this.getApplicationContext(),dualarArrayList,dualarVeritabani);
        recViewDualar.setAdapter(dualarAdapter);


        // Text is the list size followed by a resource suffix, e.g. 42 rows give "42" plus the
        // suffix. It is set only here, so a search that narrows the list does not change it.
        textViewDuaAdedi.setText(dualarArrayList.size()+getResources().getString(R.string.duamenu_dua_sayisi));



        // Opens the add screen. This list is reloaded only in onCreate or on the next search text
        // change, not when the user comes back.
        btnDuaMenuEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DualarMenuActivity.this,DuaEkleActivity.class);
                startActivity(intent);
            }
        });




    }

    /**
     * Binds every view field from activity_dualar_menu. It must run first, since the other helpers
     * use these fields without null checks.
     */
    private void initWidgets()
    {
        btnDuaMenuEkle = findViewById(R.id.btnDuaMenuEkle);
        recViewDualar = findViewById(R.id.recViewDualar);
        toolbarDuaMenu = findViewById(R.id.toolbarDuaMenu);
        textViewDuaAdedi = findViewById(R.id.textViewDuaAdedi);
        textViewDuaMenuUstBaslik = findViewById(R.id.textViewDuaMenuUstBaslik);
        nav_duamenuview = findViewById(R.id.nav_duamenuview);
        imgMenuAcDuamenu = findViewById(R.id.imgMenuAcDuamenu);
        duamenuDrawerLayout = findViewById(R.id.duamenuDrawerLayout);
        duamenuConstraintLayout = findViewById(R.id.duamenuConstraintLayout);
    }

    //TEMA UYGULAMA KODLARI
    private void temaDegisimKontrolIslemi()
    {
        // Sets up the blurred top bar, loads today's prayer times and the default preferences, and
        // for theme "2" picks the background, status bar and text colors from Utils values.
        BlurView topBlurDuaMenu;
        topBlurDuaMenu = findViewById(R.id.blurDuaMenu);
        // The app's default shared preferences file; its "theme" value drives every appearance
        // branch in this class.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);

        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        // If this row or its time strings are missing or too short, later parsing throws and only
        // prints. The time comparisons then fall into their catch fallbacks while the fields are
        // still null.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // Blur radius for the top bar, passed to the blur library as a float.
        final float radius = 15f;
        final View decorView = getWindow().getDecorView();

        // Blurs whatever is drawn in the activity's content root, so the content behind the bar
        // shows through softened.
        final ViewGroup rootView =  decorView.findViewById(android.R.id.content);
        final Drawable windowBackground = decorView.getBackground();


        // The window background clears each blurred frame, and auto-update re-blurs as the content
        // beneath changes, for example while the list scrolls.
        topBlurDuaMenu.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        //For round borders for topBlur
        topBlurDuaMenu.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        // Clipping to the background outline makes the blur follow the background drawable's
        // shape, such as rounded corners, instead of a plain rectangle.
        topBlurDuaMenu.setClipToOutline(true);


        //editor ve SP kodlari
        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();



        Window window = getWindow();
        // allow the status bar color to be set
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //if non-theme ise
        if ( (ayarlarMudahaleSP.getString("theme","2")).equalsIgnoreCase("2")) {

            // Reached only for theme "2", which is also the default when nothing is stored; any
            // other value keeps the layout's own colors. Here geceMiGunduzMu value 0 picks the
            // *_night drawables, while 1 and every other value take the same *_light set.
            if (Utils.geceMiGunduzMu(this) == 0) /*GECE*/
            {
                // arkaplanIcinGorselSecimi is called again for each test. Values 0, 1 and 2 each
                // select a drawable and status bar color; any other value leaves both unchanged,
                // but the text colors below are still applied.
                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }

                // Light text on a dark strip for the count, to match the *_night backgrounds.
                textViewDuaAdedi.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                textViewDuaAdedi.setBackgroundColor(getResources().getColor(R.color.nightmode_bg));
                textViewDuaMenuUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            }
            else if (Utils.geceMiGunduzMu(this) == 1)
            {
                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));


                }


                // Dark text on a light strip, the reverse of the value-0 branch.
                textViewDuaAdedi.setTextColor(getResources().getColor(R.color.nightmode_bg));
                textViewDuaAdedi.setBackgroundColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                textViewDuaMenuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

            }
            else {
                // Same choices as the value-1 branch, so any geceMiGunduzMu result other than 0 or
                // 1 is styled like 1.
                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    duamenuDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));


                }

                textViewDuaAdedi.setTextColor(getResources().getColor(R.color.nightmode_bg));
                textViewDuaAdedi.setBackgroundColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                textViewDuaMenuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

            }


        }


    }


    /**
     * Asks Play for review info and, only on success, launches the review flow over this activity.
     * Failures and the flow's outcome are ignored, and Play itself decides whether a dialog is
     * shown.
     */
    private void initReviewManager(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<ReviewInfo> reviewInfoTask = manager.requestReviewFlow();

        reviewInfoTask.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()){
                ReviewInfo reviewInfo = task1.getResult();
                Task<Void>flowTask = manager.launchReviewFlow(this,reviewInfo);

                flowTask.addOnCompleteListener(task2 -> {});

            }
        });
    }




    private void navigationDrawerOlayi()
    {
        // Brought to front so the navigation view sits above the content layout and gets the
        // touches.
        nav_duamenuview.bringToFront();
        nav_duamenuview.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colors instead of a single tint.
        nav_duamenuview.setItemIconTintList(null);


        // The toggle is registered and synced, but it gets no toolbar. Opening happens through
        // imgMenuAcDuamenu below or by the drawer's edge swipe.
        toggle = new ActionBarDrawerToggle(this,duamenuDrawerLayout,0,0);
        duamenuDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuAcDuamenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrawerVisible is true even while the drawer is only partly open, so a tap
                // during a slide closes it.
                if(duamenuDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    duamenuDrawerLayout.closeDrawer(GravityCompat.START);
                }
                else {
                    duamenuDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // Adds a second drawer listener, which moves the content and swaps the button icon.
        animationNavigationDraver();
    }


    /**
     * Registers the slide listener that shifts the content with the drawer and picks
     * imgMenuAcDuamenu's background by theme, time of day and whether the drawer shows.
     */
    private void animationNavigationDraver(){

        duamenuDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                // The offset runs from 0 to 1, so the content shifts by drawer width times offset.
                // For example, a 300 px drawer at offset 0.5 moves it 150 px right.
                duamenuConstraintLayout.setTranslationX(view.getWidth() * v);


                // Every slide event rebuilds the current time and re-parses both prayer times, so
                // the icon choice follows the clock while the drawer moves.
                Calendar cal = Calendar.getInstance();
                int saat = cal.get(Calendar.HOUR_OF_DAY);
                int dakika = cal.get(Calendar.MINUTE);
                int saniye = cal.get(Calendar.SECOND);

                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

                try {
                    // Parts are not zero-padded, e.g. 9:5:7, which the lenient default parse still
                    // reads as 09:05:07. The date part is the pattern's base date, the same for
                    // all three fields.
                    saatimiz = dateFormat.parse(saat+":"+dakika+":"+saniye);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try{
                    dateFormat = new SimpleDateFormat("HH:mm:ss");
                    // Expects strings like 06:45, with characters 0-1 as the hour and 3-4 as the
                    // minute, which gives 6:45:0. A null row or a shorter string throws, and the
                    // exception is only printed, leaving earlier values in place.
                    int gunes_saat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
                    int gunes_dakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
                    gunesSaatimiz = dateFormat.parse(gunes_saat+":"+gunes_dakika+":"+0);
                    int aksam_saat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2));
                    int aksam_dakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
                    aksamSaatimiz = dateFormat.parse(aksam_saat+":"+aksam_dakika+":"+0);

                }catch (Exception e){
                    e.printStackTrace();

                }



                //temanin modern mi non modern mi oldugu islemi
                //if non-theme ise
                if( (ayarlarMudahaleSP.getString("theme","2")).equalsIgnoreCase("2"))
                {
                    try {

                        // The daytime test is strict at both ends. With getNv_gunes 06:45 and
                        // getNv_aksam 19:30, 12:00:00 counts as day, while exactly 06:45:00 or
                        // 19:30:00 takes the night branch. A null field throws
                        // NullPointerException into the catch below.
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) /*Gunduz*/ {
                            if(duamenuDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                // API 24 and above get the animated drawable, and the cast needs
                                // that resource to inflate as an AnimationDrawable. Older versions
                                // get a static image.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuamenu.getBackground();
                                    navmenuOpenAnim.start();

                                }
                                else {
                                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            }else {
                                // While the drawer is fully hidden, the plain open icon is shown
                                // instead of the animation.
                                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }

                        } else {
                            if(duamenuDrawerLayout.isDrawerVisible(GravityCompat.START)){
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuamenu.getBackground();
                                    navmenuOpenAnim.start();


                                }
                                else {
                                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            }else {
                                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }

                    }catch (Exception e)
                    {
                        // Fallback when the times cannot be compared: a visible drawer gets the
                        // light animation, and a hidden one the night open icon.
                        if(duamenuDrawerLayout.isDrawerVisible(GravityCompat.START)){
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuamenu.getBackground();
                                navmenuOpenAnim.start();

                                }
                                else {
                                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            }else {
                                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }

                    }
                }


                //if theme ise
                else
                {
                    // Any theme other than "2" uses the drawables without a light or night suffix,
                    // split by visibility and API level in the same way.
                    if(duamenuDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcDuamenu.getBackground();
                            navmenuOpenAnim.start();

                        }
                        else {
                            imgMenuAcDuamenu.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    }else {
                        imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }



            }

            // These callbacks are required by DrawerListener and do nothing; all the work happens
            // in onDrawerSlide.
            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item's action view is the appcompat SearchView, and its text changes go to
        // onQueryTextChange.
        getMenuInflater().inflate(R.menu.toolbar_ara_menu,menu);
        MenuItem menuItem = menu.findItem(R.id.action_ara);
        SearchView searchView = (SearchView)menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // False lets the SearchView do its default submit handling; filtering has already happened
        // as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Device language picks the query: "tr" uses duaAra and every other language duaAraEn.
        // Each typed or deleted character runs a fresh database search.
        String cihaz_dilcesi_kontrolu = Locale.getDefault().getLanguage();

        if (cihaz_dilcesi_kontrolu.equalsIgnoreCase("tr"))
        {
            dualarArrayList = new DualarDao().duaAra(dualarVeritabani,s);
            // A new adapter is built and set on every change, here with this activity as context
            // rather than the application context used in onCreate.
            dualarAdapter = new DualarAdapter(this,dualarArrayList,dualarVeritabani);
            recViewDualar.setAdapter(dualarAdapter);
        }
        else
        {
            dualarArrayList = new DualarDao().duaAraEn(dualarVeritabani,s);
            dualarAdapter = new DualarAdapter(this,dualarArrayList,dualarVeritabani);
            recViewDualar.setAdapter(dualarAdapter);
        }



        // False leaves the SearchView's own handling of the text change in place.
        return false;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar cal = Calendar.getInstance();
        int saat = cal.get(Calendar.HOUR_OF_DAY);
        int dakika = cal.get(Calendar.MINUTE);
        int saniye = cal.get(Calendar.SECOND);

        // Same parsing as in onDrawerSlide, with the same expected HH:mm input and the same silent
        // failure.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz = dateFormat.parse(saat+":"+dakika+":"+saniye);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try{
            dateFormat = new SimpleDateFormat("HH:mm:ss");
            int gunes_saat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
            int gunes_dakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
            gunesSaatimiz = dateFormat.parse(gunes_saat+":"+gunes_dakika+":"+0);
            int aksam_saat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2));
            int aksam_dakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
            aksamSaatimiz = dateFormat.parse(aksam_saat+":"+aksam_dakika+":"+0);

        }catch (Exception e){
            e.printStackTrace();

        }



        //temanin modern mi non modern mi oldugu islemi
        //if non-theme ise
        if( (ayarlarMudahaleSP.getString("theme","2")).equalsIgnoreCase("2"))
        {
            try {

                // Strict window again, so a moment equal to either prayer time shows the night
                // icon.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) /*Gunduz*/ {
                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
                } else {
                    imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }

            }catch (Exception e)
            {
                // If the times were never parsed, the comparison throws and the light icon is
                // used.
                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        }


        //if theme ise
        else
        {
                // Other themes always get the icon without a light or night suffix.
                imgMenuAcDuamenu.setBackgroundResource(R.drawable.navmenu_open);

        }



    }




    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and stays on this screen.
        if(duamenuDrawerLayout.isDrawerOpen(GravityCompat.START)){
            duamenuDrawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            String bir = "1";
            String iki = "2";

            // Theme "1" starts MainActivity and "2" starts ModernMainActivity. Any other value
            // starts nothing, and this branch finishes the activity in every case.
            String tema = ayarlarMudahaleSP.getString("theme","2");

            if (tema.equalsIgnoreCase(bir))
            {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            else if (tema.equalsIgnoreCase(iki))
            {
                Intent intent = new Intent(this, ModernMainActivity.class);
                startActivity(intent);
            }
            finish();


        }


    }




    /**
     * Asks DatabaseCopyHelperDuaSure to create the dua database and then opens it. An IOException
     * is only printed, and openDataBase still runs afterward.
     */
    public void veritabaniKopyala() {
        DatabaseCopyHelperDuaSure myDbHelper = new DatabaseCopyHelperDuaSure(this);

        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        myDbHelper.openDataBase();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        String iki = "2";

        // The theme is read on each tap, so a change made in settings applies to the next
        // selection.
        String tema = ayarlarMudahaleSP.getString("theme","2");

        switch (menuItem.getItemId()){
            case R.id.nav_home: {

                // For theme "2", the modern home screen is tried first, and any exception from
                // starting it falls back to MainActivity. Other themes go straight to
                // MainActivity.
                if (tema.equalsIgnoreCase(iki))
                {
                    try {
                        Intent intent = new Intent(this, ModernMainActivity.class);
                        startActivity(intent);
                    }catch (Exception e)
                    {
                        Intent intenttofalllback = new Intent(this, MainActivity.class);
                        startActivity(intenttofalllback);
                    }
                }
                else
                {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }

                break;
            }

            case R.id.nav_kuran_oku: {
                Intent intent = new Intent(this, KuranOkuBenden.class);
                startActivity(intent);
                break;
            }

            case R.id.nav_esmaulhusna: {
                // The connectivity check reports back later through this callback. The screen
                // opens only when connected; otherwise a short Snackbar appears on the drawer
                // layout, and the switch has already broken out by then.
                new EshusAdapter.InternetCheck(connected -> {
                    if(connected){
                        Intent intent = new Intent(DualarMenuActivity.this, EsmaulHusnaActivity.class);
                        startActivity(intent);

                    }
                    else {
                        Snackbar.make(duamenuDrawerLayout,getResources().getString(R.string.nv_internetikontrolet),Snackbar.LENGTH_SHORT).show();


                    }

                });

                break;
            }

            case R.id.nav_hadis_oku: {
                Intent intent = new Intent(this, HadisKulliyatMenuActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.nav_paylas: {

                try {
                    // Plain-text share with a fixed subject and a store link built from this app's
                    // package name. Any exception, such as having no share target, is swallowed.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik)+"\n\n\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }

                break;
            }

            case R.id.nav_multimedia: {
                Intent intent = new Intent(this, MultimediaActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_books_videos: {
                Intent intent = new Intent(this, KitapSohbetMenuActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_pusula: {
                Intent intent = new Intent(this, KiblePusulaActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_hatirlatma_ayari: {
                Intent intent = new Intent(this, HatirlatmaAyarlariActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_aylik_vakitler: {
                Intent intent = new Intent(this, AylikNamazVakitleriActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_istatistikler: {
                Intent intent = new Intent(this, StatsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_ayarlar: {
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_twitter: {
                // Tries the named app package first and falls back to a generic view intent for
                // the same address when that app is not installed.
                Uri uri = Uri.parse("http://twitter.com/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.twitter.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/example_account")));
                }
                break;
            }

            case R.id.nav_instagram: {
                Uri uri = Uri.parse("http://instagram.com/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Same pattern as the case above: the app package is tried first, then any handler
                // for the address.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/example_account")));
                }
                break;
            }


            case R.id.nav_oyla: {
                // Tries the market scheme first. The flags keep the store page out of this back
                // stack and open it as its own task. Without a market handler, the web store page
                // opens instead.
                Uri uri = Uri.parse("market://details?id=" +getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            }

            case R.id.nav_geribildirim: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);

                // Device details follow several blank lines so the user can write at the top.
                // os.version holds the kernel version string, while API Level comes from SDK_INT.
                String androidVersion = System.getProperty("os.version");
                String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                String cihazUreticisi = Build.MANUFACTURER;
                String device = Build.DEVICE;
                String model = Build.MODEL;
                String product = Build.PRODUCT;

                // EXTRA_EMAIL addresses the message to one fixed recipient, and the chooser lets
                // the user pick which app sends it.
                sendIntent.setType("text/email");
                String to = "feedback@mail.example";
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");

                sendIntent.putExtra(Intent.EXTRA_TEXT,"\n\n\n\n\n\nOS Version: "
                        + androidVersion
                        + "\nAPI Level: "+ apiLevel
                        + "\nManufacturer: "+ cihazUreticisi
                        + "\nDevice: "+ device
                        + "\nDevice Model: "+ model
                        + "\nDevice Product: "+ product

                );
                this.startActivity(Intent.createChooser(sendIntent, "Send Feedback:"));


                break;
            }




        }


        // Returning true marks the tapped item as selected. The drawer is not closed here, and
        // this activity stays in the back stack under the started screen.
        return true;
    }//nav-menu tiklama islemleri
}
