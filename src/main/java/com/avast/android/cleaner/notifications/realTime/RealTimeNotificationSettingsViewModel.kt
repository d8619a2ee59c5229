/*
 * Holds the switch rows and two one-shot event streams for the real-time notification settings
 * screen. loadRows builds fresh items and wraps each as a TabSettingsItem.Switch whose callback
 * writes the new state through to the item. The adapter calls checkPermission before enabling and
 * requestConfirmation before disabling battery monitoring. An observer of confirmationEvents can
 * later run the stored callback through getPendingConfirmation.
 */
package com.avast.android.cleaner.notifications.realTime

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.cleaner.util.SingleEventLiveData

import dev.zacsweers.metro.Inject

import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
@StabilityInferred(parameters = 0)
class RealTimeNotificationSettingsViewModel(
    private val applicationContext: Context,
    private val permissionManager: PermissionManager,
) : ViewModel() {

    private val _rows = MutableLiveData<List<TabSettingsItem>>()
    val rows: LiveData<List<TabSettingsItem>> = _rows

    private val _permissionDeniedEvents = SingleEventLiveData<RealTimeNotificationSettingsItem>()
    val permissionDeniedEvents: LiveData<RealTimeNotificationSettingsItem>
        get() = _permissionDeniedEvents

    private val _confirmationEvents = SingleEventLiveData<RealTimeNotificationSettingsItem>()
    val confirmationEvents: LiveData<RealTimeNotificationSettingsItem>
        get() = _confirmationEvents

    /**
     * Only the most recent confirmation callback is kept; it starts as a no-op and each request
     * overwrites it.
     */
    private var pendingConfirmation: () -> Unit = {}

    /**
     * The rows are ordered app leftovers first, then battery monitoring. setValue requires the
     * main thread.
     */
    fun loadRows() {
        _rows.value = listOf(
            RealTimeNotificationSettingsItem.AppLeftovers(),
            RealTimeNotificationSettingsItem.BatteryMonitoring(),
        ).map { it.toTabSettingsItem(applicationContext.getString(it.titleRes)) }
    }

    /**
     * Returns true only when the flow has nothing pending; otherwise it posts a denial event and
     * returns false.
     */
    fun checkPermission(settingsItem: RealTimeNotificationSettingsItem): Boolean {
        val hasPendingPermissions = permissionManager.hasPendingPermissions(
            settingsItem.permissionFlow
        )
        if (hasPendingPermissions) {
            _permissionDeniedEvents.postValue(settingsItem)
        }
        return !hasPendingPermissions
    }

    /**
     * A second request made before the first is confirmed replaces the stored callback, so only
     * the latest toggle can be confirmed.
     */
    fun requestConfirmation(settingsItem: RealTimeNotificationSettingsItem, onConfirmed: () -> Unit) {
        _confirmationEvents.postValue(settingsItem)
        pendingConfirmation = onConfirmed
    }

    fun getPendingConfirmation(): () -> Unit = pendingConfirmation

    private fun RealTimeNotificationSettingsItem.toTabSettingsItem(
        title: String
    ): TabSettingsItem {
        // The checked state is captured once, when the row is built; later changes show only after
        // loadRows runs again.
        return TabSettingsItem.Switch<RealTimeNotificationSettingsItem>(
            title,
            applicationContext.getString(descriptionRes),
            this,
            isEnabled(),
            { item, enabled -> setItemEnabled(item as RealTimeNotificationSettingsItem, enabled) }
        )
    }

    private fun setItemEnabled(item: RealTimeNotificationSettingsItem, enabled: Boolean) {
        item.setEnabled(enabled)
    }
}
