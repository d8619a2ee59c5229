/*
 * Draws every item stacked in one centered Box, each at config.itemWidth and with a factor of 1f.
 * A Box sizes itself to its largest child, so its height comes from the tallest item drawn fully
 * selected.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

private class MaxHeightContent(
    private val items: ImmutableList<UiMetroStepper.Item>,
    private val content: @Composable (Modifier, Float, Int, UiMetroStepper.Item) -> Unit,
    private val config: MetroViewDimensConfig,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            items.forEachIndexed { index, item ->
                val modifier = Modifier.width(config.itemWidth)
                // Passing 1f renders each item in its selected form, so the measured height covers
                // the largest state an item can take.
                content(modifier, 1f, index, item)
            }
        }
    }
}
