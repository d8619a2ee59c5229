/*
 * Loads a feed definition through the core repository and turns it into a feed model, keeping on
 * each card only the conditions that still need checking later. loadFeed first applies the
 * conditions config and the flow id to conditionInfo. Only then does it load the definition and
 * convert every card in parallel; each card's non-late conditions are checked against that shared
 * state. A card that fails any check maps to null instead of a model. The time taken by setup, by
 * loading and by conversion is logged separately.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.core.FeedConfigProvider
import com.avast.android.feed.data.definition.Card
import com.avast.android.feed.domain.CoreRepository
import com.avast.android.feed.domain.model.conditions.BooleanConditionModel
import com.avast.android.feed.domain.model.conditions.ConditionModel
import com.avast.android.feed.domain.model.conditions.OperatorConditionModel
import com.avast.android.feed.domain.model.conditions.SimpleConditionModel
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.domain.model.plain.FeedModel
import com.avast.android.feed.domain.model.plain.map.toCardModel
import com.avast.android.feed.domain.utils.parallelMap
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.conditions.ConditionsConfig
import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.util.Result
import com.avast.android.feed.util.flatMapSuspend

internal class GetFeedImpl(
        private val coreRepository: CoreRepository,
        private val conditionInfo: ConditionInfo,
        private val customConditionInfo: CustomConditionInfo,
        private val conditionsConfigProvider: FeedConfigProvider<ConditionsConfig>
) : GetFeed {

    /**
     * Returns null to reject the card, otherwise a copy that keeps only its late conditions.
     * Checks stop at the first false non-late condition. For example, with conditions [Swipe, late
     * X], a failed Swipe check returns null, and X is never looked at.
     */
    private fun evaluateConditions(model: CardModel, feedId: String): CardModel? {
        // An Unknown condition rejects the card before any other check, wherever it sits in the
        // list.
        if (model.conditions.contains(ConditionModel.Unknown)) {
            LH.coreLogger.warn(
                "Card with ${model.cardId} has Unknown condition. Conditions are: ${model.conditions}."
            )
            return null
        }

        // Late conditions are kept on the card and evaluated when the card is loaded.
        val lateConditions = mutableListOf<ConditionModel>()
        model.conditions.forEach { condition ->
            if (condition.isLate) {
                lateConditions.add(condition)
            } else if (!evaluateCondition(condition, feedId, model.cardId)) {
                LH.coreLogger.debug("Card with ${model.cardId} got false evaluation of " +
                        "$condition.")
                // forEach is inline, so this return leaves evaluateConditions itself, not just the
                // lambda.
                return null
            }
        }

        // If the card had no late conditions, the list is empty.
        return model.withConditions(lateConditions)
    }

    /**
     * Answers each condition type by asking conditionInfo, or customConditionInfo for custom
     * types; Unknown is always false.
     */
    private fun evaluateCondition(model: ConditionModel, feedId: String, cardId: String): Boolean {
        // Consumed, impression and swipe state is keyed per feed and card, so a card shown in two
        // feeds is counted separately. For example, feed "main" and card "c1" give "main:c1".
        val uniqueKey = feedId + ":" + cardId
        // A Custom condition is false when customConditionInfo returns null for its type.
        // Otherwise the device value is compared with the operator and the expected value.
        return when (model) {
            is SimpleConditionModel.Consumed ->
                conditionInfo.isConsumed(uniqueKey)

            is SimpleConditionModel.ImpressionLimit ->
                conditionInfo.isUnderImpressionLimit(uniqueKey, model.value)

            is SimpleConditionModel.Swipe ->
                conditionInfo.isUnderSwipeLimit(uniqueKey, model.value)

            is BooleanConditionModel.PromotionOptOut ->
                conditionInfo.evaluatePromotionOptOut(model.value)

            is BooleanConditionModel.ThirdPartyOptOut ->
                conditionInfo.evaluateThirdPartyOptOut(model.value)

            is OperatorConditionModel.ActiveCampaign ->
                conditionInfo.compareAppLabel(model.operatorType, model.value)

            is OperatorConditionModel.ActiveFeature ->
                conditionInfo.compareAppValue(model.operatorType, model.value)

            is OperatorConditionModel.FlowId ->
                conditionInfo.compareAppVersion(model.operatorType, model.value)

            is OperatorConditionModel.DaysSinceInstall ->
                conditionInfo.compareDaysSince(model.operatorType, model.value)

            is OperatorConditionModel.InstalledPackages ->
                conditionInfo.doInstalledPackagesMatchAsExpected(model.operatorType, model.value)

            is OperatorConditionModel.Referrer ->
                conditionInfo.matchesMarketingOperator(model.operatorType, model.value)

            is OperatorConditionModel.ShowDate ->
                conditionInfo.compareShowDate(model.operatorType, model.value)

            is ConditionModel.Custom ->
                customConditionInfo.getConditionValue(model.type)?.let { conditionValue ->
                    conditionInfo.evaluate(model.operatorType, model.value,
                        conditionValue)
                } ?: false

            is ConditionModel.Unknown -> false
            else -> {
                // Any condition type not matched above counts as satisfied here.
                LH.coreLogger.debug("Late conditions will be evaluated during the loading of the card.")
                true
            }
        }
    }

    /**
     * feed.cards is nested. The outer parallelMap walks the groups and the inner one walks the
     * cards of each group, so a card keeps its position. The result is always Success and carries
     * the load's tracking event.
     */
    private suspend fun CoreRepository.LoadResult.toFeedModel(): Result<FeedModel> =
        Result.Success(
            FeedModel(
                cards = parallelMap(feed.slots) { cards ->
                    parallelMap(
                        cards = cards,
                        transform = { card -> toCardModel(card) }
                    ).filterNotNull()
                },
                event = event
            )
        )

    /**
     * Maps the raw card using the load's analytics event, then checks its conditions against the
     * feed id taken from that event.
     */
    private fun CoreRepository.LoadResult.toCardModel(card: Card) = evaluateConditions(
        card.toCardModel(
            event = event,
            customConditionData = customConditionInfo
        ),
        event.feedData.shortId
    )

    override suspend fun loadFeed(
            params: LoadParams,
            started: FeedEvent.LoadingStarted
    ): Result<FeedModel> {
        val startSetup = System.currentTimeMillis()
        // This must run before the repository load and the conversion, because evaluateCondition
        // reads the config and flow id that are set here.
        conditionInfo.applyConditionsConfig(conditionsConfigProvider.get(), params.flowId)
        LH.logDuration("loadFeedModel.setupConditionsConfiguration ${params.feedId}",
            System.currentTimeMillis() - startSetup)
        val start = System.currentTimeMillis()
        val result = coreRepository.loadFeed(params, started)
        LH.logDuration("loadFeedModel.loadDefinition ${params.feedId}",
            System.currentTimeMillis() - start)

        // Conversion runs on the loaded value inside flatMapSuspend, and its timing covers only
        // toFeedModel.
        return result.flatMapSuspend { loadResult ->
            val startConvert = System.currentTimeMillis()
            val feed = loadResult.toFeedModel()
            LH.logDuration("loadFeedModel.toFeedModel ${params.feedId}",
                System.currentTimeMillis() - startConvert)
            feed
        }
    }
}
