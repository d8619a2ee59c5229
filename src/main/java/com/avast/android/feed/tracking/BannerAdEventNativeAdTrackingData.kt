/*
 * Mutable tracking fields for a banner ad event: the three common native ad fields plus an
 * adUnitId that the shared interface does not declare. All four are lateinit and must be set
 * before equals, hashCode or toString runs.
 */
package com.avast.android.feed.tracking

public class BannerAdEventNativeAdTrackingData : CommonNativeAdTrackingData {
	override lateinit var network: String
	override lateinit var inAppPlacement: String
	override lateinit var mediator: String
	lateinit var adUnitId: String

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BannerAdEventNativeAdTrackingData) return false

		if (network != other.network) return false
		if (inAppPlacement != other.inAppPlacement) return false
		if (mediator != other.mediator) return false
		if (adUnitId != other.adUnitId) return false

		return true
	}

	/**
	 * Uses the same 31-multiplier fold as the other tracking classes and covers exactly the four
	 * fields that equals checks.
	 */
	override fun hashCode(): Int {
		var result = network.hashCode()
		result = 31 * result + inAppPlacement.hashCode()
		result = 31 * result + mediator.hashCode()
		result = 31 * result + adUnitId.hashCode()
		return result
	}

    override fun toString(): String {
        return "BannerAdEventNativeAdTrackingData(" +
               "network=$network, " +
               "inAppPlacement=$inAppPlacement, " +
               "mediator=$mediator, " +
               "adUnitId=$adUnitId)"
    }
}
