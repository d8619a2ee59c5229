/*
 * Computes per-item spacing for a RecyclerView laid out by a GridLayoutManager, splitting the
 * horizontal gap across spans so every column gets an equal share. The vertical flag chooses
 * between spacing on the outer edges plus between items, and spacing only between items. Left and
 * right are swapped for right-to-left locales, and dummy placeholder rows get no vertical spacing.
 */
package com.avast.android.cleaner.detail

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class GridSpacingItemDecoration(
    private val vertical: Boolean = false,
    spacing: Int = 0,
    private var verticalSpacing: Int = 0,
    private var horizontalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    private var layoutManager: GridLayoutManager? = null

    init {
        // A non-zero spacing overrides both the separate vertical and horizontal values.
        if (spacing != 0) {
            horizontalSpacing = spacing
            verticalSpacing = spacing
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (layoutManager == null) {
            // Cached from the first call; the cast requires the RecyclerView's manager to be a
            // GridLayoutManager or null.
            layoutManager = parent.layoutManager as GridLayoutManager?
        }
        val gridLayoutManager = layoutManager ?: return
        if (parent.adapter == null) {
            return
        }

        // span data determines where the item is in the grid
        val spanCount = gridLayoutManager.spanCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(itemPosition)
        val spanIndex = gridLayoutManager.spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        val childCount = parent.adapter!!.itemCount
        val isLastCol = if (spanSize == 1) {
            itemPosition + spanCount - spanIndex > childCount - 1
        } else {
            itemPosition + (spanCount - spanIndex) / spanSize > childCount - 1
        }

        val isFirstCol =
            gridLayoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0

        val l: Int
        val r: Int
        val top: Int
        if (vertical) {
            // Example with spacing 12 and 3 spans, size-1 items: index 0 gives l 12 and r 4, index
            // 1 gives 8 and 8, and index 2 gives 4 and 12. Each inner gap totals 12, and the outer
            // edges get the full 12.
            l = horizontalSpacing - spanIndex * horizontalSpacing / spanCount
            r = (spanIndex + spanSize) * horizontalSpacing / spanCount
            top = verticalSpacing
            outRect.bottom = if (isLastCol) verticalSpacing else 0
        } else {
            // Inner-only variant with the same numbers: index 0 gives l 0 and r 8, index 1 gives 4
            // and 4, and index 2 gives 8 and 0.
            l = spanIndex * horizontalSpacing / spanCount
            r = horizontalSpacing - (spanIndex + spanSize) * horizontalSpacing / spanCount
            top = if (isFirstCol) 0 else verticalSpacing
        }
        outRect.left = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL
        )
            r
        else
            l
        outRect.right = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL)
            l
        else
            r

        outRect.top = top
        if (parent.getChildViewHolder(view) is CategoryDataDummyViewHolder) {
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
