/*
 * Raised when a constraint value does not have the form its resolver expects.
 */
package com.avast.android.campaigns.constraints.exceptions

internal class ParseFailedException private constructor() : ConstraintEvaluationException("Constraint value parsing failed") {
    companion object {
        fun getInstance() = ParseFailedException()
    }
}
