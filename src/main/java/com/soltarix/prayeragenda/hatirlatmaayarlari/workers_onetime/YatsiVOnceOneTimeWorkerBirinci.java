/*
 * On each run, this worker schedules YatsiVOncePeriodicWorker to repeat once a day under the tag
 * "yatsiVaktindenOncePeriodicTag", and then returns success. One run therefore starts the daily
 * cycle.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.YatsiVOncePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class YatsiVOnceOneTimeWorkerBirinci extends Worker {
    public YatsiVOnceOneTimeWorkerBirinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Plain enqueue, with no unique name, means two runs of this worker leave two periodic
        // requests, both tagged "yatsiVaktindenOncePeriodicTag".
        PeriodicWorkRequest ishatimebefore = new PeriodicWorkRequest.Builder(YatsiVOncePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("yatsiVaktindenOncePeriodicTag").build();
        WorkManager.getInstance(getApplicationContext()).enqueue(ishatimebefore);
        return Result.success();
    }
}
