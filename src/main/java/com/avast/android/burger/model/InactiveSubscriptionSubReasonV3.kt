/*
 * Finer inactive sub-reasons coded 0 to 18, grouped by prefixes that match the BILLING, DISABLED
 * and PARTNER entries of InactiveSubscriptionReasonV3.
 */
package com.avast.android.burger.model

enum class InactiveSubscriptionSubReasonV3(val value: Int) {
    BILLING_PAUSED(0),
    BILLING_ON_HOLD(1),
    DISABLED_SEAT(2),
    DISABLED_EXCHANGED(3),
    DISABLED_REPLACED(4),
    DISABLED_ACCOUNT_PURGED(5),
    DISABLED_ABUSE(6),
    DISABLED_EMBARGOED(7),
    DISABLED_FRAUD(8),
    DISABLED_REFUNDED(9),
    PARTNER_NO_LONGER_CUSTOMER(10),
    PARTNER_CANCELED(11),
    PARTNER_USER_CANCELED(12),
    PARTNER_ON_HOLD(13),
    PARTNER_NO_LONGER_SUPPORTED(14),
    PARTNER_CHANGE_COVERAGE(15),
    PARTNER_ON_EXPIRATION(16),
    PARTNER_REPLACED(17),
    PARTNER_FULFILLMENT_FAILURE(18),
    ;

    /**
     * The empty companion object gives a receiver for companion extension functions on this enum.
     */
    companion object
}
