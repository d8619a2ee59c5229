/*
 * Registers every purchase-funnel Burger converter with a ConverterInitializer. The three
 * converters that take no arguments are created once each. The rest are created once per constant
 * of their event's EventType enum, so each event family gets one converter per event kind. Each
 * new converter goes straight to initConverter, in the order written.
 */
package com.avast.android.purchaseflow.tracking.burger

import com.avast.android.purchaseflow.tracking.burger.converters.LicenseChangeBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.LicenseRemovedBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.LicenseRestoreBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.LimitedOfferBannerBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.MessagingFiredBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.NativeTemplateBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.OverlayBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.PurchaseScreenBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.ValuePropositionBurgerConverter
import com.avast.android.purchaseflow.tracking.burger.converters.VoucherActivationBurgerConverter
import com.avast.android.purchaseflow.tracking.events.LicenseRestoreEvent
import com.avast.android.purchaseflow.tracking.events.LimitedOfferBannerEvent
import com.avast.android.purchaseflow.tracking.events.NativeTemplateEvent
import com.avast.android.purchaseflow.tracking.events.OverlayEvent
import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.purchaseflow.tracking.events.ValuePropositionEvent
import com.avast.android.purchaseflow.tracking.events.VoucherActivationEvent
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

/**
 * An extension function, so callers invoke it on their ConverterInitializer. It returns nothing
 * and keeps no state of its own.
 */
fun ConverterInitializer<Converter<*>>.registerPurchaseFunnelConverters() {
    // Inside with, this is the freshly built converter, so each block constructs one instance and
    // hands it over without keeping a reference.
    with(MessagingFiredBurgerConverter()) {
        initConverter(this)
    }

    with(LicenseChangeBurgerConverter()) {
        initConverter(this)
    }

    with(LicenseRemovedBurgerConverter()) {
        initConverter(this)
    }

    // values() lists every constant, so adding a constant to PurchaseScreenEvent.EventType
    // registers another converter with no change here. An enum with four constants yields four
    // PurchaseScreenBurgerConverter instances.
    for (purchaseScreenEventType in PurchaseScreenEvent.EventType.values()) {
        with(PurchaseScreenBurgerConverter(purchaseScreenEventType)) {
            initConverter(this)
        }
    }

    for (overlayEventType in OverlayEvent.EventType.values()) {
        with(OverlayBurgerConverter(overlayEventType)) {
            initConverter(this)
        }
    }

    for (voucherActivationEventType in VoucherActivationEvent.EventType.values()) {
        with(VoucherActivationBurgerConverter(voucherActivationEventType)) {
            initConverter(this)
        }
    }

    for (licenseRestoreEventType in LicenseRestoreEvent.EventType.values()) {
        with(LicenseRestoreBurgerConverter(licenseRestoreEventType)) {
            initConverter(this)
        }
    }

    // The remaining loops repeat the same per-constant pattern for value proposition, native
    // template and limited offer banner events.
    for (eventType in ValuePropositionEvent.EventType.values()) {
        with(ValuePropositionBurgerConverter(eventType)) {
            initConverter(this)
        }
    }

    for (eventType in NativeTemplateEvent.EventType.values()) {
        with(NativeTemplateBurgerConverter(eventType)) {
            initConverter(this)
        }
    }

    for (eventType in LimitedOfferBannerEvent.EventType.values()) {
        with(LimitedOfferBannerBurgerConverter(eventType)) {
            initConverter(this)
        }
    }
}
