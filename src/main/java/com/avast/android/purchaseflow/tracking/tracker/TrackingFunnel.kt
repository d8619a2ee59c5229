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
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.LH

/**
 * The `by` clauses create each delegate once, when this object is built, and every delegate holds
 * the same tracker reference. Members of LimitedOfferBannerTracker, ValuePropositionTracker and
 * NativeTemplateTracker are forwarded to those delegates rather than written here. Adding an
 * override for one of their members in this class would replace the forwarded call for that member
 * only.
 */
internal class TrackingFunnel(private val tracker: Tracker) : PurchaseTrackingFunnel,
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
     * Sends a PurchaseScreenEvent of type FAILED. The reason is always null, and the SKU, price,
     * currency and visible-offer list are passed through; price and currency may be null. Example:
     * screenName = null and campaignId = "spring" yield screenName "purchase_screen" and
     * campaignId "spring", while a null messagingId becomes "default".
     */
    override fun purchaseFailed(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        visibleOffersSkuList: List<String?>,
        price: Float?,
        currency: String?,
        information: LicenseInformation?,
        sku: String,
        customerInfo: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        googleReplacementMode: GoogleReplacementMode,
    ) {
        // The unnamed arguments after the named ones (campaign type, category, screen type, sku,
        // origin id and type) are bound by position. Kotlin accepts that only while every named
        // argument before them is also in its own position, so reordering PurchaseScreenEvent's
        // constructor parameters either breaks the build or silently shifts values between
        // same-typed slots.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.FAILED,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = null,
                sku,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                price = price,
                currency = currency,
                errorMessage = customerInfo,
                licenseInfo = information,
                theme = theme,
                customerInfo = webViewVersion,
                googleReplacementMode = googleReplacementMode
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
        messagingType: MessagingPlacement,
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
                messagingType,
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
    override fun purchaseLicenseUpdated(sessionId: String, licenseInfo: LicenseInformation) {
        if (!licenseInfo.isEmpty()) {
            trackEvent(
                LicenseChangeEvent(
                    sessionId = sessionId,
                    licenseInfo = licenseInfo,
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
     * carries the subscription offer details and the screen section, but no price or currency.
     * Those two parameters are left to PurchaseScreenEvent's own defaults, and the reason is
     * always null.
     */
    override fun purchaseUpgrade(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        sku: String,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
        details: GoogleSubscriptionOfferDetails?,
        section: Section?
    ) {
        // As in the other screen events, the positional run from campaign type through origin type
        // depends on PurchaseScreenEvent's parameter order, and missing name, campaign and
        // messaging ids fall back to "purchase_screen", "nocampaign" and "default".
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.UPGRADE,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = null,
                sku,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
                customerInfo = customerInfo,
                googleSubscriptionOfferDetails = details,
                purchaseScreenSection = section
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type CONTENT_LOADED with the reason the screen was opened.
     * sku, price and currency are set explicitly to null because content loading happens before
     * any product is chosen.
     */
    override fun purchaseScreenContentLoaded(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // Every argument here is named, so this call, unlike its neighbours, does not depend on
        // the order of PurchaseScreenEvent's constructor parameters.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.CONTENT_LOADED,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType = campaignType ?: CampaignType.SEASONAL,
                campaignCategory = campaignCategory,
                screenType = screenType,
                purchaseScreenReason = reason,
                sku = null,
                originId = originId,
                originType = originType,
                visibleOffersSkusList = visibleOffersSkuList,
                price = null,
                currency = null,
                customerInfo = customerInfo,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type COMPLETE. It is the only screen event that requires a
     * non-null orderId and licenseInfo and that also sets pageUrl, a campaign variant, offer
     * details and replacement mode. The screen and campaign fallbacks are the same as in the other
     * screen events.
     */
    override fun purchaseComplete(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        sku: String,
        visibleOffersSkuList: List<String?>,
        price: Float?,
        currency: String?,
        orderId: String,
        licenseInfo: LicenseInformation,
        customerInfo: String?,
        screenId: String?,
        pageUrl: String?,
        theme: ScreenTheme?,
        webViewVersion: String?,
        details: GoogleSubscriptionOfferDetails?,
        googleReplacementMode: GoogleReplacementMode,
    ) {
        // The screenId parameter is what fills the event's campaignVariant field; no other method
        // here sets that field.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.COMPLETE,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = null,
                sku,
                originId,
                originType,
                pageUrl = pageUrl,
                campaignVariant = screenId,
                visibleOffersSkusList = visibleOffersSkuList,
                price = price,
                currency = currency,
                webViewVersion = customerInfo,
                orderId = orderId,
                licenseInfo = licenseInfo,
                theme = theme,
                customerInfo = webViewVersion,
                googleSubscriptionOfferDetails = details,
                googleReplacementMode = googleReplacementMode
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type CLOSE with the close reason and the section that was
     * showing. sku is always null, and price and currency are left to the event defaults.
     */
    override fun purchaseScreenClose(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
        section: Section?
    ) {
        // The reason is passed through unchanged; unlike campaign type it has no fallback because
        // the parameter is non-null.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.CLOSE,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = reason,
                sku = null,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
                customerInfo = customerInfo,
                purchaseScreenSection = section
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type OPEN. It carries the same fields as the close event
     * except the section, and sku is always null.
     */
    override fun purchaseScreenOpen(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // The fallbacks work as elsewhere: for example, campaignType = null becomes
        // CampaignType.SEASONAL, and a null messagingId becomes "default".
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.OPEN,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = reason,
                sku = null,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
                customerInfo = customerInfo,
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type EXIT that carries only identification fields and the
     * theme. Visible SKUs, license info, web-view data and section are not supplied and so take
     * the event's defaults; reason and sku are null.
     */
    override fun purchaseScreenStyled(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        theme: ScreenTheme?
    ) {
        // Only the theme is added to the identification fields here; this is the smallest
        // PurchaseScreenEvent built in this class.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.EXIT,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = null,
                sku = null,
                originId,
                originType,
                theme = theme
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type PAGE_ERROR with the error message. reason and sku are
     * null, and visible offers, license info and theme are left to the event defaults.
     */
    override fun purchaseScreenAction(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        errorMessage: String?,
        pageUrl: String?
    ) {
        // sessionId is passed by position as the first argument, which relies on it remaining the
        // first constructor parameter.
        trackEvent(
            PurchaseScreenEvent(
                sessionId,
                eventType = PurchaseScreenEvent.EventType.PAGE_ERROR,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = null,
                sku = null,
                originId,
                originType,
                errorMessage = errorMessage,
                customerInfo = pageUrl
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type PURCHASE_SCREEN_SUBVIEW. It carries everything the open
     * event does, plus the section and a page number; the page is nullable and is passed through
     * without any range check.
     */
    override fun purchaseScreenSubview(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
        section: Section?,
        page: Int?
    ) {
        // The page number is forwarded as given, so a null page reaches the event as null and a
        // negative one is not rejected here.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.PURCHASE_SCREEN_SUBVIEW,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = reason,
                sku = null,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
                customerInfo = customerInfo,
                purchaseScreenSection = section,
                page = page
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type IMPRESSION with the same fields as the open event:
     * reason, visible offers, license info, web-view version, theme and customer info, with sku
     * always null.
     */
    override fun purchaseImpression(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        reason: PurchaseScreenReason,
        visibleOffersSkuList: List<String?>,
        information: LicenseInformation?,
        webViewVersion: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // The field set matches purchaseScreenOpen exactly; the two events differ only in their
        // event type.
        trackEvent(
            PurchaseScreenEvent(
                sessionId = sessionId,
                eventType = PurchaseScreenEvent.EventType.IMPRESSION,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                purchaseScreenReason = reason,
                sku = null,
                originId,
                originType,
                visibleOffersSkusList = visibleOffersSkuList,
                licenseInfo = information,
                theme = theme,
                webViewVersion = webViewVersion,
                customerInfo = customerInfo,
            )
        )
    }

    /**
     * Sends an OverlayEvent of type PAGE_ERROR. It is the only overlay method whose campaign type
     * is nullable, so only here does a missing type fall back to SEASONAL.
     */
    override fun purchaseCampaignChanged(
        sessionId: String,
        messagingId: String,
        screenName: String?,
        campaignId: String?,
        campaignType: CampaignType?,
        campaignCategory: String?,
        customerInfo: String?,
    ) {
        // All arguments are positional and follow OverlayEvent's parameter order, including the
        // event type and messagingId. The trailing customerInfo fills whichever parameter comes
        // next in that constructor.
        trackEvent(
            OverlayEvent(
                sessionId,
                OverlayEvent.EventType.PAGE_ERROR,
                messagingId,
                screenName ?: "nocampaign",
                campaignId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                customerInfo
            )
        )
    }

    /**
     * Sends an OverlayEvent of type SHOWN with the theme and customer info. The campaign type is
     * non-null, so it has no fallback; the screen name and campaign id still get string defaults
     * when null.
     */
    override fun purchaseThemeApplied(
        sessionId: String,
        messagingId: String,
        screenName: String?,
        campaignId: String?,
        campaignType: CampaignType,
        campaignCategory: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // The leading arguments are positional up to the campaign type, and campaign category,
        // theme and user info are named; customerInfo feeds the event's userInfo field.
        trackEvent(
            OverlayEvent(
                sessionId,
                eventType = OverlayEvent.EventType.SHOWN,
                messagingId,
                screenName ?: "nocampaign",
                campaignId ?: "default",
                campaignType,
                campaignCategory = campaignCategory,
                theme = theme,
                userInfo = customerInfo
            )
        )
    }

    /**
     * Sends an OverlayEvent of type CLOSED. Its arguments and fallbacks are identical to
     * purchaseThemeApplied; only the event type differs.
     */
    override fun purchaseThemeChanged(
        sessionId: String,
        messagingId: String,
        screenName: String?,
        campaignId: String?,
        campaignType: CampaignType,
        campaignCategory: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // As in the shown and tapped variants, customerInfo is sent as userInfo, and the theme may
        // be null.
        trackEvent(
            OverlayEvent(
                sessionId,
                eventType = OverlayEvent.EventType.CLOSED,
                messagingId,
                screenName ?: "nocampaign",
                campaignId ?: "default",
                campaignType,
                campaignCategory = campaignCategory,
                theme = theme,
                userInfo = customerInfo
            )
        )
    }

    /**
     * Sends an OverlayEvent of type ACTION_TAPPED with the same arguments and fallbacks as the
     * shown and closed overlay events.
     */
    override fun purchaseThemeLoaded(
        sessionId: String,
        messagingId: String,
        screenName: String?,
        campaignId: String?,
        campaignType: CampaignType,
        campaignCategory: String?,
        theme: ScreenTheme?,
        customerInfo: String?,
    ) {
        // The argument layout matches the other two theme overlay calls, so a change to
        // OverlayEvent's parameter order has to be reflected in all three.
        trackEvent(
            OverlayEvent(
                sessionId,
                eventType = OverlayEvent.EventType.ACTION_TAPPED,
                messagingId,
                screenName ?: "nocampaign",
                campaignId ?: "default",
                campaignType,
                campaignCategory = campaignCategory,
                theme = theme,
                userInfo = customerInfo
            )
        )
    }

    /**
     * Sends a PurchaseScreenEvent of type WEB_ACTION for an action raised by the page.
     * actionPayload is sent as chosenActionRefSku. The params map is passed on as given: it may be
     * null and may hold null keys or values. Reason, sku, visible offers and license info are not
     * supplied and take the event defaults.
     */
    override fun purchaseWebAction(
        sessionId: String,
        screenName: String?,
        campaignId: String?,
        messagingId: String?,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        campaignCategory: String?,
        screenType: PurchaseScreenType,
        webViewVersion: String?,
        webAction: WebAction?,
        pageUrl: String?,
        actionPayload: String?,
        params: Map<String?, String?>?,
        section: Section?
    ) {
        // After screenType every argument is named, so only the leading positional ones depend on
        // PurchaseScreenEvent's parameter order.
        trackEvent(
            PurchaseScreenEvent(
                sessionId,
                eventType = PurchaseScreenEvent.EventType.WEB_ACTION,
                screenName = screenName ?: "purchase_screen",
                campaignId = campaignId ?: "nocampaign",
                messagingId = messagingId ?: "default",
                campaignType ?: CampaignType.SEASONAL,
                campaignCategory,
                screenType,
                chosenActionRefSku = actionPayload,
                originId = originId,
                originType = originType,
                errorMessage = webViewVersion,
                webAction = webAction,
                customerInfo = pageUrl,
                actionParams = params,
                purchaseScreenSection = section
            )
        )
    }

}
