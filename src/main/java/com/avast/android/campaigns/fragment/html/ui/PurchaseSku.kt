/*
 * Starts a purchase action by setting USER_ACTION_STARTED on the view model, then tracks the SKU
 * with its section.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

suspend fun purchaseSku(
  model: HtmlCampaignViewModel,
  sku: String,
  section: String
) {
  model.updateState(TrackingCampaignViewModel.State.USER_ACTION_STARTED)
  model.trackPurchaseStart(sku, section)
}
