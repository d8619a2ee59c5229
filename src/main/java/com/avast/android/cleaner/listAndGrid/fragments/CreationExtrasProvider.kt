/*
 * Supplies CreationExtras for view model creation. It prefers extrasProducer's result, then the
 * owner's default extras, and falls back to empty extras.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>,
) : Function0<CreationExtras> {
    /**
     * Only a null extrasProducer falls through, and only then is the lazy owner read and cast,
     * throwing if it is not a ViewModelStoreOwner.
     */
    override fun invoke(): CreationExtras {
        // Try to get the extras from the extras producer.
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }

        // Try to get the extras from the owner delegate and get the default
        // view model creation extras. If the owner is not an instance of
        // HasDefaultViewModelProviderFactory, then return the empty extras.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
