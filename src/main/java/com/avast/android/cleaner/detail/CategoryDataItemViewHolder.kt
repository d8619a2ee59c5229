/*
 * Ties a category item row to a MultiSelector, so tapping the row's check control toggles
 * selection when the item allows actions. The row view is used through ICategoryItemView. The
 * check-click listener is set only when the view implements that interface, but handleCheckedClick
 * and setActivated cast without checking. Selection state comes back from the selector through
 * setActivated into the view's check mark.
 */
package com.avast.android.cleaner.detail

import android.view.View
import com.avast.android.cleaner.view.ICategoryItemView
import com.bignerdranch.android.multiselector.MultiSelector
import com.bignerdranch.android.multiselector.SwappingHolder

/**
 * Holds references for individual items shown in Category detail views.
 *
 * @param view itemView
 * @param multiSelector MultiSelector responsible for selections of the items in the list.
 */
class CategoryDataItemViewHolder(
    view: View,
    private val multiSelector: MultiSelector
) : SwappingHolder(view, multiSelector) {

    val itemView: View = view
    private var checked: Boolean = false

    init {
        if (view is ICategoryItemView) {
            (view as ICategoryItemView).setOnClickOnCheckedViewListener {
                handleCheckedClick(this@CategoryDataItemViewHolder)
            }
        }
    }

    private fun handleCheckedClick(categoryDataItemViewHolder: CategoryDataItemViewHolder) {
        // When actions are disabled, the check is reset to unchecked and the view is told about
        // the rejected click, so nothing gets selected.
        if ((categoryDataItemViewHolder.itemView as ICategoryItemView).isActionsEnabled) {
            categoryDataItemViewHolder.multiSelector.tapSelection(categoryDataItemViewHolder)
        } else {
            (categoryDataItemViewHolder.itemView as ICategoryItemView).setViewChecked(false)
            (categoryDataItemViewHolder.itemView as ICategoryItemView).onDisabledCheckClick()
        }
    }

    /**
     * Disables the ItemView so it won't be possible to click on it.
     *
     * @param enabled false for disabling
     */
    fun setItemEnabled(enabled: Boolean) {
        itemView.isEnabled = enabled
    }

    fun setCheckedState(checked: Boolean) {
        this.checked = checked

    }

    override fun setActivated(activated: Boolean) {

        super.setActivated(activated)
        (itemView as ICategoryItemView).setViewCheckedWithoutListener(isActivated)

    }
}
