/*
 * Checks a string-list constraint against the features other apps last reported. Those features
 * are read on the IO dispatcher from the most recent other_apps_features_changed event.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringListConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OtherAppsFeaturesResolver constructor(
    private val eventRepository: EventRepository
) : ConstraintResolver<List<String>> {
    override val constraintParser = StringListConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<List<String>>
    ): Boolean = withContext(Dispatchers.IO) {
        // If that event was never recorded, the constraint fails without consulting the operator.
        val event = eventRepository.findLastEvent("other_apps_features_changed") ?: return@withContext false
        // The features are stored as one semicolon-separated parameter.
        val features = event.param?.takeIf { it.isNotEmpty() }?.split(";") ?: emptyList()
        // A null or empty parameter yields an empty list, so the operator still runs; for example,
        // a parameter of a;b gives the list [a, b].
        operator.evaluate(value, features)
    }

    companion object
}
