/*
 * Turns voucher activation events into Burger events whose PurchaseFlow proto carries only the
 * session id and the voucher code. Each instance is bound to one event type's name. convert
 * returns null only for events that are not VoucherActivationEvent; STARTED, SUCCESSFUL and FAILED
 * map to codes 9, 10 and 11.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.Voucher
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.events.VoucherActivationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

internal class VoucherActivationBurgerConverter(
    private val eventType: VoucherActivationEvent.EventType
) : AbstractBurgerConverter() {

    private val eventNames = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    override val supportedEvents get() = eventNames

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        if (event !is VoucherActivationEvent) return null

        val burgerEventId = event.eventType.toBurgerEventId()

        return PurchaseFlowBurgerEvent(
            eventCode = burgerEventId,
            data = PurchaseFlow.Builder()
                .session_id(event.sessionId)
                .voucher(
                    Voucher.Builder()
                        .code(event.code)
                        .build()
                )
                .build()
        )
    }

    /**
     * The mapping is exhaustive, so every VoucherActivationEvent type gets a code and convert
     * never drops a matching event.
     */
    private fun VoucherActivationEvent.EventType.toBurgerEventId() = when (this) {
        VoucherActivationEvent.EventType.STARTED -> 9
        VoucherActivationEvent.EventType.SUCCESSFUL -> 10
        VoucherActivationEvent.EventType.FAILED -> 11
    }
}
