/*
 * Builds the template messaging view model through the campaigns component's own factory, passing
 * it the screen parameters parcelled in the default arguments bundle. The component is looked up
 * lazily, so it only has to exist when the first view model is created.
 */
package com.avast.android.campaigns.fragment.templatemessaging.viewModel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.utils.android.IntentUtils

internal class TemplateMessagingViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Throws IllegalArgumentException on first access if the campaigns component has not been set.
     */
    private val factory: TemplateMessagingViewModel.Factory by lazy {
        requireNotNull(ComponentHolder.getCampaignsComponent()).templateMessagingViewModelFactory()
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key, requested class and saved state handle are ignored, and the result is cast
        // unchecked. Null is passed on when the bundle carries no parameters.
        return factory.create(readScreenParameters(defaultArgs)) as T
    }

    private fun readScreenParameters(bundle: Bundle): CampaignScreenParameters? {
        val key = "com.avast.android.campaigns.screen_parameters"
        return IntentUtils.getParcelableFromBundle(
            bundle,
            key,
            CampaignScreenParameters::class.java
        )
    }
}
