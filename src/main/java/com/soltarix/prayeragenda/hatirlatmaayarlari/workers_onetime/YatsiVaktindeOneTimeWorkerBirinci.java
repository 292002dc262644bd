/*
 * Each time WorkManager runs it, this worker enqueues YatsiVaktindePeriodicWorker to run every day
 * under the tag "yatsiVaktindePeriodicTag", and then returns success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.YatsiVaktindePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class YatsiVaktindeOneTimeWorkerBirinci extends Worker {
    public YatsiVaktindeOneTimeWorkerBirinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // The daily interval starts counting when this enqueue happens. No unique name is used, so
        // each extra run of this worker adds a separate periodic request.
        PeriodicWorkRequest ishatime = new PeriodicWorkRequest.Builder(YatsiVaktindePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("yatsiVaktindePeriodicTag").build();
        WorkManager.getInstance(getApplicationContext()).enqueue(ishatime);

        return Result.success();
    }
}
