/*
 * Forwards the purchase info and message to the view model's onPurchaseError and returns
 * nothing.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo

suspend fun reportPurchaseError(
  model: HtmlCampaignViewModel,
  purchaseInfo: PurchaseInfo,
  message: String
) {
  model.onPurchaseError(purchaseInfo, message)
}
