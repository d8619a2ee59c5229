/*
 * Turns a stream of active license states into one UI state for a Fragment to render. getUIState
 * starts a single collection in viewModelScope that rewrites uiStateFlow on every emission, so the
 * state follows later license changes until the ViewModel is cleared. Unsubscribed licenses map to
 * None. Subscribed ones map to RenewSubscription when billing goes through the Play Store and a
 * store provider exists, and to RefreshSubscription otherwise. Both subscription states carry the
 * same option flags, with account taken from signIn.
 */
package com.pritario.feature.licensing.paywall

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.isBilledByPlayStore
import com.pritario.feature.licensing.isSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the expiring-license screen; maps the active license state to a [UIState].
 */
class ExpiringViewModel(
    private val context: Context,
) : ViewModel() {

    /**
     * State of UI for the screen associated with this ViewModel's Fragment.
     */
    sealed class UIState {
        data object Loading : UIState()

        data class None(val licenseActionResult: LicenseActionResult) : UIState()

        data class RenewSubscription(
            val manageSubscriptionUrl: String,
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean,
        ) : UIState()

        data class RefreshSubscription(
            val productKey: Boolean,
            val walletKey: Boolean,
            val partnerCode: Boolean,
            val serviceProvider: Boolean,
            val account: Boolean,
        ) : UIState()
    }

    /**
     * Holds the running collector so that a repeated load can cancel it before starting another.
     */
    private var loadJob: Job? = null

    /**
     * Created on first use inside the collector and then reused for every emission, so the options
     * are built at most once per ViewModel.
     */
    private val onboardOptions by lazy { Provider.getOnboardOptions(context) }

    /**
     * Starts in Loading, which is also the only state in which getUIState will launch collection.
     */
    private val uiStateFlow = MutableStateFlow<UIState>(UIState.Loading)
    val uiState: StateFlow<UIState> = uiStateFlow.asStateFlow()

    /**
     * Only logs; collection stops because viewModelScope is cancelled when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /**
     * Collection starts only while the state is still Loading; once any emission replaces Loading,
     * later calls just log. Two calls before the first emission make the second cancel the first
     * job and launch a new one.
     */
    fun getUIState() {
        if (uiStateFlow.value is UIState.Loading) {
            uiStateFlow.value = UIState.Loading
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                Provider.getActiveStateFlow(context).collect { activationResult ->
                    uiStateFlow.value = if (!activationResult.license.isSubscribed()) {
                        UIState.None(UserSetup.failure)
                    } else {
                        when {
                            // Both conditions are required: a Play Store billed license with no
                            // store provider falls through to RefreshSubscription, which carries
                            // no manage-subscription URL.
                            activationResult.license.isBilledByPlayStore() && Provider.storeLicenseProvider != null -> {
                                val activity = Provider.getStoreClient(context)
                                UIState.RenewSubscription(
                                    Provider.storeLicenseProvider?.getManageSubscriptionUrl(activity)!!,
                                    onboardOptions.productKey,
                                    onboardOptions.walletKey,
                                    onboardOptions.partnerCode,
                                    onboardOptions.serviceProvider,
                                    onboardOptions.existingUser,
                                )
                            }

                            else -> {
                                // Covers subscribed licenses billed outside the Play Store, and
                                // Play Store billing when no store provider is available.
                                UIState.RefreshSubscription(
                                    onboardOptions.productKey,
                                    onboardOptions.walletKey,
                                    onboardOptions.partnerCode,
                                    onboardOptions.serviceProvider,
                                    onboardOptions.existingUser,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            LH.logger.logDebug("$this.getUIState not reloading")
        }
    }

}
