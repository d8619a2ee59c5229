/*
 * Describes each card the feed list shows: its layout type, short analytics id, uuid, the loaded
 * event and whether it may be consumed. Core cards add a swipe flag and the show types they bind,
 * while external cards wrap an external show holder and always report the ExternalCard layout.
 * Every instance also owns an atomic consumed flag that starts false.
 */
package com.avast.android.feed.presentation.model

import com.avast.android.feed.repository.ExternalShowHolder
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed2.core.R
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

sealed class CardShowModel {

    /**
     * Declared in the class body, so data-class equals, hashCode and copy ignore it, and a copy
     * starts with a new false flag.
     */
    val consumed = AtomicBoolean(false)

    enum class Type(val layoutResId: Int) {
        CardImageCentered(R.layout.layoutImageCentered),
        CardImageContent(R.layout.layoutImageContent),
        CardXPromoImage(R.layout.layoutXPromoImage),
        CardRating(R.layout.layoutRating),
        CardSimple(R.layout.layoutSimple),
        CardSimpleStripe(R.layout.layoutSimpleStripe),
        CardSimpleStripeCrossPromo(R.layout.layoutSimpleStripe),
        CardSimpleTopic(R.layout.layoutSimpleTopic),
        SectionHeader(R.layout.layoutSectionHeader),
        ExternalCard(R.layout.layoutExternalCard),
        Unknown(R.layout.layoutUnknown)
    }

    abstract val type: Type
    abstract val cardShortAnalyticsId: String
    abstract val uuid: UUID
    abstract val event: CardEvent.Loaded
    // indicates whether this view can be consumed or not
    abstract val couldBeConsumed: Boolean

    data class CoreCardShowModel(
            override val type: Type,
            override val cardShortAnalyticsId: String,
            override val uuid: UUID,
            override val event: CardEvent.Loaded,
            override val couldBeConsumed: Boolean,
            val isSwipable: Boolean,
            val showTypes: List<Show<*>>
    ) : CardShowModel()

    data class ExternalShowModel(
            override val cardShortAnalyticsId: String,
            override val uuid: UUID,
            override val event: CardEvent.Loaded,
            override val couldBeConsumed: Boolean,
            val isSwipable: Boolean,
            val externalShowHolder: ExternalShowHolder
    ) : CardShowModel() {
        override val type = Type.ExternalCard
    }

}
