/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.tracking.TrackingManager
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
public interface TrackingEntryPoint_vJe8Ns6H_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(TrackingEntryPoint::class)
    private fun provideTrackingEntryPoint(
        trackingManagerProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.tracking.TrackingManager>,
    ): Any = TrackingEntryPoint_vJe8Ns6H_Impl(trackingManagerProvider)
}
