/*
 * Holds the four colours a tile draws with, already faded for its enabled state. They are compared
 * by value, so a rebuilt instance with the same colours equals the old one.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal class UiTileColors(
    val title: Color,
    val subtitle: Color,
    val iconBackground: Color,
    val outlineTint: Color
) {
    /**
     * Two instances are equal only when all four colours match, and the identity check makes
     * comparing an instance with itself return at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiTileColors) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (iconBackground != other.iconBackground) return false
        if (outlineTint != other.outlineTint) return false

        return true
    }

    /**
     * Folds the same four colours with the multiplier 31, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + iconBackground.hashCode()
        result = 31 * result + outlineTint.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiTileColors(" +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "iconBackground=$iconBackground, " +
            "outlineTint=$outlineTint)"
    }
}
