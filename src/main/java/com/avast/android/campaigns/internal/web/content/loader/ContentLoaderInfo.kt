/*
 * Bundles a content file name with the current SKU and the purchase history items.
 */
package com.avast.android.campaigns.internal.web.content.loader

import com.avast.android.campaigns.purchases.model.OwnedProduct

internal data class ContentLoaderInfo(
    val contentFilename: String,
    val currentSku: String,
    val purchaseHistory: Iterable<OwnedProduct>
)
