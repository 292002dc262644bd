/*
 * Shows a list of names fetched as JSON from a web service in a RecyclerView, inside a screen with
 * a side navigation drawer. onCreate reads where the screen was opened from, loads today's
 * prayer-time record from the local database, binds the views, starts the network request, wires
 * the drawer and applies the theme. Today's sunrise and evening times decide whether the drawer's
 * menu button uses day or night drawables, both while the drawer slides and when the window gains
 * or loses focus, but only when the "theme" preference is "2". The back key and drawer items move
 * to other screens, and most of them finish this one.
 */
package com.soltarix.prayeragenda.esmaulhusna;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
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
import com.soltarix.prayeragenda.zikir_veritabani.ZikirMenuActivity;
import com.google.android.material.navigation.NavigationView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the navigation listener so that drawer item taps reach onNavigationItemSelected once
 * navigationDrawerOlayi registers this activity on the NavigationView.
 */
public class EsmaulHusnaActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recViewEshus;
    /**
     * Stays null until the first successful response, and each response replaces it with a new
     * list rather than appending.
     */
    private ArrayList<EshusOnlineModel> onlineModelsList;
    private TextView txtEshusNameAkan;
    private TextView txtSureEshus;
    private ProgressBar progressBarOynatEshus;
    private ImageView imgOynatEshus;
    private ImageView imgDurdurEshus;
    private EshusAdapter eshusAdapter;


    /**
     * Holds the "nereden" extra. The value "zikir" sends the back key to the zikir menu. It starts
     * as an empty string so the comparison in onBackPressed has a value when the activity is
     * started with no extras.
     */
    private String neredenGeldi = "";
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NavigationView nav_EshusActivityview;
    /**
     * These three Dates hold only a time of day, parsed onto the formatter's base date, so
     * comparing them compares clock times. Both the drawer slide listener and onWindowFocusChanged
     * overwrite them, and when parsing fails they keep their previous values, or null if none was
     * set.
     */
    private Date saatimiz;
    private Date aksamSaatimiz;
    private Date gunesSaatimiz;
    /**
     * Assigned in temaDegisimKontrolIslemi and again in onWindowFocusChanged. It is read by the
     * slide listener, onBackPressed and onNavigationItemSelected, so those depend on onCreate
     * having finished.
     */
    private SharedPreferences ayarlarMudahaleSP;
    /**
     * Today's record, taken once in onCreate; its sunrise and evening strings are read in try
     * blocks, so a missing record only sends the icon logic to its fallback drawables.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private ImageView imgMenuAcEshus;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout eshusActivityDrawerLayout;
    private ConstraintLayout constraintEshusActivity;
    private AnimationDrawable navmenuOpenAnim;
    private TextView txtEshusUstBaslik;
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esmaul_husna);

        // getExtras returns null when the starting intent carries no extras; in that case the
        // field keeps its empty default.
        Bundle veriAl = getIntent().getExtras();
        if (veriAl != null) {
            neredenGeldi = veriAl.getString("nereden");
        }

        // dil kontrolü yapılıyor, sonucu kullanılmıyor
        Locale.getDefault().getLanguage().equalsIgnoreCase("tr");

        // The record is loaded before any listener is wired, so the drawer callbacks can read its
        // times as soon as the user opens the drawer.
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // widgets must run first because every later step dereferences the bound view fields.
        // temaDegisimKontrolIslemi is the step that creates the preferences object that the back
        // and menu handlers read.
        widgets();
        onlineTumIsimleriGetir();
        navigationDrawerOlayi();
        temaDegisimKontrolIslemi();
    }

    /**
     * Shows a blocking progress dialog, queues an asynchronous GET, and fills the RecyclerView
     * only inside the success callback. Every outcome of the request dismisses the dialog.
     */
    public void onlineTumIsimleriGetir() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.eshus_yukleniyorbaslik));
        progressDialog.setMessage(getResources().getString(R.string.eshus_yukleniyor));
        // The dialog cannot be dismissed by the user, so each callback path below has to dismiss
        // it itself or it stays on screen.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = "https://names-api.example/agendaprayer/namesofallah/allnames.php";


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A new list is created on each response, so a repeated request does not duplicate
                // entries.
                onlineModelsList = new ArrayList<>();

                try {

                    try{
                        // Encodes the string's characters back to bytes one-to-one as Latin-1,
                        // then decodes those bytes as UTF-8. This recovers text that was decoded
                        // as Latin-1 while the bytes were UTF-8. For example, "ç" sent as bytes C3
                        // A7 arrives as "Ã§", is turned back into C3 A7, and decodes to "ç".
                        final byte[] bytes = response.getBytes(StandardCharsets.ISO_8859_1);
                        response = new String(bytes, StandardCharsets.UTF_8);
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }


                    // Expects a top-level object holding an "esmaul_husna" array, where each
                    // element has int "id" and "siralama" and string fields for the Turkish and
                    // English name, meaning and description plus "ad_ar".
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("esmaul_husna");

                    // Each element must carry all nine keys with parseable types. One missing or
                    // mistyped value throws a JSONException that aborts the whole loop, so none of
                    // the names are shown.
                    for(int i = 0; i<jsonArray.length();i++){
                        JSONObject jsonObject1= jsonArray.getJSONObject(i);

                        int id = jsonObject1.getInt("id");
                        int siralama = jsonObject1.getInt("siralama");
                        String ad_tr = jsonObject1.getString("ad_tr");
                        String anlamiTr = jsonObject1.getString("anlami_tr");
                        String aciklamaTr = jsonObject1.getString("aciklama_tr");
                        String ad_en = jsonObject1.getString("ad_en");
                        String anlamiEn= jsonObject1.getString("anlami_en");
                        String aciklamaEn = jsonObject1.getString("aciklama_en");
                        String arapca = jsonObject1.getString("ad_ar");

                        EshusOnlineModel eshusOnlineModel = new EshusOnlineModel(id,siralama,ad_tr,anlamiTr,aciklamaTr,ad_en,anlamiEn,aciklamaEn,arapca);
                        onlineModelsList.add(eshusOnlineModel);
                    }
                    // The dialog is dismissed only after the whole array has parsed, so it covers
                    // the entire parse.
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }




                    // A plain top-to-bottom list; neither reversed nor anchored at the end, so the
                    // first array element appears at the top.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EsmaulHusnaActivity.this);
                    linearLayoutManager.setReverseLayout(false);
                    linearLayoutManager.setStackFromEnd(false);

                    // Tells the RecyclerView that item changes do not change its own size, which
                    // lets it skip relayout of itself on data updates.
                    recViewEshus.setHasFixedSize(true);
                    recViewEshus.setLayoutManager(linearLayoutManager);

                    // This is the only place an adapter is attached, so after a parse failure or a
                    // network error the list stays blank.
                    eshusAdapter = new EshusAdapter(EsmaulHusnaActivity.this,onlineModelsList, EsmaulHusnaActivity.this);
                    eshusAdapter.notifyDataSetChanged();
                    recViewEshus.setAdapter(eshusAdapter);

                } catch (JSONException e) {
                    // On malformed JSON the error is printed and the dialog closed; the user gets
                    // no message.
                    e.printStackTrace();
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached after Volley has used up its retries or received an error status. Only
                // the dialog is closed and nothing else changes.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

            }
        });

        // Each attempt waits 8000 ms, with Volley's default retry count and backoff multiplier
        // growing the timeout on each retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(8000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley runs the request off the main thread and delivers both callbacks on the main
        // thread, which is why they can touch views directly.
        RequestQueue requestQueue = Utils.istekKuyrugu(this);
        requestQueue.add(stringRequest);
        // The cache is cleared right after the request is queued, without waiting for the
        // response.
        deleteCache(EsmaulHusnaActivity.this);
    }


    /**
     * Clears the app's cache directory through deleteDir, printing and swallowing any exception so
     * the caller never sees a failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Deletes depth-first and stops at the first failure. For cache/a/b.txt it deletes b.txt, then
     * a, then cache itself. If a child cannot be deleted, false is returned at once and later
     * siblings are left in place. A null path, or one that is neither a directory nor a file (for
     * example one that does not exist), returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is removed only after its children, because File.delete fails on a
            // non-empty directory.
            return dir.delete();

        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Always sets up the blur. Only for theme "2" does it then choose the status bar colour, the
     * drawer background and the title colour from the day or night state and the background
     * choice.
     */
    private void temaDegisimKontrolIslemi() {
        BlurView blurView;

        blurView = findViewById(R.id.blurViewEshus);

        // This is the file name Android's PreferenceManager uses for this package's default
        // preferences, so it reads the same values stored there.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        final View decorView = getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        final Drawable windowBackground = decorView.getBackground();

        // Blurs the window's content view with a radius of 15. Auto-update redraws the blur when
        // the content changes, and the window background is drawn first so transparent areas are
        // not blurred to empty.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        // Clips the blur to the outline of its background drawable, so the blurred area takes that
        // drawable's shape.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);

        // A missing "theme" entry counts as "2". Any other value skips this block and leaves the
        // layout's own background and the system status bar colour.
        String theme = ayarlarMudahaleSP.getString("theme", "2");

        if (theme.equalsIgnoreCase("2")) {
            Window window = this.getWindow();
            // setStatusBarColor has an effect only while the window draws its own system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A result of 0 selects the night backgrounds. A result of 1, or any other value
            // through the final else, selects the light set.
            if (Utils.geceMiGunduzMu(this) == 0) {

                // Each of the values 0, 1 and 2 selects a matched pair of status bar colour and
                // background drawable. A value outside 0 to 2 changes neither, but the title
                // colour below is still set.
                if(Utils.arkaplanIcinGorselSecimi() ==0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() ==1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }


                txtEshusUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            } else if (Utils.geceMiGunduzMu(this) == 1) {

                if(Utils.arkaplanIcinGorselSecimi() ==0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() ==1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }
                txtEshusUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }


            else {

                if(Utils.arkaplanIcinGorselSecimi() ==0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi() ==1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if(Utils.arkaplanIcinGorselSecimi()==2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    eshusActivityDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }
                txtEshusUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

            }
        }
    }


    /**
     * Binds every view field used elsewhere; any id absent from the layout leaves its field null
     * and fails later on first use.
     */
    private void widgets() {
        recViewEshus = findViewById(R.id.recviewEsmaulHusna);
        txtEshusNameAkan = findViewById(R.id.txtEshusNameAkan);
        txtSureEshus = findViewById(R.id.txtSureEshus);
        progressBarOynatEshus = findViewById(R.id.progressBarOynatEshus);
        imgOynatEshus = findViewById(R.id.imgOynatEshus);
        imgDurdurEshus = findViewById(R.id.imgDurdurEshus);
        progressBarOynatEshus = findViewById(R.id.progressBarOynatEshus);
        nav_EshusActivityview = findViewById(R.id.nav_EshusActivityview);
        imgMenuAcEshus = findViewById(R.id.imgMenuAcEshus);
        eshusActivityDrawerLayout = findViewById(R.id.eshusActivityDrawerLayout);
        constraintEshusActivity = findViewById(R.id.constraintEshusActivity);
        txtEshusUstBaslik = findViewById(R.id.txtEshusUstBaslik);
    }

    @SuppressLint("ResourceAsColor")
    private void navigationDrawerOlayi() {

        nav_EshusActivityview.bringToFront();// navigation viewin üste gelmesini saglar.
        nav_EshusActivityview.setNavigationItemSelectedListener(this);
        nav_EshusActivityview.setItemIconTintList(null);//iconlar aslı halini aliyor bu sayede

        // Passing 0 for both description resources means no accessibility text is given. The
        // drawer is opened by the custom image button rather than a toolbar icon.
        toggle = new ActionBarDrawerToggle(this, eshusActivityDrawerLayout, 0, 0);
        eshusActivityDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();//menu acilmiş yada kapali ise anlamini çözen

        imgMenuAcEshus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is only partly out, so a tap
                // during a slide closes it.
                if (eshusActivityDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                    eshusActivityDrawerLayout.closeDrawer(GravityCompat.START);

                } else eshusActivityDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Registers a second drawer listener alongside the toggle; both receive every slide event.
        animationNavigationDraver();
    }

    private void animationNavigationDraver() {
        //Animation
        eshusActivityDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // Moves the main content sideways in step with the drawer. With a 300 px drawer at
                // offset 0.5, the content shifts 150 px.
                constraintEshusActivity.setTranslationX(slideOffset * drawerView.getWidth());

                // The current time is rebuilt on every slide event, so the day/night choice
                // follows the clock while the user drags.
                Calendar c = Calendar.getInstance();
                int saat = c.get(Calendar.HOUR_OF_DAY);
                int dakika = c.get(Calendar.MINUTE);
                int sn = c.get(Calendar.SECOND);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                //saat zaten 24 saatlik formatta
                try {

                    // The fields are not zero-padded, for example "9:5:7"; the parser still reads
                    // them because each field is numeric and separated by colons.
                    saatimiz = simpleDateFormat.parse(saat + ":" + dakika + ":" + sn);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // The prayer-time strings must, after trimming, hold the hour at positions 0–1 and
                // the minutes at 3–4. Anything shorter or non-numeric throws, and the previous
                // Dates are kept.
                try {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");

                    // güneş ve akşam vakitlerinin saat ve dakikası alınıp saniye 0 olarak ayrıştırılıyor
                    int gunh = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gunm = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));

                    // For a sunrise of "06:12", gunh is 6 and gunm is 12, giving "6:12:0" parsed
                    // onto the same base date as the current time.
                    gunesSaatimiz = simpleDateFormat2.parse(gunh + ":" + gunm + ":0");


                    int aksamh = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aksamm = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz = simpleDateFormat2.parse(aksamh + ":" + aksamm + ":0");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The theme is read on every slide, so a changed preference takes effect without
                // recreating the screen.
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if (theme.equalsIgnoreCase("2")) {

                    // Day means strictly after sunrise and strictly before evening. With 06:12 and
                    // 19:45, a time of 14:30 is day, while 21:00 and exactly 19:45 are night. A
                    // null Date throws here and lands in the catch, which uses the neutral or
                    // light drawables.
                    try {
                        // güneş ile akşam arasındaysa gündüz görselleri kullanılır
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if (eshusActivityDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                                // API 24 and above gets an animated background. The cast needs the
                                // resource to inflate as an AnimationDrawable, and getBackground
                                // returns the drawable just set. Older versions get a static image
                                // instead.
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcEshus.getBackground();
                                    navmenuOpenAnim.start();
                                } else
                                    imgMenuAcEshus.setBackgroundResource(R.drawable.nav_menu4_light);
                            } else

                                imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open_m_light);

                        } else {

                            if (eshusActivityDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcEshus.getBackground();
                                    navmenuOpenAnim.start();
                                } else
                                    imgMenuAcEshus.setBackgroundResource(R.drawable.nav_menu4_night);
                            } else
                                imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    } catch (Exception e) {
                        // The fallback when the times are unavailable: the neutral animation on
                        // newer versions, light static images otherwise.
                        if (eshusActivityDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcEshus.getBackground();
                                navmenuOpenAnim.start();
                            } else
                                imgMenuAcEshus.setBackgroundResource(R.drawable.nav_menu4_light);
                        } else
                            imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open_m_light);
                    }
                } else {

                    // Themes other than "2" use the neutral drawables and never consult the prayer
                    // times.
                    if (eshusActivityDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcEshus.getBackground();
                            navmenuOpenAnim.start();
                        } else
                            imgMenuAcEshus.setBackgroundResource(R.drawable.nav_menu4);
                    } else
                        imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open);

                }

            }

            // The three remaining callbacks do nothing; the icon changes only through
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


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar c = Calendar.getInstance();
        int saat = c.get(Calendar.HOUR_OF_DAY);
        int dakika = c.get(Calendar.MINUTE);
        int sn = c.get(Calendar.SECOND);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        //saat zaten 24 saatlik formatta
        try {

            saatimiz = simpleDateFormat.parse(saat + ":" + dakika + ":" + sn);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");

            // güneş ve akşam vakitlerinin saat ve dakikası alınıp saniye 0 olarak ayrıştırılıyor
            int gunh = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int gunm = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));

            gunesSaatimiz = simpleDateFormat2.parse(gunh + ":" + gunm + ":0");


            int aksamh = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int aksamm = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            aksamSaatimiz = simpleDateFormat2.parse(aksamh + ":" + aksamm + ":0");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The preferences object is fetched again here, so this handler does not rely on the one
        // created in onCreate.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        String theme = ayarlarMudahaleSP.getString("theme", "2");
        if (theme.equalsIgnoreCase("2")) {

            try {
                // Same strict day test as in the slide listener, but only static closed-state
                // images are set.
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open_m_light);
                } else
                    imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open_m_night);
            } catch (Exception e) {
                // Used when any of the Dates is null, for example when today's record could not be
                // read.
                imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open);
            }
        } else
            imgMenuAcEshus.setBackgroundResource(R.drawable.navmenu_open);

    }


    @Override
    public void onBackPressed() {

        if (eshusActivityDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            eshusActivityDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // equalsIgnoreCase lets "Zikir" or "ZIKIR" match as well.
            if (neredenGeldi.equalsIgnoreCase("zikir")) {
                startActivity(new Intent(EsmaulHusnaActivity.this, ZikirMenuActivity.class));
                finish();
            } else {
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if (theme.equalsIgnoreCase("2")) {
                    // For theme "2" the modern home screen is tried first; any exception from
                    // starting it falls back to the classic home screen.
                    try {
                        startActivity(new Intent(EsmaulHusnaActivity.this, ModernMainActivity.class));
                        finish();
                    } catch (Exception e) {
                        startActivity(new Intent(EsmaulHusnaActivity.this, MainActivity.class));
                        finish();
                    }


                } else {
                    startActivity(new Intent(EsmaulHusnaActivity.this, MainActivity.class));
                    finish();
                }
            }
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_twitter:
                String url = "http://twitter.com/exampleapp";
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Restricting the intent to one app package makes startActivity throw
                // ActivityNotFoundException when that app is missing. The catch then resends the
                // link without a package so any handler, such as a browser, can open it.
                twitterIntent.setPackage("com.twitter.android");

                try {
                    startActivity(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;

            case R.id.nav_instagram:
                // Reuses the url variable declared in the previous case, because all cases share
                // one switch scope.
                url = "http://instagram.com/exampleapp";
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                instagramIntent.setPackage("com.instagram.android");

                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;

            case R.id.nav_oyla:
                // The market scheme is handled by an installed store app. If none exists, the
                // catch opens the store's web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens as a separate document in its own task and is not kept in
                // history, so returning leaves this screen as it was.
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

            case R.id.nav_geribildirim:
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                String os = System.getProperty("os.version");
                String api = String.valueOf(Build.VERSION.SDK_INT);
                String device = Build.MANUFACTURER;
                String device2 = Build.DEVICE;
                String model = Build.MODEL;
                String product = Build.PRODUCT;

                // The type and the EXTRA_EMAIL array steer the chooser toward mail apps addressed
                // to the feedback inbox.
                emailIntent.setType("text/email");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback");
                // The leading blank lines leave room for the user's own message above the device
                // details appended after it.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + os +
                        "\nAPI Level: " + api + "" +
                        "\nManufacturer: " + device +
                        "\nDevice: " + device2 +
                        "\nDevice Model: " + model + "" +
                        "\nDevice Product: " + product);
                startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
                break;

            case R.id.nav_paylas:
                // Any exception while building or starting the share chooser is caught and
                // ignored, so a failed share gives no feedback.
                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (final Exception e) {
                }
                break;

            case R.id.nav_kuran_oku:

                startActivity(new Intent(EsmaulHusnaActivity.this, KuranOkuBenden.class));
                // Finishing here means the back key on the new screen does not return to this
                // list.
                finish();
                break;

            case R.id.nav_home:
                // Same theme rule as onBackPressed: modern home for "2", with the classic home as
                // a fallback.
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if (theme.equalsIgnoreCase("2")) {
                    try {
                        startActivity(new Intent(EsmaulHusnaActivity.this, ModernMainActivity.class));
                        finish();
                    } catch (Exception e) {
                        startActivity(new Intent(EsmaulHusnaActivity.this, MainActivity.class));
                        finish();
                    }


                } else {
                    startActivity(new Intent(EsmaulHusnaActivity.this, MainActivity.class));
                    finish();
                }
                break;

            case R.id.nav_ayarlar:
                startActivity(new Intent(EsmaulHusnaActivity.this, SettingsActivity.class));
                finish();
                break;

            case R.id.nav_hatirlatma_ayari:

                startActivity(new Intent(EsmaulHusnaActivity.this, HatirlatmaAyarlariActivity.class));
                finish();
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(EsmaulHusnaActivity.this, HadisKulliyatMenuActivity.class));
                finish();
                break;

            case R.id.nav_istatistikler:
                startActivity(new Intent(EsmaulHusnaActivity.this, StatsActivity.class));
                finish();
                break;

            case R.id.nav_pusula:
                startActivity(new Intent(EsmaulHusnaActivity.this, KiblePusulaActivity.class));
                finish();
                break;

            case R.id.nav_books_videos:
                startActivity(new Intent(EsmaulHusnaActivity.this, KitapSohbetMenuActivity.class));
                finish();
                break;

            case R.id.nav_multimedia:
                startActivity(new Intent(EsmaulHusnaActivity.this, MultimediaActivity.class));
                finish();
                break;


            // This is the only in-app destination that does not finish, so back from the monthly
            // list returns here.
            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(EsmaulHusnaActivity.this, AylikNamazVakitleriActivity.class));
                break;
        }
        // Returns true for every id, including unmatched ones, which marks the tapped item as
        // selected; the drawer is not closed here.
        return true;
    }

}
