/*
 * Turns value-proposition domain events into Burger events whose PurchaseFlow proto holds the
 * session, campaign, messaging and a ValueProposition block. convert checks the event class, maps
 * the event type to a code, and copies the event's fields into the nested builders in one chain.
 * Unlike the purchase-screen path, values pass through as they are, without normalize.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.analytics.proto.blob.mobilepurchaseflow.ValueProposition
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.splitColonPairAndInvoke
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toTemplateName
import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType
import com.avast.android.purchaseflow.tracking.events.ValuePropositionEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

/**
 * Each instance is bound to one ValuePropositionEvent.EventType and reports only that event's name
 * as supported.
 */
internal class ValuePropositionBurgerConverter(
    private val eventType: ValuePropositionEvent.EventType
) : AbstractBurgerConverter() {

    private val eventNames = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    override val supportedEvents get() = eventNames

    /**
     * Returns null only when the event is not a ValuePropositionEvent, because toBurgerEventId
     * gives every event type a non-null code.
     */
    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        if (event !is ValuePropositionEvent) return null

        val burgerEventId = event.eventType.toBurgerEventId()

        // screen_type is always the VALUE_PROPOSITION template name, whatever the event type, and
        // the slide, action and measurement fields are copied one to one.
        return PurchaseFlowBurgerEvent(
            eventCode = burgerEventId,
            data = PurchaseFlow.Builder()
                .session_id(event.sessionId)
                .campaign(
                    Campaign.Builder()
                        .campaign_id(event.campaignId)
                        .category(event.campaignCategory)
                        .build()
                )
                .messaging(
                    Messaging.Builder()
                        .messaging_id(event.messagingId)
                        .apply {
                            // The IPM test is recorded only under messaging, through
                            // addMessagingTest.
                            event.ipmTest.splitColonPairAndInvoke { testName, testVariant -> addMessagingTest(testName, testVariant) }
                        }
                        .build()
                )
                .value_proposition(
                    ValueProposition.Builder()
                        .template(event.template)
                        .native_(event.isNative)
                        .total_number_slides(event.slidesCount)
                        .current_slide_id(event.slideId)
                        .current_slide_index(event.slideIndex)
                        .action_name(event.actionName)
                        .action_info(event.actionInfo)
                        .skipped(event.isSkipped)
                        .slide_duration(event.slideDuration)
                        .slide_measurement(event.slideMeasurement)
                        .total_measurement(event.measurement)
                        .screen_type(NativeTemplateScreenType.VALUE_PROPOSITION.toTemplateName())
                        .build()
                )
                .build()
        )
    }

    private fun Messaging.Builder.addMessagingTest(
        testName: String,
        testVariant: String
    ) = ipm_test(
        Test.Builder()
            .test_name(testName)
            .test_variant(testVariant)
            .build()
    )

    /**
     * Codes run from 27 to 32 in declaration order. The when is exhaustive, so adding an event
     * type forces a new code to be chosen here.
     */
    private fun ValuePropositionEvent.EventType.toBurgerEventId() = when (this) {
        ValuePropositionEvent.EventType.IMPRESSION -> 27
        ValuePropositionEvent.EventType.SLIDE_SHOWN -> 28
        ValuePropositionEvent.EventType.CTA -> 29
        ValuePropositionEvent.EventType.FINISH -> 30
        ValuePropositionEvent.EventType.MEASUREMENT -> 31
        ValuePropositionEvent.EventType.SLIDE_MEASUREMENT -> 32
    }
}
