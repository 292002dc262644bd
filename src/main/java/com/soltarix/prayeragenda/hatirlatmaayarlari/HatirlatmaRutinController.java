/*
 * Schedules one-time WorkManager jobs at fixed clock times, and re-queues per-slot worker jobs
 * according to stored boolean flags. Each scheduling method first cancels work under its older tag
 * names and its own tag. It then gets a millisecond delay from a private helper and enqueues one
 * tagged OneTimeWorkRequest, so a repeated call leaves a single pending request per tag. The delay
 * helpers share one pattern: set a calendar to a target hour and minute, move it forward 24 hours
 * if that moment has passed, then subtract the current time. The flag fields are filled from
 * "hatirlatma_ayari" just before they decide which slot methods run, and a separate check looks
 * for BildirimdeVakitlerServices among running services.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.soltarix.prayeragenda.general_settings.BildirimdeVakitlerServices;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.AksamVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.AksamVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.GunesVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.GunesVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.IkindiVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.IkindiVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.ImsakVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.ImsakVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.OgleVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.OgleVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.YatsiVOnceOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime.YatsiVaktindeOneTimeWorkerBirinci;
import com.soltarix.prayeragenda.onetimeworkers.IcerikBildirimiOneTimeWorker;
import com.soltarix.prayeragenda.onetimeworkers.IcerikYenileOneTimeWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazBildirimiOneTimeReqWorker;
import com.soltarix.prayeragenda.onetimeworkers.NamazYenileOneTimeWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HatirlatmaRutinController {

    /**
     * Flags that select the six ...Vaktinde methods. They stay false until
     * arkaplanHatirlatmaWorkerBildirimAyarlariniOnar loads them from "hatirlatma_ayari", and they
     * are only read within that same call.
     */
    private boolean imsakSecilimiV;
    private boolean gunesSecilimiV;
    private boolean ogleSecilimiV;
    private boolean ikindiSecilimiV;
    private boolean aksamSecilimiV;
    private boolean yatsiSecilimiV;

    /**
     * Flags that select the six ...VaktindenOnce methods, loaded in the same call as the V set.
     * Both flags of a slot may be true at once.
     */
    private boolean imsakSecilimiVo;
    private boolean gunesSecilimiVo;
    private boolean ogleSecilimiVo;
    private boolean ikindiSecilimiVo;
    private boolean aksamSecilimiVo;
    private boolean yatsiSecilimiVo;



    /**
     * Cancels the long tag names and the short tags used below, so repeated calls never stack
     * duplicate daily jobs. Three requests are always enqueued; the fourth depends on a
     * preference.
     */
    public void gunlukYenilemeler(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("icerikBildirimiTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("icerikYenileTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("namazYenileTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("icerikBtag");
        WorkManager.getInstance(context).cancelAllWorkByTag("icerikYtag");
        WorkManager.getInstance(context).cancelAllWorkByTag("namazYtag");

         // Each delay is computed when its request is built, a moment before the enqueue. For
         // example, a call at 10:00 against the 12:00 target gives 7,200,000 ms.
         long aradakiSure3cb = gecikmeHesaplaIcerikBildirimi();
        OneTimeWorkRequest istek3cb = new OneTimeWorkRequest.Builder(IcerikBildirimiOneTimeWorker.class)
                .setInitialDelay(aradakiSure3cb, TimeUnit.MILLISECONDS).addTag("icerikBtag").build();

        long aradakiSure3ir = gecikmeHesaplaIcerikRefresh();
        OneTimeWorkRequest istek3ir = new OneTimeWorkRequest.Builder(IcerikYenileOneTimeWorker.class)
                .setInitialDelay(aradakiSure3ir, TimeUnit.MILLISECONDS).addTag("icerikYtag").build();

        long aradakiSure1nr = gecikmeHesaplaNamazRefresh();
        OneTimeWorkRequest istek1nr = new OneTimeWorkRequest.Builder(NamazYenileOneTimeWorker.class)
                .setInitialDelay(aradakiSure1nr, TimeUnit.MILLISECONDS).addTag("namazYtag").build();
        // "bildirim_ayarlar_namaz" defaults to true, so a missing key still schedules the 22:00
        // job.
        SharedPreferences arkaPlanOnarimiBitis2 = context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor arkaPlanOnarimiEditor2 = arkaPlanOnarimiBitis2.edit();
        arkaPlanOnarimiEditor2.apply();
        if(arkaPlanOnarimiBitis2.getBoolean("bildirim_ayarlar_namaz",true)){
        // These two tags are cancelled only inside this branch, so with the setting off, an
        // already queued request under "namazBtag" stays in place.
        WorkManager.getInstance(context).cancelAllWorkByTag("namazBildirimTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("namazBtag");
        long aradakiSure1nb = gecikmeHesaplaNamazBildirim();
        OneTimeWorkRequest istek1nb = new OneTimeWorkRequest.Builder(NamazBildirimiOneTimeReqWorker.class)
                .setInitialDelay(aradakiSure1nb, TimeUnit.MILLISECONDS).addTag("namazBtag").build();
        WorkManager.getInstance(context).enqueue(istek1nb);
        }
        // Enqueue order does not decide run order; each request waits for its own initial delay.
        WorkManager.getInstance(context).enqueue(istek3cb);
        WorkManager.getInstance(context).enqueue(istek1nr);
        WorkManager.getInstance(context).enqueue(istek3ir);
    }


    /**
     * Returns milliseconds until the next 22:00:00 local time. Milliseconds are not cleared on the
     * target, so it keeps the current millisecond part, and the result is never below 300000 ms
     * (five minutes).
     */
    private long gecikmeHesaplaNamazBildirim(){
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, 22);
        bildirimZamani.set(Calendar.MINUTE, 0);
        bildirimZamani.set(Calendar.SECOND, 0);
        // before() compares full timestamps, so the target moves to tomorrow only once 22:00:00
        // has strictly passed.
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        // Floors short waits: at 21:58 the raw 120000 ms becomes 300000, so the job runs near
        // 22:03 rather than 22:00. The same happens when the result is 0.
        if (aradakiSure <= 300000) {
            aradakiSure = 300000;
        }
        return aradakiSure;
    }

    /**
     * Same computation as the 22:00 helper, but with a 03:30:00 target.
     * gecikmeHesaplaIcerikRefresh returns the same value, so both refresh requests are queued for
     * about the same moment.
     */
    private long gecikmeHesaplaNamazRefresh(){
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, 3);
        bildirimZamani.set(Calendar.MINUTE, 30);
        bildirimZamani.set(Calendar.SECOND, 0);
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        if (aradakiSure <= 300000) {
            aradakiSure = 300000;
        }
        return aradakiSure;
    }

    /**
     * Next 03:30:00, with the five-minute floor. At 03:28 the result is 300000 ms instead of
     * 120000, and at 04:00 the target moves to tomorrow, giving 84,600,000 ms.
     */
    private long gecikmeHesaplaIcerikRefresh(){
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, 3);
        bildirimZamani.set(Calendar.MINUTE, 30);
        bildirimZamani.set(Calendar.SECOND, 0);
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        if (aradakiSure <= 300000) {
            aradakiSure = 300000;
        }
        return aradakiSure;
    }

    /**
     * Targets the next 12:00:00. Called at 13:00, the noon target has passed and moves to
     * tomorrow, giving 82,800,000 ms.
     */
    private long gecikmeHesaplaIcerikBildirimi(){
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, 12);
        bildirimZamani.set(Calendar.MINUTE, 0);
        bildirimZamani.set(Calendar.SECOND, 0);
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        if (aradakiSure <= 300000) {
            aradakiSure = 300000;
        }
        return aradakiSure;
    }

    /**
     * Cancels work under the PeriodicTag name as well as the one-time tag, so only the request
     * enqueued here remains for this slot.
     */
    public void ImsakVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("imsakVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");
        // All twelve slot methods take their delay from gecikmeHesaplaImsakVaktindeBildirim, so
        // each slot worker first runs at the next 01:30.
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(ImsakVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("imsakVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * Same steps as ImsakVaktinde, but with the VOnce worker class and the "imsakVaktindenOnce..."
     * tags.
     */
    public void ImsakVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(ImsakVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("imsakVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    public void GunesVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("gunesVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        // The string passed to addTag must match the one cancelled two lines above; otherwise
        // repeated calls would add a request each time.
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(GunesVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("gunesVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);

    }

    public void GunesVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(GunesVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("gunesVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * Same cancel, delay and enqueue pattern for the ogle slot, with its own pair of tags.
     */
    public void OgleVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("ogleVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(OgleVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("ogleVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    public void OgleVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(OgleVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("ogleVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * The ikindi pair follows the same pattern; a new slot method needs both a periodic tag and a
     * one-time tag that no other slot uses.
     */
    public void IkindiVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(IkindiVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("ikindiVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    public void IkindiVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(IkindiVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("ikindiVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * Same pattern for the aksam slot.
     */
    public void AksamVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("aksamVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(AksamVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("aksamVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    public void AksamVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(AksamVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("aksamVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * Same pattern for the yatsi slot, the last pair dispatched by
     * arkaplanHatirlatmaWorkerBildirimAyarlariniOnar.
     */
    public void YatsiVaktinde(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(YatsiVaktindeOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("yatsiVaktindeBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    public void YatsiVaktindenOnce(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
        WorkManager.getInstance(context).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");
        long musluk1 = gecikmeHesaplaImsakVaktindeBildirim();
        OneTimeWorkRequest istekWorker1 = new OneTimeWorkRequest.Builder(YatsiVOnceOneTimeWorkerBirinci.class)
                .setInitialDelay(musluk1, TimeUnit.MILLISECONDS).addTag("yatsiVaktindenOnceBildirimBirinci").build();
        WorkManager.getInstance(context).enqueue(istekWorker1);
    }

    /**
     * Derives today's local midnight in milliseconds and compares it with a stored millisecond
     * value.
     */
    public void arkaplanOnarimiIcinGunKontrolu(Context context) {
        SharedPreferences arkaPlanOnarimiAyarlari = context.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor arkaPlanOnarimiEditor = arkaPlanOnarimiAyarlari.edit();
        arkaPlanOnarimiEditor.apply();
        Calendar calendar = Calendar.getInstance();
        final String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        // Builds the date without zero padding, with a 1-based month since Calendar months start
        // at 0. Day 5 of the third month gives "5-3-" plus the year, which the lenient dd-MM-yyyy
        // parser still reads as that day at 00:00.
        String dateSTR = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
        Date date = null;
        try {
            date = sdf.parse(dateSTR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, date stays null and guncelTarihMS stays 0.
        long guncelTarihMS = 0;
        if (date != null) {
            guncelTarihMS = date.getTime();
        }
        // A missing key reads as 0, so farkMS is then the full epoch millisecond value of today's
        // midnight.
        long eskiTarihMS = arkaPlanOnarimiAyarlari.getLong("arkaplanOnarimiEskiTarihMS", 0);
        long farkMS = guncelTarihMS - eskiTarihMS;
        TimeUnit.DAYS.convert(farkMS, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads all twelve flags, each defaulting to false, so nothing is scheduled until the matching
     * keys have been written.
     */
    private void arkaplanHatirlatmaWorkerBildirimAyarlariniOnar(Context context){
        SharedPreferences bildirimAyarlari = context.getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);
        SharedPreferences.Editor bildirimAyarlariEdit = bildirimAyarlari.edit();
        bildirimAyarlariEdit.apply();

        // Keys are matched exactly, including case: the imsak key here is "imsakSeciliMi", while
        // the other five use "Secilimi".
        imsakSecilimiV = bildirimAyarlari.getBoolean("imsakSeciliMi",false);
        gunesSecilimiV = bildirimAyarlari.getBoolean("gunesSecilimi", false);
        ogleSecilimiV = bildirimAyarlari.getBoolean("ogleSecilimi", false);
        ikindiSecilimiV = bildirimAyarlari.getBoolean("ikindiSecilimi", false);
        aksamSecilimiV = bildirimAyarlari.getBoolean("aksamSecilimi", false);
        yatsiSecilimiV = bildirimAyarlari.getBoolean("yatsiSecilimi", false);

        imsakSecilimiVo = bildirimAyarlari.getBoolean("imsakSecilimiVo",false);
        gunesSecilimiVo = bildirimAyarlari.getBoolean("gunesSecilimiVo", false);
        ogleSecilimiVo = bildirimAyarlari.getBoolean("ogleSecilimiVo", false);
        ikindiSecilimiVo = bildirimAyarlari.getBoolean("ikindiSecilimiVo", false);
        aksamSecilimiVo = bildirimAyarlari.getBoolean("aksamSecilimiVo", false);
        yatsiSecilimiVo = bildirimAyarlari.getBoolean("yatsiSecilimiVo", false);

        // Slots are handled one after another, and each flag that is true enqueues its own request
        // under a separate tag.
        if(imsakSecilimiV){ImsakVaktinde(context);}
        if(imsakSecilimiVo){ImsakVaktindenOnce(context);}

        if(gunesSecilimiV){GunesVaktinde(context);}
        if(gunesSecilimiVo){GunesVaktindenOnce(context);}

        if(ogleSecilimiV){OgleVaktinde(context);}
        if(ogleSecilimiVo){OgleVaktindenOnce(context);}

        if(ikindiSecilimiV){IkindiVaktinde(context);}
        if(ikindiSecilimiVo){IkindiVaktindenOnce(context);}

        if(aksamSecilimiV){AksamVaktinde(context);}
        if(aksamSecilimiVo){AksamVaktindenOnce(context);}

        if(yatsiSecilimiV){YatsiVaktinde(context);}
        if(yatsiSecilimiVo){YatsiVaktindenOnce(context);}
    }


    //FOREGROUND SERVİCESİ ÇALIŞIYOR MU?
    public boolean foregroundServicesCalisiyormu(Context context){
        // Returns true only when the "bildirimcubugunda_vakit" switch is on and a running
        // service's class name equals BildirimdeVakitlerServices. With the switch off, it returns
        // false without querying ActivityManager.
        SharedPreferences bildirimCubugundaVakitler = context.getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor bildirimCubugundaVakitlerEditor = bildirimCubugundaVakitler.edit();
        bildirimCubugundaVakitlerEditor.apply();
        if(bildirimCubugundaVakitler.getBoolean("bildirimcubugunda_vakit",false)){
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Compares fully qualified class names. On newer Android versions getRunningServices
            // reports only the caller's own services, which still covers a service from this app.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (BildirimdeVakitlerServices.class.getName().equals(service.service.getClassName())) {
                    //Servisin çalışıp çalışmadığını kontrol etmek için
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Milliseconds until the next 01:30:00. Unlike the daily helpers it has no five-minute floor,
     * so at the target moment the result can be 0 or a few milliseconds.
     */
    private long gecikmeHesaplaImsakVaktindeBildirim(){
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, 1);
        bildirimZamani.set(Calendar.MINUTE, 30);
        bildirimZamani.set(Calendar.SECOND, 0);
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        return aradakiSure;
    }

    /**
     * Targets one minute before saat:dakika: (5, 10) aims at 05:09:00. With dakika 0 the minute
     * field becomes -1, which the lenient Calendar rolls back to 04:59 for (5, 0).
     */
    private long gecikmeHesaplaVBildirim(int saat, int dakika) {
        Calendar guncelZaman = Calendar.getInstance();
        Calendar bildirimZamani = Calendar.getInstance();
        bildirimZamani.set(Calendar.HOUR_OF_DAY, saat);
        bildirimZamani.set(Calendar.MINUTE, dakika - 1);
        bildirimZamani.set(Calendar.SECOND, 0);
        if (bildirimZamani.before(guncelZaman)) {
            bildirimZamani.add(Calendar.HOUR_OF_DAY, 24);
        }
        long aradakiSure = bildirimZamani.getTimeInMillis() - guncelZaman.getTimeInMillis();
        return aradakiSure;
    }

    /**
     * Same pattern string as the local myFormat in arkaplanOnarimiIcinGunKontrolu.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    //Vaktinden önce bildiriminin yapılacağı zamanı hesaplıyor. ONCESİ DEĞİŞKENİ KAÇ DAKİKA ÖNCESİ OLDUĞUNU İFADE EDER.
    private long gecikmeHesaplaVOBildirim(int oncesi, int saat, int dakika, int yil, int ay, int gun, Context context) {
        // Computes a delay to oncesi minutes before saat:dakika, plus one extra minute, on the
        // given date.
        SharedPreferences aksamVakti1 = context.getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);
        SharedPreferences.Editor aksamVakti1edit = aksamVakti1.edit();
        aksamVakti1edit.apply();
        // guncelZaman keeps the current time of day but takes the given date, so the result is
        // measured from this clock time on that date. ay is used directly as a Calendar month, so
        // it is zero-based.
        Calendar guncelZaman = Calendar.getInstance();
        guncelZaman.set(Calendar.YEAR, yil);
        guncelZaman.set(Calendar.MONTH, ay);
        guncelZaman.set(Calendar.DAY_OF_MONTH, gun);
        Calendar bildirimZamani2 = Calendar.getInstance();
        // Shifts the target one minute earlier before the comparison and the subtraction below.
        dakika = dakika - 1;
        bildirimZamani2.set(Calendar.YEAR, yil);
        bildirimZamani2.set(Calendar.MONTH, ay);
        bildirimZamani2.set(Calendar.DAY_OF_MONTH, gun);
        bildirimZamani2.set(Calendar.HOUR_OF_DAY, saat);
        bildirimZamani2.set(Calendar.MINUTE, dakika);
        bildirimZamani2.set(Calendar.SECOND, 0);
        // Subtracts oncesi only while the shifted target is still ahead of guncelZaman; otherwise
        // the target stays at dakika-1 and the result is zero or negative.
        if(bildirimZamani2.after(guncelZaman)){
            // Borrows one hour when the minute would go below zero. With oncesi 15, saat 18 and
            // dakika 10, dakika becomes 9, then 60-(15-9)=54 with saat 17, so the target is 17:54.
            if(dakika<oncesi){
                dakika = 60 - (oncesi - dakika);
                saat = saat - 1;
            }else{
                dakika = dakika - oncesi;
            }
        }

        // Sets the fields again because the adjusted hour and minute were computed after the first
        // set. An hour of -1 from saat 0 is rolled by the lenient Calendar into 23 of the previous
        // day.
        bildirimZamani2.set(Calendar.HOUR_OF_DAY, saat);
        bildirimZamani2.set(Calendar.MINUTE, dakika);
        // Neither calendar has its milliseconds cleared, but both come from getInstance a moment
        // apart, so the result is off by only a few milliseconds.
        long aradakiSure = bildirimZamani2.getTimeInMillis() - guncelZaman.getTimeInMillis();
        return aradakiSure;
    }
}
