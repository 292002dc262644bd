/*
 * Shows the stored prayer times as a month-by-month list and lets the user replace the stored
 * location along with its times. onCreate wires the views, applies the theme, and fills the
 * RecyclerView from NamazVaktiDAO.tumVakitlerAylikIcin. The bottom bar's location item opens a
 * dialog that can prefill country, province and district from the last known location. Its Save
 * either diverts Türkiye to a second dialog with province and district spinners loaded from a
 * server, or deletes stored rows and queues twelve monthly calendarByAddress requests whose
 * responses are inserted through the DAO. yenidenVakitEkle assigns the preference editors that the
 * Türkiye dialog and the response handlers later write through, so it must run before them.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.BekletmeYonlendirmeEkraniActivity;
import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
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
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own drawer listener: navigationDrawerOlayi registers this instance, so
 * onNavigationItemSelected at the bottom handles every side-menu tap.
 */
public class AylikNamazVakitleriActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //Değişkenler
    private DrawerLayout aylikvakitDrawerLayout;
    /**
     * Looked up in initWidgets; temaDegisimKontrolIslemi configures the same view through its own
     * findViewById instead of this field.
     */
    private BlurView blurAylikvakit;
    private NavigationView nav_aylikvakitview;
    private ConstraintLayout aylikvakitConstraintLayout;
    private ImageView imgMenuAcAylikvakit;
    private ActionBarDrawerToggle toggle;
    /**
     * Scrolling this list hides or shows the bottom bar; see bottomNavigationIslemleri.
     */
    private RecyclerView recViewAylikvakit;
    private TextView txt_aylikvakitler_baslik;
    /**
     * Rows returned by tumVakitlerAylikIcin when the activity is created. Saving a new location
     * leaves this screen for BekletmeYonlendirmeEkraniActivity rather than refreshing this list.
     */
    private ArrayList<AylikVakitListesiModel> aylikVakitlerArrayist;
    /**
     * Database handle passed to every NamazVaktiDAO call here. It is assigned in
     * temaDegisimKontrolIslemi and assigned again in onCreate before the list loads.
     */
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's stored row from namazVaktiGunluk; ezanVakitleriniYukle reads the province name from
     * it.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Editor for the UygulamaBilgileri file, opened in sharedPrefs and reopened in
     * temaDegisimKontrolIslemi.
     */
    private SharedPreferences.Editor editorSp1;
    private SharedPreferences sp1;
    /**
     * spNamazVaktiVerileri holds the saved location keys and the namazVaktiAyarlandimi flag.
     * spUygulamaBilgileri is opened only by the Türkiye dialog's Save.
     */
    private SharedPreferences spNamazVaktiVerileri,spUygulamaBilgileri;
    /**
     * Obtained again each time a location lookup starts from the dialog, whether on open or on a
     * checkbox tap.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Province id of the current spinner choice. The district request's getParams reads this field
     * when the request body is built.
     */
    private String il_id;
    private ProgressDialog pDialog;
    /**
     * The location dialog built on the first path. The Save handler dismisses it before opening
     * the Türkiye dialog.
     */
    private AlertDialog alertDialogNvEkleglobal;
    /**
     * Default preferences file. Several handlers read its "theme" key, with "2" as the default
     * when the key is unset.
     */
    SharedPreferences ayarlarMudahaleSP;
    /**
     * Year taken when yenidenVakitEkle runs. Every monthly request uses it, so all twelve months
     * belong to that one year.
     */
    private int yilVakitIcin;
    /**
     * editorspNamazVaktiVerileri and ayarlarEditorsp are assigned in yenidenVakitEkle, and the
     * Türkiye dialog's Save writes through both. That dialog therefore works only after
     * yenidenVakitEkle has run. editorSpUygulamaBilgileri is assigned inside that Save handler
     * itself.
     */
    private SharedPreferences.Editor editorspNamazVaktiVerileri,editorSpUygulamaBilgileri,ayarlarEditorsp;
    private AylikNamazlarAdapter aylikVakitlerAdapter;
    /**
     * The Türkiye spinner dialog, assigned at the end of turkiyeIcinNvekleAlertdialogAc. Its
     * Cancel button and the delayed task in ezanVakitleriniYukle dismiss it through this field.
     */
    AlertDialog dialogNVTR;
    /**
     * Rebuilt on each response: the province adapter once per dialog, the district adapter on
     * every province selection.
     */
    ArrayAdapter<IllerModelTR> illerModelTRArrayAdapter;
    ArrayAdapter<IlcelerModelTR> ilcelerModelTRArrayAdapter;
    private Date saatimiz;
    /**
     * Names and district id from the latest spinner selections. They stay null on this instance
     * until a selection is made.
     */
    String ilAdiTR,ilceAdiTR,ilceID;
    /**
     * Found in bottomNavigationIslemleri rather than in initWidgets. Snackbars in yenidenVakitEkle
     * and ezanVakitleriniYukle also anchor to it.
     */
    private BottomNavigationView bottomNavigationViewAylikVakitler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aylik_namaz_vakitleri);

        // initWidgets must come first. Every later call dereferences the view fields it fills, and
        // it needs the layout set on the line above.
        initWidgets();
        // Opens the UygulamaBilgileri and default preference files into their fields.
        sharedPrefs();
        // Besides theming, this creates a database handle and reads today's row into
        // namazVaktiBilgileri. It opens ayarlarMudahaleSP itself before reading the theme.
        temaDegisimKontrolIslemi();
        navigationDrawerOlayi();
        // Needs recViewAylikvakit from initWidgets, because it adds the list's scroll listener.
        bottomNavigationIslemleri();

        // Declares that the RecyclerView's own size doesn't depend on its adapter's contents. Item
        // changes then need no relayout of the list view itself.
        recViewAylikvakit.setHasFixedSize(true);
        recViewAylikvakit.setLayoutManager(new LinearLayoutManager(this));

        // Replaces the instance made in temaDegisimKontrolIslemi. The list, the adapter and every
        // later DAO call in this class use this one.
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        aylikVakitlerArrayist = new NamazVaktiDAO().tumVakitlerAylikIcin(namazVaktiVeritabani);
        // The adapter receives the database handle along with the rows, and the application
        // context rather than the activity.
        aylikVakitlerAdapter = new AylikNamazlarAdapter(getApplicationContext(),aylikVakitlerArrayist,namazVaktiVeritabani);
        recViewAylikvakit.setAdapter(aylikVakitlerAdapter);

    }

    /**
     * Wires the bottom bar. The location item opens the location dialog, the refresh item hands
     * off to Utils.namazVaktiniYenileTurkiyeIcin, and scrolling the list toggles the bar's
     * visibility.
     */
    private void bottomNavigationIslemleri() {
        bottomNavigationViewAylikVakitler = (BottomNavigationView) findViewById(R.id.bottomNavigationViewAylikVakitler);

        // Both items are set unchecked at start, so neither is marked as the current item when the
        // screen opens.
        bottomNavigationViewAylikVakitler.getMenu().findItem(R.id.bottomVakitGuncelleAv).setChecked(false);
        bottomNavigationViewAylikVakitler.getMenu().findItem(R.id.bottomKonumDegistirAv).setChecked(false);

        bottomNavigationViewAylikVakitler.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unknown ids fall through to the final return. Returning true for every id lets
                // the bar mark the tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.bottomKonumDegistirAv:
                        yenidenVakitEkle();
                        return true;
                    case R.id.bottomVakitGuncelleAv:
                        // Passes this activity and the "aylik" tag. What the refresh then does is
                        // decided inside Utils.
                        Utils.namazVaktiniYenileTurkiyeIcin(AylikNamazVakitleriActivity.this,"aylik");
                        return true;
                }
                return  true;
            }
        });



        recViewAylikvakit.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved up, and the bar hides. Any dy of zero or
                // less shows it again, including 0 from layout passes. For example, dy = 12 hides
                // the bar, while dy = -4 or 0 shows it.
                if(dy>0)
                    bottomNavigationViewAylikVakitler.setVisibility(View.GONE);
                else
                    bottomNavigationViewAylikVakitler.setVisibility(View.VISIBLE);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }




    /**
     * Builds and shows the location dialog when a network is connected, otherwise shows a
     * Snackbar. Save either opens the Türkiye spinner dialog, or deletes the stored rows, queues
     * twelve month requests, writes the location, and after five seconds starts
     * BekletmeYonlendirmeEkraniActivity. If anything in the try block throws, the catch block
     * builds the dialog again with Wi-Fi as the only network test and without the Türkiye detour.
     */
    private void yenidenVakitEkle() {
        // Assigns the field editor that turkiyeIcinNvekleAlertdialogAc later writes through.
        // Applying an editor that has no pending edits stores nothing.
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);
        ayarlarEditorsp = ayarlarMudahaleSP.edit();
        ayarlarEditorsp.apply();

        // This local shadows the field for the rest of the method. The anonymous handlers below
        // therefore write through this second editor of the same file, not through the field's
        // editor.
        SharedPreferences.Editor ayarlarEditorsp = ayarlarMudahaleSP.edit();

        // Opened here rather than in onCreate. Every response handler and the Türkiye dialog's
        // Save use the editor assigned on the next line.
        spNamazVaktiVerileri = getSharedPreferences("spNamazVaktiVerileri",MODE_PRIVATE);
        editorspNamazVaktiVerileri = spNamazVaktiVerileri.edit();
        editorspNamazVaktiVerileri.apply();

        //Bugünün saat,dakika,saniye değerlerini almak için;
        Calendar calendar = Calendar.getInstance();
        int saat = calendar.get(Calendar.HOUR_OF_DAY);
        int dakika = calendar.get(Calendar.MINUTE);
        int saniye = calendar.get(Calendar.SECOND);
        // Read once, when the dialog opens. A dialog left open across a year boundary still
        // requests the earlier year.
        yilVakitIcin = calendar.get(Calendar.YEAR);



        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        try {
            // getNetworkInfo returns null for a network type the device lacks, and getState then
            // throws. That exception, or any other thrown in this block, sends control to the
            // catch block below.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                    ||
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {


                // Inflated with no parent, because the dialog builder takes the view through
                // setView.
                View mView = getLayoutInflater().inflate(R.layout.namazvakti_eklealertview_tasarimi_modern, null);
                EditText etxtNVulke = (EditText) mView.findViewById(R.id.etxtNVulke);
                EditText etxtNVil = (EditText) mView.findViewById(R.id.etxtNVil);
                EditText etxtNVilce = (EditText) mView.findViewById(R.id.etxtNVilce);
                // Both images stay hidden until Save starts loading, then act as a spinning
                // progress indicator.
                ImageView imgProgressDialogMainAlert = (ImageView) mView.findViewById(R.id.imgProgressDialogMainAlert);
                ImageView imgProgressDialogMainIcon = (ImageView) mView.findViewById(R.id.imgProgressDialogMainIcon);

                CheckBox checkBoxNVkonumbul = (CheckBox) mView.findViewById(R.id.checkBoxNVkonumbul);

                Button btnNamazVaktiIptal = (Button) mView.findViewById(R.id.btnNamazVaktiIptal);
                Button btnNamazVaktiKaydet = (Button) mView.findViewById(R.id.btnNamazVaktiKaydet);
                BlurView blurNvEkle = (BlurView) mView.findViewById(R.id.blurNvEkle);
                // The dialog's BlurView blurs the activity's content view at radius 25. The window
                // background is drawn first in each frame so transparent areas have something
                // beneath them. Clipping to the background outline gives the blur the background's
                // shape.
                final float radius = 25f;
                final View decorView = getWindow().getDecorView();
                final ViewGroup rootView = decorView.findViewById(android.R.id.content);
                final Drawable windowBackground = decorView.getBackground();
                blurNvEkle.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurAlgorithm(new RenderScriptBlur(this))
                        .setBlurRadius(radius)
                        .setBlurAutoUpdate(true)
                        .setHasFixedTransformationMatrix(true);
                blurNvEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                blurNvEkle.setClipToOutline(true);


                // The custom style and the background drawable set on the created dialog give it
                // its look; the content comes from mView.
                AlertDialog.Builder alertDialogNVEkleBuilder = new AlertDialog.Builder(this,R.style.MyDialogThemeNamazVaktiEkle);
                alertDialogNVEkleBuilder.setView(mView);

                // Checking the box in code does not fire its click listener, so the same lookup is
                // run explicitly below. Because the box is always checked at this point, the else
                // branch that clears the fields is reached only from the click handler.
                checkBoxNVkonumbul.setChecked(true);
                if(checkBoxNVkonumbul.isChecked()) {
                    //Konum izni
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AylikNamazVakitleriActivity.this);

                    // Below API 23 (M) nothing happens, and the user fills the three fields by
                    // hand.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(AylikNamazVakitleriActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // The listener runs on completion. The fields change after the dialog
                            // is already visible, and only if a location comes back.
                            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(@NonNull Task<Location> task) {
                                    // A failed task and a device with no cached fix both give
                                    // null, and the fields are then left untouched.
                                    Location location = task.isSuccessful() ? task.getResult() : null;
                                    if (location != null) {
                                        try {
                                            Geocoder geocoder = new Geocoder(AylikNamazVakitleriActivity.this, Locale.getDefault());
                                            // Asks the platform Geocoder for at most one address.
                                            // It can throw IOException when no backend is
                                            // reachable, and that is only logged.
                                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                            if (addresses == null || addresses.isEmpty()) return;

                                            // Province gets the admin area, district gets the
                                            // postal code, and country gets the localized country
                                            // name. Any of these can be null, which the EditText
                                            // shows as empty.
                                            etxtNVil.setText(addresses.get(0).getAdminArea());
                                            etxtNVilce.setText(addresses.get(0).getPostalCode());
                                            etxtNVulke.setText(addresses.get(0).getCountryName());


                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else
                            ActivityCompat.requestPermissions(AylikNamazVakitleriActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);

                    }
                } else {
                    // Clears all three fields.
                    etxtNVulke.setText("");
                    etxtNVil.setText("");
                    etxtNVilce.setText("");
                }



                // Reads the new checked state after each tap. Checking repeats the lookup above;
                // unchecking empties all three fields so the user can type a location.
                checkBoxNVkonumbul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(checkBoxNVkonumbul.isChecked()) {
                            //Konum izni
                            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AylikNamazVakitleriActivity.this);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(AylikNamazVakitleriActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Location> task) {
                                            Location location = task.isSuccessful() ? task.getResult() : null;
                                            if (location != null) {
                                                try {
                                                    Geocoder geocoder = new Geocoder(AylikNamazVakitleriActivity.this, Locale.getDefault());
                                                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                                    if (addresses == null || addresses.isEmpty()) return;

                                                    etxtNVil.setText(addresses.get(0).getAdminArea());
                                                    etxtNVilce.setText(addresses.get(0).getPostalCode());
                                                    etxtNVulke.setText(addresses.get(0).getCountryName());


                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else
                                    ActivityCompat.requestPermissions(AylikNamazVakitleriActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);

                            }
                        } else {
                            etxtNVulke.setText("");
                            etxtNVil.setText("");
                            etxtNVilce.setText("");
                        }
                    }
                });


                // Validates the three fields, sends Türkiye to the spinner dialog, and otherwise
                // loads a full year of times by address.
                btnNamazVaktiKaydet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The save is refused when any field is exactly empty. Whitespace-only
                        // input passes this test.
                        if(!etxtNVil.getText().toString().equalsIgnoreCase("") && !etxtNVulke.getText().toString().equalsIgnoreCase("") && !etxtNVilce.getText().toString().equalsIgnoreCase("")){
                            //Önce başka bir ülke olup olmadığını kontrol etmeliyiz;
                            if(etxtNVulke.getText().toString().trim().equalsIgnoreCase("Türkiye") || etxtNVulke.getText().toString().equalsIgnoreCase("Turkey")) {
                                // The first dialog is closed before the second opens. The outer
                                // method's connectivity manager is passed on for the Türkiye
                                // dialog's own network check.
                                alertDialogNvEkleglobal.dismiss();
                                Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.konum_tr_dib_uyarisi),Toast.LENGTH_LONG).show();
                                turkiyeIcinNvekleAlertdialogAc(connectivityManager,view);
                            }  else {
                                //Yoksa internet kontrolü yapılır;
                                ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

                                // Network state is checked again, because time may have passed
                                // since the dialog opened.
                                if (conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                                        ||
                                        conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                                    pDialog = new ProgressDialog(AylikNamazVakitleriActivity.this);
                                    // namazvaktiniSil runs on the database before any request is
                                    // queued, so the inserts from the responses below come after
                                    // it.
                                    new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);
                                    //Vakitlerin adresleri
                                    String getCoutry = Locale.getDefault().getLanguage();
                                    Animation rotateAnim = AnimationUtils.loadAnimation(AylikNamazVakitleriActivity.this, R.anim.rotate_anim);

                                    if (getCoutry.equalsIgnoreCase("tr")) {
                                        Calendar cal = Calendar.getInstance();
                                        int aybugun = cal.get(Calendar.MONTH);

                                        imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                        imgProgressDialogMainAlert.startAnimation(rotateAnim);
                                        imgProgressDialogMainIcon.setVisibility(View.VISIBLE);

                                        // Queues one request per month, aydongu 1 through 12, all
                                        // for yilVakitIcin. The requests run asynchronously, so
                                        // this loop ends before any response arrives, and
                                        // responses may arrive in any order.
                                        for (int aydongu = 1; aydongu < 13; aydongu++) {
                                            //Buradan itibaren Türkiye için namaz vakti ekle yapılacak;
                                            String urlAladhanTurkiye = "https://api.aladhan.com/v1/calendarByAddress?address="+etxtNVilce.getText().toString()+","+etxtNVil.getText().toString()+","+etxtNVulke.getText().toString()+"&method=13&&month="+aydongu+"&year="+yilVakitIcin+"&tune=9,1,-6,4,2,5,1,-2,9";
                                            StringRequest stringRequestTurkiyeAPI = new StringRequest(Request.Method.GET, urlAladhanTurkiye, new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    try {
                                                        String cevap;
                                                        try {
                                                            // Turns each char back into one ISO-8859-1 byte and
                                                            // decodes those bytes as UTF-8. This restores
                                                            // multi-byte characters in a body that was decoded
                                                            // as Latin-1; for example, "Ã¼" becomes "ü". If the
                                                            // conversion throws, the raw response is used.
                                                            byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                                                            cevap = new String(utf8JsonString, "UTF-8");
                                                        } catch (Exception e) {
                                                            cevap = response;
                                                            e.printStackTrace();
                                                        }

                                                        JSONObject jsonAylikAPI = new JSONObject(cevap);
                                                        // Expects a top-level "data" array with one object
                                                        // per day. A missing key throws JSONException, which
                                                        // is only logged. Days inserted before the failing
                                                        // element stay stored.
                                                        JSONArray jsonArrayay = jsonAylikAPI.getJSONArray("data");

                                                        for(int aygirdi=0;aygirdi<jsonArrayay.length();aygirdi++) {


                                                            JSONObject jsongunlukobjesi = jsonArrayay.getJSONObject(aygirdi);
                                                            JSONObject timings = jsongunlukobjesi.getJSONObject("timings");
                                                            JSONObject meta = jsongunlukobjesi.getJSONObject("date");
                                                            JSONObject gregorianobj = meta.getJSONObject("gregorian");

                                                            String miladitarih = gregorianobj.getString("date");
                                                            String imsak = timings.getString("Imsak");
                                                            String gunes = timings.getString("Sunrise");
                                                            String ogle = timings.getString("Dhuhr");
                                                            String ikindi = timings.getString("Asr");
                                                            String aksam = timings.getString("Maghrib");
                                                            String yatsi = timings.getString("Isha");

                                                            // The location is read from the dialog fields when
                                                            // the response arrives, not when the request was
                                                            // queued. Edits made in between therefore end up in
                                                            // these rows.
                                                            String ulkeaylik = etxtNVulke.getText().toString();
                                                            String ilaydik = etxtNVil.getText().toString();
                                                            String ilceaylik = etxtNVilce.getText().toString();

                                                            // Keeps the first five characters, the HH:mm part;
                                                            // for example, "05:12 (+03)" is stored as "05:12". A
                                                            // value shorter than five characters throws
                                                            // StringIndexOutOfBoundsException, which the
                                                            // JSONException catch below does not handle.
                                                            String imsakSadece = imsak.substring(0,5);
                                                            String gunesSadece = gunes.substring(0,5);
                                                            String ogleSadece = ogle.substring(0,5);
                                                            String ikindiSadece = ikindi.substring(0,5);
                                                            String aksamSadece = aksam.substring(0,5);
                                                            String yatsiSadece = yatsi.substring(0,5);
                                                            // Joins country, province and district with ", ".
                                                            // Inputs X, Y and Z give "X, Y, Z".
                                                            String ulkeKonum=ulkeaylik+", "+ilaydik+", "+ilceaylik;

                                                            // Inserts one row per day of the month, through a
                                                            // new DAO instance each time.
                                                            new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,miladitarih,imsakSadece,gunesSadece,ogleSadece,ikindiSadece,aksamSadece,yatsiSadece,ulkeaylik,ilaydik,ilceaylik,ulkeKonum);
                                                        }
                                                        // Each month that parses sets this flag again. It
                                                        // turns true with the first successful month,
                                                        // whatever happens to the other months.
                                                        editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                                                        editorspNamazVaktiVerileri.apply();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // Shown once per failed month, so up to twelve
                                                    // toasts can queue.
                                                    Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.nv_internetikontrolet),Toast.LENGTH_LONG).show();
                                                }
                                            });
                                            // 8000 ms initial timeout, with Volley's default retry
                                            // count and backoff multiplier.
                                            int socketTimeout = 8000;
                                            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                                            stringRequestTurkiyeAPI.setRetryPolicy(policy);
                                            // Requests go to the queue that Utils.istekKuyrugu
                                            // returns for this activity.
                                            RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
                                            requestQueue.add(stringRequestTurkiyeAPI);


                                        }

                                        // The new location is committed synchronously right after
                                        // queueing, before any response. A month that later fails
                                        // still leaves these keys naming the new location.
                                        editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                        editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                        editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                        editorspNamazVaktiVerileri.commit();

                                        //Namaz vakitlerinin yüklenmesi tamamlandı;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(new Intent(AylikNamazVakitleriActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                            }
                                        },5000);

                                    } else {
                                        Calendar cal = Calendar.getInstance();
                                        int aybugun = cal.get(Calendar.MONTH);

                                        // Here the progress images are shown and the animation
                                        // started inside the loop, so the same animation restarts
                                        // on each of the twelve passes.
                                        for (int aydongu = 1; aydongu < 13; aydongu++) {

                                            //Diğer ülkeler için metot burada gelecek;
                                            imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                            imgProgressDialogMainAlert.startAnimation(rotateAnim);
                                            imgProgressDialogMainIcon.setVisibility(View.VISIBLE);
                                            // Same address order as the Turkish-language URL, but
                                            // with method=1 and no tune parameter.
                                            String urlAladhan = "https://api.aladhan.com/v1/calendarByAddress?address="+etxtNVilce.getText().toString()+","+etxtNVil.getText().toString()+","+etxtNVulke.getText().toString()+"&method=1&&month="+aydongu+"&year="+yilVakitIcin;

                                            StringRequest stringRequestAladhan = new StringRequest(Request.Method.GET, urlAladhan, new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    try {
                                                        String cevap;
                                                        try {
                                                            byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                                                            // Same ISO-8859-1 to UTF-8 re-read as above, with
                                                            // the raw body as fallback.
                                                            cevap = new String(utf8JsonString, "UTF-8");
                                                        } catch (Exception e) {
                                                            cevap = response;
                                                            e.printStackTrace();
                                                        }

                                                        JSONObject jsonAylikAPI = new JSONObject(cevap);
                                                        JSONArray jsonArrayay = jsonAylikAPI.getJSONArray("data");

                                                        for(int aygirdi=0;aygirdi<jsonArrayay.length();aygirdi++) {

                                                            JSONObject jsongunlukobjesi = jsonArrayay.getJSONObject(aygirdi);
                                                            JSONObject timings = jsongunlukobjesi.getJSONObject("timings");
                                                            JSONObject meta = jsongunlukobjesi.getJSONObject("date");
                                                            JSONObject gregorianobj = meta.getJSONObject("gregorian");

                                                            String miladitarih = gregorianobj.getString("date");
                                                            String imsak = timings.getString("Imsak");
                                                            String gunes = timings.getString("Sunrise");
                                                            String ogle = timings.getString("Dhuhr");
                                                            String ikindi = timings.getString("Asr");
                                                            String aksam = timings.getString("Maghrib");
                                                            String yatsi = timings.getString("Isha");

                                                            String ulkeaylik = etxtNVulke.getText().toString();
                                                            String ilaydik = etxtNVil.getText().toString();
                                                            String ilceaylik = etxtNVilce.getText().toString();

                                                            // Same five-character cut as above, so only HH:mm is
                                                            // stored.
                                                            String imsakSadece = imsak.substring(0,5);
                                                            String gunesSadece = gunes.substring(0,5);
                                                            String ogleSadece = ogle.substring(0,5);
                                                            String ikindiSadece = ikindi.substring(0,5);
                                                            String aksamSadece = aksam.substring(0,5);
                                                            String yatsiSadece = yatsi.substring(0,5);
                                                            String ulkeKonum=ulkeaylik+", "+ilaydik+", "+ilceaylik;

                                                            new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,miladitarih,imsakSadece,gunesSadece,ogleSadece,ikindiSadece,aksamSadece,yatsiSadece,ulkeaylik,ilaydik,ilceaylik,ulkeKonum);
                                                        }


                                                        // As in the other branch, any single successful
                                                        // month sets the flag.
                                                        editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                                                        editorspNamazVaktiVerileri.apply();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.nv_internetikontrolet),Toast.LENGTH_LONG).show();
                                                }
                                            });
                                            int socketTimeout = 8000;
                                            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                                            stringRequestAladhan.setRetryPolicy(policy);
                                            RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
                                            requestQueue.add(stringRequestAladhan);

                                        }


                                        // The location is committed before any response arrives,
                                        // as in the Turkish-language branch.
                                        editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                        editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                        editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                        editorspNamazVaktiVerileri.commit();


                                        //Namaz vakitlerinin yüklenmesi tamamlandı;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Written through the local editor declared near the
                                                // top of this method. It is written only when the
                                                // delayed task runs, so leaving before then skips
                                                // it.
                                                ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar",true); //Eğer şu an yönlendirme ekranındaysak ilk açılış ekranını atlıyoruz;
                                                ayarlarEditorsp.commit();
                                                startActivity(new Intent(AylikNamazVakitleriActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                            }
                                        },5000);




                                    }

                                } else
                                    Snackbar.make(view, getResources().getString(R.string.nv_vakitleraliniyor), Snackbar.LENGTH_SHORT).show();


                            }
                        } else
                            Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.konumu_eksiksiz_giriniz),Toast.LENGTH_LONG).show();


                    }
                });

                // Cancel starts a home screen chosen by the theme key: "1" goes to MainActivity,
                // and "2" (also the default) goes to ModernMainActivity. Any other value does
                // nothing. The dialog itself is not dismissed here.
                btnNamazVaktiIptal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String theme = ayarlarMudahaleSP.getString("theme", "2");
                        if (theme.equalsIgnoreCase("1")) {
                            startActivity(new Intent(AylikNamazVakitleriActivity.this, MainActivity.class));
                        } else if (theme.equalsIgnoreCase("2")) {
                            startActivity(new Intent(AylikNamazVakitleriActivity.this, ModernMainActivity.class));
                        }
                    }
                });


                // Blocks dismissal by back press and by touching outside, so Save and Cancel are
                // the only exits.
                alertDialogNVEkleBuilder.setCancelable(false);
                // Kept in the field so the Save handler can dismiss it.
                alertDialogNvEkleglobal = alertDialogNVEkleBuilder.create();
                // The dialog window's background drawable replaces the default frame; the content
                // is the BlurView layout.
                alertDialogNvEkleglobal.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
                alertDialogNvEkleglobal.show();






            } else {
                //İnternet kontrolü yapılıyor;
                Snackbar.make(bottomNavigationViewAylikVakitler, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // This path tests only Wi-Fi. With Wi-Fi off it ends in the Snackbar, even when mobile
            // data is connected.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {


                // Builds the same dialog as the try block, with three differences: Save checks
                // only Wi-Fi, does not divert Türkiye to the spinner dialog, and the dialog is
                // kept in a local instead of alertDialogNvEkleglobal.
                View mView = getLayoutInflater().inflate(R.layout.namazvakti_eklealertview_tasarimi_modern, null);
                EditText etxtNVulke = (EditText) mView.findViewById(R.id.etxtNVulke);
                EditText etxtNVil = (EditText) mView.findViewById(R.id.etxtNVil);
                EditText etxtNVilce = (EditText) mView.findViewById(R.id.etxtNVilce);
                ImageView imgProgressDialogMainAlert = (ImageView) mView.findViewById(R.id.imgProgressDialogMainAlert);
                ImageView imgProgressDialogMainIcon = (ImageView) mView.findViewById(R.id.imgProgressDialogMainIcon);

                CheckBox checkBoxNVkonumbul = (CheckBox) mView.findViewById(R.id.checkBoxNVkonumbul);

                Button btnNamazVaktiIptal = (Button) mView.findViewById(R.id.btnNamazVaktiIptal);
                Button btnNamazVaktiKaydet = (Button) mView.findViewById(R.id.btnNamazVaktiKaydet);
                BlurView blurNvEkle = (BlurView) mView.findViewById(R.id.blurNvEkle);
                final float radius = 25f;
                final View decorView = getWindow().getDecorView();
                final ViewGroup rootView = decorView.findViewById(android.R.id.content);
                final Drawable windowBackground = decorView.getBackground();
                blurNvEkle.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurAlgorithm(new RenderScriptBlur(this))
                        .setBlurRadius(radius)
                        .setBlurAutoUpdate(true)
                        .setHasFixedTransformationMatrix(true);
                blurNvEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                blurNvEkle.setClipToOutline(true);


                AlertDialog.Builder alertDialogNVEkleBuilder = new AlertDialog.Builder(this,R.style.MyDialogThemeNamazVaktiEkle);
                alertDialogNVEkleBuilder.setView(mView);

                // As above, setChecked does not fire the click listener, so the location lookup
                // runs explicitly when the dialog opens.
                checkBoxNVkonumbul.setChecked(true);
                if(checkBoxNVkonumbul.isChecked()) {
                    //Konum izni
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AylikNamazVakitleriActivity.this);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(AylikNamazVakitleriActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(@NonNull Task<Location> task) {
                                    Location location = task.isSuccessful() ? task.getResult() : null;
                                    if (location != null) {
                                        try {
                                            Geocoder geocoder = new Geocoder(AylikNamazVakitleriActivity.this, Locale.getDefault());
                                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                            if (addresses == null || addresses.isEmpty()) return;

                                            etxtNVil.setText(addresses.get(0).getAdminArea());
                                            etxtNVilce.setText(addresses.get(0).getPostalCode());
                                            etxtNVulke.setText(addresses.get(0).getCountryName());


                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else
                            ActivityCompat.requestPermissions(AylikNamazVakitleriActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);

                    }
                } else {
                    etxtNVulke.setText("");
                    etxtNVil.setText("");
                    etxtNVilce.setText("");
                }



                // Same check and clear behavior as the try block's checkbox handler.
                checkBoxNVkonumbul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(checkBoxNVkonumbul.isChecked()) {
                            //Konum izni
                            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AylikNamazVakitleriActivity.this);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ActivityCompat.checkSelfPermission(AylikNamazVakitleriActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Location> task) {
                                            Location location = task.isSuccessful() ? task.getResult() : null;
                                            if (location != null) {
                                                try {
                                                    Geocoder geocoder = new Geocoder(AylikNamazVakitleriActivity.this, Locale.getDefault());
                                                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                                    if (addresses == null || addresses.isEmpty()) return;

                                                    etxtNVil.setText(addresses.get(0).getAdminArea());
                                                    etxtNVilce.setText(addresses.get(0).getPostalCode());
                                                    etxtNVulke.setText(addresses.get(0).getCountryName());


                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else
                                    ActivityCompat.requestPermissions(AylikNamazVakitleriActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 44);

                            }
                        } else {
                            etxtNVulke.setText("");
                            etxtNVil.setText("");
                            etxtNVilce.setText("");
                        }
                    }
                });


                // An alias of the local editor declared near the top of the method. The delayed
                // task below captures it.
                SharedPreferences.Editor finalAppInstalled = ayarlarEditorsp;
                btnNamazVaktiKaydet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same empty-field test as the first path. There is no country test here,
                        // so Türkiye is loaded by address like any other country.
                        if(!etxtNVil.getText().toString().equalsIgnoreCase("") && !etxtNVulke.getText().toString().equalsIgnoreCase("") && !etxtNVilce.getText().toString().equalsIgnoreCase("")){

                            //Yoksa internet kontrolü yapılır;
                            ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

                            // Only Wi-Fi counts here. Without it, the Snackbar below is shown and
                            // nothing is deleted.
                            if (conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                                pDialog = new ProgressDialog(AylikNamazVakitleriActivity.this);
                                // Runs before the month requests are queued, as in the first path.
                                new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);
                                //Vakitlerin adresleri
                                String getCoutry = Locale.getDefault().getLanguage();
                                Animation rotateAnim = AnimationUtils.loadAnimation(AylikNamazVakitleriActivity.this, R.anim.rotate_anim);

                                // Again chosen by device language; the Turkish-language form adds
                                // the tune parameter.
                                if (getCoutry.equalsIgnoreCase("tr")) {
                                    Calendar cal = Calendar.getInstance();
                                    int aybugun = cal.get(Calendar.MONTH);

                                    imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                    imgProgressDialogMainAlert.startAnimation(rotateAnim);
                                    imgProgressDialogMainIcon.setVisibility(View.VISIBLE);

                                    // Twelve asynchronous month requests for yilVakitIcin, the
                                    // same as in the first path.
                                    for (int aydongu = 1; aydongu < 13; aydongu++) {
                                        //Buradan itibaren Türkiye için namaz vakti ekle yapılacak;
                                        String urlAladhanTurkiye = "https://api.aladhan.com/v1/calendarByAddress?address="+etxtNVilce.getText().toString()+","+etxtNVil.getText().toString()+","+etxtNVulke.getText().toString()+"&method=13&&month="+aydongu+"&year="+yilVakitIcin+"&tune=9,1,-6,4,2,5,1,-2,9";
                                        StringRequest stringRequestTurkiyeAPI = new StringRequest(Request.Method.GET, urlAladhanTurkiye, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    String cevap;
                                                    try {
                                                        // Same Latin-1 to UTF-8 re-read, with the raw body
                                                        // as fallback.
                                                        byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                                                        cevap = new String(utf8JsonString, "UTF-8");
                                                    } catch (Exception e) {
                                                        cevap = response;
                                                        e.printStackTrace();
                                                    }

                                                    JSONObject jsonAylikAPI = new JSONObject(cevap);
                                                    JSONArray jsonArrayay = jsonAylikAPI.getJSONArray("data");

                                                    for(int aygirdi=0;aygirdi<jsonArrayay.length();aygirdi++) {


                                                        JSONObject jsongunlukobjesi = jsonArrayay.getJSONObject(aygirdi);
                                                        JSONObject timings = jsongunlukobjesi.getJSONObject("timings");
                                                        JSONObject meta = jsongunlukobjesi.getJSONObject("date");
                                                        JSONObject gregorianobj = meta.getJSONObject("gregorian");

                                                        String miladitarih = gregorianobj.getString("date");
                                                        String imsak = timings.getString("Imsak");
                                                        String gunes = timings.getString("Sunrise");
                                                        String ogle = timings.getString("Dhuhr");
                                                        String ikindi = timings.getString("Asr");
                                                        String aksam = timings.getString("Maghrib");
                                                        String yatsi = timings.getString("Isha");

                                                        // The location is read at response time from the
                                                        // dialog fields.
                                                        String ulkeaylik = etxtNVulke.getText().toString();
                                                        String ilaydik = etxtNVil.getText().toString();
                                                        String ilceaylik = etxtNVilce.getText().toString();

                                                        // The five-character HH:mm cut; a shorter value
                                                        // throws StringIndexOutOfBoundsException, which is
                                                        // not caught here.
                                                        String imsakSadece = imsak.substring(0,5);
                                                        String gunesSadece = gunes.substring(0,5);
                                                        String ogleSadece = ogle.substring(0,5);
                                                        String ikindiSadece = ikindi.substring(0,5);
                                                        String aksamSadece = aksam.substring(0,5);
                                                        String yatsiSadece = yatsi.substring(0,5);
                                                        String ulkeKonum=ulkeaylik+", "+ilaydik+", "+ilceaylik;

                                                        new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,miladitarih,imsakSadece,gunesSadece,ogleSadece,ikindiSadece,aksamSadece,yatsiSadece,ulkeaylik,ilaydik,ilceaylik,ulkeKonum);
                                                    }
                                                    // Every successful month sets the flag again.
                                                    editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                                                    editorspNamazVaktiVerileri.apply();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                    Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.nv_internetikontrolet),Toast.LENGTH_LONG).show();
                                            }
                                        });
                                        int socketTimeout = 8000;
                                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                                        stringRequestTurkiyeAPI.setRetryPolicy(policy);
                                        RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
                                        requestQueue.add(stringRequestTurkiyeAPI);
                                        
                                        
                                    }

                                    // Committed synchronously before any response arrives.
                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();
                                    
                                    
                                    //Namaz vakitlerinin yüklenmesi tamamlandı;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(AylikNamazVakitleriActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                        }
                                    },5000);

                                } else {
                                    Calendar cal = Calendar.getInstance();
                                    int aybugun = cal.get(Calendar.MONTH);

                                    // Progress images and the animation are restarted on each of
                                    // the twelve passes.
                                    for (int aydongu = 1; aydongu < 13; aydongu++) {

                                        //Diğer ülkeler için metot burada gelecek;
                                        imgProgressDialogMainAlert.setVisibility(View.VISIBLE);
                                        imgProgressDialogMainAlert.startAnimation(rotateAnim);
                                        imgProgressDialogMainIcon.setVisibility(View.VISIBLE);
                                        // The method=1 URL without a tune parameter; address parts
                                        // are concatenated as typed.
                                        String urlAladhan = "https://api.aladhan.com/v1/calendarByAddress?address="+etxtNVilce.getText().toString()+","+etxtNVil.getText().toString()+","+etxtNVulke.getText().toString()+"&method=1&&month="+aydongu+"&year="+yilVakitIcin;

                                        StringRequest stringRequestAladhan = new StringRequest(Request.Method.GET, urlAladhan, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    String cevap;
                                                    try {
                                                        byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                                                        cevap = new String(utf8JsonString, "UTF-8");
                                                    } catch (Exception e) {
                                                        cevap = response;
                                                        e.printStackTrace();
                                                    }

                                                    JSONObject jsonAylikAPI = new JSONObject(cevap);
                                                    JSONArray jsonArrayay = jsonAylikAPI.getJSONArray("data");

                                                    for(int aygirdi=0;aygirdi<jsonArrayay.length();aygirdi++) {

                                                        JSONObject jsongunlukobjesi = jsonArrayay.getJSONObject(aygirdi);
                                                        JSONObject timings = jsongunlukobjesi.getJSONObject("timings");
                                                        JSONObject meta = jsongunlukobjesi.getJSONObject("date");
                                                        JSONObject gregorianobj = meta.getJSONObject("gregorian");

                                                        String miladitarih = gregorianobj.getString("date");
                                                        String imsak = timings.getString("Imsak");
                                                        String gunes = timings.getString("Sunrise");
                                                        String ogle = timings.getString("Dhuhr");
                                                        String ikindi = timings.getString("Asr");
                                                        String aksam = timings.getString("Maghrib");
                                                        String yatsi = timings.getString("Isha");

                                                        String ulkeaylik = etxtNVulke.getText().toString();
                                                        String ilaydik = etxtNVil.getText().toString();
                                                        String ilceaylik = etxtNVilce.getText().toString();

                                                        String imsakSadece = imsak.substring(0,5);
                                                        String gunesSadece = gunes.substring(0,5);
                                                        String ogleSadece = ogle.substring(0,5);
                                                        String ikindiSadece = ikindi.substring(0,5);
                                                        String aksamSadece = aksam.substring(0,5);
                                                        String yatsiSadece = yatsi.substring(0,5);
                                                        String ulkeKonum=ulkeaylik+", "+ilaydik+", "+ilceaylik;

                                                        new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,miladitarih,imsakSadece,gunesSadece,ogleSadece,ikindiSadece,aksamSadece,yatsiSadece,ulkeaylik,ilaydik,ilceaylik,ulkeKonum);
                                                    }


                                                    // The flag turns true after the first month that
                                                    // parses.
                                                    editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                                                    editorspNamazVaktiVerileri.apply();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                    Toast.makeText(AylikNamazVakitleriActivity.this,getResources().getString(R.string.nv_internetikontrolet),Toast.LENGTH_LONG).show();
                                            }
                                        });
                                        int socketTimeout = 8000;
                                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                                        stringRequestAladhan.setRetryPolicy(policy);
                                        RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
                                        requestQueue.add(stringRequestAladhan);

                                    }


                                    // Location keys are committed right after queueing.
                                    editorspNamazVaktiVerileri.putString("ulke",etxtNVulke.getText().toString());
                                    editorspNamazVaktiVerileri.putString("il",etxtNVil.getText().toString());
                                    editorspNamazVaktiVerileri.putString("ilce",etxtNVilce.getText().toString());
                                    editorspNamazVaktiVerileri.commit();


                                    //Namaz vakitlerinin yüklenmesi tamamlandı;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalAppInstalled.putBoolean("namaz_vakti_pref_ayar",true); //Eğer şu an yönlendirme ekranındaysak ilk açılış ekranını atlıyoruz;
                                            finalAppInstalled.commit();
                                            startActivity(new Intent(AylikNamazVakitleriActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                                        }
                                    },5000);




                                }

                            } else
                                Snackbar.make(view, getResources().getString(R.string.nv_vakitleraliniyor), Snackbar.LENGTH_SHORT).show();


                        } else
                            Toast.makeText(AylikNamazVakitleriActivity.this,"Lütfen konum bilgilerinizi eksiksiz giriniz!",Toast.LENGTH_LONG).show();


                    }
                });

                // Same theme-based home screen choice as the first path's Cancel button; the
                // dialog stays open.
                btnNamazVaktiIptal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String theme = ayarlarMudahaleSP.getString("theme", "2");
                        if (theme.equalsIgnoreCase("1")) {
                            startActivity(new Intent(AylikNamazVakitleriActivity.this, MainActivity.class));
                        } else if (theme.equalsIgnoreCase("2")) {
                            startActivity(new Intent(AylikNamazVakitleriActivity.this, ModernMainActivity.class));
                        }
                    }
                });


                alertDialogNVEkleBuilder.setCancelable(false);
                // Kept only in a local, so no other method can dismiss this dialog.
                AlertDialog alertDialogNvEkle = alertDialogNVEkleBuilder.create();
                alertDialogNvEkle.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
                alertDialogNvEkle.show();






            } else {
                //İnternet kontrolü yapılıyor;
                Snackbar.make(bottomNavigationViewAylikVakitler, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
            }

        }

    }



    /**
     * Loads times for the district chosen in the Türkiye dialog from an endpoint keyed by district
     * id and stores them. It then saves the location and today's midnight timestamp, and after
     * five seconds dismisses the Türkiye dialog and starts BekletmeYonlendirmeEkraniActivity. It
     * reads ilceID and ilceAdiTR from the spinner listeners, namazVaktiBilgileri from
     * temaDegisimKontrolIslemi, dialogNVTR from turkiyeIcinNvekleAlertdialogAc and
     * editorspNamazVaktiVerileri from yenidenVakitEkle, so each of those must have run first.
     */
    private void ezanVakitleriniYukle(ConnectivityManager connectivityManager, ImageView imgProgressDialogMainAlertTR, ImageView imgProgressDialogMainIconTR, View view) {
        // A device without mobile networking returns null for TYPE_MOBILE, and getState then
        // throws; nothing here catches that.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            pDialog = new ProgressDialog(AylikNamazVakitleriActivity.this);

            Animation rotateAnim = AnimationUtils.loadAnimation(AylikNamazVakitleriActivity.this, R.anim.rotate_anim);
            // The progress images passed in belong to the Türkiye dialog's layout.
            imgProgressDialogMainAlertTR.setVisibility(View.VISIBLE);
            imgProgressDialogMainAlertTR.startAnimation(rotateAnim);
            imgProgressDialogMainIconTR.setVisibility(View.VISIBLE);

            // ilceID becomes the last path segment. If no district has been chosen, string
            // concatenation turns null into the text "null".
            String urlVeriCek = "https://ezanvakti.herokuapp.com/vakitler/"+ilceID;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlVeriCek, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        //Buradan gelen veriyi utf-8 ile çalışabilir bildiğimiz değişkene atıyoruz;

                        String cevap;
                        try {
                            // Same Latin-1 to UTF-8 re-read as the calendar responses.
                            byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                            cevap = new String(utf8JsonString, "UTF-8");
                        } catch (Exception e) {
                            cevap = response;
                            e.printStackTrace();
                        }

                        // This body is a top-level JSON array of day objects, unlike the calendar
                        // responses, which wrap the days in "data".
                        JSONArray jarray = new JSONArray(cevap);

                        for(int i=0;i<jarray.length();i++) {
                            JSONObject jsonObject = jarray.getJSONObject(i);

                            String miladiTarihKisaIso8601 = jsonObject.getString("MiladiTarihKisaIso8601");
                            String imsak  = jsonObject.getString("Imsak");
                            String gunes = jsonObject.getString("Gunes");
                            String ogle = jsonObject.getString("Ogle");
                            String ikindi  = jsonObject.getString("Ikindi");
                            String aksam = jsonObject.getString("Aksam");
                            String yatsi = jsonObject.getString("Yatsi");

                            // Each "." is replaced with "-". The times themselves are stored as
                            // received, without the five-character cut used for the calendar
                            // responses.
                            String miladitarih = miladiTarihKisaIso8601.replace(".","-");

                            // Takes the province name from today's stored row, which overwrites
                            // the value the province spinner put in ilAdiTR.
                            ilAdiTR = namazVaktiBilgileri.getNv_il();

                            // The country is fixed to "Türkiye", and the combined label becomes
                            // "Türkiye, " + province + ", " + district.
                            new NamazVaktiDAO().namazVaktiEkle(namazVaktiVeritabani,miladitarih,imsak,gunes,ogle,ikindi,aksam,yatsi,"Türkiye",ilAdiTR,ilceAdiTR,"Türkiye, "+ilAdiTR+", "+ilceAdiTR);
                            }
                        editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",true);
                        editorspNamazVaktiVerileri.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Failures are ignored. The timed redirect below still runs, and no rows are
                // inserted.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            int socketTimeout = 8000;//8 saniye
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            stringRequest.setRetryPolicy(policy);
            RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
            requestQueue.add(stringRequest);

            // Read from today's row again before saving, so the saved "il" comes from the
            // database, not from the spinner.
            ilAdiTR = namazVaktiBilgileri.getNv_il();
            editorspNamazVaktiVerileri.putString("ulke","Türkiye");
            editorspNamazVaktiVerileri.putString("il",ilAdiTR);
            editorspNamazVaktiVerileri.putString("ilce",ilceAdiTR);
            editorspNamazVaktiVerileri.putString("ilceID",ilceID);

            Calendar calendar = Calendar.getInstance();
            // Builds today's date as d/M/yyyy without zero padding. For example, DAY_OF_MONTH 5
            // and zero-based MONTH 2 give "5/3/" followed by the year. The dd/MM/yyyy pattern
            // accepts single digits, so the parse gives midnight of today in the default time
            // zone.
            String bugununtarihi = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(calendar.get(Calendar.MONTH)+1)+"/"+String.valueOf(calendar.get(Calendar.YEAR));
            SimpleDateFormat dateFormatMS = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = dateFormatMS.parse(bugununtarihi);

                long millisBugunTarihi = date.getTime();
                // The time is stored in milliseconds under nv_kayit_tarihi_ms. The Türkiye
                // dialog's Save removes this key.
                editorspNamazVaktiVerileri.putLong("nv_kayit_tarihi_ms",millisBugunTarihi);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // One synchronous commit writes the location, ilceID and the timestamp together.
            editorspNamazVaktiVerileri.commit();



            //Namaz vakitlerinin yüklenmesi tamamlandı;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses through the field, so dialogNVTR must already hold the Türkiye
                    // dialog when the delay ends.
                    dialogNVTR.dismiss();
                    startActivity(new Intent(AylikNamazVakitleriActivity.this, BekletmeYonlendirmeEkraniActivity.class));
                }
            },5000);


        } else {
            //İnternet kontrolü yapılıyor;
            Snackbar.make(bottomNavigationViewAylikVakitler, getResources().getString(R.string.nv_vakitleraliniyor), Snackbar.LENGTH_SHORT).show();
        }

    }


    /**
     * Opens a dialog where the user picks a Turkish province and district from lists fetched at
     * runtime. The province response fills the first spinner. Each province selection posts its id
     * to fetch districts into the second spinner, and each district selection records ilceAdiTR
     * and ilceID. Save clears stored times and several preference keys, then passes province,
     * district and id to Utils.vakitlerOnlineDiyanetten with the "aylik" tag.
     */
    public void turkiyeIcinNvekleAlertdialogAc(ConnectivityManager connectivityManager,View rootView) {

        // The province list is filled once. The district list is cleared and refilled on every
        // province selection, and each new district adapter wraps this same list.
        ArrayList<IllerModelTR> arrayListIllerListesi = new ArrayList<>();
        ArrayList<IlcelerModelTR> arrayListIlcelerListesi = new ArrayList<>();

        View mView = getLayoutInflater().inflate(R.layout.alert_nvakti_ekle_turkiyeden, null);

        TextView txtUlkeAdiAlertTr = (TextView) mView.findViewById(R.id.txtUlkeAdiAlertTr);
        Spinner spinnerNvAlertViewIl = (Spinner) mView.findViewById(R.id.spinnerNvAlertViewIl);
        Spinner spinnerNvAlertViewIlce = (Spinner) mView.findViewById(R.id.spinnerNvAlertViewIlce);
        ImageView imgProgressDialogMainAlertTR = (ImageView) mView.findViewById(R.id.imgProgressDialogMainAlertTR);
        ImageView imgProgressDialogMainIconTR = (ImageView) mView.findViewById(R.id.imgProgressDialogMainIconTR);

        Button btnNvIptalAlertTr = (Button) mView.findViewById(R.id.btnNvIptalAlertTr);
        Button btnNvKaydetAlertTr = (Button) mView.findViewById(R.id.btnNvKaydetAlertTr);
        BlurView blurNvTrEkle = (BlurView) mView.findViewById(R.id.blurNvTrEkle);
        // Same radius-25 blur setup as the location dialog, over the activity's content view.
        final float radius = 25f;
        final View decorView = getWindow().getDecorView();
        final ViewGroup rootViewBlur = decorView.findViewById(android.R.id.content);
        final Drawable windowBackground = decorView.getBackground();
        blurNvTrEkle.setupWith(rootViewBlur)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        blurNvTrEkle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurNvTrEkle.setClipToOutline(true);

        AlertDialog.Builder alertDialogNVEkleBuilder = new AlertDialog.Builder(this,R.style.MyDialogThemeNamazVaktiEkle);

        alertDialogNVEkleBuilder.setView(mView);




        // Queued before the dialog is shown. The response fills the spinner while the dialog is
        // already visible.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://konum.example/vakitkonumlari/iller.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    //Buradan gelen veriyi utf-8 ile çalışabilir bildiğimiz değişkene atıyoruz;

                    String cevap;
                    try {
                        // Latin-1 to UTF-8 re-read, so Turkish letters in province names decode
                        // correctly.
                        byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                        cevap = new String(utf8JsonString, "UTF-8");
                    } catch (Exception e) {
                        cevap = response;
                        e.printStackTrace();
                    }

                    JSONObject filterObject = new JSONObject(cevap);
                    // Reads the "illerliste" array; each element supplies SehirAdi, SehirAdiEn and
                    // il_id.
                    JSONArray jarray = filterObject.getJSONArray("illerliste");

                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);

                        String SehirAdi = jsonObject.getString("SehirAdi");
                        String SehirAdiEn = jsonObject.getString("SehirAdiEn");
                        String sehirIDDegeri = jsonObject.getString("il_id");

                        // Set on every pass of the loop. An empty list leaves the country label as
                        // the layout sets it.
                        txtUlkeAdiAlertTr.setText("Türkiye");

                        // The country is fixed to "Türkiye". The spinner shows whatever
                        // IllerModelTR's toString returns.
                        IllerModelTR illerModelTR = new IllerModelTR("Türkiye", SehirAdi, SehirAdiEn, sehirIDDegeri);
                        arrayListIllerListesi.add(illerModelTR);
                    }
                    // Both spinner adapters use the application context.
                    illerModelTRArrayAdapter = new ArrayAdapter<IllerModelTR>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, arrayListIllerListesi);
                    illerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerNvAlertViewIl.setAdapter(illerModelTRArrayAdapter);


                    // Setting the adapter makes the spinner select position 0, which fires this
                    // listener once without a tap. The first province's districts therefore load
                    // as soon as the list appears.
                    spinnerNvAlertViewIl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // getChildAt(0) is the view showing the current choice in the closed
                            // spinner. It can be null before layout; otherwise it is set to white,
                            // size 18, on every selection.
                            TextView selectedText = (TextView) parent.getChildAt(0);
                            if (selectedText != null) {
                                selectedText.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                selectedText.setTextSize(18);
                            }
                            IllerModelTR illerModelTR = (IllerModelTR) parent.getSelectedItem();
                            // il_id is set before the district request is queued, because
                            // getParams reads this field when the body is built.
                            il_id = illerModelTR.getSehirID();
                            ilAdiTR = illerModelTR.getSehirAdi();

                            // A POST request, unlike the other requests in this class, since the
                            // province id travels as a form field.
                            StringRequest stringRequestIller = new StringRequest(StringRequest.Method.POST, "https://konum.example/vakitkonumlari/ilceler_by_il_id.php", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        //Buradan gelen veriyi utf-8 ile çalışabilir bildiğimiz değişkene atıyoruz;

                                        String cevap;
                                        try {
                                            // Same Latin-1 to UTF-8 re-read for district names.
                                            byte[] utf8JsonString = response.toString().getBytes("ISO-8859-1");
                                            cevap = new String(utf8JsonString, "UTF-8");
                                        } catch (Exception e) {
                                            cevap = response;
                                            e.printStackTrace();
                                        }

                                        JSONObject filterObject = new JSONObject(cevap);
                                        JSONArray jarray = filterObject.getJSONArray("ilcelerliste");
                                        // Cleared before refilling, so districts of the previous
                                        // province disappear. A parse failure after this line
                                        // leaves the list partly filled.
                                        arrayListIlcelerListesi.clear();
                                        for (int i = 0; i < jarray.length(); i++) {
                                            JSONObject jsonObject = jarray.getJSONObject(i);

                                            String IlceAdi = jsonObject.getString("IlceAdi");
                                            String IlceAdiEn = jsonObject.getString("IlceAdiEn");
                                            String IlceID = jsonObject.getString("id");


                                            IlcelerModelTR ilcelerModelTR = new IlcelerModelTR(IlceAdi, IlceAdiEn, IlceID);
                                            arrayListIlcelerListesi.add(ilcelerModelTR);
                                        }
                                        // A new adapter and listener are installed on each
                                        // response. The district spinner then selects its first
                                        // item automatically, which sets ilceAdiTR and ilceID
                                        // without a tap.
                                        ilcelerModelTRArrayAdapter = new ArrayAdapter<IlcelerModelTR>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, arrayListIlcelerListesi);
                                        ilcelerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerNvAlertViewIlce.setAdapter(ilcelerModelTRArrayAdapter);


                                        spinnerNvAlertViewIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                TextView selectedText = (TextView) parent.getChildAt(0);
                                                if (selectedText != null) {
                                                    selectedText.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                    selectedText.setTextSize(18);
                                                }
                                                IlcelerModelTR ilcelerModelTR = (IlcelerModelTR) parent.getSelectedItem();
                                                // These are the values Save passes on; the last
                                                // selection before Save wins.
                                                ilceAdiTR = ilcelerModelTR.getIlceAdi();
                                                ilceID = ilcelerModelTR.getIlceID();
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }

                            }) {
                                // Sends il_id as the only form field. The field is read when
                                // Volley builds the body, so the value sent is whatever the field
                                // holds at that moment.
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("il_id", il_id);
                                    return params;
                                }
                            };
                            // 8000 ms initial timeout with Volley's default retry count and
                            // backoff multiplier, the same as the province request.
                            int socketTimeout = 8000;//8 saniye
                            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                            stringRequestIller.setRetryPolicy(policy);
                            RequestQueue requestQueueIller = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
                            requestQueueIller.add(stringRequestIller);
                            // ModernMainActivity.deleteCache is called with this activity right
                            // after the district request is queued.
                            ModernMainActivity.deleteCache(AylikNamazVakitleriActivity.this);


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Without a province response both spinners stay empty. Save then passes whatever the
            // name and id fields already hold.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        int socketTimeout = 8000;//8 saniye
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = Utils.istekKuyrugu(AylikNamazVakitleriActivity.this);
        requestQueue.add(stringRequest);



        // Save resets stored times and location state, then hands the chosen province and district
        // on for loading.
        btnNvKaydetAlertTr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Önce internet kontrolü yapılır;
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    //Eski verilerin silinmesinin sağlanması lazım
                    spUygulamaBilgileri = getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
                    editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
                    editorSpUygulamaBilgileri.apply();

                    // Runs before the preference resets below, through the same database handle
                    // the list uses.
                    new NamazVaktiDAO().namazvaktiniSil(namazVaktiVeritabani);


                    // Both keys are removed and then committed synchronously on the next line.
                    editorSpUygulamaBilgileri.remove("ramazanIcinVakitllerYenilendimii");
                    editorSpUygulamaBilgileri.remove("ramazanIcinVakitllerYenilendimi");

                    editorSpUygulamaBilgileri.commit();
                    // apply writes asynchronously. The editor keeps collecting the later puts and
                    // the remove, which the apply below writes.
                    editorspNamazVaktiVerileri.putBoolean("namazVaktiAyarlandimi",false);

                    editorspNamazVaktiVerileri.apply();
                    // Country and ilceID are reset to empty strings, while nv_kayit_tarihi_ms is
                    // removed outright.
                    editorspNamazVaktiVerileri.putString("ulke","");
                    editorspNamazVaktiVerileri.putString("ilceID","");

                    editorspNamazVaktiVerileri.remove("nv_kayit_tarihi_ms");
                    // Records the "aylik" tag through Utils before loading starts.
                    Utils.setYonlendirmeyeNeredenGeldi(AylikNamazVakitleriActivity.this, "aylik");

                    editorspNamazVaktiVerileri.apply();

                    // Written through the field editor assigned in yenidenVakitEkle. If that
                    // method has not run, the field is still null at this point.
                    ayarlarEditorsp.putBoolean("namaz_vakti_pref_ayar",false);
                    ayarlarEditorsp.commit();

                    // Hands province name, district name, district id, the country "Türkiye" and
                    // the "aylik" tag to Utils. This handler does not dismiss the dialog.
                    Utils.vakitlerOnlineDiyanetten(AylikNamazVakitleriActivity.this,ilAdiTR,ilceAdiTR,ilceID,"Türkiye", "aylik");

                }
                else
                    Snackbar.make(view,getResources().getString(R.string.nv_vakitleraliniyor),Snackbar.LENGTH_SHORT).show();





            }
        });

        // dialogNVTR is assigned below, before the dialog is shown, so it is set by the time this
        // button can be tapped.
        btnNvIptalAlertTr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNVTR.dismiss();
            }
        });

        // Assigned after the listeners are installed. Buttons only respond once the dialog is
        // shown, and by then the field holds the dialog.
        dialogNVTR = alertDialogNVEkleBuilder.create();
        dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
        dialogNVTR.show();

    }


    /**
     * Sets up the page blur and loads today's row. For theme "2", Utils.geceMiGunduzMu picks night
     * (0), day (1) or a default day look, and Utils.arkaplanIcinGorselSecimi picks which of three
     * backgrounds appears. For any other theme value, the status bar, background and title color
     * stay as the layout defines them.
     */
    private void temaDegisimKontrolIslemi() {

        BlurView mainActBlurFilter = (BlurView) findViewById(R.id.blurAylikvakit);
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);

        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        // Utils.today() supplies the key for the daily lookup; the result is kept for
        // ezanVakitleriniYukle.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // A smaller radius than the 25 used in the dialogs; the rest of the blur setup matches
        // theirs.
        final float radius = 15f;
        final View decorView = getWindow().getDecorView();
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        final Drawable windowBackground = decorView.getBackground();

        mainActBlurFilter.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        mainActBlurFilter.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        mainActBlurFilter.setClipToOutline(true);


        // Reopens the same UygulamaBilgileri file that sharedPrefs already opened, and replaces
        // both fields.
        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();
        // Expected to be 0, 1 or 2. Any other value leaves the drawer background unchanged in the
        // day and night branches.
        int gunningorseci = Utils.arkaplanIcinGorselSecimi();



        String theme = ayarlarMudahaleSP.getString("theme", "2");

        if (theme.equalsIgnoreCase("2")) {
            // 0 selects the night look and 1 the day look. Any other result, from the second call
            // below, falls to the default day branch.
            if (Utils.geceMiGunduzMu(this) == 0) { //Gece demek
                Window ustBarColor = getWindow();
                // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set, so the flag is added first.
                ustBarColor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ustBarColor.setStatusBarColor(getResources().getColor(R.color.modern_siyah));
                txt_aylikvakitler_baslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                // Night mapping: 0 gives mosque_night1, 1 gives mosque_night3, and 2 gives
                // mosque_night2. The day branch maps 1 and 2 to light2 and light3.
                if(gunningorseci == 0)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_night1,null));
                else if (gunningorseci == 1)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_night3,null));
                else if(gunningorseci == 2)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_night2,null));


                // The menu button gets the night variant of its open animation drawable.
                imgMenuAcAylikvakit.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
            }
            else if (Utils.geceMiGunduzMu(this) == 1) {//Gündüz demek
                Window ustBarColor = getWindow();
                ustBarColor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ustBarColor.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));


                if(gunningorseci == 0)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light1,null));
                else if (gunningorseci == 1)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light2,null));
                else if(gunningorseci == 2)
                    aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light3,null));

                txt_aylikvakitler_baslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                // The menu button gets the light variant of its open animation drawable.
                imgMenuAcAylikvakit.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);

            } else { //Gece gündüz kontrolü pasif halde ise burada varsayılan olarak gündüz modu açacağız;
                Window ustBarColor = getWindow();
                ustBarColor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ustBarColor.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                // The default branch ignores gunningorseci and always uses mosque_light1.
                aylikvakitDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.mosque_light1,null));
                txt_aylikvakitler_baslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
                imgMenuAcAylikvakit.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
            }

        }
    }


    /**
     * Connects the side drawer. This activity becomes the menu listener, the toggle is attached,
     * and the custom menu image opens or closes the drawer.
     */
    private void navigationDrawerOlayi() {
        // Moves the NavigationView above its siblings in the DrawerLayout so its items receive
        // touches.
        nav_aylikvakitview.bringToFront();
        nav_aylikvakitview.setNavigationItemSelectedListener(this); // Burası ilgili metod çalışsın diye eklenmiştir!
        // A null tint list shows the menu icons in their own colors instead of a uniform tint.
        nav_aylikvakitview.setItemIconTintList(null);

        // The two zeros are the open and close accessibility description resource ids. With no
        // toolbar passed in, the toggle only follows drawer events.
        toggle = new ActionBarDrawerToggle(this, aylikvakitDrawerLayout, 0, 0);

        aylikvakitDrawerLayout.addDrawerListener(toggle);
        // Aligns the toggle's indicator state with whether the drawer is currently open.
        toggle.syncState();

        imgMenuAcAylikvakit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
                if (aylikvakitDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    aylikvakitDrawerLayout.closeDrawer(GravityCompat.START);
                } else
                    aylikvakitDrawerLayout.openDrawer(GravityCompat.START);

            }
        });

        // Utils.animationNavigationDrawer receives the drawer, the content layout and the menu
        // image.
        Utils.animationNavigationDrawer(this, aylikvakitDrawerLayout, aylikvakitConstraintLayout, imgMenuAcAylikvakit);

    }


    /**
     * Opens UygulamaBilgileri into sp1 and editorSp1, and the default preferences into
     * ayarlarMudahaleSP. The apply writes nothing because no edits are pending.
     */
    private void sharedPrefs() {
        sp1 = getApplicationContext().getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);


    }

    /**
     * Resolves the view fields from the content view, so it must run after setContentView and
     * before anything that reads these fields. The bottom bar is looked up separately in
     * bottomNavigationIslemleri.
     */
    private void initWidgets() {
        aylikvakitDrawerLayout = (DrawerLayout) findViewById(R.id.aylikvakitDrawerLayout);
        blurAylikvakit = (BlurView) findViewById(R.id.blurAylikvakit);
        blurAylikvakit = (BlurView) findViewById(R.id.blurAylikvakit);
        aylikvakitConstraintLayout = (ConstraintLayout) findViewById(R.id.aylikvakitConstraintLayout);
        imgMenuAcAylikvakit = (ImageView) findViewById(R.id.imgMenuAcAylikvakit);
        recViewAylikvakit = (RecyclerView) findViewById(R.id.recViewAylikvakit);
        txt_aylikvakitler_baslik = (TextView) findViewById(R.id.txt_aylikvakitler_baslik);
        nav_aylikvakitview = (NavigationView) findViewById(R.id.nav_aylikvakitview);

    }


    /**
     * Starts the screen for the tapped drawer item. It returns true for every item, which marks
     * the item as selected, and it leaves the drawer as it is.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Read fresh on every tap, so a theme change made in settings applies to the next Home
        // tap.
        String theme = ayarlarMudahaleSP.getString("theme", "2");

        switch (item.getItemId()) {
            case R.id.nav_home:
                // Theme "2" (also the default) tries ModernMainActivity and falls back to
                // MainActivity if starting it throws. Any other theme value goes straight to
                // MainActivity.
                if (theme.equalsIgnoreCase("2")) {
                    try {
                        startActivity(new Intent(AylikNamazVakitleriActivity.this, ModernMainActivity.class));

                    } catch (Exception e) {
                        startActivity(new Intent(AylikNamazVakitleriActivity.this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(AylikNamazVakitleriActivity.this, MainActivity.class));
                }
                break;

            case R.id.nav_istatistikler:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, StatsActivity.class));
                break;

            case R.id.nav_ayarlar:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, SettingsActivity.class));
                break;

            case R.id.nav_hatirlatma_ayari:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, HatirlatmaAyarlariActivity.class));
                break;

            case R.id.nav_oyla:
                // Opens this package's page through a market-scheme URI. The flags keep the store
                // out of this task's history and start it as its own document task. If no app
                // handles that scheme, the web store page for the same package opens instead.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent oylaIntent = new Intent(Intent.ACTION_VIEW, uri);
                oylaIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(oylaIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_geribildirim:

                // Feedback goes out as an ACTION_SEND through a chooser, addressed to a fixed
                // recipient.
                Intent i = new Intent(Intent.ACTION_SEND);

                // os.version is the system property holding the kernel version string. It is sent
                // together with the API level and the build's manufacturer, device, model and
                // product.
                String osVersion = System.getProperty("os.version");
                String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                String manufacturer = Build.MANUFACTURER;
                String device = Build.DEVICE;
                String deviceModel = Build.MODEL;
                String deviceProduct = Build.PRODUCT;

                i.setType("text/email");
                // EXTRA_EMAIL takes an array of recipients, so the single address goes in a
                // one-element array.
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // The body starts with six newlines, leaving room for the user to type above the
                // device details.
                i.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + osVersion + "\nAPI Level: " + apiLevel + "\nManufacturer: " + manufacturer + "\nDevice: " + device + "\nDevice Model: " + deviceModel + "\nDevice Product: " + deviceProduct);
                startActivity(Intent.createChooser(i, "Send Feedback:"));

                break;

            case R.id.nav_paylas:
                // Any exception while building or starting the share chooser is caught and
                // ignored, so a failed share shows nothing.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // The message is the localized suggestion title, followed by the store link
                    // for this package.
                    String shareMessage = getResources().getString(R.string.uygulayiOnerBaslik) + "\n\n\n" + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {

                }
                break;

            case R.id.nav_kuran_oku:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, KuranOkuBenden.class));
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_books_videos:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, KitapSohbetMenuActivity.class));
                break;

            case R.id.nav_pusula:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, KiblePusulaActivity.class));
                break;

            case R.id.nav_multimedia:
                startActivity(new Intent(AylikNamazVakitleriActivity.this, MultimediaActivity.class));
                break;

            case R.id.nav_esmaulhusna:
                //Önce internet bağlantı kontrolünü yapıyoruz;
                EshusAdapter.InternetCheck internetCheck = new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() { public void accept(Boolean internet){ if(internet) { startActivity(new Intent(AylikNamazVakitleriActivity.this, EsmaulHusnaActivity.class)); } else { Snackbar.make(aylikvakitDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show(); } }});

                break;

            case R.id.nav_twitter:
                    Uri uri2 = Uri.parse("http://twitter.com/sampleaccount");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri2);

                    // setPackage limits the VIEW intent to that one app. If the app isn't
                    // installed, startActivity throws ActivityNotFoundException, and the same
                    // profile URL opens with no package set.
                    likeIng.setPackage("com.twitter.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://twitter.com/sampleaccount")));
                    }

                break;

            case R.id.nav_instagram:
                    Uri uri3 = Uri.parse("http://instagram.com/sampleaccount");
                    Intent likeIngIn = new Intent(Intent.ACTION_VIEW, uri3);

                    // Same explicit-package attempt with a fallback to a plain VIEW intent for the
                    // profile URL.
                    likeIngIn.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIngIn);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/sampleaccount")));
                    }

                break;

        }
        // Returned for every id, including ids that match no case.
        return true;

    }
}
