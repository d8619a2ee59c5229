/*
 * Dims a color for the disabled state by multiplying its alpha. For example, alpha 0.5 becomes 0.2
 * with the default 0.4, while enabled colors keep their alpha.
 */
package com.avast.android.ui.utils

import androidx.compose.ui.graphics.Color

internal fun Color.withAlpha(isEnabled: Boolean, disabledAlpha: Float = 0.4f): Color {
    return copy(alpha = this.alpha * if (isEnabled) 1f else disabledAlpha)
}
