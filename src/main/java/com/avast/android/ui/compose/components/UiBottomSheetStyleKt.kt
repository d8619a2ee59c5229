/*
 * Exposes the bottom sheet style as a static composition local with no default value.
 */
@file:JvmName("UiBottomSheetStyleKt")

package com.avast.android.ui.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalUiBottomSheetStyle: ProvidableCompositionLocal<UiBottomSheetStyle> =
    staticCompositionLocalOf {
        // Reading this local with no provider above it throws IllegalStateException.
        error("Bottom sheet style not defined")
    }
