/*
 * Caches the mobile data an app used, oldest first, so a fresh figure is queried at most once an
 * hour; AppDataUsageItemDao_Impl runs the statements.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.db.entity.AppDataUsageItem

@Dao
interface AppDataUsageItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AppDataUsageItem)

    @Query("DELETE FROM AppDataUsageItem WHERE packageName = :packageName")
    fun delete(packageName: String): Int

    @Query("DELETE FROM AppDataUsageItem WHERE :prevTime > date")
    fun deleteOlderThan(prevTime: Long): Int

    @Query("SELECT * FROM AppDataUsageItem WHERE packageName = :packageName ORDER BY date")
    fun getByPackageName(packageName: String): List<AppDataUsageItem>
}
