package com.avast.android.campaigns.events.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * License details.
 *
 * @param licenseState license state type
 * @param productName product name type
 * @param createdTimestamp creation timestamp
 */
@Serializable
data class LicenseInfoEventData(
    val expiration: Long,
    val duration: Float,
    @SerialName(value = "auto_renew")
    val autoRenewal: Boolean,
    val discount: Int = 0,
    val sku: String? = "",
    val features: ArrayList<String>? = null,
    @SerialName(value = "license_mode")
    val licenseMode: LicenseMode = LicenseMode.NOT_SET,
    @SerialName(value = "license_state")
    val licenseState: LicenseState = LicenseState.UNKNOWN,
    @SerialName(value = "product_name")
    val productName: String? = null,
    @SerialName(value = "created_timestamp")
    val createdTimestamp: Long = 0
)
