/*
 * A determinate horizontal progress bar in the theme's colours: the filled part shows progress
 * from 0 to 1 over the track.
 */
package com.avast.android.ui.compose.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiTheme

@Composable
fun UiLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = UiTheme.colors.primary,
    trackColor: Color = UiTheme.colors.surfaceVariant,
) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = trackColor,
    )
}
