/*
 * Turns a fetched feed into the cards to show. Each card's late conditions are checked against
 * device state and custom values, one card is drawn by weight from any group that still has
 * several, and cards whose show type is Unknown are dropped. getFeedShowModel fetches through
 * getFeed, loads through loadFeed and then builds; toMemoryFeedShowModel builds from a feed that
 * is already loaded. Because of the random draw, repeated builds of one feed can show different
 * cards.
 */
package com.avast.android.feed.presentation.provider

import com.avast.android.feed.domain.LateConditionInfo
import com.avast.android.feed.domain.model.conditions.BooleanConditionModel
import com.avast.android.feed.domain.model.conditions.ConditionModel
import com.avast.android.feed.domain.model.conditions.SimpleConditionModel
import com.avast.android.feed.domain.model.loaded.LoadedCardModel
import com.avast.android.feed.domain.model.loaded.LoadedFeedModel
import com.avast.android.feed.domain.usecase.LoadFeed
import com.avast.android.feed.domain.usecase.getfeed.GetFeed
import com.avast.android.feed.domain.utils.loadParamsScope
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.presentation.model.CardShowModel
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.presentation.model.map.CardModelToShowAdapter
import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import com.avast.android.feed.tracking.CacheReason
import com.avast.android.feed.tracking.CacheType
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.util.Result
import kotlin.random.Random

internal class EvaluateCardsSlot(
    private val customConditionInfo: CustomConditionInfo?,
    private val lateConditionInfo: LateConditionInfo,
    private val getFeed: GetFeed,
    private val loadFeed: LoadFeed,
    private val cardAdapter: CardModelToShowAdapter
) {

    private fun pickCardsFromGroups(cardGroups: List<List<LoadedCardModel>>): List<LoadedCardModel> {
        return mutableListOf<LoadedCardModel>().apply {
            for (group in cardGroups) {
                // Null entries are dropped, and a group with no valid cards adds nothing; group
                // order is kept.
                var validCards = group.filterNotNull().mapNotNull { filterCard(it) }
                if (validCards.size > 1) {
                    // A group with two or more valid cards keeps exactly one of them.
                    validCards = pickWeightedCard(validCards)
                }
                addAll(validCards)
            }
        }
    }

    private fun toCardShowModel(decorator: DeepLinkIntentDecorator?, it: LoadedCardModel) =
        cardAdapter.toCardShowModel(it, decorator)

    private fun isUnknownType(it: CardShowModel) =
        it.type == CardShowModel.Type.Unknown

    /**
     * An empty condition list passes, so cards without late conditions are always kept.
     */
    private fun allConditionsMet(conditions: List<ConditionModel>) =
        conditions.all { evaluateCondition(it) }

    /**
     * Conditions not flagged as late evaluate to false, which removes the card carrying them.
     */
    private fun evaluateCondition(model: ConditionModel) =
        if (model.isLate) {
            when (model) {
                is SimpleConditionModel.BatteryLowerThan -> lateConditionInfo.isBatteryBelow(model.value)
                is BooleanConditionModel.AnyVpnConnected -> lateConditionInfo.matchesVpnConnected(model.value)
                is BooleanConditionModel.WifiConnected -> lateConditionInfo.matchesConnected(model.value)
                is ConditionModel.Custom -> {
                    // A missing customConditionInfo or a null value for this type makes the
                    // condition false.
                    customConditionInfo
                        ?.getConditionValue(model.type)
                        ?.let { lateConditionInfo.evaluate(model.operatorType, model.value, it) }
                        ?: false
                }

                else -> {
                    LH.coreLogger.warn("Only late conditions should be evaluated at this moment!")
                    false
                }
            }
        } else false

    // Picks one card at random, weighted; cards without a positive weight count as weight 1.
    private fun pickWeightedCard(weightedCards: List<LoadedCardModel>): List<LoadedCardModel> {
        if (weightedCards.size == 1) return weightedCards
        val totalScore = weightedCards.sumOf { if (it.weight > 0) it.weight else 1 }
        val rand = Random.nextInt(totalScore)
        var index: Int
        var sum = totalScore
        index = weightedCards.size
        // Walks down from the last card, subtracting weights until sum is no longer above rand;
        // index then points at the card that owns rand. For weights 3 and 1 (total 4), rand 3
        // stops at sum 3 and picks the second card, while rand 0 to 2 go on to sum 0 and pick the
        // first, a 3 in 4 chance.
        while (sum > rand && index > 0) {
            val weight = weightedCards[index - 1].weight
            sum -= if (weight > 0) weight else 1
            index--
        }
        return listOf(weightedCards[index])
    }

    private fun filterCard(model: LoadedCardModel) =
        model.takeIf { allConditionsMet(model.lateConditions) }

    private fun buildFeedShowModel(
        loadedModel: LoadedFeedModel,
        cacheType: CacheType = CacheType.NONE,
        decorator: DeepLinkIntentDecorator?
    ): FeedShowModel {
        // Unknown types are removed after the draw, so a group whose drawn card maps to Unknown
        // shows nothing, even if its other cards were valid.
        val cards = pickCardsFromGroups(loadedModel.cards)
            .asSequence()
            .mapNotNull { toCardShowModel(decorator, it) }
            .filterNot { isUnknownType(it) }
            .toList()

        // The event reuses the loaded model's session, feed and native ad cache data and always
        // reports RELOAD_NOT_NEEDED; cacheType is NONE for fresh loads.
        val feedEvent = FeedEvent.ParsingFinished(
            loadedModel.event.sessionData,
            loadedModel.event.feedData,
            loadedModel.event.isFallback,
            cacheType,
            CacheReason.RELOAD_NOT_NEEDED
        ).toLoadingFinished()

        return FeedShowModel(cards, feedEvent)
    }

    /**
     * No fetch or load runs here; the event is marked as a MEMORY cache hit.
     */
    fun toMemoryFeedShowModel(
        loadedFeedModel: LoadedFeedModel,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?
    ): FeedShowModel = buildFeedShowModel(loadedFeedModel, CacheType.MEMORY, deepLinkIntentDecorator)

    suspend fun getFeedShowModel(
        params: LoadParams,
        baseFeedEvent: FeedEvent.LoadingStarted
    ): Result<FeedShowModel> {
        // This holds a start timestamp and becomes elapsed milliseconds, logged on both success
        // and failure.
        var slotDuration = System.currentTimeMillis()
        // A failure from getFeed skips loading and building and passes its error on unchanged.
        val result = when (val modelResult = getFeed.loadFeed(params, baseFeedEvent)) {
            is Result.Success -> {
                var duration = System.currentTimeMillis()
                val loadedModel = loadFeed.load(
                    modelResult.value,
                    params.activityRef,
                    params.loadParamsScope,
                    params.extras
                )
                duration = System.currentTimeMillis() - duration
                LH.logDuration("getFeedShowModel.modelToLoadedModel ${params.feedId}", duration)

                duration = System.currentTimeMillis()
                val feedShowModel =
                    buildFeedShowModel(loadedModel, decorator = params.deepLinkIntentDecorator)
                duration = System.currentTimeMillis() - duration
                LH.logDuration("getFeedShowModel.loadedModelToShowModel ${params.feedId}", duration)
                Result.Success(feedShowModel)
            }
            is Result.Failure -> Result.Failure(modelResult.error)
        }
        slotDuration = System.currentTimeMillis() - slotDuration
        LH.logDuration("getFeedShowModel: ${params.feedId}", slotDuration)
        return result
    }
}
