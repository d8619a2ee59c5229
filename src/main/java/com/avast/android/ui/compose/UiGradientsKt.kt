/*
 * Exposes the gradients through composition; reading it where no value is provided throws
 * "Gradients not defined".
 */
@file:JvmName("UiGradientsKt")

package com.avast.android.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalGradients: ProvidableCompositionLocal<UiGradients> = compositionLocalOf { error("Gradients not defined") }
