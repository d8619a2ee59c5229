/*
 * Records an app install with expiration Long.MAX_VALUE and a caller-supplied time as its
 * timestamp.
 */
package com.avast.android.campaigns.events

/**
 * An event representing application install
 */
internal class InstallAppEvent(category: String?, name: String?, private val eventTime: Long) : AppEvent(category, name, Long.MAX_VALUE) {
    override val eventType: String = "app_install"

    /**
     * Replaces the base clock-based default with eventTime.
     */
    override val timestamp: Long
        get() = eventTime

    companion object

}
