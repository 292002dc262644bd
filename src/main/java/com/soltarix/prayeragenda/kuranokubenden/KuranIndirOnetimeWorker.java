/*
 * Downloads either the full Quran text or one chosen translation edition from a remote JSON API as
 * a single background job, and stores every ayah in a local database, one insert per ayah. doWork
 * reads the KuranBilgileri preferences to pick the download, starts a Volley GET through the app's
 * background request queue, and then blocks on a one-shot latch until the success or error
 * listener has finished. Both listeners share one preferences editor. They record the global
 * number of the last stored ayah as progress, then set completion and error flags that report the
 * outcome. On a Turkish locale, surah names are rewritten to Turkish titles before storage; on any
 * other locale only apostrophes are stripped from the English name.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealDAO;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * A WorkManager Worker, so doWork runs off the main thread. Every field except the latch is
 * assigned inside doWork or a download helper, so those fields hold meaningful values only during
 * one run.
 */
public class KuranIndirOnetimeWorker extends Worker {

    /**
     * Preferences file holding the download choice, the progress counters and the outcome flags.
     * It is opened in doWork before either helper runs, because the meal helper reads it at once
     * and both listeners write to it.
     */
    private SharedPreferences spKuranBilgileri;
    /**
     * A single editor reused by doWork and by every listener. Each put or remove below is followed
     * by commit, which writes synchronously, so every change is on disk before the next step runs.
     */
    private SharedPreferences.Editor editorSpKuranBilgileri;

    /**
     * Created by kuranIndir and handed to each Quran row insert; it stays null during a meal run.
     */
    private KuranOkuVeritabani kuranOkuVeritabani;
    /**
     * Created by mealIndir and handed to each translation row insert; it stays null during a Quran
     * run.
     */
    private MealVeritabani mealVeritabani;
    /**
     * The count is one. The listener that runs, whether success or error, counts it down once at
     * its end, which releases the await in doWork. A CountDownLatch cannot be reset, so each
     * worker object waits for exactly one response.
     */
    private final CountDownLatch indirmeBitti = new CountDownLatch(1); // yanıt işlenene dek iş sürer


    /**
     * Only forwards to Worker. The WorkerParameters input data is never read in this class; the
     * download choice comes from preferences instead.
     */
    public KuranIndirOnetimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }





    /**
     * Runs on the worker's background thread. It opens preferences, dispatches on
     * indirilecek_veri, then waits for the asynchronous Volley listener so the job does not end
     * while rows are still being inserted. In every path shown it returns Result.success after the
     * wait. Whether the download worked is reported only through the preference flags the
     * listeners set.
     */
    @NonNull
    @Override
    public Result doWork() {

        // The choice of what to download and the flags written by the listeners all live in this
        // one private file. Any code that sets the choice or reads the outcome has to use the same
        // file name.
        spKuranBilgileri = getApplicationContext().getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE);
        // The editor is created once here and reached by the listener callbacks through the field,
        // so all writes in this class go through one editor object.
        editorSpKuranBilgileri = spKuranBilgileri.edit();
        editorSpKuranBilgileri.apply();


        // Defaults to kuran when the key is absent, so a run with no stored choice downloads the
        // Quran text.
        String indirilecek_veri = spKuranBilgileri.getString("indirilecek_veri","kuran");

        // The comparison ignores case, so a stored value such as Kuran or KURAN also selects the
        // Quran download.
        if (indirilecek_veri.equalsIgnoreCase("kuran")){

            // Only builds and enqueues the request and returns at once. Parsing and inserting
            // happen later in a listener, which is why the latch wait below is needed.
            kuranIndir();

        }else if (indirilecek_veri.equalsIgnoreCase("meal")) {

            // Also returns right after enqueueing. The edition to fetch is read inside the helper
            // from the secilen_meal key.
            mealIndir();

        }

        // The wait keeps the Worker alive. Without it, doWork would return as soon as the request
        // was queued, and WorkManager would treat the job as finished before any row was written.
        try {
            // Blocks with no timeout. The network part is bounded by the request's retry policy,
            // but parsing and inserting the whole response also happen before the listener counts
            // down.
            indirmeBitti.await();
        } catch (InterruptedException e) {
            // On interruption the stack trace is printed and the method goes on to return without
            // waiting any longer. The listener may then still be inserting rows.
            e.printStackTrace();
        }

        // Reached once the latch has opened or the wait was interrupted; the preference flags, not
        // this value, show whether data was stored.
        return Result.success();

    }

    /**
     * Builds the edition URL from the stored selection, registers the success and error listeners,
     * and adds the request to the shared background queue. On success every ayah becomes a meal
     * row and mealeklimi is set. On a parse failure or a request error, the stored edition name
     * and ses_dili are removed.
     */
    private void mealIndir() {
        // The empty default makes the URL end with quran/ and no edition. The server's reply to
        // that then decides whether the parse path or the error path runs.
        String secilen_meal = spKuranBilgileri.getString("secilen_meal","");

        // The database is opened before the request is sent, so the listener can insert rows as
        // soon as the response arrives.
        mealVeritabani = new MealVeritabani(getApplicationContext());

        // The selection is appended without encoding. For example, a stored value E gives a path
        // ending in /v1/quran/E.
        String url = "https://api.alquran.cloud/v1/quran/"+ secilen_meal;

        // A GET whose body arrives as one String. The whole response is held in memory and parsed
        // into a single JSONObject below.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            // Walks data.surahs and then each surah's ayahs, inserting one row per ayah and
            // updating progress after each insert. A missing key or a value of the wrong type
            // throws JSONException, which skips the rest of both loops. Rows inserted before that
            // point are not removed here.
            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON object throws here, before any row is written, and
                    // goes straight to the catch block.
                    JSONObject jsonObject = new JSONObject(response);
                    // Get the array of surahs
                    JSONArray surahsArray = jsonObject.getJSONObject("data").getJSONArray("surahs");

                    // Iterate through each surah
                    for (int i = 0; i < surahsArray.length(); i++) {
                        // Surahs are handled in array order. The stored surah number comes from
                        // each object's number field, not from the loop index i.
                        JSONObject surah = surahsArray.getJSONObject(i);
                        // Extract surah information
                        int surahNumber = surah.getInt("number");
                        // The name exactly as the API sends it, passed unchanged to the insert
                        // alongside the display name built below.
                        String surahName = surah.getString("name");
                        // The source string for the display name that the locale branches compute.
                        String surahEnglishName = surah.getString("englishName");
                        // Starts empty, but both locale branches assign it before the insert. It
                        // reaches the insert empty only if the API's englishName is itself empty.
                        String surahEnglishNameTranslation = "";

                        // Evaluated once per surah from the JVM default locale. getLanguage
                        // returns the lowercase ISO code, for example tr on a Turkish device.
                        String currentLanguage = java.util.Locale.getDefault().getLanguage();

                        // A Turkish device gets the fixed Turkish titles below; every other
                        // language keeps the transliterated English name with apostrophes removed.
                        if (currentLanguage.equalsIgnoreCase("tr")) {

                            // A lone apostrophe has no special meaning as a regular expression, so
                            // split breaks on each literal apostrophe.
                            String regex = "'";
                            String input = surahEnglishName;
                            // For example, an input of Al-An'aam splits into the two pieces Al-An
                            // and aam. A name with no apostrophe gives a one-element array holding
                            // the whole name.
                            String[] sp = input.split(regex);

                            // Joining with an empty separator drops every apostrophe, so Al-An'aam
                            // becomes Al-Anaam, the spelling the table keys below use. Empty
                            // pieces from a leading apostrophe or from doubled apostrophes add
                            // nothing to the result.
                            surahEnglishNameTranslation = String.join("", sp);

                            // Each branch compares the whole cleaned name, ignoring case, and on a
                            // match assigns a Turkish title ending in Sûresi. The chain runs top
                            // to bottom and stops at the first hit. A name that matches no key
                            // keeps its cleaned English spelling.
                            if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Faatiha")) {
                                // The string already equals the search text here, so replace
                                // produces just the Turkish title and nothing of the English name
                                // remains.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Faatiha", "Fâtiha Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Baqara")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Baqara", "Bakara Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Aal-i-Imraan")) {
                                // Hyphens are not removed by the cleaning step, so the key keeps
                                // the hyphens of the cleaned API spelling.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Aal-i-Imraan", "Âl-i İmrân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nisaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nisaa", "Nisâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anaam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anaam", "Enâm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Araaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Araaf", "Arâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anfaal")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anfaal", "Enfâl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tawba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tawba", "Tevbe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yunus")) {
                                // Short keys without an article prefix are still whole-string
                                // comparisons, so Yunus matches only the name Yunus and not a
                                // longer name that contains it.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yunus", "Yûnus Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Hud")) {
                                // The three-letter key is compared against the entire name, so a
                                // longer name that merely contains these letters does not select
                                // this branch.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Hud", "Hûd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yusuf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yusuf", "Yûsuf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Rad")) {
                                // Example of the apostrophe step feeding the table: an input of
                                // Ar-Ra'd would be cleaned to Ar-Rad before this comparison, which
                                // is why the key has no apostrophe.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Rad", "Rad Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ibrahim")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ibrahim", "İbrâhîm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hijr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hijr", "Hicr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nahl")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nahl", "Nahl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Israa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Israa", "İsrâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kahf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kahf", "Kehf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Maryam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Maryam", "Meryem Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Taa-Haa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Taa-Haa", "Tâhâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anbiyaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anbiyaa", "Enbiyâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hajj")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hajj", "Hac Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muminoon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muminoon", "Müminûn  Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Noor")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Noor", "Nûr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Furqaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Furqaan", "Furkân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shuaraa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shuaraa", "Şuarâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naml")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naml", "Neml Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qasas")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qasas", "Kasas Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ankaboot")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ankaboot", "Ankebût Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Room")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Room", "Rûm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Luqman")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Luqman", "Lokmân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Sajda")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Sajda", "Secde Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ahzaab")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ahzaab", "Ahzâb Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Saba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Saba", "Sebe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Faatir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Faatir", "Fâtır Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yaseen")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yaseen", "Yâsîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Saaffaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Saaffaat", "Sâffât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Saad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Saad", "Sâd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zumar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zumar", "Zümer Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ghafir")) {
                                // The Turkish title is taken from the table, not derived from the
                                // key, so this pair differs in more than spelling. Changing either
                                // side means editing the entry here and the matching one in
                                // kuranIndir.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ghafir", "Mümin Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Fussilat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Fussilat", "Fussilet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shura")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shura", "Şûrâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zukhruf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zukhruf", "Zuhruf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ad-Dukhaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ad-Dukhaan", "Duhân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jaathiya")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jaathiya", "Câsiye Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ahqaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ahqaf", "Ahkâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Muhammad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Muhammad", "Muhammed Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fath")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fath", "Fetih Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hujuraat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hujuraat", "Hucurât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Qaaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Qaaf", "Kâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Adh-Dhaariyat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Adh-Dhaariyat", "Zâriyât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tur")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tur", "Tûr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Najm")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Najm", "Necm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qamar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qamar", "Kamer Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Rahmaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Rahmaan", "Rahmân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Waaqia")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Waaqia", "Vâkıa Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hadid")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hadid", "Hadîd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mujaadila")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mujaadila", "Mücâdele Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hashr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hashr", "Haşr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mumtahana")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mumtahana", "Mümtehine Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Saff")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Saff", "Saf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jumua")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jumua", "Cuma Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Munaafiqoon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Munaafiqoon", "Münâfikûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Taghaabun")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Taghaabun", "Tegâbün Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Talaaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Talaaq", "Talâk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tahrim")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tahrim", "Tahrîm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mulk")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mulk", "Mülk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qalam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qalam", "Kalem Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Haaqqa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Haaqqa", "Hâkka Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Maaarij")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Maaarij", "Meâric Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Nooh")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Nooh", "Nûh Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jinn")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jinn", "Cin Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muzzammil")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muzzammil", "Müzzemmil Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muddaththir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muddaththir", "Müdessir Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qiyaama")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qiyaama", "Kıyâmet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Insaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Insaan", "İnsân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mursalaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mursalaat", "Mürselât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naba", "Nebe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naaziaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naaziaat", "Naziât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Abasa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Abasa", "Abese Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Takwir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Takwir", "Tekvîr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Infitaar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Infitaar", "İnfıtâr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mutaffifin")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mutaffifin", "Mutaffifîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Inshiqaaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Inshiqaaq", "İnşikâk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Burooj")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Burooj", "Burûc Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Taariq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Taariq", "Târık Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Alaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Alaa", "Alâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ghaashiya")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ghaashiya", "Gâşiye Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fajr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fajr", "Fecr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Balad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Balad", "Beled Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shams")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shams", "Şems Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Lail")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Lail", "Leyl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ad-Dhuhaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ad-Dhuhaa", "Duhâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Sharh")) {
                                // Another entry whose Turkish title is not a transliteration of
                                // the key; the table alone decides the result.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Sharh", "İnşirâh Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tin")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tin", "Tîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Alaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Alaq", "Alak Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qadr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qadr", "Kadir Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Bayyina")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Bayyina", "Beyyine Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zalzala")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zalzala", "Zilzâl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Aadiyaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Aadiyaat", "Âdiyât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qaaria")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qaaria", "Kâria Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Takaathur")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Takaathur", "Tekâsür Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Asr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Asr", "Asr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Humaza")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Humaza", "Hümeze Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fil")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fil", "Fîl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Quraish")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Quraish", "Kureyş Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Maaun")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Maaun", "Maûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kawthar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kawthar", "Kevser Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kaafiroon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kaafiroon", "Kâfirûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nasr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nasr", "Nasr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Masad")) {
                                // The title is again chosen by the table rather than built from
                                // the key, so it does not echo the English name.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Masad", "Tebbet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ikhlaas")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ikhlaas", "İhlâs Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Falaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Falaq", "Felak Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naas")) {
                                // Last entry. An unmatched name leaves the chain here with the
                                // cleaned English spelling assigned before the comparisons began.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naas", "Nâs Sûresi");
                            }


                        } else {
                            // The non-Turkish path performs only the apostrophe removal, with no
                            // table lookup.
                            String regex = "'";
                            String input = surahEnglishName;
                            String[] sp = input.split(regex);

                            // For example, Al-An'aam is stored as Al-Anaam on an English device. A
                            // name without apostrophes is stored exactly as received.
                            surahEnglishNameTranslation = String.join("", sp);
                        }


                        // The English meaning of the surah name. It is passed as its own argument,
                        // separate from the display name built above.
                        String meanOfSurah = surah.getString("englishNameTranslation");
                        // Passed through as text with no check on its value.
                        String revelationType = surah.getString("revelationType");
                        // Get the array of ayahs
                        JSONArray ayahsArray = surah.getJSONArray("ayahs");
                        // Iterate through each ayah
                        for (int j = 0; j < ayahsArray.length(); j++) {
                            // Ayahs are inserted one at a time in array order. A JSONException on
                            // any ayah stops the remaining ayahs and all later surahs.
                            JSONObject ayah = ayahsArray.getJSONObject(j);

                            // Extract Ayahs
                            int ayahNumberInQuran = ayah.getInt("number");
                            // The ayah text of the requested edition, passed to the insert
                            // unchanged.
                            String ayahText = ayah.getString("text");
                            int ayahNumberInSurah = ayah.getInt("numberInSurah");
                            // On Android, getInt also accepts a numeric string. A missing key or
                            // non-numeric text throws JSONException, which ends the whole parse.
                            int ayahJuz = ayah.getInt("juz");
                            int ayahManzil = ayah.getInt("manzil");
                            int ayahPage = ayah.getInt("page");
                            int ayahRuku = ayah.getInt("ruku");
                            int ayahHizbQuarter = ayah.getInt("hizbQuarter");
                            // On Android, getString converts a non-string value such as a boolean
                            // or an object to its string form instead of failing, so sajda is
                            // stored as text whatever JSON type it has.
                            String ayahSajda = ayah.getString("sajda");

                            // A fresh DAO is built for every ayah. The database handle is passed
                            // in as an argument rather than held by the DAO.
                            MealDAO mealDAO = new MealDAO();

                            // The argument order must match the DAO method's parameter list. Many
                            // neighbouring values share the type int or String, so a swapped pair
                            // would still compile and store values under the wrong fields.
                            mealDAO.mealBilgileriniEkle(
                                    mealVeritabani,
                                    surahNumber,
                                    surahName,
                                    surahEnglishNameTranslation,
                                    meanOfSurah,
                                    revelationType,
                                    ayahNumberInQuran,
                                    ayahText,
                                    ayahNumberInSurah,
                                    ayahJuz,
                                    ayahManzil,
                                    ayahPage,
                                    ayahRuku,
                                    ayahHizbQuarter,
                                    ayahSajda
                            );

                            // Records the global number of the ayah just stored. For example,
                            // after the ayah with number 150 is inserted, the key reads 150 until
                            // the next insert.
                            editorSpKuranBilgileri.putInt("indirilen_meal",ayahNumberInQuran);
                            // Commit runs synchronously for every ayah, so the stored progress is
                            // on disk before the next insert begins.
                            editorSpKuranBilgileri.commit();

                        }


                    }
                    // The progress key is cleared only after every surah has been stored. After a
                    // parse failure it keeps the last number that was reached.
                    editorSpKuranBilgileri.remove("indirilen_meal");
                    editorSpKuranBilgileri.commit();

                    // Set only on the fully parsed path, after every ayah has been inserted.
                    editorSpKuranBilgileri.putBoolean("mealeklimi",true);
                    editorSpKuranBilgileri.commit();

                    // m_thread becomes true on all three endings of the meal download: success,
                    // parse failure and request error. It therefore means the attempt ended, not
                    // that it succeeded.
                    editorSpKuranBilgileri.putBoolean("m_thread",true);
                    editorSpKuranBilgileri.commit();

                } catch (JSONException e) {
                    // Parsing stopped part-way through. mealeklimi is not set and indirilen_meal
                    // is not cleared on this path.
                    e.printStackTrace();

                    // The finished flag is set here too, so it is true even though no complete
                    // translation was stored.
                    editorSpKuranBilgileri.putBoolean("m_thread",true);
                    editorSpKuranBilgileri.commit();

                    // Removes the stored edition name so that it does not remain after a failed
                    // parse.
                    editorSpKuranBilgileri.remove("secilen_meal_adi");
                    editorSpKuranBilgileri.commit();

                    // ses_dili is removed together with the edition name, matching the
                    // request-error path below.
                    editorSpKuranBilgileri.remove("ses_dili");
                    editorSpKuranBilgileri.commit();

                }
                // Placed after the try/catch so that both the success path and the JSON-failure
                // path release doWork.
                indirmeBitti.countDown();
            }
        }, new Response.ErrorListener() {
            // Volley calls this after the permitted attempts time out or fail, or when the server
            // answers with an error status. Unlike the parse-failure path it sets hatavarmi_m, and
            // for meals no Toast is shown.
            @Override
            public void onErrorResponse(VolleyError error) {

                // For meals this is the only place the error flag is set, so it separates a
                // request failure from a parse failure.
                editorSpKuranBilgileri.putBoolean("hatavarmi_m", true);
                editorSpKuranBilgileri.commit();

                // Marks the attempt as ended, as on the other two meal paths.
                editorSpKuranBilgileri.putBoolean("m_thread",true);
                editorSpKuranBilgileri.commit();

                // The same two selection keys are removed as on the parse-failure path, so both
                // failure kinds leave the same selection state.
                editorSpKuranBilgileri.remove("secilen_meal_adi");
                editorSpKuranBilgileri.commit();

                editorSpKuranBilgileri.remove("ses_dili");
                editorSpKuranBilgileri.commit();

                // Releases doWork on the error path. Without it the worker would stay blocked in
                // await after a failed request.
                indirmeBitti.countDown();
            }
        });

        // Volley's DefaultRetryPolicy takes the timeout in milliseconds, the retry count and the
        // backoff multiplier. The first attempt may wait 10000 ms; the single retry grows that by
        // 10000 × 1 to 20000 ms. After that the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1f));

        // The queue comes from a shared helper. The listeners run on whatever thread that queue
        // delivers responses on, which is not the worker thread blocked in await.
        RequestQueue requestQueue = Utils.arkaPlanIstekKuyrugu(getApplicationContext());
        // Adding is asynchronous, so the method returns before any network traffic has finished.
        requestQueue.add(stringRequest);

    }

    /**
     * Follows the same flow as mealIndir, but for a fixed edition, writing to the Quran database
     * and using the k-suffixed flags. Its failures also show a Toast on the main thread and do not
     * remove any selection keys.
     */
    private void kuranIndir() {

        // The Quran database is opened before the request so the listener can insert immediately.
        kuranOkuVeritabani = new KuranOkuVeritabani(getApplicationContext());

        // The edition is fixed in the path, so no preference is read to build this URL.
        String url = "https://api.alquran.cloud/v1/quran/quran-uthmani";

        StringRequest stringRequest;

        // Same String GET as the meal download; the whole body is parsed in one piece inside the
        // listener.
        stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            // Mirrors the meal parser, but inserts through KuranOkuDAO and tracks progress under
            // indirilen_kuran. A JSONException again stops both loops and leaves earlier rows in
            // place.
            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON object fails here, before any row is inserted, and
                    // the catch below shows the error Toast.
                    JSONObject jsonObject = new JSONObject(response);
                    // Get the array of surahs
                    JSONArray surahsArray = jsonObject.getJSONObject("data").getJSONArray("surahs");
                    // Iterate through each surah
                    for (int i = 0; i < surahsArray.length(); i++) {
                        // Array order decides insert order. The surah number is read from the
                        // object, not from i.
                        JSONObject surah = surahsArray.getJSONObject(i);
                        // Extract surah information
                        int surahNumber = surah.getInt("number");
                        // Passed unchanged to the insert as the original-language name.
                        String surahName = surah.getString("name");
                        String surahEnglishName = surah.getString("englishName");
                        // Both locale branches assign this before the insert, as in the meal
                        // parser.
                        String surahEnglishNameTranslation = "";


                        // Checked once per surah. The table below repeats the one in mealIndir
                        // entry for entry, so a title edited in one copy is not changed in the
                        // other.
                        String currentLanguage = java.util.Locale.getDefault().getLanguage();

                        // A Turkish device gets the fixed titles; any other language keeps the
                        // cleaned English name.
                        if (currentLanguage.equalsIgnoreCase("tr")) {

                            // A single literal apostrophe used as the split pattern.
                            String regex = "'";
                            String input = surahEnglishName;
                            String[] sp = input.split(regex);

                            // Removes every apostrophe, so for example Al-An'aam becomes Al-Anaam
                            // before the table comparison.
                            surahEnglishNameTranslation = String.join("", sp);

                            // The first whole-string match, ignoring case, wins. A name with no
                            // key keeps its cleaned English spelling.
                            if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Faatiha")) {
                                // The whole string equals the search text, so replace yields just
                                // the Turkish title.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Faatiha", "Fâtiha Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Baqara")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Baqara", "Bakara Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Aal-i-Imraan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Aal-i-Imraan", "Âl-i İmrân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nisaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nisaa", "Nisâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anaam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anaam", "Enâm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Araaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Araaf", "Arâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anfaal")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anfaal", "Enfâl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tawba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tawba", "Tevbe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yunus")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yunus", "Yûnus Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Hud")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Hud", "Hûd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yusuf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yusuf", "Yûsuf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Rad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Rad", "Rad Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ibrahim")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ibrahim", "İbrâhîm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hijr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hijr", "Hicr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nahl")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nahl", "Nahl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Israa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Israa", "İsrâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kahf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kahf", "Kehf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Maryam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Maryam", "Meryem Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Taa-Haa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Taa-Haa", "Tâhâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Anbiyaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Anbiyaa", "Enbiyâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hajj")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hajj", "Hac Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muminoon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muminoon", "Müminûn  Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Noor")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Noor", "Nûr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Furqaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Furqaan", "Furkân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shuaraa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shuaraa", "Şuarâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naml")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naml", "Neml Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qasas")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qasas", "Kasas Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ankaboot")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ankaboot", "Ankebût Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Room")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Room", "Rûm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Luqman")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Luqman", "Lokmân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Sajda")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Sajda", "Secde Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ahzaab")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ahzaab", "Ahzâb Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Saba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Saba", "Sebe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Faatir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Faatir", "Fâtır Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Yaseen")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Yaseen", "Yâsîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Saaffaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Saaffaat", "Sâffât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Saad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Saad", "Sâd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zumar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zumar", "Zümer Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ghafir")) {
                                // The title comes from the table rather than from the key, and
                                // must be kept the same as the matching entry in mealIndir if both
                                // databases are to show the same name.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ghafir", "Mümin Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Fussilat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Fussilat", "Fussilet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shura")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shura", "Şûrâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zukhruf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zukhruf", "Zuhruf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ad-Dukhaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ad-Dukhaan", "Duhân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jaathiya")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jaathiya", "Câsiye Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ahqaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ahqaf", "Ahkâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Muhammad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Muhammad", "Muhammed Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fath")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fath", "Fetih Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hujuraat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hujuraat", "Hucurât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Qaaf")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Qaaf", "Kâf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Adh-Dhaariyat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Adh-Dhaariyat", "Zâriyât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tur")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tur", "Tûr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Najm")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Najm", "Necm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qamar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qamar", "Kamer Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ar-Rahmaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ar-Rahmaan", "Rahmân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Waaqia")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Waaqia", "Vâkıa Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hadid")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hadid", "Hadîd Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mujaadila")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mujaadila", "Mücâdele Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Hashr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Hashr", "Haşr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mumtahana")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mumtahana", "Mümtehine Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("As-Saff")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("As-Saff", "Saf Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jumua")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jumua", "Cuma Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Munaafiqoon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Munaafiqoon", "Münâfikûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Taghaabun")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Taghaabun", "Tegâbün Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Talaaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Talaaq", "Talâk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tahrim")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tahrim", "Tahrîm Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mulk")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mulk", "Mülk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qalam")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qalam", "Kalem Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Haaqqa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Haaqqa", "Hâkka Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Maaarij")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Maaarij", "Meâric Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Nooh")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Nooh", "Nûh Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Jinn")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Jinn", "Cin Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muzzammil")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muzzammil", "Müzzemmil Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Muddaththir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Muddaththir", "Müdessir Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qiyaama")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qiyaama", "Kıyâmet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Insaan")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Insaan", "İnsân Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mursalaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mursalaat", "Mürselât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naba")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naba", "Nebe Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naaziaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naaziaat", "Naziât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Abasa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Abasa", "Abese Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Takwir")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Takwir", "Tekvîr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Infitaar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Infitaar", "İnfıtâr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Mutaffifin")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Mutaffifin", "Mutaffifîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Inshiqaaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Inshiqaaq", "İnşikâk Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Burooj")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Burooj", "Burûc Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Taariq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Taariq", "Târık Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Alaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Alaa", "Alâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ghaashiya")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ghaashiya", "Gâşiye Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fajr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fajr", "Fecr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Balad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Balad", "Beled Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Shams")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Shams", "Şems Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Lail")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Lail", "Leyl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ad-Dhuhaa")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ad-Dhuhaa", "Duhâ Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Ash-Sharh")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Ash-Sharh", "İnşirâh Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Tin")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Tin", "Tîn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Alaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Alaq", "Alak Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qadr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qadr", "Kadir Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Bayyina")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Bayyina", "Beyyine Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Az-Zalzala")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Az-Zalzala", "Zilzâl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Aadiyaat")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Aadiyaat", "Âdiyât Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Qaaria")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Qaaria", "Kâria Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("At-Takaathur")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("At-Takaathur", "Tekâsür Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Asr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Asr", "Asr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Humaza")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Humaza", "Hümeze Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Fil")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Fil", "Fîl Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Quraish")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Quraish", "Kureyş Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Maaun")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Maaun", "Maûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kawthar")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kawthar", "Kevser Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Kaafiroon")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Kaafiroon", "Kâfirûn Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Nasr")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Nasr", "Nasr Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Masad")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Masad", "Tebbet Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Ikhlaas")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Ikhlaas", "İhlâs Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("Al-Falaq")) {
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("Al-Falaq", "Felak Sûresi");
                            } else if (surahEnglishNameTranslation.equalsIgnoreCase("An-Naas")) {
                                // Last key. Unmatched names leave the chain with the spelling
                                // produced by the apostrophe removal.
                                surahEnglishNameTranslation = surahEnglishNameTranslation.replace("An-Naas", "Nâs Sûresi");
                            }


                        } else {
                            // Same apostrophe removal as on the Turkish path, without the lookup.
                            String regex = "'";
                            String input = surahEnglishName;
                            String[] sp = input.split(regex);

                            // For example, Al-An'aam is stored as Al-Anaam; a name with no
                            // apostrophe is unchanged.
                            surahEnglishNameTranslation = String.join("", sp);
                        }




                        // Passed as its own argument next to the display name.
                        String meanOfSurah = surah.getString("englishNameTranslation");
                        String revelationType = surah.getString("revelationType");
                        // Get the array of ayahs
                        JSONArray ayahsArray = surah.getJSONArray("ayahs");
                        // Iterate through each ayah
                        for (int j = 0; j < ayahsArray.length(); j++) {
                            // One row per ayah, inserted in array order before the next ayah is
                            // read.
                            JSONObject ayah = ayahsArray.getJSONObject(j);

                            // Extract Ayahs
                            int ayahNumberInQuran = ayah.getInt("number");
                            // The ayah text of the fixed edition, passed unchanged.
                            String ayahText = ayah.getString("text");
                            int ayahNumberInSurah = ayah.getInt("numberInSurah");
                            // These reads use getInt, which accepts a numeric string on Android.
                            // Any other value throws and ends the whole parse.
                            int ayahJuz = ayah.getInt("juz");
                            int ayahManzil = ayah.getInt("manzil");
                            int ayahPage = ayah.getInt("page");
                            int ayahRuku = ayah.getInt("ruku");
                            int ayahHizbQuarter = ayah.getInt("hizbQuarter");
                            // getString turns a non-string sajda value into its text form instead
                            // of throwing.
                            String ayahSajda = ayah.getString("sajda");

                            // A fresh DAO for every ayah, as in the meal path; the database handle
                            // is passed per call.
                            KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();

                            // Passes the same fifteen leading arguments as the meal insert, plus
                            // three trailing int arguments that are 0 for every row written here.
                            // The order has to match the DAO's parameters, because same-typed
                            // neighbours would swap silently.
                            kuranOkuDAO.kuranBilgileriniEkle(
                                    kuranOkuVeritabani,
                                    surahNumber,
                                    surahName,
                                    surahEnglishNameTranslation,
                                    meanOfSurah,
                                    revelationType,
                                    ayahNumberInQuran,
                                    ayahText,
                                    ayahNumberInSurah,
                                    ayahJuz,
                                    ayahManzil,
                                    ayahPage,
                                    ayahRuku,
                                    ayahHizbQuarter,
                                    ayahSajda,
                                    0,
                                    0,
                                    0
                            );

                            // Progress holds the global number of the last inserted ayah and is
                            // rewritten after every row.
                            editorSpKuranBilgileri.putInt("indirilen_kuran",ayahNumberInQuran);
                            // A synchronous commit per ayah keeps the on-disk progress in step
                            // with the inserts.
                            editorSpKuranBilgileri.commit();

                        }


                    }

                    // On success, kuraneklimi and k_thread are set before indirilen_kuran is
                    // removed, the reverse of the meal path's order. Between these commits the
                    // finished flag is already true while the progress key still holds the last
                    // ayah number.
                    editorSpKuranBilgileri.putBoolean("kuraneklimi",true);
                    editorSpKuranBilgileri.commit();

                    // k_thread becomes true on every ending of this download, so it marks an ended
                    // attempt, not a successful one.
                    editorSpKuranBilgileri.putBoolean("k_thread",true);
                    editorSpKuranBilgileri.commit();

                    // Cleared only on full success. On a parse failure the key keeps the last ayah
                    // number reached.
                    editorSpKuranBilgileri.remove("indirilen_kuran");
                    editorSpKuranBilgileri.commit();

                } catch (JSONException e) {
                    // Parsing stopped part-way through; rows inserted so far remain, and
                    // kuraneklimi is not set.
                    e.printStackTrace();

                    // A Toast needs a Looper thread, so it is posted to the main looper instead of
                    // being created on the listener's thread.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(),"İndirme işlemi sırasında bir hata oluştu! Daha sonra tekrar deneyiniz...",Toast.LENGTH_SHORT).show());

                    // Unlike the meal path, a parse failure here also sets the error flag, so
                    // hatavarmi_k covers both parse and request failures.
                    editorSpKuranBilgileri.putBoolean("hatavarmi_k", true);
                    editorSpKuranBilgileri.commit();

                    // Marks the attempt as ended even though the data is incomplete.
                    editorSpKuranBilgileri.putBoolean("k_thread",true);
                    editorSpKuranBilgileri.commit();

                }
                // After the try/catch, so both success and parse failure release the wait in
                // doWork.
                indirmeBitti.countDown();
            }
        }, new Response.ErrorListener() {
            // Runs after the retry policy below is used up, or on an error status from the server.
            // No selection keys are removed on this path.
            @Override
            public void onErrorResponse(VolleyError error) {

                // The message is fixed and does not depend on what kind of VolleyError arrived; it
                // is posted to the main looper for the same reason as the parse-failure Toast.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(),"Sunucu çok yoğun, zaman aşımı! Daha sonra tekrar deneyiniz...",Toast.LENGTH_SHORT).show());

                // The same error flag as the parse-failure path, so readers cannot tell the two
                // apart from this key alone.
                editorSpKuranBilgileri.putBoolean("hatavarmi_k", true);
                editorSpKuranBilgileri.commit();

                // Marks the attempt as ended on the error path.
                editorSpKuranBilgileri.putBoolean("k_thread",true);
                editorSpKuranBilgileri.commit();

                // Without this countdown, a failed request would leave doWork blocked forever.
                indirmeBitti.countDown();
            }
        });

        // A 7000 ms first attempt, then one retry grown by 7000 × 1 to 14000 ms, before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1f));

        // The same shared background queue as the meal download, so both downloads use its
        // delivery thread for their listeners.
        RequestQueue requestQueue = Utils.arkaPlanIstekKuyrugu(getApplicationContext());
        // Returns immediately; doWork's latch wait is what keeps the job alive until a listener
        // finishes.
        requestQueue.add(stringRequest);

    }
}
