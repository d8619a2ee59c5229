/*
 * Evaluates one backend condition against a device value. The backend string is split on commas
 * into tokens, and each operator walks them in order, returning as soon as one token decides the
 * result. Subclasses supply how a token is parsed (nextValue) and compared (compareValues) for
 * numbers, booleans, dates and strings. The string subclasses normalize text and add text
 * operators, and a sequence variant checks many strings at once. Operators a type does not
 * override return false. All tokens come from one tokenizer, so an instance answers a single
 * evaluate call; a second call finds no tokens left.
 */
package com.avast.android.feed.domain.condition.operator

import com.avast.android.feed.domain.condition.utils.parseDate
import com.avast.android.feed.domain.model.conditions.OperatorType
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

/**
 * Base class for operand evaluation.
 * Extend search logic using one of sub-classes, or create new sub-class.
 *
 * Values can be specified in a comma-separated list.
 */
internal sealed class EvaluateOperation<VALUE>(
        backendValues: String,
        private val deviceValue: VALUE?
) {

    /**
     * The string is trimmed once as a whole. StringTokenizer skips empty fields, so "1,,2" yields
     * 1 and 2, while spaces around each token stay until a string subclass normalizes them.
     */
    private val tokenizer = StringTokenizer(backendValues.trim(), ",")

    /** returns true as soon as a conditions token that the value is greater than is found */
    protected open fun matchGreaterThan(): Boolean {
        while (hasMoreTokens()) {
            // An unparseable token ends the whole evaluation with false, even if later tokens
            // would match. Example: device 3.0 with "1,5" returns true at token 1, since 3 > 1.
            val value = nextValue() ?: return false
            if (compareValues(deviceValue, value) > 0) return true
        }
        return false
    }

    /** returns true as soon as a conditions token that the value is greater than or equal to is found */
    protected open fun matchGreaterThanOrEquals(): Boolean {
        while (hasMoreTokens()) {
            val value = nextValue() ?: return false
            if (compareValues(deviceValue, value) >= 0) return true
        }
        return false
    }

    protected fun hasMoreTokens(): Boolean {
        return tokenizer.hasMoreTokens()
    }

    /** returns true as soon as a conditions token that the value is less than is found */
    protected open fun matchLessThan(): Boolean {
        while (hasMoreTokens()) {
            val value = nextValue() ?: return false
            // Any-token semantics: device 3.0 with "1,5" fails on 1 and returns true on 5.
            if (compareValues(deviceValue, value) < 0) return true
        }
        return false
    }

    /** returns true as soon as a conditions token that the value is less than or equal to is found */
    protected open fun matchLessThanOrEquals(): Boolean {
        while (hasMoreTokens()) {
            val value = nextValue() ?: return false
            if (compareValues(deviceValue, value) <= 0) return true
        }
        return false
    }

    /** returns true as soon as a conditions token, used as regex, does not match the value */
    protected open fun matchNegRegExp(): Boolean = false

    /** returns null if value cannot be parsed as VALUE class */
    protected abstract fun nextValue(): VALUE?

    protected abstract fun compareValues(left: VALUE?, otherValue: VALUE): Int

    /** returns true as soon as a conditions token that is contained in the value is found */
    protected open fun matchContains(): Boolean = false

    /** returns false as soon as a conditions token that is contained in the value is found */
    protected open fun matchNotContains(): Boolean = false

    /** returns false as soon as a conditions token that is equal to the value is found */
    protected open fun matchNotEquals(): Boolean {
        while (hasMoreTokens()) {
            // Unlike the other operators, an unparseable token makes NotEquals true, and an empty
            // token list also yields true.
            val value = nextValue() ?: return true
            if (deviceValue == value) return false
        }
        return true
    }

    /** returns true as soon as a conditions token that the value ends with is found */
    protected open fun matchEndsWith(): Boolean = false

    /** returns true as soon as a conditions token that is equal to the value is found */
    protected open fun matchEquals(): Boolean  {
        while (hasMoreTokens()) {
            val value = nextValue() ?: return false
            if (deviceValue == value) return true
        }
        return false
    }

    /** returns false as soon as a conditions token that is equal to the value is found */
    protected open fun matchNotIn(): Boolean = false

    /** returns true as soon as a conditions token that is equal to the value is found */
    protected open fun matchIn(): Boolean = false

    /** returns true as soon as a conditions token, used as regex, matches the value */
    protected open fun matchRegExp(): Boolean = false

    /**
     * Lets subclasses pull raw tokens in nextValue. Every call advances the shared position, so
     * tokens are never revisited.
     */
    protected fun getTokenizer(): StringTokenizer {
        return tokenizer
    }

    /** returns true as soon as a conditions token that the value starts with is found */
    protected open fun matchStartsWith(): Boolean = false

    /** evaluates the given operator against the conditions tokens */
    fun evaluate(operatorType: OperatorType): Boolean = when (operatorType) {
        // Unknown matches nothing. The when has no else branch, so a new OperatorType needs its
        // own branch here.
        OperatorType.Unknown -> false
        OperatorType.Contains -> matchContains()
        OperatorType.EndsWith -> matchEndsWith()
        OperatorType.Equals -> matchEquals()
        OperatorType.GreaterThan -> matchGreaterThan()
        OperatorType.GreaterThanOrEquals -> matchGreaterThanOrEquals()
        OperatorType.In -> matchIn()
        OperatorType.LessThan -> matchLessThan()
        OperatorType.LessThanOrEquals -> matchLessThanOrEquals()
        OperatorType.NegRegExp -> matchNegRegExp()
        OperatorType.NotContains -> matchNotContains()
        OperatorType.NotEquals -> matchNotEquals()
        OperatorType.NotIn -> matchNotIn()
        OperatorType.RegExp -> matchRegExp()
        OperatorType.StartsWith -> matchStartsWith()
    }

    /**
     * Evaluates the conditions against several device values.
     */
    class ValueSequenceString(
            backendValues: String,
            deviceValues: Sequence<String>
    ) : ValueString(backendValues, null) {

        /**
         * Device values are normalized the same way as tokens. The lazy holds the mapped sequence,
         * so each operator call walks the underlying values and normalizes them again.
         */
        private val values = lazy { deviceValues.map { normalize(it) } }

        private fun getDeviceValues(): Sequence<String> = values.value

        override fun matchContains(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // Compares whole values: contains asks whether some device value equals the token,
                // not whether one holds it as a substring. Example: values com.a and com.b with
                // backend "com.b" give true.
                if (getDeviceValues().contains(value)) return true
            }
            return false
        }

        override fun matchNotContains(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // True only when no token equals any device value.
                if (getDeviceValues().contains(value)) return false
            }
            return true
        }

        override fun matchEndsWith(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // Nested loop: true for the first pair where a device value ends with a token. The
                // cost grows with the number of tokens times the number of values.
                getDeviceValues().forEach {
                    if (it.endsWith(value)) return true
                }
            }
            return false
        }

        override fun matchNotIn(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // An empty token ends the search. Because the tokenizer drops empty fields, this
                // happens only for a token made of spaces or quotes. Example: "a, ,b" stops before
                // b and returns true.
                if (value.isEmpty()) break
                if (getDeviceValues().any { it == value }) return false
            }
            return true
        }

        override fun matchIn(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // Same stop rule as NotIn: tokens after a blank or quote-only token are never
                // checked.
                if (value.isEmpty()) break
                if (getDeviceValues().any { it == value }) return true
            }
            return false
        }

        override fun matchStartsWith(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getDeviceValues().forEach {
                    if (it.startsWith(value)) return true
                }
            }
            return false
        }
    }

    open class ValueString(
        backendValues: String,
        deviceValue: String?
    ) : EvaluateOperation<String>(backendValues, deviceValue) {

        /**
         * Computed on first use and then reused across tokens. It is null when no device value was
         * given, and the text operators then treat every token as no match.
         */
        private val normalized = lazy {
            deviceValue?.let { normalize(it) }
        }

        private fun getNormalized() = normalized.value

        override fun compareValues(left: String?, otherValue: String): Int {
            // A null device value sorts below every token, so the less-than operators succeed and
            // the greater-than ones fail. Tokens compare as text, so "10" is less than "9".
            return left?.compareTo(otherValue) ?: -1
        }

        override fun matchGreaterThan(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // Uses the normalized device value; the raw value held by the base class still has
                // its case and quotes.
                if (compareValues(getNormalized(), value) > 0) return true
            }
            return false
        }

        override fun matchGreaterThanOrEquals(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (compareValues(getNormalized(), value) >= 0) return true
            }
            return false
        }

        override fun matchLessThan(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (compareValues(getNormalized(), value) < 0) return true
            }
            return false
        }

        override fun matchLessThanOrEquals(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (compareValues(getNormalized(), value) <= 0) return true
            }
            return false
        }

        override fun matchNegRegExp(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    // The token is lowercased and compiled as a regex that must match the whole
                    // normalized value, and an invalid pattern throws from toRegex. Returns true
                    // as soon as one pattern fails to match.
                    if (!it.matches(value.toRegex())) return true
                }
            }
            return false
        }

        override fun matchContains(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    if (it.contains(value)) return true
                }
            }
            return false
        }

        override fun matchNotContains(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    if (it.contains(value)) return false
                }
            }
            return true
        }

        override fun matchNotEquals(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                // Both sides are normalized, so equality ignores case and surrounding quotes.
                if (getNormalized() == value) return false
            }
            return true
        }

        override fun matchEndsWith(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    if (it.endsWith(value)) return true
                }
            }
            return false
        }

        override fun matchEquals(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (getNormalized() == value) return true
            }
            return false
        }

        override fun matchNotIn(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (value.isEmpty()) break
                if (getNormalized() == value) return false
            }
            return true
        }

        override fun matchIn(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                if (value.isEmpty()) break
                if (getNormalized() == value) return true
            }
            return false
        }

        override fun nextValue(): String {
            // Returns an empty string instead of null once tokens run out, so string operators
            // never stop on a parse failure.
            val value = if (hasMoreTokens()) getTokenizer().nextToken() else ""
            return normalize(value)
        }

        // trims, strips surrounding quotes and lowercases the value
        protected fun normalize(value: String): String {
            // Removes at most one quote at each end. Example: ' "Com.App" ' becomes com.app.
            return value.trim().replace("""^"|"$""".toRegex(), "").lowercase(Locale.getDefault())
        }

        override fun matchRegExp(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    // True when a pattern matches the full normalized value. Example: token
                    // "com.*" matches "com.app" but not "org.com".
                    if (it.matches(value.toRegex())) return true
                }
            }
            return false
        }

        override fun matchStartsWith(): Boolean {
            while (hasMoreTokens()) {
                val value = nextValue()
                getNormalized()?.let {
                    if (it.startsWith(value)) return true
                }
            }
            return false
        }

    }

    /**
     * Any Number device value arrives as a Double, so integer values compare numerically. Example:
     * 7 against "5.5" is greater.
     */
    class ValueNumber(backendValues: String, deviceValue: Double) : EvaluateOperation<Double>(backendValues, deviceValue) {

        override fun compareValues(left: Double?, otherValue: Double): Int {
            return left?.compareTo(otherValue) ?: -1
        }

        override fun nextValue(): Double? {
            if (hasMoreTokens()) {
                val value = getTokenizer().nextToken()
                return value?.toDoubleOrNull()
            }
            // The base loops check hasMoreTokens first, so this branch is reached only when
            // nextValue is called with no tokens left.
            return Double.NaN
        }
    }

    class ValueBoolean(backendValues: String, deviceValue: Boolean) : EvaluateOperation<Boolean>(backendValues, deviceValue) {

        override fun compareValues(left: Boolean?, otherValue: Boolean): Int {
            return left?.compareTo(otherValue) ?: -1
        }

        override fun nextValue(): Boolean? {
            if (hasMoreTokens()) {
                val value = getTokenizer().nextToken()
                // toBoolean gives true only for "true", ignoring case, so any other token becomes
                // false rather than null. Boolean ordering puts false below true.
                return value?.toBoolean()
            }
            return null
        }
    }

    class ValueDate(backendValues: String, deviceValue: Date) : EvaluateOperation<Date>(backendValues, deviceValue) {

        override fun compareValues(left: Date?, otherValue: Date): Int {
            return left?.compareTo(otherValue) ?: -1
        }

        override fun nextValue(): Date? {
            if (hasMoreTokens()) {
                val stringValue = getTokenizer().nextToken()
                // The base operators treat a null from parseDate as a failed parse.
                return parseDate(stringValue)
            }
            return null
        }
    }
}
