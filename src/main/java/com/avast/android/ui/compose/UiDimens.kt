/*
 * Holds the UI's spacing and corner sizes as one immutable value made of window indents and corner
 * radii. Each indent is a fixed dp size multiplied by one shared scale. The corner radii are plain
 * defaults that callers can override, and createDefault builds both groups at their defaults, with
 * a scale of 1.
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
) {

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
