/*
 * Answers per-package usage questions (foreground time, launch count, how long ago an app was
 * used, last use) from the system's usage events and yearly usage stats.
 * queryAndAggregateUsageStats reads raw resume and pause events and folds them into one
 * FixedUsageStats per package. getFixedUsageStats caches those maps by time range, and the public
 * getters and basket checks read from that cache. statsCache and lastUsedByPackage are shared
 * mutable state that invalidateCache empties. That happens when the usage-stats app op turns
 * allowed after checkUsageStatsAccess has set up a watcher. Subclasses supply the system services
 * and helpers.
 */
package com.avast.android.cleanercore.appusage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.collection.ArrayMap
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleaner.util.WhitelistedAppsUtil
import com.avast.android.cleanercore.internal.ScannerFlagHelper
import com.avast.android.cleanercore.scanner.model.AppItem
import eu.inmite.android.fw.DebugLog
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class AppUsageService {

    /**
     * Declared from oldest use to most recent; isCleanableInBasket compares by declaration order,
     * so a smaller value means unused for longer.
     */
    enum class Basket {
        BASKET_OTHER, BASKET_TILL_ONE_MONTH, BASKET_TILL_TWO_WEEKS, BASKET_TILL_ONE_WEEK, BASKET_TILL_24_HOURS
    }

    /**
     * Fetched once on first access and kept for the object's lifetime; invalidateCache does not
     * refresh it.
     */
    private val excludedPackages by lazy {
        devicePackageManager.getProtectedPackages()
    }

    abstract val devicePackageManager: DevicePackageManager

    abstract val usageStatsManager: UsageStatsManager

    abstract val appOpsManager: AppOpsManager

    abstract val scannerFlagHelper: ScannerFlagHelper

    abstract val context: Context

    companion object

    private fun listenToAppUsageStatsAllowed(context: Context) {
        // Registers a callback that runs onAppOpChanged whenever the usage-stats op mode changes
        // for this package.
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.packageName) { op, newOpPackageName -> onAppOpChanged(op, newOpPackageName) }
    }

    private fun onAppOpChanged(op: String, newOpPackageName: String) {
        DebugLog.d("AppUsageService.listenToAppUsageStatsAllowed() - $newOpPackageName - $op")
        // Only an allowed mode for this process's uid drops the caches, so results gathered
        // without access are queried again.
        if (appOpsManager.checkOpNoThrow(op, Process.myUid(), newOpPackageName) == AppOpsManager.MODE_ALLOWED) {
            DebugLog.d("AppUsageService.listenToAppUsageStatsAllowed() - usage stats allowed, going to invalidate cache")
            invalidateCache()
        }
    }

    // Cache for getFixedUsageStats(), keyed by the queried time range
    private val statsCache = HashMap<String, MutableMap<String, FixedUsageStats>?>()

    // Last time used per package, loaded from queryUsageStats()
    private var lastUsedByPackage: Map<String, Long> = emptyMap()

    /**
     * Read fresh on every access; nothing is cached.
     */
    val hasUsageStatsAccess: Boolean
        get() = AppUsageUtil.isUsageStatsPermissionGranted()

    /**
     * The watcher is only set up while access is missing, so the caches get cleared once access is
     * granted.
     */
    fun checkUsageStatsAccess() {
        if (!AppUsageUtil.isUsageStatsPermissionGranted()) {
            DebugLog.d("AppUsageService - NO ACCESS TO STATS")
            // UsageStatsApi - listen to usage stats permission being allowed/disallowed
            listenToAppUsageStatsAllowed(context)
        }
    }

    /**
     * Returns launchable packages with zero foreground time from sinceTimeStamp to now: only
     * system apps when system is true, only non-system apps otherwise. Packages with a whitelisted
     * prefix, ignored packages and one fixed package name are left out.
     */
    fun getUnusedPackageNames(sinceTimeStamp: Long, system: Boolean): List<String> {
        val installedActivities = devicePackageManager.getInstalledActivities()
        return installedActivities.filterNot {
            // toTime -1 means up to now; the stats map for that range is cached per hour, so all
            // packages share one query.
            getTotalTimeInForeground(it.packageName, sinceTimeStamp, -1L) != 0L
        }.filterNot {
            it.packageName == "com.lanretro.cleansweep"
        }.filterNot {
            if (system) {
                !devicePackageManager.isSystemApp(it.applicationInfo)
            } else {
                devicePackageManager.isSystemApp(it.applicationInfo)
            }
        }.filterNot {
            WhitelistedAppsUtil.isPrefixWhitelisted(it.packageName)
        }.filterNot {
            scannerFlagHelper.isIgnored(it.packageName)
        }.map {
            it.packageName
        }
    }

    /**
     * Drops the cached usage stats and last used times.
     */
    fun invalidateCache() {
        statsCache.clear()
        // An empty map makes getLastTimeUsed reload on its next call.
        lastUsedByPackage = LinkedHashMap()
    }

    private fun getFixedUsageStats(packageName: String, fromTime: Long, toTime: Long): FixedUsageStats? {
        // A negative start, as getBasket passes, becomes 0, the epoch.
        val localFromTime = fromTime.coerceAtLeast(0L)

        // cache index; an open end (-1) is rounded down to the hour
        val index = "$localFromTime-" +
                if (toTime == -1L) {
                    (System.currentTimeMillis() / 60_000 / 60) * 60_000 * 60
                } else {
                    toTime
                }
        val queryAndAggregateUsageStats: MutableMap<String, FixedUsageStats>?
        if (!statsCache.containsKey(index)) {
            queryAndAggregateUsageStats = queryAndAggregateUsageStats(localFromTime, if (toTime == -1L) System.currentTimeMillis() else toTime)
            // The map is stored even when empty, so an empty or failed query is not retried until
            // the key changes or invalidateCache runs.
            statsCache[index] = queryAndAggregateUsageStats
        } else {
            queryAndAggregateUsageStats = statsCache[index]
        }
        // A package with no resume or pause events in the range yields null, which callers turn
        // into 0 or BASKET_OTHER.
        return if (queryAndAggregateUsageStats != null && queryAndAggregateUsageStats.contains(packageName)) {
            queryAndAggregateUsageStats[packageName]
        } else {
            null
        }
    }

    /**
     * Total foreground time of the package in the given period, 0 when there are no stats.
     */
    open fun getTotalTimeInForeground(packageName: String, fromTime: Long, toTime: Long): Long {
        val stats = getFixedUsageStats(packageName, fromTime, toTime)
        return stats?.totalTimeInForeground ?: 0L
    }

    /**
     * Number of launches of the package in the given period, 0 when there are no stats.
     */
    fun getTimesOpened(packageName: String, fromTime: Long, toTime: Long = -1L): Int {
        val stats = getFixedUsageStats(packageName, fromTime, toTime)
        return stats?.launchCount ?: 0
    }

    /**
     * Check if certain app was not used in the last 24 hours.
     *
     * @param app Package.
     * @return returns true if the app was not used in the last 24 hours
     */
    fun isNotUsedInLast24Hours(app: AppItem): Boolean {
        return isCleanableInBasket(app, Basket.BASKET_TILL_24_HOURS)
    }

    /**
     * Check if certain app was not used in the last week.
     *
     * @param app Package.
     * @return returns true if the app was not used in the last week
     */
    fun isNotUsedInLastWeek(app: AppItem): Boolean {
        return isCleanableInBasket(app, Basket.BASKET_TILL_ONE_WEEK)
    }

    private fun isCleanableInBasket(app: AppItem, basket: Basket): Boolean {
        val packageName = app.packageName
        // True only when isStateFlagLocked(34) is false, the package is not protected and its
        // basket is strictly older than the given one. Example: a last use 10 days ago lands in
        // BASKET_TILL_TWO_WEEKS, which passes for BASKET_TILL_24_HOURS and for
        // BASKET_TILL_ONE_WEEK.
        return !app.isStateFlagLocked(34) && !excludedPackages.contains(packageName) && getBasket(packageName) < basket
    }

    private fun getBasket(packageName: String): Basket {
        val yearAgo = TimeUtil.getYearAgo()
        val monthAgo = TimeUtil.getMonthAgo()
        val twoWeeksAgo = TimeUtil.getTwoWeeksAgo()
        val weekAgo = TimeUtil.getWeekAgo()
        val dayAgo = TimeUtil.get24HoursAgo()
        // The range runs from 0 to now, so all events the system returns are aggregated; no events
        // means BASKET_OTHER.
        val usage = getFixedUsageStats(packageName, -1L, -1L) ?: return Basket.BASKET_OTHER

        val lastUsed = usage.lastTimeUsed
        // Checks run oldest first; a use older than a month also falls into BASKET_OTHER, and
        // anything since dayAgo lands in BASKET_TILL_24_HOURS.
        return if (lastUsed < yearAgo) Basket.BASKET_OTHER
            else if (lastUsed < monthAgo) Basket.BASKET_OTHER
            else if (lastUsed < twoWeeksAgo) Basket.BASKET_TILL_ONE_MONTH
            else if (lastUsed < weekAgo) Basket.BASKET_TILL_TWO_WEEKS
            else if (lastUsed < dayAgo) Basket.BASKET_TILL_ONE_WEEK
            else Basket.BASKET_TILL_24_HOURS
    }

    /**
     * lastTimeUsed holds the last resume time and endTimeStamp the last pause time within the
     * queried range.
     */
    data class FixedUsageStats(
        val packageName: String,
        val lastTimeUsed: Long,
        val totalTimeInForeground: Long,
        val endTimeStamp: Long,
        val launchCount: Int
    )

    /**
     * Method which aggregates UsageEvents.Event to FixedUsageStats.
     */
    open fun queryAndAggregateUsageStats(beginTime: Long, endTime: Long): MutableMap<String, FixedUsageStats> {
        val stats = ArrayMap<String, FixedUsageStats>()
        try {
            // Any exception here is logged and the stats gathered up to that point are returned.
            val events = usageStatsManager.queryEvents(beginTime, endTime)
            val eventsList = mutableListOf<UsageEvents.Event>()
            while (events.hasNextEvent()) {
                // A new Event on each pass because getNextEvent fills the passed object and the
                // list keeps the references.
                val event = UsageEvents.Event()
                events.getNextEvent(event)
                // Only resume and pause events feed the pairing below.
                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED ||
                    event.eventType == UsageEvents.Event.ACTIVITY_PAUSED
                ) {
                    eventsList.add(event)
                }
            }
            val beginDate = Date(beginTime)
            val endDate = Date(endTime)
            DebugLog.v("AppUsageService.queryAndAggregateUsageStats() - $beginDate - $endDate, events: ${eventsList.size}")
            // grouping events by package names first
            eventsList.sortWith(compareBy({ it.packageName }, { it.timeStamp }))
            var packageName = ""
            var startTime: Long = 0
            var endTimeLocal: Long = 0
            var totalTime: Long = 0
            var launchCount = 0
            eventsList.forEachIndexed { index, event ->
                if (packageName != "" && packageName != event.packageName) {
                    stats[packageName] = FixedUsageStats(packageName, startTime, totalTime, endTimeLocal, launchCount)
                    startTime = 0
                    endTimeLocal = 0
                    totalTime = 0
                    launchCount = 0
                }
                packageName = event.packageName

                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    startTime = event.timeStamp
                    // endTimeLocal starts at 0, so the first resume of a package always counts.
                    // Example: a pause at 10_000 then a resume at 10_500 is the same launch; a
                    // resume at 12_000 adds one.
                    if (event.timeStamp - endTimeLocal > 1000) { // more than 1s after the last pause counts as a new launch
                        launchCount += 1
                    }
                }

                if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    // A pause with no earlier resume in the range adds no time.
                    if (startTime > 0) {
                        totalTime += event.timeStamp - startTime
                    }
                    endTimeLocal = event.timeStamp
                }

                // for last item
                if (packageName != "" && index == eventsList.size - 1) {
                    stats[packageName] = FixedUsageStats(packageName, startTime, totalTime, endTimeLocal, launchCount)
                }
            }
        } catch (e: Exception) {
            DebugLog.e(message = "AppUsageService.queryAndAggregateUsageStats() failed", t = e)
        }
        return stats
    }

    /**
     * Latest lastTimeUsed of the package from the yearly usage stats of the last 3650 days.
     */
    open fun getLastTimeUsed(packageName: String): Long {
        // loaded on first use and again after invalidateCache()
        if (lastUsedByPackage.isEmpty()) {
            // An empty result is queried again on the next call.
            val usageStats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_YEARLY,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3650),
                System.currentTimeMillis()
            )
            // A package can appear in several yearly entries, so the largest lastTimeUsed is kept.
            lastUsedByPackage = usageStats.groupBy { it.packageName }.mapValues { entry -> entry.value.maxOf { it.lastTimeUsed } }
        }
        // Packages not in the stats give 0.
        return lastUsedByPackage[packageName] ?: 0L
    }
}
