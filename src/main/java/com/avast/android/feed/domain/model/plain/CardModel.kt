/*
 * Models for the cards of a parsed feed. A CoreModel carries a layout type, a weight, fields and
 * an action. An ExternalModel wraps an ExternalCard and takes its id from it. withConditions
 * returns a copy with a new condition list and leaves the original unchanged.
 */
package com.avast.android.feed.domain.model.plain

import com.avast.android.feed.core.ExternalCard
import com.avast.android.feed.domain.model.conditions.ConditionModel
import com.avast.android.feed.tracking.FeedEvent
import java.util.UUID

sealed class CardModel {

    abstract val cardId: String

    abstract val cardAnalyticsInfo: CardAnalyticsInfoModel

    abstract val feedEvent: FeedEvent.ParsingFinished

    abstract val conditions: List<ConditionModel>

    /**
     * A random UUID is made each time an instance is built. It is not a constructor parameter, so
     * data-class equals and hashCode ignore it. A CoreModel copied by withConditions therefore
     * gets a new id but still equals the original.
     */
    open val id: UUID = UUID.randomUUID()

    abstract fun withConditions(conditions: List<ConditionModel>): CardModel

    data class CoreModel(
        override val cardId: String,
        override val cardAnalyticsInfo: CardAnalyticsInfoModel,
        override val feedEvent: FeedEvent.ParsingFinished,
        val type: Type,
        val weight: Int,
        override val conditions: List<ConditionModel>,
        val couldBeConsumed: Boolean,
        val isSwipable: Boolean,
        val actionModel: ActionModel,
        val fields: Set<Field>
    ) : CardModel() {

        override fun withConditions(conditions: List<ConditionModel>) = copy(conditions = conditions)
    }

    data class ExternalModel(
        override val cardId: String,
        override val cardAnalyticsInfo: CardAnalyticsInfoModel,
        override val feedEvent: FeedEvent.ParsingFinished,
        val weight: Int,
        override val conditions: List<ConditionModel>,
        val couldBeConsumed: Boolean,
        val isSwipable: Boolean,
        val key: String,
        val externalCard: ExternalCard
    ) : CardModel() {

        /**
         * This is declared in the body, not the constructor, so it is always External and is left
         * out of equals, hashCode and copy.
         */
        val type: Type = Type.External

        // External cards are identified by the wrapped card's id
        override val id: UUID
            get() = externalCard.uuid

        /**
         * The copy keeps the same externalCard, so its id stays stable across condition changes.
         */
        override fun withConditions(conditions: List<ConditionModel>) = copy(conditions = conditions)
    }

    enum class Type {
        CardImageCentered,
        CardImageContent,
        CardXPromoImage,
        CardRating,
        CardSimple,
        CardSimpleStripe,
        CardSimpleStripeCrossPromo,
        CardSimpleTopic,
        SectionHeader,
        Unknown,
        External
    }
}
