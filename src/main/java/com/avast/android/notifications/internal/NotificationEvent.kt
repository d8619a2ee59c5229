/*
 * The domain events of a tracked notification's life: shown, shown while disabled, cancelled by
 * the app, the safeguard or the opt-out, tapped (body, action, full screen), dismissed by the user,
 * and a failed original intent. Each id is "com.avast.android.notifications." plus the event's
 * name, which the Burger and Firebase converters subscribe to.
 */
package com.avast.android.notifications.internal

import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.api.TrackingNotification
import com.avast.android.tracking2.api.BaseDomainEvent

sealed class NotificationEvent(val name: String) : BaseDomainEvent() {

    override val id: String
        get() = "com.avast.android.notifications.$name"

    /**
     * An event about a shown notification that registered listeners hear about.
     */
    sealed class ReportedActionEvent(
        name: String,
        val trackingName: String,
        val safeguardInfo: SafeguardInfo,
        val trackingInfo: TrackingInfo,
        val optOutState: Boolean,
    ) : NotificationEvent(name)

    class Shown(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("shown", trackingName, safeguardInfo, trackingInfo, optOutState)

    class ShowChannelDisabled(notification: TrackingNotification, optOutState: Boolean) :
        ReportedActionEvent("show_channel_disabled", notification.trackingName, notification.safeguardInfo, notification.trackingInfo, optOutState)

    class ShowDisabled(notification: TrackingNotification, optOutState: Boolean) :
        ReportedActionEvent("show_disabled", notification.trackingName, notification.safeguardInfo, notification.trackingInfo, optOutState)

    class AppCancelled(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("app_cancelled", trackingName, safeguardInfo, trackingInfo, optOutState)

    class SafeGuardCancelled(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("safeguard_cancelled", trackingName, safeguardInfo, trackingInfo, optOutState)

    class OptOutCancelled(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("opt_out_cancelled", trackingName, safeguardInfo, trackingInfo, optOutState)

    class BodyTapped(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("body_tapped", trackingName, safeguardInfo, trackingInfo, optOutState)

    class UserDismissed(trackingName: String, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("user_dismissed", trackingName, safeguardInfo, trackingInfo, optOutState)

    /**
     * [action] is the tracking name of the tapped action, when it has one.
     */
    class ActionTapped(trackingName: String, val action: String?, safeguardInfo: SafeguardInfo, trackingInfo: TrackingInfo, optOutState: Boolean) :
        ReportedActionEvent("action_tapped", trackingName, safeguardInfo, trackingInfo, optOutState)

    class FullscreenTapped(val trackingName: String) : NotificationEvent("fullscreen_tapped")

    /**
     * The notification's original intent could not be sent.
     */
    class Failed(val trackingName: String) : NotificationEvent("failed")
}
