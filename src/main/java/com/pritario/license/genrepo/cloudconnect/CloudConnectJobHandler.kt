/*
 * Wraps a StoreReceipt's purchase JSON and signature into a PurchaseReceiptList that holds exactly
 * one receipt. Because of run, the receipt is the receiver, so storePurchase resolves against it.
 */
package com.pritario.license.genrepo.cloudconnect

import com.pritario.license.genclient.model.PurchaseReceipt
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.provider.model.StoreReceipt

internal fun StoreReceipt.createPurchaseReceiptList() = run {

    fun buildPurchaseReceiptList(): PurchaseReceiptList {
        val purchaseReceipt = PurchaseReceipt(
            storePurchase.purchaseJson,
            storePurchase.signature
        )
        return PurchaseReceiptList(listOf(purchaseReceipt))
    }

    buildPurchaseReceiptList()
}
