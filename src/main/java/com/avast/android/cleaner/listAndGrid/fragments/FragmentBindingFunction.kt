/*
 * Wraps FragmentListGridBinding.bind as a function value that turns an inflated root View into its
 * binding.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.view.View
import com.avast.android.cleaner.databinding.FragmentListGridBinding

private object FragmentBindingFunction : (View) -> FragmentListGridBinding {
    override fun invoke(p1: View) = FragmentListGridBinding.bind(p1)
}
