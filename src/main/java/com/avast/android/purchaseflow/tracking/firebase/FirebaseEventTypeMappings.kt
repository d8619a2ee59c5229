/*
 * Maps purchase-screen event types to Firebase event names. Only impression and completion have a
 * Firebase counterpart.
 */
package com.avast.android.purchaseflow.tracking.firebase

import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent

object FirebaseEventTypeMappings {

    enum class PurchaseScreenFirebaseEvent(val eventName: String) {
        IMPRESSION("purchase_screen_shown"),
        COMPLETE("purchase");
    }

    /**
     * Returns null for every other type, and the converter then produces no Firebase event.
     */
    fun toFirebaseEvent(eventType: PurchaseScreenEvent.EventType): PurchaseScreenFirebaseEvent? =
            when (eventType) {
                PurchaseScreenEvent.EventType.IMPRESSION -> PurchaseScreenFirebaseEvent.IMPRESSION
                PurchaseScreenEvent.EventType.COMPLETE -> PurchaseScreenFirebaseEvent.COMPLETE
                else -> null
            }
}
