/*
 * Lays out buttons in one horizontal row with 8dp gaps, and the row always takes the full maximum
 * width offered. Children tagged ALWAYS_VISIBLE through UiButtonGroupModifier are measured first
 * and take the width they need. The rest share what is left, either split evenly or measured one
 * after another. The row is as tall as its tallest child, and each child is centred vertically.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * False by default; the layout provides true to its content, so anything composed inside the group
 * reads true.
 */
val LocalInButtonGroup: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * Group that keeps the buttons at their own width and places them at [horizontalAlignment] in the
 * row.
 */
@Composable
fun UiButtonGroupHorizontalAligned(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    content: @Composable () -> Unit,
) = UiButtonGroupHorizontal(modifier = modifier, fillWidth = false, horizontal = horizontalAlignment, content = content)

@Composable
fun UiButtonGroupHorizontal(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Filling the width starts the row at the start edge, otherwise it is aligned to the end; with
    // fillWidth true the measure policy ignores the alignment and starts at x = 0.
    UiButtonGroupHorizontal(
        modifier = modifier,
        fillWidth = fillWidth,
        horizontal = if (fillWidth) Alignment.Start else Alignment.End,
        content = content,
    )
}

@Composable
fun UiButtonGroupHorizontal(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    horizontal: Alignment.Horizontal = Alignment.End,
    content: @Composable () -> Unit,
) {
    // Rebuilt only when fillWidth or the alignment changes, since the policy captures both.
    val measurePolicy = remember(fillWidth, horizontal) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                val spaceBetween = 8.dp.toPx().toInt()
                // Width left for children after the gaps, for example 400px max, 8px spacing and 3
                // children give 400 - 16 = 384.
                var remainingWidth = constraints.maxWidth - spaceBetween * (measurables.size - 1)
                var dynamicMeasurements = 0
                var groupHeight = 0

                val placeables = arrayOfNulls<Placeable>(measurables.size)

                measurables.forEachIndexed { index, measurable ->
                    when ((measurable.parentData as? UiButtonGroupModifier)?.priority) {
                        // Children without the modifier count as DEFAULT and are measured in the
                        // second pass.
                        null, UiButtonGroupModifier.Priority.DEFAULT -> dynamicMeasurements++
                        UiButtonGroupModifier.Priority.ALWAYS_VISIBLE -> {
                            // Priority children are measured first so they get room before the
                            // others, and each one shrinks the width left for later children.
                            measurable.measure(Constraints(0, remainingWidth, 0, constraints.maxHeight))
                                .also {
                                    remainingWidth -= it.width
                                }
                                .run {
                                    placeables[index] = this
                                }
                        }
                    }
                }

                // Expand dynamic buttons when filling the width or when their intrinsic widths don't fit
                val shouldExpand = fillWidth || measurables.filterIndexed { index, _ -> placeables[index] == null }
                    .sumOf { it.minIntrinsicWidth(constraints.maxHeight) } > remainingWidth
                // Expanding splits the remaining width evenly by integer division: continuing the
                // example, a 100px priority child leaves 284, so two dynamic children get 142
                // each. Without expansion, each dynamic child takes only what it needs from what
                // is left, in order.
                measurables.forEachIndexed { index, measurable ->
                    if (placeables[index] == null) {
                        if (shouldExpand) {
                            measurable.measure(Constraints.fixedWidth(remainingWidth / dynamicMeasurements))
                                .run {
                                    placeables[index] = this
                                }
                        } else {
                            measurable.measure(Constraints(0, remainingWidth, 0, constraints.maxHeight))
                                .also { remainingWidth -= it.width }
                                .run {
                                    placeables[index] = this
                                }
                        }
                    }
                    // Every slot is filled by now, so the row height ends up as that of the
                    // tallest child.
                    groupHeight = groupHeight.coerceAtLeast(placeables[index]!!.height)
                }

                val groupWidth = constraints.maxWidth

                val childrenLayoutDirection = layoutDirection
                return layout(groupWidth, groupHeight) {

                    val validPlaceables = placeables.filterNotNull()
                    // The offset aligns the total width of children plus gaps within the max
                    // width, for the current layout direction.
                    var posX =
                        if (fillWidth) 0 else horizontal.align(
                            size = validPlaceables.sumOf { it.width } + spaceBetween * (validPlaceables.size - 1),
                            space = constraints.maxWidth,
                            layoutDirection = childrenLayoutDirection,
                        )
                    validPlaceables.forEach { childMeasurable ->
                        childMeasurable.place(
                            x = posX,
                            y = (groupHeight - childMeasurable.height) / 2,
                        )

                        posX += childMeasurable.width + spaceBetween
                    }
                }
            }
        }
    }

    Layout(
        modifier = modifier,
        content = {
            CompositionLocalProvider(LocalInButtonGroup provides true) { content() }
        },
        measurePolicy = measurePolicy,
    )
}
