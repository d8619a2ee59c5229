/*
 * A worker that shows one kind of notification. When enabled it tries to notify, and whatever the
 * outcome it asks its scheduler to plan the next run.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import eu.inmite.android.fw.DebugLog

abstract class NotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    abstract val scheduler: NotificationScheduler

    abstract val isEnabled: Boolean

    abstract suspend fun tryNotify()

    override suspend fun doWork(): Result {
        try {
            if (isEnabled) {
                tryNotify()
            } else {
                DebugLog.d("${javaClass.simpleName}.doWork() - notifications are disabled")
            }
        } finally {
            scheduler.start()
        }
        return Result.success()
    }
}
