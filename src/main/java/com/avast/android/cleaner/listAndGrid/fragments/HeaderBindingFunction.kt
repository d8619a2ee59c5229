/*
 * Wraps ViewCategoryHeaderBinding.bind as a function value that turns a header View into its
 * binding.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.view.View
import com.avast.android.cleaner.databinding.ViewCategoryHeaderBinding

private object HeaderBindingFunction : (View) -> ViewCategoryHeaderBinding {
    override fun invoke(p1: View) = ViewCategoryHeaderBinding.bind(p1)
}
