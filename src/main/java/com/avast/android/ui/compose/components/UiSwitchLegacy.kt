/*
 * Renders a two-state switch whose thumb can be tapped or dragged between two horizontal anchors.
 * UiSwitchLegacy owns an AnchoredDraggableState with anchors at 0 and at 38dp in pixels. Two
 * coroutines keep that state in step with the caller's checked value: drag results are reported
 * through onCheckedChange, and the thumb then animates to whatever checked the caller holds.
 * SwitchImpl draws a centred track and a circular thumb, scaling the drag offset down to the
 * thumb's real 20dp travel. thumbColor and trackColor pick colours from LocalUiSwitchLegacyStyle
 * and the current content colour.
 */
package com.avast.android.ui.compose.components

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UiSwitchLegacy(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
) {
    // Without a callback the switch is display-only, with no toggle semantics or tap handling, and
    // dragging is also disabled further down. Indication is null here because the ripple is drawn
    // on the thumb through the same interaction source.
    val toggleableModifier = if (onCheckedChange != null) {
        Modifier
            .minimumInteractiveComponentSize()
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
    } else {
        Modifier
    }
    // This equals the 38dp box width and is the true anchor, so the drag offset always ranges from
    // 0 to thumbWidthPx.
    val thumbWidthPx = with(LocalDensity.current) { 38.dp.toPx() }

    // This is flipped only to rerun the animation effect below, and its value carries no meaning.
    var forceAnimationCheck by remember { mutableStateOf(false) }

    val velocityThresholdPx = with(LocalDensity.current) { 125.dp.toPx() }

    // The state is created once, so initialValue and the anchors use the first composition's
    // checked value and pixel width, and later checked changes reach it only through the animation
    // effect. A release slower than 125dp/s settles on the other anchor only past 60% of the
    // anchor distance, for example 45.6px of 76px at density 2.
    val anchoredDraggableState = remember {
        AnchoredDraggableState(
            initialValue = checked,
            anchors = DraggableAnchors {
                false at 0f
                true at thumbWidthPx
            },
            positionalThreshold = { distance: Float ->
                distance * 0.6f
            },
            velocityThreshold = {
                velocityThresholdPx
            },
            snapAnimationSpec = tween(durationMillis = 100),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // These let the long-lived collector below read the latest callback and checked value without
    // restarting.
    val currentOnCheckedChange by rememberUpdatedState(onCheckedChange)
    val currentChecked by rememberUpdatedState(checked)

    // This runs for the state's lifetime, and whenever a drag or fling settles on an anchor that
    // differs from checked, the caller is told.
    LaunchedEffect(key1 = anchoredDraggableState) {
        snapshotFlow {
            anchoredDraggableState.currentValue
        }.collectLatest { newValue ->
            if (currentChecked != newValue) {
                // If the caller rejects the change and keeps checked as it was, the flip still
                // reruns the next effect, which animates the thumb back to checked.
                currentOnCheckedChange?.invoke(newValue)
                // restarts the effect below even when checked does not change
                forceAnimationCheck = !forceAnimationCheck
            }
        }
    }

    // This drives the thumb from outside: a tap through toggleable changes checked in the caller,
    // and this effect animates the thumb to match. Nothing runs when the thumb already rests on
    // checked.
    LaunchedEffect(checked, forceAnimationCheck) {
        if (checked != anchoredDraggableState.currentValue) {
            anchoredDraggableState.animateTo(checked)
        }
    }

    val layoutDirection = LocalLayoutDirection.current

    // In RTL the offset modifier moves the thumb leftward, so the drag is reversed to make a
    // leftward drag grow the offset. startDragImmediately = false waits for touch slop, so plain
    // taps still reach toggleable.
    val sizeDraggableModifier = modifier
        .then(toggleableModifier)
        .size(width = 38.dp, height = 18.dp)
        .anchoredDraggable(
            state = anchoredDraggableState,
            orientation = Orientation.Horizontal,
            enabled = enabled && onCheckedChange != null,
            reverseDirection = layoutDirection == LayoutDirection.Rtl,
            interactionSource = interactionSource,
            startDragImmediately = false
        )

    // The offset is passed as a lambda so it is read only while the thumb is placed, which lets
    // drags move the thumb without recomposing SwitchImpl.
    SwitchImpl(
        modifier = sizeDraggableModifier,
        checked = checked,
        enabled = enabled,
        source = interactionSource,
        drawOffset = {
            anchoredDraggableState.requireOffset()
        }
    )
}

@Composable
private fun SwitchImpl(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    source: InteractionSource,
    drawOffset: () -> Float
) {
    val trackColor = trackColor(enabled, checked)
    val thumbColor = thumbColor(enabled, checked)
    val trackShape = CircleShape
    val thumbShape = CircleShape

    Box(
        modifier = modifier
    ) {
        // The track is 20x12dp, centred in the 38x18dp box.
        Spacer(
            modifier = Modifier
                .size(width = 20.dp, height = 12.dp)
                .align(Alignment.Center)
                .clip(trackShape)
                .background(trackColor)
        )
        // The 18dp thumb starts at the box start, and x maps 0 to 38dp-in-pixels onto 0 to 20dp.
        // For example, at density 2 an offset of 76px gives 40px, so the thumb ends flush with the
        // box's end edge.
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset {
                    // Convert drawing offset to translation UX offset-
                    IntOffset(
                        /**
                         * Thumb offset mapping
                         * 0  X 0
                         * | U |
                         * 38 X 20
                         */
                        x = ((drawOffset() / 38f) * 20).roundToInt(),
                        y = 0
                    )
                }
                .size(size = 18.dp)
                .clip(thumbShape)
                .indication(
                    interactionSource = source,
                    indication = ripple()
                )
                .background(thumbColor)
                .graphicsLayer(
                    shadowElevation = with(LocalDensity.current) { 9.dp.toPx() },
                    shape = thumbShape,
                    clip = false
                )
        )
    }
}

/**
 * This holds its own checked state and accepts every change, so the switch can be tried without a
 * parent.
 */
@Composable
private fun PreviewInteractive(enabled: Boolean, checked: Boolean = false) {
    var check by remember { mutableStateOf(checked) }
    UiSwitchLegacy(checked = check, onCheckedChange = { check = it }, enabled = enabled)
}

/**
 * A disabled thumb uses thumbDisabled whatever checked is.
 */
@Composable
fun thumbColor(enabled: Boolean, checked: Boolean): Color {
    val style = LocalUiSwitchLegacyStyle.current
    return when {
        enabled -> when {
            checked -> style.thumbOn
            else -> style.thumbOff
        }

        else -> style.thumbDisabled
    }
}

@Composable
fun trackColor(enabled: Boolean, checked: Boolean): Color {
    val textColor = LocalContentColor.current
    val style = LocalUiSwitchLegacyStyle.current
    // Only an enabled, checked switch uses style.trackOn, and every other case tints the current
    // content colour with trackAlpha or trackAlphaDisabled.
    return remember(enabled, checked, style, textColor) {
        when {
            enabled -> when {
                checked -> style.trackOn
                else -> textColor.copy(alpha = style.trackAlpha)
            }

            else -> textColor.copy(alpha = style.trackAlphaDisabled)
        }
    }
}
