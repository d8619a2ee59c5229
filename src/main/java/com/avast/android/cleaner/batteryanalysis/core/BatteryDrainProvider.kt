/*
 * Turns weighted background and foreground battery drain over a time window into per-app
 * percentage results, with one instance shared per battery session. Each call builds fresh
 * background and foreground providers for the window. It walks the installed package names, adds
 * each app's weighted drain from both providers, and keeps only apps whose combined drain is
 * positive.
 */
package com.avast.android.cleaner.batteryanalysis.core

import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager.BatteryDrainResult
import com.avast.android.cleaner.storage.device.DevicePackageManager
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(BatterySession::class)
class BatteryDrainProvider(
  private val backgroundFactory: BatteryBackgroundDrainProvider.Factory,
  private val foregroundFactory: BatteryForegroundDrainProvider.Factory,
  private val devicePackageManager: DevicePackageManager,
) {

  // Computed once and kept for the lifetime of this instance
  @get:JvmName("packageNamesValue")
  private val packageNames: List<String> by lazy {
    collectPackageNames()
  }

  /**
   * Obtains installed applications' package names.
   */
  private fun collectPackageNames(): List<String> = devicePackageManager.getInstalledApplications()
    .map { it.packageName }

  private fun getPackageNames(): List<String> = packageNames

  suspend fun getBatteryDrain(startTime: Long, endTime: Long): List<BatteryDrainResult> {
    // The providers are created for each call, so each result reflects only the given startTime to
    // endTime window.
    val bgProvider = backgroundFactory.create(startTime, endTime)
    val fgProvider = foregroundFactory.create(startTime, endTime)
    val results = mutableListOf<BatteryDrainResult>()

    getPackageNames().forEach { packageName ->
      val backgroundDrain = bgProvider.provideAppDrainWeighted(packageName)
      val foregroundDrain = fgProvider.provideAppDrainWeighted(packageName)

      val totalDrain = backgroundDrain + foregroundDrain

      // Apps with zero combined drain are left out of the result.
      if (totalDrain > 0) {
        // Background and total drain are percentages of the window's total weighted drain. The
        // foreground figure comes straight from the provider's own relative value.
        results.add(
          BatteryDrainResult(
            packageName = packageName,
            backgroundDrain = percentOf(
              backgroundDrain,
              bgProvider.getTotalBackgroundDrainWeighted(),
            ),
            relativeDrain = fgProvider
              .provideRelativeDrainForApp(packageName = packageName),
            totalDrain = percentOf(
              totalDrain,
              bgProvider.getTotalBackgroundDrainWeighted() +
                fgProvider.getTotalCountedForegroundDrainWeighted(getPackageNames()),
            ),
          ),
        )
      }
    }
    return results
  }

  companion object {
    /**
     * A zero total returns 0.0 rather than dividing. For example, a value of 2.5 out of 10.0 gives
     * 25.0.
     */
    fun percentOf(value: Double, total: Double): Double {
      if (total == 0.0) return 0.0
      return (value / total) * 100
    }
  }
}
