/*
 * Estimates how much battery drain to attribute to background network use over one fixed time
 * range. Four lazily computed sums, the Wi-Fi and cellular ones from the data-usage DAO, their
 * total and one from the battery-drain DAO, are each read at most once per instance. The range totals scale one byte sum's ratio to
 * another by the battery-drain sum, and per-app figures take the app's byte share of those totals.
 * The public methods combine the cellular and WiFi results, with cellular weighted twice.
 */
package com.avast.android.cleaner.batteryanalysis.core

import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.DataUsagePerAppDao
import com.avast.android.cleaner.ktextensions.roundDecimals

import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AssistedInject
class BatteryBackgroundDrainProvider(
    @Assisted val startTime: Long,
    @Assisted val endTime: Long,
    private val database: BatteryDrainDatabase
) {
    /**
     * These lazy values are first evaluated inside the IO-dispatched methods below, so their
     * database queries run off the caller's thread and are then cached for this instance's range.
     */
    private val dataUsageDao: DataUsagePerAppDao by lazy {
        database.dataUsagePerAppDao()
    }

    private val totalWifiDrain: Double by lazy {
        dataUsageDao.sumWifiUsageBetweenDays(startTime, endTime).toDouble()
    }

    private val totalMobileDrain: Double by lazy {
        dataUsageDao.sumCellularUsageBetween(startTime, endTime).toDouble()
    }

    private val totalBackgroundDrain: Double by lazy {
        totalWifiDrain + totalMobileDrain
    }

    private val totalScreenDrain: Double by lazy {
        database.batteryDropIntervalDao().sumDrain(startTime, endTime)
    }

    /**
     * Calculate total WiFi background drain for the time range
     */
    private suspend fun getTotalWifiDrain(): Double = withContext(Dispatchers.IO) {
        // For example, sums of 300 and 600 with a drain of 4.0 give 300 / 600 * 4.0 = 2.0 before
        // rounding. Dividing Doubles by a zero sum yields NaN or Infinity instead of throwing.
        roundDecimals(totalWifiDrain / totalBackgroundDrain * totalScreenDrain)
    }

    /**
     * Calculate total cellular background drain for the time range
     */
    private suspend fun getTotalCellularDrain(): Double = withContext(Dispatchers.IO) {
        roundDecimals(totalMobileDrain / totalBackgroundDrain * totalScreenDrain)
    }

    /**
     * Calculate WiFi background drain for a specific package
     */
    private suspend fun calculateAppWifiDrain(packageName: String): Double = withContext(Dispatchers.IO) {
        val appWifiBytes = dataUsageDao.sumWifiUsageForPackage(packageName, startTime, endTime)

        // Only the per-package query reaches the database here, because the totals come from the
        // cached lazy values.
        roundDecimals(getTotalWifiDrain() * (appWifiBytes / totalWifiDrain))
    }

    /**
     * Calculate cellular background drain for a specific package
     */
    private suspend fun calculateAppCellularDrain(packageName: String): Double = withContext(Dispatchers.IO) {
        val appCellularBytes = dataUsageDao.sumCellularUsageForPackage(packageName, startTime, endTime)

        roundDecimals(getTotalCellularDrain() * (appCellularBytes / totalMobileDrain))
    }

    /**
     * Calculate weighted drain for a specific package (cellular counts twice, WiFi once)
     */
    suspend fun provideAppDrainWeighted(packageName: String): Double {
        val cellularDrain = calculateAppCellularDrain(packageName)
        val wifiDrain = calculateAppWifiDrain(packageName)
        // For example, cellular 0.5 and WiFi 1.2 give 2.0 * 0.5 + 1.2 = 2.2.
        return (2.0 * cellularDrain) + (1.0 * wifiDrain)
    }

    /**
     * Calculate weighted drain for all background activity (cellular counts twice, WiFi once)
     */
    suspend fun getTotalBackgroundDrainWeighted(): Double {
        val totalWifiDrain = getTotalWifiDrain()
        val totalCellularDrain = getTotalCellularDrain()
        return (1.0 * totalWifiDrain) + (2.0 * totalCellularDrain)
    }

    /**
     * Callers pass only the time range, and the database comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(startTime: Long, endTime: Long): BatteryBackgroundDrainProvider
    }
}
