/*
 * Stand-in for the selectable view holder of com.bignerdranch.android:recyclerview-multiselect
 * (see MultiSelector): a RecyclerView holder bound to one item id whose activated state follows
 * the MultiSelector.
 */
package com.bignerdranch.android.multiselector

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SwappingHolder(val view: View, private val selector: MultiSelector) : RecyclerView.ViewHolder(view) {

    /**
     * The id of the item this holder shows.
     */
    var itemTitle: String? = null
        private set

    val isActivated: Boolean
        get() = view.isActivated

    fun setItemTitle(id: String) {
        itemTitle = id
        selector.bindHolder(this)
    }

    open fun setActivated(activated: Boolean) {
        view.isActivated = activated
    }
}
