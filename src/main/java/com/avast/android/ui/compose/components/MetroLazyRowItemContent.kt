/*
 * Supplies the per-item content for a lazy row. It turns the row's scroll position into a
 * selection factor between 0 and 1 for the item at each index. That factor goes to the caller's
 * content lambda, together with a modifier that fixes the item's width and fills the row's height.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

private class MetroLazyRowItemContent(
    private val content: @Composable (Modifier, Float, Int, UiMetroStepper.Item) -> Unit,
    private val config: MetroViewDimensConfig,
    private val items: ImmutableList<UiMetroStepper.Item>,
    private val listState: LazyListState,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // derivedStateOf reads listState inside its block, so the item recomposes only when its
        // computed fraction changes, not on every scrolled pixel.
        val selectedItemFactor by remember {
            derivedStateOf {
                computeItemFraction(
                    state = listState,
                    i = index,
                    config = config,
                )
            }
        }
        // fillParentMaxHeight is a LazyItemScope extension, so it can only be reached inside this
        // scope.
        with(scope) {
            content(
                Modifier.width(config.itemWidth).fillParentMaxHeight(),
                selectedItemFactor,
                index,
                items[index],
            )
        }
    }

    companion object {
        /**
         * Shares the selection between the partly scrolled first visible item and the item after
         * it. For example, with itemWidthPx 100, firstVisibleItemIndex 2 and offset 30, item 2
         * gets 0.7, item 3 gets 0.3, and every other item gets 0.
         */
        private fun computeItemFraction(
            state: LazyListState,
            i: Int,
            config: MetroViewDimensConfig,
        ): Float = state.run {
            val offset = firstVisibleItemScrollOffset

            when {
                offset > 0 -> {
                    when (firstVisibleItemIndex) {
                        i -> 1 - offset / config.itemWidthPx
                        i - 1 -> offset / config.itemWidthPx
                        else -> 0.0f
                    }
                }

                else -> {
                    // When there is no offset, the first visible item gets exactly 1, so a single
                    // item counts as fully selected.
                    if (i == firstVisibleItemIndex) 1.0f else 0.0f
                }
            }
        }
    }
}
