/*
 * Checks a numeric constraint against the discount carried by the stored license-info event. The
 * event is read from the repository on the default dispatcher, and the discount is compared
 * through the given operator.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.IntConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DiscountResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<Int> {

    /**
     * Expected values for this resolver are parsed as integers.
     */
    override val constraintParser = IntConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Int>) =
        withContext(Dispatchers.Default) {
            // Without any license-info event the constraint fails outright, whatever the operator
            // or expected value.
            val licenseInfoEvent = eventRepository.getLicenseInfo() ?: return@withContext false
            val currentValue = licenseInfoEvent.licenseInfoEventData.discount
            operator.evaluate(value, currentValue)
        }

    companion object
}
