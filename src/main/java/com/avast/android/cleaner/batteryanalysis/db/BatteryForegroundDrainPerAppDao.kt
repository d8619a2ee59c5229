/*
 * Declares per-app foreground drain storage: insert rows, read them by package name, and delete
 * every row of one interval.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Dao

@Dao
interface BatteryForegroundDrainPerAppDao {
    fun getDrainsForPackage(app: String): List<FgValueWithIntervalId>

    fun insert(batteryForegroundAnalysis: BatteryForegroundDrainPerApp)

    fun deleteByIntervalId(intervalId: Long)
}
