/*
 * Shows one notification carrying a verse, a hadith or a prayer text. The text is fetched from a
 * web page chosen by locale when the network check passes, and comes from fixed built-in texts
 * otherwise. doWork cancels work tagged icerikBildirimiTag, starts the check and then blocks on
 * the isBitti latch until one path counts it down: the offline branch, the Volley success listener
 * or the error listener. The online path fills the shared text fields in
 * parseResponseGununIcerigi. bildirimIcerikTuruKontrolu then picks which text to show, and
 * gelenIcerikBildirimiOlustur posts it.
 */
package com.soltarix.prayeragenda.periodicworkers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GunlukIcerikBildirimiWorker extends Worker {
    private SharedPreferences.Editor editorSp;
    private SharedPreferences sp;
    private NotificationCompat.Builder builder;
    private Intent intent;
    /**
     * Verse, hadith and prayer texts for this run, written either by the parser or by the offline
     * branch before bildirimIcerikTuruKontrolu reads them.
     */
    private String onlineAyet;
    private String onlineHadis;
    private String onlineDua;
    private String onlineAyetEn;
    private String onlineHadisEn;
    private String onlineDuaEn;
    /**
     * Count of one: doWork waits on it, and each finishing path counts it down so the worker
     * returns only after the result has been handled.
     */
    private final CountDownLatch isBitti = new CountDownLatch(1);

    public GunlukIcerikBildirimiWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    @Override
    public Result doWork() {

        //önce icerikBildirimiTag etiketli işleri iptal et
        WorkManager.getInstance(getApplicationContext().getApplicationContext()).cancelAllWorkByTag("icerikBildirimiTag");

        new EshusAdapter.InternetCheck(new EshusAdapter.InternetCheck.Consumer() {
            @Override
            public void accept(Boolean internet) {
                if (internet) {
                    // On this path the Volley listeners release the latch, after parsing or on
                    // error.
                    gununIcerigiOnlineDiyanetten();
                } else {
                    // Offline fallback: fixed Turkish texts when the device language is tr and
                    // English for any other language, so a notification still appears without a
                    // network.
                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                         onlineAyet = "İnsanların kendi elleriyle yapıp ettikleri yüzünden karada ve denizde " +
                                "düzen bozuldu; böylece Allah -dönüş yapsınlar diye- işlediklerinin bir kısmını " +
                                "onlara tattırıyor.\n" +
                                "(Rûm, 30/41)";
                         onlineHadis = "Müslüman bir ağaç dikerse, ondan yiyen her insan ve de hayvan için kendisine " +
                                "sadaka sevabı verilir.\n" +
                                "(Buhârî, \"Edeb\", 27)";
                         onlineDua = "Bize bu dünyada da iyilik, güzellik ve nimet yaz, ahirette de. Biz Sana " +
                                "yöneldik...(A'râf, 7/156)";
                    }else {
                         onlineAyet = "Corruption has appeared throughout the land and sea by " +
                                "[reason of] what the hands of people have earned so He may let them taste part " +
                                "of [the consequence of] what they have done that perhaps they will return [to " +
                                "righteousness].\n" +
                                "(Rum, 30/41)";
                         onlineHadis = "If any Muslim plants any plant and a human being or an animal " +
                                "eats of it, he will be rewarded as if he had given that much in charity.\n" +
                                "(Bukhari, Adab, 27)";
                         onlineDua = "[…] decree for us in this world [that which is] good and [also] in the " +
                                "Hereafter; indeed, we have turned back to You […]\n" +
                                "(A'raf, 7/156)";
                    }
                    bildirimIcerikTuruKontrolu();
                    isBitti.countDown();
                }
            }
        });

        try {
            // Blocks the worker thread until a callback finishes; returning earlier would end the
            // work first. An interrupt restores the flag and reports failure.
            isBitti.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.failure();
        }
        return Result.success();
    }

    /**
     * Extracts the texts from the fetched HTML. The text of all elements with class ayet, dua or
     * hadis is joined, the Turkish or English heading prefix is stripped, and the first two
     * p.alt-sure-title texts are appended as source lines. Example: ayet text "Verse of the Day X"
     * with first title "Y" becomes "X\nY".
     */
    private void parseResponseGununIcerigi(String response){

        Document dctms = Jsoup.parse(response);
        Elements dualar = dctms.getElementsByClass("dua");
        Elements ayetler = dctms.getElementsByClass("ayet");
        Elements hadisler = dctms.getElementsByClass("hadis");

        List<String> urlList = new ArrayList<>();
        Elements dvn = dctms.select("p[class=alt-sure-title]");
        for (int i=0;i<dvn.size();i++) {
            urlList.add(dvn.get(i).text());
        }
        onlineAyet = ayetler.text();
        onlineDua = dualar.text();
        onlineHadis = hadisler.text();

        onlineDua = onlineDua.replace("Günün Duası ","");
        onlineDua = onlineDua.replace("Prayer of the Day ","");
        onlineAyet = onlineAyet.replace("Günün Ayeti ","");
        onlineAyet = onlineAyet.replace("Verse of the Day ","");
        onlineHadis = onlineHadis.replace("Günün Hadisi ","");
        onlineHadis = onlineHadis.replace("Hadith of the Day ","");

        // Index 0 goes to the verse and index 1 to the hadith, and the prayer gets no source line.
        // With fewer than two titles, get throws, the listener catches it and no notification is
        // posted.
        onlineAyet = onlineAyet +"\n"+urlList.get(0);
        onlineHadis = onlineHadis +"\n"+urlList.get(1);

        bildirimIcerikTuruKontrolu();
    }

    /**
     * On DAY_OF_WEEK 6, which is Calendar.FRIDAY, the verse is always shown under a Friday
     * greeting. On other days nextInt(3) picks 0 hadith, 1 prayer or 2 verse, each at one in
     * three. The last argument also serves as the channel id.
     */
    public void bildirimIcerikTuruKontrolu(){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int sonuc = calendar.get(java.util.Calendar.DAY_OF_WEEK);
        if (sonuc == 6){//cuma gunu ise ayet bildirimi gonder
            gelenIcerikBildirimiOlustur(onlineAyet,"Hayırlı Cumalar", "Jummah Mubarak", "ayetBildirimID");
        }else{
            Random r = new Random();
            int no = r.nextInt(3);
            switch (no) {
                case 0:
                    gelenIcerikBildirimiOlustur(onlineHadis,"Günün Hadis-i Şerifi", "Hadith of Day", "hadisBildirimID");
                    break;
                case 1:
                    gelenIcerikBildirimiOlustur(onlineDua,"Günün Duası", "Pray of Day","duaBildirimID");
                    break;
                case 2:
                    gelenIcerikBildirimiOlustur(onlineAyet,"Günün Ayeti", "Verse of Day","ayetBildirimID");
                    break;
            }
        }
    }

    /**
     * Requests the Turkish or English page according to the device language; each listener
     * releases the latch, so doWork stops waiting once a reply or an error arrives.
     */
    public void gununIcerigiOnlineDiyanetten() {
        String reqURLDiyanet;
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            reqURLDiyanet = "https://www.diyanet.gov.tr/tr-TR/";
        } else
            reqURLDiyanet = "https://www.diyanet.gov.tr/en-US//";

        StringRequest sr2 = new StringRequest(com.android.volley.Request.Method.GET,
                reqURLDiyanet, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A parsing failure is printed and swallowed; finally still releases the latch,
                // and the work reports success with no notification shown.
                try {
                    parseResponseGununIcerigi(response);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    isBitti.countDown();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // On a network error no notification is shown, and the work still reports success.
                isBitti.countDown();
            }
        });
        // The first attempt times out after 8000 ms. One retry follows, with its timeout grown by
        // the 1.0 multiplier to 16000 ms.
        sr2.setRetryPolicy(new DefaultRetryPolicy(8000,
                1,
                1.0f));
        com.android.volley.RequestQueue requestQueue = Utils.istekKuyrugu(getApplicationContext());
        requestQueue.add(sr2);
    }

    /**
     * A tap opens ModernMainActivity when the theme preference is "2" or unset, and MainActivity
     * otherwise. On API 26+ a high-importance channel named after channelIdv2 is created; creating
     * an id that already exists only updates its name and description.
     */
    private void gelenIcerikBildirimiOlustur(String icerik, String icerikBaslikTr, String icerikBaslikEn,String channelIdv2) {
        sp = getApplicationContext().getSharedPreferences("sozBilgileri", Context.MODE_PRIVATE);
        editorSp = sp.edit();
        editorSp.apply();

        SharedPreferences settings = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
        String secilenTema = settings.getString("theme", "2");

        if (secilenTema.equalsIgnoreCase("2")){
            intent = new Intent(getApplicationContext(), ModernMainActivity.class);
        }else {
            intent = new Intent(getApplicationContext(), MainActivity.class);
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        //pending intent flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target activity
            // across runs.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String dilKontrol = Locale.getDefault().getLanguage();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelIdv2, channelIdv2, importance);
            notificationChannel.setDescription("PrayerAgenda");
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(getApplicationContext(),channelIdv2);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setContentText(icerik);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(icerik));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setContentText(icerik);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(icerik));
            builder.setSmallIcon(R.drawable.bildirim_iconpng);
            builder.setContentIntent(pendingIntent);
        }

        if (dilKontrol.equalsIgnoreCase("tr")) {
            builder.setContentTitle(icerikBaslikTr);
        } else {
            builder.setContentTitle(icerikBaslikEn);
        }
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // The fixed id 20 makes each new content notification replace the previous one if it is
        // still shown.
        notificationManager.notify(20, builder.build());
    }
}
