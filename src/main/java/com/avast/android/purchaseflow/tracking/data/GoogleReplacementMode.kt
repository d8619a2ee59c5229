/*
 * Plain list of replacement modes; UNKNOWN is declared first, so its ordinal is 0.
 */
package com.avast.android.purchaseflow.tracking.data

enum class GoogleReplacementMode {
    UNKNOWN,
    WITH_TIME_PRORATION,
    CHARGE_PRORATED_PRICE,
    WITHOUT_PRORATION,
    CHARGE_FULL_PRICE,
    DEFERRED,
}
