/*
 * Base of the failures raised while a constraint is evaluated; evaluators catch it and count the
 * constraint as not met.
 */
package com.avast.android.campaigns.constraints.exceptions

internal open class ConstraintEvaluationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
