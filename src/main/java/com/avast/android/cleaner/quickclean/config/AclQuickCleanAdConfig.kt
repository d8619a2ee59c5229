/*
 * Supplies the quick clean screen with an ad view and decides whether to show one. loadAd suspends
 * until the feed named by FEED_ID_CHECK is preloaded and returns its first div. shouldShowAd hides
 * the ad during a trial or when the screen was opened from the wizard. The class is bound as one
 * app-scoped QuickCleanAdConfig.
 */
package com.avast.android.cleaner.quickclean.config

import android.app.Activity
import android.view.View
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedUtils
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.util.Result
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@ModuleConfig
public class AclQuickCleanAdConfig(
    private val feedUtils: FeedUtils,
    private val premiumService: PremiumService,
) : QuickCleanAdConfig {
    override suspend fun loadAd(activity: Activity): View? {
        // A failed load gives null, so the caller gets no view. A successful feed must contain at
        // least one div, because first() throws on an empty list.
        return when (val result = feedUtils.loadViewList(activity, FeedIds.FEED_ID_CHECK.feedName)) {
            is Result.Success<*> -> (result.value as DisplayType.ListDisplayType).list.first()
            is Result.Failure<*> -> null
        }
    }

    override fun shouldShowAd(fragmentArguments: QuickCleanRoute): Boolean {
        // Both conditions must hold. For example, no active trial and not launched from the wizard
        // gives true, while an active trial alone gives false.
        return !premiumService.isTrialActive() && !fragmentArguments.isLaunchedFromWizard
    }
}
