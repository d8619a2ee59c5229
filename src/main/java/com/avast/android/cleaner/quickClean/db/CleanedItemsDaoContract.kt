/*
 * Suspend operations to insert, read by category and prune cleaned-item records by timestamp.
 */
package com.avast.android.cleaner.quickClean.db

interface CleanedItemsDaoContract {
    suspend fun insertItems(items: List<CleanedItem>)

    suspend fun getByCategoryIds(categoryIds: List<Int>): List<CleanedItem>

    suspend fun deleteOlderThan(timestamp: Long)
}
