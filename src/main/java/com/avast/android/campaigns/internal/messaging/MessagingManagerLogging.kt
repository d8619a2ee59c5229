/*
 * Reports MessagingManager cases where a messaging is skipped, unknown or cannot be chosen. Each
 * function builds one message and writes it to both the campaignsLog and ipmDevLog loggers of LH,
 * often at different levels, sometimes adding extra advice only for ipmDevLog. The functions keep
 * no state and can be called in any order.
 */
package com.avast.android.campaigns.internal.messaging

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.util.TimeUtils

/**
 * Logged at error level in both logs; only the ipmDevLog copy asks for a report with logs
 * attached.
 */
internal fun MessagingManager.logMissingPurchaseScreenSelection() {
    val message =
        "Didn't select messaging/default purchase screen to download." + " This should never happen!"

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error("$message Please report this to the developers with the logs attached.")
}

/**
 * The same text goes to campaignsLog at verbose level but to ipmDevLog as a warning, so it stands
 * out more in the developer log.
 */
internal fun MessagingManager.logSkippedNoPurchaseScreenCampaign(
    campaign: Campaign,
    messaging: Messaging
) {
    val message = "Campaign ${campaign.campaignId} from ${campaign.category} category is marked " +
        "as no purchase screen.Skipping adding $messaging to the available messagings."

    LH.campaignsLog.verbose(message)
    LH.ipmDevLog.warn(message)
}

internal fun MessagingManager.logUnknownPlacementType(messaging: Messaging) {
    val message = "Unknown placement type ${messaging.placement} of messaging $messaging to " +
        "download. This should never happen!"

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error(message)
}

/**
 * campaignsLog gets the whole map on one line in its own string form, while ipmDevLog gets one
 * entry per line; an empty map leaves only the header.
 */
internal fun MessagingManager.logAvailableMessagings(messagings: Map<*, *>) {
    LH.campaignsLog.info("All messagings available in campaigns: $messagings")
    val message = messagings.entries.joinToString(separator = "\n") { it.formatMessagingEntry() }

    LH.ipmDevLog.debug("All messagings available in campaigns:\n$message")
}

/**
 * Puts three spaces before the entry's own string form, so each line of the ipmDevLog listing is
 * indented under its header.
 */
private fun Map.Entry<*, *>.formatMessagingEntry() = "   $this"

internal fun MessagingManager.logIncompatiblePlacement(messaging: Messaging) {
    val message = "Messaging with" +
        "campaignId:${messaging.campaignId}, " +
        "category:${messaging.campaignCategory}, " +
        "messagingId:${messaging.messagingId}, " +
        "elementId:${messaging.element}, " +
        "placement:${messaging.placement}, " +
        "has incompatible element ID and placement. Skipping adding to the " +
        "available messagings."

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error(message)
}

internal fun MessagingManager.logNoPurchaseScreenDownload(messaging: Messaging) {
    val message = "Won't download ${messaging.messagingId} from ${messaging.campaignId}" +
        "because the campaign is set as no purchase screen."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.warn(message)
}

/**
 * campaignsLog records this at debug, while ipmDevLog records it at verbose with a hint appended.
 */
internal fun MessagingManager.logUnavailableCampaign(messaging: Messaging) {
    val message = "Messaging's ${messaging.messagingId} campaign (ID=${messaging.campaignId}, " +
        "category=${messaging.campaignCategory}) is not available. Skipping adding to the " +
        "available messagings."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.verbose("$message Likely just a forgotten messaging on Shepherd.")
}

/**
 * lastShownMillis goes to TimeUtils.formatDuration and the text reads "in the last ...", so the
 * value is logged as an elapsed span, not a point in time.
 */
internal fun MessagingManager.logExitOverlayShown(lastShownMillis: Long) {
    val message = "Exit overlay was shown in the last " +
        TimeUtils.formatDuration(lastShownMillis, true, true) + ". Won't show another one."

    LH.campaignsLog.warn(message)
    LH.ipmDevLog.warn(message)
}
