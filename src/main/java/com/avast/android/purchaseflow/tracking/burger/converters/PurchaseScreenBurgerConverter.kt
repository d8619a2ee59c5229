/*
 * Turns purchase-screen domain events into Burger events that carry a PurchaseFlow proto. convert
 * first checks the event class and maps the event type to a numeric event code. It then fills the
 * builder with the session, the campaign, optional license data, a PurchaseScreen block, a
 * Messaging block and optional price, currency and Google offer fields. The event code chosen
 * first is passed on to buildPurchaseScreen, where it decides whether shown SKUs are included.
 * Most string fields pass through normalize, and enum-like values go through the internal toProto
 * mappers.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Customer
import com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.Origin
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.applyLicenseInformation
import com.avast.android.purchaseflow.tracking.burger.converters.internal.splitColonPairAndInvoke
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoCampaignType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoGoogleReplacementMode
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoMessagingType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoOriginType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoPurchaseScreenReason
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoPurchaseScreenSection
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoScreenTheme
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoScreenType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoWebAction
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toWebActionExtras
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails as DomainGoogleSubscriptionOfferDetails
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.purchaseflow.tracking.util.normalize
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

/**
 * Each instance serves one PurchaseScreenEvent.EventType, given at construction, and advertises
 * only that event's name as supported.
 */
internal class PurchaseScreenBurgerConverter(
    private val eventType: PurchaseScreenEvent.EventType
) : AbstractBurgerConverter() {

    private val eventNames = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    override val supportedEvents get() = eventNames

    /**
     * Returns null for any event that is not a PurchaseScreenEvent and for types with no event
     * code, so STARTED and EXIT events yield no Burger event; otherwise the result is a
     * PurchaseFlowBurgerEvent whose code comes from toBurgerEventId.
     */
    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        if (event !is PurchaseScreenEvent) return null

        // The code is taken from the event's own type, not from the constructor's eventType. It is
        // computed before building because buildPurchaseScreen needs it.
        val burgerEventId = event.eventType.toBurgerEventId() ?: return null

        // Session and campaign are set on every event, and campaign id and category pass through
        // normalize before being stored.
        val builder = PurchaseFlow.Builder()
            .session_id(event.sessionId)
            .campaign(
                Campaign(
                    campaign_id = event.campaignId.normalize(),
                    category = event.campaignCategory.normalize(),
                    type = event.campaignType.toProtoCampaignType()
                )
            )

        // License fields are added only when licenseInfo is non-null; otherwise the builder leaves
        // them unset.
        event.licenseInfo?.let { builder.applyLicenseInformation(it) }

        builder
            .purchase_screen(buildPurchaseScreen(event, burgerEventId))
            .messaging(buildMessaging(event))

        // Price is optional and is stored as a Float through toFloat.
        event.price?.let { builder.price(it.toFloat()) }

        event.currency?.let { builder.currency(it.normalize()) }

        // The Google fields are set only when present, so an event without offer details or a
        // replacement mode carries neither google_sod nor google_replacement_mode.
        event.googleSubscriptionOfferDetails?.let {
            builder.google_sod(buildGoogleSubscriptionOfferDetails(it))
        }

        event.googleReplacementMode?.let { builder.google_replacement_mode(it.toProtoGoogleReplacementMode()) }

        return PurchaseFlowBurgerEvent(
            eventCode = burgerEventId,
            data = builder.build()
        )
    }

    /**
     * The messaging type is derived from the screen type through toMessagingPlacement, so an
     * exit-overlay screen reports OVERLAY_EXIT messaging.
     */
    private fun buildMessaging(event: PurchaseScreenEvent) = Messaging.Builder().apply {
        messaging_id(event.messagingId)
        type(event.screenType.toMessagingPlacement().toProtoMessagingType())

        // The same ipmTest value is recorded here and again in buildPurchaseScreen, so its test
        // name and variant appear under both messaging and purchase_screen.
        event.ipmTest.splitColonPairAndInvoke { testName, testVariant ->
            ipm_test(
                Test.Builder()
                    .test_name(testName)
                    .test_variant(testVariant)
                    .build()
            )
        }
    }.build()

    /**
     * STARTED and EXIT map to null, which makes convert drop those events. Every other type has a
     * fixed code, and buildPurchaseScreen checks that code for 5 and 22.
     */
    private fun PurchaseScreenEvent.EventType.toBurgerEventId() = when (this) {
        PurchaseScreenEvent.EventType.STARTED -> null
        PurchaseScreenEvent.EventType.IMPRESSION -> 5
        PurchaseScreenEvent.EventType.UPGRADE -> 6
        PurchaseScreenEvent.EventType.COMPLETE -> 7
        PurchaseScreenEvent.EventType.FAILED -> 8
        PurchaseScreenEvent.EventType.OPEN -> 19
        PurchaseScreenEvent.EventType.CLOSE -> 20
        PurchaseScreenEvent.EventType.EXIT -> null
        PurchaseScreenEvent.EventType.WEB_ACTION -> 18
        PurchaseScreenEvent.EventType.CONTENT_LOADED -> 21
        PurchaseScreenEvent.EventType.PAGE_ERROR -> 17
        PurchaseScreenEvent.EventType.PURCHASE_SCREEN_SUBVIEW -> 22
    }

    /**
     * Only the two overlay screen types get their own placement; any other PurchaseScreenType
     * falls back to PURCHASE_SCREEN.
     */
    private fun PurchaseScreenType.toMessagingPlacement() = when (this) {
        PurchaseScreenType.PURCHASE_SCREEN_EXIT_OVERLAY -> MessagingPlacement.OVERLAY_EXIT
        PurchaseScreenType.PURCHASE_SCREEN_OVERLAY -> MessagingPlacement.OVERLAY
        else -> MessagingPlacement.PURCHASE_SCREEN
    }

    /**
     * Builds the nested screen block. burgerEventId is the code from toBurgerEventId and is used
     * here only to decide whether shown_sku is set.
     */
    private fun buildPurchaseScreen(event: PurchaseScreenEvent, burgerEventId: Int) =
        PurchaseScreen.Builder()
            .screen_id(event.screenId.normalize())
            .type(event.screenType.toProtoScreenType())
            .reason(event.reason.toProtoPurchaseScreenReason())
            .sku(event.sku.normalize())
            .error(event.error.normalize())
            .origin(
                Origin(
                    origin_id = event.originId.normalize(),
                    type = event.originType.toProtoOriginType()
                )
            )
            .customer(
                Customer(
                    product_option = event.productOption.normalize(),
                    customer_info = event.customerInfo.normalize()
                )
            )
            .provider_transaction_id(event.orderId.normalize())
            .apply { event.ipmTest.splitColonPairAndInvoke { testName, testVariant -> addTest(testName, testVariant) } }
            .screen_theme(event.screenTheme?.toProtoScreenTheme())
            .apply {
                // Shown SKUs are reported only for impression (5) and subview (22) events
                val visibleOffers = event.visibleOffersSkuList
                // For example, a CLOSE event (code 20) drops a non-null visibleOffersSkuList,
                // while an IMPRESSION event (code 5) with a null list leaves shown_sku unset.
                if (burgerEventId in listOf(5, 22) && visibleOffers != null) shown_sku(visibleOffers.mapNotNull { it?.toString() })
            }
            .webview_version(event.webViewVersion)
            .web_action(event.webAction?.toProtoWebAction())
            .section(event.section?.toProtoPurchaseScreenSection())
            .total_sections_count(event.totalSectionCount)
            .web_action_event_type(event.webActionEventType)
            .web_action_extras(event.webActionExtras?.toWebActionExtras().orEmpty())
            .build()

    /**
     * Appends one Test, built from a name and variant pair, to the purchase screen's ipm_test
     * field.
     */
    private fun PurchaseScreen.Builder.addTest(
        testName: String,
        testVariant: String
    ) = ipm_test(
        Test.Builder()
            .test_name(testName)
            .test_variant(testVariant)
            .build()
    )

    /**
     * Copies the domain offer details field by field. Pricing phases keep their order with one
     * proto phase per domain phase, so an empty list produces an empty pricing_phases.
     */
    private fun buildGoogleSubscriptionOfferDetails(details: DomainGoogleSubscriptionOfferDetails) =
        GoogleSubscriptionOfferDetails.Builder()
            .base_plan_id(details.basePlanId)
            .offer_id(details.offerId)
            .offer_tags(details.offerTags)
            .pricing_phases(
                details.pricingPhases.map { pricingPhase ->
                    GoogleSubscriptionOfferDetails.PricingPhase.Builder()
                        .billing_cycle_count(pricingPhase.billingCycleCount)
                        .billing_period(pricingPhase.billingPeriod)
                        .price_amount_micros(pricingPhase.priceAmountMicros)
                        .price_currency_code(pricingPhase.priceCurrencyCode)
                        .recurrence_mode(pricingPhase.recurrenceMode)
                        .build()
                }
            )
            .build()
}
