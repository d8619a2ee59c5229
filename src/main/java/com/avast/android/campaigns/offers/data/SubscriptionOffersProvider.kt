/*
 * Supplies the store's subscription offers for the given product ids or SKUs, so purchase screens
 * can show current prices.
 */
package com.avast.android.campaigns.offers.data

import com.avast.android.campaigns.offers.model.SubscriptionOffer

interface SubscriptionOffersProvider {
    suspend fun getSubscriptionOffers(products: List<String>): List<SubscriptionOffer>
}
