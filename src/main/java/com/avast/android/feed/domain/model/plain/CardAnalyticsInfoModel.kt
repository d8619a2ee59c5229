/*
 * Holds a loaded card's analytics identifiers, with value equality over all four fields.
 */
package com.avast.android.feed.domain.model.plain

/**
 * Container class for analytics data related to loaded card model.
 */
class CardAnalyticsInfoModel(
    val cardId: String,
    val feedId: String,
    val testVariant: String?,
    val feedProtocolVersion: Int
) {

    companion object {
        /**
         * Each call builds a new instance, and all of them are equal; the empty testVariant is not
         * null, so it differs from a null variant.
         */
        fun empty(): CardAnalyticsInfoModel {
            return CardAnalyticsInfoModel("", "", "", 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardAnalyticsInfoModel) return false

        if (cardId != other.cardId) return false
        if (feedId != other.feedId) return false
        if (testVariant != other.testVariant) return false
        if (feedProtocolVersion != other.feedProtocolVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + feedId.hashCode()
        // A null testVariant hashes to 0, which matches equals treating two nulls as equal.
        result = 31 * result + (testVariant?.hashCode() ?: 0)
        result = 31 * result + (feedProtocolVersion.hashCode())
        return result
    }

    override fun toString(): String {
        return "CardAnalyticsInfoModel(cardId=$cardId, feedId=$feedId, testVariant=$testVariant, feedProtocolVersion=$feedProtocolVersion)"
    }


}
