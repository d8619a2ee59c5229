/*
 * Wraps the Burger tracker so that every event, after the normal send, is also handed to the debug
 * tracking record and written to the log.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.debug.DebugTracking
import com.avast.android.tracking2.burger.BurgerTracker
import eu.inmite.android.fw.DebugLog

internal class BurgerTrackerProxy(
    burger: BurgerInterface,
) : BurgerTracker(
    burger = burger,
) {
    private val trackerName: String = "burger"

    override fun track(event: TemplateBurgerEvent) {
        // The debug copy and the log line are reached only after super.track returns without
        // throwing.
        super.track(event)
        DebugTracking.trackBurgerEvent(event)
        DebugLog.d("[Tracking][Burger] Event tracked successfully: $event")
    }
}
