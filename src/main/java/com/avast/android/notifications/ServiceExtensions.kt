/*
 * A suspending shortcut that starts this service in the foreground through the Notifications
 * singleton.
 */
package com.avast.android.notifications

import android.app.Service
import com.avast.android.notifications.api.TrackingNotification

/**
 * Short cut method to allow you to start service with foreground notification.
 */
suspend fun Service.startForegroundNotification(
    id: Int,
    requestCode: Int = id,
    notification: TrackingNotification,
    flags: Int
) {
    // Unlike the NotificationManager extensions, no initialization check runs before getInstance.
    Notifications.requireInstance().startForegroundService(this, id, requestCode, notification, flags)
}
