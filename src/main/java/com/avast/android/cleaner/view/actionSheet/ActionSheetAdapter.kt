/*
 * Decides whether a selected item lies among the last positions of a RecyclerView, the area an
 * action sheet at the bottom would cover. It takes the adapter position of the last child view and
 * asks the adapter, cast to ActionSheetAdapter, whether the trailing grid row or the last one or
 * two list items are selected.
 */
package com.avast.android.cleaner.view.actionSheet

import androidx.recyclerview.widget.RecyclerView

import com.avast.android.cleaner.model.RecyclerViewLayoutType

import eu.inmite.android.fw.DebugLog

/**
 * An adapter under an action sheet that tells whether the item at a position is selected.
 */
interface ActionSheetAdapter {
    fun isItemSelected(position: Int): Boolean
}

/**
 * Reaching any of the isItemSelected checks requires adapter to be an ActionSheetAdapter; any
 * other adapter type throws a ClassCastException.
 */
fun isItemBelowActionSheetSelected(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    layoutType: RecyclerViewLayoutType = RecyclerViewLayoutType.LIST
): Boolean {
    val indexOfLastItem: Int = recyclerView.getChildAdapterPosition(
        recyclerView.getChildAt(recyclerView.childCount - 1)
    )
    // Positions of the items in the last row of a three-column grid
    val indexesOfLastThree =
        when ((adapter.itemCount % 3)) {
            0 -> listOf(indexOfLastItem, indexOfLastItem - 1, indexOfLastItem - 2)
            1 -> listOf(indexOfLastItem)
            2 -> listOf(indexOfLastItem, indexOfLastItem - 1)
            else -> listOf()
        }

    val result =
        if (indexOfLastItem >= 0) {
            if (layoutType == RecyclerViewLayoutType.GRID && indexesOfLastThree.any {
                    (adapter as ActionSheetAdapter).isItemSelected(
                        it
                    )
                }) {
                true
            } else if (layoutType == RecyclerViewLayoutType.LIST && (adapter as ActionSheetAdapter).isItemSelected(
                    indexOfLastItem
                )
            ) {
                true
            } else {
                // In list mode the item before the last is also checked when there is more than
                // one item. For example, a last index of 5 checks 5, then 4.
                layoutType == RecyclerViewLayoutType.LIST && adapter.itemCount > 1 && (adapter as ActionSheetAdapter).isItemSelected(
                    indexOfLastItem - 1
                )
            }
        } else {
            false
        }
    DebugLog.d("ActionSheetAdapter.isItemBelowActionSheetSelected() - indexOfLastItem: $indexOfLastItem, result: $result")
    return result
}
