/*
 * Syncs the visible card wrappers with the first three data items and animates each card to its
 * stack slot. Items not yet shown, matched by id, get a new wrapper inserted at their index. Each
 * wrapper then either fades out and is removed, if its item left the first three, or animates
 * alpha, offset, scale, z-index and shadow toward its index's values. Every animation is a
 * separate 500 ms coroutine in the receiver scope, so they all run together.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateVisibleCards(
    items: ImmutableList<UiDashboardCardStack.Item>,
    visibleCards: SnapshotStateList<CardWrapper<UiDashboardCardStack.Item>>
) {
    val firstThreeItems = items.take(3)

    firstThreeItems.forEachIndexed { index, item ->
        // the data item is already inside one of the visible cards, skip it
        if (visibleCards.any { it.tag.id == item.id }) {
            return@forEachIndexed
        }

        val wrapper = CardWrapper.create(index, item)
        // Unless three cards are already visible, a new card starts at the offset of the slot
        // above it, so it slides into place.
        if (!(index == 3 || visibleCards.size == 3)) {
            wrapper.offset.snapTo(CardWrapper.stackOffset(index - 1).dp)
        }

        visibleCards.add(index, wrapper)
    }

    visibleCards.forEach { wrapper ->
        val dataIndex = firstThreeItems.indexOfFirst { it.id == wrapper.tag?.id }
        if (dataIndex < 0) {
            // wrapper holds a data model that is no longer displayed, remove it from the stack
            launch {
                wrapper.alpha.animateTo(0f, tween(500))
                // Removal follows the fade, so the card stays drawn until it is invisible.
                visibleCards.remove(wrapper)
            }
        } else {
            launch {
                wrapper.alpha.animateTo(1f, tween(500))
            }
            launch {
                wrapper.offset.animateTo(CardWrapper.stackOffset(dataIndex).dp, tween(500))
            }
            launch {
                wrapper.scale.animateTo(CardWrapper.stackScale(dataIndex), tween(500))
            }
            launch {
                wrapper.zIndex.animateTo(CardWrapper.stackZIndex(dataIndex), tween(500))
            }
            launch {
                wrapper.shadowOpacity.animateTo(CardWrapper.stackShadowOpacity(dataIndex), tween(500))
            }
        }
    }
}
