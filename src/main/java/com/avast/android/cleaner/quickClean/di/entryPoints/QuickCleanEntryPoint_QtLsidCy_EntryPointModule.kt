/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.quickClean.di.entryPoints

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.AppScope
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface QuickCleanEntryPoint_QtLsidCy_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(QuickCleanEntryPoint::class)
    private fun provideQuickCleanEntryPoint(
        quickCleanConfigProvider: Provider<QuickCleanConfig>,
        quickCleanCategoryManagerProvider: Provider<QuickCleanCategoryManager>,
    ): Any = QuickCleanEntryPoint_QtLsidCy_Impl(quickCleanConfigProvider, quickCleanCategoryManagerProvider)
}
