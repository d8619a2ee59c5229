/*
 * Computes epoch-millisecond timestamps for performance tip notifications. All results fall on the
 * fixed hours 11 or 17 in the device's default time zone.
 */
@file:JvmName("PerformanceTipsNotificationFrequencyKt")

package com.avast.android.cleaner.notifications.frequency

import java.util.Calendar

/**
 * Required hours to fire the performance tips notification. We have two separate push
 * notifications during the day.
 */
private val notificationHours = listOf(11, 17)

/**
 * Truncates the current time to the start of its hour by zeroing minutes, seconds and
 * milliseconds.
 */
private fun getCalendarAtMinuteStart() = Calendar.getInstance().apply {
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Sets the passed [hour] to this [Calendar]. If the calendar's hour was already the passed
 * one or later, the date is moved to the next day.
 */
private fun Calendar.setHourAdvancingDay(hour: Int) {
    val initialHour = this[Calendar.HOUR_OF_DAY]
    set(Calendar.HOUR_OF_DAY, hour)
    if (initialHour >= hour) {
        add(Calendar.DAY_OF_YEAR, 1)
    }
}

fun nextRunNextHour(): Long {
    val calendar = getCalendarAtMinuteStart()
    val currentHour = calendar[Calendar.HOUR_OF_DAY]
    // At 14:35 the next slot is 17:00 the same day. At 18:10 no slot is later, so 11 is chosen,
    // and setHourAdvancingDay moves it to tomorrow.
    val nextNotificationHour = notificationHours.firstOrNull { it > currentHour }
        ?: notificationHours[0]
    calendar.setHourAdvancingDay(nextNotificationHour)
    return calendar.timeInMillis
}

fun nextRunInDays(days: Int): Long {
    val calendar = getCalendarAtMinuteStart()
    // Days are added before the hour is set. For example, at 18:00 on day D with days set to 3,
    // the result is day D+4 at 17:00.
    calendar.add(Calendar.DAY_OF_YEAR, days)
    calendar.setHourAdvancingDay(notificationHours[1])
    return calendar.timeInMillis
}

fun nextRunInMonths(months: Int): Long {
    val calendar = getCalendarAtMinuteStart()
    calendar.add(Calendar.MONTH, months)
    calendar.setHourAdvancingDay(notificationHours[1])
    return calendar.timeInMillis
}
