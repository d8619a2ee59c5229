/*
 * Gives the app graph a Room-backed BatteryDrainDatabase opened from a fixed file name, and the
 * system's NetworkStatsManager that the daily battery/data worker reads.
 */
package com.avast.android.cleaner.di

import android.app.usage.NetworkStatsManager
import android.content.Context
import androidx.room.Room
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface BatteryDrainDatabaseModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideBatteryDrainDatabase(
        context: Context,
    ): BatteryDrainDatabase {
        // The name is the database file on disk. Changing it opens a new, empty file instead of
        // the existing battery data.
        return Room.databaseBuilder(
            context,
            BatteryDrainDatabase::class.java,
            "BatteryAnalysisDb.db",
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    private fun provideNetworkStatsManager(context: Context): NetworkStatsManager =
        context.getSystemService(NetworkStatsManager::class.java)
}
