/*
 * Exposes the shapes through composition; reading it where no value is provided throws "Shapes not
 * defined".
 */
@file:JvmName("UiShapesKt")

package com.avast.android.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalShapes: ProvidableCompositionLocal<UiShapes> = compositionLocalOf { error("Shapes not defined") }
