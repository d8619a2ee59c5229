/*
 * Forces left-to-right layout for the wrapped content, whatever direction the locale sets.
 */
package com.avast.android.cleaner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun WithLtrLayoutDirection(content: @Composable () -> Unit) {
    // Only content and its descendants see Ltr; the surrounding layout keeps its own direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        content()
    }
}
