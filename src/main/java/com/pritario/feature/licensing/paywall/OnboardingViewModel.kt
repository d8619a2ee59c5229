/*
 * Decides which onboarding screen to show and publishes it as a UIState through uiStateFlow.
 * reloadUIState starts one collection that first reads the user-setup stream, which is built from
 * the saved setup step, the active license state and the last license action result. Only when
 * that stream yields null does it switch to the settings stream, which picks referrer,
 * refresh-subscription or plan-choice content from the cc key, consents, onboard options and the
 * store catalog. onLicenseActionResult and updateUserSetupPending write to SavedStateHandle, and
 * the resulting StateFlow changes feed back into the running collection.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.campaigns.Campaigns
import com.pritario.appsdk.combineFlatMapLatest2
import com.pritario.appsdk.combineFlatMapLatest3
import com.pritario.consent.ConsentRepository
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.ExitConfirmation
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.OnboardOptions
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.StaticSettings
import com.pritario.feature.licensing.ValueProposition
import com.pritario.feature.licensing.hasLsaConsent
import com.pritario.feature.licensing.isAuthOnly
import com.pritario.feature.licensing.isLicenseNull
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Holds the onboarding state for one screen. plansLayout and campaign pass unchanged into
 * ChoosePlan, and campaign also steers the canceled-purchase and value-proposition choices.
 */
@Suppress("unused")
class OnboardingViewModel(
    @Suppress("MemberVisibilityCanPrivate")
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val plansLayout: PlansLayout,
    private val campaign: Campaign?,
) : ViewModel() {
    /**
     * Every state the collector can publish. Loading is the starting value and the only state from
     * which reloadUIState will start a load, and None carries a result instead of screen data.
     */
    sealed class UIState {
        /**
         * Default state
         */
        data object Loading : UIState()

        /**
         * Free user
         */
        data object Free : UIState()

        /**
         * Referrer user
         */
        data class Referrer(
            val onboardingHeaderHints: OnboardingHeaderHints,
            val eulaAccepted: Boolean,
            val ccKey: String,
        ) : UIState()

        /**
         * Refresh user
         */
        data class RefreshSubscription(
            val onboardingHeaderHints: OnboardingHeaderHints,
            val authOnly: Boolean,
            val eulaAccepted: Boolean,
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean,
        ) : UIState()

        /**
         * Choose Plan user
         */
        data class ChoosePlan(
            val onboardingHeaderHints: OnboardingHeaderHints,
            val plansLayout: PlansLayout,
            val campaign: Campaign?,
            val restoreOffers: StoreCatalogResult.Success?,
            val authOnly: Boolean,
            val eulaAccepted: Boolean,
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val signIn: Boolean,
            val valuePropositionSource: ValuePropositionSource?,
        ) : UIState() {
            // The screens' names for the fields above
            val layout: PlansLayout get() = plansLayout
            val headerHints: OnboardingHeaderHints get() = onboardingHeaderHints
            val isEulaAccepted: Boolean get() = eulaAccepted
            val hasEula: Boolean get() = eulaAccepted
            val hasProductKey: Boolean get() = productKey
            val hasPartnerCode: Boolean get() = partnerCode

            /** The primary button's text: see the plans. */
            val buttonText: Int get() = R.string.license_button_see_plans

            /** The sign-in button's label (a string resource name) when sign-in is offered. */
            val redeem: String? get() = onboardingHeaderHints.onboardingHeader.secondaryCtaResName.takeIf { signIn }
        }

        /**
         * The licence agreement still to be accepted before anything else
         */
        data class AcceptLsa(
            val onboardingHeaderHints: OnboardingHeaderHints,
            val buttonText: Int,
            val redeem: String?,
        ) : UIState()

        /**
         * The onboarding cannot go on; the screen closes
         */
        data class Error(val error: Throwable) : UIState()

        /**
         * Nothing to show, carries the license action result
         */
        data class None(val licenseActionResult: LicenseActionResult) : UIState()
    }

    /**
     * Where the plan screen takes its value-proposition content from: the campaign itself, or the
     * static settings copy carried in Fallback.
     */
    sealed interface ValuePropositionSource {
        data object Campaign : ValuePropositionSource
        data class Fallback(val data: ValueProposition) : ValuePropositionSource
    }

    /**
     * The single collection started by reloadUIState. It is cancelled before a replacement is
     * launched, so two collectors never write mutableUiStateFlow at once.
     */
    @Suppress("MemberVisibilityCanPrivate", "RedundantSuppression")
    private var loadJob: Job? = null
    /**
     * Caches the catalog result used as restore offers for ChoosePlan. It is filled on first
     * emission and cleared only by updateUserSetupPending, so repeated settings emissions reuse
     * one catalog call.
     */
    private var catalogResult: StoreCatalogResult? = null

    private val campaigns: Campaigns by lazy { Provider.campaigns }

    private val staticSettings: StaticSettings by lazy { Provider.getStaticSettings(context) }

    /**
     * Lazy, so the options are fetched and logged once, on first access from any state builder.
     */
    private val onboardOptions: OnboardOptions by lazy {
        val provider = Provider.getOnboardOptions(context)
        LH.logger.logDebug("$this: onboardOptions=$provider")
        provider
    }

    /**
     * Current setup step. It starts as READY when nothing is saved, and PENDING suppresses every
     * user-setup state.
     */
    private val userSetupFlow: StateFlow<UserSetup> =
        savedStateHandle.getStateFlow(USER_SETUP_KEY, UserSetup.READY)

    /**
     * Holds the last result passed to onLicenseActionResult, or null before any. Writes to
     * SavedStateHandle reach the user-setup stream through this flow.
     */
    private val licenseActionResultFlow: StateFlow<LicenseActionResult?> =
        savedStateHandle.getStateFlow(LICENSE_ACTION_RESULT_KEY, null)

    // ccKey is read from the store once and then tracked in savedStateHandle
    private val ccKeyFlow: StateFlow<String> =
        savedStateHandle.getStateFlow(CC_KEY, Provider.ccKeyStore(context).getValue("cckey"))

    private val consentRepository: ConsentRepository by lazy { Provider.getConsentRepository(context) }

    private val mutableUiStateFlow: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading)

    /**
     * Read-only view of the published state for the UI to observe.
     */
    val uiStateFlow: StateFlow<UIState> = mutableUiStateFlow.asStateFlow()

    /**
     * Reads the exit confirmation from the static settings, which are created on first use.
     */
    val exitConfirmation: ExitConfirmation?
        get() = staticSettings.exitConfirmation

    /**
     * Only users who are not unlicensed and are logged in get content. A campaign with a non-empty
     * category that has its own proposition wins, then static settings with a non-empty benefits
     * list, else null. For example, a logged-in licensed user with no campaign and two static
     * benefits gets Fallback.
     */
    @Suppress("ReturnCount")
    private suspend fun valuePropositionSource(): ValuePropositionSource? {
        val isEligible: Boolean =
            !Provider.getActiveStateFlow(context).first().license.isLicenseNull() &&
                Provider.getAccountManager().accountStateFlow.value != null
        val campaignCategory = campaign?.category
        if (!isEligible) {
            return null
        }
        if (!campaignCategory.isNullOrEmpty() && campaigns.hasValueProposition(campaignCategory)) {
            return ValuePropositionSource.Campaign
        }
        if (staticSettings.valueProposition?.benefits.isNullOrEmpty().not()) {
            return ValuePropositionSource.Fallback(data = staticSettings.valueProposition!!)
        }
        return null
    }

    /**
     * Maps the setup step, active license and last action result to an end or free state, or to
     * null, meaning the settings stream decides. Branch order matters: PENDING beats everything,
     * then an existing license, then purchase and login results.
     */
    private fun getUserSetupUIStateFlow(): Flow<UIState?> =
        combineFlatMapLatest3(
            userSetupFlow,
            Provider.getActiveStateFlow(context),
            licenseActionResultFlow,
        ) { userSetup, activeState, licenseActionResult ->
            LH.logger.logDebug("$this.getUserSetupUIStateFlow: userSetup=$userSetup licenseActionResult=$licenseActionResult")
            when {
                userSetup == UserSetup.PENDING -> flowOf(null)
                // Any non-null license ends onboarding, whatever the action result.
                !activeState.license.isLicenseNull() -> flowOf(UIState.None(UserSetup.success))
                licenseActionResult is LicenseActionResult.PurchaseSuccess ->
                    flowOf(UIState.None(licenseActionResult))

                licenseActionResult is LicenseActionResult.PurchaseSingleton ->
                    flowOf(UIState.None(licenseActionResult))

                // A failed purchase yields null, which returns to the settings-driven screen.
                licenseActionResult is LicenseActionResult.PurchaseFailed -> flowOf(null)
                // A canceled purchase shows the free state when the free option is on. Otherwise
                // it ends onboarding only if the campaign has an exit overlay, and else falls to
                // null.
                licenseActionResult is LicenseActionResult.PurchaseCanceled && onboardOptions.free ->
                    flowOf(UIState.Free)

                licenseActionResult is LicenseActionResult.PurchaseCanceled
                        && (campaign?.exitOverlay == true) -> flowOf(UIState.None(licenseActionResult))

                (licenseActionResult is LicenseActionResult.Activate)
                        && (licenseActionResult.licenseAction == LicenseAction.LOGIN)
                        && (licenseActionResult.licenseResult == LicenseResult.Success) -> flowOf(
                    UIState.None(licenseActionResult),
                )

                else -> flowOf(null)
            }
        }

    /**
     * Builds the settings-driven state from the cc key and the consent stream. eulaAccepted in
     * every branch comes from hasLsaConsent on the latest consents.
     */
    private fun getSettingUIStateFlow(): Flow<UIState> =
        combineFlatMapLatest2(
            ccKeyFlow,
            consentRepository.observeConsents(),
        ) { ccKey, consents ->
            LH.logger.logDebug("$this.getSettingUIStateFlow: ccKey=$ccKey consents=$consents")
            // The referrer screen needs both a non-empty cc key and a referrer code. It hides the
            // referrer, restore and sign-in hints and prefixes the key, so a key ABC becomes
            // cckey=ABC.
            if (ccKey.isNotEmpty() && Provider.referrerCode() != null) {
                flowOf(
                    UIState.Referrer(
                        onboardingHeaderHints = OnboardingHeaderHints(
                            onboardingHeader = staticSettings.onboardingHeader,
                            showDesc = false,
                            showSubDesc = false,
                            showABTest = false,
                        ),
                        eulaAccepted = consents.hasLsaConsent(),
                        ccKey = "cckey=$ccKey",
                    ),
                )
            } else if (!onboardOptions.purchase) {
                // With purchases turned off, no catalog is read and the refresh screen or failure
                // is used.
                buildRefreshSubscription(
                    consents.hasLsaConsent(),
                )
            } else {
                loadUIState(
                    consents.hasLsaConsent(),
                )
            }
        }

    /**
     * Queries the store catalog and returns either the refresh flow, when the catalog is empty, or
     * a one-element flow with ChoosePlan. Requires storeLicenseProvider to be non-null, since the
     * !! throws otherwise.
     */
    private suspend fun loadUIState(
        eulaAccepted: Boolean,
    ): Flow<UIState> =
        Provider.storeLicenseProvider!!.let { licenseProvider ->
            val storeClient = Provider.getStoreClient(context)
            Provider.getAccountManager().accountStateFlow.value.let { account ->
                val storeCatalogResult: StoreCatalogResult = if (account != null) {
                    // For a signed-in account the account's purchases are restored first. A
                    // Success from that is used as the catalog, and any other result falls back to
                    // a plain purchase catalog request.
                    val acknowledgeResult = licenseProvider.executeCatalogAction(
                        client = storeClient,
                        action = StoreCatalogAction.Restore,
                    )
                    acknowledgeResult as? StoreCatalogResult.Success
                        ?: licenseProvider.executeCatalogAction(
                            client = storeClient,
                            action = StoreCatalogAction.Purchase,
                        )
                } else {
                    licenseProvider.executeCatalogAction(
                        client = storeClient,
                        action = StoreCatalogAction.Purchase,
                    )
                }
                // Only an explicitly empty successful catalog switches to the refresh screen. A
                // failed result still leads to ChoosePlan.
                if (storeCatalogResult is StoreCatalogResult.Success
                    && storeCatalogResult.storeCatalogItems.isEmpty()
                ) {
                    buildRefreshSubscription(
                        eulaAccepted,
                    )
                } else {
                    val onboardingHeaderHints = OnboardingHeaderHints(
                        onboardingHeader = staticSettings.onboardingHeader,
                        showDesc = true,
                        showSubDesc = true,
                        showABTest = true,
                    )
                    // Evaluated once per call, before the flow is built, so each settings emission
                    // re-checks eligibility.
                    val source = valuePropositionSource()
                    flow {
                        // Restore offers are loaded once and kept until the user setup is reset
                        val restoreOffers = catalogResult
                            ?: licenseProvider.executeCatalogAction(
                                client = storeClient,
                                action = StoreCatalogAction.Purchase,
                            ).also { catalogResult = it }
                        // restoreOffers becomes null when the cached or fetched result is not a
                        // Success. authOnly is read at emit time.
                        emit(
                            UIState.ChoosePlan(
                                onboardingHeaderHints = onboardingHeaderHints,
                                plansLayout = plansLayout,
                                campaign = campaign,
                                restoreOffers = restoreOffers as? StoreCatalogResult.Success,
                                authOnly = Provider.getPropertyManager().isAuthOnly(),
                                eulaAccepted = eulaAccepted,
                                productKey = onboardOptions.productKey,
                                walletKey = onboardOptions.walletKey,
                                partnerCode = onboardOptions.partnerCode,
                                serviceProvider = onboardOptions.serviceProvider,
                                signIn = onboardOptions.existingUser,
                                valuePropositionSource = source,
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Offers the refresh screen only when sign-in is enabled, so account is always true there and
     * the sign-in hint is hidden. With sign-in off, onboarding ends with the FAILURE setup value.
     */
    private fun buildRefreshSubscription(eulaAccepted: Boolean): Flow<UIState> {
        val ret: Flow<UIState> =
            if (onboardOptions.existingUser) {
                flowOf(
                    UIState.RefreshSubscription(
                        onboardingHeaderHints = OnboardingHeaderHints(
                            onboardingHeader = staticSettings.onboardingHeader,
                            showDesc = true,
                            showSubDesc = true,
                            showABTest = false,
                        ),
                        authOnly = Provider.getPropertyManager().isAuthOnly(),
                        eulaAccepted = eulaAccepted,
                        productKey = onboardOptions.productKey,
                        walletKey = onboardOptions.walletKey,
                        partnerCode = onboardOptions.partnerCode,
                        serviceProvider = onboardOptions.serviceProvider,
                        account = onboardOptions.existingUser,
                    ),
                )
            } else {
                flowOf(UIState.None(UserSetup.failure))
            }
        return ret
    }

    /**
     * Starts the pipeline only while the published state is still Loading. Any other state logs
     * and returns, so a call after a screen is shown does nothing.
     */
    fun reloadUIState() {
        @Suppress("RedundantSuppression")
        if (uiStateFlow.value !is UIState.Loading) {
            LH.logger.logDebug("$this.getUIState not reloading")
            return
        }
        mutableUiStateFlow.value = UIState.Loading
        // Cancel the previous load job before starting a new one
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                // flatMapLatest drops the settings stream as soon as the user-setup stream yields
                // a non-null state. It starts a fresh one, re-running the catalog load, when that
                // stream goes back to null.
                getUserSetupUIStateFlow().flatMapLatest { uiState ->
                    // A state from the user setup takes priority over the settings
                    if (uiState != null) {
                        flowOf(uiState)
                    } else {
                        getSettingUIStateFlow()
                    }
                }.collect { uiState ->
                    mutableUiStateFlow.value = uiState
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /**
     * Records the result and resets the step to READY. Both writes update their StateFlows, so the
     * running collection re-evaluates with the new result and any PENDING phase ends.
     */
    fun onLicenseActionResult(licenseActionResult: LicenseActionResult) {
        LH.logger.logDebug("$this.${::onLicenseActionResult.name}: licenseActionResult=$licenseActionResult")
        savedStateHandle[LICENSE_ACTION_RESULT_KEY] = licenseActionResult
        savedStateHandle[USER_SETUP_KEY] = UserSetup.READY
        when (licenseActionResult.licenseAction) {
            // Clearing the cc key stops the settings stream from choosing the referrer screen.
            LicenseAction.GET_CC_KEY_LICENSE -> {
                // First remove it from the store, then from SavedStateHandle
                Provider.ccKeyStore(context).remove("cckey")
                savedStateHandle[CC_KEY] = ""
            }
            else -> {
                // NOOP
            }
        }
    }

    /**
     * Reports analytics only; the published state does not change here.
     */
    fun onEulaAccepted() {
        Provider.analytics.trackEvent(
            name = EVENT_TYPE_EULA_ACCEPTED,
            originId = SCREEN_NAME_EULA,
        )
    }

    fun onRestoreAction() {
        Provider.analytics.trackEvent(
            name = EVENT_TYPE_RESTORE_ACTION,
            originId = SCREEN_NAME_EULA,
        )
    }

    fun trackEulaView() {
        Provider.analytics.trackEulaScreen(screenClass = SCREEN_NAME_EULA)
    }

    /**
     * Marks setup as pending, which makes the user-setup stream yield null. It also drops the
     * cached catalog so the next ChoosePlan fetches restore offers again.
     */
    fun updateUserSetupPending() {
        LH.logger.logDebug("$this.${::updateUserSetupPending.name}")
        savedStateHandle[USER_SETUP_KEY] = UserSetup.PENDING
        catalogResult = null
    }

    /**
     * Keys under which state is stored in SavedStateHandle, plus analytics event and screen names.
     */
    companion object {
        private const val CC_KEY = "onboarding_fragment_cc_key"

        private const val USER_SETUP_KEY = "onboarding_fragment_user_setup"

        private const val LICENSE_ACTION_RESULT_KEY = "onboarding_fragment_license_action_result"

        private const val EVENT_TYPE_EULA_ACCEPTED = "eula_accepted"

        private const val EVENT_TYPE_RESTORE_ACTION = "restore_action"

        private const val SCREEN_NAME_EULA = "L0_onboarding_eula"
    }
}
