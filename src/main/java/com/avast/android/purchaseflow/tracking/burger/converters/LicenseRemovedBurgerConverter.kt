/*
 * Turns a LicenseRemovedEvent into a purchase flow Burger event with the fixed code 16 and a
 * PurchaseFlow message holding only the session id.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.events.LicenseRemovedEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

/**
 * Converts [LicenseRemovedEvent] to purchase flow event.
 */
class LicenseRemovedBurgerConverter : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.license_removed")

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        // Any other DomainEvent type produces null instead of an event.
        val domainEvent = (event as? LicenseRemovedEvent) ?: return null
        val pfEventCode = 16
        // No license or campaign data is attached, so removal events are told apart from others
        // only by their code.
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
