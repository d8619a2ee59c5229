/*
 * Fills a section header row with the section's two strings and a text colour taken from the
 * theme.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsSectionBinding
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.util.AttrUtil

class QuickCleanSettingsSectionViewHolder(
    private val binding: ItemQuickCleanSettingsSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QuickCleanSettingsItem.Section) {
        val context = binding.root.context
        binding.subtitleText.text = context.resources.getString(item.section.titleRes)
        // The section stores a theme attribute, not a colour, so it is resolved against the
        // current context's theme.
        binding.subtitleText.setTextColor(AttrUtil.resolveThemeData(context, item.section.color))
        binding.titleText.text = context.resources.getString(item.section.descriptionRes)
        // Visibility is set in both cases, so a recycled holder hides the separator for every
        // section other than FILES_TO_REVIEW.
        binding.separator.isVisible = item.section == QuickCleanSection.FILES_TO_REVIEW
    }
}
