package com.avast.android.cleaner.progress.analysis

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

/**
 * A route container for the analysis screen.
 *
 * This class holds the analysis flow to run; the flow's own route is opened when it finishes.
 */
@Parcelize
data class AnalysisRoute(
    val analysisFlow: AnalysisFlow,
) : Route
