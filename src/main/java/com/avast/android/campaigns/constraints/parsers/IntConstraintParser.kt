/*
 * Parses the first raw value as an Int.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal object IntConstraintParser : ConstraintParser<Int> {

    override fun parse(constraint: RawConstraint): ConstraintValue<Int>? {
        val value = constraint.value ?: return null
        // Returns null for a missing value, a decimal such as "12.5", or an overflow such as
        // "3000000000".
        val intValue = value.toIntOrNull()
        return if (intValue != null) {
            ConstraintValue(intValue)
        } else {
            null
        }
    }
}
