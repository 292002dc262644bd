/*
 * Keeps a foreground notification that shows today's six prayer times, the location and a
 * countdown to the next time, and refreshes it about once a minute. onStartCommand creates the
 * channel and the custom RemoteViews, fills them through ilkVakitler, posts the notification and
 * starts a background loop. Every 60 seconds that loop posts ilkVakitler back onto the main
 * thread. ilkVakitler reads today's row from the database, finds which interval between
 * consecutive times the clock falls in, and calls updateNotification, which rebuilds the view,
 * refills and recolors it through vakitlerinRengiIcin and reposts it under the same ID. The time
 * fields and contentView are shared state that is read and written only on the main thread, and
 * onDestroy interrupts the loop.
 */
package com.soltarix.prayeragenda.general_settings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A started (not bound) service: each onStartCommand call rebuilds the notification and starts one
 * more refresh thread, and START_STICKY asks the system to restart it after it is killed.
 */
public class BildirimdeVakitlerServices  extends Service {

    /**
     * Static so that it can be read through isRunning() without an instance; onStartCommand sets
     * it and onDestroy clears it, and it starts out false again in a new process.
     */
    private static boolean isRunning = false;

    private NamazVaktiVeritabani namazVaktiVeritabani;
    /**
     * Each Date comes from parsing "H:m:s" with an HH:mm:ss format, so all of them fall on the
     * same epoch day and before/after compare only the time of day. ilkVakitler and
     * vakitlerinRengiIcin both overwrite these fields.
     */
    private Date saatimiz, imsakSaatimiz, gunesSaatimiz, ogleSaatimiz, ikindiSaatimiz, aksamSaatimiz, yatsiSaatimiz;
    private Handler handler;
    private Thread threadimsak = null, threadgunes = null, threadogle = null, threadikindi = null, threadaksam = null, threadyatsi = null;
    /**
     * Day-month-year pattern, for example 07-03-2024 style text; it is public so other classes can
     * share it.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private NamazVaktiBilgileri namazVaktiBilgileri;

    /**
     * startForeground and every notify call use this one ID, so each update replaces the ongoing
     * notification instead of adding a new one.
     */
    private static final int NOTIFY_ID = 2;
    private NotificationCompat.Builder builder;
    /**
     * Channel ID registered in onStartCommand on Android O and later, and passed to every builder
     * so updates land on the same low-importance channel.
     */
    private static final String CHANNEL_ID = "namazvakti_bildirimde";

    /**
     * Held as a field because the minute loop reads it to pass to ilkVakitler, and
     * updateNotification replaces it with a freshly inflated view on every call.
     */
    private RemoteViews contentView;

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(timeZone);
        // getDisplayName ile hafta adi cihazin dilinde donuyor
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

        // Set before any work so that callers of isRunning() see true as soon as a start has been
        // requested.
        isRunning = true;

        /* Saat, Dakika, Saniye belirme fonksiyonlarimiz  */
        final Calendar c = Calendar.getInstance();
        int saag = c.get(Calendar.HOUR_OF_DAY);
        int dakk = c.get(Calendar.MINUTE);
        int saniyee = c.get(Calendar.SECOND);
        // A plain HH:mm:ss parse of unpadded numbers such as "9:5:3" still succeeds, and the
        // result sits on the epoch day. This lets it be compared with the prayer-time Dates built
        // the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        handler = new Handler();

        try {
            saatimiz = sdf.parse(saag+":"+dakk+":"+saniyee);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // IMPORTANCE_LOW keeps the ongoing notification silent. Registering the same CHANNEL_ID
        // again on later starts does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Bildirimde Namaz Vakti",
                    NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }

        Intent mainintent = new Intent(this , ModernMainActivity.class);
        PendingIntent contentIntent;
        // FLAG_IMMUTABLE exists only from API 23. With request code 0 and FLAG_UPDATE_CURRENT,
        // updateNotification later gets the same PendingIntent back with its extras refreshed.
        if(Build.VERSION.SDK_INT >= 23){
            contentIntent=PendingIntent.getActivity(this, 0, mainintent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }else {
            contentIntent = PendingIntent.getActivity(this, 0, mainintent, 0);
        }
        // Inflated before the first build so that ilkVakitler can write the times into it; the
        // layout IDs used across this class all belong to this layout.
        contentView = new RemoteViews(getPackageName(), R.layout.bildirimde_vakitler_layout);

        // Filling the view first means the first posted notification already shows the times. If
        // the clock falls in one of the intervals, ilkVakitler also calls updateNotification,
        // which posts once and replaces the contentView field before the builder below reads it.
        ilkVakitler(contentView);

        // A local builder that hides the builder field; only updateNotification assigns the field.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.iconfornotify)
                .setContentIntent(contentIntent)
                .setContent(contentView)
                .setCustomContentView(contentView);

        Notification notification = builder.build();
        // Setting bigContentView directly makes the expanded form show the same layout as the
        // collapsed one.
        notification.bigContentView = contentView;

        // The service must call startForeground after being started as a foreground service, and
        // it uses NOTIFY_ID so that later notify calls with that ID replace this notification.
        startForeground(NOTIFY_ID, notification);

        // The field keeps only the thread from the latest onStartCommand call, and onDestroy
        // interrupts only that one.
        mainThread  = new Thread( new CountDownRunnerMainThread());
        mainThread.start();

        // After a kill, START_STICKY lets the system call onStartCommand again, possibly with a
        // null intent; the intent is never read here, so that case runs like a normal start.
        return START_STICKY;
    }

    // Thread for background operations
    private Thread mainThread = null;

    /**
     * Runs on a plain background thread. It triggers one refresh right away and then one after
     * each 60-second sleep, so refreshes are spaced from the start time rather than aligned to
     * clock minutes.
     */
    class CountDownRunnerMainThread implements Runnable{
        @Override
        public void run()  {
            // Thread interrupt edilene kadar her dakika vakitleri guncelle
            while (!Thread.currentThread().isInterrupted()){
                try {

                    doWorkMainThread();
                    // When onDestroy interrupts during this sleep, it throws InterruptedException
                    // and clears the interrupt flag; the catch below sets the flag again so the
                    // while condition ends the loop.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    // Interrupt bayragini geri koy, dongu sona erer.
                    Thread.currentThread().interrupt();
                }catch(Exception e){
                }
            }
        }
    }

    // Bildirimdeki vakitlerin guncellenmesini ana thread'e gonderir
    private void doWorkMainThread(){

        // Posting to the main looper runs ilkVakitler on the same thread as onStartCommand. The
        // shared Date fields and contentView are therefore never written by two threads at once,
        // and the Toast in ilkVakitler's failure path gets a looper.
        Handler btnSendSingleNotification = new Handler(Looper.getMainLooper());
        btnSendSingleNotification.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // ilkVakitler içi bildirimdeki vakitleri güncellemek için
                    ilkVakitler(contentView);

                } catch (Exception e) {
                    // Print the exception message to the Error Console
                    e.printStackTrace();
                }
            }
        });
    }

    // Bildirimi vakte kalan sure ile yeniden olusturur
    private void updateNotification(String vsi, String vsii) {
        // The label and countdown are joined with one space, for example a next-time label
        // followed by "02:15", and this text goes into txtNotifyVakteKalan.
        String str2 = vsi + " " + vsii;
        Intent mainIntent = new Intent(this , ModernMainActivity.class);
        PendingIntent contentIntent;
        if(Build.VERSION.SDK_INT >= 23){
            contentIntent=PendingIntent.getActivity(this, 0, mainIntent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }else {
            contentIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        }

        // A fresh builder and a freshly inflated RemoteViews on each call, so no actions from
        // earlier updates pile up in the view. Both branches of the version check below perform
        // the same steps.
        builder = new NotificationCompat.Builder(this.getApplicationContext(), CHANNEL_ID);
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        contentView = new RemoteViews(getPackageName(), R.layout.bildirimde_vakitler_layout);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            contentView.setTextViewText(R.id.txtNotifyVakteKalan, str2);
            builder.setContent(contentView);
            builder.setCustomContentView(contentView);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.iconfornotify);
            // The new view starts out empty apart from the countdown, so vakitlerinRengiIcin
            // reloads today's row and writes the location, the six times and the highlight colors
            // before the notification is built.
            vakitlerinRengiIcin(contentView);
            // notify under NOTIFY_ID replaces the foreground notification in place. Before Android
            // O the channel ID passed to the builder has no effect.
            mNotificationManager.notify(NOTIFY_ID, builder.build());
        } else {
            contentView = new RemoteViews(getPackageName(), R.layout.bildirimde_vakitler_layout);
            contentView.setTextViewText(R.id.txtNotifyVakteKalan, str2);
            builder.setContent(contentView);
            builder.setCustomContentView(contentView);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.iconfornotify);
            vakitlerinRengiIcin(contentView);
            mNotificationManager.notify(NOTIFY_ID, builder.build());
        }
    }

    /**
     * Loads today's prayer row, writes the six times and the location into itemsView and, when
     * times exist, works out which interval the clock is in. For that interval it computes the
     * time left until the next prayer time, posts it through updateNotification and colors
     * itemsView. Any failure outside the inner try, such as no row for today, turns the preference
     * off, stops the service and shows a toast.
     */
    private void ilkVakitler(RemoteViews itemsView) {

        // Creates a new database helper on every call, which means once a minute, and passes it to
        // the DAO together with the date string from Utils.today().
        namazVaktiVeritabani = new NamazVaktiVeritabani(this.getApplicationContext());
        String today  = Utils.today();
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, today);

        try {
            itemsView.setTextViewText(R.id.txtNotifyImsakVakit, namazVaktiBilgileri.getNv_imsak());
            itemsView.setTextViewText(R.id.txtNotifyGunesVakit, namazVaktiBilgileri.getNv_gunes());
            itemsView.setTextViewText(R.id.txtNotifyOgleVakit, namazVaktiBilgileri.getNv_ogle());
            itemsView.setTextViewText(R.id.txtNotifyIkindiVakit, namazVaktiBilgileri.getNv_ikindi());
            itemsView.setTextViewText(R.id.txtNotifyAksamVakit, namazVaktiBilgileri.getNv_aksam());
            itemsView.setTextViewText(R.id.txtNotifyYatsiVakit, namazVaktiBilgileri.getNv_yatsi());
            itemsView.setTextViewText(R.id.txtNotifyKonum, namazVaktiBilgileri.getNv_ilce());

            // The clock is read once here; the later branches from ikindi onward rebuild saatimiz
            // from these same saat, dakika and saniye values.
            final Calendar c = Calendar.getInstance();
            int saat = c.get(Calendar.HOUR_OF_DAY);
            int dakika = c.get(Calendar.MINUTE);
            int saniye = c.get(Calendar.SECOND);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

            try {
                saatimiz = sdf.parse(saat+":"+dakika+":"+saniye);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A time of "-" means the row has no usable times. Parsing is skipped, the dashes stay
            // on screen, and no countdown or coloring happens.
            if (!namazVaktiBilgileri.getNv_imsak().equals("-")) {
                try {
                    // Each stored time must be "HH:MM" after trim: characters 0 to 1 are the hour
                    // and 3 to 4 the minutes. For example "05:42" becomes the text "5:42:0". A
                    // shorter or non-numeric value throws, the catch at the end of this try prints
                    // it, and no countdown is posted.
                    imsakSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_imsak().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_imsak().trim().substring(3,5)))) + ":0");
                    gunesSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5)))) + ":0");
                    ogleSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_ogle().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_ogle().trim().substring(3,5)))) + ":0");
                    ikindiSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5)))) + ":0");
                    aksamSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5)))) + ":0");
                    yatsiSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5)))) + ":0");

                    // Simdiki vakte gore bir sonraki vakte kalan sure ve renkler
                    if (imsakSaatimiz.before(saatimiz) && (gunesSaatimiz.after(saatimiz))){
                        try {

                            final Calendar time = Calendar.getInstance();
                            int timeAg = time.get(Calendar.HOUR_OF_DAY);
                            int timeDk = time.get(Calendar.MINUTE);
                            int timeSn = time.get(Calendar.SECOND);
                            try {
                                // The clock is read again here, although only seconds have passed
                                // since the read at the top of the method.
                                saatimiz = sdf.parse(timeAg+":"+timeDk+":"+timeSn);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Worked example: now 06:10:20 and güneş 07:05:00 give 54 min 40 s =
                            // 3,280,000 ms, which makes 0 hours and 54 % 60 = 54 minutes, shown as
                            // "00:54". Leftover seconds are dropped, not rounded.
                            long diff = Math.abs(gunesSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds

                            int difhours = (int) (diff / (60 * 60 * 1000));
                            int difmins = (int) (diff / (60 * 1000)) % 60;
                            // Values below 10 get a leading zero so that the countdown always has
                            // two digits on each side of the colon.
                            String hoursLenth = (difhours < 10 ? "0" : "")  + difhours;
                            String minsLength = (difmins < 10 ? "0" : "")  +  difmins;
                            int hourInt = Integer.parseInt(hoursLenth);
                            int minInt = Integer.parseInt(minsLength);
                            String timenow = hoursLenth  + ":" + minsLength;
                            String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_gunes);
                            // updateNotification replaces the contentView field with a new view.
                            // The coloring call below then works on itemsView, the view that was
                            // passed into this method.
                            updateNotification(vakitDegisimsi, timenow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The first two IDs, the current prayer's title and time, get the accent
                        // color. The next two, the following prayer, get white, and the remaining
                        // eight get the faded color.
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit,
                                R.id.txtNotifyGunesBaslik, R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik,
                                R.id.txtNotifyAksamBaslik, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyOgleVakit,
                                R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiVakit);
                    }
                    // Between güneş and öğle the countdown targets öğle, and güneş is highlighted
                    // as current with öğle as next.
                    if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)){
                        try{
                            final Calendar z = Calendar.getInstance();
                            int ogle = z.get(Calendar.HOUR_OF_DAY);
                            int dakka = z.get(Calendar.MINUTE);
                            int saniye2 = z.get(Calendar.SECOND);

                            try {
                                saatimiz = sdf.parse(ogle+":"+dakka+":"+saniye2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            long diff = Math.abs(ogleSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds
                            int difhours = (int) (diff / (60 * 60 * 1000));
                            int difmins = (int) (diff / (60 * 1000)) % 60;
                            String hoursLenth = (difhours < 10 ? "0" : "")  + difhours;
                            String minsLength = (difmins < 10 ? "0" : "")  +  difmins;
                            int hourInt = Integer.parseInt(hoursLenth);
                            int minInt = Integer.parseInt(minsLength);
                            String timenow = hoursLenth  + ":" + minsLength;
                            String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_ogle);
                            updateNotification(vakitDegisimsi, timenow);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The argument order follows the pattern of vakitGostergesininTxtRengi:
                        // current pair first, next pair second, then the four other titles and the
                        // four other times.
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyGunesBaslik, R.id.txtNotifyGunesVakit,
                                R.id.txtNotifyOgleBaslik, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiBaslik,
                                R.id.txtNotifyAksamBaslik, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyImsakBaslik,
                                R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakVakit);
                    }
                    // Between öğle and ikindi. Note that updateNotification, through
                    // vakitlerinRengiIcin, rewrites saatimiz and the six Date fields. The checks
                    // that follow a branch that posted therefore read the values it stored, which
                    // come from the same row and a nearly identical clock reading.
                    if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                        try {
                            try {
                                // Rebuilds saatimiz from the reading taken at the top of the
                                // method, not from a new Calendar as the first two branches do.
                                saatimiz = sdf.parse(saat + ":" + dakika + ":" + saniye);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Worked example: now 13:10:30 and ikindi 16:45:00 give 3 h 34 min 30
                            // s = 12,870,000 ms, which makes 3 hours and 214 % 60 = 34 minutes,
                            // shown as "03:34".
                            long diff = Math.abs(ikindiSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds
                            int difhours = (int) (diff / (60 * 60 * 1000));
                            int difmins = (int) (diff / (60 * 1000)) % 60;
                            String hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                            String minsLength = (difmins < 10 ? "0" : "") + difmins;
                            int hourInt = Integer.parseInt(hoursLenth);
                            int minInt = Integer.parseInt(minsLength);
                            String timenow = hoursLenth + ":" + minsLength;
                            String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_ikindi);
                            updateNotification(vakitDegisimsi, timenow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyOgleBaslik, R.id.txtNotifyOgleVakit,
                                R.id.txtNotifyIkindiBaslik, R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamBaslik,
                                R.id.txtNotifyYatsiBaslik, R.id.txtNotifyImsakBaslik, R.id.txtNotifyGunesBaslik,
                                R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakVakit,
                                R.id.txtNotifyGunesVakit);
                    }
                    // Between ikindi and akşam the countdown targets akşam; ikindi is highlighted
                    // as current and akşam as next.
                    if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)){
                        try {
                            try {
                                saatimiz = sdf.parse(saat+":"+dakika+":"+saniye);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            long diff = Math.abs(aksamSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds
                            int difhours = (int) (diff / (60 * 60 * 1000));
                            int difmins = (int) (diff / (60 * 1000)) % 60;
                            String hoursLenth = (difhours < 10 ? "0" : "")  + difhours;
                            String minsLength = (difmins < 10 ? "0" : "")  +  difmins;
                            int hourInt = Integer.parseInt(hoursLenth);
                            int minInt = Integer.parseInt(minsLength);
                            String timenow = hoursLenth  + ":" + minsLength;
                            String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_aksam);
                            updateNotification(vakitDegisimsi, timenow);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyIkindiVakit,
                                R.id.txtNotifyAksamBaslik, R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiBaslik,
                                R.id.txtNotifyImsakBaslik, R.id.txtNotifyGunesBaslik, R.id.txtNotifyOgleBaslik,
                                R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesVakit,
                                R.id.txtNotifyOgleVakit);
                    }
                    // Between akşam and yatsı the countdown targets yatsı; after this, only the
                    // two overnight cases remain.
                    if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                        try {
                            try {
                                saatimiz = sdf.parse(saat + ":" + dakika + ":" + saniye);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            long diff = Math.abs(yatsiSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds
                            int difhours = (int) (diff / (60 * 60 * 1000));
                            int difmins = (int) (diff / (60 * 1000)) % 60;
                            String hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                            String minsLength = (difmins < 10 ? "0" : "") + difmins;
                            int hourInt = Integer.parseInt(hoursLenth);
                            int minInt = Integer.parseInt(minsLength);
                            String timenow = hoursLenth + ":" + minsLength;
                            String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_yatsi);
                            updateNotification(vakitDegisimsi, timenow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyAksamBaslik, R.id.txtNotifyAksamVakit,
                                R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakBaslik,
                                R.id.txtNotifyGunesBaslik, R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik,
                                R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit,
                                R.id.txtNotifyIkindiVakit);
                    }
                    // After yatsı and before midnight, where both imsak and yatsı are earlier on
                    // the epoch day, the next imsak falls on the following day.
                    if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)) {
                        try{
                            try {
                                saatimiz = sdf.parse(saat+":"+dakika+":"+saniye);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Fixed ends of the epoch day that are used to bridge midnight in the
                            // wrap-around sum below.
                            Date date2359 = sdf.parse("23:59:59");
                            Date date0001 = sdf.parse("00:00:01");
                            String hoursLenth;
                            String minsLength;

                            // The enclosing condition already puts imsak before saatimiz, so in
                            // this interval the else branch with the midnight wrap-around is the
                            // one that runs.
                            if (imsakSaatimiz.after(saatimiz)) {
                                // evet, imsak daha gelmedi
                                long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds

                                int difhours = (int) (diff / (60 * 60 * 1000));
                                int difmins = (int) (diff / (60 * 1000)) % 60;
                                hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                                minsLength = (difmins < 10 ? "0" : "") + difmins;
                                int hourInt = Integer.parseInt(hoursLenth);
                                int minInt = Integer.parseInt(minsLength);
                                String timenow = hoursLenth + ":" + minsLength;
                                String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_imsak);
                                updateNotification(vakitDegisimsi, timenow);
                            }
                            else {
                                // Hayır, imsak gece yarısından sonraki güne düşüyor
                                long tmm = (date2359.getTime() - saatimiz.getTime()) + (imsakSaatimiz.getTime() - date0001.getTime());
                                long diff = Math.abs(tmm); //in milliseconds
                                int difhours = (int) (diff / (60 * 60 * 1000));
                                int difmins = (int) (diff / (60 * 1000)) % 60;
                                hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                                minsLength = (difmins < 10 ? "0" : "") + difmins;
                                String timenow2 = hoursLenth + ":" + minsLength;
                                String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_imsak);
                                updateNotification(vakitDegisimsi, timenow2);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both overnight cases highlight yatsı as current and imsak as next.
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit,
                                R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesBaslik,
                                R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyAksamBaslik,
                                R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamVakit);
                    }
                    // After midnight and before imsak, where both yatsı and imsak are still ahead
                    // on the epoch day, so the next time is today's imsak.
                    if (yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)  ) {

                        try {
                            try {
                                saatimiz = sdf.parse(saat+":"+dakika+":"+saniye);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Date date2359 = sdf.parse("23:59:59");
                            Date date0001 = sdf.parse("00:00:01");

                            String hoursLenth;
                            String minsLength;

                            // Under the enclosing condition imsak is after saatimiz, so the direct
                            // difference below is the one used.
                            if (imsakSaatimiz.after(saatimiz)) {
                                // evet, imsak daha gelmedi
                                long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime()); //in milliseconds

                                int difhours = (int) (diff / (60 * 60 * 1000));
                                int difmins = (int) (diff / (60 * 1000)) % 60;
                                hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                                minsLength = (difmins < 10 ? "0" : "") + difmins;
                                int hourInt = Integer.parseInt(hoursLenth);
                                int minInt = Integer.parseInt(minsLength);
                                String timenow = hoursLenth + ":" + minsLength;
                                String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_imsak);
                                updateNotification(vakitDegisimsi, timenow);
                            }
                            else {
                                // Hayır, imsak gece yarısından sonraki güne düşüyor
                                long tmm = (date2359.getTime() - saatimiz.getTime()) + (imsakSaatimiz.getTime() - date0001.getTime());
                                long diff = Math.abs(tmm); //in milliseconds
                                int difhours = (int) (diff / (60 * 60 * 1000));
                                int difmins = (int) (diff / (60 * 1000)) % 60;
                                hoursLenth = (difhours < 10 ? "0" : "") + difhours;
                                minsLength = (difmins < 10 ? "0" : "") + difmins;
                                String timenow2 = hoursLenth + ":" + minsLength;
                                String vakitDegisimsi = getResources().getString(R.string.bildirimdevakit_imsak);
                                updateNotification(vakitDegisimsi, timenow2);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vakitGostergesininTxtRengi(itemsView, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit,
                                R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesBaslik,
                                R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyAksamBaslik,
                                R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiVakit,
                                R.id.txtNotifyAksamVakit);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            // This block is reached when anything outside the inner try throws, for example a
            // missing row for today that makes the getter calls fail.
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.apply();
            // Writes false to the bildirimcubugunda_vakit key in the app's default preferences
            // file, and commit then saves it synchronously, so a settings screen reading this key
            // sees the feature as off.
            editor.putBoolean("bildirimcubugunda_vakit", false);
            editor.commit();
            // Stopping the service leads to onDestroy, which clears isRunning and interrupts the
            // refresh thread.
            stopServices(getApplicationContext());
            // Safe to show from here because ilkVakitler always runs on the main thread, either
            // from onStartCommand or from the posted runnable.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds an explicit intent for this service class and stops it through the application
     * context; the context passed in only serves to build the intent.
     */
    public void stopServices(Context context){
        Intent intent1 = new Intent(context, BildirimdeVakitlerServices.class);
        getApplicationContext().stopService(intent1);
    }

    /**
     * Reloads today's row and writes the location and six times into the given view, then applies
     * the same interval checks and highlight colors as ilkVakitler without computing a countdown.
     * It overwrites saatimiz and the six Date fields that ilkVakitler is still using. It has no
     * try around the database read, so a missing row throws out to updateNotification's caller,
     * which prints it.
     */
    private void vakitlerinRengiIcin(RemoteViews contentView) {

        namazVaktiVeritabani = new NamazVaktiVeritabani(this.getApplicationContext());
        String today  = Utils.today();

        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, today);

        contentView.setTextViewText(R.id.txtNotifyKonum, namazVaktiBilgileri.getNv_ilce());
        contentView.setTextViewText(R.id.txtNotifyImsakVakit, namazVaktiBilgileri.getNv_imsak());
        contentView.setTextViewText(R.id.txtNotifyGunesVakit, namazVaktiBilgileri.getNv_gunes());
        contentView.setTextViewText(R.id.txtNotifyOgleVakit, namazVaktiBilgileri.getNv_ogle());
        contentView.setTextViewText(R.id.txtNotifyIkindiVakit, namazVaktiBilgileri.getNv_ikindi());
        contentView.setTextViewText(R.id.txtNotifyAksamVakit, namazVaktiBilgileri.getNv_aksam());
        contentView.setTextViewText(R.id.txtNotifyYatsiVakit, namazVaktiBilgileri.getNv_yatsi());

        final Calendar c = Calendar.getInstance();
        int saat = c.get(Calendar.HOUR_OF_DAY);
        int dakika = c.get(Calendar.MINUTE);
        int saniye = c.get(Calendar.SECOND);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz = sdf.parse(saat+":"+dakika+":"+saniye);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // As in ilkVakitler, "-" skips parsing and coloring, so the view keeps default text
        // colors.
        if ( !namazVaktiBilgileri.getNv_imsak().equals("-") ) {
            try {
                // Same "HH:MM" parsing rule as in ilkVakitler; a malformed value is printed by the
                // catch below and leaves the view uncolored.
                imsakSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_imsak().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_imsak().trim().substring(3,5)))) + ":0");
                gunesSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3,5)))) + ":0");
                ogleSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_ogle().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_ogle().trim().substring(3,5)))) + ":0");
                ikindiSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5)))) + ":0");
                aksamSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3,5)))) + ":0");
                yatsiSaatimiz = sdf.parse(((Integer.parseInt(namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2)))) + ":" + ((Integer.parseInt(namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5)))) + ":0");

                // The interval tests match those in ilkVakitler one for one, so the coloring here
                // agrees with the countdown label that updateNotification has just written.
                if (imsakSaatimiz.before(saatimiz) && (gunesSaatimiz.after(saatimiz))){
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit,
                            R.id.txtNotifyGunesBaslik, R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleBaslik,
                            R.id.txtNotifyIkindiBaslik, R.id.txtNotifyAksamBaslik, R.id.txtNotifyYatsiBaslik,
                            R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamVakit,
                            R.id.txtNotifyYatsiVakit);
                }
                if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)){
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyGunesBaslik, R.id.txtNotifyGunesVakit,
                            R.id.txtNotifyOgleBaslik, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiBaslik,
                            R.id.txtNotifyAksamBaslik, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyImsakBaslik,
                            R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiVakit,
                            R.id.txtNotifyImsakVakit);
                }
                if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyOgleBaslik, R.id.txtNotifyOgleVakit,
                            R.id.txtNotifyIkindiBaslik, R.id.txtNotifyIkindiVakit, R.id.txtNotifyAksamBaslik,
                            R.id.txtNotifyYatsiBaslik, R.id.txtNotifyImsakBaslik, R.id.txtNotifyGunesBaslik,
                            R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakVakit,
                            R.id.txtNotifyGunesVakit);
                }
                if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)){
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyIkindiVakit,
                            R.id.txtNotifyAksamBaslik, R.id.txtNotifyAksamVakit, R.id.txtNotifyYatsiBaslik,
                            R.id.txtNotifyImsakBaslik, R.id.txtNotifyGunesBaslik, R.id.txtNotifyOgleBaslik,
                            R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesVakit,
                            R.id.txtNotifyOgleVakit);
                }
                if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyAksamBaslik, R.id.txtNotifyAksamVakit,
                            R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit, R.id.txtNotifyImsakBaslik,
                            R.id.txtNotifyGunesBaslik, R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik,
                            R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit,
                            R.id.txtNotifyIkindiVakit);
                }
                // After yatsı and before midnight: yatsı is current and imsak is next.
                if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)){
                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit,
                            R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesBaslik,
                            R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyAksamBaslik,
                            R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiVakit,
                            R.id.txtNotifyAksamVakit);
                }
                // After midnight and before imsak: the same colors as the previous case, since the
                // night interval runs from yatsı to imsak across midnight.
                if (yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)  ) {

                    vakitGostergesininTxtRengi(contentView, R.id.txtNotifyYatsiBaslik, R.id.txtNotifyYatsiVakit,
                            R.id.txtNotifyImsakBaslik, R.id.txtNotifyImsakVakit, R.id.txtNotifyGunesBaslik,
                            R.id.txtNotifyOgleBaslik, R.id.txtNotifyIkindiBaslik, R.id.txtNotifyAksamBaslik,
                            R.id.txtNotifyGunesVakit, R.id.txtNotifyOgleVakit, R.id.txtNotifyIkindiVakit,
                            R.id.txtNotifyAksamVakit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a fixed color scheme by parameter position: the first two IDs get the accent color,
     * the next two get white, and the last eight get the faded color. Callers must pass all twelve
     * title and time IDs, so that every label is reset from its previous highlight.
     */
    public void vakitGostergesininTxtRengi(RemoteViews itemsView, int degisecekTxtViewRengi1, int degisecekTxtViewRengi2,
                                           int diger1, int diger2, int diger3, int diger4, int diger5, int diger6,
                                           int diger7, int diger8, int diger9, int diger10){
        itemsView.setTextColor(degisecekTxtViewRengi1, getResources().getColor(R.color.modern_acik_mavi));
        itemsView.setTextColor(degisecekTxtViewRengi2, getResources().getColor(R.color.modern_acik_mavi));
        itemsView.setTextColor(diger1, getResources().getColor(R.color.beyaz));
        itemsView.setTextColor(diger2, getResources().getColor(R.color.beyaz));
        itemsView.setTextColor(diger3, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger4, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger5, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger6, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger7, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger8, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger9, getResources().getColor(R.color.bildirimvakit_soluk_text));
        itemsView.setTextColor(diger10, getResources().getColor(R.color.bildirimvakit_soluk_text));
    }


    /**
     * Clearing the flag and interrupting the loop ends the once-a-minute posts. A runnable already
     * queued on the main looper can still run one more time after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (mainThread != null) {
            mainThread.interrupt();
        }
    }

    /**
     * Reports the static flag: true from the first onStartCommand until onDestroy, and false in a
     * freshly started process.
     */
    public static boolean isRunning(){

        return isRunning;
    }

}
