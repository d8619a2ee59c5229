/*
 * Two drawing modes a gauge track resolves to: solid or dashed.
 */
package com.avast.android.ui.compose.components.gaugegraph

public enum class UiGaugeTrackStyle {
    Line,
    Dashed,
}
