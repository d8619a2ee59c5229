/*
 * Tells ListAdapter how to diff feed cards: two cards are the same item when their uuids share
 * least significant bits, and unchanged only when they are equal.
 */
package com.avast.android.feed.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.avast.android.feed.presentation.model.CardShowModel

class DiffUtilItemCallback : DiffUtil.ItemCallback<CardShowModel>() {
    override fun areContentsTheSame(oldItem: CardShowModel, newItem: CardShowModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CardShowModel, newItem: CardShowModel): Boolean {
        // Uses the same key as CoreAdapter.getItemId, so item identity matches the stable ids.
        return oldItem.uuid.leastSignificantBits == newItem.uuid.leastSignificantBits
    }
}
