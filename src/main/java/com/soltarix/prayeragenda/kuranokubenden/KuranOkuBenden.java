/*
 * Offline Quran reading screen: it shows Arabic text with translations from local databases, moves
 * by page or by sura, keeps a bookmarked page and streams the recitation one ayah at a time.
 * onCreate replaces the language-specific databases, binds the views, restores the saved page,
 * fills the list and then wires the spinners, number picker, floating buttons and drawer.
 * recviewiDoldur is the hub: it reloads the text and translation rows for the current mode and
 * recomputes the first and last ayah numbers that playback walks through. Playback chains through
 * updateSeekBar, which gives each ayah a fresh MediaPlayer; when an ayah completes, the counter
 * advances and the shared runnable is reposted on the handler until the range ends. The number
 * picker and the sura, juz and ayah spinners keep one another in sync by turning DAO lookups into
 * spinner positions.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.KiblePusulaActivity;
import com.soltarix.prayeragenda.KuranOkuOnlineActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.StatsActivity;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.general_settings.SettingsActivity;
import com.soltarix.prayeragenda.hadis_kulliyati.HadisKulliyatMenuActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetMenuActivity;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealBilgileriModel;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealDAO;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.multimedia_islemleri.MultimediaActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.shawnlin.numberpicker.NumberPicker;
import com.tomergoldst.tooltips.ToolTipsManager;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the drawer's item listener and as a tooltip listener; the tooltip dismiss callback does
 * nothing.
 */
public class KuranOkuBenden extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ToolTipsManager.TipListener {
    /**
     * spKuranBilgileri is the KuranBilgileri preference file that holds the saved page, reciter
     * key, speed index, tooltip flags and load-status flags; ayarlarMudahaleSP is read only for
     * the theme key.
     */
    private SharedPreferences spKuranBilgileri,ayarlarMudahaleSP;
    /**
     * One editor is shared by every write in this class; some writes use commit, which is
     * synchronous, and others use apply, which is asynchronous.
     */
    private SharedPreferences.Editor editorSpKuranBilgileri;
    private NumberPicker number_pickerKuranOku;
    /**
     * The sura, juz and ayah spinners drive one another through their listeners; the speed
     * spinner's position is the playback speed index.
     */
    private Spinner spinnerKoBendenSure, spinnerKoBendenAyet, spinnerKoBendenCuz, spinnerKoBendenSesHizi;
    private ImageView imgAyarlarKoBenden, imgAyarlaraGitKoBenden, imgKuranKuranOynat, imgKuranKuranDurdur,
            imgKuranKuranDuraklat,imgMenuAcKuranOku;
    private LinearLayout linearLayoutlKoBendenUstBilgi, linearlKobOnlineGecis;
    /**
     * ustpanelAcikmi tracks whether the top filter panel is visible, fabAcildiMi whether the
     * bookmark sub-buttons are expanded, and duraklatildiMi whether playback is paused, so that
     * play resumes instead of restarting.
     */
    private boolean ustpanelAcikmi = false, fabAcildiMi = false, duraklatildiMi = false;
    private FloatingActionButton fabGorunen, fabSayfayiKaydet, fabKaldiginSayfayaDon, fabSayfaOkundu;
    private TextView txtFabKaydetAciklama, txtFabSayfaOkunduAciklama, txtFabSayfayaDonAciklama,
            txtKobMediaPlayerDevamke;
    private NavigationView nav_kuranokuView;
    private DrawerLayout drawerLayoutKuranOku;
    private ActionBarDrawerToggle toggle;
    /**
     * kuranSayfa is the page restored from preferences. sesicinIlkAyetNo is the ayah number queued
     * for playback and goes up by one after each ayah. sayfadakiSonAyetSayisi is the last ayah
     * number of the listed range, and playback continues while the counter does not exceed it.
     */
    private int kuranSayfa, sayfadakiSonAyetSayisi,sesicinSuredekiIlkAyetNo,sesicinIlkAyetNo;
    /**
     * updateSeekBar replaces this player with a new instance for every ayah, so only this field
     * refers to the current player.
     */
    private MediaPlayer mediaPlayer;
    private Button btnKobSayfayaGit;
    /**
     * These two radio buttons select page mode or sura mode; recviewiDoldur, the picker setup and
     * the picker listener each branch on which one is checked.
     */
    private RadioButton radiobtnSureyeGoreGetir, radiobtnSayfayaGoreGetir;
    private RecyclerView koBendenRecView;
    /**
     * First-ayah numbers that the DAO returns for the current page; index 0 is where playback
     * restarts after stop, back, or the end of the range.
     */
    private List<Integer> sesIcinIlkAyetNolarList;
    private AnimationDrawable navmenuOpenAnim;
    private KuranOkuVeritabani kuranOkuVeritabani;
    private MealVeritabani mealVeritabani;
    /**
     * sureAdapter is kept as a field so the listeners can map a sura name back to its spinner
     * position.
     */
    private ArrayAdapter<String> sureAdapter;
    private ArrayAdapter<Integer> cuzAdapter;
    /**
     * These are the rows shown in the list; in sura mode, index 0 gives the ayah where playback
     * starts.
     */
    private ArrayList<KuranOkuBilgileriModel> kuranOkuBilgileriList;
    private ArrayList<MealBilgileriModel> mealBilgileriList;
    private KuranOkuBendenAdapter kuranOkuAdapter;
    /**
     * The handler is created on the thread that builds the activity. run is the self-reposting
     * playback step, and it is removed on stop, on back and on destroy.
     */
    private Handler handler=new Handler();
    private Runnable run;
    private ConstraintLayout constraintLayoutKuranOku;
    private String DB_PATH=null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any pending next-ayah step is removed before release, so a delayed post queued by the
        // completion callback cannot touch the player once the screen is gone.
        handler.removeCallbacks(run);
        mediaPlayer.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same teardown as the stop button: it cancels the pending step, clears the pause flag,
        // resets the player and rewinds the counter to the range's first ayah.
        handler.removeCallbacks(run);
        duraklatildiMi = false;
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            sesicinIlkAyetNo = sesIcinIlkAyetNolarList.get(0);
                imgKuranKuranOynat.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuran_oku_benden);

        // The locale picks the helper pair that rebuilds the Arabic and translation databases:
        // Turkish gets the Turkish pair and every other language the English pair. This runs on
        // every creation, before any DAO query below.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            veritabaniKopyalaArTr();
            veritabaniKopyalaMealTr();
        }else{
            veritabaniKopyalaArEn();
            veritabaniKopyalaMealEn();
        }

        // Pause, resume and stop use this first player until the first play; after that,
        // updateSeekBar swaps in a new one for each ayah.
        mediaPlayer=new MediaPlayer();
        // Playback goes to the media stream, set both through the legacy stream type and through
        // audio attributes.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setAudioAttributes(
                new android.media.AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
        );

        //region Widgetlari eşleştirme
        widgetlariYukle();

        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the
        // window.
        Window window = KuranOkuBenden.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.nightmode_bg));

        // When no page has been saved yet, currentpage falls back to 1.
        spKuranBilgileri = getApplicationContext().getSharedPreferences("KuranBilgileri", MODE_PRIVATE);editorSpKuranBilgileri=spKuranBilgileri.edit();editorSpKuranBilgileri.apply();
        kuranSayfa = spKuranBilgileri.getInt("currentpage", 1);

        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);

        // The order matters. recviewiDoldur needs the bound views and the configured picker. It
        // assigns kuranOkuVeritabani, and also mealVeritabani when a mode button is checked; the
        // first-ayah lookup and the completeness checks below read them.
        navigationDrawerOlayi();
        numberPickerGorseliniYukle();
        recviewiDoldur(kuranSayfa);
        sayfaDegistir();


        // This reads the first ayah row. A null text means the Arabic database has no usable
        // content, and the screen shows the settings hint instead of the onboarding tips.
        KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();
        KuranOkuBilgileriModel kuranOkuBilgileriModel = kuranOkuDAO.kuranTamami(kuranOkuVeritabani, 1);
        String kuranAYT = kuranOkuBilgileriModel.getAYET_TEXT();

        if (kuranAYT==null){
            // Kuran yüklenemediyse ayarlar sayfasına yönlendiren ipucu gösterilir
            try {
                new SimpleTooltip.Builder(KuranOkuBenden.this)
                        .anchorView(imgAyarlaraGitKoBenden)
                        .text(getResources().getString(R.string.tooltip_kuranoku_ayarlaragit))
                        .gravity(Gravity.START)
                        .textColor(Color.WHITE)
                        .animated(true)
                        .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                        .arrowColor(getResources().getColor(R.color.kirmizi_error))
                        .transparentOverlay(false)
                        .build()
                        .show();

                // All three flags are cleared so the onboarding tips start again from the first
                // one once the text can be loaded.
                editorSpKuranBilgileri.putBoolean("tooltip_filtregosterildimi", false);editorSpKuranBilgileri.commit(); // Filtre tooltipi Tip gösterme boolean
                editorSpKuranBilgileri.putBoolean("tooltip_sayfagosterildimi", false);editorSpKuranBilgileri.commit(); // Sayfa tooltipi Tip gösterme boolean
                editorSpKuranBilgileri.putBoolean("tooltip_fabgosterildimi", false);editorSpKuranBilgileri.commit(); // Fab tooltipi Tip gösterme boolean

            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            boolean tooltip_filtregosterildimi=spKuranBilgileri.getBoolean("tooltip_filtregosterildimi",false); // Filtre tooltipi Tip gösterme boolean
            boolean tooltip_sayfagosterildimi=spKuranBilgileri.getBoolean("tooltip_sayfagosterildimi",false); // Sayfa tooltipi Tip gösterme boolean
            boolean tooltip_fabgosterildimi=spKuranBilgileri.getBoolean("tooltip_fabgosterildimi",false); // Fab tooltipi Tip gösterme boolean
            if (!tooltip_filtregosterildimi){
                try {
                    new SimpleTooltip.Builder(KuranOkuBenden.this)
                            .anchorView(imgAyarlarKoBenden)
                            .text(getResources().getString(R.string.tooltip_kuranoku_sureayet_sec))
                            .gravity(Gravity.START)
                            .textColor(Color.WHITE)
                            .animated(true)
                            .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                            .arrowColor(getResources().getColor(R.color.kirmizi_error))
                            .transparentOverlay(false)
                            .build()
                            .show();
                    editorSpKuranBilgileri.putBoolean("tooltip_filtregosterildimi", true);editorSpKuranBilgileri.commit(); // Filtre tooltipi Tip gösterme boolean
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(!tooltip_sayfagosterildimi){
                try {
                    new SimpleTooltip.Builder(KuranOkuBenden.this)
                            .anchorView(number_pickerKuranOku)
                            .text(getResources().getString(R.string.tooltip_kuranoku_sayfadegis))
                            .gravity(Gravity.TOP)
                            .textColor(Color.WHITE)
                            .animated(true)
                            .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                            .arrowColor(getResources().getColor(R.color.kirmizi_error))
                            .transparentOverlay(false)
                            .build()
                            .show();
                    editorSpKuranBilgileri.putBoolean("tooltip_sayfagosterildimi", true);editorSpKuranBilgileri.commit(); // Sayfa tooltipi Tip gösterme boolean
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if (!tooltip_fabgosterildimi){
                try {
                    new SimpleTooltip.Builder(KuranOkuBenden.this)
                            .anchorView(fabGorunen)
                            .text(getResources().getString(R.string.tooltip_kuranoku_kaldigin_yer))
                            .gravity(Gravity.TOP)
                            .textColor(Color.WHITE)
                            .animated(true)
                            .backgroundColor(getResources().getColor(R.color.kirmizi_error))
                            .arrowColor(getResources().getColor(R.color.kirmizi_error))
                            .transparentOverlay(false)
                            .build()
                            .show();
                    editorSpKuranBilgileri.putBoolean("tooltip_fabgosterildimi", true);editorSpKuranBilgileri.commit(); // Fab tooltipi Tip gösterme boolean
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // This runs after the tooltip logic. It recreates kuranOkuVeritabani, fills the sura and
        // juz spinners and registers the chained spinner listeners.
        spinnerlariYukle();
        //endregion

        imgAyarlaraGitKoBenden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reading settings and finishes this screen, so coming back means a new
                // onCreate, which rebuilds the databases again.
                Intent kobBendenAyarlarGec = new Intent(KuranOkuBenden.this, KuranOkuBendenAyarlar.class);
                startActivity(kobBendenAyarlarGec);
                finish();
            }
        });

        imgAyarlarKoBenden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the top filter panel. The rotation is 90 in both states, so only the
                // icon changes.
                if (!ustpanelAcikmi) {
                    linearLayoutlKoBendenUstBilgi.setVisibility(View.VISIBLE);
                    imgAyarlarKoBenden.setImageResource(R.drawable.ic_ayarlar_kuranbenden2);
                    imgAyarlarKoBenden.setRotation(90);
                    ustpanelAcikmi = true;
                } else if (ustpanelAcikmi) {
                    linearLayoutlKoBendenUstBilgi.setVisibility(View.GONE);
                    imgAyarlarKoBenden.setImageResource(R.drawable.ic_ayarlar_kuranbenden);
                    imgAyarlarKoBenden.setRotation(90);
                    ustpanelAcikmi = false;
                }
            }
        });

        fabGorunen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands or collapses the three bookmark actions; the main button keeps the same
                // bookmark background in both cases.
                if (!fabAcildiMi) {
                    fabMenuleriGoster();
                    fabGorunen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_bookmark));
                } else {
                    fabMenuleriGizle();
                    fabGorunen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_bookmark));
                }
            }
        });

        fabSayfayiKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the picker value as the saved page. In sura mode the picker holds a sura
                // number, and that number is what gets stored.
                editorSpKuranBilgileri.putInt("currentpage", number_pickerKuranOku.getValue());editorSpKuranBilgileri.commit();
            }
        });

        fabSayfaOkundu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks each ayah from the playback counter through the last listed ayah with read
                // flag 1, and rebuilds the list for the picker value so the adapter shows the new
                // flags.
                for (int i = sesicinIlkAyetNo; i <= sayfadakiSonAyetSayisi; i++) {
                    KuranOkuDAO dao = new KuranOkuDAO();
                    dao.kuranSayfasiOkunduBilgisiniGuncelle(kuranOkuVeritabani, i, 1);
                    kuranOkuAdapter.notifyDataSetChanged();
                    recviewiDoldur(number_pickerKuranOku.getValue());
                }
            }
        });

        fabKaldiginSayfayaDon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the saved page, or 1 by default, into both the list and the picker.
                int kuran_sayfa = spKuranBilgileri.getInt("currentpage", 1);
                recviewiDoldur(kuran_sayfa);
                number_pickerKuranOku.setValue(kuran_sayfa);
            }
        });

        linearlKobOnlineGecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the online reader and finishes this screen.
                Intent onlOkugec = new Intent(KuranOkuBenden.this, KuranOkuOnlineActivity.class);
                startActivity(onlOkugec);
                finish();
            }
        });


        // Kuran çekme işlemi başarılı mı kontrolü
        int toplamkuranayetsayisi=6236;
        // The database counts as fully loaded only when the DAO returns exactly 6236, the total
        // ayah count used here; any other value stores false under kuraneklimi.
        int kuranekliayetimkontrol=new KuranOkuDAO().kuranEklimiKontroluAyetNoGetir(kuranOkuVeritabani);
        if (kuranekliayetimkontrol==toplamkuranayetsayisi){
            editorSpKuranBilgileri.putBoolean("kuraneklimi",true); editorSpKuranBilgileri.apply();
        }else{
            editorSpKuranBilgileri.putBoolean("kuraneklimi",false); editorSpKuranBilgileri.apply();
        }

        // Meal çekme işlemi başarılı mı kontrolü
        int mealtoplamayetsayisi=6236;
        // The translation database follows the same exact-match rule, and the result is stored
        // under mealeklimi.
        int mealekliayetimkontrol=new MealDAO().mealEklimiKontroluAyetNoGetir(mealVeritabani);
        if (mealekliayetimkontrol==mealtoplamayetsayisi){
            editorSpKuranBilgileri.putBoolean("mealeklimi",true); editorSpKuranBilgileri.apply();
        }else{
            editorSpKuranBilgileri.putBoolean("mealeklimi",false); editorSpKuranBilgileri.apply();
        }


        calmaHiziniYukle(); // Çalma hızı ayarını yükle
        int secilenCalmaHiziIndisi=spKuranBilgileri.getInt("seciliSesHizi",0); // Seçili çalma hızı index nosunu çek
        spinnerKoBendenSesHizi.setSelection(secilenCalmaHiziIndisi); // Seçili ayarı spinnere et - yenilendiğinde varsayılan olarak seçili çalma hızı gösterilsin

        // Play, pause and stop are registered last, once the list, playback range and speed
        // spinner exist.
        playPauseStop();
    }

    /**
     * Wires play, pause and stop. Play resumes a paused player directly; otherwise it first checks
     * connectivity and then starts the ayah chain. The enabled states of the three buttons follow
     * the player state.
     */
    private void playPauseStop(){
        imgKuranKuranOynat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume path: the paused player keeps its position, so no network check and no
                // new player are needed.
                if (duraklatildiMi) {
                    duraklatildiMi = false;
                    mediaPlayer.start();
                    // While audio plays, only pause and stop stay usable, so further play clicks
                    // are ignored.
                    imgKuranKuranOynat.setEnabled(false);imgKuranKuranDuraklat.setEnabled(true);
                    return;
                }
                // The connectivity probe runs in the background, and its callback runs back on the
                // main thread, where the list and views can be used.
                new InternetCheck(new InternetCheck.Consumer() {@Override public void accept(Boolean internet) {
                    if (internet){
                        // This reads index 0 of the shown rows, so an empty list throws here.
                        int ilkAyetNumara=kuranOkuBilgileriList.get(0).AYET_NO;
                        // Sureye göre getirme seçiliyken çalma, listelenen surenin ilk ayetinden başlar
                        if (radiobtnSureyeGoreGetir.isChecked()) {
                            sesicinIlkAyetNo = ilkAyetNumara;
                        }

                        // The runnable passes itself to updateSeekBar, which reposts it 500 ms
                        // after each ayah completes; run.run() plays the first ayah right away
                        // with no delay.
                        run = new Runnable() {
                            @Override public void run() { updateSeekBar(run); }
                        }; run.run();
                    }else{
                        // When offline, nothing plays and the buttons are left unchanged.
                        Toast.makeText(KuranOkuBenden.this,getResources().getString(R.string.nv_internetikontrolet),Toast.LENGTH_LONG).show();
                    }
                }});
            }
        });

        imgKuranKuranDuraklat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause acts only while audio is playing; otherwise the click changes neither the
                // player nor the flags.
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    duraklatildiMi = true;
                    imgKuranKuranOynat.setEnabled(true);
                    imgKuranKuranDuraklat.setEnabled(false);
                }
            }
        });

        imgKuranKuranDurdur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A queued next-ayah step is cancelled before the reset; otherwise the pending
                // post would start the following ayah after stop.
                handler.removeCallbacks(run);
                duraklatildiMi = false;
                if(mediaPlayer!=null){
                    mediaPlayer.reset();
                    sesicinIlkAyetNo = sesIcinIlkAyetNolarList.get(0);
                        imgKuranKuranOynat.setEnabled(true);
                }
            }
        });
    }

    /**
     * Clears the app's cache directory recursively. Any exception is printed and swallowed, and
     * deleteDir's boolean result is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {  e.printStackTrace();}
    }

    /**
     * Deletes a file or a directory tree depth-first. A directory is removed only after all its
     * children succeed, because File.delete fails on a non-empty directory. The first failing
     * child stops the walk and returns false, leaving the remaining entries. Null, or a path that
     * is neither a file nor a directory, returns false. Example: for cache/a/b.txt it deletes
     * b.txt, then a, then cache itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) return false;
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Plays one ayah and schedules the next. While the counter is in range, it discards the
     * current player, creates a new one, points it at the remote file for the saved reciter key
     * and ayah number, and prepares it asynchronously. onPrepared applies the speed and starts
     * playback. On completion the counter rises by one and the same runnable is reposted after 500
     * ms, which calls back here. Example: for a range of 8 to 14 it plays 8 through 14, and the
     * call with 15 takes the stop branch.
     */
    private void updateSeekBar(Runnable runnable) {
        if(sesicinIlkAyetNo<=sayfadakiSonAyetSayisi){
            // The previous ayah's player is released before a new instance replaces it;
            // setDataSource is valid only on a player in its idle state.
            mediaPlayer.release();
            mediaPlayer=null;
            mediaPlayer=new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setAudioAttributes(
                    new android.media.AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
            );

            if(!mediaPlayer.isPlaying()) {
                // The URL joins the reciter key from preferences, or a default key when none is
                // saved, with the ayah number. The number goes straight into the path, so AYET_NO
                // values have to match the remote file numbering.
                String sesURL="http://cdn.islamic.network/quran/audio/64/"+spKuranBilgileri.getString("secilenses","ar.alafasy")+"/"+sesicinIlkAyetNo+".mp3";
                // Play is disabled while a chain runs, so a second click cannot start a parallel
                // chain; stop and pause are enabled.
                imgKuranKuranOynat.setEnabled(false);imgKuranKuranDurdur.setEnabled(true);imgKuranKuranDuraklat.setEnabled(true);
                try {
                    mediaPlayer.setDataSource(sesURL);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {@Override
                    public void onPrepared(MediaPlayer player) {
                        if (player!=null){
                            // PlaybackParams is available from API 23; older devices play at
                            // normal speed. Spinner index 0 maps to 1.0, 1 to 1.2, 2 to 1.5, 3 to
                            // 1.7 and 4 to 2.0. The index is read again for every ayah, so a speed
                            // change applies from the next ayah.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (spinnerKoBendenSesHizi.getSelectedItemPosition()==0){mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.0f));}
                                else if (spinnerKoBendenSesHizi.getSelectedItemPosition()==1){mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.2f));}
                                else if (spinnerKoBendenSesHizi.getSelectedItemPosition()==2){mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));}
                                else if (spinnerKoBendenSesHizi.getSelectedItemPosition()==3){mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.7f));}
                                else if (spinnerKoBendenSesHizi.getSelectedItemPosition()==4){mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(2.0f));}
                            }
                            player.start();

                        }
                    }
                    });
                    // prepareAsync returns at once; loading happens in the background and
                    // onPrepared arrives later on the main thread.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // If setting the source or starting preparation throws, this ayah is not
                    // played and a short message shows the exception text.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.kuranoku_sesdosyasinaulasilamadi)+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // This is registered after prepareAsync. Callbacks are delivered on the main thread,
            // which is still running this method, so none can arrive before the listener is set.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The counter moves to the next ayah number before the repost; the 500 ms
                    // delay separates consecutive ayahs, and the cache directory is cleared after
                    // each one.
                    sesicinIlkAyetNo++;
                    handler.postDelayed(runnable, 500);
                    deleteCache(KuranOkuBenden.this);
                }
            });

        }else{
            // Range finished: it removes any pending step, stops the player and rewinds the
            // counter to the first ayah of the list, so the next play starts from the top.
            handler.removeCallbacks(run);
            mediaPlayer.stop();
            sesicinIlkAyetNo = sesIcinIlkAyetNolarList.get(0);
            imgKuranKuranOynat.setEnabled(true);imgKuranKuranDuraklat.setEnabled(false);imgKuranKuranDurdur.setEnabled(false);
        }
    }

    /**
     * Connectivity probe that starts as soon as it is constructed. doInBackground opens a TCP
     * socket to the address from Utils.internetAdresi with a 1500 ms timeout. It reports true on
     * success and false on any IOException. onPostExecute then passes the result to the consumer
     * on the main thread. Each instance can execute only once.
     */
    static class InternetCheck extends AsyncTask<Void,Void,Boolean> {
        private Consumer mConsumer;
        public interface Consumer { void accept(Boolean internet); }
        public InternetCheck(Consumer consumer) {
            mConsumer = consumer;
            execute();
        }
        @Override protected Boolean doInBackground(Void... voids) { try {
            Socket sock = new Socket();
            SocketAddress socketAddress = Utils.internetAdresi();
            sock.connect(socketAddress, 1500);
            sock.close();
            return true;
        } catch (IOException e) { return false; } }
        @Override protected void onPostExecute(Boolean internet) {mConsumer.accept(internet);}
    }


    /**
     * Deletes kuran_arapca.db from the databases subfolder of the files directory. File.delete
     * returns false rather than throwing when the file is missing, so a first run passes through.
     */
    private void arapcaVeritabaniniSil() {
        File data = getFilesDir();
        File dbfile = new File(data.getAbsolutePath(),"databases");
        File dbfileson = new File(dbfile.getAbsoluteFile(),"kuran_arapca.db");
        try {
            dbfileson.delete();
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Same deletion for kuran_meal.db in the same folder.
     */
    private void mealVeritabaniniSil() {
        File data = getFilesDir();
        File dbfile = new File(data.getAbsolutePath(),"databases");
        File dbfileson = new File(dbfile.getAbsoluteFile(),"kuran_meal.db");
        try {
            dbfileson.delete();
        }catch (Exception e){e.printStackTrace();}
    }



    /**
     * Deletes the Arabic database file, then asks the English-locale helper to create it and open
     * it. An IOException from createDataBase is printed, and openDataBase is called anyway.
     */
    public void veritabaniKopyalaArEn(){
        try {
            arapcaVeritabaniniSil();
        }catch (Exception e){e.printStackTrace();}

        DatabaseCopyHelperKuranArEn helper = new DatabaseCopyHelperKuranArEn(this);
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDataBase();
    }

    /**
     * Turkish-locale counterpart of veritabaniKopyalaArEn, in the same order: delete, create,
     * open.
     */
    public void veritabaniKopyalaArTr(){
        try {
            arapcaVeritabaniniSil();
        }catch (Exception e){e.printStackTrace();}

        DatabaseCopyHelperKuranArTr helper = new DatabaseCopyHelperKuranArTr(this);
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDataBase();
    }

    /**
     * Translation database for non-Turkish locales: deletes kuran_meal.db, then creates and opens
     * it through the English helper.
     */
    public void veritabaniKopyalaMealEn(){
        try {
            mealVeritabaniniSil();
        }catch (Exception e){e.printStackTrace();}

        DatabaseCopyHelperMealEn helper = new DatabaseCopyHelperMealEn(this);
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDataBase();

    }

    /**
     * Turkish translation counterpart, in the same delete, create, open order.
     */
    public void veritabaniKopyalaMealTr(){
        try {
            mealVeritabaniniSil();
        }catch (Exception e){e.printStackTrace();}

        DatabaseCopyHelperMealTr helper = new DatabaseCopyHelperMealTr(this);
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDataBase();

    }


    /**
     * Collapses the bookmark actions by animating the button offsets back to zero and hiding the
     * three labels.
     */
    private void fabMenuleriGizle() {
        fabAcildiMi = false;
        fabKaldiginSayfayaDon.animate().translationX(0);
        fabSayfayiKaydet.animate().translationY(0);
        fabSayfaOkundu.animate().translationY(0);

        txtFabKaydetAciklama.setVisibility(View.GONE);
        txtFabSayfaOkunduAciklama.setVisibility(View.GONE);
        txtFabSayfayaDonAciklama.setVisibility(View.GONE);

        txtFabKaydetAciklama.animate().translationX(0);
        txtFabSayfaOkunduAciklama.animate().translationX(0);
        txtFabSayfayaDonAciklama.animate().translationX(0);
    }

    /**
     * Expands the actions: the return-to-page button slides left and the save button slides up by
     * fabmenu_1, and the mark-read button slides up by fabmenu_sayfaokundu. The labels follow
     * their buttons, and negative translations move left and up.
     */
    private void fabMenuleriGoster() {
        fabAcildiMi = true;
        txtFabKaydetAciklama.setVisibility(View.VISIBLE);
        txtFabSayfayaDonAciklama.setVisibility(View.VISIBLE);
        txtFabSayfaOkunduAciklama.setVisibility(View.VISIBLE);
        txtFabKaydetAciklama.animate().translationY(-getResources().getDimension(R.dimen.fabmenu_1));
        txtFabSayfayaDonAciklama.animate().translationX(-getResources().getDimension(R.dimen.fabmenu_1));
        fabKaldiginSayfayaDon.animate().translationX(-getResources().getDimension(R.dimen.fabmenu_1));
        fabSayfayiKaydet.animate().translationY(-getResources().getDimension(R.dimen.fabmenu_1));
        fabSayfaOkundu.animate().translationY(-getResources().getDimension(R.dimen.fabmenu_sayfaokundu));
        txtFabSayfaOkunduAciklama.animate().translationY(-getResources().getDimension(R.dimen.fabmenu_sayfaokundu));
    }

    private void calmaHiziniYukle() { // Çalma hızlarını spinnera ekle
        // The order of these five labels defines the speed index that updateSeekBar maps to 1.0,
        // 1.2, 1.5, 1.7 and 2.0. Inserting or reordering entries shifts both that mapping and the
        // saved index.
        ArrayList<String> sesHizlari=new ArrayList<>();
            sesHizlari.add(getResources().getString(R.string.mp_hiz_normal));
            sesHizlari.add(getResources().getString(R.string.mp_hiz_biriki));
            sesHizlari.add(getResources().getString(R.string.mp_hiz_birbucuk));
            sesHizlari.add(getResources().getString(R.string.mp_hiz_biryedi));
            sesHizlari.add(getResources().getString(R.string.mp_hiz_iki));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(KuranOkuBenden.this, android.R.layout.simple_dropdown_item_1line,sesHizlari);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
            spinnerKoBendenSesHizi.setAdapter(adapter);

            spinnerKoBendenSesHizi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // getChildAt(0) is the spinner's displayed item view. It can be null before
                    // layout, and in that case neither the styling nor the saved index is written.
                    TextView txt = (TextView) adapterView.getChildAt(0);
                    if (txt != null) {
                        txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                        txt.setTextSize(15);
                        editorSpKuranBilgileri.putInt("seciliSesHizi",i);editorSpKuranBilgileri.commit(); // seçili çalma hızının index nosunu kaydet
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });
    }

    /**
     * Fills the sura and juz spinners and chains their listeners: a juz selects its sura, a sura
     * reloads its ayah list, and an ayah finds its page and arms the go-to-page button.
     */
    private void spinnerlariYukle() {
        //region SPINNER-1
        kuranOkuVeritabani = new KuranOkuVeritabani(KuranOkuBenden.this);
        KuranOkuDAO dao = new KuranOkuDAO();

        // Burası surelerin adını çekiyor
        ArrayList<String> surelerList = dao.kuranSureleriGetir(kuranOkuVeritabani);
        // Keeps the first occurrence of each sura name in DAO order. Other code treats spinner
        // position plus one as the sura number, so this order has to follow sura numbering.
        ArrayList<String> uniqueNames = new ArrayList<> ();
        for(String i :surelerList) {
            if(!uniqueNames.contains(i)) {
                uniqueNames.add(i);
            }
        }
        // These adapters use the application context, so their item views are inflated with the
        // application theme rather than the activity's.
        sureAdapter= new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_dropdown_item_1line,uniqueNames);
        sureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKoBendenSure.setAdapter(sureAdapter);

        // Burası cüzler
        ArrayList<Integer> cuzlerList = dao.kuranCuzleriGetir(kuranOkuVeritabani);
        // Same de-duplication for juz numbers; contains compares the boxed Integers with equals,
        // that is by value.
        ArrayList<Integer> uniqueCuz = new ArrayList<> ();
        for(int i :cuzlerList) {
            if(!uniqueCuz.contains(i)) {
                uniqueCuz.add(i);
            }
        }
        cuzAdapter= new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_dropdown_item_1line,uniqueCuz);
        cuzAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKoBendenCuz.setAdapter(cuzAdapter);
        //endregion

        spinnerKoBendenCuz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Juz listener: position i is treated as juz i+1. The DAO returns the sura name for
            // that juz, and a null result leaves the sura spinner unchanged.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView txt = (TextView) adapterView.getChildAt(0);
                if (txt != null) {
                    txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                    txt.setTextSize(18);
                }
                KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();
                String sureString = kuranOkuDAO.kuranCuzeGoreSureleriGetir(kuranOkuVeritabani, i + 1);
                if (sureString != null) {
                    int spinnerPosition = sureAdapter.getPosition(sureString);
                    spinnerKoBendenSure.setSelection(spinnerPosition);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // Sura listener: each selection replaces the ayah spinner's adapter with the ayah list of
        // the selected sura, and that can then fire the ayah listener.
        spinnerKoBendenSure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView txt = (TextView) adapterView.getChildAt(0);
                if (txt != null) {
                    txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                    txt.setTextSize(18);
                }
                // The selected sura name is the key the DAO uses to look up that sura's ayah list.
                String spinnerdenSecilenler=spinnerKoBendenSure.getSelectedItem().toString();
                KuranOkuDAO kuranOkuDAO=new KuranOkuDAO();
                ArrayList<Integer> surelerinAyetlerList=kuranOkuDAO.kuranSureninAyetiniGetir(kuranOkuVeritabani,spinnerdenSecilenler);
                ArrayAdapter<Integer> arrayAdapter=new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_dropdown_item_1line,surelerinAyetlerList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerKoBendenAyet.setAdapter(arrayAdapter);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // Ayah listener: the page comes from the selected sura name and the ayah position plus
        // one; the sura spinner is then moved to the sura the DAO reports for that page.
        spinnerKoBendenAyet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView txt = (TextView) adapterView.getChildAt(0);
                if (txt != null) {
                    txt.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                    txt.setTextSize(18);
                }
                String sureSpinnerdenSecilenler = spinnerKoBendenSure.getSelectedItem().toString();
                final int sayfam=new KuranOkuDAO().sureVeAyeteGoreSayfaGetir(kuranOkuVeritabani,sureSpinnerdenSecilenler,spinnerKoBendenAyet.getSelectedItemPosition()+1);
                String surePozisyonu=new KuranOkuDAO().kuranSayfayaGoreSureleriGetir(kuranOkuVeritabani,sayfam);
                if (surePozisyonu!=null){
                    int spinnerPosition = sureAdapter.getPosition(surePozisyonu);
                    spinnerKoBendenSure.setSelection(spinnerPosition);
                }

                // The go-to-page listener is replaced on every ayah selection and captures the
                // page computed here. In page mode the picker jumps to that page; in sura mode it
                // jumps to the selected sura number, with a maximum of 115.
                btnKobSayfayaGit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recviewiDoldur(sayfam);
                        if (radiobtnSayfayaGoreGetir.isChecked()){
                            number_pickerKuranOku.setValue(sayfam);
                        }else if (radiobtnSureyeGoreGetir.isChecked()){
                            number_pickerKuranOku.setMaxValue(115);
                            number_pickerKuranOku.setValue(spinnerKoBendenSure.getSelectedItemPosition() + 1);
                        }
                    }
                });
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

    }

    /**
     * Styles the picker and sets its range for the current mode: sura mode uses 1 to 115 with the
     * selected sura position plus one, and page mode uses 1 to 604 with the saved page. If neither
     * radio button is checked, only the minimum is set here.
     */
    private void numberPickerGorseliniYukle() {
        kuranSayfa = spKuranBilgileri.getInt("currentpage", 1);

        number_pickerKuranOku.setDividerColor(ContextCompat.getColor(KuranOkuBenden.this,R.color.browser_actions_bg_grey));
        number_pickerKuranOku.setSelectedTextColorResource(R.color.widgetBeyazi);
        number_pickerKuranOku.setSelectedTypeface(getString(R.string.manrope_bold));
        number_pickerKuranOku.setTextColor(ContextCompat.getColor(KuranOkuBenden.this,R.color.browser_actions_bg_grey));
        number_pickerKuranOku.setTypeface(getString(R.string.manrope_light));

        number_pickerKuranOku.setMinValue(1);
        if (radiobtnSureyeGoreGetir.isChecked()){
            number_pickerKuranOku.setMaxValue(115);
            number_pickerKuranOku.setValue(spinnerKoBendenSure.getSelectedItemPosition()+1);
        }else if (radiobtnSayfayaGoreGetir.isChecked()){
            number_pickerKuranOku.setMaxValue(604);
            number_pickerKuranOku.setValue(kuranSayfa);
        }
        number_pickerKuranOku.setFadingEdgeEnabled(true);
        number_pickerKuranOku.setScrollerEnabled(true);
        // With wrapping on, scrolling past the maximum continues at 1, and scrolling below 1
        // continues at the maximum.
        number_pickerKuranOku.setWrapSelectorWheel(true);
        number_pickerKuranOku.setAccessibilityDescriptionEnabled(true);
    }

    /**
     * On every picker change, the sura spinner is synced to the new value first and the list is
     * reloaded after that.
     */
    private void sayfaDegistir() {
        number_pickerKuranOku.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (radiobtnSureyeGoreGetir.isChecked()){
                    // In sura mode the value is a sura number whose name the DAO returns; a null
                    // name leaves the spinner alone.
                    String surePozisyonu=new KuranOkuDAO().kuranSureAdiSureNoyaGore(kuranOkuVeritabani,number_pickerKuranOku.getValue());
                    if (surePozisyonu!=null){
                        int spinnerPosition = sureAdapter.getPosition(surePozisyonu);
                        spinnerKoBendenSure.setSelection(spinnerPosition);
                    }

                }else if (radiobtnSayfayaGoreGetir.isChecked()){
                    // In page mode the value is a page number, and the DAO gives the sura name to
                    // select for that page.
                    String sureAdiSayfadan=new KuranOkuDAO().kuranSayfayaGoreSureleriGetir(kuranOkuVeritabani,number_pickerKuranOku.getValue());
                    if (sureAdiSayfadan!=null){
                        int spinnerPozisyonu=sureAdapter.getPosition(sureAdiSayfadan);
                        spinnerKoBendenSure.setSelection(spinnerPozisyonu);
                    }

                }
                // The reload uses picker.getValue(), which holds the same value as newVal.
                recviewiDoldur(picker.getValue());

            }
        });
    }

    /**
     * Binds every view field. It must run before the other setup methods because they dereference
     * these fields; imgAyarlarKoBenden is bound to the panel-toggle view.
     */
    private void widgetlariYukle() {
        koBendenRecView=findViewById(R.id.koBendenRecView);
        number_pickerKuranOku=findViewById(R.id.number_pickerKuranOku);
        spinnerKoBendenCuz=findViewById(R.id.spinnerKoBendenCuz);
        spinnerKoBendenAyet=findViewById(R.id.spinnerKoBendenAyet);
        spinnerKoBendenSure=findViewById(R.id.spinnerKoBendenSure);
        radiobtnSayfayaGoreGetir=findViewById(R.id.radiobtnSayfayaGoreGetir);
        radiobtnSureyeGoreGetir=findViewById(R.id.radiobtnSureyeGoreGetir);
        spinnerKoBendenSesHizi=findViewById(R.id.spinnerKoBendenSesHizi);
        imgAyarlarKoBenden=findViewById(R.id.imgUstMenuAcKoBenden);
        imgAyarlaraGitKoBenden=findViewById(R.id.imgAyarlaraGitKoBenden);
        linearLayoutlKoBendenUstBilgi=findViewById(R.id.linearLayoutlKoBendenUstBilgi);

        fabGorunen=findViewById(R.id.fabGorunen);
        fabSayfayiKaydet=findViewById(R.id.fabSayfayiKaydet);
        fabKaldiginSayfayaDon=findViewById(R.id.fabKaldiginSayfayaDon);
        fabSayfaOkundu=findViewById(R.id.fabSayfaOkundu);

        imgKuranKuranOynat=findViewById(R.id.imgKuranKuranOynat);
        imgKuranKuranDuraklat=findViewById(R.id.imgKuranKuranDuraklat);
        imgKuranKuranDurdur=findViewById(R.id.imgKuranKuranDurdur);

        txtFabKaydetAciklama=findViewById(R.id.txtFabKaydetAciklama);
        txtFabSayfayaDonAciklama=findViewById(R.id.txtFabSayfayaDonAciklama);
        txtFabSayfaOkunduAciklama=findViewById(R.id.txtFabSayfaOkunduAciklama);
        txtKobMediaPlayerDevamke=findViewById(R.id.txtKobMediaPlayerDevamke);

        btnKobSayfayaGit=findViewById(R.id.btnKobSayfayaGit);

        nav_kuranokuView = findViewById(R.id.nav_mainviewKuranOku);

        imgMenuAcKuranOku = findViewById(R.id.imgMenuAcKoBenden);
        drawerLayoutKuranOku = findViewById(R.id.koDrawerLayout);
        constraintLayoutKuranOku=findViewById(R.id.koBendenConstraintLayout);

        ImageView arkaplank= findViewById(R.id.imgKobOnlineaGecis);
        linearlKobOnlineGecis = findViewById(R.id.linearlKobOnlineGecis);
        arkaplank.setBackgroundResource(R.drawable.ic_kob_online_oku_yonlendirme);

    }

    /**
     * Reloads the Arabic and translation rows for the current mode and recomputes the playback
     * range. Page mode queries by the given page. Sura mode ignores the page for the rows, uses
     * the sura spinner position plus one, and moves the picker to that sura. Each call creates new
     * database objects, DAO results and a new adapter, replacing the previous ones.
     */
    private void recviewiDoldur(int sayfa) {
        koBendenRecView.setHasFixedSize(true);
        koBendenRecView.setLayoutManager(new LinearLayoutManager(KuranOkuBenden.this));

        kuranOkuVeritabani=new KuranOkuVeritabani(KuranOkuBenden.this);
        if(radiobtnSayfayaGoreGetir.isChecked()) {
            KuranOkuDAO dao = new KuranOkuDAO();
            kuranOkuBilgileriList = dao.kuranSayfayaGoreListe(kuranOkuVeritabani, sayfa);

            mealVeritabani=new MealVeritabani(KuranOkuBenden.this);
            MealDAO mdao=new MealDAO();
            mealBilgileriList=mdao.tumMeallerList(mealVeritabani, sayfa);


        }else if (radiobtnSureyeGoreGetir.isChecked()){
            int secilenSure=spinnerKoBendenSure.getSelectedItemPosition()+1;

            KuranOkuDAO dao = new KuranOkuDAO();
            kuranOkuBilgileriList = dao.kuranSureyeGoreListe(kuranOkuVeritabani, secilenSure);

            mealVeritabani=new MealVeritabani(KuranOkuBenden.this);
            MealDAO mdao=new MealDAO();
            mealBilgileriList=mdao.sureyeGoreMeallerList(mealVeritabani,secilenSure);

            // Sura mode caps the picker at 114 and shows the selected sura number.
            number_pickerKuranOku.setMaxValue(114);
            number_pickerKuranOku.setValue(spinnerKoBendenSure.getSelectedItemPosition() + 1);
        }

        kuranOkuAdapter = new KuranOkuBendenAdapter(getApplicationContext(), this,
                kuranOkuBilgileriList,mealBilgileriList,kuranOkuVeritabani,mealVeritabani);
        koBendenRecView.setAdapter(kuranOkuAdapter);
        kuranOkuAdapter.notifyDataSetChanged();

        // The first-ayah list is always queried by page, even in sura mode; there, index 0 is then
        // overwritten with the first ayah of the sura's rows.
        sesIcinIlkAyetNolarList = new KuranOkuDAO().sayfayaGoreIlkAyetNoGetir(kuranOkuVeritabani,sayfa);
        if (radiobtnSureyeGoreGetir.isChecked() && !kuranOkuBilgileriList.isEmpty()) {
            sesIcinIlkAyetNolarList.set(0, kuranOkuBilgileriList.get(0).AYET_NO);
        }
        // Index 1 is read as well, so the DAO list needs at least two entries, or get throws.
        sesicinIlkAyetNo = sesIcinIlkAyetNolarList.get(0);
        sesicinSuredekiIlkAyetNo=sesIcinIlkAyetNolarList.get(1);
        // The listed AYET_NO values are taken as consecutive, so the last ayah is first + count -
        // 1. Example: a first ayah of 8 with 7 rows gives 14, and playback covers 8 through 14. An
        // empty list gives first - 1, so the first updateSeekBar call goes straight to the stop
        // branch.
        sayfadakiSonAyetSayisi = sesicinIlkAyetNo + kuranOkuBilgileriList.size()- 1;
    }

    private void navigationDrawerOlayi() {
        // bringToFront keeps the drawer above the content, so it receives the touches.
        nav_kuranokuView.bringToFront();
        nav_kuranokuView.setNavigationItemSelectedListener(this);
        nav_kuranokuView.setCheckedItem(R.id.nav_kuran_oku);
        nav_kuranokuView.setItemIconTintList(null);

        // No open or close description strings are passed (0, 0); the toggle is only added as a
        // drawer listener and synced.
        toggle = new ActionBarDrawerToggle(KuranOkuBenden.this, drawerLayoutKuranOku,
                0, 0);
        drawerLayoutKuranOku.addDrawerListener(toggle);
        toggle.syncState();

        // The custom menu button opens or closes the start drawer, depending on whether it is
        // currently visible.
        imgMenuAcKuranOku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                    drawerLayoutKuranOku.closeDrawer(GravityCompat.START);
                } else drawerLayoutKuranOku.openDrawer(GravityCompat.START);
            }
        });

        animationNavigationDraver();
    }

    private void animationNavigationDraver() {
        drawerLayoutKuranOku.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Pushes the content right by the drawer's visible width, so the content slides
                // with the drawer instead of being covered. Example: a 300 px drawer at offset 0.5
                // shifts it by 150 px.
                constraintLayoutKuranOku.setTranslationX(slideOffset * drawerView.getWidth());
                if (drawerLayoutKuranOku.isDrawerVisible(GravityCompat.START)) {
                    // Above API 23, the animated icon is set and restarted on every slide event
                    // while the drawer is visible; older versions get a static icon. When the
                    // drawer is fully hidden, the closed icon comes back.
                    if (Build.VERSION.SDK_INT > 23) {
                        imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_openbutton_animation_m_night);
                        navmenuOpenAnim = (AnimationDrawable) imgMenuAcKuranOku.getBackground();
                        navmenuOpenAnim.start();
                    } else imgMenuAcKuranOku.setBackgroundResource(R.drawable.nav_menu4_night);
                } else { imgMenuAcKuranOku.setBackgroundResource(R.drawable.navmenu_open_m_night); }
            }
            @Override
            public void onDrawerOpened(@NonNull View drawerView) { }
            @Override
            public void onDrawerClosed(@NonNull View drawerView) { }
            @Override
            public void onDrawerStateChanged(int newState) { }
        });
    }

    /**
     * Routes drawer items to other screens or external intents without finishing this screen, and
     * always returns true, so the item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Theme 2 is also the default. With it, the modern home screen is tried first, and the
        // classic one is used if starting the modern one throws.
        final String secilenTema= ayarlarMudahaleSP.getString("theme","2");
        switch (item.getItemId()){
            case R.id.nav_home:

                if (secilenTema.equalsIgnoreCase("2")){
                    try{
                        Intent gecis3 = new Intent(KuranOkuBenden.this, ModernMainActivity.class);
                        startActivity(gecis3);}catch (Exception e){
                        Intent gecis3 = new Intent(KuranOkuBenden.this, MainActivity.class);
                        startActivity(gecis3);
                    }
                }else{
                    Intent gecis3 = new Intent(KuranOkuBenden.this, MainActivity.class);
                    startActivity(gecis3);
                }

                break;

            case R.id.nav_aylik_vakitler:
                Intent gecis4 = new Intent(KuranOkuBenden.this, AylikNamazVakitleriActivity.class);
                startActivity(gecis4);
                break;

            case R.id.nav_pusula:
                Intent gecis5 = new Intent(KuranOkuBenden.this, KiblePusulaActivity.class);
                startActivity(gecis5);
                break;

            case R.id.nav_multimedia:
                Intent gecis6 = new Intent(KuranOkuBenden.this, MultimediaActivity.class);
                startActivity(gecis6);
                break;

            case R.id.nav_books_videos:
                Intent gecis9 = new Intent(KuranOkuBenden.this, KitapSohbetMenuActivity.class);
                startActivity(gecis9);
                break;

            case R.id.nav_ayarlar:
                Intent gecis10 = new Intent(KuranOkuBenden.this, SettingsActivity.class);
                startActivity(gecis10);
                break;

            case R.id.nav_hatirlatma_ayari:
                Intent gecis11 = new Intent(KuranOkuBenden.this, HatirlatmaAyarlariActivity.class);
                startActivity(gecis11);
                break;

            // External profile links first target the matching app package.
            // ActivityNotFoundException, thrown when that app is not installed, falls back to a
            // plain view intent that any browser can handle.
            case R.id.nav_instagram:
                Uri uri = Uri.parse("http://instagram.com/exampleaccount");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/exampleaccount")));
                }
                break;

            case R.id.nav_twitter:
                uri = Uri.parse("http://twitter.com/exampleaccount");
                likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.twitter.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/exampleaccount")));
                }
                break;

            // Share sends plain text with a store link built from this package name; any failure
            // is ignored without a message.
            case R.id.nav_paylas:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = getResources().getString(R.string.uygulayiOnerBaslik);
                    sAux = sAux + "\n\n\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) { }
                break;

            // Rate opens the store URI in a new document task kept out of history; if nothing
            // handles that scheme, it falls back to the web store page.
            case R.id.nav_oyla:
                uri = Uri.parse("market://details?id=" + this.getPackageName());
                likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;

            case R.id.nav_istatistikler:
                Intent statsintent = new Intent(this, StatsActivity.class);
                startActivity(statsintent);
                break;

            case R.id.nav_hadis_oku:
                Intent gecisHadis = new Intent(KuranOkuBenden.this, HadisKulliyatMenuActivity.class);
                startActivity(gecisHadis);
                break;

            // This item opens only after a connectivity check through EshusAdapter's own probe;
            // when offline it shows a snackbar on the drawer layout.
            case R.id.nav_esmaulhusna:
                new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {@Override public void accept(Boolean internet) {
                    if (internet){
                        Intent esmaintent=new Intent(KuranOkuBenden.this,EsmaulHusnaActivity.class);
                        startActivity(esmaintent);
                    }else{
                        Snackbar.make(drawerLayoutKuranOku,getResources().getString(R.string.nv_internetikontrolet),Snackbar.LENGTH_SHORT).show();
                    }
                }});
                break;

            // The feedback email is prefilled with OS and device details placed below several
            // blank lines for the user's text, and the chooser lets the user pick the mail app.
            case R.id.nav_geribildirim:

                Intent devintent = new Intent(Intent.ACTION_SEND);

                String os_version = System.getProperty("os.version"); // OS version
                String api_level = String.valueOf(Build.VERSION.SDK_INT); // API Level
                String manufacturer = Build.MANUFACTURER; // Manufacturer
                String device = Build.DEVICE; // Device
                String device_model= Build.MODEL; // Device model
                String product = Build.PRODUCT; // Product

                devintent.setType("text/email");
                devintent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@app.example"});
                devintent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");

                devintent.putExtra(Intent.EXTRA_TEXT,
                                "\n\n\n\n\n\nOS Version: " + os_version
                                + "\nAPI Level: "+ api_level
                                + "\nManufacturer: "+ manufacturer
                                + "\nDevice: "+ device
                                + "\nDevice Model: "+ device_model
                                + "\nDevice Product: "+product);
                startActivity(Intent.createChooser(devintent, "Send Feedback:"));
                break;

        }


        return true;
    }

    /**
     * Required by the tooltip listener interface; dismissals need no handling here.
     */
    @Override
    public void onTipDismissed(View view, int anchorViewId, boolean byUser) {

    }

}
