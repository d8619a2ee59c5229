/*
 * Rows of the item detail screen: each row shows its header above its content, with the row's
 * icon; a row with an action reacts to taps.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.itemDetail.databinding.ItemDetailRowItemBinding
import dev.zacsweers.metro.Inject

@Inject
class ItemDetailAdapter : RecyclerView.Adapter<ItemDetailAdapter.RowViewHolder>() {

    private var rows: List<ItemDetailRow> = emptyList()

    class RowViewHolder(val binding: ItemDetailRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitRows(newRows: List<ItemDetailRow>) {
        rows = newRows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(ItemDetailRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        with(holder.binding) {
            headerRow.setTitle(row.header)
            actionRow.setTitle(row.content)
            actionRow.setIconDrawable(row.icon)
            val action = row.action
            if (action != null) {
                actionRow.setOnClickListener(action)
            } else {
                actionRow.setOnClickListener(null)
                actionRow.isClickable = false
            }
        }
    }
}
