/*
 * The look of one card variant: background colour, border, corner radius, inner padding, shadow
 * elevation and alpha. UiCardStyles holds one instance per variant; the sealed type lets a card
 * accept any of them.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
sealed class UiCardStyle {
    abstract val background: Color
    abstract val border: UiCardBorderStyle
    abstract val corners: Dp
    abstract val padding: Dp
    abstract val shadow: Dp
    abstract val alpha: Float

    data class UiCardDefault(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardProminent(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardTooltip(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardMissing(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardDisabled(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardAccent(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardCritical(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardAttention(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardSuccess(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()

    data class UiCardPremium(
        override val background: Color, override val border: UiCardBorderStyle, override val corners: Dp,
        override val padding: Dp, override val shadow: Dp, override val alpha: Float,
    ) : UiCardStyle()
}
