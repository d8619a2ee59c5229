/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
public interface CloudEntryPoint_t79GoLsF_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(CloudEntryPoint::class)
    private fun provideCloudEntryPoint(
        cloudItemQueue_Provider: Provider<CloudItemQueue>,
        uploaderConnectivityChangeService_Provider: Provider<UploaderConnectivityChangeService>,
        settings_Provider: Provider<AppSettingsService>,
    ): Any = CloudEntryPoint_t79GoLsF_Impl(cloudItemQueue_Provider, uploaderConnectivityChangeService_Provider, settings_Provider)
}
