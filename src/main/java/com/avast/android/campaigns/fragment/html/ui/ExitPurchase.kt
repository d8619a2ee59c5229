/*
 * Treats exiting a purchase as a back press on the view model.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

suspend fun exitPurchase(model: HtmlCampaignViewModel) {
  model.onPurchaseExit()
}
