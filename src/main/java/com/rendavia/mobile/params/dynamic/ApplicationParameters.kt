/*
 * Holds application and install parameters as an immutable value. Its equals and hashCode are
 * written by hand so that the IntArray property counts by its contents, which lets equal instances
 * hash alike as map keys or set members.
 */
package com.rendavia.mobile.params.dynamic

/**
 * Without these overrides, the generated members would compare amcVersion by reference. Two
 * instances holding the same numbers in separate arrays would then be unequal.
 */
data class ApplicationParameters (
    val partnerId: String? = null,
    val referer: String? = null,
    val uuid: String? = null,
    val appsFlyerId: String? = null,
    val amcVersion: IntArray? = null,
    val hardcodedTests: List<Any>? = null,
    val offer3rdPartyEnabled: Boolean? = null,
    val salesOnlineContentAvailable: Boolean? = null,
    val deviceType: Int = -1,
    val originalIp: String? = null,
    val resellerId: Long? = null,
    val stackVersion: Long? = null,
) {
    // The array property is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationParameters) return false

        if (partnerId != other.partnerId) return false
        if (referer != other.referer) return false
        if (uuid != other.uuid) return false
        if (appsFlyerId != other.appsFlyerId) return false
        // If both arrays are null they count as equal. If only one is null the objects differ
        // before contentEquals is reached.
        if (amcVersion != null) {
            if (other.amcVersion == null) return false
            if (!amcVersion.contentEquals(other.amcVersion)) return false
        } else if (other.amcVersion != null) return false
        // The list's own equals is used, so the same elements in a different order make the
        // objects unequal.
        if (hardcodedTests != other.hardcodedTests) return false
        if (offer3rdPartyEnabled != other.offer3rdPartyEnabled) return false
        if (salesOnlineContentAvailable != other.salesOnlineContentAvailable) return false
        if (deviceType != other.deviceType) return false
        if (originalIp != other.originalIp) return false
        if (resellerId != other.resellerId) return false
        if (stackVersion != other.stackVersion) return false

        return true
    }

    /**
     * Folds each property in declaration order with multiplier 31, using 0 for null and
     * contentHashCode for the array, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = partnerId?.hashCode() ?: 0
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerId?.hashCode() ?: 0)
        result = 31 * result + (amcVersion?.contentHashCode() ?: 0)
        result = 31 * result + (hardcodedTests?.hashCode() ?: 0)
        result = 31 * result + (offer3rdPartyEnabled?.hashCode() ?: 0)
        result = 31 * result + (salesOnlineContentAvailable?.hashCode() ?: 0)
        // deviceType is a non-null Int, so it is added directly, including the default -1.
        result = 31 * result + deviceType
        result = 31 * result + (originalIp?.hashCode() ?: 0)
        result = 31 * result + (resellerId?.hashCode() ?: 0)
        result = 31 * result + (stackVersion?.hashCode() ?: 0)
        return result
    }
}
