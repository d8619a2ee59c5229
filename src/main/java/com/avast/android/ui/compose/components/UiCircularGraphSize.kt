/*
 * Fixed size presets for the circular graph, each pairing the whole graph's size with its center
 * content area.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class UiCircularGraphSize(
    val graphSize: Dp,
    val centerContentSize: Dp
) {
    DEFAULT(graphSize = 136.dp, centerContentSize = 76.dp),
    LARGE(graphSize = 156.dp, centerContentSize = 106.dp)
}
