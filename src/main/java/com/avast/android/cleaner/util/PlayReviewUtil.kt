/*
 * Decides when to ask the user for a Google Play in-app review and starts the review flow.
 * shouldShowReviewDialog checks three things: the in-memory NPS flag set through setNpsShown, the
 * stored result-screen counter, and the time the flow was last started. tryShowReviewDialog does
 * no such checks, so callers are expected to ask shouldShowReviewDialog first. As a single
 * app-scoped instance, npsShown is shared by all callers until the process ends.
 */
package com.avast.android.cleaner.util

import android.app.Activity
import com.avast.android.cleaner.result.util.ResultSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit

@SingleIn(AppScope::class)
@Inject
class PlayReviewUtil(
    private val settings: AppSettingsService,
    private val resultSettings: ResultSettings,
) {

    /**
     * This value lives only in memory, so it is false again after a process restart. While it is
     * true, shouldShowReviewDialog returns false unless the tutorial debug flag is on.
     */
    private var npsShown = false

    fun setNpsShown(shown: Boolean) {
        npsShown = shown
    }

    suspend fun shouldShowReviewDialog(): Boolean {
        val tutorialShown = DebugPrefUtil.isTutorialShown
        // The debug tutorial flag overrides every other condition, including npsShown and the
        // cooldown.
        if (tutorialShown) {
            return true
        }
        val screenShowCount = resultSettings.screenShowCounter.get()
        val screenShowedEnough = screenShowCount >= MIN_NUMBER_OF_RESULTS
        val coolDownPeriod = if (DebugPrefUtil.isDebugModeEnabled) DEBUG_COOLDOWN else COOLDOWN
        // For example, after a start at time T with the 7-day cooldown, this stays false until the
        // clock is past T plus 604,800,000 ms; in debug mode the wait is 120,000 ms.
        val coolDownTimeReached = System.currentTimeMillis() > settings.ratingBoosterLastShownDate + coolDownPeriod
        val shouldShow = !npsShown && screenShowedEnough && coolDownTimeReached

        DebugLog.debug("PlayReviewUtil.shouldShowReviewDialog - NPS not shown: ${!npsShown}, enough result screensdisplayed: $screenShowedEnough, cooldown ready: $coolDownTimeReached")

        return shouldShow
    }

    suspend fun tryShowReviewDialog(activity: Activity, controlled: Boolean = true): Boolean {
        DebugLog.debug("PlayReviewUtil.tryShowReviewDialog()")
        val reviewManager = ReviewManagerFactory.create(activity)
        return try {
            val reviewInfo = reviewManager.requestReview()
            // The timestamp is saved before launchReview, so a launch that then throws still
            // starts the cooldown.
            if (controlled) {
                // Only dialogs initiated by the app start the cooldown
                settings.ratingBoosterLastShownDate = TimeUtil.now()
                DebugLog.debug("PlayReviewUtil.tryShowReviewDialog - Triggered cooldown")
            }
            reviewManager.launchReview(activity, reviewInfo)
            DebugLog.debug("PlayReviewUtil.tryShowReviewDialog() - completed")
            true
        } catch (e: Throwable) {
            DebugLog.error("PlayReviewUtil.tryShowReviewDialog() - failed to show review dialog", e)
            false
        }
    }

    companion object {

        /**
         * 7 full days to wait before we can show another rating booster
         */
        private val COOLDOWN = TimeUnit.DAYS.toMillis(7)

        private val DEBUG_COOLDOWN = TimeUnit.MINUTES.toMillis(2)

        /**
         * Minimum number of result screens displayed before we show modal
         */
        private const val MIN_NUMBER_OF_RESULTS = 5
    }
}
