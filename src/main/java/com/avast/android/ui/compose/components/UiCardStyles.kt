/*
 * Builds the full set of card styles from theme colors and dimensions and exposes it through a
 * static composition local. create maps each named variant to its own style object, and all of
 * them share the card corner radius and 16dp padding. Only default and prominent cast a 2dp
 * shadow, and only disabled fades to 0.4 alpha. The accent, critical, attention, success and
 * premium variants add a 1dp solid border in their matching color. Composables read
 * LocalUiCardStyles, so a provider must supply an instance, from create or built by hand, before
 * any card is drawn.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiDimens

/**
 * One field per card variant, each typed to its own UiCardStyle subtype, so a style cannot be put
 * into the wrong slot.
 */
data class UiCardStyles(
    val default: UiCardStyle.UiCardDefault,
    val prominent: UiCardStyle.UiCardProminent,
    val tooltip: UiCardStyle.UiCardTooltip,
    val missing: UiCardStyle.UiCardMissing,
    val disabled: UiCardStyle.UiCardDisabled,
    val accent: UiCardStyle.UiCardAccent,
    val critical: UiCardStyle.UiCardCritical,
    val attention: UiCardStyle.UiCardAttention,
    val success: UiCardStyle.UiCardSuccess,
    val premium: UiCardStyle.UiCardPremium,
) {
    companion object {
        /**
         * Every variant takes its corners from dimens.corners.cardCornerRadius, so changing that one dimension
         * reshapes all cards at once; background and border colors come from the matching colors
         * fields.
         */
        fun create(colors: UiColors, dimens: UiDimens): UiCardStyles {
            // Shared inner padding for every variant.
            val padding = 16.dp
            // Full opacity for every variant except disabled, which uses 0.4f so the whole card
            // looks faded.
            val alpha = 1f
            // Flat elevation for every variant except default and prominent, which use 2dp.
            val shadowZeroElevation = 0.dp

            // missing has a transparent background and a 1.5dp dashed border, so only its outline
            // is drawn.
            return UiCardStyles(
                default = UiCardStyle.UiCardDefault(
                    backgroundColor = colors.surface,
                    borderStyle = UiCardBorderStyle.None(),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = 2.dp,
                    contentAlpha = alpha
                ),
                prominent = UiCardStyle.UiCardProminent(
                    backgroundColor = colors.prominentSurface,
                    borderStyle = UiCardBorderStyle.None(),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = 2.dp,
                    contentAlpha = alpha
                ),
                tooltip = UiCardStyle.UiCardTooltip(
                    backgroundColor = colors.tooltipSurface,
                    borderStyle = UiCardBorderStyle.None(),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                missing = UiCardStyle.UiCardMissing(
                    backgroundColor = Color.Transparent,
                    borderStyle = UiCardBorderStyle.Dashed(
                        color = colors.missingBorder,
                        width = 1.5f.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                disabled = UiCardStyle.UiCardDisabled(
                    backgroundColor = colors.surface,
                    borderStyle = UiCardBorderStyle.None(),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = 0.4f
                ),
                accent = UiCardStyle.UiCardAccent(
                    backgroundColor = colors.accentSurface,
                    borderStyle = UiCardBorderStyle.Solid(
                        color = colors.accentBorder,
                        width = 1.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                critical = UiCardStyle.UiCardCritical(
                    backgroundColor = colors.criticalSurface,
                    borderStyle = UiCardBorderStyle.Solid(
                        color = colors.criticalBorder,
                        width = 1.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                attention = UiCardStyle.UiCardAttention(
                    backgroundColor = colors.attentionSurface,
                    borderStyle = UiCardBorderStyle.Solid(
                        color = colors.attentionBorder,
                        width = 1.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                success = UiCardStyle.UiCardSuccess(
                    backgroundColor = colors.successSurface,
                    borderStyle = UiCardBorderStyle.Solid(
                        color = colors.successBorder,
                        width = 1.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                ),
                premium = UiCardStyle.UiCardPremium(
                    backgroundColor = colors.premiumSurface,
                    borderStyle = UiCardBorderStyle.Solid(
                        color = colors.premiumBorder,
                        width = 1.dp
                    ),
                    cornerRadius = dimens.corners.cardCornerRadius,
                    contentPadding = padding,
                    elevation = shadowZeroElevation,
                    contentAlpha = alpha
                )
            )
        }
    }
}

/**
 * This is a static local, so changing the provided value recomposes everything under the provider,
 * not only the readers; that suits a theme object that rarely changes.
 */
val LocalUiCardStyles = staticCompositionLocalOf<UiCardStyles> {
    // There is no default, so reading this outside a provider fails at once instead of drawing
    // unstyled cards.
    error("Card styles not defined")
}
