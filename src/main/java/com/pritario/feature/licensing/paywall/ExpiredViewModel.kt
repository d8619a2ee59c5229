/*
 * Decides which screen state to show for an unavailable or expired license and publishes it as a
 * StateFlow. reloadUiState starts one coroutine that combines the provider's active license state
 * with a license action result kept in the SavedStateHandle. It picks a branch for each
 * combination and writes every resulting state into mutableUiState. loadUiState handles the store
 * catalog lookups, and buildUiStateFlow covers the cases where no plans are offered.
 * setLicenseActionResult feeds the saved handle, so calling it makes the branch choice run again.
 */
package com.pritario.feature.licensing.paywall

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.appsdk.combineFlatMapLatest2
import com.pritario.feature.licensing.ActiveState
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.isReactivatable
import com.pritario.feature.licensing.isExpired
import com.pritario.feature.licensing.isSos
import com.pritario.feature.licensing.isUnavailable
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The Context is kept for the Provider calls for the ViewModel's whole life, so lint's
 * static-field-leak warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
class ExpiredViewModel(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val plansLayout: PlansLayout,
    private val campaign: Campaign?,
) : ViewModel() {

    /**
     * Screen states; the Boolean flags are copied from the onboard options, with account taken
     * from the sign-in option (existingUser).
     */
    sealed class UIState {
        data object Loading : UIState()
        data class RefreshSubscription(
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean
        ) : UIState()

        data object Reactivate : UIState()
        data class None(val licenseActionResult: LicenseActionResult) : UIState()
        data class ChoosePlan(
            val storeCatalogAction: StoreCatalogAction,
            val plansLayout: PlansLayout,
            val campaign: Campaign? = null,
            val restoreOffers: StoreCatalogResult.Success? = null,
            val productKey: Boolean,
            val partnerCode: Boolean,
            val walletKey: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean,
            val free: Boolean
        ) : UIState()
    }

    /**
     * Read from the Provider once, on first use inside the reload coroutine, and reused for every
     * later combination.
     */
    private val onboardOptions by lazy {
        Provider.getOnboardOptions(context)
    }

    /**
     * Backed by the SavedStateHandle so the last action result survives recreation; it stays null
     * until setLicenseActionResult stores one.
     */
    private val licenseActionResultFlow =
        savedStateHandle.getStateFlow<LicenseActionResult?>(STATE_KEY_LICENSE_ACTION_RESULT, null)

    private val mutableUiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading)
    val uiStateFlow: StateFlow<UIState> = mutableUiState.asStateFlow()
    /**
     * Holds the single collecting coroutine; cancelling it before relaunching keeps two collectors
     * from writing states at once.
     */
    private var reloadJob: Job? = null

    fun reloadUiState() {
        // Only reloads while the state is still loading
        if (mutableUiState.value !== UIState.Loading) {
            LH.logger.logInfo(
                "${this@ExpiredViewModel}.getUIState not reloading"
            )
            // After the first non-Loading state, calls return here, but the earlier job keeps
            // collecting, so later license or action changes still update the state.
            return
        }
        mutableUiState.value = UIState.Loading
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            combineFlatMapLatest2(
                Provider.getActiveStateFlow(context),
                licenseActionResultFlow,
            ) { activeState: ActiveState, licenseActionResult: LicenseActionResult? ->
                with(activeState.license) {
                    // Branches are tried in order and the first match wins: an available license
                    // shows None with success even after a canceled purchase, and an SOS or
                    // reactivatable license never reaches the catalog.
                    when {
                        !isUnavailable() -> flowOf(UIState.None(UserSetup.success))
                        isSos() || isReactivatable() -> flowOf(UIState.Reactivate)
                        // A canceled purchase only ends the flow here when the campaign has an
                        // exit overlay; with no campaign the check is false and later branches
                        // decide.
                        licenseActionResult is LicenseActionResult.PurchaseCanceled && campaign?.exitOverlay == true -> flowOf(
                            UIState.None(licenseActionResult)
                        )

                        // When purchase is off, the state depends only on sign-in; otherwise an
                        // expired license loads the Renew catalog and any other unavailable one
                        // loads Purchase.
                        !onboardOptions.purchase -> buildUiStateFlow()
                        else -> loadUiState(
                            if (isExpired()) StoreCatalogAction.Renew
                            else StoreCatalogAction.Purchase
                        )
                    }
                }
            }.collectLatest {
                // Every emitted state replaces the current one, which also closes the Loading gate
                // checked at the top of reloadUiState.
                mutableUiState.value = it
            }
        }
    }

    /**
     * With signIn on, for example productKey true and signIn true gives RefreshSubscription(true,
     * …, account = true); with signIn off it reports a canceled purchase.
     */
    private fun buildUiStateFlow(): Flow<UIState> =
        if (onboardOptions.existingUser) flowOf(
            UIState.RefreshSubscription(
                onboardOptions.productKey,
                onboardOptions.walletKey,
                onboardOptions.partnerCode,
                onboardOptions.serviceProvider,
                onboardOptions.existingUser
            )
        )
        else flowOf(UIState.None(UserSetup.purchaseCanceled))

    // Emits the plan choice right away, then again with the restore offers if there are any
    private suspend fun loadUiState(
        storeCatalogAction: StoreCatalogAction,
    ): Flow<UIState> {
        // Throws if no store license provider is set; this first catalog call finishes before any
        // state is emitted.
        val storeLicenseProvider = Provider.storeLicenseProvider!!
        val storeClient = Provider.getStoreClient(context)
        val storeCatalogResult =
            storeLicenseProvider.executeCatalogAction(storeClient, storeCatalogAction)
        // Only a successful but empty catalog falls back; a failed result still shows ChoosePlan.
        return if (storeCatalogResult is StoreCatalogResult.Success && storeCatalogResult.storeCatalogItems.isEmpty()) {
            buildUiStateFlow()
        } else {
            flow {
                UIState.ChoosePlan(
                    storeCatalogAction,
                    plansLayout,
                    campaign,
                    null,
                    onboardOptions.productKey,
                    onboardOptions.partnerCode,
                    onboardOptions.walletKey,
                    onboardOptions.serviceProvider,
                    onboardOptions.existingUser,
                    onboardOptions.free,
                ).run { emit(this) }
                // The restore lookup runs each time this flow is collected, after the first
                // ChoosePlan is out, so the plans appear without waiting for it.
                val maxRestoreOffers =
                    storeLicenseProvider.executeCatalogAction(storeClient, StoreCatalogAction.Restore)
                // A failed or empty restore result adds no second state, leaving restoreOffers
                // null.
                if (maxRestoreOffers is StoreCatalogResult.Success && maxRestoreOffers.storeCatalogItems.isNotEmpty()) {
                    UIState.ChoosePlan(
                        storeCatalogAction,
                        plansLayout,
                        campaign,
                        maxRestoreOffers,
                        onboardOptions.productKey,
                        onboardOptions.partnerCode,
                        onboardOptions.walletKey,
                        onboardOptions.serviceProvider,
                        onboardOptions.existingUser,
                        onboardOptions.free,
                    ).run { emit(this) }
                }
            }
        }
    }

    /**
     * Refreshes the store subscription by restoring the store's purchases; a restored licence
     * reaches the screen through the active-state flow.
     */
    fun refreshSubscription() {
        viewModelScope.launch {
            Provider.storeLicenseProvider?.restorePurchases(Provider.getStoreClient(context))
        }
    }

    /**
     * Asks the licence provider to refresh the licence, which reactivates one the server
     * reactivated; the new state reaches the screen through the active-state flow.
     */
    fun reactivate() {
        Provider.getLicenseProvider().refresh()
    }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logInfo("$this.onCleared")
    }

    /**
     * Storing the value updates licenseActionResultFlow, which reruns the branch choice in the
     * running reload job.
     */
    fun setLicenseActionResult(licenseActionResult: LicenseActionResult) {
        savedStateHandle.set(STATE_KEY_LICENSE_ACTION_RESULT, licenseActionResult)
    }

    companion object {
        private const val STATE_KEY_LICENSE_ACTION_RESULT = "expired_fragment_license_action_result"
    }
}
