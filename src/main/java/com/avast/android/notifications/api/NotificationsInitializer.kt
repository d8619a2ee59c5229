/*
 * Declares no members, so any class can implement it purely as a marker.
 */
package com.avast.android.notifications.api

interface NotificationsInitializer {

    val eventReporter: TrackingNotificationEventReporter

    val eventManager: TrackingNotificationManager

    fun isInitialized(): Boolean

    fun initialize(config: NotificationsConfig)
}
