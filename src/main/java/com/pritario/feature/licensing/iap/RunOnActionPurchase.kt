/*
 * Starts a campaign purchase by refreshing the store license for the campaign SKU. On failure it
 * logs and reports the missing SKU and records the purchase as completed in analytics with the
 * error and hashtags. It then returns the plans screen to a non-loading Init carrying that error.
 * On success it passes the first catalog item to onActionPurchase.
 */
package com.pritario.feature.licensing.iap

import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.iap.PlansViewModel.PurchaseAction
import com.pritario.feature.licensing.iap.PlansViewModel.UIState.PurchasePlans
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.StoreCatalogResult

internal suspend fun PlansViewModel.runOnActionPurchase(
    purchaseListener: PurchaseListener,
    storeClient: StoreClient,
    campaignSku: String,
    uiState: PurchasePlans,
) {
    purchaseListener.ˏ(null)

    val storeCatalogResult = storeLicenseProvider.refreshStoreLicense(storeClient, campaignSku)

    when (storeCatalogResult) {
        is StoreCatalogResult.Failure -> {
            LH.logger.apply {
                logWarning("${this@runOnActionPurchase}.onActionPurchase: sku not found: $campaignSku")
            }

            // analytics
            Provider.errorReporter().report("ERROR_CAMPAIGN_SKU_NOT_FOUND", "$hashtags #$campaignSku")

            // The tracked action joins the catalog error and the hashtags with a space.
            Provider.analyticsSession()
                .trackPurchaseCompleted(
                    context = context,
                    sku = campaignSku,
                    action = "${storeCatalogResult.error} ${hashtags}",
                    purchaseListener = purchaseListener,
                )

            // The plans screen stays, but its action is replaced by a non-loading Init that
            // records the catalog failure.
            val newUiState = uiState.copy(
                action = PurchaseAction.Init(
                    loading = false,
                    licenseResultFailure = storeCatalogResult.error
                ),
            )
            updateUiState(newUiState, "onActionPurchase")
        }

        is StoreCatalogResult.Success -> {
            // Only the first catalog item returned for the SKU is purchased.
            val product = storeCatalogResult.storeCatalog[0]
            onActionPurchase(product)
        }
    }
}
