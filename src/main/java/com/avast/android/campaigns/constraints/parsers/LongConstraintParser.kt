/*
 * Parses the first raw value as a Long.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal object LongConstraintParser : ConstraintParser<Long> {

    override fun parse(constraint: RawConstraint): ConstraintValue<Long>? {
        val value = constraint.value ?: return null
        // Returns null for a missing value or a decimal such as "12.5". "3000000000" still fits.
        val longValue = value.toLongOrNull()
        return if (longValue != null) {
            ConstraintValue(longValue)
        } else {
            null
        }
    }
}
