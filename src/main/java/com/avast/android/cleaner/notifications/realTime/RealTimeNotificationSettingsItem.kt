/*
 * Models each switchable real-time notification option as a sealed subclass. Each subclass carries
 * its title and description resources and the permission flow the view model checks before
 * enabling it. Battery monitoring stores its state in AppSettingsService and starts or stops
 * BatteryDrainService to match. App leftovers delegates both reading and writing to
 * AppLeftoversUtil. The settings service is looked up from the DI component on first use.
 */
package com.avast.android.cleaner.notifications.realTime

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AppLeftoversUtil

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@StabilityInferred(parameters = 0)
sealed class RealTimeNotificationSettingsItem(
    val titleRes: Int,
    val descriptionRes: Int,
    val permissionFlow: PermissionFlowEnum,
) {

    abstract fun isEnabled(): Boolean

    abstract fun setEnabled(enabled: Boolean)

    /**
     * The lazy delegate is per instance, so every new item runs its own lookup on first access;
     * loadRows creates new items each time it is called.
     */
    private val settingsServiceLazy by lazy { loadSettingsService() }

    protected val settingsService: AppSettingsService
        get() {
            return settingsServiceLazy
        }

    /**
     * Throws IllegalStateException when the component is missing, so isEnabled or setEnabled on
     * BatteryMonitoring fails the same way.
     */
    private fun loadSettingsService(): AppSettingsService {
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: throw IllegalStateException(
                "Component for ${SettingsEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    class BatteryMonitoring : RealTimeNotificationSettingsItem(
        R.string.real_time_notification_battery,
        R.string.real_time_notification_battery_detail,
        PermissionFlowEnum.BATTERY_MONITORING,
    ) {

        override fun isEnabled(): Boolean {
            return settingsService.isBatteryMonitoringNotificationEnabled()
        }

        /**
         * The flag is saved before the service is started or stopped, so the stored setting
         * changes even if starting or stopping the service then throws.
         */
        override fun setEnabled(enabled: Boolean) {
            settingsService.setBatteryMonitoringNotificationEnabled(enabled)
            if (enabled) {
                BatteryDrainService.startIfPossible()
            } else {
                BatteryDrainService.stop()
            }
        }
    }

    class AppLeftovers : RealTimeNotificationSettingsItem(
        R.string.real_time_notification_app_leftovers,
        R.string.real_time_notification_app_leftovers_detail,
        PermissionFlowEnum.APP_LEFTOVERS,
    ) {

        override fun isEnabled(): Boolean {
            return AppLeftoversUtil.isAppLeftoversEnabled
        }

        /**
         * No service or side effect is involved here; enabling depends only on what
         * AppLeftoversUtil stores.
         */
        override fun setEnabled(enabled: Boolean) {
            AppLeftoversUtil.setAppLeftoversEnabled(enabled)
        }
    }
}
