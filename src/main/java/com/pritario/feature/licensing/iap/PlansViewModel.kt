/*
 * Runs a purchase-plans screen as a state machine whose whole state is one Parcelable UIState
 * stored in the SavedStateHandle, so it survives process recreation and reaches the UI as a
 * StateFlow. onActionLoadPlans moves Init to PurchasePlans, holding either a store catalog
 * (Native) or a campaign (Ipm), or ends in None. The UI then reports each user step through an
 * onAction method. Each one reads uiState.value, checks that the state and its PurchaseAction are
 * the ones it expects, and publishes a copy with the next action (Login, Idv, Purchase or Init).
 * Slow steps run in viewModelScope coroutines registered by name in activeJobs, so a repeated call
 * while one is active is ignored. Leaving the screen always publishes UIState.None carrying the
 * LicenseActionResult for the caller.
 */
package com.pritario.feature.licensing.iap

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.weldera.idppm.enum_.IDPPMStatus
import com.weldera.idppm.model.IDPPMRequestData
import com.weldera.idppm.model.IDPPMResponse
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.OnboardOptions
import com.pritario.feature.licensing.PlansSpec
import com.pritario.feature.licensing.Provider
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.StoreLicenseProvider
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StoreCatalogResult
import com.pritario.license.provider.model.StorePurchaseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The SavedStateHandle must already hold KEY_STORE_CATALOG_ACTION and KEY_HASHTAGS, or
 * construction throws IllegalStateException from checkNotNull. KEY_PRODUCTS, KEY_CAMPAIGN and
 * KEY_PLANS_SPEC are optional inputs, read only when plans load.
 */
class PlansViewModel(
    internal val context: Context,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * KEY_UI_STATE is written only by publishState. KEY_CAMPAIGN_ERROR is written by
         * onActionCampaignError so that a later plan load ignores the campaign.
         */
        private const val KEY_UI_STATE = "ui_state"
        private const val KEY_CAMPAIGN = "campaign"
        private const val KEY_PRODUCTS = "products"
        private const val KEY_PLANS_SPEC = "plans_spec"
        private const val KEY_CAMPAIGN_ERROR = "campaign_error"
        private const val KEY_STORE_CATALOG_ACTION = "store_catalog_action"
        private const val KEY_HASHTAGS = "hashtags"

        /**
         * Keys into activeJobs. Each one guards a single kind of coroutine, so at most one job of
         * each kind is active at a time.
         */
        private const val JOB_EXIT_OFFER = "EXIT_OFFER"
        private const val JOB_IDV_REQUEST = "IDV_REQUEST"
        private const val JOB_LOAD_PLANS = "LOAD_PLANS"
        private const val JOB_QUERY_PRODUCT = "QUERY_PRODUCT"
        private const val JOB_STORE_PURCHASE = "STORE_PURCHASE"
        private const val JOB_LICENSE_ACTIVATE = "LICENSE_ACTIVATE"
    }

    /**
     * Every variant carries the store catalog action so that any exit path can report it in its
     * LicenseActionResult.
     */
    sealed class UIState(open val storeCatalogAction: StoreCatalogAction) : Parcelable {
        /**
         * The plans are on screen. A null action means no purchase step is in progress.
         * currentProductSku and currentStoreProductId come from the current license subscription,
         * and currentStoreProductId is required before an Upsell store purchase can start.
         */
        @Parcelize
        data class PurchasePlans(
            override val storeCatalogAction: StoreCatalogAction,
            val action: PurchaseAction? = null,
            val plans: Plans,
            val hashtags: String = "",
            val currentProductSku: String? = null,
            val currentStoreProductId: String? = null,
            val free: Boolean = false
        ) : UIState(storeCatalogAction)

        /**
         * Before plans exist: loading is true while onActionLoadPlans runs, and
         * licenseResultFailure is set when the catalog query fails or returns nothing.
         */
        @Parcelize
        data class Init(
            override val storeCatalogAction: StoreCatalogAction,
            val loading: Boolean = false,
            val licenseResultFailure: LicenseResult.Failure? = null
        ) : UIState(storeCatalogAction)

        /**
         * Terminal state: result is what the screen hands back, and none of the onAction methods
         * that require PurchasePlans or Init accept it.
         */
        @Parcelize
        data class None(
            override val storeCatalogAction: StoreCatalogAction,
            val result: LicenseActionResult
        ) : UIState(storeCatalogAction)
    }

    /**
     * Native holds a store catalog shown under a PlansSpec. Ipm holds a campaign that renders its
     * own offers and buys through the productId overload of onActionPurchase.
     */
    sealed class Plans : Parcelable {
        @Parcelize
        data class Native(
            val plansSpec: PlansSpec,
            val products: List<StoreCatalogItem>
        ) : Plans()

        @Parcelize
        data class Ipm(val campaign: Campaign) : Plans()
    }

    /**
     * The step in progress inside PurchasePlans. Its variant decides which onAction methods are
     * accepted next.
     */
    sealed class PurchaseAction : Parcelable {
        /**
         * requestData comes from the license query in onActionLoginInternal, and requestSuccess is
         * later set by onActionIdvPending.
         */
        @Parcelize
        data class Idv(
            val product: StoreCatalogItem,
            val requestData: IDPPMRequestData?,
            val requestSuccess: Boolean
        ) : PurchaseAction()

        /**
         * Used as a resting action after a login failure, and with loading true while the campaign
         * purchase job runs. onActionPurchase accepts a new selection while this action is
         * present.
         */
        @Parcelize
        data class Init(
            val loading: Boolean,
            val licenseResultFailure: LicenseResult.Failure?
        ) : PurchaseAction()

        /**
         * authPage is the page the UI should show for sign-in. requestSuccess turns true once
         * onActionLoginPending reports the request as sent.
         */
        @Parcelize
        data class Login(
            val product: StoreCatalogItem,
            val webLogin: Boolean = true,
            val authPage: AuthPage? = null,
            val requestSuccess: Boolean = false
        ) : PurchaseAction()

        /**
         * storePurchaseResult stays null until the store step reports. A null
         * activateLicenseResult means activation has not reported yet or a retry was requested.
         * activateFailureCount grows through nextFailureCount.
         */
        @Parcelize
        data class Purchase(
            val product: StoreCatalogItem,
            val storePurchaseResult: StorePurchaseResult? = null,
            val webActivation: Boolean? = null,
            val activateLicenseResult: LicenseResult? = null,
            val activateFailureCount: Int = 0,
            val replacementMode: Int? = null
        ) : PurchaseAction()
    }

    val storeCatalogAction: StoreCatalogAction = checkNotNull(savedStateHandle[KEY_STORE_CATALOG_ACTION])
    internal val hashtags: String = checkNotNull(savedStateHandle[KEY_HASHTAGS])

    /**
     * getStateFlow uses the default Init only when KEY_UI_STATE is absent, so a recreated view
     * model resumes the last published state instead of starting over.
     */
    val uiState: StateFlow<UIState> = savedStateHandle.getStateFlow(KEY_UI_STATE, UIState.Init(storeCatalogAction))

    /**
     * Held only in memory, unlike the UI state. After recreation it is empty, so no earlier job
     * blocks a new request.
     */
    private val activeJobs: MutableMap<String, Job?> = mutableMapOf()

    /**
     * Assigning the key pushes the value into uiState. Every state change in this class goes
     * through here with a label used only for logging.
     */
    internal fun publishState(uiState: UIState, logOrigin: String) {
        LH.logger.logDebug("$this.$logOrigin: new uiState=$uiState")
        savedStateHandle[KEY_UI_STATE] = uiState
    }

    /**
     * Resolved on first access. The !! throws NullPointerException at that point if the provider
     * has no store license provider.
     */
    internal val storeLicenseProvider: StoreLicenseProvider by lazy { Provider.storeLicenseProvider!! }
    internal val campaigns: Campaigns by lazy { Provider.campaigns }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /* ----- Actions ------------------------------------------------------------------------- */

    fun onActionPlansShown() {
        // Shared guard pattern: log the current state, and if it is not PurchasePlans, log a
        // warning and return Unit from the action.
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionPlansShown: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionPlansShown: invalid uiState")
        }
        // The lowercased simple name of the action's runtime class serves as the source label for
        // analytics. onActionPurchase and onActionLoginInternal derive it the same way.
        val storeCatalogActionString = state.storeCatalogAction::class.java.simpleName.lowercase()
        when (val plans = state.plans) {
            is Plans.Native -> {
                Provider.analytics.trackPlansShown(storeCatalogActionString, plans.plansSpec.toString(), hashtags)
                // The purchase-screen event lists the SKUs of every catalog item shown, in catalog
                // order.
                Provider.analyticsSession.trackPurchaseScreen(context, plans.plansSpec.value, PurchaseScreenType.PURCHASE_SCREEN_NIAB, plans.products.map { it.storeProduct.productSku })
                if (state.storeCatalogAction == StoreCatalogAction.Purchase) {
                    Provider.analytics.trackOfferCardsShown(hashtags)
                    Provider.analytics.trackChoosePlan(plans.products.map { it.storeProduct.productSku }, hashtags)
                }
            }
            is Plans.Ipm -> {
                // Campaign plans are reported under PLANS_SPEC4, the same spec onActionLoadPlans
                // forces whenever a usable campaign exists.
                Provider.analytics.trackPlansShown(storeCatalogActionString, PlansSpec.PLANS_SPEC4.toString(), hashtags)
                if (state.storeCatalogAction == StoreCatalogAction.Purchase) {
                    Provider.analytics.trackOfferCardsShown(hashtags)
                }
            }
        }
        // Flushes the reporter so the events queued above are sent before the user can act.
        Provider.analytics.flushReporter()
    }

    /**
     * Entry point for choosing a Native product. If the product has an auth page the flow goes to
     * Login, otherwise the login is treated as already successful.
     */
    fun onActionPurchase(product: StoreCatalogItem) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionPurchase: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionPurchase: invalid uiState")
        }
        // Accepted only while idle or resting in Init, so a second tap during Login, Idv or
        // Purchase is dropped.
        if (!(state.action == null || state.action is PurchaseAction.Init)) {
            LH.logger.logWarning("$this.onActionPurchase: invalid action")
            return
        }

        // Funnel analytics cover only Native plans. Restore dismisses the funnel instead of
        // starting a purchase.
        if (state.plans !is Plans.Ipm) {
            if (state.storeCatalogAction == StoreCatalogAction.Restore) {
                Provider.analyticsSession.onFunnelDismissed()
            } else {
                // PurchaseStarted
                Provider.analyticsSession.trackProductSelected(context, product.storeProduct.productSku)
            }
        }

        // ProductSelect
        Provider.analytics.trackProductSelect(state.storeCatalogAction::class.java.simpleName.lowercase(), product.storeProduct.productSku, product.storeProduct.productName ?: "", hashtags)

        // onActionLogin
        if (product.storeProduct.authPage != null) {
            // Restore always shows a sign-in-only page, whatever auth page the product defines.
            val authPage = if (state.storeCatalogAction == StoreCatalogAction.Restore) {
                // restore-specific authPage
                AuthPage {
                    startSignIn = true
                    signUp = false
                }
            } else {
                product.storeProduct.authPage
            }
            // The UI is expected to show authPage and then call onActionLogin with the outcome.
            publishState(state.copy(action = PurchaseAction.Login(product, authPage = authPage)), "onActionPurchase")
        } else {
            // A product without an auth page needs no sign-in, so LicenseResult.Success is passed
            // as if a login had succeeded.
            onActionLoginInternal(product, state, LicenseResult.Success)
        }
    }

    /**
     * Receives the outcome of the Login step and continues with the product saved in that action.
     */
    fun onActionLogin(licenseResult: LicenseResult) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionLogin: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionLogin: invalid uiState")
        }
        val action = state.action as? PurchaseAction.Login ?: return run {
            LH.logger.logWarning("$this.onActionLogin: invalid action")
        }
        onActionLoginInternal(action.product, state, licenseResult)
    }

    /**
     * Keeps the product and authPage of the Login action and only sets requestSuccess.
     */
    fun onActionLoginPending() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionLoginPending: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionLoginPending: invalid uiState")
        }
        val action = state.action as? PurchaseAction.Login ?: return run {
            LH.logger.logWarning("$this.onActionLoginPending: invalid action")
        }
        publishState(state.copy(action = action.copy(requestSuccess = true)), "onActionLoginPending")
    }

    /**
     * Works on the state snapshot passed in, so every result it publishes is a copy of that
     * snapshot and not of any newer state.
     */
    private fun onActionLoginInternal(product: StoreCatalogItem, state: UIState.PurchasePlans, licenseResult: LicenseResult?) {
        // already request in progress
        val job = activeJobs.get(JOB_IDV_REQUEST)
        // An active job blocks a new one, while a finished or cancelled job is replaced.
        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionLoginInternal: already active")
            return
        }

        activeJobs[JOB_IDV_REQUEST] = viewModelScope.launch {
            val storeCatalogActionString = storeCatalogAction::class.java.simpleName.lowercase()
            // idvEnabled is nullable, and null counts as disabled, so such a product goes straight
            // to Purchase.
            if (product.storeProduct.idvEnabled == true) {
                when (licenseResult) {
                    is LicenseResult.Success -> {
                        try {
                            // A non-null request moves to Idv. A null request or a thrown
                            // exception clears the action, returning the user to the plans, and
                            // reports purchase reach with idvSuccess false.
                            val requestData = getIdvRequest(context, product)
                            requestData?.let {
                                publishState(state.copy(action = PurchaseAction.Idv(product, it, true)), "onActionLoginInternal")
                            } ?: run {
                                // The failure object only supplies the error text for analytics
                                // and is not published.
                                val licenseResultFailure = LicenseResult.Failure(message = "null request data")
                                publishState(state.copy(action = null, plans = state.plans), "onActionLoginFailedIdv")
                                Provider.analyticsSession.trackPurchaseFailed(
                                    context = context,
                                    productId = product.storeProduct.productSku,
                                    price = product.storePrice.priceAmountMicros,
                                    currency = product.storePrice.priceCurrencyCode,
                                    error = "$storeCatalogActionString idv: ${licenseResultFailure.message}"
                                )
                                Provider.analytics.flushReporter()
                            }
                        } catch (ex: Exception) {
                            if (ex is CancellationException) throw ex
                            LH.logger.logError("$this.onActionLoginInternal: request data failed: $ex")
                            publishState(state.copy(action = null, plans = state.plans), "onActionLoginFailedIdv")
                            // Carries MissingDetails and the exception message, or an empty string
                            // if the exception has none, for the analytics result.
                            val licenseResultFailure = LicenseResult.Failure(
                                type = LicenseResult.Failure.MissingDetails,
                                message = ex.message ?: ""
                            )
                            Provider.analyticsSession.trackPurchaseFailed(
                                context = context,
                                productId = product.storeProduct.productSku,
                                price = product.storePrice.priceAmountMicros,
                                currency = product.storePrice.priceCurrencyCode,
                                error = "$storeCatalogActionString idv: ${licenseResultFailure.message}"
                            )
                            Provider.analytics.flushReporter()
                        }
                    }

                    else -> {
                        // Reached for a Failure or a null result. A null result gives an Init
                        // action with no failure, while a Failure is kept so the UI can show it.
                        publishState(state.copy(action = PurchaseAction.Init(loading = false, licenseResultFailure = licenseResult as? LicenseResult.Failure)), "onActionLoginFailed")
                    }
                }
            } else {
                // Without the extra check, a successful or failed login alike moves to a Purchase
                // action with no store or activation results yet.
                publishState(state.copy(action = PurchaseAction.Purchase(product)), "onActionLogin")
            }
        }
    }

    /**
     * Campaign purchase entry point: productId comes from the campaign, and only Ipm plans are
     * accepted.
     */
    fun onActionPurchase(storeClient: StoreClient, productId: String, purchaseListener: PurchaseListener) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionPurchase: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionPurchase: invalid uiState")
        }
        if (state.plans !is Plans.Ipm) {
            LH.logger.logWarning("$this.onActionPurchase: invalid action")
            return
        }
        // Same rule as the Native entry point: only an idle state or an Init action may start a
        // purchase.
        if (state.action != null && state.action !is PurchaseAction.Init) {
            LH.logger.logWarning("$this.onActionPurchase: invalid action")
            return
        }

        // already request in progress
        val job = activeJobs.get(JOB_QUERY_PRODUCT)
        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionPurchase: already active")
            return
        }

        // The loading action is published before the job starts, while performPurchase receives
        // the earlier snapshot without that loading flag.
        publishState(state.copy(action = PurchaseAction.Init(loading = true, licenseResultFailure = null)), "onActionPurchase")

        activeJobs[JOB_QUERY_PRODUCT] = viewModelScope.launch {
            performPurchase(purchaseListener, storeClient, productId, state)
        }
    }

    /**
     * Activation needs a Purchase action whose store step succeeded and whose activation has not
     * already succeeded. A failed or missing activation result may be retried.
     */
    fun onActionActivate() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionActivate: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionActivate: invalid uiState")
        }

        val action = state.action as? PurchaseAction.Purchase ?: return run {
            LH.logger.logWarning("$this.onActionActivate: invalid action")
        }
        if (action.storePurchaseResult !is StorePurchaseResult.Success) {
            LH.logger.logWarning("$this.onActionActivate: invalid action")
            return
        }
        if (action.activateLicenseResult is LicenseResult.Success) {
            LH.logger.logWarning("$this.onActionActivate: invalid action for retry")
            return
        }

        val job = activeJobs.get(JOB_LICENSE_ACTIVATE)

        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionActivate: already active")
            return
        }

        activeJobs[JOB_LICENSE_ACTIVATE] = viewModelScope.launch {
            performActivate(state)
        }
    }

    /**
     * Records an activation outcome under the same preconditions as onActionActivate. A Success
     * resets the failure count to 0, and a failure raises it by one.
     */
    fun onActionActivateResult(licenseResult: LicenseResult) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionActivate: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionActivate: invalid uiState")
        }

        val action = state.action as? PurchaseAction.Purchase ?: return run {
            LH.logger.logWarning("$this.onActionActivate: invalid action")
        }
        if (action.storePurchaseResult !is StorePurchaseResult.Success) {
            LH.logger.logWarning("$this.onActionActivate: invalid action")
            return
        }
        if (action.activateLicenseResult is LicenseResult.Success) {
            LH.logger.logWarning("$this.onActionActivate: invalid action for retry")
            return
        }
        val activateFailureCount = nextFailureCount(licenseResult == LicenseResult.Success, action.activateFailureCount)

        publishState(
            state.copy(action = action.copy(activateLicenseResult = licenseResult, activateFailureCount = activateFailureCount)),
            "onActionActivate"
        )
    }

    /**
     * Clearing activateLicenseResult to null reopens activation but keeps activateFailureCount, so
     * failures add up across retries.
     */
    fun onActionActivateErrorRetry() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionActivateErrorRetry: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionActivateErrorRetry: invalid uiState")
        }

        val action = state.action as? PurchaseAction.Purchase ?: return run {
            LH.logger.logWarning("$this.onActionActivateErrorRetry: invalid action")
        }
        if (action.storePurchaseResult !is StorePurchaseResult.Success) {
            LH.logger.logWarning("$this.onActionActivateErrorRetry: invalid action")
            return
        }
        if (action.activateLicenseResult is LicenseResult.Success) {
            LH.logger.logWarning("$this.onActionActivateErrorRetry: invalid action for retry")
            return
        }

        publishState(
            state.copy(action = action.copy(activateLicenseResult = null)),
            "onActionActivateErrorRetry"
        )
    }

    private suspend fun performActivate(state: UIState.PurchasePlans) = runOnActionActivate(state)

    /**
     * Starts the store purchase for a Purchase action whose store result is null or a failure, so
     * a failed purchase can be retried while a succeeded one cannot.
     */
    fun onActionPurchaseStore(storeClient: StoreClient, listener: PurchaseListener?) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionPurchaseStore: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionPurchaseStore: invalid uiState")
        }
        val action = state.action as? PurchaseAction.Purchase ?: return run {
            LH.logger.logWarning("$this.onActionPurchaseStore: invalid action")
        }
        if (action.storePurchaseResult is StorePurchaseResult.Success) {
            LH.logger.logWarning("$this.onActionPurchaseStore: invalid action")
            return
        }

        // already request in progress
        val job = activeJobs.get(JOB_STORE_PURCHASE)
        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionPurchaseStore: already active")
            return
        }

        val isFromRestore = state.storeCatalogAction == StoreCatalogAction.Restore
        val isUpsell = state.storeCatalogAction == StoreCatalogAction.Upsell
        // Only Upsell needs the current store product ID. For every other action null is passed
        // on.
        val currentStoreProductId = if (isUpsell) state.currentStoreProductId else null

        // An Upsell with no current subscription product fails at once with a store Failure and no
        // job is started. The new Purchase action keeps only the product, so the other fields
        // return to their defaults.
        if (isUpsell && currentStoreProductId == null) {
            LH.logger.logWarning("$this.onActionPurchaseStore: Previous store product ID is null for Upsell")
            publishState(
                state.copy(
                    action = PurchaseAction.Purchase(
                        product = action.product,
                        storePurchaseResult = StorePurchaseResult.Failure(
                            LicenseResult.Failure(
                                LicenseResult.Failure.MissingDetails,
                                "Previous store product ID not available for upgrade"
                            )
                        )
                    )
                ),
                "onActionPurchaseStore"
            )
            return
        }

        activeJobs[JOB_STORE_PURCHASE] = viewModelScope.launch {
            performPurchaseStore(action, storeClient, currentStoreProductId, state, isFromRestore, listener)
        }
    }

    fun onActionPurchaseExit() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionPurchaseExit: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionPurchaseExit: invalid uiState")
        }
        if (state.action !is PurchaseAction.Purchase) {
            LH.logger.logWarning("$this.onActionPurchaseExit: invalid action")
            return
        }

        // Cancelling the children of the scope's Job stops every coroutine this class launched,
        // including all jobs held in activeJobs, while the scope stays usable.
        viewModelScope.coroutineContext.cancelChildren()
        // Going back to a null action returns the user to the plans list.
        publishState(state.copy(action = null), "onActionPurchaseExit")
    }

    /**
     * Only a successful redeem ends the screen. Any other result is logged and the state stays as
     * it is.
     */
    fun onActionRedeem(licenseActionResult: LicenseActionResult) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionRedeem: uiState=${uiState.value} result=$licenseActionResult")
        } ?: return run {
            LH.logger.logWarning("$this.onActionRedeem: invalid uiState")
        }
        if (licenseActionResult.licenseResult !is LicenseResult.Success) {
            LH.logger.logDebug("$this.onActionRedeem: result ignored, not a success")
            return
        }

        viewModelScope.coroutineContext.cancel()

        Provider.analyticsSession.trackPurchaseScreenOpened(context)
        Provider.analytics.flushReporter()
        // The redeem result itself becomes the screen's result, not a purchase outcome.
        publishState(UIState.None(state.storeCatalogAction, licenseActionResult), "onActionRedeem")
    }

    /**
     * Only campaign plans have a close action, and the job runs under the exit-offer key.
     */
    fun onActionCampaignClose() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionCampaignClose: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionCampaignClose: invalid uiState")
        }
        val plans = state.plans as? Plans.Ipm ?: return run {
            LH.logger.logWarning("$this.onActionCampaignClose: invalid plans")
        }

        // already request in progress
        val job = activeJobs.get(JOB_EXIT_OFFER)
        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionCampaignClose: already active")
            return
        }

        activeJobs[JOB_EXIT_OFFER] = viewModelScope.launch {
            performCampaignClose(plans)
        }
    }

    private suspend fun performCampaignClose(ipm: Plans.Ipm) = runOnActionCampaignClose(ipm)

    /**
     * Marks the campaign as failed and returns to Init so the UI reloads. On that reload
     * onActionLoadPlans ignores the campaign and uses the saved plans spec, or cancels the screen
     * if that spec is PLANS_SPEC4.
     */
    fun onActionCampaignError(campaignError: RequestCampaignFragmentListener.CampaignError, message: String) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionCampaignError: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionCampaignError: invalid uiState")
        }
        if (state.plans !is Plans.Ipm) {
            LH.logger.logWarning("$this.onActionCampaignError: invalid plans")
            return
        }
        LH.logger.logDebug("$this.onActionCampaignError: $campaignError $message")
        Provider.analytics.trackPurchaseOptionsError(campaignError.toString(), hashtags)
        savedStateHandle[KEY_CAMPAIGN_ERROR] = true
        publishState(UIState.Init(storeCatalogAction), "onActionCampaignError")
    }

    /**
     * Accepts any state, and every call ends in None with one of three results: PurchaseSuccess,
     * PurchaseFailed or PurchaseCanceled.
     */
    fun onActionExit(listener: PurchaseListener? = null) {
        val state = uiState.value.also { LH.logger.logDebug("$this.onActionExit: uiState=${uiState.value}") }

        viewModelScope.coroutineContext.cancel()

        // A successful activation exits with the purchase; a store purchase whose activation failed exits with the failure.
        val licenseAction = state as? UIState.PurchasePlans
        val action = licenseAction?.action as? PurchaseAction.Purchase
        // A successful activation is only recorded after a successful store purchase, so the cast
        // on the next line holds. first() expects at least one store purchase in that result.
        val licenseActionResult = if (licenseAction != null && action != null && action.activateLicenseResult == LicenseResult.Success) {
            val successResult = action.storePurchaseResult as StorePurchaseResult.Success
            val purchase = successResult.storePurchases.first()

            // Restore cancels the funnel instead of reporting a completed purchase. Other actions
            // report the completion with the order ID, or an empty string when there is none.
            if (state.storeCatalogAction == StoreCatalogAction.Restore) {
                Provider.analyticsSession.cancelFunnel()
            } else {
                // PURCHASE_COMPLETED
                Provider.analyticsSession.trackPurchaseCompleted(
                    context = context,
                    productId = action.product.storeProduct.productSku,
                    price = action.product.storePrice.priceAmountMicros,
                    currency = action.product.storePrice.priceCurrencyCode,
                    orderId = purchase.orderId ?: "",
                    replacementMode = action.replacementMode.toGoogleReplacementMode(),
                    oldSku = licenseAction.currentProductSku,
                    purchaseListener = listener
                )
            }

            LicenseActionResult.PurchaseSuccess(licenseAction.storeCatalogAction, action.product, purchase)
        } else {

            // Second outcome: the store purchase succeeded but activation did not. That covers a
            // Failure result or a null one, for example when the user leaves before activation
            // reports.
            val failedLicenseAction = state as? UIState.PurchasePlans
            val failedAction = failedLicenseAction?.action as? PurchaseAction.Purchase
            val failedPurchase = failedAction?.storePurchaseResult as? StorePurchaseResult.Success

            if (failedLicenseAction != null && failedAction != null && failedPurchase != null) {
                val purchase = failedPurchase.storePurchases.first()

                // A missing activation result is reported as a default Failure, so PurchaseFailed
                // always carries a result.
                val activateLicenseResult = failedAction.activateLicenseResult ?: LicenseResult.Failure()
                if (failedLicenseAction.storeCatalogAction == StoreCatalogAction.Restore) {
                    Provider.analyticsSession.endFunnelSession()
                } else {
                    Provider.analyticsSession.trackPurchaseFailed(
                        context = context,
                        productId = failedAction.product.storeProduct.productSku,
                        price = failedAction.product.storePrice.priceAmountMicros,
                        currency = failedAction.product.storePrice.priceCurrencyCode,
                        error = "purchase error $activateLicenseResult",
                        replacementMode = failedAction.replacementMode.toGoogleReplacementMode(),
                        oldSku = failedLicenseAction.currentProductSku,
                        purchaseListener = listener
                    )
                }

                LicenseActionResult.PurchaseFailed(activateLicenseResult, failedLicenseAction.storeCatalogAction, failedAction.product, purchase)
            } else {
                // Any other state, such as Init, an idle PurchasePlans, an unfinished store
                // purchase or None, counts as canceled.
                LicenseActionResult.PurchaseCanceled(storeCatalogAction = state.storeCatalogAction)
            }
        }

        // These two calls run on every exit path before the terminal state is published.
        Provider.analyticsSession.trackPurchaseScreenOpened(context)
        Provider.analytics.flushReporter()
        publishState(UIState.None(state.storeCatalogAction, licenseActionResult), "onActionExit")
    }

    /**
     * Maps the Idv outcome: a success status moves to a Purchase action, OPEN_DASHBOARD ends the
     * screen, and anything else, including a null response, clears the action.
     */
    fun onActionIdv(idppmResponse: IDPPMResponse?) {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionIdv: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionIdv: invalid uiState")
        }
        val action = state.action as? PurchaseAction.Idv ?: return run {
            LH.logger.logWarning("$this.onActionIdv: invalid action")
        }

        // This local value hides the uiState property for the rest of the method.
        val uiState: UIState = when(idppmResponse?.status) {
            IDPPMStatus.SUCCESS, IDPPMStatus.UPDATE_EMAIL_SUCCESS -> {
                // update purchase with no data
                state.copy(action = PurchaseAction.Purchase(action.product))
            }
            IDPPMStatus.OPEN_DASHBOARD -> {
                // Ends the screen with PurchaseSingleton instead of continuing to the store
                // purchase.
                UIState.None(storeCatalogAction, LicenseActionResult.PurchaseSingleton(state.storeCatalogAction))
            }
            else -> {
                // reset the action
                state.copy(action = null)
            }
        }
        publishState(uiState, "onActionIdv")
    }

    /**
     * Cancels all running jobs and returns to the plans list, but only while the Idv step is
     * active.
     */
    fun onActionIdvExit() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionIdvExit: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionIdvExit: invalid uiState")
        }
        if (state.action !is PurchaseAction.Idv) {
            LH.logger.logWarning("$this.onActionIdvExit: invalid action")
            return
        }

        viewModelScope.coroutineContext.cancelChildren()
        publishState(state.copy(action = null), "onActionIdvExit")
    }

    /**
     * Keeps the Idv product and request data and only sets requestSuccess.
     */
    fun onActionIdvPending() {
        val state = (uiState.value as? UIState.PurchasePlans).also {
            LH.logger.logDebug("$this.onActionIdvPending: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionIdvPending: invalid uiState")
        }
        val action = state.action as? PurchaseAction.Idv ?: return run {
            LH.logger.logWarning("$this.onActionIdvPending: invalid action")
        }
        publishState(state.copy(action = action.copy(requestSuccess = true)), "onActionIdvPending")
    }

    /**
     * Works only from Init, which is the starting state and also the state after a load failure,
     * an empty catalog or a campaign error.
     */
    fun onActionLoadPlans(storeClient: StoreClient) {
        val state = (uiState.value as? UIState.Init).also {
            LH.logger.logDebug("$this.onActionLoadPlans: uiState=${uiState.value}")
        } ?: return run {
            LH.logger.logWarning("$this.onActionLoadPlans: invalid uiState")
        }
        // already request in progress
        val job = activeJobs.get(JOB_LOAD_PLANS)
        if (job?.isActive == true) {
            LH.logger.logInfo("$this.onActionLoadPlans: already active")
            return
        }
        // Published before the job starts so the UI shows loading, and any earlier
        // licenseResultFailure is cleared.
        publishState(UIState.Init(storeCatalogAction, true, null), "onActionLoadPlans")
        // load
        activeJobs[JOB_LOAD_PLANS] = viewModelScope.launch {
            // Suspends until the license flow emits its first value. A missing license or
            // subscription leaves both current-product fields null.
            val license: License? = Provider.getLicense().first()
            val currentProductSku = license?.subscription?.productSku
            val currentStoreProductId = license?.subscription?.storeProductId
            // Restore skips the campaign and the catalog query. It shows the products handed in
            // under PLANS_SPEC1, and KEY_PRODUCTS must be present or products!! throws.
            if (storeCatalogAction == StoreCatalogAction.Restore) {
                // Restore uses the products passed in
                val products = savedStateHandle.get<List<StoreCatalogItem>>(KEY_PRODUCTS)
                val plansState = UIState.PurchasePlans(storeCatalogAction, null, Plans.Native(PlansSpec.PLANS_SPEC1, products!!), hashtags, currentProductSku, currentStoreProductId, free = false)
                publishState(plansState, "onActionLoadPlans")
                return@launch
            }

            val onboardOptions: OnboardOptions = Provider.getOnboardOptions(context)

            // Campaign overrides Native with IPM
            val campaign: Campaign? = savedStateHandle[KEY_CAMPAIGN]
            val campaignError: Boolean? = savedStateHandle[KEY_CAMPAIGN_ERROR]
            var plansSpec: PlansSpec? = savedStateHandle[KEY_PLANS_SPEC]
            // Example: a campaign with no recorded error forces PLANS_SPEC4 whatever spec was
            // saved. With no campaign, or after a campaign error, a saved PLANS_SPEC4 becomes null
            // and the screen is canceled. Any other saved spec is kept.
            if (campaign != null && campaignError != true) {
                plansSpec = PlansSpec.PLANS_SPEC4
            } else if (plansSpec == PlansSpec.PLANS_SPEC4) {
                plansSpec = null
            }

            // No usable spec ends the screen as PurchaseCanceled, carrying a failure that names
            // the catalog action.
            if (plansSpec == null) {
                // Exit: no PlansSpec for storeCatalogAction
                val licenseResult = LicenseResult.Failure(message = ("no PlansSpec for $storeCatalogAction"))
                val licenseActionResult = LicenseActionResult.PurchaseCanceled(licenseResult, storeCatalogAction)
                publishState(UIState.None(storeCatalogAction, licenseActionResult), "onActionLoadPlans")
            } else {
                val plans: Plans = if (plansSpec == PlansSpec.PLANS_SPEC4) {
                    // PLANS_SPEC4 remains only when the first branch above set it, and that branch
                    // requires a non-null campaign, so campaign!! holds here.
                    Plans.Ipm(campaign!!)
                } else {
                    val products: StoreCatalogResult = Provider.storeLicenseProvider!!.executeCatalogAction(storeClient, storeCatalogAction)
                    val loadPlansState: Plans = when (products) {
                        is StoreCatalogResult.Success -> if (products.storeCatalogItems.isNotEmpty()) {
                            Plans.Native(plansSpec, products.storeCatalogItems)
                        } else {
                            // Exit: Empty catalog
                            return@launch publishState(
                                UIState.Init(storeCatalogAction, licenseResultFailure = LicenseResult.Failure(type = LicenseResult.Failure.MissingDetails, message = ("$storeCatalogAction catalog is empty"))),
                                "onActionLoadPlans"
                            )
                        }
                        is StoreCatalogResult.Failure -> return@launch publishState(
                            UIState.Init(storeCatalogAction, licenseResultFailure = products.error), "onActionLoadPlans"
                        )
                    }
                    loadPlansState
                }
                // The free flag comes from the onboarding options, while the Restore path above
                // always publishes free as false.
                publishState(
                    UIState.PurchasePlans(storeCatalogAction, plans = plans, hashtags = hashtags, currentProductSku = currentProductSku, currentStoreProductId = currentStoreProductId, free = onboardOptions.free),
                    "onActionLoadPlans"
                )
            }
        }
    }
    private suspend fun performPurchase(listener: PurchaseListener, storeClient: StoreClient, productId: String, state: UIState.PurchasePlans) {}

    private suspend fun performPurchaseStore(action: PurchaseAction.Purchase, storeClient: StoreClient, currentStoreProductId: String?, state: UIState.PurchasePlans, isFromRestore: Boolean, listener: PurchaseListener?) {
        PurchaseStoreJob(action, storeClient, currentStoreProductId, this, state, isFromRestore, listener).run()
    }

    /**
     * The count starts again after a success: for example, count 2 with a failure gives 3, and any
     * success gives 0.
     */
    private fun nextFailureCount(success: Boolean, count: Int): Int = if (success) 0 else count + 1

}
