/*
 * Suspend operations to insert, delete and prune cleaned-item records by timestamp.
 */
package com.avast.android.cleaner.quickClean.db

interface CleanedItemsDaoContract {
    suspend fun insertItems(items: List<CleanedItem>)

    suspend fun deleteItems(items: List<CleanedItem>)

    suspend fun deleteOlderThan(timestamp: Long)
}
