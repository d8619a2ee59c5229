/*
 * Contract for a notification that carries its own id, tracking name, safeguard settings and
 * tracking data, and can render itself into a platform Notification. Its nested Builder offers
 * chained setters for NotificationCompat-style options and finishes with build().
 */
package com.avast.android.notifications.api

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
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
        val smallIcon: Int
        val trackingName: String
        val channelId: String
        val safeguardInfo: SafeguardInfo?
        val trackingInfo: TrackingInfo?
        fun setAutoCancel(autoCancel: Boolean): Builder
        fun setOngoing(ongoing: Boolean): Builder
        fun setColor(color: Int): Builder
        fun setStyle(style: NotificationCompat.Style): Builder
        fun setCustomContentView(views: RemoteViews): Builder
        fun setCustomBigContentView(contentView: RemoteViews): Builder
        fun addAction(icon: Int, title: String, intent: PendingIntent, actionTrackingName: String): Builder
        fun addAction(viewId: Int, intent: PendingIntent, actionTrackingName: String): Builder
        fun addActionEntry(action: NotificationCompat.Action, actionTrackingName: String): Builder
        fun setOnlyAlertOnce(onlyAlertOnce: Boolean): Builder
        fun setContentTitle(title: CharSequence): Builder
        fun setTicker(tickerText: CharSequence): Builder
        fun setLargeIcon(bitmap: Bitmap?): Builder
        fun setContentText(text: CharSequence): Builder
        fun setContentIntent(intent: PendingIntent): Builder
        fun setContentIntentMutable(mutable: Boolean): Builder
        fun setActionsMutable(mutable: Boolean): Builder
        fun setRemoteViewsMutable(mutable: Boolean): Builder
        fun setDeleteIntent(intent: PendingIntent): Builder
        fun setProgress(progress: Int): Builder
        fun setVisibility(visibility: Int): Builder
        fun build(): TrackingNotification
    }
}
