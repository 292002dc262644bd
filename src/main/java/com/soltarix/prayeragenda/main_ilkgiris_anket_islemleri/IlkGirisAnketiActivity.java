/*
 * First-run survey screen: it checks the fine-location permission, offers a device autostart
 * settings screen once, and then runs a ViewPager of survey pages with a dot indicator. Each page
 * reports its answers through the InterfaceAnket callbacks, which only set boolean fields. Next
 * moves forward only when the current page's answer flag is set. On the last page the start button
 * writes the answers to shared preferences and opens a main screen chosen by the theme preference.
 * There are three pages when mVakitOncedenEkliMi is true and four otherwise, and both the button
 * logic and onPageSelected depend on that count.
 */
package com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.soltarix.prayeragenda.GirisActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

public class IlkGirisAnketiActivity extends AppCompatActivity implements InterfaceAnket {


    private ViewPager viewPagerSliderIlkAnket;
    private LinearLayout noktalarLLIlkAnket;
    private Button btnIlkAnketBaslayalim,btnSkipIlkAnket,btnNextIlkAnket;
    /**
     * Dot views rebuilt by noktaEkle on every page change; the entry at the current position is
     * highlighted.
     */
    private TextView [] txtNoktalar;

    private NamazVaktiVeritabani namazVaktiVeritabani;


    private Animation animation;
    /**
     * Index of the selected page, kept by onPageSelected and read by the Next button to decide
     * whether to advance.
     */
    private int currentPos=0;

    private AnketIlkGirisSliderAdapter sliderAdapter;

    /**
     * Completion flags, one per survey page, set by the InterfaceAnket callbacks; while a flag is
     * false, Next does nothing on that page.
     */
    private boolean mVakitTercihiYapildimi,mGunsonuBildirimTercihiYapildimi,mGirisEkraniTercihiYapildimi;

    /**
     * Answers saved by the start button; the end-of-day notification choice defaults to true and
     * the other two to false until a page reports otherwise.
     */
    private boolean mVakitSecimi=false,mGirisEkraniSecimi=false, mGunsonuBildirimitSecimi=true,mVakitOncedenEkliMi;

    /**
     * Set by izinler; the slider is only built when this is true.
     */
    private boolean mKonumIzniVerildimi = false;


    private int girisSayisi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilk_giris_anketi);

        // Must run before izinler, which calls setAdapter on the ViewPager found here.
        widgetlariYukla();

        izinler();


    }


    /**
     * Kept as fields so the dialog's positive button in alertBildirimi can reuse this editor after
     * izinler returns.
     */
    SharedPreferences spUygulamaBilgileri;
    SharedPreferences.Editor editorSpUygulamaBilgileri;


    public void izinler(){

        // When the permission is missing, the request is made and the slider is left unbuilt;
        // onRequestPermissionsResult then restarts or leaves the activity.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED){
            //izin verildi.
            mKonumIzniVerildimi = true;
        }else {
            Toast.makeText(this,getResources().getString(R.string.konumiznialinmadi),Toast.LENGTH_SHORT).show();
            // Request code 44 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(IlkGirisAnketiActivity.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},44);
            mKonumIzniVerildimi = false;
        }

        spUygulamaBilgileri = getApplicationContext().getSharedPreferences("UygulamaBilgileri",MODE_PRIVATE);
        editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
        editorSpUygulamaBilgileri.apply();


        //Xiaomi, Redmi, Oppo, Vivo, Huawei, Honor, OnePlus, Nokia ve ASUS işletim sistemlerinde Uygulamalar otomatik izinlerini kontrol edelim ve uygulama çalışırken bildirim gönderebilsin
        boolean bildirimizniverildimi = spUygulamaBilgileri.getBoolean("bildirimizniverildimi",false);
        // The autostart prompt runs whether or not location was granted, and only until the stored
        // flag becomes true.
        String manufacturer = Build.MANUFACTURER;
        if(!bildirimizniverildimi){
            Intent intent = new Intent();
            // Each supported manufacturer, matched case-insensitively, gets an intent aimed at
            // that vendor's settings activity; any other manufacturer gets no dialog.
            if ("xiaomi".equalsIgnoreCase(manufacturer) ||"redmi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                alertBildirimi(intent);
            }else if ("oppo".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.coloros.safecenter","com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                alertBildirimi(intent);
            }else if ("vivo".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.vivo.permissionmanager","com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                alertBildirimi(intent);
            }else if ("huawei".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.huawei.systemmanager","com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                alertBildirimi(intent);
            }else if ("honor".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.huawei.systemmanager","com.huawei.systemmanager.optimize.process.ProtectActivity"));
                alertBildirimi(intent);
            }else if ("oneplus".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.oneplus.security","com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                alertBildirimi(intent);
            }else if ("nokia".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.evenwell.powersaving.g3","com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"));
                alertBildirimi(intent);
            }else if ("asus".equalsIgnoreCase(manufacturer)){
                intent.setComponent(new ComponentName("com.asus.mobilemanager","com.asus.mobilemanager.autostart.AutoStartActivity"));
                alertBildirimi(intent);
            }
        }

        // Builds the slider with this activity as the adapter's context and callback target, draws
        // dots for page 0 and wires the page listener and buttons.
        if (mKonumIzniVerildimi){
            sliderAdapter = new AnketIlkGirisSliderAdapter(this);
            viewPagerSliderIlkAnket.setAdapter(sliderAdapter);

            // onPageSelected is not called for the first page, so the initial dots are drawn here.
            noktaEkle(0);
            viewPagerSliderIlkAnket.addOnPageChangeListener(changeListener);
            butonClickleri();
        }else {
            Toast.makeText(this,getResources().getString(R.string.konumizniveriniz),Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Handles only request code 44; any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case 44 :
                // Granted: the activity is relaunched so izinler runs again with the permission
                // present and builds the slider. Denied, or an empty result: the user is sent to
                // GirisActivity.
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    //tekrar kontrol et.
                    startActivity(new Intent(this,IlkGirisAnketiActivity.class));
                    finish();
                }else{
                    Toast.makeText(this,getResources().getString(R.string.konumizniveriniz),Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(this, GirisActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog with only a positive button, so the user can dismiss it only
     * by accepting.
     */
    private void alertBildirimi(final Intent intent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setTitle(getResources().getString(R.string.bildirimizni_baslik));
        builder.setMessage(getResources().getString(R.string.bildirimizni_icerik))
                .setCancelable(false)
                .setIcon(R.drawable.bildirim_uyarisi)
                .setPositiveButton(getResources().getString(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try{
                            startActivity(intent);
                        }catch (Exception e){}
                        // Saved after the launch attempt even when startActivity throws, so the
                        // prompt is not shown again on the next run.
                        editorSpUygulamaBilgileri.putBoolean("bildirimizniverildimi",true);
                        editorSpUygulamaBilgileri.apply();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Called only from izinler after the permission check succeeds; Next and start get no
     * listeners otherwise.
     */
    public void butonClickleri() {

        btnNextIlkAnket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a time already set there are three pages: 0 is end-of-day notification and
                // 1 is entry screen. Without one there are four: 0 time, 1 notification, 2 entry
                // screen. Example: no preset time, currentPos 1 and
                // mGunsonuBildirimTercihiYapildimi true, so the pager moves to page 2.
                if (mVakitOncedenEkliMi){
                    if (currentPos == 0 && mGunsonuBildirimTercihiYapildimi){
                        viewPagerSliderIlkAnket.setCurrentItem(currentPos+1);
                    }
                    if (currentPos == 1 && mGirisEkraniTercihiYapildimi){
                        viewPagerSliderIlkAnket.setCurrentItem(currentPos+1);
                    }
                }else {
                    if (currentPos == 0 && mVakitTercihiYapildimi){
                        viewPagerSliderIlkAnket.setCurrentItem(currentPos+1);
                    }
                    if (currentPos == 1 && mGunsonuBildirimTercihiYapildimi){
                        viewPagerSliderIlkAnket.setCurrentItem(currentPos+1);
                    }
                    if (currentPos == 2 && mGirisEkraniTercihiYapildimi){
                        viewPagerSliderIlkAnket.setCurrentItem(currentPos+1);
                    }
                }

            }
        });

        // Finishes the survey by marking it shown, saving each answer and handing over to a main
        // screen.
        btnIlkAnketBaslayalim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences spUygulamaBilgileri = getApplicationContext().getSharedPreferences("UygulamaBilgileri",MODE_PRIVATE);
                SharedPreferences.Editor editorUygulamaBilgileri = spUygulamaBilgileri.edit();
                editorUygulamaBilgileri.apply();
                // Stored in the UygulamaBilgileri file; the answers below go into the package's
                // default preferences file.
                editorUygulamaBilgileri.putBoolean("ilkGirisAnketiGosterildimi",true);
                editorUygulamaBilgileri.apply();

                //tercihleri kaydet.
                final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);
                final SharedPreferences.Editor editorTercihler = sharedPreferences.edit();

                editorTercihler.apply();
                editorTercihler.putBoolean("giristercihi_pref_ayar",mGirisEkraniSecimi);
                editorTercihler.apply();
                editorTercihler.putBoolean("bildirim_ayarlar_namaz",mGunsonuBildirimitSecimi);
                editorTercihler.apply();
                editorTercihler.putBoolean("ilkankettenmiGeliyor",true);
                editorTercihler.apply();
                editorTercihler.putBoolean("ilkanketGosterildiMi",true);
                editorTercihler.apply();

                // The time choice is stored only when the survey included the time page.
                if (!mVakitOncedenEkliMi){
                    editorTercihler.putBoolean("vakiteklensinTercihi",mVakitSecimi);
                    editorTercihler.apply();
                }


                // The theme defaults to "2". "1" opens MainActivity and "2" opens
                // ModernMainActivity; any other value opens nothing, and the activity still
                // finishes.
                String secilenTema = sharedPreferences.getString("theme","2");
                if (secilenTema.equalsIgnoreCase("1")){
                    startActivity(new Intent(IlkGirisAnketiActivity.this, MainActivity.class));
                }else if (secilenTema.equalsIgnoreCase("2")){
                    startActivity(new Intent(IlkGirisAnketiActivity.this, ModernMainActivity.class));
                }


                finish();

            }
        });

    }

    /**
     * Only onPageSelected does any work; it tracks the position and swaps Next for the start
     * button on the last page.
     */
    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Dots are redrawn before currentPos changes, so the highlighted dot always matches
            // the page index i.
            noktaEkle(i);
            currentPos = i;

            // The last index is 2 with three pages and 3 with four; that page shows the animated
            // start button and hides Next, and every earlier page does the reverse.
            if (mVakitOncedenEkliMi){
                if (i == 0){
                    btnNextIlkAnket.setVisibility(View.VISIBLE);
                    btnIlkAnketBaslayalim.setVisibility(View.INVISIBLE);
                }else if (i == 1){
                    btnNextIlkAnket.setVisibility(View.VISIBLE);
                    btnIlkAnketBaslayalim.setVisibility(View.INVISIBLE);
                }else if (i == 2){
                    animation = AnimationUtils.loadAnimation(IlkGirisAnketiActivity.this,R.anim.buton_gecisi_hatiralatma_tanitim);
                    btnIlkAnketBaslayalim.setAnimation(animation);
                    btnIlkAnketBaslayalim.setVisibility(View.VISIBLE);
                    btnNextIlkAnket.setVisibility(View.INVISIBLE);
                }
            }else {
                if (i == 0){
                    btnNextIlkAnket.setVisibility(View.VISIBLE);
                    btnIlkAnketBaslayalim.setVisibility(View.INVISIBLE);
                }else if (i == 1){
                    btnNextIlkAnket.setVisibility(View.VISIBLE);
                    btnIlkAnketBaslayalim.setVisibility(View.INVISIBLE);
                }else if (i == 2){
                    btnNextIlkAnket.setVisibility(View.VISIBLE);
                    btnIlkAnketBaslayalim.setVisibility(View.INVISIBLE);
                }else if (i == 3){
                    animation = AnimationUtils.loadAnimation(IlkGirisAnketiActivity.this,R.anim.buton_gecisi_hatiralatma_tanitim);
                    btnIlkAnketBaslayalim.setAnimation(animation);
                    btnIlkAnketBaslayalim.setVisibility(View.VISIBLE);
                    btnNextIlkAnket.setVisibility(View.INVISIBLE);
                }
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Called on each page change; it opens the prayer-time database, reads today's record and
     * chooses the dot count from that record's district field.
     */
    private void noktaEkle(int position) {

        namazVaktiVeritabani = new NamazVaktiVeritabani(getApplicationContext());
        String nvIlce = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today()).getNv_ilce();

        // No district for today gives 4 dots at text size 50; a non-empty district gives 3 dots at
        // size 40.
        if (nvIlce == null || nvIlce.isEmpty()){
            txtNoktalar = new TextView[4];
            noktalarLLIlkAnket.removeAllViews();

            for (int i=0;i<txtNoktalar.length;i++){
                txtNoktalar[i] = new TextView(IlkGirisAnketiActivity.this);
                txtNoktalar[i].setText(Html.fromHtml("&#183;"));
                txtNoktalar[i].setTextSize(50);
                noktalarLLIlkAnket.addView(txtNoktalar[i]);

            }
        }else {
            txtNoktalar = new TextView[3];
            noktalarLLIlkAnket.removeAllViews();

            for (int i=0;i<txtNoktalar.length;i++){
                txtNoktalar[i] = new TextView(IlkGirisAnketiActivity.this);
                txtNoktalar[i].setText(Html.fromHtml("&#183;"));
                txtNoktalar[i].setTextSize(40);
                noktalarLLIlkAnket.addView(txtNoktalar[i]);

            }
        }





        // position indexes the array just built, so it has to stay below the dot count chosen
        // above. The dot gets a fall animation, black colour and a different HTML entity.
        if (txtNoktalar.length>0){
            animation= AnimationUtils.loadAnimation(IlkGirisAnketiActivity.this, R.anim.anket_noktalarin_hareketi_dusme);
            txtNoktalar[position].setAnimation(animation);
            txtNoktalar[position].setTextColor(getResources().getColor(R.color.modern_siyah));
            txtNoktalar[position].setText(Html.fromHtml("&#8760;"));
        }

    }

    /**
     * Binds the layout views. btnSkipIlkAnket is looked up here.
     */
    private void widgetlariYukla() {

        viewPagerSliderIlkAnket = findViewById(R.id.viewPagerSliderIlkAnket);
        noktalarLLIlkAnket = findViewById(R.id.noktalarLLIlkAnket);
        btnIlkAnketBaslayalim = findViewById(R.id.btnIlkAnketBaslayalim);
        btnSkipIlkAnket = findViewById(R.id.btnSkipIlkAnket);
        btnNextIlkAnket = findViewById(R.id.btnNextIlkAnket);
    }

    /**
     * The InterfaceAnket callbacks only store their argument. Nothing reacts until Next or start
     * reads the fields.
     */
    @Override
    public void vakitTercihiYapildimi(boolean tercihtamamlandiMi) {
        mVakitTercihiYapildimi = tercihtamamlandiMi;
    }

    @Override
    public void gunsonuBildirimTercihiYapildimi(boolean tercihtamamlandiMi) {
        mGunsonuBildirimTercihiYapildimi = tercihtamamlandiMi;
    }

    @Override
    public void girisEkraniTercihiYapildimi(boolean tercihtamamlandiMi) {
        mGirisEkraniTercihiYapildimi = tercihtamamlandiMi;
    }

    @Override
    public void vakitSecimi(boolean vakiteklensinmi) {
        mVakitSecimi = vakiteklensinmi;
    }

    @Override
    public void gunsonuBildirimitSecimi(boolean gunsonubildirimisecimi) {
        mGunsonuBildirimitSecimi = gunsonubildirimisecimi;
    }

    @Override
    public void girisEkraniSecimi(boolean girisekraniSecimi) {
        mGirisEkraniSecimi = girisekraniSecimi;
    }

    /**
     * Selects the three-page or four-page flow used by both the Next button and onPageSelected.
     */
    @Override
    public void vakitOncedenEkliMi(boolean vakitOncedenEkliMi) {
        mVakitOncedenEkliMi = vakitOncedenEkliMi;
    }
}
