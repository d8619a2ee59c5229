/*
 * Answers whether the app may show notifications, overall or for one channel, and builds the
 * system settings screen where the user can turn them on. A channel id narrows both: the check
 * also needs that channel to exist and not be silenced, and the settings intent opens that
 * channel's page.
 */
package com.avast.android.cleaner.permissions.acl

import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf

object PostNotificationsPermissionHelper {

    fun isNotificationAllowed(context: Context, channelId: String? = null): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)

        val notificationsAllowed = notificationManager.areNotificationsEnabled()
        // With no channel id only the app-wide switch counts.
        val notificationsBlocked = channelId?.let { isChannelBlocked(context, it) } ?: false

        return notificationsAllowed && !notificationsBlocked
    }

    fun isChannelBlocked(context: Context, channelId: String): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)

        // Check if notifications are blocked specifically for this channel
        val channel = notificationManager.getNotificationChannel(channelId)
        // A channel that was never created counts as blocked, so an unknown id makes
        // isNotificationAllowed return false.
        return channel == null || channel.importance == IMPORTANCE_NONE
    }

    fun buildSettingsIntent(context: Context, channelId: String? = null): Intent {
        val extras = bundleOf(Settings.EXTRA_APP_PACKAGE to context.packageName)

        // The package extra is always set, and the channel extra is added only for the channel
        // page.
        val action = if (channelId != null) {
            extras.putString(Settings.EXTRA_CHANNEL_ID, channelId)
            Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
        } else {
            Settings.ACTION_APP_NOTIFICATION_SETTINGS
        }

        return Intent(action).putExtras(extras)
    }
}
