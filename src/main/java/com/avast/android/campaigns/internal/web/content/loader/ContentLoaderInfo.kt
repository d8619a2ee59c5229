/*
 * Bundles a content file name with the current SKU and the purchase history items.
 */
package com.avast.android.campaigns.internal.web.content.loader

internal data class ContentLoaderInfo(
    val contentFilename: String,
    val currentSku: String,
    val purchaseHistory: Iterable<PurchaseHistoryItem>
)
