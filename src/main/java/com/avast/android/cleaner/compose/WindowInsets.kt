/*
 * Adds WindowInsets helpers for no padding and for top app bar padding.
 */
package com.avast.android.cleaner.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable

fun WindowInsets.Companion.zeroWindowInsets() = WindowInsets(0, 0, 0, 0)

/**
 * union keeps each side's larger value, and only then zeroes the bottom, so a left navigation bar
 * of 48 gives left 48 and bottom 0.
 */
val WindowInsets.Companion.topAppBar: WindowInsets
    @Composable
    get() = WindowInsets.safeDrawing
        .union(WindowInsets.navigationBars)
        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
