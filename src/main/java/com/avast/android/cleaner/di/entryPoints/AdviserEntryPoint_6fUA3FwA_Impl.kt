/*
 * Implements AdviserEntryPoint over twelve injected providers, one per getter, and each getter
 * does nothing but invoke its provider. Construction runs through MetroFactory: createFactory
 * stores the providers, invoke passes them to createInstance, and createInstance calls the
 * constructor with named arguments. No service is resolved until a getter runs, because the
 * factory and the implementation only hold providers.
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
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

/**
 * Generated implementation of the `AdviserEntryPoint` entry point interface.
 */
public class AdviserEntryPoint_6fUA3FwA_Impl(
  private val cleaner_Provider: Provider<Cleaner>,
  private val adviserManager_Provider: Provider<AdviserManager>,
  private val forceStopHelper_Provider: Provider<ForceStopHelper>,
  private val adviceScoreEvaluator_Provider: Provider<AdviceScoreEvaluator>,
  private val singleAppManager_Provider: Provider<SingleAppManager>,
  private val imagesOptimizeEstimator_Provider: Provider<ImagesOptimizeEstimator>,
  private val appDatabaseHelper_Provider: Provider<AppDatabaseHelper>,
  private val singleAppUtil_Provider: Provider<SingleAppUtil>,
  private val premiumService_Provider: Provider<PremiumService>,
  private val settings_Provider: Provider<AppSettingsService>,
  private val adviserScanUtils_Provider: Provider<AdviserScanUtils>,
  private val gdprService_Provider: Provider<GdprService>,
) : AdviserEntryPoint,
    EasyAnvilEntryPointSupertype {
  /**
   * Each getter reads only its own provider field and no state is shared, so call order does not
   * matter. None caches, so calling this twice invokes forceStopHelper_Provider twice.
   */
  override fun getForceStopHelper(): ForceStopHelper = forceStopHelper_Provider()

  /**
   * For example, getCleaner() returns whatever cleaner_Provider yields at that moment. Whether
   * that is one shared Cleaner depends on how the provider is bound.
   */
  override fun getCleaner(): Cleaner = cleaner_Provider()

  /**
   * Getters are paired with providers by name, not by position. gdprService_Provider is the last
   * constructor parameter yet backs the third getter.
   */
  override fun getGdprService(): GdprService = gdprService_Provider()

  override fun getAdviceScoreEvaluator(): AdviceScoreEvaluator = adviceScoreEvaluator_Provider()

  override fun getAppDatabaseHelper(): AppDatabaseHelper = appDatabaseHelper_Provider()

  /**
   * This is the one getter whose field name differs from its method name. AppSettingsService comes
   * from settings_Provider, so a rename on either side must keep this pair matched.
   */
  override fun getAppSettingsService(): AppSettingsService = settings_Provider()

  override fun getImagesOptimizeEstimator(): ImagesOptimizeEstimator = imagesOptimizeEstimator_Provider()

  override fun getSingleAppManager(): SingleAppManager = singleAppManager_Provider()

  override fun getPremiumService(): PremiumService = premiumService_Provider()

  override fun getSingleAppUtil(): SingleAppUtil = singleAppUtil_Provider()

  override fun getAdviserManager(): AdviserManager = adviserManager_Provider()

  /**
   * With this getter, the twelve getters cover the twelve constructor providers exactly once each.
   */
  override fun getAdviserScanUtils(): AdviserScanUtils = adviserScanUtils_Provider()

  /**
   * Holds the same twelve providers under camel-case names. The private constructor leaves
   * createFactory as the only way to build one.
   */
  @Deprecated("`Provider<Factory<Impl>>` is the preferred binding")
  public class MetroFactory private constructor(
    private val cleanerProvider: Provider<Cleaner>,
    private val adviserManagerProvider: Provider<AdviserManager>,
    private val forceStopHelperProvider: Provider<ForceStopHelper>,
    private val adviceScoreEvaluatorProvider: Provider<AdviceScoreEvaluator>,
    private val singleAppManagerProvider: Provider<SingleAppManager>,
    private val imagesOptimizeEstimatorProvider: Provider<ImagesOptimizeEstimator>,
    private val appDatabaseHelperProvider: Provider<AppDatabaseHelper>,
    private val singleAppUtilProvider: Provider<SingleAppUtil>,
    private val premiumServiceProvider: Provider<PremiumService>,
    private val settingsProvider: Provider<AppSettingsService>,
    private val adviserScanUtilsProvider: Provider<AdviserScanUtils>,
    private val gdprServiceProvider: Provider<GdprService>,
  ) : Factory<AdviserEntryPoint_6fUA3FwA_Impl> {
    // Each invoke calls createInstance afresh, so every call yields a new implementation wrapping
    // the same twelve providers. For example, two invokes give two objects whose getCleaner both
    // go through cleanerProvider.
    public override operator fun invoke(): AdviserEntryPoint_6fUA3FwA_Impl =
        createInstance(cleanerProvider, adviserManagerProvider, forceStopHelperProvider,
        adviceScoreEvaluatorProvider, singleAppManagerProvider, imagesOptimizeEstimatorProvider,
        appDatabaseHelperProvider, singleAppUtilProvider, premiumServiceProvider, settingsProvider,
        adviserScanUtilsProvider, gdprServiceProvider)

    public companion object {
      // Only stores the providers. No service is resolved here or when the factory is later
      // invoked, only when a getter on the resulting implementation runs.
      public fun createFactory(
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
      ): Factory<AdviserEntryPoint_6fUA3FwA_Impl> = MetroFactory(cleaner_Provider,
          adviserManager_Provider, forceStopHelper_Provider, adviceScoreEvaluator_Provider,
          singleAppManager_Provider, imagesOptimizeEstimator_Provider, appDatabaseHelper_Provider,
          singleAppUtil_Provider, premiumService_Provider, settings_Provider, adviserScanUtils_Provider,
          gdprService_Provider)

      // Named arguments tie each parameter to the constructor field of the same name. The
      // constructor's parameter order can therefore change without touching this call.
      public fun createInstance(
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
      ): AdviserEntryPoint_6fUA3FwA_Impl = AdviserEntryPoint_6fUA3FwA_Impl(
          cleaner_Provider = cleaner_Provider,
          adviserManager_Provider = adviserManager_Provider,
          forceStopHelper_Provider = forceStopHelper_Provider,
          adviceScoreEvaluator_Provider = adviceScoreEvaluator_Provider,
          singleAppManager_Provider = singleAppManager_Provider,
          imagesOptimizeEstimator_Provider = imagesOptimizeEstimator_Provider,
          appDatabaseHelper_Provider = appDatabaseHelper_Provider,
          singleAppUtil_Provider = singleAppUtil_Provider,
          premiumService_Provider = premiumService_Provider,
          settings_Provider = settings_Provider,
          adviserScanUtils_Provider = adviserScanUtils_Provider,
          gdprService_Provider = gdprService_Provider)
    }
  }
}
