/*
 * Runs a wallet-key activation screen whose whole state is one UIState entry in a
 * SavedStateHandle, exposed as uiState. onActionGetWallet sends a code to the registered license
 * provider and moves the state from Wallet to Loading and back to Wallet, holding either products
 * or an error. onActionActivate saves one chosen license and records its result in the Wallet
 * state. onActionExit ends in None, carrying a LicenseActionResult. Every action needs the current
 * state to be Wallet, and each launch first cancels all coroutines in viewModelScope, so only one
 * provider call is live at a time.
 */
package com.pritario.feature.licensing.walletkey

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.RegisteredLicenseProvider
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.RegisteredLicense
import com.pritario.license.provider.model.RegisteredLicenseResult
import com.pritario.license.provider.model.WalletKeyDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

public class ActivateWalletKeyViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read-only view of the saved entry. All changes are written through
     * savedStateHandle[UI_STATE_KEY], and UIState is Parcelable, so the state is kept when the
     * process is recreated.
     */
    public val uiState: StateFlow<UIState>

    /**
     * Checked only to turn away a second get-wallet call while the first is still running.
     */
    private var walletJob: Job? = null
    private var activateJob: Job? = null

    init {
        // The initial value is used only when the handle has nothing stored under the key.
        uiState = savedStateHandle.getStateFlow(
            key = UI_STATE_KEY,
            initialValue = createInitialUiState()
        )
    }

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /**
     * Returns a Wallet state with the default GET_WALLET_KEY_LICENSE action, no result and no
     * products.
     */
    private fun createInitialUiState(): UIState {
        val lps = Provider.registeredLicenseProvider
        val uiState = UIState.Wallet(
            // Without a provider the help URLs stay null
            activationHelpUrl = lps?.buildUrl(RegisteredLicenseProvider.Url.WALLET_KEY_ACTIVATION),
            keyOverusedUrl = lps?.buildUrl(RegisteredLicenseProvider.Url.WALLET_KEY_OVERUSED)
        )
        LH.logger.logDebug("$this.getInitialUIState: uiState=$uiState")
        return uiState
    }

    public fun onActionActivate(registeredLicense: RegisteredLicense) {
        val uiState = this.uiState.value as? UIState.Wallet
        val logger = LH.logger
        logger.logDebug("$this.onActionActivate: uiState=${this.uiState.value}")

        if (uiState == null) {
            logger.logWarning("$this.onActionActivate: invalid uiState")
            return
        }

        if (activateJob?.isActive == true) {
            logger.logInfo("$this.onActionActivate: already active")
            return
        }

        // This also cancels a running walletJob, so a late get-wallet result cannot overwrite the
        // activation result.
        viewModelScope.coroutineContext.cancelChildren()
        activateJob = viewModelScope.launch {
            // The non-null assertion throws inside the coroutine if no provider is set.
            val lps = Provider.registeredLicenseProvider!!
            val result = lps.saveRegisteredLicense(registeredLicense)
            // Copies the Wallet captured when the call was made, so the products and URLs stay as
            // they were then and only licenseResult changes.
            savedStateHandle[UI_STATE_KEY] = uiState.copy(licenseResult = result)
            LH.logger.logDebug("$this.onActionActivate: new uiState=${this@ActivateWalletKeyViewModel.uiState.value}")
        }
    }

    public fun onActionExit() {
        val uiState = this.uiState.value as? UIState.Wallet
        val logger = LH.logger
        logger.logDebug("$this.onActionExit: uiState=${this.uiState.value}")

        if (uiState == null) {
            logger.logWarning("$this.onActionExit: invalid uiState")
            return
        }

        viewModelScope.coroutineContext.cancelChildren()
        // Leaving with no recorded result reports Canceled. For example, exiting before any call
        // gives Activate(GET_WALLET_KEY_LICENSE, Failure(Canceled)). A stored get-wallet error is
        // passed on unchanged.
        val result = uiState.licenseResult ?:
        LicenseResult.Failure(type = LicenseResult.Failure.Canceled)
        savedStateHandle[UI_STATE_KEY] = UIState.None(
            result = LicenseActionResult.Activate(uiState.licenseAction, result)
        )
        LH.logger.logDebug("$this.onActionExit: uiState=${this@ActivateWalletKeyViewModel.uiState.value}")
    }

    public fun onActionGetWallet(code: String, details: WalletKeyDetails? = null) {
        val uiState = this.uiState.value as? UIState.Wallet
        val logger = LH.logger
        logger.logDebug("$this.onActionGetWallet: uiState=${this.uiState.value}")

        if (uiState == null) {
            logger.logWarning("$this.onActionGetWallet: invalid uiState")
            return
        }

        if (walletJob?.isActive == true) {
            logger.logInfo("$this.onActionGetWallet: already active")
            return
        }

        // Loading is set before the launch, so while the request runs all three actions find a
        // non-Wallet state and return early.
        savedStateHandle[UI_STATE_KEY] = UIState.Loading
        viewModelScope.coroutineContext.cancelChildren()
        walletJob = viewModelScope.launch {
            val lps = Provider.registeredLicenseProvider!!
            val result = lps.activateWalletKey(code, details)
            // Success replaces the products and clears any earlier result. Failure stores the
            // error with no products. Both keep the help URLs from the captured state.
            val newState = when (result) {
                is RegisteredLicenseResult.Success -> UIState.Wallet(
                    products = result.products,
                    activationHelpUrl = uiState.activationHelpUrl,
                    keyOverusedUrl = uiState.keyOverusedUrl
                )
                is RegisteredLicenseResult.Failure -> UIState.Wallet(
                    licenseResult = result.error,
                    activationHelpUrl = uiState.activationHelpUrl,
                    keyOverusedUrl = uiState.keyOverusedUrl
                )
            }
            savedStateHandle[UI_STATE_KEY] = newState
        }
        LH.logger.logDebug("$this.onActionGetWallet: uiState=${this@ActivateWalletKeyViewModel.uiState.value}")
    }

    public fun trackScreenView() {
        Provider.analytics.trackScreenView("L1_wallet-key_activation")
    }


    /**
     * Wallet is the interactive state, Loading marks a get-wallet request in flight, and None is
     * the final state holding the result for the caller.
     */
    public sealed class UIState : Parcelable {
        @Parcelize
        public data class Wallet(
            val licenseAction: LicenseAction = LicenseAction.GET_WALLET_KEY_LICENSE,
            val licenseResult: LicenseResult? = null,
            val products: List<RegisteredLicense>? = null,
            val activationHelpUrl: String? = null,
            val keyOverusedUrl: String? = null
        ) : UIState()

        @Parcelize
        public data class None(
            val result: LicenseActionResult
        ) : UIState()

        @Parcelize
        public data object Loading : UIState()
    }

    public companion object {
        private const val UI_STATE_KEY = "ui_state"
    }
}
