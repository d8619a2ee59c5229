/*
 * Wraps CollectionRecyclerViewBinding.bind as a function value that turns a recycler layout View
 * into its binding.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.view.View
import com.avast.android.cleaner.databinding.CollectionRecyclerViewBinding

private object RecyclerBindingFunction : (View) -> CollectionRecyclerViewBinding {

    override fun invoke(p1: View) = CollectionRecyclerViewBinding.bind(p1)
}
