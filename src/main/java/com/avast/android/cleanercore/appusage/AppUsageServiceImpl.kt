/*
 * Supplies AppUsageService with its context, system services and helpers by constructor injection.
 * It is bound as the app-wide AppUsageService with one instance per AppScope, so all callers share
 * the base class caches.
 */
package com.avast.android.cleanercore.appusage

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleanercore.internal.ScannerFlagHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class AppUsageServiceImpl(
    override val context: Context,
    override val devicePackageManager: DevicePackageManager,
    override val scannerFlagHelper: ScannerFlagHelper,
    override val usageStatsManager: UsageStatsManager,
    override val appOpsManager: AppOpsManager
) : AppUsageService() {
}
