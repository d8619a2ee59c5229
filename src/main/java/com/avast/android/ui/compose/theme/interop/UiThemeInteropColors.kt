/*
 * Builds the palette and the dimensions of the Compose theme from the Android theme of a context.
 * Each palette colour that has a theme attribute is read from it; colours without one keep the
 * library default. Dimensions are the library defaults.
 */
package com.avast.android.ui.compose.theme.interop

import android.content.Context
import androidx.annotation.AttrRes
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiDimens
import com.avast.android.ui.utils.ColorUtils

fun createColors(context: Context): UiColors {
    fun color(@AttrRes attr: Int) = Color(ColorUtils.getThemeColor(context, attr))
    return UiColors(
        primary = color(R.attr.colorPrimary),
        secondary = color(R.attr.colorSecondary),
        accent = color(R.attr.colorAccent),
        background = color(android.R.attr.colorBackground),
        onBackground = color(R.attr.colorOnBackground),
        surface = color(R.attr.colorCardDefault),
        title = color(R.attr.colorTextPrimary),
        textPrimary = color(R.attr.colorTextPrimary),
        textSecondary = color(R.attr.colorTextSecondary),
        buttonBorder = color(R.attr.colorButtonBorder),
        disabled = color(R.attr.colorDisabled),
        critical = color(R.attr.colorCritical),
        onCritical = color(R.attr.colorOnCritical),
        criticalBorder = color(R.attr.colorCriticalBorder),
        attention = color(R.attr.colorAttention),
        success = color(R.attr.colorSuccess),
        onSuccess = color(R.attr.colorOnSuccess),
        premium = color(R.attr.colorPremium),
        premiumGradientStart = color(R.attr.colorPremiumGradientStart),
        premiumGradientEnd = color(R.attr.colorPremiumGradientEnd),
        prominentSurface = color(R.attr.colorCardProminent),
        tooltipSurface = color(R.attr.colorCardTooltip),
        missingBorder = color(R.attr.colorCardMissingBorder),
        neutral = color(R.attr.colorNeutral),
        fieldInputActive = color(R.attr.colorTextFieldContent),
    )
}

fun createDimens(@Suppress("UNUSED_PARAMETER") context: Context): UiDimens = UiDimens.createDefault()
