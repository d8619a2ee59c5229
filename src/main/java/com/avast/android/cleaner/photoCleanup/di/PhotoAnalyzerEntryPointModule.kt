/*
 * Puts PhotoAnalyzerEntryPoint into the AppScope graph's injectionMap under its class, where
 * EntryPoints and the photo groups look it up. Each getter resolves its helper when called.
 */
package com.avast.android.cleaner.photoCleanup.di

import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.helpers.DuplicatesHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface PhotoAnalyzerEntryPointModule {

    @Provides
    @IntoMap
    @ClassKey(PhotoAnalyzerEntryPoint::class)
    private fun providePhotoAnalyzerEntryPoint(
        databaseHelper: Provider<PhotoAnalyzerDatabaseHelper>,
        duplicatesHelper: Provider<DuplicatesHelper>,
    ): Any = object : PhotoAnalyzerEntryPoint {
        override fun getPhotoAnalyzerDatabaseHelper(): PhotoAnalyzerDatabaseHelper = databaseHelper()

        override fun getDuplicatesHelper(): DuplicatesHelper = duplicatesHelper()
    }
}
