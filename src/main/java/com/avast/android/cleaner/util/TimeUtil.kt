/*
 * Time helpers in epoch milliseconds: the current time, midnights, offsets back from now
 * (usage ranges, retention cutoffs) and forward from now (schedules), and durations.
 */
package com.avast.android.cleaner.util

import java.util.Calendar
import java.util.concurrent.TimeUnit

object TimeUtil {

    private val DAY = TimeUnit.DAYS.toMillis(1)
    private val HOUR = TimeUnit.HOURS.toMillis(1)

    val now: Long
        get() = System.currentTimeMillis()

    val start24Hours: Long
        get() = now - DAY

    val start7Days: Long
        get() = now - 7 * DAY

    // Files untouched for six months count as old.
    val timeThreshold: Long
        get() = now - sixMonths()

    fun now(): Long = System.currentTimeMillis()

    fun currentTime(): Long = now()

    fun currentTimeMillis(): Long = now()

    @JvmStatic
    fun getCurrentDate(): Long = now()

    fun daysToMillis(days: Number): Long = days.toLong() * DAY

    fun millisToHours(millis: Long): Long = TimeUnit.MILLISECONDS.toHours(millis)

    fun daysAgoMillis(days: Number): Long = now() - daysToMillis(days)

    fun millisAtHourOffset(hours: Number): Long = now() - hours.toLong() * HOUR

    fun millisAtDayOffset(days: Number): Long = midnightToday() - daysToMillis(days)

    fun midnightToday(): Long = midnight(0)

    fun startOfToday(): Long = midnightToday()

    fun midnightInDays(days: Int): Long = midnight(days)

    fun midnightDaysAgo(days: Int): Long = midnight(-days)

    /** Start of the current calendar month, the default window for data usage. */
    fun periodStart(): Long = Calendar.getInstance().apply {
        timeInMillis = midnightToday()
        set(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis

    fun getTimestampInHours(hours: Int): Long = now() + hours * HOUR

    fun getTimestampInDays(days: Int): Long = now() + daysToMillis(days)

    fun hoursFromNow(hours: Int): Long = getTimestampInHours(hours)

    fun daysFromNow(days: Int): Long = getTimestampInDays(days)

    fun monthsFromNow(months: Int): Long = Calendar.getInstance().apply { add(Calendar.MONTH, months) }.timeInMillis

    fun get24HoursAgo(): Long = now() - DAY

    fun get7DaysAgo(): Long = daysAgoMillis(7)

    fun get4WeeksAgo(): Long = daysAgoMillis(28)

    fun getWeekAgo(): Long = now() - oneWeek()

    fun getTwoWeeksAgo(): Long = now() - twoWeeks()

    fun getMonthAgo(): Long = now() - oneMonth()

    fun threeMonthsAgo(): Long = now() - threeMonths()

    fun getYearAgo(): Long = daysAgoMillis(365)

    /** Apps installed within the last week count as recent. */
    fun recentInstallThreshold(): Long = now() - oneWeek()

    /** Cleaned items are kept for one month. */
    fun getOldestKeptTimestamp(): Long = now() - oneMonth()

    /** Usage window for unused apps: the last four weeks. */
    fun getUsageTimeRange(): Long = get4WeeksAgo()

    fun oneWeek(): Long = daysToMillis(7)

    fun twoWeeks(): Long = daysToMillis(14)

    fun oneMonth(): Long = daysToMillis(30)

    fun threeMonths(): Long = daysToMillis(90)

    fun sixMonths(): Long = daysToMillis(180)

    private fun midnight(dayOffset: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_YEAR, dayOffset)
    }.timeInMillis
}
