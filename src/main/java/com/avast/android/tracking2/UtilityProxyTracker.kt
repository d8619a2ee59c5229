/*
 * Forwards every event to a wrapped tracker after optional side effects: a callback, a log line
 * when logging is on, and storage when collect is on. The logger and the collection are lazy, so
 * each is created only when first used, and subclasses can replace either one through the open
 * properties.
 */
package com.avast.android.tracking2

import com.avast.android.logging.Alf
import com.avast.android.tracking2.api.Tracker

/**
 * Simple [Tracker] proxy.
 *
 * This tracker forwards tracked events to the assigned tracker, with ability
 * to log and collect tracked events or subscribe to them.
 */
public open class UtilityProxyTracker<Event> : Tracker<Event> {
    private lateinit var loggerLazy: Lazy<Alf>
    private lateinit var tracker: Tracker<Event>
    private var collect: Boolean = false
    private var logging: Boolean = false
    private var onEvent: ((Event) -> Unit)? = null
    private lateinit var collectedEventsLazy: Lazy<MutableCollection<Event>>

    /**
     * The callback, logging and collecting all run before delegation, so they still see an event
     * if the wrapped tracker throws.
     */
    override fun track(event: Event) {
        onEvent?.invoke(event)
        logEvent(event)
        collectEvent(event)
        tracker.track(event)
    }

    protected open fun collectEvent(event: Event) {
        if (collect) {
            collectedEvents.add(event)
        }
    }

    protected open val logger: Alf
        get() = loggerLazy.value

    protected open val collectedEvents: MutableCollection<Event>
        get() = collectedEventsLazy.value

    protected open fun logEvent(event: Event) {
        if (logging) {
            logger.debug("Received event: $event")
        }
    }
}
