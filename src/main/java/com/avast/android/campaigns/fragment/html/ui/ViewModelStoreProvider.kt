/*
 * Supplies a ViewModelStore as a function and touches the lazy owner only when invoked.
 */
package com.avast.android.campaigns.fragment.html.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    // If the value is not a ViewModelStoreOwner, the cast below throws.
    val owner = ownerDelegate.value
    return (owner as ViewModelStoreOwner).viewModelStore
  }
}
