/*
 * Schedules the next run of GununIcerigiReceiver one day ahead as a wall-clock wakeup alarm; that
 * receiver calls this on each run, which keeps the daily chain going.
 */
package com.soltarix.prayeragenda.genelbildirimler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/*****
 *
 * Bu class gunun icerigi bildirimini bir gun sonrasina yeniden kurar.
 *
 *****/

public class GenelBildirimZamanlayiciMain {

    public void icerikBildiriminiYenidenZamanla(Context context){

        //ALARM MANAGER OLUSTUR -- GununIcerigiReceiver.class
        Intent broadcastIntent = new Intent(context, GununIcerigiReceiver.class);
        PendingIntent gununAyetiReceiverIntent;

        // Request code 20 with the same Intent resolves to one PendingIntent on every call, so
        // AlarmManager replaces the earlier alarm instead of adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            gununAyetiReceiverIntent = PendingIntent.getBroadcast(context, 20,
                    broadcastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            gununAyetiReceiverIntent = PendingIntent.getBroadcast(context, 20,
                    broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager gununAyetiAlarmManager = (AlarmManager) context.getSystemService (Context.ALARM_SERVICE);

        // The trigger is now plus INTERVAL_DAY (86,400,000 ms); setAndAllowWhileIdle lets it fire
        // during Doze on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            gununAyetiAlarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis()+ (AlarmManager.INTERVAL_DAY), gununAyetiReceiverIntent);
        }
        else {
            gununAyetiAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis()+ (AlarmManager.INTERVAL_DAY), gununAyetiReceiverIntent);
        }

    }


} ///CLASS BITIMI
