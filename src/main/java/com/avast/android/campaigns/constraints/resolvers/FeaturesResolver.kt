/*
 * Evaluates a string-list constraint against the set of features the repository reports as changed
 * for the current license-info event. The work runs on the IO dispatcher.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringListConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeaturesResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<List<String>> {

    override val constraintParser = StringListConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<List<String>>): Boolean {
        return withContext(Dispatchers.IO) {
            // The event may be null here; it is passed to getFeaturesChanged as is, with no early
            // return.
            val activeEvent = eventRepository.getLicenseInfo()
            val changedFeaturesSet = eventRepository.getFeaturesChanged(activeEvent)
            // The set is copied into an ArrayList so it matches the List type the operator
            // compares.
            operator.evaluate(value, ArrayList(changedFeaturesSet))
        }
    }

    companion object
}
