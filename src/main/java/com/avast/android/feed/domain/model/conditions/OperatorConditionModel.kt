/*
 * Sealed family of conditions that pair an OperatorType with a raw String operand. Every variant
 * defaults isLate to false. The variants differ only in which subject the operator is applied to.
 */
package com.avast.android.feed.domain.model.conditions

sealed class OperatorConditionModel : ConditionModel() {

    /**
     * The value is kept unparsed whatever the operator, so whatever evaluates this condition must
     * turn it into a number or date itself before comparing. For example, GreaterThan with "7"
     * stays the String "7" here.
     */
    data class DaysSinceInstall(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class Referrer(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class FlowId(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class ShowDate(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class InstalledPackages(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class ActiveFeature(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()

    data class ActiveCampaign(val operatorType: OperatorType, val value: String, override val isLate: Boolean = false) : OperatorConditionModel()
}
