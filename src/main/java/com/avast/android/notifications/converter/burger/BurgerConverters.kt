/*
 * Maps notification tracking data onto the analytics NotificationDetails protobuf and registers
 * every notification converter. Private extension functions translate the library's campaign type,
 * notification type, priority and source enums into their protobuf counterparts.
 * buildNotificationDetails fills a builder from SafeguardInfo, TrackingInfo and the per-event
 * values, and createNotificationDetails forwards to it with an explicit dryRun. registerConverters
 * hands each converter object to a ConverterInitializer.
 */
package com.avast.android.notifications.converter.burger

import com.avast.analytics.proto.blob.notification.CampaignType
import com.avast.analytics.proto.blob.notification.NotificationDetails
import com.avast.analytics.proto.blob.notification.NotificationSource
import com.avast.analytics.proto.blob.notification.NotificationType
import com.avast.analytics.proto.blob.notification.Priority
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

/**
 * Any value not matched by the three named cases maps to UNDEFINED through the else branch.
 */
private fun TrackingInfo.CampaignType.toCampaignType(): CampaignType = when (this) {
    TrackingInfo.CampaignType.SEASONAL -> CampaignType.SEASONAL
    TrackingInfo.CampaignType.RECURRING -> CampaignType.RECURRING
    TrackingInfo.CampaignType.UNDEFINED -> CampaignType.UNDEFINED
    else -> CampaignType.UNDEFINED
}

/**
 * Only PURCHASE keeps its own type, and every other tracking notification type is reported as
 * GENERAL.
 */
private fun TrackingInfo.NotificationType.toNotificationType(): NotificationType {
    return if (this == TrackingInfo.NotificationType.PURCHASE) {
        NotificationType.PURCHASE
    } else {
        NotificationType.GENERAL
    }
}

/**
 * This when is used as a returned expression with no else branch, so a new safeguard Priority
 * value will not compile until it is mapped here.
 */
private fun com.avast.android.notifications.safeguard.api.Priority.toPriority(): Priority {
    return when (this) {
        com.avast.android.notifications.safeguard.api.Priority.SAFE_GUARD -> Priority.SAFE_GUARD
        com.avast.android.notifications.safeguard.api.Priority.OPT_OUT -> Priority.OPT_OUT
        com.avast.android.notifications.safeguard.api.Priority.MUST_BE_DELIVERED -> Priority.MUST_BE_DELIVERED
    }
}

private fun TrackingInfo.NotificationSource.toNotificationSource(): NotificationSource {
    val notificationSource = when (this) {
        TrackingInfo.NotificationSource.PUSH -> NotificationSource.PUSH
        TrackingInfo.NotificationSource.LOCAL -> NotificationSource.LOCAL
        TrackingInfo.NotificationSource.AMC -> NotificationSource.AMC
    }

    return notificationSource
}

internal fun buildNotificationDetails(
    safeguardInfo: SafeguardInfo,
    trackingInfo: TrackingInfo,
    trackingName: String?,
    action: String?,
    optOutState: Boolean,
    dryRun: Boolean = false
): NotificationDetails = NotificationDetails.Builder().apply {
    // Campaign id and category are written only when non-null, and otherwise the builder leaves
    // those fields unset.
    if (trackingInfo.campaignId != null) {
        campaign_id(trackingInfo.campaignId)
    }

    if (trackingInfo.campaignCategory != null) {
        campaign_category(trackingInfo.campaignCategory)
    }

    // A session is recorded only for PURCHASE notifications that carry one, and a session on any
    // other notification type is dropped.
    if (trackingInfo.notificationType == TrackingInfo.NotificationType.PURCHASE && trackingInfo.session != null) {
        session(trackingInfo.session)
    }

    if (action != null) {
        action(action)
    }

    // The remaining fields are always set, and each enum goes through its mapper above.
    source(trackingInfo.source.toNotificationSource())
    priority(safeguardInfo.priority.toPriority())
    safe_guard_count(safeguardInfo.countNotification)
    tracking_name(trackingName)
    opt_out_state(optOutState)
    dry_run(dryRun)
    notification_type(trackingInfo.notificationType.toNotificationType())
    campaign_type(trackingInfo.campaignType.toCampaignType())
}.build()


/**
 * Protocol Buffers notification details creation.
 */
internal fun createNotificationDetails(
    safeguardInfo: SafeguardInfo,
    trackingInfo: TrackingInfo,
    trackingName: String?,
    action: String?,
    optOutState: Boolean,
    dryRun: Boolean
) = buildNotificationDetails(
    safeguardInfo,
    trackingInfo,
    trackingName,
    action,
    optOutState,
    dryRun
)
/**
 * Registers all notification converters.
 */
fun ConverterInitializer<Converter<*>>.registerConverters() {
    // Nine converters are registered here, and a new converter object needs its own initConverter
    // call to be included.
    initConverter(ActionTappedBurgerConverter)
    initConverter(AppCancelledBurgerConverter)
    initConverter(BodyTappedBurgerConverter)
    initConverter(OptOutCancelledBurgerConverter)
    initConverter(ShownBurgerConverter)
    initConverter(UserDismissedBurgerConverter)
    initConverter(SafeGuardCancelledBurgerConverter)
    initConverter(ShowDisabledConverter)
    initConverter(ShowChannelDisabledConverter)
}
