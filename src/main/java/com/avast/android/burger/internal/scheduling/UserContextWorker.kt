/*
 * Runs as a periodic WorkManager job that reads the stored user context items once, wraps them in
 * a UserContextEvent and sends that event into an injected channel. schedule registers the job
 * under a fixed unique name. Each run must first obtain the DI component, because both fields are
 * filled only by injection.
 */
package com.avast.android.burger.internal.scheduling

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.burger.internal.dagger.ComponentHolder
import com.avast.android.burger.reporter.internal.event.UserContextEvent
import com.avast.android.burger.reporter.internal.event.UserContextEventPayload
import com.avast.android.burger.reporter.internal.storage.StorageHelper
import com.avast.android.burger.util.LH
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Periodically sends the stored user context items as a [UserContextEvent].
 */
internal class UserContextWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var channel: Channel<UserContextEvent>


    /**
     * Returns false when ComponentHolder has no component yet, so the caller can retry instead of
     * touching uninitialized lateinit fields.
     */
    private fun injectComponent(): Boolean {
        val component = ComponentHolder.getComponent() ?: return false
        component.injectUserContextWorker(this)

        return true
    }

    override suspend fun doWork(): Result {
        if (!injectComponent()) {
            LH.burgerLogger.warn("Worker DI failed.")
            // Retry lets WorkManager run the job again later, when the component may exist.
            return Result.retry()
        }

        // first() takes only the current item list and then stops collecting, so one run sends at
        // most one event; send suspends until the channel accepts it.
        storageHelper.getAllContextItems()
            .map { items ->
                UserContextEvent(
                    UserContextEventPayload(items)
                )
            }
            .first()
            .also { userContextEvent ->
                channel.send(userContextEvent)
            }

        return Result.success()
    }

    companion object {

        fun schedule(workManager: WorkManager) {
            val req = PeriodicWorkRequest.Builder(
                UserContextWorker::class.java,
                1L,
                TimeUnit.DAYS
            ).build()

            // KEEP leaves an already enqueued job with this name untouched, so repeated calls do
            // not reset the one-day period.
            workManager.enqueueUniquePeriodicWork(
                "base.tracking.BurgerUserContextWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                req
            )
        }
    }
}
