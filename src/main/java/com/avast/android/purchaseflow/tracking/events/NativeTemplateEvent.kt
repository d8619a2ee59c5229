/*
 * Describes one step of a native template messaging (impression, slide shown, call to action,
 * finish, time measurements) as an immutable record. The suffix comes from the chosen EventType;
 * optional slide, action and timing fields default to null.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType

class NativeTemplateEvent(
    session: String,
    val eventType: EventType,
    val messagingId: String,
    val campaignId: String,
    val campaignCategory: String,
    val ipmTest: String?,
    val template: String?,
    val isSkipped: Boolean,
    val screenType: NativeTemplateScreenType,
    val isNative: Boolean? = null,
    val slideId: String? = null,
    val slideIndex: Int? = null,
    val slidesCount: Int? = null,
    val actionName: String? = null,
    val actionInfo: String? = null,
    val slideDuration: Long? = null,
    val slideMeasurement: Long? = null,
    val measurement: Long? = null,
) : BasePurchaseFlowEvent(session) {

    val sessionId: String = session

    enum class EventType(val eventName: String) {
        IMPRESSION("native_template_impression"),
        SLIDE_SHOWN("native_template_slide_shown"),
        CTA("native_template_cta"),
        FINISH("native_template_finish"),
        MEASUREMENT("native_template_measurement"),
        SLIDE_MEASUREMENT("native_template_slide_measurement")
    }

    override val eventSuffix: String
        get() = eventType.eventName
}
