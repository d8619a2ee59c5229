/*
 * Decides whether the dashboard feedback bottom sheet should appear and exposes that decision as a
 * boolean state flow. initialize checks stored settings and a remotely configured cooldown on the
 * IO dispatcher, publishes the result and stamps the time it was shown. dismiss hides the sheet,
 * and submitFeedback tracks the rating and marks feedback as sent, so later checks return false.
 * The flow starts false, so observers see a hidden sheet until initialize completes.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.TrackingStrategy
import com.avast.android.cleaner.tracking.events.DashboardEvent
import com.avast.android.cleaner.tracking.events.RatingFeedbackEvent
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Inject
class DashboardFeedbackBottomSheetController(
    private val settings: AppSettingsService,
    private val shepherdHelper: ShepherdHelper,
    private val trackingManager: TrackingManager
) {

    /**
     * Starts false, so the sheet stays hidden until initialize has evaluated the conditions.
     */
    private val visibilityState = MutableStateFlow(false)
    val visibilityStateFlow: StateFlow<Boolean> = visibilityState

    suspend fun initialize() {
        coroutineScope {
            launch {
                val shouldShow = shouldShowFeedbackBottomSheet()
                visibilityState.emit(shouldShowFeedbackBottomSheet())
                // Recording stamps the shown time, which restarts the cooldown checked in
                // shouldShowFeedbackBottomSheet on the next initialize.
                if (shouldShow) {
                    recordFeedbackShown()
                }
            }
        }
    }

    /**
     * Only changes the in-memory state and stores nothing, so a later initialize can show the
     * sheet again.
     */
    suspend fun dismiss() {
        coroutineScope {
            launch {
                visibilityState.emit(false)
            }
        }
    }

    fun submitFeedback(rating: Int, text: String) {
        trackingManager.trackEvent(
            RatingFeedbackEvent(
                "QuickCleanDashboardFeedback",
                rating,
                text
            )
        )
        // Once this is set, the sheet is shown again only when the debug flag is on.
        settings.markQuickCleanRatingFeedbackSent()
    }

    private suspend fun shouldShowFeedbackBottomSheet(): Boolean = withContext(Dispatchers.IO) {
        DebugLog.debug(
            "DashboardFeedbackBottomSheetController.shouldShowFeedbackBottomSheet() - currentTime: ${System.currentTimeMillis()} - lastUpdateTimestamp: ${settings.lastUpdateTimestamp} - quickCleanRatingFeedbackSent: ${settings.isQuickCleanRatingFeedbackSent} - quickCleanRatingFeedbackShown: ${settings.quickCleanRatingFeedbackLastShownTime}"
        )

        val isDebugNotificationEnabled = DebugPrefUtil.isNotificationEnabled()
        // True when more than one day has passed since lastUpdateTimestamp. For example, an update
        // 30 hours ago gives 30h > 24h, which is true.
        val isAppUpdatedRecently = System.currentTimeMillis() - settings.lastUpdateTimestamp > 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        val isFeedbackSent = settings.isQuickCleanRatingFeedbackSent
        // True once the cooldown has passed since the sheet was last shown. With a 7-day cooldown,
        // a sheet shown 3 days ago gives false.
        val isFeedbackRecentlyShown = System.currentTimeMillis() - settings.quickCleanRatingFeedbackLastShownTime > shepherdHelper.getDashboardTestFeedbackCooldownInDays().toDuration(DurationUnit.DAYS).inWholeMilliseconds

        // The debug flag alone forces the sheet to show; otherwise all three conditions must hold.
        isDebugNotificationEnabled || (isAppUpdatedRecently && !isFeedbackSent && isFeedbackRecentlyShown)
    }

    private fun recordFeedbackShown() {
        settings.quickCleanRatingFeedbackLastShownTime = System.currentTimeMillis()
        trackingManager.trackEvent(DashboardEvent.FeedbackShown, TrackingStrategy.OncePerRun())
    }
}
