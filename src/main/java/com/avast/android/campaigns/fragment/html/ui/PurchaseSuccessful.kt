/*
 * Reports a completed purchase to the view model, then sets the USER_SUCCESSFULLY_PURCHASED state,
 * so the completion is recorded before the state changes.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo

suspend fun purchaseSuccessful(
  model: HtmlCampaignViewModel,
  purchaseInfo: PurchaseInfo
) {
  model.trackPurchaseSuccessful(purchaseInfo)
  model.updateState(TrackingCampaignViewModel.State.USER_SUCCESSFULLY_PURCHASED)
}
