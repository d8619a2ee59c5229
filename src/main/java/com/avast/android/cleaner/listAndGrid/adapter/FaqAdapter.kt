/*
 * Shows a list of FAQ entries, binding each into a PremiumFeatureFaqItemView that gets the
 * question as its title and the answer with its placeholder. Callers push data through submitItems
 * and may register one expand listener. The adapter calls that listener with the item view
 * whenever an entry opens.
 */
package com.avast.android.cleaner.listAndGrid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.ItemFaqBinding
import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemView
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription

class FaqAdapter : ListAdapter<FeatureFaqItem, FaqAdapter.ViewHolder>(DiffCallback()) {

    fun setExpandListener(listener: ((PremiumFeatureFaqItemView) -> Unit)?) {
        expandListener = listener
    }

    fun submitItems(items: List<FeatureFaqItem>) {
        // ListAdapter skips a submitted list that is the same instance as its current one, so a
        // fresh copy is handed over, and later changes to the caller's list stay out of the diff.
        submitList(items.toList())
    }

    /**
     * Read when the expand event fires, not when the row is bound, so replacing or clearing it
     * also applies to rows already on screen.
     */
    private var expandListener: ((PremiumFeatureFaqItemView) -> Unit)? = null

    // region Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding.faqItem) {
            setFaqTitle(item.question)
            setAnswerText(item.answer, item.answerPlaceholder)
            // Only expanding reports; collapsing an entry calls nothing.
            onExpandedStateChangedListener = { isExpanded ->
                if (isExpanded) {
                    expandListener?.invoke(this)
                }
            }
            setAccessibilityDescription(ClickContentDescription.MoreInfo)
        }
    }
    // endregion

    // region Helper classes
    class ViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<FeatureFaqItem>() {
        /**
         * Both checks use full equality, so an entry that is no longer equal to its old value is
         * treated as a removed item plus an inserted one, not as an updated row.
         */
        override fun areItemsTheSame(oldItem: FeatureFaqItem, newItem: FeatureFaqItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: FeatureFaqItem, newItem: FeatureFaqItem): Boolean =
            oldItem == newItem
    }
    // endregion
}
