/*
 * Told when the user taps an item of a category list or grid.
 */
package com.avast.android.cleaner.view.recyclerview

import android.view.View
import com.avast.android.cleanercore.scanner.model.CategoryItem

fun interface ItemClickListener {
    fun onItemClicked(item: CategoryItem, view: View)
}
