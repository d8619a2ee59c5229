/*
 * Decides which licensing or paywall screen to show and keeps that choice, plus the user-setup
 * stage, in a SavedStateHandle so both survive the ViewModel being recreated from saved state.
 * Calling ensureInitJob once starts the work: it opens an analytics session from the deep link's
 * campaign, registers for analytics callbacks and passes the setup stage to the licensing feature.
 * If setup is READY, it reads one license snapshot and maps it, with the deep link, to a UIState.
 * Later license-action results and setup events overwrite that state, and onCleared unregisters
 * the callback.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.pritario.feature.licensing.ActiveState
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.LicensingFeature
import com.pritario.feature.licensing.OnboardOptions
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.PlansSpec
import com.pritario.feature.licensing.PolicyType
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.StaticSettings
import com.pritario.feature.licensing.isExpired
import com.pritario.feature.licensing.isFreemium
import com.pritario.feature.licensing.isLicenseNull
import com.pritario.feature.licensing.isSetupRequired
import com.pritario.feature.licensing.isSubscribed
import com.pritario.feature.licensing.isUnavailable
import com.pritario.feature.licensing.isUpdatePending
import com.pritario.license.provider.AnalyticsCallback
import com.pritario.license.provider.CallbackContext
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Implements AnalyticsCallback so the callback registry can ask for the current session id. It is
 * registered in startInitJob and unregistered in onCleared.
 */
class MainViewModel(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val deepLink: DeepLink?
) : ViewModel(), AnalyticsCallback {

    /**
     * These helpers take the model explicitly and back its lazy properties, so Provider is first
     * queried when each property is first read.
     */
    companion object {
        private fun createStaticSettings(model: MainViewModel): StaticSettings {
            return Provider.getStaticSettings(model.context)
        }

        private fun createLicensingFeature(model: MainViewModel): LicensingFeature? {
            return Provider.getLicensingFeature(model.context)
        }

        private fun createOnboardOptions(model: MainViewModel): OnboardOptions {
            val options = Provider.getOnboardOptions(model.context)
            LH.logger.logDebug("$model: onboardOptions=$options")
            return options
        }

        /**
         * Starts the analytics session before registering the callback, so getAnalyticsId already
         * has a session to report. With no campaign, the session uses the undefined category,
         * origin and origin type and the FORCED reason.
         */
        private fun startInitJob(model: MainViewModel): Job {
            LH.logger.logDebug("$model.initJob: deepLink=${model.deepLink} userSetup=${model.userSetupFlow.value}")
            Provider.analyticsSession.setSessionId(
                model.viewModelScope,
                model.savedStateHandle,
                model.deepLink?.campaignAnalyticsSessionId,
                model.deepLink?.campaign?.category ?: "undefined_category",
                model.deepLink?.campaign?.origin ?: "undefined_origin",
                model.deepLink?.campaign?.originType ?: OriginType.UNDEFINED,
                if (model.deepLink?.campaign != null) PurchaseScreenReason.DEFAULT else PurchaseScreenReason.FORCED
            )
            Provider.getCallbackRegistry().registerCallback(model)
            val licensingFeature = model.licensingFeature
            if (licensingFeature != null) {
                licensingFeature.updateUserSetup(model.userSetupFlow.value)
            }
            // The setup check runs inside the coroutine, so it sees the setup stage at the moment
            // the job starts. Any stage other than READY leaves the saved UI state untouched,
            // either the default Loading or whatever was stored earlier.
            return model.viewModelScope.launch {
                if (model.userSetupFlow.value != UserSetup.READY) {
                    return@launch
                }
                // Takes only the first emitted license state, so later license changes do not
                // recompute the screen.
                val activeState = Provider.getActiveStateFlow(model.context).first()
                val uiState = model.computeUiState(activeState)
                LH.logger.logDebug("${model}.initJob: uiState=${uiState}")
                // Writing under this key makes uiStateFlow emit, because that flow is read from
                // the same SavedStateHandle entry.
                model.savedStateHandle.set(MainViewModel.UI_STATE_KEY, uiState)
            }
        }

        /**
         * These keys are shared by the getStateFlow reads and the set calls, so they must match
         * exactly.
         */
        private const val UI_STATE_KEY = "ui_state"
        private const val USER_SETUP_KEY = "user_setup"
    }

    /**
     * Parcelable, because every value is stored in the SavedStateHandle.
     */
    sealed class UIState : Parcelable {

        @Parcelize
        data class Login(val authPage: AuthPage?) : MainViewModel.UIState()

        @Parcelize
        data class Expired(
            val plansLayout: PlansLayout,
            val campaign: Campaign? = null,
            val action: String? = null
        ) : MainViewModel.UIState()

        @Parcelize
        data class Plans(
            val storeCatalogAction: StoreCatalogAction,
            val plansLayout: PlansLayout,
            val campaign: Campaign? = null,
            val hashtags: String = ""
        ) : MainViewModel.UIState()

        @Parcelize
        data class Onboarding(
            val plansLayout: PlansLayout,
            val campaign: Campaign? = null,
            val action: String? = null,
            val onboardingSpec: String? = null
        ) : MainViewModel.UIState()

        @Parcelize
        data class Policy(val policyType: PolicyType) : MainViewModel.UIState()

        /**
         * Final state. From computeUiState the flag is isSetupRequired(), and from
         * onLicenseActionResult it is whether the action succeeded.
         */
        @Parcelize
        data class None(
            val userSetupSuccess: Boolean,
            val returnUrl: Uri?
        ) : MainViewModel.UIState()

        @Parcelize
        data object Loading : MainViewModel.UIState()

        @Parcelize
        data object Expiring : MainViewModel.UIState()

        @Parcelize
        data object AddDevice : MainViewModel.UIState()

        @Parcelize
        data object UpdateLicense : MainViewModel.UIState()

        @Parcelize
        data object RegisterLicense : MainViewModel.UIState()
    }

    /**
     * Lazy, so repeated ensureInitJob calls start the session and register the callback only once
     * per ViewModel.
     */
    private val initJob: Job by lazy { startInitJob(this) }
    private val licensingFeature: LicensingFeature? by lazy { createLicensingFeature(this) }
    private val staticSettings: StaticSettings by lazy { createStaticSettings(this) }
    private val onboardOptions: OnboardOptions by lazy { createOnboardOptions(this) }
    /**
     * With nothing saved, setup counts as READY, so a fresh start computes the UI state right
     * away.
     */
    private val userSetupFlow: StateFlow<UserSetup> = this.savedStateHandle.getStateFlow(USER_SETUP_KEY, UserSetup.READY)
    private val uiStateFlow: StateFlow<UIState> = this.savedStateHandle.getStateFlow(UI_STATE_KEY, UIState.Loading)
    val uiState: StateFlow<UIState> = this.uiStateFlow

    /**
     * Pairs with the registry registration in startInitJob.
     */
    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("${this}.onCleared")
        Provider.getCallbackRegistry().unregisterCallback(this)
    }

    /**
     * Ignores callbackContext and always reports the session started in startInitJob.
     */
    override fun getAnalyticsId(callbackContext: CallbackContext): String {
        return Provider.analyticsSession.sessionUuid.toString()
    }

    // Appends the purchase's store catalog action to the deep link's return URL, if there is one.
    private fun buildReturnUrl(deepLink: DeepLink?, licenseActionResult: LicenseActionResult): Uri? {
        val storeCatalogAction = (licenseActionResult as? LicenseActionResult.Purchase)?.storeCatalogAction
        if (storeCatalogAction != null) {
            return deepLink?.returnUrl?.buildUpon()?.appendQueryParameter("store_catalog_action", storeCatalogAction.toString())?.build()
        }
        return deepLink?.returnUrl
    }

    // Picks the screen to show from the license state and the deep link type.
    private fun computeUiState(activeState: ActiveState): UIState {
        // A pending update takes priority over every deep link type.
        if (activeState.license.isUpdatePending()) {
            return UIState.UpdateLicense
        }

        val license = activeState.license
        // Checks run in groups: null license, then unavailable, then subscribed, then type-only
        // checks. For ONBOARD the action is null, and the provider label is passed as the
        // onboarding spec.
        if (license.isLicenseNull() && deepLink?.type == DeepLink.Type.ONBOARD) {
            return UIState.Onboarding(defaultPlansLayout, deepLink?.campaign, null, providerLabel)
        }
        if (activeState.license.isLicenseNull() && deepLink?.type == DeepLink.Type.PLANS) {
            return UIState.Onboarding(defaultPlansLayout, deepLink?.campaign, "plans", providerLabel)
        }
        // When purchase is disabled, DIRECT_PLANS matches no later branch, so a null license ends
        // in None.
        if (activeState.license.isLicenseNull() && deepLink?.type == DeepLink.Type.DIRECT_PLANS && onboardOptions.purchase) {
            return UIState.Plans(StoreCatalogAction.Purchase, defaultPlansLayout, deepLink?.campaign)
        }
        if (activeState.license.isLicenseNull() && deepLink?.type == DeepLink.Type.PRODUCT_KEY) {
            return UIState.Onboarding(defaultPlansLayout, deepLink?.campaign, "product_key")
        }
        if (activeState.license.isLicenseNull() && deepLink?.type == DeepLink.Type.PARTNER_CODE) {
            return UIState.Onboarding(defaultPlansLayout, deepLink?.campaign, "partner_code")
        }
        // With no deep link, a missing license always starts plain onboarding.
        if (activeState.license.isLicenseNull() && deepLink == null) {
            return UIState.Onboarding(defaultPlansLayout)
        }
        if (activeState.license.isUnavailable() && deepLink?.type == DeepLink.Type.ONBOARD) {
            return UIState.Expired(defaultPlansLayout, deepLink?.campaign)
        }
        if (activeState.license.isUnavailable() && deepLink?.type == DeepLink.Type.PLANS) {
            return UIState.Expired(defaultPlansLayout, deepLink?.campaign, "plans")
        }
        if (activeState.license.isUnavailable() && deepLink?.type == DeepLink.Type.DIRECT_PLANS && onboardOptions.purchase) {
            // An expired license opens the store in renew mode. Any other unavailable license
            // opens it in purchase mode.
            return UIState.Plans(if (activeState.license.isExpired()) StoreCatalogAction.Renew else StoreCatalogAction.Purchase, defaultPlansLayout, deepLink?.campaign)
        }
        if (activeState.license.isUnavailable() && deepLink?.type == DeepLink.Type.PRODUCT_KEY) {
            return UIState.Expired(defaultPlansLayout, deepLink?.campaign, "product_key")
        }
        if (activeState.license.isUnavailable() && deepLink?.type == DeepLink.Type.PARTNER_CODE) {
            return UIState.Expired(defaultPlansLayout, deepLink?.campaign, "partner_code")
        }
        if (activeState.license.isUnavailable() && deepLink == null) {
            return UIState.Expired(defaultPlansLayout)
        }
        // A subscribed license reached through ONBOARD goes to the Expiring screen, the same as
        // having no deep link.
        if (activeState.license.isSubscribed() && deepLink?.type == DeepLink.Type.ONBOARD) {
            return UIState.Expiring
        }
        if (activeState.license.isSubscribed() && deepLink?.type == DeepLink.Type.UPSELL && onboardOptions.purchase) {
            // A freemium subscriber gets a fresh purchase with the default layout. Other
            // subscribers get an upsell, which uses the campaign layout when a campaign is
            // present.
            return if (activeState.license.isFreemium()) UIState.Plans(StoreCatalogAction.Purchase, defaultPlansLayout, deepLink?.campaign) else UIState.Plans(StoreCatalogAction.Upsell, resolvePlansLayout(), deepLink?.campaign)
        }
        if (activeState.license.isSubscribed() && deepLink?.type == DeepLink.Type.CROSS_SELL && onboardOptions.purchase) {
            return UIState.Plans(StoreCatalogAction.CrossSell, resolvePlansLayout(), deepLink?.campaign)
        }
        if (activeState.license.isSubscribed() && deepLink?.type == DeepLink.Type.ADD_DEVICE) {
            return UIState.AddDevice
        }
        if (activeState.license.isSubscribed() && deepLink == null) {
            return UIState.Expiring
        }
        // No earlier branch tests REGISTER_LICENSE, LOGIN or POLICY, so these match whatever the
        // license state is.
        if (deepLink?.type == DeepLink.Type.REGISTER_LICENSE) {
            return UIState.RegisterLicense
        }
        if (deepLink?.type == DeepLink.Type.LOGIN) {
            return UIState.Login(deepLink?.authPage)
        }
        // A POLICY link without a policy type falls through to None.
        if (deepLink?.type == DeepLink.Type.POLICY) {
            val policyType = deepLink?.policyType
            if (policyType != null) {
                return UIState.Policy(policyType)
            }
        }
        // Reached for combinations the earlier branches skip, for example a null license with an
        // UPSELL link.
        return UIState.None(activeState.license.isSetupRequired(), deepLink?.returnUrl)
    }

    /**
     * Reading the lazy property forces startInitJob on the first call. Later calls do nothing.
     */
    fun ensureInitJob() {
        initJob
    }

    /**
     * Replaces whatever screen is showing with None. The success flag is true only for
     * LicenseResult.Success.
     */
    fun onLicenseActionResult(licenseActionResult: LicenseActionResult) {
        LH.logger.logDebug("${this}.onLicenseActionResult: ${licenseActionResult}")
        this.savedStateHandle.set(
            UI_STATE_KEY,
            UIState.None(
                licenseActionResult.licenseResult == LicenseResult.Success,
                buildReturnUrl(deepLink, licenseActionResult)
            )
        )
    }

    /**
     * Records COMPLETE but leaves the UI state as it is. It does not rerun the init job, which
     * already ran once.
     */
    fun onUserSetupComplete() {
        LH.logger.logDebug("${this}.updateUserSetupComplete")
        this.savedStateHandle.set(USER_SETUP_KEY, UserSetup.COMPLETE)
        val licensingFeature = this.licensingFeature
        if (licensingFeature != null) {
            licensingFeature.updateUserSetup(UserSetup.COMPLETE)
        }
    }

    /**
     * Sets the stage to PENDING before setting Loading, so observers see the loading screen while
     * setup is unfinished.
     */
    fun onUserSetupPending() {
        LH.logger.logDebug("${this}.updateUserSetupPending")
        this.savedStateHandle.set(USER_SETUP_KEY, UserSetup.PENDING)
        val licensingFeature = this.licensingFeature
        if (licensingFeature != null) {
            licensingFeature.updateUserSetup(UserSetup.PENDING)
        }
        this.savedStateHandle.set(UI_STATE_KEY, UIState.Loading)
    }

    /**
     * A layout from the deep link overrides the one in the static settings.
     */
    private val defaultPlansLayout: PlansLayout
        get() = deepLink?.plansLayout ?: staticSettings.plansLayout

    private val providerLabel: String
        get() = Provider.remoteConfig.onboardingSpec

    /**
     * Any campaign switches upsell and cross-sell to PLANS_SPEC4. Without a campaign they fall
     * back to the default layout.
     */
    private fun resolvePlansLayout(): PlansLayout {
        return if (deepLink?.campaign != null) {
            PlansLayout(PlansSpec.PLANS_SPEC4.value)
        } else {
            defaultPlansLayout
        }
    }
}
