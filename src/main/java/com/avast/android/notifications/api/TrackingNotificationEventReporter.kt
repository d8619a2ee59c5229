/*
 * Lets callers subscribe a TrackingNotificationEventListener to notification events.
 */
package com.avast.android.notifications.api

interface TrackingNotificationEventReporter {

    fun registerListener(trackingNotificationEventListener: TrackingNotificationEventListener)
}
