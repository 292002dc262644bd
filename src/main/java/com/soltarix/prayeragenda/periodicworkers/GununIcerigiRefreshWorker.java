/*
 * Fetches the day's verse, hadith and prayer texts from a web page at most once per calendar day
 * and stores them in the "sozBilgileri" preferences. doWork builds today's date as day-month-year
 * and compares it with the stored "online_icerik_kayit_tarihi" stamp. Only when they differ does
 * it call the fetch, which blocks the worker thread on a CountDownLatch until Volley's success or
 * error listener fires. The parser writes the texts plus a fresh stamp and commits. doWork then
 * rereads the stamp, so no network, a failed request or a parse exception leaves it stale and the
 * worker returns retry.
 */
package com.soltarix.prayeragenda.periodicworkers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GununIcerigiRefreshWorker extends Worker {

        /**
         * Opened in doWork before any fetch; the parser writes through its editor, so doWork must
         * set both before the fetch runs.
         */
        private SharedPreferences sozBilgileri;
        private SharedPreferences.Editor editorSpSoz;
        /**
         * Filled only by parseResponseGununIcerigi from one parsed page.
         */
        private String onlineAyet,onlineHadis,onlineDua;

        public GununIcerigiRefreshWorker(Context context, WorkerParameters params) {
                super(context, params);

        }

        @NonNull
        @Override
        public Result doWork() {
                //Günün içeriğini her gün alıyoz
                sozBilgileri =
                        getApplicationContext().getSharedPreferences( "sozBilgileri",
                                Context.MODE_PRIVATE);
                editorSpSoz = sozBilgileri.edit();
                editorSpSoz.apply();

                //GÜnün içeriğini kaydet
                Calendar cal = Calendar.getInstance();
                int gun = cal.get(Calendar.DAY_OF_MONTH);
                int ay = cal.get(Calendar.MONTH);
                int yil = cal.get(Calendar.YEAR);
                // Calendar months are zero-based, hence the +1, and there is no zero padding: the
                // fifth day of the third month gives "5-3-" plus the year. The parser builds the
                // same format, so the two strings compare equal once content is saved.
                String tarih = gun+"-"+(ay+1)+"-"+yil;
                String sprefTarih = sozBilgileri.getString("online_icerik_kayit_tarihi","");    //Son kaydedilen online içeriğin tarihi

                // The empty default means a first run always fetches; the comparison ignores
                // surrounding spaces and case.
                if(!sprefTarih.trim().equalsIgnoreCase(tarih)){
                        //Bu olay sadece günün tarihi ile son alınan online özlü sözün tarihi uyuşmadığında gerçekleşir
                        gununIcerigiOnlineDiyanetten();
                        // Reread after the blocking fetch; the parser uses commit(), so a new
                        // stamp is already visible here. A stale stamp makes WorkManager run the
                        // job again later.
                        if(!sozBilgileri.getString("online_icerik_kayit_tarihi","").trim().equalsIgnoreCase(tarih)){
                                return Result.retry();
                        }
                }

                // Also reached without any network work when today's content is already stored.
                return Result.success();
        }


        /**
         * Bugünün içeriğini semazen.net adresinden çeker
         */
        public void gununIcerigiOnlineDiyanetten(){
                // Only mobile and Wi-Fi types are checked, and either may come back null. If
                // neither is CONNECTED, no request is sent and doWork sees the stale stamp and
                // retries.
                ConnectivityManager conMan = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

                //Eğer internet varsa requesti yolla
                if(mobile== NetworkInfo.State.CONNECTED || wifi== NetworkInfo.State.CONNECTED){
                        //İnternet bağlantısı var demektir requesti yolla
                        String adres;

                        // Both language branches pick the same page, so the locale does not change
                        // what is fetched.
                        Locale locale = Locale.getDefault();
                        String lang = locale.getLanguage();
                        //Her iki dilde de aynı adres kullanılıyor
                        if(lang.equalsIgnoreCase("tr"))
                        {
                                //Türkiye dili seçiliyse
                                adres = "https://semazen.net/";
                        }else
                        {
                                //Eğer uygulama dili İngilizce seçiliyse
                                adres = "https://semazen.net/";
                        }

                        // Count of one: whichever callback runs counts down once. This lets the
                        // synchronous doWork wait for Volley, which delivers callbacks on the main
                        // thread rather than this worker thread.
                        final CountDownLatch latch = new CountDownLatch(1);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                                adres,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                // The finally block counts down even if parsing
                                                // throws, so await never hangs on a page with an
                                                // unexpected layout.
                                                try {
                                                        //gunluk hadis ayet dua vb parse işlemini yapma
                                                        parseResponseGununIcerigi(response);
                                                }catch (Exception e){
                                                        e.printStackTrace();
                                                }finally {
                                                        latch.countDown();
                                                }
                                        }
                                },
                                new Response.ErrorListener() {
                                        // Nothing is saved on error, so the stamp stays stale and
                                        // doWork returns retry.
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                                //Hata durumunda bir şey yapılmıyor
                                                latch.countDown();
                                        }
                                });
                        // An 8000 ms timeout per attempt with Volley's default retry count. A
                        // backoff multiplier of 1.0 keeps the same timeout on every retry.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(8000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,1.0f));
                        // Add the request to the RequestQueue.
                        Utils.istekKuyrugu(getApplicationContext()).add(stringRequest);
                        // Waits with no timeout of its own and relies on Volley eventually calling
                        // one of the two listeners.
                        try {
                                latch.await();
                        } catch (InterruptedException e) {
                                // Restores the interrupt flag; unless the parser already saved,
                                // doWork then finds the stamp stale and retries.
                                Thread.currentThread().interrupt();
                        }
                }
        }


        // parse yaparak bugunün içeriğini al
        private void parseResponseGununIcerigi(String response){

                // Rebuilt with the same format as doWork so the stamp written below matches the
                // check there.
                Calendar cal = Calendar.getInstance();
                int gun = cal.get(Calendar.DAY_OF_MONTH);
                int ay = cal.get(Calendar.MONTH);
                int yil = cal.get(Calendar.YEAR);
                String tarih = gun+"-"+(ay+1)+"-"+yil;         //Ay integer değer olarak dönüyor o yüzden (ay+1) yaptık

                Document document = Jsoup.parse(response);
                // The attribute selector needs the class attribute to equal exactly "textwidget";
                // an element with extra classes is not matched. The same applies to "tabcontent".
                Elements elements = document.select("div[class=textwidget]");

                Elements elements_icerik = elements.select("div[class=tabcontent]");

                List<String> veriler = new ArrayList<>();
                // Keeps each tab's plain text in document order; positions in this list stand for
                // the content types.
                for (Element entry : elements_icerik) {
                        String veri = entry.text();
                        veriler.add(veri);
                }
                // Position 0 is taken as the verse, 1 as the hadith and 3 as the prayer; position
                // 2 is not used. With fewer than four tabs, get throws, the listener catches it
                // and nothing is saved.
                onlineAyet = veriler.get(0);
                onlineHadis = veriler.get(1);
                onlineDua = veriler.get(3);

                //Kaydet
                editorSpSoz.putString("gununHadisi",onlineHadis);
                editorSpSoz.putString("gununDuasi",onlineDua);
                editorSpSoz.putString("gununAyeti",onlineAyet);

                // The same texts are stored under the En keys too, so readers of either language
                // key get the fetched content.
                editorSpSoz.putString("gununHadisiEn",onlineHadis);
                editorSpSoz.putString("gununDuasiEn",onlineDua);
                editorSpSoz.putString("gununAyetiEn",onlineAyet);

                // The stamp is written last, after all three texts have been read from the list,
                // and commit() is synchronous, so doWork's reread after the latch sees it.
                editorSpSoz.putString("online_icerik_kayit_tarihi", tarih);   //Gerçek tarih
                editorSpSoz.commit();

        }






}
