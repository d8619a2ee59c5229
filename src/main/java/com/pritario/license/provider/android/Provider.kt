/*
 * Factory helpers that build a billing client wired to a purchase listener, and a fresh
 * SubscriptionReplacementModeTable.
 */
package com.pritario.license.provider.android

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pritario.license.provider.android.replacement.SubscriptionReplacementModeTable

object Provider {
    /**
     * Convenience method to easily create a BillingClient.
     */
    fun createBillingClient(
        context: Context,
        listener: PurchasesUpdatedListener,
    ): BillingClient {
        // The listener is attached before build, so purchase updates for this client reach it;
        // each call returns a new client.
        return BillingClient.newBuilder(context).setListener(listener)
            .enablePendingPurchases().build()
    }

    fun createReplacementModeTable(): SubscriptionReplacementModeTable {
        return SubscriptionReplacementModeTable()
    }
}
