/*
 * Shows troubleshooting FAQ entries in a RecyclerView, binding each
 * AccessibilityTroubleshootFaqItem into an expandable PremiumFeatureFaqItemView. Items enter
 * through setItems and are diffed by ListAdapter. Binding fills in the title, the answer, a tinted
 * icon and an optional answer button. Expansion state is written back into the item, so a rebound
 * row reopens expanded, and the optional listener hears only about expansions.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.ItemFaqBinding
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemAnswerButtonState
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemView
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ui.ktextensions.deepCopy
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.R

class AccessibilityTroubleshootFaqAdapter :
    ListAdapter<AccessibilityTroubleshootFaqItem, AccessibilityTroubleshootFaqAdapter.ViewHolder>(
    DiffCallback()
) {

    /**
     * Null until setExpandedStateListener is called; while null, expanding a row only updates the
     * item's flag.
     */
    private var expandedStateListener: ((PremiumFeatureFaqItemView) -> Unit)? = null

    companion object {
        private fun onExpandedStateChanged(
            item: AccessibilityTroubleshootFaqItem,
            faqAdapter: AccessibilityTroubleshootFaqAdapter,
            view: PremiumFeatureFaqItemView,
            expanded: Boolean,
        ) {
            // Stored on the item object itself, so the next onBindViewHolder for this position
            // sees it and calls expand().
            item.isExpanded = expanded
            if (expanded) {
                // Collapsing never reaches the listener; only expanded = true does.
                faqAdapter.expandedStateListener?.invoke(view)
            }
        }
    }

    fun setExpandedStateListener(listener: ((PremiumFeatureFaqItemView) -> Unit)?) {
        expandedStateListener = listener
    }

    fun setItems(newItems: List<AccessibilityTroubleshootFaqItem>) {
        // toList() hands ListAdapter a fresh list instance, because submitList ignores the list it
        // already holds, so resubmitting a mutated list would not refresh.
        submitList(newItems.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.faqItem.apply {
            setFaqTitle(item.question)
            setAnswerText(item.answer)

            // When the drawable can't be loaded, getDrawable returns null and no icon is set; the
            // tint goes onto the copy rather than the returned drawable.
            ContextCompat.getDrawable(context, item.iconRes)?.deepCopy()?.also { iconDrawableCopy ->
                iconDrawableCopy.setTint(AttrUtil.resolveThemeData(context, R.attr.iconTint))
                setIconDrawable(iconDrawableCopy)
            }

            if (item.isExpanded) expand()
            onExpandedStateChangedListener = { onExpandedStateChanged(item, this@AccessibilityTroubleshootFaqAdapter, this, it) }

            setAccessibilityDescription(ClickContentDescription.MoreInfo)

            if (item.button != null) {
                // The button is installed only when a Button exists and the state is not
                // NO_BUTTON; setButtonState below runs either way.
                if (item.buttonState != PremiumFeatureFaqItemAnswerButtonState.NO_BUTTON) {
                    setAnswerButton(
                        item.button.textRes,
                        item.button.descriptionRes,
                        item.button.onClickAction
                    )
                }
            }

            setAnswerButtonState(item.buttonState)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<AccessibilityTroubleshootFaqItem>() {

        override fun areItemsTheSame(
            oldItem: AccessibilityTroubleshootFaqItem,
            newItem: AccessibilityTroubleshootFaqItem,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: AccessibilityTroubleshootFaqItem,
            newItem: AccessibilityTroubleshootFaqItem,
        ): Boolean = oldItem.key == newItem.key
    }

    class ViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root)
}
