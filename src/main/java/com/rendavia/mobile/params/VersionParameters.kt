/*
 * Holds an app version as a numeric code, a name and an int array of segments, with hand-written
 * equality, hashing and text form.
 */
package com.rendavia.mobile.params

class VersionParameters(
    val versionCode: Long,
    val versionName: String,
    val versionSegments: IntArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionParameters) return false

        if (versionCode != other.versionCode) return false
        if (versionName != other.versionName) return false
        if (!versionSegments.contentEquals(other.versionSegments)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = versionCode.hashCode()
        result = 31 * result + versionName.hashCode()
        // Hashes the array by its contents, so equal segment values give equal hashes whatever the
        // array instance.
        result = 31 * result + versionSegments.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, for example [1, 2, 3], instead of the array's
        // identity.
        return "VersionParameters(versionCode=$versionCode, versionName=$versionName, versionSegments=${versionSegments.contentToString()})"
    }
}
