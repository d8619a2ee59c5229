/*
 * Chooses whether a button's badge sits at start or end.
 */
package com.avast.android.ui.compose.components

enum class UiButtonWithBadgePosition {
    START,
    END
}
