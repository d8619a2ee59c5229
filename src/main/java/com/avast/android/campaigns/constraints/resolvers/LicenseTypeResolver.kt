/*
 * Checks a numeric license type constraint against the license type held by the event repository,
 * with the constraint value parsed as an integer.
 */
package com.avast.android.campaigns.constraints.resolvers

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.IntConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
internal class LicenseTypeResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<Int> {

    override val constraintParser = IntConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Int>): Boolean = withContext(Dispatchers.IO) {
        val licenseType = eventRepository.getLicenseType()
        // With no license type stored, the constraint always fails and the operator is never
        // called.
        licenseType?.let { operator.evaluate(value, it) } ?: false
    }

    companion object
}
