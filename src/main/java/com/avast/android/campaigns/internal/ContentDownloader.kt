/*
 * Fetches campaign content (overlays, post-update messages, value propositions, notifications and
 * purchase screens). Each Messaging or CampaignKey is turned into IpmRequestParams and passed,
 * with a shared CachingState, to one of three injected request objects. Every single-item method
 * follows the same order: register the item in FailuresStorage, log, execute the request, add the
 * result to the caller's cachingResults when shouldRecordResult allows it, and return the result's
 * isSuccessful. The plural methods loop over a set, call the single-item method for each element, and
 * return true only if all of them succeeded. The caller owns cachingResults, which every method
 * changes in place.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.http.HtmlMessagingRequest
import com.avast.android.campaigns.internal.http.IpmRequestParams
import com.avast.android.campaigns.internal.http.NotificationRequest
import com.avast.android.campaigns.internal.http.TemplateMessagingRequest
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.tracking.Analytics

import javax.inject.Singleton

/**
 * Downloads content (templates, HTML, notifications) for campaigns.
 */
@Singleton
internal class ContentDownloader(
        private val notificationRequest: NotificationRequest,
        private val htmlMessagingRequest: HtmlMessagingRequest,
        private val failureStorage: FailuresStorage,
        private val settings: Settings,
        private val templateMessagingRequest: TemplateMessagingRequest) {

    /**
     * Every overlay is attempted even after one fails, because the loop never breaks, and an empty
     * set yields true. Each overlay goes through downloadExitOverlay, so only elements that method
     * supports lead to a request.
     */
    fun downloadOverlays(overlays: Set<Messaging>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true
        for (overlay in overlays) {
            if (!downloadExitOverlay(overlay, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    /**
     * Fetches one post-update message through templateMessagingRequest, passing the messaging's
     * own placement and element unchanged.
     */
    fun downloadPostUpdateMessage(postUpdateMessage: Messaging, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        // The messaging is added to failure storage unconditionally and before the request runs,
        // so it is registered whatever the outcome.
        failureStorage.addFailure(postUpdateMessage)

        LH.campaignsLog.debug("Downloading post update message ${postUpdateMessage.messagingId} for campaign ${postUpdateMessage.campaignId}" +
                " with priority ${postUpdateMessage.getPriorityLevel()}")

        // The with block reads campaignId, campaignCategory, messagingId, placement and element
        // from the messaging, while analytics comes from the method parameter.
        val cachingResult = templateMessagingRequest.execute(with(postUpdateMessage) {
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = campaignCategory,
                    messagingId = messagingId,
                    placement = placement,
                    elementId = element)
        }, cachingState)

        // Some results are kept out of the list, so the list can hold fewer entries than requests
        // made. The return value still reflects isSuccessful either way.
        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }

    /**
     * Works like downloadOverlays: every item is tried, the result is the AND of all outcomes, and
     * an empty set gives true.
     */
    fun downloadPostUpdateMessages(postUpdateMessages: Set<Messaging>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true
        for (postUpdateMessage in postUpdateMessages) {
            if (!downloadPostUpdateMessage(postUpdateMessage, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    /**
     * Follows the same flow as downloadPostUpdateMessage, also through templateMessagingRequest.
     * The two differ only in their log text.
     */
    fun downloadValueProposition(valueProposition: Messaging, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        failureStorage.addFailure(valueProposition)

        LH.campaignsLog.debug("Downloading value proposition ${valueProposition.messagingId} for campaign ${valueProposition.campaignId}" +
                " with priority ${valueProposition.getPriorityLevel()}")

        val cachingResult = templateMessagingRequest.execute(with(valueProposition) {
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = campaignCategory,
                    messagingId = messagingId,
                    placement = placement,
                    elementId = element)
        }, cachingState)

        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }

    /**
     * All value propositions are tried without stopping early, and an empty set returns true.
     */
    fun downloadValuePropositions(valuePropositions: Set<Messaging>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true
        for (valueProposition in valuePropositions) {
            if (!downloadValueProposition(valueProposition, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    /**
     * Results are recorded unless the request failed and the resource was already cached.
     */
    fun shouldRecordResult(cachingResult: CachingResult): Boolean {
        // Only the combination of isSuccessful false and isReady true stops recording. For
        // example, isSuccessful=false with isReady=true returns false, while isSuccessful=false with
        // isReady=false, or any result with isSuccessful=true, returns true.
        if (!cachingResult.isSuccessful && cachingResult.isReady) {
            LH.campaignsLog.debug("Request failed but resource already cached: $cachingResult")
            return false
        }
        return true
    }

    /**
     * Makes http request to download default purchase screen for a campaign.
     *
     * @return true if campaign was successfully downloaded.
     */
    fun downloadDefaultPurchaseScreen(campaignKey: CampaignKey, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        // There is no Messaging here, so the failure entry is built from the key's campaign id and
        // category with the fixed id purchase_screen.
        failureStorage.addFailure(campaignKey.campaignId, campaignKey.category, "purchase_screen")

        LH.campaignsLog.debug("Downloading default purchase screen for campaign ${campaignKey.campaignId}")

        val cachingResult = htmlMessagingRequest.execute(with(campaignKey) {
            // The same fixed string serves as both messaging id and placement id, and the element
            // always comes from settings rather than from the key.
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = category,
                    messagingId = "purchase_screen",
                    placement = "purchase_screen",
                    elementId = settings.getDefaultPurchaseScreenElement())
        }, cachingState)

        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }

    /**
     * Makes http request to download default purchase screen for campaigns.
     *
     * @return true if all campaigns were successfully downloaded.
     */
    fun downloadDefaultPurchaseScreens(campaignKeys: Set<CampaignKey>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true
        // Each key triggers its own HTML request, and a failure does not stop the loop.
        for (campaign in campaignKeys) {
            if (!downloadDefaultPurchaseScreen(campaign, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    /**
     * Makes http request to download notification for a campaign.
     *
     * @return true if campaign was successfully downloaded.
     */
    fun downloadNotification(messaging: Messaging, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        // Notifications go through notificationRequest; otherwise the steps match the other
        // single-item methods.
        failureStorage.addFailure(messaging)

        LH.campaignsLog.debug("Downloading notification ${messaging.messagingId} for campaign ${messaging.campaignId}" +
                " with priority ${messaging.getPriorityLevel()}")

        val cachingResult = notificationRequest.execute(with(messaging) {
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = campaignCategory,
                    messagingId = messagingId,
                    placement = placement,
                    elementId = element)
        }, cachingState)

        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }

    /**
     * Makes http request to download notifications for campaigns.
     *
     * @return true if all notifications were successfully downloaded.
     */
    fun downloadNotifications(notifications: Set<Messaging>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        // Returns false if any notification failed, but still attempts all of them; an empty set
        // returns true.
        var result = true
        for (notification in notifications) {
            if (!downloadNotification(notification, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    fun downloadPurchaseScreen(purchaseScreen: Messaging, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        failureStorage.addFailure(purchaseScreen)

        // An element of 0 is replaced by the configured default. For example, element 0 becomes
        // settings.getDefaultPurchaseScreenElement(), while element 12 is sent as 12.
        val elementId = purchaseScreen.element.let {
            if (it == 0) settings.getDefaultPurchaseScreenElement() else it
        }

        LH.campaignsLog.debug("Downloading purchase screen ${purchaseScreen.messagingId} for campaign ${purchaseScreen.campaignId}" +
                " with priority ${purchaseScreen.getPriorityLevel()}")

        // The substituted elementId from above is passed instead of purchaseScreen.element, which
        // could still be 0.
        val cachingResult = htmlMessagingRequest.execute(with(purchaseScreen) {
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = campaignCategory,
                    messagingId = messagingId,
                    placement = placement,
                    elementId = elementId)
        }, cachingState)

        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }

    /**
     * Every purchase screen is attempted; the result is true only when all succeed or the set is
     * empty.
     */
    fun downloadPurchaseScreens(purchaseScreens: Set<Messaging>, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        var result = true
        for (purchaseScreen in purchaseScreens) {
            if (!downloadPurchaseScreen(purchaseScreen, analytics, cachingState, cachingResults)) {
                result = false
            }
        }
        return result
    }

    /**
     * Called by downloadOverlays. The messaging is registered in failure storage before its
     * element is checked, so even unsupported elements get an entry.
     */
    fun downloadExitOverlay(messaging: Messaging, analytics: Analytics, cachingState: CachingState, cachingResults: MutableList<CachingResult>): Boolean {
        failureStorage.addFailure(messaging)

        LH.campaignsLog.debug("Downloading (exit) overlay ${messaging.messagingId} for campaign ${messaging.campaignId}" +
                " with priority ${messaging.getPriorityLevel()}")

        // The parameters are built before the element check, although only the supported branch
        // uses them.
        val requestParams = with(messaging) {
            IpmRequestParams(
                    analytics = analytics,
                    campaign = campaignId,
                    campaignCategory = campaignCategory,
                    messagingId = messagingId,
                    placement = placement,
                    elementId = element)
        }

        val cachingResult: CachingResult =
                when (messaging.element) {

                    // Only element 367 leads to an HTML request; this method fetches no other
                    // element value.
                    367 -> {
                        htmlMessagingRequest.execute(requestParams, cachingState)
                    }

                    else -> {
                        // unsupported element, report a failure without any request
                        CachingResult.createErrorResultWithAnalytics("Unknown IPM element id: ${messaging.element}", "", 0L, analytics, messaging.campaignId, messaging.campaignCategory, messaging.messagingId, "", "", null, messaging.element)
                    }
                }

        // The locally built result goes through the same recording check as a fetched one.
        if (shouldRecordResult(cachingResult)) {
            cachingResults.add(cachingResult)
        }

        return cachingResult.isSuccessful
    }
}
