package com.avast.android.campaigns.constraints

/**
 * Holds the typed operand passed to a resolver's meetsCriteria.
 */
internal open class ConstraintValue<T>(val value: T)
