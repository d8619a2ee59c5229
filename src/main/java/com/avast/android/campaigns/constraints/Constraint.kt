/*
 * Holds a constraint's name, value test, default evaluation, operation and optional nested
 * sub-constraints of type T.
 */
package com.avast.android.campaigns.constraints

data class Constraint<out T> internal constructor(
    val name: String?,
    val value: ConstraintValue?,
    val valueOperator: ConstraintValueOperator?,
    val defaultEvaluation: Boolean,
    val operation: Operation?,
    val subConstraints: Set<T>?
) {

    companion object {
        /**
         * Public factory for the internal constructor, and unlike it, requires a non-null
         * operation.
         */
        fun <T> create(
            name: String?,
            value: ConstraintValue?,
            valueOperator: ConstraintValueOperator?,
            defaultEvaluation: Boolean,
            operation: Operation,
            subConstraints: Set<T>?
        ): Constraint<T> =
            Constraint(name, value, valueOperator, defaultEvaluation, operation, subConstraints)
    }
}
