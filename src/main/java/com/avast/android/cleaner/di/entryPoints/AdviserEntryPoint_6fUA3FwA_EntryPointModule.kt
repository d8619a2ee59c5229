/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.adviser.AdviserScanUtils
import com.avast.android.cleaner.db.AppDatabaseHelper
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeEstimator
import com.avast.android.cleaner.scoring.AdviceScoreEvaluator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleaner.singleapp.SingleAppUtil
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.forcestop.ForceStopHelper
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(scope = AppScope::class)
public interface AdviserEntryPoint_6fUA3FwA_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(AdviserEntryPoint::class)
    private fun provideAdviserEntryPoint(
        cleaner_Provider: Provider<Cleaner>,
        adviserManager_Provider: Provider<AdviserManager>,
        forceStopHelper_Provider: Provider<ForceStopHelper>,
        adviceScoreEvaluator_Provider: Provider<AdviceScoreEvaluator>,
        singleAppManager_Provider: Provider<SingleAppManager>,
        imagesOptimizeEstimator_Provider: Provider<ImagesOptimizeEstimator>,
        appDatabaseHelper_Provider: Provider<AppDatabaseHelper>,
        singleAppUtil_Provider: Provider<SingleAppUtil>,
        premiumService_Provider: Provider<PremiumService>,
        settings_Provider: Provider<AppSettingsService>,
        adviserScanUtils_Provider: Provider<AdviserScanUtils>,
        gdprService_Provider: Provider<GdprService>,
    ): Any = AdviserEntryPoint_6fUA3FwA_Impl(cleaner_Provider, adviserManager_Provider, forceStopHelper_Provider, adviceScoreEvaluator_Provider, singleAppManager_Provider, imagesOptimizeEstimator_Provider, appDatabaseHelper_Provider, singleAppUtil_Provider, premiumService_Provider, settings_Provider, adviserScanUtils_Provider, gdprService_Provider)
}
