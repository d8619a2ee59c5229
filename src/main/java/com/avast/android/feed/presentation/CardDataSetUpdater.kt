/*
 * Keeps the card list of the last loaded feed and tells the registered listener (the feed adapter)
 * when it changes. A card that was consumed (for example, its action was taken) is marked consumed
 * in the limited conditions, so later loads leave it out, and is removed from the current list.
 * The new list is computed on the given dispatcher and delivered on the main thread.
 */
package com.avast.android.feed.presentation

import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.presentation.model.CardShowModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardDataSetUpdater(
    private val limitedConditionInfo: LimitedConditionInfo,
    dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    @Volatile
    private var cards: List<CardShowModel> = emptyList()

    @Volatile
    private var listener: ((List<CardShowModel>) -> Unit)? = null

    /** The cards of a newly loaded feed. */
    fun update(cards: List<CardShowModel>) {
        this.cards = cards
    }

    /** Registers the listener that receives every later change of the card list. */
    fun update(listener: (List<CardShowModel>) -> Unit) {
        this.listener = listener
    }

    /** The card with this UUID in the feed with this id was consumed. */
    fun update(cardUUID: String, feedId: String) {
        scope.launch {
            val card = cards.firstOrNull { it.uuid.toString() == cardUUID } ?: return@launch
            if (card.couldBeConsumed) {
                limitedConditionInfo.resetConsumed("$feedId:${card.cardShortAnalyticsId}")
            }
            val remaining = cards - card
            cards = remaining
            withContext(Dispatchers.Main) { listener?.invoke(remaining) }
        }
    }
}
