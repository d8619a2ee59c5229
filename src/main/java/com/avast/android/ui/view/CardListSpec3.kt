/*
 * RecyclerView of Spec3 cards; setItems swaps the adapter's card list and then redraws every card.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Spec3 - cards with a header and multiple rows.
 */
class CardListSpec3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val adapter = CardAdapter().also { setAdapter(it) }

    /**
     * notifyDataSetChanged rebinds all visible cards, since no difference between the old and new
     * lists is computed.
     */
    fun setItems(items: List<CardModelSpec3>) {
        adapter.apply {
            setCards(items)
            notifyDataSetChanged()
        }
    }
}
