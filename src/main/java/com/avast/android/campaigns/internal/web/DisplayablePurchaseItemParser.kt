/*
 * Turns a SubscriptionOffer into a DisplayablePurchaseItem. parse checks the required fields, then
 * splits the localized price into the currency text before and after the number with a small state
 * machine. It converts micro-units into a float price and copies the intro and trial phase
 * details. The purchased and currentSku arguments pass through unchanged, and no state is kept
 * between calls.
 */
package com.avast.android.campaigns.internal.web

import com.avast.android.campaigns.offers.model.SubscriptionOffer
import com.avast.android.purchaseflow.tracking.util.toNonNullString
import java.util.Locale

internal object DisplayablePurchaseItemParser {
    /**
     * Walks the price once and skips spaces in every state. For example, "US$ 4,99" gives a prefix
     * of "US$" and no suffix, while "4,99 €" gives no prefix and a suffix of "€".
     */
    private fun splitCurrency(price: String, preCurrency: StringBuffer, postCurrency: StringBuffer) {
        var state = PriceTokenizerState.NONE

        var i = 0
        while (i < price.length) {
            val character = price[i]

            if (!Character.isSpaceChar(character)) {
                // A state change looks at the same character again in the new state.
                when (state) {
                    PriceTokenizerState.NONE -> {
                        state = if (Character.isDigit(character))
                            PriceTokenizerState.PRICE else PriceTokenizerState.PRE_CURR
                        // The continue skips i++, so the new state reads this same character
                        // again.
                        continue
                    }
                    PriceTokenizerState.PRE_CURR -> {
                        if (Character.isDigit(character)) {
                            state = PriceTokenizerState.PRICE
                            continue
                        }
                        preCurrency.append(character)
                    }
                    // Commas and dots keep the number going as separators. Any other non-space
                    // character starts the suffix, and every later non-space character, digits
                    // included, is added to postCurrency.
                    PriceTokenizerState.PRICE -> if (!Character.isDigit(character) &&
                        character != ',' && character != '.'
                    ) {
                        state = PriceTokenizerState.POST_CURR
                        continue
                    }
                    PriceTokenizerState.POST_CURR -> postCurrency.append(character)
                }
            }
            i++
        }
    }

    private fun localeTag(locale: Locale) =
        "${locale.language}-${locale.country}"

    fun parse(offer: SubscriptionOffer, purchased: Boolean, currentSku: String): DisplayablePurchaseItem {
        val localizedPrice = offer.storePrice
        // Each require throws IllegalArgumentException with the offer in its message, and a price
        // of zero micros counts as missing.
        require(localizedPrice.isNotEmpty()) { "Missing localized price in offer $offer." }

        val priceMicros = offer.storePriceMicros
        require(priceMicros != 0L) { "Missing price in offer $offer." }

        val id = offer.id
        require(id.isNotEmpty()) { "Missing id in offer $offer." }

        val sku = offer.providerSku
        require(!sku.isNullOrEmpty()) { "Missing sku in offer $offer." }

        // Strips leading and trailing spaces and control characters, meaning any char up to ' '.
        val localizedPriceTrimmed = localizedPrice.trim { it <= ' ' }
        val preCurrencyBuffer = StringBuffer()
        val postCurrencyBuffer = StringBuffer()
        splitCurrency(localizedPriceTrimmed, preCurrencyBuffer, postCurrencyBuffer)

        // The pad space is added only when there is currency text, which gives "US$ " before the
        // number and " €" after it.
        if (preCurrencyBuffer.isNotEmpty()) preCurrencyBuffer.append(" ")
        val preCurrency: String = preCurrencyBuffer.toString()

        if (postCurrencyBuffer.isNotEmpty()) postCurrencyBuffer.insert(0, " ")
        val postCurrency: String = postCurrencyBuffer.toString()

        val micros = 1_000_000
        // For example, 4990000 micros divided by 1000000 gives 4.99f.
        val price = priceMicros / micros.toFloat()
        val title = offer.storeTitle

        val locale = Locale.getDefault()
        // Gives a tag such as "en-US" from the device default locale, or "en-" when the country is
        // empty.
        val purchaseLocale = localeTag(locale)

        val introductoryPhase = offer.introductoryPhase
        val introPrice = (introductoryPhase?.price).toNonNullString()
        // Stays null when there is no introductory phase, and so does introCycles.
        val introPriceAmount = introductoryPhase?.priceAmountMicros?.let{ it / micros.toFloat() }
        val introPeriod = (introductoryPhase?.period).toNonNullString()
        val introCycles = introductoryPhase?.cycles
        // True when there is no trial phase, no period, or a blank period.
        val trialUsed = offer.trialPhase?.period?.isBlank() ?: true

        return DisplayablePurchaseItem(
            id, sku, price, title, localizedPrice, preCurrency, postCurrency,
                purchaseLocale, introPrice, introPriceAmount,
            introPeriod, introCycles, purchased, trialUsed, currentSku
        )
    }

    private enum class PriceTokenizerState {
        NONE,
        PRE_CURR,
        PRICE,
        POST_CURR
    }
}
