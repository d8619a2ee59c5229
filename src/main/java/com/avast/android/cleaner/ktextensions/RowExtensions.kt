/*
 * Layout helpers for settings rows and FAQ items: a row whose primary action was set gets the
 * spacer top margin removed (as the feed card rows do), and an expanded FAQ item is scrolled into
 * view inside its scroll container; an action row shows a value text padded from the start.
 */
package com.avast.android.cleaner.ktextensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.view.list.ActionRow
import com.avast.android.ui.view.list.BaseRow

/**
 * Zeroes the top margin of the row's spacer, so the row keeps its single-line height.
 */
fun BaseRow.adjustRowLayout() {
    val space = findViewById<View>(com.avast.android.ui.R.id.row_spacer) ?: return
    val spaceLayoutParams = space.layoutParams as ViewGroup.MarginLayoutParams
    spaceLayoutParams.topMargin = 0
    space.layoutParams = spaceLayoutParams
}

/**
 * After the item has been laid out, scrolls the container just far enough that the item's
 * description (its title when there is none) ends inside the visible area.
 */
fun View.scrollToFaqItem(
    container: NestedScrollView,
    recyclerView: RecyclerView,
    @IdRes titleId: Int,
    @IdRes descriptionId: Int,
) {
    val item = this
    container.post {
        val content = item.findViewById<View>(descriptionId) ?: item.findViewById<View>(titleId) ?: item
        val bottom = recyclerView.top + item.top + content.bottom
        val target = bottom - container.height
        if (target > container.scrollY) container.smoothScrollTo(0, target)
    }
}

/**
 * Shows the text as the row's label and pads the label's start by the given percentage of the
 * row's width, so label values line up across rows.
 */
fun ActionRow.applyText(paddingLeftPercentage: Int, text: String) {
    setLabel(text)
    findViewById<View>(com.avast.android.ui.R.id.label)?.let { label ->
        post { label.setPaddingRelative(width * paddingLeftPercentage / 100, label.paddingTop, label.paddingEnd, label.paddingBottom) }
    }
}

/**
 * After an FAQ row has expanded, scrolls the container so that the expanded row (expandedHeight
 * tall) ends inside the visible area, but never so far that its title moves above
 * titleVisibleTopOffset from the top.
 */
fun View.scrollToExpandedItem(
    scrollView: NestedScrollView,
    container: ViewGroup,
    expandedHeight: Int,
    titleVisibleTopOffset: Int,
) {
    val item = this
    scrollView.post {
        val itemTop = container.top + item.top
        val bottomTarget = itemTop + expandedHeight - scrollView.height
        val target = minOf(bottomTarget, itemTop - titleVisibleTopOffset)
        if (target > scrollView.scrollY) scrollView.smoothScrollTo(0, target)
    }
}
