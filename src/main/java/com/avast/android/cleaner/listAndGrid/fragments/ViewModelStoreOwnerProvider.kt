/*
 * Invokes ownerProducer and casts the result; a result that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
