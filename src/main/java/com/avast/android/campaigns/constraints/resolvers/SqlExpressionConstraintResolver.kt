/*
 * Answers a constraint by running its string value as an SQL expression through the event
 * repository on the IO dispatcher. The value is read by the plain string parser, and the Boolean
 * that comes back from the query is the answer.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.StringConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * See [ConstraintResolver]
 * Resolves constraints that define a Sql expression.
 */
internal class SqlExpressionConstraintResolver(private val eventRepository: EventRepository): ConstraintResolver<String> {
    override val constraintParser = StringConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<String>
    ): Boolean = withContext(Dispatchers.IO) {
        // A null value makes requireNotNull throw IllegalArgumentException, so a constraint with
        // no expression fails instead of evaluating to false.
        val sqlExpression = requireNotNull(constraintValue?.value)
        val result = eventRepository.executeSql(sqlExpression)
        result
    }

    companion object
}
