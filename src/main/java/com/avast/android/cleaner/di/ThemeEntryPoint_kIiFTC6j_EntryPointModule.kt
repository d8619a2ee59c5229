/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.ui.ThemeProvider
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(scope = AppScope::class)
public interface ThemeEntryPoint_kIiFTC6j_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(ThemeEntryPoint::class)
    private fun provideThemeEntryPoint(
        themeProvider_Provider: Provider<ThemeProvider>,
    ): Any = ThemeEntryPoint_kIiFTC6j_Impl(themeProvider_Provider)
}
