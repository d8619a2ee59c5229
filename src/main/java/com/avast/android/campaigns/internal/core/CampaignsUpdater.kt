/*
 * Turns raw campaign and messaging definition JSON into models, feeds them to the campaign and
 * messaging managers, and then decides how much resource caching to start. requestUpdate is the
 * entry point: it either calls doUpdate at once with init set, or defers it through the debouncer
 * with init cleared. doUpdate decodes both lists and copies each campaign's priority onto matching
 * messagings. It lets the managers compute what was added, updates A/B tests and the cache
 * validator, and then picks requestMissingResources, requestAllResources or only a skip log. Both
 * resource paths schedule or cancel ResourcesDownloadWorker and track CampaignEvent.CachingSummary
 * through the shared tracker.
 */
package com.avast.android.campaigns.internal.core

import android.content.Context
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.config.persistence.definitions.repository.CampaignsDefinitionsRepository
import com.avast.android.campaigns.config.persistence.definitions.repository.MessagingDefinitionsRepository
import com.avast.android.campaigns.constraints.parsers.ConstraintConverter
import com.avast.android.campaigns.data.pojo.Campaign as CampaignPojo
import com.avast.android.campaigns.data.pojo.Messaging as MessagingPojo
import com.avast.android.campaigns.internal.ABTestManager
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.cache.CacheValidator
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.util.Debouncer
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.scheduling.work.ResourcesDownloadWorker
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.purchaseflow.tracking.util.nullIfEmpty
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import java.util.concurrent.Executor
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
internal class CampaignsUpdater(
    private val context: Provider<Context>,
    private val campaignsConfig: CampaignsConfig,
    private val constraintConverter: ConstraintConverter,
    private val campaignsDefinitionsRepository: CampaignsDefinitionsRepository,
    private val messagingDefinitionsRepository: MessagingDefinitionsRepository,
    private val messagingMetadataRepository: MessagingMetadataRepository,
    private val json: StringFormat,
    private val campaignsManager: CampaignsManager,
    private val messagingManager: MessagingManager,
    private val settings: Settings,
    private val abTestManager: ABTestManager,
    private val tracker: Tracker<DomainEvent>,
    private val fileCache: FileCache,
    private val failureStorage: FailuresStorage,
    private val cacheValidator: CacheValidator,
    private val executor: Executor,
    private val scope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Assigned in the init block, which runs after all constructor properties are set, so the
     * scope, dispatcher and executor it needs are available.
     */
    private val debouncer: Debouncer

    /**
     * Converts the received list of definitions in JSON to POJO and converts those into [com.avast.android.campaigns.model.Campaign] objects.
     */
    private fun convertToCampaignModels(jsonDefinitions: String?, withoutMessaging: Boolean): List<Campaign> {
        // nullIfEmpty folds null and "" into one case, so either input returns an empty list and
        // never touches the repository.
        val campaignDefinitionsRaw = jsonDefinitions.nullIfEmpty()
        if (campaignDefinitionsRaw != null) {
            // runCatching covers both the JSON decoding and Campaign.fromPojo, so a failure in
            // either one discards the whole list rather than keeping only some campaigns.
            val campaignDefinitions = runCatching {
                json.decodeFromString<List<CampaignPojo>>(campaignDefinitionsRaw).map { campaignsPOJO ->
                    Campaign.fromPojo(campaignsPOJO, constraintConverter, withoutMessaging)
                }
            }.onFailure { e ->
                LH.campaignsLog.error(e, "Failed to decode campaigns JSON")
                // JSON definitions are invalid, so deleting them from persistence
                if (!jsonDefinitions.isNullOrEmpty()) {
                    // runBlocking holds the calling thread until the persisted campaign
                    // definitions are cleared, so the next update cannot read the same broken
                    // JSON.
                    runBlocking { campaignsDefinitionsRepository.clear() }
                }
            }.getOrNull()?.toMutableList()
            // After a failure, getOrNull yields null, so control falls through to the empty list.
            if (campaignDefinitions != null) {
                return campaignDefinitions
            }
        }
        // A fresh ArrayList is returned, so callers always get a non-null list they can iterate.
        return ArrayList()
    }

    /**
     * Converts the received list of part definitions in JSON to POJO and converts those into [com.avast.android.campaigns.model.Messaging] objects.
     */
    private fun convertToMessagingModels(jsonPartDefinitions: String?): MutableList<Messaging> {
        // Works the same way as convertToCampaignModels, but with no withoutMessaging flag and
        // returning a mutable list.
        val partText = jsonPartDefinitions.nullIfEmpty()
        if (partText != null) {
            val messagingDefinitions = runCatching {
                json.decodeFromString<List<MessagingPojo>>(partText).map { partPojo ->
                    Messaging.fromPojo(partPojo, constraintConverter)
                }
            }.onFailure { e ->
                LH.campaignsLog.error(e, "Failed to decode campaigns JSON")
                // JSON definitions are invalid, so deleting them from persistence
                if (!jsonPartDefinitions.isNullOrEmpty()) {
                    // Only the messaging repository is cleared here; stored campaign definitions
                    // are left untouched by a messaging decode failure.
                    runBlocking { messagingDefinitionsRepository.clear() }
                }
            }.getOrNull()?.toMutableList()
            if (messagingDefinitions != null) {
                return messagingDefinitions
            }
        }
        return ArrayList()
    }

    /**
     * Cancels any pending download, evaluates campaigns into a new CachingState, tracks a
     * CACHING_EVENT, prunes files and may reschedule a download.
     */
    private fun requestAllResources(analytics: Analytics, messagings: MutableList<CachingResult>, campaignKeys: MutableSet<CampaignKey>) {
        val context: Context = this.context.get()

        // Canceling a previously scheduled resources downloading (if available)
        ResourcesDownloadWorker.Companion.cancelDownloadWork(context)
        // This CachingState is filled by evaluateCampaigns and must be populated before
        // deleteFilesNotIn reads it.
        val cachingState = CachingState()
        val messagingToUpdate: Boolean = messagingManager.evaluateCampaigns(campaignKeys, analytics, cachingState,
                messagings)

        tracker.track(CampaignEvent.CachingSummary(analytics,
                CampaignEvent.CachingSummary.Companion.EventType.CACHING_EVENT, campaignsConfig.product,
                settings.isResourceCachingEnabled(), messagings))

        // Deleting cached files which are not part of the current caching state
        fileCache.deleteFilesNotIn(cachingState)
        // Failures recorded by earlier downloads decide whether a retry is worth scheduling.
        val failures: Long = failureStorage.count()

        // Scheduling a resources downloading only if they weren't ready now and if there are some failures
        if (!messagingToUpdate && failures > 0) {
            // This runs only when evaluateCampaigns returned false and at least one failure
            // exists; otherwise no download work remains after the cancel above.
            ResourcesDownloadWorker.Companion.enqueueDownloadWork(context)
        }

        // Resetting the timestamp makes the next doUpdate measure its refresh safeguard from this
        // point.
        settings.setLastUpdateTimestamp()
    }

    /**
     * Re-evaluates only the keys that changed, then schedules a download if anything is left
     * uncached.
     */
    private fun requestMissingResources(analytics: Analytics, messagings: MutableList<CachingResult>,
                                        activeMessagingKeys: MutableSet<CampaignKey>, updatedMessagingKeys: MutableSet<MessagingKey>,
                                        relevantCampaignKeys: Set<CampaignKey>, abTestsChanged: Boolean, init: Boolean) {
        val cachingState = CachingState()
        if (abTestsChanged) {
            // Keys changed by A/B tests are merged into the caller's set, so messagings tied to
            // changed variants are processed again.
            updatedMessagingKeys.addAll(abTestManager.getChangedMessagingKeys())
        }
        // Starts as true, so when both key sets are empty nothing gets scheduled.
        var uptodate: Boolean = true
        if (!updatedMessagingKeys.isEmpty()) {
            uptodate = messagingManager.processMessagingKeys(updatedMessagingKeys, analytics, cachingState, null,
                    messagings)
        }
        // retainAll changes the set passed in, keeping only active keys that are also among the
        // added campaign keys.
        activeMessagingKeys.retainAll(relevantCampaignKeys)
        if (!activeMessagingKeys.isEmpty()) {
            // The non-short-circuit `and` means evaluateCampaignKeys still runs, and fills
            // cachingState, even when uptodate is already false.
            uptodate = uptodate and messagingManager.evaluateCampaignKeys(activeMessagingKeys, analytics, cachingState,
                    messagings)
        }
        val context: Context = this.context.get()

        // Scheduling a resources downloading if not all resources are up to date and none is scheduled yet
        if (!uptodate) {
            // The scheduled check stops a second download job from being queued while one is
            // pending.
            if (ResourcesDownloadWorker.Companion.isNotRunning(context)) {
                ResourcesDownloadWorker.Companion.enqueueDownloadWork(context)
            }
        }
        // A CACHE_UPDATE_EVENT is tracked only for debounced updates that collected at least one
        // messaging.
        if (!init && !messagings.isEmpty()) {
            tracker.track(CampaignEvent.CachingSummary(analytics,
                    CampaignEvent.CachingSummary.Companion.EventType.CACHE_UPDATE_EVENT, campaignsConfig.product,
                    settings.isResourceCachingEnabled(), messagings))
        }
    }

    private fun doUpdate(campaignDefinitionsRaw: String?, messagingDefinitionsRaw: String?, abTestsRaw: String?,
                         ipmRefreshSafeguard: Long, init: Boolean, campaignDefinitionsUnchanged: Boolean) {
        logUpdateReceived(campaignDefinitionsRaw, messagingDefinitionsRaw, abTestsRaw,
                ipmRefreshSafeguard, init)
        val analytics = Analytics()
        val oldMessagings: MutableList<CachingResult> = ArrayList()
        // When campaigns are disabled, null is passed, which gives empty lists and leaves both
        // repositories alone.
        val campaigns: List<Campaign> = convertToCampaignModels(
                if (!settings.isCampaignsDisabled()) campaignDefinitionsRaw else null, campaignDefinitionsUnchanged)
        val messagings: MutableList<Messaging> = convertToMessagingModels(
                if (!settings.isCampaignsDisabled()) messagingDefinitionsRaw else null)

        // Adjust priority of Messaging messages based on their CampaignKey
        val keys: MutableMap<CampaignKey, Int> = LinkedHashMap()
        for (campaign: Campaign in campaigns) {
            keys.put(CampaignKey(campaign.campaignId, campaign.category), campaign.priority)
        }
        // The index loop lets set swap in the copied item in place. Example: campaign ("a","c")
        // with priority 5 gives the messaging ("a","c") a copy with priority 5, while a messaging
        // with no matching campaign keeps its own priority.
        for (i in 0 until messagings.size) {
            val messaging: Messaging = messagings[i]
            val priority: Int? = keys.get(CampaignKey(messaging.campaignId, messaging.campaignCategory))
            if (priority != null) {
                messagings.set(i, messaging.copy(priority = priority))
            }
        }
        // Blocks the current thread until the suspending manager update returns the keys of newly
        // added campaigns.
        val addedCampaignDiff: Set<CampaignKey> = runBlocking {
            campaignsManager.processCampaignUpdate(campaigns, analytics, init)
        }
        val addedMessagingDiff: MutableSet<MessagingKey> = runBlocking {
            messagingManager.processMessagingUpdate(messagings, analytics, init)
        }
        val activeMessagingKeys: MutableSet<CampaignKey> = messagingManager.getActiveMessagingKeys().toMutableSet()
        val lastConfigUpdate: Long = settings.getLastUpdateTimestamp()
        // The result records whether the A/B test data changed; requestMissingResources uses it to
        // add abTestManager.getChangedMessagingKeys().
        val abTestsChanged: Boolean = abTestManager.update(abTestsRaw)
        val cacheValid: Boolean = cacheValidator.isValid()
        if (!cacheValid) {
            LH.campaignsLog.debug("Client parameters hash (from CPP) has changed.")
            LH.ipmDevLog.debug("Client parameters have changed (language, etc.).")
            // Refreshing makes the next check valid, but cacheValid stays false for this run,
            // which forces requestAllResources below.
            cacheValidator.refresh()
        }
        // Check if IPM is active
        if (!settings.isCampaignsDisabled()  // Check if Messaging Server endpoint is configured
                && settings.getImpServer().length > 0
        ) {
            // A campaign hash greater than zero must already exist before any resource request is
            // made.
            if (settings.getRemoteVersion() > 0) {
                val curTime: Long = System.currentTimeMillis()
                // Example: lastConfigUpdate 1,000,000, safeguard 3,600,000 and curTime 2,000,000
                // give a difference of 1,000,000, which is not above 3,600,000, so the check has
                // not passed.
                val safeguardPassed: Boolean = curTime - lastConfigUpdate > ipmRefreshSafeguard
                LH.campaignsLog.debug("Current time: $curTime, last config update: $lastConfigUpdate, IPM refresh safeguard: $ipmRefreshSafeguard: passed? $safeguardPassed. Cache valid? $cacheValid.")
                // Only a valid cache inside the safeguard window takes the cheaper
                // missing-resources path; either condition failing leads to the full path.
                if (cacheValid && !safeguardPassed) {
                    LH.campaignsLog.debug("Requesting only missing resources from IPM as cache is valid and IPM safeguard didn't pass.")
                    LH.ipmDevLog.debug("Requesting only missing resources from IPM.")
                    requestMissingResources(analytics, oldMessagings, activeMessagingKeys, addedMessagingDiff,
                            addedCampaignDiff, abTestsChanged, init)
                } else {
                    LH.campaignsLog.debug("Requesting all resources from IPM as cache is invalid or IPM safeguard passed.")
                    LH.ipmDevLog.debug("Requesting all resources from IPM.")
                    requestAllResources(analytics, oldMessagings, activeMessagingKeys)
                }
                // Returning here skips the skip-reason log below, which is reached only when one
                // of the two guards fails.
                return
            }
        }
        logDownloadSkipReason(settings)
    }

    /**
     * Processes a new campaigns update request, either immediately when [stopDebouncing] is set,
     * or through the debouncer otherwise.
     */
    fun requestUpdate(json: String?, metaJson: String?, abTestsJson: String?, ipmRefreshSafeguard: Long,
                      stopDebouncing: Boolean, campaignDefinitionsUnchanged: Boolean) {
        LH.campaignsLog.debug("New campaigns update request received.")
        // The immediate path passes init=true and the debounced path passes false; init is
        // forwarded to both managers and suppresses the CACHE_UPDATE tracking event.
        if (stopDebouncing) {
            doUpdate(json, metaJson, abTestsJson, ipmRefreshSafeguard, true, campaignDefinitionsUnchanged)
        } else {
            // The lambda captures this call's arguments, so the deferred doUpdate uses exactly the
            // values given here.
            debouncer.debounce {
                doUpdate(json, metaJson, abTestsJson, ipmRefreshSafeguard, false, campaignDefinitionsUnchanged)
            }
        }
    }

    init {
        // The last argument is a callback that only logs a warning about an update request that
        // was not delivered.
        debouncer = Debouncer(scope, coroutineDispatcher, executor, 1000L,
                { LH.campaignsLog.warn("Undelivered campaigns update request detected!") })
    }
}
