/*
 * Mutable native ad tracking data for a banner card, with the same six fields as the advertisement
 * card class but equal only to its own class. Every String is lateinit, while isAdvertisement
 * defaults to false, so an unset flag still compares and hashes.
 */
package com.avast.android.feed.tracking

public class BannerCardNativeAdTrackingData : AdCardNativeAdTrackingData {
	override lateinit var network: String
	override lateinit var inAppPlacement: String
	override lateinit var adUnitId: String

	override lateinit var label: String
	override lateinit var mediator: String
	override var isAdvertisement: Boolean = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BannerCardNativeAdTrackingData) return false

		if (network != other.network) return false
		if (inAppPlacement != other.inAppPlacement) return false
		if (adUnitId != other.adUnitId) return false
		if (label != other.label) return false
		if (mediator != other.mediator) return false
		if (isAdvertisement != other.isAdvertisement) return false

		return true
	}

	/**
	 * Fields are folded in declaration order, which differs from
	 * AdvertisementCardNativeAdTrackingData, so the same values hash differently in the two
	 * classes; equals never matches across the classes, so this causes no conflict.
	 */
	override fun hashCode(): Int {
		var result = network.hashCode()
		result = 31 * result + inAppPlacement.hashCode()
		result = 31 * result + adUnitId.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + mediator.hashCode()
		result = 31 * result + isAdvertisement.hashCode()
		return result
	}

	override fun toString(): String {
		return "BannerCardNativeAdTrackingData(" +
			   "network=$network, " +
			   "inAppPlacement=$inAppPlacement, " +
			   "adUnitId=$adUnitId, " +
			   "label=$label, " +
			   "mediator=$mediator, " +
			   "isAdvertisement=$isAdvertisement)"
	}
}
