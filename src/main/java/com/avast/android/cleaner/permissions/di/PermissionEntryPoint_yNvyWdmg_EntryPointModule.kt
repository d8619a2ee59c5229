/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.permissions.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.permissions.manager.PermissionManager
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface PermissionEntryPoint_yNvyWdmg_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(PermissionEntryPoint::class)
    private fun providePermissionEntryPoint(
        permissionManagerProvider: Provider<PermissionManager>,
    ): Any = PermissionEntryPoint_yNvyWdmg_Impl(permissionManagerProvider)
}
