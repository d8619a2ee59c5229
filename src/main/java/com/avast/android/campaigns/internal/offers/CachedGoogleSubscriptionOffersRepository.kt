/*
 * Caches Google subscription offer details per SKU as Deferred results. On a cache miss it fetches
 * them through the subscription offers provider that ComponentHolder holds.
 * getGoogleSubscriptionOfferDetails reuses a cached Deferred or fetches a new one, awaits it, and
 * can then evict the entry.
 */
package com.avast.android.campaigns.internal.offers

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

@Singleton
internal class CachedGoogleSubscriptionOffersRepository {

    /**
     * Null SKUs are never stored, because the fetch returns early for them. A completed Deferred
     * holding null is stored when the provider is missing or returns no offer, and it is reused
     * until removed.
     */
    private val cache = hashMapOf<String?, Deferred<GoogleSubscriptionOfferDetails?>?>()

    private suspend fun fetchGoogleSubscriptionOfferDetails(sku: String?): Deferred<GoogleSubscriptionOfferDetails?>? {
        if (sku == null) return null

        // coroutineScope returns only after its async child finishes, so the lookup runs within
        // this call and the stored Deferred is already complete.
        val offerDetailsDeferred = coroutineScope {
            async {
                val providerSubComponent = ComponentHolder.getProviderSubcomponent() ?: return@async null
                val googleOffersProvider = providerSubComponent.getSubscriptionOffersProvider() ?: return@async null

                val offerDetails = googleOffersProvider.getSubscriptionOffers(listOf(sku))
                val googleOfferDetails = offerDetails.firstOrNull()?.googleSubscriptionOfferDetails

                return@async googleOfferDetails
            }
        }
        cache[sku] = offerDetailsDeferred
        return cache[sku]
    }

    /**
     * Returns the cached offer details for [sku], fetching them first if not cached yet.
     * When [clear] is set, the entry is dropped from the cache afterwards.
     */
    suspend fun getGoogleSubscriptionOfferDetails(sku: String?, clear: Boolean): GoogleSubscriptionOfferDetails? {
        val googleSubscriptionOfferDetails = cache[sku] ?: fetchGoogleSubscriptionOfferDetails(sku)
        val result = googleSubscriptionOfferDetails?.await()
        LH.campaignsLog.debug("GoogleSubscriptionOfferDetails for SKU $sku fetched from cache.")

        if (clear) {
            // Eviction happens after awaiting, so this caller still gets the value, and the next
            // call for the same SKU fetches again.
            cache.remove(sku)
        }

        return result
    }
}
