/*
 * Enqueues a periodic GunlukKazaBildirimiWorker request each time it runs, repeating once per day
 * under the tag kazaBildirimTag, then reports success.
 */
package com.soltarix.prayeragenda.onetimeworkers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.periodicworkers.GunlukKazaBildirimiWorker;

import java.util.concurrent.TimeUnit;

public class KazaBildirimiOneTimeWorker extends Worker {
    public KazaBildirimiOneTimeWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        PeriodicWorkRequest saveRequest =
                new PeriodicWorkRequest.Builder(GunlukKazaBildirimiWorker.class,1, TimeUnit.DAYS)
                        .addTag("kazaBildirimTag")
                        .build();

        // Each run adds a separate periodic request because enqueue is not unique; cancelling by
        // kazaBildirimTag removes them all at once.
        WorkManager.getInstance(getApplicationContext()).enqueue(saveRequest);
        return Result.success();
    }

}
