/*
 * Shows an online Quran reading page inside a WebView, with a themed navigation drawer for moving
 * to the app's other screens. onCreate wires the views, the drawer and the blurred sidebar theme,
 * then loads the page. A private WebViewClient keeps link navigation inside the WebView and shows
 * a progress dialog while pages load. Today's sunrise and evening times are read from the local
 * prayer-time database during theme setup. They are kept in fields shared with the drawer slide
 * listener and onWindowFocusChanged, which compare them with the current clock to pick a light or
 * night menu icon. Back presses walk the WebView history before returning to a main screen chosen
 * by the "theme" preference.
 */
package com.soltarix.prayeragenda;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Registers itself as the NavigationView's item listener in navigationDrawerOlayi, so menu taps
 * arrive in onNavigationItemSelected.
 */
public class KuranOkuOnlineActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The single content view; its back history is consulted first in onBackPressed.
     */
    private WebView webViewKuranOku;

    private NavigationView nav_kuranokuView;
    /**
     * imgMenuAcKuranOku is both the drawer toggle button and the icon whose background is swapped
     * between light, night and animated drawables; imgOnlinedanKobaGecis only carries a fixed
     * background inside the clickable switch row.
     */
    private ImageView imgMenuAcKuranOku,imgOnlinedanKobaGecis;
    /**
     * Holds the AnimationDrawable taken from the menu button background right after an animated
     * resource is set, so it can be started.
     */
    private AnimationDrawable navmenuOpenAnim;
    /**
     * Main content panel, shifted sideways in step with the drawer slide.
     */
    private ConstraintLayout constraintLayoutKuranOku;
    private DrawerLayout drawerLayoutKuranOku;

    private TextView textViewKuranOkuUstBaslik;

    private SharedPreferences sp1;
    private SharedPreferences.Editor editorSp1;

    /**
     * Default preferences file; its "theme" string, defaulting to "2", decides between the
     * modern-theme branches and the plain ones throughout the class.
     */
    private SharedPreferences ayarlarMudahaleSP;
    /**
     * Time-of-day values parsed with the pattern HH:mm:ss, so they share the epoch date and
     * compare by clock time only; they stay null, or keep earlier values, when parsing fails.
     */
    private Date saatimiz, aksamSaatimiz, gunesSaatimiz;

    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    /**
     * Today's row from the prayer-time database, loaded in temaDegisimKontrolIslemi; its sunrise
     * and evening strings must start with HH:mm, since characters 0-1 and 3-4 are parsed as hour
     * and minute.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private NamazVaktiVeritabani namazVaktiVeritabani;

    private LinearLayout linearlOnlinedanKobaGecis;

    /**
     * Shared with CustomWebViewClient, which shows and dismisses it around each page load.
     */
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuran_oku_online);

        // Opened before the drawer and theme setup, which both read the "theme" key from it.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        webViewKuranOku = (WebView) findViewById(R.id.webViewKuranOku);


        nav_kuranokuView=(NavigationView)findViewById(R.id.nav_kuranokuView);
        imgMenuAcKuranOku =(ImageView)findViewById(R.id.imgMenuAcKuranOku);
        drawerLayoutKuranOku=(DrawerLayout)findViewById(R.id.drawerLayoutKuranOku);
        constraintLayoutKuranOku =(ConstraintLayout)findViewById(R.id.constraintLayoutKuranOku);

        textViewKuranOkuUstBaslik=(TextView)findViewById(R.id.textViewKuranOkuUstBaslik);

        imgOnlinedanKobaGecis=(ImageView)findViewById(R.id.imgOnlinedanKobaGecis);
        linearlOnlinedanKobaGecis=(LinearLayout) findViewById(R.id.linearlOnlinedanKobaGecis);
        imgOnlinedanKobaGecis.setBackgroundResource(R.drawable.ic_kob_indir_oku_yonlendirme);

        // Replaces this screen with the KuranOkuBenden screen.
        linearlOnlinedanKobaGecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gecJIntent = new Intent(KuranOkuOnlineActivity.this, KuranOkuBenden.class);
                startActivity(gecJIntent);

                finish(); //intent basınca bu sınıfı sonlandırıyoruz.
            }
        });


        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();

        editorSp1.apply();


        // Drawer setup runs before the theme step, but the slide listener it registers reads
        // namazVaktiBilgileri only when the drawer moves, by which time temaDegisimKontrolIslemi
        // has loaded it.
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();


        // Must exist before loadUrl below, since onPageStarted calls isShowing on it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.webview_Loading));

        CustomWebViewClient customWebViewClient=new CustomWebViewClient();

        //Configure zoom, storage and JavaScript for the WebView
        webViewKuranOku.getSettings().setBuiltInZoomControls(true);
        webViewKuranOku.getSettings().setSupportZoom(true);
        webViewKuranOku.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewKuranOku.getSettings().setAllowFileAccess(true);
        webViewKuranOku.getSettings().setDomStorageEnabled(true);
        webViewKuranOku.getSettings().setJavaScriptEnabled(true);

        //And provide an event handler class with the WebView
        webViewKuranOku.setWebViewClient(customWebViewClient);


        //Load a URL from Internet
        webViewKuranOku.loadUrl("https://kuran.diyanet.gov.tr/mushaf");

    }


    /**
     * Brackets each load with the progress dialog; the isShowing checks make repeated start or
     * finish callbacks, such as those from redirects, harmless.
     */
    private class CustomWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!mProgressDialog.isShowing())  mProgressDialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();

        }

        //Enable the links in the app, or may the user will be redirected to an external browser
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView the navigation is handled
            // by this view rather than handed to another app.
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Loads today's prayer times for the later icon checks, sets up the blurred sidebar, and under
     * theme "2" picks a status bar colour, drawer background and title colour.
     * Utils.geceMiGunduzMu chooses the image family: 0 uses the mosque_night images, while 1 or
     * any other value uses the mosque_light ones. Utils.arkaplanIcinGorselSecimi values 0 to 2
     * each pick one image, and any other value leaves the layout's defaults.
     */
    private void temaDegisimKontrolIslemi() {

        BlurView sidebar = (BlurView) findViewById(R.id.blurKuranOnline);

        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        namazVaktiVeritabani = new NamazVaktiVeritabani(KuranOkuOnlineActivity.this);
        // Utils.today() selects the day's row; the result is kept in a field for onDrawerSlide and
        // onWindowFocusChanged.
        namazVaktiBilgileri= new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();



        // The blur samples the activity's content root behind the sidebar, clears each frame with
        // the window background, blurs with radius 15 and redraws automatically as the content
        // changes.
        sidebar.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        // Clips the blurred drawing to the shape of the sidebar's background drawable, so rounded
        // corners in that background also cut the blur.
        sidebar.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        sidebar.setClipToOutline(true);

        Window window=getWindow();

        // Required for the setStatusBarColor calls below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
            if(Utils.geceMiGunduzMu(KuranOkuOnlineActivity.this)==0) {
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));

                }
                else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));

                }
                else if(Utils.arkaplanIcinGorselSecimi()==2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }
                // In the 0 branch the title colour is set once, whichever of the three images was
                // chosen.
                textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }
            else if(Utils.geceMiGunduzMu(KuranOkuOnlineActivity.this)==1) {
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));

                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
            }
            else {
                // Values other than 0 and 1 get the same light choices as 1.
                if(Utils.arkaplanIcinGorselSecimi()==0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    drawerLayoutKuranOku.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    textViewKuranOkuUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                }
            }
        }

    }

    /**
     * Hooks the NavigationView to this activity, marks the Quran item as current and keeps menu
     * icons in their own colours by clearing the tint list. It then attaches a drawer toggle and
     * makes the menu button open or close the start drawer, before adding the slide animation
     * listener.
     */
    private void navigationDrawerOlayi() {

        // Raises the menu above sibling views in the drawer so it receives touches.
        nav_kuranokuView.bringToFront();
        nav_kuranokuView.setNavigationItemSelectedListener(KuranOkuOnlineActivity.this);
        nav_kuranokuView.setCheckedItem(R.id.nav_kuran_oku);
        nav_kuranokuView.setItemIconTintList(null);


        // Zero is passed for both description string resources; the toggle is still added as a
        // listener and synced so its state follows the drawer.
        toggle=new ActionBarDrawerToggle(KuranOkuOnlineActivity.this,drawerLayoutKuranOku,0,0);
        drawerLayoutKuranOku.addDrawerListener(toggle);
        toggle.syncState();


        imgMenuAcKuranOku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true even while the drawer is only partly open, so a tap
                // during a slide closes it.
                if(drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)){
                    drawerLayoutKuranOku.closeDrawer(GravityCompat.START);
                }else{
                    drawerLayoutKuranOku.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();

    }

    /**
     * Kept in a field so the toggle created in navigationDrawerOlayi stays referenced by the
     * activity.
     */
    private ActionBarDrawerToggle toggle;

    /**
     * Registers a listener whose slide callback moves the content with the drawer and refreshes
     * the menu icon; the open, closed and state-change callbacks do nothing.
     */
    private void animationNavigationDraver() {

        drawerLayoutKuranOku.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Shifts the content by the drawer's visible width: for a 300 px drawer at offset
                // 0.5 the content moves 150 px right.
                float slide_x=drawerView.getWidth() * slideOffset;
                constraintLayoutKuranOku.setTranslationX(slide_x);
                Calendar takvim = Calendar.getInstance();
                int hours = takvim.get(Calendar.HOUR_OF_DAY);
                int minutes= takvim.get(Calendar.MINUTE);
                int seconds=takvim.get(Calendar.SECOND);
                // The current time is built from calendar fields without zero padding, for example
                // "9:5:7"; parsing it with HH:mm:ss still gives 09:05:07 on the epoch date,
                // matching the sunrise and evening values below.
                SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");

                try {
                    saatimiz=sdf.parse(String.valueOf(hours+":"+minutes+":"+seconds));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat gunesSaatFormat=new SimpleDateFormat("HH:mm:ss");
                    // For a stored sunrise of "06:45", characters 0-1 give 6 and 3-4 give 45,
                    // parsed as 06:45:00. A null row, a shorter string or non-digits throw here
                    // and are caught, leaving the previous values.
                    int saatGunes=Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
                    int dakikaGunes=Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
                    gunesSaatimiz=gunesSaatFormat.parse(String.valueOf(saatGunes+":"+dakikaGunes+":"+"0"));

                    int saatimizAksam=Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int dakikamizAksam=Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
                    aksamSaatimiz=gunesSaatFormat.parse(String.valueOf(saatimizAksam+":"+dakikamizAksam+":"+"0"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Light icons are used when now is strictly after sunrise and strictly before
                // evening. With sunrise 06:45 and evening 19:30, the light set is chosen at
                // 14:05:30 and the night set at 21:00.
                if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
                    try {
                        if(aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if(drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                                // AnimationDrawable versions are used only above API 23; older
                                // devices get a static icon.
                                if(Build.VERSION.SDK_INT > 23){
                                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    // The background is fetched again after setBackgroundResource
                                    // so that the newly set animation is the one started.
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcKuranOku.getBackground();
                                    navmenuOpenAnim.start();
                                }else {
                                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.nav_menu4_light);
                                }

                            }else {
                                imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        }
                        else {
                            if(drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                                if(Build.VERSION.SDK_INT>23){
                                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcKuranOku.getBackground();
                                    navmenuOpenAnim.start();
                                }else {
                                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.nav_menu4_night);
                                }

                            }else {
                                imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_night);

                            }

                        }
                    } catch (Exception e) {
                        // A null time field, as when today's row could not be read, throws in the
                        // comparison above and the light icons are used instead.
                        if(drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                            if(Build.VERSION.SDK_INT>23){
                                imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcKuranOku.getBackground();
                                navmenuOpenAnim.start();
                            }else {
                                imgMenuAcKuranOku.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        }else {
                            imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }
                }
                else {
                    // Other theme values use the plain icon set, with the same open, animated and
                    // older-device choices.
                    if(drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                        if(Build.VERSION.SDK_INT>23){
                            imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcKuranOku.getBackground();
                            navmenuOpenAnim.start();
                        }else {
                            imgMenuAcKuranOku.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    }else {
                        imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open);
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
        });


    }

    /**
     * Starts the screen for the tapped item without finishing this one and returns true so the
     * item is shown as selected; ids not listed cause no action.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        String temaDegeri = ayarlarMudahaleSP.getString("theme", "2");
        // Handle navigation view item clicks here.
        switch (item.getItemId()){

            case R.id.nav_home:
                // Theme "2" tries the modern main screen and falls back to MainActivity if
                // starting it throws.
                if(temaDegeri.equalsIgnoreCase("2")){
                    try {
                        Intent intent = new Intent(KuranOkuOnlineActivity.this, ModernMainActivity.class);
                        startActivity(intent);

                    }catch (Exception e){
                        Intent intent = new Intent(KuranOkuOnlineActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(KuranOkuOnlineActivity.this, MainActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.nav_aylik_vakitler:
                Intent namazVaktiIntent = new Intent(KuranOkuOnlineActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(namazVaktiIntent);
                break;

            case R.id.nav_multimedia:
                Intent medyaIntent = new Intent(KuranOkuOnlineActivity.this, MultimediaActivity.class);
                startActivity(medyaIntent);
                break;

            case R.id.nav_esmaulhusna:
                // The check reports back through a callback; the screen opens only when a
                // connection is found, otherwise a short snackbar appears over the drawer layout.
                new EshusAdapter.InternetCheck(internet -> {
                    if (internet) {
                        Intent intent = new Intent(KuranOkuOnlineActivity.this, EsmaulHusnaActivity.class);
                        startActivity(intent);
                    } else {
                        Snackbar.make(drawerLayoutKuranOku, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.nav_hatirlatma_ayari:
                Intent hatIntent = new Intent(KuranOkuOnlineActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(hatIntent);

                break;


            case R.id.nav_ayarlar:

                Intent ayarlarIntent = new Intent(KuranOkuOnlineActivity.this, SettingsActivity.class);
                startActivity(ayarlarIntent);


                break;

            case R.id.nav_hadis_oku:
                Intent hadisIntent = new Intent(KuranOkuOnlineActivity.this, HadisKulliyatMenuActivity.class);
                startActivity(hadisIntent);


                break;

            case R.id.nav_pusula:
                Intent pusulaIntent = new Intent(KuranOkuOnlineActivity.this, KiblePusulaActivity.class);
                startActivity(pusulaIntent);


                break;

            case R.id.nav_istatistikler:
                Intent istatistikIntent = new Intent(KuranOkuOnlineActivity.this, StatsActivity.class);
                startActivity(istatistikIntent);

                break;

            case R.id.nav_oyla:
                // The market scheme opens this package's page in the store app; the flags keep it
                // out of this task's history and in a separate document task. If no app handles
                // the scheme, the same page opens through the web address.
                Uri uri=Uri.parse("market://details?id="+getPackageName());
                Intent goToMarket =new Intent(Intent.ACTION_VIEW,uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" +getPackageName())));
                }

                break;

            case R.id.nav_books_videos:
                Intent kitap_videolar_ikex = new Intent(KuranOkuOnlineActivity.this, KitapSohbetMenuActivity.class);
                startActivity(kitap_videolar_ikex);




                break;

            case R.id.nav_paylas:
                try {
                    // Shares a recommendation text followed by the store web link for this package
                    // through the system chooser; any failure is ignored.
                    final Intent android = new Intent(Intent.ACTION_SEND);
                    android.setType("text/plain");
                    android.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    android.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik)+"\n\n\n\n"+"https://play.google.com/store/apps/details?id="+getPackageName()+"\n\n");
                    startActivity(Intent.createChooser(android, "choose one"));
                } catch(Exception e) {
                }

                break;

            case R.id.nav_instagram:

                // Restricting the intent to the social app's package opens the profile there; if
                // that app is not installed, startActivity throws ActivityNotFoundException and a
                // plain view intent opens the profile in a browser.
                Uri uri2=Uri.parse("http://instagram.com/sample_account");
                Intent likeIng =new Intent(Intent.ACTION_VIEW,uri2);
                likeIng.setPackage("com.instagram.android");

                try{
                    startActivity(likeIng);
                }catch (ActivityNotFoundException e){
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,Uri.parse("http://instagram.com/sample_account")));
                }


                break;

            case R.id.nav_twitter:

                // Same app-first, browser-fallback pattern as the previous item, with the other
                // social app's package.
                Uri uri3=Uri.parse("http://twitter.com/sample_account");
                Intent likeTwitter =new Intent(Intent.ACTION_VIEW,uri3);
                likeTwitter.setPackage("com.twitter.android");

                try{
                    startActivity(likeTwitter);
                }catch (ActivityNotFoundException e){
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,Uri.parse("http://twitter.com/sample_account")));
                }


                break;

            case R.id.nav_geribildirim:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                // Device details are appended after blank lines so the user has room to type above
                // them in the mail.
                String OsVersion = System.getProperty("os.version");
                String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                String manufacturer = Build.MANUFACTURER;
                String device = Build.DEVICE;
                String model = Build.MODEL;
                String product = Build.PRODUCT;


                // The chooser lets the user pick a mail app, with recipient, subject and body
                // prefilled from the extras.
                emailIntent.setType("text/email");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "\n\n" +
                                "\n\n" +
                                "\n\n" +
                                "OS Version: " + OsVersion + "\n" +
                                "API Level: " + apiLevel + "\n" +
                                "Manufacturer: " + manufacturer + "\n" +
                                "Device: " + device + "\n" +
                                "Device Model: " + model + "\n" +
                                "Device Product: " + product);


                startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));

                break;


        }
        return true;
    }

    /**
     * Steps back through WebView history first; only when none is left does it open the main
     * screen for the current theme and finish this activity.
     */
    @Override
    public void onBackPressed() {

        if(webViewKuranOku.canGoBack()) {
            webViewKuranOku.goBack();
        }
        else {
            if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
                try {
                    Intent intent = new Intent(KuranOkuOnlineActivity.this, ModernMainActivity.class);
                    startActivity(intent);

                }catch (Exception e){
                    Intent intent = new Intent(KuranOkuOnlineActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(KuranOkuOnlineActivity.this, MainActivity.class);
                startActivity(intent);
            }

            finish();
        }

    }


    /**
     * Runs when the window gains or loses focus and repeats the sunrise-to-evening check of
     * onDrawerSlide to set the closed-menu icon. It reads namazVaktiBilgileri, which onCreate has
     * loaded before the window first gets focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar takvim = Calendar.getInstance();
        int hours = takvim.get(Calendar.HOUR_OF_DAY);
        int minutes= takvim.get(Calendar.MINUTE);
        int seconds=takvim.get(Calendar.SECOND);
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz=sdf.parse(String.valueOf(hours+":"+minutes+":"+seconds));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat gunesSaatFormat=new SimpleDateFormat("HH:mm:ss");
            int saatGunes=Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2));
            int dakikaGunes=Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5));
            gunesSaatimiz=gunesSaatFormat.parse(String.valueOf(saatGunes+":"+dakikaGunes+":"+"0"));

            int saatimizAksam=Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int dakikamizAksam=Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5));
            aksamSaatimiz=gunesSaatFormat.parse(String.valueOf(saatimizAksam+":"+dakikamizAksam+":"+"0"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside theme "2" the plain closed-menu icon is used regardless of the time.
        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {
            try {
                if(aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)){
                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_light);
                }
                else {
                    imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }
            } catch (Exception e) { //saatler boşsa açık tema simgesi atanıyor.
                imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        }
        else {
            imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open);
        }

    }
}
