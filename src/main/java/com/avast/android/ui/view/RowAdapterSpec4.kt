/*
 * Shows a list of rows, each drawn as text with a bullet in front of it. Items arrive untyped, and
 * each one is cast to RowModelSpec4 when bound. Its text is wrapped in a BulletSpan whose gap
 * width comes from a dimension resource.
 */
package com.avast.android.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R

internal class RowAdapterSpec4 (private val items: List<*>): RecyclerView.Adapter<RowAdapterSpec4.RowViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RowViewHolder {
        return RowViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ui_card_list_spec4_row_layout, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RowViewHolder,
        position: Int
    ) {
        // An item of any other type throws ClassCastException here.
        val item = items[position] as RowModelSpec4
        holder.bind(item.text())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.row_text)

        fun bind(item: String) {
            textView.text = buildBulletText(item, textView.context)
        }

        private fun buildBulletText(text: String, context: Context): SpannableString {
            val bulletText = SpannableString(text)
            // The gap between bullet and text is read from resources on every bind.
            val bulletSpan = BulletSpan(context.resources.getDimensionPixelSize(R.dimen.bullet_gap_width))
            // The span covers the whole string, so the bullet applies to the full paragraph.
            bulletText.setSpan(bulletSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return bulletText
        }
    }
}
