/*
 * Immutable card-level tracking record with equality based on the values of all six constructor
 * properties. Unlike the ad data classes, every field is fixed at construction, so equals and
 * hashCode stay stable while an instance is kept in a hash set or used as a map key.
 */
package com.avast.android.feed.tracking

public class BasicCardTrackingData(
    public override val analyticsId: String,
    public override val feedId: String,
    public override val testVariant: String?,
    public override val feedProtocolVersion: Int,
    public override val cardCategory: CardCategory,
    public override val cardUUID: String
) : CommonCardTrackingData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicCardTrackingData) return false

        if (analyticsId != other.analyticsId) return false
        if (feedId != other.feedId) return false
        if (testVariant != other.testVariant) return false
        if (feedProtocolVersion != other.feedProtocolVersion) return false
        if (cardCategory != other.cardCategory) return false
        if (cardUUID != other.cardUUID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = analyticsId.hashCode()
        result = 31 * result + feedId.hashCode()
        // testVariant is nullable, and a null contributes 0, which agrees with equals treating two
        // nulls as equal; with testVariant null this step is result = 31 * result + 0.
        result = 31 * result + (testVariant?.hashCode() ?: 0)
        // Int.hashCode is the value itself, so protocol version 3 adds exactly 3 at this step.
        result = 31 * result + feedProtocolVersion.hashCode()
        result = 31 * result + cardCategory.hashCode()
        result = 31 * result + cardUUID.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasicCardTrackingData(analyticsId=$analyticsId, feedId=$feedId, testVariant=$testVariant, feedProtocolVersion=$feedProtocolVersion, cardCategory=$cardCategory, cardUUID=$cardUUID)"
    }
}
