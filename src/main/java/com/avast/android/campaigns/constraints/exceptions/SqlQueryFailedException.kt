/*
 * Raised when an event query behind a constraint returns no usable count.
 */
package com.avast.android.campaigns.constraints.exceptions

internal class SqlQueryFailedException private constructor() : ConstraintEvaluationException("Event database query failed") {
    companion object {
        fun getInstance() = SqlQueryFailedException()
    }
}
