/*
 * Serializable query that carries a purchase receipt list instead of psn or product identifiers.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * applicationId and isoCountry keep camelCase keys, and the receipt needs a contextual serializer
 * in the format's SerializersModule.
 */
@Serializable
data class XlsQueryWithReceipt(
    val applicationId: Int,
    val action: XlsAction,
    val isoCountry: String,
    @SerialName("receipt")
    @Contextual
    val purchaseReceiptList: PurchaseReceiptList
)
