/*
 * Derives the UI's gradients from its colors. The premium gradient exists only when both the
 * premium start and end colors are set; otherwise it is null, so readers must handle its absence.
 * The primary and secondary brand gradients run between two palette colours each.
 */
package com.avast.android.ui.compose

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defines gradients used across the UI.
 */
data class UiGradients(
        val premium: ImmutableList<Color>?,
        /** Brand gradient, from the primary to the tertiary colour. */
        val primary: ImmutableList<Color> = persistentListOf(),
        /** Secondary brand gradient, from the secondary to the accent colour. */
        val secondary: ImmutableList<Color>? = null,
) {
    companion object {
        internal fun fromColors(colors: UiColors): UiGradients {
            return UiGradients(
                    premium = buildGradientList(colors),
                    primary = persistentListOf(colors.primary, colors.tertiary),
                    secondary = persistentListOf(colors.secondary, colors.accent),
            )
        }

        private fun buildGradientList(colors: UiColors): ImmutableList<Color>? {
            if (colors.premiumGradientStart != null && colors.premiumGradientEnd != null) {
                // The start color fills two of the three stops, so the list is always three
                // colors: start, start, end.
                val gradientColors = persistentListOf(colors.premiumGradientStart, colors.premiumGradientStart, colors.premiumGradientEnd)
                return gradientColors
            }
            return null
        }
    }
}
