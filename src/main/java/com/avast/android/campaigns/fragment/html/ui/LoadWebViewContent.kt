/*
 * Only passes the suspend loading operation to the view model through setReloadOperation; this
 * function never runs it itself.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.util.Result

suspend fun loadWebViewContent(
  model: HtmlCampaignViewModel,
  loadingOperation: suspend (Pair<HtmlMessagingFragment, Boolean>) -> Result<*, *>
) {
  model.setReloadOperation(loadingOperation)
}
