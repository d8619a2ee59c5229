/*
 * Keeps the sizes an app had on earlier scans (at most one a day), newest first, so growing apps
 * can be found; AppGrowingSizeItemDao_Impl runs the statements.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.db.entity.AppGrowingSizeItem

@Dao
interface AppGrowingSizeItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AppGrowingSizeItem)

    @Query("DELETE FROM AppGrowingSizeItem WHERE :prevTime > date")
    fun deleteOlderThan(prevTime: Long): Int

    @Query("SELECT * FROM AppGrowingSizeItem WHERE packageName = :packageName ORDER BY date DESC")
    fun queryByPackageName(packageName: String): MutableList<AppGrowingSizeItem>
}
