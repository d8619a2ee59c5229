/*
 * Decides which permission flows the dashboard should still ask for and merges them into a single
 * flow. getCombinedPermissionFlow runs on Dispatchers.Default and switches to IO to read settings
 * and permission state. Candidate flows are picked from feature settings and kept only if they
 * still have pending permissions, and the builder merges those that remain. isRecentlyChecked
 * separately throttles the notifications message by the time it was last dismissed.
 */
package com.avast.android.cleaner.permissions

import com.avast.android.cleaner.autoclean.AutoCleanUtil
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the permission flows that still have missing permissions and combines them into one flow.
 */
@SingleIn(AppScope::class)
@Inject
class MissingPermissionsCollector(
    private val settings: AppSettingsService,
    private val autoCleanUtil: AutoCleanUtil,
    private val permissionManager: PermissionManager,
    private val combinedPermissionFlowBuilder: CombinedPermissionFlowBuilder,
) {

    private suspend fun getMissingPermissionsFlows(): List<PermissionFlow> = withContext(Dispatchers.IO) {
        // Insertion order is notifications, battery monitoring, then auto cleaning, and the filter
        // keeps that order; when nothing is pending, the builder receives an empty list.
        buildList {
            if (isNotificationDisabled()) {
                add(PermissionFlowEnum.NOTIFICATIONS_DISABLED_MESSAGE)
            }
            if (settings.isBatteryMonitoringNotificationEnabled) {
                add(PermissionFlowEnum.BATTERY_MONITORING)
            }
            if (autoCleanUtil.isAutoCleanEnabled()) {
                add(PermissionFlowEnum.AUTO_CLEANING)
            }
        }.filter { permissionManager.hasPendingPermissions(it) }
    }

    private fun isNotificationDisabled(): Boolean {
        // A debug preference forces the notifications message
        if (DebugPrefUtil.isPremiumPromoShown) {
            return true
        }

        // Without the debug override, the message is a candidate only when its own flow has
        // pending permissions.
        return permissionManager.hasPendingPermissions(PermissionFlowEnum.NOTIFICATIONS_DISABLED_MESSAGE)
    }

    suspend fun getCombinedPermissionFlow(): PermissionFlow {
        return withContext(Dispatchers.Default) {
            val permissionFlows = getMissingPermissionsFlows()
            combinedPermissionFlowBuilder.combine(permissionFlows)
        }
    }

    fun isRecentlyChecked(): Boolean {
        val lastChecked = settings.lastDismissedDashboardNotificationsDisabledMessage
        // True for seven days after the recorded dismissal: if it was dismissed at 1,000 ms, this
        // stays true until 604,801,000 ms.
        return System.currentTimeMillis() < lastChecked + COLLECTION_INTERVAL_MILLIS
    }
}

private val COLLECTION_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7)
