/*
 * Four inactive-subscription reasons, each holding an integer code from 0 to 3.
 */
package com.avast.android.burger.model

enum class InactiveSubscriptionReasonV3(val value: Int) {
    EXPIRED(0),
    BILLING(1),
    DISABLED(2),
    PARTNER(3),
    ;

    companion object
}
