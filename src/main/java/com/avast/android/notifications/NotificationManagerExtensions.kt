/*
 * Show and cancel go through the Notifications singleton with this manager passed along. When the
 * library is not initialized, the call only logs an error and posts or cancels nothing.
 */
package com.avast.android.notifications

import android.app.NotificationManager
import com.avast.android.notifications.api.TrackingNotification

/**
 * For example, showNotification(n, 5) uses 5 as the request code.
 */
fun NotificationManager.showNotification(
    notification: TrackingNotification,
    id: Int,
    requestCode: Int = id,
    tag: String? = null
) {
    if (Notifications.isInitialized()) {
        Notifications.requireInstance().notifyWithManager(this, notification, id, requestCode, tag)
    } else {
        LH.logger.error("Can't notify. Library is not initialized.")
    }
}

fun NotificationManager.cancelNotification(
    notificationId: Int,
    requestCode: Int = notificationId,
    tag: String?
) {
    if (Notifications.isInitialized()) {
        Notifications.requireInstance().cancelWithManager(this, notificationId, requestCode, tag)
    } else {
        LH.logger.error("Can't cancel notification. Library is not initialized.")
    }
}
