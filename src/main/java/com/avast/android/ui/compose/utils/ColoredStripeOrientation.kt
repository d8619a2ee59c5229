/*
 * Chooses the axis for ColoredStripe: VERTICAL shifts the inner path horizontally, HORIZONTAL
 * vertically.
 */
package com.avast.android.ui.compose.utils

public enum class ColoredStripeOrientation {
    VERTICAL, 
    HORIZONTAL
}
