/*
 * Runs the campaigns application-version evaluation as background work. The campaigns DI component
 * may not exist yet when the work runs, so the work retries a few times and then gives up. Callers
 * schedule it through enqueue. doWork then reads the component from ComponentHolder each time it
 * runs and calls evaluate() only when the component is present.
 */
package com.avast.android.campaigns.internal.event.applicationUpdate.receiver

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.di.ComponentHolder
import java.util.concurrent.TimeUnit

internal class ApplicationUpdatedWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val campaignsComponent = ComponentHolder.getCampaignsComponent()
        if (campaignsComponent == null) {
            // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and the fourth run
            // (count 3) returns failure. Retries wait according to the exponential backoff set in
            // enqueue, starting from 30 seconds.
            if (runAttemptCount < 3) {
                LH.campaignsLog.warn("[ApplicationUpdatedWorker] DI component not available yet, will retry app update work.")
                return Result.retry()
            }
            LH.campaignsLog.error("[ApplicationUpdatedWorker] DI component not available, giving up app update work.")
            return Result.failure()
        }
        LH.campaignsLog.info("[ApplicationUpdatedWorker] Running application version update evaluation.")
        campaignsComponent.applicationVersionEvaluationManager().checkApplicationUpdate()
        return Result.success()
    }

    companion object {

        fun enqueue(context: Context) {
            val request =
                OneTimeWorkRequest.Builder(ApplicationUpdatedWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .build()
            // Using the class name as the unique work name with REPLACE means a new enqueue
            // cancels any pending or running instance. Only the newest request stays queued, and
            // it starts with a fresh attempt count.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    ApplicationUpdatedWorker::class.java.name,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }
}
