/*
 * Hands the close action to trackPurchaseScreenClose, which reports its section; a null action
 * passes a null section.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.internal.web.actions.ActionClose

private suspend fun HtmlCampaignViewModel.trackPurchaseScreenClose(actionClose: ActionClose?) {
    trackPurchaseScreenClose(actionClose)
}
