/*
 * Moves the HTML campaign view model to the USER_CLOSE tracking state and does nothing more.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

suspend fun closeScreen(model: HtmlCampaignViewModel) {
  model.updateState(TrackingCampaignViewModel.State.USER_CLOSE)
}
