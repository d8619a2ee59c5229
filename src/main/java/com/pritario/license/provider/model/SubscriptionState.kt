/*
 * State of a subscription's lifecycle: active (with the days left) or inactive (with the reason
 * code, grouped as Expired, Billing, Disabled and Partner).
 */
package com.pritario.license.provider.model

sealed class SubscriptionState

data class ActiveSubscriptionState(val daysUntilEnd: Int?, val autoRenew: Boolean) : SubscriptionState() {
    class Builder {
        var daysUntilEnd: Int? = null
        var autoRenew: Boolean = false

        fun build() = ActiveSubscriptionState(daysUntilEnd, autoRenew)
    }
}

data class InactiveSubscriptionState(val code: Code?) : SubscriptionState() {
    /** Reason an inactive subscription stopped. */
    sealed interface Code

    enum class Expired : Code { EXPIRED }

    enum class Billing : Code { ON_HOLD, PAUSED, CANCELED }

    enum class Disabled : Code { SEAT, ACCOUNT_PURGED, REPLACED, REFUNDED, EMBARGOED, FRAUD, ABUSE, EXCHANGED }

    enum class Partner : Code {
        NO_LONGER_CUSTOMER, CANCELED, USER_CANCELED, ON_HOLD, NO_LONGER_SUPPORTED, CHANGE_COVERAGE,
        ON_EXPIRATION, REPLACED, FULFILLMENT_FAILURE
    }

    class Builder {
        var code: Code? = null

        fun build() = InactiveSubscriptionState(code)
    }
}
