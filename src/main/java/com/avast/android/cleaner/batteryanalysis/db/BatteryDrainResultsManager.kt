/*
 * Coordinates the battery-drain analysis using two timestamps kept in AppSettingsService,
 * batteryDrainReadyTime and batteryDrainResultUpdateTime. It uses them to decide readiness and
 * staleness, and whether to schedule BatteryDrainWorker. saveDrainResultsToDb fills the
 * final-values table from BatteryDrainProvider one day at a time. It records the update time only
 * if the table then holds rows, so an update time of 0 means no saved results. Reads go straight
 * to the DAO through loadDrainResult.
 */
package com.avast.android.cleaner.batteryanalysis.db

import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainProvider
import com.avast.android.cleaner.batteryanalysis.worker.BatteryDrainWorker
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.TimeUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
@Inject
class BatteryDrainResultsManager(
    private val database: BatteryDrainDatabase,
    private val settings: AppSettingsService,
    private val batteryDrainProvider: BatteryDrainProvider,
    private val notificationHandler: BatteryDrainNotificationHandler,
) {
    /**
     * Yields 0.00 to 15.00 in steps of 0.01, since the integer range 0..1500 is inclusive and is
     * divided by 100.
     */
    private fun randomDrainValue(): Double = (0..1500).random().toDouble() / 100

    fun getRandomDrainResult(packageName: String): BatteryDrainResult =
        BatteryDrainResult(packageName, randomDrainValue(), randomDrainValue(), randomDrainValue())

    fun isBatteryDrainDataReady(): Boolean = settings.batteryDrainReadyTime < System.currentTimeMillis()

    /**
     * True only when no result has been saved (update time 0), a ready time has been set, and that
     * ready time is already in the past.
     */
    fun isBatteryDrainAnalysisNeverCompleted(): Boolean {
        val batteryDrainReadyTime = settings.batteryDrainReadyTime
        val isBatteryDrainAnalysisNeverCompleted =
            settings.batteryDrainResultUpdateTime == 0L &&
                batteryDrainReadyTime > 0L &&
                batteryDrainReadyTime < System.currentTimeMillis()
        DebugLog.debug(
            "BatteryDrainResultsManager.isBatteryDrainAnalysisNeverCompleted() - $isBatteryDrainAnalysisNeverCompleted" +
                " - batteryDrainResultUpdateTime: ${settings.batteryDrainResultUpdateTime}, batteryDrainDataReadyTime: $batteryDrainReadyTime",
        )
        return isBatteryDrainAnalysisNeverCompleted
    }

    fun loadDrainResult(
        dayEnd: Long,
        packageName: String,
    ): BatteryDrainResult? = database.batteryDrainFinalValuesDao().getBatteryDrainResult(packageName, dayEnd)

    // Splits the range into one-day intervals, each starting at a step of the range
    fun splitIntoIntervals(midnightRange: LongRange): Set<Interval> {
        // Example: for a range of exactly two days, d takes first, first plus one day, and last;
        // the last value fails d < last, so two intervals result. When the range is not a whole
        // number of days, the final interval runs past last. A range with first >= last gives an
        // empty set.
        val intervals = mutableSetOf<Interval>()
        val daysCount = 24 * 60 * 60 * 1000L
        for (d in midnightRange.first..midnightRange.last step daysCount) {
            if (d < midnightRange.last) {
                intervals += Interval(d, d + daysCount)
            }
        }
        return intervals
    }

    fun isResultStale(): Boolean {
        val updateTime = settings.batteryDrainResultUpdateTime
        // Three days is 259,200,000 ms, which still fits in Int; an update time of 0 is never
        // stale.
        val threeDaysMillis = 3 * 1000 * 60 * 60 * 24
        return updateTime != 0L && updateTime < System.currentTimeMillis() - threeDaysMillis
    }

    /**
     * Marks the stored results as gone: an update time of 0 means no saved results.
     */
    fun clearResults() {
        settings.batteryDrainResultUpdateTime = 0L
    }

    fun resetBatteryDrainReadyTime(source: String = "other") {
        DebugLog.debug("BatteryDrainResultsManager.resetBatteryDrainReadyTime()")
        val dayInMillis = 24 * 60 * 60 * 1000
        val minuteInMillis = 60 * 1000
        // The ready time becomes one day and one minute after TimeUtil.midnightInDays(1), and then
        // the worker is scheduled with source passed along.
        settings.batteryDrainReadyTime =
            TimeUtil.midnightInDays(1) + dayInMillis + minuteInMillis
        BatteryDrainWorker.schedule(source)
    }

    suspend fun saveDrainResultsToDb(untilMidnight: Long) {
        withContext(Dispatchers.IO) {
            DebugLog.debug("BatteryDrainResultsManager.saveDrainResultsToDb() - start")
            val latestDayEnd = database.batteryDrainFinalValuesDao().getLatestDayEnd()
            // The notification is shown before the early return, so it appears even when the
            // results are already current.
            notificationHandler.showNotification()
            if (latestDayEnd == untilMidnight) {
                return@withContext
            }
            // An empty table gives a latestDayEnd of 0, which is older than 28 days, so the scan
            // starts 28 midnights back; otherwise it resumes from the last saved day.
            val fromTime = if (latestDayEnd < TimeUtil.midnightDaysAgo(28)) TimeUtil.midnightDaysAgo(28) else latestDayEnd
            val intervals = splitIntoIntervals(fromTime..untilMidnight)
            intervals.forEach { interval ->
                batteryDrainProvider.getBatteryDrain(interval.from, interval.to).forEach {
                    val packageName = it.packageName
                    if (packageName != null) {
                        // Every row is stored with dayEnd set to the interval's own end, and
                        // provider entries without a package name are skipped.
                        database.batteryDrainFinalValuesDao().insert(
                            BatteryDrainFinalValues(
                                packageName = packageName,
                                dayEnd = interval.to,
                                totalDrain = it.totalDrain,
                                backgroundDrain = it.backgroundDrain,
                                relativeDrain = it.relativeDrain
                            )
                        )
                    }
                }
            }

            settings.batteryDrainResultUpdateTime = if (database.batteryDrainFinalValuesDao().count() > 0) untilMidnight else 0L

            DebugLog.debug("BatteryDrainResultsManager.saveDrainResultsToDb() - end - values saved in db? " + (settings.batteryDrainResultUpdateTime > 0L))
        }
    }

    /**
     * Schedules a backup run of BatteryDrainWorker one minute from now
     * when today's results are not stored yet.
     */
    fun scheduleBackup() {
        if (database.batteryDrainFinalValuesDao().getLatestDayEnd() != TimeUtil.midnightToday()
            && (settings.batteryDrainResultUpdateTime != 0L || settings.batteryDrainReadyTime <= TimeUtil.midnightInDays(1))
        ) {
            BatteryDrainWorker.scheduleAt(System.currentTimeMillis() + 60 * 1000, "backup")
        }
    }

    data class Interval(val from: Long, val to: Long)

    data class BatteryDrainResult(val packageName: String?, val totalDrain: Double, val backgroundDrain: Double, val relativeDrain: Double)
}
