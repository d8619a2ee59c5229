/*
 * Supplies the products the user owns or owned, used by targeting (for example to tell whether a
 * trial was already used).
 */
package com.avast.android.campaigns.purchases.data

import com.avast.android.campaigns.purchases.model.OwnedProduct

interface PurchaseHistoryProvider {
    suspend fun getHistory(): List<OwnedProduct>
}
