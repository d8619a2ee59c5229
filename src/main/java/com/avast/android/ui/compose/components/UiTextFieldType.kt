/*
 * Lists the two ways a text field can be drawn, underlined or outlined.
 */
package com.avast.android.ui.compose.components

enum class UiTextFieldType {
    UNDERLINED,
    OUTLINED
}
