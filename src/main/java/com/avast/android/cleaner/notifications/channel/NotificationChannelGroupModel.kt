/*
 * Enumerates the notification channel groups, each pairing a fixed group id string with a string
 * resource used as the group's displayed name.
 */
package com.avast.android.cleaner.notifications.channel

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class NotificationChannelGroupModel(val groupId: String, @StringRes val title: Int) {
    SCHEDULED_NOTIFICATIONS(groupId = "01_scheduled_notifications_group", title = R.string.notification_channel_group_scheduled),
    OTHER_NOTIFICATIONS(groupId = "02_other_notifications_group", title = R.string.notification_channel_group_other),
}
