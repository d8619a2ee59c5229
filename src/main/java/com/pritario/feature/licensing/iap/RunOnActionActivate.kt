/*
 * Validates a completed store purchase. It takes a Purchase action whose result succeeded and
 * pairs its product with the first returned purchase to build a receipt. When the product lists
 * legal documents, the accepted consents are attached as JSON. It sends both to the license
 * provider and hands the outcome to onActionActivateResult.
 */
package com.pritario.feature.licensing.iap

import com.pritario.consent.toJson
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.filterAcceptedConsents
import com.pritario.feature.licensing.iap.PlansViewModel.PurchaseAction.Purchase
import com.pritario.feature.licensing.iap.PlansViewModel.UIState.PurchasePlans
import com.pritario.license.provider.model.StoreProduct
import com.pritario.license.provider.model.StorePurchase
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StoreReceipt
import com.pritario.license.provider.model.storeReceipt

internal suspend fun PlansViewModel.runOnActionActivate(uiState: PurchasePlans) {
    // Callers must only reach here with a Purchase action holding a Success result, or these casts
    // throw.
    val action = (uiState.action as Purchase)
    val storePurchaseResult = action.storePurchaseResult as StorePurchaseResult.Success
    val storePurchases = storePurchaseResult.storePurchases
    // With no purchases there is nothing to validate, and the UI state is left unchanged.
    if (storePurchases.isEmpty()) return

    val product: StoreProduct = action.product.storeProduct
    val purchase: StorePurchase = storePurchases[0]
    val receipt: StoreReceipt = storeReceipt {
        storeProduct = product
        storePurchase = purchase
    }

    // build consent json with accepted consents
    val consentJsonAsString = receipt.storeProduct.legalDocuments?.let {
        val consentRepository = Provider.getConsentRepository(context)
        val acceptedConsents = filterAcceptedConsents(consentRepository, it)
        acceptedConsents.toJson()
    }

    // consentJsonAsString is null when the product has no legal documents.
    val result = storeLicenseProvider.validateReceipt(receipt, consentJsonAsString)

    onActionActivateResult(result)
}
