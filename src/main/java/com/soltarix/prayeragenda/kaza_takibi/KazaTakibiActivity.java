/*
 * Shows and sets up the user's record of missed prayers and fasts. On creation it moves any counts
 * still kept in the "kazaBilgileri" preferences into KazalarVeriTabani rows 0 to 5 (morning, noon,
 * afternoon, evening and night prayers, then fasting) and reads those rows back. When no day total
 * has been stored yet, it opens a setup dialog that works out the missed days from a typed number
 * or a date range, saves them and restarts the activity; otherwise it lists every row through
 * KazaTakibiAdapter. The "theme" preference, together with today's sunrise and evening times,
 * decides which main screen to return to and which day or night images and menu icons to use. A
 * navigation drawer leads to the app's other screens, and the KazaVerisiInterface callback
 * rewrites the last-change line that onCreate first fills from preferences.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as its own drawer item listener and as the KazaVerisiInterface handed to
 * KazaTakibiAdapter. The drawer and theme helpers read the view fields, so those fields must be
 * bound before navigationDrawerOlayi and temaKontrolIslemleri run.
 */
public class KazaTakibiActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, KazaVerisiInterface {


    /**
     * Menu image that opens and closes the drawer. animationNavigationDraver and
     * onWindowFocusChanged swap its background between static and animated drawables.
     */
    private ImageView imgMenuAcKazaTakibi;
    /**
     * Kept so that the toggle is registered as a drawer listener and synced once in
     * navigationDrawerOlayi.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Main content container. It is shifted sideways in step with the drawer while the drawer
     * slides.
     */
    private ConstraintLayout kazatakibiConstraint;
    /**
     * Holds the AnimationDrawable most recently started on the menu image. Each slide event that
     * starts an animation replaces it.
     */
    private AnimationDrawable navmenuOpenAnim;
    /**
     * Time-of-day values that are all parsed with the same "HH:mm:ss" pattern, so they fall on one
     * calendar day and compare by time alone. Both the slide handler and onWindowFocusChanged
     * write them.
     */
    private Date gunesSaatimiz, aksamSaatimiz, saatimiz;
    /**
     * Root drawer layout. temaKontrolIslemleri also uses it to carry the day or night background
     * image.
     */
    private DrawerLayout kazatakibiDrawerLayout;
    private NavigationView nav_kazatakibiview;
    private BlurView blurKazaTakibi;

    /**
     * The first view shows the last recorded change. The second is the screen title, whose colour
     * follows the day or night background.
     */
    private TextView txtSonKazaBilgisi,textViewKazaUstBaslik;

    //SP
    private SharedPreferences ayarlarMudahaleSP,uygulamaSp;
    /**
     * The "kazaBilgileri" preferences file. It holds the parts of the last-change text and the two
     * day totals, and on older installs also the per-prayer counts that onCreate migrates.
     */
    private SharedPreferences sp;
    /**
     * Editors for sp and uygulamaSp. Changes made through editorSp are written with commit, which
     * is synchronous, so they are on disk before the activity restarts and rereads them.
     */
    private SharedPreferences.Editor editorSp,editorSp1;

    //Veritabanı
    private KazalarVeriTabani kazalarVeriTabani;

    //RecyclerView
    private RecyclerView recviewKazaTakibi;

    //String format
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    //Günlük namaz vakti bilgileri (güneş ve akşam vakitleri için)
    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Today's prayer-time record. Its sunrise and evening strings, expected to start with "HH:mm",
     * decide whether the menu icon uses its day or night version.
     */
    private NamazVaktiBilgileri namazVaktiBilgileri;

    //****************************************KAZA İŞLEMLERİ *******************************************************************
    //Veritabanı işlemleri
    private int sabahKazaKilinan,ogleKazaKilinan,ikindiKazaKilinan,aksamKazaKilinan,yatsiKazaKilinan,orucKazaTutulan;
    /**
     * Counts added later for each prayer and for fasting, copied from the database rows in
     * onCreate.
     */
    private int sabahKazaSonradanEklenen,ogleKazaSonradanEklenen,ikindiKazaSonradanEklenen,aksamKazaSonradanEklenen,yatsiKazaSonradanEklenen,orucKazaSonradanEklenen;
    /**
     * Total owed count for each prayer and for fasting. A zero fasting total is one of the two
     * conditions for showing the setup dialog.
     */
    private int sabahKazaToplam,ogleKazaToplam,ikindiKazaToplam,aksamKazaToplam,yatsiKazaToplam,orucKazaToplam;
    /**
     * Remaining and done day totals read from sp. A sum of zero means no setup has been saved yet.
     */
    private long toplamKazaGunSayisi,toplamKalanGUn,toplamKilinanGUn;

    //******************************************OTOMATİK KAZA İŞLEMLERİ**********************************************************

    private long farkGunler;
    /**
     * fark is the absolute gap in milliseconds between the two chosen dates. adetliSonucu is the
     * prayer count left after the excused days are removed. The preview click handler writes both.
     */
    private long fark,adetliSonucu;
    /**
     * Days owed once the excused days are removed. The preview handler sets it and the save button
     * reads it in the woman case, which is why the save button runs the preview first.
     */
    private int adetliGun;


    /**
     * Order matters in this method. Views and preferences are bound before the drawer and theme
     * helpers use them, legacy preference counts are migrated before the database rows are read,
     * and only then does the code choose between the setup dialog and the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaza_takibi);

        //SP işlemlerinde kullanıalcağız
        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",0);

        //Bilgileri veritabanından çekmek için
        namazVaktiVeritabani = new NamazVaktiVeritabani(this);
        // Loaded once here and reused by every drawer slide and focus change. If it holds no
        // usable times, the day/night checks fall into their catch branches.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        textViewKazaUstBaslik = findViewById(R.id.textViewKazaUstBaslik);
        //Nav_kazatakibi view
        nav_kazatakibiview = findViewById(R.id.nav_kazatakibiview);
        imgMenuAcKazaTakibi = findViewById(R.id.imgMenuAcKazaTakibi);
        kazatakibiConstraint = findViewById(R.id.kazatakibiConstraint);
        kazatakibiDrawerLayout = findViewById(R.id.kazatakibiDrawerLayout);

        recviewKazaTakibi = findViewById(R.id.recviewKazaTakibi);

        txtSonKazaBilgisi = findViewById(R.id.txtSonKazaBilgisi);

        blurKazaTakibi = findViewById(R.id.blurKazaTakibi);

        //Veritabanı
        kazalarVeriTabani = new KazalarVeriTabani(this);

        uygulamaSp = getApplicationContext().getSharedPreferences("UygulamaBilgileri",0);
        editorSp1 = uygulamaSp.edit();
        editorSp1.apply();

        //Navdrawer metodunu çalıştıralım
        navigationDrawerOlayi();

        // Inflated now, with no parent, so that the setup branch below can find and wire its
        // views. It is shown only when that branch runs.
        View dialogView = this.getLayoutInflater().inflate(R.layout.kaza_kayit_alert_tasarim, null);

        //SharedPreferences
        sp = getApplicationContext().getSharedPreferences("kazaBilgileri",0);
        editorSp = sp.edit();
        editorSp.apply();

        //Geri dönme işlemi yaptıktan sonra son işlem kısmını ekrana yazabilmek için tutalım.
        String sonKazaTarihi = sp.getString("sonKazaTarihi","");
        // Parts of the last change saved by earlier sessions. Missing keys give empty strings and
        // 0, so a fresh install shows the header, an empty line and a line reading " 0".
        String sonKazaIsim = sp.getString("sonKazaAdi","");
        String sonKazaArtimiEksiltesi = sp.getString("sonKazaArtimiEksimi","");
        int sonKazaSayisi = sp.getInt("sonKazaSayisi",0);

        // Joins four parts: the header, the date on the next line, then the name and a space,
        // followed by the sign text and the count with no space between them. For example, a
        // stored sign "+" and count 2 give "+2" after the name.
        txtSonKazaBilgisi.setText(getResources().getString(R.string.kaza_sonkayitbilgisi)+"\n"+sonKazaTarihi+"\n"+sonKazaIsim+" "+sonKazaArtimiEksiltesi+""+sonKazaSayisi);

        //Geceli gündüzlü tema kontrolleri
        temaKontrolIslemleri();


        //*******************************************SP ile öncesi bilgileri CEKinCe veritabanına atayalim*******************************************//

        long sabahKil = sp.getLong("sabahKazaKilinan",0);
        // Per-prayer counts that earlier sessions stored in preferences as longs. Each defaults to
        // 0 when absent, which keeps the migration below from running on installs that never had
        // them.
        long ogleKil = sp.getLong("ogleKazaKilinan",0);
        long ikindiKil = sp.getLong("ikindiKazaKilinan",0);
        long aksamKil = sp.getLong("aksamKazaKilinan",0);
        long yatsiKil = sp.getLong("yatsiKazaKilinan",0);
        long orucKil = sp.getLong("orucTutulan",0);
        long sabahKilSonra = sp.getLong("sabahKazaSonradanEklenen",0);
        long ogleKilSonra = sp.getLong("ogleKazaSonradanEklenen",0);
        long ikindiKilSonra = sp.getLong("ikindiKazaSonradanEklenen",0);
        long aksamKilSonra = sp.getLong("aksamKazaSonradanEklenen",0);
        long yatsiKilSonra = sp.getLong("yatsiKazaSonradanEklenen",0);
        long orucKilSonra = sp.getLong("orucKazaSonradanEklenen",0);
        long sabahKilToplam = sp.getLong("sabahKazaToplam",0);
        long ogleKilToplam = sp.getLong("ogleKazaToplam",0);
        long ikindiKilToplam = sp.getLong("ikindiKazaToplam",0);
        long aksamKilToplam = sp.getLong("aksamKazaToplam",0);
        long yatsiKilToplam = sp.getLong("yatsiKazaToplam",0);
        long orucKilToplam = sp.getLong("orucToplam",0);

        // The migration runs when the morning done count is nonzero, or when any of the noon,
        // afternoon, evening, night or fasting totals is. The values are cast to int and written
        // into the fixed rows 0 to 5, in the order morning, noon, afternoon, evening, night,
        // fasting.
        if(sabahKil != 0 || ogleKilToplam != 0 || ikindiKilToplam != 0 || aksamKilToplam != 0 || yatsiKilToplam != 0 || orucKilToplam != 0){
            // kazaEkle takes the row id and the display name, then the legacy done, added-later
            // and total values in that order.
            new KazalarDAO().kazaEkle(kazalarVeriTabani,0,"Sabah",(int) sabahKil,(int) sabahKilSonra,(int) sabahKilToplam);
            new KazalarDAO().kazaEkle(kazalarVeriTabani,1,"Öğle",(int) ogleKil,(int) ogleKilSonra,(int) ogleKilToplam);
            new KazalarDAO().kazaEkle(kazalarVeriTabani,2,"İkindi",(int) ikindiKil,(int) ikindiKilSonra,(int) ikindiKilToplam);
            new KazalarDAO().kazaEkle(kazalarVeriTabani,3,"Akşam",(int) aksamKil,(int) aksamKilSonra,(int) aksamKilToplam);
            new KazalarDAO().kazaEkle(kazalarVeriTabani,4,"Yatsı",(int) yatsiKil,(int) yatsiKilSonra,(int) yatsiKilToplam);
            new KazalarDAO().kazaEkle(kazalarVeriTabani,5,"Oruç",(int) orucKil,(int) orucKilSonra,(int) orucKilToplam);

            //Hafızadaki verileri silelim
            editorSp.remove("sabahKazaKilinan");
            // Removing these keys makes the next onCreate read zeros, so the migration does not
            // run again.
            editorSp.remove("ogleKazaKilinan");
            editorSp.remove("ikindiKazaKilinan");
            editorSp.remove("aksamKazaKilinan");
            editorSp.remove("yatsiKazaKilinan");

            editorSp.remove("sabahKazaToplam");
            editorSp.remove("ogleKazaToplam");
            editorSp.remove("ikindiKazaToplam");
            editorSp.remove("aksamKazaToplam");
            editorSp.remove("yatsiKazaToplam");

            editorSp.remove("sabahKazaSonradanEklenen");
            editorSp.remove("ogleKazaSonradanEklenen");
            editorSp.remove("ikindiKazaSonradanEklenen");
            editorSp.remove("aksamKazaSonradanEklenen");
            editorSp.remove("yatsiKazaSonradanEklenen");
            editorSp.remove("orucKazaSonradanEklenen");
            editorSp.remove("orucTutulan");
            editorSp.remove("orucToplam");

            // commit writes the removals synchronously, before the rows are read back below.
            editorSp.commit();

        }

        //*******************************************Kaza verilerini çekme işlemleri ************************************************
        KazaBilgileriModel sabahModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,0);
        // Rows 0 to 5 are read back in the same fixed order. After a migration they already hold
        // the moved values.
        KazaBilgileriModel ogleModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,1);
        KazaBilgileriModel ikindiModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,2);
        KazaBilgileriModel aksamModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,3);
        KazaBilgileriModel yatsiModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,4);
        KazaBilgileriModel orucModel = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani,5);

        //Değerleri değişkenlere atayalım
        sabahKazaKilinan = sabahModel.getKilinan();
        // Copied into fields for the rest of the activity. The fasting done count comes from row 5
        // into orucKazaTutulan.
        ogleKazaKilinan = ogleModel.getKilinan();
        ikindiKazaKilinan = ikindiModel.getKilinan();
        aksamKazaKilinan = aksamModel.getKilinan();
        yatsiKazaKilinan = yatsiModel.getKilinan();
        orucKazaTutulan = orucModel.getKilinan();

        sabahKazaSonradanEklenen = sabahModel.getSonradan_eklenen();
        ogleKazaSonradanEklenen = ogleModel.getSonradan_eklenen();
        ikindiKazaSonradanEklenen = ikindiModel.getSonradan_eklenen();
        aksamKazaSonradanEklenen = aksamModel.getSonradan_eklenen();
        yatsiKazaSonradanEklenen = yatsiModel.getSonradan_eklenen();
        orucKazaSonradanEklenen = orucModel.getSonradan_eklenen();

        // Of these totals, only the fasting total is checked in this method, as part of the dialog
        // condition.
        sabahKazaToplam = sabahModel.getToplam();
        ogleKazaToplam = ogleModel.getToplam();
        ikindiKazaToplam = ikindiModel.getToplam();
        aksamKazaToplam = aksamModel.getToplam();
        yatsiKazaToplam = yatsiModel.getToplam();
        orucKazaToplam = orucModel.getToplam();

        //************************************************Toplam kaza gün bilgileri ***************************
        toplamKalanGUn = sp.getLong("toplamKalanGUn",0);
        // Day totals written by the setup dialog's save. For example, a saved 30 remaining and 0
        // done give 30, so the next run goes to the list branch.
        toplamKilinanGUn = sp.getLong("toplamKilinanGUn",0);
        toplamKazaGunSayisi = toplamKalanGUn + toplamKilinanGUn;

        //eğer kayıtlı herhangi bir kaza gün verisi yok ise
        if(toplamKazaGunSayisi == 0){
            // The dialog needs both the day sum and the fasting total to be zero. When the day sum
            // is zero but a fasting total exists, this method sets up neither the dialog nor the
            // list.
            if (orucKazaToplam == 0){
                //Kaza hesaplama işlemi alert dialog
                CheckBox checkBoxKazaElleGir = (CheckBox) dialogView.findViewById(R.id.checkBoxKazaElleGir);
                // Every dialog widget is looked up in dialogView, the inflated dialog layout, not
                // in the activity's own content view.
                CheckBox checkBoxOrucView = (CheckBox) dialogView.findViewById(R.id.checkBoxKazaEkleOruc);

                //NumberPickerlar
                NumberPicker kaza_namaz_ellegir_numberpicker = (NumberPicker) dialogView.findViewById(R.id.kaza_namaz_ellegir_numberpicker);
                NumberPicker kaza_oruc_ellegir_numberpicker = (NumberPicker) dialogView.findViewById(R.id.kaza_oruc_ellegir_numberpicker);

                //Diğer görünümler
                TextView textViewKazaHesaplaBaslik = (TextView) dialogView.findViewById(R.id.textViewKazaHesaplaBaslik);
                RadioButton radioButtonKazaKadin = (RadioButton) dialogView.findViewById(R.id.radioButtonKazaKadin);
                RadioButton radioButtonKazaErkek = (RadioButton) dialogView.findViewById(R.id.radioButtonKazaErkek);
                EditText editTextKazaAdetliGun = (EditText) dialogView.findViewById(R.id.editTextKazaAdetliGun);
                Button buttonKazaBaslangic = (Button) dialogView.findViewById(R.id.buttonKazaBaslangic);
                Button buttonKazaBitis = (Button) dialogView.findViewById(R.id.buttonKazaBitis);
                AppCompatButton kazaEkleKapatButton = (AppCompatButton) dialogView.findViewById(R.id.btnKazaEkleKapat);

                TextView textViewToplamKazaGunSayisi = (TextView) dialogView.findViewById(R.id.textViewToplamKazaGunSayisi);
                TextView textViewBaslangicTarih = (TextView) dialogView.findViewById(R.id.textViewBaslangicTarih);
                TextView textViewBitisTarih = (TextView) dialogView.findViewById(R.id.textViewBitisTarih);

                // A TextView that acts as the preview button. The save handler also triggers it
                // through performClick.
                TextView kazaEkleTamamView = (TextView) dialogView.findViewById(R.id.buttonKazaEkleTamam);

                //Bulanık arka plan
                BlurView blurKazaEkleAlert = dialogView.findViewById(R.id.blurKazaEkleAlert);

                //KAZA İŞLEMLERİ kısmı
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                //layout xml'ini göstereceğimiz metod parametre olarak
                builder.setView(dialogView);

                //*******************************Bulanık arka plan****************************************************//
                float radius = 15f;

                // The dialog's blur samples the activity's content view and uses the window
                // background to clear each frame before drawing.
                View decorView = getWindow().getDecorView();

                ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
                Drawable windowBackground = decorView.getBackground();

                // Auto update keeps the blur redrawing as the content behind it changes. The fixed
                // transformation matrix tells the library that the view's position transform stays
                // the same.
                blurKazaEkleAlert.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurAlgorithm(new RenderScriptBlur(this))
                        .setBlurRadius(radius)
                        .setBlurAutoUpdate(true)
                        .setHasFixedTransformationMatrix(true);
                // Clipping to the background outline makes the blurred area take the shape of the
                // view's background drawable.
                blurKazaEkleAlert.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                blurKazaEkleAlert.setClipToOutline(true);

                // Both pickers accept values from 1 to 365.
                kaza_oruc_ellegir_numberpicker.setMinValue(1);
                kaza_oruc_ellegir_numberpicker.setMaxValue(365);

                kaza_namaz_ellegir_numberpicker.setMinValue(1);
                kaza_namaz_ellegir_numberpicker.setMaxValue(365);

                //başlangıçta gelen veriler değerlerini ayarlayalım
                kaza_namaz_ellegir_numberpicker.setEnabled(false);
                // Initial state: both pickers stay disabled until their checkbox is ticked, and
                // the excused-days field stays hidden until the woman option is picked.
                editTextKazaAdetliGun.setVisibility(View.GONE);
                kaza_oruc_ellegir_numberpicker.setEnabled(false);

                //**************************Kaza işlemlerini hesaplama (el ile gir cb'si ile) YA DA zamana bağlı gir işlemi *****************************************
                //EL ile gir checkbox'u seçilirse el ile girme işlemi yaparız.
                checkBoxKazaElleGir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Ticking manual entry hides the gender, date and excused-day controls and
                    // clears their contents, so a preview based on dates cannot mix with a typed
                    // count.
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //Eğer el ile gir checkboxu seçilmiş ise, ekranı düzenleyelim
                        if(checkBoxKazaElleGir.isChecked()){
                            kaza_namaz_ellegir_numberpicker.setEnabled(true);

                            //Diğer görünümler
                            editTextKazaAdetliGun.setText("");

                            radioButtonKazaKadin.setChecked(false);
                            radioButtonKazaErkek.setChecked(false);
                            textViewToplamKazaGunSayisi.setText("");
                            textViewBaslangicTarih.setText("");
                            textViewBitisTarih.setText("");

                            textViewKazaHesaplaBaslik.setVisibility(View.GONE);
                            radioButtonKazaKadin.setVisibility(View.GONE);
                            radioButtonKazaErkek.setVisibility(View.GONE);
                            buttonKazaBaslangic.setVisibility(View.GONE);
                            buttonKazaBitis.setVisibility(View.GONE);
                            editTextKazaAdetliGun.setVisibility(View.GONE);
                            textViewBaslangicTarih.setVisibility(View.GONE);
                            textViewBitisTarih.setVisibility(View.GONE);
                        }
                        //El ile gir seçili değil ise işlemleri tersine göre düzenleyelim.
                        if(!checkBoxKazaElleGir.isChecked()){
                            // Leaving manual mode resets and disables the prayer picker and shows
                            // the date and gender controls again. The excused-days field reappears
                            // only if the woman option is still checked, and manual mode unchecks
                            // both options.
                            kaza_namaz_ellegir_numberpicker.setValue(0);

                            kaza_namaz_ellegir_numberpicker.setEnabled(false);


                            textViewKazaHesaplaBaslik.setVisibility(View.VISIBLE);
                            radioButtonKazaKadin.setVisibility(View.VISIBLE);
                            radioButtonKazaErkek.setVisibility(View.VISIBLE);
                            buttonKazaBaslangic.setVisibility(View.VISIBLE);
                            buttonKazaBitis.setVisibility(View.VISIBLE);
                            textViewBaslangicTarih.setVisibility(View.VISIBLE);
                            textViewBitisTarih.setVisibility(View.VISIBLE);

                            if(radioButtonKazaErkek.isChecked()){
                                editTextKazaAdetliGun.setVisibility(View.GONE);
                            }
                            else if(radioButtonKazaKadin.isChecked()){
                                editTextKazaAdetliGun.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
                //ADETLİ GİR işlemi için gerekli olan EDITTEXT işlemleri
                radioButtonKazaKadin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Shows the excused-days field while the woman option is checked and hides it
                    // when the option is unchecked.
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(radioButtonKazaKadin.isChecked()){
                            editTextKazaAdetliGun.setVisibility(View.VISIBLE);
                        }
                        if(!radioButtonKazaKadin.isChecked()){
                            editTextKazaAdetliGun.setVisibility(View.GONE);
                        }
                    }
                });
                radioButtonKazaErkek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Mirror of the woman listener: checking the man option hides the field and
                    // unchecking it shows it. When the user switches options both listeners fire,
                    // and whichever runs last decides visibility.
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(radioButtonKazaErkek.isChecked()){
                            editTextKazaAdetliGun.setVisibility(View.GONE);
                        }
                        if(!radioButtonKazaErkek.isChecked()){
                            editTextKazaAdetliGun.setVisibility(View.VISIBLE);
                        }
                    }
                });

                //****************************************KAZA HESAPLAMA*********************************************************************************/
                //Başlangıç tarihi seçme butonu
                buttonKazaBaslangic.setOnClickListener(new View.OnClickListener() {
                    // Opens a date picker that starts at today and writes the chosen date into the
                    // start label. The preview handler later parses that label.
                    @Override
                    public void onClick(View view) {

                        //Düğmeye tıklayınca takvim ekranını gösterelim.
                        final Calendar c = Calendar.getInstance();

                        int mYear = c.get(Calendar.YEAR); // current year
                        int mMonth = c.get(Calendar.MONTH); // current month
                        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                        //date picker dialog
                        DatePickerDialog picker = new DatePickerDialog(KazaTakibiActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    // The picker's month is zero-based, hence the +1. The text has
                                    // no zero padding, so day 7 of month 3 is written as the year,
                                    // then "/3/7".
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        //Format: yıl/ay/gün
                                        textViewBaslangicTarih.setText(year + "/"
                                                + (monthOfYear + 1) + "/" + dayOfMonth);
                                    }
                                }, mYear, mMonth, mDay);
                        // The picker is its own click listener for both buttons. The positive
                        // button applies the date through onDateSet, and the negative button
                        // dismisses the picker without calling it.
                        picker.setTitle(getResources().getString(R.string.kazatakip_baslangic_seciniz));
                        picker.setButton(DialogInterface.BUTTON_POSITIVE,getResources().getString(R.string.kazaalert_buton_sec), picker);
                        picker.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.kazaalert_buton_iptal), picker);
                        picker.show();

                    }
                });
                //Bitiş tarih seçme butonu
                buttonKazaBitis.setOnClickListener(new View.OnClickListener() {
                    // Works like the start picker but fills the end label. The dates may be picked
                    // in either order, because the gap is taken as an absolute value.
                    @Override
                    public void onClick(View view) {

                        //Düğmeye tıklayınca takvim ekranını gösterelim.
                        final Calendar c = Calendar.getInstance();

                        int mYear = c.get(Calendar.YEAR); // current year
                        int mMonth = c.get(Calendar.MONTH); // current month
                        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                        //date picker dialog
                        DatePickerDialog picker = new DatePickerDialog(KazaTakibiActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        //Format: yıl/ay/gün
                                        textViewBitisTarih.setText(year + "/"
                                                + (monthOfYear + 1) + "/" + dayOfMonth);
                                    }
                                }, mYear, mMonth, mDay);
                        picker.setTitle(getResources().getString(R.string.kazatakip_baslangic_seciniz));
                        picker.setButton(DialogInterface.BUTTON_POSITIVE,getResources().getString(R.string.kazaalert_buton_sec), picker);
                        picker.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.kazaalert_buton_iptal), picker);
                        picker.show();

                    }
                });

                //Tamam butonuna tıklanınca hesaplama işlemi
                kazaEkleTamamView.setOnClickListener(new View.OnClickListener() {
                    // Computes a preview only. It writes a summary into the total label and
                    // updates farkGunler, adetliGun and adetliSonucu, but saves nothing.
                    @Override
                    public void onClick(View view) {
                        //EL ile gir seçili ise
                        if(checkBoxKazaElleGir.isChecked()){
                            // In manual mode the picker gives a number of days. Each day counts
                            // five prayer times, so 30 days preview as 150 times.
                            long el_ile_gir_bilgisi = kaza_namaz_ellegir_numberpicker.getValue();

                            //Tekli namaz 5 vakit oluyor. Aşağıdaki mantık
                            long elleGirGunler = 5 * el_ile_gir_bilgisi;
                            textViewToplamKazaGunSayisi.setText(kaza_namaz_ellegir_numberpicker.getValue() + " "+  getResources().getString(R.string.kazatakip_alert_hesaplanan_gun) + " "+elleGirGunler+" "+ getResources().getString(R.string.kazatakip_alert_hesaplanan_vakit));
                        }
                        //EL ile gir seçili değil ise ( Adetli gir yada erkek için zamana bağlı hesaplama var )
                        else{
                            // Any failure in this block ends in the single toast below and leaves
                            // the fields at their last values. Examples are an empty date label,
                            // unparsable text, or a non-number in the excused-days field.
                            try{
                                //Tarihleri çözümlemek için
                                SimpleDateFormat sdf = new SimpleDateFormat ("yyy/MM/dd");
                                // The "yyy/MM/dd" pattern reads the unpadded labels, because
                                // numeric fields are parsed by value rather than by width. Both
                                // dates become midnight in the device's time zone.
                                Date tarih1 = sdf.parse(textViewBaslangicTarih.getText().toString()); //String tarihi Date'e çeviriyoruz
                                Date tarih2 = sdf.parse(textViewBitisTarih.getText().toString());

                                //iki tarih arasındaki milisaniye farkı
                                fark = Math.abs(tarih2.getTime() - tarih1.getTime());

                                //farkı güne çeviriyoruz
                                farkGunler = fark / (24*60*60*1000);

                                // Days between the dates are the gap divided by 86,400,000 ms per
                                // day, with any part day dropped. For example, dates ten days
                                // apart give 864,000,000 ms and therefore 10 days.
                                int farkGunlerveritabani = (int) farkGunler;

                                // Each missed day counts five prayer times, so 10 days give 50.
                                long tumVakitlerHesaplanan = 5 * farkGunlerveritabani;//her gün için verde edilmeyen 5 vakit vardır

                                //Eğer adetli işlemlere var ise
                                if(radioButtonKazaKadin.isChecked()){
                                    //EĞer ÖZEL GÜN SAYISI Tryi boş bırakılmamışsa
                                    if (!editTextKazaAdetliGun.getText().toString().isEmpty()) {
                                        // Only digits, with optional spaces around them, are
                                        // accepted. parseInt throws on anything else, and the
                                        // catch shows the toast.
                                        int  adetliGununSayisi = Integer.parseInt((editTextKazaAdetliGun.getText().toString()).trim());

                                        //toplam vakit hesaplamak için 4 ana vakit ve 1 vitir namazı 5 vakti adetli olduğu günler için hesaplamıyoruz.
                                        adetliGun = (int) (farkGunler - (farkGunler / 30) * adetliGununSayisi);
                                        // Each full 30-day span loses adetliGununSayisi days, and
                                        // five times as many prayers; a span shorter than 30 days
                                        // loses nothing. For example, 365 days with 7 excused days
                                        // per span give 12 spans and 84 days, so adetliGun = 281
                                        // and adetliSonucu = 1825 - 420 = 1405.
                                        adetliSonucu = tumVakitlerHesaplanan - 5 * (farkGunler / 30) * adetliGununSayisi;

                                        // Numbers and resource strings are joined here without
                                        // added spaces, unlike the manual preview.
                                        textViewToplamKazaGunSayisi.setText(adetliGun + getResources().getString(R.string.kazatakip_alert_hesaplanan_gun) + adetliSonucu + getResources().getString(R.string.kazatakip_alert_hesaplanan_vakit));
                                    }
                                    //Eğer ÖZEL GÜN SAYISI Tryi boş bırakılmış ise
                                    else{
                                        // When the woman option is chosen and the field is empty,
                                        // only this toast appears and adetliGun keeps its earlier
                                        // value.
                                        Toast.makeText(KazaTakibiActivity.this, getResources().getString(R.string.kazatakip_toast_ozelgun_gir), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                //Seçili değilse erkek hesaplamasını yapıyor.
                                if(radioButtonKazaErkek.isChecked()){
                                    // Man case: the days and prayer times come straight from the
                                    // date gap. If neither option is checked, the preview label
                                    // stays unchanged.
                                    String gunlerErkekIcinHesaplanan = Long.toString(farkGunler);
                                    String vakitlerErkekIcinHesaplanan = Long.toString(tumVakitlerHesaplanan);

                                    //Günlerin farkını ve verilen namaz sayısını ekrana yazalım.
                                    textViewToplamKazaGunSayisi.setText(gunlerErkekIcinHesaplanan + getResources().getString(R.string.kazatakip_alert_hesaplanan_gun) + vakitlerErkekIcinHesaplanan + getResources().getString(R.string.kazatakip_alert_hesaplanan_vakit));

                                }
                            }catch (Exception e){
                                // Shown for any exception thrown anywhere in the date-based
                                // branch.
                                Toast.makeText(KazaTakibiActivity.this,"Lütfen bilgileri eksiksiz giriniz!",Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });

                //********************************************************************************************************************************
                //şimdi aşağıdaki bölüm oruç işlemleri kısmını kapsar, Öncelikle checkbox kontrolü yapalım
                //oruç seçilmiş mi ?
                checkBoxOrucView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // The fasting picker can be changed only while its checkbox is ticked.
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //Oruç Seçili mi ?
                        if(checkBoxOrucView.isChecked()){
                            kaza_oruc_ellegir_numberpicker.setEnabled(true);
                        }
                        else{
                            kaza_oruc_ellegir_numberpicker.setEnabled(false);
                        }
                    }
                });
                //********************************************************************************************************************************

                //***************************************************KAYDET işlemleri *********************************************
                builder.setPositiveButton(getResources().getString(R.string.kazatakip_alert_buton_kaydet), new DialogInterface.OnClickListener() {
                    // Saving stores the owed amounts in rows 0 to 4, and in row 5 when fasting is
                    // ticked, and stores the day totals in sp; it then restarts the screen. The
                    // stored totals are days, the same number for every prayer row, not prayer
                    // times.
                    public void onClick(DialogInterface dialog, int id) {

                        //********************************************KAZA İŞLEMLERİ**************************************************************/
                        //Namaz işlemleri
                        //EL ile gir seçili ise
                        if(checkBoxKazaElleGir.isChecked()){
                            kaza_namaz_ellegir_numberpicker.getValue();
                            // Manual mode: the picker's day count, between 1 and 365, becomes the
                            // total for each of the five prayer rows. The done and added-later
                            // counts are reset to 0.
                            long elleGir = kaza_namaz_ellegir_numberpicker.getValue();

                            int elleGir2 = (int) elleGir;

                            new KazalarDAO().kazaEkle(kazalarVeriTabani,0,"Sabah",0,0,elleGir2);
                            new KazalarDAO().kazaEkle(kazalarVeriTabani,1,"Öğle",0,0,elleGir2);
                            new KazalarDAO().kazaEkle(kazalarVeriTabani,2,"İkindi",0,0,elleGir2);
                            new KazalarDAO().kazaEkle(kazalarVeriTabani,3,"Akşam",0,0,elleGir2);
                            new KazalarDAO().kazaEkle(kazalarVeriTabani,4,"Yatsı",0,0,elleGir2);

                            //kalan günü dataya gonderdik
                            editorSp.putLong("toplamKalanGUn", kaza_namaz_ellegir_numberpicker.getValue());
                            // Remaining days equal the typed count and done days start at 0, so
                            // the next onCreate sees a nonzero day sum and shows the list.
                            editorSp.putLong("toplamKilinanGUn", 0);
                            editorSp.commit();

                            //KAZA ORUCU İŞLEMLERİ
                            //Öncelik kaza orucu işaretlendiyse hesaplaşkama işlemi yapmalıyız
                            if (checkBoxOrucView.isChecked()) {
                                //eğer oruç kaza sayısını 0 dan büyükse oruç veritabanına ekleyelim
                                if (kaza_oruc_ellegir_numberpicker.getValue() != 0) {
                                    // Row 5 receives the fasting picker value as its total, with
                                    // its other two counts set to 0.
                                    new KazalarDAO().kazaEkle(kazalarVeriTabani,5,"Oruç",0,0,kaza_oruc_ellegir_numberpicker.getValue());
                                }
                            }
                            editorSp.commit();

                        }
                        //El ile gir seçili değil ise yani erkek için yada zamana bağlı adetli gir işlemleri
                        else{
                            // Runs the preview handler first so that farkGunler and adetliGun
                            // match the dates and field now on screen. If that computation fails,
                            // its toast appears and the values from the last successful run, or
                            // the initial 0, are saved.
                            kazaEkleTamamView.performClick();
                            if(radioButtonKazaErkek.isChecked()){

                                // Man case: the whole-day gap becomes each prayer total and the
                                // remaining-day count. For example, 10 days stores 10 in every
                                // row.
                                int farkgunIntValue = (int) farkGunler;

                                new KazalarDAO().kazaEkle(kazalarVeriTabani,0,"Sabah",0,0,farkgunIntValue);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,1,"Öğle",0,0,farkgunIntValue);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,2,"İkindi",0,0,farkgunIntValue);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,3,"Akşam",0,0,farkgunIntValue);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,4,"Yatsı",0,0,farkgunIntValue);

                                //kalan günü dataya gonderdik
                                editorSp.putLong("toplamKalanGUn",farkgunIntValue);
                                editorSp.putLong("toplamKilinanGUn",0);

                                //KAZA ORUCU İŞLEMLERİ
                                //Öncelik kaza orucu işaretlendiyse hesaplaşkama işlemi yapmalıyız
                                if (checkBoxOrucView.isChecked()) {
                                    new KazalarDAO().kazaEkle(kazalarVeriTabani,5,"Oruç",0,0,kaza_oruc_ellegir_numberpicker.getValue());
                                }
                                editorSp.commit();

                            }
                            //KADININ ADETLİ GİR İŞLEMİLERİ
                            else if (radioButtonKazaKadin.isChecked()){

                                // Woman case: the adetliGun value from the preview just run, such
                                // as 281 in the 365-day example, becomes each prayer total and the
                                // remaining-day count.
                                int adetliGunSon = adetliGun;
                                //toplam miktar
                                toplamKalanGUn = sp.getLong("toplamKalanGUn",0);
                                // These reads refresh the day fields from sp, but the values
                                // written just below replace the stored totals in any case.
                                toplamKilinanGUn = sp.getLong("toplamKilinanGUn",0);
                                toplamKazaGunSayisi = toplamKalanGUn + toplamKilinanGUn;

                                new KazalarDAO().kazaEkle(kazalarVeriTabani,0,"Sabah",0,0,adetliGunSon);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,1,"Öğle",0,0,adetliGunSon);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,2,"İkindi",0,0,adetliGunSon);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,3,"Akşam",0,0,adetliGunSon);
                                new KazalarDAO().kazaEkle(kazalarVeriTabani,4,"Yatsı",0,0,adetliGunSon);

                                //kalan günü dataya gonderdik
                                editorSp.putLong("toplamKalanGUn",adetliGunSon);
                                editorSp.putLong("toplamKilinanGUn",0);

                                //KAZA ORUCU İŞLEMLERİ
                                //Öncelik kaza orucu işaretlendiyse hesaplaşkama işlemi yapmalıyız
                                if (checkBoxOrucView.isChecked()) {
                                    new KazalarDAO().kazaEkle(kazalarVeriTabani,5,"Oruç",0,0,kaza_oruc_ellegir_numberpicker.getValue());
                                }
                                editorSp.commit();

                            }
                        }
                        //********************************************KAZA İŞLEMLERİ BİTİŞ**************************************************************/

                        //Yeniden başlatalım sayfanın içeriğini
                        finish();
                        // Finishing and restarting with the same intent reruns onCreate. That run
                        // finds a nonzero day total and builds the list; if nothing or zero was
                        // saved, for example because no option was chosen, the setup dialog opens
                        // again.
                        startActivity(getIntent());
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.kazaalert_buton_iptal), new DialogInterface.OnClickListener() {
                    // Cancel leaves setup without saving and returns to the main screen for the
                    // current theme. A theme value other than "1" or "2" only finishes this
                    // activity.
                    public void onClick(DialogInterface dialog, int id) {

                        String aktifTemaNedir = ayarlarMudahaleSP.getString("theme", "2");
                        //****************************EĞer eski temayı kullanıyorsanız bu class çalışacak**************************************************
                        if (aktifTemaNedir.equalsIgnoreCase("1")) {
                            Intent gecis = new Intent(KazaTakibiActivity.this, MainActivity.class);
                            startActivity(gecis);
                        }
                        //****************************EĞer yeni temayı kullanıyorsanız bu class çalışacak**************************************************
                        else if (aktifTemaNedir.equalsIgnoreCase("2")) {
                            Intent gecis = new Intent(KazaTakibiActivity.this, ModernMainActivity.class);
                            startActivity(gecis);
                        }
                        //başka bir sayfaya gittiği için bir önceki sayfayı güvenli bir şekilde kapatalım.
                        finish();
                    }
                });

                kazaEkleKapatButton.setOnClickListener(new View.OnClickListener() {
                    // The layout's close button goes to MainActivity whatever the theme value,
                    // then finishes this screen.
                    @Override
                    public void onClick(View view) {
                        //Ana sayfaya yönlendirelim.
                        Intent intent = new Intent(KazaTakibiActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

                // Back presses and touches outside do not close the dialog, so it ends only
                // through save, cancel or the close button.
                builder.setCancelable(false);
                //***************************************************ALERT EKLE işlemleri bitiş *********************************************
                //alert dialog oluştur
                final AlertDialog dialog = builder.create();
                //alert dialog background'unu kendi xml'imiz olarak belirledik
                dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.alertbg_kaza_ekle,null));

                // The custom background drawable is set on the dialog's window before showing it,
                // replacing the default dialog frame.
                dialog.show();
            }
        }
        //Temizlenmemiş verilerimiz var ise..
        else{

            // List branch: rows are laid out top to bottom in a vertical list. The fixed-size flag
            // is off, so the view can change size as its content changes.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recviewKazaTakibi.setHasFixedSize(false);
            recviewKazaTakibi.setLayoutManager(layoutManager);

            //VeritabanınaBaglan
            KazalarVeriTabani kazalarVeriTabani = new KazalarVeriTabani(this);

            //Tüm kayıtlı olan kazaları getir
            ArrayList<KazaBilgileriModel> kazaBilgileri = new KazalarDAO().tumKazalar(kazalarVeriTabani);

            // The adapter receives this activity in two arguments, since it is both a context and
            // a KazaVerisiInterface. It also receives every stored row and the database helper
            // created just above.
            final KazaTakibiAdapter adapter = new KazaTakibiAdapter(this,this,kazaBilgileri,kazalarVeriTabani);
            recviewKazaTakibi.setAdapter(adapter);

        }

    }
    //************************************************ONCREATE METODUNUN BİTİŞ KISMI ************************************************************************

    private void temaKontrolIslemleri(){
        //Bulanık arka plan
        View decorView = getWindow().getDecorView();

        // Blurs the activity's content behind blurKazaTakibi, using a larger radius (25) than the
        // dialog's blur (15).
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        float radius = 25f;

        blurKazaTakibi.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        // Clipped to its background outline, like the dialog's blur.
        blurKazaTakibi.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurKazaTakibi.setClipToOutline(true);

        //Durum çubuğu rengini ayarlayabilmek için
        Window window = this.getWindow();
        // This flag must be set for the setStatusBarColor calls below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

//    ***********************************************GÜNDÜZ VE GECE BELİRLEME KODLARI**********************************************************


        if(ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")) {

            //Gece ve gündüz kontrol edilir.
            int nightTheme = Utils.geceMiGunduzMu(this);

            // Only the modern theme "2" restyles the screen. A result of 0 from
            // Utils.geceMiGunduzMu selects the night mosque images, while 1 or any other value
            // selects the light ones. An image index of 0, 1 or 2 picks one pair of image and
            // status bar colour; any other index leaves the layout's own background unchanged.
            if (nightTheme == 0) {
                // Utils.arkaplanIcinGorselSecimi is called again for each comparison, so each
                // else-if tests a fresh result.
                if (Utils.arkaplanIcinGorselSecimi() == 0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night1, null));
                }
                else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu3_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night3, null));
                }
                else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_koyu2_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_night2, null));
                }
                //Text Yazı renk belirlemek
                textViewKazaUstBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            }
            else if (nightTheme == 1) {
                // Light images with dark title text. The night branch above uses light title text
                // instead.
                if (Utils.arkaplanIcinGorselSecimi() == 0) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));
                }
                else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }
                //Text Yazı renk belirlemek
                textViewKazaUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }
            //Diğer durumlarda gündüz görselleri kullanılır
            else {
                // Same choices as the branch for 1, used for every other result.
                if (Utils.arkaplanIcinGorselSecimi() == 0) {

                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsi_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light1, null));
                }
                else if (Utils.arkaplanIcinGorselSecimi() == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_masmaviflatresim_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light2, null));

                }
                else if (Utils.arkaplanIcinGorselSecimi() == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.modern_mavimsibeyazgorsel_ustbar));
                    kazatakibiDrawerLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mosque_light3, null));
                }

                //Text Yazı renk belirlemek
                textViewKazaUstBaslik.setTextColor(getResources().getColor(R.color.nightmode_bg));
            }
        }
    }


    //******************************************************NAVİGASYONDRAWER İŞLEMLERİ******************************************************
    private void navigationDrawerOlayi() {
        //DRAWERLAYOUT NAVIGATIONVIEW
        nav_kazatakibiview.bringToFront();
        // The drawer view is raised above the content so it receives touches, and this activity
        // handles its item taps in onNavigationItemSelected.
        nav_kazatakibiview.setNavigationItemSelectedListener(this);
        // A null tint list leaves the menu icons in their own colours.
        nav_kazatakibiview.setItemIconTintList(null);

        // The toggle is built with 0 for both description resources and is used only as a drawer
        // listener. syncState matches it to the drawer's current open state.
        toggle = new ActionBarDrawerToggle(this, kazatakibiDrawerLayout, 0, 0);
        kazatakibiDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The menu image toggles the start drawer: it closes the drawer if any part of it is
        // visible, and otherwise opens it.
        imgMenuAcKazaTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kazatakibiDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    kazatakibiDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    kazatakibiDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        //***************************************Menu navmenu animasyon işlemleri *****************************************************************

        animationNavigationDraver();

    }

    /**
     * Adds a second drawer listener that moves the content and updates the menu icon on every
     * slide step.
     */
    private void animationNavigationDraver(){
        //Drawerlayout yeri değiştiği an görsel değiş
        kazatakibiDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The content moves right by the drawer's open fraction times its width. For
                // example, a 300 px drawer that is half open shifts the content 150 px.
                kazatakibiConstraint.setTranslationX(slideOffset * drawerView.getWidth());

//    ***********************************************GÜNDÜZ-GECE BELİRLEME KODLARI**********************************************************

                Calendar calendar = Calendar.getInstance();

                // The current time is rebuilt as text and parsed with the same pattern as the
                // prayer times, so all three Date values share one calendar day.
                int saatimizInt = calendar.get(Calendar.HOUR_OF_DAY);
                int dakikamizInt = calendar.get(Calendar.MINUTE);
                int saniyemizInt = calendar.get(Calendar.SECOND);
                String pattern = "HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                try {
                    saatimiz = sdf.parse(saatimizInt + ":" + dakikamizInt + ":" + saniyemizInt);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                try {
                    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                    String sifir = "0";

                    // Expects each time to start with "HH:mm": characters 0 and 1 hold the hours
                    // and 3 and 4 the minutes, so "06:45" yields 6:45:0. Any failure, including a
                    // null record, is printed, and the earlier Date values stay as they were.
                    String gunesSaatlerString = namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2);
                    String gunesDakikalarString = namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5);
                    int gunesSaatlerInt = Integer.parseInt(gunesSaatlerString);
                    int gunesDakikalarInt = Integer.parseInt(gunesDakikalarString);
                    String gunesSaatim = gunesSaatlerInt + ":" + gunesDakikalarInt + ":" + sifir;
                    gunesSaatimiz = formatter.parse(gunesSaatim);


                    String aksamSaatlerString = namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2);
                    String aksamDakikalarString = namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5);
                    int aksamSaatlerInt = Integer.parseInt(aksamSaatlerString);
                    int aksamDakikalarInt = Integer.parseInt(aksamDakikalarString);
                    String aksamSaatim = aksamSaatlerInt + ":" + aksamDakikalarInt + ":" + sifir;
                    aksamSaatimiz = formatter.parse(aksamSaatim);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // It counts as day only when the time is strictly between sunrise and evening. At
                // exactly either time, after evening or before sunrise, the night icons are used.
                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {


                    // A NullPointerException from a time that was never set lands in the catch,
                    // which uses the light icons.
                    try {
                        //Eğer gündüz vakti ise
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            //Eğer drawer açık ise
                            if (kazatakibiDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                // Above API 23 (M) the animated open-button drawable is set and
                                // started; on API 23 and below a static icon is used instead.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                    // The background just set is fetched back as an animation list
                                    // and started at once.
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcKazaTakibi.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.nav_menu4_light);
                                }
                            } else {
                                // While the drawer is not visible, the static open-menu icon is
                                // shown.
                                imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_light);
                            }
                        } else {
                            if (kazatakibiDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuAcKazaTakibi.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }
                    } catch (Exception e) {
                        if (kazatakibiDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_light);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuAcKazaTakibi.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.nav_menu4_light);
                            }
                        } else {
                            imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_light);
                        }
                    }
                } else {

                    // Theme "1" and other values use the unsuffixed icons, with no day or night
                    // choice.
                    if (kazatakibiDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuAcKazaTakibi.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    } else {
                        imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open);
                    }
                }

            }

            // The other drawer events need no handling here; they exist because the listener
            // interface requires them.
            @Override
            public void onDrawerOpened(View drawerView) {
                // Respond when the drawer is opened
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Respond when the drawer is closed
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Respond when the drawer motion state changes
            }
        });

    }

    /**
     * Runs on every focus gain and loss. It resets the menu image to the static icon for the time
     * of day, replacing any animation left over from sliding.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //*========================/// navmenu animasyon işlemleri========================================
        Calendar calendar = Calendar.getInstance();


        // Same time parsing as in the slide handler; it also writes the shared Date fields.
        int saatimizInt = calendar.get(Calendar.HOUR_OF_DAY);
        int dakikamizInt = calendar.get(Calendar.MINUTE);
        int saniyemizInt = calendar.get(Calendar.SECOND);
        String pattern = "HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            saatimiz = sdf.parse(saatimizInt + ":" + dakikamizInt + ":" + saniyemizInt);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            String sifir = "0";

            String gunesSaatlerString = namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2);
            String gunesDakikalarString = namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5);
            int gunesSaatlerInt = Integer.parseInt(gunesSaatlerString);
            int gunesDakikalarInt = Integer.parseInt(gunesDakikalarString);
            String gunesSaatim = gunesSaatlerInt + ":" + gunesDakikalarInt + ":" + sifir;
            gunesSaatimiz = formatter.parse(gunesSaatim);


            String aksamSaatlerString = namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2);
            String aksamDakikalarString = namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5);
            int aksamSaatlerInt = Integer.parseInt(aksamSaatlerString);
            int aksamDakikalarInt = Integer.parseInt(aksamDakikalarString);
            String aksamSaatim = aksamSaatlerInt + ":" + aksamDakikalarInt + ":" + sifir;
            aksamSaatimiz = formatter.parse(aksamSaatim);


        } catch (Exception e) {
            e.printStackTrace();
        }


        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {


            try {
                //Eğer gündüz vakti ise
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    // Same day rule as the slide handler: strictly after sunrise and before
                    // evening.
                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_light);

                } else {

                    imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_night);
                }
            } catch (Exception e) {

                // Missing times fall back to the light icon.
                imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open_m_light);
            }
        } else {

            imgMenuAcKazaTakibi.setBackgroundResource(R.drawable.navmenu_open);
        }


    }

    /**
     * Back first closes an open drawer. Otherwise it starts the theme's main screen and finishes
     * this one.
     */
    @Override
    public void onBackPressed() {
        //Eğer drawer açık ise, geri tuşu navigasyon menüsünü kapatsın.
        if (kazatakibiDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            kazatakibiDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // For themes other than "1" and "2", nothing is started and this activity only
            // finishes.
            String aktifTemaNedir = ayarlarMudahaleSP.getString("theme", "2");
            //****************************EĞer eski temayı kullanıyorsanız bu class çalışacak**************************************************
            if (aktifTemaNedir.equalsIgnoreCase("1")) {
                Intent gecis = new Intent(this, MainActivity.class);
                startActivity(gecis);
            }
            //****************************EĞer yeni temayı kullanıyorsanız bu class çalışacak**************************************************
            else if (aktifTemaNedir.equalsIgnoreCase("2")) {
                Intent gecis = new Intent(this, ModernMainActivity.class);
                startActivity(gecis);
            }
            //başka bir sayfaya gittiği için bir önceki sayfayı güvenli bir şekilde kapatalım.
            finish();
        }
    }




    //****************************************************SOLMENU ÇAGIRMA KODLARI**********************************************************************************************

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The theme is read on every tap but is only used by the home item.
        String aktifTemaNedir = ayarlarMudahaleSP.getString("theme", "2");

        int id = item.getItemId();

        // These checks are separate ifs, but each compares the same id against a different item,
        // so at most one branch runs. Only the home item finishes this activity; the other items
        // open on top of it.
        if (id == R.id.nav_home) {

            //*******************************Yeni tema seçilim ise ******************************************************//
            if (aktifTemaNedir.equalsIgnoreCase("2")) {
                // If starting ModernMainActivity throws, MainActivity is started instead.
                try {
                    //Eğer yeni tema ile açılabiliyor ise aç değilse eskisini aç.
                    Intent gecis = new Intent(this, ModernMainActivity.class);
                    startActivity(gecis);
                } catch (Exception ex) {
                    Intent gecis = new Intent(this, MainActivity.class);
                    startActivity(gecis);
                }
            }
            //******************************* ESKİ tema seçili ise**************************************
            else {
                //NORMAL ANA SAYFA
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // Finishing here keeps this screen from staying under the home screen.
            finish();
        }
        //*****************************************************//
        if (id == R.id.nav_kuran_oku) {
            Intent intent = new Intent(this, KuranOkuBenden.class);
            startActivity(intent);
        }
        //****************************************************//
        if (id == R.id.nav_hadis_oku) {
            Intent intent = new Intent(this, HadisKulliyatMenuActivity.class);
            startActivity(intent);
        }
        //****************************************************//
        if(id == R.id.nav_hatirlatma_ayari){
            Intent intent = new Intent(this, HatirlatmaAyarlariActivity.class);
            startActivity(intent);
        }

        //*****************************************************//
        if (id == R.id.nav_books_videos) {
            Intent intent = new Intent(this, KitapSohbetMenuActivity.class);
            startActivity(intent);
        }
        //*****************************************************//
        if(id == R.id.nav_istatistikler){

            Intent intentStats = new Intent(this, StatsActivity.class);
            startActivity(intentStats);
        }

        if (id == R.id.nav_ayarlar) {

            Intent intentSettings = new Intent(this, SettingsActivity.class);
            startActivity(intentSettings);
        }
        //********************************* Aylık namaz vakitleri ********************************
        if (id == R.id.nav_aylik_vakitler) {
            Intent intentAylikVakit = new Intent(this,
                    AylikNamazVakitleriActivity.class);
            startActivity(intentAylikVakit);
        }

        //*****************************************************//

        if (id == R.id.nav_multimedia) {
            Intent intent = new Intent(this, MultimediaActivity.class);
            startActivity(intent);
        }
        //*****************************************************//
        if (id == R.id.nav_pusula) {

            startActivity(new Intent(this, KiblePusulaActivity.class));
        }
        //*********************************Instagram intent işlemleri*******************************************************//
        if (id == R.id.nav_instagram) {
            // Tries the social app's own package first. If that app is not installed,
            // ActivityNotFoundException is caught and the same profile is opened without a
            // package, so a browser can handle it.
            Uri uri = Uri.parse("http://instagram.com/sample_profile");
            Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
            instagram.setPackage("com.instagram.android");
            try {
                startActivity(instagram);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/sample_profile")));
            }
        }
        //*********************************Twitter=========================================================//
        if (id == R.id.nav_twitter) {
            Uri uri = Uri.parse("http://twitter.com/sample_profile");
            Intent likeTwitter = new Intent(Intent.ACTION_VIEW, uri);

            // Same package-first approach with a browser fallback as the item above.
            likeTwitter.setPackage("com.twitter.android");

            try {
                startActivity(likeTwitter);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://twitter.com/sample_profile")));
            }
        }
        //*****************************************************//
        if (id == R.id.nav_paylas) {
            // Any failure while sharing is caught and ignored, and the drawer still closes below.
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");


                i.putExtra(Intent.EXTRA_SUBJECT,"My application name");
                // The shared text is the localised suggestion heading, several blank lines, and
                // the store page address built from this app's package name.
                i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.uygulayiOnerBaslik)+ "\n" + "\n" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n" + "\n");
                startActivity(Intent.createChooser(i, "choose one"));

            } catch(Exception e) {
            }
        }
        //*****************************************************//
        if (id == R.id.nav_oyla) {
            // The market scheme goes to an installed store app. The flags open it as a separate
            // document task and keep it out of history, and if no store app can handle it, the web
            // address of the same page is opened instead.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
            startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }
        //*****************************************************//
        if (id == R.id.nav_geribildirim) {
            //Mail gonderme bolumu
            Intent mail = new Intent(Intent.ACTION_SEND);

            // Device details collected for the body of the feedback mail.
            String osVersion = System.getProperty("os.version"); // OS sürümü
            String sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT); // API Seviyesi
            String manifacturer = android.os.Build.MANUFACTURER; // Üretici
            String device = android.os.Build.DEVICE; // Cihaz
            String model = android.os.Build.MODEL; // Model
            String product = android.os.Build.PRODUCT; // Urun

            mail.setType("text/email");
            mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@sample-app.example"});
            mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // The body starts with six blank lines above the device report, leaving room for the
            // user's message.
            mail.putExtra(Intent.EXTRA_TEXT, "\n"+"\n"+"\n" + "\n" + "\n"+"\n" +"OS Version: " + osVersion + "\n" + "API Level: "  + sdkVersion + "\n" + "Manufacturer: " + manifacturer + "\n" + "Device: " + device + "\n" + "Device Model: " + model + "\n" + "Device Product: " + product);

            startActivity(Intent.createChooser(mail, "Send Feedback:"));
            //Mail gönderme bitti
        }

        // Every item tap closes the drawer, and returning true marks the tapped item as selected.
        kazatakibiDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    //****************************************************SOLMENU ÇAGIRMA KODLARI  BİTİŞ**********************************************************************************************

    @Override
    public void sonIslenenKazaBilgisi(String hangiGun, String sonKazaBilgisi, String artiEksimi, int sayiKac) {
        //ekranda son işlem yapilan verileri görsel olarak göster
        txtSonKazaBilgisi.setText(getResources().getString(R.string.kaza_sonkayitbilgisi)+"\n"+hangiGun+"\n"+sonKazaBilgisi+" "+artiEksimi+""+sayiKac);
    }
}
