/*
 * Provides the cleaned-item records' DAO from the database that the quick clean config names.
 */
package com.avast.android.cleaner.quickClean.di

import android.content.Context
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItemsDaoContract
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface QuickCleanDatabaseModule {
    @Provides
    @SingleIn(AppScope::class)
    private fun provideCleanedItemsDao(context: Context, config: QuickCleanConfig): CleanedItemsDaoContract =
        config.getCleanedItemsDatabase(context).getCleanedItemsDao()
}
