/*
 * Passes the first raw value through as a String constraint value.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal object StringConstraintParser : ConstraintParser<String> {

    /**
     * A missing or empty value gives null instead.
     */
    override fun parse(constraint: RawConstraint): ConstraintValue<String>? =
        constraint.value?.takeIf { it.isNotEmpty() }?.let { ConstraintValue(it) }
}
