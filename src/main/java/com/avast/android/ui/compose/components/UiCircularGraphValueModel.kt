/*
 * One segment of the circular graph: its value, whose share of the values' total sets the
 * segment's angle, and the colour it is drawn in.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class UiCircularGraphValueModel(
    val value: Int,
    val color: Color,
)
