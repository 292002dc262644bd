/*
 * Starts a daily repeating job: when this one-time worker runs, it enqueues
 * OgleVOncePeriodicWorker with a 1-day period under the tag ogleVaktindenOncePeriodicTag and
 * reports success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.OgleVOncePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class OgleVOnceOneTimeWorkerBirinci extends Worker {

    public OgleVOnceOneTimeWorkerBirinci(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // No initial delay is given, so the first period starts now. The tag makes the request
        // reachable through WorkManager by tag, for example for cancelling it.
        PeriodicWorkRequest fajrVaktiPeriodicWorkRequest = new PeriodicWorkRequest.Builder(OgleVOncePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("ogleVaktindenOncePeriodicTag")
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(fajrVaktiPeriodicWorkRequest);
        return Result.success();
    }//end doWork

}//end OgleVOnceOneTimeWorkerBirinci
