/*
 * Connects ItemTouchHelper to a list adapter so rows can only be reordered vertically. Moves are
 * reported through onItemMove as absolute adapter positions. The start and end of a drag are
 * forwarded to onItemSelected and onItemClear. Long-press dragging and swiping are both turned
 * off, so a drag starts only when code calls ItemTouchHelper.startDrag, and OnStartDragListener
 * declares a hook for that.
 */
package com.avast.android.cleaner.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 8)
class DragDropItemCallback(
    private val adapter: ItemTouchHelperAdapter,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so onSwiped is
        // never reached through a user swipe.
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        // Reports every move as performed, whatever onItemMove returns.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // ItemTouchHelper passes null here when the drag ends. The end of a drag reaches the
        // adapter through clearView instead.
        if (viewHolder != null)
            adapter.onItemSelected(viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onItemClear(viewHolder)
    }

    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int ): Boolean

        fun onItemSelected(viewHolder: RecyclerView.ViewHolder)

        fun onItemClear(viewHolder: RecyclerView.ViewHolder)
    }

    interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }
}
