/*
 * Sends template-messaging events to a purchase tracking funnel, stamping each one with the
 * session, campaign, messaging, test and template values held in an AnalyticsInfo.
 * setAnalyticsInfo must run before any tracking call, because every event reads that lateinit
 * field. Slide views drive a measurement manager. Showing a new slide first reports the
 * measurement still running for the previous slide and then starts one for the new slide. Closing
 * reports the last running measurement before the finish event.
 */
package com.avast.android.campaigns.fragment.templatemessaging.tracking

import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel
import com.avast.android.campaigns.internal.measurement.TemplateMessagingMeasurementManager
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel

class TemplateMessagingDefaultTracker(
    private val purchaseFunnel: PurchaseTrackingFunnel
) : TemplateMessagingTracker {
    /**
     * Stays unset until setAnalyticsInfo runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsInfo: AnalyticsInfo

    /**
     * Holds the id of the most recently shown slide, so a repeated show of the same slide is not
     * counted twice.
     */
    private var lastSlideId: String? = null
    private var finished = false
    /**
     * Owns the running slide measurement that trackSlideShown starts and sendPendingMeasurement
     * finishes.
     */
    private val measurementManager = TemplateMessagingMeasurementManager()

    fun trackSlideMeasurement(
        slideId: String,
        slideDuration: Long,
        slideIndex: Int,
        slidesCount: Int,
        time: Long
    ) {
        purchaseFunnel.nativeTemplateSlideMeasurement(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            slideId,
            slideIndex,
            slidesCount,
            slideDuration,
            time,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    // Reports the measurement of the slide currently being measured, if any.
    private fun sendPendingMeasurement() {
        if (measurementManager.isSlideMeasuring) {
            // The pair's first value is sent as the measurement time, and its second supplies the
            // slide details.
            val measurement = measurementManager.finishSlide()
            trackSlideMeasurement(
                measurement.second.slideId,
                measurement.second.slideDuration,
                measurement.second.slideIndex,
                measurement.second.slidesCount,
                measurement.first
            )
        }
    }

    fun trackTimeSpent(timeSpent: Long) {
        purchaseFunnel.nativeTemplateMeasurement(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            timeSpent,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    fun trackClosed(closed: Boolean) {
        // Flushing first makes the last slide's measurement reach the funnel before the finish
        // event.
        sendPendingMeasurement()
        purchaseFunnel.nativeTemplateFinish(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            closed,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    override fun trackCta(action: String, label: String?) {
        purchaseFunnel.nativeTemplateCta(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            action,
            label,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    override fun trackSlideShown(
        slideId: String,
        slideIndex: Int,
        slidesCount: Int,
        duration: Long
    ) {
        // Only consecutive repeats are dropped: the sequence "a", "a", "b", "a" tracks "a", "b"
        // and "a".
        if (lastSlideId == slideId) return
        lastSlideId = slideId
        // The previous slide's measurement must be sent before starting a new one, otherwise the
        // manager would be overwritten while a slide is still measuring.
        sendPendingMeasurement()
        measurementManager.startSlideMeasurement(slideId, slidesCount, slideIndex, duration)
        purchaseFunnel.nativeTemplateSlideShown(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            slideId,
            slideIndex,
            slidesCount,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    override fun trackFinished(slidesCount: Int) {
        finished = true

        purchaseFunnel.nativeTemplateImpression(
            analyticsInfo.sessionId,
            analyticsInfo.messagingId,
            analyticsInfo.campaignId,
            analyticsInfo.campaignCategory,
            slidesCount,
            analyticsInfo.screenType.toNativeTemplateScreenType(),
            analyticsInfo.ipmTest,
            analyticsInfo.template
        )
    }

    fun setAnalyticsInfo(analyticsInfo: AnalyticsInfo) {
        // Since this is the only place analyticsInfo is assigned, toNativeTemplateScreenType never
        // receives UNKNOWN and so never throws from inside this tracker.
        require(
            analyticsInfo.screenType == TemplateMessagingViewModel.ScreenType.POST_UPDATE_MESSAGE ||
                    analyticsInfo.screenType == TemplateMessagingViewModel.ScreenType.VALUE_PROPOSITION) {
            "AnalyticsInfo screenType must be POST_UPDATE_MESSAGE or VALUE_PROPOSITION"
        }
        this.analyticsInfo = analyticsInfo
    }
}
