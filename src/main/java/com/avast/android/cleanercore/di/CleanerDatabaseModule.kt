/*
 * Provides the Room CleanerDatabase (transferred, ignored, cached-app, cloud and cleaned items),
 * one instance for the app graph.
 */
package com.avast.android.cleanercore.di

import android.content.Context
import androidx.room.Room
import com.avast.android.cleanercore.internal.CleanerDatabase
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface CleanerDatabaseModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideCleanerDatabase(context: Context): CleanerDatabase {
        return Room.databaseBuilder(context, CleanerDatabase::class.java, "cleaner.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
