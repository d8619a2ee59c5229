/*
 * Holds the UI's spacing and corner sizes as one immutable value made of window indents, corner
 * radii and the spacings between blocks. Each indent is a fixed dp size multiplied by one shared
 * scale. The corner radii and spacings are plain defaults that callers can override, and
 * createDefault builds the groups at their defaults, with a scale of 1.
 */
package com.avast.android.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines dimensions used across the UI.
 */
@Immutable
data class UiDimens(
        val windowIndent: WindowIndent,
        val corners: Corners,
        val spacing: Spacing = Spacing(),
) {

    /**
     * Gaps between and around blocks of content, from small to large.
     */
    @Immutable
    data class Spacing(
            val small: Dp = 8.dp,
            val medium: Dp = 16.dp,
            val large: Dp = 24.dp,
    )

    /**
     * The scale is applied once, when the object is built; for example, a scale of 1.5 makes
     * startIndent 24.dp and bottomLargeIndent 48.dp.
     */
    @Immutable
    data class WindowIndent(
            private val scale: Float = 1f,
    ) {
        val startIndent = 16.dp * scale
        val topLargeIndent = 16.dp * scale

        val smallIndent = 4.dp * scale
        val mediumIndent = 8.dp * scale
        val endIndent = 16.dp * scale
        val topIndent = 4.dp * scale
        val bottomIndent = 4.dp * scale
        val bottomLargeIndent = 32.dp * scale
    }

    /**
     * These radii ignore WindowIndent's scale.
     */
    @Immutable
    data class Corners(
            val cardCornerRadius: Dp = 12.dp,
            val popoverCornerRadius: Dp = 12.dp,
            val dialogCornerRadius: Dp = 12.dp,
            val bottomSheetCornerRadius: Dp = 12.dp,
            val buttonCornerRadius: Dp = 24.dp,
            val buttonCornerRadiusSmall: Dp = 18.dp,
            /** Radius of mid-sized rounded details such as coloured card stripes. */
            val medium: Dp = cardCornerRadius,
    )

    companion object {
        fun createDefault(): UiDimens {
            return UiDimens(
                    windowIndent = WindowIndent(),
                    corners = Corners(),
            )
        }
    }
}
