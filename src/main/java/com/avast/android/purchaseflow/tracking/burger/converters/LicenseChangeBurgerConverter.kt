/*
 * Turns a LicenseChangeEvent into a purchase flow Burger event with code 15. The message carries
 * the session id and, when the event has it, the license details that applyLicenseInformation
 * copies onto the PurchaseFlow builder.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.applyLicenseInformation
import com.avast.android.purchaseflow.tracking.events.LicenseChangeEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

/**
 * Converts [LicenseChangeEvent] to purchase flow event.
 */
class LicenseChangeBurgerConverter : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.license_change")

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        // A safe cast filters out other DomainEvent types, which yield null rather than an
        // exception.
        val domainEvent = (event as? LicenseChangeEvent) ?: return null
        // The code is fixed for every license change, unlike the restore converter, where it
        // depends on an event subtype.
        val pfEventCode = 15
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
            // Without license information, the message carries only the session id.
            domainEvent.licenseInfo?.let {
                applyLicenseInformation(it)
            }
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
