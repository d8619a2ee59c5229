/*
 * Sealed family of conditions that each carry one Boolean value. The two network-state variants
 * default isLate to true, while the two opt-out variants default it to false.
 */
package com.avast.android.feed.domain.model.conditions

sealed class BooleanConditionModel : ConditionModel() {

    data class WifiConnected(val value: Boolean, override val isLate: Boolean = true) : BooleanConditionModel()

    data class AnyVpnConnected(val value: Boolean, override val isLate: Boolean = true) : BooleanConditionModel()

    data class PromotionOptOut(val value: Boolean, override val isLate: Boolean = false) : BooleanConditionModel()

    data class ThirdPartyOptOut(val value: Boolean, override val isLate: Boolean = false) : BooleanConditionModel()
}
