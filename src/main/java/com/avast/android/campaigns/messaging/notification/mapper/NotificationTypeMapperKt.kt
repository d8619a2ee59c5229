/*
 * A notification whose click opens a campaign messaging screen is tracked as a purchase
 * notification; any other one as a general notification.
 */
@file:JvmName("NotificationTypeMapperKt")

package com.avast.android.campaigns.messaging.notification.mapper

import com.avast.android.campaigns.messaging.notification.extensions.hasActionTarget
import com.avast.android.campaigns.model.notifications.Notification
import com.avast.android.notifications.api.TrackingInfo

fun Notification.toNotificationType(): TrackingInfo.NotificationType =
    if (hasActionTarget()) TrackingInfo.NotificationType.PURCHASE else TrackingInfo.NotificationType.GENERAL
