/*
 * Holds a filter header row view for a RecyclerView, with no binding logic.
 */
package com.avast.android.cleaner.listAndGrid.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterHeaderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val headerView: View = itemView
}
