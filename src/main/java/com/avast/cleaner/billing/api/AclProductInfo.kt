/*
 * Describes one product entry of a license, with its SKU, order id and auto-renew flag, each of
 * which may be null.
 */
package com.avast.cleaner.billing.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AclProductInfo(
    @Json(name = "sku") val sku: String?,
    @Json(name = "orderId") val orderId: String?,
    @Json(name = "isAutoRenew") val isAutoRenew: Boolean?
)
