/*
 * Gives composables one access point to the current theme values. Each property reads its
 * composition local at call time, so it works only inside composition and returns the value from
 * the nearest provider above the caller; dimens, shapes and gradients throw when no provider
 * exists.
 */
package com.avast.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object UiTheme {
    val colors: UiColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: UiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val dimens: UiDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalDimens.current

    val shapes: UiShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val gradients: UiGradients
        @Composable
        @ReadOnlyComposable
        get() = LocalGradients.current
}
