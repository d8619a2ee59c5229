/*
 * Raised when a resolver cannot compute the value a constraint is checked against; it keeps the
 * original failure as its cause.
 */
package com.avast.android.campaigns.constraints.exceptions

internal class EvaluationFailedException private constructor(message: String, cause: Throwable?) :
    ConstraintEvaluationException(message, cause) {
    companion object {
        fun getInstance(message: String, cause: Throwable?) = EvaluationFailedException(message, cause)
    }
}
