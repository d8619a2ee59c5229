/*
 * Models a loaded card as one of two cases: a Core card, which carries its action model and loaded
 * fields, or an External card, which is tied to an externalId and a show holder. Both cases expose
 * weight and lateConditions through the sealed parent, so that code can read these values without
 * matching on the case.
 */
package com.avast.android.feed.domain.model.loaded

import com.avast.android.feed.domain.model.conditions.ConditionModel
import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.repository.ExternalShowHolder
import com.avast.android.feed.tracking.CardEvent
import java.util.UUID

sealed class LoadedCardModel {

    abstract val lateConditions: List<ConditionModel>

    abstract val weight: Int

    data class Core(
        val cardId: String,
        val uuid: UUID,
        val event: CardEvent.Loaded,
        val type: CardModel.Type,
        override val weight: Int,
        val couldBeConsumed: Boolean,
        val isSwipable: Boolean,
        val actionModel: ActionModel,
        val fields: Set<LoadedField<*>>,
        override val lateConditions: List<ConditionModel>,
    ) : LoadedCardModel()

    data class External(
        val cardId: String,
        val uuid: UUID,
        val event: CardEvent.Loaded,
        override val weight: Int,
        val couldBeConsumed: Boolean,
        val isSwipable: Boolean,
        override val lateConditions: List<ConditionModel>,
        val externalId: String,
        val externalShowHolder: ExternalShowHolder,
        val externalCardActions: ExternalCardActionsNotifier?
    ) : LoadedCardModel() {

        /**
         * Declared in the body rather than the constructor, so it is fixed for every instance and
         * is left out of equals, hashCode, copy and toString.
         */
        val type = CardModel.Type.External
    }

}
