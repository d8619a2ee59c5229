/*
 * Turns purchase-flow callbacks into analytics events and hands each one to a single Tracker.
 * Every override builds exactly one event object (PurchaseScreenEvent, OverlayEvent,
 * MessagingFiredEvent, LicenseRestoreEvent or LicenseChangeEvent) and passes it through
 * trackEvent, so everything produced here reaches the tracker given to the constructor. The
 * limited-offer banner, value-proposition and native-template interfaces are served by delegate
 * objects built with that same tracker, so their events end up in the same place. Nullable
 * campaign and screen fields are replaced with fixed fallback strings, and a missing campaign type
 * becomes SEASONAL, before the event is built. The class keeps no state between calls and needs no
 * particular call order; only purchaseLicenseUpdated can decline to send anything.
 * Each argument goes to the event field of the same meaning (origin id to originId, screen id to
 * screenId, IPM test to ipmTest, theme to screenTheme).
 */
package com.avast.android.purchaseflow.tracking.tracker

import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import com.avast.android.purchaseflow.tracking.data.Section
import com.avast.android.purchaseflow.tracking.data.WebAction
import com.avast.android.purchaseflow.tracking.data.isEmpty
import com.avast.android.purchaseflow.tracking.events.BasePurchaseFlowEvent
import com.avast.android.purchaseflow.tracking.events.LicenseChangeEvent
import com.avast.android.purchaseflow.tracking.events.LicenseRestoreEvent
import com.avast.android.purchaseflow.tracking.events.MessagingFiredEvent
import com.avast.android.purchaseflow.tracking.events.OverlayEvent
import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.purchaseflow.tracking.tracker.limitedbanner.LimitedOfferBannerTracker
import com.avast.android.purchaseflow.tracking.tracker.limitedbanner.LimitedOfferBannerTrackerImpl
import com.avast.android.purchaseflow.tracking.tracker.nativetemplate.NativeTemplateTracker
import com.avast.android.purchaseflow.tracking.tracker.nativetemplate.NativeTemplateTrackerImpl
import com.avast.android.purchaseflow.tracking.tracker.valueproposition.ValuePropositionTracker
import com.avast.android.purchaseflow.tracking.tracker.valueproposition.ValuePropositionTrackerImpl
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.LH

/**
 * The `by` clauses create each delegate once, when this object is built, and every delegate holds
 * the same tracker reference. Members of LimitedOfferBannerTracker, ValuePropositionTracker and
 * NativeTemplateTracker are forwarded to those delegates rather than written here. Adding an
 * override for one of their members in this class would replace the forwarded call for that member
 * only.
 */
class TrackingFunnel(private val tracker: Tracker<DomainEvent>) : PurchaseTrackingFunnel,
    LimitedOfferBannerTracker by LimitedOfferBannerTrackerImpl(tracker),
    ValuePropositionTracker by ValuePropositionTrackerImpl(tracker),
    NativeTemplateTracker by NativeTemplateTrackerImpl(tracker) {

    /**
     * Single exit point for every event built in this class. The delegates cannot reach this
     * private method and call the tracker themselves, so any filtering or logging added here
     * affects only the events created in this file, not banner, value-proposition or
     * native-template events.
     */
    private fun trackEvent(event: BasePurchaseFlowEvent) {
        tracker.track(event)
    }

    /**
     * Sends a LicenseRestoreEvent of type STARTED that carries only the session id; no screen or
     * campaign data is attached.
     */
    override fun purchaseFlowReset(sessionId: String) {
        trackEvent(LicenseRestoreEvent(sessionId = sessionId, eventType = LicenseRestoreEvent.EventType.STARTED))
    }

    /**
     * Sends a PurchaseScreenEvent of type FAILED with the failing sku, price, currency, visible
     * offers and the error message; price and currency may be null. A null messagingId becomes
     * "default", and a null campaign type SEASONAL.
     */
    override fun purchaseFailed(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        visibleOffersSkuList: List<*>?,
        price: Float?,
        currency: String?,
        licenseInformation: LicenseInformation?,
        sku: String?,
        errorMessage: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        replacementMode: GoogleReplacementMode,
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.FAILED,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                sku = sku,
                visibleOffersSkuList = visibleOffersSkuList,
                price = price,
                currency = currency,
                error = errorMessage,
                licenseInfo = licenseInformation,
                screenTheme = theme,
                webViewVersion = webViewVersion,
                googleReplacementMode = replacementMode
            )
        )
    }

    /**
     * Sends a MessagingFiredEvent for a messaging placement shown in a session. The campaign type
     * is non-null here, so unlike the screen events it gets no SEASONAL fallback; ipmTest is
     * passed through as given, even when null.
     */
    override fun purchaseMessagingShown(
        sessionId: String,
        messagingId: String,
        placement: MessagingPlacement,
        campaignId: String?,
        campaignCategory: String?,
        campaignType: CampaignType,
        ipmTest: String?
    ) {
        // All arguments are positional, so they follow MessagingFiredEvent's parameter order
        // exactly. Example: campaignId = null and campaignCategory = null are sent as "nocampaign"
        // and "default"; a non-null value is always kept unchanged.
        trackEvent(
            MessagingFiredEvent(
                sessionId,
                messagingId,
                placement,
                campaignId ?: "nocampaign",
                campaignCategory ?: "default",
                campaignType,
                ipmTest
            )
        )
    }

    /**
     * Sends a LicenseRestoreEvent of type FAILED that carries only the session id.
     */
    override fun purchaseStepNotified(sessionId: String) {
        trackEvent(
            LicenseRestoreEvent(
                sessionId = sessionId,
                eventType = LicenseRestoreEvent.EventType.FAILED
            )
        )
    }

    /**
     * Sends a LicenseChangeEvent only when the license information is not empty according to
     * isEmpty(). Otherwise it logs a warning and returns without tracking, so callers receive no
     * signal that the update was dropped.
     */
    override fun purchaseLicenseUpdated(sessionId: String, licenseInformation: LicenseInformation) {
        if (!licenseInformation.isEmpty()) {
            trackEvent(
                LicenseChangeEvent(
                    sessionId = sessionId,
                    licenseInfo = licenseInformation,
                )
            )
        } else {
            // Only a log line is written in this branch; the tracker sees nothing for this
            // session.
            LH.logger.warn("The state where both licenses are null is invalid")
        }
    }

    /**
     * Sends a LicenseRestoreEvent of type SUCCESSFUL that carries only the session id.
     */
    override fun purchaseEventSent(sessionId: String) {
        trackEvent(
            LicenseRestoreEvent(
                sessionId = sessionId,
                eventType = LicenseRestoreEvent.EventType.SUCCESSFUL
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type UPGRADE. Unlike the FAILED and COMPLETE events it
     * carries the screen section, but no price or currency; the reason is left to the event's
     * default.
     */
    override fun purchaseUpgrade(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        sku: String,
        visibleOffersSkuList: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        offerDetails: GoogleSubscriptionOfferDetails?,
        section: Section?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.UPGRADE,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                sku = sku,
                visibleOffersSkuList = visibleOffersSkuList,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion,
                googleSubscriptionOfferDetails = offerDetails,
                section = section
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type CONTENT_LOADED with the reason the screen was opened.
     * sku, price and currency stay null because content loading happens before any product is
     * chosen.
     */
    override fun purchaseScreenContentLoaded(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.CONTENT_LOADED,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                reason = reason,
                visibleOffersSkuList = visibleOffersSkuList,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type COMPLETE. It is the only screen event that carries the
     * order id and the customer info and product option. The screen and campaign fallbacks are the
     * same as in the other screen events.
     */
    override fun purchaseComplete(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        sku: String,
        visibleOffersSkuList: List<*>?,
        price: Float?,
        currency: String?,
        orderId: String?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        customerInfo: String?,
        productOption: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        offerDetails: GoogleSubscriptionOfferDetails?,
        replacementMode: GoogleReplacementMode,
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.COMPLETE,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                sku = sku,
                visibleOffersSkuList = visibleOffersSkuList,
                price = price,
                currency = currency,
                orderId = orderId,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                customerInfo = customerInfo,
                productOption = productOption,
                screenTheme = theme,
                webViewVersion = webViewVersion,
                googleSubscriptionOfferDetails = offerDetails,
                googleReplacementMode = replacementMode
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type CLOSE with the close reason and the section that was
     * showing. sku, price and currency stay null.
     */
    override fun purchaseScreenClose(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        section: Section?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.CLOSE,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                reason = reason,
                visibleOffersSkuList = visibleOffersSkuList,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion,
                section = section
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type OPEN. It carries the same fields as the close event
     * except the section.
     */
    override fun purchaseScreenOpen(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.OPEN,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                reason = reason,
                visibleOffersSkuList = visibleOffersSkuList,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type EXIT that carries only identification fields and the
     * theme.
     */
    override fun purchaseScreenStyled(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        theme: ScreenTheme?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.EXIT,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                screenTheme = theme
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type PAGE_ERROR with the sku and the web-view version.
     */
    override fun purchaseScreenAction(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        sku: String?,
        webViewVersion: String?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.PAGE_ERROR,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                sku = sku,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type PURCHASE_SCREEN_SUBVIEW. It carries the skus of the
     * subview as the visible offers, the section and the block index, which is passed through
     * without any range check.
     */
    override fun purchaseScreenSubview(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        reason: PurchaseScreenReason,
        subview: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        section: Section?,
        blockIndex: Int?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.PURCHASE_SCREEN_SUBVIEW,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                reason = reason,
                visibleOffersSkuList = subview,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion,
                section = section,
                totalSectionCount = blockIndex
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type IMPRESSION with the same fields as the open event.
     */
    override fun purchaseImpression(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<*>?,
        licenseInformation: LicenseInformation?,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.IMPRESSION,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                reason = reason,
                visibleOffersSkuList = visibleOffersSkuList,
                licenseInfo = licenseInformation,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends an OverlayEvent of type PAGE_ERROR for a purchase that failed in an overlay.
     */
    override fun purchaseCampaignChanged(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        sku: String?,
        ipmTest: String?,
    ) {
        trackEvent(
            OverlayEvent(
                sessionId = sessionId,
                eventType = OverlayEvent.EventType.PAGE_ERROR,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType,
                ipmTest = ipmTest
            )
        )
    }

    /**
     * Sends an OverlayEvent of type SHOWN with the theme and web-view version.
     */
    override fun purchaseThemeApplied(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            OverlayEvent(
                sessionId = sessionId,
                eventType = OverlayEvent.EventType.SHOWN,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends an OverlayEvent of type CLOSED. Its arguments are identical to purchaseThemeApplied;
     * only the event type differs.
     */
    override fun purchaseThemeChanged(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            OverlayEvent(
                sessionId = sessionId,
                eventType = OverlayEvent.EventType.CLOSED,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends an OverlayEvent of type ACTION_TAPPED with the same arguments as the shown and
     * closed overlay events.
     */
    override fun purchaseThemeLoaded(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
    ) {
        trackEvent(
            OverlayEvent(
                sessionId = sessionId,
                eventType = OverlayEvent.EventType.ACTION_TAPPED,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType,
                ipmTest = ipmTest,
                screenTheme = theme,
                webViewVersion = webViewVersion
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type WEB_ACTION for an action raised by the page, with its
     * event type and extras. The extras map is passed on as given: it may be null and may hold
     * null keys or values.
     */
    override fun purchaseWebAction(
        sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        sku: String?,
        webAction: WebAction?,
        webViewVersion: String?,
        webActionEventType: String?,
        webActionExtras: Map<String?, String?>?,
        section: Section?
    ) {
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.WEB_ACTION,
                messagingId = messagingId ?: "default",
                campaignId = campaignId,
                campaignCategory = campaignCategory,
                campaignType = campaignType ?: CampaignType.SEASONAL,
                screenId = screenId,
                screenType = screenType ?: PurchaseScreenType.UNDEFINED,
                originId = originId,
                originType = originType,
                sku = sku,
                webAction = webAction,
                webViewVersion = webViewVersion,
                webActionEventType = webActionEventType,
                webActionExtras = webActionExtras,
                section = section
            )
        )
    }
}
