/*
 * Turns an offerId or offerSku variable into a serialized purchase item. The variable's value
 * looks up a prefetched subscription offer, and the purchase history decides whether that offer is
 * already owned. DisplayablePurchaseItemParser builds the item, and stringFormat encodes it. The
 * ok result carries both the encoded string and the item itself. A null variable, an unknown name
 * or a missing offer returns an error result, and only the last two are logged.
 */
package com.avast.android.campaigns.internal.web

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.offers.model.SubscriptionOffer
import com.avast.android.campaigns.purchases.model.OwnedProduct
import com.avast.android.campaigns.util.Result
import java.util.function.Function
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.StringFormat

internal class VariableToDisplayablePurchaseItem
    (
        private val prefetchedOffers: Map<String, SubscriptionOffer>,
        private val purchaseHistory: Iterable<OwnedProduct>,
        private val currentSku: String,
        private val stringFormat: StringFormat
    ) : Function<Variable, Result<String, Error>?> {

    override fun apply(variable: Variable): Result<String, Error>? {
        if (variable == null) {
            return Result.makeError(error = Error("Unable to convert null variable"))
        }

        // Every branch below assigns error, so the else branch can always read it, even though
        // only a failed lookup needs it.
        var error: Error
        val subscriptionOffer: SubscriptionOffer? =
            if (variable.isOfferId) prefetchedOffers[variable.value].also {
                error = Error("Can't find offer for id \"${variable.value}\"")
            }
            else if (variable.isOfferSku) prefetchedOffers[variable.value].also {
                error =
                    Error("Can't find offer for sku \"${variable.value}\"")
            }
            else null.also {
                error = Error("Unknown variable: \"${variable.name}\"")
            }

        if (subscriptionOffer != null) {
            return try {
                // runBlocking makes the calling thread wait until the whole parse-and-encode step
                // has finished.
                runBlocking {
                    val containsItem = containsOwnedProduct(
                        purchaseHistory,
                        subscriptionOffer.providerSku,
                        subscriptionOffer.providerName
                    )
                    val displayablePurchaseItem =
                        DisplayablePurchaseItemParser.parse(
                            subscriptionOffer,
                            containsItem,
                            currentSku
                        )
                    val encoded =
                        stringFormat.encodeToString(
                            DisplayablePurchaseItem.serializer(),
                            displayablePurchaseItem
                        )
                    Result.makeOk(encoded, displayablePurchaseItem)
                }
            }
            catch (e: IllegalArgumentException) {
                Result.makeError(error = Error(e.message ?: "Reason unknown"))
            }
        }
        else {
            LH.campaignsLog.warn("Error during variable parsing. Reason: ${error.error}")
            return Result.makeError(error = error)
        }
    }

    companion object {
        private fun containsOwnedProduct(
            purchases: Iterable<OwnedProduct?>,
            providerSku: String?,
            providerName: String?
        ): Boolean {
            // An offer counts as owned only when both its SKU and its provider name are present
            // and a matching OwnedProduct is in the history; the match uses OwnedProduct's equals.
            return if (providerSku == null || providerName == null) {
                false
            }
            else OwnedProduct(providerSku, providerName) in purchases
        }
    }
}
