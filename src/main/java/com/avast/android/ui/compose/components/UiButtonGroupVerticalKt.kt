/*
 * Stacks the given composable content in a column by handing it to Layout with the shared
 * VerticalMeasurePolicy.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun UiButtonGroupVertical(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The policy object holds no state, so remember only keeps the same instance across
    // recompositions.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember { VerticalMeasurePolicy },
    )
}
