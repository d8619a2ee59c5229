/*
 * Schedules and runs background downloads of the Shepherd 2 configuration through WorkManager.
 * schedule reads the stored next update time and a fallback flag from the optional Bundle.
 * enqueueUpdate then replaces a unique, network-bound job that is delayed until that time. When
 * the flag is set, it also replaces a second unique forced-update job one hour out; otherwise it
 * cancels that second job. Each enqueue result is awaited on a pooled thread and logged. When the
 * job runs, doWork retries if the library isn't initialized, and otherwise starts a normal or
 * forced update.
 */
package com.avast.android.shepherd2

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.shepherd2.internal.Settings
import com.google.common.util.concurrent.ListenableFuture
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Shepherd2DownloadWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    companion object {
        @JvmStatic
        fun schedule(appContext: Context, bundle: Bundle?) {
            scheduleFromBundle(appContext, bundle)
        }

        /**
         * Logs scheduling result
         */
        private fun logScheduling(future: ListenableFuture<*>, executorService: ExecutorService, workName: String, executeAfter: Long) {
            // The wait runs on the pool, so the caller returns at once; the wait gives up after
            // ten minutes.
            executorService.execute {
                awaitAndLog(executeAfter, future, workName)
            }
        }

        private fun awaitAndLog(executeAfter: Long, future: ListenableFuture<*>, workName: String) {
            // The logged time is computed when logging starts, so it only approximates when the
            // work becomes eligible.
            val at = DateFormat.getDateTimeInstance()
                .format(Date(System.currentTimeMillis() + executeAfter))
            try {
                future.get(10, TimeUnit.MINUTES)
                LH.verbose("Scheduled work request $workName at $at")
            } catch (e: Throwable) {
                // ExecutionException, InterruptedException or TimeoutException
                LH.error(e, "Failed to schedule work request $workName at $at")
            }
        }

        fun enqueueUpdate(appContext: Context, updateTime: Long, fallback: Boolean) {
            val workManager: WorkManager
            try {
                workManager = WorkManager.getInstance(appContext)
            } catch (e: Throwable) {
                LH.error(e, "Failed to get WorkManger instance")
                return
            }

            // A time already past falls back to one hour: updateTime 5 s ago gives 3,600,000 ms,
            // while 30 s ahead gives 30,000 ms.
            val executeAfter = (updateTime - System.currentTimeMillis()).let {
                if (it < 0) {
                    TimeUnit.HOURS.toMillis(1)
                } else {
                    it
                }
            }
            // One pool serves both waits; the shutdown at the end lets submitted waits finish but
            // accepts no new tasks.
            val executorService = Executors.newCachedThreadPool()
            logScheduling(
                workManager.enqueueUniqueWork(
                    "Shepherd2ConfigUpdateJob", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(Shepherd2DownloadWorker::class.java)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInitialDelay(executeAfter, TimeUnit.MILLISECONDS).build()
                ).result, executorService, "Shepherd2ConfigUpdateJob", executeAfter
            )
            // The fallback job has no network constraint and sets the flag that makes doWork force
            // the update.
            if (fallback) {
                logScheduling(
                    workManager.enqueueUniqueWork(
                        "Shepherd2ConfigUpdateJobFallback", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(Shepherd2DownloadWorker::class.java)
                            .setInputData(Data.Builder().putBoolean("input.FORCE_UPDATE", true).build())
                            .setInitialDelay(1, TimeUnit.HOURS).build()
                    ).result, executorService, "Shepherd2ConfigUpdateJobFallback", TimeUnit.HOURS.toMillis(1)
                )
            } else {
                workManager.cancelUniqueWork("Shepherd2ConfigUpdateJobFallback")
            }
            executorService.shutdown()
        }

        private fun scheduleFromBundle(appContext: Context, extras: Bundle?) {
            val updateTime = Settings.getInstance(appContext).nextUpdateTime
            // A missing bundle or key means no fallback.
            val extraEnableUpdateFallback = extras?.getBoolean("com.avast.android.shepherd2.SCHEDULE_FALLBACK", false) ?: false
            enqueueUpdate(appContext, updateTime, extraEnableUpdateFallback)
        }
    }
    override suspend fun doWork(): Result {
        if (!Shepherd2.isInitialized()) {
            // runAttemptCount is 0 on the first run, so the first two runs retry and the third
            // fails.
            return if (runAttemptCount <= 1) {
                LH.warn("Shepherd 2 was not initialized. Rescheduling")
                Result.retry()
            } else {
                val e = IllegalStateException("Shepherd 2 was not initialized.")
                LH.error(e, "Won't download config; library is not initialized.")
                Result.failure()
            }
        }
        LH.debug("Going to initiate download of the config from worker")
        if (inputData.getBoolean("input.FORCE_UPDATE", false)) {
            Shepherd2.forceUpdate()
        } else {
            Shepherd2.update()
        }
        return Result.success()
    }
}
