/*
 * Supplies the ViewModelStore of an owner held in a Lazy.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Producer for store. */
class InjectedViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading value here resolves the owner on first invoke, not at construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
