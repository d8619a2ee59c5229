/*
 * Keeps one app-wide list of quick-clean entries and computes byte totals, either for given
 * categories or for the current selection. getTotalSelectedSizeSum picks the path from the
 * updating flag: an estimate built from config and scanner groups while updating is true,
 * otherwise an exact sum over selected items in items. All sums run on the IO dispatcher.
 */
package com.avast.android.cleaner.quickClean.model

import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.extension.isAvailableFor
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Inject
@SingleIn(AppScope::class)
class QuickCleanItemsContainer(
    private val config: QuickCleanConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val scanner: Scanner,
) {
    /**
     * A synchronized list, so any iteration over it must hold its lock, as
     * getActualTotalSelectedSizeSum does.
     */
    val items: MutableList<QuickCleanData> = Collections.synchronizedList(mutableListOf())
    /**
     * Set by callers; while true, the selected total is estimated instead of read from items.
     */
    var updating: Boolean = false

    suspend fun getTotalSizeSum(categories: List<QuickCleanCategory>): Long = withContext(Dispatchers.IO) {
        // Sums deletableSize over every item of each group class, disabled groups included; for
        // example, groups holding 100 and 50 bytes give 150.
        categories.sumOf { category -> category.groupClasses.sumOf { scanner.getGroupIncludingDisabled(it).items.sumOf { it.deletableSize } } }
    }

    suspend fun getTotalSelectedSizeSum(): Long = if (updating) {
        getEstimatedTotalSelectedSizeSum()
    } else {
        getActualTotalSelectedSizeSum()
    }

    private suspend fun getActualTotalSelectedSizeSum(): Long = withContext(Dispatchers.IO) {
        val selectedItems = mutableListOf<QuickCleanItem>()
        synchronized(items) {
            // Only category entries whose model is available are counted; other kinds of
            // QuickCleanData are skipped.
            items.filterIsInstance<QuickCleanData.QuickCleanCategoryData>()
                .filter { it.model.isAvailableFor(categoryManager) }
                .forEach { sectionData -> selectedItems.addAll(sectionData.model.items.filter { it.isSelected }) }
        }
        // Items with the same display name are counted once
        selectedItems
            .associateBy { it.displayName }
            .values
            .sumOf { it.groupItem.deletableSize }
    }

    private suspend fun getEstimatedTotalSelectedSizeSum(): Long = withContext(Dispatchers.IO) {
        // Uses config.scanCategory for each visible, selected and available category, and falls
        // back to summing its scanner groups when that returns null.
        categoryManager.getVisibleAndSelectedCategories()
            .filter { categoryManager.isAvailable(it) }
            .sumOf { category ->
                config.scanCategory(scanner, category)
                    ?: category.groupClasses.sumOf { scanner.getGroupIncludingDisabled(it).items.sumOf { it.deletableSize } }
            }
    }

}
