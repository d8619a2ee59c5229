/*
 * Supplies the checkbox style through composition, and reading it where no value was provided
 * throws an error.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.staticCompositionLocalOf

val LocalUiCheckboxStyle = staticCompositionLocalOf<UiCheckboxStyle> {
    error("Checkbox style not defined")
}
