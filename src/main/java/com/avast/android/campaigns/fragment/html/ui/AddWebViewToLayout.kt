/*
 * Records the USER_IMPRESSION tracking state on the given HTML campaign view model and changes
 * nothing else.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

suspend fun addWebViewToLayout(model: HtmlCampaignViewModel) {
  model.updateState(TrackingCampaignViewModel.State.USER_IMPRESSION)
}
