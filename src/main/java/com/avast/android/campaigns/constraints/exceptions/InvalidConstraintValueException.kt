/*
 * Raised when an operator is asked to compare against a missing constraint value.
 */
package com.avast.android.campaigns.constraints.exceptions

internal class InvalidConstraintValueException private constructor() : ConstraintEvaluationException("Constraint value is missing") {
    companion object {
        fun getInstance() = InvalidConstraintValueException()
    }
}
