/*
 * Serializable license identity carried in the consents request payload; only type is required,
 * and every other identifier defaults to null.
 */
package com.avast.mobile.my.comm.api.consents.model

import kotlinx.serialization.Serializable

@Serializable
data class License(
    val type: String,
    val orderId: String? = null,
    val licenseNumber: String? = null,
    val walletKey: String? = null,
    val containerId: String? = null,
    val productEdition: String? = null
)
