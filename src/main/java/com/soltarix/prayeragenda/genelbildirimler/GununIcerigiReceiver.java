/*
 * Posts a daily notification with a verse, hadith or prayer when the alarm broadcast arrives.
 * onReceive first reschedules itself for the next day. On phones with internet it then fetches the
 * Diyanet homepage with Volley and extracts the three texts with Jsoup into fields. On tablets,
 * without internet, or when the request or parsing fails, fixed Turkish or English texts are used
 * instead. Both paths end in bildirimIcerikTuruKontrolu, which picks one text by weekday or at
 * random and passes it to gelenIcerikBildirimiOlustur to post.
 */
package com.soltarix.prayeragenda.genelbildirimler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.esmaulhusna.EshusAdapter;
import com.soltarix.prayeragenda.hatirlatmaayarlari.MediaPlayerBildirim;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ReceiverForClick;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ReceiverForSwipe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
* GununIcerigiReceiver gunun icerigini (ayet, hadis, dua) alir
* ve icerik bildirimini olusturur.
 *
 * bu reciever, alarm manager tarafindan tetiklenir.
* */

public class GununIcerigiReceiver  extends BroadcastReceiver {

    private Intent intent;
    private NotificationCompat.Builder mBuilder;
    /**
     * Written by varsayilanIcerigiBildir or parseResponseGununIcerigi and read by
     * bildirimIcerikTuruKontrolu, so one of those must run before the content type is chosen.
     */
    private String gununAyeti;
    private String gununHadisi;
    private String gununDuasi;

    /**
     *onReceive calistigi zaman
     * bildirim bir gun sonrasina yeniden kurulur ve gunun icerigi hazirlanir
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Rescheduling comes first, so the next day's alarm is set whatever happens in the content
        // steps below.
        GenelBildirimZamanlayiciMain gbzMain = new GenelBildirimZamanlayiciMain();
        gbzMain.icerikBildiriminiYenidenZamanla(context);

        // Large and extra-large screen layouts skip the online fetch and get the fixed texts.
        if(!isTablet(context)){
            // The callback receives a boolean from the connectivity check: true leads to the
            // Diyanet request, false to the fixed content.
            new EshusAdapter.InternetCheck(internet -> {
                if(internet){
                    gununIcerigiOnlineDiyanetten(context);
                }
                else{
                    varsayilanIcerigiBildir(context);
                }
            });
        }

        else{

            varsayilanIcerigiBildir(context);
        }
    }

    //internetten içerik alınamazsa günün sabit içeriği bildirilir
    private void varsayilanIcerigiBildir(Context context) {
        // Only a default Locale language of "tr" (case-insensitive) gets the Turkish texts; every
        // other language gets English.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            gununAyeti = "İnsanların kendi elleriyle yapıp ettikleri yüzünden karada ve denizde düzen bozuldu; böylece Allah -dönüş yapsınlar diye- işlediklerinin bir kısmını onlara tattırıyor.\n(Rûm, 30/41)";
            gununHadisi = "Müslüman bir ağaç dikerse, ondan yiyen her insan ve de hayvan için kendisine sadaka sevabı verilir.\n" + "(Buhârî, \"Edeb\", 27)";
            gununDuasi = "Bize bu dünyada da iyilik, güzellik ve nimet yaz, ahirette de. Biz Sana yöneldik...(A'râf, 7/156)";

        } else {
            gununAyeti = "Corruption has appeared throughout the land and sea by [reason of] what the hands of people have earned so He may let them taste part of [the consequence of] what they have done that perhaps they will return [to righteousness].\n(Rum, 30/41)";
            gununHadisi = "If any Muslim plants any plant and a human being or an animal eats of it, he will be rewarded as if he had given that much in charity.\n" + "(Bukhari, Adab, 27)";
            gununDuasi = "[…] decree for us in this world [that which is] good and [also] in the Hereafter; indeed, we have turned back to You […]\n(A'raf, 7/156)";
        }

        bildirimIcerikTuruKontrolu(context);
    }

    //cihaz tablet mi onun kontrolunu yapar
    public static boolean isTablet(Context context) {
        // Keeps only the size bits of screenLayout; the size constants rise with screen size, so
        // both LARGE and XLARGE count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void gununIcerigiOnlineDiyanetten(Context context){

        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // If Utils.agBagliMi reports neither mobile nor Wi-Fi as connected, the method returns
        // without posting any notification, not even the fixed content.
        if (Utils.agBagliMi(connectionManager, ConnectivityManager.TYPE_MOBILE)
                || Utils.agBagliMi(connectionManager, ConnectivityManager.TYPE_WIFI)) {

            String url;

            // The heading strings stripped in the parser cover both the Turkish and the English
            // page.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
                url = "https://www.diyanet.gov.tr/tr-TR/";
            }
            else {
                url = "https://www.diyanet.gov.tr/en-US//";
            }
            StringRequest mStringRequest = new StringRequest(Request.Method.GET, url,  new Response.Listener<String>() {
                @Override
                public void onResponse(String string) {
                    // Any exception while parsing, such as fewer than two source lines in the
                    // page, falls back to the fixed texts, so a notification is still posted.
                    try {
                        parseResponseGununIcerigi(context, string);
                    } catch (Exception e){
                        e.printStackTrace();

                        varsayilanIcerigiBildir(context);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    varsayilanIcerigiBildir(context);
                }
            });

            // 8000 ms timeout, one retry, multiplier 1: Volley adds timeout times multiplier
            // before the retry, so the retry waits up to 16000 ms, about 24 s in all before
            // onErrorResponse.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
            RequestQueue requestQueue = Utils.istekKuyrugu(context);
            requestQueue.add(mStringRequest);

        }

    }

    private void parseResponseGununIcerigi(Context context, String response){

        // text() on an Elements list joins the texts of all matches with spaces, so several
        // matching elements end up in one string.
        Document document = Jsoup.parse(response);
        Elements dualar = document.getElementsByClass("dua");
        Elements ayetler = document.getElementsByClass("ayet");
        Elements hadisler = document.getElementsByClass("hadis");

        List<String> hadisSaresiListe = new ArrayList<>();
        // Matches p elements whose class attribute is exactly "alt-sure-title"; in page order, the
        // first is used as the verse's source and the second as the hadith's.
        Elements hadisSareleri = document.select("p[class=alt-sure-title]");
        for (int l = 0; l <hadisSareleri.size(); l++) {
            hadisSaresiListe.add(hadisSareleri.get(l).text());
        }

        gununAyeti = ayetler.text();
        gununDuasi = dualar.text();
        gununHadisi = hadisler.text();
        // String.replace removes every occurrence of each heading and leaves the text unchanged
        // when the heading is absent.
        gununDuasi = gununDuasi.replace("Günün Duası ","");
        gununDuasi = gununDuasi.replace("Prayer of the Day ","");
        gununAyeti = gununAyeti.replace("Günün Ayeti ","");
        gununAyeti = gununAyeti.replace("Verse of the Day ","");
        gununHadisi = gununHadisi.replace("Günün Hadisi ","");
        gununHadisi = gununHadisi.replace("Hadith of the Day ","");

        // get(0) and get(1) need at least two source lines; with fewer, IndexOutOfBoundsException
        // reaches onResponse, which falls back to the fixed texts.
        gununAyeti = gununAyeti + "\n" + hadisSaresiListe.get(0);
        gununHadisi = gununHadisi + "\n" + hadisSaresiListe.get(1);

        bildirimIcerikTuruKontrolu(context);
    }

    public void bildirimIcerikTuruKontrolu(Context context){

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 in the device's time zone, so 6 is
        // Friday, when the verse is shown with the Friday greeting.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek==6){
            //cuma gunu
            gelenIcerikBildirimiOlustur(context, gununAyeti,"Hayırlı Cumalar", "Jummah Mubarak", "ayetBildirimID");
        }
        else {
            Random random = new Random();
            // nextInt(100) gives 0 to 99; modulo 3 yields 0 for 34 values and 1 or 2 for 33 each,
            // so the hadith comes up at 34% and the prayer and verse at 33% each.
            int rand = random.nextInt(100)%3;

            switch (rand){
                case 0:
                    gelenIcerikBildirimiOlustur(context, gununHadisi,"Günün Hadis-i Şerifi","Hadith of Day", "hadisBildirimID");
                    break;

                case 1:
                    gelenIcerikBildirimiOlustur(context, gununDuasi,"Günün Duası","Pray of Day", "duaBildirimID");
                    break;

                case 2:
                    gelenIcerikBildirimiOlustur(context, gununAyeti,"Günün Ayeti","Verse of Day", "ayetBildirimID");
                    break;
            }
        }

    }

    /**
     * bildirimChannelID names the channel on API 26 and later and is unused below that; every call
     * posts under notification id 20.
     */
    public void gelenIcerikBildirimiOlustur(Context context, String ortadaGorunecekIcerik, String titleTr, String titleEn, String bildirimChannelID){

        MediaPlayerBildirim mediaPlayerBildirim = new MediaPlayerBildirim();
        mediaPlayerBildirim.secilenSesiOynat(context, R.raw.updown1);

        context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntentSil = new Intent(context, ReceiverForSwipe.class);
        PendingIntent notificationPendingIntentSil;
        // The swipe and click intents share request code 1 but target different receiver classes,
        // so they stay separate PendingIntents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            notificationPendingIntentSil = PendingIntent.getBroadcast(context, 1, notificationIntentSil,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            notificationPendingIntentSil = PendingIntent.getBroadcast(context, 1, notificationIntentSil,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        //bildirime tiklandiginda
        Intent bildirimTiklandiDoKismi = new Intent(context, ReceiverForClick.class);
        PendingIntent bildirimTiklandiDoPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            bildirimTiklandiDoPendingIntent = PendingIntent.getBroadcast(context, 1, bildirimTiklandiDoKismi,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            bildirimTiklandiDoPendingIntent = PendingIntent.getBroadcast(context, 1, bildirimTiklandiDoKismi,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String currentLanguage = Locale.getDefault().getLanguage();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // A channel is created only the first time its id is seen, so its name, importance and
            // description take effect only then.
            if (mNotificationManager.getNotificationChannel(bildirimChannelID) == null){
                NotificationChannel notificationChannel = new NotificationChannel(bildirimChannelID, "icerik", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("icerikBildirimi");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            mBuilder = new NotificationCompat.Builder(context, bildirimChannelID);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setContentText(ortadaGorunecekIcerik);
            mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
            mBuilder.setContentIntent(bildirimTiklandiDoPendingIntent);
            mBuilder.setDefaults(0);
            mBuilder.setDeleteIntent(notificationPendingIntentSil);
            mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(ortadaGorunecekIcerik));

        } else {
            mBuilder = new NotificationCompat.Builder(context);
            // setDefaults(0) a few lines below replaces this value, so below API 26 the
            // notification gets no default sound, vibration or lights.
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setContentText(ortadaGorunecekIcerik);
            mBuilder.setSmallIcon(R.drawable.bildirim_iconpng);
            mBuilder.setContentIntent(bildirimTiklandiDoPendingIntent);
            mBuilder.setDefaults(0);
            mBuilder.setDeleteIntent(notificationPendingIntentSil);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(ortadaGorunecekIcerik));
            mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
        }

        if (currentLanguage.equalsIgnoreCase("tr")){
            mBuilder.setContentTitle(titleTr);
        } else{
            mBuilder.setContentTitle(titleEn);
        }

        //YUKSEK ONCELIK
        mBuilder.setPriority(1);
        //TIKLANDIKTAN SONRA YOK ETME
        mBuilder.setAutoCancel(true);
        // The fixed id 20 makes each new notification replace the previous one if it is still
        // shown, whichever channel it came from.
        mNotificationManager.notify(20, mBuilder.build());

    }

}
