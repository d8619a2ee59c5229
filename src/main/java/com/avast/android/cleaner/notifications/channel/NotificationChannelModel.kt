/*
 * Enumerates the app's notification channels: the channel id, its name and description shown in
 * the system settings, its importance and the group it belongs to.
 */
package com.avast.android.cleaner.notifications.channel

import android.app.NotificationManager
import androidx.annotation.StringRes
import com.avast.android.cleaner.R

enum class NotificationChannelModel(
    val channelId: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val importance: Int,
    val group: NotificationChannelGroupModel,
) {
    JUNK_CLEANING(
        "junk_cleaning",
        R.string.channel_junk_cleaning_title,
        R.string.channel_junk_cleaning_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.SCHEDULED_NOTIFICATIONS,
    ),
    APPLICATIONS(
        "applications",
        R.string.channel_applications_title,
        R.string.channel_applications_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.SCHEDULED_NOTIFICATIONS,
    ),
    PHOTOS(
        "photos",
        R.string.channel_photos_title,
        R.string.channel_photos_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.SCHEDULED_NOTIFICATIONS,
    ),
    OTHER_FILES(
        "other_files",
        R.string.channel_other_files_title,
        R.string.channel_other_files_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.SCHEDULED_NOTIFICATIONS,
    ),
    REPORTS(
        "reports",
        R.string.channel_reports_title,
        R.string.channel_reports_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.SCHEDULED_NOTIFICATIONS,
    ),
    COMMON(
        "common",
        R.string.channel_common_title,
        R.string.channel_common_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.OTHER_NOTIFICATIONS,
    ),
    DISCOUNTS(
        "discounts",
        R.string.channel_discounts_title,
        R.string.channel_discounts_description,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationChannelGroupModel.OTHER_NOTIFICATIONS,
    ),
    BACKGROUND(
        "channel_id_background",
        R.string.channel_background_title,
        R.string.channel_background_description,
        NotificationManager.IMPORTANCE_LOW,
        NotificationChannelGroupModel.OTHER_NOTIFICATIONS,
    ),
}
