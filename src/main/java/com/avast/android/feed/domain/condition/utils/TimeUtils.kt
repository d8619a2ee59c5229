/*
 * Date helpers for conditions. One shifts a date by whole days using the default locale's
 * calendar; the others cut a timestamp down to its day by formatting it with a pattern and parsing
 * it back strictly.
 */
package com.avast.android.feed.domain.condition.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Adds [days] to [date] and returns the new date.
 */
fun addDays(days: Int, date: Date): Date {
    val calendar = Calendar.getInstance(Locale.getDefault())
    calendar.time = date
    // Adding to DAY_OF_YEAR rolls over months and years, e.g. Dec 30 plus 3 gives Jan 2; negative
    // values move backwards.
    calendar.add(Calendar.DAY_OF_YEAR, days)
    return calendar.time
}

/**
 * Returns date parsed from the Long param, null otherwise.
 */
@Suppress("SameParameterValue")
fun Long.formatAndParseDate(dateFormatPattern: String = "yyyy-MM-dd"): Date? {
    val formattedDate = try {
        // With the default "yyyy-MM-dd" pattern the time of day is dropped, so parsing back yields
        // midnight of that day in the default time zone.
        SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(this)
    } catch (e: Throwable) {
        null
    }
    return formattedDate?.let { parseDate(it, dateFormatPattern) }
}

/**
 * Returns date parsed from the string param, null otherwise.
 */
@Suppress("SameParameterValue")
fun parseDate(dateInString: String, dateFormatPattern: String = "yyyy-MM-dd"): Date? {
    val parser = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    // Strict parsing rejects out-of-range fields such as "2021-02-30" instead of rolling them into
    // March.
    parser.isLenient = false
    return try {
        parser.parse(dateInString)
    } catch (e: ParseException) {
        // Only ParseException maps to null; any other exception from parse propagates to the
        // caller.
        null
    }
}
