/*
 * Reads from a campaign notification whether its click opens another messaging (its extras name a
 * messaging id or an overlay id), and the name under which a notification messaging is tracked.
 */
@file:JvmName("NotificationExtensionsKt")

package com.avast.android.campaigns.messaging.notification.extensions

import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.model.notifications.Notification

fun Notification.hasActionTarget(): Boolean =
    actionClick.findExtraValue(
        "com.avast.android.campaigns.messaging_id",
        "com.avast.android.campaigns.extra.OVERLAY_ID"
    ) != null

val Messaging.screenTrackingName: String
    get() = "campaigns_notification_${campaignCategory}_$messagingId"
