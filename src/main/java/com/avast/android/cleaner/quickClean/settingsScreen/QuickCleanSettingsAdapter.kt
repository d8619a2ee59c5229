/*
 * Feeds the quick clean settings list with section headers, category rows and description rows.
 * Each item's view type is the ordinal of its ViewType, which onCreateViewHolder maps back to the
 * matching binding and holder. onBindViewHolder then dispatches on the item's sealed subtype.
 * Category rows are handed the category manager, settings, config and lifecycle scope, so the
 * holder reads and writes visibility itself. List changes are diffed by
 * SimpleRecyclerViewDiffCallback when a new list is submitted.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsCategoryBinding
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsDescriptionBinding
import com.avast.android.cleaner.quickClean.databinding.ItemQuickCleanSettingsSectionBinding
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.util.SimpleRecyclerViewDiffCallback
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import net.torvador.easyAnvil.core.activity.ActivityScope

/**
 * One instance per activity scope, so the lifecycleScope given to category holders is tied to that
 * activity.
 */
@Inject
@SingleIn(ActivityScope::class)
class QuickCleanSettingsAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val categoryManager: QuickCleanCategoryManager,
    private val settingsConfig: QuickCleanSettingsConfig,
    private val settings: QuickCleanSettings
) : ListAdapter<QuickCleanSettingsItem, RecyclerView.ViewHolder>(
    SimpleRecyclerViewDiffCallback<QuickCleanSettingsItem>()
) {
    /**
     * The ordinal round-trips through onCreateViewHolder. Reordering ViewType constants shifts the
     * ints, but both sides read ordinal, so they stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts leave a holder of the wrong kind unbound instead of throwing. That only
        // happens if an item's viewType disagrees with its subtype.
        when (val item = getItem(position)) {
            is QuickCleanSettingsItem.Section -> (holder as? QuickCleanSettingsSectionViewHolder)?.bind(item)
            is QuickCleanSettingsItem.Category -> (holder as? QuickCleanSettingsCategoryViewHolder)?.bindCategory(
                item,
                categoryManager,
                settings,
                settingsConfig,
                lifecycleScope
            )
            is QuickCleanSettingsItem.Description -> (holder as? QuickCleanSettingsDescriptionViewHolder)?.bind(item)
        }
    }

    /**
     * Each binding is inflated with attachToRoot false, because RecyclerView attaches holder views
     * itself; parent is still passed so layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any int that is not a ViewType ordinal reaches error and throws IllegalStateException.
        return when (viewType) {
            QuickCleanSettingsItem.ViewType.DESCRIPTION.ordinal -> {
                QuickCleanSettingsDescriptionViewHolder(
                    ItemQuickCleanSettingsDescriptionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            QuickCleanSettingsItem.ViewType.SECTION.ordinal -> {
                QuickCleanSettingsSectionViewHolder(
                    ItemQuickCleanSettingsSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            QuickCleanSettingsItem.ViewType.CATEGORY.ordinal -> {
                QuickCleanSettingsCategoryViewHolder(
                    ItemQuickCleanSettingsCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> error("Invalid view type $viewType")
        }
    }
}
