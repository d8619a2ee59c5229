/*
 * Records the outcome of quick-clean runs and reads it back. saveCleanedItems turns a
 * CleanerResult into one row per result item whose category is found and has showLastClean set,
 * plus one summary row with null category and group ids. All rows from a run share one timestamp
 * and are inserted together through the DAO on the IO dispatcher. getLastCleanedItems fetches rows
 * for given categories, and deleteOldCleanedItems prunes rows older than the cutoff from TimeUtil.
 */
package com.avast.android.cleaner.quickClean.db

import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Inject
@SingleIn(AppScope::class)
class CleanedItemsDbHelper(
    private val cleanedItemsDao: CleanedItemsDaoContract,
    private val categoryManager: QuickCleanCategoryManager
) {

    suspend fun saveCleanedItems(result: CleanerResult) {
        val flowType = result.flowType
        // Results of any other flow type are ignored entirely, so nothing is written for them.
        if (flowType == FlowType.QUICK_CLEAN) {
            flowType as FlowType
            // Taken once per run so that every row written for this run carries the same
            // timestamp.
            val timeStamp = System.currentTimeMillis()
            val cleanedItems = result.items.mapNotNull {
                // Items whose group has no category, or whose category has showLastClean off,
                // yield null here and are dropped by mapNotNull.
                val category = categoryManager.findCategoryForGroup(it.groupClass.java)
                category?.let { quickCleanCategory ->
                    createCategoryCleanedItem(it, quickCleanCategory, flowType, timeStamp)
                }
            }.toMutableList()
            // Summary item holding the total cleaned size of the whole run
            val totalCleanedSize = result.items.sumOf { it.cleanedRealSpace }
            cleanedItems.add(createCleanedItem(flowType, totalCleanedSize, timeStamp))
            DebugLog.debug("CleanedItemsDbHelper.saveCleanedItems() - cleanedItems: $cleanedItems")
            withContext(Dispatchers.IO) {
                cleanedItemsDao.insertItems(cleanedItems)
            }
        }
    }

    private fun createCleanedItem(
        flowType: FlowType,
        cleanedValue: Long,
        timeStamp: Long
    ) = CleanedItem(
        cleaningType = flowType,
        categoryId = null,
        groupItemId = null,
        cleanedValueInBytes = cleanedValue,
        timestamp = timeStamp
    )

    /**
     * Returns null when showLastClean is false; the caller's mapNotNull filters those out.
     */
    private fun createCategoryCleanedItem(
        groupItem: ResultItem<*>,
        quickCleanCategory: QuickCleanCategory,
        flowType: FlowType,
        timeStamp: Long,
    ): CleanedItem? {
        if (quickCleanCategory.showLastClean) {
            return CleanedItem(
                cleaningType = flowType,
                categoryId = quickCleanCategory.id,
                cleanedValueInBytes = groupItem.cleanedRealSpace,
                timestamp = timeStamp,
                groupItemId = groupItem.groupItem.id
            )
        }
        return null
    }

    suspend fun deleteOldCleanedItems() {
        cleanedItemsDao.deleteOlderThan(TimeUtil.getOldestKeptTimestamp())
    }

    suspend fun getLastCleanedItems(
        quickCleanCategories: List<QuickCleanCategory>,
    ): List<CleanedItem> {
        return withContext(Dispatchers.IO) {
            // Summary rows store a null categoryId, so they never match this IN query and are not
            // returned.
            val categoryIds = quickCleanCategories.map { it.id }
            cleanedItemsDao.getByCategoryIds(categoryIds)
        }
    }
}
