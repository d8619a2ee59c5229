/*
 * Each invocation reads the owner from ownerDelegate, which initialises the lazy value on first
 * access, and returns that owner's viewModelStore.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<*>,
) : Function0<ViewModelStore> {
    override fun invoke() = getOwner().viewModelStore

    private fun getOwner(): ViewModelStoreOwner {
        return ownerDelegate.value as ViewModelStoreOwner
    }
}
