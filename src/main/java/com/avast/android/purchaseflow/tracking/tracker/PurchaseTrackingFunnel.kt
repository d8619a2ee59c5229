/*
 * Defines the contract for reporting purchase-flow analytics events, with one method per moment in
 * a purchase screen's life: opening, styling, theme loading and changes, content loading,
 * impressions, subviews, user and web actions, upgrades, failures, completion and closing. It
 * holds no state or logic. An implementation receives every fact about an event as arguments, and
 * the shared sessionId ties together the events of one flow. Most methods repeat the same campaign
 * context (messagingId, campaignId, campaignCategory, campaignType, campaignName) and screen
 * context (originType, originId, screenType), so callers must supply them on every call. Because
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
 * Defaults such as theme = null, themeName = null and section = null are declared here, so
 * overriding implementations cannot redeclare them, and every call made through this type gets the
 * same nulls. In purchaseUpgrade, purchaseFailed and purchaseComplete, a required parameter
 * (offerDetails or replacementMode) follows the defaulted ones. A caller that wants the theme
 * defaults must therefore pass those trailing arguments by name, since a positional call would
 * have to spell out theme and themeName. purchaseFlowReset, purchaseStepNotified,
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
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenName - string name of the web action, used by web only
     * @param action is user action
     */
    fun purchaseScreenAction(sessionId: String,
                             messagingId: String?,
                             campaignId: String,
                             campaignCategory: String,
                             campaignType: CampaignType,
                             campaignName: String?,
                             originType: OriginType,
                             originId: String,
                             screenType: PurchaseScreenType,
                             screenName: String,
                             action: String)

    /**
     * These event occurs when the flow is closed
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenReason is screen reason
     * @param products is supported sku
     * @param licenseInformation is license information when the event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     */
    fun purchaseScreenClose(sessionId: String,
                            messagingId: String?,
                            campaignId: String,
                            campaignCategory: String,
                            campaignType: CampaignType,
                            campaignName: String?,
                            originType: OriginType,
                            originId: String,
                            screenType: PurchaseScreenType,
                            screenReason: PurchaseScreenReason,
                            products: List<Product>?,
                            licenseInformation: LicenseInformation?,
                            licenseState: String,
                            theme: ScreenTheme? = null,
                            themeName: String? = null,
                            section: Section? = null)

    /**
     * User has an incorrect combination of current products (not possible to purchase without losing some existing license)
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenName - string name of the web action, used by web only
     * @param products is supported sku
     * @param licenseInformation is license information when the event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     * @param offerDetails - specification of the GooglePlay offer in  the web flow
     */
    fun purchaseUpgrade(sessionId: String,
                        messagingId: String?,
                        campaignId: String,
                        campaignCategory: String,
                        campaignType: CampaignType,
                        campaignName: String?,
                        originType: OriginType,
                        originId: String,
                        screenType: PurchaseScreenType,
                        screenName: String,
                        products: List<Product>?,
                        licenseInformation: LicenseInformation?,
                        licenseState: String,
                        theme: ScreenTheme? = null,
                        themeName: String? = null,
                        offerDetails: GoogleSubscriptionOfferDetails,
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
                               messagingId: String?,
                               placement: MessagingPlacement,
                               campaignId: String,
                               campaignCategory: String,
                               campaignType: CampaignType,
                               campaignName: String?)

    /**
     * This event is sent whenever new theme is applied
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     */
    fun purchaseThemeApplied(sessionId: String,
                             messagingId: String?,
                             campaignId: String,
                             campaignCategory: String,
                             campaignType: CampaignType,
                             campaignName: String?,
                             theme: ScreenTheme,
                             themeName: String)

    /**
     * failed request for purchase
     *
     * @param sessionId      is purchase session unique id
     * @param messagingId    is messaging id associated to the event
     * @param campaignId     is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param products       is supported sku
     * @param price          is order price
     * @param currency       is order currency
     * @param licenseInformation is license information when the event occurred
     * @param licenseState   is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     * @param replacementMode - mode of subscription replacement in Google
     */
    fun purchaseFailed(sessionId: String,
                       messagingId: String?,
                       campaignId: String,
                       campaignCategory: String,
                       campaignType: CampaignType,
                       campaignName: String?,
                       originType: OriginType,
                       originId: String,
                       screenType: PurchaseScreenType,
                       products: List<Product>?,
                       price: Float?,
                       currency: String,
                       licenseInformation: LicenseInformation?,
                       licenseState: String,
                       failureReason: String,
                       theme: ScreenTheme? = null,
                       themeName: String? = null,
                       replacementMode: GoogleReplacementMode)


    /**
     * Gets sent when theme for the purchase flow is changed
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     *
     */
    fun purchaseThemeChanged(sessionId: String,
                             messagingId: String?,
                             campaignId: String,
                             campaignCategory: String,
                             campaignType: CampaignType,
                             campaignName: String?,
                             theme: ScreenTheme,
                             themeName: String)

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
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenReason is screen reason
     * @param products is supported sku
     * @param licenseInformation is license information when event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     */
    fun purchaseImpression(sessionId: String,
                           messagingId: String?,
                           campaignId: String,
                           campaignCategory: String,
                           campaignType: CampaignType,
                           campaignName: String?,
                           originType: OriginType,
                           originId: String,
                           screenType: PurchaseScreenType,
                           screenReason: PurchaseScreenReason,
                           products: List<Product>?,
                           licenseInformation: LicenseInformation?,
                           licenseState: String,
                           theme: ScreenTheme? = null,
                           themeName: String? = null)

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
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenReason is screen reason
     * @param products is supported sku
     * @param licenseInformation is license information when the event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - screen theme (like Material, Flat...)
     */
    fun purchaseScreenContentLoaded(sessionId: String,
                                    messagingId: String?,
                                    campaignId: String,
                                    campaignCategory: String,
                                    campaignType: CampaignType,
                                    campaignName: String?,
                                    originType: OriginType,
                                    originId: String,
                                    screenType: PurchaseScreenType,
                                    screenReason: PurchaseScreenReason,
                                    products: List<Product>?,
                                    licenseInformation: LicenseInformation?,
                                    licenseState: String,
                                    theme: ScreenTheme? = null,
                                    themeName: String? = null)

    /**
     * This event occurs when purchase flow is initialized
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenReason is screen reason
     * @param products is supported sku
     * @param licenseInformation is license information when the event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     */
    fun purchaseScreenOpen(sessionId: String,
                           messagingId: String?,
                           campaignId: String,
                           campaignCategory: String,
                           campaignType: CampaignType,
                           campaignName: String?,
                           originType: OriginType,
                           originId: String,
                           screenType: PurchaseScreenType,
                           screenReason: PurchaseScreenReason,
                           products: List<Product>?,
                           licenseInformation: LicenseInformation?,
                           licenseState: String,
                           theme: ScreenTheme? = null,
                           themeName: String? = null)

    /**
     * This event occurs when subview of screen is shown
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenReason is screen reason
     * @param products is supported sku
     * @param licenseInformation is license information when the event occurred
     * @param licenseState is current license state. (like Paid, Free, ...)
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     * @param section - screen section when the slide is shown
     * @param subviewIndex - number of the subview (used only by the web)
     */
    fun purchaseScreenSubview(sessionId: String,
                              messagingId: String?,
                              campaignId: String,
                              campaignCategory: String,
                              campaignType: CampaignType,
                              campaignName: String?,
                              originType: OriginType,
                              originId: String,
                              screenType: PurchaseScreenType,
                              screenReason: PurchaseScreenReason,
                              products: List<Product>?,
                              licenseInformation: LicenseInformation?,
                              licenseState: String,
                              theme: ScreenTheme? = null,
                              themeName: String? = null,
                              section: Section? = null,
                              subviewIndex: Int? = null)

    /**
     * This event should be set right after the purchase flow is initialized and DOM is prepared
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param theme - node's name of the theme used by the web
     */
    fun purchaseScreenStyled(sessionId: String,
                             messagingId: String?,
                             campaignId: String,
                             campaignCategory: String,
                             campaignType: CampaignType,
                             campaignName: String?,
                             originType: OriginType,
                             originId: String,
                             screenType: PurchaseScreenType,
                             theme: ScreenTheme)

    /**
     * This event gets sent when we know that the campaign will be changed in the runtime / we want to change when products should be displayed or offers should be applied
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param newCampaignName - a name that will be replaced in existing purchase flow
     */
    fun purchaseCampaignChanged(sessionId: String,
                                messagingId: String?,
                                campaignId: String,
                                campaignCategory: String,
                                campaignType: CampaignType,
                                campaignName: String?,
                                newCampaignName: String)

    /**
     * This event gets sent when a theme for the screen is loaded
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param theme - node's name of the theme used by the web
     * @param themeName - string name of the theme used by this flow
     */
    fun purchaseThemeLoaded(sessionId: String,
                            messagingId: String?,
                            campaignId: String,
                            campaignCategory: String,
                            campaignType: CampaignType,
                            campaignName: String?,
                            theme: ScreenTheme,
                            themeName: String
    )

    /**
     * This events occurs when event that matters for the purchase flow happens
     * that is not connected to specific package (like user's interaction with the layout)
     *
     * @param sessionId is purchase session unique id
     * @param messagingId is messaging id associated to the event
     * @param campaignId is campaign id associated to the event
     * @param campaignCategory is campaign category
     * @param campaignType is campaign type
     * @param campaignName is campaign name
     * @param originType is type of the method which should display this purchase flow
     * @param originId is type of the method which should display this purchase flow
     * @param screenType is screen name
     * @param screenName - string name of the web action, used by web only
     * @param webAction  - web action used by the web
     * @param section - screen section when the webAction has happened
     */
    fun purchaseWebAction(sessionId: String,
                          messagingId: String?,
                          campaignId: String,
                          campaignCategory: String,
                          campaignType: CampaignType,
                          campaignName: String?,
                          originType: OriginType,
                          originId: String,
                          screenType: PurchaseScreenType,
                          screenName: String,
                          webAction: WebAction,
                          url: String?,
                          title: String?,
                          params: Map<WebActionParamsEnum, String>,
                          section: Section?)

    /**
     * Gets sent when a request / action to purchase some subscription was done.
     * The purchase can be refused by the shop or by the user.
     */
    fun purchaseComplete(sessionId: String,
                         messagingId: String?,
                         campaignId: String,
                         campaignCategory: String,
                         campaignType: CampaignType,
                         campaignName: String?,
                         originType: OriginType,
                         originId: String,
                         screenType: PurchaseScreenType,
                         screenName: String,
                         products: List<Product>?,
                         price: Float?,
                         currency: String,
                         orderId: String,
                         licenseInformation: LicenseInformation?,
                         licenseState: String,
                         licenseId: String,
                         productId: String,
                         theme: ScreenTheme? = null,
                         themeName: String? = null,
                         offerDetails: GoogleSubscriptionOfferDetails,
                         replacementMode: GoogleReplacementMode)

}
