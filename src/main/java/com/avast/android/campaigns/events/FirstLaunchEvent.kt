/*
 * Event for the app's first launch. It never expires and reports the caller's eventTime as its
 * timestamp.
 */
package com.avast.android.campaigns.events

internal class FirstLaunchEvent(category: String?, name: String?, private val eventTime: Long) : AppEvent(category, name, Long.MAX_VALUE) {

    override val eventType: String
        get() = "first_launch"

    /**
     * Overrides the base default, so the clock reading taken at construction is never returned.
     */
    override val timestamp: Long
        get() = eventTime

    companion object {

    }
}
