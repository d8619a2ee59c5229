/*
 * Lists rows that each show two text fields, with every row inflated through a view binding. Items
 * are untyped and cast to RowModelSpec5 at bind time. The holder then copies firstText and
 * secondText into the matching views.
 */
package com.avast.android.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.databinding.UiCardListSpec5RowLayoutBinding

class RowAdapterSpec5(private val items: List<*>) :
    RecyclerView.Adapter<RowAdapterSpec5.RowViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RowViewHolder {
        return RowViewHolder(
            UiCardListSpec5RowLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RowViewHolder,
        position: Int
    ) {
        // An item of any other type throws ClassCastException here.
        val item = items[position] as RowModelSpec5
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class RowViewHolder(private val binding: UiCardListSpec5RowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RowModelSpec5) {
            binding.secondTextView.text = item.secondText()
            binding.firstTextView.text = item.firstText()
        }
    }
}
