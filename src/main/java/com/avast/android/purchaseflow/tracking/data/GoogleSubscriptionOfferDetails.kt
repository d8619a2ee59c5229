package com.avast.android.purchaseflow.tracking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class representing offer details of a subscription product.
 */
@Parcelize
data class GoogleSubscriptionOfferDetails(
    val basePlanId: String,
    val offerId: String?,
    val offerTags: List<String>,
    val pricingPhases: List<PricingPhase>,
) : Parcelable {
    /**
     * A class representing a pricing phase of a subscription offer.
     */
    @Parcelize
    data class PricingPhase(
        val billingCycleCount: Int,
        val billingPeriod: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val recurrenceMode: Int,
    ) : Parcelable
}
