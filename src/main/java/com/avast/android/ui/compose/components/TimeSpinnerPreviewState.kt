/*
 * Carries the two preview flags, both false by default and mutable so preview providers can set
 * them.
 */
package com.avast.android.ui.compose.components

internal data class TimeSpinnerPreviewState(
    var is24HourFormat: Boolean = false,
    var isEnabled: Boolean = false,
)
