/*
 * Turns horizontal drags into page changes for a pager of totalPages pages. Remembered state holds
 * the finger offset and a velocity estimate, which the drag callbacks update. On release, the code
 * either reports the neighbouring page through onPageChange or hands the offset to an Animatable
 * that eases it back to zero. The caller gets the modifier, the current offset and the animatable
 * in a PagerDragState, and positions the content with them.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun rememberPagerDragHandler(
    currentPage: Int,
    totalPages: Int,
    containerWidthPx: Float,
    onPageChange: (Int, Int) -> Unit,
): PagerDragState {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Finger offset in pixels while dragging. A negative value means a drag to the left, which
    // targets the next page.
    var dragOffsetX by remember { mutableFloatStateOf(0f) }
    val dragOffsetAnimatable = remember { Animatable(0f) }
    // Velocity is estimated only from the most recent move event, in pixels per second.
    var lastDragTime by remember { mutableLongStateOf(0L) }
    var dragVelocity by remember { mutableFloatStateOf(0f) }

    // Distance rule: half the container width, for example 540 px for a container 1080 px wide.
    val pageChangeThreshold = containerWidthPx * 0.5f
    // Velocity rule: 100 dp per second in pixels, for example 300 px/s at density 3.
    val velocityThreshold = with(density) { 100.dp.toPx() }

    // The detector restarts when the page or the page count changes, so the clamping below never
    // works against a stale currentPage.
    val modifier = Modifier.pointerInput(currentPage, totalPages) {
        detectHorizontalDragGestures(
            onDragStart = {
                lastDragTime = System.currentTimeMillis()
                dragVelocity = 0f
            },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()
                val currentTime = System.currentTimeMillis()
                val timeDelta = (currentTime - lastDragTime).coerceAtLeast(1)
                dragVelocity = (dragAmount / timeDelta) * 1000f
                lastDragTime = currentTime

                val newDragOffset = dragOffsetX + dragAmount
                val direction = if (newDragOffset < 0) 1 else -1
                val targetPage = (currentPage + direction).coerceIn(0, totalPages - 1)

                // The content only follows the finger when there is a page to move to in that direction.
                if (targetPage != currentPage) {
                    // On the first page, a drag to the right gives direction -1 and a target
                    // clamped to 0, which equals currentPage, so the offset stays put.
                    dragOffsetX = newDragOffset
                }
            },
            onDragEnd = {
                val absDragDistance = abs(dragOffsetX)
                val absVelocity = abs(dragVelocity)
                val shouldChangePageByDistance = absDragDistance >= pageChangeThreshold
                val shouldChangePageByVelocity = absVelocity >= velocityThreshold && absDragDistance > 0

                if (shouldChangePageByDistance || shouldChangePageByVelocity) {
                    // A fast fling decides the direction by its velocity sign, even when the
                    // offset points the other way. For example, a release at -500 px/s goes
                    // forward.
                    val direction = when {
                        shouldChangePageByVelocity -> if (dragVelocity < 0) 1 else -1
                        else -> if (dragOffsetX < 0) 1 else -1
                    }
                    // On the last page a forward swipe clamps back to currentPage and falls into
                    // the spring-back branch.
                    val newPage = (currentPage + direction).coerceIn(0, totalPages - 1)

                    if (newPage != currentPage) {
                        // The offset is zeroed at once, without animation, because the caller is
                        // expected to move to newPage.
                        onPageChange(currentPage, newPage)
                        dragOffsetX = 0f
                    } else {
                        // Drags of 10 px or less are reset without an animation.
                        if (absDragDistance > 10f) {
                            scope.launch {
                                // The offset moves from dragOffsetX into the animatable, which
                                // then carries the visible offset while it animates to zero.
                                val currentOffset = dragOffsetX
                                dragOffsetX = 0f
                                dragOffsetAnimatable.snapTo(currentOffset)
                                // Duration is half the distance in milliseconds, clamped to
                                // 100–400. So 300 px takes 150 ms and 1000 px takes 400 ms.
                                val durationMillis = (abs(currentOffset) / 2f).toInt().coerceIn(100, 400)
                                dragOffsetAnimatable.animateTo(
                                    targetValue = 0f,
                                    animationSpec = tween(
                                        durationMillis = durationMillis,
                                        easing = FastOutSlowInEasing,
                                    ),
                                )
                            }
                        } else {
                            dragOffsetX = 0f
                        }
                    }
                } else {
                    // Not far or fast enough: spring back to the current page.
                    if (absDragDistance > 10f) {
                        // Same hand-off and eased return as the clamped-page case above.
                        scope.launch {
                            val currentOffset = dragOffsetX
                            dragOffsetX = 0f
                            dragOffsetAnimatable.snapTo(currentOffset)
                            val durationMillis = (abs(currentOffset) / 2f).toInt().coerceIn(100, 400)
                            dragOffsetAnimatable.animateTo(
                                targetValue = 0f,
                                animationSpec = tween(
                                    durationMillis = durationMillis,
                                    easing = FastOutSlowInEasing,
                                ),
                            )
                        }
                    } else {
                        dragOffsetX = 0f
                    }
                }
                dragVelocity = 0f
            },
        )
    }

    // dragOffsetX is read during composition. Writes from the gesture recompose this function and
    // return a fresh state.
    return PagerDragState(
        modifier = modifier,
        dragOffsetX = dragOffsetX,
        dragOffsetAnimatable = dragOffsetAnimatable,
    )
}
