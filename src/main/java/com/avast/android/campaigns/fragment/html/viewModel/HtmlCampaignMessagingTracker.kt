/*
 * Turns lifecycle and purchase events from an HTML campaign screen into PurchaseTrackingFunnel
 * calls, with an optional experimentation exposure event. The constructor copies identifiers out
 * of Parameters once, while the screen theme is read from LiveData on every call. Most methods
 * check the placement: "overlay" and "post_purchase_message" screens report theme events and fall
 * back to CampaignType.UNKNOWN, and every other placement reports full purchase-screen events. The
 * purchase-start and purchase-success events are sent from a background coroutine, so their
 * callers return before the offer lookup and the funnel call run.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.avast.android.campaigns.CampaignExitOverlayProvider
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.TypedScreenRequestKeyResult
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.fragment.base.viewModel.CampaignMessagingTracker
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.campaigns.internal.measurement.CampaignMeasurementManager
import com.avast.android.campaigns.internal.offers.CachedGoogleSubscriptionOffersRepository
import com.avast.android.campaigns.internal.web.actions.WebActionData
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.options.MessagingOptions
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.ExperimentationEventFactory
import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import com.avast.android.purchaseflow.tracking.data.Section
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Each override forwards the same session, messaging and campaign identifiers to a different
 * funnel method, so a maintainer can follow each event by its funnel call rather than by the
 * override's name.
 */
class HtmlCampaignMessagingTracker @AssistedInject internal constructor(
    private val trackingFunnel: PurchaseTrackingFunnel,
    private val tracker: Tracker<DomainEvent>,
    private val experimentationEventFactory: ExperimentationEventFactory,
    private val campaignMeasurementManager: CampaignMeasurementManager,
    private val googleSubscriptionOffersRepository: CachedGoogleSubscriptionOffersRepository,
    channel: SendChannel<TypedScreenRequestKeyResult>,
    exitOverlayProvider: CampaignExitOverlayProvider,
    @Assisted private val screenThemeData: LiveData<ScreenTheme?>,
    @Assisted campaign: Campaign?,
    @Assisted parameters: Parameters
) : CampaignMessagingTracker(channel, exitOverlayProvider, parameters), PurchaseTracker {

    /**
     * Compared with the two companion constants to choose between theme events and purchase-screen
     * events.
     */
    private val placement: String = parameters.placement
    /**
     * This is a getter, so each event carries the theme that the LiveData holds at call time, or
     * null if nothing has been posted yet.
     */
    private val screenTheme: ScreenTheme? get() = screenThemeData.value
    private val analytics: Analytics = parameters.analyticsSession
    private val messagingKey: MessagingKey = parameters.messagingKey
    private val origin: String? = parameters.origin
    private val originType: OriginType = parameters.originType
    private val screenId: String? = parameters.screenId
    private val screenType: Int = parameters.screenType
    private val ipmTest: String? = parameters.ipmTest
    private val visibleOffersSkuList = parameters.visibleOffersSkuList
    /**
     * Taken from registeredCurrentSchemaId and passed to the funnel as the license information of
     * purchase-screen events.
     */
    private val licenseInformation: LicenseInformation? = parameters.registeredCurrentSchemaId
    /**
     * Resolved only on first use. It is null when no campaign was given, and it can also be null
     * when fromString returns null. Theme events substitute UNKNOWN for null, while
     * purchase-screen events pass the null through unchanged.
     */
    private val campaignType: CampaignType? by lazy { campaign?.let { CampaignType.fromString(it.campaignType) } }
    private val campaignId: String = parameters.campaignId
    private val campaignName: String = parameters.campaignCategory
    private val webViewVersion: String? = parameters.webViewVersion
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later
     * trackPurchaseStart and trackPurchaseSuccessful calls can still launch. Dispatchers.Default
     * keeps that work off the caller's thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Only overlay and post-purchase placements emit anything here, a purchaseThemeLoaded event.
     * Every other placement sends nothing on start.
     */
    override fun startTracking() {
        if (ZONE_OVERLAY == placement || ZONE_POST_PURCHASE_MESSAGE == placement) {
            trackingFunnel.purchaseThemeLoaded(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType ?: CampaignType.UNKNOWN,
                ipmTest,
                screenTheme,
                webViewVersion
            )
        }
    }

    /**
     * Emits exactly one funnel event chosen by placement, then possibly an exposure event, in that
     * order.
     */
    override fun stopTracking() {
        if (ZONE_OVERLAY == placement || ZONE_POST_PURCHASE_MESSAGE == placement) {
            trackingFunnel.purchaseThemeApplied(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType ?: CampaignType.UNKNOWN,
                ipmTest,
                screenTheme,
                webViewVersion
            )
        } else {
            // The screen type is looked up with fromId on every call from the stored Int, and
            // the reason is always DEFAULT.
            trackingFunnel.purchaseImpression(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType,
                origin,
                originType,
                screenId,
                PurchaseScreenType.fromId(screenType),
                PurchaseScreenReason.DEFAULT,
                visibleOffersSkuList,
                licenseInformation,
                ipmTest,
                screenTheme,
                webViewVersion
            )
        }
        // This runs for every placement. The tracker receives an event only when the factory
        // returns a non-null event for this session and ipmTest.
        experimentationEventFactory.createExposureEvent(analytics, ipmTest)?.let { tracker.track(it) }
    }

    /**
     * Tracking happens before the base class handles the exit overlay, so the event is recorded
     * even if the base call suspends for a long time or throws.
     */
    override suspend fun requestExitOverlayIfNeeded() {
        if (ZONE_OVERLAY == placement || ZONE_POST_PURCHASE_MESSAGE == placement) {
            trackingFunnel.purchaseThemeChanged(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType
                    ?: CampaignType.UNKNOWN,
                ipmTest,
                screenTheme,
                webViewVersion
            )
        } else {
            // For regular purchase screens this reuses trackPurchaseScreenShown, so a
            // purchaseScreenStyled event is emitted here.
            trackPurchaseScreenShown()
        }
        super.requestExitOverlayIfNeeded()
    }

    override fun trackSectionView(sectionName: String?) {
        // Reports through purchaseScreenClose. A Section is built only when sectionName is
        // non-null, otherwise null is passed.
        trackingFunnel.purchaseScreenClose(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            PurchaseScreenReason.DEFAULT,
            visibleOffersSkuList,
            licenseInformation,
            ipmTest,
            screenTheme,
            webViewVersion,
            sectionName?.let { Section(it) }
        )
    }

    override fun trackScreenDismissed() {
        // Reports through purchaseScreenOpen with the same fields as the impression event, but
        // without a section.
        trackingFunnel.purchaseScreenOpen(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            PurchaseScreenReason.DEFAULT,
            visibleOffersSkuList,
            licenseInformation,
            ipmTest,
            screenTheme,
            webViewVersion
        )
    }

    /**
     * Returns right away. The event is sent later from the coroutine scope, so events from several
     * calls are not guaranteed to arrive in call order.
     */
    override fun trackPurchaseStart(sku: String?, sectionName: String?) {
        // The offer lookup runs inside the launched coroutine because its result is an argument of
        // the funnel call. A null sku becomes "" in the event, but the lookup still receives the
        // original nullable sku with false as its second argument.
        coroutineScope.launch {
            trackingFunnel.purchaseUpgrade(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType,
                origin,
                originType,
                screenId,
                PurchaseScreenType.fromId(screenType),
                sku ?: "",
                visibleOffersSkuList,
                licenseInformation,
                ipmTest,
                screenTheme,
                webViewVersion,
                googleSubscriptionOffersRepository.getGoogleSubscriptionOfferDetails(sku, false),
                sectionName?.let { Section(it) }
            )
        }
    }

    /**
     * A null value is sent as an empty subview list, for example null becomes listOf(). A null
     * blockIndex is forwarded as null.
     */
    override fun trackPurchaseClick(sectionName: String?, blockIndex: Int?, value: List<String>?) {
        trackingFunnel.purchaseScreenSubview(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            PurchaseScreenReason.DEFAULT,
            subview = value ?: listOf<String>(),
            licenseInformation,
            ipmTest,
            webViewVersion = webViewVersion,
            section = sectionName?.let { Section(it) },
            blockIndex = blockIndex
        )
    }

    /**
     * Sent from the coroutine scope like trackPurchaseStart. A missing orderId becomes "", the two
     * positional nulls are always sent empty, and the offer lookup gets true as its second
     * argument.
     */
    override fun trackPurchaseSuccessful(purchaseInfo: PurchaseInfo) {
        coroutineScope.launch {
            trackingFunnel.purchaseComplete(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType,
                origin,
                originType,
                screenId,
                PurchaseScreenType.fromId(screenType),
                purchaseInfo.sku,
                visibleOffersSkuList,
                purchaseInfo.price,
                purchaseInfo.currencyCode,
                purchaseInfo.orderId ?: "",
                purchaseInfo.licenseInfo,
                ipmTest,
                null,
                null,
                screenTheme,
                webViewVersion,
                googleSubscriptionOffersRepository.getGoogleSubscriptionOfferDetails(purchaseInfo.sku, true),
                purchaseInfo.replacementMode
            )
        }
    }

    /**
     * The campaign display is reported to the measurement manager before the funnel records
     * purchaseScreenContentLoaded.
     */
    override fun trackPurchaseAbandoned() {
        campaignMeasurementManager.reportCampaignDisplay(messagingKey)

        trackingFunnel.purchaseScreenContentLoaded(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            PurchaseScreenReason.DEFAULT,
            visibleOffersSkuList,
            licenseInformation,
            ipmTest,
            webViewVersion = webViewVersion
        )
    }

    /**
     * Overlay and post-purchase placements report purchaseCampaignChanged with only campaign
     * identifiers and the sku. Other placements report purchaseScreenAction, which also carries
     * origin, screen and web-view version.
     */
    override fun trackPurchaseFailed(sku: String?) {
        if (ZONE_OVERLAY == placement || ZONE_POST_PURCHASE_MESSAGE == placement) {
            trackingFunnel.purchaseCampaignChanged(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType
                    ?: CampaignType.UNKNOWN,
                sku,
                ipmTest
            )
        } else {
            trackingFunnel.purchaseScreenAction(
                analytics.sessionId,
                messagingKey.messagingId,
                campaignId,
                campaignName,
                campaignType,
                origin,
                originType,
                screenId,
                PurchaseScreenType.fromId(screenType),
                sku,
                webViewVersion
            )
        }
    }

    /**
     * Carries the screen theme but no web-view version. It is also called from
     * requestExitOverlayIfNeeded for non-overlay placements.
     */
    override fun trackPurchaseScreenShown() {
        trackingFunnel.purchaseScreenStyled(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            screenTheme
        )
    }

    /**
     * Reports through purchaseFailed, forwarding errorMessage, which may be null, along with the
     * sku, price, currency, license and replacement mode of the purchase.
     */
    override fun trackPurchaseCompleted(purchaseInfo: PurchaseInfo, errorMessage: String?) {
        trackingFunnel.purchaseFailed(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            visibleOffersSkuList,
            purchaseInfo.price,
            purchaseInfo.currencyCode,
            purchaseInfo.licenseInfo,
            purchaseInfo.sku,
            errorMessage,
            screenTheme,
            webViewVersion,
            purchaseInfo.replacementMode
        )
    }

    /**
     * The web action, its event type, extras and an optional section all come from webActionData.
     * The section is wrapped only when present.
     */
    override fun trackWebAction(webActionData: WebActionData, sku: String?) {
        trackingFunnel.purchaseWebAction(
            analytics.sessionId,
            messagingKey.messagingId,
            campaignId,
            campaignName,
            campaignType,
            origin,
            originType,
            screenId,
            PurchaseScreenType.fromId(screenType),
            sku,
            webActionData.webAction,
            webViewVersion,
            webActionData.webActionEventType,
            webActionData.webActionExtras?.let { HashMap<String?, String?>(it) },
            webActionData.section?.let { Section(it) }
        )
    }

    /**
     * Parcelize serializes only the primary-constructor properties. campaignId and
     * campaignCategory are therefore recomputed from messagingKey after the object is restored,
     * and messagingOptions travels with the object without being read by this tracker.
     */
    @Parcelize
    data class Parameters(
        override val origin: String?,
        override val originType: OriginType,
        val messagingKey: MessagingKey,
        override val analyticsSession: Analytics,
        val messagingOptions: MessagingOptions?,
        override val placement: String,
        val screenId: String?,
        val screenType: Int,
        val ipmTest: String?,
        val visibleOffersSkuList: List<String>,
        val registeredCurrentSchemaId: LicenseInformation?,
        override val requestedTheme: RequestedScreenTheme?,
        val webViewVersion: String?
    ) : CampaignMessagingTracker.Parameters, Parcelable {
        /**
         * Derived in the body rather than passed in, so these two values always match the campaign
         * key inside messagingKey.
         */
        override val campaignId: String = messagingKey.campaignKey.campaignId
        override val campaignCategory: String = messagingKey.campaignKey.category
    }

    companion object {

        /**
         * Placement value that selects theme-event tracking instead of purchase-screen tracking.
         */
        private const val ZONE_OVERLAY = "overlay"

        /**
         * A second placement value that receives the same theme-event tracking as "overlay".
         */
        private const val ZONE_POST_PURCHASE_MESSAGE = "post_purchase_message"
    }
}
