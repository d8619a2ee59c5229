package com.avast.android.ui.compose.components.gaugegraph

/**
 * Status types for gauge visual indication.
 *
 * Defines different visual states that affect both the gauge appearance
 * and associated colors throughout the component.
 */
enum class UiGaugeStatus {
    /** Positive/healthy state */
    Success,

    /** Negative/error state */
    Critical,

    /** Warning state */
    Warning,

    /** Waiting state */
    Waiting,

    /** Neutral state, the default status of a gauge style */
    Neutral,

    /** Loading state */
    Loading,
}
