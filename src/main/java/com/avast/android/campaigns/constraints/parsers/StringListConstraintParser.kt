/*
 * Collects the content of every raw value into a list of strings.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue

internal object StringListConstraintParser : ConstraintParser<List<String>> {

    /**
     * Never returns null. An empty value list gives an empty list value.
     */
    override fun parse(constraint: RawConstraint): ConstraintValue<List<String>>? =
        constraint.constraintValues.map {
            it.content
        }.let { ConstraintValue(it) }
}
