/*
 * A single parcelable analysis flow for the quick clean shortcut, which points to the quick clean
 * screen and the slow shortcut progress screen.
 */
package com.avast.android.cleaner.progress.analysis

import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.quickClean.model.BaseQuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import kotlinx.parcelize.Parcelize

@Parcelize
data object QuickCleanShortcutAnalysisFlow : BaseQuickCleanAnalysisFlow() {

    /**
     * The getter builds a new QuickCleanRoute on every read.
     */
    override val route: Route
        get() = QuickCleanRoute()

    override val trackedScreen: TrackedScreen
        get() = TrackedScreenList.PROGRESS_SLOW_SHORTCUT
}
