/*
 * Room database of the battery and data usage analysis: battery drop intervals, each app's share
 * of a drop while in the foreground, the apps' foreground time of today, daily data usage per app
 * and the daily drain summaries.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        BatteryDropInterval::class,
        BatteryForegroundDrainPerApp::class,
        AppForegroundUsageToday::class,
        DataUsagePerApp::class,
        BatteryDrainFinalValues::class,
    ],
    version = 1
)
abstract class BatteryDrainDatabase : RoomDatabase() {

    abstract fun batteryDropIntervalDao(): BatteryDropIntervalDao

    abstract fun batteryForegroundDrainPerAppDao(): BatteryForegroundDrainPerAppDao

    abstract fun appForegroundUsageTodayDao(): AppForegroundUsageTodayDao

    abstract fun dataUsagePerAppDao(): DataUsagePerAppDao

    abstract fun batteryDrainFinalValuesDao(): BatteryDrainFinalValuesDao
}
