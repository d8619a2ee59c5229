/*
 * Written from its callers (the first commit uses it but lacks it): dates, times, durations and
 * "time ago" texts in the device's locale and 12/24-hour setting.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.util.concurrent.TimeUnit

object TimeFormatUtil {

    fun formatDate(context: Context, timestamp: Long): String =
        DateFormat.getDateFormat(context).format(timestamp)

    fun formatTime(context: Context, timestamp: Long, withSeconds: Boolean = false): String =
        if (withSeconds) {
            DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME) + ":%02d".format(timestamp / 1000 % 60)
        } else {
            DateFormat.getTimeFormat(context).format(timestamp)
        }

    fun formatDateTime(context: Context, timestamp: Long): String =
        "${formatDate(context, timestamp)} ${formatTime(context, timestamp)}"

    fun formatTimeAgo(context: Context, timestamp: Long): String =
        DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    /** [millis] as "1 h 5 min"; with [withSeconds] the seconds are added ("1 h 5 min 3 s"). */
    fun formatDuration(context: Context, millis: Long, withSeconds: Boolean = false): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return buildList {
            if (hours > 0) add("$hours h")
            if (minutes > 0 || hours > 0 || !withSeconds) add("$minutes min")
            if (withSeconds) add("$seconds s")
        }.joinToString(" ")
    }
}
