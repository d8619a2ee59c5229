/*
 * Builds an app group whose members carry battery drain figures for a 28-day window and a 7-day
 * window. Installed apps are gathered through onAppAdded but join the group only in
 * onPostEvaluate, and only when the stored result update time is positive or debugEnabled is set.
 * For each app, the drain results manager supplies relative, background and total drain, and the
 * app usage service supplies foreground time, from which a drain-per-hour speed is derived.
 */
package com.avast.android.cleanercore.adviser.groups

import com.avast.android.cleaner.batteryanalysis.core.setBackgroundDrain4Weeks
import com.avast.android.cleaner.batteryanalysis.core.setBackgroundDrain7Days
import com.avast.android.cleaner.batteryanalysis.core.setDrainSpeed4Weeks
import com.avast.android.cleaner.batteryanalysis.core.setDrainSpeed7Days
import com.avast.android.cleaner.batteryanalysis.core.setTotalDrain4Weeks
import com.avast.android.cleaner.batteryanalysis.core.setTotalDrain7Days
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class BatteryUsageGroup : AbstractApplicationsGroup<AppItem>() {

    /**
     * These are held as Lazy instances, so each dependency lookup, and any failure it raises,
     * happens only when the service is first needed and not when the group is built.
     */
    private val settingsServiceLazy = lazy { createSettingsService() }
    private val batteryDrainResultsManagerLazy = lazy { createBatteryDrainResultsManager() }
    private val appUsageServiceLazy = lazy { createAppUsageService() }

    override val groupName = "BatteryUsageGroup"
    /**
     * Apps wait here for onPostEvaluate. Because this is a HashSet, an app reported twice is
     * stored once, as judged by AppItem equality.
     */
    private val apps = HashSet<AppItem>()

    private val settingsService: AppSettingsService
        get() = settingsServiceLazy.value

    private val batteryDrainResultsManager: BatteryDrainResultsManager
        get() = batteryDrainResultsManagerLazy.value

    private val appUsageService: AppUsageService
        get() = appUsageServiceLazy.value

    /**
     * Both windows are the moment they start, seven and 28 days before now: the drain results are
     * the days ending since then, the foreground time is counted from then.
     */
    private val shortPeriodDays get() = TimeUtil.daysAgoMillis(7)
    private val longPeriodDays get() = TimeUtil.daysAgoMillis(28)
    /**
     * This is read once at construction. When it is true, both windows use empty results from
     * createEmptyResult instead of stored ones, and onPostEvaluate adds apps even with no stored
     * result.
     */
    private val debugEnabled = DebugPrefUtil.isCleaningEnabledByDefault()

    private fun updateBatteryDrain(item: AppItem) {
        updateLongPeriodDrain(item)
        updateShortPeriodDrain(item)
    }

    /**
     * Drain speed is relative drain divided by foreground hours in the window. For example, a
     * relativeDrain of 6.0 over 2 foreground hours gives 3.0. With zero foreground hours the speed
     * is 0.0 rather than a division by zero. A null result leaves the item's 4-week values
     * untouched.
     */
    private fun updateLongPeriodDrain(item: AppItem) {
        val result = if (debugEnabled) {
            batteryDrainResultsManager.getRandomDrainResult(item.packageName)
        } else {
            batteryDrainResultsManager.loadDrainResult(longPeriodDays, item.packageName)
        }

        val appForegroundTime = appUsageService.getTotalTimeInForeground(item.packageName, longPeriodDays, TimeUtil.currentTimeMillis())
        val appForegroundTimeHours = TimeUtil.millisToHours(appForegroundTime)
        result?.let {
            val drainSpeed = if (appForegroundTimeHours > 0) {
                it.relativeDrain / appForegroundTimeHours
            } else {
                0.0
            }
            item.setDrainSpeed4Weeks(drainSpeed)
            item.setBackgroundDrain4Weeks(it.backgroundDrain)
            item.setTotalDrain4Weeks(it.totalDrain)
        }
    }

    /**
     * This mirrors updateLongPeriodDrain over the 7-day window and writes the 7-day setters, so
     * any change to the speed formula must be made in both.
     */
    private fun updateShortPeriodDrain(item: AppItem) {
        val result = if (debugEnabled) {
            batteryDrainResultsManager.getRandomDrainResult(item.packageName)
        } else {
            batteryDrainResultsManager.loadDrainResult(shortPeriodDays, item.packageName)
        }

        val appForegroundTime = appUsageService.getTotalTimeInForeground(item.packageName, shortPeriodDays, TimeUtil.currentTimeMillis())
        val appForegroundTimeHours = TimeUtil.millisToHours(appForegroundTime)
        result?.let {
            val drainSpeed = if (appForegroundTimeHours > 0) {
                it.relativeDrain / appForegroundTimeHours
            } else {
                0.0
            }
            item.setDrainSpeed7Days(drainSpeed)
            item.setBackgroundDrain7Days(it.backgroundDrain)
            item.setTotalDrain7Days(it.totalDrain)
        }
    }

    override fun onAppAdded(app: AppItem) {
        // Uninstalled apps are never queued. Every other app is only stored here and joins the
        // group later, in onPostEvaluate.
        if (app !is UninstalledAppItem) {
            apps.add(app)
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        DebugLog.debug("BatteryUsageGroup.postEvaluate() - with new battery drain analysis")
        // Scheduling the backup is separate from the loop below, which runs or not based only on
        // the stored update time and debugEnabled.
        if (BatteryAnalysisState.state.isEnabled && batteryDrainResultsManager.isBatteryDrainAnalysisNeverCompleted()) {
            batteryDrainResultsManager.scheduleBackup()
        }

        // When the update time is zero or less and debugEnabled is false, no app is added and the
        // group stays empty for this pass.
        if (settingsService.batteryDrainResultUpdateTime > 0 || debugEnabled) {
            for (item in apps) {
                // Drain values are set on the item before addApp, so whatever addApp records
                // already includes them.
                updateBatteryDrain(item)
                addApp(item)
            }
        }
    }

    companion object {
        /**
         * Each factory below resolves its entry point from the registered components and throws
         * IllegalStateException through error when no component is found.
         */
        private fun createSettingsService(): AppSettingsService {
            val entryPointClass = SettingsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
        }

        private fun createAppUsageService(): AppUsageService {
            val entryPointClass = AppUsageServiceEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint).getAppUsageService()
        }

        private fun createBatteryDrainResultsManager(): BatteryDrainResultsManager {
            val entryPointClass = BatteryDrainEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: error("Component for ${entryPointClass.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            return (component.injectionMap[entryPointClass] as BatteryDrainEntryPoint).getResultsManager()
        }
    }
}
