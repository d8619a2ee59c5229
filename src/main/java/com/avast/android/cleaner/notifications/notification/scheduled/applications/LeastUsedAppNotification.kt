/*
 * Configures a single-app notification for the app left unopened longest, taking candidates from
 * ApplicationsWithUsageStatsGroup and relying on the inherited firstSelectedItem for the app
 * name shown in the title.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import com.avast.android.cleaner.notifications.notification.scheduled.BaseSingleAppNotification
import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup

internal class LeastUsedAppNotification : BaseSingleAppNotification() {
    companion object {
        @JvmStatic
        fun checkUsageAccess(): Boolean {
            return AppUsageUtil.checkUsageStatsPermission()
        }
    }

    override val category: SingleAppCategory = SingleAppCategory.LONGEST_SINCE_LAST_OPEN
    override val categoryId = 33

    /**
     * Unlike title, this is evaluated once during construction rather than on each read.
     */
    override val description: String = appContext.getString(R.string.ܚ)
    /**
     * Evaluated again on each access; when no item is selected, the argument passed to the string
     * is null.
     */
    override val title: String
        get() = appContext.getString(R.string.र, firstSelectedItem?.name)

    override val settingsTitle = R.string.ܬ
    override val settingsSubtitle = R.string.ܪ

    override val trackingId: String = "app-not-opened"

    override val notificationKey: String = "longest_since_last_opened_notification"
    override var isEnabled: Boolean
        get() = appSettings.isLeastUsedAppNotificationEnabled
        set(value) {
            appSettings.setLeastUsedAppNotification(value)
        }

    override val groupClass: Class<*>
        get() = ApplicationsWithUsageStatsGroup::class.java
}
