/*
 * Reports a purchase screen open by calling the view model's trackPurchaseScreenOpen.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

private suspend fun HtmlCampaignViewModel.trackPurchaseScreenOpen() {
    trackPurchaseScreenOpen()
}
