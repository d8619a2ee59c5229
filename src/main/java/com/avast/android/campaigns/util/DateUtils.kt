/*
 * Converts between epoch milliseconds and ISO 8601-style strings with SimpleDateFormat in the
 * default time zone. Parsing picks one of three patterns from the string's shape and returns -1 on
 * failure.
 */
package com.avast.android.campaigns.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic fun formatIso8601(timeMs: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(timeMs))

    private fun isDateOnly(timeIso8601: String) = timeIso8601.length == 10

    /**
     * True when the fifth character from the end is + or -, as in a trailing +0100 offset.
     */
    private fun hasTimezoneOffset(timeIso8601: String): Boolean =
        timeIso8601.getOrNull(timeIso8601.length - 5).let { it == '+' || it == '-' }

    fun parseIso8601ToMillis(timeIso8601: String): Long {
        return try {
            if (hasTimezoneOffset(timeIso8601))
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(timeIso8601)?.time
            else if (isDateOnly(timeIso8601))
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(timeIso8601)?.time
            else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(timeIso8601)?.time
        } catch (e: ParseException) {
            LH.logger.error("Failed to parse time %s", timeIso8601)
            null
        } ?: -1
    }
}
