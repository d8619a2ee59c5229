/*
 * Answers SDK version constraints by comparing the fixed version 30.3.0 with a campaign's parsed
 * version value, using the shared version-name parser and running the operator on the default
 * dispatcher.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.VersionNameConstraintParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is responsible for providing Campaigns SDK version to DSL.
 */
internal class LibraryVersionResolver : ConstraintResolver<VersionName> {
    private val version = VersionName("30.3.0")
    override val constraintParser: VersionNameConstraintParser = VersionNameConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<VersionName>): Boolean {
        return withContext(Dispatchers.Default) {
            // The parsed constraint value is the first argument and the fixed library version the
            // second, the same order the other resolvers use.
            operator.evaluate(value, version)
        }
    }

    companion object
}
