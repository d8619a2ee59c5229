/*
 * Attaches one PurchaseScreenFirebaseConverter per purchase-screen event type to a tracking
 * object, so the screen events that have a Firebase counterpart reach Firebase.
 */
package com.avast.android.purchaseflow.tracking.firebase

import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

fun ConverterInitializer<Converter<*>>.firebase() {
    for (eventType in PurchaseScreenEvent.EventType.entries) {
        initConverter(PurchaseScreenFirebaseConverter(eventType))
    }
}
