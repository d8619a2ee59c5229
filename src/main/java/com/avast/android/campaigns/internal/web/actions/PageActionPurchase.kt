/*
 * Purchase PageActions come in two shapes: PurchaseV1 holds only an SKU, while PurchaseV2 holds a
 * full displayable offer and an optional section.
 */
package com.avast.android.campaigns.internal.web.actions

import com.avast.android.campaigns.internal.web.DisplayablePurchaseItem

@Suppress("unused")
internal sealed class PageActionPurchase : PageAction {
    private val type: String = "purchase"

    data class PurchaseV1(
        val offerSku: String,
    ) : PageActionPurchase()

    data class PurchaseV2(
        val offer: DisplayablePurchaseItem,
        val section: String?,
    ) : PageActionPurchase()

    companion object
}
