package com.avast.android.cleaner.dashboard.personalhome.view

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.view.compose.TileMatrixData
import com.avast.android.cleaner.view.compose.TileMatrix
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiElevatedCard
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun EditableDashboardCardsView(
    modifier: Modifier = Modifier,
    cards: List<DashboardCustomizableCard>,
    onIgnoreOne: (DashboardCustomizableCard) -> Unit = {},
    onIgnoreTwo: (DashboardCustomizableCard) -> Unit = {},
    onReorder: (List<DashboardCustomizableCard>) -> Unit
) {
    // Holds the card count seen by the last run of the effect below, so the effect can tell growth
    // from shrinking or reordering. It starts at the first list's size, so the first composition
    // never scrolls.
    var previousCardCount by remember { mutableIntStateOf(cards.size) }

    val listState = rememberLazyListState()
    // Called when a dragged item crosses another. Builds a moved copy of the current cards by
    // taking the item out at from.index and inserting it at to.index. For example, with [A, B, C]
    // and from 0 to 2, removeAt(0) leaves [B, C], then add(2, A) gives [B, C, A]. Item indices
    // equal list indices because the LazyColumn has no other items.
    val reorderableListState = rememberReorderableLazyListState(listState) { from, to ->
        val newList = cards.toMutableList().apply {
            add(to.index, removeAt(from.index))
        }
        // The copy is only handed to the caller. The order on screen changes only when the caller
        // passes back a new cards list.
        onReorder(newList)
    }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = listState
    ) {
        // Each id must be unique, because LazyColumn rejects duplicate keys. ReorderableItem below
        // uses the same id so the drag state matches this item.
        items(cards, key = { it.data.id }) { card ->
            when (card) {
                is DashboardPersonalCard -> {
                    // Only these two card types are wrapped for dragging. Any other
                    // DashboardCustomizableCard emits no content here.
                    ReorderableItem(
                        state = reorderableListState,
                        key = card.data.id
                    ) {
                        // Both header callbacks are bound to this card, so the caller learns which
                        // card was acted on.
                        EditablePersonalCardView(card, { onIgnoreOne(card) }, { onIgnoreTwo(card) })
                    }
                }

                is DashboardTileMatrixCard -> {
                    ReorderableItem(
                        state = reorderableListState,
                        key = card.data.id
                    ) {
                        EditableTileMatrixView(card)
                    }
                }
            }
        }
    }

    // Scroll to the end when a card was added
    LaunchedEffect(cards) {
        // The effect restarts whenever cards changes. It scrolls only if the list grew. For
        // example, going from 3 to 4 cards animates to index 3. A reorder keeps the size and a
        // removal lowers it, so neither scrolls.
        if (cards.size > previousCardCount) {
            listState.animateScrollToItem(cards.lastIndex)
        }

        // Saved after the comparison so that the next change is measured against this size.
        previousCardCount = cards.size
    }
}

@Composable
private fun ElevatedCardWrapper(content: @Composable () -> Unit) {
    // Both editable card kinds share this full-width elevated card on the surface colour.
    UiElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = UiTheme.colors.surface
        ),
        content = content
    )
}

/**
 * Needs the reorderable item scope because the drag handle modifier is only available there. In
 * edit mode it adds the two extra buttons on either side of the handle.
 */
@Composable
private fun ReorderableCollectionItemScope.EditableCardHeader(
    isEditMode: Boolean,
    onPlusOneClick: () -> Unit = {},
    onPlusTwoClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .background(UiTheme.colors.surfaceVariant)
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = if (isEditMode) Arrangement.SpaceBetween else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isEditMode) {
            // Each button gets its own remembered interaction source, so a press on one does not
            // ripple the other. The source also survives recomposition.
            val firstInteractor = remember { MutableInteractionSource() }
            IconButton(
                onClick = onPlusOneClick,
                modifier = Modifier.indication(
                    interactionSource = firstInteractor,
                    indication = ripple(color = UiTheme.colors.primary),
                )
            ) {
                Icon(
                    modifier = Modifier.wrapContentSize(),
                    painter = painterResource(id = R.drawable.ic_deals_black),
                    contentDescription = stringResource(id = TranslationsR.string.reorder),
                    tint = UiTheme.colors.onSurface
                )
            }
        }
        // Dragging starts only from this icon, not from the rest of the card.
        Icon(
            modifier = Modifier.draggableHandle(),
            painter = painterResource(id = R.drawable.ic_reorder),
            contentDescription = stringResource(id = TranslationsR.string.reorder),
            tint = UiTheme.colors.onSurface
        )
        if (isEditMode) {
            val clickInteractor = remember { MutableInteractionSource() }
            IconButton(
                onClick = onPlusTwoClick,
                modifier = Modifier.indication(
                    interactionSource = clickInteractor,
                    indication = ripple(color = UiTheme.colors.primary),
                )
            ) {
                Icon(
                    modifier = Modifier.wrapContentSize(),
                    painter = painterResource(id = R.drawable.ic_deals_black),
                    contentDescription = stringResource(id = TranslationsR.string.reorder),
                    tint = UiTheme.colors.onSurface,
                )
            }
        }
    }
}

@Composable
private fun ReorderableCollectionItemScope.EditablePersonalCardView(
    card: DashboardPersonalCard,
    onPlusOneClick: () -> Unit = {},
    onPlusTwoClick: () -> Unit = {},
) {
    // Supplies the edit-mode header, with both buttons wired, as the header content of the
    // personal card view.
    DashboardPersonalCardView(card = card, header = {
        EditableCardHeader(isEditMode = true, onPlusOneClick = onPlusOneClick, onPlusTwoClick = onPlusTwoClick)
    })
}

@Composable
private fun ReorderableCollectionItemScope.EditableTileMatrixView(card: DashboardTileMatrixCard) {
    // remember is keyed on the tiles, so the matrix data is rebuilt whenever the card's tiles
    // change. It is otherwise reused while the item stays composed.
    val data = remember(card.tiles) { TileMatrixData.fromList(card.tiles) }
    ElevatedCardWrapper {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The tile matrix header is not in edit mode, so it shows only the drag handle.
            EditableCardHeader(isEditMode = false)
            TileMatrix(data = data, tile = ComposableSingletonsEditableDashboardCardsView.tileContent)
        }
    }
}
