/*
 * Describes how a gauge graph's track is drawn: a declared style plus dash gap and dash count,
 * which resolvedStyle combines into the style actually used.
 */
package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Track of a gauge graph.
 */
@Stable
public data class UiGaugeTrack(
    public val trackStyle: UiGaugeTrackStyle = UiGaugeTrackStyle.Line,
    public val dashGap: Dp = 0.dp,
    public val dashCount: Int = 0,
) {
    public companion object {
        /**
         * Dashed when requested explicitly or implied by a dash gap or more than one dash.
         */
        public fun resolvedStyle(track: UiGaugeTrack): UiGaugeTrackStyle =
            when {
                track.trackStyle == UiGaugeTrackStyle.Dashed -> UiGaugeTrackStyle.Dashed
                // For example, a Line track with dashCount 1 and dashGap 0.dp stays Line, while
                // dashCount 2 or any positive gap turns it Dashed.
                track.dashGap > 0.dp || track.dashCount > 1 -> UiGaugeTrackStyle.Dashed
                else -> UiGaugeTrackStyle.Line
            }
    }
}
