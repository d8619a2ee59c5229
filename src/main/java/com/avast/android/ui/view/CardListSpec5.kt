/*
 * RecyclerView of Spec5 cards that keeps no adapter field and installs a new CardAdapterSpec5 on
 * every setItems call, so all cards are rebuilt.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Spec5 - cards with a header title, divider and multiple rows.
 */
class CardListSpec5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    fun setItems(items: List<CardModelSpec5>) {
        adapter = CardAdapterSpec5(items)
    }
}
