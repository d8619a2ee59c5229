/*
 * Adapts the store license provider to the campaigns library, fetching purchase history and
 * subscription offers through Provider.instance.storeLicenseProvider with the given StoreClient
 * and mapping them into campaign models. register must be called so the registrar holds this
 * instance as both providers. Both suspending lookups log their elapsed monotonic time and return
 * an empty list when the provider is null or the result is not a success.
 */
package com.pritario.feature.licensing

import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.offers.model.IntroductoryPhase
import com.avast.android.campaigns.offers.model.SubscriptionOffer
import com.avast.android.campaigns.offers.model.TrialPhase
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.campaigns.purchases.model.OwnedProduct
import com.pritario.license.provider.model.StorePrice
import com.pritario.license.provider.model.StorePriceResult
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.StoreClient
import kotlin.time.TimeSource

internal class CampaignsBillingProvider(
    private val storeClient: StoreClient
) : PurchaseHistoryProvider, SubscriptionOffersProvider {

    /**
     * Builds an offer from a store price; the offer id reuses the product id, the store is fixed
     * to Google Play, and a single price cycle is reported.
     */
    private fun StorePrice.toSubscriptionOffer(): SubscriptionOffer {
        val introductoryPhase = IntroductoryPhase(
            this.introductoryPrice,
            this.introductoryPriceAmountMicros.toDouble(),
            this.introductoryPricePeriod,
            0
        )
        // When this is null, the month value below falls back to 0.0 instead of a total month
        // count.
        val parsePeriod = parsePeriod(this)
        return SubscriptionOffer(
            productId = productId,
            formattedPrice = price,
            title = title,
            description = description,
            priceAmountMicros = priceAmountMicros.toDouble(),
            currencyCode = priceCurrencyCode,
            billingPeriod = subscriptionPeriod,
            offerId = productId,
            paymentStore = "GOOGLE_PLAY",
            priceCycles = 1,
            priceOfMonthAmountMicros = parsePeriod?.toTotalMonths()?.toDouble() ?: .0,
            introductoryPhase = introductoryPhase,
            trialPhase = TrialPhase(this.freeTrialPeriod),
            null
        )
    }

    override suspend fun getHistory(): List<OwnedProduct> {
        val mark = TimeSource.Monotonic.markNow()
        // With a null provider the let receives null, which reaches the else branch and yields an
        // empty list.
        val result: List<OwnedProduct> = Provider.instance.storeLicenseProvider?.restorePurchases(storeClient).let {
            when (it) {
                is StorePurchaseResult.Success -> {
                    // Each purchase becomes an owned product keyed by its first product id;
                    // purchases without ids are dropped by mapNotNull.
                    it.storePurchases.mapNotNull { purchase ->
                        purchase.productIds.firstOrNull()?.run {
                            OwnedProduct(this, "GOOGLE_PLAY")
                        }
                    }
                }

                else -> emptyList()
            }
        }
        val end = mark.elapsedNow()
        LH.logger.logDebug("getHistory took $end")

        return result
    }

    override suspend fun getSubscriptionOffers(products: List<String>): List<SubscriptionOffer> {
        val mark = TimeSource.Monotonic.markNow()

        // Every returned price is converted, so the offers keep the store's order.
        val result: List<SubscriptionOffer> = Provider.instance.storeLicenseProvider?.purchaseProducts(
            storeClient,
            products,
            StorePurchaseType.SUBSCRIPTION
        ).let {
            when (it) {
                is StorePriceResult.Success -> it.storePrices.map { price -> price.toSubscriptionOffer() }
                else -> emptyList()
            }
        }

        val end = mark.elapsedNow()
        LH.logger.logDebug("getSubscriptionOffers took $end")

        return result
    }

    fun register() {
        // Passes this same instance as both the history provider and the offers provider.
        Provider.instance.registrar.register(this, this)
    }

    companion object
}
