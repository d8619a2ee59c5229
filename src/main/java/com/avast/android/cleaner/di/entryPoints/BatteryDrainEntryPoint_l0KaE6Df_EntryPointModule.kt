/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
public interface BatteryDrainEntryPoint_l0KaE6Df_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(BatteryDrainEntryPoint::class)
    private fun provideBatteryDrainEntryPoint(
        database_Provider: Provider<BatteryDrainDatabase>,
        settings_Provider: Provider<AppSettingsService>,
        resultsManager_Provider: Provider<BatteryDrainResultsManager>,
        notificationHandler_Provider: Provider<BatteryDrainNotificationHandler>,
        shepherdHelper_Provider: Provider<ShepherdHelper>,
        permissionManager_Provider: Provider<PermissionManager>,
    ): Any = BatteryDrainEntryPoint_l0KaE6Df_Impl(database_Provider, settings_Provider, resultsManager_Provider, notificationHandler_Provider, shepherdHelper_Provider, permissionManager_Provider)
}
