/*
 * Draws a ring chart where each value gets a colored arc sized by its share of the total, with
 * optional content centered inside the ring. The state overloads, taking either a snapshot or a
 * StateFlow, turn the center content model into an icon or a title and subtitle block. They pass
 * that block down as a composable lambda. The list overload adds the default size, and the last
 * overload does the measuring and drawing. Center text colors and fallback styles come from the UI
 * composition locals.
 */
package com.avast.android.ui.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.utils.string
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun UiCircularGraph(state: UiCircularGraphState, modifier: Modifier = Modifier) {
    UiCircularGraph(
        state.values,
        modifier = modifier
    ) {
        // The lambda is always passed from here, so the center box is always composed; a null
        // model just leaves it empty.
        when (val centerContentModel = state.centerContentModel) {
            is UiCircularGraphCenterContent.IconContent -> UiCircularGraphCenterContentIcon(
                icon = centerContentModel.icon,
            )

            is UiCircularGraphCenterContent.TextContent -> UiCircularGraphCenterContentText(
                title = centerContentModel.title.string(),
                subtitle = centerContentModel.subtitle.string(),
                titleStyle = centerContentModel.titleStyle,
                subTitleStyle = centerContentModel.subTitleStyle,
                autoSizeText = centerContentModel.autoSizeText
            )

            null -> Unit
        }
    }
}

@Composable
public fun UiCircularGraph(state: StateFlow<UiCircularGraphState>, modifier: Modifier = Modifier) {
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes the graph with the latest state.
    val model by state.collectAsStateWithLifecycle()
    UiCircularGraph(model, modifier)
}

/**
 * These values sum to 50, so the first entry takes 60% of the ring (216°) and each of the others
 * takes 10% (36°).
 */
public val defaultValues: List<UiCircularGraphValueModel> = listOf(
    UiCircularGraphValueModel(30, Color(0xFF00796B)),
    UiCircularGraphValueModel(5, Color(0xFFFF8A65)),
    UiCircularGraphValueModel(5, Color(0xFF8E24AA)),
    UiCircularGraphValueModel(5, Color(0xFF1E88E5)),
    UiCircularGraphValueModel(5, Color(0xFFFFEB3B)),
)

@Composable
public fun UiCircularGraph(
    values: List<UiCircularGraphValueModel>,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    UiCircularGraph(
        values = values,
        size = UiCircularGraphSize.DEFAULT,
        content = content,
        modifier = modifier
    )
}

@Composable
public fun UiCircularGraphCenterContentIcon(
    icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // The icon is a drawable resource id resolved through painterResource, centered within the
    // given modifier bounds.
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription,
        )
    }
}

@Composable
public fun UiCircularGraphCenterContentText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle? = null,
    subTitleStyle: TextStyle? = null,
    autoSizeText: Boolean = false
) {
    // A titleStyle or subTitleStyle passed in overrides the typography fallback, while the colors
    // always come from the theme.
    val colors = LocalUiColors.current
    val typography = LocalUiTypography.current

    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both branches use the same layout: the title stays on one line and the subtitle wraps to
        // at most two lines, both ellipsized. Only the composable that renders them differs.
        if (autoSizeText) {
            UiAutoSizeText(
                text = title,
                color = colors.textPrimary,
                style = titleStyle ?: typography.primaryStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            UiAutoSizeText(
                text = subtitle,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = subTitleStyle ?: typography.secondaryStyle,
                maxLines = 2,
                softWrap = true,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            Text(
                text = title,
                color = colors.textPrimary,
                style = titleStyle ?: typography.primaryStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = subtitle,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = subTitleStyle ?: typography.secondaryStyle,
                maxLines = 2,
                softWrap = true,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
public fun UiCircularGraph(
    values: List<UiCircularGraphValueModel>,
    size: UiCircularGraphSize,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    // Each arc's angle is its value divided by this total, times 360, so the shares always fill
    // the full circle.
    val totalResource = values.sumOf { it.value }
    val angles = values.map { model ->
        animateFloatAsState(model.value.toFloat() / totalResource.toFloat() * 360f).value
    }
    // The stroke is 12dp wide and centered on the arc path, so 6dp of it extends past the arc's
    // bounds. The 8dp canvas padding keeps that overflow inside the box.
    Box(modifier.size(size.graphSize), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize().padding(8.dp)) {
            val gapAngle = 4.dp.toPx()

            // Arcs start at the top; each one is shifted by the gap so segments stay apart.
            var startAngle = 270f - gapAngle

            // Each arc starts gapAngle after the running start and sweeps half a gap less than its
            // share. With the default values, the first arc starts at 270 (the top) and the second
            // at 270 + 216. zip pairs values with their animated angles, so an empty list draws
            // nothing.
            values.zip(angles).forEach { (data, angle) ->
                drawArc(
                    color = data.color,
                    startAngle = startAngle + gapAngle,
                    sweepAngle = angle - gapAngle / 2,
                    useCenter = false,
                    style = Stroke(12.dp.toPx())
                )
                // The start advances by the full share, not by the drawn sweep, so every segment
                // keeps the same offset from its slot.
                startAngle += angle
            }
        }

        // With no content lambda, only the ring is drawn and no center box is composed.
        if (content != null) {
            Box(Modifier.size(size.centerContentSize), contentAlignment = Alignment.Center) {
                content()
            }
        }
    }
}
