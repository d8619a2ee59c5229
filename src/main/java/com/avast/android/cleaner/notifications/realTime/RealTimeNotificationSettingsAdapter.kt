/*
 * Routes switch toggles of real-time notification rows through the view model before
 * TabSettingsAdapter applies them. Turning battery monitoring off is deferred: the base toggle is
 * handed to the view model as a callback to run after confirmation. Turning any item on first
 * checks its permission flow, and a pending permission cancels the toggle.
 */
package com.avast.android.cleaner.notifications.realTime

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.tabSettings.TabSettingsAdapter
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.ui.view.list.SwitchRow

@StabilityInferred(parameters = 0)
class RealTimeNotificationSettingsAdapter(
    private val viewModel: RealTimeNotificationSettingsViewModel,
) : TabSettingsAdapter() {

    override fun toggleSwitch(switchItem: TabSettingsItem.Switch<*>, switch: SwitchRow) {
        // Switches whose item is not a RealTimeNotificationSettingsItem are ignored entirely.
        val settingsItem = switchItem.item as? RealTimeNotificationSettingsItem ?: return
        val needsConfirmation =
            settingsItem is RealTimeNotificationSettingsItem.BatteryMonitoring &&
                settingsItem.isEnabled()
        if (needsConfirmation) {
            viewModel.requestConfirmation(settingsItem) {
                super.toggleSwitch(switchItem, switch)
            }
        }

        // When confirmation is needed the item is enabled, so the && short-circuits and
        // checkPermission is not called; no denial event is posted in that case.
        val missingPermission = !settingsItem.isEnabled() && !viewModel.checkPermission(settingsItem)
        if (needsConfirmation || missingPermission) {
            return
        }

        super.toggleSwitch(switchItem, switch)
    }
}
