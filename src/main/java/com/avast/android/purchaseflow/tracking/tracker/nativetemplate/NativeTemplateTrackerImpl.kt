/*
 * Turns each native-template tracking call into a single NativeTemplateEvent and hands it to the
 * injected Tracker. Every override follows the same three steps: pick the event type constant,
 * build the event from the shared identity fields plus the fields that belong to that type, and
 * call track once. The class keeps no state besides the tracker, does not validate or transform
 * any value, and enforces no order between calls. The sequence of events reaching the tracker is
 * therefore exactly the sequence of calls.
 */
package com.avast.android.purchaseflow.tracking.tracker.nativetemplate

import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType
import com.avast.android.purchaseflow.tracking.events.NativeTemplateEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

/**
 * The constructor-supplied tracker is the only destination for events; because the class is
 * internal, code outside the module cannot name this type.
 */
internal class NativeTemplateTrackerImpl(private val tracker: Tracker<DomainEvent>) :
    NativeTemplateTracker {


    /**
     * Reports how long one slide stayed visible: slideDuration is the slide's configured length in
     * the carousel and slideMeasurement is how long it was actually shown, both forwarded
     * unchanged. For example, a slide set to 5000 that is swiped away at 3200 is reported with
     * exactly those two numbers, plus isSkipped = true if the caller passes it.
     */
    override fun nativeTemplateSlideMeasurement(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideId: String,
        slideIndex: Int,
        slidesCount: Int,
        slideDuration: Long,
        slideMeasurement: Long,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        // Each override uses a different EventType constant, and all six build the same event
        // class, so this value is what distinguishes a slide measurement from the other five
        // kinds.
        val type = NativeTemplateEvent.EventType.SLIDE_MEASUREMENT
        // Arguments are passed by name, so the constructor's parameter order does not matter;
        // fields not listed here, such as isNative, actionName or measurement, are left at the
        // constructor's defaults.
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            slideId = slideId,
            slideIndex = slideIndex,
            slidesCount = slidesCount,
            slideDuration = slideDuration,
            slideMeasurement = slideMeasurement
        )
        // Tracking is the method's only effect; the event is built fresh for each call and not
        // kept, so two identical calls produce two separate events.
        tracker.track(event)
    }

    /**
     * Reports the end of the template; isNative records whether it was rendered natively or as a
     * web view, and no slide or timing fields are set.
     */
    override fun nativeTemplateFinish(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        isNative: Boolean,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        val type = NativeTemplateEvent.EventType.FINISH
        // Only isNative is added to the shared fields; the action, slide and measurement fields
        // keep the constructor's defaults.
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            isNative = isNative
        )
        tracker.track(event)
    }

    /**
     * Reports a call-to-action click. actionName names the action, and actionInfo, which may be
     * null, is forwarded as-is, so a click with no extra data yields an event whose actionInfo is
     * null.
     */
    override fun nativeTemplateCta(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        actionName: String,
        actionInfo: String?,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        val type = NativeTemplateEvent.EventType.CTA
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            actionName = actionName,
            actionInfo = actionInfo
        )
        tracker.track(event)
    }

    /**
     * Reports that a slide became visible, with the same slideId, slideIndex and slidesCount that
     * a slide measurement carries but without any timing values; timing for a slide is reported
     * separately by nativeTemplateSlideMeasurement.
     */
    override fun nativeTemplateSlideShown(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideId: String,
        slideIndex: Int,
        slidesCount: Int,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        val type = NativeTemplateEvent.EventType.SLIDE_SHOWN
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            slideId = slideId,
            slideIndex = slideIndex,
            slidesCount = slidesCount
        )
        tracker.track(event)
    }

    /**
     * Reports that the template was displayed; slidesCount, the total number of slides for the
     * campaign, is the only event-specific field.
     */
    override fun nativeTemplateImpression(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slidesCount: Int,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        val type = NativeTemplateEvent.EventType.IMPRESSION
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            slidesCount = slidesCount
        )
        tracker.track(event)
    }

    /**
     * Reports the total time of the whole slideshow including user swipes, in contrast to the
     * per-slide slideMeasurement; the value is forwarded unchanged with no conversion.
     */
    override fun nativeTemplateMeasurement(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        measurement: Long,
        screenType: NativeTemplateScreenType,
        ipmTest: String?,
        template: String?,
        isSkipped: Boolean
    ) {
        val type = NativeTemplateEvent.EventType.MEASUREMENT
        val event = NativeTemplateEvent(
            session = session,
            eventType = type,
            messagingId = messagingId,
            campaignId = campaignId,
            campaignCategory = campaignCategory,
            ipmTest = ipmTest,
            template = template,
            isSkipped = isSkipped,
            screenType = screenType,
            measurement = measurement
        )
        tracker.track(event)
    }


}
