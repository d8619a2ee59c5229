/*
 * Draws a circular scan indicator: a disc with a sweep gradient that spins without end, two thin
 * rings, and an optional title and crossfading subtitle centered on top. UiScanProgress runs the
 * rotation animation and passes the current angle to ProgressGradient on every frame, and
 * ProgressGradient only paints. The disc and the rings share one radius, so the outer box is sized
 * to twice that radius to hold them.
 */
package com.avast.android.ui.compose.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import com.avast.android.ui.compose.UiTheme

/**
 * size is a radius, not a diameter, so 40.dp gives an 80.dp square. durationMillis is the time for
 * one full turn.
 */
@Composable
fun UiScanProgress(
    size: Dp,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    durationMillis: Int = 2000,
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Linear easing with Restart makes the angle climb steadily from 0 to 360 and then jump back
    // to 0. Because 0 and 360 degrees look the same, the jump shows no seam.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )

    Box(
        modifier = modifier.size(size * 2),
    ) {
        ProgressGradient(
            size = size,
            rotation = rotation,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body2Medium,
                )
            }
            subtitle?.let {
                // Keyed on the subtitle text, so changing the text crossfades old and new. Setting
                // the subtitle to null removes this block at once, with no fade.
                AnimatedContent(
                    targetState = it,
                    transitionSpec = {
                        fadeIn() togetherWith fadeOut()
                    },
                ) { targetState ->
                    Text(
                        text = targetState,
                        modifier = Modifier.padding(8.dp),
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.overline,
                    )
                }
            }
        }
    }
}

@Composable
private fun ProgressGradient(
    size: Dp,
    rotation: Float,
    modifier: Modifier = Modifier,
) {
    // Both colors are read here because the Canvas draw lambda is not composable and cannot read
    // the theme or composition locals.
    val baseColor = UiTheme.colors.alert
    val backdropBlurColor = LocalContentColor.current

    Canvas(modifier = modifier) {
        // Sweep gradient rotated around the center by the current animation angle
        rotate(rotation) {
            // With no center given, the circle sits at the canvas center. Its radius equals size,
            // so on the 2 * size canvas it touches the edges. Angles before the 0.25 stop take the
            // first stop's color, so the first quarter of the sweep stays transparent before the
            // gradient ramps to 40% alpha.
            drawCircle(
                brush = Brush.sweepGradient(
                    0.25f to Color.Transparent,
                    1.0f to baseColor.copy(alpha = 0.4f),
                ),
                radius = size.toPx(),
            )
        }

        // Stroke width 2f is in pixels, so the line does not get wider on denser screens.
        drawCircle(
            color = baseColor,
            radius = size.toPx(),
            style = Stroke(2f),
        )

        drawCircle(
            color = backdropBlurColor,
            radius = size.toPx() * 0.5916f,
            alpha = 0.4f,
            style = Stroke(2f),
        )
    }
}
