/*
 * Tracking of an HTML campaign (purchase) screen: screen open and close, content loaded, subviews
 * and web actions on the page, purchase start, success and failure, and the styled theme.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.campaigns.internal.web.actions.WebActionData

interface PurchaseTracker {
    fun trackSectionView(sectionName: String?)

    fun trackScreenDismissed()

    fun trackPurchaseStart(sku: String?, sectionName: String?)

    fun trackPurchaseClick(sectionName: String?, blockIndex: Int?, value: List<String>?)

    fun trackPurchaseSuccessful(purchaseInfo: PurchaseInfo)

    fun trackPurchaseAbandoned()

    fun trackPurchaseFailed(sku: String?)

    fun trackPurchaseScreenShown()

    fun trackPurchaseCompleted(purchaseInfo: PurchaseInfo, errorMessage: String?)

    fun trackWebAction(webActionData: WebActionData, sku: String?)
}
