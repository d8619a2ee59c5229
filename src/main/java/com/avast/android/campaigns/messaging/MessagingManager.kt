/*
 * Keeps an in-memory registry of campaign messagings and uses it to answer lookups, choose which
 * content to download and decide which notifications to cancel. Incoming messagings pass through
 * updateMessaging, which validates each one and files it both in one placement set and in
 * messagingsByKey. The download paths (processMessagingKeys, evaluateCampaigns,
 * evaluateCampaignKeys) read those sets to send each messaging to the matching ContentDownloader
 * call, and fold the boolean results into one value. The placement sets and the map are shared
 * state for every method here, so lookups and downloads see only what an earlier update
 * registered. Update and scheduling work is moved to Dispatchers.IO, and cancellation and overlay
 * triggering to Dispatchers.Default.
 */
package com.avast.android.campaigns.messaging

import android.util.Pair
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.config.persistence.keys.repository.MessagingKeysRepository
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.ContentDownloader
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.messaging.logExitOverlayShown
import com.avast.android.campaigns.internal.messaging.logIncompatiblePlacement
import com.avast.android.campaigns.internal.messaging.logMissingPurchaseScreenSelection
import com.avast.android.campaigns.internal.messaging.logNoPurchaseScreenDownload
import com.avast.android.campaigns.internal.messaging.logSkippedNoPurchaseScreenCampaign
import com.avast.android.campaigns.internal.messaging.logUnavailableCampaign
import com.avast.android.campaigns.internal.messaging.logUnknownPlacementType
import com.avast.android.campaigns.messaging.notification.Notifications
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.util.LinkedList
import java.util.concurrent.Executor
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

@Singleton
internal class MessagingManager(
    private val messagingScheduler: MessagingScheduler,
    private val messagingEvaluator: MessagingEvaluator,
    private val contentDownloader: ContentDownloader,
    private val eventRepository: EventRepository,
    private val settings: Settings,
    private val campaignsManager: CampaignsManager,
    private val campaignKeysRepository: MessagingKeysRepository,
    private val tracker: Tracker<DomainEvent>,
    private val notificationManager: Notifications,
    private val executor: Executor
) {
    /**
     * Each placement set holds messagings that passed validation in updateMessaging. Entries are
     * only added, never removed, and duplicates collapse by Messaging equality.
     */
    private val purchaseScreenMessagings = HashSet<Messaging>()
    private val notificationMessagings = HashSet<Messaging>()
    private val overlayMessagings = HashSet<Messaging>()
    /**
     * findMessagingInOverlays searches only this set.
     */
    private val overlayExitMessagings = HashSet<Messaging>()
    /**
     * Holds both "post_purchase_upsell" and "post_purchase_message" messagings.
     * processMessagingKeys splits them again by placement.
     */
    private val postPurchaseMessagings = HashSet<Messaging>()
    /**
     * Value propositions are left out of collectSortedMessagings and are downloaded as one batch
     * at the start of evaluateCampaigns.
     */
    private val valuePropositionMessagings = HashSet<Messaging>()

    private val postUpdateMessagings = HashSet<Messaging>()

    /**
     * The key is messagingId plus CampaignKey(campaignId, category). A later messaging with the
     * same key replaces the earlier one. Messagings rejected by validation never get in.
     */
    private val messagingsByKey = HashMap<MessagingKey, Messaging>()

    /**
     * Returns the keys of newSet that are not in oldSet, for example old {A, B} and new {B, C}
     * give {C}. The caller's oldSet is changed when the migration flag is set.
     */
    fun filterNewMessagings(oldSet: MutableSet<MessagingKey>, newSet: Set<MessagingKey>): Set<MessagingKey> {
        val deltaMessagings = newSet.toMutableSet()

        // after migration, purchase screen keys are counted as new
        if (settings.isMessagingMigrate()) {
            // During migration, keys of registered purchase-screen messagings are dropped from
            // oldSet, so they count as new. With B a purchase screen, the example above yields {B,
            // C}.
            purchaseScreenMessagings.forEach { messaging ->
                oldSet.remove(MessagingKey.fromPojo(messaging))
            }

            // Clearing the flag limits this step to the first call after the setting is raised.
            settings.setMessagingMigrate(false)
        }

        deltaMessagings.removeAll(oldSet)
        return deltaMessagings
    }

    /**
     * Keeps the entry keys of campaigns that have a purchase screen and for which no
     * "purchase_screen" messaging is registered yet. The registration may sit under the campaign's
     * own purchaseScreenId or under the default id "purchase_screen".
     */
    fun getActiveMessagingKeys(): Set<CampaignKey> = campaignsManager.campaignEntries
        .asSequence()
        .filter { campaignEntry ->
            // campaigns without purchase screen are excluded
            !campaignEntry.value.isNoPurchaseScreen
        }
        .filterNot {
            val campaign = it.value
            val campaignKey = it.key

            // skip campaigns whose own purchase screen messaging is already known
            if (it.value.purchaseScreenId.isNotEmpty()) {
                val key = MessagingKey(campaign.purchaseScreenId, campaignKey)

                // A key registered with a different placement does not count, so the campaign
                // stays in the result.
                messagingsByKey.containsKey(key) && messagingsByKey[key]?.placement == "purchase_screen"
            } else false
        }
        .filterNot { (campaignKey) ->
            // skip campaigns with a known messaging under the default purchase screen id
            val key = MessagingKey("purchase_screen", campaignKey)

            messagingsByKey.containsKey(key) && messagingsByKey[key]?.placement == "purchase_screen"
        }
        .map { it.key }
        .toSet()

    /**
     * @return value proposition messagings of the provided campaign which pass the evaluation.
     */
    suspend fun getValuePropositionsForCampaign(campaignId: String, campaignCategory: String): List<Messaging> = valuePropositionMessagings
        .filter { messaging -> messaging.campaignId == campaignId && messaging.campaignCategory == campaignCategory }
        .filter { messaging ->
            val evaluateResult = messagingEvaluator.evaluate(messaging)

            // The campaign filter runs first, so the suspending evaluator is only called for this
            // campaign's messagings.
            evaluateResult
        }

    /**
     * @return post update messages of the provided campaign which pass the evaluation.
     */
    suspend fun getPostUpdateMessagesForCampaign(campaignId: String, category: String): List<Messaging> {
        // Same two-step filtering as for value propositions, applied to post-update messagings.
        return postUpdateMessagings
            .filter { messaging -> messaging.campaignId == campaignId && messaging.campaignCategory == category }
            .filter { messaging -> messagingEvaluator.evaluate(messaging) }
    }

    /**
     * Builds a messaging that uses "purchase_screen" for its first two fields and the element from
     * settings. Nothing here registers it in the sets or the map.
     */
    fun createPurchaseScreenMessaging(campaignId: String, category: String): Messaging = Messaging(
        "purchase_screen",
        "purchase_screen",
        settings.getDefaultPurchaseScreenElement(), 100, null, null, campaignId, category
    )

    /**
     * Non-post-purchase requests go straight to the exit-overlay lookup. For post-purchase
     * requests, the lookup is suppressed while the last "exit_overlay_shown" event is younger than
     * exitOverlayDelay.
     */
    fun findMessagingForCampaign(campaignId: String, campaignCategory: String, isPostPurchase: Boolean): Messaging? {
        if (!isPostPurchase) {
            return findMessagingInOverlays(campaignId, campaignCategory)
        }

        val exitOverlayShownEvent = eventRepository.findLastEvent("exit_overlay_shown")
        if (exitOverlayShownEvent != null) {
            val exitOverlayDelay = settings.getExitOverlayDelay()
            // For example, with a delay of 60000 and an event 20000 ms old, 20000 < 60000 gives
            // null. At 90000 ms old the lookup proceeds.
            val displayTimeFrame = System.currentTimeMillis() - exitOverlayShownEvent.timestamp

            if (displayTimeFrame < exitOverlayDelay) {
                logExitOverlayShown(exitOverlayDelay)
                return null
            }
        }

        return findMessagingInOverlays(campaignId, campaignCategory)
    }

    /**
     * True only when a messaging is registered under that key and its placement equals the given
     * string exactly.
     */
    fun hasMessagingPlacement(campaignId: String, category: String, messagingId: String, placement: String): Boolean {
        val messaging = findMessaging(campaignId, category, messagingId)

        return (messaging != null && messaging.placement == placement)
    }

    /**
     * Returns only messagings that passed validation. Anything unknown or rejected gives null.
     */
    fun getMessaging(messagingKey: MessagingKey): Messaging? = messagingsByKey[messagingKey]

    /**
     * The work is done by processMessagingUpdateBlock on the IO dispatcher, with this manager and
     * the clearOld flag passed through.
     */
    suspend fun processMessagingUpdate(messagings: List<Messaging>, analytics: Analytics, clearOld: Boolean) =
        withContext(Dispatchers.IO) {
            processMessagingUpdateBlock(messagings, this@MessagingManager, clearOld, analytics)
        }

    /**
     * Sorts the requested keys into download groups by the placement set that holds their
     * messaging. It then downloads each group and returns false if any group's download reports
     * failure.
     */
    fun processMessagingKeys(messagingKeySet: Set<MessagingKey>, analytics: Analytics, cachingState: CachingState, downloadedKeys: MutableSet<MessagingKey>?, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true

        val bgNotifications = HashSet<Messaging>()
        val overlays = HashSet<Messaging>()
        val purchaseScreens = HashSet<Messaging>()
        val postPurchaseOverlays = HashSet<Messaging>()
        val postPurchaseScreens = HashSet<Messaging>()
        val firstRunValuePropositions = HashSet<Messaging>()
        val postUpdateMessages = HashSet<Messaging>()

        val messagings = messagingKeySet

        for (messagingKey in messagings) {
            val messaging = messagingsByKey[messagingKey]

            when {
                // Keys without a registered messaging are not downloaded. They are only recorded
                // in downloadedKeys when that set is supplied.
                messaging == null -> {
                    downloadedKeys?.add(messagingKey)
                }
                // The when branches are checked in order, so a messaging found in more than one
                // set goes to the first matching group.
                notificationMessagings.contains(messaging) -> {
                    bgNotifications += messaging
                }
                overlayMessagings.contains(messaging) || overlayExitMessagings.contains(messaging) -> {
                    overlays += messaging
                }
                postPurchaseMessagings.contains(messaging) -> {
                    // Post-purchase messages download as overlays, and upsells download as
                    // purchase screens.
                    if (messaging.placement == "post_purchase_message") {
                        postPurchaseOverlays += messaging
                    } else postPurchaseScreens += messaging
                }
                purchaseScreenMessagings.contains(messaging) -> {
                    purchaseScreens += messaging
                }
                valuePropositionMessagings.contains(messaging) -> {
                    firstRunValuePropositions += messaging
                }
                postUpdateMessagings.contains(messaging) -> {
                    postUpdateMessages += messaging
                }
            }
        }

        // The download is written before "&& result", so every group is still downloaded after an
        // earlier failure. A single false from any group makes the result false.
        result = contentDownloader.downloadValuePropositions(firstRunValuePropositions, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadNotifications(bgNotifications, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadPurchaseScreens(purchaseScreens, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadOverlays(overlays, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadOverlays(postPurchaseOverlays, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadPurchaseScreens(postPurchaseScreens, analytics, cachingState, cachingResults) && result
        result = contentDownloader.downloadPostUpdateMessages(postUpdateMessages, analytics, cachingState, cachingResults) && result

        return result
    }

    /**
     * Builds the same composite key that updateMessaging stores under.
     */
    fun findMessaging(campaignId: String, category: String, messagingId: String): Messaging? {
        val messagingKey = MessagingKey(messagingId, CampaignKey(campaignId, category))

        return getMessaging(messagingKey)
    }

    /**
     * Starts scheduling with an empty messaging list.
     */
    suspend fun scheduleNotifications(
        analytics: Analytics
    ) {
        scheduleNotificationsInternal(analytics, ArrayList())
    }

    private suspend fun scheduleNotificationsInternal(
        analytics: Analytics,
        messagings: List<Messaging>
    ) {
        // The scheduling work runs in scheduleNotificationsBlock on the IO dispatcher with this
        // manager.
        withContext(Dispatchers.IO) {
            scheduleNotificationsBlock(
                messagings = messagings,
                messagingManager = this@MessagingManager,
                analytics = analytics
            )
        }
    }

    /**
     * True only when the messaging is in the given set and the evaluator now rejects it.
     */
    private suspend fun isOldNotificationInactive(oldMessaging: Messaging, messagingKeys: Set<Messaging>): Boolean {
        return messagingKeys.contains(oldMessaging) && !messagingEvaluator.evaluate(oldMessaging)
    }

    /**
     * Each messaging may first cancel an existing notification, then is validated, and only if
     * valid is registered. Invalid messagings are logged and not stored.
     */
    private suspend fun updateMessaging(
        messagings: List<Messaging>,
        oldMessagings: Set<Messaging>,
        schedulingResults: MutableList<MessagingSchedulingResult>
    ) {
        for (messaging in messagings) {
            val campaignKey = CampaignKey(messaging.campaignId, messaging.campaignCategory)
            val campaign = campaignsManager.getCampaign(campaignKey)

            // Cancellation happens before validation, so a notification whose campaign is gone is
            // both cancelled and logged as unavailable.
            if (campaign == null && messaging.placement == "notification") {
                // campaign doesn't exist - cancel its notification
                cancelMessaging(schedulingResults, messaging, null)
            } else if (isOldNotificationInactive(messaging, oldMessagings)) {
                // notification is no longer active -> we need to cancel the actual notification
                cancelMessaging(schedulingResults, messaging, null)
            }

            // validate the new messaging
            when {
                // The checks apply in order: missing campaign, then element code not matching the
                // placement, then purchase screen for a campaign without one.
                campaign == null -> logUnavailableCampaign(messaging)
                !matchesPlacementCode(messaging.placement, messaging.element) -> logIncompatiblePlacement(messaging)
                messaging.placement == "purchase_screen" &&
                    campaign.isNoPurchaseScreen -> logSkippedNoPurchaseScreenCampaign(campaign, messaging)
                else -> {
                    // matchesPlacementCode rejects any other placement, so only these eight
                    // placements reach this point.
                    when (messaging.placement) {
                        "purchase_screen" -> purchaseScreenMessagings.add(messaging)
                        "notification" -> notificationMessagings.add(messaging)
                        "overlay" -> overlayMessagings.add(messaging)
                        "overlay_exit" -> overlayExitMessagings.add(messaging)
                        "post_purchase_upsell" -> postPurchaseMessagings.add(messaging)
                        "post_purchase_message" -> postPurchaseMessagings.add(messaging)
                        "value_proposition" -> valuePropositionMessagings.add(messaging)
                        "post_update_message" -> postUpdateMessagings.add(messaging)
                    }

                    // store the messaging under its key
                    val messagingKey = MessagingKey(messaging.messagingId, campaignKey)
                    messagingsByKey[messagingKey] = messaging
                }
            }
        }
    }

    /**
     * A non-null scheduler result is kept for the caller. Otherwise the shown notification is
     * cancelled directly through notificationManager.
     */
    private fun cancelMessaging(schedulingResults: MutableList<MessagingSchedulingResult>, oldMessaging: Messaging, newMessaging: Messaging?) {
        LH.campaignsLog.debug("Cancelling notification: " + oldMessaging.messagingId)
        val result = messagingScheduler.cancelMessaging(oldMessaging, newMessaging)
        result?.let { schedulingResults.add(it) } ?: notificationManager.cancelNotification(oldMessaging)
    }

    /**
     * @return list of messagings sorted by their priority with the highest priority going first
     */
    private fun collectSortedMessagings(): LinkedList<Messaging> {
        // put messagings into one priority queue
        val messagings = LinkedList<Messaging>()
        // Value propositions are not added here.
        messagings.addAll(notificationMessagings)
        messagings.addAll(purchaseScreenMessagings)
        messagings.addAll(overlayMessagings)
        messagings.addAll(overlayExitMessagings)
        messagings.addAll(postPurchaseMessagings)
        messagings.addAll(postUpdateMessagings)

        // The sort keeps insertion order among equal priorities, so a tie goes to the earlier set
        // in the order above, with notifications first.
        messagings.sortWith { lhs: Messaging, rhs: Messaging -> compareByPriority(lhs, rhs) }
        return messagings
    }

    /**
     * Sorts in descending order. For lhs priority 20 and rhs 80 the result is 60, which is
     * positive, so the 80 comes first.
     */
    private fun compareByPriority(lhs: Messaging, rhs: Messaging): Int = rhs.priority - lhs.priority

    /**
     * Treats registered notifications that are absent from the given list as old. Each old one
     * that now fails evaluation is cancelled, with any new messaging equal to it ignoring options
     * passed along as its replacement.
     */
    private suspend fun cancelOldNotifications(messagings: List<Messaging>): List<MessagingSchedulingResult> =
        withContext(Dispatchers.Default) {
            val schedulingResults = mutableListOf<MessagingSchedulingResult>()
            // With no registered notifications there is nothing to cancel, and an empty result
            // list is returned.
            if (notificationMessagings.isEmpty()) {
                return@withContext schedulingResults
            }

            // notifications that should be cancelled
            val oldNotifications = notificationMessagings.toMutableSet()
            if (messagings.isNotEmpty()) {
                oldNotifications.removeAll(messagings.toSet())
            }

            for (oldNotification in oldNotifications) {
                val newMessaging = messagings.find { messaging -> messaging.equalsIgnoringOptions(oldNotification) }
                if (messagingEvaluator.evaluate(oldNotification)) {
                    // still active, nothing to cancel
                } else {
                    cancelMessaging(schedulingResults, oldNotification, newMessaging)
                }
            }

            schedulingResults
        }

    /**
     * Searches exit overlays only. If several match, which one is returned depends on HashSet
     * iteration order.
     */
    private fun findMessagingInOverlays(campaignId: String, campaignCategory: String): Messaging? {
        for (messaging in overlayExitMessagings) {
            val isMessagingForCampaign = campaignId == messaging.campaignId && campaignCategory == messaging.campaignCategory
            if (isMessagingForCampaign) {
                return messaging
            }
        }

        return null
    }

    /**
     * Each placement accepts exactly one element code. Several placements share a code. A null or
     * unknown placement always fails.
     */
    private fun matchesPlacementCode(placement: String?, code: Int): Boolean {
        return when (placement) {
            "overlay" -> 367 == code
            "purchase_screen" -> 340 == code
            "post_purchase_upsell" -> 340 == code
            "value_proposition" -> 592 == code
            "notification" -> 344 == code
            "overlay_exit" -> 367 == code
            "post_purchase_message" -> 367 == code
            "post_update_message" -> 609 == code
            else -> false
        }
    }

    /**
     * @return list of campaigns sorted by their priority with the highest priority going first
     */
    private fun collectCampaignsByPriority(campaignKeys: Set<CampaignKey>): LinkedList<Pair<CampaignKey, Campaign?>> {
        // Keys that campaignsManager does not know are left out.
        val campaignsWithPriority = LinkedList<Pair<CampaignKey, Campaign?>>()
        for (campaignKey in campaignKeys) {
            val campaign = campaignsManager.getCampaign(campaignKey) ?: continue
            campaignsWithPriority.add(Pair(campaignKey, campaign))
        }

        if (!campaignsWithPriority.isEmpty()) {
            // sort campaigns by priority
            campaignsWithPriority.sortWith { lhs: Pair<CampaignKey, Campaign?>, rhs: Pair<CampaignKey, Campaign?> -> compareCampaignPriority(lhs, rhs) }
        }

        return campaignsWithPriority
    }

    /**
     * Orders by descending priority, and requires both campaigns to be non-null.
     */
    private fun compareCampaignPriority(pair: Pair<CampaignKey, Campaign?>, otherPair: Pair<CampaignKey, Campaign?>): Int {
        return otherPair.second!!.priority - pair.second!!.priority
    }

    /**
     * The infix "and" does not short-circuit, so the download is still attempted when isActive is
     * already false. The result is true only if both are true.
     */
    private fun evaluateMessaging(messaging: Messaging, isActive: Boolean, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        val placement = messaging.placement

        return when (placement) {
            "notification" -> isActive and contentDownloader.downloadNotification(messaging, analytics, cachingState, cachingResults)
            "overlay" -> isActive and contentDownloader.downloadExitOverlay(messaging, analytics, cachingState, cachingResults)
            "purchase_screen", "post_purchase_upsell" -> {
                // campaigns without purchase screen get no purchase screen download
                val campaign = campaignsManager.getCampaignById(messaging.campaignId, messaging.campaignCategory)
                // For a campaign without a purchase screen, no download happens and isActive
                // passes through unchanged.
                if (campaign != null && campaign.isNoPurchaseScreen) {
                    logNoPurchaseScreenDownload(messaging)
                    return isActive
                }
                isActive and contentDownloader.downloadPurchaseScreen(messaging, analytics, cachingState, cachingResults)
            }
            "value_proposition" -> isActive and contentDownloader.downloadValueProposition(messaging, analytics, cachingState, cachingResults)
            "overlay_exit" -> isActive and contentDownloader.downloadExitOverlay(messaging, analytics, cachingState, cachingResults)
            "post_purchase_message" -> isActive and contentDownloader.downloadExitOverlay(messaging, analytics, cachingState, cachingResults)
            "post_update_message" -> isActive and contentDownloader.downloadPostUpdateMessage(messaging, analytics, cachingState, cachingResults)
            else -> {
                // An unknown placement is logged and leaves isActive unchanged.
                logUnknownPlacementType(messaging)
                isActive
            }
        }
    }

    /**
     * Downloads value propositions first. It then merges the priority-sorted messagings and
     * campaigns, always taking the higher-priority head, and returns false if any download fails.
     */
    fun evaluateCampaigns(
        campaignKeys: Set<CampaignKey>,
        analytics: Analytics,
        cachingState: CachingState,
        cachingResults: MutableList<CachingResult>
    ): Boolean {
        var isActive = true

        // sort campaigns by their priority, with the highest order first
        val messagings = collectSortedMessagings()
        val campaigns = collectCampaignsByPriority(campaignKeys)

        val valuePropMessagings = HashSet<Messaging>()
        valuePropMessagings.addAll(valuePropositionMessagings)
        // This overwrites the initial true, so a failed value-proposition download starts the
        // merge as inactive.
        isActive = contentDownloader.downloadValuePropositions(valuePropMessagings, analytics, cachingState, cachingResults)

        // both lists are walked through together, taking the one with the higher priority first
        while (!messagings.isEmpty() || !campaigns.isEmpty()) {
            val campaignWithPriority = campaigns.peekFirst()
            val messaging = messagings.peekFirst()

            // iterate campaigns, if only they are identified as the most important (or messagings are empty)
            if (campaignWithPriority != null &&
                (messaging == null || campaignWithPriority.second!!.priority >= messaging.getPriorityLevel())
            ) {
                val campaignKey = campaignWithPriority.first

                //download and evaluate
                isActive = contentDownloader.downloadDefaultPurchaseScreen(campaignKey, analytics, cachingState, cachingResults) && isActive
                //release
                campaigns.removeFirst()
            } else {
                // no campaigns and no messagings are left
                if (messaging == null) {
                    logMissingPurchaseScreenSelection()
                    break
                }
                isActive = evaluateMessaging(messaging, isActive, analytics, cachingState, cachingResults)
                //release
                messagings.removeFirst()
            }
        }
        return isActive
    }

    /**
     * Downloads the default purchase screens for all keys in one call and returns its result.
     */
    fun evaluateCampaignKeys(
        campaignKeys: Set<CampaignKey>,
        analytics: Analytics,
        cachingState: CachingState,
        cachingResults: MutableList<CachingResult>
    ): Boolean {
        var isActive = true

        //download and evaluate
        isActive = contentDownloader.downloadDefaultPurchaseScreens(campaignKeys, analytics, cachingState, cachingResults) && isActive

        return isActive
    }

    /**
     * Evaluates exit overlays, overlays, purchase screens and post-purchase messagings in that
     * order, and stores the key of each one that passes in campaignKeysRepository.
     */
    suspend fun triggerOverlays() {
        withContext(Dispatchers.Default) {
            // The sets are copied to lists before the suspending evaluation walks them.
            val overlayExits = overlayExitMessagings.toList()
            val overlays = overlayMessagings.toList()
            val purchaseScreens = purchaseScreenMessagings.toList()
            val postPurchases = postPurchaseMessagings.toList()

            // The list is sized to the combined count of the four snapshots.
            buildList(overlayExits.size + overlays.size + purchaseScreens.size + postPurchases.size) {
                addAll(overlayExits)
                addAll(overlays)
                addAll(purchaseScreens)
                addAll(postPurchases)
            }.asFlow()
                .filter { messaging -> messagingEvaluator.evaluate(messaging) }
                .mapNotNull { messaging -> MessagingKey.fromPojo(messaging) }
                .collect { messagingKey ->
                    campaignKeysRepository.setKeys(campaignKeysRepository.getKeys() + messagingKey)
                }
        }
    }

    /**
     * Cancels registered notifications that dropped out of the new list, registers the new
     * messagings (after clearing the registry when clearOld is set) and schedules the active
     * notifications. Returns the keys that were not registered before.
     */
    private suspend fun processMessagingUpdateBlock(
        messagings: List<Messaging>,
        messagingManager: MessagingManager,
        clearOld: Boolean,
        analytics: Analytics
    ): MutableSet<MessagingKey> {
        val oldKeys = messagingsByKey.keys.toMutableSet()
        val oldNotifications = notificationMessagings.toSet()
        val schedulingResults = cancelOldNotifications(messagings).toMutableList()
        if (clearOld) {
            listOf(purchaseScreenMessagings, notificationMessagings, overlayMessagings, overlayExitMessagings,
                postPurchaseMessagings, valuePropositionMessagings, postUpdateMessagings).forEach { it.clear() }
            messagingsByKey.clear()
        }
        updateMessaging(messagings, oldNotifications, schedulingResults)
        scheduleNotificationsBlock(messagings, messagingManager, analytics, schedulingResults)
        return filterNewMessagings(oldKeys, messagingsByKey.keys.toSet()).toMutableSet()
    }

    /**
     * Schedules every registered notification that passes evaluation and tracks all scheduling
     * results of this round as one event.
     */
    private suspend fun scheduleNotificationsBlock(
        messagings: List<Messaging>,
        messagingManager: MessagingManager,
        analytics: Analytics,
        schedulingResults: MutableList<MessagingSchedulingResult> = mutableListOf()
    ) {
        for (notification in notificationMessagings.toList()) {
            if (messagingEvaluator.evaluate(notification)) {
                schedulingResults += messagingScheduler.scheduleMessaging(notification)
            }
        }
        tracker.track(CampaignEvent.CompleteMessagingScheduled(analytics, schedulingResults))
    }

    companion object

}
