/*
 * Turns the retry lists of three kinds of option into arrays of timestamps. Delay retries are
 * offsets added to a start time, days-after-event retries combine a day count with a parsed local
 * time, and date retries are taken as they are. Every function returns one shared empty array when
 * the option has no retry list.
 */
package com.avast.android.campaigns.messaging

import com.avast.android.campaigns.data.pojo.options.DateOption
import com.avast.android.campaigns.data.pojo.options.DaysAfterEventOption
import com.avast.android.campaigns.data.pojo.options.DaysAfterEventRetry
import com.avast.android.campaigns.data.pojo.options.DelayedEventOption
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.util.TimeUtils
import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar

/**
 * Shared result for options without retries, so no new array is allocated on each call.
 */
private val EMPTY_LONG_ARRAY = longArrayOf()

/**
 * Each retry is an offset passed to TimeUtils.addSeconds with start, in list order; for example,
 * retries [60, 3600] give start plus 60 and start plus 3600.
 */
fun delayedEventTimes(option: DelayedEventOption, start: Long): LongArray {
    return option.retries?.map {
        TimeUtils.addSeconds(start, it.toLong())
    }?.toLongArray() ?: EMPTY_LONG_ARRAY
}

fun daysAfterEventTimes(
    option: DaysAfterEventOption,
    start: Long,
    dateFormat: DateFormat
): LongArray {
    // A retry whose time fails to parse is dropped, so the result can be shorter than the retry
    // list.
    return option.retries?.mapNotNull { retry ->
        retryTimestamp(start, dateFormat, retry)
    }?.toLongArray() ?: EMPTY_LONG_ARRAY
}

fun dateOptionTimes(dateOption: DateOption): LongArray {
    // Values are used directly as times, with no start time applied.
    return dateOption.retries?.map { timeMillis ->
        timeMillis.toLong()
    }?.toLongArray() ?: EMPTY_LONG_ARRAY
}

private fun retryTimestamp(start: Long, format: DateFormat, retry: DaysAfterEventRetry): Long? {
    return try {
        // Only the hour of day and minute of the parsed time reach addDaysAtTime; any date or
        // seconds in the string are ignored.
        format.parse(retry.localTime ?: "")?.run {
            Calendar.getInstance().apply { time = this@run }
        }?.let { time ->
            TimeUtils.addDaysAtTime(start, retry.daysAfter, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
        }
    } catch (e: ParseException) {
        // Returning null lets mapNotNull skip only this retry instead of failing the whole list.
        LH.campaignsLog.error(e, "Failed to parse retry time: ${retry.localTime}")
        null
    }
}
