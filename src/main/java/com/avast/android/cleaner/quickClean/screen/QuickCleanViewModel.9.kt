/*
 * Holds the quick-clean screen's rows, which mix category entries and item entries, in one shared
 * list that is read and filtered from the IO dispatcher. Each read locks on that list, so callers
 * may run on different threads. Unselecting works in two phases: matching item rows are copied out
 * under the lock, then each is unchecked outside it, and categories are refreshed once at the end.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class QuickCleanViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val itemsContainer: QuickCleanItemsContainer,
    private val cleanedItemsDbHelper: CleanedItemsDbHelper,
    private val config: QuickCleanConfig,
    private val adConfig: QuickCleanAdConfig?,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val groupSelectionUpdateCache: GroupSelectionUpdateCache,
    private val settings: QuickCleanSettings,
    private val cleaner: Cleaner,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
    private val combinedPermissionFlowBuilder: CombinedPermissionFlowBuilder,
    private val permissionManager: PermissionManager,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Shared row list and the lock object for every access to it; reads never touch it without
     * synchronized(items).
     */
    private val items = mutableListOf<QuickCleanData>()



    /**
     * Must be assigned before any member reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var category: QuickCleanCategory

    suspend fun unselectSpecificItems(predicate: (QuickCleanItem) -> Boolean) = withContext(Dispatchers.IO) {
        // Filtering builds a new list under the lock, so the state changes below run on a stable
        // copy and don't hold the lock.
        val itemsToUnselect = synchronized(items) {
            items.filterIsInstance<QuickCleanData.QuickCleanItemData>().filter {
                predicate(it.item)
            }
        }

        // With no match, nothing is changed and categories are not refreshed.
        if (itemsToUnselect.isEmpty()) return@withContext

        itemsToUnselect.forEach {
            changeItemCheckedState(it, false, false, false, false)
        }

        // Runs once after the whole loop rather than once per unchecked item.
        refreshCategories()
    }

    /**
     * Counts only category rows with at least one selected item. For example, categories [a✓, b]
     * and [c, d] give 1.
     */
    suspend fun getNumberOfSelectedCategories() = withContext(Dispatchers.IO) {
        synchronized(items) {
            items.count { category ->
                category is QuickCleanData.QuickCleanCategoryData && category.model.items.any { it.selected }
            }
        }
    }
}
