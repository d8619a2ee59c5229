/*
 * Binds a list of CardModelSpec4 cards to RecyclerView items, starting with none. Each holder
 * shows the card's image and header, then fills its own nested RecyclerView with a
 * RowAdapterSpec4 over that card's rows.
 */
package com.avast.android.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiCardListSpec4CardLayoutBinding

internal class CardAdapterSpec4 : RecyclerView.Adapter<CardAdapterSpec4.CardViewHolder>() {

    var items: List<CardModelSpec4> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind4(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return CardViewHolder(inflater.inflate(R.layout.ui_card_list_spec4_card_layout, parent, false))
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = UiCardListSpec4CardLayoutBinding.bind(itemView)

        fun bind4(item: CardModelSpec4) {
            binding.imageView.setImageResource(item.imageResId)
            binding.textView.text = item.headerText

            // A fresh layout manager and adapter are set on every bind, so a recycled holder never
            // keeps the previous card's rows.
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = RowAdapterSpec4(item.rows)
            }
        }
    }
}
