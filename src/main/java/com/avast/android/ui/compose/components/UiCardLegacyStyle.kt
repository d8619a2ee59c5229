/*
 * Declares the composition local through which legacy card styles reach composables, and the
 * legacy card style itself, which carries no settings of its own: every legacy style is equal.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defines the [UiCardLegacyStyle] to be used to render legacy cards
 */
val LocalUiCardLegacyStyle: ProvidableCompositionLocal<UiCardLegacyStyle> = staticCompositionLocalOf {
    // Reading it with no provider throws.
    error("Card style not defined")
}

@Immutable
class UiCardLegacyStyle private constructor() {
    override fun equals(other: Any?): Boolean = other is UiCardLegacyStyle

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "UiCardLegacyStyle()"

    companion object {
        fun default(): UiCardLegacyStyle = UiCardLegacyStyle()
    }
}
