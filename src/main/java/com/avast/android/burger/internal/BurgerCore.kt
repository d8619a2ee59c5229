/*
 * Coordinates event intake and scheduling: events are offered to a shared channel, and scheduling
 * work runs in a supervised coroutine scope on the injected dispatcher. Construction registers the
 * config change listener. start must then be called to queue the first heartbeat, apply the
 * current config, schedule recurring heartbeats at the configured threshold and schedule a
 * one-time device info delivery.
 */
package com.avast.android.burger.internal

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.internal.config.BurgerConfigProvider
import com.avast.android.burger.internal.scheduling.HeartBeatWorker
import com.avast.android.burger.internal.scheduling.Scheduler
import com.avast.android.burger.settings.Settings
import com.avast.android.burger.util.LH
import com.avast.android.utils.config.ConfigProvider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

@Singleton
class BurgerCore(
    val configProvider: BurgerConfigProvider,
    val dynamicConfig: ConfigProvider<*>,
    private val scheduler: Scheduler,
    private val settings: Settings,
    private val configChangeListener: ConfigChangeListenerImpl,
    private val channel: Channel<TemplateBurgerEvent>,
    dispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later flushes and starts
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        dynamicConfig.setListener(configChangeListener)
    }

    /**
     * Schedules an immediate upload of the event queue.
     */
    fun scheduleImmediateEventQueueFlush(): Job = scope.launch {
        scheduler.scheduleOneTime(Scheduler.WorkType.UPLOAD)
    }

    fun start() {
        // Add a HeartBeat event, schedule regular heartbeats and a one-time DeviceInfo delivery.

        scope.launch {
            HeartBeatWorker.addHeartbeatEvent(configProvider.config, settings, false, channel)
            // Feeds the current bundle to the listener directly, so its handling runs at start
            // without waiting for a change.
            configChangeListener.onConfigChanged(dynamicConfig.bundle)
            scheduler.scheduleRegular(
                configProvider.config.eventThresholdMillis,
                Scheduler.WorkType.HEARTBEAT
            )
            scheduler.scheduleOneTime(Scheduler.WorkType.DEVICE_INFO)
        }
    }

    fun sendEvent(event: TemplateBurgerEvent) {
        // trySend never suspends: if the channel is full or closed, the event is dropped and only
        // logged.
        if (channel.trySend(event).isFailure) {
            LH.burgerEventsLogger.debug("Following event was discarded: $event")
        }
    }
}
