/*
 * Binds one quick-clean category row in the settings list in one of two modes. An unlocked
 * category shows a switch that reads and writes that category's visibility setting. A locked
 * category hides the switch, shows a pro badge and opens the premium-feature destination when
 * tapped. Reads and writes run as coroutines on the main dispatcher under this holder's own job,
 * and every rebind cancels that job's children first, so work left over from a previously bound
 * item cannot reach the recycled row.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsCategoryBinding
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.ui.R.dimen
import com.avast.android.cleaner.ui.R.drawable
import com.avast.android.ui.R
import com.avast.android.ui.view.list.CompoundRow
import com.avast.android.ui.view.list.SwitchRow
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class QuickCleanSettingsCategoryViewHolder(
    private val binding: ItemQuickCleanSettingsCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A supervisor job, so one failed read or write does not cancel its siblings; only its
     * children are ever cancelled, which leaves it usable across rebinds.
     */
    private val job: CompletableJob = SupervisorJob()

    fun bindCategory(
        item: QuickCleanSettingsItem.Category,
        categoryManager: QuickCleanCategoryManager,
        settings: QuickCleanSettings,
        settingsConfig: QuickCleanSettingsConfig,
        scope: CoroutineScope
    ) {
        // Without this, a slow read launched for the old item could set the checked state of a row
        // now showing a different category.
        job.cancelChildren()
        val compoundRow = binding.root
        compoundRow.setTitle(item.category.titleResId)
        compoundRow.setSubtitle(compoundRow.context.getString(item.category.descriptionResId))

        val locked = categoryManager.isLocked(item.category)
        (compoundRow.findViewById<View>(R.id.compound_button)).isVisible = !locked
        compoundRow.setSecondaryActionVisible(locked)
        // End padding is always set, to dimen4 when locked and to 0 otherwise, so a recycled row
        // never keeps padding from its previous mode.
        val rightPadding = if (locked) compoundRow.context.resources.getDimensionPixelSize(dimen.dimen4) else 0
        compoundRow.setPaddingRelative(compoundRow.paddingStart, compoundRow.paddingTop, rightPadding, compoundRow.paddingBottom)

        if (locked) {
            // Drops any switch listener from an earlier unlocked binding, so a locked category's
            // setting is never written from this row.
            compoundRow.setOnCheckedChangeListener(null)
            compoundRow.setActionIcon(ContextCompat.getDrawable(compoundRow.context, drawable.ic_pro_badge), null, null)
            compoundRow.setOnClickListener { view -> onRowClicked(settingsConfig, compoundRow, item, view) }
        } else {
            // Clears the locked-mode click handler, so a recycled row no longer navigates to the
            // premium feature.
            compoundRow.setOnClickListener(null)
            scope.launch(Dispatchers.Main + job) {
                // The stored value arrives asynchronously, so the switch keeps whatever state it
                // had until this block runs.
                compoundRow.isChecked = settings.getCategoryVisibility(item.category).get()
            }
            compoundRow.setOnCheckedChangeListener { row, isChecked -> onCheckedChanged(scope, this, settings, item, row, isChecked) }
        }
    }

    private fun onCheckedChanged(
        scope: CoroutineScope,
        holder: QuickCleanSettingsCategoryViewHolder,
        settings: QuickCleanSettings,
        item: QuickCleanSettingsItem.Category,
        @Suppress("UNUSED_PARAMETER") row: CompoundRow,
        isChecked: Boolean
    ) {
        // Launched under the holder's job, so a rebind before the write finishes cancels it.
        scope.launch(Dispatchers.Main + holder.job) {
            settings.getCategoryVisibility(item.category).set(isChecked)
        }
    }

    private fun onRowClicked(settingsConfig: QuickCleanSettingsConfig, row: SwitchRow, item: QuickCleanSettingsItem.Category, @Suppress("UNUSED_PARAMETER") view: View) {
        // The navigation controller is looked up from the row's own view hierarchy.
        settingsConfig.navigateToPremiumFeature(row.findNavController(), item.category)
    }
}
