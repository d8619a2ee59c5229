/*
 * Defines the contract for reporting purchase-flow analytics events, with one method per moment in
 * a purchase screen's life: opening, styling, theme loading and changes, content loading,
 * impressions, subviews, user and web actions, upgrades, failures, completion and closing. It
 * holds no state or logic. An implementation receives every fact about an event as arguments, and
 * the shared sessionId ties together the events of one flow. Most methods repeat the same campaign
 * context (messagingId, campaignId, campaignCategory, campaignType) and screen
 * context (originId, originType, screenId, screenType), so callers must supply them on every call. Because
 * it extends three further tracker interfaces, any implementation must also handle limited-offer
 * banner, value-proposition and native-template events.
 */
package com.avast.android.purchaseflow.tracking.tracker

import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import com.avast.android.purchaseflow.tracking.data.Section
import com.avast.android.purchaseflow.tracking.data.WebAction
import com.avast.android.purchaseflow.tracking.tracker.limitedbanner.LimitedOfferBannerTracker
import com.avast.android.purchaseflow.tracking.tracker.nativetemplate.NativeTemplateTracker
import com.avast.android.purchaseflow.tracking.tracker.valueproposition.ValuePropositionTracker

/**
 * Defaults such as theme = null, webViewVersion = null and section = null are declared here, so
 * overriding implementations cannot redeclare them, and every call made through this type gets the
 * same nulls. In purchaseUpgrade, purchaseFailed and purchaseComplete, a required parameter
 * (offerDetails or replacementMode) follows the defaulted ones. A caller that wants the theme
 * defaults must therefore pass those trailing arguments by name, since a positional call would
 * have to spell out theme and webViewVersion. purchaseFlowReset, purchaseStepNotified,
 * purchaseEventSent and purchaseLicenseUpdated carry no campaign or screen context, which leaves
 * sessionId as their only link to the rest of the flow.
 */
interface PurchaseTrackingFunnel :
    LimitedOfferBannerTracker,
    ValuePropositionTracker,
    NativeTemplateTracker {

    /**
     * These event occurs when event that matters for the purchase flow happens
     * that is not connected to specific package (like user's interaction with the layout)
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param sku is the sku the action concerns
     * @param webViewVersion - version of the web view showing the screen
     */
    fun purchaseScreenAction(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        sku: String?,
        webViewVersion: String?)

    /**
     * These event occurs when the flow is closed
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param reason is screen reason
     * @param visibleOffersSkuList is the list of offered skus
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     * @param section - screen section that was shown
     */
    fun purchaseScreenClose(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null,
        section: Section? = null)

    /**
     * User has an incorrect combination of current products (not possible to purchase without losing some existing license)
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param sku is the chosen sku
     * @param visibleOffersSkuList is the list of offered skus
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     * @param offerDetails - specification of the GooglePlay offer in  the web flow
     * @param section - screen section where the purchase started
     */
    fun purchaseUpgrade(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null,
        offerDetails: GoogleSubscriptionOfferDetails?,
        section: Section? = null)

    /**
     * This event should be sent when we reset purchase flow (create new one)
     *
     * @param sessionId is purchase session unique id
     */
    fun purchaseFlowReset(sessionId: String)

    /**
     * This events is sent when we notify about the event to user. e.g. show user a Notification
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param placement is messaging placement.
     */
    fun purchaseMessagingShown(sessionId: String,
        messagingId: String,
        placement: MessagingPlacement,
        campaignId: String?,
        campaignCategory: String?,
        campaignType: CampaignType,
        ipmTest: String?)

    /**
     * This event is sent whenever new theme is applied
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the overlay
     * @param webViewVersion - version of the web view showing the overlay
     */
    fun purchaseThemeApplied(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?)

    /**
     * failed request for purchase
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param visibleOffersSkuList is the list of offered skus
     * @param price          is order price
     * @param currency       is order currency
     * @param licenseInformation is license information when the event occurred
     * @param sku            is the sku that failed
     * @param errorMessage   is the failure reason
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     * @param replacementMode - mode of subscription replacement in Google
     */
    fun purchaseFailed(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null,
        replacementMode: GoogleReplacementMode)

    /**
     * Gets sent when theme for the purchase flow is changed
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the overlay
     * @param webViewVersion - version of the web view showing the overlay
     */
    fun purchaseThemeChanged(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?)

    /**
     * We confirmed our notification
     * @param sessionId is purchase session unique id
     */
    fun purchaseStepNotified(sessionId: String)

    /**
     * When the event is sent to the BE
     * @param sessionId is purchase session unique id
     */
    fun purchaseEventSent(sessionId: String)

    /**
     * This event occurs when impression of presented below screen happened.
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param reason is screen reason
     * @param visibleOffersSkuList is the list of offered skus
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     */
    fun purchaseImpression(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null)

    /**
     * This events is used to update to keep the licenseInformation in the Purchase_Funnel updated
     *
     * @param sessionId is purchase session unique id
     * @param licenseInformation is license information to be stored in the Purchase_Funnel
     */
    fun purchaseLicenseUpdated(sessionId: String, licenseInformation: LicenseInformation)

    /**
     * This method is called when whole screen including pictures subviews and other dynamic content is loaded.
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param reason is screen reason
     * @param visibleOffersSkuList is the list of offered skus
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     */
    fun purchaseScreenContentLoaded(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null)

    /**
     * This event occurs when purchase flow is initialized
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param reason is screen reason
     * @param visibleOffersSkuList is the list of offered skus
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     */
    fun purchaseScreenOpen(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null)

    /**
     * This event occurs when subview of screen is shown
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param reason is screen reason
     * @param subview is the list of skus shown in the subview
     * @param licenseInformation is license information when the event occurred
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the screen
     * @param webViewVersion - version of the web view showing the screen
     * @param section - screen section when the slide is shown
     * @param blockIndex - number of the subview (used only by the web)
     */
    fun purchaseScreenSubview(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null,
        section: Section? = null,
        blockIndex: Int? = null)

    /**
     * This event should be set right after the purchase flow is initialized and DOM is prepared
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param theme - theme used by the screen
     */
    fun purchaseScreenStyled(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType?,
        originId: String?,
        originType: OriginType,
        screenId: String?,
        screenType: PurchaseScreenType?,
        theme: ScreenTheme?)

    /**
     * This event gets sent when we know that the campaign will be changed in the runtime / we want to change when products should be displayed or offers should be applied
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param sku is the sku the change concerns
     * @param ipmTest is the IPM test as "name:variant"
     */
    fun purchaseCampaignChanged(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        sku: String?,
        ipmTest: String?)

    /**
     * This event gets sent when a theme for the screen is loaded
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param ipmTest is the IPM test as "name:variant"
     * @param theme - theme used by the overlay
     * @param webViewVersion - version of the web view showing the overlay
     */
    fun purchaseThemeLoaded(sessionId: String,
        messagingId: String?,
        campaignId: String,
        campaignCategory: String,
        campaignType: CampaignType,
        ipmTest: String?,
        theme: ScreenTheme?,
        webViewVersion: String?)

    /**
     * This events occurs when event that matters for the purchase flow happens
     * that is not connected to specific package (like user's interaction with the layout)
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param originId is id of the place which displays this purchase flow
     * @param originType is type of the method which should display this purchase flow
     * @param screenId is id of the purchase screen
     * @param screenType is screen type
     * @param sku is the sku the action concerns
     * @param webAction  - web action used by the web
     * @param webViewVersion - version of the web view showing the screen
     * @param webActionEventType - string name of the web action, used by web only
     * @param webActionExtras - extra key/value pairs of the web action
     * @param section - screen section when the webAction has happened
     */
    fun purchaseWebAction(sessionId: String,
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
        section: Section?)

    /**
     * Gets sent when a request / action to purchase some subscription was done.
     * The purchase can be refused by the shop or by the user.
     */
    fun purchaseComplete(sessionId: String,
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
        theme: ScreenTheme? = null,
        webViewVersion: String? = null,
        offerDetails: GoogleSubscriptionOfferDetails?,
        replacementMode: GoogleReplacementMode)

}
