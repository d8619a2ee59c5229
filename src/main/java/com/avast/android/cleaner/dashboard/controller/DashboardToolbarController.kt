/*
 * Keeps the dashboard toolbar's button visibility in a state flow and opens the purchase or upsell
 * screen when a button is tapped. startUpdatingToolbarButtons collects license info and recomputes
 * both flags into uiState for each emission. getUiState exposes that state read-only.
 */
package com.avast.android.cleaner.dashboard.controller

import android.app.Activity
import com.avast.android.cleaner.dashboard.view.DashboardToolbarUiState
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclLicenseInfo
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Inject
class DashboardToolbarController(
    private val premiumService: PremiumService,
    private val shepherdHelper: ShepherdHelper,
    private val aclBilling: AclBilling,
) {

    private val uiState = MutableStateFlow(
        DashboardToolbarUiState()
    )

    suspend fun onToolbarUpgradeButtonClicked(activity: Activity) {
        // The premium service call always runs on the main dispatcher, whatever context the caller
        // suspends from.
        withContext(Dispatchers.Main) {
            premiumService.openPurchaseScreen(
                context = activity,
                origin = PurchaseOrigin.HOMESCREEN_UPGRADE_BADGE
            )
        }
    }

    suspend fun onToolbarUpsellButtonClicked(activity: Activity) {
        withContext(Dispatchers.Main) {
            premiumService.openUpsellScreen(
                context = activity,
                origin = PurchaseOrigin.DASHBOARD_UPSELL,
            )
        }
    }

    suspend fun startUpdatingToolbarButtons() {
        // coroutineScope waits for the launched collection, so this call does not return until the
        // license flow completes or the caller is cancelled.
        coroutineScope {
            launch {
                premiumService.licenseInfoFlow.collect { licenseInfo ->
                    updateToolbarState(licenseInfo)
                }
            }
        }
    }

    private suspend fun updateToolbarState(
        licenseInfo: AclLicenseInfo,
    ) {
        // The buttons never show together. An invalid license shows only upgrade. A valid one
        // shows upsell only when shepherdHelper enables it and billing reports licensed products.
        // For example, a valid license with upsell enabled but no licensed products shows neither
        // button.
        uiState.update { currentState ->
            currentState.copy(
                showToolbarUpgradeButton = !licenseInfo.isValid,
                showToolbarUpsellButton = shepherdHelper.isPremiumUpsellEnabled()
                        && licenseInfo.isValid
                        && aclBilling.hasLicensedProducts()
            )
        }
    }

    fun getUiState(): StateFlow<DashboardToolbarUiState> = uiState
}
