/*
 * Holds one store product's price details as a Parcelable value. Its constructor is private, so
 * values are made only through Builder, usually via buildStorePrice, which runs the caller's block
 * on a fresh Builder and then calls build.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlin.properties.Delegates
import kotlinx.parcelize.Parcelize

@Parcelize
data class StorePrice private constructor(
    val productId: String,
    val purchaseType: StorePurchaseType,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val freeTrialPeriod: String,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val introductoryPrice: String,
    val introductoryPriceAmountMicros: Long,
    val introductoryPriceCycles: Int,
    val introductoryPricePeriod: String
) : Parcelable {

    /**
     * Lists every property, quoting only productId and purchaseType.
     */
    override fun toString(): String =
        "StorePrice(productId='$productId', purchaseType='$purchaseType', title=$title, " +
            "description=$description, price=$price, priceAmountMicros=$priceAmountMicros, " +
            "freeTrialPeriod=$freeTrialPeriod, priceCurrencyCode=$priceCurrencyCode, " +
            "subscriptionPeriod=$subscriptionPeriod, introductoryPrice=$introductoryPrice, " +
            "introductoryPriceAmountMicros=$introductoryPriceAmountMicros, " +
            "introductoryPriceCycles=$introductoryPriceCycles, " +
            "introductoryPricePeriod=$introductoryPricePeriod, )"

    /**
     * Mutable, single-use collector whose properties start unset and are copied into a StorePrice
     * by build.
     */
    class Builder {
        lateinit var productId: String
        lateinit var purchaseType: StorePurchaseType
        lateinit var title: String
        lateinit var description: String
        lateinit var price: String
        /**
         * Delegates.notNull stands in for lateinit, which Kotlin forbids on primitive types;
         * reading it before assignment throws IllegalStateException.
         */
        var priceAmountMicros by Delegates.notNull<Long>()
        lateinit var freeTrialPeriod: String
        lateinit var priceCurrencyCode: String
        lateinit var subscriptionPeriod: String
        lateinit var introductoryPrice: String
        var introductoryPriceAmountMicros by Delegates.notNull<Long>()
        var introductoryPriceCycles by Delegates.notNull<Int>()
        lateinit var introductoryPricePeriod: String

        /**
         * Reads all thirteen properties, so any one left unassigned makes this throw rather than
         * return a partial object; values are passed through unchecked.
         */
        fun build() = StorePrice(
            productId,
            purchaseType,
            title,
            description,
            price,
            priceAmountMicros,
            freeTrialPeriod,
            priceCurrencyCode,
            subscriptionPeriod,
            introductoryPrice,
            introductoryPriceAmountMicros,
            introductoryPriceCycles,
            introductoryPricePeriod
        )
    }
}

/**
 * Every property must be set inside the block, or build throws.
 */
fun buildStorePrice(initializer: StorePrice.Builder.() -> Unit): StorePrice =
    StorePrice.Builder().apply(initializer).build()
