/*
 * Turns a MessagingFiredEvent into a purchase flow Burger event with the fixed code 1. It fills a
 * Messaging block with the id, placement type and optional IPM test, and a Campaign block with id,
 * category and type. The event's parseIpmTest callback is the only route by which a test name and
 * variant reach the message.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoCampaignType
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toProtoMessagingType
import com.avast.android.purchaseflow.tracking.events.MessagingFiredEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class MessagingFiredBurgerConverter(
) : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.fire_messaging")

    /**
     * Wraps a test name and variant into a Test message on the Messaging builder in scope. run
     * returns the Test builder itself so that build can follow.
     */
    private fun Messaging.Builder.applyIpmTest(testName: String, testVariant: String) {
        ipm_test = Test.Builder().run {
            test_name = testName
            test_variant = testVariant
            this
        }.build()
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val domainEvent = (event as? MessagingFiredEvent) ?: return null
        val pfEventCode = 1
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
            messaging = Messaging.Builder().apply {
                messaging_id = domainEvent.messagingId
                type = domainEvent.messagingType.toProtoMessagingType()
                // applyIpmTest runs as an extension of this Messaging builder, so ipm_test is set
                // only if parseIpmTest invokes the callback.
                domainEvent.parseIpmTest { key, variant -> applyIpmTest(key, variant) }
            }.build()
            campaign = Campaign.Builder().apply {
                // Campaign id and category are copied as given, without nullIfEmpty.
                campaign_id = domainEvent.campaignId
                category = domainEvent.campaignCategory
                type = domainEvent.campaignType.toProtoCampaignType()
            }.build()
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
