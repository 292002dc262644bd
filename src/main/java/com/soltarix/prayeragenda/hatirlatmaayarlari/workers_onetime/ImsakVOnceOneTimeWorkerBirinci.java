/*
 * Starts a daily repeating job: when this one-time worker runs, it enqueues
 * ImsakVOncePeriodicWorker with a 1-day period under the tag imsakVaktindenOncePeriodicTag and
 * reports success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.ImsakVOncePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class ImsakVOnceOneTimeWorkerBirinci extends Worker {

    public ImsakVOnceOneTimeWorkerBirinci(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // No initial delay is set, so the first period begins at this run. The tag lets the
        // request be found or cancelled through WorkManager by tag.
        PeriodicWorkRequest fajrVaktiPeriodicWorkRequest = new PeriodicWorkRequest.Builder(ImsakVOncePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("imsakVaktindenOncePeriodicTag")
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(fajrVaktiPeriodicWorkRequest);
        return Result.success();
    }//end doWork

}//end ImsakVOnceOneTimeWorkerBirinci
