/*
 * Holds one purchasable item decoded from JSON with kotlinx.serialization, mapping the short keys
 * id, lprice, prec and postc onto longer property names, and renders it as one line of text for
 * logs.
 */
package com.avast.android.campaigns.internal.web

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for properties without defaults (id, sku, price, name, lprice, locale,
 * purchasedTrialInPast, currentSku) must be present or decoding throws. Absent currency and
 * introductory fields become null, and an absent purchasedInPast becomes false.
 */
@Serializable
internal data class DisplayablePurchaseItem(
    @SerialName("id")
    val alphaId: String,
    val sku: String,
    val price: Float,
    val name: String,
    @SerialName("lprice")
    val localizedPrice: String,
    @SerialName("prec")
    val preCurrency: String? = null,
    @SerialName("postc")
    val postCurrency: String? = null,
    val locale: String,
    val introductoryLocalizedPrice: String? = null,
    val introductoryPrice: Float? = null,
    val introductoryPricePeriod: String? = null,
    val introductoryPriceCycles: Int? = null,
    val purchasedInPast: Boolean = false,
    val purchasedTrialInPast: Boolean,
    val currentSku: String
) {
    // Description for logging, labelled with the short serial names.
    fun describe(): String = "DisplayablePurchaseItem(" +
        "id=$alphaId, " +
        "sku=$sku, " +
        "lprice=$price, " +
        "name=$name, " +
        "localizedPrice=$localizedPrice, " +
        "prec=$preCurrency, " +
        "postc=$postCurrency, " +
        "locale=$locale, " +
        "introductoryLocalizedPrice=$introductoryLocalizedPrice, " +
        "introductoryPrice=$introductoryPrice, " +
        "introductoryPricePeriod=$introductoryPricePeriod, " +
        "introductoryPriceCycles=$introductoryPriceCycles, " +
        "purchasedInPast=$purchasedInPast, " +
        "purchasedTrialInPast=$purchasedTrialInPast, " +
        "currentSku=$currentSku" +
        ")"
}
