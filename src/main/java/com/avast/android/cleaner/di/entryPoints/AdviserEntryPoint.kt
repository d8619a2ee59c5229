/*
 * Lists twelve services reachable through one @EntryPoint interface.
 * AdviserEntryPoint_6fUA3FwA_Impl answers each getter from a matching provider, and
 * AdviserEntryPoint_6fUA3FwA_EntryPointModule contributes to AppScope.
 */
package com.avast.android.cleaner.di.entryPoints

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
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

/**
 * Every getter takes no arguments and returns a non-null type, and no getter depends on another.
 * Callers may therefore fetch any subset of the services, in any order.
 */
@EntryPoint
interface AdviserEntryPoint {
    fun getForceStopHelper(): ForceStopHelper
    fun getCleaner(): Cleaner
    fun getGdprService(): GdprService
    fun getAdviceScoreEvaluator(): AdviceScoreEvaluator
    fun getAppDatabaseHelper(): AppDatabaseHelper
    fun getAppSettingsService(): AppSettingsService
    fun getImagesOptimizeEstimator(): ImagesOptimizeEstimator
    fun getSingleAppManager(): SingleAppManager
    fun getPremiumService(): PremiumService
    fun getSingleAppUtil(): SingleAppUtil
    fun getAdviserManager(): AdviserManager
    fun getAdviserScanUtils(): AdviserScanUtils
}
