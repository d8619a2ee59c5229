/*
 * Builds the default big-switch colour set from the current UiTheme palette, letting callers
 * override any single colour.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiTheme

public object BigSwitchDefaults {
    /**
     * The defaults are read from UiTheme.colors during composition, which is why this function is
     * composable; only the track colour differs between the checked and unchecked defaults, while
     * thumb, text and icon defaults are the same in both states. Each call returns a new
     * DefaultBigSwitchColors, but equal arguments give equal objects.
     */
    @Composable
    public fun colors(
        checkedThumbColor: Color = UiTheme.colors.brandPrimaryContent,
        checkedTrackColor: Color = UiTheme.colors.brandPrimaryContainerLow,
        checkedTextColor: Color = UiTheme.colors.surfaceContent,
        checkedIconColor: Color = UiTheme.colors.brandPrimaryContainer,
        uncheckedThumbColor: Color = UiTheme.colors.brandPrimaryContent,
        uncheckedTrackColor: Color = UiTheme.colors.surfaceContainerOverlayHighest,
        uncheckedTextColor: Color = UiTheme.colors.surfaceContent,
        uncheckedIconColor: Color = UiTheme.colors.brandPrimaryContainer,
    ): BigSwitchColors = DefaultBigSwitchColors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedTextColor = checkedTextColor,
        checkedIconColor = checkedIconColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedTextColor = uncheckedTextColor,
        uncheckedIconColor = uncheckedIconColor,
    )
}
