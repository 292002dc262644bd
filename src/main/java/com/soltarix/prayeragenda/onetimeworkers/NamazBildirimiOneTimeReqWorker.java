/*
 * Enqueues a periodic GunlukNamazBildirimiWorker request each time it runs, repeating once per day
 * under the tag namazBildirimTag, then reports success.
 */
package com.soltarix.prayeragenda.onetimeworkers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.periodicworkers.GunlukNamazBildirimiWorker;

import java.util.concurrent.TimeUnit;

public class NamazBildirimiOneTimeReqWorker extends Worker {
    public NamazBildirimiOneTimeReqWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        PeriodicWorkRequest saveRequest =
                new PeriodicWorkRequest.Builder(GunlukNamazBildirimiWorker.class,1, TimeUnit.DAYS)
                        .addTag("namazBildirimTag")
                        .build();

        // Because enqueue is not unique work, repeated runs stack more periodic requests;
        // namazBildirimTag is the handle for cancelling them together.
        WorkManager.getInstance(getApplicationContext()).enqueue(saveRequest);
        return Result.success();
    }
}
