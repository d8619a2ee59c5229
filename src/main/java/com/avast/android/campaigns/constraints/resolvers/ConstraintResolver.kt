package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser

/**
 * Interface defining the methods required by all constraint resolvers
 */
internal interface ConstraintResolver<T> {

    /**
     * Constraint parser responsible for raw campaign constraint parsing into typed [ConstraintValue]
     */
    val constraintParser: ConstraintParser<T>

    /**
     * Checks if the appended [constraintValue] or value returned by resolver matches the
     * requirements
     */
    suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<T>
    ): Boolean
}
