/*
 * Describes a card's border as a color and width, with solid, dashed or absent variants; None
 * defaults to a transparent, zero-width border, so callers can read color and width the same way
 * for every variant.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
sealed interface UiCardBorderStyle {
    val color: Color
    val width: Dp

    @Immutable
    data class Solid(override val color: Color, override val width: Dp) : UiCardBorderStyle

    @Immutable
    data class Dashed(override val color: Color, override val width: Dp) : UiCardBorderStyle

    @Immutable
    data class None(override val color: Color = Color.Transparent, override val width: Dp = 0.dp) : UiCardBorderStyle
}
