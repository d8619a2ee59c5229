/*
 * Fills a lazy row with connection lines, one for each pair of neighbouring items. Each line is
 * drawn at the item width.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

private class RowContentBuilder(
    private val items: ImmutableList<UiMetroStepper.Item>,
    private val config: MetroViewDimensConfig,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.populateRow()
    }

    private fun LazyListScope.populateRow() {

        // Dropping the first item leaves size − 1 entries, so 4 items give 3 lines, keyed by the
        // ids of items 2 to 4. coerceAtLeast(0) stops an empty list from asking takeLast for −1,
        // which throws. Each line is 40.dp tall (24 + 8 × 2).
        items(
            items = items.takeLast((items.size - 1).coerceAtLeast(0)),
            key = { item -> item.id }
        ) { item ->
            ItemConnectionLine(
                config = config,
                modifier = Modifier.size(
                    width = config.itemWidth,
                    height = 24.dp + 8.dp * 2,
                )
            )
        }
    }
}
