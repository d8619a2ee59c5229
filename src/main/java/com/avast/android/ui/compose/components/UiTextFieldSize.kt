/*
 * Lists the two text field sizes, standard and large.
 */
package com.avast.android.ui.compose.components

enum class UiTextFieldSize {
    STANDARD,
    LARGE
}
