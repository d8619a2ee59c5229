/*
 * Room access to the cleaned-item records of the default quick clean database.
 */
package com.avast.android.cleaner.quickClean.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DefaultCleanedItemsDao : CleanedItemsDaoContract {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertItems(items: List<CleanedItem>)

    @Query("SELECT * FROM CleanedItem WHERE categoryId IN (:categoryIds)")
    override suspend fun getByCategoryIds(categoryIds: List<Int>): List<CleanedItem>

    @Query("DELETE FROM CleanedItem WHERE timestamp < :timestamp")
    override suspend fun deleteOlderThan(timestamp: Long)
}
