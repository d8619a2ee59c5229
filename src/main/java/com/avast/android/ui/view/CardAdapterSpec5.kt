/*
 * Renders a fixed list of CardModelSpec5 cards, given at construction. Each card is a header text,
 * a divider and a nested vertical list of rows driven by RowAdapterSpec5. Item views are inflated
 * through view binding, and the holder keeps that binding so bind needs no id lookups.
 */
package com.avast.android.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.databinding.UiCardListSpec5CardLayoutBinding

class CardAdapterSpec5(private val items: List<CardModelSpec5>) :
    RecyclerView.Adapter<CardAdapterSpec5.CardViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = UiCardListSpec5CardLayoutBinding.inflate(layoutInflater, parent, false)
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(
        private val binding: UiCardListSpec5CardLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CardModelSpec5) {
            binding.apply {
                textView.text = item.header.text

                // The divider shows only when the card has rows; with an empty row list it is
                // GONE, so no line remains under a lone header.
                divider.visibility = if (item.rows.isNotEmpty()) View.VISIBLE else View.GONE

                // The nested list gets a new LinearLayoutManager and adapter on each bind,
                // replacing whatever a recycled holder showed before.
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = RowAdapterSpec5(item.rows)
                }
            }
        }
    }
}
