/*
 * Passes a page error message unchanged to the view model's trackPageError.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

private suspend fun HtmlCampaignViewModel.trackPageError(message: String) {
    trackPageError(message)
}
