/*
 * Supplies CreationExtras for view model creation. The elvis chain stops at the first non-null
 * value, so the lazy owner is read only when the producer is absent or returns null. An owner
 * without default extras yields empty extras instead of null.
 */
package com.avast.android.cleaner.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class InjectedExtrasSupplier3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // Explicit extras first, then the owner's defaults, then empty extras
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
