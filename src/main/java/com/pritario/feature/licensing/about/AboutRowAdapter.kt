/*
 * Renders a list of RowItem values as clickable rows, each showing the item's title resource and
 * running the item's own click action. Lists are submitted through ListAdapter, and the diff
 * callback decides which rows are kept, moved or rebound.
 */
package com.pritario.feature.licensing.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.databinding.LicenseItemAboutRowBinding

/**
 * Adapter for rendering About rows.
 */
internal class AboutRowAdapter : ListAdapter<RowItem, AboutRowAdapter.ViewHolder>(diff) {

    class ViewHolder(
        val binding: LicenseItemAboutRowBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(LicenseItemAboutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        val row = holder.binding.row
        row.setTitle(item.titleRes)
        /**
         * The listener captures the item bound at this moment, so a recycled row runs only the
         * action of its current item.
         */
        row.setOnClickListener { item.onClick() }
    }

    companion object {
        /**
         * Both checks compare with equals, so identity and content are the same test: a row is
         * kept only when an equal item appears in the new list, and any unequal item is removed
         * and inserted rather than rebound in place.
         */
        private val diff = object : DiffUtil.ItemCallback<RowItem>() {
            override fun areItemsTheSame(
                oldItem: RowItem,
                newItem: RowItem,
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RowItem,
                newItem: RowItem,
            ) = oldItem == newItem
        }
    }
}
