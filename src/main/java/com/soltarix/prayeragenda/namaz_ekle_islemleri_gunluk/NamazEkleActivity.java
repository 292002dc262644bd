/*
 * Lets the user mark each of the five daily prayers as done for today and keeps a running count in
 * the "UygulamaBilgileri" preferences, while each tap also writes "1" into today's row of the
 * prayer stats database through NamazStatsDAO. onCreate does all of the setup in order: it finds
 * the views, wires the drawer, applies theme-dependent art, inserts a zeroed stats row on first
 * entry, restores button visibility from stored flags, and then attaches the click listeners. Two
 * dialogs come from this screen. One lists existing stats rows for editing through
 * AdapterNamazEkleGecmise. The other walks through the post-prayer tesbihat and adds the tapped
 * counts to three rows of the zikir database. The drawer slide listener and onWindowFocusChanged
 * both compare the current time with today's sunrise and evening times to choose the menu button
 * art. The back key and the drawer items open other screens, and some of those choices depend on
 * the "theme" preference.
 */
package com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk;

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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsBilgileri;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.DatabaseCopyHelperZikir;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirBilgileri;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.tomergoldst.tooltips.ToolTipsManager;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the listener for its own navigation drawer items and for ToolTipsManager tips. Most
 * state lives in fields because the anonymous click listeners created in onCreate read and change
 * it after onCreate returns: the tap counter, the zikir counters, the parsed times and the
 * preference editor.
 */
public class NamazEkleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ToolTipsManager.TipListener {
    /**
     * Pattern for the key that looks up today's prayer-time row. Day and month are zero-padded and
     * the year has four digits, so the fifth of March gives "05-03" followed by the year.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private TextView txtSayac;
    private TextView txtSayacMetni;
    private Button btnSabahN;
    private Button btnOgleN;
    private Button btnIkindiN;
    private Button btnAksamN;
    private Button btnYatsiN;
    private Button btnTespihat;
    private ConstraintLayout islemEkraniConstraintLayout;
    private LinearLayout linearLayout;
    private NavigationView nav_islemEkraniview;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout namazEkleDrawerLayout;
    private ImageView imgMenuAcislemEkrani;
    /**
     * sp1 holds this screen's own state: the count in "kilinanNamaz", the five per-prayer tapped
     * flags and the first-entry flags. ayarlarMudahaleSP is the settings file, and this class
     * reads only "theme" from it.
     */
    private SharedPreferences sp1, ayarlarMudahaleSP;
    /**
     * One editor shared by every handler. Each handler stages values on it and then calls apply or
     * commit, so values staged by one handler are written out by whichever call comes next.
     */
    private SharedPreferences.Editor editorSp1;
    /**
     * True until the first entry has inserted the zeroed stats row. Read once in onCreate.
     */
    private Boolean namazaIlkGirismi;
    private NamazStatsVeritabani namazStatsVeritabani;
    private Typeface typefaceBaslik;
    private String[] days;
    private int ay, gun;
    private ImageView imgGecmisenamazEkle;
    /**
     * Stats row key in unpadded "d/M/yyyy" form, built from the hour-shifted calendar. All five
     * prayer buttons pass it to their update calls, so it must match the date text stored when the
     * row was inserted.
     */
    private String bugunTarihi;
    /**
     * gunlukNamaziSay is the stored count and is only used to fill the label during onCreate. say
     * is the live counter that the five prayer buttons increment and write back to "kilinanNamaz".
     */
    private int gunlukNamaziSay, say;
    private Calendar calendar;
    /**
     * All three are parsed with the "HH:mm:ss" pattern, so they share the same base day and differ
     * only in time of day, which makes before/after comparisons meaningful. They stay null until
     * parsing succeeds.
     */
    private Date aksamSaatimiz, gunesSaatimiz, saatimiz;
    /**
     * Holds the frame animation started on the menu button while the drawer is visible. It is
     * replaced each time a new background resource is set.
     */
    private AnimationDrawable navmenuOpenAnim;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's prayer-time row. Only its sunrise and evening strings are used, read as "HH:mm"
     * through fixed substring positions.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private ZikirVeritabani zikirVeritabani;
    /**
     * The three *Gelen values are the totals already stored in zikir rows 1, 4 and 5, read once in
     * onCreate. The tesbihat Tamam button adds the session taps to them.
     */
    private int subhanallahGelen;
    private int elhamdulillahGelen;
    private int allahuekberGelen;
    /**
     * Session tap counters for the tesbihat dialog. They are fields rather than dialog locals, so
     * reopening the dialog in the same activity instance continues from the earlier values.
     */
    private int subhanallah = 0;
    private int elhamdulillah = 0;
    private int allahuekber = 0;
    private ToolTipsManager toolTipsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaz_ekle);

        // Private app-state file. Every flag and the prayer count below are read from and written
        // to this file.
        sp1 = this.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        editorSp1.apply();

        // This name is the package name plus "_preferences", the default file used by the
        // preference-based settings screens, so the "theme" chosen in settings is read from here.
        ayarlarMudahaleSP = this.getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);


        nav_islemEkraniview = findViewById(R.id.nav_namazEkleview);
        imgMenuAcislemEkrani = findViewById(R.id.imgMenuAcnamazEkle);
        namazEkleDrawerLayout = findViewById(R.id.namazEkleDrawerLayout);
        islemEkraniConstraintLayout = findViewById(R.id.namazEkleConstraintLayout);
        btnSabahN = findViewById(R.id.btnSabahN);
        btnOgleN  = findViewById(R.id.btnOgleN);
        btnIkindiN = findViewById(R.id.btnIkindiN);
        btnAksamN = findViewById(R.id.btnAksamN);
        btnYatsiN = findViewById(R.id.btnYatsiN);
        txtSayac = findViewById(R.id.txtSayac);
        txtSayacMetni = findViewById(R.id.txtSayacMetni);
        linearLayout = findViewById(R.id.linearLayout);
        btnTespihat = findViewById(R.id.btnTespihat);
        imgGecmisenamazEkle = findViewById(R.id.imgGecmisenamazEkle);
        BlurView blurView = findViewById(R.id.blurNamazEkle);


        // Must run after the lookups above, because the drawer setup and its slide listener use
        // the navigation view, the drawer layout, the menu image and the content layout.
        navigationDrawerOlayi();

        final float radius = 25f;

        final View decorView = getWindow().getDecorView();
        final ViewGroup rootView =  decorView.findViewById(android.R.id.content);

        final Drawable windowBackground = decorView.getBackground();

        // Blurs whatever the window content view draws behind the BlurView. The window background
        // clears each frame first, the radius is 25, and auto-update redraws the blur as the
        // content changes.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        // Clipping to the background outline makes the blurred area follow the shape of the view's
        // background drawable instead of a plain rectangle.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);



        Calendar calendarV = Calendar.getInstance();
        Date takvim = calendarV.getTime();
        // Today's date in DATE_FORMAT_2, used as the lookup key for the prayer-time row that later
        // supplies the sunrise and evening times.
        String tarih = new SimpleDateFormat(DATE_FORMAT_2).format(takvim);
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, tarih);

        Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
        String haftaninGunu = calendar2.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());


        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        NamazVaktiDAO namazVaktiDAOa = new NamazVaktiDAO();
        namazVaktiBilgileri = namazVaktiDAOa.namazVaktiGunluk(namazVaktiVeritabani, tarih);


        // Only theme "2" restyles the prayer buttons, the tesbihat button and the two counter
        // labels, and picks a status bar color and drawer background. For any other theme value
        // the layout's own styling stays.
        if(ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")){

            btnSabahN.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.namazlar_buton_bg_modern, null));
            btnOgleN.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.namazlar_buton_bg_modern, null));
            btnIkindiN.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.namazlar_buton_bg_modern, null));
            btnAksamN.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.namazlar_buton_bg_modern, null));
            btnYatsiN.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.namazlar_buton_bg_modern, null));
            btnTespihat.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tespih_btn_modern, null));

            btnSabahN.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            btnOgleN.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            btnIkindiN.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            btnAksamN.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            btnYatsiN.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            btnTespihat.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            txtSayacMetni.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_namaz_sayisi_tasarimi_modern, null));
            txtSayac.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_namaz_sayisi_sag_tasarimi_modern, null));

            Window window = this.getWindow();

            // setStatusBarColor has an effect only when the window draws the system bar
            // backgrounds, so this flag is set before any color is chosen below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A geceMiGunduzMu result of 0 selects the mosque_night backgrounds. A result of 1, or
            // any other value, selects the mosque_light set. Within each set,
            // arkaplanIcinGorselSecimi 0, 1 or 2 picks the variant and matching status bar color;
            // any other value leaves both unchanged.
            if(Utils.geceMiGunduzMu(this) == 0){

                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));

                }else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));


                }else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));

                }

            }else if(Utils.geceMiGunduzMu(this) == 1){

                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));


                }else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));

                }else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));

                }

            }else{

                if(Utils.arkaplanIcinGorselSecimi() == 0){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));


                }else if(Utils.arkaplanIcinGorselSecimi() == 1){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));


                }else if(Utils.arkaplanIcinGorselSecimi() == 2){
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    namazEkleDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));

                }

            }
        }

        // First visit only: a red tooltip points at the past-prayer image. The flag is cleared
        // after the try block, so the tooltip is not tried again even if building or showing it
        // threw.
        if(sp1.getBoolean("gecmisNamazailkGirisMi", true)){
            try {

                new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder(this)
                        .anchorView(imgGecmisenamazEkle)
                        .text(getResources().getString(R.string.tooltiptext_gecmis_namaz))
                        .gravity(Gravity.START)
                        .animated(true)
                        .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                        .textColor(Color.WHITE)
                        .arrowColor(getResources().getColor(R.color.kirmizi_error))
                        .transparentOverlay(false)
                        .build()
                        .show();

            }catch (Exception w){
                w.printStackTrace();
            }


            editorSp1.putBoolean("gecmisNamazailkGirisMi", false);
            editorSp1.apply();
        }




        namazStatsVeritabani = new NamazStatsVeritabani(this);
        namazaIlkGirismi = sp1.getBoolean("namaza_ilk_girismi", true);
        Calendar c=Calendar.getInstance();
        // Before 03:00 the calendar moves back one day, so the weekday, day number and month/year
        // below belong to the previous date. For example, at 01:30 on the 10th, dayNumber is 9 and
        // taps update the 9th's row.
        if (c.get(Calendar.HOUR_OF_DAY) < 3) c.add(Calendar.DAY_OF_MONTH, -1);

        // The bundled zikir database is prepared before ZikirVeritabani opens it. An IOException
        // is only printed and setup continues.
        try { new DatabaseCopyHelperZikir(this).createDataBase(); } catch (IOException e) { e.printStackTrace(); }
        zikirVeritabani = new ZikirVeritabani(this);
        ZikirlerDao zikirlerDao = new ZikirlerDao();

        // Rows 1, 4 and 5 are the same ids the tesbihat Tamam button later updates. The code
        // expects each lookup to return a row, because getZikir_istatistik is called on the result
        // without a check.
        ZikirBilgileri subhanallahBilgi = zikirlerDao.seciliVeriyiOku(zikirVeritabani, 1);
        ZikirBilgileri elhamdulillahBilgi = zikirlerDao.seciliVeriyiOku(zikirVeritabani, 4);
        ZikirBilgileri allahuekberBilgi = zikirlerDao.seciliVeriyiOku(zikirVeritabani, 5);

        subhanallahGelen = subhanallahBilgi.getZikir_istatistik();
        elhamdulillahGelen = elhamdulillahBilgi.getZikir_istatistik();
        allahuekberGelen = allahuekberBilgi.getZikir_istatistik();

        // Localized weekday names are indexed from Sunday to match Calendar, where SUNDAY is 1.
        // Any language other than "tr" gets English names.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
            days = new String[] {
                    "Pazar",
                    "Pazartesi",
                    "Salı",
                    "Çarşamba",
                    "Perşembe",
                    "Cuma",
                    "Cumartesi"
            };

        }else{
            days = new String[] {
                    "Sunday",
                    "Monday",
                    "Tuesday",
                    "Wednesday",
                    "Thursday",
                    "Friday",
                    "Saturday"
            };
        }

        // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 gives an array index. A Wednesday (4)
        // reads days[3].
        String day = ""+days[c.get(Calendar.DAY_OF_WEEK)-1];
        int dayNumber = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        int saatCin = c.get(Calendar.HOUR_OF_DAY);


        // Month index is zero-based, so 1 is added and no padding is applied. Month index 2 of
        // year Y gives "3/Y".
        String mntyil = month+1+"/"+year;

        // Both branches build the same unpadded "d/M/yyyy" text. The before-03:00 shift already
        // happened on c, so month index 0, day 7 gives "7/1/Y" whatever the hour.
        if(saatCin < 3){
            bugunTarihi = dayNumber + "/" + (month+1) + "/" + year;

        }else{
            bugunTarihi = dayNumber + "/" + (month+1) + "/" + year;

        }


        // While the preference flag is true, a row with all five prayers at 0 is inserted for the
        // computed date. The flag is then set false, so later entries do not insert here.
        if(namazaIlkGirismi){

            NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
            namazStatsDAO.namazStatsEkle(namazStatsVeritabani, 0, 0, 0, 0, 0, bugunTarihi, day, mntyil, dayNumber);

            editorSp1.putBoolean("namaza_ilk_girismi", false);
            editorSp1.apply();


        }


        // The typeface must be loaded before replaceFonts runs. Otherwise setTypeface would
        // receive null and the buttons would fall back to the default font.
        typefaceBaslik = Typeface.createFromAsset(getAssets(), "fonts/baslik_fontu.TTF");
        replaceFonts((ViewGroup) islemEkraniConstraintLayout);

        // A true flag means that prayer's button was tapped earlier and should stay hidden.
        // Missing keys count as not tapped.
        boolean sabahTiklandi = sp1.getBoolean("sabahTiklandimi",false);
        boolean ogleTiklandi = sp1.getBoolean("oglenTiklandimi", false);
        boolean ikindiTiklandi = sp1.getBoolean("ikindiTiklandimi", false);
        boolean aksamTiklandi = sp1.getBoolean("aksamTiklandimi", false);
        boolean yatsiTiklandi = sp1.getBoolean("yatsiTiklandimi", false);

        gunlukNamaziSay = sp1.getInt("kilinanNamaz",0);
        txtSayac.setText(gunlukNamaziSay+"");

        if(!sabahTiklandi){
            btnSabahN.setVisibility(View.VISIBLE);
            txtSayac.setText("0");

        }
        if(!ogleTiklandi){
            btnOgleN.setVisibility(View.VISIBLE);
            txtSayac.setText("0");

        }
        if(!ikindiTiklandi){
            btnIkindiN.setVisibility(View.VISIBLE);
            txtSayac.setText("0");

        }
        if(!aksamTiklandi){
            btnAksamN.setVisibility(View.VISIBLE);
            txtSayac.setText("0");

        }
        if(!yatsiTiklandi){
            btnYatsiN.setVisibility(View.VISIBLE);
            txtSayac.setText("0");

        }

        // The counter starts black. It turns green only inside a prayer button handler, when say
        // reaches 5.
        txtSayacMetni.setTextColor(getResources().getColor(R.color.modern_siyah));
        txtSayac.setTextColor(getResources().getColor(R.color.modern_siyah));

        gunlukNamaziSay = sp1.getInt("kilinanNamaz", 0);

        // These final checks set the visibility each button ends with, and the label ends showing
        // the stored count. INVISIBLE rather than GONE keeps each hidden button's space, so the
        // remaining buttons do not shift.
        if(sabahTiklandi){
            btnSabahN.setVisibility(View.INVISIBLE);
            txtSayac.setText(gunlukNamaziSay+"");
        }else{
            btnSabahN.setVisibility(View.VISIBLE);
            txtSayac.setText(gunlukNamaziSay + "");
        }

        if(ogleTiklandi){
            btnOgleN.setVisibility(View.INVISIBLE);
            txtSayac.setText(gunlukNamaziSay+"");
        }else{
            btnOgleN.setVisibility(View.VISIBLE);
            txtSayac.setText(gunlukNamaziSay + "");
        }
        if(ikindiTiklandi){
            btnIkindiN.setVisibility(View.INVISIBLE);
            txtSayac.setText(gunlukNamaziSay+"");
        }else{
            btnIkindiN.setVisibility(View.VISIBLE);
            txtSayac.setText(gunlukNamaziSay + "");
        }
        if(aksamTiklandi){
            btnAksamN.setVisibility(View.INVISIBLE);
            txtSayac.setText(gunlukNamaziSay+"");
        }else{
            btnAksamN.setVisibility(View.VISIBLE);
            txtSayac.setText(gunlukNamaziSay + "");
        }
        if(yatsiTiklandi){
            btnYatsiN.setVisibility(View.INVISIBLE);
            txtSayac.setText(gunlukNamaziSay+"");
        }else{
            btnYatsiN.setVisibility(View.VISIBLE);
            txtSayac.setText(gunlukNamaziSay + "");
        }


        // Taps continue from the stored count. With 2 stored, tapping Öğle makes say 3 and writes
        // 3 back to "kilinanNamaz".
        say = sp1.getInt("kilinanNamaz",0);






        // Opens a list of stats rows from tumNamazIstatistigiBugundenGecmise. The adapter also
        // receives the database so it can write edits. The dialog ignores back and outside taps.
        // Its Devam button leaves by starting a new NamazEkleActivity, which rebuilds the screen
        // from stored state.
        imgGecmisenamazEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater factory = getLayoutInflater();
                final View alertlayout = factory.inflate(R.layout.alert_gecmise_namaz_ekle_tasarimi, null);
                final RecyclerView recView = alertlayout.findViewById(R.id.recviewNamazEkleDuzenle);
                RecyclerView.LayoutManager layoutManager;
                AppCompatButton btnDevamGecmisNamaz = alertlayout.findViewById(R.id.btnDevamGecmisNamaz);


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NamazEkleActivity.this, R.style.GecmisNamazlarDialogTheme);
                alertDialogBuilder.setView(alertlayout);
                alertDialogBuilder.setCancelable(false);

                recView.setHasFixedSize(true);
                layoutManager = new LinearLayoutManager(NamazEkleActivity.this);
                recView.setLayoutManager(layoutManager);
                NamazStatsVeritabani veritabani = new NamazStatsVeritabani(NamazEkleActivity.this);
                NamazStatsDAO dao = new NamazStatsDAO();
                // A separate database helper is created for each dialog opening and handed to the
                // adapter along with the list it produced.
                ArrayList<NamazStatsBilgileri> namazStatsBilgileriArrayList = dao.tumNamazIstatistigiBugundenGecmise(veritabani);

                AdapterNamazEkleGecmise adapter = new AdapterNamazEkleGecmise(NamazEkleActivity.this.getApplicationContext(), namazStatsBilgileriArrayList, veritabani);
                adapter.notifyDataSetChanged();
                recView.setAdapter(adapter);

                btnDevamGecmisNamaz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starting the activity again makes onCreate re-read the flags and count
                        // after any edits made in the list.
                        startActivity(new Intent(NamazEkleActivity.this, NamazEkleActivity.class));


                    }
                });


                // Builder.show creates the dialog and displays it in one call.
                alertDialogBuilder.show();

            }
        });




        // Builds the tesbihat checklist dialog. Three tap counters feed the zikir totals, and six
        // checkboxes only recolor their rows. Nothing is saved unless Tamam is pressed. This
        // dialog can be cancelled, so dismissing it drops the writes while the session counters
        // keep their values in the fields.
        btnTespihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = getLayoutInflater();
                final View alertlayout = factory.inflate(R.layout.namaz_tesbihat_alertview_tasarimi, null);

                final CheckBox checkBoxTespihatAllahummentesselam = alertlayout.findViewById(R.id.checkBoxTespihatAllahummentesselam);
                final TextView txtTespihatAllahummentesselam = alertlayout.findViewById(R.id.txtTespihatAllahummentesselam);
                final CheckBox checkBoxTespihatSalavat = alertlayout.findViewById(R.id.checkBoxTespihatSalavat);
                final TextView txtTespihatSalavat = alertlayout.findViewById(R.id.txtTespihatSalavat);
                final CheckBox checkBoxTespihatSubhanarabbiyel = alertlayout.findViewById(R.id.checkBoxTespihatSubhanarabbiyel);
                final TextView txtTespihatSubhanarabbiyelAnlami = alertlayout.findViewById(R.id.txtTespihatSubhanarabbiyelAnlami);
                final CheckBox checkBoxTespihatAyetelkursi = alertlayout.findViewById(R.id.checkBoxTespihatAyetelkursi);
                final TextView txtTespihatAyetelkursianlami = alertlayout.findViewById(R.id.txtTespihatAyetelkursianlami);
                final TextView txtTespihatSubhanallah = alertlayout.findViewById(R.id.txtTespihatSubhanallah);
                final TextView txtTespihatElhamdulillah = alertlayout.findViewById(R.id.txtTespihatElhamdulillah);
                final TextView txtTespihatAllahuekber = alertlayout.findViewById(R.id.txtTespihatAllahuekber);
                final CheckBox checkBoxTespihatlahavle = alertlayout.findViewById(R.id.checkBoxTespihatlahavle);
                final TextView txtTespihatlahavle = alertlayout.findViewById(R.id.txtTespihatlahavle);
                final CheckBox checkBoxTespihatKapanis = alertlayout.findViewById(R.id.checkBoxTespihatKapanis);
                final TextView txtTespihatKapanis = alertlayout.findViewById(R.id.txtTespihatKapanis);
                Button btnTespihatTamamButonu = alertlayout.findViewById(R.id.btnTespihatTamamButonu);
                ConstraintLayout constraintAlertTespihat = alertlayout.findViewById(R.id.constraintTesbihat);
                BlurView blurTesbihatView = alertlayout.findViewById(R.id.blurTesbihat);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NamazEkleActivity.this, R.style.MyDialogThemeNamazVakti);
                alertDialogBuilder.setView(alertlayout);

                // Under theme "2" the dialog gets the light mosque background, and its blur uses
                // the activity's content view as its source, with the same 25 radius as the main
                // screen.
                if(ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                    constraintAlertTespihat.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));

                    final float radius = 25f;

                    final View decorView = getWindow().getDecorView();
                    final ViewGroup rootView =  decorView.findViewById(android.R.id.content);

                    final Drawable windowBackground = decorView.getBackground();

                    blurTesbihatView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(NamazEkleActivity.this))
                            .setBlurRadius(radius)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);


                    blurTesbihatView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurTesbihatView.setClipToOutline(true);

                }


                // Each tap adds one and relabels in the current language. On reaching exactly 33
                // the view turns green and is disabled, so further taps in this dialog are
                // ignored.
                txtTespihatSubhanallah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subhanallah++;

                        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                            txtTespihatSubhanallah.setText("Sübhanallah: " + subhanallah);

                        }else{
                            txtTespihatSubhanallah.setText("Subhaanallah: " + subhanallah);

                        }


                        if(subhanallah == 33){
                            txtTespihatSubhanallah.setBackgroundResource(R.color.yesil);
                            txtTespihatSubhanallah.setEnabled(false);

                        }
                    }
                });

                // Same tap, relabel and stop-at-33 rule as the first counter, for the second
                // zikir.
                txtTespihatElhamdulillah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        elhamdulillah++;

                        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){

                            txtTespihatElhamdulillah.setText("Elhamdülillah: " + elhamdulillah);

                        }else{

                            txtTespihatElhamdulillah.setText("Alhamdulillah: " + elhamdulillah);

                        }

                        if(elhamdulillah == 33){
                            txtTespihatElhamdulillah.setEnabled(false);
                            txtTespihatElhamdulillah.setBackgroundResource(R.color.yesil);

                        }
                    }
                });



                // Same rule again for the third counter. Its total is saved to zikir row 5.
                txtTespihatAllahuekber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        allahuekber++;

                        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                            txtTespihatAllahuekber.setText("Allahu Ekber: " + allahuekber);

                        }else{
                            txtTespihatAllahuekber.setText("Allahu Akbar: " + allahuekber);

                        }


                        if(allahuekber == 33){
                            txtTespihatAllahuekber.setEnabled(false);
                            txtTespihatAllahuekber.setBackgroundResource(R.color.yesil);

                        }
                    }
                });


                // The checkbox and its text turn green when checked and go back to the
                // semi-transparent color when unchecked. The same pattern repeats for the next
                // five items, and none of the checked states is stored.
                checkBoxTespihatAllahummentesselam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatAllahummentesselam.isChecked()){
                            checkBoxTespihatAllahummentesselam.setBackgroundResource(R.color.yesil);
                            txtTespihatAllahummentesselam.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatAllahummentesselam.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatAllahummentesselam.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });

                checkBoxTespihatSalavat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatSalavat.isChecked()){
                            checkBoxTespihatSalavat.setBackgroundResource(R.color.yesil);
                            txtTespihatSalavat.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatSalavat.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatSalavat.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });

                checkBoxTespihatSubhanarabbiyel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatSubhanarabbiyel.isChecked()){
                            checkBoxTespihatSubhanarabbiyel.setBackgroundResource(R.color.yesil);
                            txtTespihatSubhanarabbiyelAnlami.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatSubhanarabbiyel.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatSubhanarabbiyelAnlami.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });

                checkBoxTespihatAyetelkursi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatAyetelkursi.isChecked()){
                            checkBoxTespihatAyetelkursi.setBackgroundResource(R.color.yesil);
                            txtTespihatAyetelkursianlami.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatAyetelkursi.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatAyetelkursianlami.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });

                checkBoxTespihatlahavle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatlahavle.isChecked()){
                            checkBoxTespihatlahavle.setBackgroundResource(R.color.yesil);
                            txtTespihatlahavle.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatlahavle.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatlahavle.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });

                checkBoxTespihatKapanis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBoxTespihatKapanis.isChecked()){
                            checkBoxTespihatKapanis.setBackgroundResource(R.color.yesil);
                            txtTespihatKapanis.setBackgroundResource(R.color.yesil);
                        }else{
                            checkBoxTespihatKapanis.setBackgroundResource(R.color.yari_transparent);
                            txtTespihatKapanis.setBackgroundResource(R.color.yari_transparent);
                        }
                    }
                });



                // New totals are the stored value plus the session taps. For example, 100 stored
                // plus 33 taps saves "133". Each value goes in as a string to the row id it was
                // read from: 1, 4 and 5.
                btnTespihatTamamButonu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int subhanallahToplam = subhanallahGelen + subhanallah;
                        int elhamdulillahToplam = elhamdulillahGelen + elhamdulillah;
                        int allahuekberToplam = allahuekberGelen + allahuekber;

                        // The full name and description text are passed along with the new count
                        // on every update. The empty string sits between the description and the
                        // count.
                        new ZikirlerDao().zikirSayisiniGuncelle(zikirVeritabani, 1, "Sübhanallah", "“Sübhanallah” tespihi, Cenab-ı Hakk’ın zatında, sıfatında ve efalinde bütün kusurlardan ve noksanlıklardan uzak olduğunu ifade eder.\nSübhanallah, “Allah noksanlardan münezzehtir” demektir.",
                                "", String.valueOf(subhanallahToplam));

                        new ZikirlerDao().zikirSayisiniGuncelle(zikirVeritabani, 4, "Elhamdulillah", "Elhamdülillah sözlükte “Hamd Allah’a mahsustur; Allah’a hamdolsun, şükürler olsun” demektir.\n\nHz. Muhammed (s.a.v.) şöyle buyurdu: “Allah’a hamd ederek başlanmayan her mühim iş, bereketsiz olur.” (Ebû Dâvûd, Edeb, 18/4840)\n\nPeygamber Efendimiz, hamdin fazîletini şöyle beyân eder: “Temizlik îmânın yarısıdır. «Elhamdülillâh» duâsı mîzânı, «Sübhânallâhi ve’l-hamdülillâh» sözleri ise, yer ile gökler arasını sevap ile doldurur. Namaz nûrdur; sadaka burhândır; sabır ziyâdır. Kur’ân, senin ya lehinde ya da aleyhinde delildir. Herkes sabahtan (pazara çıkar) nefsini satar; kimi onu âzâd, kimi de helâk eder.” (Müslim, Tahâret 1; Tirmizî, Deavât 85/3517)", "",
                                String.valueOf(elhamdulillahToplam));

                        new ZikirlerDao().zikirSayisiniGuncelle(zikirVeritabani, 5, "Allahu Ekber", "Allahuekber; “Allah tek büyüktür” anlamında olup Allah’ın yüceliğini belirtmek için kullanılan, ezanın ve kāmetin de ilk cümlesini teşkil eden söz, tekbir demektir.\n\n“Allahu ekber” ifadesi yüce Allah’ın her şeyden üstün, ulu ve azametli olduğunu bildirir.",
                                "", String.valueOf(allahuekberToplam));

                        // Restarting the activity reloads the zikir totals, so the next session
                        // adds on top of the values just saved.
                        startActivity(new Intent(NamazEkleActivity.this, NamazEkleActivity.class));
                    }
                });

                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.show();

            }
        });



        // Morning handler. It increments say, shows it, and stages the new count. It then marks
        // today's row with "1" in the morning column and stages the tapped flag. The button is
        // disabled and hidden so it cannot count twice, and the stored flag keeps it hidden when
        // onCreate runs again.
        btnSabahN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                say++;
                txtSayac.setText(say+"");
                editorSp1.putInt("kilinanNamaz", say);

                NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                namazStatsDAO.namazStatsGuncelleSabah(namazStatsVeritabani, bugunTarihi, "1");

                editorSp1.putBoolean("sabahTiklandimi", true);
                // commit writes synchronously before the handler continues, and it persists both
                // the count and the flag staged above in the same write.
                editorSp1.commit();


                // say reaches 5 when five taps add up from the starting count. For example, 4
                // stored plus this tap turns both labels green.
                if(say == 5){
                    txtSayacMetni.setTextColor(getResources().getColor(R.color.yesil));
                    txtSayac.setTextColor(getResources().getColor(R.color.yesil));

                }

                btnSabahN.setEnabled(false);
                btnSabahN.setVisibility(View.INVISIBLE);

            }
        });

        // Noon handler. Same steps as the morning one, but it updates the noon column and sets the
        // "oglenTiklandimi" flag.
        btnOgleN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                say++;
                txtSayac.setText(say+"");
                editorSp1.putInt("kilinanNamaz", say);

                NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                namazStatsDAO.namazStatsGuncelleOgle(namazStatsVeritabani, bugunTarihi, "1");

                editorSp1.putBoolean("oglenTiklandimi", true);
                editorSp1.commit();


                if(say == 5){
                    txtSayacMetni.setTextColor(getResources().getColor(R.color.yesil));
                    txtSayac.setTextColor(getResources().getColor(R.color.yesil));

                }

                btnOgleN.setEnabled(false);
                btnOgleN.setVisibility(View.INVISIBLE);

            }
        });

        // Afternoon handler. Same steps, using the afternoon column and the "ikindiTiklandimi"
        // flag.
        btnIkindiN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                say++;
                txtSayac.setText(say+"");
                editorSp1.putInt("kilinanNamaz", say);

                NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                namazStatsDAO.namazStatsGuncelleIkindi(namazStatsVeritabani, bugunTarihi, "1");

                editorSp1.putBoolean("ikindiTiklandimi", true);
                editorSp1.commit();


                if(say == 5){
                    txtSayacMetni.setTextColor(getResources().getColor(R.color.yesil));
                    txtSayac.setTextColor(getResources().getColor(R.color.yesil));

                }

                btnIkindiN.setEnabled(false);
                btnIkindiN.setVisibility(View.INVISIBLE);

            }
        });

        // Evening handler. Same steps, using the evening column and the "aksamTiklandimi" flag.
        btnAksamN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                say++;
                txtSayac.setText(say+"");
                editorSp1.putInt("kilinanNamaz", say);

                NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                namazStatsDAO.namazStatsGuncelleAksam(namazStatsVeritabani, bugunTarihi, "1");

                editorSp1.putBoolean("aksamTiklandimi", true);
                editorSp1.commit();


                if(say == 5){
                    txtSayacMetni.setTextColor(getResources().getColor(R.color.yesil));
                    txtSayac.setTextColor(getResources().getColor(R.color.yesil));

                }

                btnAksamN.setEnabled(false);
                btnAksamN.setVisibility(View.INVISIBLE);

            }
        });

        // Night handler. Same steps, using the night column and the "yatsiTiklandimi" flag.
        btnYatsiN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                say++;
                txtSayac.setText(say+"");
                editorSp1.putInt("kilinanNamaz", say);

                NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
                namazStatsDAO.namazStatsGuncelleYatsi(namazStatsVeritabani, bugunTarihi, "1");

                editorSp1.putBoolean("yatsiTiklandimi", true);
                editorSp1.commit();


                if(say == 5){
                    txtSayacMetni.setTextColor(getResources().getColor(R.color.yesil));
                    txtSayac.setTextColor(getResources().getColor(R.color.yesil));

                }

                btnYatsiN.setEnabled(false);
                btnYatsiN.setVisibility(View.INVISIBLE);

            }
        });






    }

    /**
     * bringToFront lets the navigation view receive touches above the sliding content. A null tint
     * list keeps each menu icon's own colors. The toggle is passed 0 for both description strings,
     * and syncState aligns it with the drawer's current state.
     */
    private void navigationDrawerOlayi(){

        nav_islemEkraniview.bringToFront();
        nav_islemEkraniview.setNavigationItemSelectedListener(this);
        nav_islemEkraniview.setItemIconTintList(null);

        toggle  = new ActionBarDrawerToggle(this,namazEkleDrawerLayout,0,0); //toggle: Drawer layout ile aramızdaki köprü diyebiliriz.

        namazEkleDrawerLayout.addDrawerListener(toggle); //Bunda button ile drawer layout'u birleştiriyoruz.
        toggle.syncState();

        imgMenuAcislemEkrani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
                if(namazEkleDrawerLayout.isDrawerVisible(GravityCompat.START)){
                    namazEkleDrawerLayout.closeDrawer(GravityCompat.START);

                }else{
                    namazEkleDrawerLayout.openDrawer(GravityCompat.START);

                }

            }
        });

        // The slide listener is added after the toggle, so the drawer layout reports each slide to
        // both listeners.
        animationNavigationDraver();

    }

    private void animationNavigationDraver(){ //Navigation Draver için animasyon ayarları.


        namazEkleDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // Content shifts right by the visible part of the drawer. An offset of 0.5 on a
                // 300-pixel drawer moves it 150 pixels.
                islemEkraniConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

                Calendar calendar = Calendar.getInstance();

                // Hour, minute and second are joined without padding, for example "7:5:9". The
                // lenient HH:mm:ss parse still reads this as 07:05:09 on the same base day as the
                // prayer times.
                String saatStr = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + Integer.toString(calendar.get(Calendar.MINUTE)) + ":" + Integer.toString(calendar.get(Calendar.SECOND));

                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = sdf.parse(saatStr);

                } catch (ParseException e) {
                    e.printStackTrace();

                }

                try {
                    final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                    int saat, dakika;
                    // Sunrise text is trimmed, then characters 0–1 are read as the hour and 3–4 as
                    // the minute. "06:42" gives 6 and 42, then "6:42:0". Any failure is printed
                    // and leaves the previous values, which are null until a parse succeeds.
                    saat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    dakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    String gunesSaatiStr = saat+":"+dakika+":"+"0";
                    gunesSaatimiz = sdf1.parse(gunesSaatiStr);

                    saat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    dakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    String aksamSaatiStr = saat+":"+dakika+":"+"0";
                    aksamSaatimiz = sdf1.parse(aksamSaatiStr);

                }catch (Exception e){
                    e.printStackTrace();

                }

                // Under theme "2", a time after sunrise and before evening chooses the light art,
                // and any other time chooses the night art. If any time is still null, the
                // comparison throws and the catch below chooses the art instead.
                if(ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

                    try{
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {

                            if (namazEkleDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                                // Above API 23 the open state uses an animated drawable, which is
                                // restarted on every slide event. Older versions get a static
                                // icon.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                    navmenuOpenAnim.start();

                                }else{
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_light);

                                }

                            } else {

                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

                            }

                        } else {

                            if (namazEkleDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){

                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                    navmenuOpenAnim.start();

                                }else{
                                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_night);

                                }

                            } else {

                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);

                            }
                        }
                    }catch (Exception ass){

                        // Fallback when the times could not be compared: the light animation while
                        // the drawer is visible, the night icon when it is hidden.
                        if (namazEkleDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                                navmenuOpenAnim.start();

                            }else{
                                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4_light);

                            }

                        } else {

                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);

                        }

                    }
                }else{

                    // Other themes use a single icon set with no day/night choice.
                    if (namazEkleDrawerLayout.isDrawerVisible(GravityCompat.START)) {

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcislemEkrani.getBackground();
                            navmenuOpenAnim.start();

                        }else{
                            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.nav_menu4);

                        }

                    } else {
                        imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open);

                    }

                }


            }

            // Required by DrawerListener. Only slide events are used.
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
     * Runs whenever the window gains or loses focus, for example on returning from another screen.
     * It recomputes the times the same way the slide listener does and sets the closed-menu icon.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Calendar calendar = Calendar.getInstance();

        String saatStr = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + Integer.toString(calendar.get(Calendar.MINUTE)) + ":" + Integer.toString(calendar.get(Calendar.SECOND));

        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            saatimiz = sdf.parse(saatStr);

        } catch (ParseException e) {
            e.printStackTrace();

        }

        try {

            final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            int saat, dakika;
            saat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
            dakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
            String gunesSaatiStr = saat+":"+dakika+":"+"0";
            gunesSaatimiz = sdf1.parse(gunesSaatiStr);

            saat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
            dakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
            String aksamSaatiStr = saat+":"+dakika+":"+"0";
            aksamSaatimiz = sdf1.parse(aksamSaatiStr);

        }catch (Exception e){
            e.printStackTrace();

        }

        if(ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {

            try{

                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {

                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

                } else {

                    imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }

            }catch (Exception sd){

                // If any time is null, the comparison throws and the light icon is used.
                imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open_m_light);

            }

        }else{

            imgMenuAcislemEkrani.setBackgroundResource(R.drawable.navmenu_open);

        }





    }

    @Override
    public void onBackPressed() {

        // The first back press only closes an open drawer. Otherwise the main screen for the
        // current theme is started and this activity finishes.
        if(namazEkleDrawerLayout.isDrawerOpen(GravityCompat.START)){
            namazEkleDrawerLayout.closeDrawer(GravityCompat.START);

        }else{

            final String tema =  ayarlarMudahaleSP.getString("theme", "2");

            // Theme "1" goes to MainActivity and "2" to ModernMainActivity. Any other value starts
            // nothing and only finishes.
            if(tema.equalsIgnoreCase("1")){

                startActivity(new Intent(NamazEkleActivity.this, MainActivity.class));

            }else if(tema.equalsIgnoreCase("2")){

                startActivity(new Intent(this, ModernMainActivity.class));

            }
            finish();

        }

    }

    /**
     * Returns true for every item, so each selection is reported as handled. This activity is not
     * finished here, so screens opened from the drawer sit above it.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        final String tema =  ayarlarMudahaleSP.getString("theme", "2");

        switch (item.getItemId()){

            case R.id.nav_home:



                // The home target follows the theme. If starting ModernMainActivity throws,
                // MainActivity is started instead, and unknown theme values also lead to
                // MainActivity.
                if(tema.equalsIgnoreCase("1")){

                    startActivity(new Intent(NamazEkleActivity.this, MainActivity.class));

                }else if(tema.equalsIgnoreCase("2")){

                    try{
                        startActivity(new Intent(NamazEkleActivity.this, ModernMainActivity.class));

                    }catch (Exception e){
                        startActivity(new Intent(NamazEkleActivity.this, MainActivity.class));

                    }

                }else{
                    startActivity(new Intent(NamazEkleActivity.this, MainActivity.class));

                }
                break;

            case R.id.nav_hatirlatma_ayari:
                startActivity(new Intent(NamazEkleActivity.this,HatirlatmaAyarlariActivity.class));
                break;

            case R.id.nav_ayarlar:
                startActivity(new Intent(NamazEkleActivity.this, SettingsActivity.class));
                break;

            case R.id.nav_paylas:
                // Shares a plain-text message made of a string resource and a store link built
                // from this package name. Any exception is swallowed, so a failed share does
                // nothing.
                try
                {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik);
                    sAux = sAux + "\n\n";
                    sAux = sAux + "\n\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
                catch(Exception e)
                {
                }
                break;


            case R.id.nav_oyla:
                // Tries the store app through the market scheme first. If no app handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;


            case R.id.nav_geribildirim:
                // Blank lines come before the device details, so the user types above them. The
                // details are OS version, API level, manufacturer, device, model and product.
                Intent mail = new Intent(Intent.ACTION_SEND);
                String os = System.getProperty("os.version");
                String api = android.os.Build.VERSION.SDK_INT + "";
                String brand = android.os.Build.MANUFACTURER;
                String device = android.os.Build.DEVICE;
                String model = android.os.Build.MODEL;
                String product = android.os.Build.PRODUCT;

                mail.setType("text/email");
                mail.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
                mail.putExtra(Intent.EXTRA_SUBJECT,"Feedback");
                mail.putExtra(Intent.EXTRA_TEXT,  "\n\n\n\n\n\n" + "OS Version: " + os + "\n" + "API Level: " + api+ "\n" + "Manufacturer: " + brand + "\n" + "Device: " + device + "\n" + "Device Model: "  + model + "\n" + "Device Product: " + product);
                startActivity(Intent.createChooser(mail, "Send Feedback:"));
                break;
            case R.id.nav_twitter:
                // setPackage limits the view intent to that app. If it is not installed,
                // ActivityNotFoundException falls back to opening the same URL in any handler.
                final Uri uriTwitter = Uri.parse("http://twitter.com/sampleaccount");
                Intent twitter_app = new Intent(Intent.ACTION_VIEW, uriTwitter);
                twitter_app.setPackage("com.twitter.android");
                try {
                    startActivity(twitter_app);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://twitter.com/sampleaccount")));
                }

                break;
            case R.id.nav_instagram:
                // Same app-first, then any-handler fallback for the second profile link.
                final Uri uriin = Uri.parse("http://instagram.com/sampleaccount");
                Intent insta_app = new Intent(Intent.ACTION_VIEW, uriin);
                insta_app.setPackage("com.instagram.android");
                try {
                    startActivity(insta_app);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sampleaccount")));
                }

                break;

            case R.id.nav_istatistikler:
                startActivity(new Intent(NamazEkleActivity.this, StatsActivity.class));
                break;



            case R.id.nav_esmaulhusna:
                // The screen opens from the check's callback only when it reports a connection.
                // Otherwise a short Snackbar is shown on the drawer layout. The break runs right
                // after the check is created.
                new EshusAdapter.InternetCheck(internet -> {
                    Intent intentesma;
                    if (internet) {
                        intentesma = new Intent(NamazEkleActivity.this,EsmaulHusnaActivity.class);
                        startActivity(intentesma);
                    } else {
                        Snackbar.make(namazEkleDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.nav_aylik_vakitler:
                startActivity(new Intent(NamazEkleActivity.this, AylikNamazVakitleriActivity.class));
                break;

            case R.id.nav_hadis_oku:
                startActivity(new Intent(NamazEkleActivity.this, HadisKulliyatMenuActivity.class));
                break;

            case R.id.nav_books_videos:
                startActivity(new Intent(this, KitapSohbetMenuActivity.class));
                break;

            case R.id.nav_multimedia:
                startActivity(new Intent(this, MultimediaActivity.class));
                break;
            case R.id.nav_kuran_oku:
                startActivity(new Intent(this, KuranOkuBenden.class));
                break;

            case R.id.nav_pusula:
                startActivity(new Intent(this, KiblePusulaActivity.class));
                break;



        }


        return true;
    }

    /**
     * Walks the tree depth-first: containers are recursed into, and every Button, including
     * subclasses such as AppCompatButton, gets typefaceBaslik. Other views are left alone, and an
     * empty group does nothing.
     */
    public void replaceFonts(final ViewGroup viewTree) {
        final int childCount = viewTree.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = viewTree.getChildAt(i);
            if (child instanceof ViewGroup) {
                replaceFonts((ViewGroup) child);
            } else if (child instanceof Button) {
                ((Button)child).setTypeface(typefaceBaslik);
            }
        }
    }

    /**
     * Called by ToolTipsManager when a tip closes. It records "namazEkleTanitimi" as true whether
     * or not the user closed the tip.
     */
    @Override
    public void onTipDismissed(View view, int anchorViewId, boolean byUser) {
        editorSp1.putBoolean("namazEkleTanitimi", true);
        editorSp1.apply();


    }
}
