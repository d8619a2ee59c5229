/*
 * Room access to the cleaned-item records kept in the app's CleanerDatabase.
 */
package com.avast.android.cleaner.quickclean.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.quickClean.db.CleanedItem
import com.avast.android.cleaner.quickClean.db.CleanedItemsDaoContract

@Dao
interface AclCleanedItemsDao : CleanedItemsDaoContract {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<CleanedItem>)

    @Query("SELECT * FROM CleanedItem WHERE categoryId IN (:categoryIds)")
    suspend fun findByCategoryIds(categoryIds: List<Int>): List<CleanedItem>

    @Query("DELETE FROM CleanedItem WHERE timestamp < :timestamp")
    override suspend fun deleteOlderThan(timestamp: Long)

    override suspend fun insertItems(items: List<CleanedItem>) = insert(items)

    override suspend fun getByCategoryIds(categoryIds: List<Int>): List<CleanedItem> = findByCategoryIds(categoryIds)
}
