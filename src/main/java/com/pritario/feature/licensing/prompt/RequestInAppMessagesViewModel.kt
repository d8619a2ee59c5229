/*
 * Asks the store for in-app messages only after three checks pass in order: the remote-config
 * flag, a Play-Store-billed active license, and an available store license provider. It then calls
 * fetchCatalog on that provider and refreshes the license when the store reports an updated
 * subscription status. The single job field keeps requests from overlapping, and viewModelScope
 * cancels the work when the ViewModel is cleared.
 */
package com.pritario.feature.licensing.prompt

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.RemoteConfig
import com.pritario.feature.licensing.isBilledByPlayStore
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.StoreMessageResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RequestInAppMessagesViewModel(
    private val context: Context,
) : ViewModel() {

    private val remoteConfig: RemoteConfig by lazy { Provider.remoteConfig }

    private var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    fun requestInAppMessages(storeClient: StoreClient) {
        // A call made while the previous request is still running is dropped, not queued; a
        // finished or cancelled job lets a new one launch.
        if (job?.isActive == true) {
            LH.logger.logDebug("$this: still active")
            return
        }

        job = viewModelScope.launch {
            val showPaymentDeclinedUI = remoteConfig.isPaymentDeclinedUiShown
            LH.logger.logDebug("showPaymentDeclinedUI=$showPaymentDeclinedUI")
            if (!showPaymentDeclinedUI) {
                return@launch
            }

            // first() reads the current license state once and stops collecting, so the coroutine
            // does not keep observing the flow.
            val licenseState = Provider.getActiveStateFlow(context).first()
            val hasActivePlayStoreSubscription = licenseState.license.isBilledByPlayStore()
            LH.logger.logDebug("hasActivePlayStoreSubscription=$hasActivePlayStoreSubscription")
            if (!hasActivePlayStoreSubscription) {
                return@launch
            }

            // With no store license provider there is nothing to ask, so the job ends without
            // logging.
            val licenseProvider = Provider.storeLicenseProvider ?: return@launch
            val response = licenseProvider.fetchCatalog(storeClient)
            LH.logger.logDebug("${this@RequestInAppMessagesViewModel}: $response")
            // The store reported a changed subscription status, so the license is refreshed.
            if (response is StoreMessageResult.Success &&
                response.responseCode == StoreMessageResult.ResponseCode.SUBSCRIPTION_STATUS_UPDATED
            ) {
                Provider.getLicenseProvider().refresh()
            }
        }
    }
}
