/*
 * Root of the condition hierarchy: every variant must declare isLate, and Unknown fixes it to
 * false.
 */
package com.avast.android.feed.domain.model.conditions

sealed class ConditionModel {

    abstract val isLate: Boolean

    object Unknown : ConditionModel() {
        override val isLate = false
    }

    /**
     * Unlike the typed variants, isLate here has no default.
     */
    data class Custom(val type: String, val operatorType: OperatorType, val value: String, override val isLate: Boolean) : ConditionModel()
}
