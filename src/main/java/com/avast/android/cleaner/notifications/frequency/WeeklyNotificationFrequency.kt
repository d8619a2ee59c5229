/*
 * Maps weekdays to java.util.Calendar day constants, plus NEVER with id -1. Each choice can
 * produce the next firing time for a report type, a shortened timestamp, or a display title.
 */
package com.avast.android.cleaner.notifications.frequency

import android.content.Context
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.TimeUtil
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

enum class WeeklyNotificationFrequency(val id: Int) {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY),
    NEVER(-1)
    ;

    fun getNextRunTimestamp(type: ReportNotificationType): Long? {
        if (this == NEVER) return null
        return Calendar.getInstance().apply {
            val currentDayOfWeek = get(Calendar.DAY_OF_WEEK)
            // mod(7) keeps the shift in 0..6 even when the target id is smaller. For example,
            // Monday (2) seen from Saturday (7) gives 2 days.
            val shift = (id - currentDayOfWeek).mod(7)
            // On the target day itself, a week is added once the report hour has been reached. For
            // example, a Friday 9:00 report checked on Friday at 10:00 lands on the next Friday.
            val daysToAdd = shift + if (id == currentDayOfWeek && get(Calendar.HOUR_OF_DAY) >= type.notificationHour) 7 else 0
            add(Calendar.DAY_OF_YEAR, daysToAdd)
            set(Calendar.HOUR_OF_DAY, type.notificationHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Returns a timestamp 15 hours ahead, or null for [NEVER].
     */
    fun getNextRunTimestampShortened(): Long? {
        return when (this) {
            NEVER -> null
            else -> TimeUtil.getTimestampInHours(15)
        }
    }

    fun getTitle(context: Context): String {
        return when (this) {
            // Weekday names come from the default locale's DateFormatSymbols, indexed directly by
            // the Calendar constant, with the first letter uppercased.
            NEVER -> context.getString(R.string.weekly_notification_frequency_never)
            else -> DateFormatSymbols.getInstance().weekdays[id].let { weekDay ->
                weekDay.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }
            }
        }
    }

    companion object {
        /**
         * Returns null for an id that matches no entry. So -1 gives NEVER, but 0 or 8 give null.
         */
        fun findById(id: Int): WeeklyNotificationFrequency? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
