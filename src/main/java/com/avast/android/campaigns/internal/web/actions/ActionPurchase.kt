/*
 * Serializable payload of a page purchase request; PageActionParser.parsePurchase prefers offer,
 * then offerSku, and rejects a payload with neither.
 */
package com.avast.android.campaigns.internal.web.actions

import com.avast.android.campaigns.internal.web.DisplayablePurchaseItem
import kotlinx.serialization.Serializable

@Serializable
internal data class ActionPurchase(
    val offer: DisplayablePurchaseItem? = null,
    val offerSku: String? = null,
    val section: String? = null,
)
