/*
 * Runs a suspending block on the fragment's viewModel, and crossinline forbids non-local returns
 * from that block.
 */
package com.avast.android.campaigns.fragment.html.ui

import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel

@Suppress("SpellCheckingInspection")
private suspend inline fun HtmlMessagingFragment.withViewModelCreated(crossinline action: suspend HtmlCampaignViewModel.() -> Unit) {
    action(viewModel)
}
