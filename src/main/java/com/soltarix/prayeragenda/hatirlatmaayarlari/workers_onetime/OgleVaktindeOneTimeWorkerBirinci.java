/*
 * When WorkManager runs it, this worker enqueues a request that repeats every day for
 * OgleVaktindePeriodicWorker, tagged "ogleVaktindePeriodicTag", and then returns success. A single
 * run therefore becomes a daily schedule.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.OgleVaktindePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class OgleVaktindeOneTimeWorkerBirinci extends Worker {

    public OgleVaktindeOneTimeWorkerBirinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // The tag is how other code can look up or cancel this schedule. Enqueue is called without
        // a unique work name, so each run of this worker adds one more periodic request.
        PeriodicWorkRequest ogleVakitPeriodic = new PeriodicWorkRequest.Builder(OgleVaktindePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("ogleVaktindePeriodicTag").build();
        WorkManager.getInstance(getApplicationContext()).enqueue(ogleVakitPeriodic);


        return Result.success();
    }
}
