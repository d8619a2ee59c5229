/*
 * Exposes the dimensions through composition; reading it where no value is provided throws "Dimens
 * not defined".
 */
@file:JvmName("UiDimensKt")

package com.avast.android.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDimens: ProvidableCompositionLocal<UiDimens> = compositionLocalOf { error("Dimens not defined") }
