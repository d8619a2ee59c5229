/*
 * Plans the next run of one notification worker in WorkManager as unique one-time work named by
 * jobTag. start plans the run at getNextRunTime when the subclass allows scheduling and cancels it
 * otherwise; the planned time is stored through lastRunTime, so refresh after a restart keeps a
 * plan that is still ahead. The worker plans the following run when it has finished.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit

abstract class NotificationScheduler {

    abstract val jobTag: String

    abstract val workerClass: Class<out ListenableWorker>

    abstract fun getContext(): Context

    /**
     * The time of the planned run, 0 when none is planned.
     */
    abstract var lastRunTime: Long

    abstract fun isSchedulingAllowed(): Boolean

    /**
     * The time of the next run, or null when there is none.
     */
    abstract fun getNextRunTime(): Long?

    private val workManager: WorkManager
        get() = WorkManager.getInstance(getContext())

    fun start() {
        val nextRunTime = getNextRunTime()
        if (!isSchedulingAllowed() || nextRunTime == null) {
            stop()
            return
        }
        enqueue(nextRunTime)
    }

    fun stop() {
        DebugLog.d("${javaClass.simpleName}.stop()")
        workManager.cancelUniqueWork(jobTag)
        lastRunTime = 0
    }

    /**
     * Keeps a planned run that is still ahead and plans a new one otherwise.
     */
    fun refresh() {
        if (!isSchedulingAllowed()) {
            stop()
        } else if (lastRunTime < System.currentTimeMillis()) {
            start()
        }
    }

    fun reschedule() {
        stop()
        start()
    }

    /**
     * Runs the worker at once, in place of the planned run.
     */
    fun runNow() {
        enqueue(System.currentTimeMillis())
    }

    private fun enqueue(runTime: Long) {
        val delay = (runTime - System.currentTimeMillis()).coerceAtLeast(0)
        DebugLog.d("${javaClass.simpleName}.enqueue() - in $delay ms")
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(jobTag)
            .build()
        workManager.enqueueUniqueWork(jobTag, ExistingWorkPolicy.REPLACE, request)
        lastRunTime = runTime
    }
}
