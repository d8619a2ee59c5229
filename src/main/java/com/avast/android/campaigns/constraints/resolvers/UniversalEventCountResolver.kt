/*
 * Checks how many times an event was recorded against a "count: N" value taken from the constraint
 * text. It adds a count pattern to the event, category and parameter parsing of the base class.
 * The pattern is compiled lazily once and shared by every instance through the companion object.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.exceptions.SqlQueryFailedException
import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.regex.Pattern
import kotlin.jvm.Throws

internal class UniversalEventCountResolver(private val eventRepository: EventRepository) : UniversalResolver<Long>() {

    companion object {
        private val countPatternLazy = lazy { createCountPattern() }

        /**
         * The count keyword must begin the text or follow a comma, so "event: open, count: 3"
         * gives group 2 = "3".
         */
        private fun createCountPattern() = Pattern.compile("(^|,)\\s*count\\s*:\\s*(\\d+)")

        private fun loadCountPattern(): Pattern = countPatternLazy.value
    }

    override fun compilePatterns() {
        super.compilePatterns()
        loadCountPattern()
    }

    @Throws(SqlQueryFailedException::class)
    override fun queryEvent(eventName: String, category: String?, parameter: String?): Long {
        // A result of -1 is treated as a failed query and throws; any other count, including 0, is
        // returned.
        return eventRepository.countEvents(eventName, category, parameter).takeIf { it != -1L } ?: throw SqlQueryFailedException.getInstance()
    }

    override fun parseValue(input: String): Long? {
        val matcher = loadCountPattern().matcher(input)
        if (!matcher.find()) return null

        // Group 2 holds only digits, but a number beyond Long range makes toLong throw
        // NumberFormatException.
        return matcher.group(2)?.toLong()
    }
}
