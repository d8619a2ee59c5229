/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.permissions.acl.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution
import com.avast.android.cleaner.permissions.acl.internal.StoragePermissionLegacyHolder
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
public interface AclPermissionEntryPoint_VCZ6aNZ__EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(AclPermissionEntryPoint::class)
    private fun provideAclPermissionEntryPoint(
        storagePermissionLegacyHolder_Provider: Provider<StoragePermissionLegacyHolder>,
    ): Any = AclPermissionEntryPoint_VCZ6aNZ__Impl(storagePermissionLegacyHolder_Provider)
}
