/*
 * The battery-drain monitoring notification: createNotification builds the one the foreground
 * service runs under, showNotification posts it again (not ongoing) when results were saved or the
 * service stopped, if the app may post notifications.
 */
package com.avast.android.cleaner.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class BatteryDrainNotificationHandler(
    private val context: Context,
) {

    fun createNotification(): Notification = builder().setOngoing(true).build()

    @SuppressLint("MissingPermission")
    fun showNotification() {
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            manager.notify(R.id.battery_drain_notification, builder().setAutoCancel(true).build())
        }
    }

    private fun builder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, NotificationChannelModel.BACKGROUND.channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
}
