/*
 * The look of one card variant: background colour, border, corner radius, inner padding, shadow
 * elevation and content alpha. UiCardStyles holds one instance per variant; the sealed type lets a card
 * accept any of them.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
sealed class UiCardStyle {
    abstract val backgroundColor: Color
    abstract val borderStyle: UiCardBorderStyle
    abstract val cornerRadius: Dp
    abstract val contentPadding: Dp
    abstract val elevation: Dp
    abstract val contentAlpha: Float

    data class UiCardDefault(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardProminent(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardTooltip(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardMissing(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardDisabled(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardAccent(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardCritical(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardAttention(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardSuccess(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()

    data class UiCardPremium(
        override val backgroundColor: Color, override val borderStyle: UiCardBorderStyle, override val cornerRadius: Dp,
        override val contentPadding: Dp, override val elevation: Dp, override val contentAlpha: Float,
    ) : UiCardStyle()
}
