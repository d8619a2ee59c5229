/*
 * Describes one kind of analysis through its screen title, navigation route, scan and observable
 * scan state. It is Serializable and Parcelable, so it can be passed in intents under
 * EXTRA_ANALYSIS_FLOW.
 */
package com.avast.android.cleaner.progress.analysis

import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleanercore.scanner.util.ScanState
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

interface AnalysisFlow : Serializable, Parcelable {

    companion object {
        const val EXTRA_ANALYSIS_FLOW = "extra_analysis_flow"
    }

    @StringRes
    fun getTitle(@IntRange currentScanNumber: Int): Int

    val route: Route

    /**
     * Suspends while the scan runs, and progress is reported through progressFlow.
     */
    suspend fun runScan()

    val progressFlow: StateFlow<ScanState>

    /**
     * Returns NONE unless an implementation overrides it.
     */
    val trackedScreen: TrackedScreen
        get() = TrackedScreen.NONE
}
