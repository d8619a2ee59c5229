/*
 * Schedules the one-time WorkManager job that sends consents. A request is built either from
 * existing work Data, for a retry, or from a consents config with a retry count. Both paths
 * enqueue under one unique work name, so each new request replaces the one still pending.
 */
package com.avast.android.my.internal.scheduling

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.avast.android.my.MyAvastConsentsConfig
import com.avast.android.my.internal.job.ConsentsWorkRequestFactory

@RestrictTo(RestrictTo.Scope.LIBRARY)
object SendConsentsJobScheduler {

    /**
     * Schedule next execution of consents sending job.
     */
    fun scheduleWithData(context: Context, data: Data) {
        val workRequest =
            ConsentsWorkRequestFactory.createRetryRequest(data)
        // The application context is passed to getInstance rather than the caller's own context.
        val workManager = WorkManager.getInstance(context.applicationContext)
        enqueue(workManager, workRequest)
    }

    /**
     * The defaults, retryCount 0 and forceSend false, describe a first attempt, while retries pass
     * their count and flag explicitly.
     */
    fun scheduleWithConfig(
        context: Context,
        consentsConfig: MyAvastConsentsConfig,
        retryCount: Int = 0,
        forceSend: Boolean = false
    ) {
        val workRequest =
            ConsentsWorkRequestFactory
                .createRequest(consentsConfig, retryCount, forceSend)
        val workManager = WorkManager.getInstance(context.applicationContext)

        enqueue(workManager, workRequest)
    }

    // Replaces any pending consents work so only one request is queued.
    private fun enqueue(manager: WorkManager, request: OneTimeWorkRequest) {
        // Both scheduling paths share this name, so a retry from scheduleWithData and a fresh
        // config request displace each other.
        manager.enqueueUniqueWork("SendConsentsWorker", ExistingWorkPolicy.REPLACE, request)
    }
}
