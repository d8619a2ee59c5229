/*
 * Runs one store purchase for a selected plan and reports its outcome back to the plans screen.
 * run() first saves any consents the product requires, reads the current license once to learn
 * whether it is a trial, and asks the store client for a replacement mode relative to the previous
 * product. It then buys through the view model's license provider and sends failure or success
 * analytics. Last, it writes the purchase result, the activation outcome and the replacement mode
 * into a copy of the purchase-plans UI state.
 */
package com.pritario.feature.licensing.iap

import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.saveRequiredConsents
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.BillingError
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StorePurchaseResult

import kotlinx.coroutines.flow.firstOrNull

/**
 * Holds everything one purchase attempt needs; the result is written into a copy of the UI state
 * passed here, not into whatever state the view model holds when the purchase ends.
 */
internal class PurchaseStoreJob(
    private val action: PlansViewModel.PurchaseAction.Purchase,
    private val storeClient: StoreClient,
    private val previousStoreProductId: String?,
    private val model: PlansViewModel,
    private val uiState: PlansViewModel.UIState.PurchasePlans,
    private val isRestore: Boolean,
    private val purchaseListener: PurchaseListener?
) {
    suspend fun run() {
        val storeCatalogItem = action.product
        // Consents are saved before the purchase starts; when the product lists none, nothing is
        // written.
        storeCatalogItem.storeProduct.legalDocuments?.let {
            val consentRepository =
                Provider.instance.getConsentRepository(model.context)
            consentRepository.saveRequiredConsents(it)
        }

        // Only the first emitted license is read; a null license or subscription counts as not a
        // trial.
        val license = Provider.instance.getLicense().firstOrNull()

        val licenseIsTrial = license?.subscription?.trial ?: false

        // The mode is worked out before buying so that the same value reaches the failure
        // analytics and the final UI state.
        val replacementMode =
            (storeClient.setReplacementMode(
                storeCatalogItem.storePrice,
                previousStoreProductId,
                licenseIsTrial
            ))


        val result = model.storeLicenseProvider.purchaseSubscription(
            storeClient,
            storeCatalogItem.storeProduct.productId,
            storeCatalogItem.storeProduct.purchaseType,
            previousStoreProductId
        )

        when (result) {
            is StorePurchaseResult.Failure -> {
                // Only billing failures carry a specific code; every other failure type is
                // reported with BillingError.ERROR.
                val billingError = (result.error.type as? LicenseResult.Failure.Billing)?.billingError
                    ?: BillingError.ERROR
                val analytics = Provider.instance.analytics
                analytics.trackPurchaseError(
                    uiState.storeCatalogAction.javaClass.simpleName.lowercase(),
                    storeCatalogItem.storeProduct.productId,
                    billingError.code,
                    model.hashtags
                )
                // A failed restore only ends the funnel session, while a failed new purchase
                // records price, currency, error text and replacement mode.
                if (isRestore) {
                    Provider.instance.analyticsSession.endFunnelSession()
                } else {
                    Provider.instance.analyticsSession.trackPurchaseFailed(
                        model.context,
                        storeCatalogItem.storeProduct.productId,
                        storeCatalogItem.storePrice.priceAmountMicros,
                        storeCatalogItem.storePrice.priceCurrencyCode,
                        (result).error.toString() + " " + model.hashtags,
                        replacementMode = replacementMode.toGoogleReplacementMode(),
                        oldSku = uiState.currentProductSku,
                        purchaseListener = purchaseListener
                    )
                }
            }
            is StorePurchaseResult.Success -> {
                // Only the first purchase in a successful result is reported.
                val storePurchase = result.storePurchases[0]
                val analytics = Provider.instance.analytics
                analytics.trackPurchaseSuccess(
                    model.context,
                    uiState.storeCatalogAction.javaClass.simpleName.lowercase(),
                    storeCatalogItem.storeProduct.productId,
                    storeCatalogItem.storeProduct.productName ?: "",
                    storeCatalogItem.storePrice.price,
                    storeCatalogItem.storePrice.priceCurrencyCode,
                    storePurchase.orderId!!,
                    model.hashtags
                )
            }
        }
        // Activation is left to onActionActivate, which the UI starts once the store result is in.
        model.publishState(
            uiState.copy(
                action = PlansViewModel.PurchaseAction.Purchase(
                    product = action.product,
                    storePurchaseResult = result,
                    replacementMode = replacementMode
                )
            ),
            "onActionPurchaseStore"
        )
    }
}
