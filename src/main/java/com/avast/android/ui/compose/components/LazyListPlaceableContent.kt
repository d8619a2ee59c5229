/*
 * Renders a MetroLazyRow at a fixed height inside a subcomposition. The index value is treated as
 * a pixel count and converted to dp with the measure scope's density, so the caller can size the
 * row from a value it has already measured.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import kotlinx.collections.immutable.ImmutableList

private class LazyListPlaceableContent(
    private val scope: SubcomposeMeasureScope,
    private val index: Int,
    private val config: MetroViewDimensConfig,
    private val listState: LazyListState,
    private val items: ImmutableList<UiMetroStepper.Item>,
    private val content: @Composable (Modifier, Float, Int, UiMetroStepper.Item) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The conversion needs Density, which the SubcomposeMeasureScope provides; for example,
        // 240 at density 2.0 becomes 120.dp.
        val height = with(scope) { index.toDp() }

        MetroLazyRow(
            config = config,
            listState = listState,
            items = items,
            modifier = Modifier.height(height),
            content = content,
        )
    }
}
