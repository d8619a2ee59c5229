/*
 * Defines a fixed set of operators that test a runtime value against a constraint's value.
 * Callers use evaluate, which rejects a null constraint and then hands off to the operator
 * object's compare. The ordering operators use Comparable, Equal adds Double and case-insensitive
 * String cases, and the collection operators delegate to ConstraintsValueOperatorUtils. Each can
 * forward to ConstraintOperatorEvaluable, passing the operator itself, so a custom type decides
 * the result.
 */
package com.avast.android.campaigns.constraints

import com.avast.android.campaigns.constraints.exceptions.InvalidConstraintValueException

/**
 * The private constructor makes the nested objects the only operators; each supplies a name
 * string, kept in the public name property.
 */
internal abstract class ConstraintValueOperator private constructor(val name: String) {

    /**
     * A null constraint throws InvalidConstraintValueException before any comparison; otherwise
     * this operator's compare decides, and its IllegalArgumentException on mismatched types passes
     * through uncaught.
     */
    @Throws(InvalidConstraintValueException::class)
    fun evaluate(constraintValue: ConstraintValue<*>?, value: Any): Boolean {
        if (constraintValue == null) {
            throw InvalidConstraintValueException.getInstance()
        } else {
            return compare(constraintValue, value)
        }
    }

    protected abstract fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean

    object Smaller : ConstraintValueOperator("less") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Comparable is checked first, so a conditionValue.value that is also ConstraintOperatorEvaluable is
            // compared directly. value is the receiver: value 3 against conditionValue.value 5 gives
            // 3.compareTo(5) < 0, so true. A non-Comparable value makes as? yield null and reach
            // the throw.
            return when (conditionValue.value) {
                is Comparable<*> -> (value as? Comparable<Any>)?.run {
                    compareTo(conditionValue.value as Comparable<Any>) < 0
                } ?: throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
                is ConstraintOperatorEvaluable<*> -> (value as ConstraintOperatorEvaluable<Any?>).evaluate(
                    this,
                    conditionValue.value
                )
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object SmallerOrEqual : ConstraintValueOperator("lesseq") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Like Smaller, but a tie counts: value 5 against conditionValue.value 5 gives compareTo 0, so true.
            return when (conditionValue.value) {
                is Comparable<*> -> (value as? Comparable<Any>)?.run {
                    compareTo(conditionValue.value as Comparable<Any>) <= 0
                } ?: throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
                is ConstraintOperatorEvaluable<*> -> (value as ConstraintOperatorEvaluable<Any?>).evaluate(
                    this,
                    conditionValue.value
                )
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object Bigger : ConstraintValueOperator("great") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Mirror of Smaller: value 7 against conditionValue.value 5 gives a positive compareTo, so true;
            // equal values give false.
            return when (conditionValue.value) {
                is Comparable<*> -> (value as? Comparable<Any>)?.run {
                    compareTo(conditionValue.value as Comparable<Any>) > 0
                } ?: throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
                is ConstraintOperatorEvaluable<*> -> (value as ConstraintOperatorEvaluable<Any?>).evaluate(
                    this,
                    conditionValue.value
                )
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object BiggerOrEqual : ConstraintValueOperator("greateq") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Mirror of SmallerOrEqual: value 5 against conditionValue.value 5 is true, value 4 is false.
            return when (conditionValue.value) {
                is Comparable<*> -> (value as? Comparable<Any>)?.run {
                    compareTo(conditionValue.value as Comparable<Any>) >= 0
                } ?: throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
                is ConstraintOperatorEvaluable<*> -> (value as ConstraintOperatorEvaluable<Any?>).evaluate(
                    this,
                    conditionValue.value
                )
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object Equal : ConstraintValueOperator("equal") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // A Double conditionValue.value casts value to Double, so any other runtime type throws
            // ClassCastException; Strings match ignoring case, so "Beta" equals "beta"; any other
            // conditionValue.value uses its own equals against value.
            return when (conditionValue.value) {
                is Double -> value as Double == conditionValue.value
                is String ->
                    (value as String).equals(conditionValue.value as String, ignoreCase = true)
                is ConstraintOperatorEvaluable<*> ->
                    (value as ConstraintOperatorEvaluable<Any?>).evaluate(this, conditionValue.value)
                else -> conditionValue.value == value
            }
        }
    }

    object In : ConstraintValueOperator("in") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Unlike the ordering operators, these check conditionValue.value for a Collection first and only
            // then test value for ConstraintOperatorEvaluable, so a collection conditionValue.value always goes
            // to the utility.
            return when {
                conditionValue.value is Collection<*> -> ConstraintsValueOperatorUtils.isIn(conditionValue, value)
                value is ConstraintOperatorEvaluable<*> ->
                    (value as ConstraintOperatorEvaluable<Any?>).evaluate(this, conditionValue.value)
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object ContainAll : ConstraintValueOperator("containAll") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // Every element of conditionValue.value must be present in value.
            return when {
                conditionValue.value is Collection<*> -> ConstraintsValueOperatorUtils.containsAll(conditionValue, value)
                value is ConstraintOperatorEvaluable<*> ->
                    (value as ConstraintOperatorEvaluable<Any?>).evaluate(this, conditionValue.value)
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }

    object ContainAny : ConstraintValueOperator("containAny") {
        override fun compare(conditionValue: ConstraintValue<*>, value: Any): Boolean {
            // True when value and conditionValue.value share at least one element.
            return when {
                conditionValue.value is Collection<*> -> ConstraintsValueOperatorUtils.containsAny(conditionValue, value)
                value is ConstraintOperatorEvaluable<*> ->
                    (value as ConstraintOperatorEvaluable<Any?>).evaluate(this, conditionValue.value)
                else -> throw IllegalArgumentException("Cannot evaluate. Wrong data types.")
            }
        }
    }
}
