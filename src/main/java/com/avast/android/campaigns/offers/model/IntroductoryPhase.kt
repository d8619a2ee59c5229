/*
 * Parcelable value holding an introductory price, its amount in micros, its period and its cycle
 * count.
 */
package com.avast.android.campaigns.offers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroductoryPhase(
    val price: String,
    val priceAmountMicros: Long,
    val period: String,
    val cycles: Int
) : Parcelable
