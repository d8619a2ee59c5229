/*
 * Queries of the daily battery drain summaries.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager.BatteryDrainResult

@Dao
interface BatteryDrainFinalValuesDao {
    @Query("DELETE FROM BatteryDrainFinalValues WHERE dayEnd <= :dayEnd")
    fun deleteBefore(dayEnd: Long): Int

    @Query("SELECT dayEnd FROM BatteryDrainFinalValues ORDER BY dayEnd DESC LIMIT 1")
    fun getLatestDayEnd(): Long

    @Query("SELECT COUNT(packageName) FROM BatteryDrainFinalValues")
    fun count(): Int

    @Query("SELECT packageName as packageName, SUM(totalDrain) as totalDrain, SUM(backgroundDrain) as backgroundDrain, SUM(relativeDrain) as relativeDrain FROM BatteryDrainFinalValues WHERE packageName == :packageName AND  dayEnd >= :dayEnd")
    fun getBatteryDrainResult(packageName: String, dayEnd: Long): BatteryDrainResult?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(batteryDrainFinalValues: BatteryDrainFinalValues)
}
