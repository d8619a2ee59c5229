/*
 * Builds a dashboard card. The card gets a corner glow and a thin colored stripe in a color picked
 * by the card type, then a title, a subtitle and a row of caller-supplied buttons. The content is
 * measured in two passes. First, a template of empty texts and the buttons sets the height. Then
 * the real content is forced to exactly that height, so every card is as tall as the template
 * whatever its text.
 * LocalMultilineText chooses between two layouts: texts that reserve their full line counts, or
 * short texts with a spacer that pushes the buttons down.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import androidx.compose.material3.LocalContentColor
import com.avast.android.ui.compose.LocalDimens
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.ColoredStripe
import com.avast.android.ui.compose.utils.ColoredStripeOrientation
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString

@Composable
fun UiDashboardCard(
    title: LazyString,
    subtitle: LazyString,
    modifier: Modifier = Modifier,
    type: UiDashboardCardType = UiDashboardCardType.DEFAULT,
    buttons: @Composable RowScope.() -> Unit = {},
) {
    // The underlying card is always the default card type; only the glow and stripe colors follow
    // the dashboard type, and both read the same color.
    UiCard(
        modifier = modifier,
        type = UiCardType.DEFAULT,
        header = {
            Glowing(getCardColor(type))
            ColoredStripe(
                width = 2.dp,
                cornerRadius = LocalDimens.current.corners.medium,
                color = getCardColor(type),
                orientation = ColoredStripeOrientation.HORIZONTAL,
            )
        },
        content = {
            CardContentContainer(title, subtitle, buttons)
        }
    )
}

@Composable
private fun CardContentContainer(title: LazyString, subtitle: LazyString, buttons: @Composable (RowScope.() -> Unit)) {
    // Both subcompositions are measured with the incoming constraints, so width limits apply
    // equally to the template and the real content.
    SubcomposeLayout { constraints ->
        // Fixed template; its height is used for the card regardless of the actual texts
        val measurePlaceables = subcompose("measurement") {
            // The template reserves two title lines, three body lines, the buttons row and two 8dp
            // gaps, matching the maxLines used by CardHeader and CardBody.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "", style = UiTheme.typography.titleMedium, minLines = 2)
                Text(text = "", style = UiTheme.typography.bodyMedium, minLines = 3)
                Buttons(buttons)
            }
        }.map { it.measure(constraints) }

        // The fold keeps the tallest template placeable; the Column gives a single one, so this is
        // its height, and an empty list would give 0.
        val maxHeightRequired = measurePlaceables.fold(0) { maxHeight, placeable -> maxOf(placeable.height, maxHeight) }

        // Measuring with equal minHeight and maxHeight makes the content Column exactly the
        // template height, which gives the weighted spacer a bounded space to fill.
        val placeables = subcompose("content") {
            CardContent(
                title = title,
                subtitle = subtitle,
                buttons = buttons,
            )
        }.map { it.measure(constraints.copy(minHeight = maxHeightRequired, maxHeight = maxHeightRequired)) }

        // Every placeable is put at the top-left corner inside a box as wide as the maximum width
        // and as tall as the template.
        layout(constraints.maxWidth, maxHeightRequired) {
            placeables.forEach { placeable ->
                placeable.placeRelative(0, 0)
            }
        }
    }
}

@Composable
private fun CardContent(title: LazyString, subtitle: LazyString, buttons: @Composable (RowScope.() -> Unit)) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CardHeader(title)
        CardBody(subtitle)
        // In the fixed-height Column, the weighted spacer takes all leftover height, so the
        // buttons sit at the bottom; in multiline mode the texts already reserve their lines
        // instead.
        if (!LocalMultilineText.current) {
            Spacer(modifier = Modifier.weight(1f))
        }
        Buttons(buttons)
    }
}

@Composable
private fun CardHeader(text: LazyString, modifier: Modifier = Modifier) {
    // The 48dp end padding keeps the title out of the area at the end side of the card's first
    // line.
    Text(
        text = text.annotatedString(),
        style = UiTheme.typography.titleMedium,
        maxLines = 2,
        minLines = if (LocalMultilineText.current) 2 else 1,
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 48.dp),
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun CardBody(text: LazyString, modifier: Modifier = Modifier) {
    Text(
        text = text.annotatedString(),
        style = UiTheme.typography.bodyMedium,
        maxLines = 3,
        minLines = if (LocalMultilineText.current) 3 else 1,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        color = LocalContentColor.current
    )
}

// When true, header and body always take their full line counts and no spacer is put before the buttons
internal val LocalMultilineText = staticCompositionLocalOf { false }

@Composable
private fun BoxScope.Glowing(color: Color) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .drawBehind {
                // The glow is centered on the top-left corner with a radius of 0.8 of the longer
                // side; a 300 by 200 box gives radius 240, fading from 30% alpha to transparent.
                val maxLength = maxOf(size.width, size.height)
                drawRect(
                    brush = Brush.radialGradient(
                        colors = listOf(color.copy(alpha = 0.3f), Color.Transparent),
                        center = Offset(0f, 0f),
                        radius = 0.8f * maxLength
                    )
                )
            }
    )
}

@Composable
private fun Buttons(content: @Composable (RowScope.() -> Unit)) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * The when is exhaustive over the enum, so any new card type needs its own color branch here.
 */
@Composable
private fun getCardColor(type: UiDashboardCardType) = when (type) {
    UiDashboardCardType.DEFAULT -> UiTheme.colors.cardDefault
    UiDashboardCardType.WARNING -> UiTheme.colors.cardWarning
    UiDashboardCardType.CRITICAL -> UiTheme.colors.cardCritical
}
