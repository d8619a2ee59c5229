/*
 * Compares the whole number of days since a stored first-launch time with an integer constraint.
 * The constraint is parsed through IntConstraintParser, and the time is read from the event
 * repository on Dispatchers.IO.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.IntConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DaysSinceFirstLaunchResolver(private val eventRepository: EventRepository) :
    ConstraintResolver<Int> {

    override val constraintParser = IntConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Int>
    ): Boolean = withContext(Dispatchers.IO) {

        val firstLaunchTimestamp =
            eventRepository.countEventsByName("first_launch")

        // A zero repository result makes the check false without consulting the operator.
        // Otherwise the elapsed milliseconds are truncated to whole days, so 3.5 days elapsed
        // compares as 3.
        firstLaunchTimestamp != 0L && operator.evaluate(
            constraintValue,
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunchTimestamp)
                .toInt()
        )
    }

    companion object
}
