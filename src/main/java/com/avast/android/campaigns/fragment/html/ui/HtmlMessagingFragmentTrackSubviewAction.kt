/*
 * Passes a subview action to the view model's trackSubviewAction, which unpacks it into its
 * section, section count and visible offer SKU list.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.internal.web.actions.ActionPageSubview

private suspend fun HtmlCampaignViewModel.trackSubviewAction(actionEvent: ActionPageSubview) {
    trackSubviewAction(actionEvent)
}
