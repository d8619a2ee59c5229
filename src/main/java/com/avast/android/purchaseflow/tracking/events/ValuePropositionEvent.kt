/*
 * Describes one value-proposition tracking event as an immutable data record. The reported name
 * suffix comes from the chosen EventType. Every optional detail defaults to null, so callers set
 * only what applies, such as slide fields for a slide event or actionName for a CTA.
 */
package com.avast.android.purchaseflow.tracking.events

data class ValuePropositionEvent(
    val sessionId: String,
    val eventType: EventType,
    val messagingId: String,
    val campaignId: String,
    val campaignCategory: String,
    val ipmTest: String?,
    val template: String?,
    val isNative: Boolean,
    val slideId: String? = null,
    val slideIndex: Int? = null,
    val slidesCount: Int? = null,
    val actionName: String? = null,
    val actionInfo: String? = null,
    val isSkipped: Boolean? = null,
    val slideDuration: Long? = null,
    val slideMeasurement: Long? = null,
    val measurement: Long? = null
) : BasePurchaseFlowEvent(sessionId) {

    enum class EventType(val eventName: String) {
        IMPRESSION("value_proposition_impression"),
        SLIDE_SHOWN("value_proposition_slide_shown"),
        CTA("value_proposition_cta"),
        FINISH("value_proposition_finish"),
        MEASUREMENT("value_proposition_measurement"),
        SLIDE_MEASUREMENT("value_proposition_slide_measurement")
    }

    /**
     * The suffix is the enum's fixed eventName string, so renaming an enum constant does not
     * change the reported name.
     */
    override val eventSuffix: String get() {
        return eventType.eventName
    }
}
