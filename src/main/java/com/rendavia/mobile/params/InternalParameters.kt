/*
 * Pairs version data with device info, and both equality and hashing delegate to those two
 * objects.
 */
package com.rendavia.mobile.params

class InternalParameters(
    val versionParameters: VersionParameters,
    val deviceInfo: DeviceInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalParameters) return false

        if (versionParameters != other.versionParameters) return false
        if (deviceInfo != other.deviceInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a version hash of 2 and a device hash of 5 give 31*2+5 = 67.
        var result = versionParameters.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalParameters(versionParameters=$versionParameters, deviceInfo=$deviceInfo)"
    }
}
