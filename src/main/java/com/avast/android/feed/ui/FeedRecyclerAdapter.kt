/*
 * Base adapter that diffs feed items through ListAdapter with the given DiffUtil callback, and
 * binds each item into a CardViewHolder that only wraps its view.
 */
package com.avast.android.feed.ui

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class FeedRecyclerAdapter<ITEM>(private val callback: DiffUtil.ItemCallback<ITEM>) :
    ListAdapter<ITEM, FeedRecyclerAdapter.CardViewHolder>(callback) {

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
