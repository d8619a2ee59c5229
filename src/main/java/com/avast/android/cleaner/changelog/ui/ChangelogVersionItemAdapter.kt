/*
 * Shows one row per Version key of a map, binding each row with that version's item list and a
 * click callback that reports the row's position. versions is a snapshot of the map's keys in its
 * iteration order. setItems therefore replaces the map and the snapshot together, then redraws
 * every row.
 */
package com.avast.android.cleaner.changelog.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.changelog.ChangelogItem
import com.avast.android.cleaner.changelog.Version
import com.avast.android.cleaner.databinding.ViewChangelogVersionItemBinding

class ChangelogVersionItemAdapter(
    private val context: Context,
    private var itemMap: Map<Version, List<ChangelogItem>>,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ChangelogVersionItemViewHolder>() {

    private var versions = itemMap.keys.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewChangelogVersionItemBinding.inflate(LayoutInflater.from(context), parent, false).let {
            it.root.background = ContextCompat.getDrawable(context, R.drawable.drawableSecond)
            ChangelogVersionItemViewHolder(it)
        }

    override fun getItemCount() = versions.size

    override fun onBindViewHolder(holder: ChangelogVersionItemViewHolder, position: Int) {
        val version = versions[position]
        // A version with no list in the map is skipped, and the holder keeps whatever it showed
        // before.
        val items = itemMap[version] ?: return
        holder.bind(context, version, items) {
            // The callback reports the position captured when this row was bound.
            onClick.invoke(position)
        }
        holder.applyTopMargin(context, position)
    }

    fun setItems(items: Map<Version, List<ChangelogItem>>) {
        itemMap = items
        versions = itemMap.keys.toList()
        notifyDataSetChanged()
    }
}
