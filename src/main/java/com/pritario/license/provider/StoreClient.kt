/*
 * Wraps the Play Billing library in suspend functions that return result objects with a
 * BillingError on failure, instead of callbacks or exceptions. Each public operation opens its own
 * client through connectBillingClient, which suspends until setup succeeds or fails, and then runs
 * its work inside useClient. A purchase first checks ownership with a separate query, then
 * connects with a listener that completes a CompletableDeferred handed to purchaseProduct.
 * replacementMode is the only state kept between calls: setReplacementMode must run before
 * purchase for the mode it picks to be passed on.
 */
package com.pritario.license.provider

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pritario.license.logger.LH
import com.pritario.license.provider.android.Provider
import com.pritario.license.provider.android.replacement.replaceSubscription
import com.pritario.license.provider.android.replacement.toSubscriptionBilling
import com.pritario.license.provider.model.BillingError
import com.pritario.license.provider.model.StoreMessageResult
import com.pritario.license.provider.model.StorePrice
import com.pritario.license.provider.model.StorePriceResult
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

public class StoreClient(public val context: Context) {
    /**
     * Set only by setReplacementMode. It is null when there is no current product or the product
     * lookup failed, and it is read by every later purchase until the next set.
     */
    public var replacementMode: Int? = null
        private set

    /**
     * A new client is created on every call and handed to the caller. The default listener ignores
     * purchase updates, so only a caller that passes its own listener sees purchase results.
     */
    public suspend fun connectBillingClient(
        listener: PurchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> },
    ): BillingClientResult = suspendCancellableCoroutine { cont ->
        val billingClient = Provider.createBillingClient(
            context = context,
            listener = listener,
        )
        // Guards against resuming the continuation more than once
        val resumed = AtomicBoolean(false)
        // A client the provider already reports as ready is returned at once, without
        // startConnection.
        if (billingClient.isReady) {
            resumeSafely(cont, BillingClientResult(billingClient), resumed)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    LH.licenseProviderCopyLogger.logDebug("${this@StoreClient}.onBillingServiceDisconnected")
                    // The connection is ended before reporting, so a disconnected client is never
                    // returned. If setup already succeeded, resumeSafely ignores this second
                    // resume.
                    billingClient.endConnection()
                    resumeSafely(
                        cont = cont,
                        value = BillingClientResult(
                            billingClient = null,
                            error = billingFailure(BillingError.SERVICE_DISCONNECTED),
                        ),
                        resumed = resumed,
                    )
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    LH.licenseProviderCopyLogger.logDebug("${this@StoreClient}.onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
                    // Only OK yields a usable client. Any other code is passed to
                    // billingFailureFromCode with SERVICE_DISCONNECTED as the fallback error, and
                    // the client is closed first.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        resumeSafely(cont, BillingClientResult(billingClient), resumed)
                    } else {
                        billingClient.endConnection()
                        resumeSafely(
                            cont = cont,
                            value = BillingClientResult(
                                billingClient = null,
                                error = billingFailureFromCode(
                                    billingResult.responseCode,
                                    BillingError.SERVICE_DISCONNECTED,
                                ),
                            ),
                            resumed = resumed,
                        )
                    }
                }
            })
        }
        // If the caller is cancelled while still waiting for setup, the half-open connection is
        // ended here so it does not stay bound.
        cont.invokeOnCancellation {
            LH.licenseProviderCopyLogger.logInfo("${this@StoreClient}.billingClient invokeOnCancellation")
            billingClient.endConnection()
        }
    }


    private suspend fun purchaseProductInternal(
        context: Context,
        productId: String,
        productType: String,
        oldPurchaseToken: String? = null,
    ): StorePurchaseResult {
        // If the product is already owned, the existing purchase comes back as Success and no
        // purchase flow starts, so Success can mean owned rather than newly bought. This query
        // opens and uses its own separate connection.
        val existingPurchase = queryPurchase(productId)
        if (existingPurchase is StorePurchaseResult.Success) {
            LH.licenseProviderCopyLogger.logDebug("purchaseProductInternal: $productId already owned")

            return existingPurchase
        }
        // The deferred is created before connecting so the listener attached at client creation
        // can complete it. CompletableDeferred keeps only the first completion, so later purchase
        // updates on this client are dropped.
        val deferred: CompletableDeferred<Pair<BillingResult, List<Purchase>?>> =
            CompletableDeferred()
        val p1 = PurchasesUpdatedListener { billingResult, purchases ->
            deferred.complete(Pair(billingResult, purchases))
        }
        val connection = connectBillingClient(p1)
        // The !! relies on connectBillingClient always setting error when it returns no client,
        // which both of its failure paths do.
        val client = connection.billingClient ?: return StorePurchaseResult.Failure(connection.error!!)

        // replacementMode is the value left by the last setReplacementMode call, whatever product
        // that call was for.
        return client.useClient { billingClient ->
            purchaseProduct(
                client = billingClient,
                context = context,
                productId = productId,
                productType = productType,
                oldPurchaseToken = oldPurchaseToken,
                replacementMode = replacementMode,
                purchaseResultDeferred = deferred,
            )
        }
    }

    /**
     * Only the first purchase whose productIds contains the id is kept. For example, with one
     * purchase holding ids {x, y}, asking for y gives Success with that single purchase, while
     * asking for z gives ITEM_NOT_OWNED with "z not owned".
     */
    private suspend fun queryPurchase(productId: String): StorePurchaseResult {
        return when (val purchase = queryPurchases()) {
            is StorePurchaseResult.Failure -> purchase
            is StorePurchaseResult.Success -> {
                val filterPurchase =
                    purchase.storePurchases.firstOrNull { it.productIds.contains(productId) }
                if (filterPurchase != null) {
                    StorePurchaseResult.Success(listOf(filterPurchase))
                } else {
                    StorePurchaseResult.Failure(
                        billingFailure(
                            BillingError.ITEM_NOT_OWNED,
                            "$productId not owned",
                        ),
                    )
                }
            }
        }
    }

    public suspend fun purchase(
        productId: String,
        type: StorePurchaseType,
        oldProductId: String?,
    ): StorePurchaseResult {
        // Without an old product, the purchase starts with no old purchase token.
        if (oldProductId == null) {
            return purchaseProductInternal(
                context = context,
                productId = productId,
                productType = type.toBillingTypeName(),
            )
        }

        // The old product must be owned. Otherwise its failure, such as ITEM_NOT_OWNED, is
        // returned and no purchase starts. On Success, queryPurchase always holds exactly one
        // purchase, so index 0 is that purchase's token.
        val oldSku = queryPurchase(oldProductId)
        return when (oldSku) {
            is StorePurchaseResult.Failure -> oldSku
            is StorePurchaseResult.Success -> {
                purchaseProductInternal(
                    context = context,
                    productId = productId,
                    productType = type.toBillingTypeName(),
                    oldPurchaseToken = oldSku.storePurchases[0].purchaseToken,
                )
            }
        }
    }

    public suspend fun queryProducts(
        productIds: List<String>,
        type: StorePurchaseType,
    ): StorePriceResult {
        val connection = connectBillingClient()
        val client = connection.billingClient ?: return StorePriceResult.Failure(connection.error!!)
        return client.useClient {
            val skuType = type.toBillingTypeName()
            val result = querySkuDetails(
                client,
                productIds,
                skuType,
            )
            // On OK the details list is mapped to prices. Any other code becomes a failure whose
            // message lists the requested ids, for example "[a, b] not found".
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                StorePriceResult.Success(
                    storePrices = result.skuDetailsList!!.map { it.toStorePrice() },
                )
            } else {
                StorePriceResult.Failure(
                    billingFailureFromCode(
                        result.billingResult.responseCode,
                        BillingError.SKU_DETAILS_NOT_FOUND,
                        "$productIds not found",
                    ),
                )
            }
        }
    }

    /**
     * Opens one connection for this query alone and releases it through useClient.
     */
    public suspend fun queryPurchases(): StorePurchaseResult {
        val connection = connectBillingClient()
        val client = connection.billingClient ?: return StorePurchaseResult.Failure(
            connection.error!!,
        )
        return client.useClient { queryPurchases(it) }
    }

    /**
     * Acknowledges a purchase by its token on its own connection; the acknowledged purchase is not
     * returned, so Success carries an empty list.
     */
    public suspend fun acknowledgePurchase(purchaseToken: String): StorePurchaseResult {
        val connection = connectBillingClient()
        val client = connection.billingClient ?: return StorePurchaseResult.Failure(connection.error!!)
        return client.useClient {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val result = client.acknowledgePurchase(params)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                StorePurchaseResult.Success(emptyList())
            } else {
                StorePurchaseResult.Failure(billingFailureFromCode(result.responseCode, BillingError.ERROR, "acknowledge failed"))
            }
        }
    }

    public fun buildSubscriptionsUrl(productId: String?): String {
        // With a product id, the store's subscription page link also carries that id and this
        // app's package name. With null, it points to the general subscriptions page.
        return if (productId != null) {
            "https://play.google.com/store/account/subscriptions?sku=$productId&package=${context.packageName}"
        } else {
            "https://play.google.com/store/account/subscriptions"
        }
    }

    public suspend fun requestInAppMessage(): StoreMessageResult {
        val connection = connectBillingClient()
        val client = connection.billingClient ?: return StoreMessageResult.Failure(
            connection.error!!,
        )
        return client.useClient {
            // The captured client is used rather than the lambda argument. useClient received this
            // same instance, so both refer to one client.
            requestInAppMessages(client, context)
        }
    }

    public suspend fun setReplacementMode(
        price: StorePrice,
        currentProductId: String?,
        orderUpgrade: Boolean,
    ): Int? {
        // With no current product there is nothing to replace, so the stored mode is cleared and
        // null is returned.
        if (currentProductId == null) {
            LH.licenseProviderCopyLogger.logDebug("Set replacementMode: currentProductId is null")
            replacementMode = null
            return null
        }
        return when (val queryPrice = queryProducts(
            listOf(currentProductId),
            StorePurchaseType.SUBSCRIPTION,
        )) {
            is StorePriceResult.Failure -> {
                LH.licenseProviderCopyLogger.logWarning("setReplacementMode: queryProduct failed ${queryPrice.error}")
                replacementMode = null
                replacementMode
            }
            is StorePriceResult.Success -> {
                // Only the first returned price is used. Note the roles: the queried current
                // product is passed as currentSub, and the price argument is passed as oldSub.
                val currentSub = queryPrice.storePrices[0]
                LH.licenseProviderCopyLogger.logDebug("setReplacementMode: queryProduct success $price")
                // The chosen mode is both stored for the next purchase and returned, using the
                // replacement table the provider creates for each call.
                replacementMode = replaceSubscription(
                    context = context,
                    subscriptionBilling = currentSub.toSubscriptionBilling(),
                    newSubscriptionBilling = price.toSubscriptionBilling(),
                    forceImmediateReplacement = orderUpgrade,
                    subscriptionReplacementModeTable = Provider.createReplacementModeTable(),
                )
                replacementMode
            }
        }
    }
}
