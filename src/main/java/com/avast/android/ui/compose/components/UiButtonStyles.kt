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
                    colors = listOf(colors.primary),
                    colorDisabled = Color.Transparent,
                    textColor = colors.onPrimary,
                    textColorDisabled = colors.primary,
                    textAllCaps = false,
                    borderWidth = 0.dp,
                    borderColor = colors.buttonBorder,
                    borderColorDisabled = colors.buttonBorder,
                    borderWidthDefault = 0.dp,
                    borderWidthExtraLarge = 0.dp,
                    cornerRadius = dimens.corners.buttonCornerRadius,
                    textButtonTextColor = listOf(colors.primary),
                    textButtonIconColor = listOf(colors.primary),
                    textButtonTextColorDisabled = colors.disabled,
                    spacing = spacing,
                    iconStartSize = iconSize,
                    iconEndSize = iconSize,
                ),
                premium = UiButtonPremium(
                    colors = premium,
                    colorDisabled = Color.Transparent,
                    textColor = colors.onPrimary,
                    textColorDisabled = premium.first(),
                    textAllCaps = false,
                    borderWidth = 0.dp,
                    borderColor = colors.buttonBorder,
                    borderColorDisabled = colors.buttonBorder,
                    borderWidthDefault = 0.dp,
                    borderWidthExtraLarge = 0.dp,
                    cornerRadius = dimens.corners.buttonCornerRadius,
                    textButtonTextColor = premium,
                    textButtonIconColor = premium,
                    textButtonTextColorDisabled = colors.disabled,
                    spacing = spacing,
                    iconStartSize = iconSize,
                    iconEndSize = iconSize,
                ),
                primaryCritical = UiButtonPrimaryCritical(
                    colors = listOf(colors.critical),
                    colorDisabled = Color.Transparent,
                    textColor = colors.onCritical,
                    textColorDisabled = colors.onSecondary,
                    textAllCaps = false,
                    borderWidth = 0.dp,
                    borderColor = colors.buttonBorder,
                    borderColorDisabled = colors.buttonBorder,
                    borderWidthDefault = 0.dp,
                    borderWidthExtraLarge = 0.dp,
                    cornerRadius = dimens.corners.buttonCornerRadius,
                    textButtonTextColor = listOf(colors.critical),
                    textButtonIconColor = listOf(colors.critical),
                    textButtonTextColorDisabled = colors.disabled,
                    spacing = spacing,
                    iconStartSize = iconSize,
                    iconEndSize = iconSize,
                ),
                secondary = UiButtonSecondary(
                    colors = listOf(Color.Transparent),
                    colorDisabled = colors.secondaryDisabled,
                    textColor = colors.onSecondary,
                    textColorDisabled = colors.onSecondary,
                    textAllCaps = false,
                    borderWidth = 1.dp,
                    borderColor = colors.buttonIcon,
                    borderColorDisabled = colors.buttonIcon,
                    borderWidthDefault = 1.dp,
                    borderWidthExtraLarge = 1.dp,
                    cornerRadius = dimens.corners.buttonCornerRadius,
                    textButtonTextColor = listOf(Color.Transparent),
                    textButtonIconColor = listOf(Color.Transparent),
                    textButtonTextColorDisabled = colors.disabled,
                    spacing = spacing,
                    iconStartSize = iconSize,
                    iconEndSize = iconSize,
                ),
                attention = UiButtonAttention(
                    colors = listOf(colors.attention),
                    colorDisabled = Color.Transparent,
                    textColor = colors.onAttention,
                    textColorDisabled = colors.attention,
                    textAllCaps = false,
                    borderWidth = 0.dp,
                    borderColor = colors.buttonBorder,
                    borderColorDisabled = colors.buttonBorder,
                    borderWidthDefault = 0.dp,
                    borderWidthExtraLarge = 0.dp,
                    cornerRadius = dimens.corners.buttonCornerRadius,
                    textButtonTextColor = listOf(colors.attention),
                    textButtonIconColor = listOf(colors.attention),
                    textButtonTextColorDisabled = colors.disabled,
                    spacing = spacing,
                    iconStartSize = iconSize,
                    iconEndSize = iconSize,
                )
            )
        }
    }
}
