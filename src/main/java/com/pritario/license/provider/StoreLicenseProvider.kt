/*
 * Declares store purchase flows. All of them run against a StoreClient the caller supplies, except
 * receipt validation, which needs only the receipt and a token.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.model.StoreReceipt

interface StoreLicenseProvider {
    /**
     * Acknowledges a purchase by its token. purchaseSubscription names one product and an offer
     * token, while purchaseProducts takes a list under one purchase type.
     */
    suspend fun acknowledgePurchase(client: StoreClient, purchaseToken: String): Any
    suspend fun purchaseSubscription(
        client: StoreClient, productId: String, purchaseType: StorePurchaseType, offerToken: String
    ): Any

    suspend fun purchaseProducts(
        client: StoreClient, products: List<Any>, purchaseType: StorePurchaseType
    ): Any

    suspend fun restorePurchases(client: StoreClient): Any
    suspend fun validateReceipt(receipt: StoreReceipt, token: String): Any
    suspend fun executeCatalogAction(client: StoreClient, action: StoreCatalogAction): Any
    suspend fun fetchCatalog(client: StoreClient): Any
    suspend fun refreshStoreLicense(client: StoreClient, productId: String): Any

    fun getManageSubscriptionUrl(client: StoreClient, sku: String? = null): String


}
