package com.avast.android.ui.compose.components.gaugegraph

/**
 * Calculated gauge segment metrics.
 *
 * @property segmentsCount Number of segments
 * @property trackStart Start angle for the gauge track
 * @property baseSweep Base sweep angle
 * @property perSegmentSweep Sweep per segment
 * @property segmentStarts Start angles for each segment
 * @property internalGap Gap size between segments
 */
internal data class GaugeSegments(
    val segmentsCount: Int,
    val trackStart: Float,
    val baseSweep: Float,
    val perSegmentSweep: Float,
    val segmentStarts: List<*>,
    val internalGap: Float,
)
