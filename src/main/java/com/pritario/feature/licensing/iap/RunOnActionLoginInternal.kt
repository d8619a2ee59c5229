/*
 * Chooses the next purchase step after a login attempt. If login succeeded and the product can be
 * bought under the current catalog action, it moves to identity verification. Otherwise the plans
 * screen goes back to a Purchase action or clears the action.
 */
package com.pritario.feature.licensing.iap

import com.pritario.feature.licensing.iap.PlansViewModel.PurchaseAction.Idv
import com.pritario.feature.licensing.iap.PlansViewModel.PurchaseAction.Purchase
import com.pritario.feature.licensing.iap.PlansViewModel.UIState.PurchasePlans
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogItem

internal suspend fun PlansViewModel.runOnActionLoginInternal(
    licenseResult: LicenseResult,
    product: StoreCatalogItem,
    uiState: PurchasePlans
) {
    when {
        // login failed or product not purchasable for the current catalog action
        licenseResult != LicenseResult.Success || !product.isActionPurchasable(uiState.storeCatalogAction) -> {
            // Login succeeded but the product cannot be bought under this catalog action, so the
            // user returns to purchase. A failed login drops the action entirely.
            val newState = if (licenseResult == LicenseResult.Success) {
                uiState.copy(action = Purchase(product, null)) // back to purchase
            } else {
                uiState.copy(action = null)
            }
            updateUiState(newState, "onActionLoginInternal")
        }

        // login succeeded and product is purchasable
        else -> {
            // The IDV request is built before the state change so the new Idv action carries it,
            // with requestSuccess starting false.
            val idvRequestData = buildIdvRequest(context, product)
            val newState = uiState.copy(
                action = Idv(
                    product = product,
                    requestData = idvRequestData,
                    requestSuccess = false
                )
            )
            updateUiState(newState, "onActionLoginInternal")
        }
    }
}
