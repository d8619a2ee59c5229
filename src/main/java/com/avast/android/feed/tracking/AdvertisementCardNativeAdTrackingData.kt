/*
 * Mutable holder of native ad tracking fields for an advertisement card, with equality based on
 * the values of all six fields. The String fields are lateinit, so callers must assign each one
 * before the object is compared, hashed or printed, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.avast.android.feed.tracking

public class AdvertisementCardNativeAdTrackingData : AdCardNativeAdTrackingData {
    override lateinit var network: String
    override lateinit var inAppPlacement: String
    override lateinit var mediator: String
    override lateinit var adUnitId: String
    override lateinit var label: String
    override var isAdvertisement: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only this exact type, and the other ad card
        // classes never equal it even when their field values match.
        if (other !is AdvertisementCardNativeAdTrackingData) return false

        if (network != other.network) return false
        if (inAppPlacement != other.inAppPlacement) return false
        if (mediator != other.mediator) return false
        if (adUnitId != other.adUnitId) return false
        if (label != other.label) return false
        if (isAdvertisement != other.isAdvertisement) return false

        return true
    }

    /**
     * Folds the field hashes with multiplier 31 in the same order equals compares them, so objects
     * that are equal get equal hashes; a field added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + inAppPlacement.hashCode()
        result = 31 * result + mediator.hashCode()
        result = 31 * result + adUnitId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + isAdvertisement.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvertisementCardNativeAdTrackingData(network=$network, inAppPlacement=$inAppPlacement, mediator=$mediator, adUnitId=$adUnitId, label=$label, isAdvertisement=$isAdvertisement)"
    }
}
