/*
 * Turns a LicenseRestoreEvent into a purchase flow Burger event whose code follows the restore
 * stage, with the session id as the only payload. Each instance is built for one EventType, which
 * only decides the event name it lists as supported.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.events.LicenseRestoreEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class LicenseRestoreBurgerConverter(
    private val eventType: LicenseRestoreEvent.EventType
) : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    /**
     * Codes run from 12 to 14 in stage order. The when has no else branch, so a new EventType
     * constant must get a code here before this compiles.
     */
    fun LicenseRestoreEvent.EventType.mapEventType(): Int = when (this) {
        LicenseRestoreEvent.EventType.STARTED -> 12
        LicenseRestoreEvent.EventType.SUCCESSFUL -> 13
        LicenseRestoreEvent.EventType.FAILED -> 14
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val domainEvent = (event as? LicenseRestoreEvent) ?: return null
        // The code comes from the event's own type, not the constructor's. For example, a FAILED
        // event gives 14.
        val pfEventCode = domainEvent.eventType.mapEventType()
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
