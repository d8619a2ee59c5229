/*
 * A closed set of single-value conditions. Each case holds its argument as a String and an isLate
 * flag inherited from ConditionModel.
 */
package com.avast.android.feed.domain.model.conditions

sealed class SimpleConditionModel : ConditionModel() {

    /**
     * Can be built with no arguments because value defaults to the string "true".
     */
    data class Consumed(
        val value: String = "true",
        override val isLate: Boolean = false
    ) : SimpleConditionModel()

    /**
     * The only case whose isLate defaults to true.
     */
    data class BatteryLowerThan(
        val value: String,
        override val isLate: Boolean = true
    ) : SimpleConditionModel()

    data class ImpressionLimit(
        val value: String,
        override val isLate: Boolean = false
    ) : SimpleConditionModel()

    data class Swipe(
        val value: String,
        override val isLate: Boolean = false
    ) : SimpleConditionModel()

}
