/*
 * Retries caching of resources whose earlier caching failed, as recorded in FailuresStorage. It
 * first processes the stored messaging keys through MessagingManager. Active campaigns that have a
 * stored purchase_screen failure are then evaluated as campaigns, and that key is removed from the
 * set handed to processMessagingKeys. That set is written back to storage, and a caching summary
 * may be tracked. SUCCESS requires both steps to succeed.
 */
package com.avast.android.campaigns.scheduling.work

import androidx.annotation.VisibleForTesting
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import dagger.Reusable

@Reusable
@VisibleForTesting
internal class ResourcesDownloadWork constructor(
    private val messagingManager: MessagingManager,
    private val settings: Settings,
    private val failureStorage: FailuresStorage,
    private val tracker: Tracker<DomainEvent>,
    private val campaignsConfig: CampaignsConfig,
) {
    /**
     * Repair caches of the stuff that failed to be cached.
     */
    fun downloadResources(): WorkResult {
        val analytics = Analytics()
        val cachingState = CachingState()

        val subProductEventOrigins = mutableListOf<CachingResult>()

        // With no server configured, nothing is processed or tracked.
        if (settings.getImpServer().isEmpty()) {
            return WorkResult.FAILURE
        }

        val messagingFailuresFromStorage =
            failureStorage.getMessagingKeys()

        val messagingFailures = mutableSetOf<MessagingKey>()

        var result = messagingManager.processMessagingKeys(
            messagingFailuresFromStorage,
            analytics,
            cachingState,
            messagingFailures,
            subProductEventOrigins
        )

        // Campaign evaluation below runs even if message processing failed, because the infix and
        // does not short-circuit.
        val campaigns = mutableSetOf<CampaignKey>()

        val campaignsFromStorage = messagingManager.getActiveMessagingKeys()

        // For example, an active campaign C with a stored failure MessagingKey("purchase_screen",
        // C) goes to campaign evaluation, and that key is not written back.
        for (campaignKey in campaignsFromStorage) {
            val fullNameKey = MessagingKey("purchase_screen", campaignKey)
            if (messagingFailuresFromStorage.contains(fullNameKey)) {
                campaigns.add(campaignKey)
                messagingFailures.remove(fullNameKey)
            }
        }

        // Same business logic applies to campaigns in general
        result =
            result and messagingManager.evaluateCampaignKeys(
                campaigns,
                analytics,
                cachingState,
                subProductEventOrigins
            )

        failureStorage.addAll(messagingFailures)

        // The summary is emitted when both steps succeeded or storage reports no failures, and
        // only if some origins were collected.
        val shouldEmitEvent =
            result || failureStorage.count() <= 0
        if (shouldEmitEvent && !subProductEventOrigins.isEmpty()) {
            tracker.track(
                CampaignEvent.CachingSummary(
                    analytics,
                    CampaignEvent.CachingSummary.Companion.EventType.RECACHE_EVENT,
                    campaignsConfig.product,
                    settings.isResourceCachingEnabled(),
                    subProductEventOrigins
                )
            )
        }
        return if (result) WorkResult.SUCCESS else WorkResult.FAILURE
    }

}
