/*
 * Declares the colour lookups a big switch uses for its thumb, text, track and icon, each chosen
 * from one boolean flag.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
public interface BigSwitchColors {

    /**
     * Each lookup is composable, so an implementation may read theme or composition state when it
     * picks a colour.
     */
    @Composable
    public fun thumbColor(enabled: Boolean): Color

    @Composable
    public fun textColor(enabled: Boolean): Color

    @Composable
    public fun trackColor(enabled: Boolean): Color

    @Composable
    public fun iconColor(enabled: Boolean): Color
}
