package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * This resolver resolves universal event time period constraints such as daysAfter, minutesAfter and hoursAfter.
 *
 * You are supposed to implement [keyword] in order to make it to work.
 */
internal abstract class UniversalTimePeriodAfterEventResolver(private val eventRepository: EventRepository) : UniversalResolver<Int>() {

    companion object {
        private val patternCache = TreeMap<String, Pattern>()
    }

    override fun compilePatterns() {
        super.compilePatterns()
        LH.campaignsLog.debug("$keyword resolver regex is compiled: ${getCachedPattern()}")
    }

    override fun queryEvent(eventName: String, category: String?, parameter: String?): Int? {
        val timestamp: Long = eventRepository.countEventsWithParams(eventName, category, parameter)
        return if (timestamp != 0L) toUnits(System.currentTimeMillis() - timestamp) else null
    }

    override fun parseValue(input: String): Int? {
        val matcher = getCachedPattern().matcher(input)
        return if (matcher.find()) matcher.group(2)?.toInt() else null
    }

    /**
     * The units in tha value should be the same as in [RawConstraint.value].
     *
     * @param milliseconds a time in milliseconds to be converted to the units
     * @return an integer representing the milliseconds in [RawConstraint.value] value
     */
    abstract fun toUnits(milliseconds: Long): Int

    /**
     * A name of the value that will be consumed by this resolver.
     */
    abstract val keyword: String

    /**
     * Returns the pattern for [keyword], compiling and caching it on first use.
     */
    private fun getCachedPattern(): Pattern = patternCache.getOrPut(keyword, { Pattern.compile("(^|,)\\s*$keyword\\s*:\\s*(\\d+)") })
}
