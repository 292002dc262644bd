/*
 * One-shot worker that hands scheduling over to GunesVOncePeriodicWorker. Its single run enqueues
 * a periodic request repeating every day, tagged with the constant below, and then reports
 * success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.GunesVOncePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class GunesVOnceOneTimeWorkerBirinci extends Worker {

    private static final String TAG_GUNES_V_ONCE_PERIODIC = "gunesVaktindenOncePeriodicTag";

    public GunesVOnceOneTimeWorkerBirinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(GunesVOncePeriodicWorker.class, 1, TimeUnit.DAYS)
                .addTag(TAG_GUNES_V_ONCE_PERIODIC)
                .build();

        // Plain enqueue, not unique work, so every run of this worker adds another daily request
        // under the same tag. With no initial delay, the first periodic run can start right away.
        WorkManager.getInstance(getApplicationContext()).enqueue(periodicWorkRequest);

        return Result.success();
    }
}
