/*
 * Computes per-app foreground battery drain for one time window from the battery drain database.
 * Each package is processed at most once: its foreground records are loaded on the IO dispatcher
 * and filtered to intervals inside the window. The result is cached in appValues and added to
 * running totals that later calls reuse. Interval lengths are loaded lazily on first use and
 * shared by all packages.
 */
package com.avast.android.cleaner.batteryanalysis.core

import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the battery drain with weighted drain and the drain by foreground
 */
@AssistedInject
class BatteryForegroundDrainProvider(
    @Assisted private val startTime: Long,
    @Assisted private val endTime: Long,
    private val database: BatteryDrainDatabase,
) {
    /**
     * Running sum of drain over every package this instance has processed. It is never reset.
     */
    private var totalDrain = 0.0
    /**
     * Accumulates each processed app's foreground time.
     */
    private var totalDrainRelative = 0.0

    // Map to hold the app values
    private var appValues = mutableMapOf<String, AppBatteryForegroundValues>()

    // Map to store precomputed interval drain durations, interval id -> duration
    private val intervalDrains: Map<Long, Long> by lazy {
        // Load intervals from the database and precompute their durations
        val intervals = database.batteryDropIntervalDao().getIntervals(startTime, endTime)
        // Maps interval id to its length, timeRangeTo minus timeRangeFrom. A duplicate id keeps
        // the last interval.
        intervals.associate { interval ->
            interval.id to (interval.timeRangeTo - interval.timeRangeFrom)
        }
    }

    private suspend fun processApp(packageName: String): AppBatteryForegroundValues {
        val foregroundValues = calculateAppFgValues(packageName)
        totalDrain += foregroundValues.drain
        totalDrainRelative += foregroundValues.time
        appValues[packageName] = foregroundValues
        return foregroundValues
    }

    private suspend fun calculateAppFgValues(packageName: String): AppBatteryForegroundValues {
        return withContext(Dispatchers.IO) {
            val foregroundValues = database.batteryForegroundDrainPerAppDao().getDrainsForPackage(packageName)

            // Filter out values with zero time as they do not contribute to drain
            val validValues = foregroundValues.filter {
                // Records whose interval is outside the window are also dropped, so the lookup
                // below always finds a key.
                it.time > 0 && intervalDrains.containsKey(it.intervalId)
            }

            var drain = 0.0
            var time = 0.0
            var drainRelative = 0.0

            for (fgValue in validValues) {
                time += fgValue.time
                drain += fgValue.drain

                val intervalDrain = intervalDrains[fgValue.intervalId]?.toDouble() ?: 0.0
                // A zero-length interval is skipped to avoid dividing by zero.
                if (intervalDrain > 0.0) {
                    // For example, drain 30 over time 10 in an interval of length 100 gives 3 ×
                    // 0.1 = 0.3, which is drain divided by interval length.
                    val adjustedFgValueDrain = (fgValue.drain.toDouble() / fgValue.time)
                    val weighting = (fgValue.time / intervalDrain)
                    drainRelative += adjustedFgValueDrain * weighting
                }
            }

            // Fractional accumulated time is truncated to Long.
            AppBatteryForegroundValues(drain, time.toLong(), drainRelative)
        }
    }

    suspend fun getTotalCountedForegroundDrainWeighted(packageNames: List<String>): Double {
        packageNames.forEach {
            if (appValues.containsKey(it).not()) {
                // Duplicate names are skipped because processApp caches each package before the
                // next iteration.
                processApp(it)
            }
        }
        // The total includes packages processed by earlier calls, not only those listed here.
        return totalDrain * 6
    }

    suspend fun provideRelativeDrainForApp(packageName: String): Double {
        return appValues[packageName]?.drainRelative ?: processApp(packageName).drainRelative
    }

    suspend fun provideAppDrainWeighted(packageName: String): Double {
        return 6 * (appValues[packageName]?.drain ?: processApp(packageName).drain)
    }

    // Data class to hold drain and time for foreground values
    data class AppBatteryForegroundValues(
        val drain: Double,
        val time: Long,
        val drainRelative: Double,
    )

    /**
     * The window bounds come from the caller, and the database is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            startTime: Long,
            endTime: Long,
        ): BatteryForegroundDrainProvider
    }
}
