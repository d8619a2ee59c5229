package com.avast.android.campaigns.purchases.model

/**
 * Represents a purchase of a product.
 */
data class OwnedProduct(val providerSku: String, val providerName: String)
