/*
 * Contract for turning a RawConstraint into a typed value, or null.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal fun interface ConstraintParser<T> {

    fun parse(constraint: RawConstraint): ConstraintValue<T>?
}
