/*
 * Picks the ViewModelProvider.Factory for a view model lookup. It takes the lazily resolved
 * owner's default factory when the owner offers one, and otherwise falls back to the fragment's
 * own default factory.
 */
package com.avast.android.campaigns.fragment.html.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class HtmlMessagingFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Every invoke reads value, so the lazy owner is always resolved here.
        val owner = ownerDelegate.value
        val factoryPromise = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory

            else -> null
        }
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
