/*
 * One catalog entry: a store product paired with its store price. Built with
 * StoreCatalogItem { setStoreProduct(..); setStorePrice(..) }.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreCatalogItem(val storeProduct: StoreProduct, val storePrice: StorePrice) : Parcelable {
    class Builder {
        private lateinit var storeProduct: StoreProduct
        private lateinit var storePrice: StorePrice

        fun setStoreProduct(value: StoreProduct) { storeProduct = value }
        fun setStorePrice(value: StorePrice) { storePrice = value }

        fun build() = StoreCatalogItem(storeProduct, storePrice)
    }
}

fun StoreCatalogItem(initializer: StoreCatalogItem.Builder.() -> Unit): StoreCatalogItem =
    StoreCatalogItem.Builder().apply(initializer).build()
