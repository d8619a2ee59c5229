/*
 * Sends heartbeat and optional context-info telemetry events from a background WorkManager job.
 * doWork first pulls settings, config and the event channel from the dependency component, then
 * calls addHeartbeatEvent, whose outcome becomes the job result. Each event is checked against a
 * last-sent timestamp kept in Settings under its event type, and is pushed into the shared channel
 * only when its threshold is reached. enqueuePeriodic registers the job under one unique name, so
 * at most one periodic chain exists.
 */
package com.avast.android.burger.internal.scheduling

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.event.ContextInfoEvent
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.event.LifecycleApplicationHeartBeatEvent
import com.avast.android.burger.event.TemplateTimeBaseThresholdEvent
import com.avast.android.burger.internal.dagger.ComponentHolder
import com.avast.android.burger.settings.Settings
import com.avast.android.burger.util.LH
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Worker run by the periodic work request tagged "HeartBeatWorker".
 *
 */
class HeartBeatWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    /**
     * Filled by inject(). Because they are lateinit, reading any of these before a successful
     * injection throws.
     */
    @Inject
    lateinit var settings: Settings
    @Inject
    lateinit var burgerConfig: BurgerConfig
    @Inject
    lateinit var channel: Channel<TemplateTimeBaseThresholdEvent>

    /**
     * Always passes true as heartBeatSendNow. A missing component or a false return from
     * addHeartbeatEvent both become a failure result.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        return if (!inject()) {
            LH.burgerLogger.debug("Worker DI failed.")
            ListenableWorker.Result.failure()
        } else {
            if (addHeartbeatEvent(burgerConfig, settings, true, channel)) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }

    /**
     * Returns false when no component is registered, which leaves the fields unset, so doWork must
     * not read them in that case.
     */
    private fun inject(): Boolean {
        val component = ComponentHolder.getComponent()
        return if (component != null) {
            component.injectHeartBeatWorker(this)
            true
        } else {
            false
        }
    }

    companion object {

        /**
         * Reads the last-sent time stored under the event's type and sends the event only if the
         * threshold check passes. The current time is recorded only after send returns, so a send
         * that throws leaves the old timestamp and the event stays eligible on the next run.
         */
        private suspend fun checkAndAddEvent(
            settings: Settings,
            heartBeatSendNow: Boolean,
            event: TemplateTimeBaseThresholdEvent,
            channel: Channel<in TemplateTimeBaseThresholdEvent>
        ) {
            val eventType = event.eventKey
            if (EventUtils.isThresholdReached(event.getThreshold(),
                    settings.getLong(eventType), heartBeatSendNow)
            ) {
                channel.send(event)
                settings.setLong(eventType, System.currentTimeMillis())
            } else {
                LH.burgerEventsLogger.debug(
                    """HeartBeatWorker: Threshold filter - ignoring event:
                                    |$event""".trimMargin()
                )
            }
        }

        suspend fun addHeartbeatEvent(
            burgerConfig: BurgerConfig,
            settings: Settings,
            heartBeatSendNow: Boolean,
            channel: Channel<in TemplateTimeBaseThresholdEvent>
        ): Boolean {
            try {
                val dashboardPrefix = burgerConfig.getProductEventTypePrefix()
                // A zero prefix is treated as not configured, so nothing is sent and the caller
                // gets false.
                if (dashboardPrefix == 0) {
                    LH.burgerLogger.debug("HeartBeatWorker: Prefix not set")
                    return false
                }

                val threshold = burgerConfig.getEventThresholdMillis()

                val applicationHeartBeatEvent =
                    LifecycleApplicationHeartBeatEvent(dashboardPrefix, threshold)

                checkAndAddEvent(settings, heartBeatSendNow, applicationHeartBeatEvent, channel)

                // The context-info event is sent only when a provider is configured, and it uses
                // the same prefix and threshold as the heartbeat.
                val userContextProvider = burgerConfig.getUserContextProvider()
                if (userContextProvider != null) {
                    val contextInfoEvent = ContextInfoEvent.create(
                        dashboardPrefix, userContextProvider.getUserContextBuilder(), threshold
                    )
                    checkAndAddEvent(settings, heartBeatSendNow, contextInfoEvent, channel)
                }

                return true
            } catch (t: Throwable) {
                LH.burgerLogger.error(t, "Failed to add heartbeat event")
                // Exceptions become a false result, while other Throwables such as Errors are
                // logged and then rethrown.
                if (t is Exception) return false
                throw t
            }
        }

        fun enqueuePeriodic(
            workManager: WorkManager,
            period: Long,
            cancelOldJob: Boolean
        ) {
            // REPLACE cancels an already scheduled chain with the same name and starts this one.
            // KEEP leaves an existing chain untouched and drops this request.
            val policy = if(cancelOldJob) {
                ExistingPeriodicWorkPolicy.REPLACE
            } else {
                ExistingPeriodicWorkPolicy.KEEP
            }
            // The period is read as milliseconds, and WorkManager applies its own minimum periodic
            // interval.
            val work = PeriodicWorkRequest.Builder(
                HeartBeatWorker::class.java,
                period,
                TimeUnit.MILLISECONDS
            )
                .addTag("HeartBeatWorker")
                .build()
            workManager.enqueueUniquePeriodicWork("HeartBeatWorker", policy, work)
        }
    }
}
