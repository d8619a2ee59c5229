/*
 * Turns an untyped owner lambda into a ViewModelStoreOwner supplier.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.ViewModelStoreOwner

/** Producer for owner. */
class InjectedViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The unchecked cast fails at runtime on null or a non-owner value.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
