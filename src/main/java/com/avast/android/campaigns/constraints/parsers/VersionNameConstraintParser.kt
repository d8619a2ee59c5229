/*
 * Wraps the first raw value in a VersionName constraint value.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.resolvers.VersionName

internal object VersionNameConstraintParser : ConstraintParser<VersionName> {

    /**
     * A missing or empty value gives null, so no VersionName is ever built from an empty string.
     */
    override fun parse(constraint: RawConstraint): ConstraintValue<VersionName>? =
        constraint.value?.takeIf { it.isNotEmpty() }?.let { ConstraintValue(VersionName(it)) }
}
