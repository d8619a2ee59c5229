/*
 * Waits five seconds, then starts a scan only if storage permission is granted.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.delay

internal suspend fun DashboardViewModel.launchOnResumeRunScanDelayed() {
    delay(5_000)
    if (permissionManager.isGranted(storagePermissionFlow)) {
        runScan()
    }
}
