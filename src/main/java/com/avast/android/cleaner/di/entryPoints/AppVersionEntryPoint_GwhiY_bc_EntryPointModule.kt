/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.util.AppVersionUtil
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
public interface AppVersionEntryPoint_GwhiY_bc_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(AppVersionEntryPoint::class)
    private fun provideAppVersionEntryPoint(
        appVersionUtil_Provider: Provider<AppVersionUtil>,
    ): Any = AppVersionEntryPoint_GwhiY_bc_Impl(appVersionUtil_Provider)
}
