/*
 * RecyclerView of Spec4 cards that keeps one CardAdapterSpec4 and replaces its items on each
 * setItems call.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Spec4 - cards with an image, a header text and rows.
 */
class CardListSpec4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val adapter = CardAdapterSpec4().also { setAdapter(it) }

    fun setItems(items: List<CardModelSpec4>) {
        adapter.apply {
            // this.items is needed because the parameter named items shadows the adapter's
            // property.
            this.items = items
            notifyDataSetChanged()
        }
    }
}
