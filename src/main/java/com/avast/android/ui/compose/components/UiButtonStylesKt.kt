/*
 * Static composition local for button styles; reading it without a provided value throws.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalUiButtonStyles: ProvidableCompositionLocal<UiButtonStyles> =
    staticCompositionLocalOf { error("Button styles not defined") }
