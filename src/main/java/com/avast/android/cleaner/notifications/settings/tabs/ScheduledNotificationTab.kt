/*
 * Describes one settings tab for a scheduled-notification category, holding its icon, title and
 * channel, and maps a channel or category to a fixed tab index from 0 to 3. The class is
 * parcelable so it can be passed in a Bundle, and the secondary constructor copies all three
 * values from a category.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.tabSettings.ITab
import kotlinx.parcelize.Parcelize

@Parcelize
class ScheduledNotificationTab(
    @DrawableRes override val icon: Int,
    @StringRes override val title: Int,
    val channel: NotificationChannelModel
) : ITab {

    companion object {
        /**
         * Only these four channels have a position. Any other channel throws
         * IllegalArgumentException, so a new category needs its own branch here.
         */
        fun getTabPositionForChannel(channel: NotificationChannelModel) =
            when (channel) {
                NotificationChannelModel.JUNK_CLEANING -> 0
                NotificationChannelModel.APPLICATIONS -> 1
                NotificationChannelModel.PHOTOS -> 2
                NotificationChannelModel.OTHER_FILES -> 3
                else -> throw IllegalArgumentException("Unsupported tab channel")
            }

        fun getTabPositionForCategory(category: ScheduledNotificationCategory): Int {
            return getTabPositionForChannel(category.channelModel)
        }

    }

    constructor(category: ScheduledNotificationCategory) : this(
        category.iconRes,
        category.titleRes,
        category.channelModel
    )

}
