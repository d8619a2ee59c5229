/*
 * Bridges NotificationWork to WorkManager. enqueue stores the extras plus a timestamp in the input
 * Data and schedules a one-time request under a unique name, replacing any pending request. doWork
 * rebuilds Params from that Data and maps the work result onto a WorkManager Result. getWorkInfo
 * and cancelWork look up or cancel such requests.
 */
package com.avast.android.campaigns.scheduling.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.di.ComponentHolder
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class NotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * When the component is not set yet, attempts 0, 1 and 2 return retry, under the exponential
     * 30 s backoff set in enqueue. Later attempts fail.
     */
    override suspend fun doWork(): Result {
        val maybeComponent = ComponentHolder.getCampaignsComponent()
        if (maybeComponent == null) {
            return if (runAttemptCount < 3) Result.retry() else Result.failure(inputData)
        }
        val component = maybeComponent

        LH.campaignsLog.debug("Running notification work")
        val worker = component.notificationWork()
        val data = buildParams(inputData)
        return when (worker.doWork(data)) {
            WorkResult.SUCCESS -> Result.success(inputData)
            else -> Result.failure(inputData)
        }
    }

    companion object {
        fun enqueue(
            appContext: Context,
            id: String,
            extras: Map<String, Any?>,
            timestamp: Long,
            currentTime: Long,
        ) {
            // The timestamp is written after the extras, so it overrides any timestamp they carry.
            // buildParams reads it back as oldScheduledTimestamp.
            val data =
                Data.Builder().putAll(extras).putLong("timestamp", timestamp).build()

            // The initial delay is timestamp minus currentTime; for example, 5000 and 3000 give
            // 2000 ms.
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                30L, TimeUnit.SECONDS).setInitialDelay(timestamp - currentTime,
                TimeUnit.MILLISECONDS).setInputData(data).addTag("campaigns-messaging").build()

            WorkManager.getInstance(appContext).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
        }

        fun getWorkInfo(appContext: Context, notificationId: String): WorkInfo? {
            return try {
                val workInfos =
                    WorkManager.getInstance(appContext).getWorkInfosForUniqueWork(notificationId).get()
                // With several entries under the name, the first unfinished one is preferred,
                // otherwise the first entry. Any exception from the blocking get() yields null.
                if (workInfos.size > 1) {
                    workInfos.firstOrNull { !it.state.isFinished } ?: workInfos[0]
                } else if (workInfos.size == 1) workInfos[0] else null
            } catch (kex: Exception) {
                null
            }
        }

        fun cancelWork(appContext: Context, id: UUID) {
            WorkManager.getInstance(appContext).cancelWorkById(id)
        }
    }

    private fun buildParams(data: Data): NotificationWork.Params {
        // Missing ids become empty strings instead of failing, and a missing timestamp defaults to
        // now.
        val messagingId = data.getString("messagingId") ?: ""
        val campaignId = data.getString("campaignId") ?: ""
        val category = data.getString("category") ?: ""
        val oldTimestamp = data.getLong("timestamp", System.currentTimeMillis())
        // The whole input map, ids and retries included, becomes extras, so a re-enqueue carries
        // them forward.
        val extras = data.keyValueMap
        val retries = data.getLongArray("retries")

        return NotificationWork.Params(
            messagingId,
            campaignId,
            category,
            oldTimestamp,
            extras,
            retries
        )
    }
}
