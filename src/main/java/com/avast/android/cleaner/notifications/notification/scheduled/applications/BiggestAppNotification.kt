/*
 * Single-app notification that names one app from the user-installed applications group, picked by
 * firstSelectedItem. Its title shows that app's name and its description shows the app's
 * formatted size without code.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import androidx.annotation.StringRes
import com.avast.android.cleaner.notifications.notification.scheduled.BaseSingleAppNotification
import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup

class BiggestAppNotification : BaseSingleAppNotification() {
    override val category = SingleAppCategory.ADDITIONAL_DATA
    /**
     * A getter that returns the same 30 on every read.
     */
    override val categoryId: Int
        get() = 30

    @get:StringRes
    override val settingsTitle = R.string.biggest_app_title

    @get:StringRes
    override val settingsSubtitle = R.string.biggest_app_description
    override val trackingId = "app-disk-space"
    override val notificationKey = "biggest_additional_data_notification"
    /**
     * Tells the base class which scanner group to take the app from.
     */
    override val groupClass: Class<*>
        get() = ApplicationsInstalledByUserGroup::class.java
    override var isEnabled: Boolean
        get() = appSettings.isBiggestAppNotificationEnabled
        set(enabled) {
            appSettings.setBiggestAppNotification(enabled)
        }
    /**
     * When no item is selected, the size falls back to 0 and is formatted like any other size.
     */
    override val description: String
        get() {
            val firstItem = firstSelectedItem
            val size = firstItem?.sizeWithoutCode ?: 0L
            val formattedSize = ConvertUtils.formatSize(size)
            return appContext.getString(
                R.string.biggest_app_notification_description,
                formattedSize,
            )
        }
    /**
     * A null first item passes null as the format argument, which string formatting renders as the
     * text null.
     */
    override val title: String
        get() {
            val firstItem = firstSelectedItem
            return appContext.getString(
                R.string.biggest_app_notification_title, firstItem?.name,
            )
        }
}
