/*
 * Formats times for display: dates and times of day in the device's locale, relative
 * "time ago" texts, and durations as hours, minutes and (optionally) seconds.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object TimeFormatUtil {

    fun formatDate(context: Context, timestamp: Long): String =
        DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)

    fun formatTime(context: Context, timestamp: Long, withSeconds: Boolean = false): String =
        if (withSeconds) {
            DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(timestamp))
        } else {
            DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME)
        }

    fun formatDateTime(context: Context, timestamp: Long): String =
        DateUtils.formatDateTime(
            context, timestamp,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
        )

    fun formatTimestamp(timestamp: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(timestamp))

    fun formatTimeAgo(context: Context, timestamp: Long): String =
        DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    fun formatTimeSince(context: Context, millis: Long, withSeconds: Boolean = false): String =
        formatDuration(context, millis, withSeconds)

    fun formatElapsed(context: Context, millis: Long, withSeconds: Boolean = false): String =
        formatDuration(context, millis, withSeconds)

    fun formatDuration(context: Context, millis: Long, withSeconds: Boolean = true): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val parts = buildList {
            if (days > 0) add("${days}d")
            if (hours > 0) add("${hours}h")
            if (minutes > 0 || (!withSeconds && isEmpty())) add("${minutes}m")
            if (withSeconds && (seconds > 0 || isEmpty())) add("${seconds}s")
        }
        return parts.joinToString(" ")
    }
}
