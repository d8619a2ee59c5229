/*
 * Performs the purchase of an offer SKU chosen on a campaign screen and reports the outcome to
 * the given listener (implemented by the host, for example a plans screen hosting the campaign).
 */
package com.avast.android.campaigns.fragment.purchases.domain

interface PurchaseProvider {
    fun purchase(sku: String, listener: PurchaseListener)
}
