/*
 * A constraint value type that compares itself against another value of its type for a given
 * operator, for types that are not plain Comparable values (for example dotted version names).
 */
package com.avast.android.campaigns.constraints

internal interface ConstraintOperatorEvaluable<T> {
    fun evaluate(operator: ConstraintValueOperator, rightSide: T): Boolean
}
