package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable

/**
 * Internal state holder for gauge computation.
 *
 * Contains the numerical values needed for gauge calculations:
 * current achievement and total target.
 *
 * @property currentProgress Current progress value
 * @property totalProgress Maximum progress value
 */
@Stable
data class UiGaugeState(
    val currentProgress: Float,
    val totalProgress: Float,
)
