package com.avast.android.cleaner.view.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import com.avast.android.cleaner.ui.R
import com.avast.android.ui.compose.UiTheme

/**
 * Paints a rounded background with a moving diagonal gradient, base to highlight to base. It
 * repeats every 1500 ms while the modified element is on screen. The element's size is captured by
 * onGloballyPositioned into state, and the animation range and gradient are derived from it. Until
 * the first positioning the size is zero, so the gradient has no extent.
 */
fun Modifier.shimmerEffect(): Modifier = composed {

    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")
    // The gradient start sweeps from −2 to +2 widths. For a width of 100, it moves from −200 to
    // 200, so the highlight fully enters and leaves the element.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.value.width.toFloat(),
        targetValue = 2 * size.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500),
        ),
        label = "",
    )

    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            UiTheme.colors.shimmerBase,
            UiTheme.colors.shimmerHighlight,
            UiTheme.colors.shimmerBase,
        ),
        start = Offset(startOffsetX, 0f),
        end = Offset(startOffsetX + size.value.width.toFloat(), size.value.height.toFloat()),
    )

    this
        .background(
            brush = gradientBrush,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen11)),
        )
        .onGloballyPositioned { size.value = it.size }
}
