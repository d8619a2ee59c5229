/*
 * Turns licensing and paywall moments into analytics events, and keeps a small memory of license
 * state so that a change of state is reported once. Most public methods build an event name from
 * Category, ActionName or ElementName strings joined by colons. They pack parameters keyed by
 * lowercased Param names or the hashtags key and hand them to the map-based trackEvent, which
 * forwards to Provider.analyticsDispatcher. updatePreferences, trackLogin and trackPurchaseSuccess
 * also read and write the AnalyticsPreferences obtained from Provider, comparing stored values
 * with new ones to decide which events fire. trackClick, trackScreenView and the string-only
 * trackEvent go to Provider.tracker instead, and do nothing when it is null.
 */
package com.pritario.licensing.analytics

import android.content.Context
import com.avast.android.burger.reporter.ContextItemData
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.tracking2.commonEvents.AppActionEvent
import com.avast.android.tracking2.commonEvents.ScreenViewEvent
import com.avast.android.tracking2.commonEvents.UiElementEvent
import com.pritario.analytics.trackScreenView
import com.pritario.license.logger.LH
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Licensing SDK analytics events logger.
 */
class Analytics {
    /**
     * Holds the shared instance. Kotlin's lazy defaults to synchronized initialization, so
     * concurrent first calls to getInstance still get one Analytics object.
     */
    companion object {
        /**
         * Parameter key for the free-text hashtags string that most paywall events carry alongside
         * the Param keys.
         */
        private const val HASHTAGS_KEY = "hashtags"

        private val lazyInstance = lazy { Analytics() }

        /** Returns singleton instance of [Analytics] */
        fun getInstance(): Analytics = lazyInstance.value
    }

    /**
     * Event-name prefixes. Public methods append ':' and an ActionName or element string, so
     * LICENSE_INFORMATION with RENEWAL gives "license-information:renewal".
     */
    object Category {
        const val LICENSE_INFORMATION = "license-information"
        const val ONBOARD_PAYWALL = "onboard paywall"
        const val OFFER_CARD = "onboarding_offer_cards"
        const val RENEWAL_PAYWALL = "renewal paywall"
        const val UPSELL = "upsell"
        const val CLOSE_PAYWALL_CONFIRMATION = "close confirmation"
        const val ACCOUNT_INFORMATION = "account-information"
        const val ONBOARDING = "onboarding"
        const val VALUE_PROPOSITION = "value proposition"
    }

    /**
     * Element suffix shared by the license and account manage events.
     */
    object ElementName {
        const val MANAGE = "manage"
    }

    object ScreenName

    object OriginId {
        const val SIGN_IN = "sign in"
    }

    /**
     * Parameter names are written as enum constants and sent through key, so renaming a constant
     * changes the parameter name every event sends.
     */
    private enum class Param {
        PRODUCTS_OFFERED,
        PRODUCT_PURCHASING,
        PRODUCT_ID,
        ITEM_ID,
        ITEM_NAME,
        PRODUCT_NAME,
        CURRENCY,
        VALUE,
        TRANSACTION_ID,
        TRANSACTION_CURRENCY,
        N360_PURCHASE_CURRENCY,
        N360_PURCHASE_PRICE,
        EVENT_COUNT,
        GP_RESPONSE,
        SUBSCRIPTION_START_DATE,
        TRIAL_START_DATE,
        USER_STATUS,
        PSN,
        APP_ERROR
    }

    /**
     * Lowercases the constant name with the root locale, so ITEM_ID becomes "item_id" whatever
     * the device locale.
     */
    private val Param.key get() = name.lowercase(Locale.ROOT)

    /**
     * Feature id attached to every UiElementEvent, ScreenViewEvent and AppActionEvent sent through
     * Provider.tracker.
     */
    private object FeatureId {
        const val APP_ID = "licensing"
    }

    /**
     * Action suffixes. INIT, RENEWAL_DISPLAYED and CLOSE_CONFIRMATION_DISPLAYED share the value
     * "displayed", so those events differ only by the category they are joined to.
     */
    object ActionName {
        const val RENEWAL = "renewal"
        const val ITEM_VIEW = "view item"
        const val PURCHASE_IMPRESSION = "purchase impression"
        const val PURCHASE_OPTIONS = "purchase options"
        const val RENEWAL_CANCELLATION_HOWTO = "renewal cancellation how to"
        const val CONTRACT_CANCELLATION = "contract cancellation"
        const val REDEEM_SUBSCRIPTION = "redeem subscription"
        const val RESTORE_PURCHASE = "restore purchase"
        const val INIT = "displayed"
        const val RENEWAL_DISPLAYED = "displayed"
        const val CHOOSE_PLAN = "choose plan"
        const val CLOSE_CONFIRMATION_DISPLAYED = "displayed"
        const val CLOSE_CONFIRMATION_CANCELLED = "cancelled"
        const val CLOSE_CONFIRMATION_PAYWALL_EXIT = "exit app"
        const val EULA_SCREEN = "eula"
        const val ACCOUNT_SIGNED = "account_signed"
        const val REWIND_SEGMENT = "rewind segment"
        const val SKIP_SEGMENT = "skip segment"
        const val SKIP = "skip"
        const val COMPLETE = "complete"
        const val PRODUCT_CARD_COLLECTION_SCROLL = "product card collection scroll ended"
    }

    /**
     * Failure counterpart of trackGpPurchaseSuccess. The response code is sent as its decimal
     * string, so a code of 7 appears as "7".
     */
    private fun trackGpPurchaseFailed(
        productId: String,
        responseCode: Int,
        hashtags: String
    ) {
        trackEvent(
            "gp purchase:failed",
            mapOf(
                Param.GP_RESPONSE.key to responseCode.toString(),
                Param.PRODUCT_PURCHASING.key to productId,
                HASHTAGS_KEY to hashtags
            )
        )
    }

    /**
     * The event name embeds the raw product id rather than a cleaned product name, so every
     * distinct id yields a distinct event name. The price goes through formatValue before sending.
     */
    private fun trackN360Purchase(
        productId: String,
        price: String,
        currencyCode: String,
        hashTags: String
    ) {
        trackEvent(
            "purchased_$productId",
            mapOf(
                Param.N360_PURCHASE_PRICE.key to price.keepNumericChars(),
                Param.N360_PURCHASE_CURRENCY.key to currencyCode,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    private fun trackPurchasedSku(
        productName: String,
        hashTags: String
    ) {
        // The event suffix is the product name passed through removeNonWordChars and then
        // lowercased, so names that differ only in case map to the same event.
        val formattedSkuName = productName.removeNonWordChars().lowercase()
        trackEvent(
            "purchased_$formattedSkuName",
            mapOf(HASHTAGS_KEY to hashTags)
        )
    }

    /**
     * Reads the product that trackPurchaseSuccess saved to preferences. It is called only from
     * updatePreferences on a trial-to-premium change, so the values describe the purchase stored
     * earlier.
     */
    private fun trackConverted(analyticsPreferences: AnalyticsPreferences) {
        val formattedSkuName = analyticsPreferences.productName.removeNonWordChars().lowercase()
        trackEvent(
            "converted_$formattedSkuName",
            mapOf(
                Param.ITEM_ID.key to analyticsPreferences.productId,
                Param.ITEM_NAME.key to analyticsPreferences.productName,
                Param.VALUE.key to analyticsPreferences.productPrice.keepNumericChars(),
                Param.CURRENCY.key to analyticsPreferences.productCurrency
            )
        )
    }

    /**
     * Generic purchase event, sent with VALUE and CURRENCY keys, unlike trackAfPurchase, which
     * uses TRANSACTION_CURRENCY.
     */
    private fun trackPurchase(
        sku: String,
        productName: String,
        price: String,
        currencyCode: String,
        hashTags: String
    ) {
        trackEvent(
            "purchase",
            mapOf(
                Param.ITEM_ID.key to sku,
                Param.ITEM_NAME.key to productName,
                Param.VALUE.key to price.keepNumericChars(),
                Param.CURRENCY.key to currencyCode,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Carries the same product data as trackPurchase, plus order id and start date. The date is
     * passed in rather than computed here, so it matches the subscription start date saved to
     * preferences.
     */
    private fun trackAfPurchase(
        sku: String,
        productName: String,
        price: String,
        currencyCode: String,
        orderId: String,
        date: String,
        hashTags: String
    ) {
        trackEvent(
            "p55:paywall:af:purchase",
            mapOf(
                Param.ITEM_ID.key to sku,
                Param.ITEM_NAME.key to productName,
                Param.VALUE.key to price.keepNumericChars(),
                Param.TRANSACTION_CURRENCY.key to currencyCode,
                Param.TRANSACTION_ID.key to orderId,
                Param.SUBSCRIPTION_START_DATE.key to date,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Formats the current time as two-digit month, two-digit day and four-digit year separated by
     * dots, in the device time zone. A new formatter is built on each call, so no SimpleDateFormat
     * instance is shared between threads.
     */
    private fun formatCurrentDate(): String = SimpleDateFormat(
        "MM.dd.yyyy",
        Locale.getDefault()
    ).format(Calendar.getInstance().time)

    /**
     * Sent only together with trackAbTestPlansShow, from trackPlansShown.
     */
    private fun trackPurchaseImpression(hashTags: String) {
        trackEvent(ActionName.PURCHASE_IMPRESSION, mapOf(HASHTAGS_KEY to hashTags))
    }

    /**
     * Hard-codes the response "0", so success and failure events share the GP_RESPONSE key with
     * values of the same string form.
     */
    private fun trackGpPurchaseSuccess(
        productId: String,
        hashTags: String
    ) {
        trackEvent(
            "gp purchase:success",
            mapOf(
                Param.GP_RESPONSE.key to "0",
                Param.PRODUCT_PURCHASING.key to productId,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Backs the public trackItemView. The count is sent as a string, like every numeric parameter
     * in this class.
     */
    private fun trackAfViewItem(
        productId: String,
        productName: String,
        eventCount: Int,
        hashTags: String
    ) {
        trackEvent(
            "p55:paywall:af:${ActionName.ITEM_VIEW}",
            mapOf(
                Param.ITEM_ID.key to productId,
                Param.ITEM_NAME.key to productName,
                Param.EVENT_COUNT.key to eventCount.toString(),
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Sent together with its A/B-variant counterpart by trackProductSelect.
     */
    private fun trackProductSelection(
        productId: String,
        productName: String,
        hashTags: String
    ) {
        trackEvent(
            "onboarding:product selection",
            mapOf(
                Param.ITEM_ID.key to productId,
                Param.ITEM_NAME.key to productName,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Reports a move into the Canceled state. It runs before updatePreferences stores the new
     * state, so USER_STATUS carries the state the user left, not "Canceled".
     */
    private fun trackSubscriptionDisabled(analyticsPreferences: AnalyticsPreferences) {
        trackEvent(
            "p55:paywall:subscription disabled",
            mapOf(
                Param.USER_STATUS.key to analyticsPreferences.lastProductState,
                Param.PSN.key to analyticsPreferences.lastPsn,
                Param.ITEM_ID.key to analyticsPreferences.productId,
                Param.ITEM_NAME.key to analyticsPreferences.productName,
                Param.TRANSACTION_ID.key to analyticsPreferences.orderId,
                Param.TRIAL_START_DATE.key to analyticsPreferences.trialStartDate,
                Param.SUBSCRIPTION_START_DATE.key to analyticsPreferences.subscriptionStartDate
            )
        )
    }

    /**
     * Same parameters as trackSubscriptionDisabled under its own name. It also runs before the new
     * state is stored, so USER_STATUS holds the previous state rather than "Expired".
     */
    private fun trackSubscriptionExpired(analyticsPreferences: AnalyticsPreferences) {
        trackEvent(
            "p55:paywall:subscription expired",
            mapOf(
                Param.USER_STATUS.key to analyticsPreferences.lastProductState,
                Param.PSN.key to analyticsPreferences.lastPsn,
                Param.ITEM_ID.key to analyticsPreferences.productId,
                Param.ITEM_NAME.key to analyticsPreferences.productName,
                Param.TRANSACTION_ID.key to analyticsPreferences.orderId,
                Param.TRIAL_START_DATE.key to analyticsPreferences.trialStartDate,
                Param.SUBSCRIPTION_START_DATE.key to analyticsPreferences.subscriptionStartDate
            )
        )
    }

    /**
     * The event name ends with the purchase-request string, so each variant gets its own name:
     * variant "b" gives "abtest_purchase_failed_b". This event uses PRODUCT_ID where the plain
     * events use ITEM_ID.
     */
    private fun trackAbTestError(
        purchaseRequestLogic: String,
        productId: String,
        responseCode: Int,
        hashTags: String
    ) {
        trackEvent(
            "abtest_purchase_failed_$purchaseRequestLogic",
            mapOf(
                Param.PRODUCT_ID.key to productId,
                Param.GP_RESPONSE.key to responseCode.toString(),
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Variant-suffixed twin of trackProductSelection, with the same ITEM_ID and ITEM_NAME keys.
     */
    private fun trackAbTestProductSelect(
        purchaseRequestLogic: String,
        productId: String,
        productName: String,
        hashTags: String
    ) {
        trackEvent(
            "abtest_product_select_$purchaseRequestLogic",
            mapOf(
                Param.ITEM_ID.key to productId,
                Param.ITEM_NAME.key to productName,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * Variant-suffixed purchase event. It uses PRODUCT_ID and PRODUCT_NAME rather than the ITEM
     * keys used by trackPurchase.
     */
    private fun trackAbTestPurchased(
        purchaseRequestLogic: String,
        productId: String,
        productName: String,
        hashTags: String
    ) {
        trackEvent(
            "abtest_purchased_$purchaseRequestLogic",
            mapOf(
                Param.PRODUCT_ID.key to productId,
                Param.PRODUCT_NAME.key to productName,
                HASHTAGS_KEY to hashTags
            )
        )
    }

    /**
     * The name carries both the variant and the plan spec, so "x" and "y" give
     * "abtest_plans_show_x_y".
     */
    private fun trackAbTestPlansShow(
        purchaseRequestLogic: String,
        planSpec: String,
        hashTags: String
    ) {
        trackEvent(
            "abtest_plans_show_${purchaseRequestLogic}_$planSpec",
            mapOf(HASHTAGS_KEY to hashTags)
        )
    }

    /**
     * Single exit for map-based events. Overload resolution picks this function over the public
     * string-only trackEvent whenever a Map is the second argument.
     */
    private fun trackEvent(eventName: String, parameters: Map<String, Any?>) {
        Provider.analyticsDispatcher.logEvent(eventName, parameters.mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap())
    }

    /**
     * Updates analytics preferences based on product and license states.
     */
    fun updatePreferences(
        context: Context,
        legacyProductState: String,
        sku: String,
        psn: String
    ) {
        // All previous values are read before any setter runs, so the comparisons below use the
        // state from the previous call, not the values being written now.
        val analyticsPreferences = Provider.getAnalyticsPreferences(context)
        val lastProductState = analyticsPreferences.lastProductState
        val lastPsn = analyticsPreferences.lastPsn
        val lastSku = analyticsPreferences.lastSku

        // Only changed values are written, so repeated calls with the same inputs leave
        // preferences as they were.
        if (lastPsn != psn) {
            analyticsPreferences.lastPsn = psn
        }
        // A changed sku is stored and passed to the funnel together with the sku that was stored
        // before it.
        if (lastSku != sku) {
            analyticsPreferences.lastSku = sku
            sendFunnelLicenseInfo(lastSku, sku)
        }
        // The Expired and Canceled events fire once per transition because the new state is stored
        // right afterwards; a second call with the same state finds no change.
        if (lastProductState != legacyProductState) {
            if (legacyProductState == "Expired") {
                trackSubscriptionExpired(analyticsPreferences)
            }
            if (legacyProductState == "Canceled") {
                trackSubscriptionDisabled(analyticsPreferences)
            }
            analyticsPreferences.lastProductState = legacyProductState
        }

        // A trial start is recognized by a new psn while in Trial. The check must use lastPsn,
        // read above, because the stored psn may already have been overwritten.
        if (legacyProductState == "Trial" && psn != lastPsn) {
            // new trial has been started
            val date = formatCurrentDate()
            analyticsPreferences.saveTrialStartDate(date)
        }

        // Worked case: stored state "Trial" with psn "A", then a call with "Premium" and "A" while
        // a product name is saved, so converted fires. A different psn, or an empty saved product
        // name, skips it.
        if (legacyProductState == "Premium" && lastProductState == "Trial" && psn == lastPsn &&
            analyticsPreferences.productName.isNotEmpty()
        ) {
            // trial -> premium
            trackConverted(analyticsPreferences)
        }
    }

    /**
     * Does nothing when Provider returns no funnel. Otherwise it tags the license change with the
     * current AnalyticsSession uuid, passing the new sku before the old one.
     */
    private fun sendFunnelLicenseInfo(oldSku: String, newSku: String) {
        val funnel: PurchaseTrackingFunnel? =
            Provider.createPurchaseTrackingFunnel()
        funnel?.let {
            val sessionId: String =
                AnalyticsSession.instance.sessionUuid.toString()
            it.purchaseLicenseUpdated(
                sessionId,
                LicenseInformation.GenLicenseInfo(newSku, oldSku)
            )
        }
    }

    /**
     * Track login of the user.
     */
    fun trackLogin(context: Context, lastLoginTime: Long) {
        // The login event fires only when the given time differs from the stored one. The time is
        // stored first, so a repeated call with the same value sends nothing. The parameters
        // describe the license state already held in preferences.
        val analyticsPreferences = Provider.getAnalyticsPreferences(context)
        val preferencesLastLoginTime = analyticsPreferences.lastLoginTime
        if (lastLoginTime != preferencesLastLoginTime) {
            analyticsPreferences.lastLoginTime = lastLoginTime
            trackEvent(
                "p55:paywall:login",
                mapOf(
                    Param.USER_STATUS.key to analyticsPreferences.lastProductState,
                    Param.PSN.key to analyticsPreferences.lastPsn,
                    Param.ITEM_ID.key to analyticsPreferences.productId,
                    Param.ITEM_NAME.key to analyticsPreferences.productName,
                    Param.TRANSACTION_ID.key to analyticsPreferences.orderId,
                    Param.TRIAL_START_DATE.key to analyticsPreferences.trialStartDate,
                    Param.SUBSCRIPTION_START_DATE.key to analyticsPreferences.subscriptionStartDate
                )
            )
        }
    }
    /**
     * Track product purchase
     */
    fun trackPurchaseSuccess(
        context: Context,
        purchaseRequest: String,
        productId: String,
        productName: String,
        price: String,
        currencyCode: String,
        orderId: String,
        hashtags: String
    ) {
        // The date is computed once, so the value stored by saveProduct and the one sent by
        // trackAfPurchase are identical.
        val subscriptionStartDate = formatCurrentDate()
        val analyticsPreferences = Provider.getAnalyticsPreferences(context)
        // The product is saved before any event goes out, so trackConverted and the subscription
        // events can read it later through updatePreferences.
        analyticsPreferences.saveProduct(
            productId,
            productName,
            currencyCode,
            price,
            orderId,
            subscriptionStartDate
        )
        // One successful purchase emits six events in a fixed order: success, variant purchased,
        // purchase, purchased by cleaned name, purchased by id, then the transaction event.
        trackGpPurchaseSuccess(productId, hashtags)
        trackAbTestPurchased(purchaseRequest, productId, productName, hashtags)

        trackPurchase(productId, productName, price, currencyCode, hashtags)
        trackPurchasedSku(productName, hashtags)

        // Track purchase to Norton360, purchased product sku
        trackN360Purchase(productId, price, currencyCode, hashtags)
        trackAfPurchase(
            productId,
            productName,
            price,
            currencyCode,
            orderId,
            subscriptionStartDate,
            hashtags
        )
    }

    fun trackRenewal() {
        // Events with no parameters still pass emptyMap, so they route to the map-based trackEvent
        // and the dispatcher.
        trackEvent(Category.LICENSE_INFORMATION + ":" + ActionName.RENEWAL, emptyMap())
    }

    fun trackRenewalPaywallDisplayed() {
        trackEvent(Category.RENEWAL_PAYWALL + ":" + ActionName.RENEWAL_DISPLAYED, emptyMap())
    }

    fun trackRenewalCancellationHowTo() {
        trackEvent(
            Category.LICENSE_INFORMATION + ":" + ActionName.RENEWAL_CANCELLATION_HOWTO,
            emptyMap()
        )
    }

    fun trackContractCancellation() {
        trackEvent(Category.LICENSE_INFORMATION + ":" + ActionName.CONTRACT_CANCELLATION, emptyMap())
    }

    fun trackRedeemSubscription() {
        trackEvent(Category.LICENSE_INFORMATION + ":" + ActionName.REDEEM_SUBSCRIPTION, emptyMap())
    }

    fun trackItemView(productId: String, productName: String, eventCount: Int, hashtags: String) {
        trackAfViewItem(productId, productName, eventCount, hashtags)
    }

    /**
     * Sends the plain failure event and the variant failure event, both with the same response
     * code.
     */
    fun trackPurchaseError(
        purchaseRequest: String,
        productId: String,
        responseCode: Int,
        hashtags: String
    ) {
        trackGpPurchaseFailed(productId, responseCode, hashtags)
        trackAbTestError(purchaseRequest, productId, responseCode, hashtags)
    }

    /**
     * Sends the generic impression event and the variant plans-shown event with the same hashtags.
     */
    fun trackPlansShown(purchaseRequest: String, planSpec: String, hashtags: String) {
        trackPurchaseImpression(hashtags)
        trackAbTestPlansShow(purchaseRequest, planSpec, hashtags)
    }

    /**
     * Offered ids are joined with a comma and a space, so ["a", "b"] gives "a, b". An empty list
     * sends an empty string.
     */
    fun trackChoosePlan(productIds: List<String>, hashtags: String) {
        trackEvent(
            "${Category.ONBOARD_PAYWALL}:${ActionName.CHOOSE_PLAN}",
            mapOf(
                Param.PRODUCTS_OFFERED.key to productIds.joinToString(", "),
                HASHTAGS_KEY to hashtags
            )
        )
    }

    fun trackProductSelect(
        purchaseRequest: String,
        productId: String,
        productName: String,
        hashtags: String
    ) {
        // Sends the plain selection event, then its variant-suffixed counterpart, with the same
        // product data.
        trackProductSelection(productId, productName, hashtags)
        trackAbTestProductSelect(purchaseRequest, productId, productName, hashtags)
    }

    fun trackPurchaseOptionsError(errorCode: String, hashtags: String) {
        // The error code goes under APP_ERROR, and the event name uses the purchase-options action
        // with ":error" rather than a Category prefix.
        trackEvent(
            "${ActionName.PURCHASE_OPTIONS}:error",
            mapOf(
                Param.APP_ERROR.key to errorCode,
                HASHTAGS_KEY to hashtags
            )
        )
    }

    fun trackSignIn(hashtags: String) {
        // The event name is the bare OriginId string, with no category prefix.
        trackEvent(OriginId.SIGN_IN, mapOf(HASHTAGS_KEY to hashtags))
    }

    fun trackEulaScreen(screenClass: String) {
        // Goes through the trackScreenView extension on analyticsDispatcher rather than
        // Provider.tracker, with the fixed name "eula" and the caller's screen class.
        Provider.analyticsDispatcher.trackScreenView(
            ActionName.EULA_SCREEN,
            screenClass
        )
    }

    fun trackUpsell(eventName: String, campaignOrigin: String) {
        // The name is built from caller strings, so "banner" and "home" give "upsell:banner:home".
        // Colons inside those strings are passed through unchanged.
        trackEvent("${Category.UPSELL}:$eventName:$campaignOrigin", emptyMap())
    }

    fun trackCloseConfirmationDisplayed() {
        trackEvent(
            "${Category.CLOSE_PAYWALL_CONFIRMATION}:${ActionName.CLOSE_CONFIRMATION_DISPLAYED}",
            emptyMap()
        )
    }

    fun trackCloseConfirmationCancelled() {
        trackEvent(
            "${Category.CLOSE_PAYWALL_CONFIRMATION}:${ActionName.CLOSE_CONFIRMATION_CANCELLED}",
            emptyMap()
        )
    }

    fun trackCloseConfirmationExit() {
        trackEvent(
            "${Category.CLOSE_PAYWALL_CONFIRMATION}:" +
                ActionName.CLOSE_CONFIRMATION_PAYWALL_EXIT,
            emptyMap()
        )
    }

    fun trackOnboardPaywallDisplayed() {
        trackEvent(Category.ONBOARD_PAYWALL + ":" + ActionName.INIT, emptyMap())
    }

    fun trackValuePropositionDisplayed() {
        trackEvent(Category.VALUE_PROPOSITION + ":" + ActionName.INIT, emptyMap())
    }

    fun trackProductCardScrollEnded() {
        trackEvent(
            Category.ONBOARDING + ":" + ActionName.PRODUCT_CARD_COLLECTION_SCROLL,
            emptyMap()
        )
    }

    fun trackOfferCardsShown(hashtags: String) {
        // Joins with "_shown" instead of a colon, giving "onboarding_offer_cards_shown".
        trackEvent(Category.OFFER_CARD + "_shown", mapOf(HASHTAGS_KEY to hashtags))
    }

    fun trackRestorePurchase(hashtags: String) {
        trackEvent(Category.ONBOARDING + ":" + ActionName.RESTORE_PURCHASE, mapOf(HASHTAGS_KEY to hashtags))
    }

    fun trackOnboardingSignIn() {
        trackEvent("${Category.ONBOARDING}:sign in", emptyMap())
    }

    fun trackAccountSigned(status: String, idp: String) {
        // Sent through burgerInterface instead of the dispatcher, and nothing is sent when
        // Provider has none. The first two fields are fixed; status and idp come from the caller.
        Provider.burgerInterface?.addContextItem(
            ContextItemData("account", ActionName.ACCOUNT_SIGNED, status, idp)
        )
    }

    /**
     * Flushes the Burger reporter, if available.
     */
    fun flushReporter() {
        Provider.burgerInterface?.flush()
    }

    fun trackSkipSegment(index: Int) {
        // The segment index travels inside the hashtags value, so index 3 gives "#index_3".
        trackEvent(Category.VALUE_PROPOSITION + ":" + ActionName.SKIP_SEGMENT, mapOf(HASHTAGS_KEY to "#index_$index"))
    }

    fun trackRewindSegment(index: Int) {
        // Mirrors trackSkipSegment, with the same "#index_" hashtag form under the rewind action.
        trackEvent(Category.VALUE_PROPOSITION + ":" + ActionName.REWIND_SEGMENT, mapOf(HASHTAGS_KEY to "#index_$index"))
    }

    fun trackValuePropositionSkip() {
        trackEvent("${Category.VALUE_PROPOSITION}:${ActionName.SKIP}", emptyMap())
    }

    fun trackValuePropositionComplete() {
        trackEvent("${Category.VALUE_PROPOSITION}:${ActionName.COMPLETE}", emptyMap())
    }

    /**
     * Returns null and sends nothing for a null click. Otherwise it appends the click's eventName,
     * so Grace gives "license-information:grace".
     */
    fun trackSubscriptionCardClick(click: SubscriptionCardEventClick?): Unit? = click?.let {
        trackEvent("${Category.LICENSE_INFORMATION}:${it.eventName}", emptyMap())
    }

    /**
     * Fixed name and fixed hashtags string; nothing varies between calls.
     */
    fun trackFixedPaymentMessage() {
        trackEvent(
            "licensing:inAppMessage:fixedPayment",
            mapOf(HASHTAGS_KEY to "#InAppMessage #License #AutoRenewal #FailedPayment #PaymentFixed")
        )
    }

    fun trackManageLicense() {
        trackEvent("${Category.LICENSE_INFORMATION}:${ElementName.MANAGE}", emptyMap())
    }

    fun trackManageAccount() {
        trackEvent("${Category.ACCOUNT_INFORMATION}:${ElementName.MANAGE}", emptyMap())
    }

    fun trackClick(
        elementName: String,
        screenName: String,
        category: String? = null
    ) {
        // Logs at debug level through LH.logger before sending. The event goes to
        // Provider.tracker, so it is dropped when that is null; category may stay null.
        LH.analyticsLogger.logDebug("logClick - Track click on element: $elementName, on the screen: $screenName, category: $category")
        Provider.tracker?.track(
            UiElementEvent(
                elementName,
                screenName,
                UiElementEvent.UiElementAction.CLICK,
                category,
                FeatureId.APP_ID
            )
        )
    }

    fun trackScreenView(screenName: String) {
        // Logs, then sends a ScreenViewEvent tagged with the licensing feature id. Unlike
        // trackEulaScreen, it goes through Provider.tracker rather than the dispatcher.
        LH.analyticsLogger.logDebug("logScreenView - Track screen view: $screenName")
        Provider.tracker?.track(
            ScreenViewEvent(screenName, FeatureId.APP_ID)
        )
    }

    /**
     * Public overload taking only strings. Because its second parameter is String?, calls that
     * pass a Map bind to the map-based trackEvent instead. eventCategory is always null here.
     */
    fun trackEvent(
        name: String,
        originId: String? = null,
        result: String? = null
    ) {
        LH.analyticsLogger.logDebug("logEvent - Log event: $name, originId: $originId, result: $result")
        Provider.tracker?.track(
            AppActionEvent(
                name,
                instanceId = null,
                originId = originId,
                featureId = FeatureId.APP_ID,
                result = result
            )
        )
    }

    /**
     * Each card state carries the suffix that trackSubscriptionCardClick appends. Subscribe maps
     * to "manual renew", not to its own name.
     */
    sealed class SubscriptionCardEventClick(val eventName: String) {
        data object Expiring : SubscriptionCardEventClick("expiring")
        data object Grace : SubscriptionCardEventClick("grace")
        data object AutoRenewBillingFailed :
            SubscriptionCardEventClick("auto renew billing failed")

        data object Subscribe : SubscriptionCardEventClick("manual renew")
        data object Reactivate : SubscriptionCardEventClick("reactivate")
    }
}
