/*
 * Turns an OverlayEvent into a purchase flow Burger event. The overlay stage picks the code. The
 * message carries the session id, a PurchaseScreen with theme and WebView version, a Messaging
 * block with id, placement type, error text and optional IPM test, and a Campaign block. One
 * instance is made per EventType, which sets only its supported event name.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoCampaignType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoMessagingType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoScreenTheme
import com.avast.android.purchaseflow.tracking.events.OverlayEvent
import com.avast.android.purchaseflow.tracking.util.nullIfEmpty
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class OverlayBurgerConverter(
    private val eventType: OverlayEvent.EventType
) : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    /**
     * Wraps a test name and variant into a Test message on the Messaging builder in scope. run
     * returns the Test builder so that build can follow.
     */
    private fun Messaging.Builder.applyIpmTest(testName: String, testVariant: String) {
        ipm_test = Test.Builder().run {
            test_name = testName
            test_variant = testVariant
            this
        }.build()
    }

    /**
     * SHOWN, CLOSED and ACTION_TAPPED map to 2, 3 and 4, while PAGE_ERROR maps to 17. The when has
     * no else branch, so every constant needs a case.
     */
    private fun mapEventType(type: OverlayEvent.EventType): Int = when (type) {
        OverlayEvent.EventType.SHOWN -> 2
        OverlayEvent.EventType.CLOSED -> 3
        OverlayEvent.EventType.ACTION_TAPPED -> 4
        OverlayEvent.EventType.PAGE_ERROR -> 17
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val domainEvent = (event as? OverlayEvent) ?: return null
        val pfEventCode = mapEventType(domainEvent.eventType)
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
            // PurchaseScreen is built by its constructor rather than a Builder. A null screenTheme
            // leaves theme_data null through the safe call.
            purchase_screen = PurchaseScreen(
                screen_theme = domainEvent.screenTheme?.toProtoScreenTheme(),
                webview_version = domainEvent.webViewVersion
            )
            messaging = Messaging.Builder().apply {
                messaging_id = domainEvent.messagingId
                type = domainEvent.messagingPlacement.toProtoMessagingType()
                // The error text passes through nullIfEmpty and is filled on every stage, not only
                // PAGE_ERROR.
                error = domainEvent.errorMessage.nullIfEmpty()
                // ipm_test is set only when useIpmTestPair invokes the callback with a key and a
                // variant.
                domainEvent.useIpmTestPair { key, variant -> applyIpmTest(key, variant) }
            }.build()
            campaign = Campaign.Builder().apply {
                campaign_id = domainEvent.campaignId
                // Campaign id and category are copied as given, without nullIfEmpty.
                category = domainEvent.campaignCategory
                type = domainEvent.campaignType.toProtoCampaignType()
            }.build()
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
