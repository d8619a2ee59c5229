/*
 * Told by the install receiver when an app is installed or removed: the scan results are then out
 * of date, so the scanner's timers are expired and its next validity check scans again.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class AppInstallMonitorUtil(
    private val scanner: Scanner,
) {
    fun onPackageAdded(packageName: String) {
        DebugLog.d("AppInstallMonitorUtil.onPackageAdded($packageName)")
        scanner.invalidateScanTimers()
    }

    fun onPackageRemoved(packageName: String) {
        DebugLog.d("AppInstallMonitorUtil.onPackageRemoved($packageName)")
        scanner.invalidateScanTimers()
    }
}
