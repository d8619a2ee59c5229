/*
 * Wraps an owner producer and runs it again on every call, caching nothing.
 */
package com.avast.android.cleaner.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class InjectedOwnerSupplier2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
