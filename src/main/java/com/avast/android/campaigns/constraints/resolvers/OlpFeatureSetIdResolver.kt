/*
 * Checks a constraint against the OLP feature set id held in the repository's license info, with
 * the constraint parsed as a list of strings. The current id is wrapped in a one-element string
 * list so the operator compares it with the parsed list as like types.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringListConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OlpFeatureSetIdResolver(
    private val eventRepository: EventRepository,
) : ConstraintResolver<List<String>> {

    override val constraintParser = StringListConstraintParser

    override suspend fun meetsCriteria(
        constraintValueOperator: ConstraintValueOperator,
        constraintValue: ConstraintValue<List<String>>,
    ): Boolean = withContext(Dispatchers.IO) {
        // If the license info, its event data or the id is absent, the result is false without
        // consulting the operator, whatever the constraint asks.
        val currentValue = eventRepository.getColpLicenseInfo()?.licenseInfoEventData?.olpFeatureSetId
            ?: return@withContext false

        return@withContext constraintValueOperator.evaluate(
            constraintValue,
            listOf(currentValue.toString())
        )
    }

    companion object
}
