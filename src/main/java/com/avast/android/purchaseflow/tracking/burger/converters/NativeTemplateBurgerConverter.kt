/*
 * Turns a NativeTemplateEvent into a purchase flow Burger event. The event's stage picks the code,
 * and the message carries the session id, the campaign, the messaging id with an optional IPM
 * test, and a ValueProposition block describing the template and its slides. One instance is made
 * per EventType, which only sets its supported event name; convert reads the stage from the event
 * itself.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.Test
import com.avast.analytics.proto.blob.mobilepurchaseflow.ValueProposition
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.converters.internal.toTemplateName
import com.avast.android.purchaseflow.tracking.burger.converters.internal.splitColonPairAndInvoke
import com.avast.android.purchaseflow.tracking.events.NativeTemplateEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class NativeTemplateBurgerConverter(
    private val eventType: NativeTemplateEvent.EventType
) : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    /**
     * Builds a Test message from a name and variant and stores it as ipm_test on the Messaging
     * builder in scope.
     */
    private fun Messaging.Builder.applyIpmTest(testName: String, testVariant: String) {
        ipm_test = Test.Builder().run {
            test_name = testName
            test_variant = testVariant
            this
        }.build()
    }

    /**
     * Codes run from 27 to 32 in declaration order; for example, SLIDE_SHOWN gives 28. The when
     * has no else branch, so a new constant will not compile until it is mapped.
     */
    private fun mapEventType(type: NativeTemplateEvent.EventType): Int = when (type) {
        NativeTemplateEvent.EventType.IMPRESSION -> 27
        NativeTemplateEvent.EventType.SLIDE_SHOWN -> 28
        NativeTemplateEvent.EventType.CTA -> 29
        NativeTemplateEvent.EventType.FINISH -> 30
        NativeTemplateEvent.EventType.MEASUREMENT -> 31
        NativeTemplateEvent.EventType.SLIDE_MEASUREMENT -> 32
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val domainEvent = (event as? NativeTemplateEvent) ?: return null
        val pfEventCode = mapEventType(domainEvent.eventType)
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
            campaign = Campaign.Builder().apply {
                campaign_id = domainEvent.campaignId
                category = domainEvent.campaignCategory
            }.build()
            messaging = Messaging.Builder().apply {
                messaging_id = domainEvent.messagingId
                // The ipmTest string goes through splitColonPairAndInvoke, and ipm_test is set
                // only when that helper invokes the callback with a key and a variant.
                domainEvent.ipmTest.splitColonPairAndInvoke { key, variant -> applyIpmTest(key, variant) }
            }.build()
            // Every ValueProposition field is filled on each stage, so fields that do not apply to
            // a stage carry whatever the event holds for them.
            value_proposition = ValueProposition.Builder().apply {
                template = domainEvent.template
                native_ = domainEvent.isNative
                total_number_slides = domainEvent.slidesCount
                current_slide_id = domainEvent.slideId
                current_slide_index = domainEvent.slideIndex
                action_name = domainEvent.actionName
                action_info = domainEvent.actionInfo
                skipped = domainEvent.isSkipped
                slide_duration = domainEvent.slideDuration
                slide_measurement = domainEvent.slideMeasurement
                total_measurement = domainEvent.measurement
                // screen_type is the only field that is converted, through toTemplateName; the
                // others are copied unchanged.
                screen_type = domainEvent.screenType.toTemplateName()
            }.build()
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
