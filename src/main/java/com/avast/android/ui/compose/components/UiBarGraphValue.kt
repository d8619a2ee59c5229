/*
 * Pairs one bar's label text with the integer value that sets its height.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable

@Stable
data class UiBarGraphValue(
    val label: String,
    val value: Int,
)
