/*
 * Creates HtmlCampaignViewModel with a SavedStateHandle taken from the owner's saved-state
 * registry. Each create call builds a new tracker through the assisted factory. It reads the
 * tracker parameters from parameterProvider only at that moment, so they reflect the state at view
 * model creation, not at factory construction.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.avast.android.campaigns.model.Campaign
import com.avast.android.purchaseflow.tracking.data.ScreenTheme

internal class HtmlCampaignViewModelFactory(
    private val factory: HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory,
    private val screenThemeData: LiveData<ScreenTheme?>,
    private val campaign: Campaign?,
    private val parameterProvider: () -> HtmlCampaignMessagingTracker.Parameters,
    private val webViewReloader: HtmlMessagingWebViewReloader,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val tracker = factory.invoke(
            screenThemeData,
            campaign,
            parameterProvider()
        )

        // The model class is ignored and the cast is unchecked; callers must ask for
        // HtmlCampaignViewModel.
        @Suppress("UNCHECKED_CAST")
        return HtmlCampaignViewModel(
            savedState = handle,
            tracker = tracker,
            webViewReloader = webViewReloader
        ) as T
    }
}
