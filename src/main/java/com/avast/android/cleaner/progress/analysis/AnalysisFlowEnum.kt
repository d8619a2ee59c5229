/*
 * Defines the analysis flows the progress screen can run, and for each one gives the scan to
 * start, the state flow that reports its progress, the title to show, the route to open when it
 * finishes and the tracked screen. Every member chooses its result with a `when` on the constant,
 * and all scanner access goes through the private `get` helper. Several constants share one
 * scanner, so `runScan` and `progressFlow` must stay paired: a flow's `progressFlow` must be the
 * state of the scan its `runScan` starts.
 */
package com.avast.android.cleaner.progress.analysis

import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.adviser.AdviserRoute
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.fragment.AppDashboardRoute
import com.avast.android.cleaner.fragment.MediaDashboardRoute
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenRoute
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.util.ScanState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@Parcelize
enum class AnalysisFlowEnum : AnalysisFlow {
    TIPS, MEDIA_DASHBOARD, APPS_DASHBOARD, APPS, IMAGES, AUDIO, VIDEO, FILES, HIDDEN_CACHE_FEATURE_FAQ;

    /**
     * The dashboard and FAQ flows keep one title whatever the progress. The other flows step
     * through titles at thresholds: 30 gives `progress_title_others`, 60 gives
     * `progress_title_files`, 99 gives `progress_title_slow`, and 100 or more gives
     * `progress_title_duplicates`. Negative values fall into the first branch.
     */
    override fun getTitle(progress: Int): Int {
        return when (this) {
            HIDDEN_CACHE_FEATURE_FAQ,
            APPS_DASHBOARD -> R.string.progress_title_apps

            MEDIA_DASHBOARD -> R.string.progress_title_files
            APPS,
            AUDIO,
            VIDEO,
            FILES,
            IMAGES,
            TIPS -> when {
                progress < 50 -> R.string.progress_title_others
                progress < 75 -> R.string.progress_title_files
                progress < 100 -> R.string.progress_title_slow
                else -> R.string.progress_title_duplicates
            }
        }
    }

    /**
     * `HIDDEN_CACHE_FEATURE_FAQ` observes the apps scan state because its `runScan` starts the
     * apps scan, so the two branches must change together. The entry point is resolved again on
     * every read.
     */
    override val progressFlow: StateFlow<ScanState>
        get() {
            return when (this) {
                HIDDEN_CACHE_FEATURE_FAQ,
                APPS -> get<ScannerEntryPoint>().getScanUtils().appsScanState

                AUDIO,
                VIDEO,
                FILES,
                IMAGES -> get<ScannerEntryPoint>().getScanUtils().storageScanState

                MEDIA_DASHBOARD,
                APPS_DASHBOARD -> get<ScannerEntryPoint>().getScanUtils().fullScanState

                TIPS -> get<AdviserEntryPoint>().getAdviserScanUtils().progressFlow
            }
        }

    override val route: Route
        get() = when (this) {
            MEDIA_DASHBOARD -> MediaDashboardRoute
            APPS_DASHBOARD -> AppDashboardRoute
            // Unlike the other flows, the FAQ flow does not end on a result list. It ends on a
            // premium feature screen for the deep clean type and purchase origin.
            HIDDEN_CACHE_FEATURE_FAQ -> PremiumFeatureScreenRoute(
                PremiumFeatureScreenType.DEEP_CLEAN,
                PurchaseOrigin.DEEP_CLEAN_INTERSTITIAL
            )

            TIPS -> AdviserRoute()
            APPS -> CollectionFilterRoute(FilterEntryPoint.ALL_APPS)
            AUDIO -> CollectionFilterRoute(FilterEntryPoint.AUDIOS)
            VIDEO -> CollectionFilterRoute(FilterEntryPoint.VIDEOS)
            FILES -> CollectionFilterRoute(FilterEntryPoint.FILES)
            IMAGES -> CollectionFilterRoute(FilterEntryPoint.PHOTOS)
        }

    /**
     * Because of the `else` branch, any flow not listed here, including a newly added constant,
     * reports `NONE` without a compile error.
     */
    override val trackedScreen: TrackedScreen
        get() = when (this) {
            TIPS,
            MEDIA_DASHBOARD -> TrackedScreenList.PROGRESS_SLOW_PHOTOS
            APPS_DASHBOARD -> TrackedScreenList.PROGRESS_SLOW_APPS
            else -> TrackedScreenList.NONE
        }

    /**
     * There is no `else` branch, so adding a constant forces a new branch here. The chosen scanner
     * call's result is not handed on.
     */
    override suspend fun runScan() {
        when (this) {
            HIDDEN_CACHE_FEATURE_FAQ,
            APPS -> get<ScannerEntryPoint>().getScanUtils().scanApps()

            AUDIO,
            VIDEO,
            FILES,
            IMAGES -> get<ScannerEntryPoint>().getScanUtils().scanStorage()

            MEDIA_DASHBOARD,
            APPS_DASHBOARD -> get<ScannerEntryPoint>().getScanUtils().fullScan()

            TIPS -> get<AdviserEntryPoint>().getAdviserScanUtils().scan()
        }
    }

    // Looks up the entry point of type T in the component that provides it
    private inline fun <reified T : Any> get(): T {
        val entryPointClass = T::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // A missing component makes `error` throw `IllegalStateException`, so every property and
        // `runScan` fails at once instead of working with a null entry point.
        val component = ComponentHolder.findAppComponent(T::class)
            ?: error("Component for ${T::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        return component.injectionMap[entryPointClass] as T
    }
}
