/*
 * Shows a list of images fetched from a remote endpoint inside a screen with a left navigation
 * drawer, a blurred bar and a bottom tab bar that filters the list. onCreate binds the views,
 * applies the theme (which also loads today's prayer times and the preferences used later), wires
 * the drawer, then requests either every image or the cuma-filtered set. Each reply is parsed into
 * MultimedyaBilgileri items and a fresh MultimedyaAdapter. The sunrise and evening times loaded in
 * onCreate are compared with the current clock on focus changes and drawer slides to pick light or
 * night artwork for the menu button. Back presses and drawer items lead to other screens or
 * external apps.
 */
package com.soltarix.prayeragenda.multimedia_islemleri;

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

import com.android.volley.AuthFailureError;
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
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the listener for its own drawer menu, so onNavigationItemSelected below
 * receives every drawer tap.
 */
public class MultimediaActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tab bar that switches between the all, cuma and kandil images; it is hidden while the list
     * scrolls forward and shown again on any other scroll.
     */
    private BottomNavigationView bottomNavigation;
    /**
     * Pattern for the key used to look up today's prayer times: two-digit day, two-digit month and
     * four-digit year joined by hyphens.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Sunrise, evening and current clock times, all parsed from time-only strings so they share
     * the same base date and compare by time of day alone; they are recomputed on every focus
     * change and drawer slide.
     */
    private Date gunesSaatimiz;
    private Date aksamSaatimiz;
    private Date saatimiz;
    private NavigationView nav_multimedyaview;
    private DrawerLayout multimedyaDrawerLayout;
    private ImageView imgMenuAcMultimedya;
    private ConstraintLayout multimedyaConstraintLayout;
    private ActionBarDrawerToggle toggle;
    /**
     * Today's prayer-time record, loaded once in temaDegisimKontrolIslemi; its sunrise and evening
     * strings drive the menu-button artwork.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Source tag from the launching intent; it stays empty when the activity was started without
     * extras.
     */
    private String neredenGeldi = "";
    /**
     * Default preferences, assigned in temaDegisimKontrolIslemi and read by the back handler, the
     * drawer menu and the artwork logic, so that method must run before any of them.
     */
    private SharedPreferences ayarlarMudahaleSP;
    private RecyclerView recViewMultimedya;
    private MultimedyaAdapter multimedyaAdapter;
    /**
     * Replaced with a new list at the start of every server reply, so each adapter gets its own
     * list.
     */
    private ArrayList<MultimedyaBilgileri> multimedyaArrayList;
    private TextView txtMultimediaBaslik;
    /**
     * Last started menu-button animation; it is reassigned each time a new animated background is
     * set.
     */
    private AnimationDrawable navmenuOpenAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia);

        //todo ===============WIDGETLARI YÜKLEME===============
        widgetlariYukle();
        // The tab bar is bound here, before the launch-intent check below uses it.
        bottomNavigation = findViewById(R.id.bottomNavigationMultimedia);

        //todo ===============TEMA KONTROLÜ===============
        temaDegisimKontrolIslemi();

        //todo ===============NAVIGATION DRAWER İŞLEMLERİ===============
        navigationDrawerOlayi();

        // Marks the all tab as the default; the launch check below may replace it with the cuma
        // tab.
        bottomNavigation.getMenu().findItem(R.id.bottomHepsiMultimedia).setChecked(true);

        // When extras are present, the "nereden" string is compared directly, so a launcher that
        // passes extras has to supply it. "maincumadan" in any letter case selects the cuma tab
        // and starts the filtered request.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            neredenGeldi=bundle.getString("nereden");

            if (neredenGeldi.equalsIgnoreCase("maincumadan")){
                bottomNavigation.getMenu().findItem(R.id.bottomCumaMultimedia).setChecked(true);
                filtreGorseller("cuma");
            }
        }

        // Each tab tap issues a new server request, and the list on screen changes only when that
        // reply arrives and parses. Returning true lets the bar show the tapped tab as selected.
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                ArrayList<MultimedyaBilgileri> yeniList= new ArrayList<>();

                switch (item.getItemId()){

                    case R.id.bottomHepsiMultimedia:

                        tumGorseller();

                        break;

                    case R.id.bottomCumaMultimedia:

                        filtreGorseller("cuma");



                        break;

                    case R.id.bottomKandilMultimedia:

                        filtreGorseller("kandil");


                        break;
                }
                return true;
            }
        });


        // Reverse layout together with stack-from-end draws the list in reverse order starting at
        // the top, so the last element of each received array is shown first.
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        llm2.setReverseLayout(true);
        llm2.setStackFromEnd(true);




        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recViewMultimedya.setHasFixedSize(true);
        recViewMultimedya.setLayoutManager(llm2);

        // Cuma filtresi zaten yükleniyorsa tüm görseller onu ezmesin
        if (!"maincumadan".equalsIgnoreCase(neredenGeldi)) {
            // Requests are asynchronous, so the layout manager set just above is in place before
            // any reply attaches an adapter.
            tumGorseller();
        }

        // A positive dy (content moving forward) hides the tab bar; zero or negative dy shows it
        // again, so reversing the scroll brings it back.
        recViewMultimedya.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0)
                {
                    bottomNavigation.setVisibility(View.GONE);
                }
                else
                {
                    bottomNavigation.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Sets up the blurred bar and loads today's prayer times. Only when the stored theme equals
     * "2" and the API is 21 or higher does it pick a background drawable, status-bar color and
     * title color from two Utils selectors. It must run after widgetlariYukle, since it uses the
     * drawer layout and the title view.
     */
    private void temaDegisimKontrolIslemi() {

        BlurView blurView = findViewById(R.id.blurMultimediaAna);

        //todo ======SHARED PREFERENCES=====
        ayarlarMudahaleSP = this.getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        //todo ======GÜNCEL NAMAZ SAATİ ALINIYOR=====
        Calendar calendar = Calendar.getInstance();
        // Today's key is built with DATE_FORMAT_2 and looked up through NamazVaktiDAO; the
        // resulting record is kept for the later sunrise and evening parsing.
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_2);
        String strDate = format.format(date);
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);

        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, strDate);

        //todo ======BLURVIEW AYARLARINI YAPIYORUZ=====
        float radius = 15f;

        View decorView = getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame.
        Drawable windowBackground = decorView.getBackground();

        // Blur radius is 15, and auto-update keeps the blurred copy in step with the content
        // underneath. The fixed transformation matrix tells the library the view does not move or
        // scale relative to its root.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        // On API 21 and up the view is clipped to the outline of its background, so a rounded
        // background also rounds the blurred content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            blurView.setClipToOutline(true);
        }




        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            Window window= MultimediaActivity.this.getWindow();
            // Status-bar colors set below only take effect while the window draws its own
            // system-bar backgrounds, hence this flag before any setStatusBarColor call.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // With the default "2", an unset preference also takes this branch; any other theme
            // value keeps the layout's own background and colors.
            if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")){
                // A result of 0 selects the night-named backgrounds and a light title color; 1 and
                // every other value share the light-named backgrounds with a dark title color.
                // Within each case only selector results 0, 1 and 2 set a background and
                // status-bar color; any other result leaves both unchanged, while the title color
                // is still applied.
                if (Utils.geceMiGunduzMu(this)==0){

                    if (Utils.arkaplanIcinGorselSecimi()==0){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                    }else if (Utils.arkaplanIcinGorselSecimi()==1){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                    }
                    else if (Utils.arkaplanIcinGorselSecimi()==2){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                    }

                    txtMultimediaBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                }else if (Utils.geceMiGunduzMu(this)==1){

                    if (Utils.arkaplanIcinGorselSecimi()==0){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    }else if (Utils.arkaplanIcinGorselSecimi()==1){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    }
                    else if (Utils.arkaplanIcinGorselSecimi()==2){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    }

                    txtMultimediaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

                }else{

                    if (Utils.arkaplanIcinGorselSecimi()==0){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                    }else if (Utils.arkaplanIcinGorselSecimi()==1){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                    }
                    else if (Utils.arkaplanIcinGorselSecimi()==2){
                        window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));

                        multimedyaDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                    }

                    txtMultimediaBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));

                }
            }
        }
    }

    /**
     * Posts the category text as form field foto_turu and, on a parsable reply, replaces the list
     * adapter with the matching images. The tab bar and the launch check call it with "cuma" or
     * "kandil".
     */
    public void filtreGorseller(String aranacakMetin){

        try {
            StringRequest karsilamaMesaji = new StringRequest(Request.Method.POST, "https://media.example/agendaprayer/img/fotolarfiltre.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    multimedyaArrayList=new ArrayList<>();
                    try {
                        try {

                            // Volley decodes bodies with the Content-Type charset and falls back
                            // to ISO-8859-1, so UTF-8 text sent without a charset arrives garbled.
                            // Encoding it back to ISO-8859-1 restores the original bytes for a
                            // UTF-8 decode: ü arrives as the two characters Ã¼, becomes bytes C3
                            // BC and decodes to ü.
                            byte[] a = response.toString().getBytes(StandardCharsets.ISO_8859_1);

                            response = new String(a, StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The reply is expected to be an object holding array fotolarnew. Each
                        // element carries foto_id as an int and gorsel_tr, yazi_tr, gorsel_en,
                        // yazi_en and foto_turu as strings; a missing key or wrong type throws
                        // JSONException and ends the parse.
                        JSONObject jsonObject = new JSONObject(response);

                        JSONArray jsonSonuc = jsonObject.getJSONArray("fotolarnew");

                        for (int i = 0; i < jsonSonuc.length(); i++) {

                            JSONObject jsonObject2 = jsonSonuc.getJSONObject(i);


                            int foto_id = jsonObject2.getInt("foto_id");
                            String gorsel_yolu_tr = jsonObject2.getString("gorsel_tr");
                            String gorsel_aciklama_tr = jsonObject2.getString("yazi_tr");
                            String gorsel_yolu_en = jsonObject2.getString("gorsel_en");
                            String gorsel_aciklama_en = jsonObject2.getString("yazi_en");
                            String foto_turu = jsonObject2.getString("foto_turu");

                            MultimedyaBilgileri multimedyaBilgileri = new MultimedyaBilgileri(foto_id, gorsel_yolu_tr, gorsel_aciklama_tr, gorsel_yolu_en, gorsel_aciklama_en, foto_turu);

                            multimedyaArrayList.add(multimedyaBilgileri);
                        }
                        // A new adapter is built for each reply and attached, replacing whatever
                        // the list showed before.
                        multimedyaAdapter = new MultimedyaAdapter(MultimediaActivity.this, multimedyaArrayList);
                        multimedyaAdapter.notifyDataSetChanged();

                        recViewMultimedya.setAdapter(multimedyaAdapter);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the partly filled new list is emptied and no adapter
                        // is attached, so the adapter already attached keeps showing its items.
                        multimedyaArrayList.clear();
                    }

                }
            }, new Response.ErrorListener() {
                // Network errors and timeouts are ignored, leaving the current list on screen.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }){

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("foto_turu",aranacakMetin);

                    return params;
                }

            };

            // Each attempt times out after 8000 ms, there is one retry, and a backoff multiplier
            // of 1.0 keeps the retry at the same timeout.
            karsilamaMesaji.setRetryPolicy(new DefaultRetryPolicy(8000,
                    1,
                    1.0f));
            // The request queue comes from Utils; adding the request starts it asynchronously, and
            // the listeners run later.
            RequestQueue rQueue = Utils.istekKuyrugu(this);
            rQueue.add(karsilamaMesaji);

            // The app's cache directory is wiped right after queuing, before the reply has
            // arrived.
            deleteCache(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches every image with a GET and no parameters, parses the same JSON shape as
     * filtreGorseller and attaches a fresh adapter. No retry policy is set, so Volley's default
     * applies. A parse failure leaves the list unattached without clearing it.
     */
    public void tumGorseller(){

        StringRequest karsilamaMesaji = new StringRequest(Request.Method.GET, "https://media.example/agendaprayer/img/fotolarhepsi.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                multimedyaArrayList=new ArrayList<>();

                try {
                    try {

                        // Same charset repair as in filtreGorseller. The name-based overloads can
                        // throw UnsupportedEncodingException; the catch below prints it and
                        // parsing goes on with the raw text.
                        byte[] a = response.toString().getBytes("ISO-8859-1");
                        response = new String(a, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonSonuc = jsonObject.getJSONArray("fotolarnew");

                    for (int i = 0; i < jsonSonuc.length(); i++) {

                        JSONObject jsonObject2 = jsonSonuc.getJSONObject(i);


                        int foto_id = jsonObject2.getInt("foto_id");
                        String gorsel_yolu_tr = jsonObject2.getString("gorsel_tr");
                        String gorsel_aciklama_tr = jsonObject2.getString("yazi_tr");
                        String gorsel_yolu_en = jsonObject2.getString("gorsel_en");
                        String gorsel_aciklama_en = jsonObject2.getString("yazi_en");
                        String foto_turu = jsonObject2.getString("foto_turu");

                        MultimedyaBilgileri multimedyaBilgileri = new MultimedyaBilgileri(foto_id, gorsel_yolu_tr, gorsel_aciklama_tr, gorsel_yolu_en, gorsel_aciklama_en, foto_turu);

                        multimedyaArrayList.add(multimedyaBilgileri);
                    }
                    multimedyaAdapter = new MultimedyaAdapter(MultimediaActivity.this, multimedyaArrayList);

                    recViewMultimedya.setAdapter(multimedyaAdapter);

                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue rQueue = Utils.istekKuyrugu(MultimediaActivity.this);
        rQueue.add(karsilamaMesaji);

        // The cache wipe again runs immediately after queuing.
        deleteCache(this);
    }

    /**
     * Deletes the app's cache directory and everything in it. Any exception is printed and
     * otherwise ignored, so callers never see a failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first delete: each child is removed before its parent, because File.delete only
     * removes empty directories. It stops at the first child that fails and returns false, leaving
     * the rest in place. Null, or a path that is neither a directory nor a file, also yields
     * false. For cache/a/b.txt it deletes b.txt, then a, then cache itself.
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
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Runs whenever the window gains or loses focus, including when the activity first appears. It
     * sets the menu button's static background by comparing the current time with today's sunrise
     * and evening.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar mevcutSaat = Calendar.getInstance();
        int saat = mevcutSaat.get(Calendar.HOUR_OF_DAY);
        int dakika = mevcutSaat.get(Calendar.MINUTE);
        int saniye = mevcutSaat.get(Calendar.SECOND);

        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm:ss");

        try {
            // The string is built from unpadded fields, which the parser accepts: 9:5:7 parses as
            // 09:05:07 on the same base date as the other two times.
            saatimiz = formatDate.parse(saat + ":" + dakika + ":" + saniye);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //todo ========================GÜN BATIMI AKŞAM SAAT ALMA=========================
        try {
            SimpleDateFormat formatDate2 = new SimpleDateFormat("HH:mm:ss");

            // Prayer-time strings must start with a two-digit hour and two-digit minute around a
            // separator; for 06:45 the substrings give 6 and 45, parsed as 6:45:0. A shorter or
            // non-numeric value throws, is caught, and leaves the previous sunrise and evening
            // values in place, which stay null if they were never set.
            int a1 = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            int a2 = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));

            gunesSaatimiz = formatDate2.parse(a1+":"+a2+":0");

            int a3 = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            int a4 = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));

            aksamSaatimiz = formatDate2.parse(a3+":"+a4+":0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the "2" theme tells light from night. A time strictly between sunrise and evening
        // gets the light button, so exactly sunrise, exactly evening or any time outside that span
        // gets night. With sunrise 06:45, evening 19:30 and the clock at 14:05, the light drawable
        // is used.
        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

            try {
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)){
                    imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_light);
                }else{
                    imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }
            } catch (Exception e) {
                // Reached when a time is still null; this handler falls back to the light button,
                // whereas the drawer-slide handler falls back to the night set.
                imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }

        }else {
            imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open);
        }

    }

    /**
     * Wires the drawer. The navigation view is kept above the content for touches, item taps go to
     * onNavigationItemSelected, and clearing the tint shows icons in their own colors. The
     * multimedia entry is marked as current and the menu image toggles the drawer. The artwork
     * listener is added last.
     */
    private void navigationDrawerOlayi() {
        nav_multimedyaview.bringToFront();
        nav_multimedyaview.setNavigationItemSelectedListener(this);
        nav_multimedyaview.setItemIconTintList(null);
        nav_multimedyaview.setCheckedItem(R.id.nav_multimedia);

        // Zero string ids are passed for the open and close descriptions; syncState aligns the
        // toggle with the drawer's current state once the listener is attached.
        toggle = new ActionBarDrawerToggle(this, multimedyaDrawerLayout, 0, 0);
        multimedyaDrawerLayout.addDrawerListener(toggle);

        toggle.syncState();

        imgMenuAcMultimedya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isDrawerVisible is also true while the drawer is only partly slid out, so a tap
                // mid-slide closes it.
                if (multimedyaDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    multimedyaDrawerLayout.closeDrawer(GravityCompat.START);

                }else{
                    multimedyaDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();
    }

    /**
     * Adds a second drawer listener whose slide callback moves the content sideways with the
     * drawer. It also swaps the menu-button background to match drawer visibility, theme and time
     * of day. The times are recomputed on every slide frame, as in onWindowFocusChanged, and
     * stored in the shared fields.
     */
    private void animationNavigationDraver() {
        multimedyaDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // Shifts the content by the drawer's visible width; with slideOffset 0.5 and a 600
                // px drawer it moves 300 px.
                multimedyaConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());



                Calendar mevcutSaat = Calendar.getInstance();
                int saat = mevcutSaat.get(Calendar.HOUR_OF_DAY);
                int dakika = mevcutSaat.get(Calendar.MINUTE);
                int saniye = mevcutSaat.get(Calendar.SECOND);

                SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm:ss");

                try {
                    saatimiz = formatDate.parse(saat + ":" + dakika + ":" + saniye);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //todo ========================GÜN BATIMI AKŞAM SAAT ALMA=========================
                try {
                    SimpleDateFormat formatDate2 = new SimpleDateFormat("HH:mm:ss");

                    int a1 = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int a2 = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));

                    gunesSaatimiz = formatDate2.parse(a1+":"+a2+":0");

                    int a3 = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int a4 = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));

                    aksamSaatimiz = formatDate2.parse(a3+":"+a4+":0");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {



                    try {
                        // Same light span as in onWindowFocusChanged. While the drawer is visible
                        // on API above 23 the animated background starts; on older versions a
                        // static frame is used. Once the drawer is hidden, the static light button
                        // returns.
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)){

                            if (multimedyaDrawerLayout.isDrawerVisible(GravityCompat.START)){

                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                    imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);


                                    // The cast requires the resource to be an animation-list; any
                                    // other drawable type throws ClassCastException, which the
                                    // outer catch turns into the night set.
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcMultimedya.getBackground();

                                    navmenuOpenAnim.start();
                                }else{
                                    imgMenuAcMultimedya.setBackgroundResource(R.drawable.nav_menu4_light);
                                }


                            }else{
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }


                        }else{


                            // Outside the light span the night set is used: animated while the
                            // drawer is visible, static once it is hidden.
                            if (multimedyaDrawerLayout.isDrawerVisible(GravityCompat.START)){

                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                        imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);


                                        navmenuOpenAnim = (AnimationDrawable) imgMenuAcMultimedya.getBackground();

                                        navmenuOpenAnim.start();
                                    }else{
                                        imgMenuAcMultimedya.setBackgroundResource(R.drawable.nav_menu4_night);
                                    }
                                }


                            }else{
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }


                        }
                    } catch (Exception e) {


                        // A null time lands here and gets the night set, animated on API above 23
                        // while the drawer is visible.
                        if (multimedyaDrawerLayout.isDrawerVisible(GravityCompat.START)){

                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);


                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcMultimedya.getBackground();

                                navmenuOpenAnim.start();
                            }else{
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.nav_menu4_night);
                            }


                        }else{
                            imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    }


                }else {

                    // Any theme other than "2" uses the plain set without a time check: the
                    // animated button while the drawer is visible, the static one once it is
                    // hidden.
                    if (multimedyaDrawerLayout.isDrawerVisible(GravityCompat.START)){
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_openbutton_animation);


                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcMultimedya.getBackground();

                                navmenuOpenAnim.start();
                            }else{
                                imgMenuAcMultimedya.setBackgroundResource(R.drawable.nav_menu4);
                            }
                        }

                    }else{
                        imgMenuAcMultimedya.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }






            }

            // Open, close and state changes do nothing here; all visual updates happen in
            // onDrawerSlide.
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
     * Binds the views used across the activity; every later step assumes these fields are set, so
     * it runs first in onCreate.
     */
    private void widgetlariYukle() {
        nav_multimedyaview=findViewById(R.id.nav_multimedyaview);
        imgMenuAcMultimedya=findViewById(R.id.imgMenuAcMultimedya);
        multimedyaDrawerLayout=findViewById(R.id.multimedyaDrawerLayout);
        multimedyaConstraintLayout=findViewById(R.id.multimedyaConstraintLayout);
        recViewMultimedya=findViewById(R.id.recViewMultimedya);
        txtMultimediaBaslik=findViewById(R.id.txtMultimediaBaslik);
    }

    //todo ========================GERİ TUŞU: ÇEKMECE KAPATILIR YA DA ANA EKRANA DÖNÜLÜR=========================
    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press. Otherwise the theme is read, this activity is
        // finished and a main screen is started. Theme "2" gets ModernMainActivity, with
        // MainActivity as the fallback if starting it throws; any other theme gets MainActivity.
        if (multimedyaDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            multimedyaDrawerLayout.closeDrawer(GravityCompat.START);

        } else {
            String theme = ayarlarMudahaleSP.getString("theme", "2");

            finish();

            if (theme.equalsIgnoreCase("2")) {

                try {
                    startActivity(new Intent(MultimediaActivity.this, ModernMainActivity.class));
                } catch (Exception e) {
                    startActivity(new Intent(MultimediaActivity.this, MainActivity.class));
                }

            } else {
                startActivity(new Intent(MultimediaActivity.this, MainActivity.class));
            }

        }
    }

    //todo ===================NAVIGATIONVIEW MENÜ SEÇİMLERİ=======================
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The theme is read once per tap and decides which main screen the home entry opens.
        final String theme = ayarlarMudahaleSP.getString("theme", "2");

        // Each entry starts another screen or an external intent. The drawer is not closed here,
        // and the method returns true for every item, including ids not listed.
        switch (item.getItemId()) {

            case R.id.nav_home:

                if (theme.equalsIgnoreCase("2")) {

                    try {
                        startActivity(new Intent(MultimediaActivity.this, ModernMainActivity.class));
                    } catch (Exception e) {
                        startActivity(new Intent(MultimediaActivity.this, MainActivity.class));
                    }


                } else
                    startActivity(new Intent(MultimediaActivity.this, MainActivity.class));

                break;

            case R.id.nav_istatistikler:
                startActivity(new Intent(MultimediaActivity.this, StatsActivity.class));
                break;

            case R.id.nav_esmaulhusna:
                // The connectivity check answers through the callback, which opens the screen when
                // connected and otherwise shows a short snackbar on the drawer layout.
                new EshusAdapter.InternetCheck(connected -> {
                    if(connected)
                        startActivity(new Intent(MultimediaActivity.this, EsmaulHusnaActivity.class));
                    else
                        Snackbar.make(multimedyaDrawerLayout,getResources().getString(R.string.nv_internetikontrolet),Snackbar.LENGTH_SHORT).show();
                });
                break;

            case R.id.nav_ayarlar:
                startActivity(new Intent(MultimediaActivity.this, SettingsActivity.class));
                break;

            case R.id.nav_hatirlatma_ayari:
                startActivity(new Intent(MultimediaActivity.this, HatirlatmaAyarlariActivity.class));
                break;

            case R.id.nav_instagram:

                Uri uri = Uri.parse("http://instagram.com/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Pinning the package targets the installed app. If it is absent, the pinned
                // intent throws ActivityNotFoundException and the same link is opened without a
                // package, so any browser can handle it.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/example_account")));
                }

                break;

            case R.id.nav_twitter:
                Uri uri2 = Uri.parse("http://twitter.com/example_account");
                Intent likeIng2 = new Intent(Intent.ACTION_VIEW, uri2);

                // Same app-then-browser fallback as the entry above.
                likeIng2.setPackage("com.twitter.android");

                try {
                    startActivity(likeIng2);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/example_account")));
                }
                break;

            case R.id.nav_paylas:

                try {
                    // Builds a plain-text share with a localized heading and a store link derived
                    // from this app's package name, shown through a chooser; any exception is
                    // swallowed.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n\n" + "https://play.google.com/store/apps/details?id=" +getPackageName() + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception ignored) {

                }

                break;

            case R.id.nav_oyla:

                Uri uri3 = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri3);

                // No-history keeps the store page out of the back stack, and new-document with
                // multiple-task opens it as its own task. If no app handles the market scheme, the
                // web store page is opened instead.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            case R.id.nav_geribildirim:

                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                // Device details come from system properties and Build fields and are appended
                // below blank lines in the email body, leaving room for the user's message at the
                // top.
                String osVersionString = System.getProperty("os.version");
                String sdkIntVersionString = String.valueOf(Build.VERSION.SDK_INT);
                String provider = Build.MANUFACTURER;
                String device = Build.DEVICE;
                String model = Build.MODEL;
                String product = Build.PRODUCT;

                emailIntent.setType("text/email");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "\n\n\n\n\n\n" +
                                "OS Version: " + osVersionString + "\n" +
                                "API Level: " + sdkIntVersionString + "\n" +
                                "Manufacturer: " + provider + "\n" +
                                "Device: " + device + "\n" +
                                "Device Model: " + model + "\n" +
                                "Device Product: " + product);

                startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));

                break;

            case R.id.nav_kuran_oku:
                startActivity(new Intent(MultimediaActivity.this, KuranOkuBenden.class));
                break;

            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(MultimediaActivity.this, AylikNamazVakitleriActivity.class));
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(MultimediaActivity.this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_multimedia:
                // Opens another instance of this activity on top of the current one, which is not
                // finished.
                startActivity(new Intent(MultimediaActivity.this, MultimediaActivity.class));
                break;

            case R.id.nav_books_videos:
                startActivity(new Intent(MultimediaActivity.this, KitapSohbetMenuActivity.class));
                break;

            case R.id.nav_pusula:
                startActivity(new Intent(MultimediaActivity.this, KiblePusulaActivity.class));
                break;

        }
        return true;
    }
}
