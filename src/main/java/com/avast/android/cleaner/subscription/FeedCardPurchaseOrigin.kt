/*
 * Origin of a purchase started from a feed card, tracked with the card's id, e.g. "feed_abc".
 */
package com.avast.android.cleaner.subscription

import com.avast.cleaner.billing.api.AclPurchaseOrigin

data class FeedCardPurchaseOrigin(
    val cardId: String,
) : AclPurchaseOrigin {
    override val trackingName: String
        get() = "feed_$cardId"
}
