/*
 * Contract for a notification that carries its own id, tracking name, safeguard settings and
 * tracking data, and can render itself into a platform Notification. Its nested Builder offers
 * chained setters for NotificationCompat-style options and finishes with build().
 */
package com.avast.android.notifications.api

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

interface TrackingNotification {

    /**
     * A String key, separate from the Int id that createNotification receives.
     */
    val notificationId: String

    val trackingName: String

    val safeguardInfo: SafeguardInfo

    val trackingInfo: TrackingInfo

    /**
     * The numeric id, request code and optional tag are supplied by the caller for each rendering.
     */
    fun createNotification(context: Context, id: Int, requestCode: Int, tag: String?): Notification

    interface Builder {
        fun setAutoCancel(autoCancel: Boolean): Builder
        fun setOngoing(ongoing: Boolean): Builder
        fun setSmallIcon2(icon: Int): Builder
        fun setStyle(style: NotificationCompat.Style): Builder
        fun setCustomContentView(contentView: RemoteViews): Builder
        fun setCustomBigContentView(contentView: RemoteViews): Builder
        fun addAction(icon: Int, title: String?, intent: PendingIntent?): Builder
        fun setOnlyAlertOnce(onlyAlertOnce: Boolean): Builder
        fun build(): TrackingNotification
    }
}
