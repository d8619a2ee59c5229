/*
 * A DiffUtil item callback whose two checks both report a match exactly when the items are equal
 * by equals().
 */
package com.avast.android.cleaner.util

import androidx.recyclerview.widget.DiffUtil

class SimpleRecyclerViewDiffCallback<T: Any> : DiffUtil.ItemCallback<T>() {

    override fun ˊ(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun ˋ(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
