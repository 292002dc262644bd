/*
 * Schedules a wake-up alarm that broadcasts to GununIcerigiReceiver at the next 12:00 local time.
 * doWork builds the broadcast PendingIntent, asks gecikmeHesaplaVBildirim for the milliseconds
 * left until noon, hands the alarm to AlarmManager and then reports success.
 */
package com.soltarix.prayeragenda.onetimeworkers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.genelbildirimler.GununIcerigiReceiver;

import java.util.Calendar;

public class IcerikBildirimiOneTimeWorker extends Worker {
    private AlarmManager alarmManagerAksamV;
    private PendingIntent alarmIntentPendingAksamV;

    public IcerikBildirimiOneTimeWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Request code 20 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every run, so a
        // new alarm replaces any earlier one set with it instead of adding a second one.
        Intent icerikAksamVIntent = new Intent(getApplicationContext(), GununIcerigiReceiver.class);
        //Build.VERSION_CODES.M, support version of android at least
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            alarmIntentPendingAksamV = PendingIntent.getBroadcast(getApplicationContext(),20,
                    icerikAksamVIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            alarmIntentPendingAksamV = PendingIntent.getBroadcast(getApplicationContext(),20,
                    icerikAksamVIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        alarmManagerAksamV = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        long delayV2 = gecikmeHesaplaVBildirim();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // setAndAllowWhileIdle lets the alarm fire while the device is dozing, where plain set
            // alarms are deferred.
            alarmManagerAksamV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis()+ delayV2, alarmIntentPendingAksamV);
        }else {
            alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis()+ delayV2, alarmIntentPendingAksamV);
        }

        return Result.success();
    }

    /**
     * Returns the milliseconds from now until the next 12:00:00. Example: at 14:30 today's noon
     * has passed, so the target moves to tomorrow's noon and the delay is 21.5 h, 77,400,000 ms;
     * at 09:00 the delay is 3 h, 10,800,000 ms.
     */
    private long gecikmeHesaplaVBildirim() {
        // get a Calendar object with current time
        Calendar cal = Calendar.getInstance();
        //set today's time to 12:00
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        //Get current time for compare
        Calendar calNow = Calendar.getInstance();

        if (cal.before(calNow)) {
            //already passed, move to the next day
            cal.add(Calendar.HOUR_OF_DAY, 24);
        }
        return cal.getTimeInMillis() - calNow.getTimeInMillis();
    }
}
