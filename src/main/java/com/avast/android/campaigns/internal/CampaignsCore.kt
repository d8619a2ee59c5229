/*
 * Connects remote configuration to the campaign and messaging screens. Each config bundle it
 * receives is saved, and its campaign and messaging payloads go to the updater on the executor.
 * Screen requests (exit overlays, overlays, purchase screens) look up the matching messaging and
 * pass the display to the fragment provider. start() registers the config listener and runs the
 * first update from the saved config. Readiness checks combine the active-campaign flow with the
 * messaging metadata repository. Notifications fire in the injected coroutine scope, and failure
 * statuses are tracked.
 */
package com.avast.android.campaigns.internal

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.avast.android.campaigns.ActiveCampaignsListener
import com.avast.android.campaigns.CampaignExitOverlayProvider
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.IMessagingFragmentReceiver
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.ScreenRequestKeyResult
import com.avast.android.campaigns.TypedScreenRequestKeyResult
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.persistence.RemoteConfigRepository
import com.avast.android.campaigns.internal.core.CampaignsUpdater
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.postupdatemessage.PostUpdateMessageProviderImpl
import com.avast.android.campaigns.internal.valueproposition.ValuePropositionProviderImpl
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.messaging.MessagingSchedulingResult
import com.avast.android.campaigns.messaging.computeMessagingTime
import com.avast.android.campaigns.messaging.notification.NotificationStatus
import com.avast.android.campaigns.messaging.notification.Notifications
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.postupdatemessage.PostUpdateMessageProvider
import com.avast.android.campaigns.remoteconfig.RemoteConfigParams
import com.avast.android.campaigns.tracking.AdHocTrackingStateHolder
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.campaigns.valueproposition.ValuePropositionProvider
import com.avast.android.notifications.api.TrackingNotificationEventListener
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider
import java.util.concurrent.Executor
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One shared instance serves three provider interfaces. Value propositions are handled by an
 * internal implementation built from the same messaging and campaigns managers that this class
 * queries directly.
 */
@Singleton
internal class CampaignsCore(
        private val campaignsConfig: CampaignsConfig,
        private val campaignsManager: CampaignsManager,
        private val messagingManager: MessagingManager,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val messagingMetadataRepository: MessagingMetadataRepository,
        private val dynamicConfigProvider: ConfigProvider<*>,
        private val eventRepository: EventRepository,
        private val notifications: Notifications,
        private val tracker: Tracker<DomainEvent>,
        private val fileCacheMigrationHelper: FileCacheMigrationHelper,
        private val scope: CoroutineScope,
        val showScreenChannel: Channel<TypedScreenRequestKeyResult>,
        private val notificationEventListener: TrackingNotificationEventListener,
        private val executor: Executor,
        private val campaignsUpdater: CampaignsUpdater,
        private val messagingScreenFragmentProvider: MessagingScreenFragmentProvider) : CampaignExitOverlayProvider, ValuePropositionProvider, PostUpdateMessageProvider {

    /**
     * The getter reads the manager's flow on every access, so nothing is cached here.
     */
    val activeCampaignsFlow
        get() = campaignsManager.activeCampaignFlow

    /**
     * Built once at construction and shares the injected managers with this class.
     */
    private val valuePropositionProvider = ValuePropositionProviderImpl(messagingManager, campaignsManager)

    private val postUpdateMessageProvider = PostUpdateMessageProviderImpl(messagingManager, campaignsManager)

    private fun logPurchaseScreenReady(campaign: Campaign) {
        LH.campaignsLog.debugLazy { "[isPurchaseScreenReady] ${campaign.campaignId} campaign purchase screen is ready." }
    }

    /**
     * Called through the listener that start() registers. Every bundle is saved, even an empty
     * one, but only a non-empty bundle starts an update. That update runs on the executor with the
     * flag false, which marks it as a fresh config rather than the saved one that start() reloads.
     */
    private fun onConfigReceived(bundle: Bundle) {
        LH.campaignsLog.debug("New config received, remote config version = ${bundle.getInt("RemoteConfigVersion")}")
        LH.ipmDevLog.verbose("New config received.")

        // Saved first so that a later start() can reload this bundle through loadRemoteConfig.
        remoteConfigRepository.saveRemoteConfig(bundle)
        if (!bundle.isEmpty) {
            executor.execute {
                updateCampaigns(bundle, false)
            }
        }

        // Bundle.getBoolean returns false for a missing key, so a bundle without this entry turns
        // ad-hoc tracking off.
        AdHocTrackingStateHolder.trackingEnabled = bundle.getBoolean("EnableBurgerAdHocSubtopic")
    }

    /**
     * Returns a messaging only when three things hold. The params are complete, the messaging
     * manager finds a match, and that match has the placement "overlay_exit". Any failure logs a
     * reason and returns null.
     */
    private fun findExitOverlayMessaging(parameters: CampaignScreenParameters): Messaging? {
        if (!hasRequiredParams(parameters)) {
            LH.campaignsLog.warn("Exit overlay params doesn't contain all required params")
            return null
        }

        val type = parameters.originType
        // hasRequiredParams has already rejected a null or blank category or id, so these
        // fallbacks only satisfy the nullable types.
        val category = parameters.campaignCategory ?: "default"
        val campaignId = parameters.campaignId ?: "nocampaign"
        // Every origin type except NOTIFICATION counts as a custom purchase flow; UNDEFINED has
        // already been rejected.
        val isCustomPurchaseFlow = type != OriginType.NOTIFICATION

        val messaging = messagingManager.findMessagingForCampaign(campaignId, category, isCustomPurchaseFlow)
                ?: run {
                    LH.campaignsLog.debug("No messaging pojo for exit overlay with campaignId:$campaignId, category:$category")
                    return null
                }

        // A messaging that exists but has another placement, such as "notification", is still
        // refused here.
        if ("overlay_exit" != messaging.placement) {
            LH.campaignsLog.warn("Exit overlay with campaignId:$campaignId, category:$category does not have requested placement overlay_exit but ${messaging.placement} instead")
            return null
        }

        return messaging
    }

    /**
     * Checks run in a fixed order; the first missing field is logged and stops the check. Blank
     * strings count as missing. The messaging id is not checked here.
     */
    private fun hasRequiredParams(parameters: CampaignScreenParameters): Boolean {
        if (parameters.analyticsSession == null) {
            LH.campaignsLog.warn("Overlay params missing analytics")
            return false
        }
        if (parameters.campaignCategory.isNullOrBlank()) {
            LH.campaignsLog.warn("Overlay params missing campaign category")
            return false
        }
        if (parameters.campaignId.isNullOrBlank()) {
            LH.campaignsLog.warn("Overlay params missing campaign id")
            return false
        }
        if (parameters.origin.isNullOrBlank()) {
            LH.campaignsLog.warn("Overlay params missing origin id")
            return false
        }
        if (parameters.originType == OriginType.UNDEFINED) {
            LH.campaignsLog.warn("Overlay params missing origin type")
            return false
        }
        return true
    }

    /**
     * Adds the messaging id check for overlays that name their screen directly, then applies the
     * common checks.
     */
    private fun hasRequiredOverlayParams(parameters: CampaignScreenParameters): Boolean {
        if (parameters.messagingId.isNullOrBlank()) {
            LH.campaignsLog.warn("Overlay params missing overlay ID")
            return false
        }
        return hasRequiredParams(parameters)
    }

    /**
     * Passes the raw Campaigns, Messaging and ActiveTests strings to the updater. A null or empty
     * bundle does nothing. Missing keys fall back to halfDayMillis for the safeguard period, null
     * for ActiveTests and false for GenStackMobileReady. start() passes true for the flag and
     * onConfigReceived passes false. Only a SecurityException is caught and logged; other
     * exceptions reach the executor thread.
     */
    private fun updateCampaigns(bundle: Bundle?, forUpdateAfterCampaignsLoadedFromPreferences: Boolean) {
        LH.campaignsLog.verbose("Update config")

        try {
            eventRepository.getEventCount()
            if (bundle != null && !bundle.isEmpty) {
                campaignsUpdater.requestUpdate(
                    bundle.getString("Campaigns"),
                    bundle.getString("Messaging"),
                    bundle.getString("ActiveTests", null),
                    bundle.getLong(
                        "IpmSafeguardPeriod",
                        RemoteConfigParams.halfDayMillis
                    ),
                    forUpdateAfterCampaignsLoadedFromPreferences,
                    bundle.getBoolean("GenStackMobileReady", false)
                )
            }
        } catch (e: SecurityException) {
            LH.campaignsLog.error(e, "Update failed due to security violation.")
        }
    }

    /**
     * The budget comes from System.currentTimeMillis, so a change to the wall clock during the
     * call shifts the time left for block2.
     */
    private suspend fun <T1, T2> withSharedTimeoutOrNull(
        timeInMillis: Long,
        block1: suspend () -> T1,
        block2: suspend (T1?) -> T2
    ): Pair<T1?, T2?> {
        // A block that runs out of time leaves its result null;
        // the second block only gets the time the first one left over.
        var campaign: T1? = null
        var isReady: T2? = null

        val startTime = System.currentTimeMillis()
        withTimeoutOrNull(timeInMillis) {
            campaign = block1()
        }
        val timePassed = System.currentTimeMillis() - startTime
        // Example: with a 1000 ms budget, block1 finishes after 700 ms, so block2 gets 300 ms. If
        // block1 uses the full 1000 ms, the time left is zero or less and block2 never runs.
        val timeRemaining = timeInMillis - timePassed

        if (timeRemaining > 0) {
            withTimeoutOrNull(timeRemaining) {
                isReady = block2(campaign)
            }
        }
        return Pair(campaign, isReady)
    }

    private fun logPurchaseScreenNotReady(campaign: Campaign) {
        LH.campaignsLog.infoLazy { "[isPurchaseScreenReady] ${campaign.campaignId} campaign purchase screen is not ready.\n" +
            "Searched for messaging with campaignId = ${campaign.campaignId}, category = ${campaign.category} and" +
            " messagingId = ${campaign.purchaseScreenId}" }
    }

    /**
     * Uses the same lookup and launch as openMessagingScreen, without messaging data or license
     * information.
     */
    override fun requestExitOverlay(
        params: CampaignScreenParameters,
        receiver: IMessagingFragmentReceiver?
    ): ScreenRequestKeyResult? =
        openMessagingScreen(params, receiver, null, null)

    override suspend fun hasValueProposition(category: String) =
        valuePropositionProvider.hasValueProposition(category)

    override suspend fun getValueProposition(category: String, sessionId: String) =
        valuePropositionProvider.getValueProposition(category, sessionId)

    /**
     * Picks the first active campaign in the category each time the list emits. flatMapLatest
     * drops the previous metadata observation when the list changes, so the status always follows
     * the current campaign. With no matching campaign, the flow emits InActive.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCampaignCategoryStatus(category: String): Flow<Campaigns.CampaignCategoryStatus> =
        activeCampaignsFlow
            .map { campaigns -> campaigns?.firstOrNull { it.category == category } }
            .flatMapLatest { campaign ->
                if (campaign == null) {
                    flowOf(Campaigns.CampaignCategoryStatus.InActive)
                } else {
                    messagingMetadataRepository.observeMetadata(campaign.campaignId, campaign.category, campaign.purchaseScreenId)
                        .map { Campaigns.CampaignCategoryStatus.Active(isPurchaseScreenReady = it) }
                }
            }

    fun registerRequestListener(
        screenRequestKeyResult: ScreenRequestKeyResult,
        requestCampaignFragmentListener: RequestCampaignFragmentListener
    ) {
        // The provider pairs the listener with the screen request identified by this key.
        messagingScreenFragmentProvider.obtainMessagingFragment(screenRequestKeyResult, requestCampaignFragmentListener)
    }

    override suspend fun hasPostUpdateMessage(category: String) =
        postUpdateMessageProvider.hasPostUpdateMessage(category)

    override suspend fun getPostUpdateMessage(category: String, sessionId: String) =
        postUpdateMessageProvider.getPostUpdateMessage(category, sessionId)

    /**
     * Applies the same parameter checks as findExitOverlayMessaging but does not check the
     * placement. The result is true only when a messaging is found and metadata is stored for its
     * messaging id.
     */
    override fun shouldShowExitOverlay(exitOverlayParams: CampaignScreenParameters): Boolean {
        if (!hasRequiredParams(exitOverlayParams)) {
            return false
        }

        val isCustomPurchaseFlow = exitOverlayParams.originType != OriginType.NOTIFICATION
        val category = exitOverlayParams.campaignCategory
        val campaignId = exitOverlayParams.campaignId ?: "nocampaign"

        val messaging = messagingManager.findMessagingForCampaign(campaignId, category, isCustomPurchaseFlow) ?: return false
        return messagingMetadataRepository.hasMessagingMetadata(
            campaignId = campaignId,
            category = category,
            messagingId = messaging.messagingId
        )
    }

    /**
     * Returns at once; the work runs in the injected scope. A missing messaging, or one whose
     * placement is not "notification", is ignored without tracking. Of the returned statuses, only
     * safeguard, opt-out and missing-target are tracked.
     */
    fun fireNotification(messagingKey: MessagingKey) {
        scope.launch {
            val messaging = messagingManager.getMessaging(messagingKey)
            if (messaging != null && "notification" == messaging.placement) {
                val status = notifications.fireNotification(messaging)
                when (status) {
                    NotificationStatus.ERROR_SAFEGUARD -> {
                        // The safeguard event reports the time from computeMessagingTime, not the
                        // current time.
                        val time = messaging.computeMessagingTime()
                        val result = MessagingSchedulingResult.rescheduled(time, messaging)
                        tracker.track(CampaignEvent.NotificationSafeGuarded(analytics = Analytics(), result = result))
                    }
                    NotificationStatus.ERROR_OPT_OUT -> {
                        // Opt-out and missing-target results are both reported as a final schedule
                        // with no retries, stamped with the current time.
                        tracker.track(CampaignEvent.CompleteMessagingScheduled(analytics = Analytics(),
                            listOf(MessagingSchedulingResult.failed("Opt out, no retries", System.currentTimeMillis(), messaging))))
                    }
                    NotificationStatus.ERROR_ACTION_TARGET_NOT_FOUND -> {
                        tracker.track(CampaignEvent.CompleteMessagingScheduled(analytics = Analytics(),
                            listOf(MessagingSchedulingResult.failed("Notification messaging target not found", System.currentTimeMillis(), messaging))))
                    }
                    else -> { /*nothing*/ }
                }
            }
        }
    }

    /**
     * Works only for messaging with the placement "overlay_exit". The key comes from the found
     * messaging, not from the params. The method returns right after passing the launch to the
     * provider, so a non-null result means only that a matching messaging was found.
     */
    fun openMessagingScreen(
            params: CampaignScreenParameters,
            listener: IMessagingFragmentErrorListener?,
            data: MutableLiveData<Any>?,
            licenseInformation: LicenseInformation?
    ): ScreenRequestKeyResult? {
        val messaging = findExitOverlayMessaging(params)
            ?: return null

        // The enriched params are both launched and returned, so the caller holds exactly what the
        // screen received.
        val fullyEnrichedParams = messaging.withScreenParameters(params)
        val messagingKey: MessagingKey = MessagingKey.fromPojo(messaging)
        messagingScreenFragmentProvider.launchMessagingDeferred(messagingKey, fullyEnrichedParams, messaging, listener, data, licenseInformation)
        return ScreenRequestKeyResult(messagingKey, fullyEnrichedParams)
    }

    fun getCampaignId(campaignCategory: String): String {
        // Uses the same "nocampaign" fallback as the overlay lookups when no campaign has the
        // category.
        return campaignsManager.findCampaignByCategory(campaignCategory)?.campaignId ?: "nocampaign"
    }

    /**
     * Unlike openMessagingScreen, this builds the key straight from the params without a messaging
     * lookup. It asks the provider to display under the owner "overlay" and the safeguard category
     * "post_purchase_message". The returned params are the caller's own, not enriched, and the
     * result is null when the provider reports a failed request.
     */
    fun showExitOverlayScreen(params: CampaignScreenParameters,
                              listener: IMessagingFragmentErrorListener?,
                              data: MutableLiveData<Any>?): ScreenRequestKeyResult? {
        if (!hasRequiredOverlayParams(params)) {
            LH.campaignsLog.warn("Overlay params doesn't contain all required params")
            return null
        }

        // These fallbacks are never used, because hasRequiredOverlayParams rejected null or blank
        // values.
        val category = params.campaignCategory ?: "default"
        val campaignId = params.campaignId ?: "nocampaign"
        val messagingId = params.messagingId ?: "purchase_screen"

        val messagingKey = MessagingKey(messagingId, CampaignKey(campaignId, category))

        // A listener is wrapped only when one is given; the wrapper gets the key and tracker so
        // error callbacks can be tracked against this messaging.
        val wrapedListener =
            listener?.wrapWithTracking(messagingKey, tracker)

        val request = messagingScreenFragmentProvider.requestMessagingDisplay(
            params = params, messagingKey = messagingKey, listener = wrapedListener,
            messagingData = data, licenseInformation = null, ownerId = "overlay",
            safeGuardCategory = "post_purchase_message")

        return if (request.isSuccess) {
            ScreenRequestKeyResult(messagingKey, params)
        } else {
            null
        }
    }

    fun openPurchaseScreen(
        params: CampaignScreenParameters,
        listener: IMessagingFragmentErrorListener?,
        data: MutableLiveData<Any>?,
        licenseInformation: LicenseInformation?
    ): ScreenRequestKeyResult? {
        // The provider does all the work, including finding the messaging and building the result.
        return messagingScreenFragmentProvider.prepareScreenRequest(
            screenParams = params,
            licenseInformation = licenseInformation,
            messagingData = data,
            messagingListener = listener
        )
    }

    fun addActiveCampaignsListener(listener: ActiveCampaignsListener?) {
        // Replaces any earlier listener; passing null sets the manager's listener to null.
        campaignsManager.setActiveCampaignsListener(listener)
    }

    /**
     * The config listener is registered first so that fresh configs are handled. The first update
     * then runs on the executor from the saved config with the flag true. Old cache files are
     * removed only after that update, in the same task.
     */
    fun start() {
        dynamicConfigProvider.setListener { onConfigReceived(it) }
        campaignsConfig.trackingNotificationEventReporter.registerListener(notificationEventListener)
        executor.execute {
            LH.ipmDevLog.verbose("Initial update - updating campaigns from locally saved remote config, not from fresh config.")
            updateCampaigns(remoteConfigRepository.loadRemoteConfig(), true)
            fileCacheMigrationHelper.removeOldFiles()
        }
    }

    /**
     * The whole wait is bounded by timeoutMillis. block1 takes only the first emission of the
     * active-campaign flow, so if that first list has no campaign in the category, it returns null
     * at once instead of waiting for a later list. A null category matches only campaigns whose
     * category is null. Example: with a 2000 ms limit and a campaign found after 500 ms, the
     * metadata wait gets the remaining 1500 ms.
     */
    suspend fun isPurchaseScreenReady(campaignCategory: String?, timeoutMillis: Long): Boolean {
        // To prioritize waiting for an active campaign first,
        // the second block only gets the time left after the first block.
        val (campaign, isReady) = withSharedTimeoutOrNull(
            timeInMillis = timeoutMillis,
            block1 = {
                campaignsManager.activeCampaignFlow
                    .map { campaigns -> campaigns?.firstOrNull { it.category == campaignCategory } }
                    .firstOrNull()
            },
            block2 = {
                if (it == null) {
                    false
                } else {
                    // The wait lasts until the metadata reports true. If the flow ends without
                    // true, or the time runs out, the result is null.
                    messagingMetadataRepository.observeMetadata(it.campaignId, it.category, it.purchaseScreenId)
                        .filter { ready -> ready }
                        .firstOrNull()
                }
            }
        )

        return if (campaign != null) {
            // This lookup runs after the shared timeout and is not bounded by it.
            val messagingExists =
                messagingManager.hasMessagingPlacement(
                    campaign.campaignId,
                    campaign.category,
                    campaign.purchaseScreenId,
                    "purchase_screen"
                )

            // A null isReady, from a timeout or from a flow that ended early, counts as not ready;
            // the screen also needs a "purchase_screen" placement to exist.
            if (isReady == true && messagingExists) {
                logPurchaseScreenReady(campaign)
                true
            } else {
                logPurchaseScreenNotReady(campaign)
                false
            }
        } else {
            LH.campaignsLog.infoLazy { "[isPurchaseScreenReady] No active campaign for $campaignCategory category." }
            false
        }
    }

}  // CampaignsCore
