/*
 * Wraps the Play Billing client in suspending calls that buy a product, list owned purchases,
 * fetch product details and show transactional in-app messages, turning each outcome into
 * StorePurchaseResult or StoreMessageResult. A purchase first looks up its details through
 * querySkuDetails, then launches the billing flow, then waits on a deferred that must be completed
 * with the flow's result. Every non-OK response code goes through billingFailureFromCode, which
 * maps known codes onto BillingError and uses a caller-chosen fallback for the rest. Purchase and
 * SkuDetails objects are copied field by field into StorePurchase and StorePrice builders.
 * useClient ends the connection once its block finishes or throws.
 */
package com.pritario.license.provider

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.pritario.license.logger.LH
import com.pritario.license.provider.android.formatDateTime
import com.pritario.license.provider.model.BillingError
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreMessageResult
import com.pritario.license.provider.model.StorePrice
import com.pritario.license.provider.model.StorePurchase
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import com.pritario.license.provider.model.storePurchase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred

/**
 * Nothing here completes purchaseResultDeferred, so the await below suspends until it is completed
 * elsewhere or the coroutine is cancelled. The context must be an Activity, because
 * launchBillingFlow is given a cast of it.
 */
internal suspend fun purchaseProduct(client: BillingClient, context: Context, productId: String, productType: String, oldPurchaseToken: String?, replacementMode: Int?, purchaseResultDeferred: CompletableDeferred<Pair<BillingResult, List<Purchase>?>>): StorePurchaseResult {
    // A replacement needs both a token and a mode. A token alone fails before any store call,
    // while a mode without a token is ignored and a plain purchase is made.
    if (oldPurchaseToken != null && replacementMode == null) {
        return StorePurchaseResult.Failure(LicenseResult.Failure(message = "missing replacement mode when"))
    }

    // A missing product comes back as ERROR, which billingFailureFromCode maps to
    // BillingError.ERROR. SKU_DETAILS_NOT_FOUND is used only for a code the mapping does not list.
    val skuDetailsResult = querySkuDetails(client, listOf(productId), productType)
    if (skuDetailsResult.billingResult.responseCode != OK) {
        return StorePurchaseResult.Failure(billingFailureFromCode(skuDetailsResult.billingResult.responseCode, BillingError.SKU_DETAILS_NOT_FOUND, "$productId not found"))
    }

    // querySkuDetails reports OK only when the result count equals the request count, so with one
    // requested id the list holds exactly that product at index 0.
    val flowParamsBuilder = BillingFlowParams.newBuilder()
        .setSkuDetails(skuDetailsResult.skuDetailsList!![0])

    if (oldPurchaseToken != null && replacementMode != null) {
        // The old token and the value given to setSubscriptionReplacementMode are passed through as the caller supplied them.
        flowParamsBuilder.setSubscriptionUpdateParams(
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setSubscriptionReplacementMode(replacementMode)
                .setOldPurchaseToken(oldPurchaseToken).build()
        )
    }

    val launchBillingResult = client.launchBillingFlow(context as Activity, flowParamsBuilder.build())
    LH.licenseProviderCopyLogger.logDebug("purchaseProduct: $productId launchBillingResult=$launchBillingResult")

    // This code only tells whether the flow could start. The purchase outcome arrives later
    // through the deferred.
    if (launchBillingResult.responseCode != OK) {
        return StorePurchaseResult.Failure(billingFailureFromCode(launchBillingResult.responseCode, BillingError.BILLING_UNAVAILABLE, "$productId purchase failed"))
    }

    val (billingResult, purchases) = purchaseResultDeferred.await()
    LH.licenseProviderCopyLogger.logDebug("purchaseProduct: billingResult=$billingResult")

    return when (billingResult.responseCode) {
        OK -> {
            // If several purchases come back, only the first whose products contain productId is kept.
            val purchase = purchases?.firstOrNull { it.products.contains(productId) }
            if (purchase != null) {
                StorePurchaseResult.Success(listOf(purchase.toStorePurchase(productType)))
            } else {
                // OK is absent from billingFailureFromCode's table, so an OK result with a null
                // list or no matching purchase always falls back to PURCHASE_INFO_NULL.
                StorePurchaseResult.Failure(billingFailureFromCode(billingResult.responseCode, BillingError.PURCHASE_INFO_NULL, "$productId purchase failed"))
            }
        }
        else -> {
            // For example, USER_CANCELED maps to BillingError.USER_CANCELED, while a code missing
            // from the table becomes SKU_PURCHASE_FAILED.
            StorePurchaseResult.Failure(billingFailureFromCode(billingResult.responseCode, BillingError.SKU_PURCHASE_FAILED, "$productId purchase failed"))
        }
    }
}

/**
 * Queries each supported type in turn and concatenates the results. Each purchase is tagged with
 * the type it was queried under.
 */
internal suspend fun queryPurchases(client: BillingClient): StorePurchaseResult {
    val allPurchases = mutableListOf<StorePurchase>()
    for (type in client.supportedProductTypes) {
        val purchasesResponse = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        if (purchasesResponse.billingResult.responseCode != OK) {
            LH.licenseProviderCopyLogger.logInfo("queryPurchases: ${type} responseCode=${purchasesResponse.billingResult.responseCode}")
            // Failing on any type discards the purchases already gathered for earlier types.
            return StorePurchaseResult.Failure(billingFailureFromCode(purchasesResponse.billingResult.responseCode, BillingError.QUERY_PURCHASES_FAILED))
        } else {
            LH.licenseProviderCopyLogger.logDebug("queryPurchases: ${type} size=${purchasesResponse.purchasesList.size}")
            allPurchases += purchasesResponse.purchasesList.map {
                LH.licenseProviderCopyLogger.logDebug("queryPurchases: [${it.purchaseState}] [${it.purchaseTime.formatDateTime()}] ${it.originalJson}")
                it.toStorePurchase(type)
            }
        }
    }
    return StorePurchaseResult.Success(allPurchases)
}

/**
 * Succeeds only when the store returns as many details as ids were requested. Any shortfall is
 * turned into a synthetic ERROR result with a null list after the missing ids are logged.
 */
internal suspend fun querySkuDetails(client: BillingClient, skuList: List<String>, @SkuType skuType: String): SkuDetailsResult {
    val params = SkuDetailsParams.newBuilder()
        .setSkusList(skuList)
        .setType(skuType)
        .build()

    val skuDetailsResult = client.querySkuDetails(params)

    if (skuDetailsResult.billingResult.responseCode == OK) {
        val skuDetails = skuDetailsResult.skuDetailsList
        // The check compares counts only. Requesting ["a", "a"] with one detail returned takes the
        // error branch and logs an empty not-found set.
        if (skuDetails != null && skuList.count() == skuDetails.count()) {
            LH.licenseProviderCopyLogger.logDebug("querySkuDetails: ${skuType}/${skuList} found")
            // return the details in the order of the requested skus
            val details = mutableMapOf<String, SkuDetails>()
            // Keys the details by sku so that the loop below can emit them in skuList order. A
            // later detail with the same key overwrites an earlier one.
            for (it in skuDetails) {
                details[it.sku] = it
            }
            val result = mutableListOf<SkuDetails>()
            for (it in skuList) {
                details[it]?.let(result::add)
            }
            return SkuDetailsResult(skuDetailsResult.billingResult, result)
        } else {
            // Example: requesting [a, b, c] when sku values {a, c} came back logs [b].
            val ids = skuDetails?.map { it.sku }.orEmpty().toSet()
            val notFound = skuList - ids
            LH.licenseProviderCopyLogger.logWarning("querySkuDetails: ${skuType}/${notFound} not found")
            return SkuDetailsResult(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null)
        }
    } else {
        LH.licenseProviderCopyLogger.logWarning("querySkuDetails: ${skuType}/${skuList} responseCode=${skuDetailsResult.billingResult.responseCode}")
        return SkuDetailsResult(skuDetailsResult.billingResult, null)
    }
}

/**
 * Asks the store to show transactional messages, then waits for the listener to deliver the final
 * result.
 */
internal suspend fun requestInAppMessages(client: BillingClient, context: Context): StoreMessageResult {
    val params = InAppMessageParams.newBuilder()
        .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
        .build()

    val showBillingResult = CompletableDeferred<InAppMessageResult>()
    val result = client.showInAppMessages(context as Activity, params) {
        showBillingResult.complete(it)
    }

    // On an immediate failure the function returns without awaiting, so the listener's deferred is
    // simply never read.
    if (result.responseCode != OK) {
        LH.licenseProviderCopyLogger.logWarning("requestInAppMessages failed $result")
        return StoreMessageResult.Failure(billingFailureFromCode(result.responseCode, BillingError.SHOW_IN_APP_MESSAGES_FAILED))
    }
    val inAppMessageResult = showBillingResult.await()
    // Only the two known codes count as success. Any other code becomes
    // UNKNOWN_IN_APP_MESSAGES_RESPONSE_CODE.
    return when (inAppMessageResult.responseCode) {
        InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED -> {
            LH.licenseProviderCopyLogger.logDebug("requestInAppMessages: NO_ACTION_NEEDED")
            StoreMessageResult.Success(StoreMessageResult.ResponseCode.NO_ACTION_NEEDED)
        }
        InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED -> {
            LH.licenseProviderCopyLogger.logDebug("requestInAppMessages: SUBSCRIPTION_STATUS_UPDATED")
            StoreMessageResult.Success(StoreMessageResult.ResponseCode.SUBSCRIPTION_STATUS_UPDATED)
        }
        else -> {
            LH.licenseProviderCopyLogger.logWarning("requestInAppMessages: unknown responseCode=${inAppMessageResult.responseCode}")
            StoreMessageResult.Failure(billingFailure(BillingError.UNKNOWN_IN_APP_MESSAGES_RESPONSE_CODE))
        }
    }
}

/**
 * Recomputed on every access, so isFeatureSupported is called each time. INAPP always comes first,
 * and SUBS is added only when subscriptions report OK.
 */
internal val BillingClient.supportedProductTypes: List<String>
    get() = buildList {
        add(BillingClient.SkuType.INAPP)
        if (isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == OK) {
            add(BillingClient.SkuType.SUBS)
        }
    }

private fun SkuDetails.buildStorePrice(builder: StorePrice.Builder) {
    builder.productId = sku
    builder.purchaseType = toPurchaseType(type)
    // Keeps the text before the first "(", trimmed. For example, "Plan (App)" becomes "Plan", and
    // a title without "(" is kept whole.
    builder.title = title.split("(")[0].trim()
    builder.description = description
    builder.price = price
    builder.priceAmountMicros = priceAmountMicros
    builder.freeTrialPeriod = freeTrialPeriod
    builder.priceCurrencyCode = priceCurrencyCode
    builder.subscriptionPeriod = subscriptionPeriod
    builder.introductoryPrice = introductoryPrice
    builder.introductoryPriceAmountMicros = introductoryPriceAmountMicros
    builder.introductoryPriceCycles = introductoryPriceCycles
    builder.introductoryPricePeriod = introductoryPricePeriod
}

internal fun SkuDetails.toStorePrice(): StorePrice = com.pritario.license.provider.model.buildStorePrice { this@toStorePrice.buildStorePrice(this) }

/**
 * productIds comes from the receiver and every other field from purchaseDetails. toStorePurchase
 * passes the same object for both.
 */
private fun Purchase.buildStorePurchase(@SkuType type: String, purchaseDetails: Purchase, builder: StorePurchase.Builder) {
    builder.productIds = products
    builder.purchaseType = toPurchaseType(type)
    // Any state other than PURCHASED or PENDING is recorded as UNSPECIFIED.
    builder.purchaseState = when (purchaseDetails.purchaseState) {
        Purchase.PurchaseState.PURCHASED -> StorePurchase.PurchaseState.PURCHASED
        Purchase.PurchaseState.PENDING -> StorePurchase.PurchaseState.PENDING
        else -> StorePurchase.PurchaseState.UNSPECIFIED
    }
    builder.purchaseToken = purchaseDetails.purchaseToken
    builder.purchaseTime = purchaseDetails.purchaseTime
    builder.developerPayload = purchaseDetails.developerPayload
    builder.orderId = purchaseDetails.orderId
    builder.signature = purchaseDetails.signature
    builder.isAcknowledged = purchaseDetails.isAcknowledged
    builder.isAutoRenewing = purchaseDetails.isAutoRenewing
    builder.packageName = purchaseDetails.packageName
    builder.quantity = purchaseDetails.quantity
    builder.originalJson = purchaseDetails.originalJson
}

internal fun Purchase.toStorePurchase(@SkuType type: String): StorePurchase = storePurchase { this@toStorePurchase.buildStorePurchase(type, this@toStorePurchase, this) }

/**
 * Maps the two enum values back to billing type strings, the reverse of toPurchaseType.
 */
internal fun StorePurchaseType.toBillingTypeName(): String = when (this) {
    StorePurchaseType.SUBSCRIPTION -> SkuType.SUBS
    StorePurchaseType.IN_APP -> SkuType.INAPP
}

/**
 * Any string other than INAPP becomes SUBSCRIPTION, including unexpected values.
 */
private fun toPurchaseType(@SkuType type: String): StorePurchaseType = if (type == SkuType.INAPP) StorePurchaseType.IN_APP else StorePurchaseType.SUBSCRIPTION

/**
 * Codes outside the table, including OK, yield fallbackError. The message is passed through
 * unchanged and is empty by default.
 */
internal fun billingFailureFromCode(@BillingClient.BillingResponseCode code: Int, fallbackError: BillingError, message: String = ""): LicenseResult.Failure =
    billingFailure(
        when (code) {
            BillingClient.BillingResponseCode.NETWORK_ERROR -> BillingError.NETWORK_ERROR
            BillingClient.BillingResponseCode.ERROR -> BillingError.ERROR
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingError.SERVICE_UNAVAILABLE
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingError.SERVICE_DISCONNECTED
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillingError.DEVELOPER_ERROR
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingError.BILLING_UNAVAILABLE
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingError.FEATURE_NOT_SUPPORTED
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingError.ITEM_ALREADY_OWNED
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingError.ITEM_NOT_OWNED
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> BillingError.ITEM_UNAVAILABLE
            BillingClient.BillingResponseCode.USER_CANCELED -> BillingError.USER_CANCELED
            else -> fallbackError
        },
        message
    )

internal fun billingFailure(error: BillingError, message: String = ""): LicenseResult.Failure = LicenseResult.Failure(LicenseResult.Failure.Billing(error), message)

// Resumes the continuation at most once, tracked by [resumed].
internal fun <T> resumeSafely(cont: CancellableContinuation<T>, value: T, resumed: AtomicBoolean) {
    // compareAndSet flips the flag atomically, so of two racing callers only one resumes, which
    // avoids the IllegalStateException a second resume would throw.
    if (!cont.isCompleted && resumed.compareAndSet(false, true)) {
        cont.resumeWith(Result.success(value))
    }
}

/**
 * endConnection runs in finally, so the connection is closed whether the block returns, throws or
 * is cancelled. All billing work must therefore finish inside the block.
 */
suspend fun <T> BillingClient.useClient(block: suspend (BillingClient) -> T): T {
    try {
        return block(this)
    } finally {
        endConnection()
    }
}
