/*
 * Parcelable store subscription offer carrying the price, title, description, currency and paid
 * period, plus optional provider data, phases and Google offer details.
 */
package com.avast.android.campaigns.offers.model

import android.os.Parcelable
import com.avast.android.purchaseflow.tracking.data.GoogleSubscriptionOfferDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionOffer(
    val id: String,
    val storePrice: String,
    val storeTitle: String,
    val storeDescription: String,
    val storePriceMicros: Long,
    val storeCurrencyCode: String,
    val paidPeriod: String,
    val providerSku: String?,
    val providerName: String?,
    val type: Int?,
    val paidPeriodMonths: Double?,
    val introductoryPhase: IntroductoryPhase?,
    val trialPhase: TrialPhase?,
    val googleSubscriptionOfferDetails: GoogleSubscriptionOfferDetails?
) : Parcelable
