/*
 * Written from its callers (the first commit uses it but lacks it): timestamps relative to now,
 * to today's midnight, and day/hour spans in milliseconds.
 */
package com.avast.android.cleaner.util

import java.util.Calendar
import java.util.concurrent.TimeUnit

object TimeUtil {

    val now: Long
        get() = System.currentTimeMillis()

    val start24Hours: Long
        get() = get24HoursAgo()

    val start7Days: Long
        get() = get7DaysAgo()

    fun now(): Long = System.currentTimeMillis()

    fun daysToMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    fun daysAgoMillis(days: Int): Long = now() - daysToMillis(days)

    fun daysFromNow(days: Int): Long = now() + daysToMillis(days)

    fun hoursFromNow(hours: Int): Long = now() + TimeUnit.HOURS.toMillis(hours.toLong())

    fun monthsFromNow(months: Int): Long = Calendar.getInstance().apply { add(Calendar.MONTH, months) }.timeInMillis

    fun get24HoursAgo(): Long = now() - TimeUnit.HOURS.toMillis(24)

    fun get7DaysAgo(): Long = daysAgoMillis(7)

    fun get4WeeksAgo(): Long = daysAgoMillis(28)

    fun oneWeek(): Long = daysAgoMillis(7)

    fun twoWeeks(): Long = daysAgoMillis(14)

    fun oneMonth(): Long = monthsAgo(1)

    fun threeMonths(): Long = monthsAgo(3)

    fun sixMonths(): Long = monthsAgo(6)

    fun startOfToday(): Long = midnightInDays(0)

    fun midnightToday(): Long = midnightInDays(0)

    fun midnightDaysAgo(days: Int): Long = midnightInDays(-days)

    fun midnightInDays(days: Int): Long =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, days)
        }.timeInMillis

    private fun monthsAgo(months: Int): Long = Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.timeInMillis
}
