/*
 * Builds the five Compose button styles (primary, premium, critical, secondary, attention) from
 * values resolved on an Android Context's theme. Colors come through ColorUtils.getThemeColor,
 * flags through AttrsUtils.getThemeBoolean and sizes through DimensionUtils.dpToDp.
 * createButtonStyles first computes the values several styles share: the premium color list, one
 * spacing object and one corner radius. It then fills each style and bundles them into
 * UiButtonStyles. Every value is read when the function is called, so the result reflects the
 * theme the context has at that moment.
 */
package com.avast.android.ui.compose.theme.interop.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiButtonSpacing
import com.avast.android.ui.compose.components.UiButtonStyle
import com.avast.android.ui.compose.components.UiButtonStyles
import com.avast.android.ui.utils.AttrsUtils
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.ui.utils.DimensionUtils

/**
 * Reads the five spacing dimensions from button theme attributes. Each Float that dpToDp returns
 * is wrapped directly in Dp. createButtonStyles calls this once, and the same instance is handed
 * to all five styles.
 */
private fun createSpacing(context: Context) = UiButtonSpacing(
    startInnerPadding = Dp(DimensionUtils.dpToDp(context, R.attr.buttonStartInnerPadding)),
    endInnerPadding = Dp(DimensionUtils.dpToDp(context, R.attr.buttonEndInnerPadding)),
    iconSpacing = Dp(DimensionUtils.dpToDp(context, R.attr.buttonIconSpacing)),
    size = Dp(DimensionUtils.dpToDp(context, R.attr.buttonSize)),
    height = Dp(DimensionUtils.dpToDp(context, R.attr.buttonHeight)),
)

/**
 * Premium colors are resolved before any style is built. The premium style passes that one list as
 * its fill, its extra-large fill and its extra-large text colors. Every other style reads its own
 * attributes, with fixed values or Color.Unspecified where a property is not themed.
 */
fun createButtonStyles(context: Context): UiButtonStyles {
    // The theme decides whether the premium button uses a gradient or a single color
    val premiumColors =
        if (AttrsUtils.getThemeBoolean(context, R.attr.buttonPremiumGradient, default = true)) {
            // Gradient branch, taken when buttonPremiumGradient is true. default = true is passed
            // as the fallback for getThemeBoolean. The list holds three color entries in order:
            // the first two from colorPremiumGradientStart, then one from colorPremiumGradientEnd.
            listOf(
                Color(ColorUtils.getThemeColor(context, R.attr.colorPremiumGradientStart)),
                Color(ColorUtils.getThemeColor(context, R.attr.colorPremiumGradientStart)),
                Color(ColorUtils.getThemeColor(context, R.attr.colorPremiumGradientEnd)),
            )
        } else {
            // Flat branch, a one-element list from colorPremium. Both branches yield a
            // List<Color>, so the premium style takes either shape without a separate code path.
            listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorPremium)))
        }
    // One spacing object shared by all styles, so a spacing attribute change affects every button
    // type equally.
    val spacing = createSpacing(context)
    // Fixed 24 dp rather than a theme attribute. Every style uses it for both borderRadiusDefault
    // and borderRadiusExtraLarge, so editing it reshapes all five buttons in both sizes.
    val cornerRadius = 24.dp

    // Primary fill is a one-color list from colorButtonPrimary. The extra-large variant fills and
    // colors its text with colorAccent. hasAllCaps is read from buttonAllCaps with a true
    // fallback, the same way as in every other style.
    val primary = UiButtonStyle.UiButtonPrimary(
        colors = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPrimary))),
        borderColorDefault = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonBorder)),
        colorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPrimaryDisabled)),
        borderColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        hasAllCaps = AttrsUtils.getThemeBoolean(context, R.attr.buttonAllCaps, default = true),
        borderWidthDefault = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPrimaryBorderWidth)),
        cornerColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPrimaryCorner)),
        iconColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPrimaryIcon)),
        iconSizeStart = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPrimaryBorderWidth)),
        iconSizeEnd = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPrimaryIconSizeEnd)),
        borderWidthExtraLarge = Dp(DimensionUtils.dpToDp(context, R.attr.buttonBorderWidthExtraLarge)),
        colorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorAccent))),
        textColorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorAccent))),
        textColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        spacing = spacing,
        borderRadiusDefault = cornerRadius,
        borderRadiusExtraLarge = cornerRadius,
    )

    // Premium shares border, disabled-text and all-caps sources with primary. Its icon sizes are
    // read from the primary attributes. colors, colorsExtraLarge and textColorsExtraLarge are all
    // the premiumColors list, so with the gradient on, extra-large text gets the same three
    // entries as the fill.
    val premium = UiButtonStyle.UiButtonPremium(
        colors = premiumColors,
        borderColorDefault = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonBorder)),
        colorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPremiumDisabled)),
        borderColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        hasAllCaps = AttrsUtils.getThemeBoolean(context, R.attr.buttonAllCaps, default = true),
        borderWidthDefault = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPremiumBorderWidth)),
        cornerColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPremiumCorner)),
        iconColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonPremiumIcon)),
        iconSizeStart = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPrimaryBorderWidth)),
        iconSizeEnd = Dp(DimensionUtils.dpToDp(context, R.attr.buttonPrimaryIconSizeEnd)),
        borderWidthExtraLarge = Dp(DimensionUtils.dpToDp(context, R.attr.buttonBorderWidthExtraLarge)),
        colorsExtraLarge = premiumColors,
        textColorsExtraLarge = premiumColors,
        textColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        spacing = spacing,
        borderRadiusDefault = cornerRadius,
        borderRadiusExtraLarge = cornerRadius,
    )

    // Critical leaves iconColor as Color.Unspecified, Compose's sentinel for no color set, instead
    // of reading a theme attribute. Its extra-large variant fills with colorNeutral while keeping
    // text in colorCritical.
    val critical = UiButtonStyle.UiButtonPrimaryCritical(
        colors = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorCritical))),
        borderColorDefault = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonBorder)),
        colorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonCriticalDisabled)),
        borderColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        hasAllCaps = AttrsUtils.getThemeBoolean(context, R.attr.buttonAllCaps, default = true),
        borderWidthDefault = Dp(DimensionUtils.dpToDp(context, R.attr.buttonCriticalBorderWidth)),
        cornerColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonCriticalCorner)),
        iconColor = Color.Unspecified,
        iconSizeStart = Dp(DimensionUtils.dpToDp(context, R.attr.buttonCriticalBorderWidth)),
        iconSizeEnd = Dp(DimensionUtils.dpToDp(context, R.attr.buttonCriticalIconSizeEnd)),
        borderWidthExtraLarge = Dp(DimensionUtils.dpToDp(context, R.attr.buttonBorderWidthExtraLarge)),
        colorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorNeutral))),
        textColorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorCritical))),
        textColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        spacing = spacing,
        borderRadiusDefault = cornerRadius,
        borderRadiusExtraLarge = cornerRadius,
    )

    // Secondary has no default border color (Color.Unspecified). Its disabled fill and its
    // extra-large fill and text colors all come from colorSecondary.
    val secondary = UiButtonStyle.UiButtonSecondary(
        colors = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorButtonSecondary))),
        borderColorDefault = Color.Unspecified,
        colorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorSecondary)),
        borderColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        hasAllCaps = AttrsUtils.getThemeBoolean(context, R.attr.buttonAllCaps, default = true),
        borderWidthDefault = Dp(DimensionUtils.dpToDp(context, R.attr.buttonSecondaryBorderWidth)),
        cornerColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonSecondaryCorner)),
        iconColor = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonSecondaryIcon)),
        iconSizeStart = Dp(DimensionUtils.dpToDp(context, R.attr.buttonSecondaryBorderWidth)),
        iconSizeEnd = Dp(DimensionUtils.dpToDp(context, R.attr.buttonSecondaryIconSizeEnd)),
        borderWidthExtraLarge = Dp(DimensionUtils.dpToDp(context, R.attr.buttonBorderWidthExtraLarge)),
        colorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorSecondary))),
        textColorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorSecondary))),
        textColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        spacing = spacing,
        borderRadiusDefault = cornerRadius,
        borderRadiusExtraLarge = cornerRadius,
    )

    // Attention reads no theme value for its default border width or icon sizes: all three are
    // fixed at 0 dp, and its corner and icon colors are Unspecified. Only the extra-large border
    // width and the colors come from the theme.
    val attention = UiButtonStyle.UiButtonAttention(
        colors = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorAttention))),
        borderColorDefault = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonBorder)),
        colorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorButtonAttentionDisabled)),
        borderColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        hasAllCaps = AttrsUtils.getThemeBoolean(context, R.attr.buttonAllCaps, default = true),
        borderWidthDefault = 0.dp,
        cornerColor = Color.Unspecified,
        iconColor = Color.Unspecified,
        iconSizeStart = 0.dp,
        iconSizeEnd = 0.dp,
        borderWidthExtraLarge = Dp(DimensionUtils.dpToDp(context, R.attr.buttonBorderWidthExtraLarge)),
        colorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorAttention))),
        textColorsExtraLarge = listOf(Color(ColorUtils.getThemeColor(context, R.attr.colorAttention))),
        textColorDisabled = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        spacing = spacing,
        borderRadiusDefault = cornerRadius,
        borderRadiusExtraLarge = cornerRadius,
    )

    // Arguments are positional, so their order must follow the UiButtonStyles constructor's
    // parameter order.
    return UiButtonStyles(primary, premium, critical, secondary, attention)
}
