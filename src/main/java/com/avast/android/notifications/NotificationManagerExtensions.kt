/*
 * Show and cancel go through the Notifications singleton with this manager passed along. When the
 * library is not initialized, the call only logs an error and posts or cancels nothing.
 */
package com.avast.android.notifications

import android.app.NotificationManager
import com.avast.android.notifications.api.TrackingNotification

/**
 * For example, show(n, 5) uses 5 as the request code.
 */
fun NotificationManager.show(
    notification: TrackingNotification,
    id: Int,
    requestCode: Int = id,
    tag: String? = null
) {
    if (Notifications.isInitialized()) {
        Notifications.getInstance().notifyWithManager(this, notification, id, requestCode, tag)
    } else {
        LH.logger.error("Can't notify. Library is not initialized.")
    }
}

fun NotificationManager.cancel(
    id: Int,
    requestCode: Int = id,
    tag: String?
) {
    if (Notifications.isInitialized()) {
        Notifications.getInstance().cancelWithManager(this, id, requestCode, tag)
    } else {
        LH.logger.error("Can't cancel notification. Library is not initialized.")
    }
}
