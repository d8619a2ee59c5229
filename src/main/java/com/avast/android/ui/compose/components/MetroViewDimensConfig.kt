/*
 * Holds an item width in dp and in pixels together with the horizontal scroll-area padding,
 * compared by value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal class MetroViewDimensConfig(
    val itemWidth: Dp,
    val itemWidthPx: Float,
    val horizontalScrollAreaPadding: Dp,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroViewDimensConfig) return false
        // Two configs are equal only when item width, pixel width and padding all match.
        return itemWidth == other.itemWidth &&
            itemWidthPx.compareTo(other.itemWidthPx) == 0 &&
            horizontalScrollAreaPadding == other.horizontalScrollAreaPadding
    }

    override fun hashCode(): Int {
        // Weights the field hashes by 961, 31 and 1, which matches chaining with 31; equal configs
        // therefore hash alike.
        return itemWidth.hashCode() * 31 * 31 + itemWidthPx.hashCode() * 31 + horizontalScrollAreaPadding.hashCode()
    }

    override fun toString(): String = "MetroViewDimensConfig(" +
        "itemWidth=$itemWidth, " +
        "itemWidthPx=$itemWidthPx, " +
        "horizontalScrollAreaPadding=${horizontalScrollAreaPadding}" +
        ")"
}
