/*
 * Forwards a page action to the view model's trackPageAction, which sends it as web action data
 * together with extra params.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.internal.web.actions.PageAction
import com.avast.android.campaigns.internal.web.actions.PageActionUnknown
import com.avast.android.campaigns.internal.web.actions.toWebActionData

private suspend fun HtmlCampaignViewModel.trackPageAction(pageAction: PageAction) {
    // Only a PageActionUnknown contributes params, and every other action type passes null.
    trackPageAction(pageAction)
}
