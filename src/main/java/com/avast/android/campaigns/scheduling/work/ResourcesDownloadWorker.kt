/*
 * Schedules and runs a background download of campaign resources through WorkManager, under one
 * unique name shared by the enqueue, status and cancel helpers; doWork delegates to the campaigns
 * component and maps its WorkResult to success or failure.
 */
package com.avast.android.campaigns.scheduling.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.campaigns.internal.di.ComponentHolder
import java.util.concurrent.TimeUnit

class ResourcesDownloadWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing component leaves result null, which like FAILURE ends the work as failed.
        val result = ComponentHolder.getCampaignsComponent()?.resourcesDownloadWork()?.downloadResources()
        return if (result == WorkResult.SUCCESS) Result.success() else Result.failure()
    }

    companion object {
        fun enqueueDownloadWork(appContext: Context) {
            val workManager = WorkManager.getInstance(appContext)
            // Runs only on a connected network, at least five minutes after enqueueing.
            val workRequest = OneTimeWorkRequest.Builder(ResourcesDownloadWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .build()
            // REPLACE cancels pending or running work under this name, so each call restarts the
            // delay.
            workManager.enqueueUniqueWork("campaigns-ResourcesDownloadJob", ExistingWorkPolicy.REPLACE, workRequest)
        }

        // True when no work under the unique name is still pending or running.
        fun isNotRunning(appContext: Context): Boolean {
            val workManager = WorkManager.getInstance(appContext)
            // get() blocks the calling thread until the query completes.
            val myWorkersInfo = workManager.getWorkInfosForUniqueWork("campaigns-ResourcesDownloadJob").get()
            // An empty list, or null entries or states, count as not running.
            return myWorkersInfo.none { it?.state?.isFinished == false }
        }

        fun cancelDownloadWork(appContext: Context) {
            val workManager = WorkManager.getInstance(appContext)
            workManager.cancelUniqueWork("campaigns-ResourcesDownloadJob")
        }
    }
}
