/*
 * Logging helpers for the campaigns update flow, each writing to both the general campaigns log
 * and the IPM developer log. They report why a resource download is skipped, what update payloads
 * arrived, and which messagings were cached. Logging cached results also removes the matching
 * messaging metadata from the repository, so that function changes state as well as logging.
 */
package com.avast.android.campaigns.internal.core

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.core.LH.campaignsLog
import com.avast.android.campaigns.internal.core.LH.ipmDevLog
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository

/**
 * Extension functions for logging purposes of [CampaignsUpdater].
 */
internal fun CampaignsUpdater.logDownloadSkipReason(settings: Settings) {
    // The branches are checked in order and only the first match is logged, so disabled campaigns
    // plus an empty server log only the disabled reason; if no branch matches, nothing is logged.
    when {
        settings.isCampaignsDisabled() -> {
            LH.campaignsLog.info("Campaigns are disabled, skipping download of resources from IPM.")
            LH.ipmDevLog.warn("Campaigns are disabled, skipping download of resources from IPM.")
        }
        settings.getImpServer().isEmpty() -> {
            LH.campaignsLog.info("IPM server URL is empty, skipping download of resources from IPM.")
            LH.ipmDevLog.warn("IPM server URL is empty, skipping download of resources from IPM.")
        }
        // Versions of 0 and below both count as missing here.
        settings.getRemoteVersion() <= 0 -> {
            LH.campaignsLog.info("Remote config version is not > 0, skipping download of resources from IPM.")
            LH.ipmDevLog.warn("Remote config version is not > 0, skipping download of resources from IPM.")
        }
    }
}

internal fun CampaignsUpdater.logUpdateReceived(
        campaignDefinitions: String?,
        messagingDefinitions: String?,
        abTests: String?,
        ipmRefreshSafeguard: Long,
        isInit: Boolean
) {
    campaignsLog.debug("Processing campaigns update. Is init: $isInit. IPM refresh safeguard: $ipmRefreshSafeguard")

    // Null or blank payloads print as "empty"; the verbose log keeps the raw text.
    campaignsLog.verbose("Received campaign definitions: ${campaignDefinitions?.takeUnless { it.isBlank() } ?: "empty"}")
    // The developer log pretty-prints the payload only when it parses as a JSON array.
    ipmDevLog.debug("Received campaign definitions: ${campaignDefinitions?.takeUnless { it.isBlank() }?.normalizeJson() ?: "empty"}")

    campaignsLog.verbose("Received messaging definitions: ${messagingDefinitions?.takeUnless { it.isBlank() } ?: "empty"}")
    ipmDevLog.debug("Received messaging definitions: ${messagingDefinitions?.takeUnless { it.isBlank() }?.normalizeJson() ?: "empty"}")

    // AB tests are neither blank-checked nor normalized, so a null value prints as "null".
    campaignsLog.verbose("Received AB tests: $abTests")
    ipmDevLog.debug("Received AB tests: $abTests")
}

internal suspend fun logCachingResults(
        cachingResults: List<CachingResult>,
        messagingMetadataRepository: MessagingMetadataRepository
) {
    if (cachingResults.isEmpty()) {
        LH.ipmDevLog.debug("No resources were cached.")
    } else {
        LH.ipmDevLog.debug("These messagings were cached now:")

        // The stored metadata's messagingId is appended to the line, or "null" if nothing was
        // stored.
        cachingResults.forEach { result ->
            val category = result.campaignCategory
            val campaignId = result.campaignId
            val messagingId = result.messagingId
            val stored = messagingMetadataRepository.findMetadataByKey(
                MessagingKey(messagingId.orEmpty(), CampaignKey(campaignId.orEmpty(), category.orEmpty()))
            )
            ipmDevLog.debug(
                "   (" +
                        "$category, " +
                        "$campaignId, " +
                        "$messagingId, " +
                        stored?.messagingId +
                        ")"
            )
        }
    }
}
