/*
 * Collects a Boolean config-change flow. Each emitted true notifies the privacy-policy helper and
 * then the notification-center service, and finally calls
 * BatteryDrainService.startIfPossible(). A false value does nothing.
 */
package com.avast.android.cleaner.core

import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import kotlinx.coroutines.flow.FlowCollector

class ProjectAppConfigChangeCollector(private val projectApp: ProjectApp) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val shouldNotify = value
        handleConfigChange(shouldNotify)
    }

    private suspend fun handleConfigChange(shouldNotify: Boolean) {
        if (shouldNotify) {
            projectApp.privacyPolicyUpdateHelper.onShepherdConfigChanged()
            projectApp.notificationCenterService.onShepherdConfigChanged()
            BatteryDrainService.startIfPossible()
        }
    }

}
