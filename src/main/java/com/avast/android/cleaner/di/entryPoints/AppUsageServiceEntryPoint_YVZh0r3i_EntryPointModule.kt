/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleanercore.appusage.AppUsageService
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(scope = AppScope::class)
public interface AppUsageServiceEntryPoint_YVZh0r3i_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(AppUsageServiceEntryPoint::class)
    private fun provideAppUsageServiceEntryPoint(
        service_Provider: Provider<AppUsageService>,
    ): Any = AppUsageServiceEntryPoint_YVZh0r3i_Impl(service_Provider)
}
