/*
 * Decides whether the notifications-disabled bottom sheet should appear. A debug preference forces
 * it on; otherwise required notification-flow permissions must still be pending and ten days must
 * have passed since the last dismissal the sheet recorded.
 */
package com.avast.android.cleaner.resultScreen.bottomsheet

import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import java.util.concurrent.TimeUnit

@Inject
@SingleIn(AppScope::class)
class NotificationsDisabledBottomSheetHandler(
    private val settings: AppSettingsService,
    private val permissionManager: PermissionManager,
) {
    private val retentionMillis = TimeUnit.DAYS.toMillis(10)

    /**
     * For example, a sheet dismissed at time T stays hidden until the clock passes T plus
     * 864,000,000 ms.
     */
    fun shouldShow(): Boolean {
        return DebugPrefUtil.isRatingShown || (permissionManager.hasPendingRequiredPermissions(
            PermissionFlowEnum.NOTIFICATIONS_DISABLED_MESSAGE
        ) && System.currentTimeMillis() > settings.lastDismissedResultNotificationsDisabledMessage + retentionMillis)
    }
}
