/*
 * Holds a constraint's name, value test, default evaluation, operation and optional nested
 * sub-constraints.
 */
package com.avast.android.campaigns.constraints

internal data class Constraint internal constructor(
    val name: String?,
    val value: ConstraintValue<*>?,
    val valueOperator: ConstraintValueOperator?,
    val defaultEvaluation: Boolean,
    val operation: Operation?,
    val subConstraints: Set<Constraint>?
) {

    companion object {
        /**
         * Public factory for the internal constructor, and unlike it, requires a non-null
         * operation. A node without an explicit default evaluates to false when it has no resolver.
         */
        fun create(
            constraintName: String?,
            value: ConstraintValue<*>? = null,
            operator: ConstraintValueOperator? = null,
            defaultEvaluation: Boolean = false,
            operation: Operation,
            children: Set<Constraint>? = null
        ): Constraint =
            Constraint(constraintName, value, operator, defaultEvaluation, operation, children)
    }
}
