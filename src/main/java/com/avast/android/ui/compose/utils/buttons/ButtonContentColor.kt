/*
 * Picks the colour a button draws a part with: its content (label and icons) or its border, each
 * with an enabled and a disabled value taken from the button's style.
 */
package com.avast.android.ui.compose.utils.buttons

import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.components.UiButtonStyle

enum class ButtonContentType {
    CONTENT,
    BORDER,
}

fun resolveButtonContentColor(
    style: UiButtonStyle,
    isEnabled: Boolean,
    type: ButtonContentType = ButtonContentType.CONTENT,
): Color = when (type) {
    ButtonContentType.CONTENT -> if (isEnabled) style.textColor else style.textColorDisabled
    ButtonContentType.BORDER -> if (isEnabled) style.borderColor else style.borderColorDisabled
}
