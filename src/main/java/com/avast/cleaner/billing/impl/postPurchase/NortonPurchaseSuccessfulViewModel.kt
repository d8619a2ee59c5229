/*
 * Drives a post-purchase screen from two coroutines started at construction, both writing one
 * shared state flow. One shows a progress indicator if the result is still pending after half a
 * second. The other waits up to five seconds for the billing license state to become valid. On
 * timeout it publishes Timeout. Otherwise it reads the refreshed license to decide whether it is
 * multi-platform and whether its product id is among the configured SKUs, then publishes Success.
 * The UI only ever sees the read-only view of this state.
 */
package com.avast.cleaner.billing.impl.postPurchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclBillingConfig
import com.avast.cleaner.billing.impl.isUltLicense
import com.pritario.license.provider.LicenseProvider
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * ViewModel for Norton Purchase Successfully screen.
 *
 * Waits for AclBilling's internal license state to become valid before showing success screen.
 */
@Inject
@Injected
class NortonPurchaseSuccessfulViewModel(
    private val aclBilling: AclBilling,
    private val aclBillingConfig: AclBillingConfig
) : ViewModel() {
    /**
     * The state starts as waiting without progress, so a license that resolves quickly never
     * flashes a spinner.
     */
    private val uiState = MutableStateFlow<NortonPurchaseSuccessfulUiState>(
        NortonPurchaseSuccessfulUiState.WaitingForLicense(false)
    )

    val uiStateFlow: StateFlow<NortonPurchaseSuccessfulUiState> = uiState.asStateFlow()

    init {
        startProgressDelay()
        waitForLicense()
    }

    // Shows the progress only when the license is still pending after a short delay
    private fun startProgressDelay() {
        viewModelScope.launch {
            delay(500L)
            // This type check keeps the delayed update from overwriting Timeout or Success once
            // either has already been published.
            if (uiState.value is NortonPurchaseSuccessfulUiState.WaitingForLicense) {
                uiState.value = NortonPurchaseSuccessfulUiState.WaitingForLicense(true)
            }
        }
    }

    private fun waitForLicense() {
        viewModelScope.launch {
            DebugLog.d("NortonPurchaseSuccessfulViewModel - Starting license validation")

            // The result is null only if no valid license state was emitted within 5000 ms.
            // Otherwise it is true, since first returns the first state that passes the predicate.
            val licenseValidResult = withTimeoutOrNull(5000L) {
                aclBilling.licenseState.first { licenseState ->
                    when {
                        licenseState.isValid -> {
                            DebugLog.d("NortonPurchaseSuccessfulViewModel - License became valid")
                            true
                        }

                        else -> false
                    }
                }
            }

            when (licenseValidResult) {
                null -> {
                    // Timed out waiting for a valid license
                    DebugLog.d("NortonPurchaseSuccessfulViewModel - License validation timed out")
                    uiState.value = NortonPurchaseSuccessfulUiState.Timeout
                }

                else -> {
                    // The license may be null here, which the safe calls below allow for.
                    val license = LicenseProvider.getInstance().apply { refresh() }.observeLicenses().first()
                    val isMultiPlatform = license.isUltLicense()
                    val purchasedSku = license?.subscription?.storeProductId
                    val postPurchaseSkus = aclBillingConfig.getSkus()
                    // For example, a purchased product id "a" with configured SKUs ["a", "b"]
                    // gives true. A null product id always gives false.
                    val shouldLeadToUpsell = purchasedSku != null && postPurchaseSkus.contains(
                        purchasedSku
                    )
                    DebugLog.d("NortonPurchaseSuccessfulViewModel - License validation successful - isMultiPlatform: $isMultiPlatform, purchasedSku: $purchasedSku, postPurchaseSkus: $postPurchaseSkus, shouldLeadToUpsell: $shouldLeadToUpsell")

                    uiState.value = NortonPurchaseSuccessfulUiState.Success(
                        isMultiPlatformPurchased = isMultiPlatform,
                        shouldLeadToUpsell = shouldLeadToUpsell
                    )
                }
            }
        }
    }

    companion object
}
