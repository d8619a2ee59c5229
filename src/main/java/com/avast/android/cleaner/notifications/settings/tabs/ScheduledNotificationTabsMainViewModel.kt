/*
 * Builds one tab per scheduled-notification category, in the order getAll returns them, then
 * clears the loading flag.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.tabSettings.BaseTabSettingsMainViewModel

class ScheduledNotificationTabsMainViewModel : BaseTabSettingsMainViewModel<ScheduledNotificationTab>() {

    override fun loadTabs() {
        mutableTabs.value =
            ScheduledNotificationCategory.getAll().map { category -> ScheduledNotificationTab(category) }
        // Set after the tabs, so loading ends only once the tab list is in place.
        mutableIsLoading.value = false
    }

}
