/*
 * Minimal mutable native ad tracking data that carries only the three common fields and compares
 * them by value. All three are lateinit, so toString, equals and hashCode throw until each has
 * been assigned.
 */
package com.avast.android.feed.tracking

public class BasicNativeAdTrackingData : CommonNativeAdTrackingData {
    override lateinit var network: String
    override lateinit var inAppPlacement: String
    override lateinit var mediator: String

    override fun toString(): String {
        return "BasicNativeAdTrackingData(network=$network, inAppPlacement=$inAppPlacement, mediator=$mediator)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicNativeAdTrackingData) return false

        if (network != other.network) return false
        if (inAppPlacement != other.inAppPlacement) return false
        if (mediator != other.mediator) return false

        return true
    }

    /**
     * For field hashes a, b and c the result is 31*31*a + 31*b + c, and Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + inAppPlacement.hashCode()
        result = 31 * result + mediator.hashCode()
        return result
    }

}
