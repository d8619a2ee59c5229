/*
 * Forwards notification tracking callbacks to the EventReporter as events that carry license info,
 * stamped with the current time and a validity of 90 days.
 */
package com.avast.android.campaigns

import com.avast.android.campaigns.internal.event.reporter.EventReporter
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.api.TrackingNotificationEventListener
import java.util.concurrent.TimeUnit

internal class CampaignsTrackingNotificationEventListener(
    private val eventReporter: EventReporter
) : TrackingNotificationEventListener {

    override fun onTrackingEvent(
        trackingInfo: TrackingInfo,
        action: String,
        trackingName: String,
        feature: String?
    ) {
        // The event name is built from the action, so action "shown" gives "notification_shown";
        // pipes in the tracking name become colons, so "a|b" is stored as "a:b"; 90 days is
        // 7,776,000,000 ms.
        eventReporter.reportEvent(
            eventName = "notification_$action",
            category = "notification",
            ttl = TimeUnit.DAYS.toMillis(90),
            timeToShow = System.currentTimeMillis(),
            param = trackingName.replace('|', ':'),
            evaluate = true,
        )
    }
}
