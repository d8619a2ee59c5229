/*
 * Queries of the apps' recorded foreground time of today.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppForegroundUsageTodayDao {
    /**
     * The recorded time of the package, or 0 when none is recorded.
     */
    @Query("SELECT IFNULL((SELECT todayForegroundUsageMs FROM AppForegroundUsageToday WHERE packageName = :packageName), 0)")
    fun getForegroundTimeForPackage(packageName: String): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appForegroundUsageToday: AppForegroundUsageToday)

    @Query("DELETE FROM AppForegroundUsageToday")
    fun deleteAll()
}
