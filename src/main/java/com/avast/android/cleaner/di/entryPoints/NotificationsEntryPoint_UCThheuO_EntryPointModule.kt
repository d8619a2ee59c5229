/*
 * Contributes the entry point's implementation to the AppScope graph's injectionMap, keyed by the
 * entry point's class, where EntryPoints and the entry points' accessors look it up.
 */
package com.avast.android.cleaner.di.entryPoints

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleaner.changelog.ChangelogHelper
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeEstimator
import com.avast.android.cleaner.residualpopup.ResidualUtil
import com.avast.android.cleaner.scoring.NotificationValueEvaluator
import com.avast.android.cleaner.singleapp.SingleAppManager
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(scope = AppScope::class)
public interface NotificationsEntryPoint_UCThheuO_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(NotificationsEntryPoint::class)
    private fun provideNotificationsEntryPoint(
        appInfoService: Provider<AppInfoService>,
        singleAppManager: Provider<SingleAppManager>,
        imagesOptimizeEstimator: Provider<ImagesOptimizeEstimator>,
        notificationValueEvaluator: Provider<NotificationValueEvaluator>,
        changelogHelper: Provider<ChangelogHelper>,
        residualUtil: Provider<ResidualUtil>,
    ): Any = NotificationsEntryPoint_UCThheuO_Impl(appInfoService, singleAppManager, imagesOptimizeEstimator, notificationValueEvaluator, changelogHelper, residualUtil)
}
