/*
 * Resolves notification constraints of the form count: N by counting matching notification events.
 * It fills the same parse and query hooks of NotificationEventsResolver and uses a lazily compiled
 * regex that all instances share.
 */
package com.avast.android.campaigns.constraints.resolvers

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.constraints.exceptions.SqlQueryFailedException
import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
internal class NotificationEventCountResolver(
    private val eventRepository: EventRepository
) : NotificationEventsResolver<Long>() {

    override fun prepareMatchers() {
        super.prepareMatchers()
        // Touch the lazy pattern so it gets compiled up front
        pattern
    }

    override fun parseValue(input: String): Long? {
        val matcher = pattern.matcher(input)
        return if (matcher.find()) {
            // The key must open the input or follow a comma, so count: 5 and a,count:12 give 5 and
            // 12, and too many digits for a Long give null.
            matcher.group(2)?.toLongOrNull()
        } else {
            null
        }
    }

    @Throws(SqlQueryFailedException::class)
    override fun queryEvent(eventName: String, param: String?): Long? {
        val count = eventRepository.countEvents(eventName, "notification", param)
        // A count of -1 is treated as a failed query and thrown as SqlQueryFailedException, while
        // zero is a valid count.
        if (count == -1L) {
            throw SqlQueryFailedException.getInstance()
        }

        return count
    }

    companion object {
        private val patternLazy = lazy { compilePattern() }

        private fun compilePattern() = Pattern.compile("(^|,)\\s*count\\s*:\\s*(\\d+)")

        private val pattern: Pattern
            get() = patternLazy.value
    }
}
