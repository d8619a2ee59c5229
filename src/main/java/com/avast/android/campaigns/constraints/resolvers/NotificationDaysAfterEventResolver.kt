/*
 * Resolves notification constraints of the form daysAfter: N by counting whole days since the time
 * the repository returns for a notification event. It plugs parsing and querying into
 * NotificationEventsResolver and uses a regex that all instances share and that is compiled only
 * once.
 */
package com.avast.android.campaigns.constraints.resolvers

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.constraints.exceptions.SqlQueryFailedException
import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
internal class NotificationDaysAfterEventResolver(
    private val eventRepository: EventRepository
) : NotificationEventsResolver<Int>() {

    override fun prepareMatchers() {
        super.prepareMatchers()
        // Touch the lazy pattern so it gets compiled up front
        pattern
    }

    override fun parseValue(input: String): Int? {
        val matcher = pattern.matcher(input)
        return if (matcher.find()) {
            // Group 2 holds the digits, so for count: 2, daysAfter: 7 it gives 7, and a number too
            // large for Int gives null.
            matcher.group(2)?.toIntOrNull()
        } else {
            null
        }
    }

    @Throws(SqlQueryFailedException::class)
    override fun queryEvent(eventName: String, param: String?): Int? {
        val timestamp = eventRepository.countEventsWithParams(eventName, "notification", param)
        // A zero result counts as a failed query and surfaces as SqlQueryFailedException.
        if (timestamp == 0L) {
            throw SqlQueryFailedException.getInstance()
        }

        // Days are truncated, so an event 47 hours old gives 1.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp).toInt()
    }

    companion object {
        private val patternLazy = lazy { compilePattern() }

        private fun compilePattern() = Pattern.compile("(^|,)\\s*daysAfter\\s*:\\s*(\\d+)")

        private val pattern: Pattern
            get() = patternLazy.value
    }
}
