/*
 * Computes per-app battery, cached-data, foreground-time and last-used figures, caching each kind
 * in an insertion-ordered map for 30 minutes. Every public getter locks the map it reads, calls
 * the matching refresh, then reads or copies that map, so refresh and read happen as one step. A
 * refresh returns early without usage-stats access or while its cache timestamp is still fresh.
 * Battery and data refreshes first make sure the scanner has done a full scan, while usage and
 * last-used refreshes query the usage service for every installed app. Because the maps keep their
 * sorted insertion order, a package's position in a map is its rank.
 */
package com.avast.android.cleaner.appinfo

import androidx.core.util.Pair
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain7Days
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.adviser.groups.BatteryUsageGroup
import com.avast.android.cleanercore.adviser.groups.DataUsageGroup
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.Collections
import java.util.concurrent.TimeUnit

@Inject
@SingleIn(AppScope::class)
class AppInfoService(
    private val scanner: Scanner,
    private val devicePackageManager: DevicePackageManager,
    private val appUsageService: AppUsageService
) {

    /**
     * Keys of cacheTimestamps, one per cached figure; the USAGE_TIME_* entries are reached through
     * a TimeRange's usageCacheEnum.
     */
    enum class Cache {
        RAM,
        BATTERY,
        DATA,
        USAGE_TIME_24H,
        USAGE_TIME_7D,
        USAGE_TIME_4W,
        LAST_OPENED
    }

    private val batteryUsageByPackage = mutableMapOf<String, Double>()
    private val dataUsageByPackage = mutableMapOf<String, Long>()
    /**
     * Sum of all stored cache sizes from the last data refresh; it is the denominator of
     * getDataUsagePercent and is guarded by the dataUsageByPackage lock.
     */
    private var totalDataBytes: Long = 0

    private val usage24hByPackage = mutableMapOf<String, Long>()
    private val usage7dByPackage = mutableMapOf<String, Long>()
    private val usage4wByPackage = mutableMapOf<String, Long>()

    private val lastUsedByPackage = mutableMapOf<String, Long>()

    /**
     * Synchronized because getters holding different map locks all read and write it.
     */
    private val cacheTimestamps = Collections.synchronizedMap(HashMap<Cache, Long>())

    private fun refreshBatteryUsage() {
        // Without usage-stats access this returns before touching the map, so the map stays as
        // last filled (empty if never filled) and getters fall back to 0 or null.
        if (!appUsageService.hasUsageStatsAccess || isCacheValid(Cache.BATTERY)) return

        ensureScanned()
        val items = scanner.getGroup(BatteryUsageGroup::class.java).items.filterIsInstance<AppItem>()
            .sortedWith(BATTERY_ORDER)

        // Cleared and refilled in sorted order so the map iterates by descending drain, which the
        // rank and map getters rely on.
        batteryUsageByPackage.clear()
        for (item in items) {
            batteryUsageByPackage[item.packageName] = item.getTotalDrain7Days()
        }

        markCacheUpdated(Cache.BATTERY)
    }

    private fun refreshDataUsage() {
        if (!appUsageService.hasUsageStatsAccess || isCacheValid(Cache.DATA)) return

        ensureScanned()
        val items = scanner.getGroup(DataUsageGroup::class.java).items.filterIsInstance<AppItem>()
            .sortedWith(DATA_ORDER)

        dataUsageByPackage.clear()
        // Reset together with the map so the total always matches its entries; for example, items
        // of 300 and 100 bytes give a total of 400.
        totalDataBytes = 0
        for (item in items) {
            val cacheSize = item.storedCacheSize
            totalDataBytes += cacheSize
            dataUsageByPackage[item.packageName] = cacheSize
        }

        markCacheUpdated(Cache.DATA)
    }

    private fun refreshUsage(range: TimeRange) {
        if (!appUsageService.hasUsageStatsAccess || isCacheValid(range.usageCacheEnum)) return

        val usages = queryUsage(range).sortedWith(USAGE_TIME_ORDER)
        // Each range owns its own map, refilled in ascending foreground time, so rank 1 is the
        // least-used app in that window.
        when (range) {
            TimeRange.LAST_24_HOURS -> {
                usage24hByPackage.clear()
                for (usage in usages) usage24hByPackage[usage.packageName] = usage.usageTime
            }
            TimeRange.LAST_7_DAYS -> {
                usage7dByPackage.clear()
                for (usage in usages) usage7dByPackage[usage.packageName] = usage.usageTime
            }
            TimeRange.LAST_4_WEEKS -> {
                usage4wByPackage.clear()
                for (usage in usages) usage4wByPackage[usage.packageName] = usage.usageTime
            }
        }

        markCacheUpdated(range.usageCacheEnum)
    }

    private fun refreshLastOpened() {
        if (!appUsageService.hasUsageStatsAccess || isCacheValid(Cache.LAST_OPENED)) return

        val installedApplications = devicePackageManager.getInstalledApplications()

        // Each installed app becomes an AppUsage; only its lastUsed value goes into the map, in
        // ascending order, so the app opened longest ago ranks first.
        val usages = installedApplications.map { app ->
            AppUsage(
                packageName = app.packageName,
                usageTime = appUsageService.getTotalTimeInForeground(app.packageName, 0, -1),
                lastUsed = appUsageService.getLastTimeUsed(app.packageName)
            )
        }.sortedWith(LAST_USED_ORDER)

        lastUsedByPackage.clear()
        for (usage in usages) {
            lastUsedByPackage[usage.packageName] = usage.lastUsed
        }

        markCacheUpdated(Cache.LAST_OPENED)
    }

    private fun markCacheUpdated(cache: Cache) {
        cacheTimestamps[cache] = System.currentTimeMillis()
    }

    private fun isCacheValid(cache: Cache): Boolean {
        val timestamp = cacheTimestamps[cache]
        // A cache is valid for 30 minutes after markCacheUpdated: stamped at 1,000,000 ms, it
        // stays valid until just before 2,800,000 ms. A missing stamp means the cache was never
        // refreshed.
        return timestamp != null && timestamp + CACHE_VALIDITY_MS > System.currentTimeMillis()
    }

    /**
     * Battery and data groups are read from scan results, so a full scan runs first whenever the
     * scanner is not fully scanned and validated.
     */
    private fun ensureScanned() {
        if (!scanner.isFullyScannedValidated) {
            scanner.fullScan()
        }
    }

    /**
     * Foreground time is measured from the range's start time (24 hours, 7 days or 4 weeks ago)
     * with -1 as the end argument, giving one entry per installed app.
     */
    private fun queryUsage(range: TimeRange): List<AppUsage> {
        val installedApplications = devicePackageManager.getInstalledApplications()
        val usages = ArrayList<AppUsage>(installedApplications.size)

        val startTime = when (range) {
            TimeRange.LAST_24_HOURS -> TimeUtil.get24HoursAgo()
            TimeRange.LAST_7_DAYS -> TimeUtil.get7DaysAgo()
            TimeRange.LAST_4_WEEKS -> TimeUtil.get4WeeksAgo()
        }

        for (app in installedApplications) {
            usages.add(
                AppUsage(
                    packageName = app.packageName,
                    usageTime = appUsageService.getTotalTimeInForeground(app.packageName, startTime, -1),
                    lastUsed = appUsageService.getLastTimeUsed(app.packageName)
                )
            )
        }

        return usages
    }

    fun getDataUsagePercent(packageName: String): Double {
        synchronized(dataUsageByPackage) {
            refreshDataUsage()
            if (!dataUsageByPackage.containsKey(packageName)) return 0.0
            val bytes = dataUsageByPackage[packageName] ?: 0L
            // Share of totalDataBytes as a percent: 100 of 400 bytes gives 25.0. Packages absent
            // from the map or with zero bytes return 0.0 without dividing.
            return if (bytes == 0L) 0.0 else bytes.toDouble() / totalDataBytes * 100.0
        }
    }

    fun getBatteryUsagePercent(packageName: String): Double {
        synchronized(batteryUsageByPackage) {
            refreshBatteryUsage()
            // Returns the stored totalDrain7Days value as it is, or 0.0 for unknown packages.
            return batteryUsageByPackage[packageName] ?: 0.0
        }
    }

    fun getDataUsageBytes(packageName: String): Long {
        synchronized(dataUsageByPackage) {
            refreshDataUsage()
            return dataUsageByPackage[packageName] ?: 0L
        }
    }

    fun getBatteryUsageRank(packageName: String): Pair<Int, Int>? {
        synchronized(batteryUsageByPackage) {
            refreshBatteryUsage()
            // Linear walk over the keys in sorted order: for keys a, b, c, asking for b yields (2,
            // 3). Returns null when the package is absent.
            for ((index, pkg) in batteryUsageByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, batteryUsageByPackage.size)
                }
            }
            return null
        }
    }

    fun getDataUsageRank(packageName: String): Pair<Int, Int>? {
        synchronized(dataUsageByPackage) {
            refreshDataUsage()
            // Same 1-based walk, ordered by descending cache size.
            for ((index, pkg) in dataUsageByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, dataUsageByPackage.size)
                }
            }
            return null
        }
    }

    fun getUsageRank24Hours(packageName: String): Pair<Int, Int>? {
        synchronized(usage24hByPackage) {
            refreshUsage(TimeRange.LAST_24_HOURS)
            // Ranks follow ascending foreground time, so 1 is the least-used app in the last 24
            // hours.
            for ((index, pkg) in usage24hByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, usage24hByPackage.size)
                }
            }
            return null
        }
    }

    fun getUsageRank7Days(packageName: String): Pair<Int, Int>? {
        synchronized(usage7dByPackage) {
            refreshUsage(TimeRange.LAST_7_DAYS)
            for ((index, pkg) in usage7dByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, usage7dByPackage.size)
                }
            }
            return null
        }
    }

    fun getUsageRank4Weeks(packageName: String): Pair<Int, Int>? {
        synchronized(usage4wByPackage) {
            refreshUsage(TimeRange.LAST_4_WEEKS)
            for ((index, pkg) in usage4wByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, usage4wByPackage.size)
                }
            }
            return null
        }
    }

    fun getLastUsedRank(packageName: String): Pair<Int, Int>? {
        synchronized(lastUsedByPackage) {
            refreshLastOpened()
            // Ordered by ascending last-used time, so rank 1 is the app opened longest ago.
            for ((index, pkg) in lastUsedByPackage.keys.withIndex()) {
                if (packageName == pkg) {
                    return Pair(index + 1, lastUsedByPackage.size)
                }
            }
            return null
        }
    }

    fun getBatteryUsageMap(): LinkedHashMap<String, Double> {
        synchronized(batteryUsageByPackage) {
            refreshBatteryUsage()
            // Returns a copy, so callers keep the sorted order and are unaffected when a later
            // refresh clears the shared map.
            return LinkedHashMap(batteryUsageByPackage)
        }
    }

    fun getDataUsageMap(): LinkedHashMap<String, Long> {
        synchronized(dataUsageByPackage) {
            refreshDataUsage()
            return LinkedHashMap(dataUsageByPackage)
        }
    }

    fun getUsageMap4Weeks(): LinkedHashMap<String, Long> {
        synchronized(usage4wByPackage) {
            refreshUsage(TimeRange.LAST_4_WEEKS)
            return LinkedHashMap(usage4wByPackage)
        }
    }

    fun getLastUsedMap(): LinkedHashMap<String, Long> {
        synchronized(lastUsedByPackage) {
            refreshLastOpened()
            return LinkedHashMap(lastUsedByPackage)
        }
    }

    /**
     * Per-app values gathered by queryUsage and refreshLastOpened before they are sorted into the
     * maps.
     */
    private class AppUsage(
        val packageName: String,
        val usageTime: Long,
        val lastUsed: Long
    )

    companion object {
        /**
         * How long any cached figure is reused before the next refresh rebuilds it.
         */
        private val CACHE_VALIDITY_MS = TimeUnit.MINUTES.toMillis(30)

        /**
         * Compares app2 to app1 to sort descending, with the largest 7-day drain first.
         */
        private val BATTERY_ORDER = Comparator<AppItem> { app1, app2 ->
            app2.getTotalDrain7Days().compareTo(app1.getTotalDrain7Days())
        }

        private val DATA_ORDER = Comparator<AppItem> { app1, app2 ->
            app2.storedCacheSize.compareTo(app1.storedCacheSize)
        }

        /**
         * Ascending, unlike the battery and data orders.
         */
        private val USAGE_TIME_ORDER = Comparator<AppUsage> { app1, app2 ->
            app1.usageTime.compareTo(app2.usageTime)
        }

        private val LAST_USED_ORDER = Comparator<AppUsage> { app1, app2 ->
            app1.lastUsed.compareTo(app2.lastUsed)
        }
    }
}
