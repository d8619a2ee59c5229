/*
 * Returns the view model store of a lazily held owner, where the first call resolves the owner and
 * later calls reuse it.
 */
package com.avast.android.cleaner.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InjectedStoreSupplier1(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
