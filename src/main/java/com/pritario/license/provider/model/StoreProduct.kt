/*
 * Holds one purchasable product as a Parcelable value. Instances can only be created through the
 * nested Builder, usually via the storeProduct function, because the constructor is private.
 * Builder.build always passes null for reservedFlag. equals, hashCode and toString cover every
 * property except reservedFlag, so two products that differ only in that flag compare equal.
 * previousProductId holds a whole StoreProduct, so these three methods also recurse down that
 * chain.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Store product available for purchase.
 *
 * Contains the information needed to display and process a product purchase,
 * including purchase type and feature information.
 *
 * @property productId Product identifier
 * @property purchaseType Type of purchase
 * @property productName Optional product name
 * @property seatLimit Optional seat limit
 * @property productSku Product SKU
 * @property supportedPlatforms Optional list of supported platforms
 * @property hasActiveOrder Optional flag indicating if there's an active order for this product
 * @property supportedAction Optional supported action for this product
 * @property bestValue Optional flag indicating if this product is the best value option
 * @property includedFeatures Optional list of features included in this product
 * @property excludedFeatures Optional list of features excluded from this product
 * @property legalDocuments Optional list of legal documents associated with this product
 * @property ipm Optional flag indicating if this product supports In-Product Messaging (IPM)
 * @property useSnapdeId Optional flag indicating if this product uses SnapdeId
 * @property reservedFlag Optional reserved flag; parcelled, but not part of equals, hashCode or toString
 * @property authPage Optional authentication page for this product
 * @property deferredIdentityVerification Optional flag indicating if deferred identity verification is required for this product
 * @property previousProductId Optional previous product
 * @property idvEnabled Optional flag: the purchase needs an identity verification first
 * @property tags Optional store tags of the product (e.g. purchase-flow tags)
 * @property autoRenew Optional flag: the product renews itself
 */
@Parcelize
class StoreProduct private constructor(
    val productId: String,
    val purchaseType: StorePurchaseType,
    val productName: String? = null,
    val seatLimit: Int? = null,
    val productSku: String,
    private val supportedPlatforms: List<String>? = null,
    val hasActiveOrder: Boolean? = null,
    private val supportedAction: String? = null,
    val bestValue: Boolean? = null,
    val includedFeatures: List<String>? = null,
    val excludedFeatures: List<String>? = null,
    val legalDocuments: List<LegalDocument>? = null,
    val ipm: Boolean? = null,
    val useSnapdeId: Boolean? = null,
    private val reservedFlag: Boolean? = null,
    val authPage: AuthPage? = null,
    val deferredIdentityVerification: Boolean? = null,
    private val previousProductId: StoreProduct? = null,  // recursive type
    val idvEnabled: Boolean? = null,
    val tags: List<String>? = null,
    val autoRenew: Boolean? = null
) : Parcelable {

    /**
     * Equality is structural over all properties except reservedFlag, and the list properties use
     * List equality, which compares elements in order. Because previousProductId is compared with
     * ==, it recurses through the whole predecessor chain. The is-check is enough here because
     * StoreProduct is final and cannot be subclassed.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StoreProduct) {
            return false
        }
        return productId == other.productId &&
            purchaseType == other.purchaseType &&
            productName == other.productName &&
            seatLimit == other.seatLimit &&
            productSku == other.productSku &&
            supportedPlatforms == other.supportedPlatforms &&
            hasActiveOrder == other.hasActiveOrder &&
            supportedAction == other.supportedAction &&
            bestValue == other.bestValue &&
            includedFeatures == other.includedFeatures &&
            excludedFeatures == other.excludedFeatures &&
            legalDocuments == other.legalDocuments &&
            ipm == other.ipm &&
            useSnapdeId == other.useSnapdeId &&
            authPage == other.authPage &&
            deferredIdentityVerification == other.deferredIdentityVerification &&
            previousProductId == other.previousProductId &&
            idvEnabled == other.idvEnabled &&
            tags == other.tags &&
            autoRenew == other.autoRenew
    }

    /**
     * Folds the same properties that equals compares with the usual 31-multiplier scheme, so equal
     * products always hash equally. Each null contributes 0, and the Int arithmetic wraps silently
     * on overflow.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + purchaseType.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        // Adds seatLimit's own Int value rather than a hash of it. A null limit and a limit of 0
        // both add 0, so they hash alike while equals still tells them apart. For example,
        // seatLimit 5 adds 5 at this step.
        result = 31 * result + (seatLimit ?: 0)
        result = 31 * result + productSku.hashCode()
        result = 31 * result + (supportedPlatforms?.hashCode() ?: 0)
        result = 31 * result + (hasActiveOrder?.hashCode() ?: 0)
        result = 31 * result + (supportedAction?.hashCode() ?: 0)
        result = 31 * result + (bestValue?.hashCode() ?: 0)
        result = 31 * result + (includedFeatures?.hashCode() ?: 0)
        result = 31 * result + (excludedFeatures?.hashCode() ?: 0)
        result = 31 * result + (legalDocuments?.hashCode() ?: 0)
        result = 31 * result + (ipm?.hashCode() ?: 0)
        result = 31 * result + (useSnapdeId?.hashCode() ?: 0)
        result = 31 * result + (authPage?.hashCode() ?: 0)
        result = 31 * result + (deferredIdentityVerification?.hashCode() ?: 0)
        // A chained predecessor is hashed recursively, so the cost grows with the length of the
        // chain.
        result = 31 * result + (previousProductId?.hashCode() ?: 0)
        result = 31 * result + (idvEnabled?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (autoRenew?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private properties too, but leaves out reservedFlag. Only productId and
     * productSku are wrapped in quotes. A non-null previousProductId is printed through its own
     * toString, which nests the whole chain.
     */
    override fun toString(): String {
        return "StoreProduct(productId='$productId', purchaseType=$purchaseType, productName=$productName, " +
            "seatLimit=$seatLimit, productSku='$productSku', supportedPlatforms=$supportedPlatforms, " +
            "hasActiveOrder=$hasActiveOrder, supportedAction=$supportedAction, bestValue=$bestValue, " +
            "includedFeatures=$includedFeatures, excludedFeatures=$excludedFeatures, " +
            "legalDocuments=$legalDocuments, ipm=$ipm, useSnapdeId=$useSnapdeId, authPage=$authPage, " +
            "deferredIdentityVerification=$deferredIdentityVerification, " +
            "previousProductId=$previousProductId, idvEnabled=$idvEnabled, tags=$tags, autoRenew=$autoRenew, )"
    }

    /**
     * Builder for creating StoreProduct instances.
     */
    class Builder() {
        /**
         * productId, purchaseType and productSku are required. build reads all three, so calling
         * it before they are assigned throws UninitializedPropertyAccessException.
         */
        lateinit var productId: String
        lateinit var purchaseType: StorePurchaseType
        lateinit var productSku: String
        /**
         * Every optional value defaults to null, and build passes it through unchanged.
         */
        var productName: String? = null
        var seatLimit: Int? = null
        var supportedPlatforms: List<String>? = null
        var hasActiveOrder: Boolean? = null
        var supportedAction: String? = null
        var bestValue: Boolean? = null
        var includedFeatures: List<String>? = null
        var excludedFeatures: List<String>? = null
        var legalDocuments: List<LegalDocument>? = null
        var ipm: Boolean? = null
        var useSnapdeId: Boolean? = null
        var authPage: AuthPage? = null
        var deferredIdentityVerification: Boolean? = null
        /**
         * Despite the name, this holds a complete StoreProduct rather than an identifier.
         */
        var previousProductId: StoreProduct? = null
        var idvEnabled: Boolean? = null
        var tags: List<String>? = null
        var autoRenew: Boolean? = null

        /**
         * Copies the builder's current values into a new product. The builder can be changed and
         * built again, giving independent instances that share the same list and nested-product
         * references.
         */
        fun build(): StoreProduct {
            return StoreProduct(
                productId = productId,
                purchaseType = purchaseType,
                productName = productName,
                seatLimit = seatLimit,
                productSku = productSku,
                supportedPlatforms = supportedPlatforms,
                hasActiveOrder = hasActiveOrder,
                supportedAction = supportedAction,
                bestValue = bestValue,
                includedFeatures = includedFeatures,
                excludedFeatures = excludedFeatures,
                legalDocuments = legalDocuments,
                ipm = ipm,
                useSnapdeId = useSnapdeId,
                reservedFlag = null,
                authPage = authPage,
                deferredIdentityVerification = deferredIdentityVerification,
                previousProductId = previousProductId,
                idvEnabled = idvEnabled,
                tags = tags,
                autoRenew = autoRenew
            )
        }
    }
}

/**
 * Creates a fresh Builder, runs the initializer on it as receiver, then builds. The initializer
 * must assign productId, purchaseType and productSku, or build will throw.
 */
fun storeProduct(initializer: StoreProduct.Builder.() -> Unit): StoreProduct {
    val builder = StoreProduct.Builder().apply(initializer)
    return builder.build()
}
