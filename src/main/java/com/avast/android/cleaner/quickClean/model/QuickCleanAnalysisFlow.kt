/*
 * Parcelable Quick Clean analysis flow that defaults to a new Quick Clean route and reports its
 * progress screen under a fixed tracking name.
 */
package com.avast.android.cleaner.quickClean.model

import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickCleanAnalysisFlow(
    override val route: QuickCleanRoute = QuickCleanRoute()
) : BaseQuickCleanAnalysisFlow() {

    override val trackedScreen: TrackedScreen get() {
        return TrackedScreen { "PROGRESS_SLOW_ANALYSIS" }
    }
}
