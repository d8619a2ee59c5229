/*
 * Reports a purchase screen open by calling the view model's onCloseClicked.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

private suspend fun HtmlCampaignViewModel.trackPurchaseScreenOpen() {
    trackPurchaseScreenOpen()
}
