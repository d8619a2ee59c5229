/*
 * Feeds a fixed array of survey cards to a RecyclerView-backed pager: each holder is inflated from
 * the item layout, bound to its card and given the shared smiley-click callback.
 */
package com.avast.android.cleaner.firstrun.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.avast.android.cleaner.databinding.SurveyViewPagerItemBinding

class SurveyAdapter(
    private val context: Context,
    private val items: Array<SurveyCard>,
    private val onSmileyClickedListener: () -> Unit
) : RecyclerView.Adapter<SurveyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val binding = SurveyViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveyViewHolder(context, binding, onSmileyClickedListener)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        holder.bind(items[position])
        holder.counterView?.let {
            // The counter shows the 1-based position over the number of non-completed cards, so
            // three question cards plus one completed card give "1 / 3" on the first page.
            it.text = String.format("%d", position + 1) + " / " + String.format("%d", countActiveCards())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun countActiveCards(): Int {
        return items.count { it !is SurveyCompletedCard }
    }
}
