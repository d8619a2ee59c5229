/*
 * Draws a circular gauge whose arc fills in proportion to a current value over a total, with
 * optional icon, centre and bottom slots. The public composable reads style, angle and content
 * settings, picks fallback colours and slot content, scales the diameter by screen density, and
 * hands plain values to a private composable. That composable derives a clamped progress fraction
 * and optionally animates it. A Canvas then draws the track and the progress arc, either as one
 * arc or as dashes laid out by computeGaugeSegments. While loading, the progress arc is hidden,
 * the box shimmers and every slot shows grey skeleton blocks instead of its content.
 */
package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.avast.android.ui.compose.components.UiCircularGraphCenterContentText
import com.avast.android.ui.compose.utils.shimmer.uiShimmer
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiTypography
import kotlin.math.max

/**
 * A graph displaying a progress or percentage value.
 *
 * @param state Graph state holding the current and the total progress.
 * @param modifier Graph modifier.
 * @param style Graph style.
 * @param angle Graph angle.
 * @param content Graph content.
 * @param centerContent Graph center content. If specified, it will override [content]'s center content. If not specified, [content]'s center content will be displayed in the middle of the graph.
 * @param bottomContent Graph bottom content. If specified, it will override [content]'s bottom content. If not specified, [content]'s bottom content will be displayed at the bottom of the graph.
 */
@Composable
fun UiGaugeGraph(
    state: UiGaugeState,
    modifier: Modifier = Modifier,
    style: UiGaugeStyle = UiGaugeStyle(),
    angle: UiGaugeAngle = UiGaugeAngle(),
    content: UiGaugeContent = UiGaugeContent(),
    centerContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    val density = LocalDensity.current.density
    // At density 1 or below the raw density is the scale; above 1 the density is capped at
    // maxScaleWithFontScaleFactor, so with density 2.0 and maxScaleWithFontScaleFactor 1.2 the scale becomes 1.2.
    val scale = if (density <= 1.0f) {
        density
    } else {
        density.coerceAtMost(style.size.maxScaleWithFontScaleFactor)
    }
    val current = state.currentProgress
    val total = state.totalProgress
    val graphModifier = modifier.size(style.size.diameter * scale)

    val uiSize = style.size
    val startAngle = angle.startAngle
    val sweepAngle = angle.sweepAngle
    val isLoading = style.statusType == UiGaugeStatus.Loading
    // Explicit colours win; otherwise the defaults for the status type are used, and the status
    // chip below repeats the same choice.
    val colors = style.colors ?: UiGaugeDefaults.colors(style.statusType)
    val trackStyle = UiGaugeTrack.resolvedStyle(style.track)
    val dashGap = style.track.dashGap
    // Guarantees at least one dash, so a zero or negative dashCount still draws a track.
    val dashCount = max(style.track.dashCount, 1)
    val iconRes = content.topIcon
    // Resolves to the private Int-and-Dp overload of UiGaugeTopIcon, which draws the resource
    // image at topIconSize.
    val topIcon: (@Composable () -> Unit)? = if (iconRes != null) {
        {
            UiGaugeTopIcon(iconRes, style.size.topIconSize)
        }
    } else {
        null
    }
    // A caller-supplied centre slot replaces the default text; a missing title or subtitle shows
    // as empty text rather than being omitted.
    val resolvedCenterContent: @Composable () -> Unit = centerContent ?: {
        UiCircularGraphCenterContentText(
            title = content.centerTitle ?: "",
            subtitle = content.centerSubtitle ?: "",
            titleStyle = LocalUiTypography.current.titleLarge.copy(
                color = LocalUiColors.current.textPrimary,
                fontSize = 40.sp,
            ),
            subTitleStyle = LocalUiTypography.current.bodyMedium.copy(
                color = LocalUiColors.current.textSecondary,
            ),
        )
    }
    val statusText = content.statusText
    // The bottom slot stays null only when the caller passes none and there is no status text, so
    // nothing is drawn beneath the gauge.
    val resolvedBottomContent: (@Composable () -> Unit)? = bottomContent ?: if (statusText != null) {
        {
            UiGaugeStatusChip(statusText, style.colors ?: UiGaugeDefaults.colors(style.statusType))
        }
    } else {
        null
    }


    UiGaugeGraph(
        current = current,
        total = total,
        modifier = graphModifier,
        uiSize = uiSize,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        animate = style.animation.animate,
        animationDurationMillis = style.animation.durationMillis,
        colors = colors,
        trackStyle = trackStyle,
        dashGap = dashGap,
        dashCount = dashCount,
        topIcon = topIcon,
        centerContent = resolvedCenterContent,
        bottomContent = resolvedBottomContent,
        isLoading = isLoading,
    )
}

/**
 * Draws the gauge from already resolved values; the defaults here only apply to calls that leave
 * arguments out.
 */
@Composable
private fun UiGaugeGraph(
    current: Float,
    total: Float,
    modifier: Modifier = Modifier,
    uiSize: UiGaugeSize = UiGaugeSize.large,
    startAngle: Float = 135f,
    sweepAngle: Float = 270f,
    animate: Boolean = true,
    animationDurationMillis: Int = 800,
    colors: UiGaugeColors = UiGaugeDefaults.colors(UiGaugeStatus.Neutral),
    trackStyle: UiGaugeTrackStyle = UiGaugeTrackStyle.Line,
    dashGap: Dp = 0.dp,
    dashCount: Int = 5,
    topIcon: (@Composable () -> Unit)? = null,
    centerContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
) {
    // A non-positive total yields zero progress instead of dividing by zero; for example 30 of 120
    // gives 0.25, and 150 of 120 is clamped to 1.
    val rawProgress = if (total > 0f) current / total else 0f
    val progress = rawProgress.coerceIn(0f, 1f)

    // Both branches return a State, so the delegated read works the same whether or not animation
    // is enabled.
    val animated by if (animate) {
        // Animate percentage from 0 to current on first composition, and on future changes.
        var started by remember { mutableStateOf(false) }
        // started flips to true only after the first composition, so the first target is 0 and the
        // tween then runs from 0 to progress.
        LaunchedEffect(Unit) { started = true }
        androidx.compose.animation.core.animateFloatAsState(
            targetValue = if (started) progress else 0f,
            animationSpec = tween(
                durationMillis = animationDurationMillis,
                easing = androidx.compose.animation.core.FastOutSlowInEasing,
            ),
            label = "gaugeProgress",
        )
    } else {
        rememberUpdatedState(progress)
    }

    // Forcing a square keeps the arc circular even if the caller's modifier gives a non-square
    // size.
    val boxModifier = modifier
        .aspectRatio(1.0f)
        .let { if (isLoading) it.uiShimmer() else it }

    // Accessibility reads the target progress, not the animated value, so the reported value does
    // not lag behind the animation.
    Box(
        modifier = boxModifier
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f) },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
        ) {
            // Capping the stroke at half the smaller side stops the arc rectangle from shrinking
            // below zero.
            val strokeWidth = uiSize.stroke.toPx().coerceAtMost(size.minDimension / 2f)
            val halfStroke = strokeWidth / 2f
            val inset = 2 * halfStroke
            // The arc rectangle shrinks by one stroke width and is offset by half a stroke, so a
            // 20 px stroke on a 200 px canvas gives a 180 px arc at (10, 10), and the stroke's
            // outer edge touches the canvas bounds.
            val arcSize = size.copy(width = size.width - inset, height = size.height - inset)
            val resolvedTrackStyle = UiGaugeTrack.resolvedStyle(UiGaugeTrack(trackStyle, dashGap, dashCount))
            val isDashed = resolvedTrackStyle == UiGaugeTrackStyle.Dashed
            // When the track is not dashed, gap 0 and count 1 are passed, so computeGaugeSegments
            // returns a single segment.
            val segments = computeGaugeSegments(
                startAngle,
                sweepAngle,
                resolvedTrackStyle,
                if (isDashed) dashGap else 0.dp,
                if (isDashed) dashCount.coerceAtLeast(1) else 1,
            )
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            val topLeft = Offset(halfStroke, halfStroke)

            // A single-segment track is drawn as one arc over the whole sweep; otherwise one arc
            // is drawn for each dash.
            val trackStarts = if (segments.count == 1) listOf(segments.trackStart) else segments.segmentStarts
            val trackSweep = if (segments.count == 1) segments.trackSweep else segments.segmentSweep
            for (start in trackStarts) {
                drawArcSegment(topLeft, arcSize, stroke, colors.track, start, trackSweep)
            }

            // Progress is skipped while loading, at zero progress, or when the clamped sweep is
            // zero.
            if (!isLoading && animated > 0f && segments.trackSweep > 0f) {
                // The fill is measured in degrees along the whole track, gaps included; at 270
                // degrees and half progress it is 135.
                val filledSweep = (segments.trackSweep * animated).coerceIn(0f, segments.trackSweep)
                // Keep the progress arc slightly short of its end until the progress is complete.
                var remaining = if (animated < 1f) (filledSweep - 0.5f).coerceAtLeast(0f) else filledSweep
                if (segments.count == 1) {
                    drawArcSegment(topLeft, arcSize, stroke, colors.progress, segments.trackStart, remaining)
                } else {
                    // Before every dash except the first, the preceding gap's degrees are
                    // subtracted, so progress that falls within a gap is used up there. With 270
                    // degrees, 5 dashes and a 10-degree gap, each dash is 46 degrees; half
                    // progress leaves 134.5, which draws 46, 46 and then 22.5 degrees.
                    segments.segmentStarts.forEachIndexed { index, start ->
                        if (remaining > 0f) {
                            if (index > 0) {
                                remaining -= segments.gap
                            }
                            if (remaining > 0f) {
                                // A dash is filled at most to its own length; whatever is left
                                // carries on to the next dash.
                                val sweep = remaining.coerceAtMost(segments.segmentSweep)
                                drawArcSegment(topLeft, arcSize, stroke, colors.progress, start, sweep)
                                remaining -= sweep
                            }
                        }
                    }
                }
            }
        }

        // Alignment is applied from the parent Box scope, pinning the icon slot to the top centre
        // of the square gauge.
        UiGaugeTopIcon(
            size = uiSize,
            modifier = Modifier.align(Alignment.TopCenter),
            content = topIcon,
            isLoading = isLoading,
        )

        // With an icon present, the centre slot is pushed down by half the icon size so the two do
        // not overlap.
        val centerPadding = if (topIcon != null) Modifier.padding(top = uiSize.topIconSize / 2) else Modifier
        UiCircularGraphCenterContent(
            content = centerContent,
            modifier = Modifier
                .size(uiSize.innerContentSize)
                .then(centerPadding),
            size = uiSize,
            isLoading = isLoading,
        )

        UiCircularGraphBottomContent(
            size = uiSize,
            content = bottomContent,
            isLoading = isLoading,
        )
    }
}

/**
 * Centre slot; when loading, it shows two skeleton bars at 70% and 45% of innerContentSize instead
 * of the content.
 */
@Composable
fun UiCircularGraphCenterContent(
    modifier: Modifier = Modifier,
    size: UiGaugeSize = UiGaugeSize.large,
    content: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(width = size.innerContentSize * 0.7f, height = 18.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(LocalUiColors.current.skeleton),
                )
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(width = size.innerContentSize * 0.45f, height = 12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(LocalUiColors.current.skeleton),
                )
            }
        } else {
            content?.invoke()
        }
    }
}

// region Shared top icon composable
@Composable
fun UiGaugeTopIcon(
    modifier: Modifier = Modifier,
    size: UiGaugeSize = UiGaugeSize.large,
    content: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
) {
    // The icon is pushed down by twice the content spacing plus twice the stroke width; for
    // example, 8 dp spacing and 12 dp stroke give 40 dp.
    val topSafe = (size.contentSpacing * 2) + (size.stroke * 2)
    Box(
        modifier = modifier
            .size(size.innerContentSize)
            .padding(top = topSafe),
        contentAlignment = Alignment.TopCenter,
    ) {
        if (isLoading) {
            Box(
                modifier = Modifier
                    .size(size.topIconSize)
                    .clip(RoundedCornerShape(4.dp))
                    .background(LocalUiColors.current.skeleton),
            )
        } else {
            content?.invoke()
        }
    }
}

/**
 * Shows the drawable resource at a fixed size with no content description, so accessibility
 * services skip it.
 */
@Composable
private fun UiGaugeTopIcon(iconRes: Int, size: Dp = 24.dp) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(size),
    )
}
// endregion

// region Shared arc drawing helpers
private fun DrawScope.drawArcSegment(
    topLeft: Offset,
    size: Size,
    stroke: Stroke,
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
) {
    // Zero or negative sweeps are not drawn, which is how empty dashes and zero fills disappear;
    // useCenter false draws an open arc with the stroke's round caps.
    if (sweepAngle > 0f) {
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = size,
            style = stroke,
        )
    }
}
// endregion

// region Shared computation helpers
private data class GaugeSegments(
    val count: Int,
    val trackStart: Float,
    val trackSweep: Float,
    val segmentSweep: Float,
    val segmentStarts: List<Float>,
    val gap: Float,
)

/**
 * Maps any angle into [0, 360); Kotlin's % keeps the sign of the dividend, so -45 becomes 315
 * after adding 360, and 450 becomes 90. NaN and infinities become 0.
 */
private fun normalizeAngle(angle: Float): Float {
    if (angle.isInfinite() || angle.isNaN()) return 0f
    val mod = angle % 360f
    return if (mod < 0f) mod + 360f else mod
}

/**
 * Sweep is clamped, not wrapped, so 400 becomes 360 and -10 becomes 0; NaN and infinities become
 * 0.
 */
private fun clampAngle(angle: Float): Float {
    if (angle.isInfinite() || angle.isNaN()) return 0f
    return angle.coerceIn(0f, 360f)
}

/**
 * Splits the clamped sweep into equal dashes separated by equal gaps, returning the starting angle
 * of every dash. The Line style and a single dash both give one segment covering the whole sweep.
 */
private fun computeGaugeSegments(
    startAngle: Float,
    sweepAngle: Float,
    trackStyle: UiGaugeTrackStyle,
    dashGap: Dp,
    dashCount: Int,
): GaugeSegments {
    val safeStart = normalizeAngle(startAngle)
    val safeSweep = clampAngle(sweepAngle)

    if (trackStyle == UiGaugeTrackStyle.Line) {
        return GaugeSegments(
            count = 1,
            trackStart = safeStart,
            trackSweep = safeSweep,
            segmentSweep = safeSweep,
            segmentStarts = listOf(safeStart),
            gap = 0f,
        )
    }

    // The gap value in dp is used as an angle in degrees.
    val gapAngle = if (dashGap <= 0.dp) 0f else dashGap.value
    val count = max(dashCount, 1)
    // Limits each gap so that all gaps together never exceed the sweep; with 3 dashes over 270
    // degrees and a 200-degree gap, the gap becomes 135 and the dashes shrink to 0.
    val maxGap = if (count > 1) (safeSweep / (count - 1)) else 0f
    val effectiveGap = (if (count <= 1) 0f else gapAngle).coerceAtMost(maxGap)
    val totalGaps = effectiveGap * (count - 1)
    val available = max(safeSweep - totalGaps, 0f)
    // count is at least 1 here, so the division is always defined; for 270 degrees, 5 dashes and a
    // 10-degree gap: (270 - 40) / 5 = 46.
    val segmentSweep = if (count > 0) available / count else 0f

    // A lone dash has no gaps, so it is returned as the whole sweep, just like the Line style.
    if (count == 1) {
        return GaugeSegments(
            count = 1,
            trackStart = safeStart,
            trackSweep = safeSweep,
            segmentSweep = safeSweep,
            segmentStarts = listOf(safeStart),
            gap = 0f,
        )
    }

    val list = ArrayList<Float>(count)
    var current = safeStart
    // Each start advances by one dash plus one gap; from 135 the starts are 135, 191, 247, 303 and
    // 359, and the last dash ends at 405, which is 135 + 270. Starts are not wrapped back into [0,
    // 360).
    repeat(count) {
        list.add(current)
        current += segmentSweep + effectiveGap
    }

    return GaugeSegments(
        count = count,
        trackStart = safeStart,
        trackSweep = safeSweep,
        segmentSweep = segmentSweep,
        segmentStarts = list,
        gap = effectiveGap,
    )
}
// endregion

// region Shared composable content areas
@Composable
fun UiCircularGraphBottomContent(
    modifier: Modifier = Modifier,
    size: UiGaugeSize = UiGaugeSize.large,
    content: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
) {
    // Bottom slot; fills the gauge and sits at the bottom centre, raised by contentSpacing, with a
    // skeleton bar at 60% of innerContentSize while loading.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = size.contentSpacing),
        contentAlignment = Alignment.BottomCenter,
    ) {
        if (isLoading) {
            Box(
                modifier = Modifier
                    .size(width = size.innerContentSize * 0.6f, height = 28.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(LocalUiColors.current.skeleton),
            )
        } else {
            content?.invoke()
        }
    }
}
// endregion

@Composable
private fun UiGaugeStatusChip(text: String, colors: UiGaugeColors) {
    // The chip keeps the status text to one centred line and cuts long text off with an ellipsis.
    val chipBackground = colors.chipBackground
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = chipBackground,
    ) {
        Text(
            text = text,
            style = LocalUiTypography.current.labelSmall.copy(color = colors.chipContent),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
        )
    }
}
