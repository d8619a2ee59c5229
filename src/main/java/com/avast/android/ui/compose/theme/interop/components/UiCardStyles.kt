/*
 * Builds the ten Compose card styles from the Context's theme and returns them bundled in
 * UiCardStyles. createCardStyles first sets values every style shares: a themed radius, a fixed 16
 * dp default radius, 1 dp solid and 1.5 dp dashed border widths, zero elevation and full alpha.
 * Each style then adds its own fill color and border from theme attributes. Only the default and
 * prominent cards read elevation from the theme; the rest use the shared zero.
 */
package com.avast.android.ui.compose.theme.interop.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiCardBorderStyle
import com.avast.android.ui.compose.components.UiCardStyle
import com.avast.android.ui.compose.components.UiCardStyles
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.DimensionUtils

fun createCardStyles(context: Context): UiCardStyles {
    // Themed radius passed as borderRadius to every card, alongside the fixed borderRadiusDefault.
    val borderRadius = Dp(DimensionUtils.dpToDp(context, R.attr.cardBorderRadius))
    // Constant 16 dp, not themed, shared by all ten styles.
    val borderRadiusDefault = 16.dp
    val borderWidthSolid = 1.dp
    // Only the missing card uses the dashed width; solid borders use 1 dp.
    val borderWidthDashed = 1.5.dp
    // A plain Float converted with .dp at each use, giving 0 dp for the flat cards.
    val elevation = 0f
    // Opaque by default; only the disabled style overrides it.
    val alpha = 1f

    // Default card: no border, and its elevation is read from cardElevation rather than the shared
    // zero.
    val defaultStyle = UiCardStyle.UiCardDefault(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardDefault)),
        border = UiCardBorderStyle.None(),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = Dp(DimensionUtils.dpToDp(context, R.attr.cardElevation)),
        alpha = alpha,
    )
    // Same shape as default but filled from colorCardProminent; it reads the same cardElevation
    // attribute.
    val prominentStyle =
        UiCardStyle.UiCardProminent(
            colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardProminent)),
            border = UiCardBorderStyle.None(),
            borderRadius = borderRadius,
            borderRadiusDefault = borderRadiusDefault,
            elevation = Dp(DimensionUtils.dpToDp(context, R.attr.cardElevation)),
            alpha = alpha,
        )
    // Tooltip is flat (0 dp) and has no border; only its fill color is themed.
    val tooltipStyle = UiCardStyle.UiCardTooltip(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardTooltip)),
        border = UiCardBorderStyle.None(),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Missing card has an Unspecified fill, so only its dashed border, colored from
    // colorCardMissingBorder, is themed.
    val missingStyle = UiCardStyle.UiCardMissing(
        colors = Color.Unspecified,
        border = UiCardBorderStyle.Dashed(
            color = Color(ColorUtils.getThemeColor(context, R.attr.colorCardMissingBorder)),
            width = borderWidthDashed,
        ),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Reads the same colorCardDefault fill as the default card but differs by 0 dp elevation and
    // 0.4 alpha.
    val disabledStyle = UiCardStyle.UiCardDisabled(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardDefault)),
        border = UiCardBorderStyle.None(),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = 0.4f,
    )
    // Accent and the four styles after it share the 1 dp solid border, each with its own fill and
    // border color attributes.
    val accentStyle = UiCardStyle.UiCardAccent(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardAccent)),
        border = UiCardBorderStyle.Solid(
            color = Color(ColorUtils.getThemeColor(context, R.attr.colorCardAccentBorder)),
            width = borderWidthSolid,
        ),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Border color comes from colorCriticalBorder rather than a card-specific attribute.
    val criticalStyle = UiCardStyle.UiCardCritical(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardCritical)),
        border = UiCardBorderStyle.Solid(
            color = Color(ColorUtils.getThemeColor(context, R.attr.colorCriticalBorder)),
            width = borderWidthSolid,
        ),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Border reuses the general colorAttention color.
    val attentionStyle = UiCardStyle.UiCardAttention(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardAttention)),
        border = UiCardBorderStyle.Solid(
            color = Color(ColorUtils.getThemeColor(context, R.attr.colorAttention)),
            width = borderWidthSolid,
        ),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Border reuses the general colorSuccess color.
    val successStyle =
        UiCardStyle.UiCardSuccess(
            colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardSuccess)),
            border = UiCardBorderStyle.Solid(
                color = Color(ColorUtils.getThemeColor(context, R.attr.colorSuccess)),
                width = borderWidthSolid,
            ),
            borderRadius = borderRadius,
            borderRadiusDefault = borderRadiusDefault,
            elevation = elevation.dp,
            alpha = alpha,
        )
    // Border reuses colorPremium, the same attribute as the flat premium button fill.
    val premiumStyle = UiCardStyle.UiCardPremium(
        colors = Color(ColorUtils.getThemeColor(context, R.attr.colorCardPremium)),
        border = UiCardBorderStyle.Solid(
            color = Color(ColorUtils.getThemeColor(context, R.attr.colorPremium)),
            width = borderWidthSolid,
        ),
        borderRadius = borderRadius,
        borderRadiusDefault = borderRadiusDefault,
        elevation = elevation.dp,
        alpha = alpha,
    )
    // Positional arguments; this order must match the UiCardStyles constructor parameters.
    return UiCardStyles(
        defaultStyle,
        prominentStyle,
        tooltipStyle,
        missingStyle,
        disabledStyle,
        accentStyle,
        criticalStyle,
        attentionStyle,
        successStyle,
        premiumStyle,
    )
}
