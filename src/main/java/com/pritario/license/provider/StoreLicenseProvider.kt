/*
 * Declares store purchase flows. All of them run against a StoreClient the caller supplies, except
 * receipt validation, which needs only the receipt and a token.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogResult
import com.pritario.license.provider.model.StoreMessageResult
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.model.StoreReceipt

interface StoreLicenseProvider {
    /**
     * Acknowledges a purchase by its token. purchaseSubscription names one product and an offer
     * token, while purchaseProducts takes a list under one purchase type.
     */
    suspend fun acknowledgePurchase(client: StoreClient, purchaseToken: String): StorePurchaseResult
    suspend fun purchaseSubscription(
        client: StoreClient, productId: String, purchaseType: StorePurchaseType, oldProductId: String?
    ): StorePurchaseResult

    suspend fun purchaseProducts(
        client: StoreClient, products: List<String>, purchaseType: StorePurchaseType
    ): StorePurchaseResult

    suspend fun restorePurchases(client: StoreClient): StorePurchaseResult
    suspend fun validateReceipt(receipt: StoreReceipt, token: String?): LicenseResult
    suspend fun executeCatalogAction(client: StoreClient, action: StoreCatalogAction): StoreCatalogResult
    suspend fun fetchCatalog(client: StoreClient): StoreMessageResult
    suspend fun refreshStoreLicense(client: StoreClient, productId: String): StoreCatalogResult

    fun getManageSubscriptionUrl(client: StoreClient, sku: String? = null): String


}
