/*
 * Declares the composition local through which legacy card styles reach composables.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defines the [UiCardLegacyStyle] to be used to render legacy cards
 */
val LocalUiCardLegacyStyle: ProvidableCompositionLocal<UiCardLegacyStyle> = staticCompositionLocalOf {
    // Reading it with no provider throws.
    error("Card style not defined")
}
