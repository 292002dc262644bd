/*
 * Settings screen that lets the user download or delete the Arabic Quran text and one translation
 * (meal), both tracked in the "KuranBilgileri" shared preferences. Each add button writes reset
 * flags and an "indirilecek_veri" marker, then starts a thread and enqueues a one-time WorkManager
 * request. The thread polls progress counters and done or error flags in the same preferences
 * every 700 ms and mirrors them into notification 1. On success it opens KuranOkuBenden.
 * Translation choice goes through a dialog whose spinners are filled from Volley JSON requests,
 * except for "tr", which uses a fixed list. widgetlariYukle and the preferences setup must run
 * before kuranArapcasiniEkle and mealleriEkle, because both dereference the button and editor
 * fields.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealDAO;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;
import com.google.android.material.snackbar.Snackbar;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every field is assigned in onCreate. One SharedPreferences.Editor is shared by all
 * listeners and the polling threads, so every write in this class goes through that single editor.
 */
public class KuranOkuBendenAyarlar extends AppCompatActivity {
    private AppCompatButton kobBtnKuranEkle, kobBtnMealEkle, kobBtnKuranSil, kobBtnMealSil;
    private ArrayList<String> dillerListe;
    private ArrayList<SeslerModel> seslerListe;
    /**
     * These preferences carry the state between this screen and the downloads: added flags,
     * progress counters ("indirilen_kuran", "indirilen_meal"), done flags ("k_thread",
     * "m_thread"), error flags and the chosen translation.
     */
    private SharedPreferences spKuranBilgileri;
    private SharedPreferences.Editor editorSpKuranBilgileri;
    /**
     * Each flag decides which of its add or delete buttons is enabled. It is read when the screen
     * is created, so it does not change while the screen stays open.
     */
    private boolean kuranEkliMi, mealEklimi;
    private KuranOkuBilgileriModel kuranOkuBilgileriModel;
    private ArrayList<KuranOkuBilgileriModel> kuranOkuBilgileriModels;
    private Spinner spinnerKobSesEkle;
    private Handler mHandler;
    /**
     * Kept as a field so the Cancel button and onDestroy can reach the dialog. It is replaced by a
     * new dialog on every click of the translation add button.
     */
    private AlertDialog dialogMeal;
    /**
     * Rebuilt as a new list on every language selection, so the meal adapter never mixes editions
     * from two languages.
     */
    private ArrayList<MealcilerModel> mealcilerListe;
    private KuranOkuVeritabani kuranOkuVeritabani;
    private MealVeritabani mealVeritabani;
    /**
     * secilenMeal holds the identifier last recorded by the meal spinner's item listener. The save
     * button writes it to "secilen_meal".
     */
    private String secilenMeal, secilenSes;
    /**
     * The first view is shown with an info text once a download starts. The second view shows the
     * saved translation name.
     */
    private TextView txtKobAyarlarIndirmeBilgisi, txtKobAyarlarMealci;

    public KuranOkuBendenAyarlar() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before widgetlariYukle, because findViewById searches the current
        // content view.
        setContentView(R.layout.activity_kuran_oku_benden_ayarlar);

        //widgetları yükle
        widgetlariYukle();

        //status bar rengini set et
        Window window = this.getWindow();

        // setStatusBarColor only has an effect when the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //android barı bana bırak
        window.setStatusBarColor(this.getResources().getColor(R.color.mavimiz));


        // Both databases are used only by the delete confirmations further down.
        kuranOkuVeritabani = new KuranOkuVeritabani(this);
        mealVeritabani = new MealVeritabani(this);

        //sharedpreferences
        spKuranBilgileri = getApplicationContext().getSharedPreferences
                ("KuranBilgileri", 0);
        // Mode 0 is MODE_PRIVATE. commit() is used for later writes, and it stores the values
        // synchronously, so they are in place before a thread starts or a work request is queued.
        editorSpKuranBilgileri = spKuranBilgileri.edit();
        //apply et
        editorSpKuranBilgileri.apply();
        // Both setup methods read these flags again themselves. The values here only seed the
        // fields.
        kuranEkliMi = spKuranBilgileri.getBoolean("kuraneklimi", false);
        mealEklimi = spKuranBilgileri.getBoolean("mealeklimi", false);


        //arapça kuran ekle
        kuranArapcasiniEkle();

        //meal ekle
        mealleriEkle();

        // Shows "-" until a translation has been saved, and again after a translation delete
        // removes "secilen_meal_adi".
        txtKobAyarlarMealci.setText(spKuranBilgileri.getString("secilen_meal_adi",
                "-"));

    }


    /**
     * Both progress counters are removed when the screen is destroyed. A polling loop started on a
     * later visit therefore reads 0 until the counter is written again, and shows the preparing
     * text.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //alert dialog açıksa kapat, yoksa hata basıyor
        if (dialogMeal != null) {
            dialogMeal.dismiss();
        }

        editorSpKuranBilgileri.remove("indirilen_kuran");
        editorSpKuranBilgileri.remove("indirilen_meal");
        editorSpKuranBilgileri.commit();

        finish();
    }

    /**
     * Wires the translation add and delete buttons. No network request is sent until the add
     * button is clicked, and each click builds a fresh dialog, fresh spinners and fresh requests.
     */
    private void mealleriEkle() {

        mealEklimi = spKuranBilgileri.getBoolean("mealeklimi", false);
        int mealIndirmeSirasi = spKuranBilgileri.getInt("indirilen_meal", 0);
        //meal ekle
        kobBtnMealEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                    // The view is inflated with a null parent because the AlertDialog supplies the
                    // container once setView is called.
                    View dialogMealView = getLayoutInflater().inflate(R.layout.alert_kob_meal_ekle, null);

                    final Spinner spinnerKobEkleMeal = dialogMealView.findViewById(R.id.spinnerKobEkleMeal);
                    final Spinner spinnerKobEkleDil = dialogMealView.findViewById(R.id.spinnerKobEkleDil);
                    final Button btnKobMealKaydet = dialogMealView.findViewById(R.id.btnKobMealKaydet);
                    Button btnKobIptal = dialogMealView.findViewById(R.id.btnKobIptal);

                    BlurView blurAlert = dialogMealView.findViewById(R.id.blurMealEkleAlert);

                    // The blur samples the activity's content root, the view behind the dialog.
                    // The window background is used to clear each frame, so transparent areas blur
                    // against it instead of against garbage.
                    Window windowA = getWindow();
                    ViewGroup root = windowA.getDecorView().findViewById(android.R.id.content);
                    Drawable windowBackground = windowA.getDecorView().getBackground();
                    final float radius = 10.0f;

                    // Auto update makes the blurred image follow changes in the content underneath
                    // while the dialog is open.
                    blurAlert.setupWith(root)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(KuranOkuBendenAyarlar.this))
                            .setBlurRadius(radius)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);

                    //bu çok önemli, ancak bu sayede yuvarlak köşeleri değiştirdiğimde bulanıklaşmaya devam ediyor.
                    blurAlert.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurAlert.setClipToOutline(true);


                    AlertDialog.Builder dialogMealBuilder = new AlertDialog.Builder(KuranOkuBendenAyarlar.this);

                    dialogMealBuilder.setView(dialogMealView);

                    // The dialog is created before the requests are queued. Its spinners are
                    // filled asynchronously when the responses arrive on the main thread.
                    dialogMeal = dialogMealBuilder.create();

                    //dilleri çekmek için volley kullandım
                    StringRequest stringRequestDiller = new StringRequest(Request.Method.GET, "http://api.alquran.cloud/v1/edition/language",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        // A new list per response, so a repeated request never
                                        // appends duplicate codes.
                                        dillerListe = new ArrayList<>();

                                        // The response is expected to be an object whose "data"
                                        // array holds plain language-code strings. Each code
                                        // becomes one spinner item, in array order. Any other
                                        // shape throws JSONException and falls into the catch
                                        // below.
                                        JSONObject jsonObject = new JSONObject(response);

                                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");

                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            String dilKodu = jsonArrayData.getString(i);

                                            dillerListe.add(dilKodu);

                                        }

                                        ArrayAdapter<String> arrayAdapterKobDil = new ArrayAdapter<>(KuranOkuBendenAyarlar.this,
                                                android.R.layout.simple_dropdown_item_1line, dillerListe);
                                        arrayAdapterKobDil.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        // Setting the adapter makes the spinner report its first
                                        // item as selected. The editions of the first language are
                                        // therefore loaded without any user action.
                                        spinnerKobEkleDil.setAdapter(arrayAdapterKobDil);



                                        // Fires on each language selection and rebuilds the meal
                                        // spinner for that code.
                                        spinnerKobEkleDil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                                //spinnerdaki yazı rengini beyaz
                                                TextView tempTextViewSpinnerDo = (TextView) adapterView.getChildAt(0);
                                                // getChildAt(0) is the view showing the current
                                                // selection. It can be null before the spinner is
                                                // laid out, hence the check before it is recolored
                                                // and resized.
                                                if (tempTextViewSpinnerDo != null) {
                                                    tempTextViewSpinnerDo.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                    tempTextViewSpinnerDo.setTextSize(18);
                                                }

                                                // For "tr" in any letter case, the list comes from
                                                // four fixed entries and no request is sent. Every
                                                // other code triggers a request for that language's
                                                // editions.
                                                String dil = spinnerKobEkleDil.getSelectedItem().toString();

                                                //eğer seçilen dil 'tr' ise
                                                if (dil.equalsIgnoreCase("tr")) {

                                                    //meal listesini temizle
                                                    mealcilerListe = new ArrayList<>();
                                                    //listeye tr de olan mealleri ekle
                                                    MealcilerModel mealcilerModel = new MealcilerModel("tr.diyanet", "tr",
                                                            "Diyanet İşleri", "Diyanet Isleri", "text", "translation",
                                                            "ltr");
                                                    MealcilerModel mealcilerModel2 = new MealcilerModel("tr.yazir", "tr",
                                                            "Elmalılı Hamdi Yazır", "Elmalili Hamdi Yazir", "text", "translation",
                                                            "ltr");
                                                    MealcilerModel mealcilerModel3 = new MealcilerModel("tr.golpinarli", "tr",
                                                            "Abdulbakî Gölpınarlı", "Abdulbaki Golpinarli", "text", "translation",
                                                            "ltr");
                                                    MealcilerModel mealcilerModel4 = new MealcilerModel("tr.ates", "tr",
                                                            "Süleyman Ateş", "Suleyman Ates",  "text", "translation",
                                                            "ltr");

                                                    // Entry order here is the order shown in the
                                                    // spinner, so "tr.diyanet" is selected first.
                                                    mealcilerListe.add(mealcilerModel);
                                                    mealcilerListe.add(mealcilerModel2);
                                                    mealcilerListe.add(mealcilerModel3);
                                                    mealcilerListe.add(mealcilerModel4);

                                                    // ArrayAdapter shows each MealcilerModel through its
                                                    // toString(). The same text is later saved as
                                                    // "secilen_meal_adi".
                                                    ArrayAdapter<MealcilerModel> arrayAdapterKobMeal =
                                                            new ArrayAdapter<MealcilerModel>(KuranOkuBendenAyarlar.this,
                                                                    android.R.layout.simple_dropdown_item_1line,
                                                                    mealcilerListe);


                                                    arrayAdapterKobMeal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                                    spinnerKobEkleMeal.setAdapter(arrayAdapterKobMeal);

                                                    //yoksa şuan ki yolla otomatik olarak çek onlara göre liste oluştur
                                                } else {
                                                    //dinamik olarak url oluştur.
                                                    String stUrlVolley = "http://api.alquran.cloud/v1/edition/language/";
                                                    // The language code is appended as the last path
                                                    // segment. For example, "en" requests the editions
                                                    // listed under "en".
                                                    stUrlVolley += dil;

                                                    StringRequest stringRequestMeal = new StringRequest(Request.Method.GET, stUrlVolley,
                                                            new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {

                                                                    try {
                                                                        // Replaced per response, so the meal spinner only
                                                                        // ever lists editions of the language just selected.
                                                                        mealcilerListe = new ArrayList<>();

                                                                        JSONObject jsonObject = new JSONObject(response);

                                                                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");

                                                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                                                            // Every element must be an object with all seven
                                                                            // string fields. A missing field throws
                                                                            // JSONException and stops the loop. That catch only
                                                                            // prints the trace, so the meal spinner keeps its
                                                                            // previous adapter.
                                                                            JSONObject oankiJsonObject = jsonArrayData.getJSONObject(i);
                                                                            String identifier = oankiJsonObject.getString("identifier");
                                                                            String language = oankiJsonObject.getString("language");
                                                                            String name = oankiJsonObject.getString("name");
                                                                            String englishName = oankiJsonObject.getString("englishName");
                                                                            String format = oankiJsonObject.getString("format");
                                                                            String type = oankiJsonObject.getString("type");
                                                                            String direction = oankiJsonObject.getString("direction");


                                                                            // The seven values go into the constructor in the
                                                                            // same order as the fixed "tr" entries above:
                                                                            // identifier, language, name, englishName, format,
                                                                            // type, direction.
                                                                            MealcilerModel mealcilerModel = new MealcilerModel(identifier, language, name, englishName, format, type, direction);
                                                                            mealcilerListe.add(mealcilerModel);
                                                                        }

                                                                        ArrayAdapter<MealcilerModel> arrayAdapterKobMeal = new ArrayAdapter<>(KuranOkuBendenAyarlar.this,
                                                                                android.R.layout.simple_dropdown_item_1line, mealcilerListe);
                                                                        arrayAdapterKobMeal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                                                        spinnerKobEkleMeal.setAdapter(arrayAdapterKobMeal);


                                                                        // This listener attaches to the meal spinner and
                                                                        // stays there across later language selections. Each
                                                                        // selection stores the chosen edition's identifier
                                                                        // in secilenMeal.
                                                                        spinnerKobEkleMeal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                            @Override
                                                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                                                                TextView tempTextViewSpinnerDe = (TextView) adapterView.getChildAt(0);
                                                                                tempTextViewSpinnerDe.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                                                                                tempTextViewSpinnerDe.setTextSize(18);

                                                                                // getSelectedItem returns the MealcilerModel object
                                                                                // from the adapter, so the cast matches what was
                                                                                // added to mealcilerListe.
                                                                                MealcilerModel secilenMealcilerModel = (MealcilerModel) adapterView.getSelectedItem();
                                                                                secilenMeal = secilenMealcilerModel.getIdentifier();

                                                                            }

                                                                            @Override
                                                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                                                            }
                                                                        });
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {

                                                            // A network failure while loading editions shows the
                                                            // generic translation error, with the VolleyError
                                                            // text appended after a blank line.
                                                            Toast.makeText(KuranOkuBendenAyarlar.this, getResources().getString(R.string.kuranoku_ayar_meal_volley_hatasi) + "\n\n" + error,
                                                                    Toast.LENGTH_SHORT).show();

                                                        }
                                                    });

                                                    // The 3000 ms initial timeout replaces Volley's
                                                    // default, while the retry count and backoff
                                                    // multiplier stay at Volley's defaults.
                                                    stringRequestMeal.setRetryPolicy(new DefaultRetryPolicy(
                                                            3000,
                                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                    // The request goes to the queue returned by
                                                    // Utils.istekKuyrugu for this activity.
                                                    Utils.istekKuyrugu(KuranOkuBendenAyarlar.this).add(stringRequestMeal);
                                                }


                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });


                                    } catch (JSONException e) {
                                        // A malformed language list reports the same message as a
                                        // network failure, with the exception text appended.
                                        e.printStackTrace();
                                        Toast.makeText(KuranOkuBendenAyarlar.this,
                                                getResources().getString(R.string.kuranoku_ayar_meal_volley_hatasi)
                                                        + "\n\n" + e,
                                                Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Toast.makeText(KuranOkuBendenAyarlar.this,
                                    getResources().getString(R.string.kuranoku_ayar_meal_volley_hatasi)
                                            + "\n\n" + error,
                                    Toast.LENGTH_SHORT).show();

                        }
                    });

                    stringRequestDiller.setRetryPolicy(new DefaultRetryPolicy(
                            3000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    // The language list is requested once per dialog opening. Its response handler
                    // sets up everything else in the dialog.
                    Utils.istekKuyrugu(KuranOkuBendenAyarlar.this).add(stringRequestDiller);


                    //meal kaydet
                    btnKobMealKaydet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Ignores clicks while no edition is selected, for example before the
                            // edition list has loaded or when it came back empty.
                            if (spinnerKobEkleMeal.getSelectedItem() == null) {
                                return;
                            }
                            // Both spinners and both buttons are locked, so the saved choice
                            // cannot change and the download cannot be started twice from this
                            // dialog.
                            spinnerKobEkleDil.setEnabled(false);
                            spinnerKobEkleMeal.setEnabled(false);
                            btnKobIptal.setEnabled(false);
                            btnKobMealKaydet.setEnabled(false);

                            // The done and error flags are reset to false before the thread
                            // starts. Otherwise a true value left by an earlier run would end the
                            // new polling loop at once.
                            editorSpKuranBilgileri.putBoolean("m_thread", false);
                            editorSpKuranBilgileri.putBoolean("hatavarmi_m", false);
                            editorSpKuranBilgileri.commit();

                            // Two values are stored: the identifier in "secilen_meal" and the
                            // spinner's display text in "secilen_meal_adi", which onCreate shows
                            // on the next visit.
                            editorSpKuranBilgileri.putString("secilen_meal", secilenMeal);
                            editorSpKuranBilgileri.commit();
                            editorSpKuranBilgileri.putString("secilen_meal_adi", spinnerKobEkleMeal.getSelectedItem().toString());
                            editorSpKuranBilgileri.commit();

                            txtKobAyarlarIndirmeBilgisi.setVisibility(View.VISIBLE);
                            txtKobAyarlarIndirmeBilgisi.setText(getResources().getString(R.string.kuranoku_indirme_bilgisi));

                            // Both add buttons write this key, "meal" here and "kuran" for the
                            // Arabic text, right before enqueuing the same worker.
                            editorSpKuranBilgileri.putString("indirilecek_veri", "meal"); //edit et
                            editorSpKuranBilgileri.commit();
                            //indirme notification


                            //notification manager
                            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            //intent
                            Intent intent = new Intent(getApplicationContext(),
                                    KuranOkuBenden.class);
                            PendingIntent pendingIntentVakit;
                            // From API 23 the PendingIntent is marked immutable. Request code 1 is
                            // also used by the Arabic download, so with FLAG_UPDATE_CURRENT both
                            // refer to the same PendingIntent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntentVakit = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntentVakit = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }

                            //notification builder
                            NotificationCompat.Builder notificationBuilder;
                            //on go über
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 a notification needs a channel. "kuranindirme" is
                                // created only if absent, and the system ignores later changes to
                                // importance or sound on an existing channel.
                                NotificationChannel notificationChannel = notificationManager.getNotificationChannel("kuranindirme");
                                if (notificationChannel == null) {
                                    int importance = NotificationManager.IMPORTANCE_LOW;
                                    notificationChannel = new NotificationChannel("kuranindirme", "kuranindirme", importance);
                                    notificationChannel.setDescription("kuranindirmesi");
                                    notificationChannel.setSound(null, null);
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }

                                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "kuranindirme");
                                notificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                                notificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_devam_ediyor));
                                notificationBuilder.setContentIntent(pendingIntentVakit);
                                notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
                            } else {
                                // Before API 26 the builder takes no channel, and the icon and
                                // color are set here directly.
                                notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                                notificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                                notificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_devam_ediyor));
                                notificationBuilder.setSmallIcon(R.drawable.ic_download);
                                notificationBuilder.setColor(getResources().getColor(R.color.beyaz));
                                notificationBuilder.setContentIntent(pendingIntentVakit);
                                notificationBuilder.setCategory(Notification.CATEGORY_ALARM);

                            }

                            // On API 26 and later, sound, lights and priority come from the
                            // channel, so these settings matter mainly on earlier versions. The
                            // vibration pattern is a single 0 ms delay with no vibration segment.
                            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND |
                                    Notification.DEFAULT_LIGHTS);
                            notificationBuilder.setVibrate(new long[]{0L});
                            //küçük olsun, kullanıcıyı rahatsız etmesin
                            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                            //yapıldıktan sonra yaratılan bildirim silinsin
                            notificationBuilder.setAutoCancel(true);

                            // A final reference is needed because the anonymous Runnable below
                            // captures the builder.
                            final NotificationCompat.Builder finalNotificationBuilder = notificationBuilder;

                            // The thread polls preferences instead of receiving callbacks. It
                            // rebuilds and reposts the notification roughly every 700 ms until the
                            // done flag or the error flag turns true.
                            final Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // Progress is counter*100/allSize with integer division. For
                                    // example, 1559 gives 155900/6236 = 25, and 1000 gives
                                    // 100000/6236 = 16.03, truncated to 16.
                                    int allSize = 6236;
                                    int basaridDegeri = spKuranBilgileri.getInt("indirilen_meal", 0);

                                    basaridDegeri = (basaridDegeri * 100) / allSize;

                                    boolean indirmeDurumu = spKuranBilgileri.getBoolean("m_thread", false);
                                    boolean indirmedeHataVarmi = spKuranBilgileri.getBoolean("hatavarmi_m", false);

                                    // The loop stops when "m_thread" reads true, when the error
                                    // flag breaks out, or when the percentage reaches 101. The
                                    // last case needs a counter of at least 6299, since
                                    // 629900/6236 = 101.01. This activity writes only false to
                                    // these two flags.
                                    while (!indirmeDurumu && basaridDegeri < 101) {
                                        indirmeDurumu = spKuranBilgileri.getBoolean("m_thread", false);
                                        basaridDegeri = spKuranBilgileri.getInt("indirilen_meal", 0);

                                        basaridDegeri = (basaridDegeri * 100) / allSize;

                                        indirmedeHataVarmi = spKuranBilgileri.getBoolean("hatavarmi_m", false);

                                        //eğer hata varsa döngüden çık
                                        if (indirmedeHataVarmi) {
                                            // On error only the title is set before breaking,
                                            // skipping notify. The block after the loop then posts
                                            // the final error notification.
                                            finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_hataolustu));
                                            break;
                                        }

                                        // The values were read before this sleep, so each posted
                                        // update can be up to about 700 ms old.
                                        SystemClock.sleep(700);
                                        // A percentage of 0 shows the preparing title with a
                                        // literal "(0/100)". Any other value shows the running
                                        // title with the computed percentage.
                                        if (basaridDegeri == 0) {
                                            //henüz ilerleme yok, hazırlanıyor göster
                                            finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_hazirlaniyor));
                                            finalNotificationBuilder.setContentText("(0/100)");

                                        } else {
                                            finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                                            finalNotificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_indiriliyor) + "(" + basaridDegeri + "/100)");
                                        }
                                        finalNotificationBuilder.setSmallIcon(R.drawable.ic_download);
                                        finalNotificationBuilder.setColor(getResources().getColor(R.color.beyaz));
                                        // A determinate bar with maximum 100. The percentage above
                                        // is already on that scale.
                                        finalNotificationBuilder.setProgress(100, basaridDegeri, false);


                                        // Notification id 1 replaces the previous update instead
                                        // of stacking. The Arabic download posts under the same
                                        // id.
                                        notificationManager.notify(1, finalNotificationBuilder.build());
                                    }

                                    if (indirmedeHataVarmi) {

                                        finalNotificationBuilder.setContentTitle(getResources().getString(R.string.hata));
                                        finalNotificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_tekrardeneyin));
                                        finalNotificationBuilder.setSmallIcon(R.drawable.ic_kirmizi_sil_iptal);
                                        // setProgress(0, 0, true) switches the bar to
                                        // indeterminate, so the error notification shows no stale
                                        // percentage.
                                        finalNotificationBuilder.setProgress(0, 0, true);
                                        notificationManager.notify(1, finalNotificationBuilder.build());

                                    } else {
                                        // Also reached when the loop ends because "m_thread"
                                        // turned true, so any exit without the error flag is
                                        // treated as completion. KuranOkuBenden is then opened and
                                        // this screen closed.
                                        finalNotificationBuilder.setProgress(100, 100, false);
                                        finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_tamamlandi));
                                        finalNotificationBuilder.setSmallIcon(R.drawable.hatirlatma_alarm_kaydet);
                                        notificationManager.notify(1, finalNotificationBuilder.build());

                                        Intent ıntent = new Intent(getApplicationContext(), KuranOkuBenden.class);
                                        startActivity(ıntent);
                                        finish();
                                    }

                                }
                            });
                            thread.start();

                            // The same worker class and tag are used for the Arabic text. The two
                            // runs differ here only by the "indirilecek_veri" value written before
                            // enqueuing. The tag lets the work be looked up or cancelled by name.
                            OneTimeWorkRequest oneTimeWorkRequest =
                                    new OneTimeWorkRequest.Builder(KuranIndirOnetimeWorker.class)
                                            .addTag("kuranindirworker")
                                            .build();

                            WorkManager.getInstance(getApplicationContext())
                                    .enqueue(oneTimeWorkRequest);


                            }
                    });


                    // Closing the dialog does not cancel requests already in the queue.
                    btnKobIptal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogMeal.dismiss();
                        }
                    });

                    // Back press and outside taps can still close the dialog, even after the save
                    // button has locked its own buttons.
                    dialogMeal.setCancelable(true);

                    dialogMeal.show();



            }
        });





        // Exactly one of add or delete is enabled for the translation, and the disabled one is
        // greyed with kuran_bg_gri.
        if (!mealEklimi) {
            kobBtnMealSil.setEnabled(false);
            kobBtnMealSil.setTextColor(getResources().getColor(R.color.kuran_bg_gri));
            kobBtnMealEkle.setEnabled(true);
            kobBtnMealEkle.setTextColor(getResources().getColor(R.color.widgetBeyazi));
        } else {
            kobBtnMealSil.setEnabled(true);
            kobBtnMealSil.setTextColor(getResources().getColor(R.color.widgetBeyazi));
            kobBtnMealEkle.setEnabled(false);
            kobBtnMealEkle.setTextColor(getResources().getColor(R.color.kuran_bg_gri));
        }


        // Deletion waits for the "evet" action on a long Snackbar. Ignoring it lets the Snackbar
        // time out with nothing changed.
        kobBtnMealSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Snackbar.make(view, getResources().getString(R.string.kuranoku_mealsilinsinmi), Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MealDAO mealDAO = new MealDAO();
                                // Removes all translation rows through MealDAO, using the database
                                // opened in onCreate.
                                mealDAO.tumMealleriSil(mealVeritabani);

                                // "mealeklimi" is set to false, then the done flag, error flag,
                                // progress counter and display name are removed. The next visit
                                // therefore shows "-" and re-enables the add button.
                                editorSpKuranBilgileri.putBoolean("mealeklimi", false);
                                editorSpKuranBilgileri.commit();
                                editorSpKuranBilgileri.remove("m_thread");
                                editorSpKuranBilgileri.remove("hatavarmi_m");
                                editorSpKuranBilgileri.remove("indirilen_meal");
                                editorSpKuranBilgileri.remove("secilen_meal_adi");
                                editorSpKuranBilgileri.commit();

                                // The main screen is restarted, so it reads the updated flags, and
                                // this activity is closed.
                                Intent intent = new Intent(KuranOkuBendenAyarlar.this, KuranOkuBenden.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();

            }
        });

    }

    /**
     * Same flow as the translation download without a dialog: a click starts immediately, using
     * the "k_thread", "hatavarmi_k" and "indirilen_kuran" keys.
     */
    private void kuranArapcasiniEkle() {
        kuranEkliMi = spKuranBilgileri.getBoolean("kuraneklimi", false);
        kobBtnKuranEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resetting both flags before the thread starts keeps a leftover true from ending
                // the new loop on its first check.
                editorSpKuranBilgileri.putBoolean("k_thread", false);
                editorSpKuranBilgileri.putBoolean("hatavarmi_k", false);
                editorSpKuranBilgileri.commit();

                txtKobAyarlarIndirmeBilgisi.setVisibility(View.VISIBLE);
                txtKobAyarlarIndirmeBilgisi.setText(getResources().getString(R.string.kuranoku_indirme_bilgisi));

                // "kuran" is stored before the work request is queued, under the same key the
                // translation flow sets to "meal".
                editorSpKuranBilgileri.putString("indirilecek_veri", "kuran"); //edit et
                editorSpKuranBilgileri.commit();
                //indirme notification


                //notification manager
                NotificationManager notificationManager = (NotificationManager)
                        getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                //intent
                Intent intent = new Intent(getApplicationContext(),
                        KuranOkuBenden.class);
                PendingIntent pendingIntentVakit;
                // Same request code 1 and flags as the translation flow, so both downloads update
                // one shared PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntentVakit = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentVakit = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                //notification builder
                NotificationCompat.Builder notificationBuilder;
                //on go über
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("kuranindirme");
                    if (notificationChannel == null) {
                        int importance = NotificationManager.IMPORTANCE_LOW;
                        notificationChannel = new NotificationChannel("kuranindirme", "kuranindirme", importance);
                        notificationChannel.setDescription("kuranindirmesi");
                        notificationChannel.setSound(null, null);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "kuranindirme");
                    notificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                    notificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_devam_ediyor));
                    // On this path the icon is set once here. The loop changes it only when the
                    // error flag is seen.
                    notificationBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
                    notificationBuilder.setContentIntent(pendingIntentVakit);
                    notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                    notificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                    notificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_devam_ediyor));
                    notificationBuilder.setSmallIcon(R.drawable.ic_download);
                    notificationBuilder.setColor(getResources().getColor(R.color.beyaz));
                    notificationBuilder.setContentIntent(pendingIntentVakit);
                    notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
                }

                //küçük olsun, kullanıcıyı rahatsız etmesin
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                //yapıldıktan sonra yaratılan bildirim silinsin
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND |
                        Notification.DEFAULT_LIGHTS);
                notificationBuilder.setVibrate(new long[]{0L});

                final NotificationCompat.Builder finalNotificationBuilder = notificationBuilder;

                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Same percentage rule as the translation loop. For example, 3118 stored
                        // items give 311800/6236 = 50.
                        int allSize = 6236;
                        int basaridDegeri = spKuranBilgileri.getInt("indirilen_kuran", 0);

                        basaridDegeri = (basaridDegeri * 100) / allSize;

                        boolean indirmeDurumu = spKuranBilgileri.getBoolean("k_thread", false);
                        boolean indirmedeHataVarmi = spKuranBilgileri.getBoolean("hatavarmi_k", false);

                        // Ends on "k_thread" true, on the error flag, or on a percentage of 101 or
                        // more. This class writes only false to those flags.
                        while (!indirmeDurumu && basaridDegeri < 101) {
                            indirmeDurumu = spKuranBilgileri.getBoolean("k_thread", false);
                            basaridDegeri = spKuranBilgileri.getInt("indirilen_kuran", 0);

                            basaridDegeri = (basaridDegeri * 100) / allSize;

                            indirmedeHataVarmi = spKuranBilgileri.getBoolean("hatavarmi_k", false);

                            //eğer hata varsa döngüden çık
                            if (indirmedeHataVarmi) {
                                // The red icon is set before the break. The final error post after
                                // the loop sets it again along with the title and text.
                                finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_hataolustu));
                                finalNotificationBuilder.setSmallIcon(R.drawable.ic_kirmizi_sil_iptal);
                                break;
                            }

                            SystemClock.sleep(700);
                            if (basaridDegeri == 0) {
                                //henüz ilerleme yok, hazırlanıyor göster
                                finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_hazirlaniyor));
                                finalNotificationBuilder.setContentText("(0/100)");

                            } else {
                                finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_basladi));
                                finalNotificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_indiriliyor) + "(" + basaridDegeri + "/100)");
                            }
                            // Unlike the translation loop, icon and color are not reset on each
                            // pass, so the icon set at build time stays.
                            finalNotificationBuilder.setProgress(100, basaridDegeri, false);


                            notificationManager.notify(1, finalNotificationBuilder.build());
                        }

                        // Error path: an indeterminate bar plus a retry message. Any other loop
                        // exit is treated as success.
                        if (indirmedeHataVarmi) {
                            finalNotificationBuilder.setProgress(0, 0, true);
                            finalNotificationBuilder.setContentTitle(getResources().getString(R.string.hata));
                            finalNotificationBuilder.setContentText(getResources().getString(R.string.kuranoku_indirme_tekrardeneyin));
                            finalNotificationBuilder.setSmallIcon(R.drawable.ic_kirmizi_sil_iptal);

                            notificationManager.notify(1, finalNotificationBuilder.build());
                        } else {
                            // Success fills the bar, swaps in the completion icon, reposts id 1,
                            // then opens KuranOkuBenden and closes this screen.
                            finalNotificationBuilder.setProgress(100, 100, false);
                            finalNotificationBuilder.setContentTitle(getResources().getString(R.string.kuranoku_indirme_tamamlandi));
                            finalNotificationBuilder.setSmallIcon(R.drawable.hatirlatma_alarm_kaydet);
                            notificationManager.notify(1, finalNotificationBuilder.build());

                            Intent ıntent = new Intent(getApplicationContext(), KuranOkuBenden.class);
                            startActivity(ıntent);
                            finish();
                        }

                    }
                });
                thread.start();

                // Enqueued right after the polling thread starts, so the thread first shows the
                // preparing state until the counter moves.
                OneTimeWorkRequest oneTimeWorkRequest =
                        new OneTimeWorkRequest.Builder(KuranIndirOnetimeWorker.class)
                                .addTag("kuranindirworker")
                                .build();

                WorkManager.getInstance(getApplicationContext())
                        .enqueue(oneTimeWorkRequest);

            }
        });


        // Exactly one of the two Arabic buttons is enabled, based on "kuraneklimi" read at the
        // start of this method.
        if (!kuranEkliMi) {
            kobBtnKuranSil.setEnabled(false);
            kobBtnKuranSil.setTextColor(getResources().getColor(R.color.kuran_bg_gri));

            kobBtnKuranEkle.setTextColor(getResources().getColor(R.color.widgetBeyazi));
            kobBtnKuranEkle.setEnabled(true);
        } else {

            kobBtnKuranSil.setEnabled(true);
            kobBtnKuranSil.setTextColor(getResources().getColor(R.color.widgetBeyazi));

            kobBtnKuranEkle.setEnabled(false);
            kobBtnKuranEkle.setTextColor(getResources().getColor(R.color.kuran_bg_gri));
        }

        kobBtnKuranSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirmation works as for translations: nothing is deleted unless "evet" is
                // tapped before the Snackbar times out.
                Snackbar.make(view, getResources().getString(R.string.kuranoku_kuransilinsinmi), Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(R.string.evet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();
                                // Removes all Arabic text rows through KuranOkuDAO, using the
                                // database opened in onCreate.
                                kuranOkuDAO.tumKuranSil(kuranOkuVeritabani);

                                // "kuraneklimi" is cleared and the Arabic done flag, error flag
                                // and progress counter are removed, so a later download starts
                                // from a clean state.
                                editorSpKuranBilgileri.putBoolean("kuraneklimi", false);
                                editorSpKuranBilgileri.commit();
                                editorSpKuranBilgileri.remove("k_thread");
                                editorSpKuranBilgileri.remove("hatavarmi_k");
                                editorSpKuranBilgileri.remove("indirilen_kuran");
                                editorSpKuranBilgileri.commit();
                                Intent ıntent = new Intent(KuranOkuBendenAyarlar.this, KuranOkuBenden.class);
                                startActivity(ıntent);
                                finish();
                            }
                        }).show();

            }
        });
    }

    /**
     * Must run after setContentView and before the setup methods, which attach listeners to these
     * fields.
     */
    private void widgetlariYukle() {
        kobBtnKuranEkle = findViewById(R.id.kobBtnKuranEkle);
        kobBtnMealEkle = findViewById(R.id.kobBtnMealEkle);
        kobBtnKuranSil = findViewById(R.id.kobBtnKuranSil);
        kobBtnMealSil = findViewById(R.id.kobBtnMealSil);
        spinnerKobSesEkle = findViewById(R.id.spinnerKobSesEkle);
        txtKobAyarlarIndirmeBilgisi = findViewById(R.id.txtKobAyarlarIndirmeBilgisi);
        txtKobAyarlarMealci = findViewById(R.id.txtKobAyarlarMealci);
    }

    /**
     * Back opens KuranOkuBenden explicitly and closes this screen, instead of returning to
     * whatever activity lies below it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(KuranOkuBendenAyarlar.this, KuranOkuBenden.class);
        startActivity(intent);
        finish();
    }


}
