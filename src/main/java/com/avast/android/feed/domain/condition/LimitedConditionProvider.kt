/*
 * Tracks per-card consumed flags, impression counts and swipe counts in KeyValueStorage, keyed by
 * a fixed prefix plus the card key. A count starts only once isUnderLimit has written 0 for its
 * key. Before that the stored value is missing, and incrementCount leaves it alone. A reset either
 * wipes the whole storage or sets single entries back to 0, from which counting starts again.
 */
package com.avast.android.feed.domain.condition

import com.avast.android.feed.domain.KeyValueStorage
import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.params.conditions.ResettableConditions
import com.avast.android.feed.params.conditions.ResettableType

class LimitedConditionProvider constructor(cardKeyValueStorage: KeyValueStorage) : LimitedConditionInfo {

    private val storage = cardKeyValueStorage

    override fun resetConsumed(cardKey: String) {
        // resetConsumed stores false, while the Consumed branch of reset stores true.
        storage.putBoolean(CONSUMED_CONDITIONS_KEY + cardKey, false)
    }

    override fun recordImpression(cardKey: String) = incrementCount("$IMPRESSION_LIMIT_CONDITIONS_KEY$cardKey")

    override fun isUnderImpressionLimit(cardKey: String, timesToShow: String) = isUnderLimit("$IMPRESSION_LIMIT_CONDITIONS_KEY$cardKey", timesToShow)

    override fun isUnderSwipeLimit(cardKey: String, timesToSwipe: String) = isUnderLimit("$SWIPED_CONDITION_KEY$cardKey", timesToSwipe)

    /**
     * With resetAll set, cardsToReset is ignored. A null map resets nothing.
     */
    override fun reset(resettableConditions: ResettableConditions) {
        if (resettableConditions.resetAll) {
            storage.clear()
        } else {
            resettableConditions.cardsToReset?.entries?.forEach {
                val card = it.key
                it.value.forEach { type ->
                    when (type) {
                        ResettableType.Consumed -> storage.putBoolean(CONSUMED_CONDITIONS_KEY + card, true)
                        ResettableType.ImpressionLimit -> saveCount(IMPRESSION_LIMIT_CONDITIONS_KEY + card, 0)
                        ResettableType.Swiped -> saveCount(SWIPED_CONDITION_KEY + card, 0)
                    }
                }
            }
        }
    }

    override fun isConsumed(cardKey: String): Boolean {
        // A card with no stored flag reads as consumed.
        return storage.getBoolean(CONSUMED_CONDITIONS_KEY + cardKey, true)
    }

    private fun incrementCount(key: String) {
        // A missing key reads as Int.MIN_VALUE and is skipped, so impressions count only after
        // isUnderLimit has initialised the key; for example, a stored 2 becomes 3.
        var count = storage.getInt(key, Int.MIN_VALUE)
        if (count != Int.MIN_VALUE) {
            count++
            saveCount(key, count)
        }
    }

    private fun saveCount(key: String, count: Int) {
        storage.putInt(key, count)
    }

    private fun isUnderLimit(key: String, limit: String): Boolean {
        // A missing key reads as 0 and is then written explicitly, which lets recordImpression
        // start counting. For example, count 2 with limit "3" gives true, and limit "abc" gives
        // false.
        val count = storage.getInt(key, 0)
        if (count == 0) {
            storage.putInt(key, 0)
        }
        val limitToInt = limit.toIntOrNull()
        return limitToInt != null && count < limitToInt
    }


    companion object {
        private const val CONSUMED_CONDITIONS_KEY = "consumed_condition_"
        private const val SWIPED_CONDITION_KEY = "swiped_condition_"
        private const val IMPRESSION_LIMIT_CONDITIONS_KEY = "impression_limit_condition_"
    }
}
