/*
 * Exposes the quick-clean screen's operations: building the permission flow for selected
 * categories, reading cleaned-byte history, checking P4F state, opening item details and clearing
 * premium selections. History queries go through one loader that reads the cleaned-item database,
 * and the category sums feed the per-item lookup. Selection and permission work reads the shared
 * items list and category helpers.
 */
package com.avast.android.cleaner.quickClean.screen

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.avast.android.cleaner.itemDetail.screen.ItemDetailRoute
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.db.CleanedItem
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.scanner.model.FileItem
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    private val adConfig: QuickCleanAdConfig,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val navigator: Navigator
) : ViewModel() {

    private var isInitialized = false

    private val initDeferred = CompletableDeferred<Unit>()

    /**
     * Each call reads the whole cleaned-item history again, so nothing is cached between calls.
     */
    private val cleanedItemsLoader: suspend () -> List<CleanedItem> =
        suspend { categoryConfig.getQuickCleanHistoryDatabaseHelper().getCleanedItems() }

    suspend fun combineMissingPermissionsFlow() = withContext(Dispatchers.IO) {
        // The lock on items keeps other code that locks the same list from changing it while it is
        // filtered. A category contributes only if it can be cleaned with a permission, has a
        // selected item and defines a permission flow.
        val permissionFlows = synchronized(items) {
            items.filterIsInstance(QuickCleanData.QuickCleanCategoryData::class.java)
                .filter { data ->
                    canCleanWithPermission(data.model.category, permissionManager) &&
                            data.model.items.any { item -> item.isSelected() }
                }
                .mapNotNull { categoryData ->
                    categoryData.model.category.permissionFlowForCleaning
                }
        }
        permissionFlowBuilder.build(permissionFlows)
    }

    /**
     * Sums the latest cleaned value of each group item in the category.
     */
    suspend fun getLastCleanedCategoryValue(category: QuickCleanCategory): Any {
        val cleanedItems = cleanedItemsLoader.invoke()
        // The value is a byte sum, not an id. Records are sorted newest first, so first() of each
        // group is its latest record. For example, group A at times 5 (100 bytes) and 3 (40 bytes)
        // plus group B at time 4 (20 bytes) gives 100 + 20 = 120.
        val lastBatchId = cleanedItems.asSequence()
            .filter { item -> item.categoryId == category.id }
            .sortedByDescending { it.timestamp }
            .groupBy { it.groupItemId }.values
            .map { it.first() }
            .sumOf { it.cleanedValueInBytes }

        return reloadCategoryAfter(category, lastBatchId)
    }

    suspend fun shouldShowProForFreeChoices(): Boolean {
        val selectedIds = getCategoryIds()
        val selectedCategories = getCategoryObjects(selectedIds)

        // This is true if at least one selected category is in the P4F state and still has
        // selected items.
        return selectedCategories.any { item ->
            categoryManager.getCategoryState(item.model.category) == QuickCleanCategory.State.P4F && item.model.hasSelectedItems()
        }
    }

    suspend fun getLastCleanedItemValue(item: QuickCleanItem): Long? {
        // A zero category total short-circuits to null. A nonzero total still yields 0 when the
        // item has no history record.
        if ((getLastCleanedCategoryValue(item.category) as Number).toLong() == 0L) {
            return null
        }

        val cleanedItems = cleanedItemsLoader.invoke()
        return cleanedItems.asSequence()
            .filter { it.groupItemId == item.groupItem.id && it.categoryId == item.category.id }
            .maxByOrNull { it.timestamp }?.cleanedValueInBytes ?: 0L
    }

    fun openItemDetail(
        activity: Activity,
        navController: NavController,
        categoryPro: Boolean,
        quickCleanItemData: QuickCleanData.QuickCleanItemData,
        shouldOpenCustomFiles: Boolean
    ) {
        val item = quickCleanItemData.item
        // Excluded group items stop here with a short toast and no navigation.
        if (!categoryConfig.shouldIncludeGroupItem(item.category, item.groupItem)) {
            Toast.makeText(activity, activity.resources.getString(R.string.item_detail_unavailable), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // A file item opens directly only when custom file opening is requested. Otherwise it
        // falls through to the detail route.
        if (item.groupItem is FileItem && shouldOpenCustomFiles) {
            IntentHelper.context(activity).tryOpenFile((item.groupItem as FileItem).path)
            return
        }

        navigator.navigate(
            navController,
            ItemDetailRoute(item.groupItem, categoryPro)
        )
    }

    suspend fun unselectPremiumCategories() = withContext(Dispatchers.IO) {
        DebugLog.debug("QuickCleanViewModel.unselectPremiumCategories()")
        val selectedIds = getCategoryIds()
        // Every item in each selected category is deselected, and forceUpdate makes the category
        // refresh even if it looks unchanged.
        getCategoryObjects(selectedIds).forEach { data ->
            data.model.items.forEach { item ->
                item.setSelected(false)
            }
            updateCategoryData(data, forceUpdate = true)
        }
    }
}
