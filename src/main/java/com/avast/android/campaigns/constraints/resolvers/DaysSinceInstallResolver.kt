/*
 * Compares the whole number of days since the stored app-install time with an integer constraint
 * parsed by IntConstraintParser. The time is read from the event repository on Dispatchers.IO.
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

internal class DaysSinceInstallResolver(private val eventRepository: EventRepository) :
    ConstraintResolver<Int> {

    override val constraintParser = IntConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Int>
    ): Boolean = withContext(Dispatchers.IO) {

        val firstLaunchTimestamp =
            eventRepository.countEventsByName("app_install")

        // A zero result from the repository short-circuits to false whatever the operator.
        // Otherwise the elapsed milliseconds are truncated down to whole days, so 47 hours gives
        // 1.
        firstLaunchTimestamp != 0L && operator.evaluate(
            constraintValue,
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunchTimestamp)
                .toInt()
        )
    }

    companion object
}
