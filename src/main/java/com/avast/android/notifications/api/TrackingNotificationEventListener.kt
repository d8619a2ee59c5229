/*
 * Hears about the events of tracked notifications (shown, tapped, dismissed, cancelled...) once it
 * is registered with the TrackingNotificationEventReporter.
 */
package com.avast.android.notifications.api

interface TrackingNotificationEventListener {

    /**
     * @param action the event's name, e.g. "shown" or "body_tapped"
     * @param feature the tapped action's tracking name, for action taps
     */
    fun onTrackingEvent(trackingInfo: TrackingInfo, action: String, trackingName: String, feature: String?)
}
