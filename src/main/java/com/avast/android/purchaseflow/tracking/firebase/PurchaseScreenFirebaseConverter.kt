/*
 * Turns purchase-screen domain events into Firebase events for a single event type chosen at
 * construction. The converter reports one supported name, the package prefix plus that type's
 * eventName. convert returns null for other classes. buildFirebaseEvent then looks up the Firebase
 * name through FirebaseEventTypeMappings and fills a Bundle with parameters for impressions or
 * purchases.
 */
package com.avast.android.purchaseflow.tracking.firebase

import android.os.Bundle
import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

class PurchaseScreenFirebaseConverter(private val eventType: PurchaseScreenEvent.EventType) : AbstractFirebaseConverter() {

    /**
     * Each instance reports exactly one supported name, derived from its constructor type.
     */
    private val eventNames = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    override val supportedEvents get() = eventNames

    override fun convert(domainEvent: DomainEvent) =
            if (domainEvent is PurchaseScreenEvent) buildFirebaseEvent(domainEvent) else null

    /**
     * Yields null when the event type has no Firebase mapping, or for an impression with no screen
     * id.
     */
    private fun buildFirebaseEvent(domainEvent: PurchaseScreenEvent): FirebaseEvent? =
            FirebaseEventTypeMappings.toFirebaseEvent(domainEvent.eventType)?.let { firebaseEvent ->
                Bundle().run {
                    when (firebaseEvent) {
                        FirebaseEventTypeMappings.PurchaseScreenFirebaseEvent.IMPRESSION -> {
                            if (domainEvent.screenId.isNullOrBlank()) {
                                // let and run are inline, so this return leaves buildFirebaseEvent
                                // itself, and no event is built without content.
                                return null
                            }
                            putString("content", domainEvent.screenId)
                        }
                        FirebaseEventTypeMappings.PurchaseScreenFirebaseEvent.COMPLETE -> {
                            // origin and transaction_id are left out when blank. item_id and
                            // currency are always put as given.
                            if (!domainEvent.originId.isNullOrBlank()) {
                                putString("origin", domainEvent.originId)
                            }
                            if (!domainEvent.orderId.isNullOrBlank()) {
                                putString("transaction_id", domainEvent.orderId)
                            }
                            putString("item_id", domainEvent.sku)
                            putString("currency", domainEvent.currency)
                            // The price is converted to Float for the value key. With no price,
                            // the key is absent.
                            domainEvent.price?.let { putFloat("value", it.toFloat()) }
                        }
                    }
                    // Inside run the filled Bundle is this, so it becomes the event's parameters
                    // under the mapped name.
                    FirebaseEvent(firebaseEvent.eventName, this)
                }
            }

}
