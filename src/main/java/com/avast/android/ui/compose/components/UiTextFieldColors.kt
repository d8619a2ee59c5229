/*
 * Picks a text field color from the enabled, error and focus flags.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class UiTextFieldColors internal constructor(
    val focusedColor: Color,
    val unfocusedColor: Color,
    val disabledColor: Color,
    val errorColor: Color,
) {
    /**
     * The order of the branches sets priority: disabled beats error, and error beats focus. For
     * example, enabled, error and focused gives errorColor.
     */
    fun colorForState(isEnabled: Boolean, isError: Boolean, isFocused: Boolean) = when {
        !isEnabled -> disabledColor
        isError -> errorColor
        isFocused -> focusedColor
        else -> unfocusedColor
    }
}
