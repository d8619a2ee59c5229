/*
 * Supplies the switch rows for one scheduled-notification tab and guards turning notifications
 * off. loadItems looks up the tab's category by channel, turns each notification into a switch
 * whose callback writes isEnabled directly, and posts the list. The adapter calls canDisable
 * before a toggle. When the notification's permission flow still has pending permissions,
 * canDisable emits the notification through notificationEventLiveData and returns false.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import android.content.Context
import androidx.lifecycle.LiveData
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.tabSettings.BaseTabSettingsTabViewModel
import com.avast.android.cleaner.tabSettings.TabSettingsItem
import com.avast.android.cleaner.util.SingleEventLiveData
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class ScheduledNotificationTabsTabViewModel(
    private val applicationContext: Context,
    private val permissionManager: PermissionManager
) : BaseTabSettingsTabViewModel<ScheduledNotificationTab>() {

    private val notificationEvent = SingleEventLiveData<ScheduledNotification>()

    /**
     * Uses postValue, so this can run off the main thread. If findByChannel or its notifications
     * is null, it throws instead of showing an empty tab.
     */
    override fun loadItems(tab: ScheduledNotificationTab) {
        mutableSelectedTab.postValue(
            ScheduledNotificationCategory.findByChannel(tab.channel)?.notifications?.map { scheduledNotification ->
                createSwitchItem(scheduledNotification)
            } ?: throw IllegalArgumentException("Unsupported channel ${tab.channel}")
        )
    }

    /**
     * Both text values are resolved from the notification's importance and cooldownHours string
     * resources through applicationContext.
     */
    private fun createSwitchItem(scheduledNotification: ScheduledNotification) =
        TabSettingsItem.Switch<ScheduledNotification>(
            applicationContext.getString(scheduledNotification.settingsTitle),
            applicationContext.getString(scheduledNotification.settingsSubtitle),
            scheduledNotification,
            scheduledNotification.isEnabled,
            { item, enabled -> setNotificationEnabled(item as ScheduledNotification, enabled) }
        )

    /**
     * The enabled state lives on the notification itself, and nothing is reloaded after the write.
     */
    private fun setNotificationEnabled(scheduledNotification: ScheduledNotification, enabled: Boolean) {
        scheduledNotification.isEnabled = enabled
    }

    val notificationEventLiveData: LiveData<ScheduledNotification> get() = notificationEvent

    /**
     * When disable action is detected the state of permission is checked. In case any permission is pending
     * an event with the notification is posted and the disable action is canceled in the UI.
     */
    fun canDisable(scheduledNotification: ScheduledNotification): Boolean =
        (scheduledNotification.permissionFlow?.let { permissionManager.hasPendingPermissions(it) } ?: false).also { hasPending ->
            if (hasPending)
                notificationEvent.postValue(scheduledNotification)
        }.not()

}
