/*
 * Waits 800 ms, then may track a consent event.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.core.Flavor
import kotlinx.coroutines.delay

internal suspend fun DashboardViewModel.launchOnResumeScanCheck() {
    delay(800)

    // All four conditions must hold, so a release build never tracks the event here.
    if (permissionManager.isGranted(storagePermissionFlow) && premiumService.isPremium() && !appSettings.isAnnouncementShown() && !Flavor.isRelease) {
        consentEventSource.emit(Unit)
    }
}
