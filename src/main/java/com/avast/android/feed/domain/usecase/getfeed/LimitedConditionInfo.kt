/*
 * Per-card state behind the limited conditions: whether a card is still unconsumed, how many times
 * it was shown and swiped against its limits, and resetting that state.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.params.conditions.ResettableConditions

interface LimitedConditionInfo {
    fun resetConsumed(cardKey: String)

    fun recordImpression(cardKey: String)

    fun isUnderImpressionLimit(cardKey: String, timesToShow: String): Boolean

    fun isUnderSwipeLimit(cardKey: String, timesToSwipe: String): Boolean

    fun reset(resettableConditions: ResettableConditions)

    fun isConsumed(cardKey: String): Boolean
}
