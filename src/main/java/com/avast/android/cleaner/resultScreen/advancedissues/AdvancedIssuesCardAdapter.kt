/*
 * Shows advanced-issues cards in a RecyclerView. updateItems submits a copy of the given list,
 * DiffUtil compares it with the current list, and each row is inflated from the card layout and
 * filled from its card.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.ItemAdvancedIssuesCardBinding

class AdvancedIssuesCardAdapter : ListAdapter<AdvancedIssuesCard,
        AdvancedIssuesCardAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(
        val binding: ItemAdvancedIssuesCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks use data-class equality, so a card whose title, description or icon changes is
     * treated as a removal plus an insertion, not an in-place update.
     */
    private class DiffCallback : DiffUtil.ItemCallback<AdvancedIssuesCard>() {
        override fun areItemsTheSame(
            oldItem: AdvancedIssuesCard,
            newItem: AdvancedIssuesCard
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: AdvancedIssuesCard,
            newItem: AdvancedIssuesCard
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAdvancedIssuesCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding.row) {
            setTitle(item.title)
            setSubtitle(item.description)
            setIconResource(item.iconRes)
        }
    }

    /**
     * Submits a new list copy, because ListAdapter ignores a resubmitted instance that is the same
     * as the current one.
     */
    fun updateItems(newItems: List<AdvancedIssuesCard>) {
        submitList(newItems.toList())
    }
}
