/*
 * Turns a parsed feed model into a loaded one by loading every card in parallel and dropping cards
 * that fail to load. Each group in model.cards is mapped in parallel, and the cards inside each
 * group are also loaded in parallel through loadCard. loadCard sends core and external cards to
 * the matching CardModelLoader method. Times are logged for each card and each group. Once all
 * groups are done, a LoadingFinished event is built from the parsing event, tracked, and returned
 * in the LoadedFeedModel.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.domain.model.loaded.LoadedCardModel
import com.avast.android.feed.domain.model.loaded.LoadedFeedModel
import com.avast.android.feed.domain.model.loaded.map.CardModelLoader
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.domain.model.plain.FeedModel
import com.avast.android.feed.domain.utils.parallelMap
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.CardExtras
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class LoadFeedImpl(
    private val tracker: Tracker<DomainEvent>,
    private val cardModelLoader: CardModelLoader
) : LoadFeed {

    override suspend fun load(
        model: FeedModel,
        weakActivity: WeakReference<*>,
        coroutineScope: CoroutineScope,
        cardExtras: CardExtras?
    ): LoadedFeedModel {
        // Each element of model.cards is a list of cards, so the result keeps one loaded list per
        // group.
        val loadedCardModels = model.cards.parallelMap { cards ->
            val start = System.currentTimeMillis()
            val loaded = cards.parallelMap { card ->
                loadCard(card, weakActivity, coroutineScope, cardExtras)
            }.filterNotNull()
            LH.logDuration(
                "LoadFeed.loadNotNullCards ${model.event.feedData.shortId}",
                System.currentTimeMillis() - start
            )
            loaded
        }
        // This runs only after every group is loaded, so one LoadingFinished event is tracked per
        // load call.
        return LoadedFeedModel(loadedCardModels, model.event.trackLoadingFinished())
    }

    private suspend fun loadCard(
        model: CardModel,
        weakActivity: WeakReference<*>,
        coroutineScope: CoroutineScope,
        cardExtras: CardExtras?
    ): LoadedCardModel? {
        val start = System.currentTimeMillis()
        // Only external cards need the activity, scope and extras.
        val loadCard = when (model) {
            is CardModel.CoreModel -> cardModelLoader.loadCoreCard(model)
            is CardModel.ExternalModel -> cardModelLoader.loadExternalCard(
                model,
                weakActivity,
                coroutineScope,
                cardExtras
            )
        }
        // The time is logged even when the loader returns null.
        LH.logDuration(
            "loadCard: ${model.feedEvent.feedData.shortId}:${model.cardId}",
            System.currentTimeMillis() - start
        )
        return loadCard
    }

    /**
     * The tracking is a side effect, and the same event object is returned.
     */
    private fun FeedEvent.ParsingFinished.trackLoadingFinished(): FeedEvent.LoadingFinished =
        toLoadingFinished().also { tracker.track(it) }
}
