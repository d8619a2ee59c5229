/*
 * Mutable native ad tracking data for a detailed card: the six ad card fields plus backup, expiry
 * and load-time details. Every field takes part in equals, hashCode and toString, so two records
 * for the same ad are unequal when their load times differ. The String fields are lateinit and
 * must be assigned first, while the flags start as false and loadTimeMillis starts as 0.
 */
package com.avast.android.feed.tracking

public class DetailedCardNativeAdTrackingData : AdCardNativeAdTrackingData {
	override lateinit var network: String
	override lateinit var inAppPlacement: String
	override lateinit var mediator: String
	override lateinit var adUnitId: String
	override lateinit var label: String
	var isBackup: Boolean = false
	var isExpired: Boolean = false
	/**
	 * Stays 0 until assigned, and because equals compares it, an unset value matches only another
	 * unset one.
	 */
	var loadTimeMillis: Long = 0
	override var isAdvertisement: Boolean = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailedCardNativeAdTrackingData) return false

		if (network != other.network) return false
		if (inAppPlacement != other.inAppPlacement) return false
		if (mediator != other.mediator) return false
		if (adUnitId != other.adUnitId) return false
		if (label != other.label) return false
		if (isBackup != other.isBackup) return false
		if (isExpired != other.isExpired) return false
		if (loadTimeMillis != other.loadTimeMillis) return false
		if (isAdvertisement != other.isAdvertisement) return false

		return true
	}

	override fun hashCode(): Int {
		var result = network.hashCode()
		result = 31 * result + inAppPlacement.hashCode()
		result = 31 * result + mediator.hashCode()
		result = 31 * result + adUnitId.hashCode()
		result = 31 * result + label.hashCode()
		// Boolean.hashCode adds 1231 for true and 1237 for false, so both flag states change the
		// result.
		result = 31 * result + isBackup.hashCode()
		result = 31 * result + isExpired.hashCode()
		// Long.hashCode XORs the high and low 32 bits, so a load time of 1500 contributes 1500,
		// and larger values still spread across the hash.
		result = 31 * result + loadTimeMillis.hashCode()
		result = 31 * result + isAdvertisement.hashCode()
		return result
	}

	override fun toString(): String {
        return "DetailedCardNativeAdTrackingData(" +
               "network=$network, " +
               "inAppPlacement=$inAppPlacement, " +
               "mediator=$mediator, " +
               "adUnitId=$adUnitId, " +
               "label=$label, " +
               "isBackup=$isBackup, " +
               "isExpired=$isExpired, " +
               "loadTimeMillis=$loadTimeMillis, " +
               "isAdvertisement=$isAdvertisement)"
    }
}
