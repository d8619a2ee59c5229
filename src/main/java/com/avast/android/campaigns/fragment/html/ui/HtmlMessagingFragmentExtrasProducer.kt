/*
 * Supplies the CreationExtras for a view model lookup. A given producer wins. Otherwise it uses
 * the lazily resolved owner's default extras, or empty extras when the owner has none.
 */
package com.avast.android.campaigns.fragment.html.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HtmlMessagingFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // ownerDelegate.value is read only when extrasProducer is null, so the lazy owner is never
        // forced while a producer exists.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
}
