/*
 * Builds app-usage bar-chart data by splitting a time range into unitsCount bars. getUnitBounds
 * turns a bar index into begin and end millis, and the labels and totals both use those bounds, so
 * each label lines up with its bar. Labels work only for LAST_24_HOURS and LAST_7_DAYS.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.text.format.DateFormat

import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.appusage.AppUsageService

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import java.util.Calendar

@Inject
@SingleIn(AppScope::class)
class UsageBarChartUtils(
    private val context: Context,
    private val appUsageService: AppUsageService
) {

    /**
     * Returns one label per bar, in the same order as getUsageTotals, and every slot gets a value,
     * sometimes an empty string.
     */
    fun getChartXAxisLabels(timeRange: TimeRange): Array<String?> {
        val ndx = (0 until timeRange.unitsCount).toList()
        val weeksText = context.resources.getStringArray(R.array.chartXAxisLabels)
        val labels: Array<String?> = arrayOfNulls(timeRange.unitsCount)
        for (i in 0 until timeRange.unitsCount) {
            val (unitBeginMillis, unitEndMillis) = getUnitBounds(timeRange, i)
            val label = when (timeRange) {
                TimeRange.LAST_24_HOURS -> {
                    // The hour follows the device's 12- or 24-hour setting, so a bar starting at
                    // 14:00 reads 14 or 2.
                    val calendarField = if (DateFormat.is24HourFormat(context)) {
                        Calendar.HOUR_OF_DAY
                    } else {
                        Calendar.HOUR
                    }
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = unitBeginMillis
                    val index = calendar.get(calendarField)
                    // Only every labelInterval-th bar gets text: with an interval of 3, bars 0, 3
                    // and 6 are labelled.
                    if (i % timeRange.labelInterval == 0) {
                        String.format("%s", ndx[index].toString())
                    } else {
                        ""
                    }
                }
                TimeRange.LAST_7_DAYS -> {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = unitBeginMillis
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the array is read Sunday-first.
                    val index = calendar.get(Calendar.DAY_OF_WEEK) - 1
                    weeksText[index]
                }
                else -> throw IllegalArgumentException("UsageBarChartUtils.getChartXAxisLabels() - $timeRange is not supported")
            }
            labels[i] = label!!
        }
        return labels
    }

    fun getUnitBounds(timeRange: TimeRange, i: Int): Pair<Long, Long> {
        return when (timeRange) {
            TimeRange.LAST_24_HOURS -> {
                // Hourly bars sit one interval further back than daily ones: with unitsCount 24
                // and interval 1, bar 0 spans offsets 24 to 23 and bar 23 spans 1 to 0.
                val millisOffsetBegin = (timeRange.unitsCount - i + 1) * timeRange.interval - 1
                val millisOffsetEnd = (timeRange.unitsCount - i) * timeRange.interval - 1
                TimeUtil.millisAtHourOffset(millisOffsetBegin) to
                        TimeUtil.millisAtHourOffset(millisOffsetEnd)
            }
            else -> {
                // Bar 0 starts unitsCount*interval-1 back, and the last bar ends at offset -1.
                val millisOffsetBegin = (timeRange.unitsCount - i) * timeRange.interval - 1
                val millisOffsetEnd = (timeRange.unitsCount - i - 1) * timeRange.interval - 1
                TimeUtil.millisAtDayOffset(millisOffsetBegin) to
                        TimeUtil.millisAtDayOffset(millisOffsetEnd)
            }
        }
    }

    /**
     * Sums foreground time over all packages for each bar, so an empty collection gives all zeros.
     */
    fun getUsageTotals(appPackageNames: Collection<String>, timeRange: TimeRange): LongArray {
        val units = LongArray(timeRange.unitsCount)
        for (i in 0 until timeRange.unitsCount) {
            val (unitBeginMillis, unitEndMillis) = getUnitBounds(timeRange, i)
            val totals = appPackageNames.map {
                appUsageService.getTotalTimeInForeground(it, unitBeginMillis, unitEndMillis)
            }
            units[i] = totals.sum()
        }
        return units
    }
}
