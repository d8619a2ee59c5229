/*
 * Shared look of the app's notifications (small icon and accent colour) and the lookup that turns
 * the notification class carried in a tap or dismiss intent back into a notification object.
 */
package com.avast.android.cleaner.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.notifications.TrackingNotificationData
import eu.inmite.android.fw.DebugLog

object NotificationUtil {

    private fun accentColor(context: Context): Int =
        AttrUtil.resolveThemeData(context, androidx.appcompat.R.attr.colorPrimary)

    /**
     * Sets the app's small icon and accent colour.
     */
    fun applyStyle(builder: NotificationCompat.Builder, context: Context): NotificationCompat.Builder =
        builder.setSmallIcon(R.drawable.ic_notification)
            .setColor(accentColor(context))

    /**
     * The style plus public visibility on the lock screen.
     */
    fun applyDefaults(builder: NotificationCompat.Builder, context: Context): NotificationCompat.Builder =
        applyStyle(builder, context)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    fun applyDefaults(builder: TrackingNotificationData.Builder, context: Context): TrackingNotificationData.Builder =
        builder.setColor(accentColor(context))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    fun configure(builder: NotificationCompat.Builder, context: Context) {
        applyDefaults(builder, context)
    }

    /**
     * A fresh instance of [notificationClass], made through its no-argument constructor (every
     * notification class has defaults for all its parameters); null for any other class.
     */
    fun findByClass(notificationClass: Class<*>): TrackedNotification? {
        if (!TrackedNotification::class.java.isAssignableFrom(notificationClass)) return null
        return try {
            notificationClass.getDeclaredConstructor().newInstance() as TrackedNotification
        } catch (e: ReflectiveOperationException) {
            DebugLog.w("NotificationUtil.findByClass() - can't create ${notificationClass.name}", e)
            null
        }
    }
}
