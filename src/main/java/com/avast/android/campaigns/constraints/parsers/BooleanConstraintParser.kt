/*
 * Parses a raw constraint's first value into a Boolean constraint value.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal object BooleanConstraintParser : ConstraintParser<Boolean> {

    /**
     * A missing or empty value gives null; any other text than "true" (case-insensitive) becomes
     * false.
     */
    override fun parse(constraint: RawConstraint): ConstraintValue<Boolean>? =
        constraint.value?.takeIf { it.isNotEmpty() }?.let { ConstraintValue(it.toBoolean()) }
}
