/*
 * Told when a row of a collection list is tapped (outside its check box).
 */
package com.avast.android.cleaner.listAndGrid.adapter

import android.view.View
import com.avast.android.cleanercore.scanner.model.CategoryItem

fun interface ItemClickListener {
    fun onItemClicked(item: CategoryItem, view: View)
}
