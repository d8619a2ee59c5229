/*
 * The system NotificationManager of a context, as the notification host's services use it.
 */
package com.pritario.notification

import android.app.NotificationManager
import android.content.Context

internal fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
