/*
 * Singleton holding a fixed palette of three opaque colors given as ARGB literals.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.ui.graphics.Color

data object ArcSegmentColors {
    val firstColor = Color(0xFF6A233F)
    val secondColor = Color(0xFFF48162)
    val thirdColor = Color(0xFF3396A1)
}
