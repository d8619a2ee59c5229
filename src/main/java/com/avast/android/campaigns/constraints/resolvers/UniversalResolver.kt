/*
 * Turns comma-separated "key: value" constraint text into an event name, an optional category and
 * parameter, and a value that each subclass parses itself. At evaluation it asks the subclass to
 * query that event and passes the answer to the operator. Subclasses supply queryEvent and
 * parseValue and may extend compilePatterns. The regex patterns are compiled lazily in a companion
 * object that every subclass shares.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.exceptions.ParseFailedException
import com.avast.android.campaigns.constraints.exceptions.SqlQueryFailedException
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import java.util.regex.Pattern
import kotlin.jvm.Throws
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves universal events constraint values.
 * The result is represented by [UniversalEventConstraintValue] containing header constraint with time constraint value.
 *
 * @param T represents time constraint value such as count, minutesAfter, hoursAfter and so on.
 */
internal abstract class UniversalResolver<T> : ConstraintResolver<T> {

    /**
     * Unparseable text makes toConstraintValue return null, and that null is this parser's result.
     */
    override val constraintParser = ConstraintParser { constraint -> toConstraintValue(constraint) }

    protected open fun compilePatterns() {
        loadEventPattern()
        loadCategoryPattern()
        loadParameterPattern()
    }

    @Throws(SqlQueryFailedException::class)
    protected abstract fun queryEvent(event: String, category: String?, parameter: String?): T?
    protected abstract fun parseValue(input: String): T?

    override suspend fun meetsCriteria(constraintValueOperator: ConstraintValueOperator, constraintValue: ConstraintValue<T>): Boolean = withContext(Dispatchers.IO) {
        // Only values built by toConstraintValue carry the event fields; any other ConstraintValue
        // throws ParseFailedException.
        val eventValue = constraintValue as? UniversalEventConstraintValue<*> ?: throw ParseFailedException.getInstance()
        // If the query finds nothing, the operator is skipped and the constraint counts as not
        // met.
        queryEvent(eventValue.event, eventValue.category, eventValue.parameter)?.let { value ->
            constraintValueOperator.evaluate(eventValue, value)
        } ?: false
    }

    fun toConstraintValue(constraint: RawConstraint): ConstraintValue<T>? {
        val input: String? = constraint.value

        // patterns are prepared even when there is nothing to parse
        compilePatterns()

        // Null or empty text yields null. Whitespace-only text goes on and yields null because no
        // event is found.
        if (input.isNullOrEmpty()) return null

        val event: String? = findEventValue(input)
        val category: String? = findCategoryValue(input)
        val parameter: String? = findParameterValue(input)
        val value: T? = parseValue(input)

        // The event and the subclass value are required; category and parameter may be missing.
        // For example, "event: buy, category: shop, count: 2" gives event "buy", category "shop",
        // parameter null and value 2.
        if (value == null || event == null) return null

        return UniversalEventConstraintValue<T>(value, event, category, parameter)
    }

    private companion object {
        private val eventPatternLazy = lazy { createEventPattern() }
        private val categoryPatternLazy = lazy { createCategoryPattern() }
        private val parameterPatternLazy = lazy { createParameterPattern() }

        /**
         * A key must start the text or follow a comma, so "subevent: x" does not match. Values
         * stop at whitespace or a comma, and only the first match is used.
         */
        private fun createEventPattern() = Pattern.compile("(^|,)\\s*event\\s*:\\s*([^\\s,]+)")
        private fun createParameterPattern() = Pattern.compile("(^|,)\\s*parameter\\s*:\\s*([^\\s,]+)")
        private fun createCategoryPattern() = Pattern.compile("(^|,)\\s*category\\s*:\\s*([^\\s,]+)")

        private fun loadEventPattern(): Pattern = eventPatternLazy.value
        private fun loadCategoryPattern(): Pattern = categoryPatternLazy.value
        private fun loadParameterPattern(): Pattern = parameterPatternLazy.value

        private fun findEventValue(input: String): String? {
            val matcher = loadEventPattern().matcher(input)
            return if (matcher.find()) matcher.group(2) else null
        }

        private fun findCategoryValue(input: String): String? {
            val matcher = loadCategoryPattern().matcher(input)
            return if (matcher.find()) matcher.group(2) else null
        }

        private fun findParameterValue(input: String): String? {
            val matcher = loadParameterPattern().matcher(input)
            return if (matcher.find()) matcher.group(2) else null
        }
    }

    /**
     * Holds the parsed event fields next to the value, so meetsCriteria can query the repository.
     */
    class UniversalEventConstraintValue<V>(value: V, val event: String, val category: String?, val parameter: String?) : ConstraintValue<V>(value)
}
