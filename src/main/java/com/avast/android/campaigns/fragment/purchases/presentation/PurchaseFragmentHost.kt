/*
 * An activity hosting a campaign purchase screen: the screen registers itself with the purchase
 * context (analytics session and campaign) so the host can drive purchases and report them back.
 */
package com.avast.android.campaigns.fragment.purchases.presentation

import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.avast.android.campaigns.fragment.purchases.model.PurchaseDetail

interface PurchaseFragmentHost {
    fun registerPurchaseFragment(
        purchaseDetail: PurchaseDetail,
        purchaseFragment: PurchaseFragment,
        purchaseListener: PurchaseListener,
    )
}
