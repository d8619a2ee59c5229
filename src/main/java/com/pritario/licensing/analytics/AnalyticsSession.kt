/*
 * Records one purchase-funnel analytics session for a purchase screen and forwards screen,
 * product, value-proposition, purchase and license-flow events to the funnel obtained from
 * Provider. setSessionId must run first: it binds a SavedStateHandle, stores the session id and
 * the campaign and origin data in it, and keeps the session alive until the given coroutine scope
 * is cancelled. All state lives in that handle rather than in fields, so the private getters
 * re-read it on every event. Public methods do their work only while hasSession is true. The
 * private companion extensions build the actual funnel calls from the stored values plus their own
 * arguments.
 */
package com.pritario.licensing.analytics

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.avast.analytics.proto.blob.mobile.loginflow.FlowContext
import com.avast.analytics.proto.blob.mobile.loginflow.MobileLoginFlowPerfEvent
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.pritario.license.logger.LH
import com.pritario.license.provider.LicenseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID

/**
 * The single shared instance comes from the companion's instance property. A later setSessionId
 * with another handle rebinds it only after the earlier session has ended.
 */
class AnalyticsSession {

    /**
     * Null until the first setSessionId. Until then every getter below returns its fallback: a
     * null id, an empty list, an empty string, origin type id 0 or the UNDEFINED reason.
     */
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Backed by the handle under SAVED_STATE_KEY_SESSION_ID instead of a field, so an id already
     * present in a restored handle counts as an active session. Writes are dropped while no handle
     * is bound.
     */
    private var sessionId: UUID?
        get() = savedStateHandle?.get(SAVED_STATE_KEY_SESSION_ID)
        set(value) {
            savedStateHandle?.set(SAVED_STATE_KEY_SESSION_ID, value)
        }

    /**
     * Written by trackPurchaseScreenStarted and read back later by the product-selected,
     * screen-displayed, completed and failed events.
     */
    private val availableProducts: List<*>
        get() = savedStateHandle?.get("analytics_session_purchase_screen_products_available") ?: emptyList<Any?>()

    /**
     * Written as the enum's stringValue by trackPurchaseScreenStarted and converted back through
     * findByStringValue on every read.
     */
    private val purchaseScreenType: PurchaseScreenType?
        get() = PurchaseScreenType.fromString(savedStateHandle?.get("analytics_session_purchase_screen_type"))

    private val campaignCategory: String
        get() = savedStateHandle?.get("analytics_session_campaign_category") ?: ""

    private val campaignName: String
        get() = CampaignsImpl.resolveCategory(campaignCategory)

    private val origin: String
        get() = savedStateHandle?.get("analytics_session_origin") ?: ""


    /**
     * Stored as the enum id. A missing or null entry reads as 0 before the findById lookup.
     */
    private val originType: OriginType
        get() { val intValue = savedStateHandle?.get<Int>("analytics_session_origin_type") ?: 0
            return OriginType.fromId(intValue)
        }

    private val purchaseScreenId: String
        get() = savedStateHandle?.get("analytics_session_purchase_screen_id") ?: ""

    /**
     * Inside runIfSessionActive this is always the stored id. Outside a session it calls
     * Provider.createRequestId() on each read and stores nothing.
     */
    val sessionUuid: UUID
        get() = sessionId ?: Provider.createRequestId()

    /**
     * Stored as the enum object itself, unlike the origin type, which is stored by its id.
     */
    val purchaseScreenReason: PurchaseScreenReason
        get() = savedStateHandle?.get<PurchaseScreenReason>("analytics_session_purchase_screen_reason") ?: PurchaseScreenReason.UNDEFINED

    /**
     * Starts a session. If one is already active it does nothing, and the earlier handle and data
     * stay in place.
     */
    fun setSessionId(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        sessionIdString: String?,
        campaignCategory: String?,
        origin: String?,
        originType: OriginType?,
        reason: PurchaseScreenReason
    ) {
        // Checked against the previously bound handle. A second call while the first scope is
        // alive therefore keeps the first session and ignores all new arguments.
        if (hasSession) return
        // Bound before sessionId is read below, so the restored-id lookup uses the new handle.
        this.savedStateHandle = savedStateHandle
        // A malformed string makes UUID.fromString throw IllegalArgumentException. runCatching
        // turns that into null, so the code falls through to a generated id.
        val parsed = sessionIdString?.let { id -> runCatching { UUID.fromString(id) }.getOrNull() }
        // An id already restored in the handle wins over the passed one
        val uuid = sessionId ?: parsed ?: Provider.createRequestId()
        sessionId = uuid
        with(savedStateHandle) {
            set("analytics_session_campaign_category", campaignCategory)
            set("analytics_session_origin", origin)
            set("analytics_session_origin_type", originType?.id)
            set("analytics_session_purchase_screen_reason", reason)
        }
        // Keeps the session until the scope is cancelled
        scope.launch {
            // The coroutine never resumes on its own; only cancellation ends it. The cancellation
            // handler clears the id in whatever handle is bound at that moment, so hasSession
            // turns false and a new setSessionId can start over.
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation { sessionId = null }
            }
        }
    }

    val hasSession: Boolean
        get() = sessionId != null

    /**
     * Every tracking entry point passes through here. Calls made before setSessionId, or after the
     * scope is cancelled, are dropped without error.
     */
    private fun runIfSessionActive(action: () -> Unit) {
        if (hasSession) {
            action()
        }
    }

    /**
     * Must come before the product-selected, displayed and purchase events, because it stores the
     * screen id, type and product list that those events read back.
     */
    fun trackPurchaseScreen(
        context: Context,
        purchaseScreenId: String,
        purchaseScreenType: PurchaseScreenType,
        purchaseScreenProductsAvailable: List<*>
    ) = runIfSessionActive {
        trackPurchaseScreenStarted(context, purchaseScreenId, purchaseScreenType, purchaseScreenProductsAvailable)
    }

    fun onValuePropositionNotShown() = runIfSessionActive {
        trackValuePropositionNotShown()
    }

    fun trackProductSelected(context: Context, productIdSelected: String) = runIfSessionActive {
        trackProductSelectedFunnel(context, productIdSelected)
    }

    fun trackValuePropositionShown(index: Int) = runIfSessionActive {
        trackValuePropositionIndex(index)
    }

    fun trackValuePropositionOpened() = runIfSessionActive {
        sendValuePropositionOpened()
    }

    fun trackValuePropositionResult(index: Int, result: Int) = runIfSessionActive {
        sendValuePropositionSelection(index, result)
    }

    /**
     * Sends a flow-start performance event traced with the session id, as built in
     * logFlowPerfStarted.
     */
    fun logLicenseAction(licenseAction: LicenseAction) = runIfSessionActive {
        logFlowPerfStarted(licenseAction)
    }

    /**
     * With a listener, success is reported to the listener even without an active session, and no
     * funnel event is sent. Without a listener it becomes a purchaseComplete funnel event, but
     * only inside a session.
     */
    fun trackPurchaseCompleted(
        context: Context,
        productId: String,
        price: Long,
        currency: String,
        orderId: String,
        replacementMode: GoogleReplacementMode,
        oldSku: String?,
        purchaseListener: PurchaseListener?
    ) {
        // Read before branching because both paths build license info from its lastSku.
        val ap = Provider.getAnalyticsPreferences(context)
        if (purchaseListener != null) {
            purchaseListener.onPurchaseSucceeded(
                PurchaseInfo(
                    productId,
                    microsToUnits(price),
                    currency,
                    LicenseInformation.GenLicenseInfo(oldSku, ap.lastSku),
                    orderId,
                    replacementMode
                )
            )
        } else {
            runIfSessionActive {
                trackPurchaseSuccessFunnel(oldSku, ap, price, productId, currency, orderId, replacementMode)
            }
        }
    }

    fun endFunnelSession() = runIfSessionActive {
        resetFunnel()
    }

    /**
     * Mirrors trackPurchaseCompleted. The defaults allow reporting a failure known only by product
     * and error text, and a default price of 0 converts to 0.0f.
     */
    fun trackPurchaseFailed(
        context: Context,
        productId: String,
        price: Long = 0,
        currency: String = "",
        error: String,
        replacementMode: GoogleReplacementMode = GoogleReplacementMode.UNKNOWN,
        oldSku: String? = null,
        purchaseListener: PurchaseListener? = null
    ) {
        val ap = Provider.getAnalyticsPreferences(context)
        if (purchaseListener != null) {
            purchaseListener.onPurchaseFailed(
                PurchaseInfo(productId, microsToUnits(price), currency,
                    LicenseInformation.GenLicenseInfo(oldSku, ap.lastSku), null, replacementMode),
                error
            )
        } else {
            runIfSessionActive {
                trackPurchaseErrorFunnel(oldSku, ap, price, currency, productId, error, replacementMode)
            }
        }
    }


    fun onFunnelDismissed() = runIfSessionActive {
        notifyFunnelDismissed()
    }

    /**
     * Uses only the stored screen id, type and products, so it reports whatever the last
     * trackPurchaseScreen call saved.
     */
    fun trackPurchaseScreenOpened(context: Context)  = runIfSessionActive {
        trackPurchaseScreenDisplayed(context)
    }

    fun cancelFunnel() = runIfSessionActive {
        notifyFunnelCancelled()
    }

    companion object {

        /**
         * lazy uses synchronized initialization by default, so concurrent first reads still yield
         * one instance.
         */
        private val instanceLazy = lazy { createInstance() }

        val instance: AnalyticsSession get() = instanceLazy.value

        private const val SAVED_STATE_KEY_SESSION_ID = "analytics_session_scoped_session_id"

        private fun createInstance() = AnalyticsSession()

        /**
         * The helpers are private extensions inside the companion, so they can read the class's
         * private getters without being public. This one calls purchaseScreenClose with values
         * taken from the handle rather than from arguments.
         */
        private fun AnalyticsSession.trackPurchaseScreenDisplayed(context: Context) {
            val preferences = Provider.getAnalyticsPreferences(context)
            Provider.createPurchaseTrackingFunnel()?.purchaseScreenClose(
                sessionUuid.toString(),
                "purchase_screen",
                campaignName,
                campaignCategory,
                CampaignType.RECURRING,
                origin,
                originType,
                purchaseScreenId,
                purchaseScreenType,
                purchaseScreenReason,
                availableProducts,
                LicenseInformation.GenLicenseInfo(
                    null,
                    preferences.lastSku
                ),
                null,
                null,
                null,
                null
            )
        }

        private fun AnalyticsSession.trackValuePropositionNotShown() {
            // Differs from sendValuePropositionOpened only in the boolean argument, which is false
            // here and true there.
            Provider.createPurchaseTrackingFunnel()?.valuePropositionFinish(sessionUuid.toString(), "", "", "", false, null, null, true)
        }

        private fun AnalyticsSession.sendValuePropositionOpened() {
            Provider.createPurchaseTrackingFunnel()?.valuePropositionFinish(sessionUuid.toString(), "", "", "", true, null, null, true)
        }

        private fun AnalyticsSession.trackValuePropositionIndex(index: Int) {
            Provider.createPurchaseTrackingFunnel()?.valuePropositionImpression(sessionUuid.toString(), "",
                "", "", index, null, null, true)
        }

        private fun AnalyticsSession.sendValuePropositionSelection(index: Int, result: Int) {
            // The index is passed twice, first as a string and then as an int, followed by result.
            Provider.createPurchaseTrackingFunnel()?.valuePropositionSlideShown(sessionUuid.toString(), "",
                "", "", index.toString(), index, result, null, null, true)
        }

        private fun AnalyticsSession.trackPurchaseScreenStarted(context: Context, purchaseScreenId: String, purchaseScreenType: PurchaseScreenType, purchaseScreenProductsAvailable: List<*>) {
            val preferences = Provider.getAnalyticsPreferences(context)
            // apply returns the funnel itself, so purchaseImpression runs on the same object right
            // after purchaseScreenOpen. Both calls are skipped when purchaseFunnel() returns null.
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseScreenOpen(
                    sessionUuid.toString(),
                    "purchase_screen",
                    campaignName,
                    campaignCategory,
                    CampaignType.RECURRING,
                    origin,
                    originType,
                    purchaseScreenId,
                    purchaseScreenType,
                    purchaseScreenReason,
                    purchaseScreenProductsAvailable,
                    LicenseInformation.GenLicenseInfo(
                        null,
                        preferences.lastSku
                    ),
                    null
                )
            }?.purchaseImpression(
                sessionUuid.toString(),
                "purchase_screen",
                campaignName,
                campaignCategory,
                CampaignType.RECURRING,
                origin,
                originType,
                purchaseScreenId,
                purchaseScreenType,
                purchaseScreenReason,
                purchaseScreenProductsAvailable,
                LicenseInformation.GenLicenseInfo(
                    null,
                    preferences.lastSku
                ),
                null
            )
            // Saved only after both events, which take these values directly from the arguments.
            // With no bound handle the function returns here, and later events see the empty
            // fallbacks.
            with(savedStateHandle ?: return) {
                set("analytics_session_purchase_screen_id", purchaseScreenId)
                set("analytics_session_purchase_screen_type", purchaseScreenType.stringValue)
                set("analytics_session_purchase_screen_products_available", purchaseScreenProductsAvailable)
            }
        }

        /**
         * Pairs the newly chosen product id with the stored product list and screen data.
         */
        private fun AnalyticsSession.trackProductSelectedFunnel(context: Context, productIdSelected: String) {
            val preferences = Provider.getAnalyticsPreferences(context)

            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseUpgrade(
                    sessionUuid.toString(),
                    "purchase_screen",
                    campaignName,
                    campaignCategory,
                    CampaignType.RECURRING,
                    origin,
                    originType,
                    purchaseScreenId,
                    purchaseScreenType,
                    productIdSelected,
                    availableProducts,
                    LicenseInformation.GenLicenseInfo(
                        null,
                        preferences.lastSku
                    ),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        /**
         * Sends purchaseFlowReset keyed only by the session id. notifyFunnelCancelled and
         * resetFunnel follow the same shape with purchaseEventSent and purchaseStepNotified.
         */
        private fun AnalyticsSession.notifyFunnelDismissed() {
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseFlowReset(sessionUuid.toString())
            }
        }

        private fun AnalyticsSession.notifyFunnelCancelled() {
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseEventSent(sessionUuid.toString())
            }
        }

        /**
         * productId is nullable here, unlike the success path, and the error text is passed
         * through unchanged.
         */
        private fun AnalyticsSession.trackPurchaseErrorFunnel(oldSku: String?, ap: AnalyticsPreferences, price: Long, currencyCode: String, productId: String?, errorMessage: String, preferedReplacementMode: GoogleReplacementMode) {
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseFailed(
                    sessionUuid.toString(),
                    "purchase_screen",
                    campaignName,
                    campaignCategory,
                    CampaignType.RECURRING,
                    origin,
                    originType,
                    purchaseScreenId,
                    purchaseScreenType,
                    availableProducts,
                    microsToUnits(price),
                    currencyCode,
                    LicenseInformation.GenLicenseInfo(
                        oldSku,
                        ap.lastSku
                    ),
                    productId,
                    errorMessage,
                    null,
                    null,
                    preferedReplacementMode
                )

            }
        }

        private fun AnalyticsSession.resetFunnel() {
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseStepNotified(sessionUuid.toString())
            }
        }

        /**
         * Divides by one million in Float arithmetic; for example, 4_990_000 micros gives 4.99f.
         * Float holds about seven significant digits, so very large amounts are rounded.
         */
        private fun microsToUnits(micros: Long): Float {
            return micros / 1_000_000f
        }



        /**
         * googleTransactionId receives the orderId that trackPurchaseCompleted was given.
         */
        private fun AnalyticsSession.trackPurchaseSuccessFunnel(oldSku: String?, ap: AnalyticsPreferences, price: Long, productId: String, currencyCode: String, googleTransactionId: String?, preferedReplacementMode: GoogleReplacementMode) {
            Provider.createPurchaseTrackingFunnel()?.apply {
                purchaseComplete(
                    sessionUuid.toString(),
                    "purchase_screen",
                    campaignName,
                    campaignCategory,
                    CampaignType.RECURRING,
                    origin,
                    originType,
                    purchaseScreenId,
                    purchaseScreenType,
                    productId,
                    availableProducts,
                    microsToUnits(price),
                    currencyCode,
                    googleTransactionId,
                    LicenseInformation.GenLicenseInfo(
                        oldSku,
                        ap.lastSku
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    preferedReplacementMode
                )
            }
        }

        private fun AnalyticsSession.logFlowPerfStarted(action: LicenseAction) {
            // This when is used as an expression over an enum, so it must cover every
            // LicenseAction. Adding a constant without a branch fails to compile.
            val flowType = when (action) {
                LicenseAction.LOGIN -> FlowContext.FlowType.LOGIN
                LicenseAction.REGISTER_LICENSE -> FlowContext.FlowType.REGISTER
                LicenseAction.GET_REGISTERED_LICENSE -> FlowContext.FlowType.GET_REGISTERED_LICENSE
                LicenseAction.UPDATE_LICENSE -> FlowContext.FlowType.UPDATE_LICENSE
                LicenseAction.MIGRATE_LICENSE -> FlowContext.FlowType.MIGRATE_LICENSE
                LicenseAction.GET_STORE_LICENSE -> FlowContext.FlowType.GET_STORE_LICENSE
                LicenseAction.GET_FREE_LICENSE -> FlowContext.FlowType.GET_FREE_LICENSE
                LicenseAction.GET_CC_KEY_LICENSE -> FlowContext.FlowType.GET_CC_KEY_LICENSE
                LicenseAction.GET_WALLET_KEY_LICENSE -> FlowContext.FlowType.GET_WALLET_KEY_LICENSE
                LicenseAction.GET_PRODUCT_KEY_LICENSE -> FlowContext.FlowType.GET_PRODUCT_KEY_LICENSE
                LicenseAction.GET_PARTNER_CODE_LICENSE -> FlowContext.FlowType.GET_PARTNER_CODE_LICENSE
                LicenseAction.GET_PSN_LICENSE -> FlowContext.FlowType.GET_PSN_LICENSE
                LicenseAction.REACTIVATE_PARTNER_LICENSE -> FlowContext.FlowType.REACTIVATE_PARTNER_LICENSE
                LicenseAction.ADD_DEVICE -> FlowContext.FlowType.ADD_DEVICE
                LicenseAction.SETUP_VPN -> FlowContext.FlowType.SETUP_VPN
            }
            // Read once so that the event carries a single trace id, even in the case where
            // sessionUuid would call createRequestId.
            val traceId = sessionUuid.toString()
            val event = MobileLoginFlowPerfEvent.Builder().apply {
                this.event = "CCTFlowStart"
                eventTimeMs = System.currentTimeMillis()
                this.traceId = traceId
                flow = FlowContext.Builder().apply {
                    type = flowType
                }.build()
            }.build()
            // Logged before sending, so the log entry appears even when burgerInterface is null
            // and nothing is tracked.
            LH.analyticsLogger.logDebug("logFlowPerfStarted: t0 event=$event")
            Provider.burgerInterface?.track(FlowPerfBurgerEvent(event))
        }
    }
}
