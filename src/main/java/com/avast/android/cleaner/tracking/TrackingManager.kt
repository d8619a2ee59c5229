/*
 * Filters domain events and forwards the survivors to the tracker. trackEvent first passes each
 * event through the mapper, drops it if the mapper returns null, and then asks shouldTrack whether
 * the chosen strategy allows it. The Once strategy keeps its state in TrackingSettings, so it
 * survives restarts. The OncePerRun strategy keeps its state in an in-memory set guarded by its
 * own lock. The class has one instance per app scope, so every caller shares that set.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.tracking2.api.DomainEvent

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@SingleIn(AppScope::class)
@Inject
class TrackingManager(
    private val settings: TrackingSettings,
    private val mapper: TrackingMapper,
    private val tracker: DomainTracker,
) {
    /**
     * In-memory set for OncePerRun strategy tracking.
     * Resets on app restart, tracks events once per app session.
     */
    private val oncePerRunEvents = mutableSetOf<Any>()

    private val onceLock = Any()

    /**
     * Determines if an event should be tracked based on the tracking strategy.
     * Returns false if the event should be skipped (already tracked according to the strategy).
     */
    private fun shouldTrack(
        event: DomainEvent,
        strategy: TrackingStrategy,
    ): Boolean =
        when (strategy) {
            is TrackingStrategy.Always -> true

            is TrackingStrategy.Once -> synchronized(onceLock) {
                // runBlocking blocks the calling thread until the stored read finishes on the IO
                // dispatcher. The read and the later write are separate calls, so onceLock keeps
                // another caller from reading between them.
                val isTracked = runBlocking(Dispatchers.IO) { settings.isEventTracked(strategy.eventId) }
                if (isTracked) {
                    DebugLog.d(
                        "TrackingManager.handleTrackingStrategy() - Skipping event ${event::class.java.simpleName} - event is already tracked"
                    )
                    false
                } else {
                    // The id is stored before true is returned. The first call with id "x" records
                    // it, and every later call sees it and returns false.
                    runBlocking(Dispatchers.IO) { settings.setEventTracked(strategy.eventId) }
                    true
                }
            }

            is TrackingStrategy.OncePerRun -> {
                // The check and the add run in one synchronized block, so only one caller with a
                // given key sees it missing. Keys are compared with equals and hashCode.
                val isTracked = synchronized(oncePerRunEvents) {
                    val contains = strategy.key in oncePerRunEvents
                    if (!contains) {
                        oncePerRunEvents.add(strategy.key)
                    }
                    contains
                }
                if (isTracked) {
                    DebugLog.d(
                        "TrackingManager.handleTrackingStrategy() - Skipping event ${event::class.java.simpleName} - event is already tracked"
                    )
                    false
                } else {
                    true
                }
            }
        }

    fun trackEvent(
        eventBeforeMap: DomainEvent,
        strategy: TrackingStrategy = TrackingStrategy.Always,
    ) {
        val event = mapper.mapEvent(eventBeforeMap)
        // This uses equals, so an event the mapper passes through unchanged is not logged.
        if (eventBeforeMap != event) {
            DebugLog.d("TrackingManager.trackEvent() - Mapping event ${eventBeforeMap::class.simpleName} to ${event?.let { it::class.java.simpleName }}")
        }
        // A null from the mapper drops the event before shouldTrack runs, so a dropped event never
        // uses up a Once or OncePerRun slot.
        if (event == null) return
        if (!shouldTrack(event, strategy)) return

        DebugLog.d("TrackingManager.trackEvent($event)")
        tracker.getTracker().track(event)
    }
}
