/*
 * Checks a date constraint against the current wall-clock time. The raw value is parsed as an ISO
 * 8601 date into epoch milliseconds, and meetsCriteria passes that value and
 * System.currentTimeMillis() to the operator.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import com.avast.android.campaigns.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal open class DateResolver : ConstraintResolver<Long> {

    override val constraintParser = ConstraintParser { parseConstraint(it) }

    private fun parseConstraint(rawConstraint: RawConstraint): ConstraintValue<Long>? {
        // A null or empty raw value yields null, so no constraint value is produced; any other
        // text goes to DateUtils for parsing.
        return rawConstraint.value?.takeIf { it.isNotEmpty() }?.let {
            val dateInMillis = DateUtils.parseIso8601ToMillis(it)
            ConstraintValue(dateInMillis)
        }
    }

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Long>
    ): Boolean = withContext(Dispatchers.Default) {
        operator.evaluate(constraintValue, System.currentTimeMillis())
    }

    companion object
}
