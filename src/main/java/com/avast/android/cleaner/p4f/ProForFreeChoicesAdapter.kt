/*
 * Shows pro-for-free choice items in a RecyclerView, one ItemP4fChoice layout per item.
 * onBindViewHolder fills the texts from the choice and state, then styles the row. A primary
 * choice in VIDEO_AD_UNAVAILABLE state is greyed out with both buttons hidden, and other primary
 * choices get normal colors and use btnPrimary. Non-primary choices use btnSecondary as their only
 * visible button. New lists pass through submitChoices, which copies them before ListAdapter diffs
 * them with DiffCallback.
 */
package com.avast.android.cleaner.p4f

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.databinding.ItemP4fChoiceBinding
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoice
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils
import com.google.android.material.button.MaterialButton

class ProForFreeChoicesAdapter :
    ListAdapter<ProForFreeChoiceItem<*>, ProForFreeChoicesAdapter.ViewHolder>(DiffCallback()) {

    private fun onButtonClicked(item: ProForFreeChoiceItem<*>, view: View) {
        item.onButtonClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemP4fChoiceBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    fun submitChoices(newItems: List<ProForFreeChoiceItem<*>>) {
        // Copying gives ListAdapter a new list instance each time, since resubmitting the very
        // same instance after changing it would be ignored.
        submitList(newItems.toList())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.titleText.text = item.choice.choiceNumber.toString()
        binding.footerText.setText(item.choice.titleRes.stringRes)
        // The plural form is chosen by count, and the count and size text fill the placeholders;
        // with a null size the size part is an empty string.
        binding.descriptionText.text = ProjectApp.instance.resources.getQuantityString(
            R.plurals.pro_for_free_item_count,
            item.count,
            item.count,
            item.size?.let { ProjectApp.instance.getString(R.string.pro_for_free_item_size, ConvertUtils.formatSize(it)) } ?: "")
        // The subtitle depends on the state, so the same choice reads differently after withState.
        binding.subtitleText.text = item.choice.getDescription(item.state)

        val primaryButton: MaterialButton
        val secondaryButton: MaterialButton
        // Primary choices keep btnPrimary as the visible button; non-primary choices swap the
        // roles so btnSecondary shows and btnPrimary hides.
        if (item.choice.isPrimary) {
            if (item.state == ProForFreeState.VIDEO_AD_UNAVAILABLE) {
                // If watch video ad isn't available then display grey ui
                val greyColor = AttrUtil.resolveThemeData(ProjectApp.instance, com.avast.android.ui.R.attr.colorTextDisabled)
                binding.footerText.setTextColor(greyColor)
                binding.titleText.setTextColor(greyColor)
                // SRC_IN tints the badge background shape with the disabled color while keeping
                // the shape itself.
                binding.titleText.background.colorFilter =
                    PorterDuffColorFilter(
                        AttrUtil.resolveThemeData(ProjectApp.instance, com.avast.android.ui.R.attr.colorBadgeBackgroundDisabled),
                        PorterDuff.Mode.SRC_IN
                    )
                binding.descriptionText.setTextColor(greyColor)
                binding.btnPrimary.visibility = View.GONE
                binding.btnSecondary.visibility = View.GONE
                // Returns before the shared button setup below, so no text, icon or click listener
                // is set for this row.
                return
            }
            primaryButton = binding.btnPrimary
            secondaryButton = binding.btnSecondary
            // Otherwise display normal ui
            binding.footerText.setTextColor(
                AttrUtil.resolveThemeData(
                    ProjectApp.instance,
                    com.avast.android.ui.R.attr.colorTextPrimary
                )
            )
            binding.titleText.setTextColor(
                AttrUtil.resolveThemeData(
                    ProjectApp.instance,
                    com.avast.android.ui.R.attr.colorBadgeText
                )
            )
            // Clears any grey tint left from an earlier VIDEO_AD_UNAVAILABLE binding, since
            // recycled views keep their previous styling.
            binding.titleText.background.clearColorFilter()
            binding.descriptionText.setTextColor(
                AttrUtil.resolveThemeData(
                    ProjectApp.instance,
                    com.avast.android.ui.R.attr.colorTextSecondary
                )
            )
        } else {
            primaryButton = binding.btnSecondary
            secondaryButton = binding.btnPrimary
            // Only the UPGRADE_TO_PREMIUM quick-clean choice gets the filled upgrade style: stroke
            // removed and upgrade background and text colors applied.
            if (item.choice == ProForFreeQcChoice.UPGRADE_TO_PREMIUM) {
                primaryButton.strokeWidth = 0
                primaryButton.setBackgroundColor(
                    AttrUtil.resolveThemeData(
                        ProjectApp.instance,
                        com.avast.android.ui.R.attr.colorButtonUpgradeBackground
                    )
                )
                primaryButton.setTextColor(
                    AttrUtil.resolveThemeData(
                        ProjectApp.instance,
                        com.avast.android.ui.R.attr.colorButtonUpgradeText
                    )
                )
            } else {
                primaryButton.strokeWidth = holder.defaultStrokeWidth
                primaryButton.backgroundTintList = holder.defaultBackgroundTint
                primaryButton.setTextColor(holder.defaultTextColors)
            }
        }
        // Hides the other button and shows the chosen one, so a recycled row that was greyed out
        // gets its button back.
        secondaryButton.visibility = View.GONE
        primaryButton.visibility = View.VISIBLE
        // Title and icon come from the choice for the current state, and the listener calls the
        // item's own callback.
        primaryButton.setText(item.choice.getButtonTitleRes(item.state).stringRes)
        primaryButton.setIconResource(item.choice.getButtonIconRes(item.state).drawableRes)
        primaryButton.setOnClickListener { onButtonClicked(item, it) }
    }

    /**
     * areItemsTheSame compares only the choices, while areContentsTheSame compares the choice,
     * state, count and size.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ProForFreeChoiceItem<*>>() {
        override fun areItemsTheSame(
            oldItem: ProForFreeChoiceItem<*>,
            newItem: ProForFreeChoiceItem<*>
        ): Boolean = oldItem.choice == newItem.choice

        override fun areContentsTheSame(
            oldItem: ProForFreeChoiceItem<*>,
            newItem: ProForFreeChoiceItem<*>
        ): Boolean = oldItem.choice == newItem.choice && oldItem.state == newItem.state &&
            oldItem.count == newItem.count && oldItem.size == newItem.size
    }

    class ViewHolder(val binding: ItemP4fChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultStrokeWidth = binding.btnSecondary.strokeWidth
        val defaultBackgroundTint = binding.btnSecondary.backgroundTintList
        val defaultTextColors = binding.btnSecondary.textColors
    }
}
