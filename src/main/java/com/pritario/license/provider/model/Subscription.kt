/*
 * Holds an immutable snapshot of one subscription: lifecycle, license type, account, product,
 * partner, seat, billing and feature data. Instances come only from the nested Builder, whose
 * mutable properties are set one by one and then copied into the private constructor by build().
 * Required properties use lateinit or Delegates.notNull, so reading an unset one inside build()
 * throws instead of producing a half-filled object, while nullable ones default to null. Equality,
 * hashing and the string form are written out by hand and cover the same fields, private ones
 * included, so two instances built from the same inputs compare equal.
 */
package com.pritario.license.provider.model

import kotlin.properties.Delegates

/**
 * This class represents user's subscription.
 *
 * It's created by [Subscription.Builder.build] method.
 */
class Subscription private constructor(
    val lifecycle: SubscriptionLifecycle,
    val licenseType: LicenseType,
    val userAccountId: String?,
    val userAccountOwner: Boolean?,
    val psn: String,
    val productSku: String,
    val productId: Long,
    val productName: String,
    val productFamilyId: Int,
    val partnerId: Long?,
    val partnerUnitId: Long?,
    private val partnerName: String?,
    private val partnerUnitName: String?,
    val trial: Boolean,
    val seatLimit: Int?,
    val seatUsed: Int?,
    val autoRenew: Boolean,
    val hasAutoRenewBillingFailure: Boolean,
    val billingProvider: BillingProvider,
    val storeProductId: String?,
    val featureSetting: FeatureSetting,
    val walletKey: String?,
    private val containerId: String?,
    val subscriptionPeriodIso8601: String?
) {
    /**
     * Its constants take part in Subscription's equals, hashCode and toString, and toString prints
     * the constant name as it stands.
     */
    enum class LicenseType {
        RETAIL,
        SESD,
        ENHANCED_TRIALWARE,
        SOS,
        PREPAID_OEM,
        LIMITED_OEM,
        OPT_OUT_TRIALWARE,
        PROVISIONAL,
        FREEMIUM,
        EMPLOYEE_BENEFITS,
        AWARD_ONLY,
        PARTNER_REFERRAL,
        PARTNER_MANAGED_RETAIL,
        TRANSITION,
        GLOBALLY_UNMANAGED,
        UNKNOWN
    }

    enum class BillingProvider {
        E_STORE,
        SBT,
        PLAY_STORE,
        APP_STORE,
        MS_STORE,
        RECURLY,
        AMAZON_STORE,
        BITPAY,
        UNKNOWN
    }

    /**
     * Compares every property, including the private partnerName, partnerUnitName and containerId;
     * any other type, and null, returns false. Nullable fields compare with Kotlin ==, so two
     * nulls are equal and null never equals a value, while lifecycle and featureSetting rely on
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Subscription) {
            return lifecycle == other.lifecycle &&
                licenseType == other.licenseType &&
                userAccountId == other.userAccountId &&
                userAccountOwner == other.userAccountOwner &&
                psn == other.psn &&
                productSku == other.productSku &&
                productId == other.productId &&
                productName == other.productName &&
                productFamilyId == other.productFamilyId &&
                partnerId == other.partnerId &&
                partnerUnitId == other.partnerUnitId &&
                partnerName == other.partnerName &&
                partnerUnitName == other.partnerUnitName &&
                trial == other.trial &&
                seatLimit == other.seatLimit &&
                seatUsed == other.seatUsed &&
                autoRenew == other.autoRenew &&
                hasAutoRenewBillingFailure == other.hasAutoRenewBillingFailure &&
                billingProvider == other.billingProvider &&
                storeProductId == other.storeProductId &&
                featureSetting == other.featureSetting &&
                walletKey == other.walletKey &&
                containerId == other.containerId &&
                subscriptionPeriodIso8601 == other.subscriptionPeriodIso8601
        } else {
            return false
        }
    }

    /**
     * Folds the same fields equals uses, in the same order, with the usual 31 multiplier, so equal
     * objects always hash alike; Int overflow simply wraps. Nulls contribute 0, so a null
     * seatLimit and a seatLimit of 0 hash the same yet still differ under equals. Enum hashCode is
     * identity-based on the JVM, so the result should not be stored or compared across processes.
     */
    override fun hashCode(): Int {
        var result = lifecycle.hashCode()
        result = 31 * result + licenseType.hashCode()
        result = 31 * result + (userAccountId?.hashCode() ?: 0)
        result = 31 * result + (userAccountOwner?.hashCode() ?: 0)
        result = 31 * result + psn.hashCode()
        result = 31 * result + productSku.hashCode()
        // Long.hashCode XORs the high and low 32 bits, so a productId of 5 contributes 5.
        result = 31 * result + productId.hashCode()
        result = 31 * result + productName.hashCode()
        // An Int is added directly because its hash is its own value.
        result = 31 * result + productFamilyId
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (partnerUnitId?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (partnerUnitName?.hashCode() ?: 0)
        result = 31 * result + trial.hashCode()
        // Nullable Int contributes its value, or 0 when null.
        result = 31 * result + (seatLimit ?: 0)
        result = 31 * result + (seatUsed ?: 0)
        result = 31 * result + autoRenew.hashCode()
        result = 31 * result + hasAutoRenewBillingFailure.hashCode()
        result = 31 * result + billingProvider.hashCode()
        result = 31 * result + (storeProductId?.hashCode() ?: 0)
        result = 31 * result + featureSetting.hashCode()
        result = 31 * result + (walletKey?.hashCode() ?: 0)
        result = 31 * result + (containerId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionPeriodIso8601?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, as name=value pairs in constructor order; a null
     * value appears as the text null, e.g. userAccountId=null.
     */
    override fun toString(): String = buildString {
        append("Subscription(")
        append("lifecycle=")
        append(lifecycle)
        append(", ")
        append("licenseType=")
        append(licenseType)
        append(", ")
        append("userAccountId=")
        append(userAccountId)
        append(", ")
        append("userAccountOwner=")
        append(userAccountOwner)
        append(", ")
        append("psn=")
        append(psn)
        append(", ")
        append("productSku=")
        append(productSku)
        append(", ")
        append("productId=")
        append(productId)
        append(", ")
        append("productName=")
        append(productName)
        append(", ")
        append("productFamilyId=")
        append(productFamilyId)
        append(", ")
        append("partnerId=")
        append(partnerId)
        append(", ")
        append("partnerUnitId=")
        append(partnerUnitId)
        append(", ")
        append("partnerName=")
        append(partnerName)
        append(", ")
        append("partnerUnitName=")
        append(partnerUnitName)
        append(", ")
        append("trial=")
        append(trial)
        append(", ")
        append("seatLimit=")
        append(seatLimit)
        append(", ")
        append("seatUsed=")
        append(seatUsed)
        append(", ")
        append("autoRenew=")
        append(autoRenew)
        append(", ")
        append("hasAutoRenewBillingFailure=")
        append(hasAutoRenewBillingFailure)
        append(", ")
        append("billingProvider=")
        append(billingProvider)
        append(", ")
        append("storeProductId=")
        append(storeProductId)
        append(", ")
        append("featureSetting=")
        append(featureSetting)
        append(", ")
        append("walletKey=")
        append(walletKey)
        append(", ")
        append("containerId=")
        append(containerId)
        append(", ")
        append("subscriptionPeriodIso8601=")
        append(subscriptionPeriodIso8601)
        append(")")
    }

    /**
     * Staging area for a Subscription: assign every lateinit and notNull property before calling
     * build(), while the nullable ones may stay null.
     */
    class Builder {
        /**
         * Delegates.notNull throws IllegalStateException when read before being set, which is how
         * build() rejects a missing productId, productFamilyId or flag.
         */
        var productId: Long by Delegates.notNull()
        var productFamilyId: Int by Delegates.notNull()
        var trial: Boolean by Delegates.notNull()
        var autoRenew: Boolean by Delegates.notNull()
        var hasAutoRenewBillingFailure: Boolean by Delegates.notNull()
        var userAccountId: String? = null
        var userAccountOwner: Boolean? = null
        var containerId: String? = null
        /**
         * Reading a lateinit property before assignment throws
         * UninitializedPropertyAccessException, so build() fails when productSku is missing.
         */
        lateinit var productSku: String
        var partnerUnitId: Long? = null
        var partnerId: Long? = null
        var partnerName: String? = null
        lateinit var psn: String
        lateinit var productName: String
        var partnerUnitName: String? = null
        lateinit var lifecycle: SubscriptionLifecycle
        lateinit var licenseType: LicenseType
        var seatLimit: Int? = null
        var seatUsed: Int? = null
        lateinit var billingProvider: BillingProvider
        lateinit var featureSetting: FeatureSetting
        var storeProductId: String? = null
        var walletKey: String? = null
        var subscriptionPeriodIso8601: String? = null

        /**
         * Reads every property into the private constructor; arguments are evaluated top to
         * bottom, so the first unset required property, checked from lifecycle downward, raises
         * the exception. The builder keeps its values, so calling build() again yields a separate
         * but equal instance.
         */
        fun build() = Subscription(
            lifecycle = lifecycle,
            licenseType = licenseType,
            userAccountId = userAccountId,
            userAccountOwner = userAccountOwner,
            psn = psn,
            productSku = productSku,
            productId = productId,
            productName = productName,
            productFamilyId = productFamilyId,
            partnerId = partnerId,
            partnerUnitId = partnerUnitId,
            partnerName = partnerName,
            partnerUnitName = partnerUnitName,
            trial = trial,
            seatLimit = seatLimit,
            seatUsed = seatUsed,
            autoRenew = autoRenew,
            hasAutoRenewBillingFailure = hasAutoRenewBillingFailure,
            billingProvider = billingProvider,
            storeProductId = storeProductId,
            featureSetting = featureSetting,
            walletKey = walletKey,
            containerId = containerId,
            subscriptionPeriodIso8601 = subscriptionPeriodIso8601
        )
    }
}
