/*
 * Contributes to the app-scoped Metro graph a binding that builds AppSettingsService from the
 * context, app info, three settings migrations, storage settings and a deferred PremiumService.
 */
package com.avast.android.cleaner.di

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.service.settings.OnboardingSettingsMigration
import com.avast.android.cleaner.service.settings.QuickCleanSettingsMigration
import com.avast.android.cleaner.service.settings.TrackingSettingsMigration
import com.avast.android.cleaner.storage.util.StorageSettings
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface AppSettingsServiceModule {

    /**
     * The graph fills every parameter from its own bindings, so each of these types needs a
     * binding reachable in AppScope or the graph fails to build. PremiumService arrives as a
     * Provider, so no PremiumService is obtained while this binding runs, only when
     * AppSettingsService later calls get on it.
     */
    @Provides
    private fun provideAppSettingsService(
        context: Context,
        appInfo: AppInfo,
        qcMigration: QuickCleanSettingsMigration,
        onboardingSettingsMigration: OnboardingSettingsMigration,
        trackingSettingsMigration: TrackingSettingsMigration,
        storageSettings: StorageSettings,
        premiumServiceProvider: Provider<PremiumService>,
    ): AppSettingsService {
        return AppSettingsService(
            context,
            appInfo,
            qcMigration,
            onboardingSettingsMigration,
            trackingSettingsMigration,
            storageSettings,
            premiumServiceProvider,
        )
    }
}
