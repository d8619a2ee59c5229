/*
 * Customizes the cleaning progress flow. It sends quick-clean results to the advanced issues
 * screen before or after the interstitial, preloads the result feed while loading for users
 * without an active trial, records the advice class, and toggles residual popup suppression. Each
 * hook defers to the interface's default when its own case does not apply.
 */
package com.avast.android.cleaner.progress

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedUtils
import com.avast.android.cleaner.firstrun.wizard.WizardCleaningResultRoute
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.progress.config.CleaningProgressConfig
import com.avast.android.cleaner.receiver.AppInstallMonitorReceiver
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesRoute
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesUtil
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(scope = AppScope::class)
@ModuleConfig
public class AclCleaningProgressConfig(
    private val feedUtils: FeedUtils,
    private val adviserManager: AdviserManager,
    private val advancedIssuesUtil: AdvancedIssuesUtil,
    private val premiumService: PremiumService,
    private val navigator: Navigator
) : CleaningProgressConfig {
    /**
     * Used on the post-interstitial path, and only for quick-clean results whose util allows
     * showing them after the ad. Returning true tells the caller navigation is already done. A
     * null result never matches, so it reaches the default.
     */
    override fun shouldHandleNavigation(
        navController: NavController,
        cleanerQueueId: Int,
        result: CleanerResult?
    ): Boolean {
        if (result?.flowType == FlowType.QUICK_CLEAN && advancedIssuesUtil.shouldShowAfterInterstitial()) {
            navigator.navigate(navController, AdvancedIssuesRoute(cleanerQueueId))
            return true
        }

        return super.shouldHandleNavigation(navController, cleanerQueueId, result)
    }

    /**
     * Mirrors shouldHandleNavigation on the fallback path, but checks the before-interstitial
     * condition.
     */
    override fun shouldHandleNavigationFallback(
        navController: NavController,
        cleanerQueueId: Int,
        result: CleanerResult?
    ): Boolean {
        if (result?.flowType == FlowType.QUICK_CLEAN && advancedIssuesUtil.shouldShowBeforeInterstitial()) {
            navigator.navigate(navController, AdvancedIssuesRoute(cleanerQueueId))
            return true
        }

        return super.shouldHandleNavigationFallback(navController, cleanerQueueId, result)
    }

    /**
     * A null class leaves the adviser data untouched, but the suppression flag is cleared either
     * way.
     */
    override fun onAdviceClassChanged(adviceClass: Class<*>?) {
        adviceClass?.let { adviserManager.setData(bundleOf("ADVICE_CLASS" to it)) }
        AppInstallMonitorReceiver.residualPopupSuppressed = false
    }

    /**
     * The flag is set true on every call. The preload runs only when loading starts without an
     * active trial, so loading=false still sets the flag but skips the preload.
     */
    override fun onLoadingStateChanged(loading: Boolean) {
        if (loading) {
            if (!premiumService.isTrialActive()) {
                feedUtils.preload(FeedIds.FEED_ID_RESULT.feedName)
            }
        }
        AppInstallMonitorReceiver.residualPopupSuppressed = true
    }

    @Suppress("SameReturnValue")
    override fun createIcon(context: Context): Drawable? {
        // Release builds get no icon. Other builds get the vector drawable, themed with the
        // context's theme.
        if (Flavor.isRelease) return null

        val res = context.resources
        val theme = context.theme
        return VectorDrawableCompat.create(res, R.drawable.ic_cleaning_progress, theme)
    }

    override fun shouldHandleActivityResult(
        activity: Activity,
        showWizardResult: Boolean,
        result: CleanerResult?
    ): Boolean {
        // result must be non-null here, since it is force-unwrapped for the cleaned bytes. The
        // animation is disabled before the result screen starts, and the dashboard is recreated
        // beneath it.
        if (showWizardResult) {
            val intent = MainActivity.createRouteIntent(
                context = activity,
                route = WizardCleaningResultRoute(result!!.cleanedSpace),
                backstackBehavior = BackstackBehavior.RecreateWith.Dashboard
            )
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
            activity.startActivity(intent)
            return true
        }
        // Passes false, so the default handling never sees the wizard case.
        return super.shouldHandleActivityResult(activity, false, result)
    }
}
