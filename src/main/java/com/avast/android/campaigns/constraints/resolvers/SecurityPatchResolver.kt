/*
 * Checks a date constraint, given as a Long timestamp, against the security patch timestamp
 * supplied by SecurityPatchProvider.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.internal.security.SecurityPatchProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SecurityPatchResolver constructor(
    private val securityPatchProvider: SecurityPatchProvider
) : DateResolver() {
    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<Long>
    ): Boolean = withContext(Dispatchers.Default) {
        // The comparison runs on the Default dispatcher, and the provider is queried afresh on
        // every evaluation.
        operator.evaluate(value, securityPatchProvider.getSecurityPatchTimestamp())
    }

    companion object
}
