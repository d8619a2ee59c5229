/*
 * Holds a license state parsed by Moshi, where only isValid and productType are required and every
 * other field falls back to null or an empty list. A single shared empty instance stands for
 * having no license, toString shows expirationTime as a date, and hasFreeSeat compares the two
 * seat counts.
 */
package com.avast.cleaner.billing.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AclLicenseInfo(
    @Json(name = "isValid") val isValid: Boolean,
    @Json(name = "productType") val productType: AclProductType,
    @Json(name = "licenseId") val licenseId: String? = null,
    @Json(name = "licenseSchema") val licenseSchema: String? = null,
    @Json(name = "walletKey") val walletKey: String? = null,
    @Json(name = "features") val features: List<String> = emptyList(),
    @Json(name = "expirationTime") val expirationTime: Long? = null,
    @Json(name = "paidPeriod") val paidPeriod: PaidPeriod? = null,
    @Json(name = "productInfo") val productInfo: List<AclProductInfo> = emptyList(),
    @Json(name = "seatUsed") val seatUsed: Int? = null,
    @Json(name = "seatLimit") val seatLimit: Int? = null
) {

    /**
     * Moshi's standard enum adapter is used, so JSON values must match these constant names
     * exactly and an unknown name fails parsing.
     */
    @JsonClass(generateAdapter = false)
    enum class PaidPeriod {
        WEEKLY,
        MONTHLY,
        YEARLY,
        LIFETIME
    }

    /**
     * Prints expirationTime through Date, so it is read as epoch milliseconds, and prints
     * walletKey under the label walletKey/PSN.
     */
    override fun toString(): String {
        return "AclLicenseInfo(isValid=$isValid, " +
                "productType=$productType, " +
                "licenseId=$licenseId, " +
                "licenseSchema=$licenseSchema, " +
                "walletKey/PSN=$walletKey, " +
                "features=$features, " +
                "expirationTime=${expirationTime?.let { Date(it) }}, " +
                "paidPeriod=$paidPeriod, " +
                "productInfo=$productInfo, " +
                "seatUsed=$seatUsed, " +
                "seatLimit=$seatLimit)"
    }

    /**
     * False whenever either count is missing; otherwise the comparison is strict, so 2 used of 3
     * gives true and 3 of 3 gives false.
     */
    fun hasFreeSeat(): Boolean {
        return seatUsed != null && seatLimit != null && seatUsed < seatLimit
    }

    companion object {
        /**
         * One shared object with isValid false, productType NONE and all other fields at their
         * defaults; getEmpty always returns this same instance.
         */
        private val EMPTY = AclLicenseInfo(false, AclProductType.NONE)

        fun getEmpty(): AclLicenseInfo = EMPTY
    }
}
