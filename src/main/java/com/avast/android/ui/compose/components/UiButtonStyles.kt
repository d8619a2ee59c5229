/*
 * Builds the full set of button styles from a theme's colors, shapes, dimensions and gradients.
 * create derives one shared spacing and icon size, then fills one style object per button variant
 * with colors taken from UiColors and the button corner radius from UiDimens. The result is an
 * immutable value, so the same instance can be handed to every button. Nothing is cached; each
 * create call builds new objects.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiDimens
import com.avast.android.ui.compose.UiGradients
import com.avast.android.ui.compose.UiShapes
import com.avast.android.ui.compose.components.UiButtonStyle.UiButtonAttention
import com.avast.android.ui.compose.components.UiButtonStyle.UiButtonPremium
import com.avast.android.ui.compose.components.UiButtonStyle.UiButtonPrimary
import com.avast.android.ui.compose.components.UiButtonStyle.UiButtonPrimaryCritical
import com.avast.android.ui.compose.components.UiButtonStyle.UiButtonSecondary

@Immutable
data class UiButtonStyles(
    val primary: UiButtonPrimary,
    val premium: UiButtonPremium,
    val primaryCritical: UiButtonPrimaryCritical,
    val secondary: UiButtonSecondary,
    val attention: UiButtonAttention,
) {

    companion object {
        /**
         * The shapes parameter is never read. Every corner radius comes from dimens.corners.button
         * instead, so changing UiShapes does not affect buttons.
         */
        fun create(
            colors: UiColors,
            shapes: UiShapes,
            dimens: UiDimens,
            gradients: UiGradients
        ): UiButtonStyles {
            // gradients.premium may be null. In that case the premium style falls back to a
            // single-color list built from colors.premium, so its background and disabled text and
            // icon colors are always a non-null list.
            val premium = gradients.premium ?: listOf(colors.premium)
            // One spacing instance is shared by all five styles. The large and extra large
            // paddings are both 16 dp, so those two sizes differ only in height.
            val spacing = UiButtonSpacing(
                horizontalPaddingSmall = 8.dp,
                horizontalPaddingMedium = 12.dp,
                horizontalPaddingLarge = 16.dp,
                horizontalPaddingExtraLarge = 16.dp,
                iconTextGap = 8.dp,
            )
            // Both the icon and its placeholder use this 24 dp value in every style.
            val iconSize = 24.dp
            // Primary, premium, critical and attention share one pattern: a border color from
            // colors.buttonBorder, a 0 dp border when enabled, a 1 dp border when disabled or
            // focused, and a Color constant for the disabled background and border. Their disabled
            // text and icon colors mostly reuse the background color, except that critical's
            // disabled text uses onSecondary. Secondary instead keeps a 1 dp border at all times,
            // with disabled colors from secondaryDisabled and buttonIcon. Colors are lists so that
            // one entry means a solid color and several can form the premium gradient.
            return UiButtonStyles(
                primary = UiButtonPrimary(
                    backgroundColor = listOf(colors.primary),
                    backgroundBorderColor = colors.buttonBorder,
                    textColor = colors.onPrimary,
                    iconColor = colors.buttonIcon,
                    borderEnabled = true,
                    borderWidth = 0.dp,
                    backgroundColorDisabled = Color.ʽ,
                    backgroundBorderColorDisabled = Color.ʽ,
                    borderWidthDisabled = 1.dp,
                    borderWidthFocused = 1.dp,
                    cornerRadius = dimens.corners.button,
                    textColorDisabled = listOf(colors.primary),
                    iconColorDisabled = listOf(colors.primary),
                    textColorFocused = colors.buttonIcon,
                    spacing = spacing,
                    iconSize = iconSize,
                    iconPlaceholderSize = iconSize,
                ),
                premium = UiButtonPremium(
                    backgroundColor = premium,
                    backgroundBorderColor = colors.buttonBorder,
                    textColor = colors.onPrimary,
                    iconColor = colors.buttonIcon,
                    borderEnabled = true,
                    borderWidth = 0.dp,
                    backgroundColorDisabled = Color.ʽ,
                    backgroundBorderColorDisabled = Color.ʽ,
                    borderWidthDisabled = 1.dp,
                    borderWidthFocused = 1.dp,
                    cornerRadius = dimens.corners.button,
                    textColorDisabled = premium,
                    iconColorDisabled = premium,
                    textColorFocused = colors.buttonIcon,
                    spacing = spacing,
                    iconSize = iconSize,
                    iconPlaceholderSize = iconSize,
                ),
                primaryCritical = UiButtonPrimaryCritical(
                    backgroundColor = listOf(colors.critical),
                    backgroundBorderColor = colors.buttonBorder,
                    textColor = colors.onCritical,
                    iconColor = colors.buttonIcon,
                    borderEnabled = true,
                    borderWidth = 0.dp,
                    backgroundColorDisabled = Color.ʽ,
                    backgroundBorderColorDisabled = Color.ʽ,
                    borderWidthDisabled = 1.dp,
                    borderWidthFocused = 1.dp,
                    cornerRadius = dimens.corners.button,
                    textColorDisabled = listOf(colors.onSecondary),
                    iconColorDisabled = listOf(colors.critical),
                    textColorFocused = colors.buttonIcon,
                    spacing = spacing,
                    iconSize = iconSize,
                    iconPlaceholderSize = iconSize,
                ),
                secondary = UiButtonSecondary(
                    backgroundColor = listOf(Color.ʽ),
                    backgroundBorderColor = Color.ʽ,
                    textColor = colors.onSecondary,
                    iconColor = colors.buttonIcon,
                    borderEnabled = true,
                    borderWidth = 1.dp,
                    backgroundColorDisabled = colors.secondaryDisabled,
                    backgroundBorderColorDisabled = colors.buttonIcon,
                    borderWidthDisabled = 1.dp,
                    borderWidthFocused = 1.dp,
                    cornerRadius = dimens.corners.button,
                    textColorDisabled = listOf(colors.onSecondary),
                    iconColorDisabled = listOf(colors.onSecondary),
                    textColorFocused = colors.buttonIcon,
                    spacing = spacing,
                    iconSize = iconSize,
                    iconPlaceholderSize = iconSize,
                ),
                attention = UiButtonAttention(
                    backgroundColor = listOf(colors.attention),
                    backgroundBorderColor = colors.buttonBorder,
                    textColor = colors.onAttention,
                    iconColor = colors.buttonIcon,
                    borderEnabled = true,
                    borderWidth = 0.dp,
                    backgroundColorDisabled = Color.ʽ,
                    backgroundBorderColorDisabled = Color.ʽ,
                    borderWidthDisabled = 1.dp,
                    borderWidthFocused = 1.dp,
                    cornerRadius = dimens.corners.button,
                    textColorDisabled = listOf(colors.attention),
                    iconColorDisabled = listOf(colors.attention),
                    textColorFocused = colors.buttonIcon,
                    spacing = spacing,
                    iconSize = iconSize,
                    iconPlaceholderSize = iconSize,
                )
            )
        }
    }
}
