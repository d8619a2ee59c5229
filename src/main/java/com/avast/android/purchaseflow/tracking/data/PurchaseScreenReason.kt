/*
 * Plain list of the reasons a purchase screen was chosen, with UNDEFINED first.
 */
package com.avast.android.purchaseflow.tracking.data

/**
 * Reason why this purchase screen was selected and shown.
 */
enum class PurchaseScreenReason {
    UNDEFINED,
    DEFAULT,
    FORCED,
    FALLBACK
}
