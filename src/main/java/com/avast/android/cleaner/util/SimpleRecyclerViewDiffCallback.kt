/*
 * A DiffUtil item callback whose two checks both report a match exactly when the items are equal
 * by equals().
 */
package com.avast.android.cleaner.util

import androidx.recyclerview.widget.DiffUtil

class SimpleRecyclerViewDiffCallback<T: Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
