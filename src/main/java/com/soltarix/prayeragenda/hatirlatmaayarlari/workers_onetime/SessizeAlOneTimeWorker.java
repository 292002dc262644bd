/*
 * When run, this worker enqueues a request that repeats daily for SessizeAlPeriodicWorker, tagged
 * "sessizealPeriodicWorkerTag", and then reports success.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.SessizeAlPeriodicWorker;

import java.util.concurrent.TimeUnit;

public class SessizeAlOneTimeWorker extends Worker {
    public SessizeAlOneTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // No unique work name is given, so every run of this worker adds another daily request
        // under the same tag. Cancelling by that tag removes all of them.
        PeriodicWorkRequest pwr = new PeriodicWorkRequest.Builder(SessizeAlPeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("sessizealPeriodicWorkerTag").build();
        WorkManager.getInstance(getApplicationContext()).enqueue(pwr);

        return Result.success();
    }
}
