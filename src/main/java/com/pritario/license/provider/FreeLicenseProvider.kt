/*
 * Store catalogs that need no license-service query: prices for given product ids, and a catalog
 * described by remote configuration.
 */
package com.pritario.license.provider

import com.pritario.license.provider.model.StoreCatalogResult
import com.pritario.license.provider.model.StorePriceResult
import com.pritario.license.provider.model.StorePurchaseType

interface FreeLicenseProvider {
    suspend fun getStorePrices(client: StoreClient, productIds: List<String>, purchaseType: StorePurchaseType): StorePriceResult
    suspend fun getStoreCatalog(client: StoreClient, remoteConfig: String): StoreCatalogResult
}
