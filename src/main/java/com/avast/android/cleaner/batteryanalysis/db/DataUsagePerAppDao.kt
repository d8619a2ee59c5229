/*
 * Declares per-app data usage storage: insert daily rows, sum Wi-Fi or cellular bytes over time
 * ranges either overall or for one package, delete old rows, and read the latest stored dayEnd.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Dao

@Dao
interface DataUsagePerAppDao {
    fun insert(entity: DataUsagePerApp)

    fun sumCellularUsageBetween(from: Long, to: Long): Long

    fun sumCellularUsageForPackage(packageName: String, from: Long, to: Long): Long

    fun sumWifiUsageForPackage(packageName: String, from: Long, to: Long): Long

    fun sumWifiUsageBetween(from: Long, to: Long): Long

    fun sumWifiUsageBetweenDays(from: Long, to: Long): Long

    fun deleteOlderThan(timestamp: Long): Int

    fun getLatestDayEnd(): Long
}
