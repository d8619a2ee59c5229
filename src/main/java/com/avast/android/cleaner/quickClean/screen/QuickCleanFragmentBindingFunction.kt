/*
 * Wraps the generated binding's bind call as a function value that turns a root view into its
 * FragmentQuickCleanBinding.
 */
package com.avast.android.cleaner.quickClean.screen

import android.view.View
import com.avast.android.cleaner.quickClean.databinding.FragmentQuickCleanBinding

private object QuickCleanFragmentBindingFunction : (View) -> FragmentQuickCleanBinding {
    override fun invoke(p1: View): FragmentQuickCleanBinding {
        return FragmentQuickCleanBinding.bind(p1)
    }
}
