/*
 * Holds one leaf constraint's operator, variable name and JSON primitive values before any typed
 * parsing.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.data.pojo.ConstraintKey
import kotlinx.serialization.json.JsonPrimitive

/**
 * Raw constraint with constraintName, operator and unparsed value
 * Value parsing done lazily only when needed
 */
internal data class RawConstraint(
    val operator: ConstraintValueOperator,
    val constraintName: String,
    val constraintValues: List<JsonPrimitive>
) {
    /**
     * The content of the first primitive only, or null for an empty list. Single-value parsers
     * ignore any later entries.
     */
    val value: String? by lazy {
        constraintValues.firstOrNull()?.content
    }

    /**
     * Builds a RawConstraint for single-value operators: the name comes from the key, and the
     * primitive is wrapped in a one-element list.
     */
    constructor(
        operator: ConstraintValueOperator,
        constraintValue: Pair<ConstraintKey, JsonPrimitive>
    ) : this(
        operator = operator,
        constraintName = constraintValue.first.variable,
        constraintValues = listOf(constraintValue.second)
    )
}
