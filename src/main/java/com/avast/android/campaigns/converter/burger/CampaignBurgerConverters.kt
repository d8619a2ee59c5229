/*
 * Maps campaign domain objects (scheduling results, measurements, caching results and campaign
 * keys) onto the builders of the campaign tracking blob, and registers every campaign converter.
 * Converters start from sessionBuilder so that each blob carries the analytics session id, then
 * fill in their own section with these mappers. registerConverters hands one instance of each
 * converter to the initializer.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CacheElement
import com.avast.analytics.proto.blob.campaignstracking.CampaignElement
import com.avast.analytics.proto.blob.campaignstracking.CampaignMeasurement
import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.MessagingElement
import com.avast.analytics.proto.blob.campaignstracking.Messagings
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.messaging.MessagingSchedulingResult
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.campaigns.tracking.MeasurementEventData
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.utils.common.ClientParamsUtils

fun CampaignEvent.SessionEvent.sessionBuilder(): CampaignTrackingEvent.Builder {
    return CampaignTrackingEvent.Builder()
        .session_id(this.analytics.sessionId)
}

/**
 * Appends one element for this result to the shared Messagings builder, so calling it once per
 * result accumulates them all. Rebuilding the list as a mutable copy and reassigning it keeps the
 * earlier elements while adding this one.
 */
fun MessagingSchedulingResult.appendSchedulingResult(messagings: Messagings.Builder) {
    val messagingId = messaging.messagingId
    val messagingElement = MessagingElement.Builder()
        .messaging_id(messagingId)

        .time(messagingScheduledTime)
        .cancelled_time(messagingOldTime)
        .scheduled(scheduled)
        .cancelled(cancelled)
        .type(messaging.placement.messagingType())
        .reschedule(isReschedule)
    // The reason is set only when present; otherwise the field stays unset.
    reason?.let {
        messagingElement.reason(it)
    }
    messagingElement.campaign(
        CampaignElement.Builder()
            .campaign_id(messaging.campaignId)
            .category(messaging.campaignCategory)
            .build()
    )
    messagings.messaging = messagings.messaging.toMutableList().apply {
        add(messagingElement.build())
    }
}

/**
 * Returns a builder rather than a built message, so callers can add more fields before building;
 * messaging_id_value comes from the measurement's messaging key.
 */
fun MeasurementEventData.measurementBuilder(): CampaignMeasurement.Builder {
    return CampaignMeasurement.Builder()
        .offers_loading_time(offersLoadingTime)
        .content_transformation_time(contentTransformationTime)
        .creating_webview_time(creatingWebViewTime)
        .loading_data_from_filesystem_time(loadDataFromFilesystemTime)
        .messaging_id_value(messagingKey.messagingId)
        .resource_caching_enabled(this.isResourceCachingEnabled)
        .from_request_to_shown_time(fromRequestToShownTime)
}

/**
 * Maps a placement name to a messaging type; any unknown placement falls back to NOTIFICATION, the
 * same result as "notification".
 */
private fun String.messagingType(): MessagingElement.MessagingType {
    return when (this) {
        "overlay", "overlay_exit", "post_purchase_message" -> MessagingElement.MessagingType.OVERLAY
        "purchase_screen", "post_purchase_upsell" -> MessagingElement.MessagingType.PURCHASE_SCREEN
        "notification" -> MessagingElement.MessagingType.NOTIFICATION
        else -> MessagingElement.MessagingType.NOTIFICATION
    }
}

/**
 * Language and locale tag are read through ClientParamsUtils at conversion time rather than taken
 * from the result, and ipmProductId is supplied by the enclosing summary.
 */
internal fun CachingResult.toCacheElement(ipmProductId: Long): CacheElement {
    return CacheElement.Builder()
        .state(isSuccessful)
        .start_time(startTime)
        .end_time(endTime)
        .ipm_product_id(ipmProductId)
        .ipm_program_language_iso_code(ClientParamsUtils.getLanguage())
        .ipm_os_regional_settings(ClientParamsUtils.getLocaleTag())
        .connectivity(connectivity)
        .ipm_element_id(elementId.toLong())
        .url(resourceUrl)
        .error(error)
        .campaign(
            CampaignElement.Builder()
                .campaign_id(campaignId)
                .category(campaignCategory)
                .build()
        )
        .build()
}

fun CampaignKey.toCampaignElement(): CampaignElement {
    return CampaignElement.Builder()
        .campaign_id(campaignId)
        .category(category)
        .build()
}

fun List<CampaignKey>.toCampaignElements(): List<CampaignElement> =
    map { it.toCampaignElement() }

/**
 * Passes each campaign converter, including the blobless DefinitionParsingIssueConverter, to
 * initConverter on this initializer.
 */
fun ConverterInitializer<Converter<*>>.registerConverters() {

    arrayOf<AbstractBurgerConverter>(
        CompleteMessagingScheduledBurgerConverter(),
        NotificationSafeGuardedBurgerConverter(),
        CachingSummaryBurgerConverter(),
        ActiveCampaignEvaluationBurgerConverter(),
        MessagingRescheduledBurgerConverter(),
        DefinitionParsingIssueConverter(),
        ExposureConverter(),
        MeasureCampaignPreparationBurgerConverter(),
        MeasureCampaignDisplayBurgerConverter()
    ).forEach {
        initConverter(it)
    }
}

/**
 * Registers the campaign converters on the tracker when it accepts converters, so the campaign
 * events it receives are sent to Burger.
 */
fun bindTracking(tracker: Tracker<DomainEvent>) {
    @Suppress("UNCHECKED_CAST")
    (tracker as? ConverterInitializer<Converter<*>>)?.registerConverters()
}
