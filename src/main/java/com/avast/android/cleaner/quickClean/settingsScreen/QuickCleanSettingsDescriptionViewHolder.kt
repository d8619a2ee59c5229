/*
 * Shows a description item's string resource as formatted text.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsDescriptionBinding

class QuickCleanSettingsDescriptionViewHolder(private val binding: ItemQuickCleanSettingsDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QuickCleanSettingsItem.Description) {
        val context = binding.root.context
        // Parsed as HTML in legacy mode, so markup inside the resource is rendered as styling
        // instead of shown literally.
        binding.descriptionText.text = HtmlCompat.fromHtml(context.resources.getString(item.textResId), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
