/*
 * Wraps a Tracker so that every NotificationEvent still reaches the wrapped tracker first, then
 * fans out ReportedActionEvent instances to registered listeners. Other events are only tracked,
 * and listeners never hear of them.
 */
package com.avast.android.notifications.internal

import com.avast.android.notifications.api.TrackingNotificationEventListener
import com.avast.android.notifications.api.TrackingNotificationEventReporter
import com.avast.android.tracking2.api.Tracker

internal class TrackerProxy(private val tracker: Tracker<in NotificationEvent>) : Tracker<NotificationEvent>, TrackingNotificationEventReporter {
    /**
     * A set, so an equal listener registered twice is called once per event.
     */
    private val listeners = mutableSetOf<TrackingNotificationEventListener>()

    override fun track(event: NotificationEvent) {
        tracker.track(event)

        if (event is NotificationEvent.ReportedActionEvent) {
            for (listener in listeners) {
                // Only ActionTapped supplies an action; other reported actions pass null.
                listener.onTrackingEvent(event.trackingInfo, event.name, event.trackingName,
                        (event as? NotificationEvent.ActionTapped)?.action)
            }
        }
    }

    override fun registerListener(listener: TrackingNotificationEventListener) {
        listeners.add(listener)
    }
}
