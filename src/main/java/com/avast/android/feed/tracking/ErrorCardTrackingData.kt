/*
 * Immutable card tracking record that pairs the common card fields with an error message. A
 * secondary constructor copies the six fields from any CommonCardTrackingData, such as a
 * BasicCardTrackingData, so an error record can reuse an existing card's data. Because error takes
 * part in equals and hashCode, the same card with two different messages gives two unequal
 * records.
 */
package com.avast.android.feed.tracking

public class ErrorCardTrackingData(
    override val analyticsId: String,
    override val feedId: String,
    override val testVariant: String?,
    override val feedProtocolVersion: Int,
    override val cardCategory: CardCategory,
    override val cardUUID: String,
    public val error: String
) : CommonCardTrackingData {

    /**
     * Reads each property from cardData once, at construction, so later changes to a mutable
     * source object do not reach this record.
     */
    public constructor(cardData: CommonCardTrackingData, error: String) : this(
        analyticsId = cardData.analyticsId,
        feedId = cardData.feedId,
        testVariant = cardData.testVariant,
        feedProtocolVersion = cardData.feedProtocolVersion,
        cardCategory = cardData.cardCategory,
        cardUUID = cardData.cardUUID,
        error = error
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check excludes BasicCardTrackingData even when its six fields match, so a card and
        // its error record are never equal.
        if (other !is ErrorCardTrackingData) return false

        if (analyticsId != other.analyticsId) return false
        if (feedId != other.feedId) return false
        if (testVariant != other.testVariant) return false
        if (feedProtocolVersion != other.feedProtocolVersion) return false
        if (cardCategory != other.cardCategory) return false
        if (cardUUID != other.cardUUID) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = analyticsId.hashCode()
        result = 31 * result + feedId.hashCode()
        // A null testVariant contributes 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (testVariant?.hashCode() ?: 0)
        result = 31 * result + feedProtocolVersion.hashCode()
        result = 31 * result + cardCategory.hashCode()
        result = 31 * result + cardUUID.hashCode()
        // error is folded in last, so it is added without a multiplier, and changing only the
        // message changes the hash by the difference of the two string hashes.
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorCardTrackingData(analyticsId=$analyticsId, feedId=$feedId, testVariant=$testVariant, feedProtocolVersion=$feedProtocolVersion, cardCategory=$cardCategory, cardUUID=$cardUUID, error=$error)"
    }
}
