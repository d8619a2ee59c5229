/*
 * Decides which redeem options the paywall offers and publishes them as one StateFlow of UIState.
 * A screen collects getUiState() and calls loadUiState(). That call reads the onboarding option
 * flags once, may run a store Restore catalog action, and replaces Loading with either Redeem or
 * None. The onboarding options and the store client are built lazily from Context on first use.
 * trackElementClick works on its own and reports only when a screen name was passed in.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.isBlocked
import com.pritario.feature.licensing.isFreemium
import com.pritario.feature.licensing.isSos
import com.pritario.feature.licensing.isSubscribed
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StoreCatalogResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RedeemSubscriptionViewModel(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Lazy, so Provider is not asked for the options until loadUiState first reads them.
     */
    private val onboardOptionsLazy =
        lazy { Provider.getOnboardOptions(context) }
    private val onboardOptions get() = onboardOptionsLazy.value
    private val storeClientLazy = lazy { Provider.getStoreClient(context) }
    private val storeClient get() = storeClientLazy.value
    /**
     * Holds the running load so a new call can cancel it. Because it runs in viewModelScope, it is
     * also cancelled when the ViewModel is cleared.
     */
    private var restoreJob: Job? = null
    private val uiStateFlow = MutableStateFlow<UIState>(UIState.Loading)
    private val uiStateReadOnly = uiStateFlow.asStateFlow()

    fun getUiState(): StateFlow<UIState> {
        return uiStateReadOnly
    }

    fun loadUiState() {
        // Work starts only while the state is Loading. Once Redeem or None is published, later
        // calls return early. A call made while a load is still running passes this check, so it
        // cancels that job and starts a new one.
        if (uiStateFlow.value !is UIState.Loading) {
            LH.logger.logDebug("${this}.getUIState not reloading")
            return
        }
        uiStateFlow.value = UIState.Loading
        restoreJob?.cancel()
        restoreJob = viewModelScope.launch {
            val licenseProvider = Provider.storeLicenseProvider
            with(onboardOptions) {
                // If any option flag is set the result is Redeem; if every flag is false the state
                // becomes None.
                if (productKey || walletKey || partnerCode || serviceProvider || existingUser || purchase) {
                    // Takes only the current active state and then stops collecting.
                    val activeState = Provider.getActiveStateFlow(context).first()
                    val license = activeState.license
                    // Restore runs only when store is enabled and the license is not SOS, not
                    // blocked, and not a paid subscription. For example, a subscribed freemium
                    // license still qualifies, but a subscribed non-freemium one does not.
                    val catalogResult = when {
                        purchase &&
                            !license.isSos() &&
                            !license.isBlocked() &&
                            !(license.isSubscribed() && !license.isFreemium()) ->
                            licenseProvider?.executeCatalogAction(
                                storeClient,
                                StoreCatalogAction.Restore
                            )

                        else -> null
                    }
                    uiStateFlow.value = UIState.Redeem(
                        productKey = productKey,
                        walletKey = walletKey,
                        partnerCode = partnerCode,
                        serviceProvider = serviceProvider,
                        account = existingUser,
                        store = purchase,
                        products = when (catalogResult) {
                            is StoreCatalogResult.Success -> catalogResult.storeCatalogItems

                            else -> null
                        }
                    )
                } else {
                    uiStateFlow.value = UIState.None
                }
            }
        }
    }

    fun trackElementClick(elementName: String) {
        // If the screen name is missing or empty, the click event is dropped without notice.
        val screenName = savedStateHandle.get<String>("arg_screen_name")
        if (!screenName.isNullOrEmpty()) {
            Provider.analytics.trackClick(elementName, screenName, "restore_options")
        }
    }

    /**
     * Loading is the starting state and the only one that allows a load. None means no redeem
     * option is enabled. Redeem carries the option flags plus any restored store products.
     */
    sealed class UIState {
        data object Loading : UIState()
        data object None : UIState()
        data class Redeem(
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean,
            val store: Boolean,
            val products: List<StoreCatalogItem>?
        ) : UIState()
    }
}
