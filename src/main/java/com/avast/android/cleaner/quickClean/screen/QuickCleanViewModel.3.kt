/*
 * Computes the checkbox states of Quick Clean categories and their items, and restores them when
 * the category list is refreshed. After a refresh, setupCheckedStateAfterRefresh walks the new
 * category entries and does one of three things: it clears their items, carries selection over
 * from the previous entries, or applies defaults through setupDefaultCheckedStateForCategory. It
 * then derives each category's checkbox from its items with applyItemSelection. Reads of the
 * shared items list are wrapped in synchronized(items) and run on the IO dispatcher, and
 * categories whose selection changes during defaulting are queued in groupSelectionUpdateCache.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    private val itemsContainer: QuickCleanItemsContainer,
    private val config: QuickCleanConfig,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val groupSelectionUpdateCache: GroupSelectionUpdateCache,
    private val settings: QuickCleanSettings,
    private val scanner: Scanner,
) : ViewModel() {

    private var isDataLoaded = false

    /**
     * Derives the category's tri-state checkbox, allowing the partial state only for categories
     * that support it and have items.
     */
    private fun applyItemSelection(categoryModel: QuickCleanCategoryModel) {
        categoryModel.checkBoxState =
            if (categoryModel.itemCount != 0 && categoryModel.category.supportsPartialCheck()) {
                // With 5 items, 0 selected gives UNSELECTED, 5 gives SELECTED and 3 gives
                // PARTIALLY_SELECTED.
                when (categoryModel.selectedCount) {
                    0 -> CheckBoxState.UNSELECTED
                    categoryModel.items.size -> CheckBoxState.SELECTED
                    else -> CheckBoxState.PARTIALLY_SELECTED
                }
            } else {
                // Empty categories and those without partial check get a two-state checkbox taken
                // from the category-level selection.
                if (categoryModel.isCategorySelected()) CheckBoxState.SELECTED else CheckBoxState.UNSELECTED
            }
    }

    private suspend fun setupCheckedStateAfterRefresh(
        newItems: List<QuickCleanData>,
    ) = withContext(Dispatchers.IO) {
        // Item lists of the categories shown before the refresh, keyed by category
        val oldCategorySelectionStates = synchronized(items) {
            items.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().associate {
                it.model.category to it.items
            }
        }
        // Holds the display names of items that end up selected, in insertion order.
        // setupDefaultCheckedStateForCategory reads it, so an item selected in one category
        // preselects items with the same display name in categories later in the list.
        val initialSelectedCategories = LinkedHashSet<String>()
        // This is a mutable copy because defaulting adds categories to it and removes them as
        // selection changes.
        val visibleAndSelectedIds = categoryManager.getVisibleAndSelectedCategories().toMutableSet()
        newItems.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().forEach { categoryData ->
            val category = categoryData.model.category
            if (category.canCleanWithPermission(permissionManager)) {
                // Every item in a category that passes canCleanWithPermission starts cleared.
                categoryData.items.forEach { it.item.selected = false }
            } else if (category != currentCategory && oldCategorySelectionStates.containsKey(category)) {
                // Restore the previous selection of matching items, otherwise fall back to the category selection
                categoryData.items.forEach { itemContainer ->
                    val item = itemContainer.item
                    // An old item with the same groupItem passes on its selected flag. If no old
                    // item matches, the item is selected only when its category is in
                    // visibleAndSelectedIds.
                    item.selected = oldCategorySelectionStates[item.category]
                        ?.firstOrNull { it.item.groupItem == item.groupItem }
                        ?.item?.selected ?: (category in visibleAndSelectedIds)

                    if (item.selected) {
                        initialSelectedCategories.add(item.displayName)
                    }
                }
            } else {
                setupDefaultCheckedStateForCategory(categoryData.model, initialSelectedCategories, visibleAndSelectedIds)
            }
            // This runs after every branch, so the category checkbox always reflects the item
            // flags just set.
            applyItemSelection(categoryData.model)
        }
        // The category is cleared after the pass, so it is excluded from carrying over its
        // selection during this one refresh only.
        currentCategory = null
    }

    /**
     * Applies default selection to one category and updates both shared sets in place, so
     * categories handled later see its results.
     */
    private suspend fun setupDefaultCheckedStateForCategory(categoryModel: QuickCleanCategoryModel, initialSelectedCategories: MutableSet<String>, alreadySelectedCategories: MutableSet<QuickCleanCategory>) {
        val categorySelectedByDefault = categoryModel.category in alreadySelectedCategories
        val selectableItems = config.getSelectableItems(categoryModel)
        if (selectableItems != null) {
            // Only the listed items follow the category selection, the rest stays unselected
            selectableItems.forEach { it.selected = categorySelectedByDefault }
            (categoryModel.items - selectableItems).forEach { it.selected = false }
        } else {
            // Additional categories are first removed from the selected set and queued as
            // deselected. They count as selected again only if one of their items ends up selected
            // below.
            if (categoryModel.category.isAdditional()) {
                alreadySelectedCategories.remove(categoryModel.category)
                groupSelectionUpdateCache.queueCategory(categoryModel, false)
            }
            categoryModel.items.forEach { item ->
                val shouldBeSelected =
                    categorySelectedByDefault && !categoryModel.category.isAdditional() || initialSelectedCategories.contains(item.displayName)
                // config.selectItem has the final say and may override shouldBeSelected.
                item.selected = config.selectItem(categoryModel.category, item, shouldBeSelected)
                if (item.selected) {
                    initialSelectedCategories.add(item.displayName)
                    // The set check means a category is queued as selected at most once, on its
                    // first selected item.
                    if (!alreadySelectedCategories.contains(categoryModel.category)) {
                        alreadySelectedCategories.add(categoryModel.category)
                        groupSelectionUpdateCache.queueCategory(categoryModel, true)
                    }
                }
            }
        }
    }

    /**
     * Returns the current category entries whose category is in the given set, in list order. The
     * lock keeps the filter from running while items is changed under the same lock.
     */
    private suspend fun getCategoryObjects(categoriesToCheck: Set<QuickCleanCategory>): List<QuickCleanData.QuickCleanCategoryData> {
        return withContext(Dispatchers.IO) {
            synchronized(items) {
                items.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().filter {
                    it.model.category in categoriesToCheck
                }
            }
        }
    }
}
