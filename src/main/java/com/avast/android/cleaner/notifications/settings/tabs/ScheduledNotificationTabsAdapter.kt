/*
 * Settings-list adapter that can hold back a switch toggle on a scheduled notification, deferring
 * to the tab view model's permission check.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.tabSettings.TabSettingsAdapter
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.ui.view.list.SwitchRow

class ScheduledNotificationTabsAdapter(private val viewModel: ScheduledNotificationTabsTabViewModel) :
    TabSettingsAdapter() {

    override fun toggleSwitch(switchItem: TabSettingsItem.Switch<*>, row: SwitchRow) {
        // The toggle goes ahead for any item that is not a ScheduledNotification, for one whose
        // isEnabled is true, or when canDisable returns true. Otherwise super.toggleSwitch is
        // skipped.
        if (switchItem.item !is ScheduledNotification || switchItem.item.isEnabled || viewModel.canDisable(switchItem.item)) {
            super.toggleSwitch(switchItem, row)
        }
    }
}
