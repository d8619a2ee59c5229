/*
 * Immutable snapshot of region locator configuration: the geolocation host and user agent used by
 * the IP source, an optional test country, and flags that skip the SIM or IP source. Equality and
 * hashing cover all five fields.
 */
package com.pritario.regionlocator

class StaticSettings(
    val geoLocationHost: String,
    val userAgent: String,
    val country: String?,
    val excludeSim: Boolean,
    val excludeIP: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StaticSettings) return false

        if (geoLocationHost != other.geoLocationHost) return false
        if (userAgent != other.userAgent) return false
        if (country != other.country) return false
        if (excludeSim != other.excludeSim) return false
        if (excludeIP != other.excludeIP) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geoLocationHost.hashCode()
        result = 31 * result + userAgent.hashCode()
        // A null country adds 0 to the hash, which stays consistent with equals, where two null
        // countries compare equal.
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + excludeSim.hashCode()
        result = 31 * result + excludeIP.hashCode()
        return result
    }

    override fun toString(): String {
        return "StaticSettings(geoLocationHost=$geoLocationHost, userAgent=$userAgent, country=$country, excludeSim=$excludeSim, excludeIP=$excludeIP)"
    }

}
