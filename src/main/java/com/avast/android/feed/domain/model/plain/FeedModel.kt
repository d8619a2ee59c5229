/*
 * Pairs the parsed card list with the ParsingFinished event that produced it. equals, hashCode and
 * toString all use both values, as a data class would.
 */
package com.avast.android.feed.domain.model.plain

import com.avast.android.feed.tracking.FeedEvent

class FeedModel(

    val cards: List<List<CardModel>>,

    val event: FeedEvent.ParsingFinished) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedModel

        if (cards != other.cards) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from cards and mixes in event with the usual factor of 31.
        var result = cards.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedModel(cards=$cards, event=$event)"
    }
}
