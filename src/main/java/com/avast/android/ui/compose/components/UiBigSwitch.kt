/*
 * Implements a large two-state switch whose round thumb can be tapped or dragged between two
 * anchors, with on and off labels sliding beside it. UiBigSwitch owns an AnchoredDraggableState
 * with anchors at 0 and ThumbTravel. Two LaunchedEffects keep that state and the caller's checked
 * value in sync in both directions. The toggleable and anchoredDraggable modifiers share one
 * interaction source. SwitchImpl reads the live drag offset through a lambda that only offset
 * lambdas call, draws the track on a Canvas, and raises the thumb's shadow while any press or drag
 * is active.
 */
package com.avast.android.ui.compose.components

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders Big switch component.
 *
 * @param modifier [Modifier] to be applied to the component.
 * @param checked Represents a switch is checked or toggled off.
 * @param onCheckedChange Callback called when user toggle an switch. If null the switch will be disabled.
 * @param onLabel Label of the enabled switch (`true` state).
 * @param offLabel label of the disabled switch (`false` state).
 * @param interactionSource [MutableInteractionSource] representing the stream of
 * [Interaction]s for this SwitchImpl. You can create and pass in your own remembered
 * [MutableInteractionSource] if you want to observe [Interaction]s and customize the
 * appearance / behavior of this SwitchImpl in different [Interaction]s.
 * @param colors [BigSwitchColors] that will be used to resolve the background and icon color for
 * this SwitchImpl in different states. See [BigSwitchDefaults.colors].
 */
@Composable
public fun UiBigSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onLabel: String = "",
    offLabel: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: BigSwitchColors = BigSwitchDefaults.colors(),
) {
    // Pixel offset of the true anchor: ThumbTravel is 160dp minus 48dp, or 112dp, which is 224px
    // at density 2.
    val thumbPx = with(LocalDensity.current) { ThumbTravel.toPx() }

    // Flipped after every user change so the sync effect below runs again even if [checked] stays the same
    var forceAnimationCheck by remember { mutableStateOf(false) }

    // The 100 ms tween the state uses to settle onto an anchor after a release or an animateTo
    // call.
    val animationSpec = remember { TweenSpec<Float>(durationMillis = 100) }
    // Used by the state to decay the velocity of a fling.
    val decaySpec = remember { exponentialDecay<Float>() }

    // Serves only as the velocity threshold, in px per second: 125dp at density 2 gives 250 px/s.
    val totalDragPx = with(LocalDensity.current) { DragDistance.toPx() }

    // Keyed on pixel sizes, so a density change rebuilds the state with new anchors. The checked
    // value is read as initialValue only at that time; later changes arrive through the
    // inverse-sync effect.
    val anchoredDraggableState = remember(thumbPx, totalDragPx) {
        val anchors = DraggableAnchors<Boolean> {
            false at 0f
            true at thumbPx
        }
        // On release, the state moves to the other anchor only past 70% of the distance between
        // anchors (224px gives 156.8px), or when the fling is faster than totalDragPx per second.
        AnchoredDraggableState(
            initialValue = checked,
            anchors = anchors,
            positionalThreshold = { totalDistance: Float -> totalDistance * 0.7f },
            velocityThreshold = { totalDragPx },
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = decaySpec,
        )
    }

    // Read through updated state so the long-lived effect below sees the latest callback and value
    // without restarting.
    val currentOnCheckedChange by rememberUpdatedState(onCheckedChange)
    val currentChecked by rememberUpdatedState(checked)

    // Forward sync: each time a drag settles on a value that differs from checked, the caller is
    // told. Flipping forceAnimationCheck reruns the inverse effect, so if the caller keeps checked
    // unchanged the thumb animates back.
    LaunchedEffect(anchoredDraggableState) {
        snapshotFlow { anchoredDraggableState.currentValue }
            .collectLatest { newValue ->
                if (currentChecked != newValue) {
                    currentOnCheckedChange?.invoke(newValue)
                    forceAnimationCheck = !forceAnimationCheck
                }
            }
    }

    // Catch external changes (inverse sync)
    LaunchedEffect(checked, forceAnimationCheck) {
        // When the caller accepted a dragged value, both already match and no animation starts.
        if (checked != anchoredDraggableState.currentValue) {
            anchoredDraggableState.animateTo(checked)
        }
    }

    // The offset lambdas below mirror in RTL, so drag deltas are reversed to keep the thumb under
    // the finger.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // Taps call onCheckedChange directly with the negated value. The thumb then moves only when
    // the caller passes back a new checked value, which the inverse-sync effect animates.
    // Indication is null because the ripple is drawn on the thumb through the same interaction
    // source.
    val toggleUpdatedModifier = if (onCheckedChange != null) {
        Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            role = Role.Switch,
            onValueChange = onCheckedChange,
        )
    } else Modifier

    // clipToBounds hides the labels as they slide past the track. Both gestures are disabled
    // together when there is no callback.
    val wrapperModifier = modifier
        .wrapContentWidth()
        .clipToBounds()
        .minimumInteractiveComponentSize()
        .then(toggleUpdatedModifier)
        .anchoredDraggable(
            state = anchoredDraggableState,
            reverseDirection = isRtl,
            orientation = Orientation.Horizontal,
            enabled = onCheckedChange != null,
            interactionSource = interactionSource,
            startDragImmediately = false,
        )
        .wrapContentSize(Alignment.Center)
        .size(
            width = TrackWidth,
            height = ContainerHeight,
        )

    Box(
        modifier = wrapperModifier,
    ) {
        // Gets the target value rather than the settled one, so colours and the icon flip as soon
        // as a drag crosses the threshold. The offset is passed as a lambda so a drag only reruns
        // the offset lambdas.
        this.SwitchImpl(
            checked = anchoredDraggableState.targetValue,
            colors = colors,
            thumbValue = { anchoredDraggableState.requireOffset() },
            interactionSource = interactionSource,
            onLabel = onLabel,
            offLabel = offLabel,
        )
    }
}

@Composable
private fun BoxScope.SwitchImpl(
    checked: Boolean,
    colors: BigSwitchColors,
    thumbValue: () -> Float,
    interactionSource: InteractionSource,
    onLabel: String,
    offLabel: String,
) {
    // Holds the presses and drags still in progress; while it is non-empty the thumb is raised.
    val interactions = remember { mutableStateListOf<Interaction>() }
    LaunchedEffect(interactionSource) {
        // Each Release or Cancel removes its matching Press or Start, so the list empties once
        // every gesture has ended. Other interactions are ignored.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }

    // The resting elevation is 1dp (BorderWidth); it becomes 6dp while pressed or dragged.
    val elevation = if (interactions.isNotEmpty()) {
        PressedElevation
    } else {
        BorderWidth
    }

    val trackColor = colors.trackColor(checked)
    val iconColor = colors.iconColor(checked)
    val textColor = colors.textColor(checked)

    // The track stroke is ThumbSize, 48dp, centred vertically in the canvas.
    Canvas(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize(),
        onDraw = {
            drawTrack(
                color = trackColor,
                width = BigTrackWidth.toPx(),
                strokeWidth = ThumbSize.toPx(),
            )
        },
    )

    val thumbColor = colors.thumbColor(checked)

    val density = LocalDensity.current
    // Same travel as the true anchor, used to park the on label off to the start side.
    val thumbTravelPx = with(density) { ThumbTravel.toPx() }

    Box(
        contentAlignment = Alignment.CenterStart,
    ) {
        // Sits one full travel to the start side when the offset is 0, and reaches 0 at the true
        // anchor. Halfway, at 56dp, it sits at -56dp. The end padding keeps the text clear of the
        // thumb.
        Text(
            text = onLabel,
            modifier = Modifier
                .width(BigTrackWidth)
                .padding(end = TrackHeight)
                .offset { IntOffset(-thumbTravelPx.roundToInt() + thumbValue().roundToInt(), 0) },
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = UiTheme.typography.body1,
        )

        // Insets the thumb by (48dp - 40dp) / 2 = 4dp so it sits inside the rounded end of the
        // 48dp-thick track.
        Box(
            modifier = Modifier.padding(start = (ThumbSize - TrackHeight) / 2),
        ) {
            // thumb / pill with a shadow that gets stronger if user presses the switch
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset { IntOffset(thumbValue().roundToInt(), 0) }
                    .indication(interactionSource, ripple(bounded = false, radius = IconSize))
                    .size(TrackHeight)
                    .shadow(
                        elevation = elevation,
                        shape = CircleShape,
                        clip = false,
                    )
                    .background(
                        color = thumbColor,
                        shape = CircleShape,
                    ),
            )
            // Centred on the Box, which the 40dp thumb sizes. It moves with the same offset and
            // picks its drawable from the target value.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (checked) R.drawable.ic_switch_checked else R.drawable.ic_switch_unchecked,
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset { IntOffset(thumbValue().roundToInt(), 0) },
                tint = iconColor,
            )
        }

        // Starts at 0 and slides toward the end by the thumb offset, leaving as the on label
        // enters. Halfway it is at +56dp. The start padding leaves room for the thumb.
        Text(
            text = offLabel,
            modifier = Modifier
                .width(BigTrackWidth)
                .padding(start = TrackHeight)
                .offset { IntOffset(thumbValue().roundToInt(), 0) },
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = UiTheme.typography.body1,
        )
    }
}

// Draws the rounded track as a thick line centered vertically in the canvas
private fun DrawScope.drawTrack(color: Color, width: Float, strokeWidth: Float) {
    // Round caps reach half the stroke past each endpoint. Insetting both ends by that amount
    // keeps the shape within 0 to width: 160dp with a 48dp stroke draws from 24 to 136, and the
    // caps reach 0 and 160.
    val midOffset = strokeWidth / 2

    drawLine(
        color = color,
        start = Offset(
            x = midOffset,
            y = center.y,
        ),
        end = Offset(
            x = width - midOffset,
            y = center.y,
        ),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
}

/**
 * Keeps its own state and feeds every change back, so the switch is controlled by the caller.
 */
@Composable
private fun BigSwitchPreview(checked: Boolean = false) {
    var checkedState by remember { mutableStateOf(checked) }

    UiBigSwitch(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        checked = checkedState,
        onCheckedChange = { checkedState = it },
        onLabel = "ON",
        offLabel = "OFF",
    )
}

private val ThumbSize = 48.dp
private val TrackHeight = 40.dp
/**
 * Width of the track, the canvas and each label.
 */
private val BigTrackWidth = 160.dp

private val TrackWidth = BigTrackWidth
private val ContainerHeight = TrackHeight
/**
 * Distance from the false anchor to the true anchor: 160dp - 48dp = 112dp.
 */
private val ThumbTravel = TrackWidth - ThumbSize
private val BorderWidth = 1.dp
private val PressedElevation = 6.dp
/**
 * Used as the radius of the unbounded ripple on the thumb.
 */
private val IconSize = 24.dp

/**
 * Read as a velocity threshold, not as a distance.
 */
private val DragDistance = 125.dp
