/*
 * Reads an ISO 8601 period such as "P1M" or "P1Y" as a number of days (a year counts 365 days and
 * a month 30). Null or unparsable text gives 0.
 */
package com.avast.android.campaigns.internal.util

import java.time.Period
import java.time.format.DateTimeParseException

internal fun String?.parseIso8601Duration(): Float {
    if (this.isNullOrEmpty()) return 0f
    return try {
        val period = Period.parse(this)
        (period.years * 365 + period.months * 30 + period.days).toFloat()
    } catch (e: DateTimeParseException) {
        0f
    }
}
