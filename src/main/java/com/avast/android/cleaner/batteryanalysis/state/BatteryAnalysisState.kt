/*
 * Where the battery drain analysis stands: it needs the usage access permission and battery
 * monitoring turned on (isEnabled), then it runs until the first results are ready, the results
 * are shown while fresh and are reported expired after three days without an update.
 */
package com.avast.android.cleaner.batteryanalysis.state

import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleanercore.appusage.AppUsageUtil
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

enum class BatteryAnalysisState(val isEnabled: Boolean) {
    PERMISSION_MISSING(false),
    BATTERY_MONITORING_DISABLED(false),
    ANALYSIS_IN_PROGRESS(true),
    ANALYSIS_NEVER_COMPLETED(true),
    DATA_EXPIRED(true),
    OK(true),

    /**
     * Shown with made-up results (debug builds).
     */
    MOCK(true);

    companion object {

        private fun entryPoint(): BatteryDrainEntryPoint {
            val entryPointClass = BatteryDrainEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return component.injectionMap[entryPointClass] as BatteryDrainEntryPoint
        }

        /**
         * The state now, read from the permission, the settings and the stored results.
         */
        fun getState(): BatteryAnalysisState {
            if (!AppUsageUtil.checkUsageStatsPermission()) return PERMISSION_MISSING
            val entryPoint = entryPoint()
            if (!entryPoint.getSettings().isBatteryMonitoringNotificationEnabled) return BATTERY_MONITORING_DISABLED
            val resultsManager = entryPoint.getResultsManager()
            return when {
                resultsManager.isBatteryDrainAnalysisNeverCompleted() -> ANALYSIS_NEVER_COMPLETED
                !resultsManager.isBatteryDrainDataReady() -> ANALYSIS_IN_PROGRESS
                resultsManager.isResultStale() -> DATA_EXPIRED
                else -> OK
            }
        }

        @get:JvmName("currentState")
        val state: BatteryAnalysisState
            get() = getState()
    }
}
