/*
 * Supplies the current text field style to composables, and reading it without a provider throws
 * an IllegalStateException.
 */
@file:JvmName("UiTextFieldStyleKt")

package com.avast.android.ui.compose.components

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalUiTextFieldStyle = staticCompositionLocalOf<UiTextFieldStyle> { error("Text field styles not defined") }
