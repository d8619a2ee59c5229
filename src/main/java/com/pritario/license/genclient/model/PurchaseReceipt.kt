/*
 * Pairs raw purchase JSON text, serialized under the key "data", with its signature.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseReceipt(
    @SerialName("data")
    val purchaseJson: String,
    val signature: String
)
