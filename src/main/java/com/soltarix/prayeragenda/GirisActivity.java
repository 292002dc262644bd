/*
 * Runs the app's animated entry screen, which leads into one of two main screens. It picks that
 * screen from a stored theme value and checks a server list for a newer app version. onCreate sets
 * up the views and the lamp animations, then starts the asynchronous version request. It also
 * clears scheduled background work once, may ask the user to allow background starts for the
 * current device maker, and either opens the main screen at once or waits for a tap. The Volley
 * response handler compares the installed version code with the server's and, if it is lower,
 * shows an update dialog. That dialog can send the user to a store page or on to the main screen.
 */
package com.soltarix.prayeragenda;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GirisActivity extends AppCompatActivity {

    /**
     * Preference file read for two values: the entry-screen preference and the theme string that
     * decides which main activity opens.
     */
    private SharedPreferences ayarlarMudahaleSP;

    /**
     * Fields of the server's version entry, filled in the Volley response handler and then wrapped
     * in versionBilgileri for the dialog.
     */
    private String version_yenilikler_tr;
    private String version_yenilikler_en;
    private String yeni_version_name;
    private int yeni_version_code;
    private int version_id;
    /**
     * Installed version code and name, read from PackageManager in the response handler. The code
     * stays 0 if that lookup fails.
     */
    private int eski_version_code;
    private String eski_version_name;

    /**
     * Built from the server fields just before the comparison. The dialog text reads its name and
     * its localized change notes.
     */
    private VersionBilgileri versionBilgileri;

    /**
     * The "sozBilgileri" preference file, where the first-run block sets "ilkGirismi".
     */
    private SharedPreferences spSozBilgileri;
    private SharedPreferences.Editor editorSpSozBilgileri;

    private int tanitimiGosterildiMi;
    private int tanitimiGosterildiMiYeniTanitimID = 1;

    /**
     * Frame animations of the three lamp images. They are assigned in onCreate and started in
     * onWindowFocusChanged, and stay null if the casting block fails.
     */
    private AnimationDrawable lambaSolAnim;
    private AnimationDrawable lambaOrtaAnim;
    private AnimationDrawable lambaSagAnim;

    //--------------------------------------------------------------//
    private SharedPreferences spUygulamaBilgileri;
    /**
     * Kept as a field because alertBildirimi writes the permission flag through it after the
     * dialog button is tapped, well after onCreate has returned.
     */
    private SharedPreferences.Editor editorSpUygulamaBilgileri;

    /**
     * Views and animations are set up first. The version request starts before the status bar,
     * first-run, permission and routing steps, so its response always arrives after onCreate has
     * finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);

        final ImageView imgBG = (ImageView) findViewById(R.id.imageViewBG);
        final ImageView imgSolLamba = (ImageView) findViewById(R.id.imageViewSolLamba);
        final ImageView imgOrtaLamba = (ImageView) findViewById(R.id.imageViewOrtaLamba);
        final ImageView imgSagLamba = (ImageView) findViewById(R.id.imageViewSagLamba);
        final ImageView imgKapi = (ImageView) findViewById(R.id.imageViewKapi);
        final TextView txtMahya = (TextView) findViewById(R.id.textViewMahya);
        final TextView txtGiris = (TextView) findViewById(R.id.textViewGiris);

        ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ayarlarMudahaleSP.edit();
        editor.apply();


        // The background drawable must be an animation-list for these casts to succeed. Any
        // failure is swallowed, and the animation fields then stay null.
        try {
            imgSolLamba.setBackgroundResource(R.drawable.login_animation);
            imgOrtaLamba.setBackgroundResource(R.drawable.login_animation);
            imgSagLamba.setBackgroundResource(R.drawable.login_animation);
            lambaSolAnim = (AnimationDrawable) imgSolLamba.getBackground();
            lambaOrtaAnim = (AnimationDrawable) imgOrtaLamba.getBackground();
            lambaSagAnim = (AnimationDrawable) imgSagLamba.getBackground();
        } catch (Exception e) {
        }

        //-----------------------------------------------------------------
        Animation myAnim = AnimationUtils.loadAnimation(GirisActivity.this, R.anim.giris_kapi_donme_animasyonu);
        // The door image plays a one-off view animation. The lamp frame animations are not started
        // here but once the window has focus.
        imgKapi.startAnimation(myAnim);

        // createFromAsset throws if the font asset is absent, and this call sits outside any try
        // block.
        Typeface mahyafont = Typeface.createFromAsset(getAssets(), "fonts/mahya_font.ttf");
        txtMahya.setTypeface(mahyafont);
        txtMahya.setText(getResources().getString(R.string.mahya_giris_ekrani));


        // The request runs asynchronously. Its dialog appears later and only if this activity is
        // not finishing by then.
        versionlariKontrolEt();


        //Durum çubuğunun rengini ayarlıyoruz
        Window w = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        //---------------Bildirimlar Sizin için-------------------------//
        try {
            // Both preference files are opened inside one try block. A failure anywhere in this
            // section is printed and skips the rest of the section, including the permission
            // prompt.
            spSozBilgileri = getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
            editorSpSozBilgileri = spSozBilgileri.edit();
            editorSpSozBilgileri.apply();

            spUygulamaBilgileri = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
            editorSpUygulamaBilgileri = spUygulamaBilgileri.edit();
            editorSpUygulamaBilgileri.apply();
            // The default of true makes this block run when the key has never been stored. It
            // cancels every WorkManager job under the four tags, so work scheduled by an earlier
            // install state is dropped.
            if (spUygulamaBilgileri.getBoolean("bildirimlerIptalmi", true)) //ilk çalışmda çalışacak daha sonra girmeyecek
            {
                //tüm namaz vakitleri bildirimlerini iptal ediyoruz
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("namazBildirimTag");
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("icerikBildirimiTag");
                //tüm içerikleri otomatik güncelleme işlemlerini iptal ediyoruz
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("icerikYenileTag");
                //Namaz vakitlerini otomatik güncelleme işlemlerini iptal ediyoruz
                WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("namazYenileTag");

                // Storing false means later launches skip the cancel block, unless the app's data
                // is cleared.
                editorSpUygulamaBilgileri.putBoolean("bildirimlerIptalmi", false);
                editorSpUygulamaBilgileri.apply();

                // commit writes synchronously, so "ilkGirismi" is on disk before the activity
                // moves on.
                editorSpSozBilgileri.putBoolean("ilkGirismi", true);
                editorSpSozBilgileri.commit();
            }

            // False until the user taps the positive button of alertBildirimi.
            boolean izinVerildiMi = spUygulamaBilgileri.getBoolean("bildirimizniverildimi", false);//batarayı gündemden çıkartmaları için kullanıcıdan izin alınıyor
            String manufacturer = Build.MANUFACTURER;
            Intent intent = new Intent();//burası arka plan çalışması için gerekli
            if (!izinVerildiMi) {
                // Each branch targets one device maker's auto-start or background-launch settings
                // screen, matching Build.MANUFACTURER without regard to case. For a maker not
                // listed, no dialog appears and the flag stays false, so the check repeats on each
                // launch.
                if ("xiaomi".equalsIgnoreCase(manufacturer) || "redmi".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    alertBildirimi(intent);

                } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    alertBildirimi(intent);

                } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    alertBildirimi(intent);
                } else if ("huawei".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    alertBildirimi(intent);
                } else if ("honor".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    alertBildirimi(intent);
                } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                    alertBildirimi(intent);
                } else if ("nokia".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"));
                    alertBildirimi(intent);
                } else if ("asus".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"));
                    alertBildirimi(intent);
                }
            }
        } catch (Exception e) {
            // Exceptions here are printed only. Routing and the click listeners below still run.
            e.printStackTrace();
        }
        //---------------Bildirimler Sizin için-------------------------//

        SharedPreferences spSosUygulamaBilgileri = getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        // The same "UygulamaBilgileri" file as spUygulamaBilgileri, opened again through a local
        // handle.
        SharedPreferences.Editor editorSosUygulamaBilgileri = spSosUygulamaBilgileri.edit();
        editorSosUygulamaBilgileri.apply();
        // Defaults to 0 when the key has never been written.
        tanitimiGosterildiMi = spSosUygulamaBilgileri.getInt("tanitimiGosterildiMi", 0);

        // With the default true, the screen waits for a tap on the door or the text. False opens
        // the main screen straight away.
        boolean giristercihiPrefAyar = ayarlarMudahaleSP.getBoolean("giristercihi_pref_ayar", true);
        if (!giristercihiPrefAyar) {
            // Theme "1" opens MainActivity and "2" opens ModernMainActivity. Any other stored
            // value starts nothing. Unlike the click handlers, this path does not call finish(),
            // so this activity stays in the back stack and its version dialog can still appear.
            String theme = ayarlarMudahaleSP.getString("theme", "2");
            if (theme.equalsIgnoreCase("1")) {
                Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                startActivity(intent);
            } else if (theme.equalsIgnoreCase("2")) {
                Intent intent = new Intent(GirisActivity.this, ModernMainActivity.class);
                startActivity(intent);
            }

        }


        // Tapping the door routes by theme and then finishes this activity. A version response
        // arriving after that sees isFinishing() true and shows no dialog.
        imgKapi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if (theme.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (theme.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(GirisActivity.this, ModernMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Same routing and finish as the door tap, for the entry text.
        txtGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if (theme.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (theme.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(GirisActivity.this, ModernMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

    }

    /**
     * Both branches request the same version list and run the same comparison. They differ in
     * which array entry they read, which store the update button opens, the dialog's blur
     * background and whether the dialog can be cancelled. Errors from the network, JSON parsing or
     * the package lookup never block the entry screen.
     */
    private void versionlariKontrolEt() {
        String manufacturer = Build.MANUFACTURER; // Cihazın distribüsyon şirketini buluyoruz
        // The device maker selects the branch here, which also decides which store the update
        // button uses.
        if ("huawei".equalsIgnoreCase(manufacturer)) {//eğer huawei cihaz ise market linki değişiyor
            // Volley delivers this listener on the main thread by default, so the dialog can be
            // built directly in it.
            StringRequest request = new StringRequest(Request.Method.GET, "https://app-updates.example/agendaprayer/versions/allversions.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        try {
                            // yanıtı ISO-8859-1 baytlarından UTF-8 olarak yeniden çözüyoruz
                            byte[] b = response.toString().getBytes("ISO-8859-1");
                            response = new String(b, "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only the language code is compared, so "tr" selects the Turkish notes
                        // for any Turkish region.
                        String sistemDiliStr = Locale.getDefault().getLanguage();
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("versions");
                        // This branch reads index 1, the second entry of "versions". An array with
                        // fewer than two entries, or any missing key, throws JSONException, which
                        // is caught below with no dialog shown.
                        JSONObject jsonObjectItem = jsonArray.getJSONObject(1);
                        version_id = jsonObjectItem.getInt("version_id");
                        yeni_version_code = jsonObjectItem.getInt("version_code");
                        yeni_version_name = jsonObjectItem.getString("version_name");
                        version_yenilikler_tr = jsonObjectItem.getString("yenilikler_tr");
                        version_yenilikler_en = jsonObjectItem.getString("yenilikler_en");


                        // The constructor receives the five values just parsed, in field order.
                        versionBilgileri = new VersionBilgileri(version_id, yeni_version_code, yeni_version_name, version_yenilikler_tr, version_yenilikler_en);

                        //Burada sürüm kodumuzu verisini ve sürüm ismini çekiyoruz (alerdialogda kullacağız yeni versionun eski versiyona göre ne olduğu yazıyor ya)
                        try {
                            // versionCode is the int build number compared below. versionName is
                            // only shown in the dialog text.
                            PackageInfo pInfo = GirisActivity.this.getApplicationContext().getPackageManager().getPackageInfo(GirisActivity.this.getApplicationContext().getPackageName(), 0);
                            eski_version_name = pInfo.versionName;
                            eski_version_code = pInfo.versionCode;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }


                        //eski version ile yeni versiyonun karşılaştırıyoruz
                        if (eski_version_code < yeni_version_code && !isFinishing()) { // kapıdan girildiyse pencere kalmadı
                            // The dialog shows only when the installed code is strictly lower than
                            // the server's. For example, installed 41 against server 42 shows it,
                            // while 42 against 42 does not.
                            final View dialogLayout = getLayoutInflater().inflate(R.layout.yeniliklere_yonlendirmeler_alertviewtasarimi, null);
                            final Button btnYenilikTamam = dialogLayout.findViewById(R.id.btnYenilikTamam);
                            final Button btnYenilikHayir = dialogLayout.findViewById(R.id.btnYenilikHayir);
                            final TextView txtGuncellemeEskiVersionu = dialogLayout.findViewById(R.id.txtGuncellemeEskiVersionu);
                            final TextView txtGuncellemeYeniVersionu = dialogLayout.findViewById(R.id.txtGuncellemeYeniVersionu);
                            final TextView txtYenilikBelirtme = dialogLayout.findViewById(R.id.txtYenilikBelirtme);

                            // Built from a custom layout, so its buttons are plain Buttons with
                            // their own listeners rather than dialog buttons, and tapping them
                            // does not dismiss the dialog by itself.
                            final AlertDialog.Builder guncellemeIsteBuilder = new AlertDialog.Builder(GirisActivity.this, R.style.MyDialogThemeNamazVakti);
                            guncellemeIsteBuilder.setView(dialogLayout);
                            // Shows the installed version name.
                            txtGuncellemeEskiVersionu.setText(getResources().getString(R.string.yeniliklerSurumunuz) + " " + eski_version_name);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The Spanned from fromHtml is joined to a String with +, so any
                                // HTML markup in the version name becomes plain text. The change
                                // notes below are set as Spanned and keep their styling.
                                txtGuncellemeYeniVersionu.setText(getResources().getString(R.string.yeniliklerYeniVersion) + " " + Html.fromHtml(versionBilgileri.getVersion_name(), Html.FROM_HTML_MODE_COMPACT));
                            }
                            // The notes are chosen by system language: Turkish for "tr", English
                            // for every other language.
                            if (sistemDiliStr.equalsIgnoreCase("tr")) {//dil türkel ise türkçe
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtYenilikBelirtme.setText(Html.fromHtml(versionBilgileri.getYenilikler_tr(), Html.FROM_HTML_MODE_COMPACT));
                                }
                            } else {//değil ise ngilizce
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtYenilikBelirtme.setText(Html.fromHtml(versionBilgileri.getYenilikler_en(), Html.FROM_HTML_MODE_COMPACT));
                                }
                            }


                            // The update button tries the device maker's store app first and falls
                            // back to a web page. Either way it finishes this activity without
                            // opening a main screen.
                            btnYenilikTamam.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    // The store scheme is resolved against installed activities,
                                    // and only the activity whose package matches the one named in
                                    // the loop is used.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + getPackageName()));
                                    PackageManager packageManager = getPackageManager();
                                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                                    boolean isIntentSafe = false;
                                    for (ResolveInfo activity : activities) {
                                        // On a match, the intent is pinned to that exact component
                                        // so no chooser appears. The loop then stops after
                                        // launching it.
                                        if (activity.activityInfo.applicationInfo.packageName.equals("com.huawei.appmarket")) {
                                            isIntentSafe = activity != null;
                                            ComponentName comp = new ComponentName(activity.activityInfo.applicationInfo.packageName, activity.activityInfo.name);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                            intent.setComponent(comp);
                                            startActivity(intent);
                                            break;
                                        }
                                    }
                                    // No matching store activity was found, so the store's web
                                    // page for the app opens in a browser instead.
                                    if (!isIntentSafe) {
                                        final String huaweiGooglePlay = "https://appgallery.cloud.huawei.com/marketshare/app/C103425057";
                                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(huaweiGooglePlay));
                                        startActivity(in);
                                    }
                                    finish();
                                }
                            });


                            // The decline button routes to the themed main screen exactly as the
                            // entry taps do.
                            btnYenilikHayir.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String theme = ayarlarMudahaleSP.getString("theme", "2");
                                    if (theme.equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    } else if (theme.equalsIgnoreCase("2")) {
                                        Intent intent = new Intent(GirisActivity.this, ModernMainActivity.class);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            });


                            // This dialog can be cancelled with back or an outside tap. The user
                            // then stays on the entry screen with no routing done.
                            guncellemeIsteBuilder.setCancelable(true);
                            guncellemeIsteBuilder.show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Network and server errors are ignored, so the entry screen simply carries on
                // without a dialog.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // The queue comes from the app's Utils helper, with this activity passed as the
            // context.
            RequestQueue requestQueue = Utils.istekKuyrugu(this);
            requestQueue.add(request);
        } else {


            // The same endpoint as the other branch, but the version entry is read from index 0.
            StringRequest request = new StringRequest(Request.Method.GET, "https://app-updates.example/agendaprayer/versions/allversions.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {


                        try {
                            // yanıtı ISO-8859-1 baytlarından UTF-8 olarak yeniden çözüyoruz
                            byte[] b = response.toString().getBytes(StandardCharsets.ISO_8859_1);
                            response = new String(b, StandardCharsets.UTF_8);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String sistemDiliStr = Locale.getDefault().getLanguage();


                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("versions");
                        // Index 0 is the first entry of "versions". An empty array or a missing
                        // key throws JSONException, and no dialog is shown.
                        JSONObject jsonObjectItem = jsonArray.getJSONObject(0);
                        version_id = jsonObjectItem.getInt("version_id");
                        yeni_version_code = jsonObjectItem.getInt("version_code");
                        yeni_version_name = jsonObjectItem.getString("version_name");
                        version_yenilikler_tr = jsonObjectItem.getString("yenilikler_tr");
                        version_yenilikler_en = jsonObjectItem.getString("yenilikler_en");


                        // Wraps the parsed values for the dialog text, as in the other branch.
                        versionBilgileri = new VersionBilgileri(version_id, yeni_version_code, yeni_version_name, version_yenilikler_tr, version_yenilikler_en);

                        //Burada sürüm kodumuzu verisini ve sürüm ismini çekiyoruz (alerdialogda kullacağız yeni versionun eski versiyona göre ne olduğu yazıyor ya)
                        try {
                            // The same lookup as in the other branch, though here the code is read
                            // before the name.
                            PackageInfo pInfo = GirisActivity.this.getApplicationContext().getPackageManager().getPackageInfo(GirisActivity.this.getApplicationContext().getPackageName(), 0);
                            eski_version_code = pInfo.versionCode;
                            eski_version_name = pInfo.versionName;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }


                        //eski version ile yeni versiyonun karşılaştırıyoruz
                        if (eski_version_code < yeni_version_code && !isFinishing()) { // kapıdan girildiyse pencere kalmadı
                            // Same strict comparison and isFinishing guard as the other branch.
                            // This layout also contains a BlurView behind the dialog content.
                            final View dialogLayout = getLayoutInflater().inflate(R.layout.yeniliklere_yonlendirmeler_alertviewtasarimi, null);
                            final Button btnYenilikTamam = dialogLayout.findViewById(R.id.btnYenilikTamam);
                            final Button btnYenilikHayir = dialogLayout.findViewById(R.id.btnYenilikHayir);
                            final BlurView blurAlertYenilikleriGoster = dialogLayout.findViewById(R.id.blurAlertYenilikleriGoster);
                            final TextView txtGuncellemeEskiVersionu = dialogLayout.findViewById(R.id.txtGuncellemeEskiVersionu);
                            final TextView txtGuncellemeYeniVersionu = dialogLayout.findViewById(R.id.txtGuncellemeYeniVersionu);
                            final TextView txtYenilikBelirtme = dialogLayout.findViewById(R.id.txtYenilikBelirtme);


                            // Uses the same dialog theme and custom layout approach as the other
                            // branch.
                            final AlertDialog.Builder guncellemeIsteBuilder = new AlertDialog.Builder(GirisActivity.this, R.style.MyDialogThemeNamazVakti);
                            guncellemeIsteBuilder.setView(dialogLayout);

                            // Blur radius passed to BlurView. Larger values spread the blur
                            // further.
                            float radius = 15;
                            View decorView = getWindow().getDecorView();


                            // The activity's content view is the source being blurred, so the
                            // entry screen shows blurred behind the dialog.
                            ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
                            Drawable windowBackground = decorView.getBackground();
                            // setBlurAutoUpdate keeps the blur redrawing as the animated content
                            // underneath changes.
                            blurAlertYenilikleriGoster
                                    .setupWith(rootView)//pencerenin içerik görünümünü blurlamak için veriyoruz
                                    .setFrameClearDrawable(windowBackground)//yukarda aldığımız backgroundu atıyoruz ki blurları düzgün algılasın
                                    .setBlurAlgorithm(new RenderScriptBlur(GirisActivity.this))
                                    .setBlurRadius(radius)//blurun etkisini ayarlıyoruz
                                    .setBlurAutoUpdate(true)//çizimlerde blur otomatik güncellensin
                                    .setHasFixedTransformationMatrix(true);
                            // Clipping to the background outline restricts the blurred area to the
                            // shape of the view's background drawable.
                            blurAlertYenilikleriGoster.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                            blurAlertYenilikleriGoster.setClipToOutline(true);

                            // Fills the same text fields as the other branch, with HTML in the
                            // version name reduced to plain text by the concatenation.
                            txtGuncellemeEskiVersionu.setText(getResources().getString(R.string.yeniliklerSurumunuz) + " " + eski_version_name);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                txtGuncellemeYeniVersionu.setText(getResources().getString(R.string.yeniliklerYeniVersion) + " " + Html.fromHtml(versionBilgileri.getVersion_name(), Html.FROM_HTML_MODE_COMPACT));
                            }
                            if (sistemDiliStr.equalsIgnoreCase("tr")) {//dil türkel ise türkçe
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtYenilikBelirtme.setText(Html.fromHtml(versionBilgileri.getYenilikler_tr(), Html.FROM_HTML_MODE_COMPACT));
                                }
                            } else {//değil ise ngilizce
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtYenilikBelirtme.setText(Html.fromHtml(versionBilgileri.getYenilikler_en(), Html.FROM_HTML_MODE_COMPACT));
                                }
                            }


                            // Opens the app's page via the market scheme. If no activity handles
                            // that scheme, it falls back to the web URL, then finishes this
                            // activity.
                            btnYenilikTamam.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Uri market = Uri.parse("market://details?id=".concat(getPackageName()));
                                    final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, market);
                                    // NO_HISTORY, MULTIPLE_TASK and NEW_DOCUMENT open the store
                                    // page as a separate document task that is not kept in
                                    // history.
                                    rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                                    try {
                                        startActivity(rateAppIntent);

                                    } catch (ActivityNotFoundException e) {
                                        // This fallback is not wrapped in its own try block, so a
                                        // device with no browser would throw here.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }
                                    // Finishes without opening a main screen, so returning from
                                    // the store leaves this activity gone.
                                    finish();
                                }
                            });


                            btnYenilikHayir.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String theme = ayarlarMudahaleSP.getString("theme", "2");
                                    if (theme.equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    } else if (theme.equalsIgnoreCase("2")) {
                                        Intent intent = new Intent(GirisActivity.this, ModernMainActivity.class);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            });


                            // Not cancellable here, so only the two buttons close it, and both
                            // finish this activity.
                            guncellemeIsteBuilder.setCancelable(false);
                            guncellemeIsteBuilder.show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // The request is queued through the same helper as the other branch.
            RequestQueue requestQueue = Utils.istekKuyrugu(this);
            requestQueue.add(request);
        }
    }

    /**
     * The intent must already have its component set by the caller. The dialog has only a positive
     * button and cannot be cancelled, so tapping it is the only way to close it.
     */
    private void alertBildirimi(final Intent intent) {
        // Uses the general dialog theme, not the one used by the version dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(GirisActivity.this, R.style.MyDialogTheme);
        builder.setTitle(getResources().getString(R.string.bildirimizni_baslik));
        builder.setMessage(getResources().getString(R.string.bildirimizni_icerik))
                .setCancelable(false)
                .setIcon(R.drawable.bildirim_uyarisi)
                .setPositiveButton(getResources().getString(R.string.evet), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // A settings screen that does not exist on the device throws
                            // ActivityNotFoundException, which is swallowed here.
                            startActivity(intent);//Burda batarayı gündemden çıkarma ve güç almayı önlemek için kullanıcıya sorulur
                        } catch (Exception ignored) {
                        }
                        // The flag is stored even when the launch failed, so the prompt is not
                        // shown again on later launches.
                        editorSpUygulamaBilgileri.putBoolean("bildirimizniverildimi", true);//alertdialogdan geçtiğini belirtiyoruz
                        editorSpUygulamaBilgileri.apply();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Frame animations started during onCreate may not run before the window is attached, so they
     * are started once focus changes. This also runs on focus loss, where start() on a running
     * AnimationDrawable has no effect.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // If the casts in onCreate failed, these fields are null and the resulting exception
            // is swallowed.
            lambaSolAnim.start();
            lambaOrtaAnim.start();
            lambaSagAnim.start();
        } catch (Exception e) {
        }

    }
}
