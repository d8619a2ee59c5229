/*
 * Configures the analysis progress screen: it sends the tips flow to the adviser scan, schedules a
 * single background photo analysis job when photo analysis is enabled, disables ads while a trial
 * is active, and connects the screen to the analysis-progress feed. observeAdCallbacks binds the
 * tracker's ad state to the caller's lifecycle and passes on only open and close events.
 * onActivity loads the feed and returns its adapter, or null.
 */
package com.avast.android.cleaner.progress.analysis

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.avast.android.cleaner.adviser.AdviserScanUtils
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedUtils
import com.avast.android.cleaner.feed.eventCollector.EventCollectorTracker
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerWorker
import com.avast.android.cleaner.progress.config.AnalysisProgressConfig
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.util.Result
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit

@Inject
@ContributesBinding(AppScope::class)
@ModuleConfig
class AclAnalysisProgressConfig(
    private val context: Context,
    private val feedUtils: FeedUtils,
    private val settings: AppSettingsService,
    private val premiumService: PremiumService,
    private val adviserScanUtils: AdviserScanUtils,
) : AnalysisProgressConfig {

    private val feedName: String
        get() = FeedIds.FEED_ID_ANALYSIS_PROGRESS.feedName

    /**
     * Only TIPS gets its own scan here. Every other flow falls through to the interface's default
     * implementation.
     */
    override suspend fun startAnalysis(flow: AnalysisFlow) = when (flow) {
        AnalysisFlowEnum.TIPS -> adviserScanUtils.startTipsAnalysis()
        else -> super.startAnalysis(flow)
    }

    override suspend fun notifyFlowStarted(flow: AnalysisFlow) {
        if (settings.isPhotoAnalysisEnabled) {
            // The fixed unique name combined with KEEP means a call made while the worker is
            // queued or running adds no second job. Retries use linear backoff, so each retry
            // waits one more equal step than the previous one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "com.avast.android.cleaner.photoCleanup.PhotoAnalyzerWorker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(PhotoAnalyzerWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS)
                    .build(),
            )
        }
    }

    /**
     * Ads are turned off only while a trial is active.
     */
    override fun isAdEnabled(): Boolean = !premiumService.isTrialActive()

    override fun observeAdCallbacks(
        viewLifecycleOwner: LifecycleOwner,
        onAdOpened: () -> Unit,
        onAdClosed: () -> Unit,
    ) {
        // The feed name is read once, so every ad-state callback logs the same value.
        val feedName = feedName
        // The observer is tied to the given lifecycle owner, so callbacks stop once that view
        // lifecycle is destroyed.
        feedUtils.eventCollectorTracker.adState.observe(viewLifecycleOwner) { state ->
            handleAdState(feedName, onAdOpened, onAdClosed, state)
        }
    }

    /**
     * Suspends until the feed is loaded. On success the value is treated as an adapter
     * display type and its adapter is returned. On failure the result is null.
     */
    override suspend fun onActivity(activity: Activity): Any? = when (
        val result = feedUtils.loadAdapter(activity, feedName)
    ) {
        is Result.Success<*> -> (result.value as DisplayType.AdapterDisplayType).adapter
        is Result.Failure<*> -> null
    }

    private fun handleAdState(
        feedName: String,
        onAdOpened: () -> Unit,
        onAdClosed: () -> Unit,
        state: EventCollectorTracker.AdState,
    ) {
        DebugLog.verbose("AclAnalysisProgressConfig.${state.name}($feedName)")
        // Every state is logged first. Only opened and closed states reach the callbacks, and all
        // other states are ignored.
        when (state) {
            EventCollectorTracker.AdState.AD_OPENED -> onAdOpened()
            EventCollectorTracker.AdState.AD_CLOSED -> onAdClosed()
            else -> Unit
        }
    }

}
