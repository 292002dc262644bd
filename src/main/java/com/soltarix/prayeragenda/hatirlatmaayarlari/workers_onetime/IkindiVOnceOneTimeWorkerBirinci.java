/*
 * Starts a daily repeating job for IkindiVOncePeriodicWorker, timed from the moment this one-time
 * worker runs.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.workers_onetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.IkindiVOncePeriodicWorker;

import java.util.concurrent.TimeUnit;

public class IkindiVOnceOneTimeWorkerBirinci extends Worker {
    public IkindiVOnceOneTimeWorkerBirinci(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // A plain enqueue adds a new periodic request each time this runs.
        // "ikindiVaktindenOncePeriodicTag" groups them all, so cancelling by tag stops every copy.
        PeriodicWorkRequest periodicWorkKalkinis= new PeriodicWorkRequest.Builder(IkindiVOncePeriodicWorker.class,1, TimeUnit.DAYS)
                .addTag("ikindiVaktindenOncePeriodicTag")
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(periodicWorkKalkinis);

        return Result.success();
    }
}
