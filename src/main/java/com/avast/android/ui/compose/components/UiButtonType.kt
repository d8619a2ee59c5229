/*
 * The five button variants, mirroring the five fields of UiButtonStyles.
 */
package com.avast.android.ui.compose.components

enum class UiButtonType {
    PRIMARY,
    PRIMARY_CRITICAL,
    PREMIUM,
    SECONDARY,
    ATTENTION;
}
