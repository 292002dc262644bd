package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets.HariciSesListesiModel;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.KuranOkuBenden;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// Activity that manages the reminder settings screen: navigation drawer, its open/close button
// and background animation, back and focus handling, menu item actions and a sound list adapter.
public class HatirlatmaAyarlariActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private ConstraintLayout hatirlatmaConstraintLayout;
    private ImageView imgMenuHatirlatmaEkrani;
    private AnimationDrawable navmenuOpenAnim;
    private DrawerLayout hatirlatmaEkraniDrawerLayout;
    private ActionBarDrawerToggle toggle;
    private NavigationView nav_HatirlatmaEkraniview;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private Date saatimiz, gunesSaatimiz, aksamSaatimiz;
    private SharedPreferences ayarlarMudahaleSP;

    private void navigationDrawerOlayi() {
        nav_HatirlatmaEkraniview.bringToFront();
        nav_HatirlatmaEkraniview.setNavigationItemSelectedListener(HatirlatmaAyarlariActivity.this);
        nav_HatirlatmaEkraniview.setCheckedItem(R.id.nav_hatirlatma_ayari);
        nav_HatirlatmaEkraniview.setItemIconTintList(null);

        toggle = new ActionBarDrawerToggle(HatirlatmaAyarlariActivity.this, hatirlatmaEkraniDrawerLayout, 0, 0);
        hatirlatmaEkraniDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        imgMenuHatirlatmaEkrani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    hatirlatmaEkraniDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    hatirlatmaEkraniDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animationNavigationDraver();
    }

    private void animationNavigationDraver() {
        hatirlatmaEkraniDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                hatirlatmaConstraintLayout.setTranslationX(slideOffset * drawerView.getWidth());

                namazVaktiVeritabani = new NamazVaktiVeritabani(HatirlatmaAyarlariActivity.this);
                NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
                NamazVaktiBilgileri namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());


                Calendar now = Calendar.getInstance();
                int strAktifSaat = now.get(Calendar.HOUR_OF_DAY);
                int strAktifDakika = now.get(Calendar.MINUTE);
                int strAktifSaneye = now.get(Calendar.SECOND);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                try {
                    saatimiz = formatter.parse(strAktifSaat + ":" + strAktifDakika + ":" + strAktifSaneye);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                    int gunesSaat = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2));
                    int gunesDakika = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5));
                    gunesSaatimiz = sdf1.parse(gunesSaat + ":" + gunesDakika + ":0");
                    int aksamSaat = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2));
                    int aksamDakika = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5));
                    aksamSaatimiz = sdf1.parse(aksamSaat + ":" + aksamDakika + ":0");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
                    try {
                        if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                            if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        } else {
                            if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                    navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                    navmenuOpenAnim.start();
                                } else {
                                    imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                                }
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                            }
                        }
                    } catch (Exception e) {


                        if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                                navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                                navmenuOpenAnim.start();
                            } else {
                                imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4_night);
                            }
                        } else {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
                        }
                    }
                } else {
                    if (hatirlatmaEkraniDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_openbutton_animation);
                            navmenuOpenAnim = (AnimationDrawable) imgMenuHatirlatmaEkrani.getBackground();
                            navmenuOpenAnim.start();
                        } else {
                            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.nav_menu4);
                        }
                    } else {
                        imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open);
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

    @Override
    public void onBackPressed() {
        if (hatirlatmaEkraniDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            hatirlatmaEkraniDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            String anatheme = ayarlarMudahaleSP.getString("theme", "2");
            if (anatheme.equalsIgnoreCase("1")) {
                Intent myIntent = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                startActivity(myIntent);
            } else if (anatheme.equalsIgnoreCase("2")) {
                Intent myIntent = new Intent(HatirlatmaAyarlariActivity.this, ModernMainActivity.class);
                startActivity(myIntent);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (ayarlarMudahaleSP.getString("theme", "2").equalsIgnoreCase("2")) {
            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open_m_night);
        } else {
            imgMenuHatirlatmaEkrani.setBackgroundResource(R.drawable.navmenu_open);
        }
    }

    @SuppressLint({"NonConstantResourceId", "QueryPermissionsNeeded"})
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        String theme = ayarlarMudahaleSP.getString("theme", "2");
        switch (item.getItemId()) {
            case R.id.nav_ayarlar:
                Intent ayarlarIntent = new Intent(HatirlatmaAyarlariActivity.this, SettingsActivity.class);
                startActivity(ayarlarIntent);
                break;
            case R.id.nav_home:
                //@ Anasayfa
                if (theme.equalsIgnoreCase("2")) {
                    try {
                        Intent ana = new Intent(HatirlatmaAyarlariActivity.this, ModernMainActivity.class);
                        startActivity(ana);
                    } catch (Exception e) {
                        Intent ana1 = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                        startActivity(ana1);
                    }
                } else {
                    Intent ana1 = new Intent(HatirlatmaAyarlariActivity.this, MainActivity.class);
                    startActivity(ana1);
                }
                break;
            case R.id.nav_kuran_oku:
                //@Kuran oku
                Intent kuranIntent = new Intent(HatirlatmaAyarlariActivity.this, KuranOkuBenden.class);
                startActivity(kuranIntent);
                break;
            case R.id.nav_hadis_oku:
                //@Hadis oku
                Intent hadisMenuIntent = new Intent(HatirlatmaAyarlariActivity.this, HadisKulliyatMenuActivity.class);
                startActivity(hadisMenuIntent);
                break;
            case R.id.nav_multimedia:
                //@Multimedia
                Intent multimediaIntent = new Intent(HatirlatmaAyarlariActivity.this, MultimediaActivity.class);
                startActivity(multimediaIntent);
                break;
            case R.id.nav_books_videos:
                //@Videos Books
                Intent booksvideoIntent = new Intent(HatirlatmaAyarlariActivity.this, KitapSohbetMenuActivity.class);
                startActivity(booksvideoIntent);
                break;
            case R.id.nav_aylik_vakitler:
                //Aylık vakitler
                Intent aylikVakitler = new Intent(HatirlatmaAyarlariActivity.this, AylikNamazVakitleriActivity.class);
                startActivity(aylikVakitler);

                break;
            case R.id.nav_pusula:
                //@kıble pusulası
                Intent pusulaIntent = new Intent(HatirlatmaAyarlariActivity.this, KiblePusulaActivity.class);
                startActivity(pusulaIntent);
                break;
            case R.id.nav_istatistikler:
                //@ İstatistikler
                Intent istatistikIntent = new Intent(HatirlatmaAyarlariActivity.this, StatsActivity.class);
                startActivity(istatistikIntent);
                break;
            case R.id.nav_hatirlatma_ayari:
                //@ Hatırlatmalar
                Intent hatirlatmaEkraniIntent = new Intent(HatirlatmaAyarlariActivity.this, HatirlatmaAyarlariActivity.class);
                startActivity(hatirlatmaEkraniIntent);
                break;
            case R.id.nav_esmaulhusna:
                //Esmaul hüsnaya internet bağlı mı?
                new EshusAdapter.InternetCheck(internet -> {
                    if (internet) {
                        //Esmaul Hüsnaya git...
                        Intent esmaulhusna = new Intent(HatirlatmaAyarlariActivity.this, EsmaulHusnaActivity.class);
                        startActivity(esmaulhusna);
                    } else {
                        //Hata yazısı
                        Snackbar.make(hatirlatmaEkraniDrawerLayout, getResources().getString(R.string.nv_internetikontrolet), Snackbar.LENGTH_SHORT).show();
                    }

                });
                break;
            case R.id.nav_paylas:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareTitle = "My application name";
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik);
                    sAux = sAux + "\n\n\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.nav_oyla:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.nav_geribildirim:
                //Geri bildirim
                String version = System.getProperty("os.version");      /*OS version */
                String sdk = String.valueOf(Build.VERSION.SDK_INT);    /*API Level*/
                String device = Build.MANUFACTURER;                  /*Manufacturer*/
                String device1 = Build.DEVICE;                     /*Device*/
                String model = Build.MODEL;                       /*Model */
                String product = Build.PRODUCT;                  /*Product */
                Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
                feedbackIntent.setType("text/email");
                feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                feedbackIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\nOS Version: " + version + "\nAPI Level: " + sdk + "\nManufacturer: " + device + "\nDevice: " + device1 + "\nDevice Model: " + model + "\nDevice Product: " + product);
                startActivity(Intent.createChooser(feedbackIntent, "Send Feedback:"));

                break;
            case R.id.nav_twitter:
                //@ Twitter
                Uri twitterUri = Uri.parse("http://twitter.com/exampleaccount");
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, twitterUri);
                twitterIntent.setPackage("com.twitter.android");
                try {
                    startActivity(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    // bir yol bulamıyorsa default webde açar
                    Intent twIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/exampleaccount"));
                    startActivity(twIntent);
                }
                break;
            case R.id.nav_instagram:
                //@instgram
                Uri instagramUri = Uri.parse("http://instagram.com/exampleaccount");
                Intent instaIntent = new Intent(Intent.ACTION_VIEW, instagramUri);
                instaIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instaIntent);
                } catch (ActivityNotFoundException e) {
                    //bir yol bulamıyorsa default webde açar
                    Intent instagramintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleaccount"));
                    startActivity(instagramintent);
                }
                break;
        }
        return true;
    }

    // izin veriliyor mu kontrolü
    public boolean checkPermissionForReadExtertalStorage() {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            result = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;


        }
        return false;
    }

    // izin verilmiyorsa verdiriliyor
    public void requestPermissionForReadExtertalStorage() throws Exception {
        try {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    41);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public class BottomSheetSesAdapter extends RecyclerView.Adapter<BottomSheetSesAdapter.SesBottomSheetViewHolder> {
        private Context mContext;
        private List<HariciSesListesiModel> sesListesiModels;
        private SharedPreferences sp, ayarlarMudahaleSP;
        private SharedPreferences.Editor editorSP;

        public BottomSheetSesAdapter(Context mContext, List<HariciSesListesiModel> sesListesiModels) {
            this.mContext = mContext;
            this.sesListesiModels = sesListesiModels;
        }


        @NonNull
        @Override
        public SesBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_bottomsheetses, parent, false);
            return new SesBottomSheetViewHolder(view);
        }
    }
}
