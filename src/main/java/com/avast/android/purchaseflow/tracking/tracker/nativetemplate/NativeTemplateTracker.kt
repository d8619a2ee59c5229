/*
 * Declares the events reported while a native template, a sequence of slides shown as a carousel
 * or slideshow, is displayed: impression, each slide shown, per-slide timing, overall timing,
 * call-to-action clicks and finish. Every method shares the same leading identity (session, a
 * non-null messagingId, campaignId, campaignCategory) and the same trailing screenType, ipmTest,
 * template and isSkipped. The parameters in between are specific to each event.
 * NativeTemplateTrackerImpl implements it by turning each call into one NativeTemplateEvent, and
 * PurchaseTrackingFunnel extends it, so a funnel implementation must provide these methods as
 * well.
 */
package com.avast.android.purchaseflow.tracking.tracker.nativetemplate

import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType

/**
 * The trailing defaults (ipmTest = null, template = null, isSkipped = false) are declared only
 * here, and implementations inherit them. So a call that omits them, for example
 * nativeTemplateImpression(s, m, c, cat, 3, type), reaches the implementation with ipmTest and
 * template null and isSkipped false. Unlike in PurchaseTrackingFunnel, messagingId is non-null in
 * every method, so a caller holding a nullable id must resolve it before calling. Nothing here
 * checks that slideIndex falls within slidesCount or that timings are non-negative.
 */
interface NativeTemplateTracker {

    /**
     * IPM native template slide measurement
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param slideId is id of the slide
     * @param slideIndex is slide index
     * @param slidesCount is total slides count of the campaign
     * @param slideDuration is a duration of slide in a carousel
     * @param slideMeasurement is how long slide was shown
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
    */
    fun nativeTemplateSlideMeasurement(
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
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )

    /**
     * IPM native template finish
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param isNative is this native or web
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
     */
    fun nativeTemplateFinish(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        isNative: Boolean,
        screenType: NativeTemplateScreenType,
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )

    /**
     * IPM native template cta
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param actionName is action button click
     * @param actionInfo is any extra data
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
     */
    fun nativeTemplateCta(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        actionName: String,
        actionInfo: String?,
        screenType: NativeTemplateScreenType,
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )

    /**
     * IPM native template slide shown
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param slideId is id of the slide
     * @param slideIndex is slide index
     * @param slidesCount is total slides count of the campaign
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
     */
    fun nativeTemplateSlideShown(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideId: String,
        slideIndex: Int,
        slidesCount: Int,
        screenType: NativeTemplateScreenType,
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )


    /**
     * IPM native template impression
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param slidesCount is total slides count of the campaign
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
     */
    fun nativeTemplateImpression(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slidesCount: Int,
        screenType: NativeTemplateScreenType,
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )

    /**
     * IPM native template measurement
     *
     * @param session is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param measurement is full duration of the slideshow/carousel and any user swipes
     * @param screenType is display mode of the template
     * @param ipmTest is test value
     * @param template is webview using payload template
     * @param isSkipped setting this param to true means the slide was swiped to instead of naturally transitioning
     */
    fun nativeTemplateMeasurement(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        measurement: Long,
        screenType: NativeTemplateScreenType,
        ipmTest: String? = null,
        template: String? = null,
        isSkipped: Boolean = false
    )

}
