/*
 * Starts a daily repeating job: when this one-time worker runs, it enqueues
 * ImsakVaktindePeriodicWorker with a 1-day period under the tag imsakVaktindePeriodicTag and
 * reports success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.ImsakVaktindePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class ImsakVaktindeOneTimeWorkerBirinci extends Worker {

    public ImsakVaktindeOneTimeWorkerBirinci(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // With no initial delay, the first period starts at this run. The tag allows the request
        // to be looked up or cancelled through WorkManager by tag.
        PeriodicWorkRequest fajrVaktiPeriodicWorkRequest = new PeriodicWorkRequest.Builder(ImsakVaktindePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("imsakVaktindePeriodicTag")
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(fajrVaktiPeriodicWorkRequest);
        return Result.success();
    }//end doWork

}//end ImsakVaktindeOneTimeWorkerBirinci
