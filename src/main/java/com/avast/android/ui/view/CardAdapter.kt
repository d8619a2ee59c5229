/*
 * A RecyclerView adapter that shows CardModelSpec3 cards, each with a header and a variable number
 * of rows. Each holder binds both the card binding and the header binding to the same item view,
 * and bind3 rebuilds the row views from scratch on every bind. setCards only swaps the list
 * reference, so the caller must notify the adapter before the list refreshes.
 */
package com.avast.android.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiCardListSpec3CardLayoutBinding
import com.avast.android.ui.databinding.UiCardListSpec3HeaderLayoutBinding
import com.avast.android.ui.databinding.UiCardListSpec3RowLayoutBinding

internal class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    private var cards: List<CardModelSpec3> = emptyList()

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind3(cards[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Every item uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layoutCardListSpec3Card, parent, false)
        return CardViewHolder(view)
    }

    fun setCards(cards: List<CardModelSpec3>) {
        this.cards = cards
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardBinding: UiCardListSpec3CardLayoutBinding =
            UiCardListSpec3CardLayoutBinding.bind(itemView)

        private val headerBinding: UiCardListSpec3HeaderLayoutBinding =
            UiCardListSpec3HeaderLayoutBinding.bind(itemView)

        fun bind3(card: CardModelSpec3) = with(headerBinding) {
            // A null startImageResId becomes 0, which clears the start drawable.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                card.header.startImageResId ?: 0,
                0,
                0,
                0
            )
            textView.text = card.header.text
            imageView.setImageResource(card.header.endImageResId)
            imageView.setOnClickListener { onCardClicked(card, it) }
            with(cardBinding) {
                // Clearing old rows first stops recycled holders from keeping rows from earlier
                // cards.
                linearLayout.removeAllViews()
                val inflater = LayoutInflater.from(linearLayout.context)
                card.rows.forEach { row ->
                    with(UiCardListSpec3RowLayoutBinding.inflate(inflater, linearLayout, true)) {
                        imageView.setImageResource(row.imageRes)
                        textView.text = row.text
                    }
                }
            }
        }

        /**
         * Runs the header's onClick; the clicked view is passed in but not used.
         */
        private fun onCardClicked(card: CardModelSpec3, @Suppress("UNUSED_PARAMETER") view: View) = with(card.header) { endImageClickListener() }
    }

}
