/*
 * Wraps receipts in one serializable list; with no default value, decoding requires the field.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseReceiptList(
    val purchaseReceipts: List<PurchaseReceipt>
)
